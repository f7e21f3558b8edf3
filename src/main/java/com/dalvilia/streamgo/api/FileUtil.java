/*
 * Resolves the app's file locations and manages its log file. getBaseDir chooses external storage
 * when it is mounted and otherwise a directory under the data partition. The log, its backups and
 * the hidden ".streamgo" files directory all sit under that base, so their paths move when the
 * storage state changes. ApiClient.uploadLogFile uses the log methods in this order:
 * getLogFileSize, then backupLogFile, then deleteFile on the copy.
 */
package com.dalvilia.streamgo.api;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Environment;

import com.dalvilia.streamgo.app.StreamApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

public class FileUtil {
    private static org.apache.log4j.Logger logger = LoggerFactory.getLogger(FileUtil.class);
    /**
     * The APK path lies inside getAppFilesDir, which creates that directory if it is absent.
     */
    public static String getApkPath() {
        String appFilesDir = getAppFilesDir();
        return String.format(Locale.CHINA, "%s%s%s", appFilesDir, getSeparator(), "streamgo.apk");
    }

    public static boolean fileExists(String filePath) {
        return new File(filePath).exists();
    }

    public static String getLogFilePath() {
        return new StringBuilder().append(getBaseDir()).append(File.separator).append("streamgo.log").toString();
    }

    /**
     * mkdir creates only the last path element, so it returns false when the parent is missing or
     * the directory already exists.
     */
    public static boolean createDir(String path) {
        return new File(path).mkdir();
    }

    /**
     * Copies the log in 1 KiB chunks to a new "stream-<uuid>.log" file beside it, then empties the
     * original. Returns the copy's path, or "" when opening, reading or writing throws.
     * clearLogFile handles its own errors, so a failed clear still returns the path.
     */
    public static String backupLogFile() {
        String path = new StringBuilder().append(getBaseDir()).append(File.separator).append(String.format(Locale.CHINA, "stream-%s.log", AppUtil.generateUuid())).toString();
        String from = getLogFilePath();
        try {
            byte[] buffer = new byte[1024];
            File file = new File(path);
            try (FileInputStream inputStream = new FileInputStream(from);
                 FileOutputStream outputStream = new FileOutputStream(file)) {
                int byteread;
                while ((byteread = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, byteread);
                }
            }
            clearLogFile();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            path = "";
        }
        return path;
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /**
     * Opening a FileOutputStream without append truncates the file to zero bytes, and the empty
     * write adds nothing. Errors are logged and not thrown.
     */
    public static void clearLogFile() {
        String path = getLogFilePath();
        File file = new File(path);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write("".getBytes());
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * File.length returns 0 when the file does not exist, so a missing log reads as empty and is
     * never uploaded.
     */
    public static long getLogFileSize() {
        String path = getLogFilePath();
        File file = new File(path);
        return file.length();
    }

    public static String getAppDataDir() {
        // With the usual "/data" data directory, this yields "/data/data/com.dalvilia.streamgo".
        String dataHome = String.format(Locale.CHINA, "/data%s%s%s", Environment.getDataDirectory().getAbsolutePath(), getSeparator(), "com.dalvilia.streamgo");
        // Created on first access; the result of mkdir is not checked.
        if (!fileExists(dataHome)) {
            createDir(dataHome);
        }
        return dataHome;
    }

    public static AssetManager getAssets() {
        Resources res = StreamApp.getInstance().getResources();
        return res.getAssets();
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Created on first use; the leading dot hides the directory from most file listings.
     */
    public static String getAppFilesDir() {
        String dir = String.format(Locale.CHINA, "%s%s%s", getBaseDir(), getSeparator(), ".streamgo");
        if (!fileExists(dir)) {
            createDir(dir);
        }
        return dir;
    }

    public static String getBaseDir() {
        return isExternalStorageMounted() ? getExternalDir().getAbsolutePath() : getAppDataDir();
    }

    public static String getSeparator() {
        return File.separator;
    }

    private static File getExternalDir() {
        return Environment.getExternalStorageDirectory();
    }
}

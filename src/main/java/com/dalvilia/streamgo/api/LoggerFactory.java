/*
 * Configures log4j once, in the static initializer that runs on first use of the class: ERROR and
 * above go to the file from FileUtil.getLogFilePath with immediate flush and no logcat output.
 * getLogger then returns plain log4j loggers bound to that setup.
 */
package com.dalvilia.streamgo.api;

public class LoggerFactory {
	static {
		de.mindpipe.android.logging.log4j.LogConfigurator configurator = new de.mindpipe.android.logging.log4j.LogConfigurator();
		configurator.setImmediateFlush(true);
		configurator.setFileName(FileUtil.getLogFilePath());
		configurator.setRootLevel(org.apache.log4j.Level.ERROR);
		configurator.setLevel("org.apache", org.apache.log4j.Level.ERROR);
		// Each line holds the date, the padded level, the last two category name parts, the line
		// number and the message.
		configurator.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
		configurator.setUseFileAppender(true);
		configurator.setUseLogCatAppender(false);
		configurator.configure();
	}
    public static org.apache.log4j.Logger getLogger(Class type) {
        return org.apache.log4j.Logger.getLogger(type);
    }
}

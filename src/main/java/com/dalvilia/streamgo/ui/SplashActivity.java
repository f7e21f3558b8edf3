/*
 * Shows a splash screen while the remote configuration loads, then opens the login or main screen.
 * onCreate starts a SystemConfigTask, creates a launcher shortcut on first launch and shows a
 * 1.5-second splash; the config task and the animation listener each receive this activity. The
 * flags configLoaded and adFinished record the two conditions. tryNavigate moves on only when both
 * are true, so it does not matter which finishes first.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.SystemConfiguration;

/**
 * App启动图
 */
public class SplashActivity extends Activity {
    boolean configLoaded = false;
    boolean adFinished = false;

    /**
     * 获取系统配置值对应的值
     */
    private String getConfigValue(SystemConfiguration configuration, String key) {
        return configuration.getConfiguration().containsKey(key) ?
                (String) configuration.getConfiguration().get(key) : "";
    }

    /**
     * 显示启动页
     */
    @SuppressLint("InflateParams")
    private void showSplashAd() {
        LayoutInflater inflater = this.getLayoutInflater();

        View view = inflater.inflate(R.layout.activity_splash, null);
        // Opacity stays at 1.0 from start to end, so nothing fades. The animation only times the
        // 1500 ms the splash is shown and reports its end to SplashAnimationListener.
        AlphaAnimation splashAnim = new AlphaAnimation(1.0f, 1.0f);
        splashAnim.setDuration(1500);
        splashAnim.setAnimationListener(new SplashAnimationListener(this));
        view.setAnimation(splashAnim);

        this.setContentView(view);
    }

    /**
     * 应用配置项
     */
    final void applyConfiguration(SystemConfiguration configuration) {

        // 自定义接口地址
        String httpServer = getConfigValue(configuration, "http_server");
        // A value AppUtil.isEmpty rejects leaves the current AppConstants value in place, so
        // missing keys keep the built-in defaults.
        if (!AppUtil.isEmpty(httpServer)) {
            AppConstants.serverUrl = httpServer;
        }

        // 短信标签
        String appName = getConfigValue(configuration, "sms_tag");
        if (!AppUtil.isEmpty(appName)) {
            AppConstants.appName = appName;
        }

        // 验证码配置
        String smsCodeMessage = getConfigValue(configuration, "sms_confirm_code_tag");
        if (!AppUtil.isEmpty(smsCodeMessage)) {
            AppConstants.smsCodeMessage = smsCodeMessage;
        }
    }

    /**
     * 尝试跳转到下一个页面，需要满足2个条件：
     * 1、系统配置已加载完毕
     * 2、启动图已展示完毕
     */
    final void tryNavigate() {
        if (this.configLoaded && this.adFinished) {
            this.navigateNext();
        }
    }

    /**
     * 跳转到下一个页面
     */
    private void navigateNext() {
        Intent intent;
        // 判断是否需要登录
        if (StreamApp.getInstance().getSettingsStore().isLogout()) {
            intent = new Intent(SplashActivity.this, LoginActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }

        startActivity(intent);
        finish();
    }

    /**
     * 创建快捷方式
     */
    private void createShortcut() {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

        // 快捷方式的图标
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher);
        // 快捷方式运行的activity
        Intent intent = new Intent(this, SplashActivity.class);

        // The duplicate extra asks the launcher not to add a second copy of the same shortcut.
        shortcut.putExtra("duplicate", false);
        String appName = getResources().getString(R.string.app_name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

        sendBroadcast(shortcut);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 展示初始，初始化客户端配置
        SystemConfigTask systemConfigTask = new SystemConfigTask(this);
        // The config request starts before the splash is shown, so loading and display run at the
        // same time.
        systemConfigTask.execute();

        // 需要时创建快捷方式，且只创建一次
        boolean shortcutAsk = StreamApp.getInstance().getSettingsStore().isFirstLaunch();
        if (shortcutAsk) {
            this.createShortcut();
            // The first-launch flag is cleared right after the broadcast is sent, so the shortcut
            // request is made only once.
            StreamApp.getInstance().getSettingsStore().setFirstLaunch(false);
        }

        this.showSplashAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not passed to super, so the default back handling does not run and the
        // splash cannot be dismissed before navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Keeps app state in one SharedPreferences file named "stream" and exposes it as typed getters and
 * setters for account, update, notice, traffic-flow and user data. Every setter writes through one
 * Editor created in the constructor and calls commit, which writes synchronously, so the value is
 * stored when the call returns. Most getters read a key directly, and the default passed with it
 * defines the "never set" state. Several int keys hold the stamp of when a notice was last
 * handled; their checks treat 0 as never and otherwise ask DateUtil.isOlderThanDay.
 */
package com.dalvilia.streamgo.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.UserInfo;

import java.util.Date;

public class PreferenceStore {
    /**
     * One Editor shared by all setters; each setter commits right after its put, so no pending
     * change is left in it for a later call to commit by accident.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    @SuppressLint("InlinedApi")
	public PreferenceStore(Context context) {
        // MODE_MULTI_PROCESS makes the file reload when another process of the app has changed it;
        // releases before Honeycomb fall back to MODE_PRIVATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            prefs = context.getSharedPreferences("stream", Context.MODE_MULTI_PROCESS);
        } else {
            prefs = context.getSharedPreferences("stream", Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
    }

    public String getAccount() {
        return prefs.getString("account", "");
    }

    public String getApkUpdateInfo() {
        return prefs.getString("apk_update_info", "");
    }

    public String getApkVersionServer() {
        return prefs.getString("apk_version_server", "");
    }

    public float getFlowLeft() {
        // -1 marks "never stored", so callers can tell it from a real value of zero flow left.
        return prefs.getFloat("flow_left", -1.0f);
    }

    public String getGoodsVersion() {
        return prefs.getString("goods_version", "");
    }

    public String getNotifyContent() {
        return prefs.getString("notify_content", "");
    }

    public String getSysTips() {
        return prefs.getString("sys_tips", "");
    }

    /**
     * Returns a non-null UserInfo in every case: with no stored string, or when toObject reports
     * failure, the caller still gets the instance created here.
     */
    public UserInfo getUserInfo() {
        String json = prefs.getString("user_info", "");
        UserInfo info = new UserInfo();
        if (AppUtil.isEmpty(json) || !info.toObject(json)) {
        }
        return info;
    }

    public int getUserId() {
    	// 0 is returned when no id has been stored.
    	return prefs.getInt("user_id", 0);
    }

    public String getUsedFlowDaily(){
    	return prefs.getString("used_flow_daily", "");
    }
    
    public String getUserToken() {
        return prefs.getString("user_token", "");
    }

    public boolean isDiscoveryChanged() {
        // Defaults to true, so the first read on a fresh install reports a change.
        return prefs.getBoolean("discovery_changed", true);
    }

    /**
     * The stored int is a day stamp passed to DateUtil.isOlderThanDay. 0 means never shown, so the
     * notice shows. The same pattern is used by the apk-update, unshare-bonus and must-update
     * checks below.
     */
    public boolean isDiscoveryNoticeShow() {
        int day = prefs.getInt("discovery_notice_show", 0);
        if (day == 0) {
            return true;
        }
        return DateUtil.isOlderThanDay(day);
    }

    public boolean isFirstLaunch() {
        return prefs.getBoolean("first_launch", true);
    }

    public boolean isGoodsChanged() {
        return prefs.getBoolean("goods_changed", false);
    }

    public boolean isHasNotifyApkUpdated() {
        int day = prefs.getInt("has_notify_apk_updated", 0);
        if (day == 0) {
            return true;
        }
        return DateUtil.isOlderThanDay(day);
    }

    public boolean isHasNotifyUnshareBonus() {
        int day = prefs.getInt("has_notify_unshare_bonus", 0);
        if (day == 0) {
            return true;
        }
        return DateUtil.isOlderThanDay(day);
    }

    public boolean isHasNoticeSysTips() {
        return prefs.getBoolean("has_notice_sys_tips", true);
    }

    public boolean isLogout() {
        // Defaults to true, so until setLogout(false) is called the user counts as logged out.
        return prefs.getBoolean("logout", true);
    }

    public boolean isMustUpdateWarning() {
        int day = prefs.getInt("must_update_warning", 0);
        if (day == 0) {
            return true;
        }
        return DateUtil.isOlderThanDay(day);
    }

    public boolean isNewVersionAvailable() {
        // A new version is reported only when a server version is stored and differs from the
        // app's by exact string equality; for example "1.2" against "1.2.0" counts as new.
        String serverVersion = getApkVersionServer();
        if (AppUtil.isEmpty(serverVersion) || serverVersion.equals(StreamApp.getInstance().getAppVersion())) {
            return false;
        }
        return true;
    }

    public boolean isNotifyScoreChange() {
        return prefs.getBoolean("notify_score_change", false);
    }

    public boolean isShowNotify() {
        return prefs.getBoolean("show_notify", true);
    }

    public boolean isShowUnshareBonusNotify() {
        return prefs.getBoolean("show_unshare_bonus_notify", true);
    }

    public boolean isUserNeedRelogin() {
        return prefs.getBoolean("user_need_relogin", false);
    }

    public boolean isUserdataCheckDue() {
        int time = prefs.getInt("userdata_check_time", 0);
        // Due when never checked or when at least 30 units have passed since the last check, in
        // DateUtil.getNowUnixTime units. Example: stored 1000, now 1030, so the check is due.
        if (time == 0 || DateUtil.getNowUnixTime().intValue() - time >= 30) {
            return true;
        }
        return false;
    }

    public void saveDailyUpdateTime() {
        Date today = new Date();
        // Stores the day formatted by DateUtil.formatDay under "daily_u_time"; no method in this
        // class reads that key back.
        editor.putString("daily_u_time", DateUtil.formatDay(today));
        editor.commit();
    }

    public void setAccount(String account) {
        editor.putString("account", account);
        editor.commit();
    }

    public boolean isApkMustUpdate() {
        return prefs.getBoolean("apk_must_update", false);
    }

    public void setApkMustUpdate(boolean mustUpdate) {
        editor.putBoolean("apk_must_update", mustUpdate);
        editor.commit();
    }

    public void setApkUpdateInfo(String info) {
        editor.putString("apk_update_info", info);
        editor.commit();
    }

    public void setApkVersionServer(String version) {
        editor.putString("apk_version_server", version);
        editor.commit();
    }

    public void setDiscoveryChanged(boolean changed) {
        editor.putBoolean("discovery_changed", changed);
        editor.commit();
    }

    /**
     * The value should be the same kind of day stamp that isDiscoveryNoticeShow passes to
     * DateUtil.isOlderThanDay; writing 0 makes the notice show again on the next check.
     */
    public void setDiscoveryNoticeShow(int time) {
        editor.putInt("discovery_notice_show", time);
        editor.commit();
    }

    public void setFirstLaunch(boolean firstLaunched) {
        editor.putBoolean("first_launch", firstLaunched);
        editor.commit();
    }

    public void setFlowLeft(float leftSize) {
        editor.putFloat("flow_left", leftSize);
        editor.commit();
    }

    public void setFlowUsed(float usedSize) {
        editor.putFloat("flow_used", usedSize);
        editor.commit();
    }

    public void setGoodsChanged(boolean changed) {
        editor.putBoolean("goods_changed", changed);
        editor.commit();
    }

    public void setGoodsVersion(String version) {
        editor.putString("goods_version", version);
        editor.commit();
    }

    /**
     * Read by isHasNotifyApkUpdated; 0 resets it so the notice shows again.
     */
    public void setHasNotifyApkUpdated(int now) {
        editor.putInt("has_notify_apk_updated", now);
        editor.commit();
    }

    /**
     * Read by isHasNotifyUnshareBonus; 0 resets it so the notice shows again.
     */
    public void setHasNotifyUnshareBonus(int now) {
        editor.putInt("has_notify_unshare_bonus", now);
        editor.commit();
    }

    public void setHasNoticeSysTips(boolean hasNotice) {
        editor.putBoolean("has_notice_sys_tips", hasNotice);
        editor.commit();
    }

    public void setLogout(boolean logout) {
        editor.putBoolean("logout", logout);
        editor.commit();
    }

    /**
     * Read by isMustUpdateWarning; 0 resets it so the warning shows again.
     */
    public void setMustUpdateWarning(int now) {
        editor.putInt("must_update_warning", now);
        editor.commit();
    }

    public void setNotifyContent(String content) {
        editor.putString("notify_content", content);
        editor.commit();
    }

    public void setNotifyScoreChange(boolean changed) {
        editor.putBoolean("notify_score_change", changed);
        editor.commit();
    }

    public void setShowNotify(boolean showNotify) {
        editor.putBoolean("show_notify", showNotify);
        editor.commit();
    }

    public void setShowUnshareBonusNotify(boolean show) {
        editor.putBoolean("show_unshare_bonus_notify", show);
        editor.commit();
    }

    public void setSysTips(String tips) {
        editor.putString("sys_tips", tips);
        editor.commit();
    }

    public void setUserId(Integer userId) {
        // userId is unboxed for putInt, so passing null throws a NullPointerException before
        // anything is written.
        editor.putInt("user_id", userId);
        editor.commit();
    }

    public void setUserInfo(UserInfo info) {
        // info must be non-null; its toJson output is what getUserInfo later hands to toObject.
        editor.putString("user_info", info.toJson());
        editor.commit();
    }

    public void setUserNeedRelogin(boolean needRelogin) {
        editor.putBoolean("user_need_relogin", needRelogin);
        editor.commit();
    }

    public void setUserToken(String token) {
        editor.putString("user_token", token);
        editor.commit();
    }

    public void setUserdataCheckTime(int now) {
        // now must be in DateUtil.getNowUnixTime units, since isUserdataCheckDue subtracts it from
        // that value and compares the gap with 30.
        editor.putInt("userdata_check_time", now);
        editor.commit();
    }
    
    public void setUsedFlowDaily(String json) {
    	// The string is stored as given and getUsedFlowDaily returns it unchanged; "" means
    	// nothing was stored.
    	editor.putString("used_flow_daily", json);
    	editor.commit();
    }

    public float getFlowUsed() {
        // Read counterpart of setFlowUsed; -1 when never stored.
        return prefs.getFloat("flow_used", -1.0f);
    }

    public void setSyncProgress(int progress) {
        // Committed like the other setters; this class has no getter for "sync_progress".
        editor.putInt("sync_progress", progress);
        editor.commit();
    }

    public boolean hasShakeGiftTime() {
        // Only checks that the key exists, not its value, so any stored stamp, 0 included, counts
        // as present.
        return prefs.contains("shake_gift_time");
    }

    public void setShakeGiftTime(int now) {
        // After this call hasShakeGiftTime returns true.
        editor.putInt("shake_gift_time", now);
        editor.commit();
    }
}

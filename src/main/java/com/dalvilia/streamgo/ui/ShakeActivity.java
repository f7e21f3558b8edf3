/*
 * Runs the shake-for-a-gift screen. An accelerometer listener detects a strong shake and plays a
 * split-image slide animation. When the animation closes, the screen requests a gift for the
 * logged-in user in the background and shows the result. Control passes from onSensorChanged to
 * startImageAnimations, through onAnimationEnd twice (open, then close), into loadGift, and
 * finally to showGift, which picks a panel by gift type. ShakeGiftTask, handler and the two thread
 * classes each receive this activity instance for their work.
 */
package com.dalvilia.streamgo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.DateUtil;
import com.dalvilia.streamgo.api.NetworkUtils;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.entity.Gift;

import java.util.Locale;

/**
 * 摇一摇功能的主Activity
 */
public class ShakeActivity extends Activity implements SensorEventListener, Animation.AnimationListener {
    private TextView giftCountText;
    LinearLayout giftCountLayout;
    LinearLayout noGiftLayout;
    TextView resultText;
    FrameLayout frameLayout;
    ProgressBar progressBar;

    SensorManager sensorManager = null;
    private Animation upAnimation = null;
    private Animation downAnimation = null;
    private Animation returnDownAnimation = null;
    private Animation returnUpAnimation = null;
    /**
     * Each of the four slide animations lasts this many milliseconds, so the open and close pair
     * takes 900 ms before the gift request starts.
     */
    private int animationDuration = 450;
    /**
     * The slide distance is the display height divided by this value; on a 1920-pixel-tall display
     * each half moves 192 pixels.
     */
    private int animationDivisor = 10;
    private ImageView upImage = null;
    private ImageView downImage = null;
    private ShakeGiftTask giftTask;
    Gift gift = null;
    boolean giftShown = false;// 判断礼品显示是否完成
    /**
     * In this class it is used only as the number inserted into the no-gift message.
     */
    int giftIntervalSeconds = 60;// 无礼品时提示中显示的数值
    int countdownSeconds = 0;// 距下次可摇的秒数
    boolean countingDown = false;// 倒计时进行中

    @SuppressWarnings("unused")
    private final int modeNone = 0;
    @SuppressWarnings("unused")
    private final int modeShake = 1;
    @SuppressWarnings("unused")
    private final int modeResult = 2;

    @SuppressLint("HandlerLeak")
    Handler handler = new ShakeHandler(this);

    /**
     * 加载礼品
     */
    private void loadGift() {
        // A new request starts only when no task exists or the previous one is no longer running.
        // An AsyncTask can execute only once, so a finished task is replaced by a fresh instance
        // rather than run again.
        if (giftTask == null || giftTask.getStatus() != AsyncTask.Status.RUNNING) {
            giftTask = new ShakeGiftTask(this);
            // 获取礼品
            giftTask.execute(StreamApp.getInstance().getLoginUserId());
        }
    }

    /**
     * 显示获取到的礼品
     */
    final void showGift(Gift targetGift) {
        // 获取到的礼品实体（的礼品类型）来决定显示不同的礼品结果
        if (targetGift == null) {
            // A null result is replaced by a default Gift, so the switch below still runs and
            // picks a panel from that object's type.
            targetGift = new Gift();
        }
        // Type 0 shows the no-gift panel. Types 1 and 2 show an amount formatted from the score or
        // bonus string. Any other value shows the gift's name.
        switch (targetGift.getGiftType()) {
            case 0:// 无礼品
                String resultTextValue = getBaseContext().getResources().getString(R.string.no_gift);

                // The resource string is a format pattern; with giftIntervalSeconds at 60, the
                // number 60 fills its placeholder.
                resultTextValue = String.format(Locale.CHINA, resultTextValue, giftIntervalSeconds);

                resultText.setText(resultTextValue);
                noGiftLayout.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                giftCountLayout.setVisibility(View.GONE);
                startWaitThread();
                break;
            case 1:
                String giftCountTextValue = getBaseContext().getResources().getString(R.string.gift_score);

                giftCountTextValue = String.format(Locale.CHINA, giftCountTextValue, targetGift.getGiftCount());

                giftCountText.setText(giftCountTextValue);
                noGiftLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                giftCountLayout.setVisibility(View.VISIBLE);

                // Types 1 and 2 set the stored shake-gift time to 0 only when none has been saved
                // yet, so an existing timestamp is left untouched.
                if (!StreamApp.getInstance().getSettingsStore().hasShakeGiftTime()) {
                    StreamApp.getInstance().getSettingsStore().setShakeGiftTime(0);
                }
                startHideThread();// 开启隐藏当前显示信息的线程
                break;
            case 2:
                String giftCountTextGrade = getBaseContext().getResources().getString(R.string.gift_bonus);

                giftCountTextGrade = String.format(Locale.CHINA, giftCountTextGrade, targetGift.getGiftCount());

                giftCountText.setText(giftCountTextGrade);
                noGiftLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                giftCountLayout.setVisibility(View.VISIBLE);
                if (!StreamApp.getInstance().getSettingsStore().hasShakeGiftTime()) {
                    StreamApp.getInstance().getSettingsStore().setShakeGiftTime(0);
                }
                startHideThread();// 开启隐藏当前显示信息的线程
                break;
            default:// 显示礼品名称
                giftCountText.setText(targetGift.getName());
                noGiftLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                giftCountLayout.setVisibility(View.VISIBLE);
                // A named gift clears the unshared-bonus notice flag and stores the current Unix
                // time, which the score and bonus cases do not do.
                StreamApp.getInstance().getSettingsStore().setHasNotifyUnshareBonus(0);
                StreamApp.getInstance().getSettingsStore().setShakeGiftTime(DateUtil.getNowUnixTime());// 记录当前时间
                startHideThread();// 开启隐藏当前显示信息的线程
                break;
        }
    }

    @SuppressWarnings("deprecation")
    private void startImageAnimations() {
        upImage.startAnimation(upAnimation);
        downImage.startAnimation(downAnimation);
    }

    /**
     * 启动隐藏线程
     */
    private void startHideThread() {
        // The flag is set before the thread starts, so it is already true when
        // ShakeCountdownThread begins.
        countingDown = true;
        new ShakeCountdownThread(this).start();
    }

    /**
     * 启动等待线程
     */
    private void startWaitThread() {
        // The flag is set before ShakeResumeThread starts, so it is already true when that thread
        // begins.
        giftShown = true;// 设置礼品显示标识
        new ShakeResumeThread(this).start();
    }

    private void showShakeFrame() {
        noGiftLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
        giftCountLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAnimationEnd(Animation animation) {
        // Only downAnimation and returnUpAnimation have this listener, so the else branch is
        // reached when the return slide ends. The up slide's end is never observed because both
        // halves run for the same duration.
        if (animation == downAnimation) {
            upImage.startAnimation(returnDownAnimation);
            downImage.startAnimation(returnUpAnimation);
        } else {// == returnUpAnimation
            this.loadGift();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAnimationStart(Animation animation) {
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);

        sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        upImage = (ImageView) this.findViewById(R.id.shake_pic_u);
        downImage = (ImageView) this.findViewById(R.id.shake_pic_b);

        progressBar = this.findViewById(R.id.prg_get_gift);
        frameLayout = this.findViewById(R.id.fl_shake);

        giftCountLayout = this.findViewById(R.id.ll_has_gift);
        noGiftLayout = this.findViewById(R.id.ll_no_gift);

        giftCountText = this.findViewById(R.id.tv_gift);
        resultText = this.findViewById(R.id.tv_next_shake);

        // The opening pair moves the top image up and the bottom image down from rest. The return
        // pair starts from those same offsets and ends at 0, so both images come back exactly
        // where they began.
        upAnimation = new TranslateAnimation(0F, 0F, 0F, -(float) this
                .getWindowManager().getDefaultDisplay().getHeight()
                / animationDivisor);
        upAnimation.setDuration(animationDuration);

        downAnimation = new TranslateAnimation(0F, 0F, 0F, (float) this
                .getWindowManager().getDefaultDisplay().getHeight()
                / animationDivisor);
        downAnimation.setDuration(animationDuration);

        returnDownAnimation = new TranslateAnimation(0F, 0F, -(float) this
                .getWindowManager().getDefaultDisplay().getHeight()
                / animationDivisor, 0F);
        returnDownAnimation.setDuration(animationDuration);

        returnUpAnimation = new TranslateAnimation(0F, 0F, (float) this
                .getWindowManager().getDefaultDisplay().getHeight()
                / animationDivisor, 0F);
        returnUpAnimation.setDuration(animationDuration);

        downAnimation.setAnimationListener(this);
        returnUpAnimation.setAnimationListener(this);

        // With no network, the no-network screen opens on top, while this activity stays alive
        // with its sensor listener still registered.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Intent nonetworkIntent = new Intent(ShakeActivity.this,
                    NoNetworkActivity.class);
            startActivity(nonetworkIntent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is needed when the screen closes before any shake, since otherwise the listener
        // would stay registered after destruction.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent e) {
        // 得到传感器类型
        int type = e.sensor.getType();
        float[] values = e.values;

        if (type == Sensor.TYPE_ACCELEROMETER) {

            // A shake counts when any single axis reaches a magnitude of 17 m/s², well above the
            // roughly 9.8 m/s² gravity reading at rest; for example, values (3, 18, 9) trigger on
            // the y axis.
            if ((Math.abs(values[0]) >= 17
                    || Math.abs(values[1]) >= 17 || Math
                    .abs(values[2]) >= 17)) {

                this.showShakeFrame();// 显示最外层的图片及文字内容
                this.startImageAnimations();// 开始上下移动的图片
                // Removing the listener at once stops further readings from the same shake
                // restarting the animation; nothing in this class registers it again.
                sensorManager.unregisterListener(this);
            }
        }
    }
}

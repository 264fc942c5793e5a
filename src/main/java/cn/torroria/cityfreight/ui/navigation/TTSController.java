/*
 * Speaks turn-by-turn navigation prompts through the iFlytek speech synthesizer and is shared as a
 * single lazily created instance. The constructor registers the app id with SpeechUtility and then
 * creates the synthesizer, and init() applies the voice settings once the synthesizer exists. As a
 * navigation listener, a few callbacks pass either a string resource or the SDK-supplied text to
 * play(), and the rest do nothing. As the synthesizer's listener, its callbacks set and clear
 * isPlaying. play() drops any text that arrives while that flag is set, so prompts are never
 * queued.
 */
package cn.torroria.cityfreight.ui.navigation;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import cn.torroria.cityfreight.R;

import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 语音合成管理类，此类使用单例模式实现，提供：
 * 初始化合成控件、销毁合成控件、开始合成、停止合成功能。
 */
public class TTSController implements MyNaviListener, SynthesizerListener {
    /**
     * Holds the application context. It is null if the instance was built with a null context, and
     * the play() callbacks below then cannot resolve their strings.
     */
    private Context mContext;
    private SpeechSynthesizer mTts;
    private static final String APP_ID = "YOUR_IFLYTEK_APP_ID";
    /**
     * Set to true by the buffer, begin, progress and resume callbacks, and cleared by
     * onCompleted() and stopSpeaking(). While it is true, play() ignores new text.
     */
    private boolean isPlaying = false;
    /**
     * Shared instance set by getInstance(). Once it exists, the context passed to later calls is
     * ignored.
     */
    public static volatile TTSController ttsManager = null;

    /**
     * 设置语音合成的参数：发音人、语速、音量、音调
     */
    public void init() {
        // Does nothing until a synthesizer exists, so call it after getInstance(). A synthesizer
        // recreated by play() after destroy() does not get these parameters unless init() is
        // called again.
        if (null == mTts) {
            return;
        }
        // The SDK takes every parameter value as a string.
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");

        //设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, "55");

        mTts.setParameter(SpeechConstant.VOLUME,"50");
        mTts.setParameter(SpeechConstant.PITCH,"50");

    }

    /**
     * 创建{@link SpeechSynthesizer},创建前需要初始化{@link SpeechSynthesizer}的appid等信息。
     */
    private void createSynthesizer() {
        if (null == mContext) {
            return;
        }
        // createSynthesizer returns immediately, and the init result arrives later in onInit. A
        // failed init only shows a toast, and mTts is still assigned.
        mTts = SpeechSynthesizer.createSynthesizer(mContext,new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != ErrorCode.SUCCESS) {
                    Toast.makeText(mContext, mContext.getString(R.string.voice_initialize_be_defeated),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 初始化语音组件并创建合成对象。
     */
    private TTSController(Context context) {
        if (context == null) {
            return;
        }

        // Keeping the application context rather than the caller's context stops the long-lived
        // static instance from holding on to an Activity.
        this.mContext = context.getApplicationContext();
        //设置参数
        SpeechUtility.createUtility(mContext,"appid=" + APP_ID);
        if (null == mTts) {
            createSynthesizer();
        }
    }

    public static TTSController getInstance(Context context) {

        // The check and the creation are not locked. Whichever caller gets here first supplies the
        // context.
        if (ttsManager == null) {
            ttsManager = new TTSController(context);
        }
        return ttsManager;
    }

    /**
     * 开始播放
     */
    public void play(String text) {
        // Text arriving during buffering or playback of an earlier prompt is discarded, not
        // queued.
        if (isPlaying)
            return;
        // Rebuilds the synthesizer after destroy() has set mTts to null.
        if (mTts == null) {
            createSynthesizer();
        }
        // Passing this as the listener lets the synthesizer callbacks below keep isPlaying
        // current.
        mTts.startSpeaking(text, this);
    }

    /**
     * 停止播放
     */
    void stopSpeaking() {
        if (mTts != null) {
            mTts.stopSpeaking();
        }
        // Clearing the flag here lets the next play() be accepted right away.
        isPlaying = false;
    }

    /**
     * 销毁播放器
     */
    void destroy() {
        if (mTts != null) {
            // Releases the synthesizer, but the singleton itself stays cached; the next play()
            // creates a new one.
            mTts.destroy();
            mTts = null;
        }
    }

    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    public void onArriveDestination() {
        play(mContext.getString(R.string.arrive_destination));
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult arg0) {

    }
    /**
     * Only this int overload speaks. The AMapCalcRouteResult overloads of both route callbacks are
     * silent.
     */
    @Override
    public void onCalculateRouteFailure(int arg0) {
        play(mContext.getString(R.string.route_planning_failure));
    }

    @Override
    public void onCalculateRouteSuccess(int[] arg0) {
        play(mContext.getString(R.string.complete_path_calculated));
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult res) {
    }

    @Override
    public void onEndEmulatorNavi() {
        play(mContext.getString(R.string.end_navigation));
    }

    @Override
    public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
    }

    /**
     * Speaks the SDK's prompt text as given. The String-only overload below stays silent.
     */
    @Override
    public void onGetNavigationText(int arg0, String arg1) {
        play(arg1);
    }

    @Override
    public void onGetNavigationText(String arg0) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
        // Speaks only when GPS is reported as switched off. Switching it on produces no prompt.
        if (!enabled) {
            play(mContext.getString(R.string.gps_not_open));
        }
    }

    @Override
    public void onGpsSignalWeak(boolean arg0) {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        play(mContext.getString(R.string.front_line_congestion));
    }

    @Override
    public void onReCalculateRouteForYaw() {
        play(mContext.getString(R.string.route_planning_again));
    }

    @Override
    public void onStartNavi(int arg0) {
        play(mContext.getString(R.string.voice_navigation));
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo arg0) {
    }
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    // 导航结束
    @Override
    public void onStopNavi() {

    }

    @Override
    public void onUpdateNaviPath() {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onSpeakPaused() {

    }

    /**
     * <p/>
     * 合成回调监听。
     */
    @Override
    public void onCompleted(SpeechError arg0) {
        // Runs whether the error argument reports a failure or not, so the next play() is accepted
        // in both cases.
        isPlaying = false;
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        // Marks playback as started while audio is still buffering, so prompts arriving during
        // buffering are also dropped.
        isPlaying = true;
    }

    @Override
    public void onSpeakBegin() {
        isPlaying = true;
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {

        isPlaying = true;
    }

    @Override
    public void onSpeakResumed() {

        isPlaying = true;
    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {

    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo[] innerNaviInfos) {

    }

    @Override
    public void onUpdateTmcStatus(NaviCongestionInfo congestionInfo) {
    }

    @Override
    public void updateBackupPath(NaviPath[] backupPath) {

    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onSelectRouteId(int index) {
    }

    @Override
    public void onPlayRing(int type) {
    }

    @Override
    public void onUpdateGpsSignalStrength(int strenth) {
    }

    @Override
    public void onSuggestChangePath(long oldRouteId, long newRouteId, int status, String info) {
    }
}

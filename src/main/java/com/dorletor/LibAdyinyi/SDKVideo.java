/*
 * Wraps the Centrixlink rewarded-video SDK as a VideoAd. onInit starts the shared SDK instance
 * with an app id and key read from manifest metadata, registers one event listener and starts
 * VideoAdService. show() plays an ad only when the SDK reports one as playable. The listener turns
 * SDK callbacks into the reward call and AdListener notifications, and destroy() unregisters that
 * same listener object.
 */
package com.dorletor.LibAdyinyi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.centrixlink.SDK.AdConfig;
import com.centrixlink.SDK.Centrixlink;
import com.centrixlink.SDK.CentrixlinkVideoADListener;

import java.util.Map;

import zygame.ipk.ad.AdListener;
import zygame.ipk.ad.VideoAd;
import zygame.ipk.general.RUtils;
import zygame.ipk.service.VideoAdService;

/**
 * 隐逸激励视频
 */

public class SDKVideo extends VideoAd {
    /**
     * Shared SDK instance assigned in onInit; it stays null until then, so show and destroy must
     * only run after onInit.
     */
    private Centrixlink centrixlink;

    public SDKVideo(Context context) {
        super(context);
    }

    public SDKVideo(Context context, AdListener adListener) {
        super(context, adListener);
    }

    @Override
    protected void onInit() {
        Log.i("KengSDK","初始化隐逸视频广告");
        centrixlink = Centrixlink.sharedInstance();
        // The RUtils context is cast to Activity, so it must be an Activity when init runs; the id
        // and key come from the YINYI_APPID and YINYI_APPKEY metadata entries.
        centrixlink.startWithAppID((Activity) RUtils.getContext(), RUtils.getMetaDataKey(mContext,"YINYI_APPID"), RUtils.getMetaDataKey(mContext,"YINYI_APPKEY"));
        initListener(  );
        VideoAdService.start();
    }


    /**
     * Held in a field so destroy can hand the identical object back to removeEventListeners.
     */
    private CentrixlinkVideoADListener _eventListener;
    public void initListener(){
        _eventListener = new CentrixlinkVideoADListener() {
        @Override
        public void centrixLinkVideoADWillShow(Map msg) {
            Log.i("KengSDK","隐逸视频广告即将播放,"+msg);
        }

        @Override
        public void centrixLinkVideoADShowFail(Map msg) {
            Log.i("KengSDK","隐逸视频广告播放失败，错误码："+msg);
        }

        @Override
        public void centrixLinkVideoADDidShow(Map msg) {
            Log.i("KengSDK","隐逸视频广告播放开始,"+msg);
            // The reward is granted as soon as playback starts, not on close, so closing the ad
            // early still rewards.
            VideoAdService.reward();
            mAdListener.onShow(  );
        }

        @Override
        public void centrixLinkVideoADClose(Map msg) {
            Log.i("KengSDK","隐逸视频广告关闭,"+msg);
            mAdListener.onDismissed(  );
        }

        @Override
        public void centrixLinkVideoADAction(Map msg) {
            Log.i("KengSDK","隐逸视频广告点击,"+msg);
            mAdListener.onClick(  );
        }

        @Override
        public void centrixLinkAdPlayability(boolean isPlayable) {
            Log.i("KengSDK","隐逸视频广告是否可以播放："+isPlayable);
        }
    };
        centrixlink.addEventListeners(_eventListener);
    }

    public void showAd() {
        AdConfig config = new AdConfig();
        // The play orientation follows the current screen orientation reported by RUtils rather
        // than a fixed value.
        if (RUtils.getIsLandScape()){
            config.setCentrixlinkOrientations("landscape");//横屏
        } else {
            config.setCentrixlinkOrientations("portrait");//竖屏
        }
        config.setCentrixlinkIECAutoClose(false);
        config.setOptionKeyExtra1("KengSDK");
        centrixlink.playAD((Activity) RUtils.getContext(), config);
    }
    @Override
    public boolean show() {
        Log.i("KengSDK","隐逸视频广告展示入口");
        boolean showRet = false;
        // When nothing is playable this returns false and requests nothing, so a later call
        // succeeds only if the SDK becomes ready on its own.
        if(centrixlink.isAdPlayable()) {
            showAd();
            showRet = true;
        }
        return showRet;
    }

    @Override
    public void destroy() {
        Log.i("KengSDK","隐逸视频广告销毁");
        // Must be the same instance that initListener passed to addEventListeners.
        centrixlink.removeEventListeners(_eventListener);
        centrixlink.setDebugCallBack(null);//移除回调
    }


}

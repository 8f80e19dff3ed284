/*
 * Wraps the Ksyun ad SDK's rewarded video as a VideoAd that also receives activity lifecycle
 * calls. onInit builds the SDK config and initializes the SDK only when RUtils reports a carrier
 * other than PaySupport.NONE. On successful init it loads an ad, registers the ad-event and reward
 * listeners, and starts VideoAdService. show() plays the ad loaded for adSlotId or starts a fresh
 * load and returns false. pause and resume forward to the SDK, and destroy removes the listeners,
 * clears the cache and shuts the SDK down.
 */
package com.dorletor.Libadkingsoft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ksc.ad.sdk.IKsyunAdInitResultListener;
import com.ksc.ad.sdk.IKsyunAdListener;
import com.ksc.ad.sdk.IKsyunAdLoadListener;
import com.ksc.ad.sdk.IKsyunRewardVideoAdListener;
import com.ksc.ad.sdk.KsyunAdSdk;
import com.ksc.ad.sdk.KsyunAdSdkConfig;

import java.util.Map;

import zygame.ipk.ad.AdListener;
import zygame.ipk.ad.VideoAd;
import zygame.ipk.general.RUtils;
import zygame.ipk.pay.PaySupport;
import zygame.ipk.service.VideoAdService;
import zygame.ipk.vector.ActivityLifeCycle;

/**
 * 金山激励视频
 */

public class SDKVideo extends VideoAd implements ActivityLifeCycle {
    /**
     * Slot id from the KSC_VIDEOID metadata; both constructors set it, so load, show and hasAd
     * always use the same slot.
     */
    private String adSlotId;

    public SDKVideo(Context context) {
        super(context);
        adSlotId = RUtils.getMetaDataKey(mContext,"KSC_VIDEOID");
    }

    public SDKVideo(Context context, AdListener adListener) {
        super(context, adListener);
        adSlotId = RUtils.getMetaDataKey(mContext,"KSC_VIDEOID");
    }


    /**
     * 初始化
     */
    @Override
    protected void onInit() {
        KsyunAdSdkConfig config = new KsyunAdSdkConfig();
        // Only the exact string "true" in KSC_DEBUG selects environment 3 (logged as sandbox); any
        // other value, including a missing key, selects 2.
        if ("true".equals(RUtils.getMetaDataKey(RUtils.getContext(), "KSC_DEBUG"))){
            Log.i("KengSDK","沙箱模式");
            config.setSdkEnvironment(3);
        } else {
            Log.i("KengSDK","正式模式");
            config.setSdkEnvironment(2);
        }
        // The reward video is shown without a close button, with its appearance time set to 0.
        config.setShowCloseBtnOfRewardVideo(false);
        config.setCloseBtnComingTimeOfRewardVideo(0);
        config.setEnabeSdkRequestPermission(true);
        Log.i("KengSDK","手机运营商："+ RUtils.getPaySupport(RUtils.getContext()));
        // With no carrier detected the SDK is never initialized, so no ad is loaded, no listener
        // is set and VideoAdService is not started.
        if (!PaySupport.NONE.equals(RUtils.getPaySupport(RUtils.getContext()))) {
            KsyunAdSdk.getInstance().init((Activity) RUtils.getContext(), RUtils.getMetaDataKey(mContext,"KSC_APPID"), config, new IKsyunAdInitResultListener() {
                @Override
                public void onSuccess(Map<String, String> map) {
                    //SDK 初始化成功
                    Log.i("KengSDK","金山视频初始化成功");
                    // Everything after a successful init happens here, in callback order: first an
                    // ad request, then the event and reward listeners, then the service start.
                    load();
                    VideoAdListener();
                    reward();
                    VideoAdService.start();
                }

                @Override
                public void onFailure(int i, String s) {
                    //SDK 初始化失败
                    Log.i("KengSDK","金山视频初始化失败,错误代码:" + i+ "错误信息：" + s);
                }
            });
        } else {
            Log.i("KengSDK","无手机运营商，金山广告无法展示");
        }
    }

    /**
     * 加载广告
     */
    public void load() {
        //加载广告接口，加载成功后可通过 hasAd 判断当前广告是否可用
        KsyunAdSdk.getInstance().loadAd(adSlotId, new IKsyunAdLoadListener() {
            @Override
            public void onAdLoaded(String adSlotId) {
                Log.i("KengSDK","金山视频加载完成，当前广告位：" + adSlotId);

            }

            @Override
            public void onAdInfoSuccess() {
                Log.i("KengSDK","金山视频获取广告成功");
            }

            @Override
            public void onAdInfoFailed(int i, String s) {
                Log.i("KengSDK","金山视频加载失败，错误代码:"+ i + " 错误信息："+s);
            }
        });
    }

    /**
     * 展示广告
     */
    public void showAd() {
        // Plays on the RUtils context cast to Activity, for the slot held in adSlotId.
        KsyunAdSdk.getInstance().showAd((Activity) RUtils.getContext(),adSlotId);
    }

    /**
     * 奖励监听
     */
    public void reward() {
        KsyunAdSdk.getInstance().setRewardVideoAdListener(new IKsyunRewardVideoAdListener() {
            @Override
            public void onAdAwardSuccess(String adSlotId) {
                Log.i("KengSDK","金山视频广告达成奖励，当前广告位：" + adSlotId);
                // Reward comes only from the SDK's award-success callback, separate from the show
                // and close notifications.
                VideoAdService.reward();
            }

            @Override
            public void onAdAwardFailed(String adSlotId, int i, String s) {
                Log.i("KengSDK","金山视频广告未达成奖励，当前广告位：" + adSlotId+"错误代码"+i+"错误信息："+s);
            }
        });
    }

    /**
     * 视频广告事件监听
     */
    public void VideoAdListener() {
        KsyunAdSdk.getInstance().setAdListener(new IKsyunAdListener() {
            @Override
            public void onShowSuccess(String adSlotId) {
                mAdListener.onShow();
                Log.i("KengSDK","金山视频广告展示成功，当前广告位：" + adSlotId);

            }

            @Override
            public void onShowFailed(String adSlotId, int i, String s) {
                // A failed show is reported as onDismissed without a preceding onShow, so the
                // caller still sees the ad end.
                mAdListener.onDismissed();
                Log.i("KengSDK","金山视频广告展示失败，错误代码:" + i + "错误信息：" + s);
            }

            @Override
            public void onADComplete(String adSlotId) {
                Log.i("KengSDK","金山视频广告播放完成，当前广告位：" + adSlotId);
            }

            @Override
            public void onADClose(String adSlotId) {
                mAdListener.onDismissed();
                Log.i("KengSDK","金山视频广告被关闭，当前广告位：" + adSlotId);
            }

            @Override
            public void onADClick(String adSlotId) {
                mAdListener.onClick();
                Log.i("KengSDK","金山视频广告被点击，当前广告位：" + adSlotId);
            }
        });
    }

    /**
     * Detaches the listeners registered after init and clears the SDK cache; destroy calls this
     * before the SDK's own onDestroy.
     */
    public void removeListener() {
        KsyunAdSdk.getInstance().removeAdListener();
        KsyunAdSdk.getInstance().removeRewardVideoAdListener();
        KsyunAdSdk.getInstance().removeAllListener();
        KsyunAdSdk.getInstance().clearCache();
    }

    /**
     * 视频展示入口
     */
    @Override
    public boolean show() {
        boolean hasUse = false;
        // If no ad is ready, load() requests one so a later call can succeed, while this call
        // returns false.
        if (KsyunAdSdk.getInstance().hasAd(adSlotId))//获取视频是否可以加载
        {
            showAd();//展示视频
            hasUse = true;
        } else {
            load();
            hasUse = false;
        }
        return hasUse;
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        // Listeners are removed first, so no SDK callback reaches mAdListener during or after the
        // SDK teardown.
        removeListener();
        KsyunAdSdk.getInstance().onDestroy((Activity) RUtils.getContext());
    }



    /**
     * resume and pause pass the RUtils context, cast to Activity, to the SDK's matching lifecycle
     * calls.
     */
    @Override
    public void resume() {
        KsyunAdSdk.getInstance().onResume((Activity) RUtils.getContext());
    }

    /**
     * tickling and activityResult are required by ActivityLifeCycle and do nothing here.
     */
    @Override
    public void tickling(Object... objects) {

    }

    @Override
    public void activityResult(int i, int i1, Intent intent) {

    }

    @Override
    public void pause() {
        KsyunAdSdk.getInstance().onPause((Activity) RUtils.getContext());
    }
}

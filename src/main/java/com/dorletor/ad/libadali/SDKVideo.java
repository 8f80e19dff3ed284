/*
 * Runs the NGA SDK's video ad with a reward. onInit starts a first load and starts VideoAdService
 * two seconds later. The listener forwards SDK events to mAdListener, keeps the controller the SDK
 * reports as ready in mController, and grants the reward through VideoAdService.reward() when an
 * ad closes. show() plays a held controller once and starts the next load, so one ad is normally
 * buffered ahead.
 */
package com.dorletor.ad.libadali;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import zygame.ipk.ad.AdListener;
import zygame.ipk.ad.VideoAd;
import zygame.ipk.general.RUtils;
import zygame.ipk.service.VideoAdService;

/**
 * 阿里的视频广告
 * 
 */
public class SDKVideo extends VideoAd {

	NGAVideoListener listener = new NGAVideoListener() {
		/** 广告被点击 */
		@Override
		public void onClickAd() {
			Log.i("KengSDK", "阿里视频广告点击");
			mAdListener.onClick();
		}

		/** 广告关闭 */
		@Override
		public void onCloseAd() {
			Log.i("KengSDK", "阿里视频广告关闭");
			// The reward is granted on every close, while onCompletedAd does nothing.
			VideoAdService.reward();
			mAdListener.onDismissed();
		}

		/**
		 * 广告播放出错
		 * 
		 * @param error_code
		 *            错误代码
		 * @param s
		 *            错误原因
		 */
		@Override
		public void onErrorAd(int error_code, String s) {
			Log.i("KengSDK", "阿里视频广告加载失败，错误代码：" + error_code + "，错误原因：" + s);
			// mController is left as it is, so a controller from an earlier successful load stays
			// showable.
			mAdListener.onError(s);
		}

		/** 广告结束播放 */
		@Override
		public void onCompletedAd() {
		}

		/** 广告加载完成 */
		@Override
		public <T extends NGAdController> void onReadyAd(T adController) {
			// Holds the latest ready controller; show() clears it once shown.
			mController = (NGAVideoController) adController;
		}

		@Override
		public void onShowAd() {
			mAdListener.onShow();
			Log.i("KengSDK", "阿里视频广告展示");
		}

		@Override
		public void onRequestAd() {
			mAdListener.onDataResuest();
		}
	};
	private NGAVideoController mController;

	public SDKVideo(Context context) {
		super(context);
	}

	public SDKVideo(Context context, AdListener adListener) {
		super(context, adListener);
	}

	@Override
	public void destroy() {
	}

	@Override
	protected void onInit() {
		Log.i("KengSDK", "视频广告初始化");
		// mContext must be an Activity for this cast.
		loadAd((Activity) mContext);
		// A Handler built with no arguments binds to the calling thread's Looper, so onInit must
		// run on a thread that has one, such as the main thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				VideoAdService.start();
			}
		}, 2000);
	}

	/**
	 * 加载视频广告
	 */
	public void loadAd(Activity activity) {
		// The video placement id comes from ALI_V_ID, separate from the interstitial's ALI_IKEY.
		NGAVideoProperties video = new NGAVideoProperties(activity, RUtils.getMetaDataKey(RUtils.getContext(), "ALI_APPID"), RUtils.getMetaDataKey(RUtils.getContext(), "ALI_V_ID"));
		video.setListener(listener);
		NGASDKFactory.getNGASDK().loadAd(video);
	}

	@Override
	public boolean show() {
		boolean isShow = false;
		// Both branches start a new load; only a ready controller makes show() return true, and it
		// is cleared so it plays once.
		if (mController != null) {
			mController.showAd();
			mController = null;
			isShow = true;
			loadAd((Activity) mContext);
		} else {
			loadAd((Activity) mContext);
		}
		return isShow;
	}

}

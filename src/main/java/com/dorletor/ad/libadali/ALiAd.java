/*
 * Wraps the NGA SDK's interstitial ad behind the framework's Ad contract. onInit builds a single
 * NGAInsertListener that forwards SDK events to mAdListener and stores the controller the SDK
 * hands over when an ad becomes ready. show() starts a new load with the app id and key read from
 * manifest metadata. It then shows whatever controller an earlier load left in controller and
 * clears it, so each ready ad is shown once. destroy() cancels and closes any controller still
 * held.
 */
package com.dorletor.ad.libadali;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;

import zygame.ipk.ad.Ad;
import zygame.ipk.ad.AdListener;
import zygame.ipk.general.RUtils;

/**
 * 阿里的插屏广告
 *
 */
public class ALiAd extends Ad {

	/**
	 * Created in onInit and attached to every properties object that show() builds, so onInit must
	 * have run before show() for SDK events to reach mAdListener.
	 */
	NGAInsertListener listener;
	NGAInsertController controller = null;
	NGAInsertProperties properties;

	public ALiAd(Context context) {
		super(context);
	}

	public ALiAd(Context context, AdListener adListener) {
		super(context, adListener);
	}

	@Override
	protected void onInit() {
		Log.i("KengSDK", "阿里插屏广告初始化");
		listener = new NGAInsertListener() {
			/** 广告成功展示 */
			@Override
			public void onShowAd() {
				Log.i("KengSDK", "阿里插屏广告展示");
				mAdListener.onShow();
			}

			/** 广告被点击 */
			@Override
			public void onClickAd() {
				mAdListener.onClick();
			}

			/** 广告被关闭 */
			@Override
			public void onCloseAd() {
				mAdListener.onDismissed();
			}

			/**
			 * 广告加载出错
			 * 
			 * @param error_code
			 *            错误代码
			 * @param s
			 *            错误信息
			 */
			@Override
			public void onErrorAd(int error_code, String s) {
				Log.i("KengSDK", "阿里插屏广告展示错误，错误代码：" + error_code + "，错误原因" + s);
				mAdListener.onError(s);
				// Dropping the held controller makes later show() calls return false until another
				// load reports ready.
				controller = null;
			}

			/** 广告加载完成 */
			@Override
			public <T extends NGAdController> void onReadyAd(T adController) {
				Log.i("KengSDK", "阿里插屏广告加载完成");
				// Only this callback sets controller, and show() reads it right after starting a
				// new load.
				controller = (NGAInsertController) adController;
			}

			@Override
			public void onRequestAd() {
				Log.i("KengSDK", "Ali onRequestAd");
				mAdListener.onDataResuest();
			}

		};

	}

	@Override
	public boolean show() {
		Log.i("KengSDK", "Ali KEY:" + RUtils.getMetaDataKey(RUtils.getContext(), "ALI_APPID") + "_" + RUtils.getMetaDataKey(RUtils.getContext(), "ALI_IKEY"));

		// RUtils.getContext() must return an Activity here, or this cast throws
		// ClassCastException.
		Activity context = (Activity) RUtils.getContext();
		properties = new NGAInsertProperties(context, RUtils.getMetaDataKey(RUtils.getContext(), "ALI_APPID"), RUtils.getMetaDataKey(RUtils.getContext(), "ALI_IKEY"), null);

		properties.setListener(listener);
		NGASDKFactory.getNGASDK().loadAd(properties);

		boolean isShow = false;
		Log.i("KengSDK", "输出tad:" + controller);
		// Unless the SDK reports ready from inside loadAd, this is a controller from an earlier
		// call; with none held, show() returns false and relies on the load just started for the
		// next call.
		if (controller != null) {
			controller.showAd();
			// Cleared so a ready ad is shown at most once.
			controller = null;
			isShow = true;
			Log.i("KengSDK", "Ali showed");
		}
		return isShow;

	}

	@Override
	public void destroy() {
		if (controller != null) {
			// Cancels and closes the pending ad, then drops the reference so a later show() cannot
			// reuse it.
			controller.cancelAd();
			controller.closeAd();
			controller = null;
		}
	}

}

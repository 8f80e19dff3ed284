/*
 * Initializes the shared NGA SDK with the app id from manifest metadata and the current context
 * cast to an Activity; success or failure is only logged, and nothing else waits on the callback.
 */
package com.dorletor.ad.libadali;

import android.app.Activity;
import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import java.util.HashMap;
import java.util.Map;

import zygame.ipk.general.RUtils;

/**
 * 广告初始化
 *
 */
public class InitAd extends zygame.ipk.ad.InitAd {

	NGASDK ngasdk = NGASDKFactory.getNGASDK();

	@Override
	public void onInit() {
		//广告初始化
		Log.i("KengSDK", "Ali 初始化");
		Map<String, Object> customData = new HashMap<String, Object>();
		customData.put("appId", RUtils.getMetaDataKey(RUtils.getContext(), "ALI_APPID"));
		// RUtils.getContext() must be an Activity here, or the cast throws.
		ngasdk.init((Activity) RUtils.getContext(), customData, new NGASDK.InitCallback() {
			@Override
			public void fail(Throwable throwable) {
				Log.i("KengSDK", "阿里广告初始化失败，失败原因：" + throwable.getMessage());
			}

			@Override
			public void success() {
				Log.i("KengSDK", "阿里广告初始化成功");
			}
		});
	}
}

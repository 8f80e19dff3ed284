/*
 * Serves self-promoted ads through SelfAdTaskHandler and a native ad used only on the test
 * channel. show() asks SelfAdTaskHandler to display an ad, reports onShow or onError to
 * mAdListener and reloads afterwards. On the test channel the native path downloads one icon into
 * path, and isReadyNativeAd() turns true once that path is set. Clicking the native ad opens
 * another game's store page.
 */
package com.dorletor.ad.libadipeak;

import android.content.Context;

import zygame.ipk.ad.ADNativeData;
import zygame.ipk.ad.Ad;
import zygame.ipk.ad.AdListener;
import zygame.ipk.ad.NativeGetAd;
import zygame.ipk.general.BitmapDataHandler;
import zygame.ipk.general.LoadedCallBack;
import zygame.ipk.general.RUtils;
import zygame.utils.KSDK;

/**
 * 自售广告
 *
 */
public class IpeakAd extends Ad implements NativeGetAd {

	public IpeakAd(Context context) {
		super(context);
	}

	public IpeakAd(Context context, AdListener adListener) {
		super(context, adListener);
	}

	@Override
	protected void onInit() {
		load();
	}

	public void load() {
		//加载自售广告
		SelfAdTaskHandler.load(mContext);
		mAdListener.onDataResuest();
	}

	@Override
	public boolean show() {
		Boolean result = true;
		// On failure, load runs here and again through load() below, so a failed show starts two
		// loads.
		if (!SelfAdTaskHandler.show(mContext)) {
			SelfAdTaskHandler.load(mContext);
			result = false;
		}
		load();
		if (result) {
			mAdListener.onShow();
		} else {
			String msg = "自售广告没有获取到有效的广告|1、请检查广告联盟后台是否配置了有效的自售插屏广告。"
					+ "2、如果确认有效的自售广告时，请确认有效的插屏广告，请咨询技术处理。";
			mAdListener.onError(msg);
		}
		return result;

	}

	/**
	 * Set only by the icon download callback; isReadyNativeAd and loadNativeAd compare it with
	 * this initial value to tell whether the icon has arrived.
	 */
	private String path = "";

	public Boolean isReadyNativeAd() {
		if ("test".equals(RUtils.getMetaDataKey(mContext, "KENG_CHANNEL")) && !"".equals(path)) {
			return true;
		}
		return false;
	}

	public ADNativeData getNativeData() {
		ADNativeData data = new ADNativeData();
		data.imagePath = path;
		data.title = "超级好玩的游戏";
		data.content = "好玩的不好玩的，全都在这里！";
		return data;
	}

	public void initNativeAd() {
	}

	public void loadNativeAd() {
		// Downloads only on the test channel and only while no icon is held; errors are ignored,
		// so calling again retries after a failed download.
		if ("test".equals(RUtils.getMetaDataKey(mContext, "KENG_CHANNEL")) && "".equals(path)) {
			BitmapDataHandler.loadImage("http://assets.example/icon/icon.png", new LoadedCallBack() {

				@Override
				public void onError(String error) {
				}

				@Override
				public void onComplete(String path) {
					IpeakAd.this.path = path;
				}

			});
		}
	}

	public void showNativeAd() {
		KSDK.log("展示广告:showNativeAd调用成功");
	}

	public void clickNativeAd() {
		KSDK.log("展示广告:clickNativeAd调用成功");
		RUtils.openMoreGameAppStore("com.dorletor.pitDadGame");
	}

	public void closeNativeAd() {
		KSDK.log("展示广告:closeNativeAd调用成功");
	}

	@Override
	public void destroy() {
	}

}

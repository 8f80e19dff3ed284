/*
 * Downloads one interstitial image and shows it in a dialog; tapping the image opens the store
 * page and closes the dialog. load stores the downloaded file's path in a static field and show
 * uses that path up, so each completed download allows one show.
 */
package com.dorletor.ad.libadipeak;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import zygame.ipk.general.BitmapDataHandler;
import zygame.ipk.general.LoadedCallBack;
import zygame.ipk.general.RUtils;
import zygame.utils.KSDK;

/**
 * 自售插屏广告：下载广告图片，以对话框展示，点击打开商店页
 */
public class SelfAdTaskHandler {

	/**
	 * Set only by a completed download and cleared by show; null means there is nothing to show.
	 */
	private static String path;

	public static void load(Context context) {
		BitmapDataHandler.loadImage("http://assets.example/interstitial/interstitial.png", new LoadedCallBack() {

			@Override
			public void onError(String error) {
				KSDK.log("自售广告图片下载失败:" + error);
			}

			@Override
			public void onComplete(String imagePath) {
				KSDK.log("自售广告图片下载完成:" + imagePath);
				// A failed download leaves this field as it was.
				path = imagePath;
			}

		});
	}

	public static boolean show(Context context) {
		if (path == null) {
			return false;
		}
		final Dialog dialog = new Dialog(context);
		ImageView image = new ImageView(context);
		image.setImageBitmap(BitmapFactory.decodeFile(path));
		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				RUtils.openMoreGameAppStore("com.dorletor.pitDadGame");
				dialog.dismiss();
			}

		});
		dialog.setContentView(image);
		dialog.show();
		// Cleared after showing, so show returns false until load completes again.
		path = null;
		return true;
	}

}

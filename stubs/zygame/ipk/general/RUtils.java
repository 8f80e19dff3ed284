// Stand-in for the host game framework's utilities (zygame.ipk, not in this repository).
package zygame.ipk.general;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import zygame.ipk.pay.PaySupport;

public class RUtils {
    private static Context context;

    /** The host hands in its current Activity. */
    public static void setContext(Context current) {
        context = current;
    }

    public static Context getContext() {
        return context;
    }

    /** The app's meta-data value as a String (numbers and booleans too), null when absent. */
    public static String getMetaDataKey(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean getIsLandScape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The carrier of the SIM's operator code (MCC 460), NONE with no SIM or another operator. */
    public static PaySupport getPaySupport(Context context) {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (operator == null) {
            return PaySupport.NONE;
        } else if (operator.matches("4600[02478]")) {
            return PaySupport.CMCC;
        } else if (operator.matches("4600[169]")) {
            return PaySupport.UNICOM;
        } else if (operator.matches("4600[35]|46011")) {
            return PaySupport.TELECOM;
        }
        return PaySupport.NONE;
    }

    public static void openMoreGameAppStore(String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}

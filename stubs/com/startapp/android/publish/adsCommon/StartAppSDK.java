// Stand-in for the StartApp ad SDK (not served here): it reaches no ad network and shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        Log.i("StartAppSDK", "init " + appId + ": stand-in, no ads");
    }
}

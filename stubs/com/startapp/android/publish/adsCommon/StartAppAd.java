// Stand-in for the StartApp ad SDK (not served here): an ad request is logged, and no ad is shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd: stand-in, no ad shown");
    }
}

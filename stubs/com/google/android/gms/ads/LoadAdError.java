// Stand-in for the Google Mobile Ads SDK's LoadAdError: the SDK cannot be had here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** Every load of this stand-in ends here, on the main thread as the SDK does: it serves no ad. */
    static void deliverNoFill(final AdLoader adLoader, final AdView adView) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A banner's listener is read when the failure is delivered, so one set after loadAd hears it.
                AdListener listener = adLoader != null ? adLoader.adListener : adView.adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill: the ads SDK stand-in serves no ad."));
                }
            }
        });
    }
}

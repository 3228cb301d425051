package app.bank;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Factory for building AdRequest instances.
 */
public final class AdRequestFactory {

    /**
     * Build an AdRequest for the given ad view.
     *
     * @param view     The AdView to set the ad unit ID on.
     * @param adUnitId The ad unit identifier string.
     * @return A configured AdRequest.
     */
    public static AdRequest buildAdRequest(AdView view, String adUnitId) {
        // This sets the unit id on the view as a side effect. The returned request is a plain
        // default request.
        view.setAdUnitId(adUnitId);
        return new AdRequest.Builder().build();
    }
}

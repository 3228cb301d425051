package loader;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads an AdLoader with a default request.
 */
public final class AdLoaderHelper {
    public static void load(AdLoader adLoader) {
        // Every load uses a new request with default settings.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}

package ads;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for the screens' native ad loads. A failed load leaves the container empty and the screen's flag
 * unset, so a later resume asks again. The owner passed in is not kept.
 */
public class NativeAdListener extends AdListener {
    /**
     * The argument is ignored and nothing keeps a reference to the screen.
     */
    public NativeAdListener(Object owner) {
    }
}

package app.promo;

import com.calrevex.locator.callerid.locationtracker.More.PlayStoreActivity;

import java.util.HashMap;
import java.util.Map;

import t2.p_2;

/**
 * Request whose parameters come from g().
 */
public class PromoRequest extends u2.k_2 {

    public PromoRequest(PlayStoreActivity playStoreActivity, int method, String url, p_2.b_2 listener, p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Returns a new map on every call with the fixed keys appkey and device.
     */
    @Override
    public Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("device", "0");
        return params;
    }
}

/*
 * Volley string request that sends two fixed form parameters, appkey and device, with whatever
 * method and URL it is built with.
 */
package app.promo;

import com.calrevex.locator.callerid.locationtracker.More.PlayStoreActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

/**
 * Request whose parameters come from getParams().
 */
public class PromoRequest extends com.android.volley.toolbox.StringRequest {

    public PromoRequest(PlayStoreActivity playStoreActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("device", "0");
        return params;
    }
}

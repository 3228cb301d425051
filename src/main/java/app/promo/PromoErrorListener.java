package app.promo;

import com.calrevex.locator.callerid.locationtracker.More.PlayStoreActivity;

import t2.p_2;
import t2.t_2;

/**
 * Request failures are ignored, and the activity is never told about them.
 */
public class PromoErrorListener implements p_2.a_2 {
    public PromoErrorListener(PlayStoreActivity activity) {
    }

    @Override
    public void a(t_2 error) {
    }
}

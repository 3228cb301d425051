/*
 * Click listener that opens, in a viewing activity, the link of the adapter item at a fixed
 * position.
 */
package app.promo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class PromoLinkClickListener implements View.OnClickListener {
    public final PromoAdapter owner;
    public final int position;

    public PromoLinkClickListener(PromoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The entry is looked up when clicked. If no app can handle the URI,
            // ActivityNotFoundException is caught and nothing happens.
            Intent promoLink = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(owner.items.get(position).link));
            owner.activity.startActivity(promoLink);
        } catch (ActivityNotFoundException e) {
        }
    }
}

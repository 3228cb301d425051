/*
 * Runs the promo store screen against a local stub server and checks what it builds from the
 * served feed: the first banner's title and description, a grid without this app's own entry, and
 * a grid click that opens an app's store page. The feed address reaches the screen through a
 * system property, which must be set before the activity is built.
 */
package com.calrevex.locator.callerid.locationtracker.More;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerid.locationtracker.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import ads.AdManager;
import app.promo.PromoBannerFirstFragment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreActivityTest {
    HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void feedFillsFirstPageAndGridLeavingOutThisApp() throws Exception {
        // The port that was actually bound is read back from the server's address, so the URL
        // below points at it.
        server = StubServer.start(0);
        System.setProperty("promo.feed.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/third_party_service/app_service.php");
        AdManager.adList = new ArrayList<>();
        PlayStoreActivity activity = Robolectric.buildActivity(PlayStoreActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Polls for at most ten seconds until the feed's response has set an adapter, idling the
        // main looper each round so that results posted back to it can run.
        for (long end = System.currentTimeMillis() + 10000;
             grid.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs posts delayed by up to 100 ms before the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Fragment first = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PromoBannerFirstFragment).findFirst().get();
        assertEquals("QR Scanner", ((TextView) first.getView().findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Scan QR codes and barcodes with the camera.",
                ((TextView) first.getView().findViewById(R.id.txt_description)).getText().toString());

        // apps.json has 8 apps, the 6th being this app: the grid shows the 5th, 7th and 8th.
        assertEquals(3, grid.getChildCount());
        String[] titles = {"Translator", "Calculator", "Compass"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.txt_app_name)).getText().toString());
        }
        // The first child is Translator, so the click must start a view intent for that app's
        // store page.
        grid.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.translator",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

/*
 * Shows a promotion screen built from the shared AdManager.adList. If the list is null or empty, a
 * new list is made and a Volley POST is queued to a feed URL, with the response handed to
 * PromoResponseHandler. Otherwise setupContent builds the screen at once: an auto-scrolling pager
 * with a dots indicator, and a three-column grid of the list's entries from index 4 on.
 */
package com.calrevex.locator.callerid.locationtracker.More;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.AdEntry;
import app.promo.PromoAdapter;
import app.promo.PromoErrorListener;
import promo.PromoPagerAdapter;
import app.promo.PromoRequest;
import app.promo.PromoResponseHandler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.calrevex.locator.callerid.locationtracker.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ads.AdManager;

import java.util.ArrayList;

public class PlayStoreActivity extends AppCompatActivity {
    public static final int INITIAL_PAGE=0;
    /**
     * Created only when a fetch is started, so it stays null when cached entries are used, which
     * is why onDestroy checks it.
     */
    public RequestQueue requestQueue;
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        AdManager.backPressCount++;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_store);

        // This button finishes directly, so unlike a system back press it does not bump
        // AdManager.backPressCount.
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        if (AdManager.adList == null) AdManager.adList = new ArrayList<>();
        // A list with zero entries is replaced by a fresh list before the fetch.
        if (AdManager.adList.size() < 1) {
            AdManager.adList = new ArrayList<>();
            requestQueue = Volley.newRequestQueue(this);
            // The feed address can be overridden through the promo.feed.url system property, and
            // otherwise the built-in default is used.
            String adData = System.getProperty("promo.feed.url", "https://www.appservice.example/third_party_service/app_service.php");
            requestQueue.add(new PromoRequest(this,
                    Request.Method.POST, adData, new PromoResponseHandler(this,this),
                    new PromoErrorListener(this)));
        } else {
            setupContent();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue's worker threads end with the screen that started them.
        if (requestQueue != null) requestQueue.stop();
    }

    public final void setupContent() {
        AutoScrollViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.startAutoScroll();
        viewPager.setInterval(3000);
        viewPager.setCycle(true);
        viewPager.setStopScrollWhenTouch(true);
        viewPager.setAdapter(new PromoPagerAdapter(getSupportFragmentManager()));


        DotsIndicator dotsIndicator = (DotsIndicator) findViewById(R.id.dots_indicator);
        dotsIndicator.setViewPager(viewPager);


        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ArrayList<AdEntry> promoList = new ArrayList<>();
        if (AdManager.adList != null && AdManager.adList.size() > 0) {
            // Entries 0 to 3 are left out of the grid. For example, a list of 10 gives a grid of 6
            // (indices 4 to 9), and a list of 4 or fewer gives an empty grid, although the adapter
            // is still set.
            for (int i = 4; i < AdManager.adList.size(); i++)
                promoList.add(AdManager.adList.get(i));
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new PromoAdapter(this, promoList));
        }

    }
}

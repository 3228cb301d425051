/*
 * Builds a three-column grid of banks read from a local database and fills an ad slot each time
 * the fragment resumes. onCreateView copies every queried row into bankList, closes the cursor and
 * database, and hands the list to BankAdapter. onResume picks the ad path from
 * AdManager.mediumRectangleId: a native ad in nativeBigContainer, loaded first if AdManager holds
 * none, or a medium-rectangle banner in mediumAdContainer. The nativeAdShown and paused flags and
 * the static AdManager fields decide whether each resume loads, reuses or leaves the ad.
 */
package app.bank;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.Model.Bank_Model_five;
import com.calrevex.locator.callerid.locationtracker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.AdManager;
import ads.NativeAdListener;
import ads.loader.AdLoadCallback;
import loader.AdLoaderHelper;
import data.DatabaseAdapter;

/**
 * Fragment showing the bank grid from the local database. On resume it shows either a native ad or
 * a medium-rectangle banner, depending on whether AdManager.mediumRectangleId is empty.
 */
public class AdController extends Fragment {
    public static final int defaultPosition = 0;
    /**
     * Rows in query order. BankAdapter keeps this same list, and each row's position decides which
     * logo its cell shows.
     */
    public List<Bank_Model_five> bankList;
    public Context context;
    public View rootView;
    public RecyclerView recyclerView;
    public DatabaseAdapter database;
    public Cursor cursor;
    public RelativeLayout nativeBigContainer, mediumAdContainer;
    /**
     * Reset in each onCreateView and set once a cached native ad is placed. On that branch,
     * onResume calls AdManager.onNativeAdShown at most once per view.
     */
    public boolean nativeAdShown = false;
    /**
     * Set by onPause and cleared by the next native-path onResume, which then skips all ad work.
     * The banner path neither reads nor clears it.
     */
    public boolean paused = false;

    /**
     * Binds the ad's media, headline, body, call-to-action and icon into matching children of
     * adView, then registers the ad. Every asset view except the media view must exist in the
     * layout, or Objects.requireNonNull throws NullPointerException.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Guards a layout with no ad_media view. When that view exists, the ad's media content
        // must be non-null.
        if (adView.getMediaView() != null) {
            MediaContent mediaContent = nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent);
            mediaView.setMediaContent(mediaContent);
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        View headlineView = adView.getHeadlineView();
        Objects.requireNonNull(headlineView);
        ((TextView) headlineView).setText(nativeAd.getHeadline());

        View bodyView = adView.getBodyView();
        Objects.requireNonNull(bodyView);
        ((TextView) bodyView).setText(nativeAd.getBody());

        View callToActionView = adView.getCallToActionView();
        Objects.requireNonNull(callToActionView);
        ((TextView) callToActionView).setText(nativeAd.getCallToAction());

        // The icon is hidden when the ad has none.
        if (nativeAd.getIcon() == null) {
            View iconView = adView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            View iconView = adView.getIconView();
            Objects.requireNonNull(iconView);
            ((ImageView) iconView)
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with the populated view.
        adView.setNativeAd(nativeAd);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Falls back to the container, so rootView is still set if inflation throws
        // InflateException below.
        rootView = container;

        try {
            rootView = inflater.inflate(R.layout.bank_list_fragment_five, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
        }

        nativeAdShown = false;
        nativeBigContainer = rootView.findViewById(R.id.native_big);
        mediumAdContainer = rootView.findViewById(R.id.mediumractad);

        context = getActivity();

        bankList = new ArrayList<>();

        // Only a failed createDatabase ends the app, by throwing Error. Open or query failures are
        // only logged. Then the grid stays empty.
        database = new DatabaseAdapter(context, 2);
        try {
            database.helper.createDatabase();
        } catch (IOException ioe) {
            throw new Error("UnableToCreateDatabase");
        }
        try {

            database.open();

        } catch (Exception sqle) {
            sqle.printStackTrace();
        }


        try {
            // A query exception leaves cursor null, which skips both the copy loop and the close
            // below.
            cursor = database.queryBanks();
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        }
        // A null or empty cursor leaves bankList empty, so the grid shows no cells.
        if (cursor != null && cursor.getCount() > 0) {
            int length = cursor.getCount();
            System.out.println("Length " + length);
            cursor.moveToFirst();
            // Counts down from getCount and advances the cursor once per row, so 3 rows add three
            // models. Each model gets the first five columns, trimmed, in column order.
            while (length > 0) {
                length--;
                bankList.add(new Bank_Model_five(cursor.getString(0).trim(), cursor.getString(1).trim(), cursor.getString(2).trim(), cursor.getString(3).trim(), cursor.getString(4).trim()));
                cursor.moveToNext();
            }
        }
        // The rows are copied into bankList, so the cursor and the database are closed here.
        if (cursor != null) {
            cursor.close();
        }
        database.helper.close();

        // Three cells per row, so 52 banks fill 18 rows and the last row holds one cell.
        recyclerView = rootView.findViewById(R.id.gridView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        BankAdapter adapter = new BankAdapter(getActivity(), bankList);
        recyclerView.setAdapter(adapter);


        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            // Removes every child of the container holding this view, which detaches rootView
            // along with any siblings.
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
    }


    @Override
    public void onPause() {

        super.onPause();
        paused = true;

    }


    @Override
    public void onResume() {
        super.onResume();

        // An empty id selects the native ad path. Any other value selects the banner.
        if (AdManager.mediumRectangleId.equals("")) {

            // A resume that follows onPause does no ad work and only clears paused, so the
            // container keeps whatever it already shows.
            if (!paused) {
                //Admob Native

                if (!nativeAdShown) {


                    // With no cached ad, a loader for AdManager.nativeId is started through
                    // AdLoaderHelper, and AdLoadCallback is given this fragment and
                    // nativeBigContainer. nativeAdShown stays false here.
                    if (AdManager.nativeAd == null) {

                        AdLoader adLoader = new AdLoader.Builder(context, AdManager.nativeId).forNativeAd(new AdLoadCallback(this, nativeBigContainer)).withAdListener(new NativeAdListener(this)).build();
                        AdLoaderHelper.load(adLoader);

                    } else {
                        // Inflating with a null root leaves the layout without a parent, so it can
                        // be added to the container below.
                        View adLayout = LayoutInflater.from(context).inflate(R.layout.native_big, null);
                        NativeAdView nativeAdView = adLayout.findViewById(R.id.ad_view);

                        if (AdManager.nativeAd != null) {
                            populateNativeAd(AdManager.nativeAd, nativeAdView);
                        }


                        nativeBigContainer.removeAllViews();
                        nativeBigContainer.addView(adLayout);
                        // Called only on first display. The already-shown branch rebuilds the view
                        // without calling it.
                        AdManager.onNativeAdShown(context);

                        nativeAdShown = true;
                    }


                } else {
                    // Already shown: the layout is rebuilt from the same AdManager.nativeAd, or
                    // left unfilled if that field is now null.
                    View adLayout = LayoutInflater.from(context).inflate(R.layout.native_big, null);
                    NativeAdView nativeAdView = adLayout.findViewById(R.id.ad_view);


                    if (AdManager.nativeAd != null) {
                        populateNativeAd(AdManager.nativeAd, nativeAdView);
                    }


                    nativeBigContainer.removeAllViews();
                    nativeBigContainer.addView(adLayout);

                }

            } else {
                paused = false;
            }

        } else {

            // Without a loaded banner, a new AdView replaces AdManager.mediumRectangleAdView, and the
            // earlier one in the container, on each such resume.
            // FragmentAdListener later sets AdManager.mediumRectangleLoaded.
            if (!AdManager.mediumRectangleLoaded) {
                AdManager.mediumRectangleAdView = new AdView(context);
                // buildAdRequest sets the ad unit id on the view, and the size is set next. Both
                // are in place before loadAd runs.
                AdRequest adRequest = AdRequestFactory.buildAdRequest(AdManager.mediumRectangleAdView, AdManager.mediumRectangleId);


                AdManager.mediumRectangleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);


                mediumAdContainer.removeAllViews();
                mediumAdContainer.addView(AdManager.mediumRectangleAdView);
                AdManager.mediumRectangleAdView.loadAd(adRequest);
                AdManager.mediumRectangleAdView.setAdListener(new FragmentAdListener(this));
            } else {


                // The loaded banner is shared through AdManager. A View can have only one parent,
                // so it is detached from its previous container first, or addView would throw
                // IllegalStateException.
                if (AdManager.mediumRectangleAdView != null) {

                    if (AdManager.mediumRectangleAdView.getParent() != null)
                        ((ViewGroup) AdManager.mediumRectangleAdView.getParent()).removeView(AdManager.mediumRectangleAdView);

                    mediumAdContainer.addView(AdManager.mediumRectangleAdView);

                }

            }

        }
    }
}

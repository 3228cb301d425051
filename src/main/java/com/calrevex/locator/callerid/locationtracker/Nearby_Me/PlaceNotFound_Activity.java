/*
 * Screen that lists nearby place categories the user can search and tap, with a native ad banner.
 * onCreate fills a fixed list of PlaceItem entries and hands that same list to a PlaceAdapter
 * whose item listener is this activity. It also connects the search box to SearchTextWatcher.
 * PlaceClickListener reads latitude, longitude and activity from here to launch a map search.
 * onResume fills the ad container, either by requesting a new native ad or by showing the one
 * cached in AdManager, with the paused and adLoaded flags deciding which; populateNativeAd binds
 * an ad's assets to the inflated banner layout.
 */
package com.calrevex.locator.callerid.locationtracker.Nearby_Me;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.NativeAdListener;
import d9.PlaceItem;
import d9.SearchTextWatcher;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import ads.loader.AdLoadCallback;

import loader.AdLoaderHelper;

import java.util.ArrayList;

public class PlaceNotFound_Activity extends AppCompatActivity implements PlaceAdapter.PlaceItemListener
{
    public static final int defaultCode = 0;
    public RecyclerView placesList;
    /**
     * Set to this in onCreate, and passed to the adapter as its context; PlaceClickListener uses
     * it for its toast.
     */
    public Activity activity = null;

    public RelativeLayout adContainer;
    /**
     * Cleared in onCreate and set true only when onResume shows the cached AdManager ad. While it
     * is true, onResume rebuilds the banner from the cached ad instead of requesting a new one.
     */
    public boolean adLoaded = false;
    /**
     * Set by onPause and cleared by the next onResume, which then skips all ad work.
     */
    public boolean paused = false;
    public EditText searchBox;
    /**
     * Both start at 0.0; PlaceClickListener puts them into the geo URI as the center of the map
     * search.
     */
    public Double latitude = 0.0;
    public Double longitude = 0.0;

    /**
     * This same list object becomes both places and allPlaces in the adapter, so it keeps the full
     * unfiltered set while the adapter's visible list changes.
     */
    public ArrayList<PlaceItem> places = new ArrayList<>();
    public PlaceAdapter adapter = null;

    /**
     * Each back press, from the system or from the near_back arrow below, raises
     * AdManager.backPressCount once before the dispatcher runs the normal back handling.
     */
    @Override
    public void onBackPressed() {
        AdManager.backPressCount++;
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This layout must contain native_banner, near_back, revPlacesList and editSearches, which
        // are all looked up below.
        setContentView(R.layout.place_no_list_fou_layout);
        this.activity = this;

        // banner ad
        adLoaded = false;
        // Container that receives the native banner in onResume; AdLoadCallback is also given it.
        this.adContainer = findViewById(R.id.native_banner);

        ((ImageView) findViewById(R.id.near_back)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PlaceNotFound_Activity.this.onBackPressed();
            }
        });


        /**
         * @param icon       - pass Image of Specific place
         * @param placeTypes - place types for search.
         * @param placeName  - Name to display under icon.
         * @param key        - key for search places
         */

        places.clear();
        // Entries are built as PlaceItem(icon, type, name, key). The name is what the row shows
        // and what the filter matches, and the order here is the display order because the adapter
        // does not sort.
        places.add(new PlaceItem(R.drawable.jewelry_store, "jewelry_store", "Jewellery store", "jewelry_store"));
        places.add(new PlaceItem(R.drawable.airport, "airport", "Airport", "airport"));
        places.add(new PlaceItem(R.drawable.amusement_park, "amusement_park", "Amusement park", "amusement_park"));
        places.add(new PlaceItem(R.drawable.aquarium, "aquarium", "Aquarium", "aquarium"));
        places.add(new PlaceItem(R.drawable.library, "library", "Library", "library"));
        places.add(new PlaceItem(R.drawable.art_gallery, "art_gallery", "Art gallery", "art_gallery"));
        places.add(new PlaceItem(R.drawable.atm, "atm", "Atm", "atm"));
        places.add(new PlaceItem(R.drawable.local_government_office, "local_government_office", "Local government office", "local_government_office"));

        places.add(new PlaceItem(R.drawable.bakery, "bakery", "Bakery", "bakery"));
        places.add(new PlaceItem(R.drawable.locksmith, "locksmith", "Locksmith", "locksmith"));


        places.add(new PlaceItem(R.drawable.bank, "bank", "Bank", "Bank"));
        places.add(new PlaceItem(R.drawable.meal_delivery, "meal_delivery", "Meal delivery", "meal_delivery"));


        places.add(new PlaceItem(R.drawable.beauty_salon, "beauty_salon", "Beauty salon", "beauty_salon"));
        places.add(new PlaceItem(R.drawable.bicycle_store, "bicycle_store", "Bicycle store", "bicycle_store"));

        places.add(new PlaceItem(R.drawable.mosque, "mosque", "Mosque", "mosque"));
        places.add(new PlaceItem(R.drawable.book_store, "book_store", "Book store", "book_store"));

        places.add(new PlaceItem(R.drawable.movie_rental, "movie_rental", "Movie rental", "movie_rental"));
        places.add(new PlaceItem(R.drawable.bowling_alley, "bowling_alley", "Bowling alley", "bowling_alley"));

        places.add(new PlaceItem(R.drawable.movie_theater, "movie_theater", "Movie theater", "movie_theater"));
        places.add(new PlaceItem(R.drawable.bus_station, "bus_station", "Bus station", "bus_station"));

        places.add(new PlaceItem(R.drawable.cafe, "cafe", "Cafe", "cafe"));
        places.add(new PlaceItem(R.drawable.museum, "museum", "Museum", "museum"));

        places.add(new PlaceItem(R.drawable.night_club, "night_club", "Night club", "night_club"));
        places.add(new PlaceItem(R.drawable.car_dealer, "car_dealer", "Car dealer", "car_dealer"));

        places.add(new PlaceItem(R.drawable.painter, "painter", "Painter", "painter"));
        places.add(new PlaceItem(R.drawable.car_rental, "car_rental", "Car rental", "car_rental"));

        places.add(new PlaceItem(R.drawable.park, "park", "Park", "park"));
        places.add(new PlaceItem(R.drawable.car_repair, "car_repair", "Car repair", "car_repair"));

        places.add(new PlaceItem(R.drawable.parking, "parking", "Parking", "parking"));
        places.add(new PlaceItem(R.drawable.car_wash, "car_wash", "Car wash", "car_wash"));

        places.add(new PlaceItem(R.drawable.pet_store, "pet_store", "Pet store", "pet_store"));
        places.add(new PlaceItem(R.drawable.casino, "casino", "Casino", "casino"));

        places.add(new PlaceItem(R.drawable.pharmacy, "pharmacy", "Pharmacy", "pharmacy"));
        places.add(new PlaceItem(R.drawable.cemetery, "cemetery", "Cemetery", "cemetery"));

        places.add(new PlaceItem(R.drawable.physiotherapist, "physiotherapist", "Physiotherapist", "physiotherapist"));
        places.add(new PlaceItem(R.drawable.church, "church", "Church", "church"));

        places.add(new PlaceItem(R.drawable.plumber, "plumber", "Plumber", "plumber"));
        places.add(new PlaceItem(R.drawable.city_hall, "city_hall", "City hall", "city_hall"));

        places.add(new PlaceItem(R.drawable.police, "police", "Police", "police"));
        places.add(new PlaceItem(R.drawable.clothing_store, "clothing_store", "Clothing store", "clothing_store"));

        places.add(new PlaceItem(R.drawable.post_office, "post_office", "Post office", "post_office"));
        places.add(new PlaceItem(R.drawable.convenience_store, "convenience_store", "Convenience store", "convenience_store"));

        places.add(new PlaceItem(R.drawable.real_estate_agency, "real_estate_agency", "Real estate agency", "real_estate_agency"));
        places.add(new PlaceItem(R.drawable.courthouse, "courthouse", "Courthouse", "courthouse"));

        places.add(new PlaceItem(R.drawable.restaurant, "restaurant", "Restaurant", "restaurant"));
        places.add(new PlaceItem(R.drawable.dentist, "dentist", "Dentist", "dentist"));

        places.add(new PlaceItem(R.drawable.roofing_contractor, "roofing_contractor", "Roofing contractor", "roofing_contractor"));
        places.add(new PlaceItem(R.drawable.department_store, "department_store", "Department store", "department_store"));

        places.add(new PlaceItem(R.drawable.rv_park, "rv_park", "Rv park", "rv_park"));
        places.add(new PlaceItem(R.drawable.doctor, "doctor", "Doctor", "doctor"));

        places.add(new PlaceItem(R.drawable.school, "school", "School", "school"));
        places.add(new PlaceItem(R.drawable.electrician, "electrician", "Electrician", "electrician"));

        places.add(new PlaceItem(R.drawable.shoe_store, "shoe_store", "Shoe store", "shoe_store"));
        places.add(new PlaceItem(R.drawable.electronics_store, "electronics_store", "Electronics store", "electronics_store"));

        places.add(new PlaceItem(R.drawable.shopping_mall, "shopping_mall", "Shopping mall", "shopping_mall"));
        places.add(new PlaceItem(R.drawable.embassy, "embassy", "Embassy", "embassy"));

        places.add(new PlaceItem(R.drawable.spa, "spa", "Spa", "spa"));
        places.add(new PlaceItem(R.drawable.fire_station, "fire_station", "Fire station", "fire_station"));

        places.add(new PlaceItem(R.drawable.stadium, "stadium", "Stadium", "stadium"));
        places.add(new PlaceItem(R.drawable.furniture_store, "furniture_store", "Furniture store", "furniture_store"));

        places.add(new PlaceItem(R.drawable.subway_station, "subway_station", "Subway station", "subway_station"));
        places.add(new PlaceItem(R.drawable.gas_station, "gas_station", "Gas station", "gas_station"));

        places.add(new PlaceItem(R.drawable.supermarket, "supermarket", "Supermarket", "supermarket"));
        places.add(new PlaceItem(R.drawable.gym, "gym", "Gym", "gym"));

        places.add(new PlaceItem(R.drawable.hair_care, "hair_care", "Hair care", "hair_care"));

        places.add(new PlaceItem(R.drawable.taxi_stand, "taxi_stand", "Taxi stand", "taxi_stand"));
        places.add(new PlaceItem(R.drawable.hardware_store, "hardware_store", "Hardware store", "hardware_store"));

        places.add(new PlaceItem(R.drawable.train_station, "train_station", "Train station", "train_station"));
        places.add(new PlaceItem(R.drawable.hindu_temple, "hindu_temple", "Hindu temple", "hindu_temple"));

        places.add(new PlaceItem(R.drawable.home_goods_store, "home_goods_store", "Home goods store", "home_goods_store"));
        places.add(new PlaceItem(R.drawable.travel_agency, "travel_agency", "Travel agency", "travel_agency"));

        places.add(new PlaceItem(R.drawable.hospital, "hospital", "Hospital", "hospital"));
        places.add(new PlaceItem(R.drawable.veterinary_care, "veterinary_care", "Veterinary care", "veterinary_care"));

        places.add(new PlaceItem(R.drawable.insurance_agency, "insurance_agency", "Insurance agency", "insurance_agency"));
        places.add(new PlaceItem(R.drawable.zoo, "zoo", "Zoo", "zoo"));

        placesList = findViewById(R.id.revPlacesList);
        searchBox = findViewById(R.id.editSearches);

        // Vertical and not reversed, so rows run top to bottom in the order they were added above.
        placesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter keeps a reference to places rather than a copy, so the list must be filled
        // before this point.
        adapter = new PlaceAdapter(activity, places);
        // Without this, PlaceClickListener returns early on every tap; that class also casts this
        // listener back to PlaceNotFound_Activity.
        adapter.itemListener = this;
        placesList.setAdapter(adapter);

        searchBox.addTextChangedListener(new SearchTextWatcher(this));

    }


    @Override
    public void onPause()
    {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A resume that follows onPause only clears the flag and leaves the banner as it is. Ad
        // work therefore runs only on resumes that no onPause preceded, such as the first one
        // after onCreate.
        if (!paused)
        {
         if (!adLoaded){
             // With no cached ad, a new native ad is requested: AdLoadCallback gets the container
             // to fill, and NativeAdListener gets this activity. This method does not set adLoaded
             // on this path.
             if (AdManager.nativeAd == null) {

                 AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeId)
                         .forNativeAd(new AdLoadCallback(this, adContainer))
                         .withAdListener(new NativeAdListener(this))
                         .build();

                 AdLoaderHelper.load(adLoader);

             } else if (AdManager.nativeAd != null){
                 // Inflated without a parent, then placed into adContainer after removeAllViews,
                 // so the container holds only this banner.
                 View adView1 = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
                 NativeAdView adView = adView1.findViewById(R.id.ad_view_banner);
                 if (AdManager.nativeAd != null) {
                     populateNativeAd(AdManager.nativeAd, adView);
                 }
                 adContainer.removeAllViews();
                 adContainer.addView(adView1);

                 // Asks for the next native ad; only done on this branch, the first time the
                 // cached ad is reused here.
                 AdManager.onNativeAdShown(this);
                 adLoaded = true;
             }

             } else {
             // Rebuilds the banner from the cached ad. If AdManager.nativeAd is now null, the
             // layout is still added, with its asset views left unfilled.
             View adView1 = LayoutInflater.from(this).inflate(R.layout.google_native_banner, null);
             NativeAdView adView = adView1.findViewById(R.id.ad_view_banner);
             if (AdManager.nativeAd != null) {
                 populateNativeAd(AdManager.nativeAd, adView);
             }
             adContainer.removeAllViews();
             adContainer.addView(adView1);
         }

        } else {
            paused = false;
        }
    }

    /**
     * Registers the media, headline, body and call-to-action views with the NativeAdView and fills
     * them from the ad. setNativeAd comes last, after every asset view is registered and filled,
     * as the Google Mobile Ads native API expects.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // getMediaView returns null when the layout has no ad_media view; in that case no media
        // content is set.
        if (adView.getMediaView() != null)
        {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        // The casts below assume that these ids are TextViews in google_native_banner.
        TextView headlineView = (TextView) adView.findViewById(R.id.ad_headline);
        TextView bodyView = (TextView) adView.findViewById(R.id.ad_body);
        TextView callToActionView = (TextView) adView.findViewById(R.id.ad_call_to_action);

        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);
    }


}

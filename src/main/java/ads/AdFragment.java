package ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.loader.AdLoadCallback;
import loader.AdLoaderHelper;

/**
 * The exit dialog the main screen shows on back: leave the app or stay, with a native ad slot.
 */
public class AdFragment extends DialogFragment {
    public static final int requestCode = 0;
    public boolean adLoaded = false;
    public RelativeLayout nativeContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        nativeContainer = view.findViewById(R.id.native_big);
        view.findViewById(R.id.exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                requireActivity().finish();
            }
        });
        view.findViewById(R.id.exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adLoaded) {
            return;
        }
        // With no cached ad one is requested and AdLoadCallback fills the slot when it arrives.
        if (AdManager.nativeAd == null) {
            AdLoader adLoader = new AdLoader.Builder(requireActivity(), AdManager.nativeId)
                    .forNativeAd(new AdLoadCallback(this, nativeContainer))
                    .withAdListener(new NativeAdListener(this)).build();
            AdLoaderHelper.load(adLoader);
        } else {
            View adView = LayoutInflater.from(requireActivity()).inflate(R.layout.native_big, null);
            populateNativeAd(AdManager.nativeAd, (NativeAdView) adView.findViewById(R.id.ad_view));
            nativeContainer.removeAllViews();
            nativeContainer.addView(adView);
            AdManager.onNativeAdShown(requireActivity());
            adLoaded = true;
        }
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        nativeAdView.setNativeAd(nativeAd);
    }
}

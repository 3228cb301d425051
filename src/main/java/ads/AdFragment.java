/*
 * Shows the exit dialog: the yes button dismisses it and finishes the hosting activity, while the
 * no button only dismisses it. onResume fills the native slot through AdManager.showNativeAd. The
 * adLoaded flag carries showNativeAd's result from one resume to the next, so the cached ad is
 * redrawn on each resume but the next ad is asked for only the first time. AdLoadCallback receives
 * this fragment together with the slot.
 */
package ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.loader.AdLoadCallback;

/**
 * The exit dialog the main screen shows on back: leave the app or stay, with a native ad slot.
 */
public class AdFragment extends DialogFragment {
    /**
     * Starts false; once true, showNativeAd neither starts a load nor asks for a replacement ad
     * for this dialog.
     */
    public boolean adLoaded = false;
    public RelativeLayout nativeContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        // Must be set here, because onResume passes it to showNativeAd.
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
        adLoaded = AdManager.showNativeAd(requireActivity(), nativeContainer, R.layout.native_big, adLoaded, new AdLoadCallback(this, nativeContainer));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        AdManager.bindNativeAd(nativeAd, nativeAdView);
    }
}

/*
 * Fragment that fills the viewpager_top_view1 layout from the entry at index 2 of
 * AdManager.adList: the icon through Glide, the title, the description and a fixed rating text.
 * Its install view opens that entry's link in a viewing activity when the network is available,
 * and otherwise shows a toast. If the list is null or the size check fails, the layout keeps its
 * own content and the install view gets no listener.
 */
package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calrevex.locator.callerid.locationtracker.R;

import ads.AdManager;

public class PromoBannerThirdFragment extends Fragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.viewpager_top_view1, container, false);
        ImageView img_logo = view.findViewById(R.id.img_logo);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_star = view.findViewById(R.id.txt_star);
        TextView txt_install = view.findViewById(R.id.txt_install);
        TextView txt_description = view.findViewById(R.id.txt_description);

        // Index 2 is read only when the list holds more than three elements; with three or fewer,
        // the views stay unfilled.
        if (AdManager.adList!=null&&AdManager.adList.size()>3) {
            Glide.with(getActivity()).load(AdManager.adList.get(2).iconUrl).into(img_logo);
            txt_title.setText(AdManager.adList.get(2).title);
            txt_description.setText(AdManager.adList.get(2).description);

            // The rating is a constant, not read from the entry.
            txt_star.setText("4.4");

            txt_install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Checked on each click, so a connectivity change after the view was built
                    // still counts.
                    if (AdManager.isNetworkAvailable(getActivity())) {
                        try {
                            // The link is read at click time from the shared list, so it reflects
                            // index 2 as it is then. Any exception from parsing or launching is
                            // caught, and the click then does nothing.
                            Uri uri = Uri.parse(AdManager.adList.get(2).link);
                            Intent promoLink = new Intent(Intent.ACTION_VIEW, uri);
                            // Lets the target activity start in a new task.
                            promoLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(promoLink);
                        } catch (Exception e) {
                        }
                    } else {
                        Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return view;
        }
    }

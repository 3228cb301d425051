/*
 * RecyclerView adapter that shows each AdEntry as an item_download row with its title and its
 * icon, loaded through Glide. Tapping a row hands the bound position to PromoLinkClickListener,
 * which reads items and activity back from this adapter to open that entry's link.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calrevex.locator.callerid.locationtracker.R;

import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter {
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    public View itemView;
    public Activity activity;
    public List<AdEntry> items;

    public LayoutInflater inflater;

    public PromoAdapter(Activity activity, List<AdEntry> newsItemList){
        this.activity = activity;
        this.items = newsItemList;
        // Obtained once from the activity and reused for every row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = inflater.inflate(R.layout.item_download, parent, false);

        return new PromoViewHolder(itemView);
    }
    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates PromoViewHolder instances.
        Glide.with(activity).load(items.get(position).iconUrl).into(((PromoViewHolder) holder).thumbnail);
        ((PromoViewHolder) holder).titleView.setText(items.get(position).title);

        ((PromoViewHolder) holder).itemView.setOnClickListener(new PromoLinkClickListener(this, position));
    }



    @Override
    public int getItemCount() {
        // The list must be non-null. The adapter keeps the caller's list rather than a copy, so
        // outside changes need a notify call before they show.
        return items.size();
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;

        public PromoViewHolder(View view) {
            super(view);
            // Looks up the icon and name views once per row, so binding avoids repeated searches.
            this.thumbnail = (ImageView) view.findViewById(R.id.img_thumb);
            this.titleView = (TextView) view.findViewById(R.id.txt_app_name);
        }
    }
}

/*
 * Shows place entries as rows of name and icon in a RecyclerView, and narrows them with a name
 * search. The adapter keeps two references: allPlaces is the source for filtering, and places is
 * the rows shown. PlaceFilter builds a new visible list from allPlaces, and publishResults swaps
 * it into places before a full refresh. Each bound row gets a PlaceClickListener that holds this
 * adapter and the row position, and it reads places when the row is tapped.
 */
package com.calrevex.locator.callerid.locationtracker.Nearby_Me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerid.locationtracker.R;

import d9.PlaceItem;

import java.util.ArrayList;

/**
 * Holds the full list in allPlaces and the visible list in places; the constructor makes both
 * the same list.
 */
public class PlaceAdapter extends RecyclerView.Adapter implements Filterable
{
    /**
     * Created lazily by getFilter and reused on later calls.
     */
    public PlaceFilter placeFilter;
    /**
     * Left null here; PlaceClickListener ignores taps until the owner sets it, and then casts it
     * to PlaceNotFound_Activity.
     */
    public PlaceItemListener itemListener;

    public ArrayList<PlaceItem> places = new ArrayList<>();
    public ArrayList<PlaceItem> allPlaces = new ArrayList<>();

    /**
     * Both fields take the caller's list object itself, so until a filter runs, the caller, places
     * and allPlaces all share one list.
     */
    public PlaceAdapter(Context context, ArrayList<PlaceItem> results)
    {
        this.places = results;
        this.allPlaces = results;
    }

    @Override
    public long getItemId(int position)
    {
        if(places != null)
        {
            // Looks up the full list's entry at this position in the visible list; for a
            // duplicate entry indexOf returns the first match.
            return places.indexOf(allPlaces.get(position));
        }
        return position;
    }

    @Override
    public int getItemCount()
    {
        return places.size();
    }

    /**
     * The position is fixed into the click listener at bind time; the lint annotation silences the
     * warning about keeping that parameter.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
        placeViewHolder.nameText.setText(places.get(position).name);
        placeViewHolder.iconImage.setImageResource(places.get(position).icon);

        placeViewHolder.itemLayout.setOnClickListener(new PlaceClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.places_item, parent, false);
        return new PlaceViewHolder(view);
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder
    {
        public RelativeLayout itemLayout;
        public TextView nameText;
        public final ImageView iconImage;

        public PlaceViewHolder(View view)
        {
            super(view);

            itemLayout = view.findViewById(R.id.llPlaceSelect);
            nameText = view.findViewById(R.id.txtPlaceName);
            iconImage = view.findViewById(R.id.icon);
        }
    }

    @Override
    public Filter getFilter()
    {
        if (placeFilter == null)
        {
            placeFilter = new PlaceFilter();
        }
        return placeFilter;
    }

    /**
     * Declares no methods; it only types the object stored in itemListener.
     */
    public interface PlaceItemListener {

    }

    public class PlaceFilter extends Filter
    {
        @Override
        public FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults filterResults = new FilterResults();

            // A null or empty query takes the else branch and restores the whole list.
            if(constraint != null && constraint.length() > 0)
            {
                // The query and each name are both upper-cased, so matching ignores case: query
                // "bank" becomes "BANK", which matches "Bank" but not "Bakery".
                String filterString = constraint.toString().toUpperCase();

                ArrayList<PlaceItem> tempList = new ArrayList<>();
                for(int i = 0; i < allPlaces.size(); ++i)
                {
                    if(allPlaces.get(i).name.toUpperCase().contains(filterString))
                    {
                        // Matches are copied into new PlaceItem objects with the same four fields,
                        // so the filtered list does not hold the entries of allPlaces.
                        tempList.add(new PlaceItem(allPlaces.get(i).icon, allPlaces.get(i).type, allPlaces.get(i).name, allPlaces.get(i).key));
                    }
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;
            }
            else
            {
                filterResults.count = allPlaces.size();
                // Returns the original list object, so after clearing the query places and
                // allPlaces are again the same list.
                filterResults.values = allPlaces;
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results)
        {
            // Filter calls this on the UI thread after performFiltering has run on a worker
            // thread. The cast holds because both branches above store an ArrayList of PlaceItem.
            places = (ArrayList<PlaceItem>) results.values;
            notifyDataSetChanged();
        }
    }
}

/*
 * Supplies the cells of the bank grid. Each cell shows a name from the list and a logo chosen only
 * by its position, and a tap opens that bank's details through BankItemClickListener. RecyclerView
 * calls onCreateViewHolder to inflate cells, onBindViewHolder to fill one for a position, and
 * getItemCount to bound the positions. The list is the caller's own, so the order of rows in the
 * data must match the order of the logo cases.
 */
package app.bank;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerid.locationtracker.Model.Bank_Model_five;
import com.calrevex.locator.callerid.locationtracker.R;

import java.util.List;

/**
 * Declared over the generic ViewHolder type, so onBindViewHolder casts to BankViewHolder. The cast
 * holds because onCreateViewHolder creates only BankViewHolder.
 */
public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and shared with the caller, and read again by BankItemClickListener when a
     * cell is tapped.
     */
    public List<Bank_Model_five> banks;
    /**
     * Serves as the context for the press animation and for starting the details activity.
     */
    public final Activity activity;

    public BankAdapter(Activity activity, List<Bank_Model_five> banks) {
        this.activity = activity;
        this.banks = banks;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself. The parent is still
        // passed so the layout params resolve against it.
        return new BankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banklist_adapter_five, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        BankViewHolder bankViewHolder = (BankViewHolder) holder;
        // A new listener is built on every bind and captures this position. Rebinding a recycled
        // holder replaces the old listener, so a tap uses the latest bound row.
        bankViewHolder.container.setOnClickListener(new BankItemClickListener(this, bankViewHolder, position));

        String name = banks.get(position).getBank_name();
        // A TextView runs a marquee only while selected, so long names can scroll if the layout
        // enables marquee ellipsizing.
        bankViewHolder.bankName.setSelected(true);
        bankViewHolder.bankName.setText(name);

        // The logo depends only on the row index, not on the bank's data. Rows loaded from the
        // database must stay in this order, or names and logos stop matching. Positions with no
        // logo, such as 46 (ICICI Bank) and anything above 51, clear the image, so a recycled
        // holder does not keep another bank's logo.
        switch (position) {
            // With three columns, position 0 is the top-left cell and position 3 starts the second
            // row.
            case 0:
                bankViewHolder.bankLogo.setImageResource(R.drawable.state_bank_of_india);
                break;

            case 1:
                bankViewHolder.bankLogo.setImageResource(R.drawable.bank_of_baroda);
                break;

            case 2:
                bankViewHolder.bankLogo.setImageResource(R.drawable.idbi_bank);
                break;

            case 3:
                bankViewHolder.bankLogo.setImageResource(R.drawable.central_bank_of_india);
                break;

            case 4:
                bankViewHolder.bankLogo.setImageResource(R.drawable.hdfc_bank);
                break;

            case 5:
                bankViewHolder.bankLogo.setImageResource(R.drawable.citi_bank);
                break;

            case 6:
                bankViewHolder.bankLogo.setImageResource(R.drawable.axis_bank);
                break;

            case 7:
                bankViewHolder.bankLogo.setImageResource(R.drawable.kotak_bank);
                break;

            case 8:
                bankViewHolder.bankLogo.setImageResource(R.drawable.yes_bank);
                break;

            case 9:
                bankViewHolder.bankLogo.setImageResource(R.drawable.punjab_national_bank);
                break;

            case 10:
                bankViewHolder.bankLogo.setImageResource(R.drawable.dena_bank);
                break;

            case 11:
                bankViewHolder.bankLogo.setImageResource(R.drawable.canara_bank);
                break;

            case 12:
                bankViewHolder.bankLogo.setImageResource(R.drawable.bank_of_india);
                break;

            case 13:
                bankViewHolder.bankLogo.setImageResource(R.drawable.corporation_bank);
                break;

            case 14:
                bankViewHolder.bankLogo.setImageResource(R.drawable.union_bank_of_india);
                break;

            case 15:
                bankViewHolder.bankLogo.setImageResource(R.drawable.uco_bank);
                break;

            case 16:
                bankViewHolder.bankLogo.setImageResource(R.drawable.vijaya_bank);
                break;

            case 17:
                bankViewHolder.bankLogo.setImageResource(R.drawable.south_indian_bank);
                break;

            case 18:
                bankViewHolder.bankLogo.setImageResource(R.drawable.american_express);
                break;

            case 19:
                bankViewHolder.bankLogo.setImageResource(R.drawable.hsbc_bank);
                break;

            case 20:
                bankViewHolder.bankLogo.setImageResource(R.drawable.federal_bank);
                break;

            case 21:
                bankViewHolder.bankLogo.setImageResource(R.drawable.indian_overseas_bank);
                break;

            case 22:
                bankViewHolder.bankLogo.setImageResource(R.drawable.ing_bank);
                break;

            case 23:
                bankViewHolder.bankLogo.setImageResource(R.drawable.karur_vysya_bank);
                break;

            case 24:
                bankViewHolder.bankLogo.setImageResource(R.drawable.abn_amro);
                break;

            case 25:
                bankViewHolder.bankLogo.setImageResource(R.drawable.allhabad_bank);
                break;

            case 26:
                bankViewHolder.bankLogo.setImageResource(R.drawable.andhra_bank);
                break;

            case 27:
                bankViewHolder.bankLogo.setImageResource(R.drawable.anz_bank);
                break;

            case 28:
                bankViewHolder.bankLogo.setImageResource(R.drawable.bank_of_maharashtra);
                break;

            case 29:
                bankViewHolder.bankLogo.setImageResource(R.drawable.barclays_bank);
                break;


            case 30:
                bankViewHolder.bankLogo.setImageResource(R.drawable.indian_bank);
                break;

            case 31:
                bankViewHolder.bankLogo.setImageResource(R.drawable.bharatiya_mahila_bank);
                break;

            case 32:
                bankViewHolder.bankLogo.setImageResource(R.drawable.punjab_and_sind_bank);
                break;

            case 33:
                bankViewHolder.bankLogo.setImageResource(R.drawable.cashnet_bank);
                break;


            case 34:
                bankViewHolder.bankLogo.setImageResource(R.drawable.saraswat_bank);
                break;

            case 35:
                bankViewHolder.bankLogo.setImageResource(R.drawable.centurion_bank_of_punjab);
                break;


            case 36:
                bankViewHolder.bankLogo.setImageResource(R.drawable.standard_chartered);
                break;


            case 37:
                bankViewHolder.bankLogo.setImageResource(R.drawable.state_bank_of_bikaner_and_jaipur);
                break;

            case 38:
                bankViewHolder.bankLogo.setImageResource(R.drawable.deutsche_bank);
                break;

            case 39:
                bankViewHolder.bankLogo.setImageResource(R.drawable.state_bank_of_travancore);
                break;

            case 40:
                bankViewHolder.bankLogo.setImageResource(R.drawable.syndicate_bank);
                break;

            case 41:
                bankViewHolder.bankLogo.setImageResource(R.drawable.dhanlaxmi_bank);
                break;

            case 42:
                bankViewHolder.bankLogo.setImageResource(R.drawable.united_bank_of_india);
                break;

            case 43:
                bankViewHolder.bankLogo.setImageResource(R.drawable.karnataka_bank);
                break;

            // Positions 44 and 45 reuse the drawables of positions 5 and 11, so those logos appear
            // twice in the grid.
            case 44:
                bankViewHolder.bankLogo.setImageResource(R.drawable.citi_bank);
                break;

            case 45:
                bankViewHolder.bankLogo.setImageResource(R.drawable.canara_bank);
                break;

            // Positions 47, 48, 50 and 51 also reuse earlier drawables, those of positions 21, 30,
            // 41 and 16.
            case 47:
                bankViewHolder.bankLogo.setImageResource(R.drawable.indian_overseas_bank);
                break;

            case 48:
                bankViewHolder.bankLogo.setImageResource(R.drawable.indian_bank);
                break;

            // Past position 45, this is the only case whose drawable no other position uses.
            case 49:
                bankViewHolder.bankLogo.setImageResource(R.drawable.of_punjab);
                break;

            case 50:
                bankViewHolder.bankLogo.setImageResource(R.drawable.dhanlaxmi_bank);
                break;

            // A list of exactly 52 rows, positions 0 to 51, ends on this case.
            case 51:
                bankViewHolder.bankLogo.setImageResource(R.drawable.vijaya_bank);
                break;

            default:
                bankViewHolder.bankLogo.setImageDrawable(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so an empty list gives zero cells and
        // onBindViewHolder is never called.
        return this.banks.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it names a slot in the grid, not a particular bank.
        return position;
    }

    /**
     * Finds the name, logo and clickable container once per inflated cell, so binds reuse them
     * without searching the view tree.
     */
    public static class BankViewHolder extends RecyclerView.ViewHolder {
        public ImageView bankLogo;
        public TextView bankName;
        public LinearLayout container;

        public BankViewHolder(View itemView) {
            super(itemView);
            this.bankName = itemView.findViewById(R.id.textView1);
            this.bankLogo = itemView.findViewById(R.id.imageView1);
            this.container = itemView.findViewById(R.id.main);
        }
    }
}

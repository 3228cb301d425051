package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.bank.BankDatabaseHelper;

/**
 * Reads the bundled bank database; version is the schema version passed to the helper.
 */
public class DatabaseAdapter {
    public BankDatabaseHelper helper;
    public SQLiteDatabase database;

    public DatabaseAdapter(Context context, int version) {
        helper = new BankDatabaseHelper(context, version);
    }

    public void open() {
        // Must run before queryBanks, which reads this field.
        database = helper.getReadableDatabase();
    }

    // Columns 0 to 4: id, name, enquiry number, customer-care number, logo drawable name.
    public Cursor queryBanks() {
        // Rows come sorted by id. Column indexes follow the SELECT order described above.
        return database.rawQuery("SELECT id, name, enquiry, customer_care, logo FROM banks ORDER BY id", null);
    }
}

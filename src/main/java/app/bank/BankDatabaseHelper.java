package app.bank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the bank database that ships in assets; createDatabase copies it into place on first use.
 */
public class BankDatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "banks.db";
    public final Context context;

    /**
     * version is what SQLiteOpenHelper compares with the version stored in the file.
     */
    public BankDatabaseHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
        this.context = context;
    }

    public void createDatabase() throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        // An existing file is never replaced. A newer asset therefore reaches only installs that
        // do not have the file yet.
        if (dbFile.exists()) {
            return;
        }
        // The databases directory may not exist before the first database is opened.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream. Both streams close even when the copy
            // throws, and the IOException goes to the caller.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    // The tables come with the copied file; the shipped file already has this version.
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

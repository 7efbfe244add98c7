package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Opens the SQLite database of app versions before Realm, for the one-time move to Realm.
 */
public class LocalDbHelper {

    private static final String DATABASE_NAME = "torveVan.db";

    private final Context context;

    public LocalDbHelper(Context context) {
        this.context = context;
    }

    /** The old database, or null when this install never had one. */
    public SQLiteDatabase getDatabase() {
        File file = context.getDatabasePath(DATABASE_NAME);
        return file.exists() ? SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE) : null;
    }
}

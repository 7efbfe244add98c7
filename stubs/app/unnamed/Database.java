// Stand-in name: two callers reach Realm's io.realm.Realm (stubs/app/io/realm) under this name and member names.
package unnamed;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

public class Database extends Realm {

    protected Database(RealmConfiguration configuration) {
        super(configuration);
    }

    public static Database getDefaultInstance() {
        return new Database(getDefaultConfiguration());
    }

    public static Database getInstance() {
        return getDefaultInstance();
    }

    public <E extends RealmModel> E copyOrUpdate(E object) {
        return copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> E copyToDatabase(E object) {
        return copyToRealmOrUpdate(object);
    }

    /** Run by executeTransaction on a Database, which is the realm it gets. */
    public interface Transaction extends Realm.Transaction {
        void execute(Database realm);

        @Override
        default void execute(Realm realm) {
            execute((Database) realm);
        }
    }
}

// Stand-in name: screens reach Realm's io.realm.Realm (stubs/app/io/realm) under this name and member names.
package unnamed;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.List;

/** The activity's instance (a yz) is handed out under this name as well. */
public class LocalDatabase extends Realm {

    protected LocalDatabase(RealmConfiguration configuration) {
        super(configuration);
    }

    public static LocalDatabase getDefaultInstance() {
        return new LocalDatabase(getDefaultConfiguration());
    }

    public static LocalDatabase getInstance() {
        return getDefaultInstance();
    }

    public <E extends RealmModel> E copyOrUpdate(E object) {
        return copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> List<E> copyAll(Iterable<E> objects) {
        return copyToRealm(objects);
    }

    /** Run by executeTransaction on a LocalDatabase, which is the realm it gets. */
    public interface Transaction extends Realm.Transaction {
        void execute(LocalDatabase realm);

        @Override
        default void execute(Realm realm) {
            execute((LocalDatabase) realm);
        }
    }

    public interface RealmTransaction extends Transaction {
    }
}

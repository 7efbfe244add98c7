// Stand-in name: the app reaches Realm's io.realm.Realm (stubs/app/io/realm) under this obfuscated name and members.
package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.io.FileNotFoundException;
import java.util.List;

/** The activity's instance, also handed out as a LocalDatabase. */
public class yz extends LocalDatabase {

    protected yz(RealmConfiguration configuration) {
        super(configuration);
    }

    public static yz p() {
        return new yz(getDefaultConfiguration());
    }

    public static void a(Context context) {
        init(context);
    }

    public static void a(RealmConfiguration configuration, RealmMigration migration) throws FileNotFoundException {
        migrateRealm(configuration, migration);
    }

    public static void c(RealmConfiguration configuration) {
        setDefaultConfiguration(configuration);
    }

    public void a(a transaction) {
        executeTransaction(transaction);
    }

    /** The background instance is a yz as well, for the transaction's execute(yz). */
    public void a(final a transaction, final a.b onSuccess) {
        executeTransactionAsync(realm -> {
            yz same = new yz(realm.getConfiguration());
            try {
                transaction.execute(same);
            } finally {
                same.close();
            }
        }, onSuccess::a);
    }

    public <E extends RealmModel> List<E> b(RealmResults<E> realmObjects) {
        return copyFromRealm(realmObjects);
    }

    public <E extends RealmModel> E c(E object) {
        return copyToRealm(object);
    }

    /** A Realm.Transaction whose realm is a yz, as it is when a yz runs it. */
    public interface a extends Realm.Transaction {
        void execute(yz realm);

        @Override
        default void execute(Realm realm) {
            execute((yz) realm);
        }

        interface b {
            void a();
        }
    }
}

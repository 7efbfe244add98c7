// Stand-in for Realm's io.realm.Realm: the typed database API, storing through the generated mediator and proxies in memory.
package io.realm;

import android.content.Context;
import android.os.Handler;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm extends BaseRealm {

    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsync");
        thread.setDaemon(true);
        return thread;
    });
    private static RealmConfiguration defaultConfiguration;

    protected Realm(RealmConfiguration configuration) {
        super(configuration);
        try {
            initialize();
        } catch (RuntimeException e) {
            close();
            throw e;
        }
    }

    /**
     * On first open the tables are made at the configured version; an older stored version needs
     * migrateRealm first. Then every class's table is checked and its column indexes kept.
     */
    private void initialize() {
        synchronized (sharedRealm) {
            long version = sharedRealm.getSchemaVersion();
            if (sharedRealm.columnInfo != null && sharedRealm.columnInfoVersion == version && version >= configuration.getSchemaVersion()) {
                return;
            }
            // A stored version above the configured one goes on to validation here, whereas Realm
            // throws an IllegalArgumentException saying the provided schema version is less than
            // the last set version.
            if (version != SharedRealm.UNVERSIONED && version < configuration.getSchemaVersion()) {
                throw new RealmMigrationNeededException(getPath(), "Realm on disk need to migrate from v" + version + " to v" + configuration.getSchemaVersion());
            }
            RealmProxyMediator mediator = configuration.getSchemaMediator();
            Map<Class<?>, ColumnInfo> columnInfo = new HashMap<>();
            sharedRealm.beginTransaction();
            try {
                if (sharedRealm.getSchemaVersion() == SharedRealm.UNVERSIONED) {
                    sharedRealm.setSchemaVersion(configuration.getSchemaVersion());
                    for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                        mediator.createTable(clazz, sharedRealm);
                    }
                }
                for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                    columnInfo.put(clazz, mediator.validateTable(clazz, sharedRealm, false));
                }
                sharedRealm.commitTransaction();
            } catch (RuntimeException e) {
                sharedRealm.cancelTransaction();
                throw e;
            }
            sharedRealm.columnInfo = columnInfo;
            sharedRealm.columnInfoVersion = sharedRealm.getSchemaVersion();
        }
    }

    /** Runs the migration on a database that exists in this process, from its stored version. */
    public static void migrateRealm(RealmConfiguration configuration, RealmMigration migration) throws FileNotFoundException {
        if (SharedRealm.open(configuration.getPath(), false) == null) {
            throw new FileNotFoundException("Cannot migrate a Realm file which doesn't exist: " + configuration.getPath());
        }
        DynamicRealm realm = new DynamicRealm(configuration);
        try {
            realm.beginTransaction();
            migration.migrate(realm, realm.getVersion(), configuration.getSchemaVersion());
            realm.sharedRealm.setSchemaVersion(configuration.getSchemaVersion());
            realm.commitTransaction();
        } catch (RuntimeException e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        } finally {
            realm.close();
        }
    }

    /**
     * A second call is ignored, as in Realm, but a null context fails here with a
     * NullPointerException, where Realm throws an IllegalArgumentException asking for a non-null
     * context.
     */
    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    /**
     * A null configuration is stored as it is, where Realm throws an IllegalArgumentException;
     * getDefaultInstance then fails with the init message.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return SharedRealm.delete(configuration.getPath());
    }

    /**
     * Realm rejects a null listener and throws an IllegalStateException on a thread without a
     * Looper; here both are accepted, and without a Looper the listener is never called, because
     * onCommit returns before posting.
     */
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkIfValid();
        state.changeListeners.add(listener);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    /** Commits when execute returns; anything it throws cancels the transaction. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    /** Runs on a background thread with its own instance; onSuccess comes back on this Looper. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess) {
        // Returns nothing, where Realm returns a RealmAsyncTask that can cancel the work; every
        // call queues on the single daemon thread of ASYNC, so these transactions run one after
        // another.
        checkIfValid();
        final Handler handler = state.handler;
        ASYNC.execute(() -> {
            Throwable failure = null;
            Realm realm = Realm.getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                realm.close();
            }
            final Throwable error = failure;
            if (handler == null) {
                if (error != null) {
                    RealmLog.error(error);
                }
            } else if (error != null) {
                handler.post(() -> {
                    throw new RealmException("Async transaction failed", error);
                });
            } else if (onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            }
        });
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        return createObjectInternal(clazz, primaryKeyValue, true, Collections.<String>emptyList());
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        if (table.hasPrimaryKey()) {
            throw new RealmException(String.format("'%s' has a primary key, use 'createObject(Class<E>, Object)' instead.", clazz.getSimpleName()));
        }
        return get(clazz, table.addEmptyRow(), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        return get(clazz, table.addEmptyRowWithPrimaryKey(primaryKeyValue), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkNotNull(object);
        return copyOrUpdate(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkNotNull(object);
        checkHasPrimaryKey(object);
        return copyOrUpdate(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object));
        }
        return copies;
    }

    private <E extends RealmModel> E copyOrUpdate(E object, boolean update) {
        checkIfValid();
        return configuration.getSchemaMediator().copyOrUpdate(this, object, update, new HashMap<RealmModel, RealmObjectProxy>());
    }

    /** Unlike copyToRealmOrUpdate, a class without a primary key is simply inserted; a managed object stays as it is. */
    public void insertOrUpdate(RealmModel object) {
        checkIfValid();
        checkNotNull(object);
        configuration.getSchemaMediator().insertOrUpdate(this, object, new HashMap<RealmModel, Long>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfValid();
        configuration.getSchemaMediator().insertOrUpdate(this, objects);
    }

    /** An unmanaged copy of a managed object, with its links copied too. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (!RealmObject.isManaged(realmObject) || !RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return configuration.getSchemaMediator().createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    /**
     * Each element gets its own copy cache, so one object listed twice comes back as two separate
     * copies, where Realm shares one cache across the whole list.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        schema.getTable(clazz).clear();
    }

    public void deleteAll() {
        checkIfValid();
        for (Class<? extends RealmModel> clazz : configuration.getSchemaMediator().getModelClasses()) {
            schema.getTable(clazz).clear();
        }
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private void checkHasPrimaryKey(RealmModel object) {
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        if (!schema.getTable(clazz.asSubclass(RealmModel.class)).hasPrimaryKey()) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }
}

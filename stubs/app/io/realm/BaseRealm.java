// Stand-in for Realm's io.realm.BaseRealm: what Realm and DynamicRealm share; works on the in-memory SharedRealm.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.QueryResultTracker;

/**
 * One open instance of a database on one thread. Realm hands out one cached instance per thread
 * and database; here the instances of a thread share its state instead: they close as one (its
 * objects stay usable until the last is closed), objects belong to the first of them, and
 * listeners hear of commits while any is open.
 */
public abstract class BaseRealm implements Closeable {

    static volatile Context applicationContext;
    private static final ThreadLocal<Map<String, ThreadState>> THREAD_STATES = ThreadLocal.withInitial(HashMap::new);

    /** Hands realm, row and column info to a proxy's no-argument constructor. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    public final long threadId;
    public final RealmConfiguration configuration;
    public final SharedRealm sharedRealm;
    public final RealmSchema schema;
    final ThreadState state;
    private boolean closed;

    /** What a thread's instances of one database share. */
    static final class ThreadState {
        int openCount;
        BaseRealm realm;
        Handler handler;
        Runnable onCommit;
        final List<RealmChangeListener<? extends BaseRealm>> changeListeners = new CopyOnWriteArrayList<>();
        /** Results and objects with change listeners, by identity: results are lists, and equal lists are still two results. */
        final List<WeakReference<Object>> observed = new CopyOnWriteArrayList<>();
    }

    protected BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.sharedRealm = SharedRealm.open(configuration.getPath(), true);
        this.threadId = Thread.currentThread().getId();
        this.schema = new RealmSchema(this);
        this.state = THREAD_STATES.get().computeIfAbsent(configuration.getPath(), path -> new ThreadState());
        if (state.openCount++ == 0) {
            state.handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
            state.onCommit = this::onCommit;
            sharedRealm.commitListeners.add(state.onCommit);
        }
        if (state.realm == null && this instanceof Realm) {
            state.realm = this;
        }
    }

    /**
     * As in Realm 2.x, listeners run from their thread's Looper, the committing thread's at the front of its
     * queue: so a listener added just after a commit on that thread hears it too.
     */
    private void onCommit() {
        if (state.handler == null) {
            return;
        }
        if (Thread.currentThread().getId() == threadId) {
            state.handler.postAtFrontOfQueue(this::notifyListeners);
        } else {
            state.handler.post(this::notifyListeners);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyListeners() {
        if (isClosed()) {
            return;
        }
        for (RealmChangeListener listener : state.changeListeners) {
            listener.onChange(state.realm);
        }
        for (WeakReference<Object> ref : state.observed) {
            Object o = ref.get();
            if (o == null) {
                state.observed.remove(ref);
            } else if (o instanceof RealmResults) {
                ((RealmResults<?>) o).notifyChangeListeners();
            } else {
                ((QueryResultTracker<?>) o).notifyChangeListeners();
            }
        }
    }

    void observe(Object resultsOrProxyState) {
        for (WeakReference<Object> ref : state.observed) {
            if (ref.get() == resultsOrProxyState) {
                return;
            }
        }
        state.observed.add(new WeakReference<>(resultsOrProxyState));
    }

    public void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        checkThread();
    }

    public void checkThread() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public boolean isClosed() {
        return state.openCount <= 0;
    }

    /** The last instance of the thread to close cancels a transaction left open. */
    @Override
    public void close() {
        checkThread();
        if (!closed) {
            closed = true;
            if (--state.openCount == 0) {
                sharedRealm.commitListeners.remove(state.onCommit);
                THREAD_STATES.get().remove(getPath());
                if (sharedRealm.isInTransaction()) {
                    sharedRealm.cancelTransaction();
                }
            }
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public long getVersion() {
        return sharedRealm.getSchemaVersion();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    /** The managed object for a row, built by the module's generated proxy; it belongs to the thread's instance. */
    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        return configuration.getSchemaMediator().newInstance(clazz, state.realm, table.getUncheckedRow(rowIndex),
                schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E get(Class<E> clazz, Row row) {
        return configuration.getSchemaMediator().newInstance(clazz, state.realm, row, schema.getColumnInfo(clazz), false,
                Collections.<String>emptyList());
    }

    /** What a proxy's constructor reads: the realm, row and column info it stands for. */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            // Like those of get, the object belongs to the thread's first instance, which Realm would have handed out.
            this.realm = realm instanceof Realm ? realm.state.realm : realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }

}

/*
 * Tracks one model object's realm, row and change listeners, and turns a pending query result into
 * an attached row. resolveFuture waits on the future and passes a non-zero handover pointer to
 * attachTable, then calls notifyChangeListeners. That method fires listeners only when the row's
 * table version differs from tableVersion. sharedRealm must be set before a row is attached,
 * because resolveTable looks the table up through its schema. The second block of accessors reads
 * and writes the same fields as the first.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.log.RealmLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * Holds the realm, the row and the change listeners of a model object and attaches the row
 * once its pending query has completed.
 *
 * @param <E> a {@link RealmModel} class.
 */
public final class QueryResultTracker<E extends RealmModel> {

    private Class<? extends RealmModel> modelClass;
    private String className;
    private BaseRealm sharedRealm;
    /**
     * This is the attached row. notifyChangeListeners and captureTableVersion dereference it, so
     * it must be set before either of them runs.
     */
    private Row tableView;
    private Future<Long> future;
    /**
     * Starts true and is cleared only by release. isUnderConstruction reports this same flag.
     */
    private boolean active = true;
    private boolean deferred;
    private List<String> fieldNames;
    private final List<RealmChangeListener<E>> changeListeners = (new CopyOnWriteArrayList<>());
    // Set once a row has been attached or the pending query returned no row
    private boolean loaded = false;
    /**
     * Stays -1 until a version is captured or notified. notifyChangeListeners compares the table's
     * current version against it.
     */
    protected long tableVersion = -1;

    /**
     * Passed to every listener's onChange. It stays null with the no-argument constructor.
     */
    private E baseObject;

    public QueryResultTracker() {
    }

    public QueryResultTracker(E baseObject) {
        this.baseObject = baseObject;
    }

    public QueryResultTracker(Class<? extends RealmModel> modelClass, E baseObject) {
        this.modelClass = modelClass;
        this.baseObject = baseObject;
    }

    public BaseRealm getSharedRealm() {
        return sharedRealm;
    }

    public void setSharedRealm(BaseRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public Row getTableView() {
        return tableView;
    }

    public void setTableView(Row tablview) {
        this.tableView = tablview;
    }

    public boolean isDeferred() {
        return deferred;
    }

    public void setDeferred(boolean deferred) {
        this.deferred = deferred;
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public void setFieldNames(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public Object getFuture() {
        return future;
    }

    public boolean isLoaded(){
        return loaded;
    }

    /**
     * Blocks on future.get(). A zero pointer means there is no row, so the tracker is only marked
     * loaded and no listener is notified. Any exception, including one thrown while attaching or
     * by a listener, is logged through RealmLog and returns false.
     */
    public boolean resolveFuture() {
        boolean locked = false;
        try {
            Long handoverTableViewPointer = future.get();
            if (handoverTableViewPointer != 0) {
                attachTable(handoverTableViewPointer);
                notifyChangeListeners();
            } else {
                loaded = true;
            }
            locked = true;
        } catch (Exception err) {
            RealmLog.error(err);
        }
        return locked;
    }

    public List<RealmChangeListener<E>> getChangeListeners() {
        return changeListeners;
    }

    /**
     * A zero pointer marks the tracker loaded without a row. A non-zero pointer is attached only
     * when nothing has been loaded yet or the current row is Row.EMPTY_ROW, so a later call leaves
     * an already attached row in place. The pointer returned by TableQuery.b is read as an
     * unchecked row of the table from resolveTable.
     */
    public void attachTable(long handoverTableViewPointer) {
        if (handoverTableViewPointer == 0L) {
            loaded = true;
        } else {
            // Check if the current tv is already attached
            if (!loaded || tableView == Row.EMPTY_ROW) {
                loaded = true;
                long pointer = TableQuery.b(handoverTableViewPointer, sharedRealm.sharedRealm);
                tableView = resolveTable().getUncheckedRowByPointer(pointer);
            }
        }
    }

    public void notifyChangeListeners() {
        boolean valueChanged = true;
        if (!changeListeners.isEmpty()) {
            Table table = tableView.getTable();
            // If the row has no table, valueChanged stays true and every listener fires on each
            // call.
            if (table != null) {
                long newVersion = table.getVersion();
                // Only notify if we have a new version of the data
                if (tableVersion != newVersion) {
                    tableVersion = newVersion;
                } else {
                    valueChanged = false;
                }
            }
            if (valueChanged) {
                // The copy-on-write list iterates over a snapshot, so listeners added or removed
                // inside onChange do not affect this pass.
                for (RealmChangeListener<E> changeListener : changeListeners) {
                    changeListener.onChange(baseObject);
                }
            }
        }
    }

    /**
     * Storing the current version here means the next notifyChangeListeners fires only after the
     * table's version moves on.
     */
    public void captureTableVersion() {
        // Capture the version of the result used to notifyChangeListeners
        if (tableView.getTable() != null) {
            tableVersion = tableView.getTable().getVersion();
        }
    }

    public boolean isActive(){
        return active;
    }

    public void release() {
        active = false;
        fieldNames = null;
    }

    private Table resolveTable() {
        // A non-null className takes precedence over modelClass, and both are looked up through
        // the shared realm's schema.
        return className != null ? getSharedRealm().schema.getTable(className) : getSharedRealm().schema.getTable(modelClass);
    }

    // The same state under the names the generated proxies use: realm, row, under construction
    // (active), accept default values (deferred) and excluded fields.

    public BaseRealm getRealm() {
        return sharedRealm;
    }

    public BaseRealm getSharedRealm$realm() {
        return sharedRealm;
    }

    public void setRealm(BaseRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public void setSharedRealm$realm(BaseRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public Row getRow() {
        return tableView;
    }

    public Row getTableView$realm() {
        return tableView;
    }

    public void setRow(Row row) {
        this.tableView = row;
    }

    public void setTableView$realm(Row row) {
        this.tableView = row;
    }

    public boolean isUnderConstruction() {
        return active;
    }

    public boolean isUnderConstruction$realm() {
        return active;
    }

    /**
     * Delegates to release, so it also clears fieldNames and makes isUnderConstruction return
     * false.
     */
    public void setConstructionFinished() {
        release();
    }

    public boolean getAcceptDefaultValue() {
        return deferred;
    }

    public boolean acceptDefaultValue() {
        return deferred;
    }

    public boolean isDeferred$realm() {
        return deferred;
    }

    public void setAcceptDefaultValue(boolean deferred) {
        this.deferred = deferred;
    }

    public void setDeferred$realm(boolean deferred) {
        this.deferred = deferred;
    }

    public void setExcludeFields(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public void setFieldNames$realm(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }
}

// Stand-in for Realm's io.realm.internal.SharedRealm (native on Android): one database file; it keeps data in memory.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The tables of one database, kept for the life of the process under its path. One writer at a
 * time; a transaction keeps a copy of what it may change, so cancel can put it back.
 */
public class SharedRealm {

    public static final long UNVERSIONED = -1;
    private static final Map<String, SharedRealm> DATABASES = new HashMap<>();

    final String path;
    final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Object, Object> saved;
    private Map<String, Table> savedTables;
    long schemaVersion = UNVERSIONED;
    /** Counts changes to any table; a commit that moved it notifies the open instances. */
    long version;
    private long versionAtBegin;
    /** Column indexes per model class, worked out once per schema version. */
    public Map<Class<?>, ColumnInfo> columnInfo;
    public long columnInfoVersion = UNVERSIONED;
    /** Open instances; each is told after a commit that changed data. */
    public final List<Runnable> commitListeners = new CopyOnWriteArrayList<>();

    private SharedRealm(String path) {
        this.path = path;
    }

    public static SharedRealm open(String path, boolean create) {
        synchronized (DATABASES) {
            SharedRealm db = DATABASES.get(path);
            if (db == null && create) {
                db = new SharedRealm(path);
                DATABASES.put(path, db);
            }
            return db;
        }
    }

    /** Forgets the database, as deleting its file would. */
    public static boolean delete(String path) {
        synchronized (DATABASES) {
            SharedRealm db = DATABASES.get(path);
            if (db != null && !db.commitListeners.isEmpty()) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + path);
            }
            return DATABASES.remove(path) != null;
        }
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** Creates the table when it is missing. */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public void removeTable(String name) {
        tables.remove(name);
    }

    public long getVersion() {
        return version;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(long version) {
        checkInTransaction();
        schemaVersion = version;
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Waits while another thread writes, as Realm does. */
    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        versionAtBegin = version;
        saved = new HashMap<>();
        savedTables = new LinkedHashMap<>(tables);
        for (Table t : tables.values()) {
            saved.put(t, new Object[] {new ArrayList<>(t.columns), new ArrayList<>(t.rows), t.primaryKey});
            for (Row r : t.rows) {
                saved.put(r, r.v.clone());
                for (Object o : r.v) {
                    if (o instanceof LinkView) {
                        saved.put(o, new ArrayList<>(((LinkView) o).rows));
                    }
                }
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        boolean notify = version != versionAtBegin;
        saved = null;
        savedTables = null;
        writeLock.unlock();
        if (notify) {
            for (Runnable listener : commitListeners) {
                listener.run();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void cancelTransaction() {
        checkInTransaction();
        for (Table t : tables.values()) {
            for (Row r : t.rows) {
                if (!saved.containsKey(r)) {
                    r.detach();
                }
            }
        }
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<Object, Object> e : saved.entrySet()) {
            Object key = e.getKey();
            if (key instanceof Table) {
                Table t = (Table) key;
                Object[] s = (Object[]) e.getValue();
                t.columns = (List<Table.Column>) s[0];
                t.rows = (ArrayList<Row>) s[1];
                t.primaryKey = (Long) s[2];
                t.version++;
                for (int i = 0; i < t.rows.size(); i++) {
                    t.rows.get(i).index = i;
                }
            } else if (key instanceof Row) {
                ((Row) key).v = (Object[]) e.getValue();
            } else {
                ((LinkView) key).rows = (ArrayList<Row>) e.getValue();
            }
        }
        version++;
        saved = null;
        savedTables = null;
        writeLock.unlock();
    }
}

/*
 * Maps the EventWrapper model onto a Realm table row with three columns: a nullable string primary
 * key, a link to an Event row and an int mode. A proxy takes its Realm, row, column indexes and
 * flags from the thread-local BaseRealm.objectContext the first time it is touched, so that
 * context must be set before construction, as copyOrUpdate sets it and clears it afterwards. The
 * realmGet$/realmSet$ accessors read and write the row through the QueryResultTracker held in
 * proxyState. The static methods create the schema and the table, check an existing table against
 * the expected layout, and copy or insert unmanaged objects. For the linked Event they recurse
 * into EventRealmProxy, sharing one cache so that each source object maps to a single row.
 */
package io.realm;

import com.torvevan.events.model.realm.Event;
import com.torvevan.events.model.realm.EventWrapper;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.realm.internal.ColumnInfo;
import unnamed.EventWrapperRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.internal.Row;

/**
 * Two proxies are equal when their Realm path, table name and row index match, and hashCode is
 * built from the same three values.
 */
public class EventWrapperRealmProxy extends EventWrapper
    implements RealmObjectProxy, EventWrapperRealmProxyInterface {

    /**
     * Holds the column index of each of the three fields, found by name in a given table, plus the
     * name-to-index map kept by the ColumnInfo base class.
     */
    static final class EventWrapperRealmProxyColumnInfo extends ColumnInfo implements Cloneable {

        public long primaryKeyIndex;
        public long eventIndex;
        public long modeIndex;

        @Override
        public final ColumnInfo createCopy() {
            // Delegates to getColumnInfo, which calls the base class createCopy and narrows the
            // result to this subclass.
            return getColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Returns the same base-class copy that createCopy gives, not a field-by-field
            // Object.clone.
            return this.getColumnInfo();
        }

        /**
         * Finds each index with getValidColumnIndex, passing the Realm path and the class name
         * "EventWrapper". The three-entry map is handed to setIndicesMap at the end so that
         * lookups by field name agree with the index fields.
         */
        EventWrapperRealmProxyColumnInfo(String path, Table table) {
            Map<String, Long> columnInfoMap = new HashMap<String, Long>(3);

            this.primaryKeyIndex = getValidColumnIndex(path, table, "EventWrapper", "primaryKey");
            columnInfoMap.put("primaryKey", this.primaryKeyIndex);

            this.eventIndex = getValidColumnIndex(path, table, "EventWrapper", "event");
            columnInfoMap.put("event", this.eventIndex);

            this.modeIndex = getValidColumnIndex(path, table, "EventWrapper", "mode");
            columnInfoMap.put("mode", this.modeIndex);

            setIndicesMap(columnInfoMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo rawSrc) {
            // The cast throws ClassCastException if rawSrc is a ColumnInfo of another model.
            // Afterwards this object takes the indices map that the source returns from
            // getIndicesMap.
            final EventWrapperRealmProxyColumnInfo src = (EventWrapperRealmProxyColumnInfo) rawSrc;
            this.primaryKeyIndex = src.primaryKeyIndex;
            this.eventIndex = src.eventIndex;
            this.modeIndex = src.modeIndex;

            setIndicesMap(src.getIndicesMap());
        }

        public final EventWrapperRealmProxyColumnInfo getColumnInfo() {
            return (EventWrapperRealmProxyColumnInfo) super.createCopy();
        }

    }

    /**
     * columnInfo and proxyState stay null until initialize runs, and initialize fills both
     * together.
     */
    private EventWrapperRealmProxyColumnInfo columnInfo;
    private QueryResultTracker<EventWrapper> proxyState;
    /**
     * Field names in the same order as the table columns, wrapped so that the list cannot be
     * modified.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primaryKey");
        fieldNames.add("event");
        fieldNames.add("mode");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The constructor needs the thread-local context to hold this object's row already, because
     * initialize reads that context. After setup it calls release on the tracker.
     */
    EventWrapperRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Copies the context's column info, Realm, row, excluded field names and accept-default flag
     * into a new tracker. The context has to be filled by contextData.set beforehand; copyOrUpdate
     * does this around the constructor call.
     */
    private void initialize() {
        BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        columnInfo = (EventWrapperRealmProxyColumnInfo) contextData.getColumnInfo();
        proxyState = new QueryResultTracker<EventWrapper>(EventWrapper.class, this);
        proxyState.setSharedRealm(contextData.getRealm());
        proxyState.setTableView(contextData.getRow());
        proxyState.setFieldNames(contextData.getExcludeFields());
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
    }

    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        if (proxyState == null) {
            // Called in the default constructor.
            initialize();
        }
        // The Realm is checked before the row is read, so a read on an unusable Realm fails here
        // and does not reach the table.
        proxyState.getSharedRealm().checkIfValid();
        // The string comes straight from the primaryKey column of the bound row and may be null,
        // since the column is nullable.
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.primaryKeyIndex);
    }

    public void realmSet$primaryKey(String value) {
        if (proxyState == null) {
            // Called in the default constructor.
            initialize();
        }
        // While the tracker is active the call does nothing. Otherwise it checks the Realm and
        // always throws, so the key keeps the value given when the row was created by
        // createObjectInternal or addEmptyRowWithPrimaryKey.
        if (!proxyState.isActive()) {
            // Primary key can only be set once.
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    public Event realmGet$event() {
        if (proxyState == null) {
            // Called in the default constructor.
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // An empty link returns null without a lookup in the Event table.
        if (proxyState.getTableView().isNullLink(columnInfo.eventIndex)) {
            return null;
        }
        // The Event is fetched by the target row index stored in the link column, with an empty
        // exclusion list.
        return proxyState.getSharedRealm().get(Event.class, proxyState.getTableView().getLink(columnInfo.eventIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$event(Event value) {
        if (proxyState == null) {
            // Called in the default constructor.
            initialize();
        }
        // There are three cases. Active and deferred writes, unless "event" is among the excluded
        // field names. Active but not deferred writes nothing. Not active checks the Realm and
        // writes through the row.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                if (!proxyState.getFieldNames().contains("event")) {
                    Event model = value;
                    // A non-null unmanaged Event is first copied into this Realm with copyToRealm,
                    // so the link always points at a row of the same Realm. The cast assumes the
                    // shared Realm is a Realm instance.
                    if (value != null && !RealmObject.isManaged(value)) {
                        model = ((Realm)proxyState.getSharedRealm()).copyToRealm(value);
                    }

                    Row row = proxyState.getTableView();

                    if (model == null) {
                        row.nullifyLink(columnInfo.eventIndex);
                    } else {
                        if (!RealmObject.isValid(model)) {
                            throw new IllegalArgumentException("'value' is not a valid managed object.");
                        }
                        if (((RealmObjectProxy)model).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                            throw new IllegalArgumentException("'value' belongs to a different Realm.");
                        }
                        // The link stores the target proxy's row index, and it is written through
                        // the table with a final true flag, the same way the deferred mode write
                        // works.
                        row.getTable().setLink(columnInfo.eventIndex, row.getIndex(), ((RealmObjectProxy) model).realmGet$proxyState().getTableView().getIndex(), true);
                    }
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();

            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.eventIndex);
            } else {
                // On the direct path an unmanaged Event is rejected rather than copied in, unlike
                // the deferred path above.
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // The target's row index is stored in the event column of this row.
                proxyState.getTableView().setLink(columnInfo.eventIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    public int realmGet$mode() {
        if (proxyState == null) {
            // Called in the default constructor.
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range wraps.
        return (int) proxyState.getTableView().getLong(columnInfo.modeIndex);
    }

    public void realmSet$mode(int value) {
        if (proxyState == null) {
            // Called in the default constructor.
            initialize();
        }

        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                // A deferred write goes through the table with a trailing true flag. The direct
                // path below uses the row's own setter.
                row.getTable().setLong(columnInfo.modeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();

            proxyState.getTableView().setLong(columnInfo.modeIndex, value);
        }
    }

    /**
     * Returns the existing "EventWrapper" schema unchanged if there is one. Otherwise it adds
     * primaryKey, event and mode in that order. The Event schema is created first when missing,
     * because the link property needs realmSchema.get("Event") to return it.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("EventWrapper")) {
            realmObjectSchema = realmSchema.create("EventWrapper");
            realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            if (!realmSchema.contains("Event")) {
                EventRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("event", RealmFieldType.OBJECT, realmSchema.get("Event")));
            realmObjectSchema.add(new Property("mode", RealmFieldType.INTEGER, false, false, true));
        } else {
            realmObjectSchema = realmSchema.get("EventWrapper");
        }
        return realmObjectSchema;
    }

    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_EventWrapper")) {
            // Before getTable is called, hasTable confirms the table is absent, so columns are
            // added only to a new table. The class_Event table is created before the link column
            // because addColumnLink needs its target table.
            Table table = sharedRealm.getTable("class_EventWrapper");
            table.addColumn(RealmFieldType.STRING, "primaryKey", true);
            if (!sharedRealm.hasTable("class_Event")) {
                EventRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "event", sharedRealm.getTable("class_Event"));
            table.addColumn(RealmFieldType.INTEGER, "mode", false);
            // A search index is put on primaryKey before it is set as the primary key.
            // validateTable later requires both.
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
            return table;
        }
        return sharedRealm.getTable("class_EventWrapper");
    }

    /**
     * Checks run in a fixed order, and the first failure throws RealmMigrationNeededException
     * carrying the Realm path. On success it returns column info resolved against the existing
     * table.
     */
    public static EventWrapperRealmProxyColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_EventWrapper")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'EventWrapper' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_EventWrapper");
        final long columnCount = table.getColumnCount();
        // For example, 2 columns always throws. With 4 columns and allowExtraColumns true, it logs
        // a debug line and goes on; with allowExtraColumns false it throws.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
               RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column goes into this map, extras included; the presence and type checks below use
        // it.
        for (long i = 0; i < columnCount; i++) {
           columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the primary key checks because they compare against its
        // primaryKeyIndex.
        final EventWrapperRealmProxyColumnInfo columnInfo = new EventWrapperRealmProxyColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's primary key column must be the one named primaryKey, or the message reports
        // the name it currently has.
        if (table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
        }
        if (!columnTypes.containsKey("primaryKey")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        }
        // The primaryKey column must be nullable, which matches the nullable String field.
        if (!table.isColumnNullable(columnInfo.primaryKeyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("event")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'event' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("event") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Event' for field 'event'");
        }
        if (!sharedRealm.hasTable("class_Event")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Event' for field 'event'");
        }
        Table table_1 = sharedRealm.getTable("class_Event");
        // The link target of the event column must have the same schema as the class_Event table.
        if (!table.getLinkTarget(columnInfo.eventIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'event': '" + table.getLinkTarget(columnInfo.eventIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("mode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'mode' in existing Realm file.");
        }
        // The mode column must be non-nullable, matching the primitive int field.
        if (table.isColumnNullable(columnInfo.modeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mode' does support null values in the existing Realm file. Use corresponding boxed type for field 'mode' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_EventWrapper";
    }

    /**
     * Returns an object managed by this Realm for the source object. A proxy bound to a Realm on
     * another thread is rejected. One already in a Realm at the same path is returned as is. A
     * cache hit returns the cached proxy. With update set, it reuses the row that has the same
     * primary key; otherwise it creates a new row through copy.
     */
    public static EventWrapper copyOrUpdate(Realm realm, EventWrapper object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            // A proxy whose Realm is on another thread cannot be copied, whatever its path.
            if (cachedRealmObject.realmGet$proxyState().getSharedRealm() != null && cachedRealmObject.realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventWrapper) cachedRealmObject;
        } else {
            EventWrapper realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(EventWrapper.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((EventWrapperRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex;
                if (value == null) {
                    // A null primary key is matched against the first row whose key is null.
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context points at the found row with this class's column info. The
                        // finally block clears it, so a later construction never picks up this
                        // row, even if the constructor throws.
                        contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(EventWrapper.class), false, Collections.<String> emptyList());
                        realmObject = new EventWrapperRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        contextData.clear();
                    }
                } else {
                    // When no row has that key it falls back to copy, and update is still passed
                    // on, so a linked Event can itself be updated.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static EventWrapper copy(Realm realm, EventWrapper newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A cache hit returns the proxy made earlier in the same copy run, so a shared source
        // object gets only one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventWrapper) cachedRealmObject;
        } else {
            // The new row is created with the source's primary key already set, since the setter
            // refuses to change it later.
            EventWrapper realmObject = realm.createObjectInternal(EventWrapper.class, ((EventWrapperRealmProxyInterface) newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
            // The new proxy is cached before recursing into Event, so any cycle leading back to
            // this source resolves to this same proxy.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            Event eventObj = ((EventWrapperRealmProxyInterface) newObject).realmGet$event();
            if (eventObj != null) {
                // An Event already copied in this run is linked directly. Otherwise
                // EventRealmProxy.copyOrUpdate copies or updates it first.
                Event cacheevent = (Event) cache.get(eventObj);
                if (cacheevent != null) {
                    ((EventWrapperRealmProxyInterface) realmObject).realmSet$event(cacheevent);
                } else {
                    ((EventWrapperRealmProxyInterface) realmObject).realmSet$event(EventRealmProxy.copyOrUpdate(realm, eventObj, update, cache));
                }
            } else {
                ((EventWrapperRealmProxyInterface) realmObject).realmSet$event(null);
            }

            ((EventWrapperRealmProxyInterface) realmObject).realmSet$mode(((EventWrapperRealmProxyInterface) newObject).realmGet$mode());
            return realmObject;
        }
    }

    /**
     * Writes the source object to a new row through native table calls and returns the row index.
     * A proxy already in a Realm at the same path returns its own row index without writing.
     */
    public static long insert(Realm realm, EventWrapper object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(EventWrapper.class);
        long tableNativePtr = table.getNativeTablePointer();
        EventWrapperRealmProxyColumnInfo columnInfo = (EventWrapperRealmProxyColumnInfo) realm.schema.getColumnInfo(EventWrapper.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((EventWrapperRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // An existing row with the same key throws a duplicate primary key error, so insert
            // never overwrites a row.
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The cache maps each source object to its row index, so later links to it reuse that row.
        cache.put(object, rowIndex);

        Event eventObj = ((EventWrapperRealmProxyInterface) object).realmGet$event();
        if (eventObj != null) {
            Long cache_event = cache.get(eventObj);
            if (cache_event == null) {
                // An Event not yet in the cache is inserted with EventRealmProxy.insert, and the
                // row index it returns becomes the link target.
                cache_event = EventRealmProxy.insert(realm, eventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventIndex, rowIndex, cache_event, false);
        }
        // When event is null nothing is written to the link column of the new row; only mode is
        // set.
        Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((EventWrapperRealmProxyInterface) object).realmGet$mode(), false);
        return rowIndex;
    }

    /**
     * Works like insert, but a row with the same primary key is reused and overwritten instead of
     * causing an error.
     */
    public static long insertOrUpdate(Realm realm, EventWrapper object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(EventWrapper.class);
        long tableNativePtr = table.getNativeTablePointer();
        EventWrapperRealmProxyColumnInfo columnInfo = (EventWrapperRealmProxyColumnInfo) realm.schema.getColumnInfo(EventWrapper.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((EventWrapperRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is added only when no row has the key. With a null key, an existing
            // null-key row is reused.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);

        Event eventObj = ((EventWrapperRealmProxyInterface) object).realmGet$event();
        if (eventObj != null) {
            Long cache_event = cache.get(eventObj);
            if (cache_event == null) {
                cache_event = EventRealmProxy.insertOrUpdate(realm, eventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventIndex, rowIndex, cache_event, false);
        } else {
            // Clearing the link matters here because a reused row may still point at an old Event.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.eventIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((EventWrapperRealmProxyInterface) object).realmGet$mode(), false);
        return rowIndex;
    }

    /**
     * Inserts or updates every EventWrapper from the iterator. The table, its pointer, the column
     * info and the primary key index are fetched once for the whole loop.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(EventWrapper.class);
        long tableNativePtr = table.getNativeTablePointer();
        EventWrapperRealmProxyColumnInfo columnInfo = (EventWrapperRealmProxyColumnInfo) realm.schema.getColumnInfo(EventWrapper.class);
        long pkColumnIndex = table.getPrimaryKey();
        EventWrapper object = null;
        while (objects.hasNext()) {
            object = (EventWrapper) objects.next();
            // Objects already in the cache are skipped, including a second occurrence of the same
            // object in the iterator.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // A proxy in a Realm at the same path is only recorded with its row index;
                    // nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((EventWrapperRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);

                Event eventObj = ((EventWrapperRealmProxyInterface) object).realmGet$event();
                if (eventObj != null) {
                    Long cache_event = cache.get(eventObj);
                    if (cache_event == null) {
                        // Linked Events go through EventRealmProxy.insertOrUpdate, so in a list
                        // insert they are updated, not rejected as duplicates.
                        cache_event = EventRealmProxy.insertOrUpdate(realm, eventObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.eventIndex, rowIndex, cache_event, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.eventIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((EventWrapperRealmProxyInterface) object).realmGet$mode(), false);
            }
        }
    }

    /**
     * Builds an unmanaged EventWrapper from a managed one, following the event link until the
     * depth passes maxDepth. The cache keeps one unmanaged copy for each source, together with the
     * smallest depth it was reached at.
     */
    public static EventWrapper createDetachedCopy(EventWrapper realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 the wrapper is copied at depth 0. The Event call runs at
        // depth 1, which is past maxDepth, so it returns null and the copy has no event.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EventWrapper unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventWrapper)cachedObject.object;
            } else {
                // For example, a source first reached at depth 2 and now at depth 1 keeps the same
                // unmanaged object, lowers minDepth to 1 and has its fields filled again, so its
                // event is copied with one more level to spare.
                unmanagedObject = (EventWrapper)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new source is cached before its fields are copied, so a cycle through Event finds
            // it and does not recurse without end.
            unmanagedObject = new EventWrapper();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((EventWrapperRealmProxyInterface) unmanagedObject).realmSet$primaryKey(((EventWrapperRealmProxyInterface) realmObject).realmGet$primaryKey());
        ((EventWrapperRealmProxyInterface) unmanagedObject).realmSet$event(EventRealmProxy.createDetachedCopy(((EventWrapperRealmProxyInterface) realmObject).realmGet$event(), currentDepth + 1, maxDepth, cache));
        ((EventWrapperRealmProxyInterface) unmanagedObject).realmSet$mode(((EventWrapperRealmProxyInterface) realmObject).realmGet$mode());
        return unmanagedObject;
    }

    /**
     * Copies event and mode from newObject onto the existing managed row. The primary key is left
     * alone because both objects share it. Linked Events go through copyOrUpdate with update true.
     */
    static EventWrapper update(Realm realm, EventWrapper realmObject, EventWrapper newObject, Map<RealmModel, RealmObjectProxy> cache) {

        Event eventObj = ((EventWrapperRealmProxyInterface) newObject).realmGet$event();
        if (eventObj != null) {
            Event cacheevent = (Event) cache.get(eventObj);
            if (cacheevent != null) {
                ((EventWrapperRealmProxyInterface) realmObject).realmSet$event(cacheevent);
            } else {
                ((EventWrapperRealmProxyInterface) realmObject).realmSet$event(EventRealmProxy.copyOrUpdate(realm, eventObj, true, cache));
            }
        } else {
            ((EventWrapperRealmProxyInterface) realmObject).realmSet$event(null);
        }
        ((EventWrapperRealmProxyInterface) realmObject).realmSet$mode(((EventWrapperRealmProxyInterface) newObject).realmGet$mode());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy returns a fixed string without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventWrapper = [");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{event:");
        // The linked Event appears only as the word "Event" or "null", not as its contents.
        stringBuilder.append(realmGet$event() != null ? "Event" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mode:");
        stringBuilder.append(realmGet$mode());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the tracker so that the static methods can reach another proxy's Realm and row.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // For example, with a null path and a null table name at row 5: 17 becomes 31·17 = 527,
        // then 31·527 = 16337, then 31·16337 + 5 = 506452.
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XORing its high half into its low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another EventWrapperRealmProxy can be equal; a plain EventWrapper with the same
        // data is not.
        if (o == null || getClass() != o.getClass()) return false;

        EventWrapperRealmProxy aEventWrapper = (EventWrapperRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aEventWrapper.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aEventWrapper.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and same table still need the same row index, since each row is a separate
        // object.
        if (proxyState.getTableView().getIndex() != aEventWrapper.proxyState.getTableView().getIndex()) return false;


        return true;
    }

}

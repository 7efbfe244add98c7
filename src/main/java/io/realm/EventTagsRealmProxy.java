/*
 * Maps the EventTags model onto a Realm table with two non-null integer columns, count and total,
 * and a link list of EventTag rows. Static methods create the schema and table, check an existing
 * table against those three columns, and build the column index holder that the instance accessors
 * read through. The copy and insert methods walk an object graph and hand list elements to
 * EventTagRealmProxy. They share one identity cache, so an object reached twice maps to one row.
 * Each instance fills its row context from BaseRealm.objectContext on first use, and every
 * accessor calls initProxy first when proxyState is still null.
 */
package io.realm;

import com.torvevan.events.model.realm.EventTag;
import com.torvevan.events.model.realm.EventTags;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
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
import unnamed.EventTagsRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.Realm;
import io.realm.internal.Row;

/**
 * Proxy subclass of EventTags whose getters and setters read and write one table row instead of
 * Java fields; equality and hashing are based on the Realm path, table name and row index rather
 * than on field values.
 */
public class EventTagsRealmProxy extends EventTags implements RealmObjectProxy, EventTagsRealmProxyInterface {

    /**
     * Holds the native column index of each of the three fields so that accessors can address
     * columns by number instead of looking up names on every call.
     */
    static final class EventTagsColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Index of the count column, resolved by name when this holder is built and replaced
         * wholesale by copyColumnInfoFrom.
         */
        public long countIndex;
        public long totalIndex;
        public long listIndex;

        /**
         * Resolves the columns in the same order as FIELD_NAMES and records each name-to-index
         * pair, then installs the finished map through setIndicesMap so the base class can also
         * answer lookups by name.
         */
        EventTagsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.countIndex = getValidColumnIndex(path, table, "EventTags", "count");
            indicesMap.put("count", this.countIndex);

            this.totalIndex = getValidColumnIndex(path, table, "EventTags", "total");
            indicesMap.put("total", this.totalIndex);

            this.listIndex = getValidColumnIndex(path, table, "EventTags", "list");
            indicesMap.put("list", this.listIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * The argument must be an EventTagsColumnInfo, otherwise the cast throws
         * ClassCastException; the three indices and the name map are taken over from it.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final EventTagsColumnInfo src1 = (EventTagsColumnInfo) src;
            this.countIndex = src1.countIndex;
            this.totalIndex = src1.totalIndex;
            this.listIndex = src1.listIndex;

            setIndicesMap(src1.getIndicesMap());
        }

        /**
         * Relies on super.copyBase() returning an instance of this class, which the cast then
         * exposes with its typed fields.
         */
        public final EventTagsColumnInfo copyColumnInfo() {
            return (EventTagsColumnInfo) super.copyBase();
        }

        /**
         * Routes the base-class copy through copyColumnInfo, so both entry points return an
         * EventTagsColumnInfo.
         */
        @Override
        public ColumnInfo copyBase() {
            return copyColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }
    }

    /**
     * Set by initProxy and read by every accessor to find which column of the row holds each
     * field.
     */
    private EventTagsColumnInfo columnInfo;
    /**
     * Null until initProxy runs; every accessor tests it and initializes on demand, so the proxy
     * works no matter which method is called first.
     */
    private QueryResultTracker<EventTags> proxyState;

    /**
     * Field names in column order (count, total, list); the list is wrapped as unmodifiable so
     * callers cannot change the order.
     */
    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("count");
        fieldNames.add("total");
        fieldNames.add("list");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }


    /**
     * Initializes the proxy state at construction, so the null checks in the accessors only matter
     * if the fields are read before this point.
     */
    EventTagsRealmProxy() {
        if (proxyState == null) {
            initProxy();
        }

        proxyState.release();
    }

    /**
     * Takes the realm, row, column info, excluded field names and default-value flag from the
     * thread-local object context. It must therefore run while that context still describes the
     * object being built; a later call would pick up whatever the context holds by then.
     */
    private void initProxy() {
        final BaseRealm.RealmObjectContext contextData =  BaseRealm.objectContext.get();
        this.columnInfo = (EventTagsColumnInfo) contextData.getColumnInfo();
        this.proxyState = new QueryResultTracker<EventTags>(EventTags.class,this);

        proxyState.setSharedRealm(contextData.getRealm());
        proxyState.setTableView(contextData.getRow());
        proxyState.setFieldNames(contextData.getExcludeFields());
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
    }

    @SuppressWarnings("cast")
    public int realmGet$count() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.countIndex);
    }

    /**
     * The path depends on what proxyState reports. When isActive() is true, the value is written
     * only if isDeferred() is also true, through Table.setLong with the trailing flag set to true;
     * otherwise it is dropped. In every other case the row is written directly after the realm
     * check.
     */
    public void realmSet$count(int value) {
        if (proxyState == null){
            initProxy();
        }

        if (proxyState.isActive()){
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                final Table table = row.getTable();
                table.setLong(columnInfo.countIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Reached only when isActive() is false; the realm is checked before the write, as in the
        // getter.
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.countIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$total() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.totalIndex);
    }

    /**
     * Follows the same branching as realmSet$count, using the total column.
     */
    public void realmSet$total(int value) {
        if (proxyState == null){
            initProxy();
        }

        if (proxyState.isActive()){
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                final Table table = row.getTable();
                table.setLong(columnInfo.totalIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.totalIndex, value);
    }

    /**
     * Built on the first call to realmGet$list and returned by every later call, so all callers on
     * this proxy share one RealmList over the same LinkView.
     */
    private RealmList<EventTag> listCache;

    @SuppressWarnings("cast")
    public RealmList<EventTag> realmGet$list() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (listCache != null){
            return listCache;
        }

        final Class type = EventTag.class;
        LinkView lv = proxyState.getTableView().getLinkList(columnInfo.listIndex);
        listCache = new RealmList<EventTag>
                (type, lv, proxyState.getSharedRealm());
        return listCache;
    }

    /**
     * The value is ignored when isActive() is true and either isDeferred() is false or "list" is
     * among the excluded field names. Otherwise unmanaged elements may first be copied in, and
     * then the stored links are replaced.
     */
    public void realmSet$list(RealmList<EventTag> value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("list")) {
                return;
            }
            // Unmanaged elements are copied into the Realm first
            if (value != null && !value.isManaged()) {
                // Managed and null elements pass through unchanged; each unmanaged one is copied
                // by copyToRealm and the managed copy takes its place. The caller's list is never
                // modified, because a new list is built.
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<EventTag> original = value;
                RealmList<EventTag> detached = new RealmList<EventTag>();

                for (EventTag eventTag : original) {
                    if (eventTag == null || RealmObject.isManaged(eventTag)) {
                        detached.add(eventTag);
                    } else {
                        detached.add(realm.copyToRealm(eventTag));
                    }
                }

                // From here on value holds only managed or null entries, which the checks below
                // require.
                value = detached;
            }
        }

        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.listIndex);
        // The stored list is cleared before the null test, so passing null empties the link list
        // rather than leaving it unchanged.
        links.clear();
        if (value == null) {
            return;
        }

        // Each element must be managed, valid and from this same Realm instance, compared by
        // reference. A failing element throws IllegalArgumentException partway through, after the
        // earlier elements have already been passed to add().
        for (Iterator i = value.iterator(); i.hasNext();) {
            RealmModel linkedObject = (RealmModel) i.next();
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }

            // Stores the element's row index, not the object, so the link list refers to the row
            // that element's proxy points at.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Registers EventTags with count and total as non-null integers. Because the list property
     * needs the EventTag schema to point at, that schema is created first when it is missing. If
     * EventTags already exists, the stored schema is returned without changes.
     */
    public static RealmObjectSchema initSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("EventTags")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("EventTags");
            realmObjectSchema.add(new Property("count", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("total", RealmFieldType.INTEGER, false, false, true));
            if (!realmSchema.contains("EventTag")) {
                EventTagRealmProxy.initSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("list", RealmFieldType.LIST, realmSchema.get("EventTag")));
            return realmObjectSchema;
        }
        return realmSchema.get("EventTags");
    }

    /**
     * Creates class_EventTags with its columns only when the table is absent. The EventTag table
     * is created first when missing, because the link column needs an existing target table.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_EventTags")) {
            Table table = sharedRealm.getTable("class_EventTags");
            table.addColumn(RealmFieldType.INTEGER, "count", false);
            table.addColumn(RealmFieldType.INTEGER, "total", false);
            if (!sharedRealm.hasTable("class_EventTag")) {
                EventTagRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "list", sharedRealm.getTable("class_EventTag"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_EventTags");
    }

    /**
     * Compares the stored table with the three expected fields and returns the resolved column
     * indices. Any mismatch throws RealmMigrationNeededException.
     */
    public static EventTagsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_EventTags")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'EventTags' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_EventTags");
        final long columnCount = table.getColumnCount();
        // Exactly 3 columns pass. Fewer than 3, say 2, always throws. More than 3, say 4, is only
        // logged at debug level when allowExtraColumns is true, and throws otherwise.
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
        // Builds a name-to-type map over every column, including any extra ones, so that the
        // checks below can look fields up by name.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final EventTagsColumnInfo columnInfo = new EventTagsColumnInfo(sharedRealm.getPath(), table);



        // The model declares no primary key, so any primary key found on the stored table is
        // treated as a schema mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        if (!columnTypes.containsKey("count")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'count' in existing Realm file.");
        }
        // A nullable column is rejected because the field is a primitive int and cannot hold null.
        if (table.isColumnNullable(columnInfo.countIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'count' does support null values in the existing Realm file. Use corresponding boxed type for field 'count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("total")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'total' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total' does support null values in the existing Realm file. Use corresponding boxed type for field 'total' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'list'");
        }
        if (columnTypes.get("list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'EventTag' for field 'list'");
        }
        // Checks that the linked class exists and that the list column targets a table with the
        // same schema as class_EventTag.
        if (!sharedRealm.hasTable("class_EventTag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_EventTag' for field 'list'");
        }
        Table table_2 = sharedRealm.getTable("class_EventTag");
        if (!table.getLinkTarget(columnInfo.listIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'list': '" + table.getLinkTarget(columnInfo.listIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_EventTags";
    }



    /**
     * An object from a Realm with a different configuration instance, compared by reference, is
     * rejected. An object already managed by a Realm at this path is returned as it is. Otherwise
     * the cache is consulted before a new copy is made.
     */
    public static EventTags copyOrUpdate(Realm realm, EventTags object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().configuration != realm.configuration) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EventTags) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * The new managed object is put into the cache before its list is copied. If newObject is
     * reached again during the recursion, it resolves to this same object instead of being copied
     * a second time.
     */
    public static EventTags copy(Realm realm, EventTags newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EventTags) cachedRealmObject;
        } else {
            EventTags realmObject = realm.createObjectInternal(EventTags.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((EventTagsRealmProxyInterface) realmObject).realmSet$count(((EventTagsRealmProxyInterface) newObject).realmGet$count());

            ((EventTagsRealmProxyInterface) realmObject).realmSet$total(((EventTagsRealmProxyInterface) newObject).realmGet$total());

            // Elements that are already in the cache are reused; the others go to
            // EventTagRealmProxy.copyOrUpdate with the same update flag and cache. The flag is not
            // otherwise used for this class.
            RealmList<EventTag> listList = ((EventTagsRealmProxyInterface) newObject).realmGet$list();
            if (listList != null) {
                RealmList<EventTag> listRealmList = ((EventTagsRealmProxyInterface) realmObject).realmGet$list();
                for (int i = 0; i < listList.size(); i++) {
                    EventTag cacheitem = (EventTag) cache.get(listList.get(i));
                    if (cacheitem != null) {
                        listRealmList.add((EventTag) cacheitem);
                    } else {
                        listRealmList.add(EventTagRealmProxy.copyOrUpdate(realm, listList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes through native table calls without creating a proxy and returns the row index. An
     * object already managed at this path only reports its existing row.
     */
    public static long insert(Realm realm, EventTags object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        long tableNativePtr = realm.getTable(EventTags.class).getNativeTablePointer();
        EventTagsColumnInfo columnInfo = (EventTagsColumnInfo) realm.schema.getColumnInfo(EventTags.class);
        // Adds a new row each time and caches its index before the list is walked, so repeated
        // references to this object inside the graph link to this row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((EventTagsRealmProxyInterface)object).realmGet$count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((EventTagsRealmProxyInterface)object).realmGet$total(), false);

        RealmList<EventTag> listList = ((EventTagsRealmProxyInterface) object).realmGet$list();
        if (listList != null) {
            // The link view handle is fetched only when the list is non-null; each element's row
            // comes from the cache or from a recursive insert.
            long offset = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
            for (EventTag listItem : listList) {
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    cacheItemIndexlist = EventTagRealmProxy.insert(realm, listItem, cache);
                }
                LinkView.nativeAdd(offset, cacheItemIndexlist);
            }
        }
        return rowIndex;
    }

    /**
     * Same as insert except that the link list is always cleared, even when the model's list is
     * null, and elements are passed on through EventTagRealmProxy.insertOrUpdate. A new row is
     * still added for each object not already managed here.
     */
    public static long insertOrUpdate(Realm realm, EventTags object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        long tableNativePtr = realm.getTable(EventTags.class).getNativeTablePointer();
        EventTagsColumnInfo columnInfo = (EventTagsColumnInfo) realm.schema.getColumnInfo(EventTags.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((EventTagsRealmProxyInterface)object).realmGet$count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((EventTagsRealmProxyInterface)object).realmGet$total(), false);

        long offset = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
        LinkView.nativeClear(offset);
        RealmList<EventTag> listList = ((EventTagsRealmProxyInterface) object).realmGet$list();
        if (listList != null) {
            for (EventTag listItem : listList) {
                Long cacheItemIndexlist = cache.get(listItem);
                if (cacheItemIndexlist == null) {
                    cacheItemIndexlist = EventTagRealmProxy.insertOrUpdate(realm, listItem, cache);
                }
                LinkView.nativeAdd(offset, cacheItemIndexlist);
            }
        }
        return rowIndex;
    }

    /**
     * Table pointer and column info are looked up once for the whole batch. Objects already
     * present in the cache are skipped, so duplicates in the iterator produce a single row.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(EventTags.class).getNativeTablePointer();
        EventTagsColumnInfo columnInfo = (EventTagsColumnInfo) realm.schema.getColumnInfo(EventTags.class);
        EventTags object = null;
        while (objects.hasNext()) {
            object = (EventTags) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // An object already managed at this path is only recorded with its row index;
                    // its fields are not written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                } else {
                    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((EventTagsRealmProxyInterface)object).realmGet$count(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((EventTagsRealmProxyInterface)object).realmGet$total(), false);

                    long offset = Table.nativeGetLinkView(tableNativePtr, columnInfo.listIndex, rowIndex);
                    LinkView.nativeClear(offset);
                    RealmList<EventTag> listList = ((EventTagsRealmProxyInterface) object).realmGet$list();
                    if (listList != null) {
                        for (EventTag listItem : listList) {
                            Long cacheItemIndexlist = cache.get(listItem);
                            if (cacheItemIndexlist == null) {
                                cacheItemIndexlist = EventTagRealmProxy.insertOrUpdate(realm, listItem, cache);
                            }
                            LinkView.nativeAdd(offset, cacheItemIndexlist);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy up to maxDepth levels deep. With maxDepth 1 and depth 0, count and
     * total are copied and each list element is copied at depth 1. An object at depth equal to
     * maxDepth gets a null list, and anything beyond maxDepth becomes null.
     */
    public static EventTags createDetachedCopy(EventTags realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps the shallowest depth at which each object was copied. A cached copy is
        // reused only when it was made at the same or a shallower depth; if it was made deeper, it
        // is refilled here so that more of its links get copied.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        EventTags unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventTags) cachedObject.object;
            } else {
                unmanagedObject = (EventTags) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new EventTags();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        ((EventTagsRealmProxyInterface) unmanagedObject).realmSet$count(((EventTagsRealmProxyInterface) realmObject).realmGet$count());

        ((EventTagsRealmProxyInterface) unmanagedObject).realmSet$total(((EventTagsRealmProxyInterface) realmObject).realmGet$total());

        // Deep copy of list
        if (currentDepth == maxDepth) {
            ((EventTagsRealmProxyInterface) unmanagedObject).realmSet$list(null);
        } else {
            RealmList<EventTag> managedlistList = ((EventTagsRealmProxyInterface) realmObject).realmGet$list();
            RealmList<EventTag> unmanagedlistList = new RealmList<EventTag>();
            ((EventTagsRealmProxyInterface) unmanagedObject).realmSet$list(unmanagedlistList);
            // The list is attached to the copy before it is filled, so the copy is in the cache
            // with a partly filled list while the elements recurse.
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                EventTag item = EventTagRealmProxy.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EventTags = [");
        stringBuilder.append("{count:");
        stringBuilder.append(realmGet$count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{list:");
        stringBuilder.append("RealmList<EventTag>[").append(realmGet$list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventTagsRealmProxy aEventTags = (EventTagsRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aEventTags.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aEventTags.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aEventTags.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}

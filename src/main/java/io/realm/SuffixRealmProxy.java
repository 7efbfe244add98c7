/*
 * Maps the Suffix model onto the table "class_Suffix", which has a nullable string column "text"
 * and a link-list column "ranges" that points at "class_Range". Each proxy reads and writes its
 * own row through proxyState, using column indices from SuffixColumnInfo. It builds that state
 * lazily in initialize(), and every accessor runs initialize() first. The static methods create
 * the schema and table, check an existing table against the expected layout, and copy, insert or
 * detach objects. For list elements they recurse into RangeRealmProxy, passing along one cache map
 * so an object met twice in one run is written or copied only once.
 */
package io.realm;

import com.torvevan.feed.model.realm.Range;
import com.torvevan.feed.model.realm.Suffix;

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
import io.realm.Realm;
import unnamed.QueryResultTracker;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.SuffixProxyInterface;

public class SuffixRealmProxy extends Suffix implements RealmObjectProxy, SuffixProxyInterface {

    /**
     * Holds the resolved column indices of the two Suffix fields and a name-to-index map of them,
     * so accessors can reach the columns by index rather than by name.
     */
    static final class SuffixColumnInfo extends ColumnInfo implements Cloneable {

        public long textColumnIndex;
        public long rangesColumnIndex;

        @Override
        public final SuffixColumnInfo copy() {
            return (SuffixColumnInfo) super.copy();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Looks each field up by name in the given table, through getValidColumnIndex with the
         * class name "Suffix". It then records the two indices in a map sized for exactly these
         * two entries.
         */
        SuffixColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.textColumnIndex = getValidColumnIndex(path, table, "Suffix", "text");
            indicesMap.put("text", this.textColumnIndex);
            this.rangesColumnIndex = getValidColumnIndex(path, table, "Suffix", "ranges");
            indicesMap.put("ranges", this.rangesColumnIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites both indices and the map with those of another instance. The cast means src
         * must itself be a SuffixColumnInfo.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final SuffixColumnInfo src1 = (SuffixColumnInfo) src;
            this.textColumnIndex = src1.textColumnIndex;
            this.rangesColumnIndex = src1.rangesColumnIndex;

            setIndicesMap(src1.getIndicesMap());
        }
    }

    /**
     * Lists the persisted field names in the same order initTable adds their columns, wrapped so
     * callers cannot change the list.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("text");
        fieldNames.add("ranges");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Row, realm and flags for this proxy. The constructor fills it through initialize(), and each
     * accessor still checks for null before use.
     */
    private QueryResultTracker<Suffix> proxyState;
    private SuffixColumnInfo columnInfo;
    /**
     * The first RealmList built over the "ranges" link list, kept so that later calls to
     * realmGet$ranges return the same instance.
     */
    private RealmList<Range> rangesList;

    /**
     * proxyState is always null at this point, so initialize() runs and takes the current object
     * context. release() is then called on the tracker once setup is done.
     */
    SuffixRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Copies the column info, realm, row, excluded field names and default-value flag out of
     * BaseRealm.objectContext. That context must already hold this object's data when the proxy is
     * constructed, or the cast and the setters receive the wrong values.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        this.columnInfo = (SuffixColumnInfo) contextData.getColumnInfo();
        this.proxyState = new QueryResultTracker<Suffix>(Suffix.class, this);

        proxyState.setSharedRealm(contextData.getRealm());
        proxyState.setTableView(contextData.getRow());
        proxyState.setFieldNames(contextData.getExcludeFields());
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
    }

    /**
     * Writes the "text" column along one of two paths, depending on the tracker's isActive and
     * isDeferred flags.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState == null) {
            initialize();
        }
        // When active, the value is written only if isDeferred is also true, through the table
        // with a trailing true argument. If isDeferred is false the value is dropped, and the
        // method returns either way.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.textColumnIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.textColumnIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        // Otherwise the realm is checked first, and then the row is written. A null value goes
        // through setNull, which works because initTable creates this column as nullable.
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.textColumnIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.textColumnIndex, value);
        }
    }

    /**
     * Checks that the realm is still usable, then reads the string straight from the row, so the
     * result can be null.
     */
    @Override
    public String realmGet$text() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.textColumnIndex);
    }

    /**
     * Builds the list lazily over the row's link list. The cached instance is returned on later
     * calls, but the realm check still runs first on every call.
     */
    @Override
    public RealmList<Range> realmGet$ranges() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (rangesList != null) {
            return rangesList;
        } else {
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.rangesColumnIndex);
            rangesList = new RealmList<Range>(Range.class, linkView, proxyState.getSharedRealm());
            return rangesList;
        }
    }

    /**
     * Replaces the row's whole "ranges" link list with the given elements. In the active state the
     * list is first turned into managed objects where needed.
     */
    @Override
    public void realmSet$ranges(RealmList<Range> value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            // In the active state the value is ignored if isDeferred is false, or if "ranges" is
            // among the excluded field names.
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("ranges")) {
                return;
            }
            // An unmanaged list is rebuilt with each unmanaged non-null element passed through
            // copyToRealm, while null and managed elements are kept as they are. For example,
            // [managed a, unmanaged b] becomes [a, copy of b].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getSharedRealm();
                final RealmList<Range> rangesList = new RealmList<Range>();
                for (Range ranges : value) {
                    if (ranges == null || RealmObject.isManaged(ranges)) {
                        rangesList.add(ranges);
                    } else {
                        rangesList.add(realm.copyToRealm(ranges));
                    }
                }
                value = rangesList;
            }
        }
        // The existing links are cleared before adding, so the list is replaced rather than
        // appended to. A null value therefore leaves the list empty.
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.rangesColumnIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and from the same realm instance as this proxy, or
        // an IllegalArgumentException is thrown. Because the list was already cleared, the
        // elements checked before the failing one stay linked.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links the element by the row index of its own row in the Range table.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Returns the existing "Suffix" schema if there is one. Otherwise it creates the schema,
     * adding the Range schema first so that the "ranges" list property has a target to reference.
     */
    public static RealmObjectSchema initSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("Suffix")) {
            return realmSchema.get("Suffix");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("Suffix");
        realmObjectSchema.add(new Property("text", RealmFieldType.STRING, false, false, false));
        if (!realmSchema.contains("Range")) {
            RangeRealmProxy.createSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("ranges", RealmFieldType.LIST, realmSchema.get("Range")));
        return realmObjectSchema;
    }

    /**
     * Creates "class_Suffix" only when it does not exist yet, and returns the existing table
     * otherwise. The Range table is created before the link column because addColumnLink needs the
     * target table.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Suffix")) {
            Table table = sharedRealm.getTable("class_Suffix");
            // The trailing true makes "text" nullable, which validateTable later requires.
            table.addColumn(RealmFieldType.STRING, "text", true);
            if (!sharedRealm.hasTable("class_Range")) {
                RangeRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "ranges", sharedRealm.getTable("class_Range"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_Suffix");
    }

    /**
     * Checks an existing "class_Suffix" table against the expected layout and throws
     * RealmMigrationNeededException on the first mismatch. The checks cover column count, primary
     * key, the type and nullability of "text", and the type and link target of "ranges". With 1
     * column it always throws. With 3 columns it logs a debug message and continues when
     * allowExtraColumns is true, and throws when it is false.
     */
    public static SuffixColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_Suffix")) {
            Table table = sharedRealm.getTable("class_Suffix");
            final long columnCount = table.getColumnCount();
            if (columnCount != 2) {
                if (columnCount < 2) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 2 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 2 but was " + columnCount);
                }
            }
            // Records the name and type of every column, extra columns included, so the later
            // checks can look fields up by name.
            final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            final SuffixColumnInfo columnInfo = new SuffixColumnInfo(sharedRealm.getPath(), table);

            // The table must have no primary key. If it has one, its column name is reported in
            // the exception.
            if (table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
            }
            if (!columnTypes.containsKey("text")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("text") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
            }
            // The "text" column must be nullable to match the String field created by initTable.
            if (!table.isColumnNullable(columnInfo.textColumnIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("ranges")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ranges'");
            } else if (columnTypes.get("ranges") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Range' for field 'ranges'");
            } else if (!sharedRealm.hasTable("class_Range")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Range' for field 'ranges'");
            }
            // The link column's target table must have the same schema as "class_Range", or the
            // two table names are reported in the exception.
            final Table table_ranges = sharedRealm.getTable("class_Range");
            if (!table.getLinkTarget(columnInfo.rangesColumnIndex).hasSameSchema(table_ranges)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'ranges': '" + table.getLinkTarget(columnInfo.rangesColumnIndex).getName() + "' expected - was '" + table_ranges.getName() + "'");
            }
            return columnInfo;
        }
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Suffix' class is missing from the schema for this Realm.");
    }

    public static String getTableName() {
        return "class_Suffix";
    }

    /**
     * Throws if the object belongs to a realm on another thread, and returns the object unchanged
     * if it is already managed by a realm with the same path. Otherwise it returns the proxy
     * already copied in this run, or makes a new copy.
     */
    public static Suffix copyOrUpdate(Realm realm, Suffix object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Suffix realmObject = null;
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Suffix) cachedRealmObject;
        } else {
            realmObject = copy(realm, object, update, cache);
        }
        return realmObject;
    }

    /**
     * Creates a new row and caches it under the source object before copying any fields. A later
     * lookup of the same source object in this run then gets this row instead of a second one.
     * Range elements already in the cache are reused. For example, one unmanaged Range listed
     * twice is copied once and linked twice.
     */
    public static Suffix copy(Realm realm, Suffix newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Suffix realmObject = null;
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Suffix) cachedRealmObject;
        } else {
            realmObject = realm.createObjectInternal(Suffix.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SuffixProxyInterface) realmObject).realmSet$text(((SuffixProxyInterface) newObject).realmGet$text());
            RealmList<Range> rangesList = ((SuffixProxyInterface) newObject).realmGet$ranges();
            if (rangesList != null) {
                RealmList<Range> rangesRealmList = ((SuffixProxyInterface) realmObject).realmGet$ranges();
                for (int i = 0; i < rangesList.size(); i++) {
                    Range rangesItem = (Range) cache.get(rangesList.get(i));
                    if (rangesItem != null) {
                        rangesRealmList.add(rangesItem);
                    } else {
                        rangesRealmList.add(RangeRealmProxy.copyOrUpdate(realm, rangesList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes an unmanaged Suffix as a new row and returns its row index. An object already managed
     * by a realm with the same path is not written again, and its existing row index is returned.
     * A null "text" is skipped, leaving the new row's default value. Each Range is linked by its
     * cached row index, or inserted first through RangeRealmProxy.insert.
     */
    public static long insert(Realm realm, Suffix object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(Suffix.class);
        final long tableNativePtr = table.getNativeTablePointer();
        final SuffixColumnInfo columnInfo = (SuffixColumnInfo) realm.schema.getColumnInfo(Suffix.class);
        // Adds one empty row and takes its index, which is stored in the cache before any field is
        // written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);

        String realmGet$text = ((SuffixProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColumnIndex, rowIndex, realmGet$text, false);
        }

        RealmList<Range> rangesList = ((SuffixProxyInterface) object).realmGet$ranges();
        if (rangesList != null) {
            long rangesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.rangesColumnIndex, rowIndex);
            for (Range rangesItem : rangesList) {
                Long cacheItemIndexranges = cache.get(rangesItem);
                if (cacheItemIndexranges == null) {
                    cacheItemIndexranges = RangeRealmProxy.insert(realm, rangesItem, cache);
                }
                LinkView.nativeAdd(rangesNativeLinkViewPtr, (long) cacheItemIndexranges);
            }
        }
        return rowIndex;
    }

    /**
     * Works like insert, with three differences. A null "text" is written explicitly as null, the
     * link list is cleared before elements are added, and Range elements go through
     * RangeRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Suffix object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(Suffix.class);
        final long tableNativePtr = table.getNativeTablePointer();
        final SuffixColumnInfo columnInfo = (SuffixColumnInfo) realm.schema.getColumnInfo(Suffix.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);

        String realmGet$text = ((SuffixProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColumnIndex, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColumnIndex, rowIndex, false);
        }

        long rangesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.rangesColumnIndex, rowIndex);
        LinkView.nativeClear(rangesNativeLinkViewPtr);
        RealmList<Range> rangesList = ((SuffixProxyInterface) object).realmGet$ranges();
        if (rangesList != null) {
            for (Range rangesItem : rangesList) {
                Long cacheItemIndexranges = cache.get(rangesItem);
                if (cacheItemIndexranges == null) {
                    cacheItemIndexranges = RangeRealmProxy.insertOrUpdate(realm, rangesItem, cache);
                }
                LinkView.nativeAdd(rangesNativeLinkViewPtr, (long) cacheItemIndexranges);
            }
        }
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each Suffix in the iterator, looking up the table and
     * column info once for the whole batch. Objects already in the cache are skipped, so a
     * duplicate in the iterator is written only once. A managed object from a realm with the same
     * path is recorded under its existing row index and not written.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.getTable(Suffix.class);
        final long tableNativePtr = table.getNativeTablePointer();
        final SuffixColumnInfo columnInfo = (SuffixColumnInfo) realm.schema.getColumnInfo(Suffix.class);
        Suffix object = null;
        while (objects.hasNext()) {
            object = (Suffix) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);

                String realmGet$text = ((SuffixProxyInterface) object).realmGet$text();
                if (realmGet$text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textColumnIndex, rowIndex, realmGet$text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textColumnIndex, rowIndex, false);
                }

                long rangesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.rangesColumnIndex, rowIndex);
                LinkView.nativeClear(rangesNativeLinkViewPtr);
                RealmList<Range> rangesList = ((SuffixProxyInterface) object).realmGet$ranges();
                if (rangesList != null) {
                    for (Range rangesItem : rangesList) {
                        Long cacheItemIndexranges = cache.get(rangesItem);
                        if (cacheItemIndexranges == null) {
                            cacheItemIndexranges = RangeRealmProxy.insertOrUpdate(realm, rangesItem, cache);
                        }
                        LinkView.nativeAdd(rangesNativeLinkViewPtr, (long) cacheItemIndexranges);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth and returns null past that depth or for a null
     * input. The cache keeps the shallowest depth at which each object was copied. An object
     * reached again at a shallower depth reuses the same copy but has its fields filled again, so
     * deeper links that were cut off before are now copied. With maxDepth 1, the Suffix at depth 0
     * gets its text and copies of each Range at depth 1, while a Suffix copied at depth 1 gets
     * null ranges.
     */
    public static Suffix createDetachedCopy(Suffix realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check for cached object we might be able to use from a previous encounter.
        Suffix standaloneObject = null;
        RealmObjectProxy.CacheData<RealmModel> cacheEntry = cache.get(realmObject);
        if (cacheEntry != null) {
            // Object encountered before. Check if it is cached with the same or deeper depth.
            if (currentDepth >= cacheEntry.minDepth) {
                // Already cached at the same or deeper level. Return cached object.
                return (Suffix) cacheEntry.object;
            }
            // Cache update needed. Store reduced depth for object. Initialize field values below.
            standaloneObject = (Suffix) cacheEntry.object;
            cacheEntry.minDepth = currentDepth;
        } else {
            // New object. Create it and cache it.
            standaloneObject = new Suffix();
            RealmObjectProxy.CacheData<RealmModel> newCacheEntry = new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject);
            cache.put(realmObject, newCacheEntry);
        }
        ((SuffixProxyInterface) standaloneObject).realmSet$text(((SuffixProxyInterface) realmObject).realmGet$text());
        // Deep copy of ranges
        if (currentDepth == maxDepth) {
            ((SuffixProxyInterface) standaloneObject).realmSet$ranges(null);
        } else {
            // The unmanaged list is set on the copy before it is filled, and each Range is copied
            // one level deeper using the same cache.
            final RealmList<Range> managedrangesList = ((SuffixProxyInterface) realmObject).realmGet$ranges();
            final RealmList<Range> standalonerangesList = new RealmList<Range>();
            ((SuffixProxyInterface) standaloneObject).realmSet$ranges(standalonerangesList);
            final int nextDepth = currentDepth + 1;
            final int size = managedrangesList.size();
            for (int i = 0; i < size; i++) {
                Range item = RangeRealmProxy.createDetachedCopy(managedrangesList.get(i), nextDepth, maxDepth, cache);
                standalonerangesList.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise it shows the text and only the size
     * of the list, for example "Suffix = [{text:abc},{ranges:RealmList<Range>[2]}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Suffix = [");
        stringBuilder.append("{");
        stringBuilder.append("text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ranges:");
        stringBuilder.append("RealmList<Range>[").append(realmGet$ranges().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: realm path, table name and row index. It
     * uses the 17/31 scheme, with the 64-bit row index folded by XOR of its high and low halves.
     */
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

    /**
     * Two proxies are equal when they are of exactly the same class and point at the same row
     * index in the same table of a realm with the same path. Separate proxy instances for one row
     * therefore compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SuffixRealmProxy aSuffix = (SuffixRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aSuffix.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aSuffix.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aSuffix.proxyState.getTableView().getIndex()) return false;

        return true;
    }
}

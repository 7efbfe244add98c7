/*
 * Maps the ChatLink model onto a Realm table named "class_ChatLink" with four columns: a string
 * primary key messageId, two non-null integers location and length, and a nullable string url.
 * Static methods create or check that table's schema and move unmanaged ChatLink values into it,
 * either through a bound proxy (copyOrUpdate, copy, update) or by direct native row writes
 * (insert, insertOrUpdate, insertList); createDetachedCopy goes the other way and builds a plain
 * ChatLink from a managed one. Each proxy instance reads and writes one row through proxyState and
 * columnInfo, which initialize fills from the current thread's BaseRealm.objectContext. The
 * accessors and the constructor call initialize when proxyState is still null. ChatLinkColumnInfo
 * resolves the column indices once per table, so the accessors can address the row by index.
 */
package io.realm;

import com.torvevan.xmpp.model.realm.ChatLink;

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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.BaseRealm;
import unnamed.ChatLinkRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Extends the model class so a managed instance can be used wherever a ChatLink is expected; its
 * realmGet$ and realmSet$ accessors read and write the bound row instead of holding the values
 * themselves.
 */
public class ChatLinkRealmProxy extends com.torvevan.xmpp.model.realm.ChatLink
        implements RealmObjectProxy, ChatLinkRealmProxyInterface {

    /**
     * Holds the table's column index for each of the four persisted fields, so accessors and
     * native writes can address columns by number rather than by name.
     */
    static final class ChatLinkColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * The four index fields are filled by the constructor or overwritten by
         * copyColumnInfoFrom, and every accessor reads them through the proxy's columnInfo.
         */
        public long messageIdIndex;
        public long locationIndex;
        public long lengthIndex;
        public long urlIndex;

        ChatLinkColumnInfo(String path, Table table) {
            // The initial capacity of 4 matches the four fields; the finished map is handed to
            // setIndicesMap so that field names resolve to the same indices stored in the fields
            // below.
            Map<String, Long> indicesMap = new HashMap<>(4);
            // Each lookup receives the realm path, the table, the class name "ChatLink" and one
            // field name; the four lookups are independent and each result is stored in its own
            // field and in the map.
            this.messageIdIndex = getValidColumnIndex(path, table, "ChatLink", "messageId");
            indicesMap.put("messageId", this.messageIdIndex);

            this.locationIndex = getValidColumnIndex(path, table, "ChatLink", "location");
            indicesMap.put("location", this.locationIndex);

            this.lengthIndex = getValidColumnIndex(path, table, "ChatLink", "length");
            indicesMap.put("length", this.lengthIndex);

            this.urlIndex = getValidColumnIndex(path, table, "ChatLink", "url");
            indicesMap.put("url", this.urlIndex);

            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            // The cast throws ClassCastException if src is another ColumnInfo subclass, so the
            // caller must pass info built for this same model. After the copy, this instance
            // resolves every column exactly as src does, including its indices map.
            final ChatLinkColumnInfo srcInfo = (ChatLinkColumnInfo) src;
            this.messageIdIndex = srcInfo.messageIdIndex;
            this.locationIndex = srcInfo.locationIndex;
            this.lengthIndex = srcInfo.lengthIndex;
            this.urlIndex = srcInfo.urlIndex;

            setIndicesMap(srcInfo.getIndicesMap());
        }

        /**
         * b and clone both delegate to copy, so they return the same kind of object.
         */
        @Override
        public ColumnInfo b() {
            return copy();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * The cast succeeds only when super.b() yields a ChatLinkColumnInfo at runtime.
         */
        public final ChatLinkColumnInfo copy() {
            return (ChatLinkColumnInfo) super.b();
        }
    }
    /**
     * Stays null until initialize copies it from the object context; every getter and setter reads
     * its column indices from here.
     */
    private ChatLinkColumnInfo columnInfo;
    /**
     * Binds this instance to its realm, its row, the excluded field names and the deferred flag.
     * Every accessor null-checks it first, and getTableView() supplies the row that all reads and
     * writes touch.
     */
    private QueryResultTracker<com.torvevan.xmpp.model.realm.ChatLink> proxyState;
    /**
     * Lists the persisted field names in the same order that createTable adds the columns; the
     * unmodifiable wrapper keeps the static list fixed once the initializer has run.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<>();
        names.add("messageId");
        names.add("location");
        names.add("length");
        names.add("url");
        fieldNames = Collections.unmodifiableList(names);
    }

    ChatLinkRealmProxy() {
        // proxyState has no field initializer, so it is still null when the constructor body runs
        // and initialize always runs from here, reading whatever context the thread holds at that
        // moment.
        if (proxyState == null) {
            initialize();
        }
        // proxyState.release() is always called after construction, whether or not initialize ran.
        proxyState.release();
    }

    /**
     * copyOrUpdate fills the context with context.set just before constructing a proxy and clears it
     * with context.clear in a finally block. This must run while that context is still set.
     */
    private void initialize() {
        // The context comes from a per-thread holder and is cast to RealmObjectContext. Its realm,
        // row, exclude list and acceptDefaultValue flag are copied into a new tracker that has
        // this proxy as its owner.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ChatLinkColumnInfo) context.getColumnInfo();
        proxyState = new QueryResultTracker<>(com.torvevan.xmpp.model.realm.ChatLink.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setFieldNames(context.getExcludeFields());
        // The setters below consult isDeferred only while isActive is true, so this flag matters
        // only in that state.
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Every getter follows the same order: initialize if needed, call checkIfValid on the shared
     * realm, then read the bound row at the index that columnInfo holds.
     */
    @Override
    public String realmGet$messageId() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.messageIdIndex);
    }

    @Override
    public void realmSet$messageId(String value) {
        if (proxyState == null) {
            initialize();
        }
        // When proxyState.isActive() is true this setter does nothing. Otherwise it always throws, so
        // messageId can only be supplied when the row is created, as copy does through realm.createObjectInternal.
        if (proxyState.isActive()) {
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        throw new RealmException("Primary key field 'messageId' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$location() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits; for example, a stored
        // value of 4294967297 reads back as 1.
        return (int) proxyState.getTableView().getLong(columnInfo.locationIndex);
    }

    @Override
    public void realmSet$location(int value) {
        if (proxyState == null) {
            initialize();
        }
        // While proxyState.isActive() is true, the value is written through the table only when
        // proxyState.isDeferred() also holds; otherwise it is dropped without error.
        if (proxyState.isActive()) {
            // In this branch the write goes through the row's table with an explicit row index and
            // a trailing true flag, not through the Row setter used in the inactive path below.
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.locationIndex, row.getIndex(), value, true);
            }
            return;
        }

        // The int widens to long without loss, so any int written here reads back unchanged
        // through realmGet$location.
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.locationIndex, value);
    }

    @Override
    public int realmGet$length() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.lengthIndex);
    }

    @Override
    public void realmSet$length(int value) {
        if (proxyState == null) {
            initialize();
        }
        // Same branching as realmSet$location: while active, the value is written only when
        // deferred and is otherwise dropped; when inactive, validity is checked and the row is
        // written directly.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.lengthIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.lengthIndex, value);
    }

    @Override
    public String realmGet$url() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                // A null url is stored with setNull instead of setString; createTable makes the
                // url column nullable, so null is a legal value for this column.
                if (value == null) {
                    row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();
        // The early return means setString is only ever reached with a non-null value.
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.getTableView().setString(columnInfo.urlIndex, value);
    }

    /**
     * When the schema already contains "ChatLink", the existing entry is returned unchanged, so
     * calling this twice never adds the properties a second time. Among the Property flags, only
     * location and length set the last boolean, and only messageId sets the first two.
     */
    public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ChatLink")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ChatLink");
            realmObjectSchema.add(new Property("messageId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("location", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("length", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ChatLink");
    }

    /**
     * Columns are added in the same order as fieldNames. The nullable argument is true for
     * messageId and url and false for the two integers, which matches what validateTable later
     * requires. The search index and primary key go on messageId, and validateTable checks for
     * both.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ChatLink")) {
            Table table = sharedRealm.getTable("class_ChatLink");
            table.addColumn(RealmFieldType.STRING, "messageId", true);
            table.addColumn(RealmFieldType.INTEGER, "location", false);
            table.addColumn(RealmFieldType.INTEGER, "length", false);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addSearchIndex(table.getColumnIndex("messageId"));
            table.setPrimaryKey("messageId");
            return table;
        }
        return sharedRealm.getTable("class_ChatLink");
    }

    /**
     * Checks an existing "class_ChatLink" table against this model and returns its resolved column
     * info. Any mismatch in count, primary key, type, nullability or index throws
     * RealmMigrationNeededException carrying the realm path, and a missing table throws at the
     * end.
     */
    public static ChatLinkColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_ChatLink")) {
            Table table = sharedRealm.getTable("class_ChatLink");
            final long columnCount = table.getColumnCount();
            // Fewer than four columns always fails. More than four only logs when
            // allowExtraColumns is set; for example, five columns with allowExtraColumns false
            // throws, while with true the code logs the count and continues.
            if (columnCount != 4) {
                if (columnCount < 4) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
                }
            }
            // Maps every column name to its type, extra columns included; the presence and type
            // checks below look fields up in this map.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the per-field checks, so its getValidColumnIndex calls run first, and
            // the primary key and nullability checks below compare against its indices.
            final ChatLinkColumnInfo columnInfo = new ChatLinkColumnInfo(sharedRealm.getPath(), table);

            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'messageId' in existing Realm file. @PrimaryKey was added.");
            }
            // The primary key must be exactly the messageId column; the message names whichever
            // column currently holds the key.
            if (table.getPrimaryKey() != columnInfo.messageIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field messageId");
            }
            if (!columnTypes.containsKey("messageId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("messageId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'messageId' in existing Realm file.");
            }
            // messageId must be nullable in the file, which is the reverse of the rule applied to
            // location and length below.
            if (!table.isColumnNullable(columnInfo.messageIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'messageId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // Requires the search index that createTable adds on messageId.
            if (!table.hasSearchIndex(table.getColumnIndex("messageId"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'messageId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("location")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("location") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'location' in existing Realm file.");
            }
            // location and length must not be nullable, because the accessors read them as
            // primitive int values.
            if (table.isColumnNullable(columnInfo.locationIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'location' does support null values in the existing Realm file. Use corresponding boxed type for field 'location' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("length")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'length' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("length") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'length' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.lengthIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'length' does support null values in the existing Realm file. Use corresponding boxed type for field 'length' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("url")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("url") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
            }
            // url, unlike the integer fields, must be nullable, which matches the setNull calls in
            // its setter and in insertOrUpdate.
            if (!table.isColumnNullable(columnInfo.urlIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        }
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChatLink' class is missing from the schema for this Realm.");
    }

    /**
     * Returns the same table name that createTable and validateTable use.
     */
    public static String getTableName() {
        return "class_ChatLink";
    }

    /**
     * Returns a managed ChatLink for object. A proxy from another thread's realm is rejected, and
     * a proxy already in this realm's path is returned as is. A result cached earlier in the same
     * operation is reused. With update set, a row whose messageId matches is bound to a new proxy
     * and overwritten by update; in every other case copy creates the row.
     */
    public static com.torvevan.xmpp.model.realm.ChatLink copyOrUpdate(Realm realm, com.torvevan.xmpp.model.realm.ChatLink object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Plain unmanaged objects, and proxies whose shared realm is null, skip both this thread
        // check and the same-path check below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already produced during this operation,
        // so a source that is reached twice yields one managed object.
        RealmObjectProxy realmModel = cache.get(object);
        if (realmModel != null) {
            return (ChatLink) realmModel;
        }

        com.torvevan.xmpp.model.realm.ChatLink realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatLink.class);
            final long pkColumnIndex = table.getPrimaryKey();
            String value = ((ChatLinkRealmProxyInterface) object).realmGet$messageId();
            // The key column is nullable, so a null messageId is looked up with findFirstNull; for
            // example, "m1" uses findFirstString, and NO_MATCH means no row has that key.
            long index = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (index != Table.NO_MATCH) {
                try {
                    // The context is set with acceptDefaultValue false and an empty exclude list
                    // just before the proxy is constructed, because the constructor reads it
                    // through initialize. The finally block clears it even if construction throws.
                    context.set(realm, table.getUncheckedRow(index), realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatLink.class), false, Collections.<String> emptyList());
                    realmObject = new ChatLinkRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            } else {
                // When no row has the key, the code falls back to copy, which creates a new row
                // with that key.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row keyed by newObject's messageId through createObjectInternal, caches the
     * result, then copies location, length and url through the proxy setters. messageId is
     * supplied only as the row key and is never set afterwards.
     */
    public static com.torvevan.xmpp.model.realm.ChatLink copy(Realm realm, com.torvevan.xmpp.model.realm.ChatLink newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmModel = cache.get(newObject);
        if (realmModel != null) {
            return (ChatLink) realmModel;
        }

        com.torvevan.xmpp.model.realm.ChatLink realmObject = realm.createObjectInternal(com.torvevan.xmpp.model.realm.ChatLink.class, ((ChatLinkRealmProxyInterface) newObject).realmGet$messageId(), false, Collections.<String>emptyList());
        // The result is cached before the remaining fields are copied, so any lookup of newObject
        // in this cache during the copy returns this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((ChatLinkRealmProxyInterface) realmObject).realmSet$location(((ChatLinkRealmProxyInterface) newObject).realmGet$location());
        ((ChatLinkRealmProxyInterface) realmObject).realmSet$length(((ChatLinkRealmProxyInterface) newObject).realmGet$length());
        ((ChatLinkRealmProxyInterface) realmObject).realmSet$url(((ChatLinkRealmProxyInterface) newObject).realmGet$url());
        return realmObject;
    }

    /**
     * Writes object straight into the native table without creating a proxy and returns its row
     * index. A proxy already in this realm's path returns its own row index with no write. A
     * source whose null url is skipped leaves the new row's url as created, unlike insertOrUpdate,
     * which writes null explicitly.
     */
    public static long insert(Realm realm, com.torvevan.xmpp.model.realm.ChatLink object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatLink.class);
        // The native pointer is fetched once and reused for the key lookup and every field write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        ChatLinkColumnInfo columnInfo = (ChatLinkColumnInfo) realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatLink.class);
        final long pkColumnIndex = table.getPrimaryKey();
        ChatLinkRealmProxyInterface object2 = (ChatLinkRealmProxyInterface) object;
        String primaryKeyValue = object2.realmGet$messageId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }

        // Unlike insertOrUpdate, a row that already has this key is not reused silently: the key
        // is passed to Table.throwDuplicatePrimaryKeyException first.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // Each native write passes the row index found or created above and a trailing false flag.
        Table.nativeSetLong(tableNativePtr, columnInfo.locationIndex, rowIndex, ((ChatLinkRealmProxyInterface) object).realmGet$location(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((ChatLinkRealmProxyInterface) object).realmGet$length(), false);
        String realmGet$url = ((ChatLinkRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        return rowIndex;
    }

    /**
     * Works like insert, except that an existing row with the same messageId is reused and
     * overwritten instead of passed to throwDuplicatePrimaryKeyException. A null url is written as
     * an explicit null, so an older value in a reused row does not survive.
     */
    public static long insertOrUpdate(Realm realm, com.torvevan.xmpp.model.realm.ChatLink object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatLink.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatLinkColumnInfo columnInfo = (ChatLinkColumnInfo) realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatLink.class);
        final long pkColumnIndex = table.getPrimaryKey();
        ChatLinkRealmProxyInterface object2 = (ChatLinkRealmProxyInterface) object;
        String primaryKeyValue = object2.realmGet$messageId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // For example, if key "m1" already sits at row 3, rowIndex stays 3 and that row's
        // location, length and url are overwritten; if "m1" is absent, a new row is added with it
        // as the key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.locationIndex, rowIndex, ((ChatLinkRealmProxyInterface) object).realmGet$location(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((ChatLinkRealmProxyInterface) object).realmGet$length(), false);
        String realmGet$url = ((ChatLinkRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to every element of the iterator, resolving the table,
     * native pointer, column info and key index once for the whole batch. Elements already in the
     * cache are skipped, so a source that appears twice is written once, and each element is cast
     * to ChatLink as it is read.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.torvevan.xmpp.model.realm.ChatLink.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatLinkColumnInfo columnInfo = (ChatLinkColumnInfo) realm.schema.getColumnInfo(com.torvevan.xmpp.model.realm.ChatLink.class);
        final long pkColumnIndex = table.getPrimaryKey();
        com.torvevan.xmpp.model.realm.ChatLink object = null;
        while (objects.hasNext()) {
            object = (com.torvevan.xmpp.model.realm.ChatLink) objects.next();
            if(!cache.containsKey(object)) {
                // Proxies already in this realm's path are recorded with their existing row index
                // and are not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                ChatLinkRealmProxyInterface object2 = (ChatLinkRealmProxyInterface) object;
                String primaryKeyValue = object2.realmGet$messageId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }

                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);

                Table.nativeSetLong(tableNativePtr, columnInfo.locationIndex, rowIndex, ((ChatLinkRealmProxyInterface) object).realmGet$location(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, rowIndex, ((ChatLinkRealmProxyInterface) object).realmGet$length(), false);
                String realmGet$url = ((ChatLinkRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ChatLink from a managed one and returns null past maxDepth or for null
     * input. The cache records the shallowest depth at which each source was copied: a hit at the
     * same or a deeper depth returns the cached copy, while a shallower hit refills it. For
     * example, a copy cached at depth 2 and reached again at depth 1 is refilled and its minDepth
     * becomes 1, but reached at depth 3 it is returned as is.
     */
    public static ChatLink createDetachedCopy(com.torvevan.xmpp.model.realm.ChatLink realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatLink standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ChatLink) cachedObject.object;
            } else {
                standaloneObject = (ChatLink) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Remember the shallower depth
            }
        } else {
            // The new instance is cached at currentDepth before its fields are filled.
            standaloneObject = new ChatLink();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((ChatLinkRealmProxyInterface) standaloneObject).realmSet$messageId(((ChatLinkRealmProxyInterface) realmObject).realmGet$messageId());
        ((ChatLinkRealmProxyInterface) standaloneObject).realmSet$location(((ChatLinkRealmProxyInterface) realmObject).realmGet$location());
        ((ChatLinkRealmProxyInterface) standaloneObject).realmSet$length(((ChatLinkRealmProxyInterface) realmObject).realmGet$length());
        ((ChatLinkRealmProxyInterface) standaloneObject).realmSet$url(((ChatLinkRealmProxyInterface) realmObject).realmGet$url());
        return standaloneObject;
    }

    /**
     * Copies location, length and url from newObject onto the already bound realmObject. messageId
     * is left alone, because copyOrUpdate found the row by that key.
     */
    static ChatLink update(Realm realm, ChatLink realmObject, ChatLink newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ChatLinkRealmProxyInterface) realmObject).realmSet$location(((ChatLinkRealmProxyInterface) newObject).realmGet$location());
        ((ChatLinkRealmProxyInterface) realmObject).realmSet$length(((ChatLinkRealmProxyInterface) newObject).realmGet$length());
        ((ChatLinkRealmProxyInterface) realmObject).realmSet$url(((ChatLinkRealmProxyInterface) newObject).realmGet$url());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that no getter reads from an object that RealmObject.isValid rejects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "ChatLink = [" +
                "{messageId:" + (realmGet$messageId() != null ? realmGet$messageId() : "null") + "}" +
                "," +
                "{location:" + realmGet$location() +
                "}" +
                "," +
                "{length:" + realmGet$length() +
                "}" +
                "," +
                "{url:" + (realmGet$url() != null ? realmGet$url() : "null") +
                "}" +
                "]";
    }

    @Override
    public int hashCode() {
        // Identity comes from the bound row, not from field values: the realm path, the table name
        // and the row index are folded in with the usual 17 and 31 multipliers. The index is
        // folded by xoring its high and low halves, so row 5 contributes 5.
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
        // Comparing getClass() means a plain ChatLink never equals a proxy, even when it holds the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        ChatLinkRealmProxy aChatLink = (ChatLinkRealmProxy)o;

        // Two proxies are equal only when the realm path, the table name and the row index all
        // match; field values are never compared, and a null path or table name equals only
        // another null.
        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aChatLink.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aChatLink.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aChatLink.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}

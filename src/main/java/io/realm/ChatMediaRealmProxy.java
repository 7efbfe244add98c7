/*
 * Maps the ChatMedia model onto a Realm table named "class_ChatMedia" with four columns: a string
 * primary key messageId, two nullable strings and a link to a ChatImageInfo row. Static methods
 * create the schema and the table, check an existing file against that layout, and copy objects in
 * (copyOrUpdate, copy, update, insert, insertOrUpdate) or out (createDetachedCopy). Each copy path
 * shares an identity cache, so a ChatImageInfo reached from several objects is written once and
 * every link reuses it. Instances read and write one row through the column indices in columnInfo.
 * initProxyState fills them lazily from the thread's BaseRealm.objectContext, which copyOrUpdate
 * sets just before constructing a proxy and clears right after.
 */
package io.realm;

import com.torvevan.xmpp.model.realm.ChatImageInfo;
import com.torvevan.xmpp.model.realm.ChatMedia;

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
import unnamed.QueryResultTracker;
import unnamed.RealmFieldAccessors;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.Realm;
import io.realm.internal.Row;

/**
 * Row-backed subclass of ChatMedia: every field accessor goes to the row held by proxyState
 * instead of to Java fields, and the static methods move whole objects between memory and the
 * table.
 */
public class ChatMediaRealmProxy extends ChatMedia
    implements RealmObjectProxy, RealmFieldAccessors {

    /**
     * Holds the table column index of each ChatMedia field, resolved by name, so accessors never
     * depend on column order in the file.
     */
    static final class ChatMediaColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column indices filled by the constructor or by copyColumnInfoFrom; the accessors and
         * native writes pass them as the column argument.
         */
        public long messageIdIndex;
        public long localImagePathIndex;
        public long originalImageUrlIndex;
        public long imageInfoIndex;

        /**
         * Both copy and clone route through copyTyped, so callers of either get a
         * ChatMediaColumnInfo back.
         */
        @Override
        public ColumnInfo copy() {
            return copyTyped();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyTyped();
        }

        /**
         * Looks up each of the four fields in the given table by name and records the index both
         * in a field and in the name-to-index map handed to setIndicesMap.
         */
        ChatMediaColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<>(4);
            messageIdIndex = getValidColumnIndex(path, table, "ChatMedia", "messageId");
            indicesMap.put("messageId", messageIdIndex);

            localImagePathIndex = getValidColumnIndex(path, table, "ChatMedia", "localImagePath");
            indicesMap.put("localImagePath", localImagePathIndex);

            originalImageUrlIndex = getValidColumnIndex(path, table, "ChatMedia", "originalImageUrl");
            indicesMap.put("originalImageUrl", originalImageUrlIndex);

            imageInfoIndex = getValidColumnIndex(path, table, "ChatMedia", "imageInfo");
            indicesMap.put("imageInfo", imageInfoIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * The cast throws ClassCastException if src holds column info for another class, so
         * callers must pass info built for this same table.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final ChatMediaColumnInfo src2 = (ChatMediaColumnInfo) src;
            messageIdIndex = src2.messageIdIndex;
            localImagePathIndex = src2.localImagePathIndex;
            originalImageUrlIndex = src2.originalImageUrlIndex;
            imageInfoIndex = src2.imageInfoIndex;

            setIndicesMap(src2.getIndicesMap());
        }

        /**
         * Narrows the base copy to this type; it relies on the base copy producing an instance of
         * the runtime class.
         */
        public final ChatMediaColumnInfo copyTyped() {
            return (ChatMediaColumnInfo) super.copy();
        }
    }

    /**
     * Set only by initProxyState; the accessors read the column indices from it.
     */
    private ChatMediaColumnInfo columnInfo;

    /**
     * Holds the realm, the row and the flags taken from the thread context; every accessor checks
     * it for null and initializes it on first use.
     */
    private QueryResultTracker<ChatMedia> proxyState;
    /**
     * Field names in the same order initTable creates the columns; wrapped as unmodifiable so
     * callers cannot change the shared list.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<>();
        names.add("messageId");
        names.add("localImagePath");
        names.add("originalImageUrl");
        names.add("imageInfo");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Must run while BaseRealm.objectContext holds this row's data, because initProxyState reads
     * that context right here; copyOrUpdate calls this between threadContext.set and clear.
     */
    ChatMediaRealmProxy() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.release();
    }

    /**
     * Copies the realm, the row, the column info, the accept-default flag (stored through
     * setDeferred) and the exclude-field list (stored through setFieldNames) from the per-thread
     * context into this proxy.
     */
    private void initProxyState() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChatMediaColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<>(ChatMedia.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setDeferred(context.getAcceptDefaultValue());
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable before each read and reads the row again on every
     * call, so the value tracks the current table contents; the cast is a no-op.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$messageId() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.messageIdIndex);
    }

    /**
     * The primary key is fixed once the row exists: in the active state the value is ignored,
     * otherwise the call checks realm validity and then always throws.
     */
    @Override
    public void realmSet$messageId(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.isActive()) {
            // Primary Key
        } else {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'messageId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$localImagePath() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.localImagePathIndex);
    }

    /**
     * Three paths: active and deferred writes through the owning table with the row index and a
     * trailing true flag; active but not deferred writes nothing; otherwise the realm is checked
     * and the row is written directly. A null value stores a null cell in both writing paths.
     */
    @Override
    public void realmSet$localImagePath(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    // Returns early so the string write below is not also run for a null value.
                    row.getTable().setNull(columnInfo.localImagePathIndex, row.getIndex(), true);
                    return;
                }
                row.getTable().setString(columnInfo.localImagePathIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.localImagePathIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.localImagePathIndex, value);
            }
        }
    }

    /**
     * Follows the same three-path write rules as realmSet$localImagePath, applied to the
     * originalImageUrl column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$originalImageUrl() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.originalImageUrlIndex);
    }

    @Override
    public void realmSet$originalImageUrl(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.originalImageUrlIndex, row.getIndex(), true);
                    return;
                }
                row.getTable().setString(columnInfo.originalImageUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.originalImageUrlIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.originalImageUrlIndex, value);
            }
        }
    }

    /**
     * A null link yields null instead of an object; otherwise the target row index is read from
     * the link column and the shared realm builds a ChatImageInfo for that row with no excluded
     * fields.
     */
    @Override
    @SuppressWarnings("cast")
    public ChatImageInfo realmGet$imageInfo() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.imageInfoIndex)) {
            return null;
        }
        return (ChatImageInfo) proxyState.getSharedRealm().get(ChatImageInfo.class, proxyState.getTableView().getLink(columnInfo.imageInfoIndex), false, Collections.emptyList());
    }

    /**
     * Both writing paths require the linked value to be a valid object of this same realm. In the
     * active, deferred path an unmanaged value is first copied into the realm so it has a row to
     * point at. In the other path an unmanaged value throws instead of being copied.
     */
    @Override
    public void realmSet$imageInfo(ChatImageInfo value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                // A field listed in the exclude list from the thread context is left untouched, so
                // the link is not written.
                if (proxyState.getFieldNames().contains("imageInfo")) {
                    return;
                }
                if (value != null && !RealmObject.isManaged(value)) {
                    // copyToRealm gives the unmanaged value its own row; the checks and the
                    // setLink below then use that row's index.
                    value = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.nullifyLink(columnInfo.imageInfoIndex);
                    return;
                }
                if (!RealmObject.isValid((RealmModel) value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // A link can only point at a row in the same shared realm instance; compared by
                // reference, not by path.
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // The link stores the target's row index, not the object itself.
                row.getTable().setLink(columnInfo.imageInfoIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex(), true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.imageInfoIndex);
            } else {
                // Here an unmanaged value is rejected instead of being copied into the realm.
                if (!RealmObject.isManaged(value) || !RealmObject.isValid((RealmModel) value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.imageInfoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Adds the ChatMedia class only if the schema lacks it, and returns the existing entry
     * otherwise. ChatImageInfo is created first when missing because the imageInfo property needs
     * that class's schema object.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("ChatMedia")) {
            realmObjectSchema = realmSchema.create("ChatMedia");
            realmObjectSchema.add(new Property("messageId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("localImagePath", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("originalImageUrl", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("ChatImageInfo")) {
                ChatImageInfoRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("imageInfo", RealmFieldType.OBJECT, realmSchema.get("ChatImageInfo")));
        } else {
            realmObjectSchema = realmSchema.get("ChatMedia");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the table only if it is missing, with columns in the same order as fieldNames and
     * all three strings nullable. An existing table is returned without checks; validateTable
     * checks it.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ChatMedia")) {
            Table table = sharedRealm.getTable("class_ChatMedia");
            table.addColumn(RealmFieldType.STRING, "messageId", true);
            table.addColumn(RealmFieldType.STRING, "localImagePath", true);
            table.addColumn(RealmFieldType.STRING, "originalImageUrl", true);
            // The link column needs the target table to exist, so class_ChatImageInfo is created
            // before addColumnLink.
            if (!sharedRealm.hasTable("class_ChatImageInfo")) {
                ChatImageInfoRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "imageInfo", sharedRealm.getTable("class_ChatImageInfo"));
            // The search index and the primary key both go on messageId, and validateTable
            // requires both later.
            table.addSearchIndex(table.getColumnIndex("messageId"));
            table.setPrimaryKey("messageId");
            return table;
        }
        return sharedRealm.getTable("class_ChatMedia");
    }

    /**
     * Checks that an existing file matches this class and returns the resolved column indices for
     * the accessors. Any mismatch throws RealmMigrationNeededException with the realm path. Order:
     * table present, column count, primary key, then per field its presence, type, nullability and
     * index, then the link target.
     */
    public static ChatMediaColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ChatMedia")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChatMedia' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ChatMedia");
        final long columnCount = table.getColumnCount();
        // Example: 3 columns always throws; 5 columns logs and goes on when allowExtraColumns is
        // true and throws when it is false; exactly 4 skips this block.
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
        // Maps name to type over every column, extras included, so the checks below look fields up
        // by name regardless of position.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the primary key checks because they compare against messageIdIndex.
        final ChatMediaColumnInfo columnInfo = new ChatMediaColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'messageId' in existing Realm file. @PrimaryKey was added.");
        }
        // Compares column indices: a primary key on any other column is reported with that
        // column's name.
        if (table.getPrimaryKey() != columnInfo.messageIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field messageId");
        }
        if (!columnTypes.containsKey("messageId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'messageId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'messageId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("messageId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'messageId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("localImagePath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localImagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localImagePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'localImagePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localImagePathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localImagePath' is required. Either set @Required to field 'localImagePath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("originalImageUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'originalImageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("originalImageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'originalImageUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.originalImageUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'originalImageUrl' is required. Either set @Required to field 'originalImageUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'imageInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageInfo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ChatImageInfo' for field 'imageInfo'");
        }
        // The link column must point at a table with the same schema as class_ChatImageInfo, and
        // that table must exist.
        if (!sharedRealm.hasTable("class_ChatImageInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ChatImageInfo' for field 'imageInfo'");
        }
        Table linkedTable = sharedRealm.getTable("class_ChatImageInfo");
        if (!table.getLinkTarget(columnInfo.imageInfoIndex).hasSameSchema(linkedTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'imageInfo': '" + table.getLinkTarget(columnInfo.imageInfoIndex).getName() + "' expected - was '" + linkedTable.getName() + "'");
        }

        return columnInfo;
    }

    /**
     * Same name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_ChatMedia";
    }

    /**
     * Objects owned by another thread's realm are rejected, and objects already in a realm at this
     * path are returned as they are. With update true, a row whose messageId matches (a null key
     * finds the first null-key row) is wrapped in a proxy and overwritten by update. Without a
     * match, or with update false, copy creates a new row. Example: update true and messageId "m1"
     * absent gives canUpdate false, so copy runs.
     */
    public static ChatMedia copyOrUpdate(Realm realm, ChatMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies, so one source reached twice in a single
        // call yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatMedia) cachedRealmObject;
        }

        ChatMedia realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ChatMedia.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((RealmFieldAccessors)object).realmGet$messageId();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The proxy constructor reads this context; the finally clears it even if
                    // construction fails, so a later proxy cannot pick up this row.
                    threadContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ChatMedia.class), false, Collections.<String> emptyList());
                    realmObject = new ChatMediaRealmProxy();
                    // Cached before update runs, so a nested reference back to object resolves to
                    // this proxy instead of starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadContext.clear();
                }
            } else {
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
     * Creates the row with its primary key through createObjectInternal, then fills the other
     * fields through the proxy setters. The cache entry is made before the fields are copied, so a
     * reference cycle through imageInfo finds this object instead of recursing without end.
     */
    public static ChatMedia copy(Realm realm, ChatMedia newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatMedia) cachedRealmObject;
        }

        ChatMedia realmObject = realm.createObjectInternal(ChatMedia.class, ((RealmFieldAccessors) newObject).realmGet$messageId(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((RealmFieldAccessors) realmObject).realmSet$localImagePath(((RealmFieldAccessors) newObject).realmGet$localImagePath());
        ((RealmFieldAccessors) realmObject).realmSet$originalImageUrl(((RealmFieldAccessors) newObject).realmGet$originalImageUrl());

        ChatImageInfo realmObjectSource = ((RealmFieldAccessors) newObject).realmGet$imageInfo();
        if (realmObjectSource != null) {
            // Reuses a ChatImageInfo already copied in this call; otherwise copyOrUpdate runs on
            // it with the same update flag and cache.
            ChatImageInfo chatImageInfo = (ChatImageInfo) cache.get(realmObjectSource);
            if (chatImageInfo != null) {
                ((RealmFieldAccessors) realmObject).realmSet$imageInfo(chatImageInfo);
            } else {
                ((RealmFieldAccessors) realmObject).realmSet$imageInfo(ChatImageInfoRealmProxy.copyOrUpdate(realm, realmObjectSource, update, cache));
            }
        } else {
            ((RealmFieldAccessors) realmObject).realmSet$imageInfo(null);
        }

        return realmObject;
    }

    /**
     * Writes the object's values straight through the native table pointer without creating
     * proxies and returns the row index. An object already in a realm at this path returns its own
     * index. A messageId that already exists throws a duplicate key exception. Null strings and a
     * null link are not written, so the new row keeps its initial cells.
     */
    public static long insert(Realm realm, ChatMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(ChatMedia.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatMediaColumnInfo columnInfo = (ChatMediaColumnInfo) realm.schema.getColumnInfo(ChatMedia.class);
        long rowIndex = -1L;
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RealmFieldAccessors)object).realmGet$messageId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // Reaching here means the key is already taken; the call throws, so cache.put and the
            // writes below are not reached for this object.
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$localImagePath = ((RealmFieldAccessors)object).realmGet$localImagePath();
        if (realmGet$localImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, realmGet$localImagePath, false);
        }

        String realmGet$originalImageUrl = ((RealmFieldAccessors)object).realmGet$originalImageUrl();
        if (realmGet$originalImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalImageUrlIndex, rowIndex, realmGet$originalImageUrl, false);
        }

        ChatImageInfo imageInfoObj = ((RealmFieldAccessors)object).realmGet$imageInfo();
        if (imageInfoObj != null) {
            // The cache maps objects to row indices; a ChatImageInfo already written in this call
            // is linked by its cached index instead of being inserted again.
            Long cache_imageInfo = cache.get(imageInfoObj);
            if (cache_imageInfo == null) {
                cache_imageInfo = Long.valueOf(ChatImageInfoRealmProxy.insert(realm, imageInfoObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageInfoIndex, rowIndex, cache_imageInfo, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, but a row with the same messageId is reused and overwritten. Null strings are
     * written as nulls and a null link clears the column, so afterwards the row matches the object
     * in every field.
     */
    public static long insertOrUpdate(Realm realm, ChatMedia object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(ChatMedia.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatMediaColumnInfo columnInfo = (ChatMediaColumnInfo) realm.schema.getColumnInfo(ChatMedia.class);
        long rowIndex = -1L;
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RealmFieldAccessors)object).realmGet$messageId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);

        String realmGet$localImagePath = ((RealmFieldAccessors)object).realmGet$localImagePath();
        if (realmGet$localImagePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, realmGet$localImagePath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, false);
        }

        String realmGet$originalImageUrl = ((RealmFieldAccessors)object).realmGet$originalImageUrl();
        if (realmGet$originalImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originalImageUrlIndex, rowIndex, realmGet$originalImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originalImageUrlIndex, rowIndex, false);
        }

        ChatImageInfo imageInfoObj = ((RealmFieldAccessors)object).realmGet$imageInfo();
        if (imageInfoObj != null) {
            Long cache_imageInfo = cache.get(imageInfoObj);
            if (cache_imageInfo == null) {
                cache_imageInfo = Long.valueOf(ChatImageInfoRealmProxy.insertOrUpdate(realm, imageInfoObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.imageInfoIndex, rowIndex, cache_imageInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageInfoIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, native pointer, column info and key column are
     * fetched once for the whole iterator. Each element is cast to ChatMedia, so another model
     * type throws ClassCastException. Objects already in the cache are skipped, so a duplicate in
     * the iterator is written only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ChatMedia.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatMediaColumnInfo columnInfo = (ChatMediaColumnInfo) realm.schema.getColumnInfo(ChatMedia.class);
        long rowIndex = -1L;
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            ChatMedia object = (ChatMedia) objects.next();
            if (!cache.containsKey(object)) {
                // An object already stored in a realm at this path is not rewritten; only its row
                // index is recorded for later links.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RealmFieldAccessors) object).realmGet$messageId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);

                String realmGet$localImagePath = ((RealmFieldAccessors) object).realmGet$localImagePath();
                if (realmGet$localImagePath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, realmGet$localImagePath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localImagePathIndex, rowIndex, false);
                }

                String realmGet$originalImageUrl = ((RealmFieldAccessors) object).realmGet$originalImageUrl();
                if (realmGet$originalImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originalImageUrlIndex, rowIndex, realmGet$originalImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originalImageUrlIndex, rowIndex, false);
                }

                ChatImageInfo imageInfoObj = ((RealmFieldAccessors) object).realmGet$imageInfo();
                if (imageInfoObj != null) {
                    Long cache_imageInfo = cache.get(imageInfoObj);
                    if (cache_imageInfo == null) {
                        cache_imageInfo = Long.valueOf(io.realm.ChatImageInfoRealmProxy.insertOrUpdate(realm, imageInfoObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.imageInfoIndex, rowIndex, cache_imageInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.imageInfoIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a row into a plain ChatMedia, following links until currentDepth exceeds maxDepth;
     * past that limit, and for a null input, it returns null. Example: maxDepth 0 copies this
     * object's own fields at depth 0 and sets imageInfo to null, because that copy is requested at
     * depth 1.
     */
    public static ChatMedia createDetachedCopy(ChatMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatMedia unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ChatMedia) cachedObject.object;
            } else {
                // The cached instance is refilled rather than replaced, so references already
                // pointing to it see the deeper copy; lowering minDepth lets its link be copied
                // further down. Example: first met at depth 2 with maxDepth 2 (link cut off), met
                // again at depth 1 so the link is now copied at depth 2.
                unmanagedObject = (ChatMedia) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new ChatMedia();
            // Cached before the fields are copied, so a cycle that leads back to this row returns
            // this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        ((RealmFieldAccessors) unmanagedObject).realmSet$messageId(((RealmFieldAccessors) realmObject).realmGet$messageId());
        ((RealmFieldAccessors) unmanagedObject).realmSet$localImagePath(((RealmFieldAccessors) realmObject).realmGet$localImagePath());
        ((RealmFieldAccessors) unmanagedObject).realmSet$originalImageUrl(((RealmFieldAccessors) realmObject).realmGet$originalImageUrl());

        // Deep copy of imageInfo
        ((RealmFieldAccessors) unmanagedObject).realmSet$imageInfo(ChatImageInfoRealmProxy.createDetachedCopy(((RealmFieldAccessors) realmObject).realmGet$imageInfo(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Overwrites every field except messageId on an existing row from newObject, nulls included;
     * the key is not written because the row was found by it. A linked ChatImageInfo is reused
     * from the cache or passed to copyOrUpdate with update true.
     */
    static ChatMedia update(Realm realm, ChatMedia realmObject, ChatMedia newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmFieldAccessors) realmObject).realmSet$localImagePath(((RealmFieldAccessors) newObject).realmGet$localImagePath());
        ((RealmFieldAccessors) realmObject).realmSet$originalImageUrl(((RealmFieldAccessors) newObject).realmGet$originalImageUrl());
        ChatImageInfo imageInfoObj = ((RealmFieldAccessors) newObject).realmGet$imageInfo();
        if (imageInfoObj != null) {
            ChatImageInfo cache_imageInfo = (ChatImageInfo) cache.get(imageInfoObj);
            if (cache_imageInfo != null) {
                ((RealmFieldAccessors) realmObject).realmSet$imageInfo(cache_imageInfo);
            } else {
                ((RealmFieldAccessors) realmObject).realmSet$imageInfo(ChatImageInfoRealmProxy.copyOrUpdate(realm, imageInfoObj, true, cache));
            }
        } else {
            ((RealmFieldAccessors) realmObject).realmSet$imageInfo(null);
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below calls checkIfValid on the realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatMedia = [");
        stringBuilder.append("{messageId:");
        stringBuilder.append(realmGet$messageId() != null ? realmGet$messageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localImagePath:");
        stringBuilder.append(realmGet$localImagePath() != null ? realmGet$localImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalImageUrl:");
        stringBuilder.append(realmGet$originalImageUrl() != null ? realmGet$originalImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageInfo:");
        // The linked object is shown only by its class name and never expanded. Example output:
        // ChatMedia =
        // [{messageId:m1},{localImagePath:null},{originalImageUrl:null},{imageInfo:ChatImageInfo}]
        stringBuilder.append(realmGet$imageInfo() != null ? "ChatImageInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives static code and the other proxies direct access to this row's state, for example for
     * the same-realm checks and for reading row indices.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity (realm path, table name, row index) rather than field values, consistent
     * with equals, so two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half; for row 5
        // the high half is 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the exact same class and point at the same row index of
     * the same table in a realm at the same path; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMediaRealmProxy aChatMedia = (ChatMediaRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aChatMedia.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aChatMedia.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aChatMedia.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}

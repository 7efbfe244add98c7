/*
 * Backs a FeedPost model object with a row of the class_FeedPost table, turning each accessor into
 * a read or write of that row's columns and resolving the author and message links through the
 * Realm. The static methods build the schema and table, check a stored table against the four
 * expected fields and its string primary key, and copy or insert unmanaged posts. Copies and
 * inserts recurse into the PostAuthor and FeedMessage proxies with one shared cache, so each
 * source object maps to one row. An instance takes its realm, row and column info from the
 * thread's object context the first time its state is needed, which can be inside the model
 * constructor.
 */
package io.realm;

import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.feed.model.realm.PostAuthor;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.FeedPostRealm;
import unnamed.QueryResultTracker;

/**
 * Realm proxy of FeedPost: each field reads and writes a row of class_FeedPost.
 */
public class FeedPostRealmProxy extends FeedPost
    implements RealmObjectProxy, FeedPostRealm {

    /**
     * Looks up, by name, where each of the four fields sits in the given table. Each index is kept
     * in a field for the accessors and in the indices map that validateTable reads by field name;
     * the map capacity of 4 matches the four puts.
     */
    static final class FeedPostColumnInfo extends ColumnInfo {

        public long authorIndex;
        public long feedModeIndex;
        public long messageIndex;
        public long primaryKeyIndex;

        FeedPostColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.authorIndex = getValidColumnIndex(path, table, "FeedPost", "author");
            indicesMap.put("author", this.authorIndex);
            this.feedModeIndex = getValidColumnIndex(path, table, "FeedPost", "feedMode");
            indicesMap.put("feedMode", this.feedModeIndex);
            this.messageIndex = getValidColumnIndex(path, table, "FeedPost", "message");
            indicesMap.put("message", this.messageIndex);
            this.primaryKeyIndex = getValidColumnIndex(path, table, "FeedPost", "primaryKey");
            indicesMap.put("primaryKey", this.primaryKeyIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in the fixed order that FIELD_TYPES and LINK_TARGETS follow; validateTable walks
     * all three with the same index i, so a new field must go at the same position in each.
     */
    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("author");
        fieldNames.add("feedMode");
        fieldNames.add("message");
        fieldNames.add("primaryKey");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Per field, in FIELD_NAMES order: its column type, and the linked class for links, "" for
     * nullable values or null for values that cannot be null.
     */
    private static final RealmFieldType[] FIELD_TYPES = {RealmFieldType.OBJECT, RealmFieldType.STRING, RealmFieldType.OBJECT, RealmFieldType.STRING};
    /**
     * Both OBJECT fields name their target class and both strings carry "", so validateTable
     * expects the feedMode and primaryKey columns to be nullable.
     */
    private static final String[] LINK_TARGETS = {"PostAuthor", "", "FeedMessage", ""};

    /**
     * Column positions for this instance's table; set only by injectObjectContext and read by
     * every accessor.
     */
    private FeedPostColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs, which is why accessors reach it through state() or
     * row() rather than directly.
     */
    private QueryResultTracker<FeedPost> proxyState;

    FeedPostRealmProxy() {
        // The model constructor may already have run an accessor, which set the state up.
        if (proxyState == null) {
            injectObjectContext();
        }
        // Reached with proxyState set on either path, so release always acts on a live state.
        proxyState.release();
    }

    /**
     * Takes the realm, row and column info that the caller put in the thread's object context
     * just before building this proxy.
     */
    private void injectObjectContext() {
        // The cast fails with a ClassCastException if the context holds another class's column
        // info, so the caller must fill the context for FeedPost on this thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeedPostColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<FeedPost>(FeedPost.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // The accept-default flag becomes the deferred flag that writableRow checks, and the
        // excluded fields become the names the link setters skip while the state is active.
        proxyState.setDeferred(context.getAcceptDefaultValue());
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * The state, set up on first use: a model constructor can reach an accessor before this
     * proxy's own constructor runs.
     */
    private QueryResultTracker<FeedPost> state() {
        if (proxyState == null) {
            injectObjectContext();
        }
        return proxyState;
    }

    /**
     * The row, once the realm is known to be open and used on its own thread.
     */
    private Row row() {
        state().getSharedRealm().checkIfValid();
        // proxyState is read directly here because state() on the line above has already set it
        // up.
        return proxyState.getTableView();
    }

    /**
     * The row a setter writes to. While the object is being built, values are written only when
     * its defaults are wanted; otherwise null is returned and nothing is written.
     */
    private Row writableRow() {
        // Active and deferred gives the raw row without the realm check; active and not deferred
        // gives null; not active goes through row(), so the realm is checked before any write.
        if (state().isActive()) {
            return proxyState.isDeferred() ? proxyState.getTableView() : null;
        }
        return row();
    }

    @Override
    public PostAuthor realmGet$author() {
        final Row row = row();
        // An empty link reads as null; otherwise the realm builds a managed PostAuthor for the
        // linked row index, with no excluded fields.
        if (row.isNullLink(columnInfo.authorIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(PostAuthor.class, row.getLink(columnInfo.authorIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$author(PostAuthor value) {
        final Row row = writableRow();
        // Skipped when there is no writable row, or when 'author' is among the excluded field
        // names while the state is active.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("author"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.authorIndex);
        } else {
            // linkedIndex can throw IllegalArgumentException before the link is touched, so a
            // rejected value leaves the old link in place.
            row.setLink(columnInfo.authorIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public String realmGet$feedMode() {
        return row().getString(columnInfo.feedModeIndex);
    }

    @Override
    public void realmSet$feedMode(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        // Null is written as a column null, which the nullable feedMode column accepts.
        if (value == null) {
            row.setNull(columnInfo.feedModeIndex);
        } else {
            row.setString(columnInfo.feedModeIndex, value);
        }
    }

    @Override
    public FeedMessage realmGet$message() {
        final Row row = row();
        // Same as the author getter, for the message link and FeedMessage.
        if (row.isNullLink(columnInfo.messageIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(FeedMessage.class, row.getLink(columnInfo.messageIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$message(FeedMessage value) {
        final Row row = writableRow();
        // Same exclusion rule as the author setter, keyed on 'message'.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("message"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.messageIndex);
        } else {
            row.setLink(columnInfo.messageIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public String realmGet$primaryKey() {
        return row().getString(columnInfo.primaryKeyIndex);
    }

    /**
     * While the state is active the value is ignored, since copy hands the key to
     * createObjectInternal; at any other time the call throws.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        // The key is given to the row when it is created and never changes after.
        if (!state().isActive()) {
            // Called only for its realm check, so an invalid realm fails here before the key
            // exception is thrown.
            row();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    /**
     * The row index of a linked object. While this object is being built an unmanaged one is
     * copied in first; otherwise it must already be managed, valid and of this same Realm.
     */
    private long linkedIndex(RealmModel value, String what) {
        // For example, during copy an unmanaged author is stored through copyToRealm and its new
        // row is linked; once the state is not active, the same unmanaged author passed to
        // realmSet$author throws.
        if (proxyState.isActive() && !RealmObject.isManaged(value)) {
            value = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException(what + " must be a valid managed object.");
        }
        // Realms are compared by identity, so another instance opened on the same file still
        // counts as a different Realm.
        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
            throw new IllegalArgumentException(what + " must belong to the same Realm.");
        }
        // The row index is the value Row.setLink takes for a link column.
        return ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex();
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // An existing schema is returned unchanged, so a second call, or one made while building a
        // linking class, adds no duplicate properties.
        if (realmSchema.contains("FeedPost")) {
            return realmSchema.get("FeedPost");
        }
        final RealmObjectSchema realmObjectSchema = realmSchema.create("FeedPost");
        // The linked class is created first because realmSchema.get must find it to build the link
        // property.
        if (!realmSchema.contains("PostAuthor")) {
            PostAuthorRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("author", RealmFieldType.OBJECT, realmSchema.get("PostAuthor")));
        realmObjectSchema.add(new Property("feedMode", RealmFieldType.STRING, false, false, false));
        if (!realmSchema.contains("FeedMessage")) {
            FeedMessageRealmProxy.createObjectSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("message", RealmFieldType.OBJECT, realmSchema.get("FeedMessage")));
        realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
        return realmObjectSchema;
    }

    public static Table createTable(SharedRealm sharedRealm) {
        // An existing table is returned as it is, without column checks; validateTable does those.
        if (sharedRealm.hasTable("class_FeedPost")) {
            return sharedRealm.getTable("class_FeedPost");
        }
        final Table table = sharedRealm.getTable("class_FeedPost");
        // The target table must exist before addColumnLink can point at it.
        if (!sharedRealm.hasTable("class_PostAuthor")) {
            PostAuthorRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "author", sharedRealm.getTable("class_PostAuthor"));
        table.addColumn(RealmFieldType.STRING, "feedMode", true);
        if (!sharedRealm.hasTable("class_FeedMessage")) {
            FeedMessageRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "message", sharedRealm.getTable("class_FeedMessage"));
        table.addColumn(RealmFieldType.STRING, "primaryKey", true);
        // The search index is added before the column becomes the primary key; copyOrUpdate and
        // insertRow find rows by this key.
        table.addSearchIndex(table.getColumnIndex("primaryKey"));
        table.setPrimaryKey("primaryKey");
        return table;
    }

    /**
     * Checks that the stored table has this class's fields with their types, nullability, links
     * and primary key, and returns where each field's column is.
     */
    public static FeedPostColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_FeedPost")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'FeedPost' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_FeedPost");
        final long columnCount = table.getColumnCount();
        // Fewer than four columns always fails; more fail unless extra columns are allowed, e.g.
        // five columns pass only with allowExtraColumns true.
        if (columnCount < 4 || (columnCount > 4 && !allowExtraColumns)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        // A field with no stored column reads as null from this map and so fails the type
        // comparison below.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built only after the count check, and it is also the result, so the accessors later use
        // the same indices checked here.
        final FeedPostColumnInfo columnInfo = new FeedPostColumnInfo(sharedRealm.getPath(), table);
        for (int i = 0; i < FIELD_NAMES.size(); i++) {
            final String field = FIELD_NAMES.get(i);
            if (columnTypes.get(field) != FIELD_TYPES[i]) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field '" + field + "' in existing Realm file.");
            }
            final long column = columnInfo.getIndicesMap().get(field);
            // Link fields are checked by comparing the stored target table's schema with the
            // expected class's table; other fields by nullability, where a non-null LINK_TARGETS
            // entry means nullable.
            if (FIELD_TYPES[i] == RealmFieldType.OBJECT || FIELD_TYPES[i] == RealmFieldType.LIST) {
                final Table target = sharedRealm.getTable("class_" + LINK_TARGETS[i]);
                if (!table.getLinkTarget(column).hasSameSchema(target)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field '" + field + "': '" + table.getLinkTarget(column).getName() + "' expected - was '" + target.getName() + "'");
                }
            } else if (table.isColumnNullable(column) != (LINK_TARGETS[i] != null)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '" + field + "' does not match the nullability in the existing Realm file.");
            }
        }
        // The stored table must have a primary key, and it must be the primaryKey column.
        if (!table.hasPrimaryKey() || table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_FeedPost";
    }

    public static FeedPost copyOrUpdate(Realm realm, FeedPost object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from another thread is refused, one from the same file is returned as
        // is, and one from another file on this thread falls through to be copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // An object already met in this same copy returns its copy, which ends cycles and repeats.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeedPost) cachedRealmObject;
        }
        // With update, a stored row with the same key, null included, is reused and overwritten;
        // e.g. an unmanaged post keyed "p1" when "p1" is stored rewrites that row instead of
        // adding one.
        if (update) {
            final Table table = realm.getTable(FeedPost.class);
            final String value = object.realmGet$primaryKey();
            final long rowIndex = value == null ? table.findFirstNull(table.getPrimaryKey()) : table.findFirstString(table.getPrimaryKey(), value);
            if (rowIndex != Table.NO_MATCH) {
                final FeedPost realmObject = realm.get(FeedPost.class, rowIndex, false, Collections.<String>emptyList());
                // Cached before setValues so a link back to this object finds the reused row.
                cache.put(object, (RealmObjectProxy) realmObject);
                setValues(realm, realmObject, object, true, cache);
                return realmObject;
            }
        }
        // Reached without update, or when no stored row has the key.
        return copy(realm, object, update, cache);
    }

    public static FeedPost copy(Realm realm, FeedPost newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeedPost) cachedRealmObject;
        }
        // The key is set when the row is created, which is why setValues never writes it.
        final FeedPost realmObject = realm.createObjectInternal(FeedPost.class, newObject.realmGet$primaryKey(), false, Collections.<String>emptyList());
        // Cached before the links are copied, so a link back to newObject finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        setValues(realm, realmObject, newObject, update, cache);
        return realmObject;
    }

    /**
     * Writes every field but the primary key from source to the managed realmObject; linked
     * objects go through their own proxies with the same update flag.
     */
    static FeedPost setValues(Realm realm, FeedPost realmObject, FeedPost source, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Null clears the link; otherwise an author already copied in this call is reused, so two
        // posts sharing one unmanaged author both link the same new row.
        final PostAuthor authorObj = source.realmGet$author();
        if (authorObj == null) {
            realmObject.realmSet$author(null);
        } else {
            final PostAuthor cacheauthor = (PostAuthor) cache.get(authorObj);
            realmObject.realmSet$author(cacheauthor != null ? cacheauthor : PostAuthorRealmProxy.copyOrUpdate(realm, authorObj, update, cache));
        }
        realmObject.realmSet$feedMode(source.realmGet$feedMode());
        final FeedMessage messageObj = source.realmGet$message();
        if (messageObj == null) {
            realmObject.realmSet$message(null);
        } else {
            final FeedMessage cachemessage = (FeedMessage) cache.get(messageObj);
            realmObject.realmSet$message(cachemessage != null ? cachemessage : FeedMessageRealmProxy.copyOrUpdate(realm, messageObj, update, cache));
        }
        return realmObject;
    }

    /**
     * insert refuses a key that is already stored; insertOrUpdate overwrites that row instead.
     */
    public static long insert(Realm realm, FeedPost object, Map<RealmModel, Long> cache) {
        return insertRow(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, FeedPost object, Map<RealmModel, Long> cache) {
        return insertRow(realm, object, cache, true);
    }

    /**
     * Every object goes in with update on; any object already in the cache, from this call or an
     * earlier one sharing the map, is skipped.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            final FeedPost object = (FeedPost) objects.next();
            if (!cache.containsKey(object)) {
                insertRow(realm, object, cache, true);
            }
        }
    }

    /**
     * Writes object to a row without making a managed object. With update, a stored row with the
     * same key is overwritten, otherwise a second one is refused. Returns the row index.
     */
    private static long insertRow(Realm realm, FeedPost object, Map<RealmModel, Long> cache, boolean update) {
        // An object managed by a Realm at the same path keeps its row and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(FeedPost.class);
        // The native pointer lets each column be written through the static Table setters without
        // building a managed object.
        final long tableNativePtr = table.getNativeTablePointer();
        final FeedPostColumnInfo columnInfo = (FeedPostColumnInfo) realm.schema.getColumnInfo(FeedPost.class);
        final String primaryKeyValue = object.realmGet$primaryKey();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, table.getPrimaryKey()) : Table.nativeFindFirstString(tableNativePtr, table.getPrimaryKey(), primaryKeyValue);
        // For example, with key "p1" stored at row 7, insertOrUpdate rewrites row 7 and returns 7,
        // while insert throws.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else if (!update) {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are followed, so a link back to this object gets this row
        // index instead of a second insert.
        cache.put(object, rowIndex);
        final PostAuthor authorObj = object.realmGet$author();
        if (authorObj != null) {
            // A linked author is inserted with the same update mode as this post, unless the cache
            // already has its row.
            Long cacheauthor = cache.get(authorObj);
            if (cacheauthor == null) {
                cacheauthor = update ? PostAuthorRealmProxy.insertOrUpdate(realm, authorObj, cache) : PostAuthorRealmProxy.insert(realm, authorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.authorIndex, rowIndex, cacheauthor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.authorIndex, rowIndex);
        }
        final String feedModeValue = object.realmGet$feedMode();
        if (feedModeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feedModeIndex, rowIndex, feedModeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feedModeIndex, rowIndex, false);
        }
        final FeedMessage messageObj = object.realmGet$message();
        if (messageObj != null) {
            Long cachemessage = cache.get(messageObj);
            if (cachemessage == null) {
                cachemessage = update ? FeedMessageRealmProxy.insertOrUpdate(realm, messageObj, cache) : FeedMessageRealmProxy.insert(realm, messageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.messageIndex, rowIndex, cachemessage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.messageIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Copies a managed post into a plain FeedPost down to maxDepth levels of links; e.g. with
     * maxDepth 1 the author and message are copied at depth 1 and their own links, at depth 2,
     * come back null.
     */
    public static FeedPost createDetachedCopy(FeedPost realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final FeedPost unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one already reaches deep enough.
            if (currentDepth >= cachedObject.minDepth) {
                return (FeedPost) cachedObject.object;
            }
            // Reached now at a shallower depth than before, so the same copy is refilled to let
            // its links go deeper, and minDepth records the new depth.
            unmanagedObject = (FeedPost) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new FeedPost();
            // Cached before the links are copied, so a cycle back to this post returns this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$author(PostAuthorRealmProxy.createDetachedCopy(realmObject.realmGet$author(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$feedMode(realmObject.realmGet$feedMode());
        unmanagedObject.realmSet$message(FeedMessageRealmProxy.createDetachedCopy(realmObject.realmGet$message(), currentDepth + 1, maxDepth, cache));
        // The target is a plain FeedPost, so this is the model's own setter, not the proxy's
        // throwing one.
        unmanagedObject.realmSet$primaryKey(realmObject.realmGet$primaryKey());
        return unmanagedObject;
    }

    // The same under the names the other generated proxies call.

    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        return createRealmObjectSchema(realmSchema);
    }

    public static Table a(SharedRealm sharedRealm) {
        return createTable(sharedRealm);
    }

    public static RealmObjectSchema a(RealmSchema realmSchema) {
        return createRealmObjectSchema(realmSchema);
    }

    /**
     * With four arguments a copies; with three it inserts without update, and b inserts with
     * update.
     */
    public static FeedPost a(Realm realm, FeedPost object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return copyOrUpdate(realm, object, update, cache);
    }

    public static long a(Realm realm, FeedPost object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache);
    }

    public static long b(Realm realm, FeedPost object, Map<RealmModel, Long> cache) {
        return insertOrUpdate(realm, object, cache);
    }

    public static FeedPost a(FeedPost realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public String toString() {
        // Checked first so no column is read from an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("FeedPost = [");
        // Links print only their class name or null, so printing never walks into linked objects.
        stringBuilder.append("{author:").append(realmGet$author() != null ? "PostAuthor" : "null").append("}");
        stringBuilder.append(",{feedMode:").append(realmGet$feedMode()).append("}");
        stringBuilder.append(",{message:").append(realmGet$message() != null ? "FeedMessage" : "null").append("}");
        stringBuilder.append(",{primaryKey:").append(realmGet$primaryKey()).append("}");
        return stringBuilder.append("]").toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        // Returned as held, without the lazy setup state() does.
        return proxyState;
    }

    /**
     * Two proxies are equal when they stand for the same row of the same Realm.
     */
    @Override
    public int hashCode() {
        // Starts at 17 and folds in path, table name and row index with 31 as multiplier; the long
        // index becomes an int by XOR of its halves, e.g. 5 gives 5 and 4294967297 gives 0.
        final String realmName = proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final long rowIndex = proxyState.getTableView().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the same proxy class can be equal, so an unmanaged FeedPost never equals a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final FeedPostRealmProxy other = (FeedPostRealmProxy) o;
        final String path = proxyState.getSharedRealm().getPath();
        final String otherPath = other.proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final String otherTableName = other.proxyState.getTableView().getTable().getName();
        // A null path or table name equals only null, matching hashCode's use of 0 for them.
        return (path != null ? path.equals(otherPath) : otherPath == null)
                && (tableName != null ? tableName.equals(otherTableName) : otherTableName == null)
                && proxyState.getTableView().getIndex() == other.proxyState.getTableView().getIndex();
    }
}

/*
 * Maps the PostLike model onto the Realm table class_PostLike, which has five columns: avatar,
 * fullname, gender, likeId and userId, with likeId as the primary key. Static methods build the
 * schema and the table, check an existing table, and gather each column's index into a
 * PostLikeColumnInfo that the accessors then use to read and write the current row. Copy and
 * insert methods move PostLike objects into the Realm. They match rows by likeId and fill a cache
 * so each source object is written once, while createDetachedCopy copies values back out into
 * plain objects. A proxy instance takes its realm, row and column info from the thread's object
 * context, which must be set before the instance is built.
 */
package io.realm;

import com.torvevan.feed.model.realm.PostLike;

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

import unnamed.LikeUserRealm;
import unnamed.QueryResultTracker;

/**
 * Realm proxy of PostLike: each field reads and writes a row of class_PostLike.
 */
public class PostLikeRealmProxy extends PostLike
    implements RealmObjectProxy, LikeUserRealm {

    /**
     * Column indexes of the five fields in one table. They are looked up by name, so they stay
     * right even when the stored column order differs from FIELD_NAMES.
     */
    static final class PostLikeColumnInfo extends ColumnInfo {

        public long avatarIndex;
        public long fullnameIndex;
        public long genderIndex;
        public long likeIdIndex;
        public long userIdIndex;

        /**
         * Resolves each field's column by name through getValidColumnIndex and records the same
         * indexes in a name-keyed map, which validateTable reads back through getIndicesMap.
         */
        PostLikeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.avatarIndex = getValidColumnIndex(path, table, "PostLike", "avatar");
            indicesMap.put("avatar", this.avatarIndex);
            this.fullnameIndex = getValidColumnIndex(path, table, "PostLike", "fullname");
            indicesMap.put("fullname", this.fullnameIndex);
            this.genderIndex = getValidColumnIndex(path, table, "PostLike", "gender");
            indicesMap.put("gender", this.genderIndex);
            this.likeIdIndex = getValidColumnIndex(path, table, "PostLike", "likeId");
            indicesMap.put("likeId", this.likeIdIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "PostLike", "userId");
            indicesMap.put("userId", this.userIdIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in the order by which FIELD_TYPES and LINK_TARGETS are indexed. validateTable
     * walks all three together, so an entry added to one must go into the others at the same
     * position.
     */
    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("avatar");
        fieldNames.add("fullname");
        fieldNames.add("gender");
        fieldNames.add("likeId");
        fieldNames.add("userId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Per field, in FIELD_NAMES order: its column type, and the linked class for links, "" for
     * nullable values or null for values that cannot be null.
     */
    private static final RealmFieldType[] FIELD_TYPES = {RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.INTEGER, RealmFieldType.STRING, RealmFieldType.STRING};
    /**
     * gender, a primitive int, has a null entry, so validateTable requires its column to be
     * non-nullable. The four String fields have a non-null entry and must be nullable.
     */
    private static final String[] LINK_TARGETS = {"", "", null, "", ""};

    /**
     * Set by injectObjectContext and cast from the context's column info; the accessors read every
     * column index from it.
     */
    private PostLikeColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the build-time flags. realmGet$proxyState exposes it to the
     * copy and insert code, which uses it to check which realm an object belongs to.
     */
    private QueryResultTracker<PostLike> proxyState;

    /**
     * injectObjectContext reads the thread's object context, so that context has to be in place
     * before this constructor runs.
     */
    PostLikeRealmProxy() {
        // The model constructor may already have run an accessor, which set the state up.
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.release();
    }

    /**
     * Takes the realm, row and column info that the caller put in the thread's object context
     * just before building this proxy.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context's column info was built for PostLike. Any other ColumnInfo
        // subclass makes it throw ClassCastException.
        this.columnInfo = (PostLikeColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<PostLike>(PostLike.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // This accept-default-value flag is what writableRow later checks to decide whether
        // setters called during building reach the row.
        proxyState.setDeferred(context.getAcceptDefaultValue());
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * The state, set up on first use: a model constructor can reach an accessor before this
     * proxy's own constructor runs.
     */
    private QueryResultTracker<PostLike> state() {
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
        // Outside the building window every setter goes through row(), and so through the realm
        // check.
        if (state().isActive()) {
            return proxyState.isDeferred() ? proxyState.getTableView() : null;
        }
        return row();
    }

    @Override
    public String realmGet$avatar() {
        // Reads through row() on every call, so each read checks the realm and returns the row's
        // current value rather than a kept copy.
        return row().getString(columnInfo.avatarIndex);
    }

    @Override
    public void realmSet$avatar(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        // The column is nullable, so a null argument clears it with setNull instead of being
        // passed to setString.
        if (value == null) {
            row.setNull(columnInfo.avatarIndex);
        } else {
            row.setString(columnInfo.avatarIndex, value);
        }
    }

    @Override
    public String realmGet$fullname() {
        return row().getString(columnInfo.fullnameIndex);
    }

    @Override
    public void realmSet$fullname(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.fullnameIndex);
        } else {
            row.setString(columnInfo.fullnameIndex, value);
        }
    }

    @Override
    public int realmGet$gender() {
        // The column holds a long and the cast keeps only its low 32 bits; for example, a stored
        // 4294967297 reads as 1.
        return (int) row().getLong(columnInfo.genderIndex);
    }

    @Override
    public void realmSet$gender(int value) {
        final Row row = writableRow();
        if (row != null) {
            // The int widens to a long without loss, and there is no null case because the column
            // is non-nullable.
            row.setLong(columnInfo.genderIndex, value);
        }
    }

    @Override
    public String realmGet$likeId() {
        return row().getString(columnInfo.likeIdIndex);
    }

    @Override
    public void realmSet$likeId(String value) {
        // The key is given to the row when it is created and never changes after.
        if (!state().isActive()) {
            row();
            throw new RealmException("Primary key field 'likeId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$userId() {
        return row().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.userIdIndex);
        } else {
            row.setString(columnInfo.userIdIndex, value);
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Returns the existing entry when PostLike is already in the schema, so a second call adds
        // no properties.
        if (realmSchema.contains("PostLike")) {
            return realmSchema.get("PostLike");
        }
        final RealmObjectSchema realmObjectSchema = realmSchema.create("PostLike");
        realmObjectSchema.add(new Property("avatar", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("fullname", RealmFieldType.STRING, false, false, false));
        // The three flags are, in order, primary key, indexed and required. Only likeId is key and
        // indexed, and only gender is required, which matches the nullability createTable gives
        // the columns.
        realmObjectSchema.add(new Property("gender", RealmFieldType.INTEGER, false, false, true));
        realmObjectSchema.add(new Property("likeId", RealmFieldType.STRING, true, true, false));
        realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, false, false, false));
        return realmObjectSchema;
    }

    public static Table createTable(SharedRealm sharedRealm) {
        // getTable returns a table even when none exists yet, as the add calls below rely on, so
        // this check keeps an existing table's columns from being added twice.
        if (sharedRealm.hasTable("class_PostLike")) {
            return sharedRealm.getTable("class_PostLike");
        }
        final Table table = sharedRealm.getTable("class_PostLike");
        table.addColumn(RealmFieldType.STRING, "avatar", true);
        table.addColumn(RealmFieldType.STRING, "fullname", true);
        table.addColumn(RealmFieldType.INTEGER, "gender", false);
        table.addColumn(RealmFieldType.STRING, "likeId", true);
        table.addColumn(RealmFieldType.STRING, "userId", true);
        // likeId gets a search index before it is made the primary key; copyOrUpdate and insertRow
        // then find rows by this column.
        table.addSearchIndex(table.getColumnIndex("likeId"));
        table.setPrimaryKey("likeId");
        return table;
    }

    /**
     * Checks that the stored table has this class's fields with their types, nullability, links
     * and primary key, and returns where each field's column is.
     */
    public static PostLikeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_PostLike")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PostLike' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_PostLike");
        final long columnCount = table.getColumnCount();
        // Fewer than five columns always fails, and more than five passes only with
        // allowExtraColumns. For example, six columns with false throws, while six with true goes
        // on to the field checks.
        if (columnCount < 5 || (columnCount > 5 && !allowExtraColumns)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 5 but was " + columnCount);
        }
        // Types are keyed by column name, so each field is matched wherever it sits. A missing
        // field yields null, which differs from every FIELD_TYPES entry and so fails as a type
        // mismatch.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // This column info is what the method returns, so the indexes the accessors use are the
        // same ones checked below.
        final PostLikeColumnInfo columnInfo = new PostLikeColumnInfo(sharedRealm.getPath(), table);
        for (int i = 0; i < FIELD_NAMES.size(); i++) {
            final String field = FIELD_NAMES.get(i);
            if (columnTypes.get(field) != FIELD_TYPES[i]) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field '" + field + "' in existing Realm file.");
            }
            final long column = columnInfo.getIndicesMap().get(field);
            // No PostLike field is OBJECT or LIST, so every field takes the nullability branch,
            // comparing the column's nullability with whether its LINK_TARGETS entry is non-null.
            if (FIELD_TYPES[i] == RealmFieldType.OBJECT || FIELD_TYPES[i] == RealmFieldType.LIST) {
                final Table target = sharedRealm.getTable("class_" + LINK_TARGETS[i]);
                if (!table.getLinkTarget(column).hasSameSchema(target)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field '" + field + "': '" + table.getLinkTarget(column).getName() + "' expected - was '" + target.getName() + "'");
                }
            } else if (table.isColumnNullable(column) != (LINK_TARGETS[i] != null)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '" + field + "' does not match the nullability in the existing Realm file.");
            }
        }
        // The primary key must exist and sit on the very column found for likeId; a key on any
        // other column also fails.
        if (!table.hasPrimaryKey() || table.getPrimaryKey() != columnInfo.likeIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'likeId' in existing Realm file. @PrimaryKey was added.");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_PostLike";
    }

    /**
     * Returns object itself when it is already managed by a Realm at the same path, and refuses an
     * object whose Realm belongs to another thread. With update, a stored row holding the same
     * likeId is reused and overwritten; otherwise copy creates a new row.
     */
    public static PostLike copyOrUpdate(Realm realm, PostLike object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to managed copies made earlier in the same call chain, so
        // an object reached twice is copied only once.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PostLike) cachedRealmObject;
        }
        if (update) {
            final Table table = realm.getTable(PostLike.class);
            final String value = object.realmGet$likeId();
            // A null likeId is searched with findFirstNull because the key column is nullable and
            // null is a valid key.
            final long rowIndex = value == null ? table.findFirstNull(table.getPrimaryKey()) : table.findFirstString(table.getPrimaryKey(), value);
            if (rowIndex != Table.NO_MATCH) {
                // The managed object is cached before setValues runs, in the same order copy uses.
                final PostLike realmObject = realm.get(PostLike.class, rowIndex, false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                setValues(realm, realmObject, object, true, cache);
                return realmObject;
            }
        }
        // Reached when update is false or when no stored row has this likeId.
        return copy(realm, object, update, cache);
    }

    public static PostLike copy(Realm realm, PostLike newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostLike) cachedRealmObject;
        }
        // The row is created with its primary key already set, because realmSet$likeId refuses any
        // change once the object is built.
        final PostLike realmObject = realm.createObjectInternal(PostLike.class, newObject.realmGet$likeId(), false, Collections.<String>emptyList());
        // Cached before the links are copied, so a link back to newObject finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        setValues(realm, realmObject, newObject, update, cache);
        return realmObject;
    }

    /**
     * Writes every field but the primary key from source to the managed realmObject; linked
     * objects go through their own proxies with the same update flag.
     */
    static PostLike setValues(Realm realm, PostLike realmObject, PostLike source, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // likeId is left out because the row already carries it and realmSet$likeId would throw on
        // this managed object.
        realmObject.realmSet$avatar(source.realmGet$avatar());
        realmObject.realmSet$fullname(source.realmGet$fullname());
        realmObject.realmSet$gender(source.realmGet$gender());
        realmObject.realmSet$userId(source.realmGet$userId());
        return realmObject;
    }

    public static long insert(Realm realm, PostLike object, Map<RealmModel, Long> cache) {
        // Without update, a likeId that is already stored is refused.
        return insertRow(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, PostLike object, Map<RealmModel, Long> cache) {
        // With update, a row with the same likeId is overwritten in place.
        return insertRow(realm, object, cache, true);
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            final PostLike object = (PostLike) objects.next();
            // Objects already in the cache were written earlier in this batch and are skipped, so
            // an object repeated in the iterator is written only once.
            if (!cache.containsKey(object)) {
                insertRow(realm, object, cache, true);
            }
        }
    }

    /**
     * Writes object to a row without making a managed object. With update, a stored row with the
     * same key is overwritten, otherwise a second one is refused. Returns the row index.
     */
    private static long insertRow(Realm realm, PostLike object, Map<RealmModel, Long> cache, boolean update) {
        // An object already managed by a Realm at this path is not written again; its own row
        // index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(PostLike.class);
        // The native pointer is taken once and reused by every set call below.
        final long tableNativePtr = table.getNativeTablePointer();
        final PostLikeColumnInfo columnInfo = (PostLikeColumnInfo) realm.schema.getColumnInfo(PostLike.class);
        final String primaryKeyValue = object.realmGet$likeId();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, table.getPrimaryKey()) : Table.nativeFindFirstString(tableNativePtr, table.getPrimaryKey(), primaryKeyValue);
        if (rowIndex == Table.NO_MATCH) {
            // When no row holds this likeId, a new row is added with the key already in place, so
            // the field writes below always target an existing row.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else if (!update) {
            // Without update, a found key throws here, before the cache or any column is touched.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is made before the fields are written, so insertList skips this object
        // if it appears again.
        cache.put(object, rowIndex);
        final String avatarValue = object.realmGet$avatar();
        if (avatarValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, avatarValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
        }
        final String fullnameValue = object.realmGet$fullname();
        if (fullnameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, fullnameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
        }
        // gender has no null branch because it comes from a primitive int.
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, object.realmGet$gender(), false);
        final String userIdValue = object.realmGet$userId();
        if (userIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, userIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds a plain PostLike holding the same values. It returns null past maxDepth or for a null
     * input, and the cache keeps each copy with the shallowest depth at which it was made.
     */
    public static PostLike createDetachedCopy(PostLike realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final PostLike unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one already reaches deep enough.
            if (currentDepth >= cachedObject.minDepth) {
                return (PostLike) cachedObject.object;
            }
            unmanagedObject = (PostLike) cachedObject.object;
            // Otherwise the same plain object is refilled and its depth lowered. For example, an
            // object cached at depth 2 and now reached at depth 1 gets minDepth 1 and has its
            // values copied again.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new PostLike();
            // The copy is cached before its fields are filled, so a later path back to realmObject
            // returns this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$avatar(realmObject.realmGet$avatar());
        unmanagedObject.realmSet$fullname(realmObject.realmGet$fullname());
        unmanagedObject.realmSet$gender(realmObject.realmGet$gender());
        // The copy is a plain PostLike, so likeId can be set here even though the managed proxy
        // refuses it.
        unmanagedObject.realmSet$likeId(realmObject.realmGet$likeId());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        return unmanagedObject;
    }

    // The same under the names the other generated proxies call.

    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        return createRealmObjectSchema(realmSchema);
    }

    @Override
    public String toString() {
        // A removed object or closed realm yields fixed text instead of reading a row that would
        // fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("PostLike = [");
        // Each getter reads the row, so the text shows the values stored at the time of the call.
        stringBuilder.append("{avatar:").append(realmGet$avatar()).append("}");
        stringBuilder.append(",{fullname:").append(realmGet$fullname()).append("}");
        stringBuilder.append(",{gender:").append(realmGet$gender()).append("}");
        stringBuilder.append(",{likeId:").append(realmGet$likeId()).append("}");
        stringBuilder.append(",{userId:").append(realmGet$userId()).append("}");
        return stringBuilder.append("]").toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        // Returns the field as it stands, without going through state().
        return proxyState;
    }

    /**
     * Two proxies are equal when they stand for the same row of the same Realm.
     */
    @Override
    public int hashCode() {
        // Combines the realm path, table name and row index, the same three parts equals compares,
        // so equal proxies get equal hashes.
        final String realmName = proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final long rowIndex = proxyState.getTableView().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high and low halves; for example, index
        // 5 gives 5, since its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared rather than using instanceof, so only two PostLikeRealmProxy
        // instances can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final PostLikeRealmProxy other = (PostLikeRealmProxy) o;
        final String path = proxyState.getSharedRealm().getPath();
        final String otherPath = other.proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final String otherTableName = other.proxyState.getTableView().getTable().getName();
        // A null path or table name equals only another null, and the row indexes must match as
        // well.
        return (path != null ? path.equals(otherPath) : otherPath == null)
                && (tableName != null ? tableName.equals(otherTableName) : otherTableName == null)
                && proxyState.getTableView().getIndex() == other.proxyState.getTableView().getIndex();
    }
}

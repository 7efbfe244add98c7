/*
 * Maps the CommentAuthor model onto rows of the "class_CommentAuthor" table, with userId as its
 * primary key. An instance is bound to one row through the context that BaseRealm.objectContext
 * holds when it is built, and its accessors then read and write that row by the column indices in
 * ColumnInfo. The static members cover the schema and the data: they define and check the table
 * layout, copy or upsert unmanaged objects into a Realm, insert them by primary key, and make
 * detached copies. Callers that build a proxy for an existing row must set the shared object
 * context first and clear it afterwards, as copyOrUpdate does.
 */
package io.realm;

import com.torvevan.feed.model.realm.CommentAuthor;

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

import unnamed.CommentAuthorRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.Row;

/**
 * Each accessor first makes sure proxyState exists, because the object can be reached before its
 * own constructor body has run.
 */
public class CommentAuthorRealmProxy extends CommentAuthor
    implements RealmObjectProxy, CommentAuthorRealmProxyInterface {

    /**
     * Holds the column position of each CommentAuthor field in one particular table, so accessors
     * need no lookup by name on every read or write.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo
        implements Cloneable {

        /**
         * Column positions are long because Table addresses its columns with long indices; they
         * are set by name, so they need not be 0 to 3.
         */
        public long userIdIndex;
        public long fullnameIndex;
        public long avatarIndex;
        public long genderIndex;

        /**
         * Both copy() and clone() go through getColumnInfo(), so a caller always gets a ColumnInfo
         * back, never a plain ColumnInfo.
         */
        @Override
        public final io.realm.internal.ColumnInfo copy() {
            return getColumnInfo();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return getColumnInfo();
        }

        /**
         * Resolves every field's column by name and records it both in a field and in the
         * name-to-index map, so the two views always describe the same layout.
         */
        ColumnInfo(String realmPath, Table table) {
            final Map<String, Long> indicesMap = new HashMap<>(4);
            userIdIndex = getValidColumnIndex(realmPath, table, "CommentAuthor", "userId");
            indicesMap.put("userId", userIdIndex);
            fullnameIndex = getValidColumnIndex(realmPath, table, "CommentAuthor", "fullname");
            indicesMap.put("fullname", fullnameIndex);
            avatarIndex = getValidColumnIndex(realmPath, table, "CommentAuthor", "avatar");
            indicesMap.put("avatar", avatarIndex);
            genderIndex = getValidColumnIndex(realmPath, table, "CommentAuthor", "gender");
            indicesMap.put("gender", genderIndex);
            // The map is sized for exactly the four fields put into it above.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo other) {
            // Only another instance of this ColumnInfo can be passed in; any other subclass fails
            // this cast with a ClassCastException.
            final ColumnInfo otherInfo = (ColumnInfo) other;
            userIdIndex = otherInfo.userIdIndex;
            fullnameIndex = otherInfo.fullnameIndex;
            avatarIndex = otherInfo.avatarIndex;
            genderIndex = otherInfo.genderIndex;

            // The indices map is copied along with the fields so that lookups by name match the
            // copied positions.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Depends on the superclass copy() returning an instance of this class, which the cast
         * requires.
         */
        public final ColumnInfo getColumnInfo() {
            return (ColumnInfo) super.copy();
        }
    }

    /**
     * Row binding, owning Realm and construction flags for this proxy; stays null until
     * initialize() runs.
     */
    private QueryResultTracker<CommentAuthor> proxyState;
    /**
     * Field names in the same order as the columns created in createTable, wrapped as unmodifiable
     * so the shared static list cannot be changed.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userId");
        fieldNames.add("fullname");
        fieldNames.add("avatar");
        fieldNames.add("gender");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices taken from the object context when the proxy is bound, and used by every
     * getter and setter.
     */
    private ColumnInfo columnInfo;

    CommentAuthorRealmProxy() {
        // If a superclass constructor has already reached an overridden accessor, proxyState
        // exists by now and is not built a second time.
        if (proxyState == null) {
            initialize();
        }
        // After this call the setters stop taking the under-construction path and write straight
        // to the row.
        proxyState.setConstructionFinished();
    }

    private void initialize() {
        // Reads whatever context the caller stored just before construction; if no context was
        // set, the proxy has no Realm, row or column info to bind to.
        final BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ColumnInfo) contextData.getColumnInfo();
        proxyState = new QueryResultTracker<>(CommentAuthor.class, this);
        proxyState.setRealm(contextData.getRealm());
        proxyState.setRow(contextData.getRow());
        proxyState.setAcceptDefaultValue(contextData.getAcceptDefaultValue());
        proxyState.setExcludeFields(contextData.getExcludeFields());
    }

    public String realmGet$userId() {
        if (proxyState == null) {
            initialize();
        }
        // Every getter checks that the Realm is still usable before touching the row.
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.userIdIndex);
    }

    public void realmSet$userId(String value) {
        if (proxyState == null) {
            initialize();
        }
        // During construction userId is ignored here, because the row was already created with its
        // key; once built, any attempt to change it throws below.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
        } else {
            proxyState.getRealm().checkIfValid();
            // The validity check runs first, so a closed Realm reports that problem rather than
            // the primary key error.
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    public String realmGet$fullname() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.fullnameIndex);
    }

    public void realmSet$fullname(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            // While under construction a value is written only when default values are accepted;
            // otherwise the call is dropped and the row keeps its current value.
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    // This writes through the Table with the final flag true, marking it as a
                    // default value, unlike the plain Row writes used after construction.
                    row.getTable().setNull(columnInfo.fullnameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.fullnameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            // Once construction is done, a null clears the nullable column and any other value
            // replaces the string.
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.fullnameIndex);
            } else {
                proxyState.getRow().setString(columnInfo.fullnameIndex, value);
            }
        }
    }

    public String realmGet$avatar() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.avatarIndex);
    }

    public void realmSet$avatar(String value) {
        if (proxyState == null) {
            initialize();
        }
        // Avatar follows exactly the same construction and null rules as fullname.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                if (value == null) {
                    row.getTable().setNull(columnInfo.avatarIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.avatarIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.avatarIndex);
            } else {
                proxyState.getRow().setString(columnInfo.avatarIndex, value);
            }
        }
    }

    public int realmGet$gender() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getRealm().checkIfValid();
        // The column is stored as a long and narrowed to int here, so values outside the int range
        // would come back truncated.
        return (int) proxyState.getRow().getLong(columnInfo.genderIndex);
    }

    public void realmSet$gender(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue()) {
                final Row row = proxyState.getRow();
                // Gender is a primitive, so unlike the string setters there is no null branch; the
                // int widens to long on write.
                row.getTable().setLong(columnInfo.genderIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.genderIndex, value);
        }
    }

    /**
     * Returns the existing schema entry if there is one; otherwise it creates one whose properties
     * mirror the columns made in createTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("CommentAuthor")) {
            realmObjectSchema = realmSchema.create("CommentAuthor");
            // userId is marked as primary key and indexed, the only field so marked, which matches
            // the search index and primary key set in createTable.
            realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("fullname", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("avatar", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("gender", RealmFieldType.INTEGER, false, false, true));
        } else {
            realmObjectSchema = realmSchema.get("CommentAuthor");
        }
        return realmObjectSchema;
    }

    /**
     * Adds the columns only when the table is new; an existing table is returned without any
     * check, which is left to validateTable.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_CommentAuthor")) {
            table = sharedRealm.getTable("class_CommentAuthor");
            // The third argument is nullability: the three string columns accept null and gender
            // does not, which validateTable later requires.
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.STRING, "fullname", true);
            table.addColumn(RealmFieldType.STRING, "avatar", true);
            table.addColumn(RealmFieldType.INTEGER, "gender", false);
            // The search index is added before the primary key is set, and both use the userId
            // column.
            table.addSearchIndex(table.getColumnIndex("userId"));
            table.setPrimaryKey("userId");
        } else {
            table = sharedRealm.getTable("class_CommentAuthor");
        }
        return table;
    }

    /**
     * Checks an existing table against this model and returns its column indices; any mismatch
     * throws RealmMigrationNeededException naming the Realm path.
     */
    public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CommentAuthor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CommentAuthor' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CommentAuthor");
        final long columnCount = table.getColumnCount();
        // Fewer than four columns always fails. With five columns and allowExtraColumns true, the
        // count is only logged and the field checks below still run.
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
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        // Collects name to type for every column, extra ones included, so each expected field can
        // be looked up by name.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the primary key checks, because they compare the table's key column against
        // userIdIndex.
        final ColumnInfo columnInfo = new ColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'userId' in existing Realm file. @PrimaryKey was added.");
        }
        // Fails when the key exists but sits on another column, and the message names the column
        // that currently holds it.
        if (table.getPrimaryKey() != columnInfo.userIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field userId");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // The key column must accept null, matching the nullable userId column made in
        // createTable.
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'userId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Asks for userId's position again through getColumnIndex instead of using userIdIndex.
        if (!table.hasSearchIndex(table.getColumnIndex("userId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'userId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("fullname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fullname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fullnameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fullname' is required. Either set @Required to field 'fullname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("avatar")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.avatarIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gender' in existing Realm file.");
        }
        // Gender must be non-nullable because the model field is a primitive int with no way to
        // hold null.
        if (table.isColumnNullable(columnInfo.genderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gender' does support null values in the existing Realm file. Use corresponding boxed type for field 'gender' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Same "class_" prefixed name used by createTable and validateTable.
     */
    public static String getTableName() {
        return "class_CommentAuthor";
    }

    /**
     * Returns a managed CommentAuthor for object: the object itself if it is already in this
     * Realm, a cached result, an existing row updated by primary key, or a new row.
     */
    public static CommentAuthor copyOrUpdate(Realm realm, CommentAuthor object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Managed objects from a Realm on another thread are rejected before any other check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned unchanged and nothing
        // is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache lets one source object map to a single managed object across nested or
        // repeated calls.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentAuthor) cachedRealmObject;
        } else {
            CommentAuthor realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(CommentAuthor.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((CommentAuthorRealmProxyInterface) object).realmGet$userId();
                long rowIndex = -1L;
                // A null key is searched with findFirstNull, since the key column accepts null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context must be set before the proxy is built, because the
                        // constructor's initialize() reads it to bind the found row;
                        // acceptDefaultValue is false here.
                        contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(CommentAuthor.class), false, Collections.<String> emptyList());
                        realmObject = new CommentAuthorRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Clearing in finally keeps a stale row binding from reaching the next
                        // proxy built on this thread, even if construction throws.
                        contextData.clear();
                    }
                } else {
                    // With no matching row there is nothing to update, so the object is inserted
                    // as a new row by copy().
                    canUpdate = false;
                }
            }

            // An update copies only the non-key fields onto the bound proxy.
            if (canUpdate) {
                return updateProxy(realm, realmObject, object, cache);
            } else {

                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed row keyed by the source userId and copies the remaining fields into it
     * through the proxy setters.
     */
    public static CommentAuthor copy(Realm realm, CommentAuthor newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommentAuthor) cachedRealmObject;
        } else {

            // The key is passed at creation time because realmSet$userId refuses changes after
            // construction.
            CommentAuthor realmObject = realm.createObjectInternal(CommentAuthor.class, ((CommentAuthorRealmProxyInterface) newObject).realmGet$userId(), false, Collections.<String> emptyList());
            // Caching before the field copies means any lookup of the same source object during
            // the copy returns this new object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CommentAuthorRealmProxyInterface) realmObject).realmSet$fullname(((CommentAuthorRealmProxyInterface) newObject).realmGet$fullname());
            ((CommentAuthorRealmProxyInterface) realmObject).realmSet$avatar(((CommentAuthorRealmProxyInterface) newObject).realmGet$avatar());
            ((CommentAuthorRealmProxyInterface) realmObject).realmSet$gender(((CommentAuthorRealmProxyInterface) newObject).realmGet$gender());
            return realmObject;
        }
    }

    /**
     * Writes object into a new row straight through the native table and returns its row index,
     * without building a proxy.
     */
    public static long insert(Realm realm, CommentAuthor object, Map<RealmModel, Long> cache) {
        // A managed object from the same Realm path only reports its own row index.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow().getIndex();
        }
        Table table = realm.getTable(CommentAuthor.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(CommentAuthor.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((CommentAuthorRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is added only when the key is absent; an existing key goes to
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$fullname = ((CommentAuthorRealmProxyInterface) object).realmGet$fullname();
        // Null strings are skipped because the row has just been created, so those columns keep
        // what row creation gave them.
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        }
        String realmGet$avatar = ((CommentAuthorRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((CommentAuthorRealmProxyInterface) object).realmGet$gender(), false);
        return rowIndex;
    }

    /**
     * Like insert, but a matching key reuses that row instead of raising a duplicate error.
     */
    public static long insertOrUpdate(Realm realm, CommentAuthor object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow().getIndex();
        }
        Table table = realm.getTable(CommentAuthor.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(CommentAuthor.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((CommentAuthorRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key adds a row; otherwise the fields below overwrite the found row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$fullname = ((CommentAuthorRealmProxyInterface) object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        } else {
            // Unlike insert, null is written explicitly: a reused row may hold an earlier value,
            // for example avatar "a.png" when the new avatar is null, and that value must be
            // cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
        }
        String realmGet$avatar = ((CommentAuthorRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((CommentAuthorRealmProxyInterface) object).realmGet$gender(), false);
        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate steps for every object in the iterator, resolving the table,
     * pointer, column info and key column only once.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CommentAuthor.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(CommentAuthor.class);
        long pkColumnIndex = table.getPrimaryKey();
        CommentAuthor object;
        while (objects.hasNext()) {
            object = (CommentAuthor) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice is written
            // once.
            if(!cache.containsKey(object)) {
                // Same-Realm managed objects are just recorded with their row index and not
                // written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((CommentAuthorRealmProxyInterface) object).realmGet$userId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in insertOrUpdate, an existing key reuses its row and no duplicate error is
                // raised.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$fullname = ((CommentAuthorRealmProxyInterface) object).realmGet$fullname();
                if (realmGet$fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
                }
                String realmGet$avatar = ((CommentAuthorRealmProxyInterface) object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((CommentAuthorRealmProxyInterface) object).realmGet$gender(), false);
            }
        }
    }

    /**
     * Copies a managed object into a plain CommentAuthor, returning null past maxDepth or for null
     * input, and using the cache to reuse copies.
     */
    public static CommentAuthor createDetachedCopy(CommentAuthor realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommentAuthor standaloneObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused as is. If it was first
            // made at depth 3 and is now reached at depth 1, minDepth drops to 1 and the fields
            // are copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (CommentAuthor) cachedObject.object;
            } else {
                standaloneObject = (CommentAuthor) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The copy is a plain CommentAuthor, not this proxy, so the key rule in
            // realmSet$userId does not apply to it, and it is cached before its fields are filled.
            standaloneObject = new CommentAuthor();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((CommentAuthorRealmProxyInterface) standaloneObject).realmSet$userId(((CommentAuthorRealmProxyInterface) realmObject).realmGet$userId());
        ((CommentAuthorRealmProxyInterface) standaloneObject).realmSet$fullname(((CommentAuthorRealmProxyInterface) realmObject).realmGet$fullname());
        ((CommentAuthorRealmProxyInterface) standaloneObject).realmSet$avatar(((CommentAuthorRealmProxyInterface) realmObject).realmGet$avatar());
        ((CommentAuthorRealmProxyInterface) standaloneObject).realmSet$gender(((CommentAuthorRealmProxyInterface) realmObject).realmGet$gender());
        return standaloneObject;
    }

    /**
     * Overwrites every field except userId, since the key cannot change after construction and
     * already matches the row found by key.
     */
    static CommentAuthor updateProxy(Realm realm, CommentAuthor realmObject, CommentAuthor newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((CommentAuthorRealmProxyInterface) realmObject).realmSet$fullname(((CommentAuthorRealmProxyInterface) newObject).realmGet$fullname());
        ((CommentAuthorRealmProxyInterface) realmObject).realmSet$avatar(((CommentAuthorRealmProxyInterface) newObject).realmGet$avatar());
        ((CommentAuthorRealmProxyInterface) realmObject).realmSet$gender(((CommentAuthorRealmProxyInterface) newObject).realmGet$gender());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is never read, because the getters below would fail their Realm
        // validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CommentAuthor = [");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullname:");
        stringBuilder.append(realmGet$fullname() != null ? realmGet$fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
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
        // The hash reflects row identity (Realm path, table name, row index), not field values, so
        // it is consistent with equals.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int; for row index 5 this adds 5, since the high 32 bits
        // are zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared rather than instanceof, so a plain CommentAuthor never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CommentAuthorRealmProxy aCommentAuthor = (CommentAuthorRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aCommentAuthor.proxyState.getRealm().getPath();
        // Paths are compared null-aware: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aCommentAuthor.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two different proxy instances bound to the same row of the same table and Realm count as
        // equal.
        if (proxyState.getRow().getIndex() != aCommentAuthor.proxyState.getRow().getIndex()) return false;

        return true;
    }

}

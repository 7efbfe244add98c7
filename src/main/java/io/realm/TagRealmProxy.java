/*
 * Maps the Tag model onto the "class_Tag" table. TagColumnInfo resolves the six column indices,
 * and each proxy instance reads and writes one row through its QueryResultTracker and those
 * indices. The static methods cover the schema path (createSchema, createTable, validateTable) and
 * the paths that move Tag values into a Realm. Those paths go either through managed objects
 * (copyOrUpdate, copy, update) or straight through native table calls by row index (insert,
 * insertOrUpdate, insertAll). createDetachedCopy goes the other way and builds plain Tag objects.
 * A proxy binds to its row only through the object context set in BaseRealm.objectContext before
 * construction, and the string id column is the primary key by which each insert and update path
 * finds its row.
 */
package io.realm;

import com.torvevan.tags.model.realm.Tag;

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
import io.realm.Realm;
import unnamed.QueryResultTracker;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.RealmModel;
import unnamed.RealmTagAccessors;

public class TagRealmProxy extends Tag
    implements RealmObjectProxy, RealmTagAccessors {

    /**
     * Holds the column index of each Tag field in one table, and every accessor reads column
     * positions from it through the columnInfo field; the index fields are public and copied one
     * by one so copyColumnInfoFrom can overwrite them in place.
     */
    static final class TagColumnInfo extends ColumnInfo implements Cloneable {

        public long idIndex;
        public long nameIndex;
        public long supertagIndex;
        public long followingIndex;
        public long followersIndex;
        public long circleColorIndex;

        TagColumnInfo(String path, Table table) {
            // Capacity 6 matches the six fields; the map repeats each resolved index under its
            // field name and is handed to setIndicesMap once all six entries are in, so the same
            // indices are also reachable by name through getIndicesMap.
            final Map<String, Long> columnIndicesMap = new HashMap<String, Long>(6);
            this.idIndex = getValidColumnIndex(path, table, "Tag", "id");
            columnIndicesMap.put("id", this.idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "Tag", "name");
            columnIndicesMap.put("name", this.nameIndex);
            this.supertagIndex = getValidColumnIndex(path, table, "Tag", "supertag");
            columnIndicesMap.put("supertag", this.supertagIndex);
            this.followingIndex = getValidColumnIndex(path, table, "Tag", "following");
            columnIndicesMap.put("following", this.followingIndex);
            this.followersIndex = getValidColumnIndex(path, table, "Tag", "followers");
            columnIndicesMap.put("followers", this.followersIndex);
            this.circleColorIndex = getValidColumnIndex(path, table, "Tag", "circleColor");
            columnIndicesMap.put("circleColor", this.circleColorIndex);

            setIndicesMap(columnIndicesMap);
        }

        /**
         * The cast means src must be a TagColumnInfo. Any other ColumnInfo fails with
         * ClassCastException before a field is copied.
         */
        @SuppressWarnings("UnusedDeclaration")
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final TagColumnInfo src_ = (TagColumnInfo) src;
            this.idIndex = src_.idIndex;
            this.nameIndex = src_.nameIndex;
            this.supertagIndex = src_.supertagIndex;
            this.followingIndex = src_.followingIndex;
            this.followersIndex = src_.followersIndex;
            this.circleColorIndex = src_.circleColorIndex;

            // The name map is taken from src as well, so after this call the typed fields and
            // getIndicesMap both agree with src.
            setIndicesMap(src.getIndicesMap());
        }

        @Override
        public ColumnInfo copy() {
            // copy and clone both return copyColumnInfo's result, so clone never reaches
            // Object.clone.
            return copyColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }

        public final TagColumnInfo copyColumnInfo() {
            // The cast holds only when the inherited copy returns an instance of the runtime
            // class, which is a TagColumnInfo here; anything else fails with ClassCastException.
            return (TagColumnInfo) super.copy();
        }
    }
    /**
     * Set by initialize from the object context; the getters and setters take every column
     * position from it, so it must describe the same table as the row held in proxyState.
     */
    private TagColumnInfo columnInfo;
    /**
     * Holds the shared Realm and the Row this proxy reads and writes; it has no initializer, so it
     * is null until initialize runs, which the constructor always triggers.
     */
    private QueryResultTracker<Tag> proxyState;
    /**
     * Field names in the same order as the schema properties and table columns, wrapped
     * unmodifiable so the shared static list cannot be changed through it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldsNames = new ArrayList<String>();
        fieldsNames.add("id");
        fieldsNames.add("name");
        fieldsNames.add("supertag");
        fieldsNames.add("following");
        fieldsNames.add("followers");
        fieldsNames.add("circleColor");
        FIELD_NAMES = Collections.unmodifiableList(fieldsNames);
    }

    /**
     * Construction reads the current object context, so callers such as copyOrUpdate set that
     * context right before new TagRealmProxy() and clear it afterwards; since proxyState starts
     * null, initialize always runs here before release is called.
     */
    TagRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    private void initialize() {
        // The column info, the Realm, the row, the excluded field names and the accept-default
        // flag all come from this one context object, so the proxy binds to whatever row was set
        // in the context most recently.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (TagColumnInfo) context.getColumnInfo();
        proxyState = new QueryResultTracker<Tag>(Tag.class, this);

        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setFieldNames(context.getExcludeFields());
        // The context's accept-default flag becomes the deferred flag that every setter checks
        // while proxyState.isActive() is true.
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    @Override
    public String realmGet$id() {
        // Each getter follows the same order: lazy initialize, then checkIfValid on the shared
        // Realm, and only then a read from the row at the column index held in columnInfo.
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState == null) {
            initialize();
        }
        // While isActive() is true the call returns without writing, so setting id is a silent
        // no-op in that state; otherwise, once the Realm passes checkIfValid, any value, null
        // included, raises RealmException because the primary key is fixed after creation.
        if (proxyState.isActive()) {
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState == null) {
            initialize();
        }
        // There are two write modes. While isActive() is true, the value is written only if
        // isDeferred() is also true, through the row's Table with the trailing flag true, and is
        // otherwise dropped. Outside that state the Realm is validated first and the value is
        // written through the row directly.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                // A null name clears the column with setNull; createTable makes name nullable and
                // validateTable requires it to stay so.
                if ((value) == null) {
                    row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if ((value) == null) {
            proxyState.getTableView().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.nameIndex, (String) value);
        }
    }

    @Override
    public boolean realmGet$supertag() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getBoolean(columnInfo.supertagIndex);
    }

    @Override
    public void realmSet$supertag(boolean value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                // Booleans have no null case, so both write modes pass the value straight through.
                row.getTable().setBoolean(columnInfo.supertagIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setBoolean(columnInfo.supertagIndex, value);
    }

    @Override
    public boolean realmGet$following() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getBoolean(columnInfo.followingIndex);
    }

    @Override
    public void realmSet$following(boolean value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setBoolean(columnInfo.followingIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setBoolean(columnInfo.followingIndex, value);
    }

    @Override
    public int realmGet$followers() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The column is read as a long and narrowed to int, which keeps only the low 32 bits; a
        // stored 4294967301 (2^32 + 5) would read back as 5, while values written through
        // realmSet$followers start as int and read back unchanged.
        return (int)proxyState.getTableView().getLong(columnInfo.followersIndex);
    }

    @Override
    public void realmSet$followers(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                // The int is widened to long for storage, so every int from -2147483648 to
                // 2147483647 round-trips through realmGet$followers.
                row.getTable().setLong(columnInfo.followersIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.followersIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$circleColor() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.circleColorIndex);
    }

    @Override
    public void realmSet$circleColor(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                // Same null handling as name: null goes to setNull and any other string to
                // setString, in both write modes.
                if ((value) == null) {
                    row.getTable().setNull(columnInfo.circleColorIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.circleColorIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if ((value) == null) {
            proxyState.getTableView().setNull(columnInfo.circleColorIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.circleColorIndex, (String) value);
        }
    }

    /**
     * An existing "Tag" class is returned as found, without comparing its properties to the six
     * declared here; only a newly created class receives the properties, in FIELD_NAMES order.
     */
    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Tag")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Tag");
            // Only id sets the second and third Property flags; supertag, following and followers,
            // the three fields with primitive accessors, are the only ones that set the last flag.
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("supertag", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("following", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("followers", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("circleColor", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("Tag");
    }

    public static Table createTable(SharedRealm sharedRealm) {
        // An existing class_Tag is returned untouched, so this never alters a table that is
        // already there; only the first branch adds columns, the index and the key.
        if (!sharedRealm.hasTable("class_Tag")) {
            Table table = sharedRealm.getTable("class_Tag");
            // The third addColumn argument is true for the three string columns and false for the
            // other three, the same split that validateTable demands of isColumnNullable.
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.BOOLEAN, "supertag", false);
            table.addColumn(RealmFieldType.BOOLEAN, "following", false);
            table.addColumn(RealmFieldType.INTEGER, "followers", false);
            table.addColumn(RealmFieldType.STRING, "circleColor", true);
            // The search index on id and the primary key are both added because validateTable
            // rejects a table that lacks either one.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return sharedRealm.getTable("class_Tag");
    }

    /**
     * The checks run in a fixed order: table present, column count, primary key, then presence,
     * type and nullability for each field. The first mismatch throws RealmMigrationNeededException
     * carrying the Realm path, and a table that passes every check yields the TagColumnInfo built
     * from it.
     */
    public static TagColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Tag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Tag' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Tag");
        final long columnCount = table.getColumnCount();
        // Example: with 5 columns this throws; with 7 it throws unless allowExtraColumns is true,
        // in which case it only logs and goes on to check the six known fields.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The name-to-type map covers every column, extra ones included, so the presence and type
        // checks below look fields up by name and do not depend on column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the primary key and nullability tests need
        // resolved indices; those tests read from columnInfo, while the presence and type tests
        // use the name map.
        final TagColumnInfo columnInfo = new TagColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The key must be exactly the id column; when another column is the key, the message names
        // that column through getColumnName.
        if (table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The string columns id, name and circleColor are rejected when table.isColumnNullable is false for them.
        // The primitive columns supertag, following and followers are rejected when it is true,
        // matching their non-boxed Java types.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // id must also carry a search index, matching what createTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("supertag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'supertag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("supertag") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'supertag' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.supertagIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'supertag' does support null values in the existing Realm file. Use corresponding boxed type for field 'supertag' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("following")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'following' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("following") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'following' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.followingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'following' does support null values in the existing Realm file. Use corresponding boxed type for field 'following' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("followers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'followers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("followers") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'followers' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.followersIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'followers' does support null values in the existing Realm file. Use corresponding boxed type for field 'followers' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("circleColor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'circleColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("circleColor") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'circleColor' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.circleColorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'circleColor' is required. Either set @Required to field 'circleColor' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The same table name that createTable and validateTable use.
     */
    public static String getTableName() {
        return "class_Tag";
    }

    /**
     * The order matters here. An object bound to a Realm on another thread is rejected first, then
     * an object already in a Realm at the same path is returned as is, and only then is the cache
     * consulted, so a source already present in the cache gives back the managed object made for
     * it earlier.
     */
    public static Tag copyOrUpdate(Realm realm, Tag object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies whose proxyState has a shared Realm are tested, so an unmanaged Tag passes
        // both checks and goes on to the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Tag) cachedRealmObject;
        } else {
            Tag realmObject = null;
            boolean canUpdate = update;
            // With update true the id is looked up in the table: a null id searches for the null
            // key, and any other value searches for that exact string.
            if (canUpdate) {
                Table table = realm.getTable(Tag.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((RealmTagAccessors)object).realmGet$id();
                long rowIndex;
                if ((value) == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, (String) value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context is set just before new TagRealmProxy(), so the constructor's
                        // initialize binds the proxy to the found row with the schema's column
                        // info; the finally block clears it even if construction throws, so a
                        // later construction cannot pick up this row.
                        threadContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Tag.class), false, Collections.<String> emptyList());
                        realmObject = new TagRealmProxy();
                        // Cached before update runs, so later lookups of the same source in this
                        // cache return this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadContext.clear();
                    }
                } else {
                    // No row has this id, so the object is created instead; copy still receives
                    // the caller's original update flag.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // Example: with update true and id "a" present, the existing row's other five
                // fields are overwritten; with update true and "a" absent, or with update false,
                // copy creates a new row keyed "a".
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * The cache is checked first. Otherwise a managed object is created with the source's id as
     * its primary key and cached before the other five fields are copied onto it. id is never
     * copied through a setter because it is fixed at creation.
     */
    public static Tag copy(Realm realm, Tag newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Tag) cachedRealmObject;
        } else {
            Tag realmObject = realm.createObjectInternal(Tag.class, ((RealmTagAccessors)newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmTagAccessors) realmObject).realmSet$name(((RealmTagAccessors)newObject).realmGet$name());
            ((RealmTagAccessors) realmObject).realmSet$supertag(((RealmTagAccessors)newObject).realmGet$supertag());
            ((RealmTagAccessors) realmObject).realmSet$following(((RealmTagAccessors)newObject).realmGet$following());
            ((RealmTagAccessors) realmObject).realmSet$followers(((RealmTagAccessors)newObject).realmGet$followers());
            ((RealmTagAccessors) realmObject).realmSet$circleColor(((RealmTagAccessors)newObject).realmGet$circleColor());
            return realmObject;
        }
    }


    /**
     * Writes straight through native table calls by row index without creating a proxy; an object
     * already in a Realm at the same path returns its current row index and writes nothing.
     */
    public static long insert(Realm realm, Tag object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }

        // The table, its native pointer, the column info and the key column are fetched once and
        // reused for every write below.
        Table table = realm.getTable(Tag.class);
        long tableNativePtr = table.getNativeTablePointer();
        TagColumnInfo columnInfo = (TagColumnInfo) realm.schema.getColumnInfo(Tag.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((RealmTagAccessors) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a new row. An existing key goes to Table.throwDuplicatePrimaryKeyException with that key instead
        // of writing into the row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey((String) primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The row index is cached under the source object as soon as the row exists, before any of
        // its fields are written.
        cache.put(object, rowIndex);
        String realmGet$name = ((RealmTagAccessors)object).realmGet$name();
        // A null name or circleColor is skipped rather than written, so the freshly added row
        // keeps whatever value it was created with in that column.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        // Primitive fields are written unconditionally, even when the value is false or 0.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.supertagIndex, rowIndex, ((RealmTagAccessors)object).realmGet$supertag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.followingIndex, rowIndex, ((RealmTagAccessors)object).realmGet$following(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.followersIndex, rowIndex, ((RealmTagAccessors)object).realmGet$followers(), false);
        String realmGet$circleColor = ((RealmTagAccessors)object).realmGet$circleColor();
        if (realmGet$circleColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.circleColorIndex, rowIndex, realmGet$circleColor, false);
        }
        return rowIndex;
    }

    /**
     * The lookup is the same as in insert, but an existing id reuses that row instead of throwing,
     * so the source's values overwrite the row's current ones.
     */
    public static long insertOrUpdate(Realm realm, Tag object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Tag.class);
        long tableNativePtr = table.getNativeTablePointer();
        TagColumnInfo columnInfo = (TagColumnInfo) realm.schema.getColumnInfo(Tag.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((RealmTagAccessors) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey((String) primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((RealmTagAccessors)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, null is written explicitly because the row may already exist;
            // skipping it would leave the previous name in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.supertagIndex, rowIndex, ((RealmTagAccessors)object).realmGet$supertag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.followingIndex, rowIndex, ((RealmTagAccessors)object).realmGet$following(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.followersIndex, rowIndex, ((RealmTagAccessors)object).realmGet$followers(), false);
        String realmGet$circleColor = ((RealmTagAccessors)object).realmGet$circleColor();
        if (realmGet$circleColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.circleColorIndex, rowIndex, realmGet$circleColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.circleColorIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Each object goes through the same steps as insertOrUpdate, including reusing the row of an
     * existing id rather than throwing; the table, native pointer, column info and key column are
     * fetched once for the whole batch.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Tag.class);
        long tableNativePtr = table.getNativeTablePointer();
        TagColumnInfo columnInfo = (TagColumnInfo) realm.schema.getColumnInfo(Tag.class);
        long pkColumnIndex = table.getPrimaryKey();
        Tag object = null;
        while (objects.hasNext()) {
            // Every element is cast to Tag, so any other RealmModel in the iterator fails with
            // ClassCastException at that element, after the earlier elements have been written.
            object = (Tag) objects.next();
            // Objects already in cache, whether repeated in this iterator or added by an earlier
            // call, are skipped, so each source is written at most once per cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // A proxy already in this Realm is recorded with its current row index, and
                    // none of its columns are written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((RealmTagAccessors) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey((String) primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((RealmTagAccessors)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supertagIndex, rowIndex, ((RealmTagAccessors)object).realmGet$supertag(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.followingIndex, rowIndex, ((RealmTagAccessors)object).realmGet$following(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.followersIndex, rowIndex, ((RealmTagAccessors)object).realmGet$followers(), false);
                String realmGet$circleColor = ((RealmTagAccessors)object).realmGet$circleColor();
                if (realmGet$circleColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.circleColorIndex, rowIndex, realmGet$circleColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.circleColorIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain Tag from a managed one, stopping at maxDepth; Tag has no link fields, so
     * depth only decides whether a copy is made at all and whether a cached copy gets refilled.
     */
    public static Tag createDetachedCopy(Tag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Tag unmanagedObject;
        // Example: with maxDepth 2, currentDepth 3 returns null; a null realmObject returns null
        // at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or refill it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Tag) cachedObject.object;
            }
            // Example: with a copy cached at minDepth 2, a visit at depth 3 returns it as is,
            // while a visit at depth 1 falls through to here, lowers minDepth to 1 and refills
            // every field.
            unmanagedObject = (Tag) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Tag();
            // Cached before the fields are filled, together with the depth at which this copy was
            // first made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmTagAccessors) unmanagedObject).realmSet$id(((RealmTagAccessors) realmObject).realmGet$id());
        ((RealmTagAccessors) unmanagedObject).realmSet$name(((RealmTagAccessors) realmObject).realmGet$name());
        ((RealmTagAccessors) unmanagedObject).realmSet$supertag(((RealmTagAccessors) realmObject).realmGet$supertag());
        ((RealmTagAccessors) unmanagedObject).realmSet$following(((RealmTagAccessors) realmObject).realmGet$following());
        ((RealmTagAccessors) unmanagedObject).realmSet$followers(((RealmTagAccessors) realmObject).realmGet$followers());
        ((RealmTagAccessors) unmanagedObject).realmSet$circleColor(((RealmTagAccessors) realmObject).realmGet$circleColor());
        return unmanagedObject;
    }

    /**
     * Copies the five non-key fields from newObject onto the managed realmObject. id is left alone
     * because copyOrUpdate found this row by that same id, and realmSet$id on the proxy throws
     * outside its active state.
     */
    static Tag update(Realm realm, Tag realmObject, Tag newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmTagAccessors) realmObject).realmSet$name(((RealmTagAccessors)newObject).realmGet$name());
        ((RealmTagAccessors) realmObject).realmSet$supertag(((RealmTagAccessors)newObject).realmGet$supertag());
        ((RealmTagAccessors) realmObject).realmSet$following(((RealmTagAccessors)newObject).realmGet$following());
        ((RealmTagAccessors) realmObject).realmSet$followers(((RealmTagAccessors)newObject).realmGet$followers());
        ((RealmTagAccessors) realmObject).realmSet$circleColor(((RealmTagAccessors)newObject).realmGet$circleColor());
        return realmObject;
    }

    @Override
    public String toString() {
        // Validity is checked first, so an invalid object yields the fixed text "Invalid object"
        // before any getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: Tag =
        // [{id:a},{name:null},{supertag:false},{following:true},{followers:3},{circleColor:red}];
        // a null string prints as the word null, and each string getter runs twice when its value
        // is non-null.
        StringBuilder stringBuilder = new StringBuilder("Tag = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supertag:");
        stringBuilder.append(realmGet$supertag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{following:");
        stringBuilder.append(realmGet$following());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followers:");
        stringBuilder.append(realmGet$followers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{circleColor:");
        stringBuilder.append(realmGet$circleColor() != null ? realmGet$circleColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker<Tag> realmGet$proxyState() {
        // Returns the field as is, with no lazy initialize; the constructor has already set it,
        // and the copy and insert paths read this proxy's shared Realm and row through it.
        return proxyState;
    }
}

/*
 * Maps the Photo model onto a Realm table named class_Photo: the proxy subclass reads and writes
 * each of the six fields straight through a row held in proxyState, using column indices cached in
 * ColumnInfo. Static methods build the schema and table, check an existing table against the six
 * expected columns, and move unmanaged Photo objects into the Realm, either by copying through
 * proxies or by writing row cells directly with native table calls. Each field getter and setter
 * first runs initialize when proxyState is still null, which reads the thread's
 * BaseRealm.objectContext, so callers such as copyOrUpdate must set that context before
 * constructing a proxy and clear it afterwards. Rows are matched by the string key id, and a null
 * id is looked up as a null cell.
 */
package io.realm;

import com.torvevan.photo.realm.Photo;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import unnamed.QueryResultTracker;
import unnamed.UserPhotoRealm;

public class PhotoRealmProxy extends com.torvevan.photo.realm.Photo
    implements RealmObjectProxy, UserPhotoRealm {

    /**
     * Holds the table column position of each Photo field, resolved by name when built, so the
     * accessors address row cells by number.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {

        /**
         * Each index is a column position in class_Photo; all six are filled in the constructor
         * and replaced together by copyColumnInfoFrom.
         */
        public long idIndex;
        public long userIdIndex;
        public long photoIndex;
        public long photoOriginalIndex;
        public long photoDateIndex;
        public long avatarIndex;

        /**
         * Delegates to getColumnInfo, which calls the parent's createCopy and casts the result
         * back to this subclass.
         */
        @Override
        public io.realm.internal.ColumnInfo createCopy() {
            return getColumnInfo();
        }

        /**
         * Gives the same copy as createCopy rather than a field-by-field Object.clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return getColumnInfo();
        }

        /**
         * Resolves every field's column by name in the Photo table through getValidColumnIndex,
         * passing path along, and records each name-to-index pair so setIndicesMap receives all
         * six entries.
         */
        ColumnInfo(String path, Table table) {
            // Sized for the six fields stored below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.idIndex = getValidColumnIndex(path, table, "Photo", "id");
            indicesMap.put("id", this.idIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "Photo", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.photoIndex = getValidColumnIndex(path, table, "Photo", "photo");
            indicesMap.put("photo", this.photoIndex);
            this.photoOriginalIndex = getValidColumnIndex(path, table, "Photo", "photoOriginal");
            indicesMap.put("photoOriginal", this.photoOriginalIndex);
            this.photoDateIndex = getValidColumnIndex(path, table, "Photo", "photoDate");
            indicesMap.put("photoDate", this.photoDateIndex);
            this.avatarIndex = getValidColumnIndex(path, table, "Photo", "avatar");
            indicesMap.put("avatar", this.avatarIndex);

            // The name map is handed to the parent only after all six indices are set.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all six indices and the name map from another instance, which must be this
         * ColumnInfo subclass or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src) {
            final ColumnInfo src1 = (ColumnInfo) src;
            this.idIndex = src1.idIndex;
            this.userIdIndex = src1.userIdIndex;
            this.photoIndex = src1.photoIndex;
            this.photoOriginalIndex = src1.photoOriginalIndex;
            this.photoDateIndex = src1.photoDateIndex;
            this.avatarIndex = src1.avatarIndex;

            setIndicesMap(src1.getIndicesMap());
        }

        /**
         * The cast throws ClassCastException if the parent's createCopy yields any other
         * ColumnInfo type.
         */
        public final ColumnInfo getColumnInfo() {
            return (ColumnInfo) super.createCopy();
        }
    }
    /**
     * Column positions for the Realm this proxy is bound to, taken from the object context in
     * initialize.
     */
    private PhotoRealmProxy.ColumnInfo columnInfo;
    /**
     * Per-object state holding the shared Realm, the row view and the flags the setters consult;
     * null until initialize runs.
     */
    private QueryResultTracker<com.torvevan.photo.realm.Photo> proxyState;
    /**
     * Names of the six persisted fields, in the same order as the columns created by createTable
     * and the properties in createSchema; read-only after the static block.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("userId");
        fieldNames.add("photo");
        fieldNames.add("photoOriginal");
        fieldNames.add("photoDate");
        fieldNames.add("avatar");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Binds the new proxy to whatever the thread's object context currently holds, then calls
     * proxyState.release; the context must already be set when this runs, as copyOrUpdate
     * arranges.
     */
    PhotoRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Copies the thread-local BaseRealm.objectContext into this proxy: column info, Realm, row,
     * the exclude-fields list and the accept-default-value flag, so it must run while that context
     * holds this object's data.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PhotoRealmProxy.ColumnInfo) context.getColumnInfo();
        // The tracker is given the model class and this proxy.
        this.proxyState = new QueryResultTracker<com.torvevan.photo.realm.Photo>(com.torvevan.photo.realm.Photo.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // The context's exclude-fields list goes in through setFieldNames and its
        // accept-default-value flag through setDeferred; the setters below read that flag back
        // with isDeferred.
        proxyState.setFieldNames(context.getExcludeFields());
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    /**
     * Lazily initializes, checks the Realm's validity, then reads the id cell from the bound row
     * by its cached column index.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        if (proxyState == null) {
            initialize();
        }
        // Validity is checked before every row read in the getters.
        proxyState.getSharedRealm().checkIfValid();
        return ((String) proxyState.getTableView().getString(columnInfo.idIndex));
    }

    /**
     * When isActive() is true the call returns without writing; otherwise it checks validity and
     * always throws RealmException, since the key is fixed once the row exists. copy and insert
     * supply id only at row creation, and update never calls this setter.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.isActive()) {
            // Primary key cannot be changed
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the userId cell through the same lazy-initialize and validity-check sequence as
     * realmGet$id.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return ((String) proxyState.getTableView().getString(columnInfo.userIdIndex));
    }

    /**
     * Two write paths: when isActive() is true, the value is written only if isDeferred() is true,
     * through the table with the row index and a trailing true flag; when isActive() is false,
     * validity is checked and the value is written through the row view. A null value becomes
     * setNull on both paths, and photo, photoOriginal, photoDate and avatar repeat this structure.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if ((proxyState.isDeferred())) {
                if (value == null) {
                    // The trailing true is passed only on this table-level path; the row-view
                    // writes below take no such flag.
                    proxyState.getTableView().getTable().setNull(columnInfo.userIdIndex, proxyState.getTableView().getIndex(), true);
                } else {
                    proxyState.getTableView().getTable().setString(columnInfo.userIdIndex, proxyState.getTableView().getIndex(), value, true);
                }
            }
            // Returning here skips checkIfValid and the row-view write, so with isActive() true
            // and isDeferred() false nothing is stored.
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.userIdIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.userIdIndex, (String) value);
        }
    }

    /**
     * Same read sequence as the other string getters, against photoIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$photo() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return ((String) proxyState.getTableView().getString(columnInfo.photoIndex));
    }

    /**
     * Same two-path write as realmSet$userId, against photoIndex.
     */
    @Override
    public void realmSet$photo(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if ((proxyState.isDeferred())) {
                if (value == null) {
                    proxyState.getTableView().getTable().setNull(columnInfo.photoIndex, proxyState.getTableView().getIndex(), true);
                } else {
                    proxyState.getTableView().getTable().setString(columnInfo.photoIndex, proxyState.getTableView().getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.photoIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.photoIndex, (String) value);
        }
    }

    /**
     * Same read sequence as the other string getters, against photoOriginalIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$photoOriginal() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return ((String) proxyState.getTableView().getString(columnInfo.photoOriginalIndex));
    }

    /**
     * Same two-path write as realmSet$userId, against photoOriginalIndex.
     */
    @Override
    public void realmSet$photoOriginal(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if ((proxyState.isDeferred())) {
                if (value == null) {
                    proxyState.getTableView().getTable().setNull(columnInfo.photoOriginalIndex, proxyState.getTableView().getIndex(), true);
                } else {
                    proxyState.getTableView().getTable().setString(columnInfo.photoOriginalIndex, proxyState.getTableView().getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.photoOriginalIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.photoOriginalIndex, (String) value);
        }
    }

    /**
     * Tests the cell for null first and returns null for an empty date; only a non-null cell is
     * read with getDate.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$photoDate() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().isNull(columnInfo.photoDateIndex) ? null : (java.util.Date) proxyState.getTableView().getDate(columnInfo.photoDateIndex);
    }

    /**
     * Same two paths as the string setters, using setDate for a non-null value and setNull for
     * null.
     */
    @Override
    public void realmSet$photoDate(Date value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if ((proxyState.isDeferred())) {
                if (value == null) {
                    proxyState.getTableView().getTable().setNull(columnInfo.photoDateIndex, proxyState.getTableView().getIndex(), true);
                } else {
                    proxyState.getTableView().getTable().setDate(columnInfo.photoDateIndex, proxyState.getTableView().getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.photoDateIndex);
        } else {
            proxyState.getTableView().setDate(columnInfo.photoDateIndex, (java.util.Date) value);
        }
    }

    /**
     * avatar is a primitive column, so there is no null branch; the cell is returned as a plain
     * boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$avatar() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (boolean) proxyState.getTableView().getBoolean(columnInfo.avatarIndex);
    }

    /**
     * Like the other setters but with no null case, since a primitive boolean cannot be null.
     */
    @Override
    public void realmSet$avatar(boolean value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if ((proxyState.isDeferred())) {
                proxyState.getTableView().getTable().setBoolean(columnInfo.avatarIndex, proxyState.getTableView().getIndex(), value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setBoolean(columnInfo.avatarIndex, (boolean) value);
    }

    /**
     * Returns the existing Photo schema when present, otherwise creates it with the six
     * properties. The flags after the type are primary key, indexed and required, so id is the
     * indexed primary key and avatar is the only required field, matching the nullable flags in
     * createTable and the checks in validateTable.
     */
    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Photo")) {
            realmObjectSchema = realmSchema.create("Photo");
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("photo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("photoOriginal", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("photoDate", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("avatar", RealmFieldType.BOOLEAN, false, false, true));
        } else {
            realmObjectSchema = realmSchema.get("Photo");
        }
        return realmObjectSchema;
    }

    /**
     * Adds the six columns only when class_Photo is absent; getTable is called in both branches
     * and an existing table is returned untouched. The third addColumn argument is the nullable
     * flag, true for every field except avatar, and the column order matches FIELD_NAMES.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_Photo")) {
            table = sharedRealm.getTable("class_Photo");
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.STRING, "photo", true);
            table.addColumn(RealmFieldType.STRING, "photoOriginal", true);
            table.addColumn(RealmFieldType.DATE, "photoDate", true);
            table.addColumn(RealmFieldType.BOOLEAN, "avatar", false);
            // The search index on id is added before setPrimaryKey; validateTable later requires
            // both the index and the key on id.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
        } else {
            table = sharedRealm.getTable("class_Photo");
        }
        return table;
    }

    /**
     * Checks an existing class_Photo table against this model and returns its column positions,
     * throwing RealmMigrationNeededException at the first mismatch; extra columns pass only with
     * allowExtraColumns, and then only a debug log is written.
     */
    public static PhotoRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Photo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Photo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Photo");
        final long columnCount = table.getColumnCount();
        // Example: 5 columns always throws; 7 columns throws unless allowExtraColumns is true,
        // when validation continues with the count logged; exactly 6 skips this block.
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
        // Name-to-type map over all columns, extras included, so each field is checked by name
        // regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the key checks because the primary-key comparison below needs idIndex.
        final PhotoRealmProxy.ColumnInfo columnInfo = new PhotoRealmProxy.ColumnInfo(sharedRealm.getPath(), table);


        // The id checks run in this order: a primary key exists, it is the id column, the column
        // is present, is a STRING, is nullable, and has a search index.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // Compares column positions; a key on any other column is reported by that column's name.
        if (table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each remaining field gets the same checks in order: present, right type, then the
        // table.isColumnNullable flag for its column. avatar expects the opposite flag from the string and date
        // fields.
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("photo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'photo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.photoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'photo' is required. Either set @Required to field 'photo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("photoOriginal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photoOriginal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photoOriginal") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'photoOriginal' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.photoOriginalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'photoOriginal' is required. Either set @Required to field 'photoOriginal' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("photoDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photoDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photoDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'photoDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.photoDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'photoDate' is required. Either set @Required to field 'photoDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("avatar")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatar") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'avatar' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.avatarIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'avatar' does support null values in the existing Realm file. Use corresponding boxed type for field 'avatar' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching here means all six fields matched, and the returned indices reflect the actual
        // column positions in this file.
        return columnInfo;
    }

    /**
     * createTable and validateTable each spell out this name themselves, so a rename must touch
     * all three.
     */
    public static String getTableName() {
        return "class_Photo";
    }

    /**
     * Returns a managed Photo for object: a proxy from another thread throws, one already managed
     * by a Realm at the same path is returned unchanged, and a cached entry is reused. Otherwise,
     * with update true and a row whose id matches, that row is wrapped in a new proxy and
     * overwritten by update; every other case goes to copy, which creates a new row.
     */
    public static Photo copyOrUpdate(Realm realm, Photo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // threadId is compared only when the object is a proxy with a shared Realm; a plain
        // unmanaged Photo passes straight to the next check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A same-path match returns the argument itself without touching the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Photo) cachedRealmObject;
        } else {
            Photo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Photo.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((UserPhotoRealm)object).realmGet$id();
                long rowIndex;
                // A null id is matched against the first null cell in the key column, so a null
                // key is looked up like any other value.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context must hold this row and column info while the PhotoRealmProxy
                        // constructor runs, because initialize reads it; the finally block clears
                        // it even if construction throws, so the next proxy built on this thread
                        // does not pick up this row.
                        contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Photo.class), false, Collections.<String> emptyList());
                        realmObject = new PhotoRealmProxy();
                        // Cached before update runs, so the same source object resolves to this
                        // proxy for the rest of the operation.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        contextData.clear();
                    }
                } else {
                    // No matching row, so control falls to copy, which creates one; update is
                    // still passed through unchanged.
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

    /**
     * Creates a new managed row keyed by newObject's id and copies the other five fields through
     * the proxy setters; a cached entry for newObject is returned instead of creating a second
     * row.
     */
    public static Photo copy(Realm realm, Photo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Photo) cachedRealmObject;
        } else {
            // id is supplied at creation because realmSet$id refuses to change a key afterwards.
            Photo realmObject = realm.createObjectInternal(Photo.class, ((UserPhotoRealm)newObject).realmGet$id(), false, Collections.<String> emptyList());
            // Cached before any field is copied, so a later lookup of the same source during this
            // operation finds the new object.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((UserPhotoRealm) realmObject).realmSet$userId(((UserPhotoRealm)newObject).realmGet$userId());

            ((UserPhotoRealm) realmObject).realmSet$photo(((UserPhotoRealm)newObject).realmGet$photo());

            ((UserPhotoRealm) realmObject).realmSet$photoOriginal(((UserPhotoRealm)newObject).realmGet$photoOriginal());

            ((UserPhotoRealm) realmObject).realmSet$photoDate(((UserPhotoRealm)newObject).realmGet$photoDate());

            ((UserPhotoRealm) realmObject).realmSet$avatar(((UserPhotoRealm)newObject).realmGet$avatar());

            return realmObject;
        }
    }

    /**
     * Writes object's fields straight into a new row through native table calls, without building
     * a proxy, and returns the row index. A managed object from a Realm at the same path returns
     * its existing row index, and an id already present ends in throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, Photo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Photo.class);
        // The native pointer and column info are fetched once and reused for every cell write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        PhotoRealmProxy.ColumnInfo columnInfo = (PhotoRealmProxy.ColumnInfo) realm.schema.getColumnInfo(Photo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String value = ((UserPhotoRealm)object).realmGet$id();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // Only a missing id gets a new row; a match is reported as a duplicate rather than
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(value, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object)value);
        }
        // Cached with the row index so callers can map the source object to the row it went to.
        cache.put(object, rowIndex);
        String realmGet$userId = ((UserPhotoRealm)object).realmGet$userId();
        // A null value is skipped rather than written, leaving the fresh row's cell as it was
        // created.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$photo = ((UserPhotoRealm)object).realmGet$photo();
        if (realmGet$photo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
        }
        String realmGet$photoOriginal = ((UserPhotoRealm)object).realmGet$photoOriginal();
        if (realmGet$photoOriginal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoOriginalIndex, rowIndex, realmGet$photoOriginal, false);
        }
        java.util.Date realmGet$photoDate = ((UserPhotoRealm)object).realmGet$photoDate();
        if (realmGet$photoDate != null) {
            // Dates are stored as getTime() milliseconds; a Date whose getTime() is 1500 is
            // written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.photoDateIndex, rowIndex, realmGet$photoDate.getTime(), false);
        }
        // avatar is always written, since a primitive has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.avatarIndex, rowIndex, ((UserPhotoRealm)object).realmGet$avatar(), false);
        return rowIndex;
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * raising a duplicate error.
     */
    public static long insertOrUpdate(Realm realm, Photo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Photo.class);
        long tableNativePtr = table.getNativeTablePointer();
        PhotoRealmProxy.ColumnInfo columnInfo = (PhotoRealmProxy.ColumnInfo) realm.schema.getColumnInfo(Photo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String value = ((UserPhotoRealm)object).realmGet$id();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // A found row keeps its index, so from here rowIndex points at either the matched row or
        // the new one.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(value, false);
        }
        cache.put(object, rowIndex);
        String realmGet$userId = ((UserPhotoRealm)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            // Nulls are written explicitly here, unlike insert, so a reused row does not keep an
            // old value; an existing photo string, for example, is cleared when the new object's
            // photo is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$photo = ((UserPhotoRealm)object).realmGet$photo();
        if (realmGet$photo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoIndex, rowIndex, false);
        }
        String realmGet$photoOriginal = ((UserPhotoRealm)object).realmGet$photoOriginal();
        if (realmGet$photoOriginal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoOriginalIndex, rowIndex, realmGet$photoOriginal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoOriginalIndex, rowIndex, false);
        }
        java.util.Date realmGet$photoDate = ((UserPhotoRealm)object).realmGet$photoDate();
        if (realmGet$photoDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.photoDateIndex, rowIndex, realmGet$photoDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.avatarIndex, rowIndex, ((UserPhotoRealm)object).realmGet$avatar(), false);
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate logic to each object from the iterator, sharing one table lookup,
     * native pointer, column info and key column across the batch. Objects already in cache are
     * skipped, so the same Photo appearing twice in the batch is written once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Photo.class);
        long tableNativePtr = table.getNativeTablePointer();
        PhotoRealmProxy.ColumnInfo columnInfo = (PhotoRealmProxy.ColumnInfo) realm.schema.getColumnInfo(Photo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Photo object = null;
        while (objects.hasNext()) {
            object = (Photo) objects.next();
            if(!cache.containsKey(object)) {
                // An object managed by a Realm at the same path is only recorded with its existing
                // row index; no cells are written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                } else {
                    long rowIndex;
                    String primaryKeyValue = ((UserPhotoRealm)object).realmGet$id();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // A matching id reuses that row, so two different objects with one id end with
                    // the later object's values in a single row.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$userId = ((UserPhotoRealm)object).realmGet$userId();
                    if (realmGet$userId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                    }
                    String realmGet$photo = ((UserPhotoRealm)object).realmGet$photo();
                    if (realmGet$photo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, rowIndex, realmGet$photo, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.photoIndex, rowIndex, false);
                    }
                    String realmGet$photoOriginal = ((UserPhotoRealm)object).realmGet$photoOriginal();
                    if (realmGet$photoOriginal != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.photoOriginalIndex, rowIndex, realmGet$photoOriginal, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.photoOriginalIndex, rowIndex, false);
                    }
                    java.util.Date realmGet$photoDate = ((UserPhotoRealm)object).realmGet$photoDate();
                    if (realmGet$photoDate != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.photoDateIndex, rowIndex, realmGet$photoDate.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.photoDateIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.avatarIndex, rowIndex, ((UserPhotoRealm)object).realmGet$avatar(), false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged Photo holding realmObject's values, returning null when realmObject is
     * null or currentDepth exceeds maxDepth; cache maps each source to its copy and the shallowest
     * depth at which it was copied.
     */
    public static Photo createDetachedCopy(Photo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Photo unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Example: a copy cached with minDepth 2 is returned as is when asked at depth 2 or 3, but
        // at depth 1 the same object is reused, minDepth drops to 1, and its fields are copied
        // again.
        if (cachedObject != null) {
            // Already copied at the same or a shallower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Photo) cachedObject.object;
            }
            // Reuse the cached object and update the minDepth.
            unmanagedObject = (Photo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain Photo, not a proxy, so the setters below store the values on the object
            // itself.
            unmanagedObject = new Photo();
            // Registered before the fields are copied, together with the depth at which it was
            // first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }


        ((UserPhotoRealm) unmanagedObject).realmSet$id(((UserPhotoRealm) realmObject).realmGet$id());

        ((UserPhotoRealm) unmanagedObject).realmSet$userId(((UserPhotoRealm) realmObject).realmGet$userId());

        ((UserPhotoRealm) unmanagedObject).realmSet$photo(((UserPhotoRealm) realmObject).realmGet$photo());

        ((UserPhotoRealm) unmanagedObject).realmSet$photoOriginal(((UserPhotoRealm) realmObject).realmGet$photoOriginal());

        ((UserPhotoRealm) unmanagedObject).realmSet$photoDate(((UserPhotoRealm) realmObject).realmGet$photoDate());

        ((UserPhotoRealm) unmanagedObject).realmSet$avatar(((UserPhotoRealm) realmObject).realmGet$avatar());


        return unmanagedObject;
    }

    /**
     * Overwrites every field except id on the managed realmObject from newObject through the proxy
     * setters and returns realmObject; id stays as is because it is the key that located the row.
     * realm and cache are not read here.
     */
    static com.torvevan.photo.realm.Photo update(Realm realm, com.torvevan.photo.realm.Photo realmObject, com.torvevan.photo.realm.Photo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((UserPhotoRealm) realmObject).realmSet$userId(((UserPhotoRealm) newObject).realmGet$userId());
        ((UserPhotoRealm) realmObject).realmSet$photo(((UserPhotoRealm) newObject).realmGet$photo());
        ((UserPhotoRealm) realmObject).realmSet$photoOriginal(((UserPhotoRealm) newObject).realmGet$photoOriginal());
        ((UserPhotoRealm) realmObject).realmSet$photoDate(((UserPhotoRealm) newObject).realmGet$photoDate());
        ((UserPhotoRealm) realmObject).realmSet$avatar(((UserPhotoRealm) newObject).realmGet$avatar());
        return realmObject;
    }

    /**
     * Builds a one-line dump such as Photo =
     * [{id:a},{userId:null},{photo:p},{photoOriginal:null},{photoDate:null},{avatar:false}],
     * writing the text null for a null field; an object that is not valid gives Invalid object
     * without reading any field.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Photo = [");
        stringBuilder.append("{id:");
        // Each nullable getter is called twice, once for the test and once for the value, with a
        // validity check each time.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(realmGet$photo() != null ? realmGet$photo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoOriginal:");
        stringBuilder.append(realmGet$photoOriginal() != null ? realmGet$photoOriginal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoDate:");
        stringBuilder.append(realmGet$photoDate() != null ? realmGet$photoDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field directly, without the lazy initialize that the field accessors perform.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the bound row rather than field values: Realm path, table name and
     * row index, combined with the 17 and 31 scheme, so two proxies on one row hash alike as
     * equals requires. It does not call initialize, so proxyState must already be set, which the
     * constructor ensures.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; index 5
        // contributes 5, while 4294967301 contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share Realm path, table name and
     * row index; field values are never compared, and a null path or table name matches only
     * another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhotoRealmProxy aPhoto = (PhotoRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aPhoto.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aPhoto.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same row in the same table of the same Realm file, so two separate proxies for one
        // stored Photo compare equal.
        if (proxyState.getTableView().getIndex() != aPhoto.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}

/*
 * Maps the Place model onto a Realm table row: the proxy subclass reads and writes each field
 * through column indices held in PlaceColumnInfo, while static helpers create, validate, copy,
 * insert and detach Place data. Each instance takes its realm, row, column info and excluded field
 * names from BaseRealm.objectContext, so a caller must fill that context just before construction
 * and clear it after. Getters and setters lazily call initialize, then check the shared realm
 * before touching the row. copyOrUpdate chooses update or copy by a primary-key lookup. copy,
 * update, insert, insertOrUpdate, insertAll and createDetachedCopy all share a cache map, so an
 * object reached twice, or through a cycle, is handled once, while linked RealmFloat, Direction
 * and Category objects go to their own proxies' matching static methods.
 */
package io.realm;

import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.utils.realm.RealmFloat;

import io.realm.exceptions.RealmException;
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
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.RealmModel;
import unnamed.PlaceDetailsRealm;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.internal.Row;

/**
 * Each accessor overrides a Place field method and works on the table row instead of a Java field;
 * the row, realm and column indices come from initialize.
 */
public class PlaceRealmProxy extends Place implements RealmObjectProxy, PlaceDetailsRealm {

    /**
     * Holds the table column index for each of the eight Place fields, plus a name-to-index map
     * registered through setIndicesMap; the constructor resolves every index from the table by
     * field name.
     */
    static final class PlaceColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each index field is filled in the constructor and overwritten all at once by
         * copyColumnInfoFrom; the accessors and static helpers read these fields instead of
         * looking columns up by name.
         */
        public long idIndex;
        public long nameIndex;
        public long addressIndex;
        public long typeIndex;
        public long checkInsCountIndex;
        public long locationIndex;
        public long directionIndex;
        public long categoriesIndex;

        /**
         * Both duplicate and clone return getColumnInfo, which calls the base ColumnInfo.duplicate
         * through super, not this override, so this method does not call itself.
         */
        @Override
        public ColumnInfo duplicate() {
            return getColumnInfo();
        }

        PlaceColumnInfo(String modelName, Table table) {
            final Map<String, Long> indices = new HashMap<String, Long>(8);
            // Each getValidColumnIndex call uses the class name "Place" and the same field name
            // that becomes the map key, so after construction the map and the index fields agree.
            this.idIndex = getValidColumnIndex(modelName, table, "Place", "id");
            indices.put("id", this.idIndex);
            this.nameIndex = getValidColumnIndex(modelName, table, "Place", "name");
            indices.put("name", this.nameIndex);
            this.addressIndex = getValidColumnIndex(modelName, table, "Place", "address");
            indices.put("address", this.addressIndex);
            this.typeIndex = getValidColumnIndex(modelName, table, "Place", "type");
            indices.put("type", this.typeIndex);
            this.checkInsCountIndex = getValidColumnIndex(modelName, table, "Place", "checkInsCount");
            indices.put("checkInsCount", this.checkInsCountIndex);
            this.locationIndex = getValidColumnIndex(modelName, table, "Place", "location");
            indices.put("location", this.locationIndex);
            this.directionIndex = getValidColumnIndex(modelName, table, "Place", "direction");
            indices.put("direction", this.directionIndex);
            this.categoriesIndex = getValidColumnIndex(modelName, table, "Place", "categories");
            indices.put("categories", this.categoriesIndex);
            setIndicesMap(indices);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other is not a PlaceColumnInfo; all eight
            // indices and the map are taken from it, so no field keeps its earlier value.
            final PlaceColumnInfo otherInfo = (PlaceColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.addressIndex = otherInfo.addressIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.checkInsCountIndex = otherInfo.checkInsCountIndex;
            this.locationIndex = otherInfo.locationIndex;
            this.directionIndex = otherInfo.directionIndex;
            this.categoriesIndex = otherInfo.categoriesIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return getColumnInfo();
        }

        /**
         * Exposes the base duplicate under a typed name; both duplicate and clone delegate here.
         */
        public final PlaceColumnInfo getColumnInfo() {
            return (PlaceColumnInfo) super.duplicate();
        }

    }
    /**
     * Resolved column indices for this object's table, set only by initialize from the object
     * context.
     */
    private PlaceColumnInfo columnInfo;
    /**
     * Holds the realm, row, excluded field names and deferred flag for this object; it is null
     * until initialize runs, which every getter and setter checks for first.
     */
    private QueryResultTracker<Place> proxyState;
    /**
     * Wrapper over the location link list, built by the first realmGet$location call and returned
     * unchanged by later calls.
     */
    private RealmList<RealmFloat> locationList;
    /**
     * Wrapper over the categories link list, built and reused the same way as locationList.
     */
    private RealmList<Category> categoriesList;

    private static final List<String> fieldNames;

    static {
        // Field names in the same order as the columns createTable adds, wrapped as unmodifiable
        // so callers cannot change the shared list.
        List<String> names = new ArrayList<String>();
        names.add("id");
        names.add("name");
        names.add("address");
        names.add("type");
        names.add("checkInsCount");
        names.add("location");
        names.add("direction");
        names.add("categories");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * The proxy's row is only known through BaseRealm. It must be filled right before
     * construction, as copyOrUpdate does with contextData.set and clear.
     */
    PlaceRealmProxy() {
        // On a fresh instance proxyState is still null, so initialize runs every time here and
        // reads the context the caller set; release is then called on the newly filled tracker.
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    private void initialize() {
        // All five values come from one context object, so they describe the single row the caller
        // set up just before calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlaceColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<Place>(Place.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // The exclude list becomes the tracker's field names; the location, direction and
        // categories setters skip any of those three names that appear in it.
        proxyState.setFieldNames(context.getExcludeFields());
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        if (proxyState == null) { initialize(); }
        // The realm is checked on every read, not only at construction, because its state can
        // change between calls.
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState == null) { initialize(); }
        // While isActive is true the call is ignored; in any other state the realm is checked and
        // the change is rejected with RealmException, so id can only be given when the row is
        // created, as copy does through createObjectInternal.
        if (proxyState.isActive()) {
            // No need to do anything.
        } else {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        if (proxyState == null) { initialize(); }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState == null) { initialize(); }
        // There are two write paths. While isActive is true, the value is written only if
        // isDeferred is true, through the row's table, with the row index and a trailing true
        // argument. Otherwise the realm is checked and the row is written directly. A null value
        // becomes setNull in both paths, so name can be cleared.
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) {
                return;
            }
            final Row rowNative = proxyState.getTableView();
            if (value == null) {
                rowNative.getTable().setNull(columnInfo.nameIndex, rowNative.getIndex(), true);
                return;
            }
            rowNative.getTable().setString(columnInfo.nameIndex, rowNative.getIndex(), value, true);
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getTableView().setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$address() {
        if (proxyState == null) { initialize(); }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.addressIndex);
    }

    @Override
    public void realmSet$address(String value) {
        if (proxyState == null) { initialize(); }
        // Same two write paths and null handling as realmSet$name, applied to the address column.
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) {
                return;
            }
            final Row rowNative = proxyState.getTableView();
            if (value == null) {
                rowNative.getTable().setNull(columnInfo.addressIndex, rowNative.getIndex(), true);
                return;
            }
            rowNative.getTable().setString(columnInfo.addressIndex, rowNative.getIndex(), value, true);
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.addressIndex);
            return;
        }
        proxyState.getTableView().setString(columnInfo.addressIndex, value);
    }

    @Override
    public int realmGet$type() {
        if (proxyState == null) { initialize(); }
        proxyState.getSharedRealm().checkIfValid();
        // The stored long is narrowed to int, so a value outside the int range wraps: 4294967301
        // (2^32 + 5) reads back as 5.
        return (int) proxyState.getTableView().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        if (proxyState == null) { initialize(); }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) {
                return;
            }
            final Row rowNative = proxyState.getTableView();
            // The int is widened to long for storage, so every int value round-trips exactly
            // through realmGet$type.
            rowNative.getTable().setLong(columnInfo.typeIndex, rowNative.getIndex(), value, true);
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.typeIndex, value);
    }

    @Override
    public int realmGet$checkInsCount() {
        if (proxyState == null) { initialize(); }
        proxyState.getSharedRealm().checkIfValid();
        // Same narrowing as realmGet$type: only the low 32 bits of the stored long are returned.
        return (int) proxyState.getTableView().getLong(columnInfo.checkInsCountIndex);
    }

    @Override
    public void realmSet$checkInsCount(int value) {
        if (proxyState == null) { initialize(); }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) {
                return;
            }
            final Row rowNative = proxyState.getTableView();
            // Same two write paths as realmSet$type; there is no null case because the field is a
            // primitive int.
            rowNative.getTable().setLong(columnInfo.checkInsCountIndex, rowNative.getIndex(), value, true);
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.checkInsCountIndex, value);
    }

    @Override
    public RealmList<RealmFloat> realmGet$location() {
        if (proxyState == null) { initialize(); }
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (locationList != null) {
            return locationList;
        } else {
            // The RealmList is bound to the row's link view, so adding or removing items on it
            // changes the stored links; caching it means repeated calls return the same list
            // object.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.locationIndex);
            locationList = new RealmList<RealmFloat>(RealmFloat.class, linkView, proxyState.getSharedRealm());
            return locationList;
        }
    }

    @Override
    public void realmSet$location(RealmList<RealmFloat> value) {
        if (proxyState == null) { initialize(); }
        if (proxyState.isActive()) {
            // The write is skipped when isDeferred is false, or when "location" is among the
            // excluded field names taken from the context in initialize.
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("location")) {
                return;
            }
            // An unmanaged list is rebuilt: null and already managed items are kept as they are,
            // and every other item is replaced by its copyToRealm result. For example, [managed a,
            // unmanaged b] becomes [a, copy of b], so the loop below sees managed items.
            if (value != null && !value.isManaged()) {
                // The cast to Realm throws ClassCastException if the shared realm is of another
                // type.
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<RealmFloat> original = value;
                value = new RealmList<RealmFloat>();
                for (RealmFloat item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // Both paths reach this point: the active path after rebuilding an unmanaged list, the
        // other path directly. The old links are dropped first, so this call replaces the list
        // instead of appending to it.
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.locationIndex);
        links.clear();
        // A null value ends the call right after links.clear(), and no elements are added.
        if (value == null) {
            return;
        }
        // Each element is checked inside the loop, so a failing element throws after earlier ones
        // have already been passed to links.add.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realms are compared by reference, so a managed object from another Realm instance is
            // rejected even when that instance opens the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target's row index is stored in the link list.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    @Override
    public Direction realmGet$direction() {
        if (proxyState == null) { initialize(); }
        proxyState.getSharedRealm().checkIfValid();
        // An empty link returns null rather than a Direction proxy.
        if (proxyState.getTableView().isNullLink(columnInfo.directionIndex)) {
            return null;
        }
        // Unlike the list getters, no field caches this result, so the realm is asked for the
        // linked row on every call.
        return proxyState.getSharedRealm().get(Direction.class, proxyState.getTableView().getLink(columnInfo.directionIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$direction(Direction value) {
        if (proxyState == null) { initialize(); }
        if (proxyState.isActive()) {
            // Same skip rule as realmSet$location, using the field name "direction".
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("direction")) {
                return;
            }
            // An unmanaged value is copied into the realm first, so the validity and same-realm
            // checks below apply to the copy.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getSharedRealm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getTableView();
            if (value == null) {
                row.nullifyLink(columnInfo.directionIndex);
                return;
            }
            // Only isValid is tested in this branch, because by now the value is managed, either
            // as passed in or through copyToRealm.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Links by the target's row index through the table, with the same trailing true
            // argument as the active-path scalar setters.
            row.getTable().setLink(columnInfo.directionIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex(), true);
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().nullifyLink(columnInfo.directionIndex);
            return;
        }
        // Outside the active path an unmanaged value is not copied; it is rejected here instead.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getTableView().setLink(columnInfo.directionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
    }

    @Override
    public RealmList<Category> realmGet$categories() {
        if (proxyState == null) { initialize(); }
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (categoriesList != null) {
            return categoriesList;
        } else {
            // Built once and cached in categoriesList, the same way as the location list.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.categoriesIndex);
            categoriesList = new RealmList<Category>(Category.class, linkView, proxyState.getSharedRealm());
            return categoriesList;
        }
    }

    @Override
    public void realmSet$categories(RealmList<Category> value) {
        if (proxyState == null) { initialize(); }
        if (proxyState.isActive()) {
            // Same skip rule as the other link setters, using the field name "categories".
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("categories")) {
                return;
            }
            // Same rebuild as in realmSet$location, with copyToRealm applied to each unmanaged
            // Category.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<Category> original = value;
                value = new RealmList<Category>();
                for (Category item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.categoriesIndex);
        // Because the links are cleared before null is tested, passing null leaves categories
        // empty, not unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        // Same per-element rules as for location: each item must be managed, valid, and from this
        // same Realm instance.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Builds the "Place" schema only if it is absent; an existing entry is returned unchanged,
     * without checking its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema = null;
        if (!realmSchema.contains("Place")) {
            realmObjectSchema = realmSchema.create("Place");
            // Of the five scalar properties, only id gets true in the second and third flags, and
            // only the two int fields get true in the last flag; those same two columns are the
            // non-nullable ones in createTable.
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("checkInsCount", RealmFieldType.INTEGER, false, false, true));
            // Each linked class is created before the property that points to it, because
            // realmSchema.get must find that class to build the link property.
            if (!realmSchema.contains("RealmFloat")) {
                RealmFloatRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("location", RealmFieldType.LIST, realmSchema.get("RealmFloat")));
            if (!realmSchema.contains("Direction")) {
                DirectionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("direction", RealmFieldType.OBJECT, realmSchema.get("Direction")));
            if (!realmSchema.contains("Category")) {
                CategoryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("categories", RealmFieldType.LIST, realmSchema.get("Category")));
        } else {
            realmObjectSchema = realmSchema.get("Place");
        }
        return realmObjectSchema;
    }

    /**
     * Creates class_Place with its eight columns only when the table does not exist; an existing
     * table is returned as is, without checking its columns.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table = null;
        if (!sharedRealm.hasTable("class_Place")) {
            table = sharedRealm.getTable("class_Place");
            // The third argument is true for the three string columns and false for the two int
            // columns, which matches the nullability that validateTable requires.
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "checkInsCount", false);
            // A target table must exist before addColumnLink can refer to it, so each one is
            // created on demand.
            if (!sharedRealm.hasTable("class_RealmFloat")) {
                RealmFloatRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "location", sharedRealm.getTable("class_RealmFloat"));
            if (!sharedRealm.hasTable("class_Direction")) {
                DirectionRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "direction", sharedRealm.getTable("class_Direction"));
            if (!sharedRealm.hasTable("class_Category")) {
                CategoryRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "categories", sharedRealm.getTable("class_Category"));
            // The search index and the primary key are set after all columns exist; validateTable
            // requires both on id.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
        } else {
            table = sharedRealm.getTable("class_Place");
        }
        return table;
    }

    /**
     * Checks an existing class_Place table against this model and returns its column indices,
     * throwing RealmMigrationNeededException at the first mismatch. The checks run in this order:
     * table presence, column count, primary key, then each field's presence, type and nullability,
     * and for links the target table.
     */
    public static PlaceColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Place")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Place' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Place");
        final long columnCount = table.getColumnCount();
        // Exactly 8 columns pass. Fewer always fail. More fail unless allowExtraColumns is true,
        // in which case only a debug line is logged: for example, 9 columns with allowExtraColumns
        // logs "expected 8 but was 9" and validation continues.
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        // Name-to-type map of every column, extras included, used by the presence and type checks
        // below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks, and the primary key check
        // below compares against this idIndex.
        final PlaceColumnInfo columnInfo = new PlaceColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's primary key must be the same column as idIndex; if it is any other column,
        // the message names that column.
        if (table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The string columns id, name and address must be nullable; a non-nullable one fails.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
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
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        // An int field needs a non-nullable column, the opposite of the string rule.
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("checkInsCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'checkInsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("checkInsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'checkInsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.checkInsCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'checkInsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'checkInsCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'location'");
        }
        if (columnTypes.get("location") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmFloat' for field 'location'");
        }
        // For a link field the target table must exist, and the table the column actually links to
        // must have the same schema as that table.
        if (!sharedRealm.hasTable("class_RealmFloat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmFloat' for field 'location'");
        }
        Table table_2 = sharedRealm.getTable("class_RealmFloat");
        if (!table.getLinkTarget(columnInfo.locationIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'location': '" + table.getLinkTarget(columnInfo.locationIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("direction")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'direction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("direction") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Direction' for field 'direction'");
        }
        if (!sharedRealm.hasTable("class_Direction")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Direction' for field 'direction'");
        }
        Table table_3 = sharedRealm.getTable("class_Direction");
        if (!table.getLinkTarget(columnInfo.directionIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'direction': '" + table.getLinkTarget(columnInfo.directionIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("categories")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categories'");
        }
        if (columnTypes.get("categories") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Category' for field 'categories'");
        }
        if (!sharedRealm.hasTable("class_Category")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Category' for field 'categories'");
        }
        Table table_4 = sharedRealm.getTable("class_Category");
        if (!table.getLinkTarget(columnInfo.categoriesIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'categories': '" + table.getLinkTarget(columnInfo.categoriesIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Name of the backing table; the other methods here use the same "class_Place" literal.
     */
    public static String getTableName() {
        return "class_Place";
    }

    /**
     * Returns a Place managed by realm: object itself if it already belongs to a realm with the
     * same path, a cached result from this pass, the existing row updated in place when update is
     * true and a row has the same id, or a new copy otherwise.
     */
    public static Place copyOrUpdate(Realm realm, Place object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Objects from a realm on another thread are refused before anything else, even when the
        // path matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object is already in this file, so it is returned with no copy
        // and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        // A hit means this object was already copied or updated during the current pass, for
        // example when reached through another link.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Place) cachedRealmObject;
        }

        Place realmObject = null;
        // canUpdate starts as update and is turned off when no row matches, so update runs only
        // against a row that exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Place.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((PlaceDetailsRealm) object).realmGet$id();
            long rowIndex = -1L;
            // A null id is looked up with findFirstNull, so the first row whose key is null is
            // matched.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is set only for the constructor, which reads it in initialize;
                    // the finally block clears it even if construction throws, so a stale row is
                    // not left behind for a later proxy.
                    contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Place.class), false, Collections.<String> emptyList());
                    realmObject = new PlaceRealmProxy();
                    // Caching before update runs means that nested references back to object
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    contextData.clear();
                }
            } else {
                // No row has this id, so the code falls back to copy, which creates one.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update receives the proxy for the found row and overwrites every field except id.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's id and fills it field by field; linked objects go
     * through their own proxies' copyOrUpdate with the same update flag.
     */
    public static Place copy(Realm realm, Place newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Place) cachedRealmObject;
        }

        // The id is supplied at creation because realmSet$id rejects changes outside the active
        // state.
        Place realmObject = realm.createObjectInternal(Place.class, ((PlaceDetailsRealm)newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Registered in the cache before any link is followed, so a cycle leading back to
        // newObject reuses this object instead of creating another row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((PlaceDetailsRealm)realmObject).realmSet$name(((PlaceDetailsRealm)newObject).realmGet$name());
        ((PlaceDetailsRealm)realmObject).realmSet$address(((PlaceDetailsRealm)newObject).realmGet$address());
        ((PlaceDetailsRealm)realmObject).realmSet$type(((PlaceDetailsRealm)newObject).realmGet$type());
        ((PlaceDetailsRealm)realmObject).realmSet$checkInsCount(((PlaceDetailsRealm)newObject).realmGet$checkInsCount());

        RealmList<RealmFloat> locationList = ((PlaceDetailsRealm)newObject).realmGet$location();
        // A null list is skipped, leaving the new row's list empty; cached items are reused, and
        // the rest go through RealmFloatRealmProxy.copyOrUpdate.
        if (locationList != null) {
            RealmList<RealmFloat> locationRealmList = ((PlaceDetailsRealm)realmObject).realmGet$location();
            for (int i = 0; i < locationList.size(); i++) {
                RealmFloat cacheLocation = (RealmFloat) cache.get(locationList.get(i));
                if (cacheLocation != null) {
                    locationRealmList.add((RealmFloat) cacheLocation);
                } else {
                    locationRealmList.add(RealmFloatRealmProxy.copyOrUpdate(realm, locationList.get(i), update, cache));
                }
            }
        }

        Direction directionObj = ((PlaceDetailsRealm)newObject).realmGet$direction();
        // A null direction is written as an explicit null link.
        if (directionObj != null) {
            Direction cachedirection = (Direction) cache.get(directionObj);
            if (cachedirection != null) {
                ((PlaceDetailsRealm)realmObject).realmSet$direction(cachedirection);
            } else {
                ((PlaceDetailsRealm)realmObject).realmSet$direction(DirectionRealmProxy.copyOrUpdate(realm, directionObj, update, cache));
            }
        } else {
            ((PlaceDetailsRealm)realmObject).realmSet$direction(null);
        }

        RealmList<Category> categoriesList = ((PlaceDetailsRealm)newObject).realmGet$categories();
        // Same handling as location: cached categories are reused, and the rest go through
        // CategoryRealmProxy.copyOrUpdate.
        if (categoriesList != null) {
            RealmList<Category> categoriesRealmList = ((PlaceDetailsRealm)realmObject).realmGet$categories();
            for (int i = 0; i < categoriesList.size(); i++) {
                Category cacheCategories = (Category) cache.get(categoriesList.get(i));
                if (cacheCategories != null) {
                    categoriesRealmList.add((Category) cacheCategories);
                } else {
                    categoriesRealmList.add(CategoryRealmProxy.copyOrUpdate(realm, categoriesList.get(i), update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object straight into the table through native calls, without creating proxies, and
     * returns its row index; cache maps each written object to its row so that repeated references
     * are written once.
     */
    public static long insert(Realm realm, Place object, Map<RealmModel,Long> cache) {
        // An object already in this realm, judged by path, is not written: its row index is
        // returned and it is not added to cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Place.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlaceColumnInfo columnInfo = (PlaceColumnInfo) realm.schema.getColumnInfo(Place.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((PlaceDetailsRealm)object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only when no row has this id is a new one created. Otherwise the key is handed to
        // Table.throwDuplicatePrimaryKeyException and no row is added.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Cached before links are followed, so that a cycle back to object finds its row index.
        cache.put(object, rowIndex);

        // Null strings are not written at all, because the row is new and the columns stay as
        // addEmptyRowWithPrimaryKey left them.
        String realmGet$name = ((PlaceDetailsRealm)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }

        String realmGet$address = ((PlaceDetailsRealm)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }

        // Both ints are always written, including 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((PlaceDetailsRealm)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((PlaceDetailsRealm)object).realmGet$checkInsCount(), false);

        RealmList<RealmFloat> locationList = ((PlaceDetailsRealm)object).realmGet$location();
        // The link view of a new row is filled without clearing it first; items missing from cache
        // are inserted through RealmFloatRealmProxy.insert, and cached items reuse their row
        // index.
        if (locationList != null) {
            long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
            for (Iterator<RealmFloat> it = locationList.iterator(); it.hasNext();) {
            RealmFloat realmListItem= it.next();
            Long cacheItemIndexLocation = cache.get(realmListItem);
            if (cacheItemIndexLocation == null) {
                cacheItemIndexLocation = RealmFloatRealmProxy.insert(realm, realmListItem, cache);
            }
            LinkView.nativeAdd(locationNativeLinkViewPtr, cacheItemIndexLocation);
            }
        }

        Direction directionObj = ((PlaceDetailsRealm)object).realmGet$direction();
        // A null direction leaves the link unset on the new row.
        if (directionObj != null) {
            Long cacheStatedirection = cache.get(directionObj);
            if (cacheStatedirection == null) {
                cacheStatedirection = DirectionRealmProxy.insert(realm, directionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheStatedirection, false);
        }

        RealmList<Category> categoriesList = ((PlaceDetailsRealm)object).realmGet$categories();
        // Filled the same way as location, using CategoryRealmProxy.insert for items not in cache.
        if (categoriesList != null) {
        long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
        for (Iterator<Category> it = categoriesList.iterator(); it.hasNext();) {
        Category realmListItem= it.next();
        Long cacheItemIndexCategories = cache.get(realmListItem);
        if (cacheItemIndexCategories == null) {
            cacheItemIndexCategories = CategoryRealmProxy.insert(realm, realmListItem, cache);
        }
        LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexCategories);
        }
        }
        return rowIndex;
    }

    /**
     * Works like insert, except that a row with a matching id is reused and overwritten instead of
     * causing an exception, so every column is set explicitly: nulls become setNull, lists are
     * cleared first, and a null direction removes the link.
     */
    public static long insertOrUpdate(Realm realm, Place object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Place.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlaceColumnInfo columnInfo = (PlaceColumnInfo) realm.schema.getColumnInfo(Place.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((PlaceDetailsRealm)object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is added only when no row has this id; otherwise rowIndex points at the
        // existing row, whose fields are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);

        String realmGet$name = ((PlaceDetailsRealm)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // The row may already exist, so null must be written to clear any old name.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        String realmGet$address = ((PlaceDetailsRealm)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((PlaceDetailsRealm)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((PlaceDetailsRealm)object).realmGet$checkInsCount(), false);

        long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
        // Cleared before refilling so that the old links of an existing row do not remain; a null
        // list therefore leaves location empty.
        LinkView.nativeClear(locationNativeLinkViewPtr);
        RealmList<RealmFloat> locationList = ((PlaceDetailsRealm)object).realmGet$location();
        if (locationList != null) {
            for (Iterator<RealmFloat> it = locationList.iterator(); it.hasNext();) {
            RealmFloat realmListItem= it.next();
            Long cacheItemIndexLocation = cache.get(realmListItem);
            if (cacheItemIndexLocation == null) {
                // Nested objects also use insertOrUpdate, matching this method's overwrite
                // behaviour.
                cacheItemIndexLocation = RealmFloatRealmProxy.insertOrUpdate(realm, realmListItem, cache);
            }
            LinkView.nativeAdd(locationNativeLinkViewPtr, cacheItemIndexLocation);
            }
        }

        Direction directionObj = ((PlaceDetailsRealm)object).realmGet$direction();
        if (directionObj != null) {
            Long cacheStatedirection = cache.get(directionObj);
            if (cacheStatedirection == null) {
                cacheStatedirection = DirectionRealmProxy.insertOrUpdate(realm, directionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheStatedirection, false);
        } else {
            // Removes any existing direction link when the object has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.directionIndex, rowIndex);
        }

        long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
        // Cleared for the same reason as location before the categories are added again.
        LinkView.nativeClear(categoriesNativeLinkViewPtr);
        RealmList<Category> categoriesList = ((PlaceDetailsRealm)object).realmGet$categories();
        if (categoriesList != null) {
            for (Iterator<Category> it = categoriesList.iterator(); it.hasNext();) {
            Category realmListItem= it.next();
            Long cacheItemIndexCategories = cache.get(realmListItem);
            if (cacheItemIndexCategories == null) {
                cacheItemIndexCategories = CategoryRealmProxy.insertOrUpdate(realm, realmListItem, cache);
            }
            LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexCategories);
            }
        }
        return rowIndex;
    }

    /**
     * Writes each object like insertOrUpdate, so a row with the same id is overwritten rather than
     * rejected. The table, native pointer, column info and key column are fetched once for the
     * whole batch.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Place.class);
        long tableNativePtr = table.getNativeTablePointer();
        PlaceColumnInfo columnInfo = (PlaceColumnInfo) realm.schema.getColumnInfo(Place.class);
        long pkColumnIndex = table.getPrimaryKey();
        Place object = null;
        while (objects.hasNext()) {
            // Each element is cast to Place, so an element of another model type throws
            // ClassCastException.
            object = (Place) objects.next();
            // Objects already in cache, whether from earlier in this batch or from a nested write,
            // are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // An object already in this realm is only recorded with its row index, unlike
                    // in insert and insertOrUpdate, which do not cache it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((PlaceDetailsRealm)object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((PlaceDetailsRealm)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$address = ((PlaceDetailsRealm)object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((PlaceDetailsRealm)object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.checkInsCountIndex, rowIndex, ((PlaceDetailsRealm)object).realmGet$checkInsCount(), false);

                long locationNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.locationIndex, rowIndex);
                LinkView.nativeClear(locationNativeLinkViewPtr);
                RealmList<RealmFloat> locationList = ((PlaceDetailsRealm)object).realmGet$location();
                if (locationList != null) {
                    for (Iterator<RealmFloat> it = locationList.iterator(); it.hasNext();) {
                    RealmFloat realmListItem= it.next();
                    Long cacheItemIndexLocation = cache.get(realmListItem);
                    if (cacheItemIndexLocation == null) {
                        cacheItemIndexLocation = RealmFloatRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                    }
                    LinkView.nativeAdd(locationNativeLinkViewPtr, cacheItemIndexLocation);
                    }
                }

                Direction directionObj = ((PlaceDetailsRealm)object).realmGet$direction();
                if (directionObj != null) {
                    Long cacheStatedirection = cache.get(directionObj);
                    if (cacheStatedirection == null) {
                        cacheStatedirection = DirectionRealmProxy.insertOrUpdate(realm, directionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.directionIndex, rowIndex, cacheStatedirection, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.directionIndex, rowIndex);
                }

                long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
                LinkView.nativeClear(categoriesNativeLinkViewPtr);
                RealmList<Category> categoriesList = ((PlaceDetailsRealm)object).realmGet$categories();
                if (categoriesList != null) {
                    for (Iterator<Category> it = categoriesList.iterator(); it.hasNext();) {
                    Category realmListItem= it.next();
                    Long cacheItemIndexCategories = cache.get(realmListItem);
                    if (cacheItemIndexCategories == null) {
                        cacheItemIndexCategories = CategoryRealmProxy.insertOrUpdate(realm, realmListItem, cache);
                    }
                    LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexCategories);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Place from a managed one, following links down to maxDepth; cache stores
     * each copy with the smallest depth at which it was built, so each managed object maps to a
     * single unmanaged copy.
     */
    public static Place createDetachedCopy(Place realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Place unmanagedObject;
        // Past maxDepth, or for a null object, null is returned; this is how links beyond the
        // depth limit come out as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was seen before at the same or a smaller depth, so its copy already
                // reaches at least this far and is returned unchanged.
                return (Place) cachedObject.object;
            } else {
                // The object was seen before only at a greater depth, so the same copy is refilled
                // from this shallower depth to include more links. For example, with maxDepth 2, a
                // first visit at depth 2 leaves its lists null; a later visit at depth 1 fails 1
                // >= 2, so the lists are rebuilt.
                unmanagedObject = (Place) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain Place, not a proxy, registered in cache before any recursion so that cycles
            // return this object.
            unmanagedObject = new Place();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((PlaceDetailsRealm) unmanagedObject).realmSet$id(((PlaceDetailsRealm) realmObject).realmGet$id());
        ((PlaceDetailsRealm) unmanagedObject).realmSet$name(((PlaceDetailsRealm) realmObject).realmGet$name());
        ((PlaceDetailsRealm) unmanagedObject).realmSet$address(((PlaceDetailsRealm) realmObject).realmGet$address());
        ((PlaceDetailsRealm) unmanagedObject).realmSet$type(((PlaceDetailsRealm) realmObject).realmGet$type());
        ((PlaceDetailsRealm) unmanagedObject).realmSet$checkInsCount(((PlaceDetailsRealm) realmObject).realmGet$checkInsCount());

        // Deep copy of location
        if (currentDepth == maxDepth) {
            ((PlaceDetailsRealm) unmanagedObject).realmSet$location(null);
        } else {
            // Below maxDepth the list becomes a fresh unmanaged list, filled by detaching each
            // item one level deeper; at maxDepth the list is set to null instead of left empty.
            RealmList<RealmFloat> managedlocationList = ((PlaceDetailsRealm) realmObject).realmGet$location();
            RealmList<RealmFloat> unmanagedlocationList = new RealmList<RealmFloat>();
            ((PlaceDetailsRealm) unmanagedObject).realmSet$location(unmanagedlocationList);
            // Every item gets nextDepth, so with currentDepth 0 and maxDepth 1 each RealmFloat is
            // detached with currentDepth equal to maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedlocationList.size();
            for (int i = 0; i < size; i++) {
                RealmFloat item = RealmFloatRealmProxy.createDetachedCopy(managedlocationList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocationList.add(item);
            }
        }

        // Deep copy of direction
        ((PlaceDetailsRealm) unmanagedObject).realmSet$direction(DirectionRealmProxy.createDetachedCopy(((PlaceDetailsRealm) realmObject).realmGet$direction(), currentDepth + 1, maxDepth, cache));

        // Deep copy of categories
        if (currentDepth == maxDepth) {
            ((PlaceDetailsRealm) unmanagedObject).realmSet$categories(null);
        } else {
            // Same scheme for categories. The direction line above passes currentDepth + 1 without
            // a maxDepth test, leaving the depth check to the called method.
            RealmList<Category> managedcategoriesList = ((PlaceDetailsRealm) realmObject).realmGet$categories();
            RealmList<Category> unmanagedcategoriesList = new RealmList<Category>();
            ((PlaceDetailsRealm) unmanagedObject).realmSet$categories(unmanagedcategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesList.size();
            for (int i = 0; i < size; i++) {
                Category item = CategoryRealmProxy.createDetachedCopy(managedcategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoriesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject except the primary key with newObject's
     * values; nested objects are taken from the cache or passed to copyOrUpdate with update forced
     * to true.
     */
    static Place update(Realm realm, Place realmObject, Place newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((PlaceDetailsRealm) realmObject).realmSet$name(((PlaceDetailsRealm) newObject).realmGet$name());
        ((PlaceDetailsRealm) realmObject).realmSet$address(((PlaceDetailsRealm) newObject).realmGet$address());
        ((PlaceDetailsRealm) realmObject).realmSet$type(((PlaceDetailsRealm) newObject).realmGet$type());
        ((PlaceDetailsRealm) realmObject).realmSet$checkInsCount(((PlaceDetailsRealm) newObject).realmGet$checkInsCount());
        RealmList<RealmFloat> locationList = ((PlaceDetailsRealm) newObject).realmGet$location();
        RealmList<RealmFloat> locationRealmList = ((PlaceDetailsRealm) realmObject).realmGet$location();
        // Existing links are cleared first, so a null list in newObject leaves location empty
        // rather than unchanged.
        locationRealmList.clear();
        if (locationList != null) {
            for (int i = 0; i < locationList.size(); i++) {
                RealmFloat locationItem = locationList.get(i);
                RealmFloat cachelocation = (RealmFloat) cache.get(locationItem);
                if (cachelocation != null) {
                    locationRealmList.add(cachelocation);
                } else {
                    locationRealmList.add(RealmFloatRealmProxy.copyOrUpdate(realm, locationList.get(i), true, cache));
                }
            }
        }
        // A null direction on newObject removes the link on realmObject.
        Direction directionObj = ((PlaceDetailsRealm) newObject).realmGet$direction();
        if (directionObj != null) {
            Direction cachedirection = (Direction) cache.get(directionObj);
            if (cachedirection != null) {
                ((PlaceDetailsRealm) realmObject).realmSet$direction(cachedirection);
            } else {
                ((PlaceDetailsRealm) realmObject).realmSet$direction(DirectionRealmProxy.copyOrUpdate(realm, directionObj, true, cache));
            }
        } else {
            ((PlaceDetailsRealm) realmObject).realmSet$direction(null);
        }
        RealmList<Category> categoriesList = ((PlaceDetailsRealm) newObject).realmGet$categories();
        RealmList<Category> categoriesRealmList = ((PlaceDetailsRealm) realmObject).realmGet$categories();
        // Cleared first like location, so categories end up exactly as in newObject, or empty if
        // its list is null.
        categoriesRealmList.clear();
        if (categoriesList != null) {
            for (int i = 0; i < categoriesList.size(); i++) {
                Category categoriesItem = categoriesList.get(i);
                Category cachecategories = (Category) cache.get(categoriesItem);
                if (cachecategories != null) {
                    categoriesRealmList.add(cachecategories);
                } else {
                    categoriesRealmList.add(CategoryRealmProxy.copyOrUpdate(realm, categoriesList.get(i), true, cache));
                }
            }
        }
        // Returns the same proxy it was given, now holding the new values.
        return realmObject;
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        // Returns the field without calling initialize; it is set after construction because the
        // constructor always runs initialize.
        return proxyState;
    }
}

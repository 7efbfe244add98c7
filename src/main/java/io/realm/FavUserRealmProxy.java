/*
 * Maps FavUser objects onto rows of the "class_FavUser" table, which has a nullable String primary
 * key, three single links (to User, UserPlace and Favourite) and one list link to Tag. The
 * instance accessors read and write the row held in proxyState. initialize() fills proxyState
 * lazily from BaseRealm.objectContext, so that context has to be set before a proxy is built, as
 * copyOrUpdate does. The static methods build the schema and the table (creating linked tables
 * first) and check an existing table into a FavUserColumnInfo. They also move plain objects into
 * the Realm, either object-wise through copyOrUpdate, copy and updateValues or row-wise through
 * insert, insertOrUpdate and insertAll, and createDetachedCopy goes the other way. A cache map
 * threaded through every recursive call records each object already handled, so shared or cyclic
 * references are written once and then reused.
 */
package io.realm;

import com.torvevan.api.torvevan.response.user.Favourite;
import com.torvevan.feed.model.realm.FavUser;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserPlace;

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

import io.realm.BaseRealm;
import io.realm.internal.ColumnInfo;
import unnamed.FavUserRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Each realmGet$/realmSet$ accessor starts by calling initialize() when proxyState is still null,
 * so a proxy works however it was reached. After that, every read or write goes to the single row
 * that proxyState points at, through the column indices in columnInfo.
 */
public class FavUserRealmProxy extends com.torvevan.feed.model.realm.FavUser
    implements RealmObjectProxy, FavUserRealmProxyInterface {

    /**
     * Holds one table column index per FavUser field, resolved by field name. The accessors use
     * them instead of looking columns up by name on each call.
     */
    static final class FavUserColumnInfo extends ColumnInfo  implements Cloneable {

        /**
         * Column positions in the table, filled by the constructor or copied from another
         * FavUserColumnInfo by a(...); nothing here checks them again afterwards.
         */
        public long primaryKeyIndex;
        public long userIndex;
        public long placeIndex;
        public long tagsIndex;
        public long favouriteIndex;

        /**
         * Delegates to copy(), so b(), clone() and copy() all end up in super.b() and cast its
         * result back to FavUserColumnInfo.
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
         * Each index is looked up by name through getValidColumnIndex(...) and also recorded under that name in
         * indicesMap, which is sized for the five fields and then handed to setIndicesMap(indicesMap).
         */
        FavUserColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.primaryKeyIndex = getValidColumnIndex(path, table, "FavUser", "primaryKey");
            indicesMap.put("primaryKey", this.primaryKeyIndex);
            this.userIndex = getValidColumnIndex(path, table, "FavUser", "user");
            indicesMap.put("user", this.userIndex);
            this.placeIndex = getValidColumnIndex(path, table, "FavUser", "place");
            indicesMap.put("place", this.placeIndex);
            this.tagsIndex = getValidColumnIndex(path, table, "FavUser", "tags");
            indicesMap.put("tags", this.tagsIndex);
            this.favouriteIndex = getValidColumnIndex(path, table, "FavUser", "favourite");
            indicesMap.put("favourite", this.favouriteIndex);

            setIndicesMap(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            final FavUserColumnInfo srcInfo = (FavUserColumnInfo) src;
            this.primaryKeyIndex = srcInfo.primaryKeyIndex;
            this.userIndex = srcInfo.userIndex;
            this.placeIndex = srcInfo.placeIndex;
            this.tagsIndex = srcInfo.tagsIndex;
            this.favouriteIndex = srcInfo.favouriteIndex;

            setIndicesMap(srcInfo.getIndicesMap());
        }

        /**
         * Casts the result of super.b() to FavUserColumnInfo, which assumes super.b() hands back
         * an object of this class.
         */
        public final FavUserColumnInfo copy() {
            return (FavUserColumnInfo) super.b();
        }
    }

    /**
     * Field names in the same order as the columns that createTable adds: primaryKey, user, place,
     * tags, favourite.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Null until initialize() runs. The accessors test this field instead of assuming the
     * constructor already set it.
     */
    private QueryResultTracker<FavUser> proxyState;
    private FavUserColumnInfo columnInfo;
    /**
     * Cache for realmGet$tags: it is built on the first call and returned unchanged on later calls
     * from the same proxy.
     */
    private RealmList<Tag> tagsList;

    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primaryKey");
        fieldNames.add("user");
        fieldNames.add("place");
        fieldNames.add("tags");
        fieldNames.add("favourite");
        // Wrapping the list with Collections.unmodifiableList makes any add or remove by a caller
        // throw UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The proxy takes its column info and Realm state from BaseRealm.objectContext when it is built. That
     * context must be filled first, as copyOrUpdate does around new FavUserRealmProxy().
     */
    FavUserRealmProxy() {
        // The null test matters because the FavUser superclass constructor runs first. If it calls
        // any overridden accessor, that accessor runs initialize() before this body does. The
        // field has no initializer, so the state set up that way survives.
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    private void initialize() {
        // Everything the proxy needs (Realm, row, column info, the excluded field names and the
        // accept-default flag) comes from this one context object, read once here.
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cast assumes the context holds FavUser column info; any other ColumnInfo type throws
        // ClassCastException here.
        columnInfo = (FavUserColumnInfo) realmObjectContext.getColumnInfo();
        proxyState = new QueryResultTracker<FavUser>(FavUser.class, this);
        proxyState.setSharedRealm(realmObjectContext.getRealm());
        proxyState.setTableView(realmObjectContext.getRow());
        // The setters consult both values later: getFieldNames() lists the fields they skip, and
        // isDeferred() decides whether the isActive() path writes anything at all.
        proxyState.setFieldNames(realmObjectContext.getExcludeFields());
        proxyState.setDeferred(realmObjectContext.getAcceptDefaultValue());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.primaryKeyIndex);
    }

    /**
     * Never writes the key. With proxyState.isActive() false it throws, and with isActive() true it returns
     * without storing value.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.isActive()) {
            // Primary key value must never change after an object was added to a Realm
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public User realmGet$user() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return (User) proxyState.getSharedRealm().get(User.class, proxyState.getTableView().getLink(columnInfo.userIndex), false, Collections.<String>emptyList());
    }

    /**
     * There are two paths. With isActive() false, the value must be null or a valid managed object of
     * this same Realm; anything else throws IllegalArgumentException and leaves the link as it
     * was. With isActive() true, the link is written only when isDeferred() is true and "user" is not listed in
     * getFieldNames(). An unmanaged value is first copied into the Realm through Realm.copyToRealm.
     */
    @Override
    public void realmSet$user(User value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.userIndex);
                return;
            }
            if (!(RealmObject.isManaged(value) && RealmObject.isValid(value)))
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            // Stores only the target's row index. The value was checked beforehand to be a valid
            // managed object of this same shared Realm, so that index refers to a row of the
            // linked table.
            proxyState.getTableView().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            return;
        }
        if (proxyState.isDeferred()) {
            if (!proxyState.getFieldNames().contains("user")) {
                // Starts as the caller's value and is swapped for a managed copy only when value
                // is non-null and unmanaged. A managed value is used as is.
                com.torvevan.user.model.realm.User linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }
                final Row row = proxyState.getTableView();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.userIndex);
                } else {
                    // The validity and same-Realm checks run after the possible copyToRealm call,
                    // so they apply both to the caller's managed value and to the fresh copy.
                    if (!RealmObject.isValid(linkedObject))
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    else if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    // Writes through the table with this row's index and the target row index,
                    // instead of through the row's own setLink as the other path does.
                    row.getTable().setLink(columnInfo.userIndex, row.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public UserPlace realmGet$place() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.placeIndex)) {
            return null;
        }
        return (UserPlace) proxyState.getSharedRealm().get(UserPlace.class, proxyState.getTableView().getLink(columnInfo.placeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$place(UserPlace value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.placeIndex);
                return;
            }
            if (!(RealmObject.isManaged(value) && RealmObject.isValid(value)))
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            proxyState.getTableView().setLink(columnInfo.placeIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            return;
        }
        if (proxyState.isDeferred()) {
            if (!proxyState.getFieldNames().contains("place")) {
                com.torvevan.user.model.realm.UserPlace linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }
                final Row row = proxyState.getTableView();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.placeIndex);
                } else {
                    if (!RealmObject.isValid(linkedObject))
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    else if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    row.getTable().setLink(columnInfo.placeIndex, row.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Tag> realmGet$tags() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (tagsList != null) {
            return tagsList;
        } else {
            // The first call wraps the row's link list for tagsIndex in a RealmList bound to the
            // shared Realm. Because the list is cached, later calls hand back the same instance.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.tagsIndex);
            tagsList = new RealmList<Tag>(Tag.class, linkView, proxyState.getSharedRealm());
            return tagsList;
        }
    }

    /**
     * With isActive() true the call does nothing unless isDeferred() is true and "tags" is not in getFieldNames(). In that
     * case unmanaged elements are copied through Realm.copyToRealm, while null and managed elements are kept
     * as they are.
     */
    @Override
    public void realmSet$tags(RealmList<Tag> value) {
        if (proxyState == null) {
            initialize();
        }
        // With isActive() false the conversion block is skipped and the method goes straight to
        // the write below, so unmanaged elements then make the loop throw.
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("tags")) {
                return;
            }
            // convert to managed
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getSharedRealm();
                // A fresh unmanaged RealmList takes the converted elements in their original
                // order. The caller's list is only iterated and is never modified.
                RealmList<Tag> newList = new RealmList<Tag>();
                for (Iterator<Tag> it = value.iterator(); it.hasNext();) {
                    Tag item = it.next();
                    if (item == null || RealmObject.isManaged(item))
                        newList.add(item);
                    else
                        newList.add(realm.copyToRealm(item));
                }
                value = newList;
            }
        }
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.tagsIndex);
        // links.clear() runs before any element is checked. A null value stops right after it, and an
        // invalid element throws only after earlier elements were already passed to links.add.
        links.clear();
        if (value == null) {
            return;
        }
        // Appends one row index per element, in list order. For example, managed tags at rows 4
        // and 9 leave the link list holding [4, 9], whatever it held before the clear.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject)))
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            // Compares shared Realm instances by identity, so a tag managed by another Realm
            // instance fails this test even when it refers to the same file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Favourite realmGet$favourite() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.favouriteIndex)) {
            return null;
        }
        return (Favourite) proxyState.getSharedRealm().get(Favourite.class, proxyState.getTableView().getLink(columnInfo.favouriteIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$favourite(Favourite value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.favouriteIndex);
                return;
            }
            if (!(RealmObject.isManaged(value) && RealmObject.isValid(value)))
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            proxyState.getTableView().setLink(columnInfo.favouriteIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            return;
        }
        if (proxyState.isDeferred()) {
            if (!proxyState.getFieldNames().contains("favourite")) {
                com.torvevan.api.torvevan.response.user.Favourite linkedObject = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    linkedObject = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }
                final Row row = proxyState.getTableView();
                if (linkedObject == null) {
                    row.nullifyLink(columnInfo.favouriteIndex);
                } else {
                    if (!RealmObject.isValid(linkedObject))
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    else if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm())
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    row.getTable().setLink(columnInfo.favouriteIndex, row.getIndex(), ((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        }
    }

    /**
     * Adds the FavUser schema only if realmSchema.contains reports it absent; otherwise the existing one
     * is returned unchanged. Each link target is created before the property that points to it,
     * because that property is built from realmSchema.get(target).
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("FavUser")) {
            realmObjectSchema = realmSchema.create("FavUser");
            // The key property is added first, before any of the linked schemas exist, because it
            // refers to no other class.
            realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            if (!realmSchema.contains("User")) {
                UserRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("user", RealmFieldType.OBJECT, realmSchema.get("User")));
            if (!realmSchema.contains("UserPlace")) {
                // Each target class is created only when it is absent, so a schema shared by
                // several classes is built only once.
                UserPlaceRealmProxy.createObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("place", RealmFieldType.OBJECT, realmSchema.get("UserPlace")));
            if (!realmSchema.contains("Tag")) {
                TagRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("tags", RealmFieldType.LIST, realmSchema.get("Tag")));
            if (!realmSchema.contains("Favourite")) {
                FavouriteRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("favourite", RealmFieldType.OBJECT, realmSchema.get("Favourite")));
        } else {
            realmObjectSchema = realmSchema.get("FavUser");
        }
        return realmObjectSchema;
    }

    public static Table createTable(SharedRealm sharedRealm) {
        // A table that already exists is returned as it is, without any check of its columns;
        // validateTable is where those checks happen.
        if (!sharedRealm.hasTable("class_FavUser")) {
            Table table = sharedRealm.getTable("class_FavUser");
            // The third argument is true for the key column. validateTable later requires this
            // column to be nullable.
            table.addColumn(RealmFieldType.STRING, "primaryKey", true);
            // Each linked table is created before addColumnLink, because the link column needs the
            // target Table object from getTable.
            if (!sharedRealm.hasTable("class_User")) {
                UserRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", sharedRealm.getTable("class_User"));
            if (!sharedRealm.hasTable("class_UserPlace")) {
                UserPlaceRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "place", sharedRealm.getTable("class_UserPlace"));
            if (!sharedRealm.hasTable("class_Tag")) {
                TagRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "tags", sharedRealm.getTable("class_Tag"));
            if (!sharedRealm.hasTable("class_Favourite")) {
                FavouriteRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "favourite", sharedRealm.getTable("class_Favourite"));
            // The key column gets a search index and is then set as the primary key. validateTable
            // rejects a table that lacks either of these.
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
            return table;
        }
        return sharedRealm.getTable("class_FavUser");
    }

    public static FavUserColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The checks run in a fixed order, and the first one that fails throws
        // RealmMigrationNeededException carrying the Realm path. When every check passes, the
        // resolved FavUserColumnInfo is returned for the accessors.
        if (!sharedRealm.hasTable("class_FavUser")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'FavUser' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_FavUser");
        final long columnCount = table.getColumnCount();
        // Expects exactly five columns. For example, 4 columns always throws; 6 columns only logs
        // at debug level when allowExtraColumns is true and throws when it is false.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so each field below is
        // checked by name and not by position.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the primary-key checks because those checks compare against its
        // primaryKeyIndex.
        final FavUserColumnInfo columnInfo = new FavUserColumnInfo(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's primary key column must be the same column that the name "primaryKey"
        // resolved to. The message names the column that currently holds the key.
        if (table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
        }
        if (!columnTypes.containsKey("primaryKey")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        }
        // A key column that is not nullable is rejected, matching createTable, which creates it
        // nullable.
        if (!table.isColumnNullable(columnInfo.primaryKeyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'User' for field 'user'");
        }
        // For each link field, the field's type is checked first, then the existence of the target
        // table, then that the link target has the same schema as that table.
        if (!sharedRealm.hasTable("class_User")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_User' for field 'user'");
        }
        Table table_user = sharedRealm.getTable("class_User");
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_user)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_user.getName() + "'");
        }
        if (!columnTypes.containsKey("place")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'place' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("place") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserPlace' for field 'place'");
        }
        if (!sharedRealm.hasTable("class_UserPlace")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserPlace' for field 'place'");
        }
        Table table_place = sharedRealm.getTable("class_UserPlace");
        if (!table.getLinkTarget(columnInfo.placeIndex).hasSameSchema(table_place)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'place': '" + table.getLinkTarget(columnInfo.placeIndex).getName() + "' expected - was '" + table_place.getName() + "'");
        }
        if (!columnTypes.containsKey("tags")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tags'");
        }
        // The tags column must be a LIST link, unlike the three single OBJECT links.
        if (columnTypes.get("tags") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Tag' for field 'tags'");
        }
        if (!sharedRealm.hasTable("class_Tag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Tag' for field 'tags'");
        }
        Table table_tag = sharedRealm.getTable("class_Tag");
        if (!table.getLinkTarget(columnInfo.tagsIndex).hasSameSchema(table_tag)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'tags': '" + table.getLinkTarget(columnInfo.tagsIndex).getName() + "' expected - was '" + table_tag.getName() + "'");
        }
        if (!columnTypes.containsKey("favourite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favourite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("favourite") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Favourite' for field 'favourite'");
        }
        if (!sharedRealm.hasTable("class_Favourite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Favourite' for field 'favourite'");
        }
        Table table_favourite = sharedRealm.getTable("class_Favourite");
        if (!table.getLinkTarget(columnInfo.favouriteIndex).hasSameSchema(table_favourite)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'favourite': '" + table.getLinkTarget(columnInfo.favouriteIndex).getName() + "' expected - was '" + table_favourite.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * The same "class_FavUser" name is used literally by createTable and validateTable.
     */
    public static String getTableName() {
        return "class_FavUser";
    }

    public static FavUser copyOrUpdate(Realm realm, FavUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects a managed object whose shared Realm has a different threadId than the target
        // Realm. Objects with no shared Realm skip both this check and the next one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with the same path is returned unchanged, and the
        // cache is neither read nor written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        // A hit means this object was already copied during the current operation, for example
        // when it is reachable from two links, so the earlier managed copy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FavUser) cachedRealmObject;
        } else {
            FavUser realmObject = null;
            boolean canUpdate = update;
            // An update first looks the row up by primary key. A null key uses findFirstNull, so
            // at most one row with a null key can be matched.
            if (canUpdate) {
                Table table = realm.getTable(FavUser.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((FavUserRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // A match wraps the existing row in a new proxy and caches it before the links are
                // written, so cyclic references back to this object resolve to that proxy.
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The FavUserRealmProxy constructor reads its state from BaseRealm.objectContext, so
                        // the context must be filled right before construction.
                        contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(FavUser.class), false, Collections.<String> emptyList());
                        realmObject = new FavUserRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // contextData.clear() sits in finally, so it runs whether or not construction
                        // throws.
                        contextData.clear();
                    }
                } else {
                    // No row has this key, so the code falls back to copy(), which creates the
                    // row. The original update flag still goes to copy for the nested objects.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return updateValues(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static FavUser copy(Realm realm, FavUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FavUser) cachedRealmObject;
        } else {
            // Creates the row with its primary key set, then caches the result before any link is
            // written. A cycle that leads back to newObject therefore finds this row instead of
            // creating a second one.
            FavUser realmObject = realm.createObjectInternal(FavUser.class, ((FavUserRealmProxyInterface) newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Each single link is resolved the same way: an object already in the cache is reused,
            // otherwise it goes through the target's copyOrUpdate with the same update flag, and a
            // null link is written as null.
            User userObj = ((FavUserRealmProxyInterface) newObject).realmGet$user();
            if (userObj != null) {
                User user = (User) cache.get(userObj);
                if (user != null) {
                    ((FavUserRealmProxyInterface) realmObject).realmSet$user(user);
                } else {
                    ((FavUserRealmProxyInterface) realmObject).realmSet$user(UserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((FavUserRealmProxyInterface) realmObject).realmSet$user(null);
            }

            UserPlace placeObj = ((FavUserRealmProxyInterface) newObject).realmGet$place();
            if (placeObj != null) {
                UserPlace place = (UserPlace) cache.get(placeObj);
                if (place != null) {
                    ((FavUserRealmProxyInterface) realmObject).realmSet$place(place);
                } else {
                    ((FavUserRealmProxyInterface) realmObject).realmSet$place(UserPlaceRealmProxy.copyOrUpdate(realm, placeObj, update, cache));
                }
            } else {
                ((FavUserRealmProxyInterface) realmObject).realmSet$place(null);
            }

            // The source tags are appended to the managed list in source order. A null source list
            // appends nothing.
            RealmList<Tag> tagsList = ((FavUserRealmProxyInterface) newObject).realmGet$tags();
            if (tagsList != null) {
                RealmList<Tag> tagsRealmList = ((FavUserRealmProxyInterface) realmObject).realmGet$tags();
                for (int i = 0; i < tagsList.size(); i++) {
                    Tag tagsItem = (Tag) cache.get(tagsList.get(i));
                    if (tagsItem != null) {
                        tagsRealmList.add(tagsItem);
                    } else {
                        tagsRealmList.add(TagRealmProxy.copyOrUpdate(realm, tagsList.get(i), update, cache));
                    }
                }
            }

            Favourite favouriteObj = ((FavUserRealmProxyInterface) newObject).realmGet$favourite();
            if (favouriteObj != null) {
                Favourite favourite = (Favourite) cache.get(favouriteObj);
                if (favourite != null) {
                    ((FavUserRealmProxyInterface) realmObject).realmSet$favourite(favourite);
                } else {
                    ((FavUserRealmProxyInterface) realmObject).realmSet$favourite(FavouriteRealmProxy.copyOrUpdate(realm, favouriteObj, update, cache));
                }
            } else {
                ((FavUserRealmProxyInterface) realmObject).realmSet$favourite(null);
            }
            return realmObject;
        }
    }

    public static long insert(Realm realm, FavUser object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm path gets nothing written; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(FavUser.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavUserColumnInfo columnInfo = (FavUserColumnInfo) realm.schema.getColumnInfo(FavUser.class);
        long rowIndex;
        long primaryKeyColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FavUserRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // insert never overwrites. A missing key adds a new row, and a key that is already present
        // goes to throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The row index is recorded before the links are followed, so a nested object that refers
        // back to this one reuses the same row.
        cache.put(object, rowIndex);

        User userObj = ((FavUserRealmProxyInterface)object).realmGet$user();
        // Null links are skipped. The new row keeps whatever value addEmptyRowWithPrimaryKey gave
        // that column.
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = UserRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        }

        UserPlace placeObj = ((FavUserRealmProxyInterface)object).realmGet$place();
        if (placeObj != null) {
            Long cacheplace = cache.get(placeObj);
            if (cacheplace == null) {
                cacheplace = UserPlaceRealmProxy.insert(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cacheplace, false);
        }

        RealmList<Tag> tagsList = ((FavUserRealmProxyInterface)object).realmGet$tags();
        if (tagsList != null) {
            // The link list of the new row is filled in source order. Each tag is inserted first
            // unless it already appears in the cache.
            long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = TagRealmProxy.insert(realm, tagsItem, cache);
                }
                LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
            }
        }

        Favourite favouriteObj = ((FavUserRealmProxyInterface)object).realmGet$favourite();
        if (favouriteObj != null) {
            Long cachefavourite = cache.get(favouriteObj);
            if (cachefavourite == null) {
                cachefavourite = FavouriteRealmProxy.insert(realm, favouriteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.favouriteIndex, rowIndex, cachefavourite, false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, FavUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(FavUser.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavUserColumnInfo columnInfo = (FavUserColumnInfo) realm.schema.getColumnInfo(FavUser.class);
        long rowIndex;
        long primaryKeyColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FavUserRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Unlike insert, an existing row with the same key is reused and overwritten, and a new
        // row is added only when there is no match.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);

        User userObj = ((FavUserRealmProxyInterface)object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = UserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        } else {
            // A null link in the source clears the stored link, so the row ends up matching the
            // object exactly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }

        UserPlace placeObj = ((FavUserRealmProxyInterface)object).realmGet$place();
        if (placeObj != null) {
            Long cacheplace = cache.get(placeObj);
            if (cacheplace == null) {
                cacheplace = UserPlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cacheplace, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
        }

        long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
        // The link list is cleared before refilling. For example, a row that holds 3 tags, written
        // from an object with 1 tag, ends with 1 tag; a null list leaves it empty.
        LinkView.nativeClear(tagsNativeLinkViewPtr);
        RealmList<Tag> tagsList = ((FavUserRealmProxyInterface)object).realmGet$tags();
        if (tagsList != null) {
            for (Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
            }
        }


        Favourite favouriteObj = ((FavUserRealmProxyInterface)object).realmGet$favourite();
        if (favouriteObj != null) {
            Long cachefavourite = cache.get(favouriteObj);
            if (cachefavourite == null) {
                cachefavourite = FavouriteRealmProxy.insertOrUpdate(realm, favouriteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.favouriteIndex, rowIndex, cachefavourite, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.favouriteIndex, rowIndex);
        }
        return rowIndex;
    }

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer, column info and key column are looked up once and then reused
        // for every object in the iterator.
        Table table = realm.getTable(FavUser.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavUserColumnInfo columnInfo = (FavUserColumnInfo) realm.schema.getColumnInfo(FavUser.class);
        long rowIndex;
        FavUser object = null;
        long primaryKeyColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            object = (FavUser) objects.next();
            // Objects already in the cache are skipped entirely, which includes any that were
            // written as nested objects of earlier items.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // An object managed by this Realm path is only recorded with its existing row
                    // index; none of its fields are written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FavUserRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                }
                // Each item is handled like insertOrUpdate: an existing row with the same key is
                // reused, links are overwritten or nullified, and the tags are cleared and
                // refilled.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);

                User userObj = ((FavUserRealmProxyInterface)object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = UserRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                }

                UserPlace placeObj = ((FavUserRealmProxyInterface)object).realmGet$place();
                if (placeObj != null) {
                    Long cacheplace = cache.get(placeObj);
                    if (cacheplace == null) {
                        cacheplace = UserPlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cacheplace, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
                }

                long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                LinkView.nativeClear(tagsNativeLinkViewPtr);
                RealmList<Tag> tagsList = ((FavUserRealmProxyInterface)object).realmGet$tags();
                if (tagsList != null) {
                    for (Tag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
                    }
                }


                Favourite favouriteObj = ((FavUserRealmProxyInterface)object).realmGet$favourite();
                if (favouriteObj != null) {
                    Long cachefavourite = cache.get(favouriteObj);
                    if (cachefavourite == null) {
                        cachefavourite = FavouriteRealmProxy.insertOrUpdate(realm, favouriteObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.favouriteIndex, rowIndex, cachefavourite, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.favouriteIndex, rowIndex);
                }

            }
        }
    }

    public static FavUser createDetachedCopy(FavUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With a null object or a depth past maxDepth the result is null. For example, with
        // maxDepth 1 the root (depth 0) copies its direct links at depth 1, and their own links
        // (depth 2) come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedData = cache.get(realmObject);
        FavUser unmanagedObject;
        // A cached copy first reached at the same depth or shallower is returned as is. One first
        // reached deeper is reused but filled again at this shallower depth, so more levels get
        // copied.
        if (cachedData != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedData.minDepth) {
                return (FavUser)cachedData.object;
            } else {
                unmanagedObject = (FavUser)cachedData.object;
                cachedData.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new FavUser();
            // The copy is cached before its links are followed, so a cycle returns this same
            // unmanaged object instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((FavUserRealmProxyInterface)unmanagedObject).realmSet$primaryKey(((FavUserRealmProxyInterface) realmObject).realmGet$primaryKey());
        ((FavUserRealmProxyInterface)unmanagedObject).realmSet$user(UserRealmProxy.createDetachedCopy(((FavUserRealmProxyInterface) realmObject).realmGet$user(), currentDepth+1, maxDepth, cache));
        ((FavUserRealmProxyInterface)unmanagedObject).realmSet$place(UserPlaceRealmProxy.createDetachedCopy(((FavUserRealmProxyInterface) realmObject).realmGet$place(), currentDepth+1, maxDepth, cache));
        // At the depth limit tags is set to null and not to an empty list; below it, each element
        // is copied one level deeper.
        if (currentDepth == maxDepth) {
            ((FavUserRealmProxyInterface)unmanagedObject).realmSet$tags(null);
        } else {
            RealmList<Tag> managedtagsList = ((FavUserRealmProxyInterface)realmObject).realmGet$tags();
            // The new list is attached to the copy before it is filled. It holds detached Tag
            // copies and never the managed ones.
            RealmList<Tag> tagsList = new RealmList<Tag>();
            ((FavUserRealmProxyInterface)unmanagedObject).realmSet$tags(tagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                Tag item = TagRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                tagsList.add(item);
            }
        }
        ((FavUserRealmProxyInterface)unmanagedObject).realmSet$favourite(FavouriteRealmProxy.createDetachedCopy(((FavUserRealmProxyInterface) realmObject).realmGet$favourite(), currentDepth+1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * The primary key is left alone, because the row was found by it. Every link and the whole tag
     * list are replaced from newObject, and nested objects go through copyOrUpdate with update set
     * to true.
     */
    static FavUser updateValues(Realm realm, FavUser realmObject, FavUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        User userObj = ((FavUserRealmProxyInterface)newObject).realmGet$user();
        if (userObj != null) {
            User user = (User) cache.get(userObj);
            if (user != null) {
                ((FavUserRealmProxyInterface)realmObject).realmSet$user(user);
            } else {
                ((FavUserRealmProxyInterface)realmObject).realmSet$user(UserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            ((FavUserRealmProxyInterface)realmObject).realmSet$user(null);
        }
        UserPlace placeObj = ((FavUserRealmProxyInterface)newObject).realmGet$place();
        if (placeObj != null) {
            UserPlace place = (UserPlace) cache.get(placeObj);
            if (place != null) {
                ((FavUserRealmProxyInterface)realmObject).realmSet$place(place);
            } else {
                ((FavUserRealmProxyInterface)realmObject).realmSet$place(UserPlaceRealmProxy.copyOrUpdate(realm, placeObj, true, cache));
            }
        } else {
            ((FavUserRealmProxyInterface)realmObject).realmSet$place(null);
        }
        RealmList<Tag> tagsList = ((FavUserRealmProxyInterface)newObject).realmGet$tags();
        RealmList<Tag> tagsRealmList = ((FavUserRealmProxyInterface)realmObject).realmGet$tags();
        // The managed list is cleared first, so a null source list leaves the stored tags empty
        // rather than unchanged.
        tagsRealmList.clear();
        if (tagsList != null) {
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = (Tag) cache.get(tagsList.get(i));
                if (tagsItem != null) {
                    tagsRealmList.add(tagsItem);
                } else {
                    tagsRealmList.add(TagRealmProxy.copyOrUpdate(realm, tagsList.get(i), true, cache));
                }
            }
        }

        Favourite favouriteObj = ((FavUserRealmProxyInterface)newObject).realmGet$favourite();
        if (favouriteObj != null) {
            Favourite favourite = (Favourite) cache.get(favouriteObj);
            if (favourite != null) {
                ((FavUserRealmProxyInterface)realmObject).realmSet$favourite(favourite);
            } else {
                ((FavUserRealmProxyInterface)realmObject).realmSet$favourite(FavouriteRealmProxy.copyOrUpdate(realm, favouriteObj, true, cache));
            }
        } else {
            ((FavUserRealmProxyInterface)realmObject).realmSet$favourite(null);
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object produces only "Invalid object", and no field getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links appear only as their type name or "null", and tags as a count. For example:
        // FavUser =
        // [{primaryKey:k1},{user:User},{place:null},{tags:RealmList<Tag>[2]},{favourite:null}].
        StringBuilder stringBuilder = new StringBuilder("FavUser = [");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{place:");
        stringBuilder.append(realmGet$place() != null ? "UserPlace" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<Tag>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favourite:");
        stringBuilder.append(realmGet$favourite() != null ? "Favourite" : "null");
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
        // Hashes the same three values that equals compares (Realm path, table name and row
        // index), so two equal proxies get the same hash.
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high 32 bits into its low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another FavUserRealmProxy can be equal, so a plain FavUser never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FavUserRealmProxy aFavUser = (FavUserRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aFavUser.proxyState.getSharedRealm().getPath();
        // The paths are compared with equals and not by instance, so two proxies for the same row
        // reached through different Realm instances of one file are equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aFavUser.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aFavUser.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}

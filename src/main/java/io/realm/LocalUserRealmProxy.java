/*
 * Backs a managed LocalUser with one row of the "class_LocalUser" table, whose columns hold a
 * string primary key, a link to a User row, a link to a UserPlace row and a list of links to Tag
 * rows. Accessors lazily fill columnInfo and proxyState from BaseRealm.objectContext, which
 * copyOrUpdate loads just before constructing a proxy. Static methods create the schema and table
 * with dependent classes first, and validate an existing table into a ColumnInfo. They also copy
 * object graphs in and out through identity caches keyed by source object, so shared or cyclic
 * references are handled once.
 */
package io.realm;

import com.torvevan.feed.model.realm.LocalUser;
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

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.UserPlaceTagsRealm;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * Extends LocalUser so a managed row can be handed out wherever a LocalUser is expected; the
 * overridden accessors read and write the row through proxyState instead of keeping values in the
 * Java object.
 */
public class LocalUserRealmProxy extends LocalUser implements RealmObjectProxy, UserPlaceTagsRealm {
    /**
     * Unmodifiable and built once when the class loads; the names follow the column order used by
     * createRealmObjectSchema and initTable.
     */
    private static final List<String> FIELD_NAMES = LocalUserRealmProxy.createFieldNames();
    /**
     * Column indices for this proxy's table, set by init() from the thread context and read by
     * every accessor; null until init() runs.
     */
    private LocalUserRealmProxy.ColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm, its row, the excluded field names and the context's
     * accept-default-value flag; each accessor calls init() first if this is still null.
     */
    private QueryResultTracker<LocalUser> proxyState;
    /**
     * Built on the first realmGet$tags call and returned unchanged afterwards, so repeated calls
     * give the same RealmList instance over this row's link list.
     */
    private RealmList<Tag> tagsList;

    /**
     * Maps the four LocalUser fields to their column positions so accessors can address the row by
     * index instead of looking a name up on each call.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {
        /**
         * Each index is whatever getValidColumnIndex returned for the field of the same name when
         * this info was built, or whatever copyColumnInfoFrom copied in.
         */
        public long primaryKeyIndex;
        public long userIndex;
        public long placeIndex;
        public long tagsIndex;

        /**
         * Both b() and clone() go through getColumnInfo(), which returns the superclass b() result
         * cast to this type.
         */
        @Override
        public io.realm.internal.ColumnInfo b() {
            return this.getColumnInfo();
        }

        /**
         * Does not use Object.clone; the returned object comes from getColumnInfo().
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return this.getColumnInfo();
        }

        /**
         * Reads the index of each of the four fields from the table and registers them by name
         * through this.setIndicesMap(indicesMap).
         */
        ColumnInfo(String path, Table table) {
            // Capacity 4 matches the four fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            // Each lookup passes the realm path, the class name and the field name; the index is
            // stored in its field and, under the same name, in the map.
            this.primaryKeyIndex = this.getValidColumnIndex(path, table, "LocalUser", "primaryKey");
            indicesMap.put("primaryKey", Long.valueOf(this.primaryKeyIndex));
            this.userIndex = this.getValidColumnIndex(path, table, "LocalUser", "user");
            indicesMap.put("user", Long.valueOf(this.userIndex));
            this.placeIndex = this.getValidColumnIndex(path, table, "LocalUser", "place");
            indicesMap.put("place", Long.valueOf(this.placeIndex));
            this.tagsIndex = this.getValidColumnIndex(path, table, "LocalUser", "tags");
            indicesMap.put("tags", Long.valueOf(this.tagsIndex));
            // Registering the map lets name-based lookups return the same numbers as the four
            // fields.
            this.setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo other) {
            // The cast means other must be this same ColumnInfo type, otherwise a
            // ClassCastException is thrown before any field changes.
            LocalUserRealmProxy.ColumnInfo otherInfo = (LocalUserRealmProxy.ColumnInfo)other;
            this.primaryKeyIndex = otherInfo.primaryKeyIndex;
            this.userIndex = otherInfo.userIndex;
            this.placeIndex = otherInfo.placeIndex;
            this.tagsIndex = otherInfo.tagsIndex;
            // Fields and the name map are taken from the same source, so field-based and
            // name-based lookups stay consistent with each other.
            this.setIndicesMap(otherInfo.getIndicesMap());
        }

        // Returns a copy of this column info.
        public final LocalUserRealmProxy.ColumnInfo getColumnInfo() {
            // The cast assumes super.b() returns an instance of this class.
            return (LocalUserRealmProxy.ColumnInfo)super.b();
        }
    }
    // end ColumnInfo

    LocalUserRealmProxy() {
        // Instance fields start null, so this check is true here and init() runs during
        // construction, reading whatever the thread context holds at that moment.
        if (this.proxyState == null) {
            this.init();
        }

        // Reached only after init() has given the tracker its realm, row and flags.
        this.proxyState.release();
    }

    /**
     * Column info and state come from the per-thread context, so a proxy must be constructed while
     * that context holds LocalUser data. Otherwise the cast of context.getColumnInfo() fails.
     */
    private void init() {
        // Every value set below comes from this one context object, so its row and its column info
        // must describe the same LocalUser table.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        this.columnInfo = (LocalUserRealmProxy.ColumnInfo)context.getColumnInfo();
        this.proxyState = new QueryResultTracker<>(LocalUser.class, this);
        this.proxyState.setSharedRealm(context.getRealm());
        this.proxyState.setTableView(context.getRow());
        this.proxyState.setFieldNames(context.getExcludeFields());
        this.proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    @Override
    public String realmGet$primaryKey() {
        if (this.proxyState == null) {
            this.init();
        }

        // Validates the realm before the row is read; the same check precedes row access in each
        // accessor below.
        this.proxyState.getSharedRealm().checkIfValid();
        // Can return null: initTable creates this column as nullable and validateTable rejects a
        // table where it is not.
        return this.proxyState.getTableView().getString(this.columnInfo.primaryKeyIndex);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        if (this.proxyState == null) {
            this.init();
        }

        // The key can be set only while proxyState.isActive() is true, and then the value is ignored. Any
        // other call throws, so a stored key never changes.
        if (this.proxyState.isActive()) {
            // do nothing, can't set primary key
        } else {
            // The validity check runs before the RealmException, so on an invalid realm a failure
            // from checkIfValid is what the caller sees.
            this.proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public User realmGet$user() {
        if (this.proxyState == null) {
            this.init();
        }

        this.proxyState.getSharedRealm().checkIfValid();
        // A null link returns null. Otherwise a proxy for the linked row is built through
        // get(User.class, ...) on each call.
        return (User)(this.proxyState.getTableView().isNullLink(this.columnInfo.userIndex) ? null :
                this.proxyState.getSharedRealm().get(User.class, this.proxyState.getTableView().getLink(this.columnInfo.userIndex), false, Collections.emptyList()));
    }

    @Override
    public void realmSet$user(User value) {
        if (this.proxyState == null) {
            this.init();
        }

        if (this.proxyState.isActive()) {
            // This branch runs when proxyState.isActive() is true. It writes only when proxyState.isDeferred() is
            // true and "user" is not in proxyState.getFieldNames(). An unmanaged value is first copied in
            // through realm.copyToRealm(value).
            if (this.proxyState.isDeferred() && !this.proxyState.getFieldNames().contains("user")) {
                User obj = null;
                // Only non-null values that are not yet managed are copied; null and managed
                // values pass through unchanged.
                if (value != null && !RealmObject.isManaged(value)) {
                    // The cast requires the tracker's shared realm to be a Realm, since
                    // copyToRealm is called on that type.
                    obj = ((Realm)this.proxyState.getSharedRealm()).copyToRealm(value);
                } else {
                    obj = value;
                }

                Row row = this.proxyState.getTableView();
                // A null result clears the link instead of pointing it at a row.
                if (obj == null) {
                    row.nullifyLink(this.columnInfo.userIndex);
                } else {
                    if (!RealmObject.isValid(obj)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }

                    final RealmObjectProxy proxy = (RealmObjectProxy) obj;
                    // Compares realm instances by identity, so a value whose shared realm is a
                    // different instance from this proxy's is rejected.
                    if (proxy.realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }

                    // Writes through the row's table with this row's index and the target's row
                    // index, rather than through the row itself as the path below does.
                    row.getTable().setLink(this.columnInfo.userIndex, row.getIndex(), proxy.realmGet$proxyState().getTableView().getIndex(), true);
                }
            }

            // Returns whether or not a write happened, so nothing on this branch reaches the
            // checks below.
            return;
        }

        // Unlike the branch above, this path never copies: an unmanaged value is rejected below.
        this.proxyState.getSharedRealm().checkIfValid();
        // Null clears the link and skips the checks on the value.
        if (value == null) {
            this.proxyState.getTableView().nullifyLink(this.columnInfo.userIndex);
            return;
        }

        // Both an unmanaged object and a managed one that is no longer valid fail here.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }

        final RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }

        // Stores the target's row index in this row's user column.
        this.proxyState.getTableView().setLink(this.columnInfo.userIndex, proxy.realmGet$proxyState().getTableView().getIndex());
    }

    @Override
    public UserPlace realmGet$place() {
        if (this.proxyState == null) {
            this.init();
        }

        this.proxyState.getSharedRealm().checkIfValid();
        // Same as realmGet$user: a null link gives null, otherwise a proxy for the linked
        // UserPlace row is built on each call.
        return (UserPlace)(this.proxyState.getTableView().isNullLink(this.columnInfo.placeIndex) ? null :
                this.proxyState.getSharedRealm().get(UserPlace.class, this.proxyState.getTableView().getLink(this.columnInfo.placeIndex), false, Collections.emptyList()));
    }

    @Override
    public void realmSet$place(UserPlace value) {
        if (this.proxyState == null) {
            this.init();
        }

        // Same steps as realmSet$user, with "place" as the excluded-field name and placeIndex as
        // the column.
        if (this.proxyState.isActive()) {
            if (this.proxyState.isDeferred() && !this.proxyState.getFieldNames().contains("place")) {
                UserPlace obj = null;
                if (value != null && !RealmObject.isManaged(value)) {
                    // An unmanaged place is copied in first; the returned managed copy is what
                    // gets linked.
                    obj = ((Realm)this.proxyState.getSharedRealm()).copyToRealm(value);
                } else {
                    obj = value;
                }

                Row row = this.proxyState.getTableView();
                if (obj == null) {
                    row.nullifyLink(this.columnInfo.placeIndex);
                } else {
                    if (!RealmObject.isValid(obj)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }

                    final RealmObjectProxy proxy = (RealmObjectProxy) obj;
                    // Rejects a place held by a different shared realm instance.
                    if (proxy.realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }

                    // Links by the row index of the managed place.
                    row.getTable().setLink(this.columnInfo.placeIndex, row.getIndex(), proxy.realmGet$proxyState().getTableView().getIndex(), true);
                }
            }

            return;
        }

        // The general path rejects unmanaged places instead of copying them; null clears the link.
        this.proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            this.proxyState.getTableView().nullifyLink(this.columnInfo.placeIndex);
            return;
        }

        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }

        final RealmObjectProxy proxy = (RealmObjectProxy) value;
        if (proxy.realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }

        // Stores the target's row index in this row's place column.
        this.proxyState.getTableView().setLink(this.columnInfo.placeIndex, proxy.realmGet$proxyState().getTableView().getIndex());
    }

    @Override
    public RealmList<Tag> realmGet$tags() {
        if (this.proxyState == null) {
            this.init();
        }

        this.proxyState.getSharedRealm().checkIfValid();
        // Later calls return the cached wrapper; the validity check above still runs on each call.
        if (this.tagsList != null) {
            return this.tagsList;
        }

        final Class<Tag> targetClass = Tag.class;
        final LinkView linkView = this.proxyState.getTableView().getLinkList(this.columnInfo.tagsIndex);
        // The wrapper is backed by the row's link view, so changes made through it go to the
        // stored row rather than to a Java-side list.
        this.tagsList = new RealmList<Tag>(targetClass, linkView, this.proxyState.getSharedRealm());
        return this.tagsList;
    }

    @Override
    public void realmSet$tags(RealmList<Tag> value) {
        if (this.proxyState == null) {
            this.init();
        }
        if (this.proxyState.isActive()) {
            // Skipped when proxyState.isDeferred() is false or "tags" is in proxyState.getFieldNames(). Otherwise
            // unmanaged items are replaced by copies from realm.copyToRealm, while null and managed items
            // are kept. The result then goes through the general path below.
            if (!this.proxyState.isDeferred() || this.proxyState.getFieldNames().contains("tags")) {
                return;
            }
            // A null or already managed list skips the rewrite and goes to the general path with
            // its items as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getSharedRealm();
                final RealmList<Tag> tmp = new RealmList<Tag>();
                for (final Tag item : value) {
                    // Example: a list [managedA, unmanagedB] becomes [managedA, copy of B] in a
                    // new unmanaged RealmList.
                    if (item == null || RealmObject.isManaged(item)) {
                        tmp.add(item);
                    } else {
                        tmp.add(realm.copyToRealm(item));
                    }
                }
                // value now refers to the rewritten list; the caller's list is only read, never
                // changed.
                value = tmp;
            }
        }

        this.proxyState.getSharedRealm().checkIfValid();
        // Because the clear happens before any element is checked, an exception below leaves the
        // list cleared and holding only the elements added before the failing one.
        final LinkView linkView = this.proxyState.getTableView().getLinkList(this.columnInfo.tagsIndex);
        // A null value returns after linkView.clear() with nothing added.
        linkView.clear();
        if (value == null) {
            return;
        }

        // Elements are checked and added one at a time in list order; a repeated element is added
        // again, so the stored list keeps its repeats.
        for (final RealmModel linkedObject : value) {
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }

            final RealmObjectProxy linkedObjectProxy = (RealmObjectProxy)linkedObject;
            // Each element must share this proxy's shared realm instance.
            if (linkedObjectProxy.realmGet$proxyState().getSharedRealm() != this.proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index to the link list.
            linkView.add(linkedObjectProxy.realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Linked classes are created before the properties that point to them, because each link
     * property needs schema.get for its target to exist.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        // An existing "LocalUser" schema is returned unchanged, without checking its properties.
        RealmObjectSchema objectSchema = null;
        if (!schema.contains("LocalUser")) {
            objectSchema = schema.create("LocalUser");
            objectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            if (!schema.contains("User")) {
                UserRealmProxy.createRealmObjectSchema(schema);
            }

            // schema.get("User") must exist at this point, which the contains check just above
            // ensures.
            objectSchema.add(new Property("user", RealmFieldType.OBJECT, schema.get("User")));
            if (!schema.contains("UserPlace")) {
                UserPlaceRealmProxy.createObjectSchema(schema);
            }

            objectSchema.add(new Property("place", RealmFieldType.OBJECT, schema.get("UserPlace")));
            if (!schema.contains("Tag")) {
                TagRealmProxy.createSchema(schema);
            }

            // "tags" is a LIST property whose element class is the Tag schema.
            objectSchema.add(new Property("tags", RealmFieldType.LIST, schema.get("Tag")));
        } else {
            objectSchema = schema.get("LocalUser");
        }

        return objectSchema;
    }

    public static Table initTable(SharedRealm realm) {
        Table table = null;
        // Columns are added only when the table is new; an existing table is returned as found,
        // and checking its shape is left to validateTable.
        if (!realm.hasTable("class_LocalUser")) {
            table = realm.getTable("class_LocalUser");
            table.addColumn(RealmFieldType.STRING, "primaryKey", true);
            if (!realm.hasTable("class_User")) {
                UserRealmProxy.createTable(realm);
            }

            // Each link column needs its target table, so a missing target is created just before
            // the link is added.
            table.addColumnLink(RealmFieldType.OBJECT, "user", realm.getTable("class_User"));
            if (!realm.hasTable("class_UserPlace")) {
                UserPlaceRealmProxy.createTable(realm);
            }

            table.addColumnLink(RealmFieldType.OBJECT, "place", realm.getTable("class_UserPlace"));
            if (!realm.hasTable("class_Tag")) {
                TagRealmProxy.createTable(realm);
            }

            table.addColumnLink(RealmFieldType.LIST, "tags", realm.getTable("class_Tag"));
            // The search index and the primary key are set only after all four columns exist;
            // validateTable later checks both.
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
        } else {
            table = realm.getTable("class_LocalUser");
        }

        return table;
    }

    public static LocalUserRealmProxy.ColumnInfo validateTable(SharedRealm realm, boolean allowExtraColumns) {
        // A missing table fails at once; the realm path goes into each migration error raised
        // here.
        if (!realm.hasTable("class_LocalUser")) {
            throw new RealmMigrationNeededException(realm.getPath(), "The 'LocalUser' class is missing from the schema for this Realm.");
        } else {
            Table table = realm.getTable("class_LocalUser");
            long columnCount = table.getColumnCount();
            // Example: 3 columns always fail; 5 columns fail unless allowExtraColumns is true, in
            // which case the count is only logged at debug level and validation continues.
            if (columnCount != 4L) {
                if (columnCount < 4L) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
                }

                if (!allowExtraColumns) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
                }

                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", new Object[]{columnCount});
            }

            // Maps every column name, extras included, to its type for the per-field checks below.
            HashMap columnTypes = new HashMap();

            for (long i = 0L; i < columnCount; ++i) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Indices are resolved by name, so the checks below compare positions found by name
            // rather than assuming columns 0 to 3.
            LocalUserRealmProxy.ColumnInfo columnInfo = new LocalUserRealmProxy.ColumnInfo(realm.getPath(), table);
            // Checks run in a fixed order, primary key first, then user, place and tags; the first
            // failure throws, and the column info is returned only when all pass.
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(realm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
            } else if (table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
                throw new RealmMigrationNeededException(realm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
            } else if (!columnTypes.containsKey("primaryKey")) {
                throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
            } else if (!table.isColumnNullable(columnInfo.primaryKeyIndex)) {
                throw new RealmMigrationNeededException(realm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            } else if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
                throw new RealmMigrationNeededException(realm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if (!columnTypes.containsKey("user")) {
                throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("user") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'User' for field 'user'");
            } else if (!realm.hasTable("class_User")) {
                throw new RealmMigrationNeededException(realm.getPath(), "Missing class 'class_User' for field 'user'");
            } else {
                Table userTable = realm.getTable("class_User");
                // The link column's target table must have the same schema as class_User, not
                // merely exist.
                if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(userTable)) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + userTable.getName() + "'");
                } else if (!columnTypes.containsKey("place")) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'place' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (columnTypes.get("place") != RealmFieldType.OBJECT) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'UserPlace' for field 'place'");
                } else if (!realm.hasTable("class_UserPlace")) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Missing class 'class_UserPlace' for field 'place'");
                } else {
                    Table targetTable = realm.getTable("class_UserPlace");
                    // Same target check for place against class_UserPlace.
                    if (!table.getLinkTarget(columnInfo.placeIndex).hasSameSchema(targetTable)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid RealmObject for field 'place': '" + table.getLinkTarget(columnInfo.placeIndex).getName() + "' expected - was '" + targetTable.getName() + "'");
                    } else if (!columnTypes.containsKey("tags")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'tags'");
                    } else if (columnTypes.get("tags") != RealmFieldType.LIST) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'Tag' for field 'tags'");
                    } else if (!realm.hasTable("class_Tag")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing class 'class_Tag' for field 'tags'");
                    } else {
                        targetTable = realm.getTable("class_Tag");
                        // The list column's target must match the class_Tag schema.
                        if (!table.getLinkTarget(columnInfo.tagsIndex).hasSameSchema(targetTable)) {
                            throw new RealmMigrationNeededException(realm.getPath(), "Invalid RealmList type for field 'tags': '" + table.getLinkTarget(columnInfo.tagsIndex).getName() + "' expected - was '" + targetTable.getName() + "'");
                        } else {
                            return columnInfo;
                        }
                    }
                }
            }
        }
    }

    public static String getTableName() {
        // Same name that initTable and validateTable pass to hasTable and getTable.
        return "class_LocalUser";
    }

    public static LocalUser copyOrUpdate(Realm realm, LocalUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The same-realm check compares getSharedRealm().threadId with realm.threadId and throws, as the message says, for
        // objects from another thread's Realm instance. An object whose getSharedRealm().getPath() already equals
        // realm.getPath() is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        } else {
            // The context is fetched here but only filled in the update case below.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
            // Identity cache keyed by source object; a source already handled in this copy returns
            // the managed object made for it.
            RealmObjectProxy cachedObject = (RealmObjectProxy)cache.get(object);
            if (cachedObject != null) {
                return (LocalUser)cachedObject;
            } else {
                LocalUserRealmProxy proxy = null;
                // Starts as the caller's update flag and drops to false when no row holds the key,
                // so an update request for a new key falls through to copy.
                boolean canUpdate = update;
                if (update) {
                    Table table = realm.getTable(LocalUser.class);
                    long pkColumnIndex = table.getPrimaryKey();
                    String primaryKey = ((UserPlaceTagsRealm)object).realmGet$primaryKey();
                    long rowIndex;
                    // A null key is looked up as a row whose key is null, since the key column
                    // allows null.
                    if (primaryKey == null) {
                        rowIndex = table.findFirstNull(pkColumnIndex);
                    } else {
                        rowIndex = table.findFirstString(pkColumnIndex, primaryKey);
                    }

                    if (rowIndex != Table.NO_MATCH) {
                        try {
                            // The thread context must hold this row before the proxy is built,
                            // because the constructor's init() reads column info and state from
                            // BaseRealm.objectContext. The finally block runs context.clear() even if
                            // construction throws.
                            context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(LocalUser.class), false, Collections.emptyList());
                            proxy = new LocalUserRealmProxy();
                            // Cached before updateFields runs, so a nested object pointing back to
                            // this source gets this proxy rather than a second copy.
                            cache.put(object, proxy);
                        } finally {
                            context.clear();
                        }
                    } else {
                        canUpdate = false;
                    }
                }

                // Example: update true and a row with the same key exists gives that row with its
                // links and tags overwritten; update false, or no matching row, sends the object
                // to copy() for a new row.
                return canUpdate ? updateFields(realm, proxy, object, cache) : copy(realm, object, update, cache);
            }
        }
    }

    public static LocalUser copy(Realm realm, LocalUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here because copy() is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedObject != null) {
            return (LocalUser)cachedObject;
        } else {
            // The primary key is passed when the row is created because realmSet$primaryKey throws
            // once proxyState.isActive() is false.
            LocalUser realmObject = (LocalUser)realm.createObjectInternal(LocalUser.class, ((UserPlaceTagsRealm)newObject).realmGet$primaryKey(), false, Collections.emptyList());
            // Cached right after the row is created and before the links are copied, so a cycle
            // back to newObject resolves to realmObject.
            cache.put(newObject, (RealmObjectProxy)realmObject);
            // The user link is taken from the cache when present, otherwise copied recursively
            // with the same update flag; null is written as null.
            User userObj = ((UserPlaceTagsRealm)newObject).realmGet$user();
            if (userObj != null) {
                User cachedUser = (User)cache.get(userObj);
                if (cachedUser != null) {
                    ((UserPlaceTagsRealm)realmObject).realmSet$user(cachedUser);
                } else {
                    ((UserPlaceTagsRealm)realmObject).realmSet$user(UserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((UserPlaceTagsRealm)realmObject).realmSet$user(null);
            }

            // Place follows the same rule as user.
            UserPlace placeObj = ((UserPlaceTagsRealm)newObject).realmGet$place();
            if (placeObj != null) {
                UserPlace cachedPlace = (UserPlace)cache.get(placeObj);
                if (cachedPlace != null) {
                    ((UserPlaceTagsRealm)realmObject).realmSet$place(cachedPlace);
                } else {
                    ((UserPlaceTagsRealm)realmObject).realmSet$place(UserPlaceRealmProxy.copyOrUpdate(realm, placeObj, update, cache));
                }
            } else {
                ((UserPlaceTagsRealm)realmObject).realmSet$place(null);
            }

            // Tags are appended in source order to the new row's list; a null source list leaves
            // it empty.
            RealmList<Tag> tagsList = ((UserPlaceTagsRealm)newObject).realmGet$tags();
            if (tagsList != null) {
                RealmList<Tag> realmTagsList = ((UserPlaceTagsRealm)realmObject).realmGet$tags();

                for(int i = 0; i < tagsList.size(); ++i) {
                    // Example: source tags [a, b] with a already in the cache: a's managed copy is
                    // appended, then b is copied through TagRealmProxy.copyOrUpdate and its result
                    // appended.
                    Tag cachedTag = (Tag)cache.get(tagsList.get(i));
                    if (cachedTag != null) {
                        realmTagsList.add(cachedTag);
                    } else {
                        realmTagsList.add(TagRealmProxy.copyOrUpdate(realm, tagsList.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    public static long insert(Realm realm, LocalUser object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with this path is not written again; its row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        } else {
            Table table = realm.getTable(LocalUser.class);
            // The native pointer lets the lookups and link writes below call the Table and
            // LinkView natives directly.
            long tableNativePtr = table.getNativeTablePointer();
            LocalUserRealmProxy.ColumnInfo columnInfo = (LocalUserRealmProxy.ColumnInfo)realm.schema.getColumnInfo(LocalUser.class);
            long pkColumnIndex = table.getPrimaryKey();
            String primaryKey = ((UserPlaceTagsRealm)object).realmGet$primaryKey();
            long rowIndex;
            if (primaryKey == null) {
                // Example: key null looks for a row with a null key; key "k" looks for the row
                // whose key equals "k".
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
            }

            // A new row is added only when no row holds this key. An existing row is passed to
            // Table.throwDuplicatePrimaryKeyException with the key rather than reused.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKey, false);
            } else {
                Table.throwDuplicatePrimaryKeyException((Object)primaryKey);
            }

            // Cached before children are inserted, so a child that refers back to this object
            // links to this row instead of inserting it again.
            cache.put(object, rowIndex);
            User userObj = ((UserPlaceTagsRealm)object).realmGet$user();
            // A null user writes nothing, so the new row's user link keeps whatever
            // addEmptyRowWithPrimaryKey gave it.
            if (userObj != null) {
                Long cacheUser = (Long)cache.get(userObj);
                if (cacheUser == null) {
                    // A user not yet in the cache is handed to UserRealmProxy.insert with the same
                    // cache, and the returned row index is linked.
                    cacheUser = UserRealmProxy.insert(realm, (User)userObj, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheUser, false);
            }

            UserPlace placeObj = ((UserPlaceTagsRealm)object).realmGet$place();
            if (placeObj != null) {
                Long cachePlace = (Long)cache.get(placeObj);
                if (cachePlace == null) {
                    // Same for place, through UserPlaceRealmProxy.insert.
                    cachePlace = UserPlaceRealmProxy.insert(realm, placeObj, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cachePlace, false);
            }

            RealmList tagsList = ((UserPlaceTagsRealm)object).realmGet$tags();
            if (tagsList != null) {
                // Tags are appended to the row's link list in iteration order.
                long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                Iterator tagsIterator = tagsList.iterator();

                while(tagsIterator.hasNext()) {
                    Tag tagItem = (Tag)tagsIterator.next();
                    Long cacheItemIndex = (Long)cache.get(tagItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = TagRealmProxy.insert(realm, tagItem, cache);
                    }

                    // Adds the tag's row index; a tag repeated in the source is added again.
                    LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndex);
                }
            }

            return rowIndex;
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, LocalUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        } else {
            Table table = realm.getTable(LocalUser.class);
            long tableNativePtr = table.getNativeTablePointer();
            LocalUserRealmProxy.ColumnInfo columnInfo = (LocalUserRealmProxy.ColumnInfo)realm.schema.getColumnInfo(LocalUser.class);
            long pkColumnIndex = table.getPrimaryKey();
            String primaryKey = ((UserPlaceTagsRealm)object).realmGet$primaryKey();
            long rowIndex;
            if (primaryKey == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
            }

            // Only a missing key creates a row; otherwise rowIndex already points at the row to
            // overwrite.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKey, false);
            }

            cache.put(object, rowIndex);
            User userObj = ((UserPlaceTagsRealm)object).realmGet$user();
            if (userObj != null) {
                Long cacheUser = (Long)cache.get(userObj);
                if (cacheUser == null) {
                    cacheUser = UserRealmProxy.insertOrUpdate(realm, (User)userObj, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheUser, false);
            } else {
                // Unlike insert, a null link is written explicitly so an old link on a reused row
                // is removed.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
            }

            UserPlace placeObj = ((UserPlaceTagsRealm)object).realmGet$place();
            if (placeObj != null) {
                Long cachePlace = (Long)cache.get(placeObj);
                if (cachePlace == null) {
                    cachePlace = UserPlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cachePlace, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
            }

            long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
            // Cleared first so the stored list ends up equal to the source list. Example: a stored
            // row with three tags and a source holding one ends with just that one; a null source
            // list leaves it empty.
            LinkView.nativeClear(tagsNativeLinkViewPtr);
            RealmList tagsList = ((UserPlaceTagsRealm)object).realmGet$tags();
            if (tagsList != null) {
                Iterator tagsIterator = tagsList.iterator();

                while(tagsIterator.hasNext()) {
                    Tag tagItem = (Tag)tagsIterator.next();
                    Long cacheItemIndex = (Long)cache.get(tagItem);
                    if (cacheItemIndex == null) {
                        // Nested tags are upserted the same way, through
                        // TagRealmProxy.insertOrUpdate.
                        cacheItemIndex = TagRealmProxy.insertOrUpdate(realm, tagItem, cache);
                    }

                    LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndex);
                }
            }

            return rowIndex;
        }
    }

    /**
     * Writes many objects with one table and column info lookup; per object it follows
     * insertOrUpdate's rules.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LocalUser.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalUserRealmProxy.ColumnInfo columnInfo = (LocalUserRealmProxy.ColumnInfo)realm.schema.getColumnInfo(LocalUser.class);
        long pkColumnIndex = table.getPrimaryKey();

        while(objects.hasNext()) {
            LocalUser object = (LocalUser)objects.next();
            // An object already in the cache, from this call or from earlier use of the same map,
            // is skipped.
            if (!cache.containsKey(object)) {
                // Objects not managed by a Realm with this path are upserted; otherwise only their
                // existing row index is recorded in the else branch.
                if (!(object instanceof RealmObjectProxy) || ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() == null || !((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    String primaryKey = ((UserPlaceTagsRealm)object).realmGet$primaryKey();
                    long rowIndex;
                    if (primaryKey == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKey);
                    }

                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKey, false);
                    }

                    cache.put(object, rowIndex);
                    User userObj = ((UserPlaceTagsRealm)object).realmGet$user();
                    if (userObj != null) {
                        Long cacheUser = (Long)cache.get(userObj);
                        if (cacheUser == null) {
                            // Nested objects are written through insertOrUpdate, so an existing
                            // row with the same key is reused.
                            cacheUser = UserRealmProxy.insertOrUpdate(realm, (User)userObj, cache);
                        }

                        Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheUser, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                    }

                    UserPlace placeObj = ((UserPlaceTagsRealm)object).realmGet$place();
                    if (placeObj != null) {
                        Long cachePlace = (Long)cache.get(placeObj);
                        if (cachePlace == null) {
                            cachePlace = UserPlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
                        }

                        Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cachePlace, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
                    }

                    long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                    // Cleared before refilling, so the stored tags end up matching the source's.
                    LinkView.nativeClear(tagsNativeLinkViewPtr);
                    RealmList tagsList = ((UserPlaceTagsRealm)object).realmGet$tags();
                    if (tagsList != null) {
                        Iterator tagsIterator = tagsList.iterator();

                        while(tagsIterator.hasNext()) {
                            Tag tagItem = (Tag)tagsIterator.next();
                            Long cacheItemIndex = (Long)cache.get(tagItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = TagRealmProxy.insertOrUpdate(realm, tagItem, cache);
                            }

                            LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndex);
                        }
                    }
                } else {
                    // Records the managed object's own row without writing to it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                }
            }
        }
    }

    /**
     * Builds an unmanaged LocalUser from a managed one, following links down to maxDepth; cache
     * maps each managed source to its copy and the shallowest depth at which that copy was filled.
     */
    public static LocalUser createDetachedCopy(LocalUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null, which is how links beyond the
        // limit end up null in the copy.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
            LocalUser unmanagedObject;
            if (cachedObject != null) {
                // A copy already filled at this depth or a shallower one is reused as is.
                if (currentDepth >= ((RealmObjectProxy.CacheData)cachedObject).minDepth) {
                    return (LocalUser)((RealmObjectProxy.CacheData)cachedObject).object;
                }

                // The source was first copied deeper than now, so its copy is refilled from this
                // shallower depth and can follow links further. Example: maxDepth 2, first reached
                // at depth 2 with tags left null, later reached at depth 1, so its tags are
                // refilled down to depth 2.
                unmanagedObject = (LocalUser)((RealmObjectProxy.CacheData)cachedObject).object;
                ((RealmObjectProxy.CacheData)cachedObject).minDepth = currentDepth;
            } else {
                // Cached before fields are filled, so a cycle back to this source returns this
                // same object.
                unmanagedObject = new LocalUser();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            }

            ((UserPlaceTagsRealm)unmanagedObject).realmSet$primaryKey(((UserPlaceTagsRealm)realmObject).realmGet$primaryKey());
            ((UserPlaceTagsRealm)unmanagedObject).realmSet$user(UserRealmProxy.createDetachedCopy(((UserPlaceTagsRealm)realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));
            ((UserPlaceTagsRealm)unmanagedObject).realmSet$place(UserPlaceRealmProxy.createDetachedCopy(((UserPlaceTagsRealm)realmObject).realmGet$place(), currentDepth + 1, maxDepth, cache));
            // The links above were copied at currentDepth + 1, which at maxDepth exceeds the limit
            // and yields null; likewise the tags list is set to null here rather than to an empty
            // list.
            if (currentDepth == maxDepth) {
                ((UserPlaceTagsRealm)unmanagedObject).realmSet$tags((RealmList)null);
            } else {
                RealmList<Tag> managedTagsList = ((UserPlaceTagsRealm)realmObject).realmGet$tags();
                // The empty list is attached first and then filled, so the copy holds the same
                // list object that receives the tags.
                RealmList unmanagedTagsList = new RealmList();
                ((UserPlaceTagsRealm)unmanagedObject).realmSet$tags(unmanagedTagsList);
                int nextDepth = currentDepth + 1;
                int size = managedTagsList.size();

                for(int i = 0; i < size; ++i) {
                    // Each tag keeps its position, copied one level deeper than this object.
                    unmanagedTagsList.add(TagRealmProxy.createDetachedCopy(managedTagsList.get(i), nextDepth, maxDepth, cache));
                }
            }

            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Overwrites user, place and tags of an existing managed row from newObject; the primary key
     * is left alone because it already matched. Nested objects always go through copyOrUpdate with
     * update true.
     */
    static LocalUser updateFields(Realm realm, LocalUser realmObject, LocalUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // A null user in the source clears the link on the managed row.
        User userObj = ((UserPlaceTagsRealm)newObject).realmGet$user();
        if (userObj != null) {
            User cachedUser = (User)cache.get(userObj);
            if (cachedUser != null) {
                ((UserPlaceTagsRealm)realmObject).realmSet$user(cachedUser);
            } else {
                ((UserPlaceTagsRealm)realmObject).realmSet$user(UserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            ((UserPlaceTagsRealm)realmObject).realmSet$user(null);
        }

        UserPlace placeObj = ((UserPlaceTagsRealm)newObject).realmGet$place();
        if (placeObj != null) {
            UserPlace cachedPlace = (UserPlace)cache.get(placeObj);
            if (cachedPlace != null) {
                ((UserPlaceTagsRealm)realmObject).realmSet$place(cachedPlace);
            } else {
                ((UserPlaceTagsRealm)realmObject).realmSet$place(UserPlaceRealmProxy.copyOrUpdate(realm, placeObj, true, cache));
            }
        } else {
            ((UserPlaceTagsRealm)realmObject).realmSet$place(null);
        }

        RealmList<Tag> tagsList = ((UserPlaceTagsRealm)newObject).realmGet$tags();
        RealmList<Tag> realmTagsList = ((UserPlaceTagsRealm)realmObject).realmGet$tags();
        // Cleared first, so a null source list leaves the managed list empty and a non-null one
        // replaces it in order.
        realmTagsList.clear();
        if (tagsList != null) {
            for(int i = 0; i < tagsList.size(); ++i) {
                Tag cachedTag = (Tag)cache.get(tagsList.get(i));
                if (cachedTag != null) {
                    realmTagsList.add(cachedTag);
                } else {
                    realmTagsList.add(TagRealmProxy.copyOrUpdate(realm, tagsList.get(i), true, cache));
                }
            }
        }

        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("LocalUser = [");
            stringBuilder.append("{primaryKey:");
            // Example: key "a", a user, no place and two tags give "LocalUser =
            // [{primaryKey:a},{user:User},{place:null},{tags:RealmList<Tag>[2]}]".
            stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{user:");
            // Links show only the type name, not the linked object's contents.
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
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the same three values equals compares, realm path, table name and row index,
        // so equal proxies give equal hash codes.
        String realmName = this.proxyState.getSharedRealm().getPath();
        String tableName = this.proxyState.getTableView().getTable().getName();
        long rowIndex = this.proxyState.getTableView().getIndex();
        // 17 and 31 are the usual seed and multiplier for combining field hashes.
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR with its upper 32 bits.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            LocalUserRealmProxy otherProxy = (LocalUserRealmProxy)other;
            // Two proxies are equal only when the strings from getSharedRealm().getPath() match, the table names
            // match and the row indices match. The Java instance does not matter, so two proxies
            // for the same row compare equal.
            String path = this.proxyState.getSharedRealm().getPath();
            String otherPath = otherProxy.proxyState.getSharedRealm().getPath();
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            path = this.proxyState.getTableView().getTable().getName();
            otherPath = otherProxy.proxyState.getTableView().getTable().getName();
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            // Path and table already match; equality now rests on the row index alone.
            if (this.proxyState.getTableView().getIndex() != otherProxy.proxyState.getTableView().getIndex()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Field order here matches the schema and table order used elsewhere in this class.
     */
    private static List<String> createFieldNames() {
        ArrayList fieldNames = new ArrayList();
        fieldNames.add("primaryKey");
        fieldNames.add("user");
        fieldNames.add("place");
        fieldNames.add("tags");
        return Collections.unmodifiableList(fieldNames);
    }
}

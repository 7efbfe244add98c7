/*
 * Backs ChatUser objects with rows of the class_ChatUser table. Each proxy reads and writes nine
 * columns through a QueryResultTracker that holds its realm and row, using indices kept by the
 * nested column-info class. The field getters and setters fill that tracker lazily from
 * BaseRealm.objectContext on first use. Static methods build the schema and table, check an
 * existing table against the nine expected columns, copy unmanaged objects in (copy-or-update,
 * insert, insert-or-update, bulk insert-or-update) and copy objects out as detached ChatUser
 * instances. Rows are found or created by userId, the primary key, and the permission link is
 * handed to ChatPermissionRealmProxy.
 */
package io.realm;

import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.xmpp.model.realm.ChatPermission;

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
import unnamed.RealmFieldAccessor;
import unnamed.QueryResultTracker;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.Realm;
import io.realm.internal.Row;

/**
 * Extends ChatUser so that a managed row can be handed out wherever a ChatUser is expected. Each
 * realmGet$/realmSet$ override reads or writes the tracked row, while the static methods accept
 * any ChatUser, managed or not.
 */
public class ChatUserRealmProxy extends ChatUser implements RealmObjectProxy, RealmFieldAccessor {

    /**
     * Holds the table column index of each ChatUser property, looked up by name in a given table,
     * so that accessors can address cells by index. Instances are built in a(SharedRealm,
     * boolean), and c() reads them back through BaseRealm's object context.
     */
    static final class a extends ColumnInfo implements Cloneable {

        /**
         * Column index of userId. Fields b through i hold fullname, avatar, aboutMe, gender,
         * userIsFavorite, blockedFromMe, blockedMe and permission, in that order.
         */
        public long a;
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        @Override
        public ColumnInfo copyColumnInfo() {
            return a();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return a();
        }

        /**
         * Resolves each of the nine properties to its column index in the given table with
         * getValidColumnIndex, passing the realm path for error reporting. The same name-to-index
         * pairs go into a map sized for nine entries, which becomes this instance's indices map.
         */
        a(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.a = getValidColumnIndex(path, table, "ChatUser", "userId");
            indicesMap.put("userId", this.a);
            this.b = getValidColumnIndex(path, table, "ChatUser", "fullname");
            indicesMap.put("fullname", this.b);
            this.c = getValidColumnIndex(path, table, "ChatUser", "avatar");
            indicesMap.put("avatar", this.c);
            this.d = getValidColumnIndex(path, table, "ChatUser", "aboutMe");
            indicesMap.put("aboutMe", this.d);
            this.e = getValidColumnIndex(path, table, "ChatUser", "gender");
            indicesMap.put("gender", this.e);
            this.f = getValidColumnIndex(path, table, "ChatUser", "userIsFavorite");
            indicesMap.put("userIsFavorite", this.f);
            this.g = getValidColumnIndex(path, table, "ChatUser", "blockedFromMe");
            indicesMap.put("blockedFromMe", this.g);
            this.h = getValidColumnIndex(path, table, "ChatUser", "blockedMe");
            indicesMap.put("blockedMe", this.h);
            this.i = getValidColumnIndex(path, table, "ChatUser", "permission");
            indicesMap.put("permission", this.i);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all nine indices and the indices map from src. src must be another
         * ChatUserRealmProxy.a, or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final ChatUserRealmProxy.a other = (ChatUserRealmProxy.a) src;
            this.a = other.a;
            this.b = other.b;
            this.c = other.c;
            this.d = other.d;
            this.e = other.e;
            this.f = other.f;
            this.g = other.g;
            this.h = other.h;
            this.i = other.i;

            // The map is taken as other.getIndicesMap() returns it, so names and the nine fields
            // just copied stay in step.
            setIndicesMap(other.getIndicesMap());
        }

        /**
         * Both copyColumnInfo and clone return this. The cast throws ClassCastException unless
         * ColumnInfo.copyColumnInfo yields an instance of this runtime class.
         */
        public final ChatUserRealmProxy.a a() {
            return (ChatUserRealmProxy.a) super.copyColumnInfo();
        }
    }
    /**
     * Column indices used by every field getter and setter. c() assigns them once, and since c()
     * runs only while the tracker is null, they are never replaced.
     */
    private ChatUserRealmProxy.a a;
    /**
     * Tracker for this proxy's realm, row, excluded field names and deferred flag. It stays null
     * until c() runs, which is why each field accessor tests it first.
     */
    private QueryResultTracker<ChatUser> b;
    /**
     * The nine persisted property names, in the same order as the columns created by
     * a(SharedRealm), wrapped unmodifiable in the static initializer.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userId");
        fieldNames.add("fullname");
        fieldNames.add("avatar");
        fieldNames.add("aboutMe");
        fieldNames.add("gender");
        fieldNames.add("userIsFavorite");
        fieldNames.add("blockedFromMe");
        fieldNames.add("blockedMe");
        fieldNames.add("permission");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * A ChatUser constructor or field initializer can call an overridden accessor before this body
     * runs, and that call already runs c(); the null check keeps that first setup instead of
     * repeating it. A proxy must therefore only be constructed while
     * BaseRealm.objectContext holds the realm, row and column info for it, as a(Realm,
     * ChatUser, boolean, Map) arranges around its new call.
     */
    ChatUserRealmProxy() {
        if (this.b == null) {
            c();
        }
        this.b.release();
    }

    /**
     * Copies column info, realm, row and excluded field names from the current object context into
     * a new tracker bound to this proxy. The cast throws ClassCastException unless the context's
     * column info is a ChatUserRealmProxy.a.
     */
    private void c() {
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.a = (ChatUserRealmProxy.a) context.getColumnInfo();
        this.b = new QueryResultTracker<ChatUser>(ChatUser.class, this);
        this.b.setSharedRealm(context.getRealm());
        this.b.setTableView(context.getRow());
        this.b.setFieldNames(context.getExcludeFields());
        // The context's accept-default-value flag becomes the tracker's deferred flag, which the
        // setters test to decide whether a write made while the tracker is active reaches the
        // table.
        this.b.setDeferred(context.getAcceptDefaultValue());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        if (this.b == null) {
            c();
        }
        // Every getter calls checkIfValid() on the shared realm before touching the row; keep that order when
        // adding fields.
        this.b.getSharedRealm().checkIfValid();
        return (java.lang.String) this.b.getTableView().getString(this.a.a);
    }

    @Override
    public void realmSet$userId(String value) {
        if (this.b == null) {
            c();
        }

        // userId is the primary key: it is set only when the row is created, by passing it to
        // realm.createObjectInternal in b(Realm, ChatUser, boolean, Map), and this setter never stores a value. While
        // the tracker is active the call is ignored; otherwise it throws.
        if (!this.b.isActive()) {
            this.b.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fullname() {
        if (this.b == null) {
            c();
        }
        this.b.getSharedRealm().checkIfValid();
        return (java.lang.String) this.b.getTableView().getString(this.a.b);
    }

    @Override
    public void realmSet$fullname(String value) {
        if (this.b == null) {
            c();
        }
        // Three cases. Active and deferred: the write goes straight to the row's table with the
        // last argument true, and null becomes a null cell. Active but not deferred: the value is
        // dropped. Not active: the normal write path after checkIfValid(), with null stored through setNull.
        if (this.b.isActive()) {
            if (this.b.isDeferred()) {
                Row row = this.b.getTableView();
                if (value == null) {
                    row.getTable().setNull(this.a.b, row.getIndex(), true);
                    return;
                }
                row.getTable().setString(this.a.b, row.getIndex(), value, true);
                return;
            }
            return;
        }
        this.b.getSharedRealm().checkIfValid();
        if (value == null) {
            this.b.getTableView().setNull(this.a.b);
        } else {
            this.b.getTableView().setString(this.a.b, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        if (this.b == null) {
            c();
        }
        this.b.getSharedRealm().checkIfValid();
        return (java.lang.String) this.b.getTableView().getString(this.a.c);
    }

    /**
     * Takes the same three branches as realmSet$fullname, writing to column c.
     */
    @Override
    public void realmSet$avatar(String value) {
        if (this.b == null) {
            c();
        }
        if (this.b.isActive()) {
            if (this.b.isDeferred()) {
                Row row = this.b.getTableView();
                if (value == null) {
                    row.getTable().setNull(this.a.c, row.getIndex(), true);
                    return;
                }
                row.getTable().setString(this.a.c, row.getIndex(), value, true);
                return;
            }
            return;
        }
        this.b.getSharedRealm().checkIfValid();
        if (value == null) {
            this.b.getTableView().setNull(this.a.c);
        } else {
            this.b.getTableView().setString(this.a.c, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$aboutMe() {
        if (this.b == null) {
            c();
        }
        this.b.getSharedRealm().checkIfValid();
        return (java.lang.String) this.b.getTableView().getString(this.a.d);
    }

    /**
     * Takes the same three branches as realmSet$fullname, writing to column d.
     */
    @Override
    public void realmSet$aboutMe(String value) {
        if (this.b == null) {
            c();
        }
        if (this.b.isActive()) {
            if (this.b.isDeferred()) {
                Row row = this.b.getTableView();
                if (value == null) {
                    row.getTable().setNull(this.a.d, row.getIndex(), true);
                    return;
                }
                row.getTable().setString(this.a.d, row.getIndex(), value, true);
                return;
            }
            return;
        }
        this.b.getSharedRealm().checkIfValid();
        if (value == null) {
            this.b.getTableView().setNull(this.a.d);
        } else {
            this.b.getTableView().setString(this.a.d, value);
        }
    }

    /**
     * The cell is read as a long and narrowed with an int cast, which keeps only the low 32 bits.
     * A stored 4294967297 reads back as 1, while values written through realmSet$gender are ints
     * and round-trip unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$gender() {
        if (this.b == null) {
            c();
        }
        this.b.getSharedRealm().checkIfValid();
        return (int) this.b.getTableView().getLong(this.a.e);
    }

    /**
     * An int has no null, so there are only two write paths. While active, the value reaches the
     * table only when deferred and is dropped otherwise; when not active, it is written after
     * checkIfValid().
     */
    @Override
    public void realmSet$gender(int value) {
        if (this.b == null) {
            c();
        }
        if (this.b.isActive()) {
            if (this.b.isDeferred()) {
                Row row = this.b.getTableView();
                row.getTable().setLong(this.a.e, row.getIndex(), value, true);
            }
        } else {
            this.b.getSharedRealm().checkIfValid();
            this.b.getTableView().setLong(this.a.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$userIsFavorite() {
        if (this.b == null) {
            c();
        }
        this.b.getSharedRealm().checkIfValid();
        return (boolean) this.b.getTableView().getBoolean(this.a.f);
    }

    /**
     * Branches like realmSet$gender, using boolean writes to column f.
     */
    @Override
    public void realmSet$userIsFavorite(boolean value) {
        if (this.b == null) {
            c();
        }
        if (this.b.isActive()) {
            if (this.b.isDeferred()) {
                Row row = this.b.getTableView();
                row.getTable().setBoolean(this.a.f, row.getIndex(), value, true);
            }
        } else {
            this.b.getSharedRealm().checkIfValid();
            this.b.getTableView().setBoolean(this.a.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$blockedFromMe() {
        if (this.b == null) {
            c();
        }
        this.b.getSharedRealm().checkIfValid();
        return (boolean) this.b.getTableView().getBoolean(this.a.g);
    }

    /**
     * Branches like realmSet$gender, using boolean writes to column g.
     */
    @Override
    public void realmSet$blockedFromMe(boolean value) {
        if (this.b == null) {
            c();
        }
        if (this.b.isActive()) {
            if (this.b.isDeferred()) {
                Row row = this.b.getTableView();
                row.getTable().setBoolean(this.a.g, row.getIndex(), value, true);
            }
        } else {
            this.b.getSharedRealm().checkIfValid();
            this.b.getTableView().setBoolean(this.a.g, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$blockedMe() {
        if (this.b == null) {
            c();
        }
        this.b.getSharedRealm().checkIfValid();
        return (boolean) this.b.getTableView().getBoolean(this.a.h);
    }

    /**
     * Branches like realmSet$gender, using boolean writes to column h.
     */
    @Override
    public void realmSet$blockedMe(boolean value) {
        if (this.b == null) {
            c();
        }
        if (this.b.isActive()) {
            if (this.b.isDeferred()) {
                Row row = this.b.getTableView();
                row.getTable().setBoolean(this.a.h, row.getIndex(), value, true);
            }
        } else {
            this.b.getSharedRealm().checkIfValid();
            this.b.getTableView().setBoolean(this.a.h, value);
        }
    }

    /**
     * A null link returns null without involving ChatPermission. Otherwise the shared realm is
     * asked for a ChatPermission on the linked row index, with false and an empty list of excluded
     * field names.
     */
    @Override
    public ChatPermission realmGet$permission() {
        if (this.b == null) {
            c();
        }
        this.b.getSharedRealm().checkIfValid();
        if (this.b.getTableView().isNullLink(this.a.i)) {
            return null;
        }
        return (ChatPermission) this.b.getSharedRealm().get(ChatPermission.class,
                this.b.getTableView().getLink(this.a.i), false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$permission(ChatPermission value) {
        if (this.b == null) {
            c();
        }
        if (this.b.isActive()) {
            // In the deferred path the write is skipped when "permission" is among the tracker's
            // field names. An unmanaged value is first passed through the Realm's copyToRealm(value); that
            // cast throws ClassCastException unless the shared realm is a Realm. The result must
            // then be valid and belong to the same shared realm instance, compared by identity.
            if (this.b.isDeferred()
                && !this.b.getFieldNames().contains("permission")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) this.b.getSharedRealm()).copyToRealm(value);
                }

                final Row row = this.b.getTableView();
                if (value == null) {
                    row.nullifyLink(this.a.i);
                    return;
                }
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != this.b.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // The link stores the target's row index in its own table and passes the same
                // trailing true as the deferred scalar writes.
                row.getTable().setLink(this.a.i, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
                return;
            }
            // Reached when active but not deferred, or deferred with permission among the
            // tracker's field names. In both cases the value is dropped without any checks.
            return;
        }
        // When the tracker is not active, an unmanaged value is rejected rather than copied in. It
        // must already be managed, valid and owned by this same shared realm instance, and null
        // clears the link.
        this.b.getSharedRealm().checkIfValid();
        if (value == null) {
            this.b.getTableView().nullifyLink(this.a.i);
        } else {
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != this.b.getSharedRealm())
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            this.b.getTableView().setLink(this.a.i, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Builds the ChatUser object schema once and returns the existing one on later calls.
     * ChatPermission's schema is created first when absent because the permission property is
     * built from realmSchema.get("ChatPermission").
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("ChatUser")) {
            realmObjectSchema = realmSchema.create("ChatUser");
            realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("fullname", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("avatar", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("aboutMe", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("gender", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("userIsFavorite", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("blockedFromMe", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("blockedMe", RealmFieldType.BOOLEAN, false, false, true));
            if (!realmSchema.contains("ChatPermission")) {
                ChatPermissionRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("permission", RealmFieldType.OBJECT, realmSchema.get("ChatPermission")));
        } else {
            realmObjectSchema = realmSchema.get("ChatUser");
        }
        return realmObjectSchema;
    }

    /**
     * Creates class_ChatUser with nine columns when it is absent; otherwise returns the existing
     * table without checking its columns, since a(SharedRealm, boolean) does that. The four string
     * columns are created nullable and the int and boolean columns are not, which is exactly what
     * the validator demands.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ChatUser")) {
            Table table = sharedRealm.getTable("class_ChatUser");
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.STRING, "fullname", true);
            table.addColumn(RealmFieldType.STRING, "avatar", true);
            table.addColumn(RealmFieldType.STRING, "aboutMe", true);
            table.addColumn(RealmFieldType.INTEGER, "gender", false);
            table.addColumn(RealmFieldType.BOOLEAN, "userIsFavorite", false);
            table.addColumn(RealmFieldType.BOOLEAN, "blockedFromMe", false);
            table.addColumn(RealmFieldType.BOOLEAN, "blockedMe", false);
            // addColumnLink needs its target table, so class_ChatPermission is created first when
            // it is missing.
            if (!sharedRealm.hasTable("class_ChatPermission")) {
                ChatPermissionRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "permission", sharedRealm.getTable("class_ChatPermission"));
            // userId gets a search index and becomes the primary key. a(SharedRealm, boolean)
            // throws when either is absent.
            table.addSearchIndex(table.getColumnIndex("userId"));
            table.setPrimaryKey("userId");
            return table;
        }
        return sharedRealm.getTable("class_ChatUser");
    }

    /**
     * Checks an existing class_ChatUser table against this model and returns its column indices,
     * throwing RealmMigrationNeededException at the first mismatch. Extra columns are tolerated
     * only when allowExtraColumns is true. With 10 columns, true logs a debug line and continues
     * while false throws; with 8 columns it throws either way.
     */
    public static ChatUserRealmProxy.a a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ChatUser")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ChatUser' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ChatUser");
        final long columnCount = table.getColumnCount();
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Maps every column name, extra ones included, to its type, so that the per-field checks
        // below can test presence and type by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the primary key, nullability and link checks below
        // read indices from it.
        final ChatUserRealmProxy.a columnInfo = new ChatUserRealmProxy.a(sharedRealm.getPath(), table);

        // The table must have a primary key, and it must sit on userId's column; a key on any
        // other column throws with that column's name in the message. userId must then be a
        // nullable, indexed STRING column.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'userId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.getPrimaryKey() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field userId");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // Unlike the int and boolean columns, the key column is required to be nullable, matching
        // the true passed for userId when the table is created.
        if (!table.isColumnNullable(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'userId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("userId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'userId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("fullname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fullname' in existing Realm file.");
        }
        // For the string fields table.isColumnNullable must return true, and for gender and the three booleans it
        // must return false; either mismatch throws.
        if (!table.isColumnNullable(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fullname' is required. Either set @Required to field 'fullname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("avatar")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("aboutMe")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'aboutMe' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aboutMe") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'aboutMe' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'aboutMe' is required. Either set @Required to field 'aboutMe' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gender' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gender' does support null values in the existing Realm file. Use corresponding boxed type for field 'gender' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userIsFavorite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userIsFavorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userIsFavorite") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'userIsFavorite' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userIsFavorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'userIsFavorite' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("blockedFromMe")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'blockedFromMe' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blockedFromMe") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'blockedFromMe' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'blockedFromMe' does support null values in the existing Realm file. Use corresponding boxed type for field 'blockedFromMe' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("blockedMe")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'blockedMe' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blockedMe") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'blockedMe' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.h)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'blockedMe' does support null values in the existing Realm file. Use corresponding boxed type for field 'blockedMe' or migrate using RealmObjectSchema.setNullable().");
        }
        // permission must be an OBJECT column whose link target has the same schema as the file's
        // class_ChatPermission table. A missing class_ChatPermission table throws before that
        // comparison is made.
        if (!columnTypes.containsKey("permission")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'permission' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("permission") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ChatPermission' for field 'permission'");
        }
        if (!sharedRealm.hasTable("class_ChatPermission")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ChatPermission' for field 'permission'");
        }
        Table permissionTable = sharedRealm.getTable("class_ChatPermission");
        if (!table.getLinkTarget(columnInfo.i).hasSameSchema(permissionTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'permission': '" + table.getLinkTarget(columnInfo.i).getName() + "' expected - was '" + permissionTable.getName() + "'");
        }

        return columnInfo;
    }

    /**
     * Returns the same table name that the methods above spell out as a literal.
     */
    public static String a() {
        return "class_ChatUser";
    }

    /**
     * Returns a managed ChatUser for object in realm, or the copy already recorded in cache. With
     * update true, an existing row holding the same userId is wrapped and overwritten by a(Realm,
     * ChatUser, ChatUser, Map). Otherwise, or when no row matches, b(Realm, ChatUser, boolean,
     * Map) creates a new row.
     */
    public static ChatUser a(Realm realm, ChatUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check runs first, so an object from another thread's realm throws even when
        // its path equals this realm's.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Paths are compared as strings, so an object managed by any Realm instance on the same
        // file comes back unchanged, with no copy made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The context is fetched up front but is used only when an existing row has to be wrapped.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatUser) cachedRealmObject;
        } else {
            ChatUser realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ChatUser.class);
                final long pkColumnIndex = table.getPrimaryKey();
                long rowIndex;
                // A null userId is matched with findFirstNull and any other value with
                // findFirstString, both on the key column.
                Object primaryKeyValue = ((RealmFieldAccessor)object).realmGet$userId();
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                }
                else {
                    rowIndex = table.findFirstString(pkColumnIndex, (String)primaryKeyValue);
                }
                // Example: userId "u1" already at row 5 gives a proxy on row 5, whose other fields
                // are then overwritten. "u2" with no matching row clears canUpdate and falls
                // through to creating a new row.
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context is set only around the new call and cleared in finally. The
                        // proxy's c() therefore picks up this row and column info, and the context
                        // is not left set after construction, even on an exception.
                        context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(ChatUser.class), false, Collections.<String> emptyList());
                        realmObject = new ChatUserRealmProxy();
                        // Caching before the fields are copied means any later lookup of object in
                        // the same cache during this copy finds this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        context.clear();
                    }
                }
                else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return a(realm, realmObject, object, cache);
            }
            else {
                // update is passed on unchanged, so even when no row matched, the nested
                // permission copy still runs with update true.
                return b(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's userId and copies every other field onto its proxy
     * through the proxy setters. Returns the earlier copy when newObject is already in cache.
     */
    public static ChatUser b(Realm realm, ChatUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatUser) cachedRealmObject;
        }
        // createObjectInternal receives the key together with false and no excluded fields. Its
        // result is cast to RealmObjectProxy when it is cached, so it must be a proxy.
        ChatUser realmObject = realm.createObjectInternal(ChatUser.class, ((RealmFieldAccessor)newObject).realmGet$userId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RealmFieldAccessor)realmObject).realmSet$fullname(((RealmFieldAccessor)newObject).realmGet$fullname());
        ((RealmFieldAccessor)realmObject).realmSet$avatar(((RealmFieldAccessor)newObject).realmGet$avatar());
        ((RealmFieldAccessor)realmObject).realmSet$aboutMe(((RealmFieldAccessor)newObject).realmGet$aboutMe());
        ((RealmFieldAccessor)realmObject).realmSet$gender(((RealmFieldAccessor)newObject).realmGet$gender());
        ((RealmFieldAccessor)realmObject).realmSet$userIsFavorite(((RealmFieldAccessor)newObject).realmGet$userIsFavorite());
        ((RealmFieldAccessor)realmObject).realmSet$blockedFromMe(((RealmFieldAccessor)newObject).realmGet$blockedFromMe());
        ((RealmFieldAccessor)realmObject).realmSet$blockedMe(((RealmFieldAccessor)newObject).realmGet$blockedMe());

        // A permission already copied in this pass is reused from cache. Otherwise
        // ChatPermissionRealmProxy.copyOrUpdate copies it with the same update flag, and a null
        // permission clears the link explicitly.
        ChatPermission permissionObj = ((RealmFieldAccessor) newObject).realmGet$permission();
        if (permissionObj != null) {
            ChatPermission cachepermission = (ChatPermission) cache.get(permissionObj);
            if (cachepermission != null) {
                ((RealmFieldAccessor) realmObject).realmSet$permission(cachepermission);
            } else {
                ((RealmFieldAccessor) realmObject).realmSet$permission(ChatPermissionRealmProxy.copyOrUpdate(realm, permissionObj, update, cache));
            }
        } else {
            ((RealmFieldAccessor) realmObject).realmSet$permission(null);
        }
        return realmObject;
    }

    /**
     * Writes object as a new row and returns its row index. If object is already managed by a
     * realm at the same path, only its existing index is returned. Unlike b(Realm, ChatUser, Map),
     * an existing row with the same userId is not reused but handed to
     * Table.throwDuplicatePrimaryKeyException.
     */
    public static long a(Realm realm, ChatUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        // Table, native pointer, column info and key column are fetched once and then passed to
        // the native setters below.
        Table table = realm.getTable(ChatUser.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatUserRealmProxy.a columnInfo = (ChatUserRealmProxy.a) realm.schema.getColumnInfo(ChatUser.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RealmFieldAccessor) object).realmGet$userId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The index is cached before the permission is inserted, so meeting the same object again
        // in this pass maps to this row.
        cache.put(object, rowIndex);

        // Null strings and a null permission are skipped rather than written, leaving those cells
        // as the new row holds them; only the update variants write nulls.
        String realmGet$fullname = ((RealmFieldAccessor) object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$fullname, false);
        }
        String realmGet$avatar = ((RealmFieldAccessor) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$avatar, false);
        }
        String realmGet$aboutMe = ((RealmFieldAccessor) object).realmGet$aboutMe();
        if (realmGet$aboutMe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$aboutMe, false);
        }
        // Primitive fields have no null case, so they are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((RealmFieldAccessor) object).realmGet$gender(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((RealmFieldAccessor) object).realmGet$userIsFavorite(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((RealmFieldAccessor) object).realmGet$blockedFromMe(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, ((RealmFieldAccessor) object).realmGet$blockedMe(), false);

        ChatPermission permissionObj = ((RealmFieldAccessor) object).realmGet$permission();
        if (permissionObj != null) {
            // A permission already inserted in this pass reuses its cached row index. Otherwise
            // ChatPermissionRealmProxy.insert adds it and returns the index that the link then
            // stores.
            Long cachepermission = cache.get(permissionObj);
            if (cachepermission == null) {
                cachepermission = ChatPermissionRealmProxy.insert(realm, permissionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cachepermission, false);
        }
        return rowIndex;
    }

    /**
     * Works like a(Realm, ChatUser, Map), except that a row already holding the same userId is
     * reused instead of failing, and every non-key column is then overwritten.
     */
    public static long b(Realm realm, ChatUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(ChatUser.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatUserRealmProxy.a columnInfo = (ChatUserRealmProxy.a) realm.schema.getColumnInfo(ChatUser.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RealmFieldAccessor) object).realmGet$userId();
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

        // Nulls are written explicitly here because the row may already exist. If row 3 held
        // fullname "Ann" and object's fullname is null, nativeSetNull clears it, whereas skipping
        // the write would keep "Ann".
        String realmGet$fullname = ((RealmFieldAccessor) object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$fullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
        }
        String realmGet$avatar = ((RealmFieldAccessor) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$aboutMe = ((RealmFieldAccessor) object).realmGet$aboutMe();
        if (realmGet$aboutMe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$aboutMe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((RealmFieldAccessor) object).realmGet$gender(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((RealmFieldAccessor) object).realmGet$userIsFavorite(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((RealmFieldAccessor) object).realmGet$blockedFromMe(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, ((RealmFieldAccessor) object).realmGet$blockedMe(), false);

        ChatPermission permissionObj = ((RealmFieldAccessor) object).realmGet$permission();
        if (permissionObj != null) {
            Long cachepermission = cache.get(permissionObj);
            if (cachepermission == null) {
                // Nested permissions go through insertOrUpdate, matching how this method treats
                // existing rows.
                cachepermission = ChatPermissionRealmProxy.insertOrUpdate(realm, permissionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cachepermission, false);
        } else {
            // A null permission nullifies the link, so a reused row does not keep its old target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.i, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Insert-or-update for a sequence of ChatUser objects that share one cache. Table, pointer,
     * column info and key column are resolved once before the loop. Each element must be a
     * ChatUser, or the cast throws ClassCastException.
     */
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ChatUser.class);
        long tableNativePtr = table.getNativeTablePointer();
        ChatUserRealmProxy.a columnInfo = (ChatUserRealmProxy.a) realm.schema.getColumnInfo(ChatUser.class);
        long pkColumnIndex = table.getPrimaryKey();
        ChatUser object = null;
        while (objects.hasNext()) {
            object = (ChatUser) objects.next();
            // Objects already in cache, such as a repeat of an earlier element, are skipped
            // without being rewritten.
            if (cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by a realm at the same path are only recorded with their row
            // index; nothing is written for them.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                continue;
            }
            String primaryKeyValue = ((RealmFieldAccessor) object).realmGet$userId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Two distinct objects with the same userId share one row: the first creates it, and
            // the second finds it and overwrites its fields.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
            }
            cache.put(object, rowIndex);

            String realmGet$fullname = ((RealmFieldAccessor) object).realmGet$fullname();
            if (realmGet$fullname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.b, rowIndex, realmGet$fullname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.b, rowIndex, false);
            }
            String realmGet$avatar = ((RealmFieldAccessor) object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
            }
            String realmGet$aboutMe = ((RealmFieldAccessor) object).realmGet$aboutMe();
            if (realmGet$aboutMe != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$aboutMe, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((RealmFieldAccessor) object).realmGet$gender(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((RealmFieldAccessor) object).realmGet$userIsFavorite(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((RealmFieldAccessor) object).realmGet$blockedFromMe(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, ((RealmFieldAccessor) object).realmGet$blockedMe(), false);

            ChatPermission permissionObj = ((RealmFieldAccessor) object).realmGet$permission();
            if (permissionObj != null) {
                Long cachepermission = cache.get(permissionObj);
                if (cachepermission == null) {
                    // Users that share a permission already in cache reuse its row index instead
                    // of inserting it again.
                    cachepermission = ChatPermissionRealmProxy.insertOrUpdate(realm, permissionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cachepermission, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.i, rowIndex);
            }
        }
    }

    /**
     * Returns an unmanaged ChatUser holding realmObject's field values and follows the permission
     * link with the depth increased by one. Returns null when realmObject is null or currentDepth
     * exceeds maxDepth. The cache maps each source object to its copy and the shallowest depth at
     * which it was copied.
     */
    public static ChatUser a(ChatUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatUser standaloneObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth is returned as is. A copy first made
            // deeper is reused, refilled at this depth and given the lower minDepth. Example: a
            // user first copied at depth 2 and met again at depth 1 is refilled, and its
            // permission is requested at depth 2 instead of 3.
            if (currentDepth >= cachedObject.minDepth) {
                return (ChatUser) cachedObject.object;
            } else {
                standaloneObject = (ChatUser) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // New copies are plain ChatUser instances created with new, not proxies, so they need
            // no object context.
            standaloneObject = new ChatUser();
            // The cache entry is added before the fields are filled, so a later lookup of
            // realmObject in this cache during the fill finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((RealmFieldAccessor)standaloneObject).realmSet$userId(((RealmFieldAccessor)realmObject).realmGet$userId());
        ((RealmFieldAccessor)standaloneObject).realmSet$fullname(((RealmFieldAccessor)realmObject).realmGet$fullname());
        ((RealmFieldAccessor)standaloneObject).realmSet$avatar(((RealmFieldAccessor)realmObject).realmGet$avatar());
        ((RealmFieldAccessor)standaloneObject).realmSet$aboutMe(((RealmFieldAccessor)realmObject).realmGet$aboutMe());
        ((RealmFieldAccessor)standaloneObject).realmSet$gender(((RealmFieldAccessor)realmObject).realmGet$gender());
        ((RealmFieldAccessor)standaloneObject).realmSet$userIsFavorite(((RealmFieldAccessor)realmObject).realmGet$userIsFavorite());
        ((RealmFieldAccessor)standaloneObject).realmSet$blockedFromMe(((RealmFieldAccessor)realmObject).realmGet$blockedFromMe());
        ((RealmFieldAccessor)standaloneObject).realmSet$blockedMe(((RealmFieldAccessor)realmObject).realmGet$blockedMe());

        // Deep copy of permission
        ((RealmFieldAccessor)standaloneObject).realmSet$permission(ChatPermissionRealmProxy.createDetachedCopy(((RealmFieldAccessor)realmObject).realmGet$permission(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed realmObject except userId, which already matched, with
     * the values from newObject, then returns realmObject. The permission is copied with update
     * true.
     */
    static ChatUser a(Realm realm, ChatUser realmObject, ChatUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmFieldAccessor)realmObject).realmSet$fullname(((RealmFieldAccessor)newObject).realmGet$fullname());
        ((RealmFieldAccessor)realmObject).realmSet$avatar(((RealmFieldAccessor)newObject).realmGet$avatar());
        ((RealmFieldAccessor)realmObject).realmSet$aboutMe(((RealmFieldAccessor)newObject).realmGet$aboutMe());
        ((RealmFieldAccessor)realmObject).realmSet$gender(((RealmFieldAccessor)newObject).realmGet$gender());
        ((RealmFieldAccessor)realmObject).realmSet$userIsFavorite(((RealmFieldAccessor)newObject).realmGet$userIsFavorite());
        ((RealmFieldAccessor)realmObject).realmSet$blockedFromMe(((RealmFieldAccessor)newObject).realmGet$blockedFromMe());
        ((RealmFieldAccessor)realmObject).realmSet$blockedMe(((RealmFieldAccessor)newObject).realmGet$blockedMe());

        ChatPermission permissionObj = ((RealmFieldAccessor) newObject).realmGet$permission();
        if (permissionObj != null) {
            ChatPermission cachepermission = (ChatPermission) cache.get(permissionObj);
            if (cachepermission != null) {
                ((RealmFieldAccessor) realmObject).realmSet$permission(cachepermission);
            } else {
                ((RealmFieldAccessor) realmObject).realmSet$permission(ChatPermissionRealmProxy.copyOrUpdate(realm, permissionObj, true, cache));
            }
        } else {
            ((RealmFieldAccessor) realmObject).realmSet$permission(null);
        }
        return realmObject;
    }

    /**
     * Builds a fixed field list, for example ChatUser =
     * [{userId:u1},{fullname:null},{avatar:null},{aboutMe:hi},{gender:1},{userIsFavorite:false},{blockedFromMe:false},{blockedMe:true},{permission:ChatPermission}].
     * The link prints only as the class name or null, never its contents, and an invalid object
     * prints Invalid object without reading any field.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatUser = [");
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
        stringBuilder.append("{aboutMe:");
        stringBuilder.append(realmGet$aboutMe() != null ? realmGet$aboutMe() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userIsFavorite:");
        stringBuilder.append(realmGet$userIsFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blockedFromMe:");
        stringBuilder.append(realmGet$blockedFromMe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blockedMe:");
        stringBuilder.append(realmGet$blockedMe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permission:");
        stringBuilder.append(realmGet$permission() != null ? "ChatPermission" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the tracker as it stands, without the lazy c() call that the field accessors make.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return b;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme, so it agrees with
     * equals, which compares the same three values. The row index is folded to an int by xor of
     * its halves: index 5 contributes 5, while index 2^32 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = this.b.getSharedRealm().getPath();
        String tableName = this.b.getTableView().getTable().getName();
        long rowIndex = this.b.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same-named table in realm
     * files with the same path. Field values are not compared, and a plain ChatUser is never equal
     * to a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatUserRealmProxy aChatUser = (ChatUserRealmProxy)o;

        String path = b.getSharedRealm().getPath();
        String otherPath = aChatUser.b.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.getTableView().getTable().getName();
        String otherTableName = aChatUser.b.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.getTableView().getIndex() != aChatUser.b.getTableView().getIndex()) return false;

        return true;
    }

}

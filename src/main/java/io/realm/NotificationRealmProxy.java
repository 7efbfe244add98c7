/*
 * Backs a Notification model object with a row of the class_Notification table by overriding the
 * model's plain getters and setters, storing strings, a date, int values in long columns and a
 * list of links to User rows. The static methods build the schema and table, check a stored table
 * against the nine expected fields with no primary key, and copy or insert unmanaged
 * notifications, recursing into the User proxy with one shared cache so each source user maps to
 * one row. With no primary key, a notification not already in this Realm or in the cache gets a
 * new row on every copy or insert; the update flag only decides how linked users are written. An
 * instance takes its realm, row and column info from the thread's object context on first use.
 */
package io.realm;

import com.torvevan.notifications.model.Notification;
import com.torvevan.user.model.realm.User;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.QueryResultTracker;

/**
 * Realm proxy of Notification: each field reads and writes a row of class_Notification.
 * The model has no realmGet$ accessors, so its own getters and setters are overridden.
 */
public class NotificationRealmProxy extends Notification
    implements RealmObjectProxy {

    /**
     * Resolves, by name, the column index of each of the nine fields in the given table, kept in
     * fields for the accessors and in the indices map that validateTable reads; the capacity of 9
     * matches the nine puts.
     */
    static final class NotificationColumnInfo extends ColumnInfo {

        public long notificationTypeIndex;
        public long notificationDateIndex;
        public long notificationTargetIndex;
        public long notificationDescriptionIndex;
        public long notificationTypeTextIndex;
        public long isReadIndex;
        public long notificationReadIdIndex;
        public long usersIndex;
        public long usersTotalIndex;

        NotificationColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.notificationTypeIndex = getValidColumnIndex(path, table, "Notification", "notificationType");
            indicesMap.put("notificationType", this.notificationTypeIndex);
            this.notificationDateIndex = getValidColumnIndex(path, table, "Notification", "notificationDate");
            indicesMap.put("notificationDate", this.notificationDateIndex);
            this.notificationTargetIndex = getValidColumnIndex(path, table, "Notification", "notificationTarget");
            indicesMap.put("notificationTarget", this.notificationTargetIndex);
            this.notificationDescriptionIndex = getValidColumnIndex(path, table, "Notification", "notificationDescription");
            indicesMap.put("notificationDescription", this.notificationDescriptionIndex);
            this.notificationTypeTextIndex = getValidColumnIndex(path, table, "Notification", "notificationTypeText");
            indicesMap.put("notificationTypeText", this.notificationTypeTextIndex);
            this.isReadIndex = getValidColumnIndex(path, table, "Notification", "isRead");
            indicesMap.put("isRead", this.isReadIndex);
            this.notificationReadIdIndex = getValidColumnIndex(path, table, "Notification", "notificationReadId");
            indicesMap.put("notificationReadId", this.notificationReadIdIndex);
            this.usersIndex = getValidColumnIndex(path, table, "Notification", "users");
            indicesMap.put("users", this.usersIndex);
            this.usersTotalIndex = getValidColumnIndex(path, table, "Notification", "usersTotal");
            indicesMap.put("usersTotal", this.usersTotalIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The order FIELD_TYPES and LINK_TARGETS follow; validateTable reads all three by the same
     * index, so a field added or moved must change in all three.
     */
    private static final List<String> FIELD_NAMES;
    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("notificationType");
        fieldNames.add("notificationDate");
        fieldNames.add("notificationTarget");
        fieldNames.add("notificationDescription");
        fieldNames.add("notificationTypeText");
        fieldNames.add("isRead");
        fieldNames.add("notificationReadId");
        fieldNames.add("users");
        fieldNames.add("usersTotal");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Per field, in FIELD_NAMES order: its column type, and the linked class for links, "" for
     * nullable values or null for values that cannot be null.
     */
    private static final RealmFieldType[] FIELD_TYPES = {RealmFieldType.STRING, RealmFieldType.DATE, RealmFieldType.INTEGER, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.INTEGER, RealmFieldType.STRING, RealmFieldType.LIST, RealmFieldType.INTEGER};
    /**
     * The int fields carry null, so validateTable requires notificationTarget, isRead and
     * usersTotal to be non-nullable; the string and date fields carry "" and must be nullable;
     * users names User as its link target.
     */
    private static final String[] LINK_TARGETS = {"", "", null, "", "", null, "", "User", null};

    /**
     * Column positions for this instance's table; set only by injectObjectContext and read by
     * every accessor.
     */
    private NotificationColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs, so accessors reach it through state() or row().
     */
    private QueryResultTracker<Notification> proxyState;
    /**
     * The wrapper over the users link list, made on the first getUsers call and returned by every
     * later call on this instance.
     */
    private RealmList<User> usersRealmList;

    NotificationRealmProxy() {
        // The model constructor may already have run an accessor, which set the state up.
        if (proxyState == null) {
            injectObjectContext();
        }
        // proxyState is set on either path by this point, so release acts on a live state.
        proxyState.release();
    }

    /**
     * Takes the realm, row and column info that the caller put in the thread's object context
     * just before building this proxy.
     */
    private void injectObjectContext() {
        // The cast fails with a ClassCastException unless the caller put Notification column info
        // in this thread's context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NotificationColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<Notification>(Notification.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // The accept-default flag feeds writableRow, and the excluded names are what setUsers
        // skips while the state is active.
        proxyState.setDeferred(context.getAcceptDefaultValue());
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * The state, set up on first use: a model constructor can reach an accessor before this
     * proxy's own constructor runs.
     */
    private QueryResultTracker<Notification> state() {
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
        return proxyState.getTableView();
    }

    /**
     * The row a setter writes to. While the object is being built, values are written only when
     * its defaults are wanted; otherwise null is returned and nothing is written.
     */
    private Row writableRow() {
        // Active and deferred gives the raw row without the realm check; active and not deferred
        // gives null; not active goes through row(), so the realm is checked before writing.
        if (state().isActive()) {
            return proxyState.isDeferred() ? proxyState.getTableView() : null;
        }
        return row();
    }

    @Override
    public String getNotificationType() {
        return row().getString(columnInfo.notificationTypeIndex);
    }

    @Override
    public void setNotificationType(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        // Null is written as a column null, which the nullable string column accepts; the same
        // holds for each string and date setter below.
        if (value == null) {
            row.setNull(columnInfo.notificationTypeIndex);
        } else {
            row.setString(columnInfo.notificationTypeIndex, value);
        }
    }

    @Override
    public Date getNotificationDate() {
        // Read straight from the date column, which is nullable.
        return row().getDate(columnInfo.notificationDateIndex);
    }

    @Override
    public void setNotificationDate(Date value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.notificationDateIndex);
        } else {
            row.setDate(columnInfo.notificationDateIndex, value);
        }
    }

    @Override
    public int getNotificationTarget() {
        // The column holds a long and the cast keeps its low 32 bits, so a stored 2147483648 reads
        // back as -2147483648.
        return (int) row().getLong(columnInfo.notificationTargetIndex);
    }

    @Override
    public void setNotificationTarget(int value) {
        final Row row = writableRow();
        // Ints have no null branch: a null row means nothing is written, otherwise the int widens
        // to the long column without loss.
        if (row != null) {
            row.setLong(columnInfo.notificationTargetIndex, value);
        }
    }

    @Override
    public String getNotificationDescription() {
        return row().getString(columnInfo.notificationDescriptionIndex);
    }

    @Override
    public void setNotificationDescription(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.notificationDescriptionIndex);
        } else {
            row.setString(columnInfo.notificationDescriptionIndex, value);
        }
    }

    @Override
    public String getNotificationTypeText() {
        return row().getString(columnInfo.notificationTypeTextIndex);
    }

    @Override
    public void setNotificationTypeText(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.notificationTypeTextIndex);
        } else {
            row.setString(columnInfo.notificationTypeTextIndex, value);
        }
    }

    @Override
    public int getIsRead() {
        // Read as an int from an INTEGER column, with the same narrowing as the other int getters.
        return (int) row().getLong(columnInfo.isReadIndex);
    }

    @Override
    public void setIsRead(int value) {
        final Row row = writableRow();
        if (row != null) {
            row.setLong(columnInfo.isReadIndex, value);
        }
    }

    @Override
    public String getNotificationReadId() {
        return row().getString(columnInfo.notificationReadIdIndex);
    }

    @Override
    public void setNotificationReadId(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.notificationReadIdIndex);
        } else {
            row.setString(columnInfo.notificationReadIdIndex, value);
        }
    }

    @Override
    public RealmList<User> getUsers() {
        // row() runs the realm check on every call, even when the wrapper already exists.
        final Row row = row();
        if (usersRealmList == null) {
            // Built over the row's link list and this realm, so adds and removals through it act
            // on the stored list.
            usersRealmList = new RealmList<User>(User.class, row.getLinkList(columnInfo.usersIndex), proxyState.getSharedRealm());
        }
        return usersRealmList;
    }

    @Override
    public void setUsers(RealmList<User> value) {
        final Row row = writableRow();
        // Skipped when there is no writable row, or when 'users' is among the excluded field names
        // while the state is active.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("users"))) {
            return;
        }
        // The stored list is cleared first, so it ends holding exactly the given users in order,
        // and a null value leaves it empty; if an element is rejected, the ones added before it
        // stay.
        final LinkView links = row.getLinkList(columnInfo.usersIndex);
        links.clear();
        if (value != null) {
            for (User item : value) {
                // While the state is active, an unmanaged user is copied in first, e.g. two
                // unmanaged users given during a copy become two new User rows linked in that
                // order.
                links.add(linkedIndex(item, "Each element of 'value'"));
            }
        }
    }

    @Override
    public int getUsersTotal() {
        // Read as an int from the long column, with the same narrowing as notificationTarget.
        return (int) row().getLong(columnInfo.usersTotalIndex);
    }

    @Override
    public void setUsersTotal(int value) {
        final Row row = writableRow();
        if (row != null) {
            row.setLong(columnInfo.usersTotalIndex, value);
        }
    }

    /**
     * The row index of a linked object. While this object is being built an unmanaged one is
     * copied in first; otherwise it must already be managed, valid and of this same Realm.
     */
    private long linkedIndex(RealmModel value, String what) {
        // what names the argument in the error text, e.g. "Each element of 'value' must be a valid
        // managed object."
        if (proxyState.isActive() && !RealmObject.isManaged(value)) {
            value = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException(what + " must be a valid managed object.");
        }
        // Realms are compared by identity, so a user from another instance on the same file is
        // refused.
        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
            throw new IllegalArgumentException(what + " must belong to the same Realm.");
        }
        return ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex();
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // An existing schema is returned unchanged, so repeated calls add no duplicate properties.
        if (realmSchema.contains("Notification")) {
            return realmSchema.get("Notification");
        }
        final RealmObjectSchema realmObjectSchema = realmSchema.create("Notification");
        realmObjectSchema.add(new Property("notificationType", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("notificationDate", RealmFieldType.DATE, false, false, false));
        realmObjectSchema.add(new Property("notificationTarget", RealmFieldType.INTEGER, false, false, true));
        realmObjectSchema.add(new Property("notificationDescription", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("notificationTypeText", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("isRead", RealmFieldType.INTEGER, false, false, true));
        realmObjectSchema.add(new Property("notificationReadId", RealmFieldType.STRING, false, false, false));
        // User is created first because realmSchema.get must find it to build the list property.
        if (!realmSchema.contains("User")) {
            UserRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("users", RealmFieldType.LIST, realmSchema.get("User")));
        realmObjectSchema.add(new Property("usersTotal", RealmFieldType.INTEGER, false, false, true));
        return realmObjectSchema;
    }

    public static Table createTable(SharedRealm sharedRealm) {
        // An existing table is returned as it is; validateTable checks its columns.
        if (sharedRealm.hasTable("class_Notification")) {
            return sharedRealm.getTable("class_Notification");
        }
        final Table table = sharedRealm.getTable("class_Notification");
        // The third argument is true for the string and date columns and false for the int ones,
        // the nullability validateTable expects.
        table.addColumn(RealmFieldType.STRING, "notificationType", true);
        table.addColumn(RealmFieldType.DATE, "notificationDate", true);
        table.addColumn(RealmFieldType.INTEGER, "notificationTarget", false);
        table.addColumn(RealmFieldType.STRING, "notificationDescription", true);
        table.addColumn(RealmFieldType.STRING, "notificationTypeText", true);
        table.addColumn(RealmFieldType.INTEGER, "isRead", false);
        table.addColumn(RealmFieldType.STRING, "notificationReadId", true);
        // The User table must exist before the list column can link to it.
        if (!sharedRealm.hasTable("class_User")) {
            UserRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.LIST, "users", sharedRealm.getTable("class_User"));
        table.addColumn(RealmFieldType.INTEGER, "usersTotal", false);
        table.setPrimaryKey("");
        return table;
    }

    /**
     * Checks that the stored table has this class's fields with their types, nullability, links
     * and primary key, and returns where each field's column is.
     */
    public static NotificationColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Notification")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Notification' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_Notification");
        final long columnCount = table.getColumnCount();
        // Fewer than nine columns always fails; more fail unless extra columns are allowed, e.g.
        // ten columns pass only with allowExtraColumns true.
        if (columnCount < 9 || (columnCount > 9 && !allowExtraColumns)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 9 but was " + columnCount);
        }
        // A field with no stored column reads as null from this map and fails the type comparison
        // below.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built after the count check and returned, so the accessors use the indices checked here.
        final NotificationColumnInfo columnInfo = new NotificationColumnInfo(sharedRealm.getPath(), table);
        for (int i = 0; i < FIELD_NAMES.size(); i++) {
            final String field = FIELD_NAMES.get(i);
            if (columnTypes.get(field) != FIELD_TYPES[i]) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field '" + field + "' in existing Realm file.");
            }
            final long column = columnInfo.getIndicesMap().get(field);
            // The users list is checked by its target table's schema; every other field by
            // nullability, where a non-null LINK_TARGETS entry means nullable.
            if (FIELD_TYPES[i] == RealmFieldType.OBJECT || FIELD_TYPES[i] == RealmFieldType.LIST) {
                final Table target = sharedRealm.getTable("class_" + LINK_TARGETS[i]);
                if (!table.getLinkTarget(column).hasSameSchema(target)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field '" + field + "': '" + table.getLinkTarget(column).getName() + "' expected - was '" + target.getName() + "'");
                }
            } else if (table.isColumnNullable(column) != (LINK_TARGETS[i] != null)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '" + field + "' does not match the nullability in the existing Realm file.");
            }
        }
        // This class has no primary key, so a stored one fails; the message names the stored key
        // column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Notification";
    }

    /**
     * With no primary key there is no lookup by key, so update reaches only the linked users,
     * through copy.
     */
    public static Notification copyOrUpdate(Realm realm, Notification object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from another thread is refused, one from the same file is returned as
        // is, and one from another file on this thread is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // A notification already met in this copy returns its copy, which ends cycles and repeats.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Notification) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static Notification copy(Realm realm, Notification newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Notification) cachedRealmObject;
        }
        // Created without a key, as the class has none, so each call adds a new row.
        final Notification realmObject = realm.createObjectInternal(Notification.class, false, Collections.<String>emptyList());
        // Cached before the links are copied, so a link back to newObject finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        setValues(realm, realmObject, newObject, update, cache);
        return realmObject;
    }

    /**
     * Writes every field but the primary key from source to the managed realmObject; linked
     * objects go through their own proxies with the same update flag.
     */
    static Notification setValues(Realm realm, Notification realmObject, Notification source, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The plain fields go through the managed setters, which write straight to the new row.
        realmObject.setNotificationType(source.getNotificationType());
        realmObject.setNotificationDate(source.getNotificationDate());
        realmObject.setNotificationTarget(source.getNotificationTarget());
        realmObject.setNotificationDescription(source.getNotificationDescription());
        realmObject.setNotificationTypeText(source.getNotificationTypeText());
        realmObject.setIsRead(source.getIsRead());
        realmObject.setNotificationReadId(source.getNotificationReadId());
        // The managed list is cleared and refilled, so it ends holding exactly the source's users
        // in order; a null source list leaves it empty.
        final RealmList<User> usersList = source.getUsers();
        final RealmList<User> usersRealmList = realmObject.getUsers();
        usersRealmList.clear();
        if (usersList != null) {
            for (int i = 0; i < usersList.size(); i++) {
                final User item = usersList.get(i);
                // A user already copied in this call is reused; any other is copied or updated by
                // the User proxy with the same update flag.
                final User cacheItem = (User) cache.get(item);
                usersRealmList.add(cacheItem != null ? cacheItem : UserRealmProxy.copyOrUpdate(realm, item, update, cache));
            }
        }
        realmObject.setUsersTotal(source.getUsersTotal());
        return realmObject;
    }

    /**
     * Both insert and insertOrUpdate add a new notification row; they differ only in how linked
     * users are written.
     */
    public static long insert(Realm realm, Notification object, Map<RealmModel, Long> cache) {
        return insertRow(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, Notification object, Map<RealmModel, Long> cache) {
        return insertRow(realm, object, cache, true);
    }

    /**
     * Every object goes in with update on; any object already in the cache, from this call or an
     * earlier one sharing the map, is skipped.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            final Notification object = (Notification) objects.next();
            if (!cache.containsKey(object)) {
                insertRow(realm, object, cache, true);
            }
        }
    }

    /**
     * Writes object to a row without making a managed object. With update, a stored row with the
     * same key is overwritten, otherwise a second one is refused. Returns the row index.
     */
    private static long insertRow(Realm realm, Notification object, Map<RealmModel, Long> cache, boolean update) {
        // An object managed by a Realm at the same path keeps its row and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(Notification.class);
        final long tableNativePtr = table.getNativeTablePointer();
        final NotificationColumnInfo columnInfo = (NotificationColumnInfo) realm.schema.getColumnInfo(Notification.class);
        // One new row is added each time and its index returned, since there is no key to match an
        // existing row.
        final long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the users are followed, so a link back to this object gets this row
        // index instead of a second insert.
        cache.put(object, rowIndex);
        final String notificationTypeValue = object.getNotificationType();
        if (notificationTypeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationTypeIndex, rowIndex, notificationTypeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationTypeIndex, rowIndex, false);
        }
        final Date notificationDateValue = object.getNotificationDate();
        if (notificationDateValue != null) {
            // The date is stored as its millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.notificationDateIndex, rowIndex, notificationDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationDateIndex, rowIndex, false);
        }
        // Int fields are written without a null branch, as their columns are non-nullable.
        Table.nativeSetLong(tableNativePtr, columnInfo.notificationTargetIndex, rowIndex, object.getNotificationTarget(), false);
        final String notificationDescriptionValue = object.getNotificationDescription();
        if (notificationDescriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationDescriptionIndex, rowIndex, notificationDescriptionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationDescriptionIndex, rowIndex, false);
        }
        final String notificationTypeTextValue = object.getNotificationTypeText();
        if (notificationTypeTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationTypeTextIndex, rowIndex, notificationTypeTextValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationTypeTextIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isReadIndex, rowIndex, object.getIsRead(), false);
        final String notificationReadIdValue = object.getNotificationReadId();
        if (notificationReadIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notificationReadIdIndex, rowIndex, notificationReadIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notificationReadIdIndex, rowIndex, false);
        }
        // The row's link list is fetched through the native pointer and cleared before the users
        // are added.
        final long usersLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usersIndex, rowIndex);
        LinkView.nativeClear(usersLinkViewPtr);
        final RealmList<User> usersList = object.getUsers();
        if (usersList != null) {
            for (User item : usersList) {
                // A user already written with this cache adds its cached row index; others are
                // inserted by the User proxy with the same update mode, so the same user twice in
                // the list links one row twice.
                Long cacheItemIndex = cache.get(item);
                if (cacheItemIndex == null) {
                    cacheItemIndex = update ? UserRealmProxy.insertOrUpdate(realm, item, cache) : UserRealmProxy.insert(realm, item, cache);
                }
                LinkView.nativeAdd(usersLinkViewPtr, cacheItemIndex);
            }
        }
        // Written last, after the list, though it is a plain int column.
        Table.nativeSetLong(tableNativePtr, columnInfo.usersTotalIndex, rowIndex, object.getUsersTotal(), false);
        return rowIndex;
    }

    /**
     * Copies a managed notification into a plain Notification; e.g. at maxDepth 0 the plain fields
     * are copied and users is set to null, while at maxDepth 1 each user is copied at depth 1.
     */
    public static Notification createDetachedCopy(Notification realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final Notification unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one already reaches deep enough.
            if (currentDepth >= cachedObject.minDepth) {
                return (Notification) cachedObject.object;
            }
            // Reached now at a shallower depth than before, so the same copy is refilled to let
            // its users go deeper, and minDepth records the new depth.
            unmanagedObject = (Notification) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Notification();
            // Cached before the users are copied, so a cycle back to this notification returns
            // this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.setNotificationType(realmObject.getNotificationType());
        unmanagedObject.setNotificationDate(realmObject.getNotificationDate());
        unmanagedObject.setNotificationTarget(realmObject.getNotificationTarget());
        unmanagedObject.setNotificationDescription(realmObject.getNotificationDescription());
        unmanagedObject.setNotificationTypeText(realmObject.getNotificationTypeText());
        unmanagedObject.setIsRead(realmObject.getIsRead());
        unmanagedObject.setNotificationReadId(realmObject.getNotificationReadId());
        // At maxDepth users is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.setUsers(null);
        } else {
            final RealmList<User> managedList = realmObject.getUsers();
            final RealmList<User> unmanagedList = new RealmList<User>();
            unmanagedObject.setUsers(unmanagedList);
            for (int i = 0; i < managedList.size(); i++) {
                // Each user is copied one level deeper with the shared cache, so a user reached
                // twice maps to one copy.
                unmanagedList.add(UserRealmProxy.createDetachedCopy(managedList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        unmanagedObject.setUsersTotal(realmObject.getUsersTotal());
        return unmanagedObject;
    }

    // The same under the names the other generated proxies call.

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
    public static Notification a(Realm realm, Notification object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return copyOrUpdate(realm, object, update, cache);
    }

    public static long a(Realm realm, Notification object, Map<RealmModel, Long> cache) {
        return insert(realm, object, cache);
    }

    public static long b(Realm realm, Notification object, Map<RealmModel, Long> cache) {
        return insertOrUpdate(realm, object, cache);
    }

    public static Notification a(Notification realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public String toString() {
        // Checked first so no column is read from an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("Notification = [");
        stringBuilder.append("{notificationType:").append(getNotificationType()).append("}");
        stringBuilder.append(",{notificationDate:").append(getNotificationDate()).append("}");
        stringBuilder.append(",{notificationTarget:").append(getNotificationTarget()).append("}");
        stringBuilder.append(",{notificationDescription:").append(getNotificationDescription()).append("}");
        stringBuilder.append(",{notificationTypeText:").append(getNotificationTypeText()).append("}");
        stringBuilder.append(",{isRead:").append(getIsRead()).append("}");
        stringBuilder.append(",{notificationReadId:").append(getNotificationReadId()).append("}");
        // The users list prints only its size, e.g. RealmList<User>[3], so printing never reads
        // the users themselves.
        stringBuilder.append(",{users:").append("RealmList<User>[" + getUsers().size() + "]").append("}");
        stringBuilder.append(",{usersTotal:").append(getUsersTotal()).append("}");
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
        // Only the same proxy class can be equal, so an unmanaged Notification never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final NotificationRealmProxy other = (NotificationRealmProxy) o;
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

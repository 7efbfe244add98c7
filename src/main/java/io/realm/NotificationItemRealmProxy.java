/*
 * Maps NotificationItem objects onto rows of the class_NotificationItem table. Each accessor reads
 * or writes one column of its bound row, using the column indices held in the nested column-info
 * class. Static helpers build the schema and the table, check an existing table against the model,
 * copy objects into and out of a realm, and write objects straight into the table by primary key.
 * A proxy binds lazily: the first accessor call (or the constructor) pulls the realm, row, column
 * info and excluded field names from the thread's object context. That context must therefore be
 * set before a proxy is created, as the copy helper does with set, construct, clear. Copy and
 * insert helpers share a cache map keyed by source object, so each source object is written to one
 * row per call tree even when several links point at it.
 */
package io.realm;

import com.torvevan.events.model.realm.Event;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.notifications.model.Notification;
import com.torvevan.notifications.model.NotificationItem;
import com.torvevan.photo.realm.Photo;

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

import unnamed.ActivityItemRealm;
import io.realm.internal.ColumnInfo;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Overrides the NotificationItem accessors so they go to a database row instead of plain fields.
 * The static helpers reach every field through ActivityItemRealm casts, on managed proxies and on
 * plain NotificationItem instances alike.
 */
public class NotificationItemRealmProxy extends NotificationItem
        implements RealmObjectProxy, ActivityItemRealm {

    // Column indices of the NotificationItem table.
    static final class a extends ColumnInfo implements Cloneable {

        /**
         * Index of the primaryKey column. The constructor fills all ten fields by column name. The
         * outer class reads them by letter: a primaryKey, b notification, c feedPost, d photo, e
         * commentItem, f event, g actionText, h postId, i eventId, j photoId. This order matches
         * the static field-name list and the column order used when the table is created.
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
        public long j;

        /**
         * Returns a copy of this column info, typed as the nested class by going through a().
         */
        @Override
        public ColumnInfo copy() {
            return a();
        }

        /**
         * Overwrites all ten indices and the name-to-index map with those of another instance. The
         * cast throws ClassCastException if the argument is column info for a different class.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo columnInfoBase) {
            final NotificationItemRealmProxy.a src = (NotificationItemRealmProxy.a) columnInfoBase;
            this.a = src.a;
            this.b = src.b;
            this.c = src.c;
            this.d = src.d;
            this.e = src.e;
            this.f = src.f;
            this.g = src.g;
            this.h = src.h;
            this.i = src.i;
            this.j = src.j;
            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Delegates to a() and so to ColumnInfo.copy, rather than to Object.clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return a();
        }

        /**
         * Narrows the superclass copy back to this nested class, which copy() and clone() both
         * rely on.
         */
        public final NotificationItemRealmProxy.a a() {
            return (NotificationItemRealmProxy.a) super.copy();
        }

        /**
         * Resolves each column by name in the given table, so where a column sits in the file does
         * not matter. Each index is stored both in its lettered field and in a name-keyed map,
         * sized for the ten entries, which is handed to the superclass at the end.
         */
        a(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.a = getValidColumnIndex(path, table, "NotificationItem", "primaryKey");
            indicesMap.put("primaryKey", this.a);
            this.b = getValidColumnIndex(path, table, "NotificationItem", "notification");
            indicesMap.put("notification", this.b);
            this.c = getValidColumnIndex(path, table, "NotificationItem", "feedPost");
            indicesMap.put("feedPost", this.c);
            this.d = getValidColumnIndex(path, table, "NotificationItem", "photo");
            indicesMap.put("photo", this.d);
            this.e = getValidColumnIndex(path, table, "NotificationItem", "commentItem");
            indicesMap.put("commentItem", this.e);
            this.f = getValidColumnIndex(path, table, "NotificationItem", "event");
            indicesMap.put("event", this.f);
            this.g = getValidColumnIndex(path, table, "NotificationItem", "actionText");
            indicesMap.put("actionText", this.g);
            this.h = getValidColumnIndex(path, table, "NotificationItem", "postId");
            indicesMap.put("postId", this.h);
            this.i = getValidColumnIndex(path, table, "NotificationItem", "eventId");
            indicesMap.put("eventId", this.i);
            this.j = getValidColumnIndex(path, table, "NotificationItem", "photoId");
            indicesMap.put("photoId", this.j);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices for the table of this proxy's row. Assigned in c() from the object context
     * and read by every accessor, so it is unusable until c() has run.
     */
    private NotificationItemRealmProxy.a a;
    /**
     * Tracker holding this proxy's realm, row, excluded field names and deferred flag. It stays
     * null until c() runs, which is why every accessor starts with a null check and a call to c().
     */
    private QueryResultTracker<NotificationItem> b;
    /**
     * Unmodifiable list of the ten persisted field names, in the same order as the column-info
     * fields and the table columns.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primaryKey");
        fieldNames.add("notification");
        fieldNames.add("feedPost");
        fieldNames.add("photo");
        fieldNames.add("commentItem");
        fieldNames.add("event");
        fieldNames.add("actionText");
        fieldNames.add("postId");
        fieldNames.add("eventId");
        fieldNames.add("photoId");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Binds to the object context as soon as the proxy is constructed. Whoever creates a proxy
     * must have set that context first. Otherwise c() reads whatever the context currently holds
     * for this thread.
     */
    NotificationItemRealmProxy() {
        if (b == null) {
            c();
        }
        b.release();
    }

    // Binds this proxy to the object context of the current thread.
    private void c() {
        // Every value below comes from the context set by the creator, so the creator must keep
        // the context populated until construction finishes. The copy helper does this by
        // constructing inside try and clearing the context in finally.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a = (NotificationItemRealmProxy.a) context.getColumnInfo();
        this.b = new QueryResultTracker<NotificationItem>(NotificationItem.class, this);
        b.setSharedRealm(context.getRealm());
        b.setTableView(context.getRow());
        b.setFieldNames(context.getExcludeFields());
        b.setDeferred(context.getAcceptDefaultValue());
    }

    @Override
    public String realmGet$primaryKey() {
        if (b == null) {
            c();
        }
        // The getters call checkIfValid on the tracker's realm before touching the row, so a read
        // on a closed realm fails before the row is accessed.
        b.getSharedRealm().checkIfValid();
        return b.getTableView().getString(a.a);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        if (b == null) {
            c();
        }
        // When the tracker reports active, the call does nothing. Otherwise the realm is checked
        // and the call throws, because the key of a managed row is fixed when the row is created
        // through addEmptyRowWithPrimaryKey or createObjectInternal.
        if (!b.isActive()) {
            b.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public Notification realmGet$notification() {
        if (b == null) {
            c();
        }
        b.getSharedRealm().checkIfValid();
        // An empty link reads as null. Otherwise the linked row index is turned into a
        // Notification object through the realm's get, with an empty list of excluded fields.
        if (b.getTableView().isNullLink(a.b)) {
            return null;
        }
        return b.getSharedRealm().get(Notification.class, b.getTableView().getLink(a.b), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$notification(Notification value) {
        if (b == null) {
            c();
        }
        // Two write paths. When isActive is true, the link is written only if isDeferred is also
        // true and "notification" is not in the excluded field names. In any other active case the
        // value is dropped without error. When not active, the realm is checked and the value must
        // already be managed.
        if (b.isActive()) {
            if (b.isDeferred() && !b.getFieldNames().contains("notification")) {
                // On the active path an unmanaged target is copied into the realm first, so
                // callers may pass a plain Notification here. The other path rejects such a value.
                if  (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) b.getSharedRealm()).copyToRealm(value);
                }
                final Row row = b.getTableView();
                if (value == null) {
                    row.nullifyLink(a.b);
                } else {
                    // After copyToRealm the value is managed, so only validity is left to check on
                    // this path.
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // The comparison is by reference, so a target from another realm instance
                    // fails even when both instances are open on the same file.
                    if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != b.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // This path writes through the table with the row's own index and a trailing
                    // true flag, whereas the other path uses Row.setLink.
                    row.getTable().setLink(a.b, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            b.getSharedRealm().checkIfValid();
            if (value == null) {
                b.getTableView().nullifyLink(a.b);
            } else {
                // A plain, unmanaged object is refused here rather than copied, which is the main
                // behavioural difference from the active path.
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != b.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                b.getTableView().setLink(a.b, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    @Override
    public FeedPost realmGet$feedPost() {
        if (b == null) {
            c();
        }
        b.getSharedRealm().checkIfValid();
        if (b.getTableView().isNullLink(a.c)) {
            return null;
        }
        return b.getSharedRealm().get(FeedPost.class, b.getTableView().getLink(a.c), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$feedPost(FeedPost value) {
        if (b == null) {
            c();
        }
        if (b.isActive()) {
            // Same rules as the notification setter, applied to the feedPost column (c) and
            // checked against the excluded name "feedPost".
            if (b.isDeferred() && !b.getFieldNames().contains("feedPost")) {
                if  (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) b.getSharedRealm()).copyToRealm(value);
                }
                final Row row = b.getTableView();
                if (value == null) {
                    row.nullifyLink(a.c);
                } else {
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != b.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // Links the feedPost column to the target's row index in the same table call
                    // form as the other active-path link writes.
                    row.getTable().setLink(a.c, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            b.getSharedRealm().checkIfValid();
            if (value == null) {
                b.getTableView().nullifyLink(a.c);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != b.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                b.getTableView().setLink(a.c, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    @Override
    public Photo realmGet$photo() {
        if (b == null) {
            c();
        }
        b.getSharedRealm().checkIfValid();
        if (b.getTableView().isNullLink(a.d)) {
            return null;
        }
        return b.getSharedRealm().get(Photo.class, b.getTableView().getLink(a.d), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$photo(Photo value) {
        if (b == null) {
            c();
        }
        if (b.isActive()) {
            // Same rules as the notification setter, applied to the photo column (d) with "photo"
            // as the excluded-name check.
            if (b.isDeferred() && !b.getFieldNames().contains("photo")) {
                if  (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) b.getSharedRealm()).copyToRealm(value);
                }
                final Row row = b.getTableView();
                if (value == null) {
                    row.nullifyLink(a.d);
                } else {
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != b.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.getTable().setLink(a.d, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            b.getSharedRealm().checkIfValid();
            if (value == null) {
                b.getTableView().nullifyLink(a.d);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != b.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                b.getTableView().setLink(a.d, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    @Override
    public CommentItem realmGet$commentItem() {
        if (b == null) {
            c();
        }
        b.getSharedRealm().checkIfValid();
        if (b.getTableView().isNullLink(a.e)) {
            return null;
        }
        return b.getSharedRealm().get(CommentItem.class, b.getTableView().getLink(a.e), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$commentItem(CommentItem value) {
        if (b == null) {
            c();
        }
        if (b.isActive()) {
            // Same rules as the notification setter, applied to the commentItem column (e) with
            // "commentItem" as the excluded-name check.
            if (b.isDeferred() && !b.getFieldNames().contains("commentItem")) {
                if  (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) b.getSharedRealm()).copyToRealm(value);
                }
                final Row row = b.getTableView();
                if (value == null) {
                    row.nullifyLink(a.e);
                } else {
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != b.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.getTable().setLink(a.e, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            b.getSharedRealm().checkIfValid();
            if (value == null) {
                b.getTableView().nullifyLink(a.e);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != b.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                b.getTableView().setLink(a.e, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    @Override
    public Event realmGet$event() {
        if (b == null) {
            c();
        }
        b.getSharedRealm().checkIfValid();
        if (b.getTableView().isNullLink(a.f)) {
            return null;
        }
        return b.getSharedRealm().get(Event.class, b.getTableView().getLink(a.f), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$event(Event value) {
        if (b == null) {
            c();
        }
        if (b.isActive()) {
            // Same rules as the notification setter, applied to the event column (f) with "event"
            // as the excluded-name check.
            if (b.isDeferred() && !b.getFieldNames().contains("event")) {
                if  (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) b.getSharedRealm()).copyToRealm(value);
                }
                final Row row = b.getTableView();
                if (value == null) {
                    row.nullifyLink(a.f);
                } else {
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != b.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.getTable().setLink(a.f, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            b.getSharedRealm().checkIfValid();
            if (value == null) {
                b.getTableView().nullifyLink(a.f);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != b.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                b.getTableView().setLink(a.f, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    @Override
    public String realmGet$actionText() {
        if (b == null) {
            c();
        }
        b.getSharedRealm().checkIfValid();
        return b.getTableView().getString(a.g);
    }

    @Override
    public void realmSet$actionText(String value) {
        if (b == null) {
            c();
        }
        if (b.isActive()) {
            // The string setters, unlike the link setters, do not consult the excluded field
            // names: any deferred active write goes through. An active but non-deferred call is
            // dropped.
            if (b.isDeferred()) {
                final Row row = b.getTableView();
                if (value == null) {
                    // A null is stored as an explicit null, which the nullable column created by
                    // the table helper allows and the validator requires.
                    row.getTable().setNull(a.g, row.getIndex(), true);
                } else {
                    row.getTable().setString(a.g, row.getIndex(), value, true);
                }
            }
        } else {
            // Outside the active path, the write goes through the Row after a validity check and
            // takes effect at once.
            b.getSharedRealm().checkIfValid();
            if (value == null) {
                b.getTableView().setNull(a.g);
            } else {
                b.getTableView().setString(a.g, value);
            }
        }
    }

    @Override
    public String realmGet$postId() {
        if (b == null) {
            c();
        }
        b.getSharedRealm().checkIfValid();
        return b.getTableView().getString(a.h);
    }

    @Override
    public void realmSet$postId(String value) {
        if (b == null) {
            c();
        }
        if (b.isActive()) {
            // Same deferred write as actionText, for the postId column (h).
            if (b.isDeferred()) {
                final Row row = b.getTableView();
                if (value == null) {
                    row.getTable().setNull(a.h, row.getIndex(), true);
                } else {
                    row.getTable().setString(a.h, row.getIndex(), value, true);
                }
            }
        } else {
            b.getSharedRealm().checkIfValid();
            if (value == null) {
                b.getTableView().setNull(a.h);
            } else {
                b.getTableView().setString(a.h, value);
            }
        }
    }

    @Override
    public String realmGet$eventId() {
        if (b == null) {
            c();
        }
        b.getSharedRealm().checkIfValid();
        return b.getTableView().getString(a.i);
    }

    @Override
    public void realmSet$eventId(String value) {
        if (b == null) {
            c();
        }
        if (b.isActive()) {
            // Same deferred write as actionText, for the eventId column (i).
            if (b.isDeferred()) {
                final Row row = b.getTableView();
                if (value == null) {
                    row.getTable().setNull(a.i, row.getIndex(), true);
                } else {
                    row.getTable().setString(a.i, row.getIndex(), value, true);
                }
            }
        } else {
            b.getSharedRealm().checkIfValid();
            if (value == null) {
                b.getTableView().setNull(a.i);
            } else {
                b.getTableView().setString(a.i, value);
            }
        }
    }

    @Override
    public String realmGet$photoId() {
        if (b == null) {
            c();
        }
        b.getSharedRealm().checkIfValid();
        return b.getTableView().getString(a.j);
    }

    @Override
    public void realmSet$photoId(String value) {
        if (b == null) {
            c();
        }
        if (b.isActive()) {
            // Same deferred write as actionText, for the photoId column (j).
            if (b.isDeferred()) {
                final Row row = b.getTableView();
                if (value == null) {
                    row.getTable().setNull(a.j, row.getIndex(), true);
                } else {
                    row.getTable().setString(a.j, row.getIndex(), value, true);
                }
            }
        } else {
            b.getSharedRealm().checkIfValid();
            if (value == null) {
                b.getTableView().setNull(a.j);
            } else {
                b.getTableView().setString(a.j, value);
            }
        }
    }

    // Adds the NotificationItem class and the classes it links to to the schema.
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        final RealmObjectSchema realmObjectSchema;
        // When NotificationItem is already in the schema it is returned untouched, so properties
        // are added only on first creation. Calling this twice does not add duplicate fields.
        if (!realmSchema.contains("NotificationItem")) {
            realmObjectSchema = realmSchema.create("NotificationItem");
            // primaryKey gets the two true flags, while the four plain string fields further down
            // get all-false flags.
            realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            // Each linked class is created first when absent, so the realmSchema.get call on the
            // next line finds a target. The Photo and CommentItem proxies expose this step under
            // different method names than the others.
            if (!realmSchema.contains("Notification")) {
                NotificationRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("notification", RealmFieldType.OBJECT, realmSchema.get("Notification")));
            if (!realmSchema.contains("FeedPost")) {
                FeedPostRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("feedPost", RealmFieldType.OBJECT, realmSchema.get("FeedPost")));
            if (!realmSchema.contains("Photo")) {
                PhotoRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("photo", RealmFieldType.OBJECT, realmSchema.get("Photo")));
            if (!realmSchema.contains("CommentItem")) {
                CommentItemRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("commentItem", RealmFieldType.OBJECT, realmSchema.get("CommentItem")));
            if (!realmSchema.contains("Event")) {
                EventRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("event", RealmFieldType.OBJECT, realmSchema.get("Event")));
            realmObjectSchema.add(new Property("actionText", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("postId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("eventId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("photoId", RealmFieldType.STRING, false, false, false));
        }
        else {
            realmObjectSchema = realmSchema.get("NotificationItem");
        }
        return realmObjectSchema;
    }

    // Creates the NotificationItem table and the tables it links to.
    public static Table a(SharedRealm sharedRealm) {
        // Builds the table only when it does not exist yet, creating any missing link-target table
        // before adding the link column to it.
        if (!sharedRealm.hasTable("class_NotificationItem")) {
            Table table = sharedRealm.getTable("class_NotificationItem");
            // The third argument true makes the column nullable, matching what the validator later
            // demands for primaryKey and the four plain strings.
            table.addColumn(RealmFieldType.STRING, "primaryKey", true);
            if (!sharedRealm.hasTable("class_Notification")) {
                NotificationRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "notification", sharedRealm.getTable("class_Notification"));
            if (!sharedRealm.hasTable("class_FeedPost")) {
                FeedPostRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "feedPost", sharedRealm.getTable("class_FeedPost"));
            if (!sharedRealm.hasTable("class_Photo")) {
                PhotoRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "photo", sharedRealm.getTable("class_Photo"));
            if (!sharedRealm.hasTable("class_CommentItem")) {
                // CommentItem's table helper is named initTable, unlike the createTable helpers of
                // the other linked classes.
                CommentItemRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "commentItem", sharedRealm.getTable("class_CommentItem"));
            if (!sharedRealm.hasTable("class_Event")) {
                EventRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "event", sharedRealm.getTable("class_Event"));
            table.addColumn(RealmFieldType.STRING, "actionText", true);
            table.addColumn(RealmFieldType.STRING, "postId", true);
            table.addColumn(RealmFieldType.STRING, "eventId", true);
            table.addColumn(RealmFieldType.STRING, "photoId", true);
            // A search index on primaryKey and the primary-key setting are both required by the
            // validator, which rejects a table missing either.
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
            return table;
        }
        // An existing table is returned without checking its columns; that checking is done
        // separately by the validator.
        return sharedRealm.getTable("class_NotificationItem");
    }

    // Checks the existing table against the model and returns its column indices.
    public static NotificationItemRealmProxy.a a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Validation fails fast: the first mismatch throws RealmMigrationNeededException carrying
        // the realm path, and later checks are not reached.
        if (!sharedRealm.hasTable("class_NotificationItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'NotificationItem' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_NotificationItem");
        final long columnCount = table.getColumnCount();
        // Example: a table with 12 columns and allowExtraColumns true only logs and continues.
        // With 12 columns and false, or with 9 columns either way, it throws. Exactly 10 skips
        // this block.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Maps every column name to its type so the checks below can test both existence and type
        // by name. With extra columns allowed, the extra entries sit in the map unused.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the primary-key checks because they compare the table's key column with the
        // index resolved here for primaryKey.
        final NotificationItemRealmProxy.a columnInfo = new NotificationItemRealmProxy.a(sharedRealm.getPath(), table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
        }
        // Example: if the file's key column is postId, its index differs from columnInfo.a and the
        // message names postId as the old key field.
        if (table.getPrimaryKey() != columnInfo.a) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
        }
        if (!columnTypes.containsKey("primaryKey")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
        }
        // The primaryKey column must be nullable in the file, matching the true flag used when the
        // table is created.
        if (!table.isColumnNullable(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The index check looks the column up by name again rather than using columnInfo.a; both
        // refer to the same column.
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("notification")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'notification' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notification") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Notification' for field 'notification'");
        }
        if (!sharedRealm.hasTable("class_Notification")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Notification' for field 'notification'");
        }
        Table table_2 = sharedRealm.getTable("class_Notification");
        // Compares the schema of this column's actual link target with the table expected for the
        // class. A column of type OBJECT that links to a table with a different schema fails here.
        if (!table.getLinkTarget(columnInfo.b).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'notification': '" + table.getLinkTarget(columnInfo.b).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("feedPost")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'feedPost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feedPost") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'FeedPost' for field 'feedPost'");
        }
        if (!sharedRealm.hasTable("class_FeedPost")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_FeedPost' for field 'feedPost'");
        }
        Table table_3 = sharedRealm.getTable("class_FeedPost");
        if (!table.getLinkTarget(columnInfo.c).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'feedPost': '" + table.getLinkTarget(columnInfo.c).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("photo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Photo' for field 'photo'");
        }
        if (!sharedRealm.hasTable("class_Photo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Photo' for field 'photo'");
        }
        Table table_4 = sharedRealm.getTable("class_Photo");
        if (!table.getLinkTarget(columnInfo.d).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'photo': '" + table.getLinkTarget(columnInfo.d).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("commentItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'commentItem' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("commentItem") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CommentItem' for field 'commentItem'");
        }
        if (!sharedRealm.hasTable("class_CommentItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CommentItem' for field 'commentItem'");
        }
        Table table_5 = sharedRealm.getTable("class_CommentItem");
        if (!table.getLinkTarget(columnInfo.e).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'commentItem': '" + table.getLinkTarget(columnInfo.e).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("event")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'event' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("event") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Event' for field 'event'");
        }
        if (!sharedRealm.hasTable("class_Event")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Event' for field 'event'");
        }
        Table table_6 = sharedRealm.getTable("class_Event");
        if (!table.getLinkTarget(columnInfo.f).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'event': '" + table.getLinkTarget(columnInfo.f).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        if (!columnTypes.containsKey("actionText")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'actionText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("actionText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'actionText' in existing Realm file.");
        }
        // actionText and the three other plain strings must all be nullable columns, mirroring the
        // true flag in the table helper.
        if (!table.isColumnNullable(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'actionText' is required. Either set @Required to field 'actionText' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("postId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'postId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'postId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.h)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'postId' is required. Either set @Required to field 'postId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'eventId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.i)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventId' is required. Either set @Required to field 'eventId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("photoId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photoId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photoId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'photoId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.j)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'photoId' is required. Either set @Required to field 'photoId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all checks pass; the returned indices are then valid for the accessors
        // of every proxy of this class.
        return columnInfo;
    }

    /**
     * Table name used throughout this file: the class name with the class_ prefix.
     */
    public static String a() {
        return "class_NotificationItem";
    }

    // Copies the object into the realm; with update set, an existing row with the same primary key is updated instead.
    public static NotificationItem a(Realm realm, NotificationItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        NotificationItem realmObject = null;
        // A proxy bound to a realm on another thread is refused. One bound to a realm with the
        // same path is returned unchanged. One bound on the same thread but to a different path
        // falls through and is copied like an unmanaged object.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getSharedRealm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A source object already copied during this call tree maps to its earlier result, so the
        // same object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NotificationItem)cachedRealmObject;
        }
        // With update requested, the row is looked up by primary key, using findFirstNull for a
        // null key. A miss sets canUpdate to false, so the object is created new even though
        // update was asked for.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NotificationItem.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((ActivityItemRealm)object).realmGet$primaryKey();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context must hold realm, row and column info while the constructor runs,
                    // because the constructor binds through c(). Clearing in finally keeps the
                    // context empty afterwards even if construction throws.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(NotificationItem.class), false, Collections.<String>emptyList());
                    realmObject = new NotificationItemRealmProxy();
                    cache.put(object, (RealmObjectProxy)realmObject);
                } finally {
                    context.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // Example: update true and key "k1" present leads to the field-by-field overwrite of the
        // found row. Update true with "k1" absent, or update false, leads to creating a new row.
        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    // Creates a new managed copy of the object and its linked objects.
    public static NotificationItem b(Realm realm, NotificationItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache check repeats the one in the caller because other proxies' helpers may call
        // this directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NotificationItem)cachedRealmObject;
        } else {
            // The row is created with its primary key in place, which is why the primaryKey setter
            // is never needed on the managed copy.
            NotificationItem realmObject = realm.createObjectInternal(NotificationItem.class, ((ActivityItemRealm) newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
            // Entered into the cache before links are followed, so a link chain that comes back to
            // this source object finds the new proxy instead of creating another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // For each link: null clears the link; a target already in the cache is reused;
            // otherwise the target class's copy helper is called with the same update flag and
            // cache, and its result is linked.
            Notification objectComputer = ((ActivityItemRealm) newObject).realmGet$notification();
            if (objectComputer != null) {
                Notification newObjectComputer = (Notification) cache.get(objectComputer);
                if (newObjectComputer != null) {
                    ((ActivityItemRealm)realmObject).realmSet$notification(newObjectComputer);
                }
                else {
                    ((ActivityItemRealm)realmObject).realmSet$notification(NotificationRealmProxy.a(realm, objectComputer, update, cache));
                }
            }
            else {
                ((ActivityItemRealm)realmObject).realmSet$notification(null);
            }

            FeedPost objectComputer1 = ((ActivityItemRealm) newObject).realmGet$feedPost();
            if (objectComputer1 != null) {
                FeedPost newObjectComputer1 = (FeedPost) cache.get(objectComputer1);
                if (newObjectComputer1 != null) {
                    ((ActivityItemRealm)realmObject).realmSet$feedPost(newObjectComputer1);
                }
                else {
                    ((ActivityItemRealm)realmObject).realmSet$feedPost(FeedPostRealmProxy.a(realm, objectComputer1, update, cache));
                }
            }
            else {
                ((ActivityItemRealm)realmObject).realmSet$feedPost(null);
            }

            Photo objectComputer2 = ((ActivityItemRealm) newObject).realmGet$photo();
            if (objectComputer2 != null) {
                Photo newObjectComputer2 = (Photo) cache.get(objectComputer2);
                if (newObjectComputer2 != null) {
                    ((ActivityItemRealm)realmObject).realmSet$photo(newObjectComputer2);
                }
                else {
                    ((ActivityItemRealm)realmObject).realmSet$photo(PhotoRealmProxy.copyOrUpdate(realm, objectComputer2, update, cache));
                }
            }
            else {
                ((ActivityItemRealm)realmObject).realmSet$photo(null);
            }

            CommentItem objectComputer3 = ((ActivityItemRealm) newObject).realmGet$commentItem();
            if (objectComputer3 != null) {
                CommentItem newObjectComputer3 = (CommentItem) cache.get(objectComputer3);
                if (newObjectComputer3 != null) {
                    ((ActivityItemRealm)realmObject).realmSet$commentItem(newObjectComputer3);
                }
                else {
                    ((ActivityItemRealm)realmObject).realmSet$commentItem(CommentItemRealmProxy.copyOrUpdate(realm, objectComputer3, update, cache));
                }
            }
            else {
                ((ActivityItemRealm)realmObject).realmSet$commentItem(null);
            }

            Event objectComputer4 = ((ActivityItemRealm) newObject).realmGet$event();
            if (objectComputer4 != null) {
                Event newObjectComputer4 = (Event) cache.get(objectComputer4);
                if (newObjectComputer4 != null) {
                    ((ActivityItemRealm)realmObject).realmSet$event(newObjectComputer4);
                }
                else {
                    ((ActivityItemRealm)realmObject).realmSet$event(EventRealmProxy.a(realm, objectComputer4, update, cache));
                }
            }
            else {
                ((ActivityItemRealm)realmObject).realmSet$event(null);
            }

            ((ActivityItemRealm)realmObject).realmSet$actionText(((ActivityItemRealm)newObject).realmGet$actionText());
            ((ActivityItemRealm)realmObject).realmSet$postId(((ActivityItemRealm)newObject).realmGet$postId());
            ((ActivityItemRealm)realmObject).realmSet$eventId(((ActivityItemRealm)newObject).realmGet$eventId());
            ((ActivityItemRealm)realmObject).realmSet$photoId(((ActivityItemRealm)newObject).realmGet$photoId());
            // The returned proxy is managed and bound to the newly created row.
            return realmObject;
        }
    }

    // Writes the object straight into the table and returns its row index; unset values are left untouched.
    public static long a(Realm realm, NotificationItem object, Map<RealmModel, Long> cache) {
        // A managed object already in this realm file is not written again; its existing row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(NotificationItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        NotificationItemRealmProxy.a columnInfo = (NotificationItemRealmProxy.a) realm.schema.getColumnInfo(NotificationItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ActivityItemRealm)object).realmGet$primaryKey();
        // Null keys are searched with nativeFindFirstNull, so a null primary key is allowed but at
        // most one row can hold it.
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with its key already set; every other column starts empty.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // A row with this key already exists. This variant hands the key to Table.throwDuplicatePrimaryKeyException instead of
            // writing over that row.
            Table.throwDuplicatePrimaryKeyException((Object)primaryKeyValue);
        }
        // Cached before links are written so any later link to this same source object resolves to
        // this row index.
        cache.put(object, rowIndex);

        // In this insert variant, null links and null strings are simply not written, so those
        // columns keep the empty values of the new row.
        Notification notificationObj = ((ActivityItemRealm) object).realmGet$notification();
        if (notificationObj != null) {
            Long cacheitemIndexnotification = cache.get(notificationObj);
            if (cacheitemIndexnotification == null) {
                // Targets not yet written in this call tree are inserted through the target
                // class's helper, which returns the row index to link to.
                cacheitemIndexnotification = NotificationRealmProxy.a(realm, notificationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.b, rowIndex, cacheitemIndexnotification, false);
        }
        FeedPost feedPostObj = ((ActivityItemRealm) object).realmGet$feedPost();
        if (feedPostObj != null) {
            Long cacheitemIndexfeedPost = cache.get(feedPostObj);
            if (cacheitemIndexfeedPost == null) {
                cacheitemIndexfeedPost = FeedPostRealmProxy.a(realm, feedPostObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.c, rowIndex, cacheitemIndexfeedPost, false);
        }
        Photo photoObj = ((ActivityItemRealm) object).realmGet$photo();
        if (photoObj != null) {
            Long cacheitemIndexphoto = cache.get(photoObj);
            if (cacheitemIndexphoto == null) {
                cacheitemIndexphoto = PhotoRealmProxy.insert(realm, photoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.d, rowIndex, cacheitemIndexphoto, false);
        }
        CommentItem commentItemObj = ((ActivityItemRealm) object).realmGet$commentItem();
        if (commentItemObj != null) {
            Long cacheitemIndexcommentItem = cache.get(commentItemObj);
            if (cacheitemIndexcommentItem == null) {
                cacheitemIndexcommentItem = CommentItemRealmProxy.insert(realm, commentItemObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.e, rowIndex, cacheitemIndexcommentItem, false);
        }
        Event eventObj = ((ActivityItemRealm) object).realmGet$event();
        if (eventObj != null) {
            Long cacheitemIndexevent = cache.get(eventObj);
            if (cacheitemIndexevent == null) {
                cacheitemIndexevent = EventRealmProxy.a(realm, eventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheitemIndexevent, false);
        }

        // Only non-null strings are written. Example: actionText "liked" is stored, while a null
        // postId leaves that column as created.
        String realmGet$actionText = ((ActivityItemRealm)object).realmGet$actionText();
        if (realmGet$actionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$actionText, false);
        }
        String realmGet$postId = ((ActivityItemRealm)object).realmGet$postId();
        if (realmGet$postId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$postId, false);
        }
        String realmGet$eventId = ((ActivityItemRealm)object).realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$eventId, false);
        }
        String realmGet$photoId = ((ActivityItemRealm)object).realmGet$photoId();
        if (realmGet$photoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$photoId, false);
        }
        return rowIndex;
    }

    // Writes the object straight into the table and returns its row index; unset values are cleared.
    public static long b(Realm realm, NotificationItem object, Map<RealmModel, Long> cache) {
        // Same shortcut as insert: an object already managed in this file keeps its row and is not
        // rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(NotificationItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        NotificationItemRealmProxy.a columnInfo = (NotificationItemRealmProxy.a) realm.schema.getColumnInfo(NotificationItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ActivityItemRealm)object).realmGet$primaryKey();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        // Unlike insert, a found row is reused instead of rejected, and every column is then
        // rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        // Cached before links so shared or repeated targets map to this row.
        cache.put(object, rowIndex);

        Notification notificationObj = ((ActivityItemRealm) object).realmGet$notification();
        if (notificationObj != null) {
            Long cacheitemIndexnotification = cache.get(notificationObj);
            if (cacheitemIndexnotification == null) {
                cacheitemIndexnotification = NotificationRealmProxy.b(realm, notificationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.b, rowIndex, cacheitemIndexnotification, false);
        } else {
            // A null link on the object clears the stored link, so an update can remove a link
            // that insert would have left in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.b, rowIndex);
        }

        FeedPost feedPostObj = ((ActivityItemRealm) object).realmGet$feedPost();
        if (feedPostObj != null) {
            Long cacheitemIndexfeedPost = cache.get(feedPostObj);
            if (cacheitemIndexfeedPost == null) {
                cacheitemIndexfeedPost = FeedPostRealmProxy.b(realm, feedPostObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.c, rowIndex, cacheitemIndexfeedPost, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.c, rowIndex);
        }

        Photo photoObj = ((ActivityItemRealm) object).realmGet$photo();
        if (photoObj != null) {
            Long cacheitemIndexphoto = cache.get(photoObj);
            if (cacheitemIndexphoto == null) {
                cacheitemIndexphoto = PhotoRealmProxy.insertOrUpdate(realm, photoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.d, rowIndex, cacheitemIndexphoto, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.d, rowIndex);
        }

        CommentItem commentItemObj = ((ActivityItemRealm) object).realmGet$commentItem();
        if (commentItemObj != null) {
            Long cacheitemIndexcommentItem = cache.get(commentItemObj);
            if (cacheitemIndexcommentItem == null) {
                cacheitemIndexcommentItem = CommentItemRealmProxy.insertOrUpdate(realm, commentItemObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.e, rowIndex, cacheitemIndexcommentItem, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.e, rowIndex);
        }

        Event eventObj = ((ActivityItemRealm) object).realmGet$event();
        if (eventObj != null) {
            Long cacheitemIndexevent = cache.get(eventObj);
            if (cacheitemIndexevent == null) {
                cacheitemIndexevent = EventRealmProxy.b(realm, eventObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheitemIndexevent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
        }
        String realmGet$actionText = ((ActivityItemRealm)object).realmGet$actionText();
        if (realmGet$actionText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$actionText, false);
        } else {
            // A null string overwrites any stored value with null; together with the link
            // clearing, this makes the row mirror the object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$postId = ((ActivityItemRealm)object).realmGet$postId();
        if (realmGet$postId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$postId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$eventId = ((ActivityItemRealm)object).realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$photoId = ((ActivityItemRealm)object).realmGet$photoId();
        if (realmGet$photoId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$photoId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        return rowIndex;
    }

    // Inserts or updates every object of the iterator, clearing unset values.
    public static void a(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer, column info and key column are looked up once for the whole batch
        // instead of per object.
        Table table = realm.getTable(NotificationItem.class);
        long tableNativePtr = table.getNativeTablePointer();
        NotificationItemRealmProxy.a columnInfo = (NotificationItemRealmProxy.a) realm.schema.getColumnInfo(NotificationItem.class);
        long pkColumnIndex = table.getPrimaryKey();
        NotificationItem object = null;
        while (objects.hasNext()) {
            object = (NotificationItem) objects.next();
            // Objects already in the cache, whether from earlier in this batch or from a shared
            // cache, are skipped, so a duplicate in the iterator is written once.
            if (!cache.containsKey(object)) {
                // Managed objects of this same file are only recorded with their current row
                // index, so links from later objects in the batch can point at them without
                // rewriting them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ActivityItemRealm) object).realmGet$primaryKey();
                // Same find-or-create by primary key as the single-object update; two different
                // source objects with equal keys both land on the same row and the later one wins.
                long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);

                // From here each object is written exactly as in the single-object update: links
                // and strings are set, or cleared when null.
                Notification notificationObj = ((ActivityItemRealm) object).realmGet$notification();
                if (notificationObj != null) {
                    Long cacheitemIndexnotification = cache.get(notificationObj);
                    if (cacheitemIndexnotification == null) {
                        cacheitemIndexnotification = NotificationRealmProxy.b(realm, notificationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.b, rowIndex, cacheitemIndexnotification, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.b, rowIndex);
                }

                FeedPost feedPostObj = ((ActivityItemRealm) object).realmGet$feedPost();
                if (feedPostObj != null) {
                    Long cacheitemIndexfeedPost = cache.get(feedPostObj);
                    if (cacheitemIndexfeedPost == null) {
                        cacheitemIndexfeedPost = FeedPostRealmProxy.b(realm, feedPostObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.c, rowIndex, cacheitemIndexfeedPost, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.c, rowIndex);
                }

                Photo photoObj = ((ActivityItemRealm) object).realmGet$photo();
                if (photoObj != null) {
                    Long cacheitemIndexphoto = cache.get(photoObj);
                    if (cacheitemIndexphoto == null) {
                        cacheitemIndexphoto = PhotoRealmProxy.insertOrUpdate(realm, photoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.d, rowIndex, cacheitemIndexphoto, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.d, rowIndex);
                }

                CommentItem commentItemObj = ((ActivityItemRealm) object).realmGet$commentItem();
                if (commentItemObj != null) {
                    Long cacheitemIndexcommentItem = cache.get(commentItemObj);
                    if (cacheitemIndexcommentItem == null) {
                        cacheitemIndexcommentItem = CommentItemRealmProxy.insertOrUpdate(realm, commentItemObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.e, rowIndex, cacheitemIndexcommentItem, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.e, rowIndex);
                }

                Event eventObj = ((ActivityItemRealm) object).realmGet$event();
                if (eventObj != null) {
                    Long cacheitemIndexevent = cache.get(eventObj);
                    if (cacheitemIndexevent == null) {
                        cacheitemIndexevent = EventRealmProxy.b(realm, eventObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheitemIndexevent, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
                }

                String realmGet$actionText = ((ActivityItemRealm)object).realmGet$actionText();
                if (realmGet$actionText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$actionText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$postId = ((ActivityItemRealm)object).realmGet$postId();
                if (realmGet$postId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$postId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$eventId = ((ActivityItemRealm)object).realmGet$eventId();
                if (realmGet$eventId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$eventId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$photoId = ((ActivityItemRealm)object).realmGet$photoId();
                if (realmGet$photoId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$photoId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
            }
        }
    }

    // Makes an unmanaged copy of the object, following links up to maxDepth.
    public static NotificationItem a(NotificationItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        NotificationItem unmanagedObject;
        // Past maxDepth, or for a null source, the result is null, which is how link chains get
        // cut off. Example: called with currentDepth 2 and maxDepth 1, it returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth is returned as it is. One first made at
            // a deeper level is reused but refilled from this shallower depth, so links cut off
            // there can now be followed. Example: first met at depth 3, now at depth 1: minDepth
            // becomes 1 and all fields are copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (NotificationItem)cachedObject.object;
            } else {
                unmanagedObject = (NotificationItem)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The unmanaged copy is cached with its depth before the links are copied, so a link
            // chain that returns to this object gets the same copy.
            unmanagedObject = new NotificationItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ActivityItemRealm)unmanagedObject).realmSet$primaryKey(((ActivityItemRealm)realmObject).realmGet$primaryKey());

        ((ActivityItemRealm)unmanagedObject).realmSet$notification(NotificationRealmProxy.a(((ActivityItemRealm)realmObject).realmGet$notification(), currentDepth + 1, maxDepth, cache));

        ((ActivityItemRealm)unmanagedObject).realmSet$feedPost(FeedPostRealmProxy.a(((ActivityItemRealm)realmObject).realmGet$feedPost(), currentDepth + 1, maxDepth, cache));

        ((ActivityItemRealm)unmanagedObject).realmSet$photo(PhotoRealmProxy.createDetachedCopy(((ActivityItemRealm)realmObject).realmGet$photo(), currentDepth + 1, maxDepth, cache));

        ((ActivityItemRealm)unmanagedObject).realmSet$commentItem(CommentItemRealmProxy.createDetachedCopy(((ActivityItemRealm)realmObject).realmGet$commentItem(), currentDepth + 1, maxDepth, cache));

        ((ActivityItemRealm)unmanagedObject).realmSet$event(EventRealmProxy.a(((ActivityItemRealm)realmObject).realmGet$event(), currentDepth + 1, maxDepth, cache));

        ((ActivityItemRealm)unmanagedObject).realmSet$actionText(((ActivityItemRealm)realmObject).realmGet$actionText());

        ((ActivityItemRealm)unmanagedObject).realmSet$postId(((ActivityItemRealm)realmObject).realmGet$postId());

        ((ActivityItemRealm)unmanagedObject).realmSet$eventId(((ActivityItemRealm)realmObject).realmGet$eventId());

        ((ActivityItemRealm)unmanagedObject).realmSet$photoId(((ActivityItemRealm)realmObject).realmGet$photoId());

        // The result is a plain NotificationItem detached from any realm; links are requested at
        // currentDepth + 1.
        return unmanagedObject;
    }

    // Copies the values of newObject onto the managed realmObject.
    static NotificationItem a(Realm realm, NotificationItem realmObject, NotificationItem newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Every field of the managed row is overwritten from newObject, nulls included. Linked
        // objects go through their copy helpers with update forced to true, so rows with matching
        // keys are updated as well.
        Notification objectComputer = ((ActivityItemRealm) newObject).realmGet$notification();
        if (objectComputer != null) {
            Notification newObjectComputer = (Notification) cache.get(objectComputer);
            if (newObjectComputer != null) {
                ((ActivityItemRealm)realmObject).realmSet$notification(newObjectComputer);
            }
            else {
                ((ActivityItemRealm)realmObject).realmSet$notification(NotificationRealmProxy.a(realm, objectComputer, true, cache));
            }
        }
        else {
            ((ActivityItemRealm)realmObject).realmSet$notification(null);
        }

        FeedPost objectComputer1 = ((ActivityItemRealm) newObject).realmGet$feedPost();
        if (objectComputer1 != null) {
            FeedPost newObjectComputer1 = (FeedPost) cache.get(objectComputer1);
            if (newObjectComputer1 != null) {
                ((ActivityItemRealm)realmObject).realmSet$feedPost(newObjectComputer1);
            }
            else {
                ((ActivityItemRealm)realmObject).realmSet$feedPost(FeedPostRealmProxy.a(realm, objectComputer1, true, cache));
            }
        }
        else {
            ((ActivityItemRealm)realmObject).realmSet$feedPost(null);
        }

        Photo objectComputer2 = ((ActivityItemRealm) newObject).realmGet$photo();
        if (objectComputer2 != null) {
            Photo newObjectComputer2 = (Photo) cache.get(objectComputer2);
            if (newObjectComputer2 != null) {
                ((ActivityItemRealm)realmObject).realmSet$photo(newObjectComputer2);
            }
            else {
                ((ActivityItemRealm)realmObject).realmSet$photo(PhotoRealmProxy.copyOrUpdate(realm, objectComputer2, true, cache));
            }
        }
        else {
            ((ActivityItemRealm)realmObject).realmSet$photo(null);
        }

        CommentItem objectComputer3 = ((ActivityItemRealm) newObject).realmGet$commentItem();
        if (objectComputer3 != null) {
            CommentItem newObjectComputer3 = (CommentItem) cache.get(objectComputer3);
            if (newObjectComputer3 != null) {
                ((ActivityItemRealm)realmObject).realmSet$commentItem(newObjectComputer3);
            }
            else {
                ((ActivityItemRealm)realmObject).realmSet$commentItem(CommentItemRealmProxy.copyOrUpdate(realm, objectComputer3, true, cache));
            }
        }
        else {
            ((ActivityItemRealm)realmObject).realmSet$commentItem(null);
        }

        Event objectComputer4 = ((ActivityItemRealm) newObject).realmGet$event();
        if (objectComputer4 != null) {
            Event newObjectComputer4 = (Event) cache.get(objectComputer4);
            if (newObjectComputer4 != null) {
                ((ActivityItemRealm)realmObject).realmSet$event(newObjectComputer4);
            }
            else {
                ((ActivityItemRealm)realmObject).realmSet$event(EventRealmProxy.a(realm, objectComputer4, true, cache));
            }
        }
        else {
            ((ActivityItemRealm)realmObject).realmSet$event(null);
        }

        ((ActivityItemRealm)realmObject).realmSet$actionText(((ActivityItemRealm)newObject).realmGet$actionText());
        ((ActivityItemRealm)realmObject).realmSet$postId(((ActivityItemRealm)newObject).realmGet$postId());
        ((ActivityItemRealm)realmObject).realmSet$eventId(((ActivityItemRealm)newObject).realmGet$eventId());
        ((ActivityItemRealm)realmObject).realmSet$photoId(((ActivityItemRealm)newObject).realmGet$photoId());
        // Returns the same managed proxy that was passed in, now holding newObject's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text instead of reading columns, which would fail on a
        // removed row or closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links are shown only by class name or null, so printing does not read into linked
        // objects. Example: a row with a feedPost and nothing else set prints feedPost:FeedPost
        // and null for the other links and strings.
        StringBuilder stringBuilder = new StringBuilder("NotificationItem = [");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notification:");
        stringBuilder.append(realmGet$notification() != null ? "Notification" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedPost:");
        stringBuilder.append(realmGet$feedPost() != null ? "FeedPost" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(realmGet$photo() != null ? "Photo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentItem:");
        stringBuilder.append(realmGet$commentItem() != null ? "CommentItem" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{event:");
        stringBuilder.append(realmGet$event() != null ? "Event" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionText:");
        stringBuilder.append(realmGet$actionText() != null ? realmGet$actionText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postId:");
        stringBuilder.append(realmGet$postId() != null ? realmGet$postId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId() != null ? realmGet$eventId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoId:");
        stringBuilder.append(realmGet$photoId() != null ? realmGet$photoId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        // Returns the tracker as is; it is null if no accessor or constructor has bound this proxy
        // yet.
        return b;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, table name and row index, the same three values
        // equals compares, so equal proxies hash equally.
        String realmName = b.getSharedRealm().getPath();
        String tableName = b.getTableView().getTable().getName();
        long rowIndex = b.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded from 64 to 32 bits by xoring its halves. Example: row 5
        // contributes 5, and row 4294967296 (1L << 32) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another NotificationItemRealmProxy can be equal; a plain NotificationItem or a
        // proxy of another class is unequal even with matching values.
        if (o == null || getClass() != o.getClass()) return false;

        NotificationItemRealmProxy aNotificationItem = (NotificationItemRealmProxy)o;

        String path = b.getSharedRealm().getPath();
        String otherPath = aNotificationItem.b.getSharedRealm().getPath();
        // Paths are compared by value, so two proxies from different realm instances open on the
        // same file are equal when they point at the same table and row.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.getTableView().getTable().getName();
        String otherTableName = aNotificationItem.b.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last check. After a row is deleted or moved, equality follows
        // whatever index each proxy's row currently reports.
        if (b.getTableView().getIndex() != aNotificationItem.b.getTableView().getIndex()) return false;

        return true;
    }

}

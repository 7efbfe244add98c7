/*
 * Maps the Comment model onto the class_Comment table. Each proxy reads and writes one table row
 * through column indexes held in a ColumnInfo, and static helpers create, check and fill that
 * table. A proxy takes its realm, row, column info, excluded field names and deferred flag from
 * the per-thread BaseRealm.objectContext, which copyOrUpdate, for one, sets and clears around the
 * constructor call. copyOrUpdate chooses between update, which overwrites a row found by
 * commentId, and copy, which creates a new row. Both of these, and the insert methods, recurse
 * into the Location, UserMention, RealmString and Place proxies through a shared cache, while
 * createDetachedCopy builds unmanaged Comment objects up to a maximum depth.
 */
package io.realm;

import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.UserMention;
import com.torvevan.locations.model.realm.Location;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.utils.realm.RealmString;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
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

import unnamed.CommentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.BaseRealm;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * Managed form of Comment. It overrides the accessors of CommentRealmProxyInterface so that reads
 * and writes go to the row held by proxyState instead of to Comment's own fields. Once
 * injectObjectContext has run, the row, the realm and the column indexes are fixed for the life of
 * the proxy. Every field accessor checks that state first, so an instance is usable as soon as the
 * constructor returns.
 */
public class CommentRealmProxy extends Comment
        implements RealmObjectProxy, CommentRealmProxyInterface {

    /**
     * Holds the table column index of each of the 16 persisted Comment fields. Each index is
     * looked up by field name, so the accessors do not depend on where a column sits in the file.
     * The same name-to-index pairs are also published as a map through setIndicesMap, and each
     * accessor of the proxy reads its index from the matching field here.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {
        public long commentIdIndex;
        public long commentIndex;
        public long messageUserIndex;
        public long pictureIndex;
        public long pictureOriginalIndex;
        public long likeStatusIndex;
        public long likesIndex;
        public long unlikesIndex;
        public long unlikeStatusIndex;
        public long flagStatusIndex;
        public long flaggedIndex;
        public long createdAtIndex;
        public long commentLocationIndex;
        public long mentionedUsersIndex;
        public long replyedUsersIndex;
        public long placeIndex;

        /**
         * Delegates to copyColumnInfo, so this override and clone both hand back an object typed
         * as this subclass, with the named index fields that the proxy reads.
         */
        @Override
        public final io.realm.internal.ColumnInfo b() {
            return copyColumnInfo();
        }

        /**
         * Takes the same path as b(), through copyColumnInfo, and adds no cloning step of its own.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }

        /**
         * Resolves the column index of each field in table by name through getValidColumnIndex,
         * passing path and the class name "Comment" along with it, and records each pair in
         * indicesMap as it goes. The map is created with 16, the number of fields. setIndicesMap
         * runs only after all 16 entries are in, so the published map always lists every field.
         */
        ColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            this.commentIdIndex = getValidColumnIndex(path, table, "Comment", "commentId");
            indicesMap.put("commentId", commentIdIndex);
            this.commentIndex = getValidColumnIndex(path, table, "Comment", "comment");
            indicesMap.put("comment", commentIndex);
            this.messageUserIndex = getValidColumnIndex(path, table, "Comment", "messageUser");
            indicesMap.put("messageUser", messageUserIndex);
            this.pictureIndex = getValidColumnIndex(path, table, "Comment", "picture");
            indicesMap.put("picture", pictureIndex);
            this.pictureOriginalIndex = getValidColumnIndex(path, table, "Comment", "pictureOriginal");
            indicesMap.put("pictureOriginal", pictureOriginalIndex);
            this.likeStatusIndex = getValidColumnIndex(path, table, "Comment", "likeStatus");
            indicesMap.put("likeStatus", likeStatusIndex);
            this.likesIndex = getValidColumnIndex(path, table, "Comment", "likes");
            indicesMap.put("likes", likesIndex);
            this.unlikesIndex = getValidColumnIndex(path, table, "Comment", "unlikes");
            indicesMap.put("unlikes", unlikesIndex);
            this.unlikeStatusIndex = getValidColumnIndex(path, table, "Comment", "unlikeStatus");
            indicesMap.put("unlikeStatus", unlikeStatusIndex);
            this.flagStatusIndex = getValidColumnIndex(path, table, "Comment", "flagStatus");
            indicesMap.put("flagStatus", flagStatusIndex);
            this.flaggedIndex = getValidColumnIndex(path, table, "Comment", "flagged");
            indicesMap.put("flagged", flaggedIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "Comment", "createdAt");
            indicesMap.put("createdAt", createdAtIndex);
            this.commentLocationIndex = getValidColumnIndex(path, table, "Comment", "commentLocation");
            indicesMap.put("commentLocation", commentLocationIndex);
            this.mentionedUsersIndex = getValidColumnIndex(path, table, "Comment", "mentionedUsers");
            indicesMap.put("mentionedUsers", mentionedUsersIndex);
            this.replyedUsersIndex = getValidColumnIndex(path, table, "Comment", "replyedUsers");
            indicesMap.put("replyedUsers", replyedUsersIndex);
            this.placeIndex = getValidColumnIndex(path, table, "Comment", "place");
            indicesMap.put("place", placeIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all 16 indexes with those of other and takes over its indices map through
         * setIndicesMap. other must be this same subclass, since the cast throws
         * ClassCastException for any other ColumnInfo.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo other) {
            final ColumnInfo otherInfo = (ColumnInfo) other;
            this.commentIdIndex = otherInfo.commentIdIndex;
            this.commentIndex = otherInfo.commentIndex;
            this.messageUserIndex = otherInfo.messageUserIndex;
            this.pictureIndex = otherInfo.pictureIndex;
            this.pictureOriginalIndex = otherInfo.pictureOriginalIndex;
            this.likeStatusIndex = otherInfo.likeStatusIndex;
            this.likesIndex = otherInfo.likesIndex;
            this.unlikesIndex = otherInfo.unlikesIndex;
            this.unlikeStatusIndex = otherInfo.unlikeStatusIndex;
            this.flagStatusIndex = otherInfo.flagStatusIndex;
            this.flaggedIndex = otherInfo.flaggedIndex;
            this.createdAtIndex = otherInfo.createdAtIndex;
            this.commentLocationIndex = otherInfo.commentLocationIndex;
            this.mentionedUsersIndex = otherInfo.mentionedUsersIndex;
            this.replyedUsersIndex = otherInfo.replyedUsersIndex;
            this.placeIndex = otherInfo.placeIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Casts the superclass copy result to this subclass so that callers of b() and clone can
         * read the named index fields from it.
         */
        public final ColumnInfo copyColumnInfo() {
            return (ColumnInfo) super.b();
        }
    }
    /**
     * The 16 persisted field names, in the same order as the columns that createTable adds. It is
     * filled and wrapped read-only in the static block below.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column indexes for this proxy's table, taken from the object context. Every accessor reads
     * its column index from here, so this must be set before any row access.
     */
    private ColumnInfo columnInfo;
    /**
     * Holds the shared realm, the row, the excluded field names and the deferred flag for this
     * proxy. It is null until injectObjectContext runs, which is why each field accessor checks it
     * first.
     */
    private QueryResultTracker<Comment> proxyState;
    /**
     * Managed list wrapping the row's mentionedUsers link list, built lazily. Once it is set,
     * realmGet$mentionedUsers returns this same instance for the life of the proxy.
     */
    private RealmList<UserMention> mentionedUsersList;
    /**
     * Lazily built counterpart of mentionedUsersList for the replyedUsers link list. After the
     * first getter call it is reused instead of being built again.
     */
    private RealmList<RealmString> replyedUsersList;

    static {
        // The names go into a mutable list first and are then wrapped with
        // Collections.unmodifiableList, so an add or remove call on FIELD_NAMES throws
        // UnsupportedOperationException.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("commentId");
        fieldNames.add("comment");
        fieldNames.add("messageUser");
        fieldNames.add("picture");
        fieldNames.add("pictureOriginal");
        fieldNames.add("likeStatus");
        fieldNames.add("likes");
        fieldNames.add("unlikes");
        fieldNames.add("unlikeStatus");
        fieldNames.add("flagStatus");
        fieldNames.add("flagged");
        fieldNames.add("createdAt");
        fieldNames.add("commentLocation");
        fieldNames.add("mentionedUsers");
        fieldNames.add("replyedUsers");
        fieldNames.add("place");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The context must already be in BaseRealm.objectContext when this runs, as arranged in copyOrUpdate.
     */
    CommentRealmProxy() {
        // proxyState can already be set here. Comment's constructor runs before this body, and if
        // it calls an overridden accessor, that accessor injects the context itself. Java does not
        // reset a field that has no initializer after super() returns, so the check avoids
        // injecting a second time.
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.release();
    }

    /**
     * Takes the column info and the values passed to proxyState from the current BaseRealm.objectContext context, so
     * it must run while that context is set.
     */
    @SuppressWarnings("cast")
    private void injectObjectContext() {
        // Each value is copied out of the context at this moment. Clearing the context afterwards,
        // as copyOrUpdate does in its finally block, therefore leaves this proxy's state intact.
        // The casts assume the context holds Comment's ColumnInfo and a Realm-backed row.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo) context.getColumnInfo();
        // Each proxy gets its own tracker, bound to Comment.class and to this instance. It is then
        // filled with the realm, the row, the excluded field names and the deferred flag, in that
        // order.
        this.proxyState = new QueryResultTracker<Comment>(Comment.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setFieldNames(context.getExcludeFields());
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    @Override
    public String realmGet$commentId() {
        // Every getter follows the same sequence: inject the context if it is still null, call
        // checkIfValid on the shared realm, and then read the column through the row. An invalid
        // realm is therefore reported before the row is read.
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.commentIdIndex);
    }

    @Override
    public void realmSet$commentId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // When isActive() is false, this setter never writes. After checkIfValid it always throws,
        // so commentId can only be given when the row is created, as copy does by passing it to
        // createObjectInternal. The value argument is ignored on both paths.
        if (proxyState.isActive()) {
            // the primary key is only set while the object is under construction
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        throw new RealmException("Primary key field 'commentId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$comment() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.commentIndex);
    }

    @Override
    public void realmSet$comment(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // There are two write paths. While isActive() is true, the value is written only if
        // isDeferred() is also true, straight through the row's table with a final true argument;
        // otherwise it is dropped. When isActive() is false, the realm is checked and the value is
        // written through the row. A null value is stored as a column null, not as an empty
        // string.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.commentIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.commentIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.commentIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.commentIndex, (String) value);
        }
    }

    @Override
    public String realmGet$messageUser() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        // messageUser is a nullable string column, so this getter can return null, and callers
        // such as toString test for it.
        return proxyState.getTableView().getString(columnInfo.messageUserIndex);
    }

    @Override
    public void realmSet$messageUser(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // This follows the same two-path write as realmSet$comment, with null stored as a column
        // null on either path.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.messageUserIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.messageUserIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.messageUserIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.messageUserIndex, (String) value);
        }
    }

    @Override
    public String realmGet$picture() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.pictureIndex);
    }

    @Override
    public void realmSet$picture(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Same two-path write as realmSet$comment. On the active path without the deferred flag
        // the value is dropped silently rather than refused.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.pictureIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.pictureIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.pictureIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.pictureIndex, (String) value);
        }
    }

    @Override
    public String realmGet$pictureOriginal() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return proxyState.getTableView().getString(columnInfo.pictureOriginalIndex);
    }

    @Override
    public void realmSet$pictureOriginal(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Same two-path write as realmSet$comment, for the pictureOriginal column.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.pictureOriginalIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.pictureOriginalIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.pictureOriginalIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.pictureOriginalIndex, (String) value);
        }
    }

    @Override
    public int realmGet$likeStatus() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The column stores a long, which is cast down to int here. Values written through
        // realmSet$likeStatus come from an int, so they read back unchanged; for example, -1 is
        // stored as -1L and returned as -1.
        return (int) proxyState.getTableView().getLong(columnInfo.likeStatusIndex);
    }

    @Override
    public void realmSet$likeStatus(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // An integer column has no null case, so the deferred path needs only setLong. The int
        // widens to long without any change in value before it is written.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.likeStatusIndex, row.getIndex(), (long) value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.likeStatusIndex, (long) value);
    }

    @Override
    public int realmGet$likes() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.likesIndex);
    }

    @Override
    public void realmSet$likes(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // This follows the same deferred-or-direct write as realmSet$likeStatus. The integer
        // column is non-nullable, as validateTable requires.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.likesIndex, row.getIndex(), (long) value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.likesIndex, (long) value);
    }

    @Override
    public int realmGet$unlikes() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.unlikesIndex);
    }

    @Override
    public void realmSet$unlikes(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Same write rule as realmSet$likeStatus for the unlikes column. A value given while
        // isActive() is true and isDeferred() is false is dropped.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.unlikesIndex, row.getIndex(), (long) value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.unlikesIndex, (long) value);
    }

    @Override
    public int realmGet$unlikeStatus() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.unlikeStatusIndex);
    }

    @Override
    public void realmSet$unlikeStatus(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Same write rule as realmSet$likeStatus, for the unlikeStatus column.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.unlikeStatusIndex, row.getIndex(), (long) value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.unlikeStatusIndex, (long) value);
    }

    @Override
    public int realmGet$flagStatus() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.flagStatusIndex);
    }

    @Override
    public void realmSet$flagStatus(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Same write rule as realmSet$likeStatus, for the flagStatus column.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.flagStatusIndex, row.getIndex(), (long) value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.flagStatusIndex, (long) value);
    }

    @Override
    public boolean realmGet$flagged() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The value is read straight from a non-nullable boolean column, so no null check is
        // needed, unlike createdAt.
        return proxyState.getTableView().getBoolean(columnInfo.flaggedIndex);
    }

    @Override
    public void realmSet$flagged(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // A boolean has no null case, so the deferred path calls only setBoolean, and the direct
        // path after checkIfValid does the same.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setBoolean(columnInfo.flaggedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setBoolean(columnInfo.flaggedIndex, (boolean) value);
    }

    @Override
    public Date realmGet$createdAt() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        // createdAt is nullable, so the null test comes first, and getDate is only called on a
        // column that holds a value.
        if (proxyState.getTableView().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getTableView().getDate(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Like the string setters: a null Date becomes a column null on both paths, and any other
        // Date is stored through setDate.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.createdAtIndex, row.getIndex(), value, true);
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.createdAtIndex);
        } else {
            proxyState.getTableView().setDate(columnInfo.createdAtIndex, (java.util.Date) value);
        }
    }

    @Override
    public com.torvevan.locations.model.realm.Location realmGet$commentLocation() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        // A null link gives null. Otherwise, the linked row index from getLink is handed to the
        // shared realm, which returns a Location for that row. Nothing is cached here, unlike in
        // the list getters, so each call asks the realm again.
        if (proxyState.getTableView().isNullLink(columnInfo.commentLocationIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(Location.class, proxyState.getTableView().getLink(columnInfo.commentLocationIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$commentLocation(com.torvevan.locations.model.realm.Location value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                // Nothing is written when getFieldNames() lists this field name. That includes the copying of
                // an unmanaged value.
                if (!proxyState.getFieldNames().contains("commentLocation")) {
                    // An unmanaged Location is first copied into this realm with copyToRealm, and
                    // value then points to the managed copy. The checks below therefore only ever
                    // see a managed object.
                    if (value != null && !RealmObject.isManaged(value)) {
                        final Realm realm = (Realm) proxyState.getSharedRealm();
                        value = (com.torvevan.locations.model.realm.Location) realm.copyToRealm(value);
                    }

                    final Row row = proxyState.getTableView();
                    if (value == null) {
                        row.nullifyLink(columnInfo.commentLocationIndex);
                    } else {
                        // Only validity is checked here, because a value that reaches this point
                        // is already managed, either as given by the caller or as returned by
                        // copyToRealm.
                        if (!RealmObject.isValid(value)) {
                            throw new IllegalArgumentException("'value' is not a valid managed object.");
                        }
                        // Realms are compared by reference, so a Location from another instance,
                        // even one open on the same file, is refused.
                        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                            throw new IllegalArgumentException("'value' belongs to a different Realm.");
                        }
                        row.getTable().setLink(columnInfo.commentLocationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
                    }
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        // A null value clears the link through nullifyLink. Only a non-null value goes through the
        // managed, valid and same-realm checks below.
        if (value == null) {
            proxyState.getTableView().nullifyLink(columnInfo.commentLocationIndex);
        } else {
            // Outside the isActive() branch an unmanaged value is never copied in. It must already be a
            // valid managed object of this Realm.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link stores the target's row index, taken from the row of the target's own
            // proxy.
            proxyState.getTableView().setLink(columnInfo.commentLocationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
        }
    }

    @Override
    public RealmList<UserMention> realmGet$mentionedUsers() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // checkIfValid runs even when the cached list is returned, so a list is never handed out
        // from a realm that fails the check.
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (mentionedUsersList != null) {
            return mentionedUsersList;
        } else {
            // The RealmList wraps the row's LinkView, so adds and removes made through it go
            // straight to this row's link list.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.mentionedUsersIndex);
            mentionedUsersList = new RealmList<UserMention>(UserMention.class, linkView, proxyState.getSharedRealm());
            return mentionedUsersList;
        }
    }

    @Override
    public void realmSet$mentionedUsers(RealmList<UserMention> value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            // Returns without writing when the deferred flag is off, or when mentionedUsers is
            // listed in getFieldNames(). This matches how the single-link setters skip excluded
            // fields.
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("mentionedUsers")) {
                return;
            }
            // Unmanaged items are copied through realm.copyToRealm and put into a new list. Null items and
            // managed items are kept as they are, and the loop below still checks every element.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getSharedRealm();
                final RealmList<UserMention> original = value;
                value = new RealmList<UserMention>();
                for (UserMention item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // Both the inactive path and the deferred path reach this point. The link list is cleared
        // before anything is added, so the call replaces the whole list rather than appending to
        // it, and a null value leaves the list empty.
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.mentionedUsersIndex);

        links.clear();
        if (value == null) {
            return;
        }
        // Each element is checked before its row index is added. An element that fails throws
        // partway through, after the clear and after any earlier elements were added. For example,
        // if the second of three elements is unmanaged on the inactive path, the list holds only
        // the first element when the exception leaves.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    @Override
    public RealmList<RealmString> realmGet$replyedUsers() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Same caching rule as realmGet$mentionedUsers: the validity check runs on every call, and
        // the list wrapper is built only once.
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (replyedUsersList != null) {
            return replyedUsersList;
        } else {
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.replyedUsersIndex);
            replyedUsersList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getSharedRealm());
            return replyedUsersList;
        }
    }

    @Override
    public void realmSet$replyedUsers(RealmList<RealmString> value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            // Same early return as realmSet$mentionedUsers, keyed on the replyedUsers field name.
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("replyedUsers")) {
                return;
            }
            // Unmanaged items are copied through realm.copyToRealm and put into a new list. Null items and
            // managed items are kept as they are, and the loop below still checks every element.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getSharedRealm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // Replaces the whole replyedUsers link list. A null value leaves it empty, and each
        // element must be managed, valid and from this same realm.
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.replyedUsersIndex);

        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    @Override
    public com.torvevan.locations.model.realm.Place realmGet$place() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        // Same lookup as realmGet$commentLocation, resolving the linked row against the Place
        // class.
        if (proxyState.getTableView().isNullLink(columnInfo.placeIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(Place.class, proxyState.getTableView().getLink(columnInfo.placeIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$place(com.torvevan.locations.model.realm.Place value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Same rules as realmSet$commentLocation: on the deferred path an unmanaged Place is
        // copied in unless place is excluded, and on the direct path it must already be managed.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                if (!proxyState.getFieldNames().contains("place")) {
                    if (value != null && !RealmObject.isManaged(value)) {
                        final Realm realm = (Realm) proxyState.getSharedRealm();
                        value = (com.torvevan.locations.model.realm.Place) realm.copyToRealm(value);
                    }

                    final Row row = proxyState.getTableView();
                    if (value == null) {
                        row.nullifyLink(columnInfo.placeIndex);
                    } else {
                        if (!RealmObject.isValid(value)) {
                            throw new IllegalArgumentException("'value' is not a valid managed object.");
                        }
                        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                            throw new IllegalArgumentException("'value' belongs to a different Realm.");
                        }
                        row.getTable().setLink(columnInfo.placeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
                    }
                }
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        if (value == null) {
            proxyState.getTableView().nullifyLink(columnInfo.placeIndex);
        } else {
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getTableView().setLink(columnInfo.placeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Returns the existing Comment schema unchanged when the schema already contains one.
     * Otherwise it creates the schema and adds the 16 properties in column order. The three
     * boolean arguments are true, true, false only for commentId, and the last one is true exactly
     * for the int and boolean fields, which are the columns that createTable makes non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Comment")) {
            realmObjectSchema = realmSchema.create("Comment");
            realmObjectSchema.add(new Property("commentId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("comment", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("messageUser", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("picture", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("pictureOriginal", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("likeStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("likes", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("unlikes", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("unlikeStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("flagStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("flagged", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("createdAt", RealmFieldType.DATE, false, false, false));
            // The Location class must exist before the link is added, because
            // realmSchema.get("Location") below looks it up.
            if (!realmSchema.contains("Location")) {
                io.realm.LocationRealmProxy.getOrCreateSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("commentLocation", RealmFieldType.OBJECT, realmSchema.get("Location")));
            // Each target class is created on demand before its link property, for the same reason
            // as Location; a class that is already present is not created again.
            if (!realmSchema.contains("UserMention")) {
                io.realm.UserMentionRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("mentionedUsers", RealmFieldType.LIST, realmSchema.get("UserMention")));
            if (!realmSchema.contains("RealmString")) {
                io.realm.RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("replyedUsers", RealmFieldType.LIST, realmSchema.get("RealmString")));
            if (!realmSchema.contains("Place")) {
                io.realm.PlaceRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("place", RealmFieldType.OBJECT, realmSchema.get("Place")));
        } else {
            realmObjectSchema = realmSchema.get("Comment");
        }
        return realmObjectSchema;
    }

    /**
     * Builds class_Comment only when the shared realm lacks it. The third addColumn argument is
     * true for the string and date columns and false for the integer and boolean ones, which
     * matches the nullability that validateTable later demands.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_Comment")) {
            table = sharedRealm.getTable("class_Comment");
            table.addColumn(RealmFieldType.STRING, "commentId", true);
            table.addColumn(RealmFieldType.STRING, "comment", true);
            table.addColumn(RealmFieldType.STRING, "messageUser", true);
            table.addColumn(RealmFieldType.STRING, "picture", true);
            table.addColumn(RealmFieldType.STRING, "pictureOriginal", true);
            table.addColumn(RealmFieldType.INTEGER, "likeStatus", false);
            table.addColumn(RealmFieldType.INTEGER, "likes", false);
            table.addColumn(RealmFieldType.INTEGER, "unlikes", false);
            table.addColumn(RealmFieldType.INTEGER, "unlikeStatus", false);
            table.addColumn(RealmFieldType.INTEGER, "flagStatus", false);
            table.addColumn(RealmFieldType.BOOLEAN, "flagged", false);
            table.addColumn(RealmFieldType.DATE, "createdAt", true);
            // Each linked table is created before the column that points at it, since
            // sharedRealm.getTable must find that table.
            if (!sharedRealm.hasTable("class_Location")) {
                io.realm.LocationRealmProxy.getOrCreateTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "commentLocation", sharedRealm.getTable("class_Location"));
            if (!sharedRealm.hasTable("class_UserMention")) {
                io.realm.UserMentionRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "mentionedUsers", sharedRealm.getTable("class_UserMention"));
            if (!sharedRealm.hasTable("class_RealmString")) {
                io.realm.RealmStringRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "replyedUsers", sharedRealm.getTable("class_RealmString"));
            if (!sharedRealm.hasTable("class_Place")) {
                io.realm.PlaceRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "place", sharedRealm.getTable("class_Place"));
            // The search index and the primary key are set on commentId only after all 16 columns
            // exist. validateTable rejects a file whose commentId column lacks either of them.
            table.addSearchIndex(table.getColumnIndex("commentId"));
            table.setPrimaryKey("commentId");
        } else {
            // An existing table is returned as it is, without checking its columns; that check is
            // done by validateTable.
            table = sharedRealm.getTable("class_Comment");
        }
        return table;
    }

    /**
     * Checks an existing class_Comment against this model and returns its column indexes, or
     * throws RealmMigrationNeededException for the first mismatch found. The column count must be
     * 16: fewer always throws, and more throws unless allowExtraColumns is true, in which case it
     * is only logged. For example, 18 columns with allowExtraColumns true are logged, and checking
     * then goes on to the 16 expected fields by name.
     */
    public static io.realm.CommentRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_Comment")) {
            Table table = sharedRealm.getTable("class_Comment");
            final long columnCount = table.getColumnCount();
            if (columnCount != 16) {
                if (columnCount < 16) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 16 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 16 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 16 but was " + columnCount);
                }
            }
            // Maps each column name to its type, so that each expected field can be found by name
            // whatever its position. When extra columns are allowed, they sit in this map but are
            // never checked.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the field checks, because the nullability, primary key and link target
            // checks all need the resolved column indexes.
            final ColumnInfo columnInfo = new ColumnInfo(sharedRealm.getPath(), table);

            // The table must have a primary key and it must be the commentId column. A key on any
            // other column throws, and the message names that column.
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'commentId' in existing Realm file. @PrimaryKey was added.");
            }
            if (table.getPrimaryKey() != columnInfo.commentIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field commentId");
            }
            if (!columnTypes.containsKey("commentId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'commentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("commentId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'commentId' in existing Realm file.");
            }
            // commentId must be nullable, like the other string columns. This matches createTable,
            // which adds commentId with the nullable argument set to true.
            if (!table.isColumnNullable(columnInfo.commentIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'commentId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // Without a search index on commentId the file is rejected, mirroring the
            // addSearchIndex call in createTable.
            if (!table.hasSearchIndex(table.getColumnIndex("commentId"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'commentId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("comment")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("comment") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'comment' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.commentIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("messageUser")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'messageUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("messageUser") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'messageUser' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.messageUserIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'messageUser' is required. Either set @Required to field 'messageUser' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("picture")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'picture' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("picture") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'picture' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.pictureIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'picture' is required. Either set @Required to field 'picture' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("pictureOriginal")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pictureOriginal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("pictureOriginal") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pictureOriginal' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.pictureOriginalIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pictureOriginal' is required. Either set @Required to field 'pictureOriginal' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("likeStatus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'likeStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("likeStatus") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'likeStatus' in existing Realm file.");
            }
            // Integer and boolean columns must be non-nullable, which is the reverse of the string
            // and date checks. For each of the six primitive fields, a nullable column throws.
            if (table.isColumnNullable(columnInfo.likeStatusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'likeStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'likeStatus' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("likes")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'likes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("likes") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'likes' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.likesIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'likes' does support null values in the existing Realm file. Use corresponding boxed type for field 'likes' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("unlikes")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'unlikes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("unlikes") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'unlikes' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.unlikesIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'unlikes' does support null values in the existing Realm file. Use corresponding boxed type for field 'unlikes' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("unlikeStatus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'unlikeStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("unlikeStatus") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'unlikeStatus' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.unlikeStatusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'unlikeStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'unlikeStatus' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("flagStatus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flagStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("flagStatus") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'flagStatus' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.flagStatusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'flagStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'flagStatus' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("flagged")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flagged' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("flagged") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'flagged' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.flaggedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'flagged' does support null values in the existing Realm file. Use corresponding boxed type for field 'flagged' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("createdAt")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("createdAt") != RealmFieldType.DATE) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'createdAt' in existing Realm file.");
            }
            // Like the string columns, createdAt must be nullable, because realmGet$createdAt
            // returns null for an empty value.
            if (!table.isColumnNullable(columnInfo.createdAtIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("commentLocation")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'commentLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("commentLocation") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Location' for field 'commentLocation'");
            }
            // For a link field, the type must be OBJECT, the target table must exist, and the
            // link's target must have the same schema as class_Location; each failure throws.
            if (!sharedRealm.hasTable("class_Location")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Location' for field 'commentLocation'");
            }
            Table locationTable = sharedRealm.getTable("class_Location");
            if (!table.getLinkTarget(columnInfo.commentLocationIndex).hasSameSchema(locationTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'commentLocation': '" + table.getLinkTarget(columnInfo.commentLocationIndex).getName() + "' expected - was '" + locationTable.getName() + "'");
            }
            if (!columnTypes.containsKey("mentionedUsers")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mentionedUsers'");
            }
            // A list field must be of type LIST, and its link target is then compared with
            // class_UserMention in the same way as the single links.
            if (columnTypes.get("mentionedUsers") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserMention' for field 'mentionedUsers'");
            }
            if (!sharedRealm.hasTable("class_UserMention")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserMention' for field 'mentionedUsers'");
            }
            Table userMentionTable = sharedRealm.getTable("class_UserMention");
            if (!table.getLinkTarget(columnInfo.mentionedUsersIndex).hasSameSchema(userMentionTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'mentionedUsers': '" + table.getLinkTarget(columnInfo.mentionedUsersIndex).getName() + "' expected - was '" + userMentionTable.getName() + "'");
            }
            if (!columnTypes.containsKey("replyedUsers")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'replyedUsers'");
            }
            if (columnTypes.get("replyedUsers") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'replyedUsers'");
            }
            if (!sharedRealm.hasTable("class_RealmString")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'replyedUsers'");
            }
            Table realmStringTable = sharedRealm.getTable("class_RealmString");
            if (!table.getLinkTarget(columnInfo.replyedUsersIndex).hasSameSchema(realmStringTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'replyedUsers': '" + table.getLinkTarget(columnInfo.replyedUsersIndex).getName() + "' expected - was '" + realmStringTable.getName() + "'");
            }
            // The last field checked. Place is handled like commentLocation: it needs the OBJECT
            // type, an existing class_Place table and a matching link target.
            if (!columnTypes.containsKey("place")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'place' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("place") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Place' for field 'place'");
            }
            if (!sharedRealm.hasTable("class_Place")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Place' for field 'place'");
            }
            Table placeTable = sharedRealm.getTable("class_Place");
            if (!table.getLinkTarget(columnInfo.placeIndex).hasSameSchema(placeTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'place': '" + table.getLinkTarget(columnInfo.placeIndex).getName() + "' expected - was '" + placeTable.getName() + "'");
            }
            return columnInfo;
        } else {
            // A realm without class_Comment fails here rather than having the table created;
            // creating it is the job of createTable.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Comment' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The same name that createTable and validateTable use for the Comment table.
     */
    public static String getTableName() {
        return "class_Comment";
    }

    /**
     * Decides how an object enters realm. A proxy from another thread is refused, a proxy already
     * backed by a realm with this path is returned unchanged, and an object already in cache
     * returns its earlier copy. With update true, the row is looked up by commentId, including a
     * null key through findFirstNull. A match wraps that row in a new proxy and passes it to
     * update; no match falls back to copy, still with update true.
     */
    public static Comment copyOrUpdate(Realm realm, Comment object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes before the path check, so a proxy of the same file from another
        // thread throws instead of being returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext thisThreadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Comment) cachedRealmObject;
        } else {
            Comment realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Comment.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex;
                String primaryKeyValue = ((CommentRealmProxyInterface) object).realmGet$commentId();
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The proxy constructor reads its row and column info from this per-thread
                        // context, so set must come right before new, and clear must run even if
                        // construction throws.
                        thisThreadContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Comment.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.CommentRealmProxy();
                        // Cached before update runs, so a later lookup of the same source object
                        // within this run returns this proxy instead of a second one.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        thisThreadContext.clear();
                    }
                } else {
                    // No row holds this key, so the object is created as new by copy.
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
     * Creates a new row keyed by the source's commentId and copies every other field from
     * newObject into it through the proxy setters. The cache is checked first, so one source
     * object yields at most one row per run.
     */
    public static Comment copy(Realm realm, Comment newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Comment) cachedRealmObject;
        } else {
            // The key is given at creation, since realmSet$commentId throws once the object exists
            // outside the isActive() state.
            Comment realmObject = realm.createObjectInternal(Comment.class, ((CommentRealmProxyInterface) newObject).realmGet$commentId(), false, Collections.<String> emptyList());
            // The new object is cached before its links are copied. If a nested object leads back
            // to newObject, the lookup then finds this row instead of creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CommentRealmProxyInterface) realmObject).realmSet$comment(((CommentRealmProxyInterface) newObject).realmGet$comment());
            ((CommentRealmProxyInterface) realmObject).realmSet$messageUser(((CommentRealmProxyInterface) newObject).realmGet$messageUser());
            ((CommentRealmProxyInterface) realmObject).realmSet$picture(((CommentRealmProxyInterface) newObject).realmGet$picture());
            ((CommentRealmProxyInterface) realmObject).realmSet$pictureOriginal(((CommentRealmProxyInterface) newObject).realmGet$pictureOriginal());
            ((CommentRealmProxyInterface) realmObject).realmSet$likeStatus(((CommentRealmProxyInterface) newObject).realmGet$likeStatus());
            ((CommentRealmProxyInterface) realmObject).realmSet$likes(((CommentRealmProxyInterface) newObject).realmGet$likes());
            ((CommentRealmProxyInterface) realmObject).realmSet$unlikes(((CommentRealmProxyInterface) newObject).realmGet$unlikes());
            ((CommentRealmProxyInterface) realmObject).realmSet$unlikeStatus(((CommentRealmProxyInterface) newObject).realmGet$unlikeStatus());
            ((CommentRealmProxyInterface) realmObject).realmSet$flagStatus(((CommentRealmProxyInterface) newObject).realmGet$flagStatus());
            ((CommentRealmProxyInterface) realmObject).realmSet$flagged(((CommentRealmProxyInterface) newObject).realmGet$flagged());
            ((CommentRealmProxyInterface) realmObject).realmSet$createdAt(((CommentRealmProxyInterface) newObject).realmGet$createdAt());

            // A linked Location already copied in this run is reused from the cache. Otherwise
            // LocationRealmProxy.copyOrUpdate copies it, passing on the same update flag. A null
            // link is written explicitly as null.
            com.torvevan.locations.model.realm.Location commentLocationObj = ((CommentRealmProxyInterface) newObject).realmGet$commentLocation();
            if (commentLocationObj != null) {
                com.torvevan.locations.model.realm.Location cachecommentLocation = (com.torvevan.locations.model.realm.Location) cache.get(commentLocationObj);
                if (cachecommentLocation != null) {
                    ((CommentRealmProxyInterface) realmObject).realmSet$commentLocation(cachecommentLocation);
                } else {
                    ((CommentRealmProxyInterface) realmObject).realmSet$commentLocation(io.realm.LocationRealmProxy.copyOrUpdate(realm, commentLocationObj, update, cache));
                }
            } else {
                ((CommentRealmProxyInterface) realmObject).realmSet$commentLocation(null);
            }

            // Items are appended to the new row's managed list in source order. Unlike update,
            // which clears the list first, copy only appends. A cached item is reused, so the same
            // mention listed twice points to one row.
            RealmList<UserMention> mentionedUsersList = ((CommentRealmProxyInterface) newObject).realmGet$mentionedUsers();
            if (mentionedUsersList != null) {
                RealmList<UserMention> mentionedUsersRealmList = ((CommentRealmProxyInterface) realmObject).realmGet$mentionedUsers();
                for (int i = 0; i < mentionedUsersList.size(); i++) {
                    com.torvevan.feed.model.realm.UserMention mentionedUsersItem = mentionedUsersList.get(i);
                    com.torvevan.feed.model.realm.UserMention cachementionedUsers = (com.torvevan.feed.model.realm.UserMention) cache.get(mentionedUsersItem);
                    if (cachementionedUsers != null) {
                        mentionedUsersRealmList.add(cachementionedUsers);
                    } else {
                        mentionedUsersRealmList.add(io.realm.UserMentionRealmProxy.copyOrUpdate(realm, mentionedUsersList.get(i), update, cache));
                    }
                }
            }

            // Same append-in-order rule as mentionedUsers, with RealmStringRealmProxy.copyOrUpdate
            // copying items not yet in the cache.
            RealmList<RealmString> replyedUsersList = ((CommentRealmProxyInterface) newObject).realmGet$replyedUsers();
            if (replyedUsersList != null) {
                RealmList<RealmString> replyedUsersRealmList = ((CommentRealmProxyInterface) realmObject).realmGet$replyedUsers();
                for (int i = 0; i < replyedUsersList.size(); i++) {
                    RealmString replyedUsersItem = replyedUsersList.get(i);
                    RealmString cachereplyedUsers = (RealmString) cache.get(replyedUsersItem);
                    if (cachereplyedUsers != null) {
                        replyedUsersRealmList.add(cachereplyedUsers);
                    } else {
                        replyedUsersRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, replyedUsersList.get(i), update, cache));
                    }
                }
            }

            // Handled like commentLocation: a cached Place is reused, a new one goes through
            // PlaceRealmProxy.copyOrUpdate, and null clears the link.
            com.torvevan.locations.model.realm.Place placeObj = ((CommentRealmProxyInterface) newObject).realmGet$place();
            if (placeObj != null) {
                com.torvevan.locations.model.realm.Place cacheplace = (com.torvevan.locations.model.realm.Place) cache.get(placeObj);
                if (cacheplace != null) {
                    ((CommentRealmProxyInterface) realmObject).realmSet$place(cacheplace);
                } else {
                    ((CommentRealmProxyInterface) realmObject).realmSet$place(io.realm.PlaceRealmProxy.copyOrUpdate(realm, placeObj, update, cache));
                }
            } else {
                ((CommentRealmProxyInterface) realmObject).realmSet$place(null);
            }
            return realmObject;
        }
    }

    /**
     * Writes object as a new row straight through native table calls and returns its row index,
     * without building a proxy. An object already managed by a realm at this path returns its own
     * row index and writes nothing. Null strings, a null date and null links are skipped, so those
     * columns keep whatever the new row holds.
     */
    public static long insert(Realm realm, Comment object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Comment.class);
        // The native pointer is fetched once and used by every native set call below.
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(Comment.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((CommentRealmProxyInterface) object).realmGet$commentId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only when no row holds this key (-1). An existing row is passed to
        // Table.throwDuplicatePrimaryKeyException instead of being reused without notice.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // The row index is cached before the links are followed, so a nested insert that reaches
        // object again gets this index.
        cache.put(object, rowIndex);
        String realmGet$comment = ((CommentRealmProxyInterface) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        }
        String realmGet$messageUser = ((CommentRealmProxyInterface) object).realmGet$messageUser();
        if (realmGet$messageUser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageUserIndex, rowIndex, realmGet$messageUser, false);
        }
        String realmGet$picture = ((CommentRealmProxyInterface) object).realmGet$picture();
        if (realmGet$picture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureIndex, rowIndex, realmGet$picture, false);
        }
        String realmGet$pictureOriginal = ((CommentRealmProxyInterface) object).realmGet$pictureOriginal();
        if (realmGet$pictureOriginal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureOriginalIndex, rowIndex, realmGet$pictureOriginal, false);
        }
        // Primitive fields have no null case and are always written; the int getters widen to long
        // for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.likeStatusIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$likeStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$likes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unlikesIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$unlikes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unlikeStatusIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$unlikeStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.flagStatusIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$flagStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flaggedIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$flagged(), false);
        Date realmGet$createdAt = ((CommentRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            // Dates are stored as their getTime() milliseconds. For example, a Date 1500 ms after
            // the epoch is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        }

        com.torvevan.locations.model.realm.Location commentLocationObj = ((CommentRealmProxyInterface) object).realmGet$commentLocation();
        if (commentLocationObj != null) {
            // A linked object already inserted in this run reuses its cached row index. Others are
            // inserted first through LocationRealmProxy.insert, which returns the index to link
            // to.
            Long cachecommentLocation = cache.get(commentLocationObj);
            if (cachecommentLocation == null) {
                cachecommentLocation = io.realm.LocationRealmProxy.insert(realm, commentLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commentLocationIndex, rowIndex, cachecommentLocation, false);
        }

        RealmList<UserMention> mentionedUsersList = ((CommentRealmProxyInterface) object).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            // The link list is fetched once for the row, and each item's row index is appended in
            // iteration order. insert created the row just above, so nothing is cleared first.
            long mentionedUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mentionedUsersIndex, rowIndex);
            for (com.torvevan.feed.model.realm.UserMention mentionedUsersItem : mentionedUsersList) {
                Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                if (cacheItemIndexmentionedUsers == null) {
                    cacheItemIndexmentionedUsers = io.realm.UserMentionRealmProxy.insert(realm, mentionedUsersItem, cache);
                }
                LinkView.nativeAdd(mentionedUsersNativeLinkViewPtr, cacheItemIndexmentionedUsers);
            }
        }

        RealmList<RealmString> replyedUsersList = ((CommentRealmProxyInterface) object).realmGet$replyedUsers();
        if (replyedUsersList != null) {
            long replyedUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.replyedUsersIndex, rowIndex);
            for (RealmString replyedUsersItem : replyedUsersList) {
                Long cacheItemIndexreplyedUsers = cache.get(replyedUsersItem);
                if (cacheItemIndexreplyedUsers == null) {
                    cacheItemIndexreplyedUsers = io.realm.RealmStringRealmProxy.insert(realm, replyedUsersItem, cache);
                }
                LinkView.nativeAdd(replyedUsersNativeLinkViewPtr, cacheItemIndexreplyedUsers);
            }
        }

        // The Place link follows the same cache-or-insert pattern, and a null place is simply not
        // written.
        com.torvevan.locations.model.realm.Place placeObj = ((CommentRealmProxyInterface) object).realmGet$place();
        if (placeObj != null) {
            Long cacheplace = cache.get(placeObj);
            if (cacheplace == null) {
                cacheplace = io.realm.PlaceRealmProxy.insert(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cacheplace, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, except that an existing row with the same commentId is reused and overwritten
     * instead of refused. Every column is therefore written: null strings and dates are stored as
     * nulls, null links are nullified, and both link lists are cleared before being refilled.
     */
    public static long insertRow(Realm realm, Comment object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Comment.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(Comment.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((CommentRealmProxyInterface) object).realmGet$commentId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match adds a row with the key. A match keeps rowIndex, and the code below overwrites
        // that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$comment = ((CommentRealmProxyInterface) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
        } else {
            // A null is written explicitly because the row may be an existing one whose old value
            // would otherwise remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
        }
        String realmGet$messageUser = ((CommentRealmProxyInterface) object).realmGet$messageUser();
        if (realmGet$messageUser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageUserIndex, rowIndex, realmGet$messageUser, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageUserIndex, rowIndex, false);
        }
        String realmGet$picture = ((CommentRealmProxyInterface) object).realmGet$picture();
        if (realmGet$picture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureIndex, rowIndex, realmGet$picture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pictureIndex, rowIndex, false);
        }
        String realmGet$pictureOriginal = ((CommentRealmProxyInterface) object).realmGet$pictureOriginal();
        if (realmGet$pictureOriginal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureOriginalIndex, rowIndex, realmGet$pictureOriginal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pictureOriginalIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.likeStatusIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$likeStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$likes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unlikesIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$unlikes(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unlikeStatusIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$unlikeStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.flagStatusIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$flagStatus(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flaggedIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$flagged(), false);
        Date realmGet$createdAt = ((CommentRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }

        com.torvevan.locations.model.realm.Location commentLocationObj = ((CommentRealmProxyInterface) object).realmGet$commentLocation();
        if (commentLocationObj != null) {
            Long cachecommentLocation = cache.get(commentLocationObj);
            if (cachecommentLocation == null) {
                // A Location that is not yet in the cache is written through
                // LocationRealmProxy.insertRow, and its returned row index is linked.
                cachecommentLocation = io.realm.LocationRealmProxy.insertRow(realm, commentLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commentLocationIndex, rowIndex, cachecommentLocation, false);
        } else {
            // Nullified explicitly, so that a reused row does not keep a link to its old Location.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.commentLocationIndex, rowIndex);
        }

        long mentionedUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mentionedUsersIndex, rowIndex);
        // Cleared before refilling so that an existing row's old entries do not remain. For
        // example, a row holding two mentions that is given a comment with one mention ends with
        // exactly one.
        LinkView.nativeClear(mentionedUsersNativeLinkViewPtr);
        RealmList<UserMention> mentionedUsersList = ((CommentRealmProxyInterface) object).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            for (com.torvevan.feed.model.realm.UserMention mentionedUsersItem : mentionedUsersList) {
                Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                if (cacheItemIndexmentionedUsers == null) {
                    cacheItemIndexmentionedUsers = io.realm.UserMentionRealmProxy.insertOrUpdate(realm, mentionedUsersItem, cache);
                }
                LinkView.nativeAdd(mentionedUsersNativeLinkViewPtr, cacheItemIndexmentionedUsers);
            }
        }

        long replyedUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.replyedUsersIndex, rowIndex);
        // Same clear-then-refill rule for replyedUsers. A null source list leaves the row's list
        // empty.
        LinkView.nativeClear(replyedUsersNativeLinkViewPtr);
        RealmList<RealmString> replyedUsersList = ((CommentRealmProxyInterface) object).realmGet$replyedUsers();
        if (replyedUsersList != null) {
            for (RealmString replyedUsersItem : replyedUsersList) {
                Long cacheItemIndexreplyedUsers = cache.get(replyedUsersItem);
                if (cacheItemIndexreplyedUsers == null) {
                    cacheItemIndexreplyedUsers = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, replyedUsersItem, cache);
                }
                LinkView.nativeAdd(replyedUsersNativeLinkViewPtr, cacheItemIndexreplyedUsers);
            }
        }

        com.torvevan.locations.model.realm.Place placeObj = ((CommentRealmProxyInterface) object).realmGet$place();
        if (placeObj != null) {
            Long cacheplace = cache.get(placeObj);
            if (cacheplace == null) {
                cacheplace = io.realm.PlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cacheplace, false);
        } else {
            // Nullified for the same reason as commentLocation: a reused row may still link to an
            // old Place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Applies the insertRow logic to each Comment from objects. The table, native pointer, column
     * info and primary key column are fetched once for the whole batch. Objects already in cache
     * are skipped entirely, so a comment reached both directly and through another object is
     * written once.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Comment.class);
        long tableNativePtr = table.getNativeTablePointer();
        ColumnInfo columnInfo = (ColumnInfo) realm.schema.getColumnInfo(Comment.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.torvevan.feed.model.realm.Comment object = null;
        while (objects.hasNext()) {
            object = (com.torvevan.feed.model.realm.Comment) objects.next();
            if(!cache.containsKey(object)) {
                // A proxy already in this realm's file is cached with its own row index and not
                // written, so that later links to it resolve.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((CommentRealmProxyInterface) object).realmGet$commentId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Existing rows with the key are reused and overwritten, as in insertRow, rather
                // than refused as in insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$comment = ((CommentRealmProxyInterface) object).realmGet$comment();
                if (realmGet$comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentIndex, rowIndex, realmGet$comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentIndex, rowIndex, false);
                }
                String realmGet$messageUser = ((CommentRealmProxyInterface) object).realmGet$messageUser();
                if (realmGet$messageUser != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageUserIndex, rowIndex, realmGet$messageUser, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageUserIndex, rowIndex, false);
                }
                String realmGet$picture = ((CommentRealmProxyInterface) object).realmGet$picture();
                if (realmGet$picture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pictureIndex, rowIndex, realmGet$picture, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pictureIndex, rowIndex, false);
                }
                String realmGet$pictureOriginal = ((CommentRealmProxyInterface) object).realmGet$pictureOriginal();
                if (realmGet$pictureOriginal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pictureOriginalIndex, rowIndex, realmGet$pictureOriginal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pictureOriginalIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.likeStatusIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$likeStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$likes(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.unlikesIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$unlikes(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.unlikeStatusIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$unlikeStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.flagStatusIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$flagStatus(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.flaggedIndex, rowIndex, ((CommentRealmProxyInterface) object).realmGet$flagged(), false);
                Date realmGet$createdAt = ((CommentRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }

                com.torvevan.locations.model.realm.Location commentLocationObj = ((CommentRealmProxyInterface) object).realmGet$commentLocation();
                if (commentLocationObj != null) {
                    Long cachecommentLocation = cache.get(commentLocationObj);
                    if (cachecommentLocation == null) {
                        cachecommentLocation = io.realm.LocationRealmProxy.insertRow(realm, commentLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.commentLocationIndex, rowIndex, cachecommentLocation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.commentLocationIndex, rowIndex);
                }

                long mentionedUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mentionedUsersIndex, rowIndex);
                LinkView.nativeClear(mentionedUsersNativeLinkViewPtr);
                RealmList<UserMention> mentionedUsersList = ((CommentRealmProxyInterface) object).realmGet$mentionedUsers();
                if (mentionedUsersList != null) {
                    for (com.torvevan.feed.model.realm.UserMention mentionedUsersItem : mentionedUsersList) {
                        Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                        if (cacheItemIndexmentionedUsers == null) {
                            cacheItemIndexmentionedUsers = io.realm.UserMentionRealmProxy.insertOrUpdate(realm, mentionedUsersItem, cache);
                        }
                        LinkView.nativeAdd(mentionedUsersNativeLinkViewPtr, cacheItemIndexmentionedUsers);
                    }
                }

                long replyedUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.replyedUsersIndex, rowIndex);
                LinkView.nativeClear(replyedUsersNativeLinkViewPtr);
                RealmList<RealmString> replyedUsersList = ((CommentRealmProxyInterface) object).realmGet$replyedUsers();
                if (replyedUsersList != null) {
                    for (RealmString replyedUsersItem : replyedUsersList) {
                        Long cacheItemIndexreplyedUsers = cache.get(replyedUsersItem);
                        if (cacheItemIndexreplyedUsers == null) {
                            cacheItemIndexreplyedUsers = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, replyedUsersItem, cache);
                        }
                        LinkView.nativeAdd(replyedUsersNativeLinkViewPtr, cacheItemIndexreplyedUsers);
                    }
                }

                com.torvevan.locations.model.realm.Place placeObj = ((CommentRealmProxyInterface) object).realmGet$place();
                if (placeObj != null) {
                    Long cacheplace = cache.get(placeObj);
                    if (cacheplace == null) {
                        cacheplace = io.realm.PlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cacheplace, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Comment holding the values of realmObject, following links one level
     * deeper at each step until maxDepth. Beyond maxDepth, or for a null object, it returns null.
     * The cache maps each managed object to its copy and to the smallest depth at which it was
     * seen.
     */
    public static Comment createDetachedCopy(Comment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Comment unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Comment) cachedObject.object;
            }
            // The object was seen before at a deeper level, so its links were cut short there. The
            // same copy is refilled from this shallower depth and its recorded depth is lowered.
            // For example, first reached at depth 3 with maxDepth 3, its lists were set to null;
            // reached again at depth 1, it is refilled with lists.
            unmanagedObject = (Comment) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Comment();
            // Cached before its fields are filled, so a cycle back to this object at a deeper
            // level returns this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$commentId(((CommentRealmProxyInterface) realmObject).realmGet$commentId());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$comment(((CommentRealmProxyInterface) realmObject).realmGet$comment());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$messageUser(((CommentRealmProxyInterface) realmObject).realmGet$messageUser());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$picture(((CommentRealmProxyInterface) realmObject).realmGet$picture());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$pictureOriginal(((CommentRealmProxyInterface) realmObject).realmGet$pictureOriginal());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$likeStatus(((CommentRealmProxyInterface) realmObject).realmGet$likeStatus());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$likes(((CommentRealmProxyInterface) realmObject).realmGet$likes());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$unlikes(((CommentRealmProxyInterface) realmObject).realmGet$unlikes());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$unlikeStatus(((CommentRealmProxyInterface) realmObject).realmGet$unlikeStatus());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$flagStatus(((CommentRealmProxyInterface) realmObject).realmGet$flagStatus());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$flagged(((CommentRealmProxyInterface) realmObject).realmGet$flagged());
        ((CommentRealmProxyInterface) unmanagedObject).realmSet$createdAt(((CommentRealmProxyInterface) realmObject).realmGet$createdAt());

        ((CommentRealmProxyInterface) unmanagedObject).realmSet$commentLocation(io.realm.LocationRealmProxy.createDetachedCopy(((CommentRealmProxyInterface) realmObject).realmGet$commentLocation(), currentDepth + 1, maxDepth, cache));
        // Deep copy of mentionedUsers
        if (currentDepth == maxDepth) {
            ((CommentRealmProxyInterface) unmanagedObject).realmSet$mentionedUsers(null);
        } else {
            final RealmList<UserMention> managedmentionedUsersList = ((CommentRealmProxyInterface) realmObject).realmGet$mentionedUsers();
            // The new list is attached to the copy before it is filled, and items are added in the
            // managed list's order. With currentDepth 0 and maxDepth 1, each item is detached at
            // depth 1, the limit.
            final RealmList<UserMention> unmanagedmentionedUsersList = new RealmList<UserMention>();
            ((CommentRealmProxyInterface) unmanagedObject).realmSet$mentionedUsers(unmanagedmentionedUsersList);
            int nextDepth = currentDepth + 1;
            int size = managedmentionedUsersList.size();
            for (int i = 0; i < size; i++) {
                com.torvevan.feed.model.realm.UserMention item = io.realm.UserMentionRealmProxy.createDetachedCopy(managedmentionedUsersList.get(i), nextDepth, maxDepth, cache);
                unmanagedmentionedUsersList.add(item);
            }
        }

        // Deep copy of replyedUsers
        if (currentDepth == maxDepth) {
            ((CommentRealmProxyInterface) unmanagedObject).realmSet$replyedUsers(null);
        } else {
            final RealmList<RealmString> managedreplyedUsersList = ((CommentRealmProxyInterface) realmObject).realmGet$replyedUsers();
            // Same pattern as mentionedUsers: an empty unmanaged list is attached first, then
            // filled with items detached at currentDepth + 1.
            final RealmList<RealmString> unmanagedreplyedUsersList = new RealmList<RealmString>();
            ((CommentRealmProxyInterface) unmanagedObject).realmSet$replyedUsers(unmanagedreplyedUsersList);
            int nextDepth = currentDepth + 1;
            int size = managedreplyedUsersList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = io.realm.RealmStringRealmProxy.createDetachedCopy(managedreplyedUsersList.get(i), nextDepth, maxDepth, cache);
                unmanagedreplyedUsersList.add(item);
            }
        }

        ((CommentRealmProxyInterface) unmanagedObject).realmSet$place(io.realm.PlaceRealmProxy.createDetachedCopy(((CommentRealmProxyInterface) realmObject).realmGet$place(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject except commentId with newObject's values.
     * It always passes true, so nested Location, UserMention, RealmString and Place objects are
     * updated by key as well. Scalar fields go through the proxy setters, and links go through the
     * cache or copyOrUpdate.
     */
    static Comment update(Realm realm, Comment realmObject, Comment newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((CommentRealmProxyInterface) realmObject).realmSet$comment(((CommentRealmProxyInterface) newObject).realmGet$comment());
        ((CommentRealmProxyInterface) realmObject).realmSet$messageUser(((CommentRealmProxyInterface) newObject).realmGet$messageUser());
        ((CommentRealmProxyInterface) realmObject).realmSet$picture(((CommentRealmProxyInterface) newObject).realmGet$picture());
        ((CommentRealmProxyInterface) realmObject).realmSet$pictureOriginal(((CommentRealmProxyInterface) newObject).realmGet$pictureOriginal());
        ((CommentRealmProxyInterface) realmObject).realmSet$likeStatus(((CommentRealmProxyInterface) newObject).realmGet$likeStatus());
        ((CommentRealmProxyInterface) realmObject).realmSet$likes(((CommentRealmProxyInterface) newObject).realmGet$likes());
        ((CommentRealmProxyInterface) realmObject).realmSet$unlikes(((CommentRealmProxyInterface) newObject).realmGet$unlikes());
        ((CommentRealmProxyInterface) realmObject).realmSet$unlikeStatus(((CommentRealmProxyInterface) newObject).realmGet$unlikeStatus());
        ((CommentRealmProxyInterface) realmObject).realmSet$flagStatus(((CommentRealmProxyInterface) newObject).realmGet$flagStatus());
        ((CommentRealmProxyInterface) realmObject).realmSet$flagged(((CommentRealmProxyInterface) newObject).realmGet$flagged());
        ((CommentRealmProxyInterface) realmObject).realmSet$createdAt(((CommentRealmProxyInterface) newObject).realmGet$createdAt());
        com.torvevan.locations.model.realm.Location commentLocationObj = ((CommentRealmProxyInterface) newObject).realmGet$commentLocation();
        if (commentLocationObj != null) {
            com.torvevan.locations.model.realm.Location cachecommentLocation = (com.torvevan.locations.model.realm.Location) cache.get(commentLocationObj);
            if (cachecommentLocation != null) {
                ((CommentRealmProxyInterface) realmObject).realmSet$commentLocation(cachecommentLocation);
            } else {
                ((CommentRealmProxyInterface) realmObject).realmSet$commentLocation(io.realm.LocationRealmProxy.copyOrUpdate(realm, commentLocationObj, true, cache));
            }
        } else {
            ((CommentRealmProxyInterface) realmObject).realmSet$commentLocation(null);
        }
        RealmList<UserMention> mentionedUsersList = ((CommentRealmProxyInterface) newObject).realmGet$mentionedUsers();
        RealmList<UserMention> mentionedUsersRealmList = ((CommentRealmProxyInterface) realmObject).realmGet$mentionedUsers();
        // Cleared first, so the managed list ends up equal to the source list. A null source
        // leaves it empty rather than unchanged.
        mentionedUsersRealmList.clear();
        if (mentionedUsersList != null) {
            for (int i = 0; i < mentionedUsersList.size(); i++) {
                com.torvevan.feed.model.realm.UserMention mentionedUsersItem = mentionedUsersList.get(i);
                com.torvevan.feed.model.realm.UserMention cachementionedUsers = (com.torvevan.feed.model.realm.UserMention) cache.get(mentionedUsersItem);
                if (cachementionedUsers != null) {
                    mentionedUsersRealmList.add(cachementionedUsers);
                } else {
                    mentionedUsersRealmList.add(io.realm.UserMentionRealmProxy.copyOrUpdate(realm, mentionedUsersList.get(i), true, cache));
                }
            }
        }
        RealmList<RealmString> replyedUsersList = ((CommentRealmProxyInterface) newObject).realmGet$replyedUsers();
        RealmList<RealmString> replyedUsersRealmList = ((CommentRealmProxyInterface) realmObject).realmGet$replyedUsers();
        // Same clear-then-rebuild rule for replyedUsers, with RealmStringRealmProxy.copyOrUpdate
        // called with update true for items not yet in the cache.
        replyedUsersRealmList.clear();
        if (replyedUsersList != null) {
            for (int i = 0; i < replyedUsersList.size(); i++) {
                RealmString replyedUsersItem = replyedUsersList.get(i);
                RealmString cachereplyedUsers = (RealmString) cache.get(replyedUsersItem);
                if (cachereplyedUsers != null) {
                    replyedUsersRealmList.add(cachereplyedUsers);
                } else {
                    replyedUsersRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, replyedUsersList.get(i), true, cache));
                }
            }
        }
        com.torvevan.locations.model.realm.Place placeObj = ((CommentRealmProxyInterface) newObject).realmGet$place();
        if (placeObj != null) {
            com.torvevan.locations.model.realm.Place cacheplace = (com.torvevan.locations.model.realm.Place) cache.get(placeObj);
            if (cacheplace != null) {
                ((CommentRealmProxyInterface) realmObject).realmSet$place(cacheplace);
            } else {
                ((CommentRealmProxyInterface) realmObject).realmSet$place(io.realm.PlaceRealmProxy.copyOrUpdate(realm, placeObj, true, cache));
            }
        } else {
            ((CommentRealmProxyInterface) realmObject).realmSet$place(null);
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported as fixed text and no getter runs, since every getter calls
        // checkIfValid. Links show only the target class name or null, and lists show only their
        // size, for example {mentionedUsers:RealmList<UserMention>[2]}.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Comment = [");
        stringBuilder.append("{commentId:");
        stringBuilder.append(realmGet$commentId() != null ? realmGet$commentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageUser:");
        stringBuilder.append(realmGet$messageUser() != null ? realmGet$messageUser() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picture:");
        stringBuilder.append(realmGet$picture() != null ? realmGet$picture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureOriginal:");
        stringBuilder.append(realmGet$pictureOriginal() != null ? realmGet$pictureOriginal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likeStatus:");
        stringBuilder.append(realmGet$likeStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likes:");
        stringBuilder.append(realmGet$likes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unlikes:");
        stringBuilder.append(realmGet$unlikes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unlikeStatus:");
        stringBuilder.append(realmGet$unlikeStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flagStatus:");
        stringBuilder.append(realmGet$flagStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flagged:");
        stringBuilder.append(realmGet$flagged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentLocation:");
        stringBuilder.append(realmGet$commentLocation() != null ? "Location" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mentionedUsers:");
        stringBuilder.append("RealmList<UserMention>[").append(realmGet$mentionedUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyedUsers:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$replyedUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{place:");
        stringBuilder.append(realmGet$place() != null ? "Place" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Set during construction, so it is available to copyOrUpdate and to the insert methods for
     * their realm and row checks.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity comes from the realm path, the table name and the row index, so two proxies for
        // the same row hash alike. These are combined with the 17 and 31 multipliers. The row
        // index is folded into 32 bits by XOR of its halves: index 5 gives 5, and index 2^32 gives
        // 1.
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for an instance of the same proxy class pointing at the same row index, in a
        // table with the same name, in a realm with the same path. Field values are never
        // compared, which keeps equals consistent with hashCode, since both use these three
        // values.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommentRealmProxy aComment = (CommentRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aComment.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aComment.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aComment.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}

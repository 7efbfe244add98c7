/*
 * Backs a FeedMessage with one row of the "class_FeedMessage" table. Each realmGet$/realmSet$
 * accessor reads or writes a column through proxyState, using column indexes held in the nested
 * ColumnInfo. Static methods build the schema and table, check an existing file against the 27
 * expected columns, and move objects in and out of the store: copyOrUpdate, copy and update build
 * managed proxies, insert, insertOrUpdate and insertOrUpdateAll write rows through native table
 * calls, and createDetachedCopy builds unmanaged FeedMessage graphs down to a depth. Recursive
 * paths share an identity cache keyed by the source object, and each object is entered before its
 * links are handled, so shared or cyclic references are written once.
 */
package io.realm;

import com.torvevan.feed.model.realm.CommentUsers;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.PostLike;
import com.torvevan.feed.model.realm.Suffix;
import com.torvevan.feed.model.realm.UserMention;
import com.torvevan.feed.model.realm.Video;
import com.torvevan.locations.model.realm.Location;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.realm.PostTags;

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

import unnamed.FeedMessageRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Stands in for a FeedMessage whose data lives in one table row. It extends the model class so it
 * can be handed out wherever a FeedMessage is expected, and it implements RealmObjectProxy so the
 * copy and insert code can reach its proxyState, realm and row. Each instance is bound to its row
 * once, at construction, from BaseRealm.objectContext.
 */
public class FeedMessageRealmProxy extends FeedMessage
        implements RealmObjectProxy, FeedMessageRealmProxyInterface {

    /**
     * The 27 persisted field names, in the same order as the properties built by
     * createObjectSchema and the columns added by createTable.
     */
    private static final List<String> fieldNames;
    static {
        // The names go into a scratch list inside the static block and are published only after
        // wrapping, so the shared field is never seen half-built or as a mutable list.
        List<String> fieldNamesInit = new ArrayList<String>();
        fieldNamesInit.add("id");
        fieldNamesInit.add("message");
        fieldNamesInit.add("picture");
        fieldNamesInit.add("UUID");
        fieldNamesInit.add("pictureOriginal");
        fieldNamesInit.add("createdAt");
        fieldNamesInit.add("sortingDate");
        fieldNamesInit.add("likes");
        fieldNamesInit.add("likeStatus");
        fieldNamesInit.add("unlikes");
        fieldNamesInit.add("unlikeStatus");
        fieldNamesInit.add("score");
        fieldNamesInit.add("subscribeStatus");
        fieldNamesInit.add("comments");
        fieldNamesInit.add("expired");
        fieldNamesInit.add("latitude");
        fieldNamesInit.add("longitude");
        fieldNamesInit.add("orderScore");
        fieldNamesInit.add("messageLocation");
        fieldNamesInit.add("places");
        fieldNamesInit.add("likeUsers");
        fieldNamesInit.add("commentUsers");
        fieldNamesInit.add("postTags");
        fieldNamesInit.add("mentionedUsers");
        fieldNamesInit.add("suffix");
        fieldNamesInit.add("place");
        fieldNamesInit.add("video");
        // Wrapped unmodifiable, so any add or remove on the exposed list throws
        // UnsupportedOperationException.
        fieldNames = Collections.unmodifiableList(fieldNamesInit);
    }

    /**
     * Column indexes for this table, taken from the object context at construction. Every accessor
     * addresses its column through this object rather than by name, so a file whose columns sit in
     * a different order still maps correctly.
     */
    private FeedMessageRealmProxy.ColumnInfo columnInfo;
    /**
     * Per-object state: the shared realm, the bound row, the deferred flag and the excluded field
     * names. The accessors treat it as set up whenever it is non-null.
     */
    private QueryResultTracker<FeedMessage> proxyState;
    /**
     * Wrapper around the places link list, built lazily. The first realmGet$places call creates it
     * and later calls return it unchanged, so all callers on one proxy share one RealmList
     * instance.
     */
    private RealmList<Place> placesList;
    /**
     * Built lazily and cached the same way as placesList, for the likeUsers link list of PostLike
     * rows.
     */
    private RealmList<PostLike> likeUsersList;
    /**
     * Built lazily and cached the same way as placesList, for the commentUsers link list.
     */
    private RealmList<CommentUsers> commentUsersList;
    /**
     * Built lazily and cached the same way as placesList, for the mentionedUsers link list.
     */
    private RealmList<UserMention> mentionedUsersList;

    /**
     * The fields have no initializers, so proxyState is always null here and the constructor
     * always binds itself from the current BaseRealm.objectContext. Callers must fill that context
     * first, as copyOrUpdate does between context.set and context.clear. A proxy constructed
     * outside such a window binds to whatever realm, row and column info the context holds at that
     * moment.
     */
    FeedMessageRealmProxy() {
        if (proxyState == null) {
            injectContextData();
        }
        // Runs once per proxy, after binding is complete. From then on the null guards at the top
        // of each accessor find proxyState set.
        proxyState.release();
    }

    /**
     * Copies the current object context into this proxy. The column info is cast to this class's
     * ColumnInfo, a new tracker is created around this object, and the realm, the row, the
     * acceptDefaultValue flag and the excluded field names are handed to the tracker. Every
     * accessor also calls this as a guard when proxyState is null.
     */
    private void injectContextData() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires that the context was filled with FeedMessage column info; any other
        // ColumnInfo subclass fails here with ClassCastException.
        this.columnInfo = (FeedMessageRealmProxy.ColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<FeedMessage>(FeedMessage.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // The deferred flag is the context's acceptDefaultValue. When isActive() is true, the
        // setters use it to decide whether to write at all.
        proxyState.setDeferred(context.getAcceptDefaultValue());
        // The excluded field names from the context. The link and list setters skip any field
        // whose name appears here.
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * Reads the primary key column. The validity check runs first, so use of an unusable Realm
     * fails before any row access. The string column is nullable, so a null id comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.idIndex);
    }

    /**
     * Never writes the id column. When isActive() is false it runs the validity check and then
     * always throws RealmException; when it is true it returns with no effect. A row therefore
     * gets its id only through createObjectInternal or addEmptyRowWithPrimaryKey, and copy and
     * update never call this setter on a managed object.
     */
    public void realmSet$id(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        // The validity check comes before the throw, so an unusable Realm reports that error
        // instead of the primary-key message.
        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the message column by its looked-up index. An unset or cleared value comes back as
     * null, because the column is created nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$message() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.messageIndex);
    }

    /**
     * Writes the message column in one of three ways. If isActive() and isDeferred() are both
     * true, it writes through the row's table with the row index and a trailing true argument. If
     * isActive() is true and isDeferred() is false, it does nothing. If isActive() is false, it
     * runs the validity check and then writes through the row. In both writing paths a null value
     * clears the column instead of storing a string.
     */
    public void realmSet$message(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                // The row is read once, so the table and the row index both come from the same
                // bound row.
                final Row row = proxyState.getTableView();
                if (value == null) {
                    // The table-level write takes the column index, the row index and the trailing
                    // true flag, unlike the row-level write in the other branch.
                    row.getTable().setNull(columnInfo.messageIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.messageIndex, row.getIndex(), value, true);
                }
            }
        } else {
            // The validity check runs only on this branch; the deferred branch above writes
            // without it.
            proxyState.getSharedRealm().checkIfValid();
            // Null goes to setNull, so setString is only ever called with a real string.
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.messageIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.messageIndex, (String) value);
            }
        }
    }

    /**
     * Reads the picture column the same nullable way as message: null when unset or cleared.
     */
    @SuppressWarnings("cast")
    public String realmGet$picture() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.pictureIndex);
    }

    /**
     * Uses the same three-way write as realmSet$message, on the picture column. When active and
     * deferred it writes through the table with the trailing true flag; when active and not
     * deferred it does nothing; otherwise it writes through the row after the validity check. Null
     * always maps to setNull.
     */
    public void realmSet$picture(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.pictureIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.pictureIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.pictureIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.pictureIndex, (String) value);
            }
        }
    }

    /**
     * Reads the UUID column. It is an ordinary nullable string and has no tie to the primary key,
     * which is id.
     */
    @SuppressWarnings("cast")
    public String realmGet$UUID() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.uuidIndex);
    }

    /**
     * Uses the same three-way write as the other string setters. This class enforces no uniqueness
     * on the UUID column.
     */
    public void realmSet$UUID(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.uuidIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.uuidIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.uuidIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.uuidIndex, (String) value);
            }
        }
    }

    /**
     * Reads the pictureOriginal column, a nullable string separate from picture.
     */
    @SuppressWarnings("cast")
    public String realmGet$pictureOriginal() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.pictureOriginalIndex);
    }

    /**
     * Uses the same three-way string write as realmSet$picture, on the pictureOriginal column,
     * with null mapped to setNull in both writing paths.
     */
    public void realmSet$pictureOriginal(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.pictureOriginalIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.pictureOriginalIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.pictureOriginalIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.pictureOriginalIndex, (String) value);
            }
        }
    }

    /**
     * Unlike the string getters, this checks isNull first and returns null, so getDate is only
     * called on a column that holds a value.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$createdAt() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getTableView().getDate(columnInfo.createdAtIndex);
    }

    /**
     * Date form of the three-way write: setNull for null and setDate otherwise. The write goes
     * through the table when active and deferred, and through the row after the validity check
     * when isActive() is false.
     */
    public void realmSet$createdAt(java.util.Date value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.createdAtIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.createdAtIndex);
            } else {
                proxyState.getTableView().setDate(columnInfo.createdAtIndex, (java.util.Date) value);
            }
        }
    }

    /**
     * Reads sortingDate with the same null check as createdAt, returning null for an empty column.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$sortingDate() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNull(columnInfo.sortingDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getTableView().getDate(columnInfo.sortingDateIndex);
    }

    /**
     * Writes sortingDate with the same three-way logic and null handling as realmSet$createdAt.
     */
    public void realmSet$sortingDate(java.util.Date value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.sortingDateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDate(columnInfo.sortingDateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.sortingDateIndex);
            } else {
                proxyState.getTableView().setDate(columnInfo.sortingDateIndex, (java.util.Date) value);
            }
        }
    }

    /**
     * Integer columns are stored as long, and the cast to int keeps the low 32 bits. Every write
     * path in this class supplies an int, so stored values fit; for example, 42 reads back as 42.
     */
    public int realmGet$likes() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.likesIndex);
    }

    /**
     * Primitive setter, so there is no null branch, and the int widens to long for the write. When
     * active and deferred it writes through the table with the trailing true flag; when active and
     * not deferred it does nothing; otherwise the validity check runs before the row write.
     */
    public void realmSet$likes(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.likesIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.likesIndex, (long) value);
        }
    }

    /**
     * Reads likeStatus as a long narrowed to int, like realmGet$likes. The column is non-nullable,
     * so there is no null check.
     */
    public int realmGet$likeStatus() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.likeStatusIndex);
    }

    /**
     * Uses the same primitive three-way write as realmSet$likes, on the likeStatus column.
     */
    public void realmSet$likeStatus(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.likeStatusIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.likeStatusIndex, (long) value);
        }
    }

    /**
     * Reads unlikes as a long narrowed to int.
     */
    public int realmGet$unlikes() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.unlikesIndex);
    }

    /**
     * Uses the same primitive three-way write as realmSet$likes, on the unlikes column.
     */
    public void realmSet$unlikes(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.unlikesIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.unlikesIndex, (long) value);
        }
    }

    /**
     * Reads unlikeStatus as a long narrowed to int.
     */
    public int realmGet$unlikeStatus() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.unlikeStatusIndex);
    }

    /**
     * Uses the same primitive three-way write as realmSet$likes, on the unlikeStatus column.
     */
    public void realmSet$unlikeStatus(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.unlikeStatusIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.unlikeStatusIndex, (long) value);
        }
    }

    /**
     * Reads score as a long narrowed to int.
     */
    public int realmGet$score() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.scoreIndex);
    }

    /**
     * Uses the same primitive three-way write, on the score column. It stores the int exactly as
     * given; nothing here derives score from the like counts.
     */
    public void realmSet$score(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.scoreIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.scoreIndex, (long) value);
        }
    }

    /**
     * Reads subscribeStatus as a long narrowed to int.
     */
    public int realmGet$subscribeStatus() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.subscribeStatusIndex);
    }

    /**
     * Uses the same primitive three-way write, on the subscribeStatus column.
     */
    public void realmSet$subscribeStatus(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.subscribeStatusIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.subscribeStatusIndex, (long) value);
        }
    }

    /**
     * Reads the comments count as a long narrowed to int. It is a plain integer column, separate
     * from the commentUsers list.
     */
    public int realmGet$comments() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.commentsIndex);
    }

    /**
     * Uses the same primitive three-way write, on the comments column. It does not touch or
     * recount the commentUsers list.
     */
    public void realmSet$comments(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.commentsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.commentsIndex, (long) value);
        }
    }

    /**
     * Reads the non-nullable boolean column directly, since there is no null state to check.
     */
    public boolean realmGet$expired() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (boolean) proxyState.getTableView().getBoolean(columnInfo.expiredIndex);
    }

    /**
     * Boolean form of the three-way write. There is no null handling, because the parameter is
     * primitive and validateTable requires the column to be non-nullable.
     */
    public void realmSet$expired(boolean value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setBoolean(columnInfo.expiredIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.expiredIndex, (boolean) value);
        }
    }

    /**
     * Reads latitude as a float column. A float holds about seven significant digits, so precision
     * is limited to that width.
     */
    public float realmGet$latitude() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (float) proxyState.getTableView().getFloat(columnInfo.latitudeIndex);
    }

    /**
     * Float form of the three-way write, on the latitude column.
     */
    public void realmSet$latitude(float value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setFloat(columnInfo.latitudeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setFloat(columnInfo.latitudeIndex, (float) value);
        }
    }

    /**
     * Reads longitude as a float column, the same way as latitude.
     */
    public float realmGet$longitude() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (float) proxyState.getTableView().getFloat(columnInfo.longitudeIndex);
    }

    /**
     * Float form of the three-way write, on the longitude column.
     */
    public void realmSet$longitude(float value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setFloat(columnInfo.longitudeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setFloat(columnInfo.longitudeIndex, (float) value);
        }
    }

    /**
     * Full 64-bit read. Unlike the int getters nothing is narrowed, so a value beyond the int
     * range, such as 5000000000, reads back unchanged.
     */
    public long realmGet$orderScore() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (long) proxyState.getTableView().getLong(columnInfo.orderScoreIndex);
    }

    /**
     * Long form of the three-way write. The value goes to setLong without narrowing.
     */
    public void realmSet$orderScore(long value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.orderScoreIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.orderScoreIndex, (long) value);
        }
    }

    /**
     * Returns null when the link is unset. Otherwise it asks the shared realm for a Location bound
     * to the linked row index, passing false and an empty exclusion list. Unlike the list getters,
     * the result is not cached here, so each call goes back through the shared realm.
     */
    public Location realmGet$messageLocation() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.messageLocationIndex)) {
            return null;
        }
        return (Location) proxyState.getSharedRealm().get(Location.class, proxyState.getTableView().getLink(columnInfo.messageLocationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the single Location link. When isActive() is true, it acts only if isDeferred() is true
     * and messageLocation is not excluded; it copies an unmanaged value into the realm, then links
     * to it, or clears the link for null. When isActive() is false, the value must already be a
     * valid managed object of the same shared realm, or IllegalArgumentException is thrown; null
     * clears the link.
     */
    public void realmSet$messageLocation(Location value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                // An excluded field is left untouched, even when value is null.
                if (proxyState.getFieldNames().contains("messageLocation")) {
                    return;
                }
                Location realmObjectCopy = value;
                // An unmanaged value is copied in so the link can point at a row. A managed value
                // is used as it is, but it still goes through the checks below.
                if (value != null && !RealmObject.isManaged(value)) {
                    realmObjectCopy = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }
                final Row row = proxyState.getTableView();
                // Null clears the link instead of storing a row index.
                if (realmObjectCopy == null) {
                    row.nullifyLink(columnInfo.messageLocationIndex);
                } else {
                    // A managed value passed in can fail this check, for example after its row has
                    // been deleted.
                    if (!RealmObject.isValid(realmObjectCopy)) {
                        throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                    }
                    // Compares the shared realm references with !=, so only an object from this
                    // same shared realm passes.
                    if (((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                    }
                    // Links by the target's row index, read from the target's own tracker.
                    row.getTable().setLink(columnInfo.messageLocationIndex, row.getIndex(), ((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            // No copying happens on this branch, so the caller must supply an object that is
            // already managed.
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.messageLocationIndex);
            } else {
                // Both conditions are needed: an unmanaged object has no row to link, and an
                // invalid one has lost its row.
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.messageLocationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * On the first call, builds the RealmList over the places link list and caches it, so every
     * later call returns the same wrapper. The validity check still runs on every call, including
     * the cached ones.
     */
    public RealmList<Place> realmGet$places() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (placesList != null) {
            return placesList;
        } else {
            // The wrapper receives the element class, the row's link list and the shared realm.
            placesList = new RealmList<Place>(Place.class, proxyState.getTableView().getLinkList(columnInfo.placesIndex), proxyState.getSharedRealm());
            return placesList;
        }
    }

    /**
     * Replaces the places list. When isActive() is true, it returns early unless the proxy is
     * deferred and the field is not excluded, and it turns an unmanaged list into a new list whose
     * unmanaged items are copied into the realm. Every call that gets past that point checks
     * validity, clears the stored link list and adds each element's row index in order. Null
     * leaves the list empty.
     */
    public void realmSet$places(RealmList<Place> value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            // This test is the reverse of the single-link setters' deferred check. An active,
            // non-deferred call returns here, and so does a call for an excluded field.
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("places")) {
                return;
            }
            // A managed list passes through as it is. Only an unmanaged list is rebuilt, and the
            // caller's list is left unmodified because a fresh list replaces the local variable.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<Place> original = value;
                value = new RealmList<Place>();
                for (Place item : original) {
                    // Null items and managed items are kept as they are, and each other item is
                    // replaced by its copyToRealm result. The new list keeps the caller's order:
                    // for example, [managed A, unmanaged B] becomes [A, copy of B].
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // Reached from both branches: after the conversion above, or directly when isActive() is
        // false, in which case the elements must already be managed.
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.placesIndex);
        // Clearing first gives replace semantics: old contents [C] with value [A, B] end as [A,
        // B], not [C, A, B].
        links.clear();
        // Null after the clear leaves an empty list, so null and an empty list store the same
        // result.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // A failing element stops the loop with IllegalArgumentException. By then the list is
            // already cleared, and it keeps the elements added before the failing one.
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of \'value\' must be a valid managed object.");
            }
            // Applies the same shared-realm reference test as the single-link setters, to each
            // element.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of \'value\' must belong to the same Realm.");
            }
            // Only the row index is stored, so a managed element repeated in the input is linked
            // once per repeat.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$places, over the likeUsers link list of PostLike rows.
     */
    public RealmList<PostLike> realmGet$likeUsers() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (likeUsersList != null) {
            return likeUsersList;
        } else {
            likeUsersList = new RealmList<PostLike>(PostLike.class, proxyState.getTableView().getLinkList(columnInfo.likeUsersIndex), proxyState.getSharedRealm());
            return likeUsersList;
        }
    }

    /**
     * Replaces likeUsers with the same logic as realmSet$places, for PostLike elements. It returns
     * early when active but not deferred, or when the field is excluded. It copies unmanaged items
     * in, then clears and re-adds row indexes, checking each element is managed, valid and from
     * the same realm.
     */
    public void realmSet$likeUsers(RealmList<PostLike> value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("likeUsers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<PostLike> original = value;
                value = new RealmList<PostLike>();
                for (PostLike item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.likeUsersIndex);
        // The list is cleared before the new elements are validated, so a failing element still
        // leaves the old likes gone.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of \'value\' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of \'value\' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$places, over the commentUsers link list.
     */
    public RealmList<CommentUsers> realmGet$commentUsers() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (commentUsersList != null) {
            return commentUsersList;
        } else {
            commentUsersList = new RealmList<CommentUsers>(CommentUsers.class, proxyState.getTableView().getLinkList(columnInfo.commentUsersIndex), proxyState.getSharedRealm());
            return commentUsersList;
        }
    }

    /**
     * Replaces commentUsers with the same early returns, copy-in of unmanaged items, clear and
     * per-element checks as realmSet$places. It does not change the separate comments count
     * column.
     */
    public void realmSet$commentUsers(RealmList<CommentUsers> value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("commentUsers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<CommentUsers> original = value;
                value = new RealmList<CommentUsers>();
                for (CommentUsers item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.commentUsersIndex);
        // Clearing first means the stored list ends up holding exactly the elements of value, in
        // value's order.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of \'value\' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of \'value\' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Returns the linked PostTags, or null when the link is unset. Like the other single links,
     * the result is fetched through the shared realm on every call and is not cached.
     */
    public PostTags realmGet$postTags() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.postTagsIndex)) {
            return null;
        }
        return (PostTags) proxyState.getSharedRealm().get(PostTags.class, proxyState.getTableView().getLink(columnInfo.postTagsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the single PostTags link with the same rules as realmSet$messageLocation. When active,
     * it writes only if deferred and the field is not excluded, and it copies unmanaged values in.
     * Otherwise the value must be managed, valid and from this shared realm. Null clears the link
     * in both cases.
     */
    public void realmSet$postTags(PostTags value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                if (proxyState.getFieldNames().contains("postTags")) {
                    return;
                }
                PostTags realmObjectCopy = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    realmObjectCopy = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }
                final Row row = proxyState.getTableView();
                if (realmObjectCopy == null) {
                    row.nullifyLink(columnInfo.postTagsIndex);
                } else {
                    if (!RealmObject.isValid(realmObjectCopy)) {
                        throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                    }
                    row.getTable().setLink(columnInfo.postTagsIndex, row.getIndex(), ((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.postTagsIndex);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.postTagsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$places, over the mentionedUsers link list of
     * UserMention rows.
     */
    public RealmList<UserMention> realmGet$mentionedUsers() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (mentionedUsersList != null) {
            return mentionedUsersList;
        } else {
            mentionedUsersList = new RealmList<UserMention>(UserMention.class, proxyState.getTableView().getLinkList(columnInfo.mentionedUsersIndex), proxyState.getSharedRealm());
            return mentionedUsersList;
        }
    }

    /**
     * Replaces mentionedUsers with the same logic as realmSet$places: early returns when active,
     * copy-in of unmanaged items, then a clear followed by checked re-adds of row indexes.
     */
    public void realmSet$mentionedUsers(RealmList<UserMention> value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred() || proxyState.getFieldNames().contains("mentionedUsers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<UserMention> original = value;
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
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.mentionedUsersIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of \'value\' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of \'value\' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Returns the linked Suffix, or null when the link is unset, fetched through the shared realm
     * each call.
     */
    public Suffix realmGet$suffix() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.suffixIndex)) {
            return null;
        }
        return (Suffix) proxyState.getSharedRealm().get(Suffix.class, proxyState.getTableView().getLink(columnInfo.suffixIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the single Suffix link with the same active/deferred, excluded-field, copy-in and
     * same-realm rules as the other single-link setters.
     */
    public void realmSet$suffix(Suffix value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                if (proxyState.getFieldNames().contains("suffix")) {
                    return;
                }
                Suffix realmObjectCopy = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    realmObjectCopy = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }
                final Row row = proxyState.getTableView();
                if (realmObjectCopy == null) {
                    row.nullifyLink(columnInfo.suffixIndex);
                } else {
                    if (!RealmObject.isValid(realmObjectCopy)) {
                        throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                    }
                    row.getTable().setLink(columnInfo.suffixIndex, row.getIndex(), ((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.suffixIndex);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.suffixIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Reads the single place link. This column is separate from the places list, although both
     * point at the Place table.
     */
    public Place realmGet$place() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.placeIndex)) {
            return null;
        }
        return (Place) proxyState.getSharedRealm().get(Place.class, proxyState.getTableView().getLink(columnInfo.placeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the single place link with the same rules as realmSet$messageLocation. Changing it does
     * not affect the places list, and changing the list does not affect it.
     */
    public void realmSet$place(Place value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                if (proxyState.getFieldNames().contains("place")) {
                    return;
                }
                Place realmObjectCopy = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    realmObjectCopy = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }
                final Row row = proxyState.getTableView();
                if (realmObjectCopy == null) {
                    row.nullifyLink(columnInfo.placeIndex);
                } else {
                    if (!RealmObject.isValid(realmObjectCopy)) {
                        throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                    }
                    row.getTable().setLink(columnInfo.placeIndex, row.getIndex(), ((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.placeIndex);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.placeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Returns the linked Video, or null when the link is unset, fetched through the shared realm
     * each call.
     */
    public Video realmGet$video() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.videoIndex)) {
            return null;
        }
        return (Video) proxyState.getSharedRealm().get(Video.class, proxyState.getTableView().getLink(columnInfo.videoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the single Video link with the same active/deferred, excluded-field, copy-in and
     * same-realm rules as the other single-link setters.
     */
    public void realmSet$video(Video value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                if (proxyState.getFieldNames().contains("video")) {
                    return;
                }
                Video realmObjectCopy = value;
                if (value != null && !RealmObject.isManaged(value)) {
                    realmObjectCopy = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }
                final Row row = proxyState.getTableView();
                if (realmObjectCopy == null) {
                    row.nullifyLink(columnInfo.videoIndex);
                } else {
                    if (!RealmObject.isValid(realmObjectCopy)) {
                        throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                    }
                    row.getTable().setLink(columnInfo.videoIndex, row.getIndex(), ((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.videoIndex);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("\'value\' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("\'value\' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.videoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Returns the FeedMessage object schema, creating it only when the schema lacks it. Creation
     * adds the 18 value properties first. Then, for each link property, it makes sure the target
     * class exists, calling that class's own schema method if it does not, and only then adds the
     * link, because the link property needs the target schema object. An existing FeedMessage
     * schema is returned without comparing its properties.
     */
    public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmSchema_FeedMessageSchema;
        if (!realmSchema.contains("FeedMessage")) {
            realmSchema_FeedMessageSchema = realmSchema.create("FeedMessage");
            // id is the only property with the two middle flags set to true. createTable mirrors
            // this by adding a search index and a primary key on id.
            realmSchema_FeedMessageSchema.add(new Property("id", RealmFieldType.STRING, true, true, false));
            // Strings and dates pass false as the last flag, and the numeric and boolean
            // properties pass true. This split matches the nullable flags createTable uses: true
            // for strings and dates, false for the primitives.
            realmSchema_FeedMessageSchema.add(new Property("message", RealmFieldType.STRING, false, false, false));
            realmSchema_FeedMessageSchema.add(new Property("picture", RealmFieldType.STRING, false, false, false));
            realmSchema_FeedMessageSchema.add(new Property("UUID", RealmFieldType.STRING, false, false, false));
            realmSchema_FeedMessageSchema.add(new Property("pictureOriginal", RealmFieldType.STRING, false, false, false));
            realmSchema_FeedMessageSchema.add(new Property("createdAt", RealmFieldType.DATE, false, false, false));
            realmSchema_FeedMessageSchema.add(new Property("sortingDate", RealmFieldType.DATE, false, false, false));
            realmSchema_FeedMessageSchema.add(new Property("likes", RealmFieldType.INTEGER, false, false, true));
            realmSchema_FeedMessageSchema.add(new Property("likeStatus", RealmFieldType.INTEGER, false, false, true));
            realmSchema_FeedMessageSchema.add(new Property("unlikes", RealmFieldType.INTEGER, false, false, true));
            realmSchema_FeedMessageSchema.add(new Property("unlikeStatus", RealmFieldType.INTEGER, false, false, true));
            realmSchema_FeedMessageSchema.add(new Property("score", RealmFieldType.INTEGER, false, false, true));
            realmSchema_FeedMessageSchema.add(new Property("subscribeStatus", RealmFieldType.INTEGER, false, false, true));
            realmSchema_FeedMessageSchema.add(new Property("comments", RealmFieldType.INTEGER, false, false, true));
            realmSchema_FeedMessageSchema.add(new Property("expired", RealmFieldType.BOOLEAN, false, false, true));
            realmSchema_FeedMessageSchema.add(new Property("latitude", RealmFieldType.FLOAT, false, false, true));
            realmSchema_FeedMessageSchema.add(new Property("longitude", RealmFieldType.FLOAT, false, false, true));
            // orderScore is an INTEGER property like the int fields; the difference between int
            // and long exists only in the accessors.
            realmSchema_FeedMessageSchema.add(new Property("orderScore", RealmFieldType.INTEGER, false, false, true));
            // Each link target is created before it is referenced, because realmSchema.get has to
            // return the target schema for the Property.
            if (!realmSchema.contains("Location")) {
                LocationRealmProxy.getOrCreateSchema(realmSchema);
            }
            // OBJECT properties hold a single link, while LIST properties, such as places below,
            // hold an ordered list of links.
            realmSchema_FeedMessageSchema.add(new Property("messageLocation", RealmFieldType.OBJECT, realmSchema.get("Location")));
            if (!realmSchema.contains("Place")) {
                PlaceRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmSchema_FeedMessageSchema.add(new Property("places", RealmFieldType.LIST, realmSchema.get("Place")));
            if (!realmSchema.contains("PostLike")) {
                PostLikeRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmSchema_FeedMessageSchema.add(new Property("likeUsers", RealmFieldType.LIST, realmSchema.get("PostLike")));
            if (!realmSchema.contains("CommentUsers")) {
                CommentUsersRealmProxy.createObjectSchema(realmSchema);
            }
            realmSchema_FeedMessageSchema.add(new Property("commentUsers", RealmFieldType.LIST, realmSchema.get("CommentUsers")));
            if (!realmSchema.contains("PostTags")) {
                PostTagsRealmProxy.createSchema(realmSchema);
            }
            realmSchema_FeedMessageSchema.add(new Property("postTags", RealmFieldType.OBJECT, realmSchema.get("PostTags")));
            if (!realmSchema.contains("UserMention")) {
                UserMentionRealmProxy.createSchema(realmSchema);
            }
            realmSchema_FeedMessageSchema.add(new Property("mentionedUsers", RealmFieldType.LIST, realmSchema.get("UserMention")));
            if (!realmSchema.contains("Suffix")) {
                SuffixRealmProxy.initSchema(realmSchema);
            }
            realmSchema_FeedMessageSchema.add(new Property("suffix", RealmFieldType.OBJECT, realmSchema.get("Suffix")));
            // Place was already ensured for the places list, so this check finds it and only the
            // single-link property is added.
            if (!realmSchema.contains("Place")) {
                PlaceRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmSchema_FeedMessageSchema.add(new Property("place", RealmFieldType.OBJECT, realmSchema.get("Place")));
            if (!realmSchema.contains("Video")) {
                VideoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmSchema_FeedMessageSchema.add(new Property("video", RealmFieldType.OBJECT, realmSchema.get("Video")));
        } else {
            // An existing schema is returned as found, so a change to the property list above
            // never alters a schema that already holds FeedMessage.
            realmSchema_FeedMessageSchema = realmSchema.get("FeedMessage");
        }
        return realmSchema_FeedMessageSchema;
    }

    /**
     * Returns the class_FeedMessage table, building it when absent. It adds 18 value columns, then
     * each link column after its target table exists, then a search index and a primary key on id.
     * An existing table is returned as found.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        // getTable is called for the table that hasTable has just reported missing, and columns
        // are then added to the table it returns.
        if (!sharedRealm.hasTable("class_FeedMessage")) {
            table = sharedRealm.getTable("class_FeedMessage");
            // The third argument is the nullable flag: true for id, the other strings and the
            // dates, and false for the numeric and boolean columns.
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "message", true);
            table.addColumn(RealmFieldType.STRING, "picture", true);
            table.addColumn(RealmFieldType.STRING, "UUID", true);
            table.addColumn(RealmFieldType.STRING, "pictureOriginal", true);
            table.addColumn(RealmFieldType.DATE, "createdAt", true);
            table.addColumn(RealmFieldType.DATE, "sortingDate", true);
            table.addColumn(RealmFieldType.INTEGER, "likes", false);
            table.addColumn(RealmFieldType.INTEGER, "likeStatus", false);
            table.addColumn(RealmFieldType.INTEGER, "unlikes", false);
            table.addColumn(RealmFieldType.INTEGER, "unlikeStatus", false);
            table.addColumn(RealmFieldType.INTEGER, "score", false);
            table.addColumn(RealmFieldType.INTEGER, "subscribeStatus", false);
            table.addColumn(RealmFieldType.INTEGER, "comments", false);
            table.addColumn(RealmFieldType.BOOLEAN, "expired", false);
            table.addColumn(RealmFieldType.FLOAT, "latitude", false);
            table.addColumn(RealmFieldType.FLOAT, "longitude", false);
            table.addColumn(RealmFieldType.INTEGER, "orderScore", false);
            // A link column needs the target Table object, so a missing target table is built
            // first through that class's own table method.
            if (!sharedRealm.hasTable("class_Location")) {
                LocationRealmProxy.getOrCreateTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "messageLocation", sharedRealm.getTable("class_Location"));
            if (!sharedRealm.hasTable("class_Place")) {
                PlaceRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "places", sharedRealm.getTable("class_Place"));
            if (!sharedRealm.hasTable("class_PostLike")) {
                PostLikeRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "likeUsers", sharedRealm.getTable("class_PostLike"));
            if (!sharedRealm.hasTable("class_CommentUsers")) {
                CommentUsersRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "commentUsers", sharedRealm.getTable("class_CommentUsers"));
            if (!sharedRealm.hasTable("class_PostTags")) {
                PostTagsRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "postTags", sharedRealm.getTable("class_PostTags"));
            if (!sharedRealm.hasTable("class_UserMention")) {
                UserMentionRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "mentionedUsers", sharedRealm.getTable("class_UserMention"));
            if (!sharedRealm.hasTable("class_Suffix")) {
                SuffixRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "suffix", sharedRealm.getTable("class_Suffix"));
            // class_Place already exists after the places column above, so this check normally
            // does nothing and the place column links to the same table.
            if (!sharedRealm.hasTable("class_Place")) {
                PlaceRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "place", sharedRealm.getTable("class_Place"));
            if (!sharedRealm.hasTable("class_Video")) {
                VideoRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "video", sharedRealm.getTable("class_Video"));
            // The search index is added before setPrimaryKey, and validateTable later requires
            // both.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
        } else {
            // An existing table is returned without any column checks; validateTable is where its
            // shape is compared.
            table = sharedRealm.getTable("class_FeedMessage");
        }
        return table;
    }

    /**
     * Checks that an existing class_FeedMessage table matches this class and returns its column
     * indexes. Any mismatch throws RealmMigrationNeededException with the file path. The checks
     * cover a missing table, too few columns, too many columns unless allowExtraColumns is set,
     * the primary key, and then, for each field, presence, type, nullability and, for links, the
     * target table. The first failing check ends the call, so each call reports a single problem.
     */
    public static FeedMessageRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_FeedMessage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The \'FeedMessage\' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_FeedMessage");
        final long columnCount = table.getColumnCount();
        // Example: 26 columns always throws; 28 columns logs a debug line and continues when
        // allowExtraColumns is true, and throws otherwise; exactly 27 skips this block.
        if (columnCount != 27) {
            if (columnCount < 27) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 27 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 27 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 27 but was " + columnCount);
            }
        }
        // Maps each column name to its type, so every field check below is a lookup by name and
        // does not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the checks, because the nullability and link-target tests need the
        // looked-up indexes.
        final FeedMessageRealmProxy.ColumnInfo columnInfo = new FeedMessageRealmProxy.ColumnInfo(sharedRealm.getPath(), table);

        // The primary key checks run before the checks on the id column itself.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field \'id\' in existing Realm file. @PrimaryKey was added.");
        }
        // Compares the table's primary key column index with the index found for id, so a primary
        // key on any other column fails.
        if (table.getPrimaryKey() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'id\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'id\' in existing Realm file.");
        }
        // The id column must be nullable, which matches createTable adding it with the nullable
        // flag set.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field \'id\' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The id column must carry a search index, as createTable adds one.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field \'id\' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each string and date field gets three checks in order: present, right type, nullable. A
        // non-nullable column fails the last one.
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'message\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'message\' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'message\' is required. Either set @Required to field \'message\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("picture")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'picture\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("picture") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'picture\' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pictureIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'picture\' is required. Either set @Required to field \'picture\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("UUID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'UUID\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("UUID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'UUID\' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.uuidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'UUID\' is required. Either set @Required to field \'UUID\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pictureOriginal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'pictureOriginal\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pictureOriginal") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'String\' for field \'pictureOriginal\' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pictureOriginalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'pictureOriginal\' is required. Either set @Required to field \'pictureOriginal\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'createdAt\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'Date\' for field \'createdAt\' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'createdAt\' is required. Either set @Required to field \'createdAt\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sortingDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'sortingDate\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sortingDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'Date\' for field \'sortingDate\' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sortingDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'sortingDate\' is required. Either set @Required to field \'sortingDate\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("likes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'likes\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("likes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'int\' for field \'likes\' in existing Realm file.");
        }
        // Primitive fields get the opposite nullability test: a nullable column fails, because the
        // int accessors have no null to return.
        if (table.isColumnNullable(columnInfo.likesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'likes\' does support null values in the existing Realm file. Use corresponding boxed type for field \'likes\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("likeStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'likeStatus\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("likeStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'int\' for field \'likeStatus\' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.likeStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'likeStatus\' does support null values in the existing Realm file. Use corresponding boxed type for field \'likeStatus\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("unlikes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'unlikes\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unlikes") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'int\' for field \'unlikes\' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.unlikesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'unlikes\' does support null values in the existing Realm file. Use corresponding boxed type for field \'unlikes\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("unlikeStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'unlikeStatus\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unlikeStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'int\' for field \'unlikeStatus\' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.unlikeStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'unlikeStatus\' does support null values in the existing Realm file. Use corresponding boxed type for field \'unlikeStatus\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("score")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'score\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("score") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'int\' for field \'score\' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scoreIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'score\' does support null values in the existing Realm file. Use corresponding boxed type for field \'score\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subscribeStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'subscribeStatus\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subscribeStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'int\' for field \'subscribeStatus\' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subscribeStatusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'subscribeStatus\' does support null values in the existing Realm file. Use corresponding boxed type for field \'subscribeStatus\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comments")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'comments\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comments") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'int\' for field \'comments\' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.commentsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'comments\' does support null values in the existing Realm file. Use corresponding boxed type for field \'comments\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expired")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'expired\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expired") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'boolean\' for field \'expired\' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expiredIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'expired\' does support null values in the existing Realm file. Use corresponding boxed type for field \'expired\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("latitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'latitude\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("latitude") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'float\' for field \'latitude\' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.latitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'latitude\' does support null values in the existing Realm file. Use corresponding boxed type for field \'latitude\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("longitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'longitude\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longitude") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'float\' for field \'longitude\' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.longitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'longitude\' does support null values in the existing Realm file. Use corresponding boxed type for field \'longitude\' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderScore")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'orderScore\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderScore") != RealmFieldType.INTEGER) {
            // orderScore must be an INTEGER column like the int fields; its long accessors do not
            // change the stored type.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'long\' for field \'orderScore\' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderScoreIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field \'orderScore\' does support null values in the existing Realm file. Use corresponding boxed type for field \'orderScore\' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each single-link field is checked for presence, for OBJECT type, for the existence of
        // the target table, and for the column's link target having the same schema as that table.
        if (!columnTypes.containsKey("messageLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'messageLocation\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageLocation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'Location\' for field \'messageLocation\'");
        }
        if (!sharedRealm.hasTable("class_Location")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class \'class_Location\' for field \'messageLocation\'");
        }
        Table table_2 = sharedRealm.getTable("class_Location");
        // hasSameSchema compares the column's actual link target with the expected table, so a
        // link pointing at a different table is caught even when both tables exist.
        if (!table.getLinkTarget(columnInfo.messageLocationIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field \'messageLocation\': \'" + table.getLinkTarget(columnInfo.messageLocationIndex).getName() + "\' expected - was \'" + table_2.getName() + "\'");
        }
        // List fields go through the same four steps, with LIST as the expected type.
        if (!columnTypes.containsKey("places")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'places\'");
        }
        if (columnTypes.get("places") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'Place\' for field \'places\'");
        }
        if (!sharedRealm.hasTable("class_Place")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class \'class_Place\' for field \'places\'");
        }
        Table table_3 = sharedRealm.getTable("class_Place");
        if (!table.getLinkTarget(columnInfo.placesIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field \'places\': \'" + table.getLinkTarget(columnInfo.placesIndex).getName() + "\' expected - was \'" + table_3.getName() + "\'");
        }
        if (!columnTypes.containsKey("likeUsers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'likeUsers\'");
        }
        if (columnTypes.get("likeUsers") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'PostLike\' for field \'likeUsers\'");
        }
        if (!sharedRealm.hasTable("class_PostLike")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class \'class_PostLike\' for field \'likeUsers\'");
        }
        Table table_4 = sharedRealm.getTable("class_PostLike");
        if (!table.getLinkTarget(columnInfo.likeUsersIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field \'likeUsers\': \'" + table.getLinkTarget(columnInfo.likeUsersIndex).getName() + "\' expected - was \'" + table_4.getName() + "\'");
        }
        if (!columnTypes.containsKey("commentUsers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'commentUsers\'");
        }
        if (columnTypes.get("commentUsers") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'CommentUsers\' for field \'commentUsers\'");
        }
        if (!sharedRealm.hasTable("class_CommentUsers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class \'class_CommentUsers\' for field \'commentUsers\'");
        }
        Table table_5 = sharedRealm.getTable("class_CommentUsers");
        if (!table.getLinkTarget(columnInfo.commentUsersIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field \'commentUsers\': \'" + table.getLinkTarget(columnInfo.commentUsersIndex).getName() + "\' expected - was \'" + table_5.getName() + "\'");
        }
        if (!columnTypes.containsKey("postTags")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'postTags\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postTags") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'PostTags\' for field \'postTags\'");
        }
        if (!sharedRealm.hasTable("class_PostTags")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class \'class_PostTags\' for field \'postTags\'");
        }
        Table table_6 = sharedRealm.getTable("class_PostTags");
        if (!table.getLinkTarget(columnInfo.postTagsIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field \'postTags\': \'" + table.getLinkTarget(columnInfo.postTagsIndex).getName() + "\' expected - was \'" + table_6.getName() + "\'");
        }
        if (!columnTypes.containsKey("mentionedUsers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'mentionedUsers\'");
        }
        if (columnTypes.get("mentionedUsers") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'UserMention\' for field \'mentionedUsers\'");
        }
        if (!sharedRealm.hasTable("class_UserMention")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class \'class_UserMention\' for field \'mentionedUsers\'");
        }
        Table table_7 = sharedRealm.getTable("class_UserMention");
        if (!table.getLinkTarget(columnInfo.mentionedUsersIndex).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field \'mentionedUsers\': \'" + table.getLinkTarget(columnInfo.mentionedUsersIndex).getName() + "\' expected - was \'" + table_7.getName() + "\'");
        }
        if (!columnTypes.containsKey("suffix")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'suffix\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("suffix") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'Suffix\' for field \'suffix\'");
        }
        if (!sharedRealm.hasTable("class_Suffix")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class \'class_Suffix\' for field \'suffix\'");
        }
        Table table_8 = sharedRealm.getTable("class_Suffix");
        if (!table.getLinkTarget(columnInfo.suffixIndex).hasSameSchema(table_8)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field \'suffix\': \'" + table.getLinkTarget(columnInfo.suffixIndex).getName() + "\' expected - was \'" + table_8.getName() + "\'");
        }
        if (!columnTypes.containsKey("place")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'place\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("place") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'Place\' for field \'place\'");
        }
        // class_Place is checked again for the single place link, independently of the check made
        // for the places list.
        if (!sharedRealm.hasTable("class_Place")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class \'class_Place\' for field \'place\'");
        }
        Table table_9 = sharedRealm.getTable("class_Place");
        if (!table.getLinkTarget(columnInfo.placeIndex).hasSameSchema(table_9)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field \'place\': \'" + table.getLinkTarget(columnInfo.placeIndex).getName() + "\' expected - was \'" + table_9.getName() + "\'");
        }
        if (!columnTypes.containsKey("video")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'video\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("video") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type \'Video\' for field \'video\'");
        }
        if (!sharedRealm.hasTable("class_Video")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class \'class_Video\' for field \'video\'");
        }
        Table table_10 = sharedRealm.getTable("class_Video");
        if (!table.getLinkTarget(columnInfo.videoIndex).hasSameSchema(table_10)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field \'video\': \'" + table.getLinkTarget(columnInfo.videoIndex).getName() + "\' expected - was \'" + table_10.getName() + "\'");
        }
        // Returned only after every check has passed. These are the indexes the accessors then
        // use.
        return columnInfo;
    }

    /**
     * The table name joins the class_ prefix to the model name, and matches the name used by
     * createTable and validateTable.
     */
    public static String getTableName() {
        return "class_FeedMessage";
    }

    /**
     * Returns a managed FeedMessage for object in realm. A proxy from a Realm on another thread is
     * rejected. A proxy already in a Realm with the same path is returned unchanged, and an object
     * already in the cache returns its earlier result. With update true and an existing row
     * holding the same id, a proxy is bound to that row and its fields are overwritten by update;
     * otherwise copy creates a new row.
     */
    public static FeedMessage copyOrUpdate(Realm realm, FeedMessage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes first, so an object from another thread's instance of the same
        // file throws instead of being returned by the path check below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object already lives in this file, so no copy is made and no
        // cache entry is added.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects made for them during this call
        // tree, which stops a repeated or cyclic reference from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeedMessage) cachedRealmObject;
        }
        FeedMessage realmObject = null;
        // canUpdate drops to false when no matching row exists, so update mode falls back to
        // creating the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FeedMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((FeedMessageRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            // A null id is looked up with findFirstNull, so the first row whose id is null is the
            // one reused.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // NO_MATCH means no row has this id.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is filled so the constructor binds the new proxy to the found
                    // row, with this class's column info, acceptDefaultValue false and no excluded
                    // fields.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(FeedMessage.class), false, Collections.<String>emptyList());
                    realmObject = new FeedMessageRealmProxy();
                    // Cached before update runs, so links back to this object during the update
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The finally block clears the context even if construction throws, so a later
                    // construction cannot pick up this row.
                    context.clear();
                }
            } else {
                canUpdate = false;
            }
        }
        // Both paths return a managed object: update reuses realmObject, while copy creates a new
        // one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row for newObject and copies every field into it. The row is created
     * with the source id as primary key, registered in the cache, and then filled. Value fields go
     * through the setters; single links and list items go through the cache or a recursive
     * copyOrUpdate with the same update flag. The managed object is returned.
     */
    public static FeedMessage copy(Realm realm, FeedMessage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source object seen earlier in this call tree returns the object already made for it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeedMessage) cachedRealmObject;
        }

        // The id is supplied when the row is created, so realmSet$id is never called on the
        // managed object.
        FeedMessage realmObject = realm.createObjectInternal(FeedMessage.class, ((FeedMessageRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Registered before any linked object is handled, so a cycle leading back to newObject
        // finds this entry instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((FeedMessageRealmProxyInterface) realmObject).realmSet$message(((FeedMessageRealmProxyInterface) newObject).realmGet$message());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$picture(((FeedMessageRealmProxyInterface) newObject).realmGet$picture());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$UUID(((FeedMessageRealmProxyInterface) newObject).realmGet$UUID());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$pictureOriginal(((FeedMessageRealmProxyInterface) newObject).realmGet$pictureOriginal());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$createdAt(((FeedMessageRealmProxyInterface) newObject).realmGet$createdAt());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$sortingDate(((FeedMessageRealmProxyInterface) newObject).realmGet$sortingDate());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$likes(((FeedMessageRealmProxyInterface) newObject).realmGet$likes());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$likeStatus(((FeedMessageRealmProxyInterface) newObject).realmGet$likeStatus());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$unlikes(((FeedMessageRealmProxyInterface) newObject).realmGet$unlikes());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$unlikeStatus(((FeedMessageRealmProxyInterface) newObject).realmGet$unlikeStatus());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$score(((FeedMessageRealmProxyInterface) newObject).realmGet$score());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$subscribeStatus(((FeedMessageRealmProxyInterface) newObject).realmGet$subscribeStatus());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$comments(((FeedMessageRealmProxyInterface) newObject).realmGet$comments());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$expired(((FeedMessageRealmProxyInterface) newObject).realmGet$expired());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$latitude(((FeedMessageRealmProxyInterface) newObject).realmGet$latitude());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$longitude(((FeedMessageRealmProxyInterface) newObject).realmGet$longitude());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$orderScore(((FeedMessageRealmProxyInterface) newObject).realmGet$orderScore());

        // For each single link, a cached managed copy is reused if present; otherwise the target
        // is copied or updated recursively with the same update flag. A null source link stores a
        // null link.
        Location messageLocationObj = ((FeedMessageRealmProxyInterface) newObject).realmGet$messageLocation();
        if (messageLocationObj != null) {
            Location cachemessageLocation = (Location) cache.get(messageLocationObj);
            if (cachemessageLocation != null) {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$messageLocation(cachemessageLocation);
            } else {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$messageLocation(LocationRealmProxy.copyOrUpdate(realm, messageLocationObj, update, cache));
            }
        } else {
            ((FeedMessageRealmProxyInterface) realmObject).realmSet$messageLocation(null);
        }

        // List items are appended to the new row's list in source order, each resolved through the
        // cache or through copyOrUpdate. Unlike update, nothing is cleared first. A null source
        // list leaves the managed list as it was created.
        RealmList<Place> placesList = ((FeedMessageRealmProxyInterface) newObject).realmGet$places();
        if (placesList != null) {
            RealmList<Place> placesRealmList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$places();
            // Each cached item is reused, so a Place that appears twice, or also as the place
            // link, maps to one managed row.
            for (int i = 0; i < placesList.size(); i++) {
                Place placesItem = placesList.get(i);
                Place cachePlaces = (Place) cache.get(placesItem);
                if (cachePlaces != null) {
                    placesRealmList.add(cachePlaces);
                } else {
                    placesRealmList.add(PlaceRealmProxy.copyOrUpdate(realm, placesList.get(i), update, cache));
                }
            }
        }

        // Applies the same append loop to likeUsers with PostLike items, passing the caller's
        // update flag down.
        RealmList<PostLike> likeUsersList = ((FeedMessageRealmProxyInterface) newObject).realmGet$likeUsers();
        if (likeUsersList != null) {
            RealmList<PostLike> likeUsersRealmList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$likeUsers();
            for (int i = 0; i < likeUsersList.size(); i++) {
                PostLike likeUsersItem = likeUsersList.get(i);
                PostLike cacheLikeUsers = (PostLike) cache.get(likeUsersItem);
                if (cacheLikeUsers != null) {
                    likeUsersRealmList.add(cacheLikeUsers);
                } else {
                    likeUsersRealmList.add(PostLikeRealmProxy.copyOrUpdate(realm, likeUsersList.get(i), update, cache));
                }
            }
        }

        // Applies the same append loop to commentUsers.
        RealmList<CommentUsers> commentUsersList = ((FeedMessageRealmProxyInterface) newObject).realmGet$commentUsers();
        if (commentUsersList != null) {
            RealmList<CommentUsers> commentUsersRealmList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$commentUsers();
            for (int i = 0; i < commentUsersList.size(); i++) {
                CommentUsers commentUsersItem = commentUsersList.get(i);
                CommentUsers cacheCommentUsers = (CommentUsers) cache.get(commentUsersItem);
                if (cacheCommentUsers != null) {
                    commentUsersRealmList.add(cacheCommentUsers);
                } else {
                    commentUsersRealmList.add(CommentUsersRealmProxy.copyOrUpdate(realm, commentUsersList.get(i), update, cache));
                }
            }
        }

        // PostTags follows the single-link rule: a cached copy if present, otherwise a recursive
        // copyOrUpdate, and null stores a null link.
        PostTags postTagsObj = ((FeedMessageRealmProxyInterface) newObject).realmGet$postTags();
        if (postTagsObj != null) {
            PostTags cachepostTags = (PostTags) cache.get(postTagsObj);
            if (cachepostTags != null) {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$postTags(cachepostTags);
            } else {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$postTags(PostTagsRealmProxy.copyOrUpdate(realm, postTagsObj, update, cache));
            }
        } else {
            ((FeedMessageRealmProxyInterface) realmObject).realmSet$postTags(null);
        }

        // Applies the same append loop to mentionedUsers with UserMention items.
        RealmList<UserMention> mentionedUsersList = ((FeedMessageRealmProxyInterface) newObject).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            RealmList<UserMention> mentionedUsersRealmList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$mentionedUsers();
            for (int i = 0; i < mentionedUsersList.size(); i++) {
                UserMention mentionedUsersItem = mentionedUsersList.get(i);
                UserMention cacheMentionedUsers = (UserMention) cache.get(mentionedUsersItem);
                if (cacheMentionedUsers != null) {
                    mentionedUsersRealmList.add(cacheMentionedUsers);
                } else {
                    mentionedUsersRealmList.add(UserMentionRealmProxy.copyOrUpdate(realm, mentionedUsersList.get(i), update, cache));
                }
            }
        }

        // Suffix follows the same single-link rule as PostTags.
        Suffix suffixObj = ((FeedMessageRealmProxyInterface) newObject).realmGet$suffix();
        if (suffixObj != null) {
            Suffix cachesuffix = (Suffix) cache.get(suffixObj);
            if (cachesuffix != null) {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$suffix(cachesuffix);
            } else {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$suffix(SuffixRealmProxy.copyOrUpdate(realm, suffixObj, update, cache));
            }
        } else {
            ((FeedMessageRealmProxyInterface) realmObject).realmSet$suffix(null);
        }

        // place and places resolve Place objects through the same cache, so one Place used in both
        // ends up as a single managed row.
        Place placeObj = ((FeedMessageRealmProxyInterface) newObject).realmGet$place();
        if (placeObj != null) {
            Place cacheplace = (Place) cache.get(placeObj);
            if (cacheplace != null) {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$place(cacheplace);
            } else {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$place(PlaceRealmProxy.copyOrUpdate(realm, placeObj, update, cache));
            }
        } else {
            ((FeedMessageRealmProxyInterface) realmObject).realmSet$place(null);
        }

        // Video follows the same single-link rule; this is the last field filled before the object
        // is returned.
        Video videoObj = ((FeedMessageRealmProxyInterface) newObject).realmGet$video();
        if (videoObj != null) {
            Video cachevideo = (Video) cache.get(videoObj);
            if (cachevideo != null) {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$video(cachevideo);
            } else {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$video(VideoRealmProxy.copyOrUpdate(realm, videoObj, update, cache));
            }
        } else {
            ((FeedMessageRealmProxyInterface) realmObject).realmSet$video(null);
        }
        // Returns the managed object that was registered in the cache when the row was created.
        return realmObject;
    }

    /**
     * Writes object as a new row through native table calls, without creating a proxy, and returns
     * the row index. A managed object already in a Realm with the same path returns its current
     * row index and writes nothing. If a row with the source's id already exists,
     * throwDuplicatePrimaryKeyException runs, so insert never overwrites a row. Linked objects are
     * resolved through the cache or inserted recursively.
     */
    public static long insert(Realm realm, FeedMessage object, Map<RealmModel, Long> cache) {
        // This early return does not add the object to the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(FeedMessage.class);
        // The raw table pointer is fetched once and reused by every native call below.
        long tableNativePtr = table.getNativeTablePointer();
        FeedMessageRealmProxy.ColumnInfo columnInfo = (FeedMessageRealmProxy.ColumnInfo) realm.schema.getColumnInfo(FeedMessage.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((FeedMessageRealmProxyInterface) object).realmGet$id();
        // Null and non-null ids use different native lookups. A second object with a null id finds
        // the first one's row and collides with it.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // A found row means the id is already taken, so this call raises the duplicate-key
            // error instead of reusing the row.
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Cached before the links are written, so a cycle back to object links to this row index.
        cache.put(object, rowIndex);

        // Nullable fields are written only when non-null; a null value leaves the new row's column
        // untouched.
        String realmGet$message = ((FeedMessageRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        }

        String realmGet$picture = ((FeedMessageRealmProxyInterface) object).realmGet$picture();
        if (realmGet$picture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureIndex, rowIndex, realmGet$picture, false);
        }

        String realmGet$UUID = ((FeedMessageRealmProxyInterface) object).realmGet$UUID();
        if (realmGet$UUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$UUID, false);
        }

        String realmGet$pictureOriginal = ((FeedMessageRealmProxyInterface) object).realmGet$pictureOriginal();
        if (realmGet$pictureOriginal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureOriginalIndex, rowIndex, realmGet$pictureOriginal, false);
        }

        // Dates are stored as the millisecond value from getTime; for example, a Date 1500 ms
        // after the epoch stores 1500.
        java.util.Date realmGet$createdAt = ((FeedMessageRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        }

        java.util.Date realmGet$sortingDate = ((FeedMessageRealmProxyInterface) object).realmGet$sortingDate();
        if (realmGet$sortingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.sortingDateIndex, rowIndex, realmGet$sortingDate.getTime(), false);
        }

        // Primitive fields are always written, with int values widened to long.
        int realmGet$likes = ((FeedMessageRealmProxyInterface) object).realmGet$likes();
        Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, realmGet$likes, false);

        int realmGet$likeStatus = ((FeedMessageRealmProxyInterface) object).realmGet$likeStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.likeStatusIndex, rowIndex, realmGet$likeStatus, false);

        int realmGet$unlikes = ((FeedMessageRealmProxyInterface) object).realmGet$unlikes();
        Table.nativeSetLong(tableNativePtr, columnInfo.unlikesIndex, rowIndex, realmGet$unlikes, false);

        int realmGet$unlikeStatus = ((FeedMessageRealmProxyInterface) object).realmGet$unlikeStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.unlikeStatusIndex, rowIndex, realmGet$unlikeStatus, false);

        int realmGet$score = ((FeedMessageRealmProxyInterface) object).realmGet$score();
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, realmGet$score, false);

        int realmGet$subscribeStatus = ((FeedMessageRealmProxyInterface) object).realmGet$subscribeStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.subscribeStatusIndex, rowIndex, realmGet$subscribeStatus, false);

        int realmGet$comments = ((FeedMessageRealmProxyInterface) object).realmGet$comments();
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, realmGet$comments, false);

        boolean realmGet$expired = ((FeedMessageRealmProxyInterface) object).realmGet$expired();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.expiredIndex, rowIndex, realmGet$expired, false);

        float realmGet$latitude = ((FeedMessageRealmProxyInterface) object).realmGet$latitude();
        Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);

        float realmGet$longitude = ((FeedMessageRealmProxyInterface) object).realmGet$longitude();
        Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);

        long realmGet$orderScore = ((FeedMessageRealmProxyInterface) object).realmGet$orderScore();
        Table.nativeSetLong(tableNativePtr, columnInfo.orderScoreIndex, rowIndex, realmGet$orderScore, false);

        // A linked Location uses its cached row index when present. Otherwise
        // LocationRealmProxy.insert adds it and returns its index. A null link is simply not
        // written.
        Location messageLocationObj = ((FeedMessageRealmProxyInterface) object).realmGet$messageLocation();
        if (messageLocationObj != null) {
            Long cache_messageLocation = cache.get(messageLocationObj);
            if (cache_messageLocation == null) {
                cache_messageLocation = LocationRealmProxy.insert(realm, messageLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.messageLocationIndex, rowIndex, cache_messageLocation, false);
        }

        // The new row's link list is fetched by pointer, and each item's row index is appended in
        // order, inserting any item not yet in the cache.
        RealmList<Place> placesList = ((FeedMessageRealmProxyInterface) object).realmGet$places();
        if (placesList != null) {
            long placesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placesIndex, rowIndex);
            for (Place placesItem : placesList) {
                Long cacheItemIndexplaces = cache.get(placesItem);
                if (cacheItemIndexplaces == null) {
                    cacheItemIndexplaces = PlaceRealmProxy.insert(realm, placesItem, cache);
                }
                // A repeated item is appended once per occurrence, with the same cached row index
                // each time.
                LinkView.nativeAdd(placesNativeLinkViewPtr, cacheItemIndexplaces);
            }
        }

        RealmList<PostLike> likeUsersList = ((FeedMessageRealmProxyInterface) object).realmGet$likeUsers();
        if (likeUsersList != null) {
            long likeUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.likeUsersIndex, rowIndex);
            for (PostLike likeUsersItem : likeUsersList) {
                Long cacheItemIndexlikeUsers = cache.get(likeUsersItem);
                if (cacheItemIndexlikeUsers == null) {
                    cacheItemIndexlikeUsers = PostLikeRealmProxy.insert(realm, likeUsersItem, cache);
                }
                LinkView.nativeAdd(likeUsersNativeLinkViewPtr, cacheItemIndexlikeUsers);
            }
        }

        RealmList<CommentUsers> commentUsersList = ((FeedMessageRealmProxyInterface) object).realmGet$commentUsers();
        if (commentUsersList != null) {
            long commentUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.commentUsersIndex, rowIndex);
            for (CommentUsers commentUsersItem : commentUsersList) {
                Long cacheItemIndexcommentUsers = cache.get(commentUsersItem);
                if (cacheItemIndexcommentUsers == null) {
                    cacheItemIndexcommentUsers = CommentUsersRealmProxy.insert(realm, commentUsersItem, cache);
                }
                LinkView.nativeAdd(commentUsersNativeLinkViewPtr, cacheItemIndexcommentUsers);
            }
        }

        // PostTags follows the same cached-or-insert rule as messageLocation; a null link is
        // skipped.
        PostTags postTagsObj = ((FeedMessageRealmProxyInterface) object).realmGet$postTags();
        if (postTagsObj != null) {
            Long cache_postTags = cache.get(postTagsObj);
            if (cache_postTags == null) {
                cache_postTags = PostTagsRealmProxy.insert(realm, postTagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.postTagsIndex, rowIndex, cache_postTags, false);
        }

        RealmList<UserMention> mentionedUsersList = ((FeedMessageRealmProxyInterface) object).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            long mentionedUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mentionedUsersIndex, rowIndex);
            for (UserMention mentionedUsersItem : mentionedUsersList) {
                Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                if (cacheItemIndexmentionedUsers == null) {
                    cacheItemIndexmentionedUsers = UserMentionRealmProxy.insert(realm, mentionedUsersItem, cache);
                }
                LinkView.nativeAdd(mentionedUsersNativeLinkViewPtr, cacheItemIndexmentionedUsers);
            }
        }

        // Suffix follows the same cached-or-insert rule.
        Suffix suffixObj = ((FeedMessageRealmProxyInterface) object).realmGet$suffix();
        if (suffixObj != null) {
            Long cache_suffix = cache.get(suffixObj);
            if (cache_suffix == null) {
                cache_suffix = SuffixRealmProxy.insert(realm, suffixObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.suffixIndex, rowIndex, cache_suffix, false);
        }

        // The single place link shares the cache with the places list, so a Place inserted for the
        // list is linked here without a second insert.
        Place placeObj = ((FeedMessageRealmProxyInterface) object).realmGet$place();
        if (placeObj != null) {
            Long cache_place = cache.get(placeObj);
            if (cache_place == null) {
                cache_place = PlaceRealmProxy.insert(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cache_place, false);
        }

        // Video follows the same cached-or-insert rule; this is the last write before the row
        // index is returned.
        Video videoObj = ((FeedMessageRealmProxyInterface) object).realmGet$video();
        if (videoObj != null) {
            Long cache_video = cache.get(videoObj);
            if (cache_video == null) {
                cache_video = VideoRealmProxy.insert(realm, videoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.videoIndex, rowIndex, cache_video, false);
        }
        // Returns the index of the new row, which is also the value stored in the cache for
        // object.
        return rowIndex;
    }

    /**
     * Writes object into the row with its id, creating the row if none exists and overwriting it
     * if one does, and returns the row index. Every field is written, including nulls; single
     * links are cleared when null; each list is emptied before it is refilled. The row therefore
     * ends up matching the source. Linked objects go through the cache or are inserted or updated
     * recursively.
     */
    public static long insertOrUpdate(Realm realm, FeedMessage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(FeedMessage.class);
        long tableNativePtr = table.getNativeTablePointer();
        FeedMessageRealmProxy.ColumnInfo columnInfo = (FeedMessageRealmProxy.ColumnInfo) realm.schema.getColumnInfo(FeedMessage.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((FeedMessageRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, a found row is reused instead of raising a duplicate-key error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        // Cached before the links are handled, so a cycle back to object links to this row index.
        cache.put(object, rowIndex);

        String realmGet$message = ((FeedMessageRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        } else {
            // Null is written explicitly, because a reused row may still hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
        }

        String realmGet$picture = ((FeedMessageRealmProxyInterface) object).realmGet$picture();
        if (realmGet$picture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureIndex, rowIndex, realmGet$picture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pictureIndex, rowIndex, false);
        }

        String realmGet$UUID = ((FeedMessageRealmProxyInterface) object).realmGet$UUID();
        if (realmGet$UUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$UUID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
        }

        String realmGet$pictureOriginal = ((FeedMessageRealmProxyInterface) object).realmGet$pictureOriginal();
        if (realmGet$pictureOriginal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureOriginalIndex, rowIndex, realmGet$pictureOriginal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pictureOriginalIndex, rowIndex, false);
        }

        java.util.Date realmGet$createdAt = ((FeedMessageRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }

        java.util.Date realmGet$sortingDate = ((FeedMessageRealmProxyInterface) object).realmGet$sortingDate();
        if (realmGet$sortingDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.sortingDateIndex, rowIndex, realmGet$sortingDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortingDateIndex, rowIndex, false);
        }

        // Primitive fields are always written, so a reused row's old numbers are replaced.
        int realmGet$likes = ((FeedMessageRealmProxyInterface) object).realmGet$likes();
        Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, realmGet$likes, false);

        int realmGet$likeStatus = ((FeedMessageRealmProxyInterface) object).realmGet$likeStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.likeStatusIndex, rowIndex, realmGet$likeStatus, false);

        int realmGet$unlikes = ((FeedMessageRealmProxyInterface) object).realmGet$unlikes();
        Table.nativeSetLong(tableNativePtr, columnInfo.unlikesIndex, rowIndex, realmGet$unlikes, false);

        int realmGet$unlikeStatus = ((FeedMessageRealmProxyInterface) object).realmGet$unlikeStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.unlikeStatusIndex, rowIndex, realmGet$unlikeStatus, false);

        int realmGet$score = ((FeedMessageRealmProxyInterface) object).realmGet$score();
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, realmGet$score, false);

        int realmGet$subscribeStatus = ((FeedMessageRealmProxyInterface) object).realmGet$subscribeStatus();
        Table.nativeSetLong(tableNativePtr, columnInfo.subscribeStatusIndex, rowIndex, realmGet$subscribeStatus, false);

        int realmGet$comments = ((FeedMessageRealmProxyInterface) object).realmGet$comments();
        Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, realmGet$comments, false);

        boolean realmGet$expired = ((FeedMessageRealmProxyInterface) object).realmGet$expired();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.expiredIndex, rowIndex, realmGet$expired, false);

        float realmGet$latitude = ((FeedMessageRealmProxyInterface) object).realmGet$latitude();
        Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);

        float realmGet$longitude = ((FeedMessageRealmProxyInterface) object).realmGet$longitude();
        Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);

        long realmGet$orderScore = ((FeedMessageRealmProxyInterface) object).realmGet$orderScore();
        Table.nativeSetLong(tableNativePtr, columnInfo.orderScoreIndex, rowIndex, realmGet$orderScore, false);

        Location messageLocationObj = ((FeedMessageRealmProxyInterface) object).realmGet$messageLocation();
        if (messageLocationObj != null) {
            Long cache_messageLocation = cache.get(messageLocationObj);
            if (cache_messageLocation == null) {
                // The Location link is resolved through LocationRealmProxy.insertRow, while the
                // other links below use each class's insertOrUpdate.
                cache_messageLocation = LocationRealmProxy.insertRow(realm, messageLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.messageLocationIndex, rowIndex, cache_messageLocation, false);
        } else {
            // A null source link clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.messageLocationIndex, rowIndex);
        }

        long placesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placesIndex, rowIndex);
        // The list is cleared before the null check, so a null source list leaves the stored list
        // empty instead of unchanged.
        LinkView.nativeClear(placesNativeLinkViewPtr);
        RealmList<Place> placesList = ((FeedMessageRealmProxyInterface) object).realmGet$places();
        if (placesList != null) {
            for (Place placesItem : placesList) {
                Long cacheItemIndexplaces = cache.get(placesItem);
                if (cacheItemIndexplaces == null) {
                    // Items not yet in the cache are inserted or updated by their own key through
                    // PlaceRealmProxy.insertOrUpdate.
                    cacheItemIndexplaces = PlaceRealmProxy.insertOrUpdate(realm, placesItem, cache);
                }
                LinkView.nativeAdd(placesNativeLinkViewPtr, cacheItemIndexplaces);
            }
        }

        // likeUsers gets the same treatment: clear, then append each item's cached or
        // insertOrUpdate row index.
        long likeUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.likeUsersIndex, rowIndex);
        LinkView.nativeClear(likeUsersNativeLinkViewPtr);
        RealmList<PostLike> likeUsersList = ((FeedMessageRealmProxyInterface) object).realmGet$likeUsers();
        if (likeUsersList != null) {
            for (PostLike likeUsersItem : likeUsersList) {
                Long cacheItemIndexlikeUsers = cache.get(likeUsersItem);
                if (cacheItemIndexlikeUsers == null) {
                    cacheItemIndexlikeUsers = PostLikeRealmProxy.insertOrUpdate(realm, likeUsersItem, cache);
                }
                LinkView.nativeAdd(likeUsersNativeLinkViewPtr, cacheItemIndexlikeUsers);
            }
        }

        // commentUsers gets the same clear-then-append treatment.
        long commentUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.commentUsersIndex, rowIndex);
        LinkView.nativeClear(commentUsersNativeLinkViewPtr);
        RealmList<CommentUsers> commentUsersList = ((FeedMessageRealmProxyInterface) object).realmGet$commentUsers();
        if (commentUsersList != null) {
            for (CommentUsers commentUsersItem : commentUsersList) {
                Long cacheItemIndexcommentUsers = cache.get(commentUsersItem);
                if (cacheItemIndexcommentUsers == null) {
                    cacheItemIndexcommentUsers = CommentUsersRealmProxy.insertOrUpdate(realm, commentUsersItem, cache);
                }
                LinkView.nativeAdd(commentUsersNativeLinkViewPtr, cacheItemIndexcommentUsers);
            }
        }

        // PostTags is linked through the cache or insertOrUpdate, and a null source clears the
        // stored link.
        PostTags postTagsObj = ((FeedMessageRealmProxyInterface) object).realmGet$postTags();
        if (postTagsObj != null) {
            Long cache_postTags = cache.get(postTagsObj);
            if (cache_postTags == null) {
                cache_postTags = PostTagsRealmProxy.insertOrUpdate(realm, postTagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.postTagsIndex, rowIndex, cache_postTags, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.postTagsIndex, rowIndex);
        }

        // mentionedUsers gets the same clear-then-append treatment.
        long mentionedUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mentionedUsersIndex, rowIndex);
        LinkView.nativeClear(mentionedUsersNativeLinkViewPtr);
        RealmList<UserMention> mentionedUsersList = ((FeedMessageRealmProxyInterface) object).realmGet$mentionedUsers();
        if (mentionedUsersList != null) {
            for (UserMention mentionedUsersItem : mentionedUsersList) {
                Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                if (cacheItemIndexmentionedUsers == null) {
                    cacheItemIndexmentionedUsers = UserMentionRealmProxy.insertOrUpdate(realm, mentionedUsersItem, cache);
                }
                LinkView.nativeAdd(mentionedUsersNativeLinkViewPtr, cacheItemIndexmentionedUsers);
            }
        }

        // Suffix is linked or cleared with the same rule as PostTags.
        Suffix suffixObj = ((FeedMessageRealmProxyInterface) object).realmGet$suffix();
        if (suffixObj != null) {
            Long cache_suffix = cache.get(suffixObj);
            if (cache_suffix == null) {
                cache_suffix = SuffixRealmProxy.insertOrUpdate(realm, suffixObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.suffixIndex, rowIndex, cache_suffix, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.suffixIndex, rowIndex);
        }

        // The single place link is linked or cleared on its own, independently of the places list
        // above.
        Place placeObj = ((FeedMessageRealmProxyInterface) object).realmGet$place();
        if (placeObj != null) {
            Long cache_place = cache.get(placeObj);
            if (cache_place == null) {
                cache_place = PlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cache_place, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
        }

        // Video is linked or cleared with the same rule; this is the last field written.
        Video videoObj = ((FeedMessageRealmProxyInterface) object).realmGet$video();
        if (videoObj != null) {
            Long cache_video = cache.get(videoObj);
            if (cache_video == null) {
                cache_video = VideoRealmProxy.insertOrUpdate(realm, videoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.videoIndex, rowIndex, cache_video, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.videoIndex, rowIndex);
        }
        // Returns the row index, whether the row was found or newly created.
        return rowIndex;
    }

    /**
     * Runs the insertOrUpdate logic for each FeedMessage from the iterator, fetching the table,
     * pointer, column info and primary key index once for the whole batch. Each object is written
     * at most once: an object already in the cache is skipped, and a managed object in a Realm
     * with the same path is only recorded with its row index. Nothing is returned; the cache holds
     * the resulting row indexes.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FeedMessage.class);
        long tableNativePtr = table.getNativeTablePointer();
        FeedMessageRealmProxy.ColumnInfo columnInfo = (FeedMessageRealmProxy.ColumnInfo) realm.schema.getColumnInfo(FeedMessage.class);
        long pkColumnIndex = table.getPrimaryKey();
        // Every element is cast to FeedMessage, so an element of another type throws
        // ClassCastException.
        FeedMessage object = null;
        while (objects.hasNext()) {
            object = (FeedMessage) objects.next();
            // The cache test also skips objects that were written earlier in the batch as links of
            // another FeedMessage sharing this cache.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    // A managed object already in this file is recorded but not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex());
                } else {
                    long rowIndex;
                    String primaryKeyValue = ((FeedMessageRealmProxyInterface) object).realmGet$id();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // A missing id creates a row, and a found id reuses it, as in insertOrUpdate.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    }
                    // Cached before the links are written, so a cycle within the batch resolves to
                    // this row.
                    cache.put(object, rowIndex);
                    // The field writes below repeat insertOrUpdate: nulls are written as null,
                    // primitives are always written, and dates are stored as milliseconds.
                    String realmGet$message = ((FeedMessageRealmProxyInterface) object).realmGet$message();
                    if (realmGet$message != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
                    }
                    String realmGet$picture = ((FeedMessageRealmProxyInterface) object).realmGet$picture();
                    if (realmGet$picture != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.pictureIndex, rowIndex, realmGet$picture, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.pictureIndex, rowIndex, false);
                    }
                    String realmGet$UUID = ((FeedMessageRealmProxyInterface) object).realmGet$UUID();
                    if (realmGet$UUID != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.uuidIndex, rowIndex, realmGet$UUID, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.uuidIndex, rowIndex, false);
                    }
                    String realmGet$pictureOriginal = ((FeedMessageRealmProxyInterface) object).realmGet$pictureOriginal();
                    if (realmGet$pictureOriginal != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.pictureOriginalIndex, rowIndex, realmGet$pictureOriginal, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.pictureOriginalIndex, rowIndex, false);
                    }
                    java.util.Date realmGet$createdAt = ((FeedMessageRealmProxyInterface) object).realmGet$createdAt();
                    if (realmGet$createdAt != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                    }
                    java.util.Date realmGet$sortingDate = ((FeedMessageRealmProxyInterface) object).realmGet$sortingDate();
                    if (realmGet$sortingDate != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.sortingDateIndex, rowIndex, realmGet$sortingDate.getTime(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.sortingDateIndex, rowIndex, false);
                    }
                    int realmGet$likes = ((FeedMessageRealmProxyInterface) object).realmGet$likes();
                    Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, realmGet$likes, false);
                    int realmGet$likeStatus = ((FeedMessageRealmProxyInterface) object).realmGet$likeStatus();
                    Table.nativeSetLong(tableNativePtr, columnInfo.likeStatusIndex, rowIndex, realmGet$likeStatus, false);
                    int realmGet$unlikes = ((FeedMessageRealmProxyInterface) object).realmGet$unlikes();
                    Table.nativeSetLong(tableNativePtr, columnInfo.unlikesIndex, rowIndex, realmGet$unlikes, false);
                    int realmGet$unlikeStatus = ((FeedMessageRealmProxyInterface) object).realmGet$unlikeStatus();
                    Table.nativeSetLong(tableNativePtr, columnInfo.unlikeStatusIndex, rowIndex, realmGet$unlikeStatus, false);
                    int realmGet$score = ((FeedMessageRealmProxyInterface) object).realmGet$score();
                    Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, realmGet$score, false);
                    int realmGet$subscribeStatus = ((FeedMessageRealmProxyInterface) object).realmGet$subscribeStatus();
                    Table.nativeSetLong(tableNativePtr, columnInfo.subscribeStatusIndex, rowIndex, realmGet$subscribeStatus, false);
                    int realmGet$comments = ((FeedMessageRealmProxyInterface) object).realmGet$comments();
                    Table.nativeSetLong(tableNativePtr, columnInfo.commentsIndex, rowIndex, realmGet$comments, false);
                    boolean realmGet$expired = ((FeedMessageRealmProxyInterface) object).realmGet$expired();
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.expiredIndex, rowIndex, realmGet$expired, false);
                    float realmGet$latitude = ((FeedMessageRealmProxyInterface) object).realmGet$latitude();
                    Table.nativeSetFloat(tableNativePtr, columnInfo.latitudeIndex, rowIndex, realmGet$latitude, false);
                    float realmGet$longitude = ((FeedMessageRealmProxyInterface) object).realmGet$longitude();
                    Table.nativeSetFloat(tableNativePtr, columnInfo.longitudeIndex, rowIndex, realmGet$longitude, false);
                    long realmGet$orderScore = ((FeedMessageRealmProxyInterface) object).realmGet$orderScore();
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderScoreIndex, rowIndex, realmGet$orderScore, false);

                    // Location goes through insertRow here as well, and a null link clears the
                    // stored one.
                    Location messageLocationObj = ((FeedMessageRealmProxyInterface) object).realmGet$messageLocation();
                    if (messageLocationObj != null) {
                        Long cache_messageLocation = cache.get(messageLocationObj);
                        if (cache_messageLocation == null) {
                            cache_messageLocation = LocationRealmProxy.insertRow(realm, messageLocationObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.messageLocationIndex, rowIndex, cache_messageLocation, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.messageLocationIndex, rowIndex);
                    }

                    // Each list is cleared and refilled, so a reused row keeps none of its old
                    // list items.
                    long placesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placesIndex, rowIndex);
                    LinkView.nativeClear(placesNativeLinkViewPtr);
                    RealmList<Place> placesList = ((FeedMessageRealmProxyInterface) object).realmGet$places();
                    if (placesList != null) {
                        for (Place placesItem : placesList) {
                            Long cacheItemIndexplaces = cache.get(placesItem);
                            if (cacheItemIndexplaces == null) {
                                cacheItemIndexplaces = PlaceRealmProxy.insertOrUpdate(realm, placesItem, cache);
                            }
                            LinkView.nativeAdd(placesNativeLinkViewPtr, cacheItemIndexplaces);
                        }
                    }

                    long likeUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.likeUsersIndex, rowIndex);
                    LinkView.nativeClear(likeUsersNativeLinkViewPtr);
                    RealmList<PostLike> likeUsersList = ((FeedMessageRealmProxyInterface) object).realmGet$likeUsers();
                    if (likeUsersList != null) {
                        for (PostLike likeUsersItem : likeUsersList) {
                            Long cacheItemIndexlikeUsers = cache.get(likeUsersItem);
                            if (cacheItemIndexlikeUsers == null) {
                                cacheItemIndexlikeUsers = PostLikeRealmProxy.insertOrUpdate(realm, likeUsersItem, cache);
                            }
                            LinkView.nativeAdd(likeUsersNativeLinkViewPtr, cacheItemIndexlikeUsers);
                        }
                    }

                    long commentUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.commentUsersIndex, rowIndex);
                    LinkView.nativeClear(commentUsersNativeLinkViewPtr);
                    RealmList<CommentUsers> commentUsersList = ((FeedMessageRealmProxyInterface) object).realmGet$commentUsers();
                    if (commentUsersList != null) {
                        for (CommentUsers commentUsersItem : commentUsersList) {
                            Long cacheItemIndexcommentUsers = cache.get(commentUsersItem);
                            if (cacheItemIndexcommentUsers == null) {
                                cacheItemIndexcommentUsers = CommentUsersRealmProxy.insertOrUpdate(realm, commentUsersItem, cache);
                            }
                            LinkView.nativeAdd(commentUsersNativeLinkViewPtr, cacheItemIndexcommentUsers);
                        }
                    }

                    // PostTags is linked through the cache or insertOrUpdate, or cleared when
                    // null.
                    PostTags postTagsObj = ((FeedMessageRealmProxyInterface) object).realmGet$postTags();
                    if (postTagsObj != null) {
                        Long cache_postTags = cache.get(postTagsObj);
                        if (cache_postTags == null) {
                            cache_postTags = PostTagsRealmProxy.insertOrUpdate(realm, postTagsObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.postTagsIndex, rowIndex, cache_postTags, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.postTagsIndex, rowIndex);
                    }

                    long mentionedUsersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mentionedUsersIndex, rowIndex);
                    LinkView.nativeClear(mentionedUsersNativeLinkViewPtr);
                    RealmList<UserMention> mentionedUsersList = ((FeedMessageRealmProxyInterface) object).realmGet$mentionedUsers();
                    if (mentionedUsersList != null) {
                        for (UserMention mentionedUsersItem : mentionedUsersList) {
                            Long cacheItemIndexmentionedUsers = cache.get(mentionedUsersItem);
                            if (cacheItemIndexmentionedUsers == null) {
                                cacheItemIndexmentionedUsers = UserMentionRealmProxy.insertOrUpdate(realm, mentionedUsersItem, cache);
                            }
                            LinkView.nativeAdd(mentionedUsersNativeLinkViewPtr, cacheItemIndexmentionedUsers);
                        }
                    }

                    Suffix suffixObj = ((FeedMessageRealmProxyInterface) object).realmGet$suffix();
                    if (suffixObj != null) {
                        Long cache_suffix = cache.get(suffixObj);
                        if (cache_suffix == null) {
                            cache_suffix = SuffixRealmProxy.insertOrUpdate(realm, suffixObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.suffixIndex, rowIndex, cache_suffix, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.suffixIndex, rowIndex);
                    }

                    Place placeObj = ((FeedMessageRealmProxyInterface) object).realmGet$place();
                    if (placeObj != null) {
                        Long cache_place = cache.get(placeObj);
                        if (cache_place == null) {
                            cache_place = PlaceRealmProxy.insertOrUpdate(realm, placeObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.placeIndex, rowIndex, cache_place, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.placeIndex, rowIndex);
                    }

                    // Video is the last field written for each object in the batch.
                    Video videoObj = ((FeedMessageRealmProxyInterface) object).realmGet$video();
                    if (videoObj != null) {
                        Long cache_video = cache.get(videoObj);
                        if (cache_video == null) {
                            cache_video = VideoRealmProxy.insertOrUpdate(realm, videoObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.videoIndex, rowIndex, cache_video, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.videoIndex, rowIndex);
                    }

                }
            }
        }
    }

    /**
     * Builds an unmanaged FeedMessage holding the values of realmObject, following links and lists
     * down to maxDepth. It returns null for a null object or when currentDepth exceeds maxDepth.
     * The cache records each copy with the smallest depth at which it was reached, so a shared
     * object is built once but filled again when later reached closer to the root. At currentDepth
     * == maxDepth the lists become null, while single links are passed on at depth + 1 for the
     * linked class to handle.
     */
    public static FeedMessage createDetachedCopy(FeedMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: the root at depth 0 copies its lists, items built at depth 1
        // get null lists, and any call at depth 2 returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        FeedMessage standaloneObject;
        // Keyed by the managed object, so the same row reached twice maps to one unmanaged object.
        RealmObjectProxy.CacheData<RealmModel> cachedRealmObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        if (cachedRealmObject != null) {
            // When the object is reached again at the same or a greater depth, the earlier copy is
            // at least as complete, so it is returned as it is.
            if (currentDepth >= cachedRealmObject.minDepth) {
                return (FeedMessage) cachedRealmObject.object;
            } else {
                // When the object is reached at a shallower depth than before, the existing copy
                // is reused and filled again below with the larger remaining depth. For example,
                // with maxDepth 2, an object first met at depth 2 has null lists; when it is later
                // met at depth 1, its lists are copied.
                standaloneObject = (FeedMessage) cachedRealmObject.object;
                cachedRealmObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached before its fields are filled, so a cycle back to this object
            // returns it instead of recursing.
            standaloneObject = new FeedMessage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$id(((FeedMessageRealmProxyInterface) realmObject).realmGet$id());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$message(((FeedMessageRealmProxyInterface) realmObject).realmGet$message());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$picture(((FeedMessageRealmProxyInterface) realmObject).realmGet$picture());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$UUID(((FeedMessageRealmProxyInterface) realmObject).realmGet$UUID());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$pictureOriginal(((FeedMessageRealmProxyInterface) realmObject).realmGet$pictureOriginal());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$createdAt(((FeedMessageRealmProxyInterface) realmObject).realmGet$createdAt());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$sortingDate(((FeedMessageRealmProxyInterface) realmObject).realmGet$sortingDate());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$likes(((FeedMessageRealmProxyInterface) realmObject).realmGet$likes());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$likeStatus(((FeedMessageRealmProxyInterface) realmObject).realmGet$likeStatus());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$unlikes(((FeedMessageRealmProxyInterface) realmObject).realmGet$unlikes());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$unlikeStatus(((FeedMessageRealmProxyInterface) realmObject).realmGet$unlikeStatus());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$score(((FeedMessageRealmProxyInterface) realmObject).realmGet$score());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$subscribeStatus(((FeedMessageRealmProxyInterface) realmObject).realmGet$subscribeStatus());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$comments(((FeedMessageRealmProxyInterface) realmObject).realmGet$comments());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$expired(((FeedMessageRealmProxyInterface) realmObject).realmGet$expired());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$latitude(((FeedMessageRealmProxyInterface) realmObject).realmGet$latitude());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$longitude(((FeedMessageRealmProxyInterface) realmObject).realmGet$longitude());
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$orderScore(((FeedMessageRealmProxyInterface) realmObject).realmGet$orderScore());

        // Deep copy of messageLocation
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$messageLocation(LocationRealmProxy.createDetachedCopy(((FeedMessageRealmProxyInterface) realmObject).realmGet$messageLocation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of places
        if (currentDepth == maxDepth) {
            ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$places(null);
        } else {
            // The unmanaged list is attached to the copy before it is filled, so it is already
            // reachable if a cycle comes back to this object during the loop.
            RealmList<Place> managedplacesList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$places();
            RealmList<Place> standaloneplacesList = new RealmList<Place>();
            ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$places(standaloneplacesList);
            // This branch runs only when currentDepth < maxDepth, so nextDepth never exceeds
            // maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedplacesList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied by index, in the managed list's order.
                Place item = PlaceRealmProxy.createDetachedCopy(managedplacesList.get(i), nextDepth, maxDepth, cache);
                standaloneplacesList.add(item);
            }
        }

        // Deep copy of likeUsers
        if (currentDepth == maxDepth) {
            ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$likeUsers(null);
        } else {
            // likeUsers is copied the same way: null at maxDepth, otherwise a new list filled with
            // copies at the next depth.
            RealmList<PostLike> managedlikeUsersList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$likeUsers();
            RealmList<PostLike> standalonelikeUsersList = new RealmList<PostLike>();
            ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$likeUsers(standalonelikeUsersList);
            int nextDepth = currentDepth + 1;
            int size = managedlikeUsersList.size();
            for (int i = 0; i < size; i++) {
                PostLike item = PostLikeRealmProxy.createDetachedCopy(managedlikeUsersList.get(i), nextDepth, maxDepth, cache);
                standalonelikeUsersList.add(item);
            }
        }

        // Deep copy of commentUsers
        if (currentDepth == maxDepth) {
            ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$commentUsers(null);
        } else {
            // commentUsers is copied the same way as places, one level deeper.
            RealmList<CommentUsers> managedcommentUsersList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$commentUsers();
            RealmList<CommentUsers> standalonecommentUsersList = new RealmList<CommentUsers>();
            ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$commentUsers(standalonecommentUsersList);
            int nextDepth = currentDepth + 1;
            int size = managedcommentUsersList.size();
            for (int i = 0; i < size; i++) {
                CommentUsers item = CommentUsersRealmProxy.createDetachedCopy(managedcommentUsersList.get(i), nextDepth, maxDepth, cache);
                standalonecommentUsersList.add(item);
            }
        }

        // Deep copy of postTags
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$postTags(PostTagsRealmProxy.createDetachedCopy(((FeedMessageRealmProxyInterface) realmObject).realmGet$postTags(), currentDepth + 1, maxDepth, cache));

        // Deep copy of mentionedUsers
        if (currentDepth == maxDepth) {
            ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$mentionedUsers(null);
        } else {
            // mentionedUsers is copied the same way as places, one level deeper.
            RealmList<UserMention> managedmentionedUsersList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$mentionedUsers();
            RealmList<UserMention> standalonementionedUsersList = new RealmList<UserMention>();
            ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$mentionedUsers(standalonementionedUsersList);
            int nextDepth = currentDepth + 1;
            int size = managedmentionedUsersList.size();
            for (int i = 0; i < size; i++) {
                UserMention item = UserMentionRealmProxy.createDetachedCopy(managedmentionedUsersList.get(i), nextDepth, maxDepth, cache);
                standalonementionedUsersList.add(item);
            }
        }

        // Deep copy of suffix
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$suffix(SuffixRealmProxy.createDetachedCopy(((FeedMessageRealmProxyInterface) realmObject).realmGet$suffix(), currentDepth + 1, maxDepth, cache));

        // Deep copy of place
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$place(PlaceRealmProxy.createDetachedCopy(((FeedMessageRealmProxyInterface) realmObject).realmGet$place(), currentDepth + 1, maxDepth, cache));

        // Deep copy of video
        ((FeedMessageRealmProxyInterface) standaloneObject).realmSet$video(VideoRealmProxy.createDetachedCopy(((FeedMessageRealmProxyInterface) realmObject).realmGet$video(), currentDepth + 1, maxDepth, cache));

        // The copy returned here is also the object held in the cache entry for realmObject.
        return standaloneObject;
    }

    /**
     * Overwrites the managed realmObject with every field of newObject except id, which stays as
     * the matched primary key. Single links come from the cache or from copyOrUpdate with update
     * true, and null clears them. Each list is cleared and refilled in source order, so the
     * managed object ends up matching newObject. Returns realmObject.
     */
    static FeedMessage update(Realm realm, FeedMessage realmObject, FeedMessage newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$message(((FeedMessageRealmProxyInterface) newObject).realmGet$message());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$picture(((FeedMessageRealmProxyInterface) newObject).realmGet$picture());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$UUID(((FeedMessageRealmProxyInterface) newObject).realmGet$UUID());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$pictureOriginal(((FeedMessageRealmProxyInterface) newObject).realmGet$pictureOriginal());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$createdAt(((FeedMessageRealmProxyInterface) newObject).realmGet$createdAt());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$sortingDate(((FeedMessageRealmProxyInterface) newObject).realmGet$sortingDate());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$likes(((FeedMessageRealmProxyInterface) newObject).realmGet$likes());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$likeStatus(((FeedMessageRealmProxyInterface) newObject).realmGet$likeStatus());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$unlikes(((FeedMessageRealmProxyInterface) newObject).realmGet$unlikes());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$unlikeStatus(((FeedMessageRealmProxyInterface) newObject).realmGet$unlikeStatus());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$score(((FeedMessageRealmProxyInterface) newObject).realmGet$score());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$subscribeStatus(((FeedMessageRealmProxyInterface) newObject).realmGet$subscribeStatus());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$comments(((FeedMessageRealmProxyInterface) newObject).realmGet$comments());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$expired(((FeedMessageRealmProxyInterface) newObject).realmGet$expired());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$latitude(((FeedMessageRealmProxyInterface) newObject).realmGet$latitude());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$longitude(((FeedMessageRealmProxyInterface) newObject).realmGet$longitude());
        ((FeedMessageRealmProxyInterface) realmObject).realmSet$orderScore(((FeedMessageRealmProxyInterface) newObject).realmGet$orderScore());

        // Links go through copyOrUpdate with the update flag fixed to true, whatever flag the
        // outer call started with.
        Location messageLocationObj = ((FeedMessageRealmProxyInterface) newObject).realmGet$messageLocation();
        if (messageLocationObj != null) {
            Location cachemessageLocation = (Location) cache.get(messageLocationObj);
            if (cachemessageLocation != null) {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$messageLocation(cachemessageLocation);
            } else {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$messageLocation(LocationRealmProxy.copyOrUpdate(realm, messageLocationObj, true, cache));
            }
        } else {
            ((FeedMessageRealmProxyInterface) realmObject).realmSet$messageLocation(null);
        }

        // Both lists are read before the clear. The managed list is always cleared, and it stays
        // empty when the source list is null.
        RealmList<Place> placesList = ((FeedMessageRealmProxyInterface) newObject).realmGet$places();
        RealmList<Place> placesRealmList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$places();
        // Clearing first means the result holds only the source's items, in the source's order.
        placesRealmList.clear();
        if (placesList != null) {
            for (int i = 0; i < placesList.size(); i++) {
                Place placesItem = placesList.get(i);
                Place cachePlaces = (Place) cache.get(placesItem);
                if (cachePlaces != null) {
                    placesRealmList.add(cachePlaces);
                } else {
                    // Items not in the cache are copied or updated with update true, then
                    // appended.
                    placesRealmList.add(PlaceRealmProxy.copyOrUpdate(realm, placesList.get(i), true, cache));
                }
            }
        }

        // likeUsers follows the same clear-then-refill steps.
        RealmList<PostLike> likeUsersList = ((FeedMessageRealmProxyInterface) newObject).realmGet$likeUsers();
        RealmList<PostLike> likeUsersRealmList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$likeUsers();
        likeUsersRealmList.clear();
        if (likeUsersList != null) {
            for (int i = 0; i < likeUsersList.size(); i++) {
                PostLike likeUsersItem = likeUsersList.get(i);
                PostLike cacheLikeUsers = (PostLike) cache.get(likeUsersItem);
                if (cacheLikeUsers != null) {
                    likeUsersRealmList.add(cacheLikeUsers);
                } else {
                    likeUsersRealmList.add(PostLikeRealmProxy.copyOrUpdate(realm, likeUsersList.get(i), true, cache));
                }
            }
        }

        // commentUsers follows the same clear-then-refill steps.
        RealmList<CommentUsers> commentUsersList = ((FeedMessageRealmProxyInterface) newObject).realmGet$commentUsers();
        RealmList<CommentUsers> commentUsersRealmList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$commentUsers();
        commentUsersRealmList.clear();
        if (commentUsersList != null) {
            for (int i = 0; i < commentUsersList.size(); i++) {
                CommentUsers commentUsersItem = commentUsersList.get(i);
                CommentUsers cacheCommentUsers = (CommentUsers) cache.get(commentUsersItem);
                if (cacheCommentUsers != null) {
                    commentUsersRealmList.add(cacheCommentUsers);
                } else {
                    commentUsersRealmList.add(CommentUsersRealmProxy.copyOrUpdate(realm, commentUsersList.get(i), true, cache));
                }
            }
        }

        // PostTags is taken from the cache or copyOrUpdate, or cleared when the source holds null.
        PostTags postTagsObj = ((FeedMessageRealmProxyInterface) newObject).realmGet$postTags();
        if (postTagsObj != null) {
            PostTags cachepostTags = (PostTags) cache.get(postTagsObj);
            if (cachepostTags != null) {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$postTags(cachepostTags);
            } else {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$postTags(PostTagsRealmProxy.copyOrUpdate(realm, postTagsObj, true, cache));
            }
        } else {
            ((FeedMessageRealmProxyInterface) realmObject).realmSet$postTags(null);
        }

        // mentionedUsers follows the same clear-then-refill steps.
        RealmList<UserMention> mentionedUsersList = ((FeedMessageRealmProxyInterface) newObject).realmGet$mentionedUsers();
        RealmList<UserMention> mentionedUsersRealmList = ((FeedMessageRealmProxyInterface) realmObject).realmGet$mentionedUsers();
        mentionedUsersRealmList.clear();
        if (mentionedUsersList != null) {
            for (int i = 0; i < mentionedUsersList.size(); i++) {
                UserMention mentionedUsersItem = mentionedUsersList.get(i);
                UserMention cacheMentionedUsers = (UserMention) cache.get(mentionedUsersItem);
                if (cacheMentionedUsers != null) {
                    mentionedUsersRealmList.add(cacheMentionedUsers);
                } else {
                    mentionedUsersRealmList.add(UserMentionRealmProxy.copyOrUpdate(realm, mentionedUsersList.get(i), true, cache));
                }
            }
        }

        // Suffix follows the same single-link rule as PostTags.
        Suffix suffixObj = ((FeedMessageRealmProxyInterface) newObject).realmGet$suffix();
        if (suffixObj != null) {
            Suffix cachesuffix = (Suffix) cache.get(suffixObj);
            if (cachesuffix != null) {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$suffix(cachesuffix);
            } else {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$suffix(SuffixRealmProxy.copyOrUpdate(realm, suffixObj, true, cache));
            }
        } else {
            ((FeedMessageRealmProxyInterface) realmObject).realmSet$suffix(null);
        }

        // The single place link is set independently of the places list.
        Place placeObj = ((FeedMessageRealmProxyInterface) newObject).realmGet$place();
        if (placeObj != null) {
            Place cacheplace = (Place) cache.get(placeObj);
            if (cacheplace != null) {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$place(cacheplace);
            } else {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$place(PlaceRealmProxy.copyOrUpdate(realm, placeObj, true, cache));
            }
        } else {
            ((FeedMessageRealmProxyInterface) realmObject).realmSet$place(null);
        }

        // Video follows the same single-link rule; this is the last field updated.
        Video videoObj = ((FeedMessageRealmProxyInterface) newObject).realmGet$video();
        if (videoObj != null) {
            Video cachevideo = (Video) cache.get(videoObj);
            if (cachevideo != null) {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$video(cachevideo);
            } else {
                ((FeedMessageRealmProxyInterface) realmObject).realmSet$video(VideoRealmProxy.copyOrUpdate(realm, videoObj, true, cache));
            }
        } else {
            ((FeedMessageRealmProxyInterface) realmObject).realmSet$video(null);
        }
        // Returns the same instance that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Returns the tracker as it is. The constructor always fills it, so callers of a constructed
     * proxy get a non-null value.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the realm path, the table name and the row index, the same three
     * values that equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        // Example: with path hash p, table name hash t and row index 5, the result is 31 * (31 *
        // (31 * 17 + p) + t) + 5, with int overflow wrapping silently.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its two halves; for an index below
        // 2^32 this gives the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they address the same row index, in a table of the same name, in
     * a Realm with the same path, whether or not they are the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes must match exactly, a plain FeedMessage, or any other class, is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        FeedMessageRealmProxy aFeedMessage = (FeedMessageRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aFeedMessage.proxyState.getSharedRealm().getPath();
        // Null-safe comparison, in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aFeedMessage.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, as a plain long.
        if (proxyState.getTableView().getIndex() != aFeedMessage.proxyState.getTableView().getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of every FeedMessage field for one table, plus a name-to-index map
     * handed to the base class. validateTable creates it from a file's table, and the copy methods
     * duplicate it.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {

        /**
         * One public index per persisted field, 27 in all, read directly by the accessors and by
         * the native write paths.
         */
        public long idIndex;
        public long messageIndex;
        public long pictureIndex;
        public long uuidIndex;
        public long pictureOriginalIndex;
        public long createdAtIndex;
        public long sortingDateIndex;
        public long likesIndex;
        public long likeStatusIndex;
        public long unlikesIndex;
        public long unlikeStatusIndex;
        public long scoreIndex;
        public long subscribeStatusIndex;
        public long commentsIndex;
        public long expiredIndex;
        public long latitudeIndex;
        public long longitudeIndex;
        public long orderScoreIndex;
        public long messageLocationIndex;
        public long placesIndex;
        public long likeUsersIndex;
        public long commentUsersIndex;
        public long postTagsIndex;
        public long mentionedUsersIndex;
        public long suffixIndex;
        public long placeIndex;
        public long videoIndex;

        /**
         * Returns the base-class copy through copyColumnInfo; no fields are copied here directly.
         */
        @Override
        public io.realm.internal.ColumnInfo copy() {
            return (io.realm.internal.ColumnInfo) copyColumnInfo();
        }

        /**
         * Overwrites all 27 indexes and the indices map from src. src must be a FeedMessage
         * ColumnInfo, or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src) {
            final FeedMessageRealmProxy.ColumnInfo src2 = (FeedMessageRealmProxy.ColumnInfo) src;
            idIndex = src2.idIndex;
            messageIndex = src2.messageIndex;
            pictureIndex = src2.pictureIndex;
            uuidIndex = src2.uuidIndex;
            pictureOriginalIndex = src2.pictureOriginalIndex;
            createdAtIndex = src2.createdAtIndex;
            sortingDateIndex = src2.sortingDateIndex;
            likesIndex = src2.likesIndex;
            likeStatusIndex = src2.likeStatusIndex;
            unlikesIndex = src2.unlikesIndex;
            unlikeStatusIndex = src2.unlikeStatusIndex;
            scoreIndex = src2.scoreIndex;
            subscribeStatusIndex = src2.subscribeStatusIndex;
            commentsIndex = src2.commentsIndex;
            expiredIndex = src2.expiredIndex;
            latitudeIndex = src2.latitudeIndex;
            longitudeIndex = src2.longitudeIndex;
            orderScoreIndex = src2.orderScoreIndex;
            messageLocationIndex = src2.messageLocationIndex;
            placesIndex = src2.placesIndex;
            likeUsersIndex = src2.likeUsersIndex;
            commentUsersIndex = src2.commentUsersIndex;
            postTagsIndex = src2.postTagsIndex;
            mentionedUsersIndex = src2.mentionedUsersIndex;
            suffixIndex = src2.suffixIndex;
            placeIndex = src2.placeIndex;
            videoIndex = src2.videoIndex;

            // The name-to-index map is replaced with src's as well, keeping it in step with the
            // fields above.
            setIndicesMap(src2.getIndicesMap());
        }

        /**
         * Casts the result of the base-class copy to this type, so callers get the typed fields
         * without a cast of their own.
         */
        public final FeedMessageRealmProxy.ColumnInfo copyColumnInfo() {
            return (FeedMessageRealmProxy.ColumnInfo) super.copy();
        }

        /**
         * Cloning goes through copyColumnInfo, so clone and copy return the same kind of result.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }

        /**
         * Looks up each field's column by name in table and records it both in its own field and
         * in the map, in the same order as the fieldNames list.
         */
        ColumnInfo(String path, Table table) {
            // Sized for the 27 entries added below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(27);

            // getValidColumnIndex receives the file path, the table, the class name and the field
            // name for each lookup.
            this.idIndex = getValidColumnIndex(path, table, "FeedMessage", "id");
            indicesMap.put("id", this.idIndex);
            this.messageIndex = getValidColumnIndex(path, table, "FeedMessage", "message");
            indicesMap.put("message", this.messageIndex);
            this.pictureIndex = getValidColumnIndex(path, table, "FeedMessage", "picture");
            indicesMap.put("picture", this.pictureIndex);
            this.uuidIndex = getValidColumnIndex(path, table, "FeedMessage", "UUID");
            indicesMap.put("UUID", this.uuidIndex);
            this.pictureOriginalIndex = getValidColumnIndex(path, table, "FeedMessage", "pictureOriginal");
            indicesMap.put("pictureOriginal", this.pictureOriginalIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "FeedMessage", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.sortingDateIndex = getValidColumnIndex(path, table, "FeedMessage", "sortingDate");
            indicesMap.put("sortingDate", this.sortingDateIndex);
            this.likesIndex = getValidColumnIndex(path, table, "FeedMessage", "likes");
            indicesMap.put("likes", this.likesIndex);
            this.likeStatusIndex = getValidColumnIndex(path, table, "FeedMessage", "likeStatus");
            indicesMap.put("likeStatus", this.likeStatusIndex);
            this.unlikesIndex = getValidColumnIndex(path, table, "FeedMessage", "unlikes");
            indicesMap.put("unlikes", this.unlikesIndex);
            this.unlikeStatusIndex = getValidColumnIndex(path, table, "FeedMessage", "unlikeStatus");
            indicesMap.put("unlikeStatus", this.unlikeStatusIndex);
            this.scoreIndex = getValidColumnIndex(path, table, "FeedMessage", "score");
            indicesMap.put("score", this.scoreIndex);
            this.subscribeStatusIndex = getValidColumnIndex(path, table, "FeedMessage", "subscribeStatus");
            indicesMap.put("subscribeStatus", this.subscribeStatusIndex);
            this.commentsIndex = getValidColumnIndex(path, table, "FeedMessage", "comments");
            indicesMap.put("comments", this.commentsIndex);
            this.expiredIndex = getValidColumnIndex(path, table, "FeedMessage", "expired");
            indicesMap.put("expired", this.expiredIndex);
            this.latitudeIndex = getValidColumnIndex(path, table, "FeedMessage", "latitude");
            indicesMap.put("latitude", this.latitudeIndex);
            this.longitudeIndex = getValidColumnIndex(path, table, "FeedMessage", "longitude");
            indicesMap.put("longitude", this.longitudeIndex);
            this.orderScoreIndex = getValidColumnIndex(path, table, "FeedMessage", "orderScore");
            indicesMap.put("orderScore", this.orderScoreIndex);
            this.messageLocationIndex = getValidColumnIndex(path, table, "FeedMessage", "messageLocation");
            indicesMap.put("messageLocation", this.messageLocationIndex);
            this.placesIndex = getValidColumnIndex(path, table, "FeedMessage", "places");
            indicesMap.put("places", this.placesIndex);
            this.likeUsersIndex = getValidColumnIndex(path, table, "FeedMessage", "likeUsers");
            indicesMap.put("likeUsers", this.likeUsersIndex);
            this.commentUsersIndex = getValidColumnIndex(path, table, "FeedMessage", "commentUsers");
            indicesMap.put("commentUsers", this.commentUsersIndex);
            this.postTagsIndex = getValidColumnIndex(path, table, "FeedMessage", "postTags");
            indicesMap.put("postTags", this.postTagsIndex);
            this.mentionedUsersIndex = getValidColumnIndex(path, table, "FeedMessage", "mentionedUsers");
            indicesMap.put("mentionedUsers", this.mentionedUsersIndex);
            this.suffixIndex = getValidColumnIndex(path, table, "FeedMessage", "suffix");
            indicesMap.put("suffix", this.suffixIndex);
            this.placeIndex = getValidColumnIndex(path, table, "FeedMessage", "place");
            indicesMap.put("place", this.placeIndex);
            this.videoIndex = getValidColumnIndex(path, table, "FeedMessage", "video");
            indicesMap.put("video", this.videoIndex);

            // The finished map is handed to the base class only after all 27 lookups are done.
            setIndicesMap(indicesMap);
        }
    }
}

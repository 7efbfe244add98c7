/*
 * Maps CurrentUser objects onto rows of the class_CurrentUser table. The proxy overrides each
 * field's realmGet$/realmSet$ accessor so that it reads or writes its row, using column positions
 * held in the nested ColumnInfo. Static helpers create or verify the schema and table, and move
 * object graphs into and out of a Realm: copyOrUpdate, copy and update go through proxy setters,
 * the insert methods write rows natively, and createDetachedCopy builds unmanaged copies down to a
 * depth limit. A proxy reads its realm, row and flags from BaseRealm.objectContext, which a caller
 * sets before construction and clears afterwards.
 */
package io.realm;

import com.torvevan.photo.realm.Photo;
import com.torvevan.user.model.realm.Count;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.Privacy;
import com.torvevan.user.model.realm.SocialProfile;
import com.torvevan.user.model.realm.UserTags;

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

import unnamed.CurrentUserRealmInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Subclass of CurrentUser whose overridden accessors never call the inherited implementations and
 * work on one table row instead. The proxyState tracker holds the realm and row, columnInfo holds
 * the column positions, and two fields cache the list wrappers. An instance must be constructed
 * while BaseRealm.objectContext holds the target row, as copyOrUpdate arranges when it finds an
 * existing row for a key.
 */
@SuppressWarnings("all")
public class CurrentUserRealmProxy extends CurrentUser implements RealmObjectProxy, CurrentUserRealmInterface {

    /**
     * Column positions for the 29 CurrentUser fields in one realm file. They are looked up by
     * column name rather than assumed from declaration order, so the accessors still address the
     * right cells when a file stores its columns in another order. The class is Cloneable, and
     * clone and copyBase both produce their result through copy().
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {
        /**
         * Each ...Index field holds the position of the same-named column in class_CurrentUser, as
         * returned by getValidColumnIndex. Accessors and the insert methods pass these numbers
         * straight to Row, Table and native calls, so a wrong position reads or writes the wrong
         * column without any further name check.
         */
        public long userIdIndex;
        public long tokenIndex;
        public long passwordIndex;
        public long emailIndex;
        public long fullnameIndex;
        public long aboutMeIndex;
        public long avatarIndex;
        public long avatarOriginalIndex;
        public long agesIndex;
        public long phonenumberIndex;
        public long signIndex;
        public long lastUpdateDateIndex;
        public long socialNetworkIndex;
        public long socialUserNameIndex;
        public long socialPasswordIndex;
        public long sourceIndex;
        public long joinedDateIndex;
        public long birthdayIndex;
        public long genderIndex;
        public long totalToFavoritesIndex;
        public long totalPhotosIndex;
        public long userIsFavoriteIndex;
        public long birthdayPublicIndex;
        /**
         * photo, tags, counts and privacy are single-object link columns used with getLink,
         * setLink and nullifyLink. lastPhotos and socialProfiles are list link columns reached
         * through getLinkList or nativeGetLinkView.
         */
        public long photoIndex;
        public long tagsIndex;
        public long countsIndex;
        public long lastPhotosIndex;
        public long privacyIndex;
        public long socialProfilesIndex;

        /**
         * Satisfies the base-class copy hook by returning copy(), so callers holding the base type
         * still get a CurrentUser ColumnInfo back.
         */
        @Override
        public final io.realm.internal.ColumnInfo copyBase() {
            return copy();
        }

        /**
         * Gives the same object copy() produces. CloneNotSupportedException is declared, but
         * copy() declares no checked exceptions of its own.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Resolves every field's column position from the given table in declaration order and
         * records each name/position pair for setIndicesMap. Each lookup passes filePath and the
         * class name "CurrentUser" to getValidColumnIndex. validateTable builds one of these
         * before its per-field checks run.
         */
        ColumnInfo(String filePath, Table table) {
            // Initial capacity 29 matches the number of pairs put below, one per persisted field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(29);
            // Every lookup goes through getValidColumnIndex rather than table.getColumnIndex.
            // Whatever that helper does for an absent column therefore happens here, before
            // validateTable reaches its own presence checks.
            this.userIdIndex = getValidColumnIndex(filePath, table, "CurrentUser", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.tokenIndex = getValidColumnIndex(filePath, table, "CurrentUser", "token");
            indicesMap.put("token", this.tokenIndex);
            this.passwordIndex = getValidColumnIndex(filePath, table, "CurrentUser", "password");
            indicesMap.put("password", this.passwordIndex);
            this.emailIndex = getValidColumnIndex(filePath, table, "CurrentUser", "email");
            indicesMap.put("email", this.emailIndex);
            this.fullnameIndex = getValidColumnIndex(filePath, table, "CurrentUser", "fullname");
            indicesMap.put("fullname", this.fullnameIndex);
            this.aboutMeIndex = getValidColumnIndex(filePath, table, "CurrentUser", "aboutMe");
            indicesMap.put("aboutMe", this.aboutMeIndex);
            this.avatarIndex = getValidColumnIndex(filePath, table, "CurrentUser", "avatar");
            indicesMap.put("avatar", this.avatarIndex);
            this.avatarOriginalIndex = getValidColumnIndex(filePath, table, "CurrentUser", "avatarOriginal");
            indicesMap.put("avatarOriginal", this.avatarOriginalIndex);
            this.agesIndex = getValidColumnIndex(filePath, table, "CurrentUser", "ages");
            indicesMap.put("ages", this.agesIndex);
            this.phonenumberIndex = getValidColumnIndex(filePath, table, "CurrentUser", "phonenumber");
            indicesMap.put("phonenumber", this.phonenumberIndex);
            this.signIndex = getValidColumnIndex(filePath, table, "CurrentUser", "sign");
            indicesMap.put("sign", this.signIndex);
            this.lastUpdateDateIndex = getValidColumnIndex(filePath, table, "CurrentUser", "lastUpdateDate");
            indicesMap.put("lastUpdateDate", this.lastUpdateDateIndex);
            this.socialNetworkIndex = getValidColumnIndex(filePath, table, "CurrentUser", "socialNetwork");
            indicesMap.put("socialNetwork", this.socialNetworkIndex);
            this.socialUserNameIndex = getValidColumnIndex(filePath, table, "CurrentUser", "socialUserName");
            indicesMap.put("socialUserName", this.socialUserNameIndex);
            this.socialPasswordIndex = getValidColumnIndex(filePath, table, "CurrentUser", "socialPassword");
            indicesMap.put("socialPassword", this.socialPasswordIndex);
            this.sourceIndex = getValidColumnIndex(filePath, table, "CurrentUser", "source");
            indicesMap.put("source", this.sourceIndex);
            this.joinedDateIndex = getValidColumnIndex(filePath, table, "CurrentUser", "joinedDate");
            indicesMap.put("joinedDate", this.joinedDateIndex);
            this.birthdayIndex = getValidColumnIndex(filePath, table, "CurrentUser", "birthday");
            indicesMap.put("birthday", this.birthdayIndex);
            this.genderIndex = getValidColumnIndex(filePath, table, "CurrentUser", "gender");
            indicesMap.put("gender", this.genderIndex);
            this.totalToFavoritesIndex = getValidColumnIndex(filePath, table, "CurrentUser", "totalToFavorites");
            indicesMap.put("totalToFavorites", this.totalToFavoritesIndex);
            this.totalPhotosIndex = getValidColumnIndex(filePath, table, "CurrentUser", "totalPhotos");
            indicesMap.put("totalPhotos", this.totalPhotosIndex);
            this.userIsFavoriteIndex = getValidColumnIndex(filePath, table, "CurrentUser", "userIsFavorite");
            indicesMap.put("userIsFavorite", this.userIsFavoriteIndex);
            this.birthdayPublicIndex = getValidColumnIndex(filePath, table, "CurrentUser", "birthdayPublic");
            indicesMap.put("birthdayPublic", this.birthdayPublicIndex);
            this.photoIndex = getValidColumnIndex(filePath, table, "CurrentUser", "photo");
            indicesMap.put("photo", this.photoIndex);
            this.tagsIndex = getValidColumnIndex(filePath, table, "CurrentUser", "tags");
            indicesMap.put("tags", this.tagsIndex);
            this.countsIndex = getValidColumnIndex(filePath, table, "CurrentUser", "counts");
            indicesMap.put("counts", this.countsIndex);
            this.lastPhotosIndex = getValidColumnIndex(filePath, table, "CurrentUser", "lastPhotos");
            indicesMap.put("lastPhotos", this.lastPhotosIndex);
            this.privacyIndex = getValidColumnIndex(filePath, table, "CurrentUser", "privacy");
            indicesMap.put("privacy", this.privacyIndex);
            this.socialProfilesIndex = getValidColumnIndex(filePath, table, "CurrentUser", "socialProfiles");
            indicesMap.put("socialProfiles", this.socialProfilesIndex);

            // Registers the completed name-to-position map with the base class once all 29 typed
            // fields are set.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's positions with those of another CurrentUser ColumnInfo field
         * by field, then takes its indices map. Afterwards the typed fields and the map here agree
         * with the source on every column.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo columnInfo) {
            // The cast throws ClassCastException if columnInfo was built for a different model
            // class.
            final CurrentUserRealmProxy.ColumnInfo src = (CurrentUserRealmProxy.ColumnInfo) columnInfo;
            this.userIdIndex = src.userIdIndex;
            this.tokenIndex = src.tokenIndex;
            this.passwordIndex = src.passwordIndex;
            this.emailIndex = src.emailIndex;
            this.fullnameIndex = src.fullnameIndex;
            this.aboutMeIndex = src.aboutMeIndex;
            this.avatarIndex = src.avatarIndex;
            this.avatarOriginalIndex = src.avatarOriginalIndex;
            this.agesIndex = src.agesIndex;
            this.phonenumberIndex = src.phonenumberIndex;
            this.signIndex = src.signIndex;
            this.lastUpdateDateIndex = src.lastUpdateDateIndex;
            this.socialNetworkIndex = src.socialNetworkIndex;
            this.socialUserNameIndex = src.socialUserNameIndex;
            this.socialPasswordIndex = src.socialPasswordIndex;
            this.sourceIndex = src.sourceIndex;
            this.joinedDateIndex = src.joinedDateIndex;
            this.birthdayIndex = src.birthdayIndex;
            this.genderIndex = src.genderIndex;
            this.totalToFavoritesIndex = src.totalToFavoritesIndex;
            this.totalPhotosIndex = src.totalPhotosIndex;
            this.userIsFavoriteIndex = src.userIsFavoriteIndex;
            this.birthdayPublicIndex = src.birthdayPublicIndex;
            this.photoIndex = src.photoIndex;
            this.tagsIndex = src.tagsIndex;
            this.countsIndex = src.countsIndex;
            this.lastPhotosIndex = src.lastPhotosIndex;
            this.privacyIndex = src.privacyIndex;
            this.socialProfilesIndex = src.socialProfilesIndex;

            // The map from src.getIndicesMap() is passed on only after all typed positions are
            // copied, so the map and the typed fields come from the same source object.
            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Calls the base-class copyBase() directly rather than the override. The override calls
         * copy() again, so going through it here would recurse without end.
         */
        public final CurrentUserRealmProxy.ColumnInfo copy() {
            return (CurrentUserRealmProxy.ColumnInfo) super.copyBase();
        }
    }
    /**
     * Column positions for this proxy's table, taken from the object context in injectContextData.
     * The field is null until the first accessor call or the constructor injects it.
     */
    private CurrentUserRealmProxy.ColumnInfo columnInfo;
    /**
     * Tracker holding this proxy's realm, row, deferred flag and excluded field names. Every
     * accessor except realmGet$proxyState injects it first if it is still null.
     */
    private QueryResultTracker<CurrentUser> proxyState;
    /**
     * Wrapper around the lastPhotos link list, created on the first realmGet$lastPhotos call and
     * returned unchanged afterwards. realmSet$lastPhotos edits the underlying link list through
     * getLinkList and leaves this field as it is.
     */
    private RealmList<Photo> lastPhotosRealmList;
    /**
     * Lazy cache for the socialProfiles wrapper, filled by realmGet$socialProfiles the same way as
     * the lastPhotos one.
     */
    private RealmList<SocialProfile> socialProfilesRealmList;
    /**
     * Names of the 29 persisted fields in the same order as the ColumnInfo fields, the schema
     * properties and the table columns created by createTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userId");
        fieldNames.add("token");
        fieldNames.add("password");
        fieldNames.add("email");
        fieldNames.add("fullname");
        fieldNames.add("aboutMe");
        fieldNames.add("avatar");
        fieldNames.add("avatarOriginal");
        fieldNames.add("ages");
        fieldNames.add("phonenumber");
        fieldNames.add("sign");
        fieldNames.add("lastUpdateDate");
        fieldNames.add("socialNetwork");
        fieldNames.add("socialUserName");
        fieldNames.add("socialPassword");
        fieldNames.add("source");
        fieldNames.add("joinedDate");
        fieldNames.add("birthday");
        fieldNames.add("gender");
        fieldNames.add("totalToFavorites");
        fieldNames.add("totalPhotos");
        fieldNames.add("userIsFavorite");
        fieldNames.add("birthdayPublic");
        fieldNames.add("photo");
        fieldNames.add("tags");
        fieldNames.add("counts");
        fieldNames.add("lastPhotos");
        fieldNames.add("privacy");
        fieldNames.add("socialProfiles");
        // Wrapped as unmodifiable, so code reading the shared static list cannot add or remove
        // names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private constructor that binds the new proxy to the row currently held by
     * BaseRealm.objectContext. The caller sets the context first and clears it afterwards, as
     * copyOrUpdate does around its new CurrentUserRealmProxy() in a try/finally.
     */
    CurrentUserRealmProxy() {
        // proxyState can already be set here only if the CurrentUser constructor, which runs
        // first, called an overridden accessor that injected the context lazily. The check keeps
        // injection to a single pass.
        if (proxyState == null) {
            injectContextData();
        }
        // release() is called on the tracker at the end of every construction, after injection has
        // filled it with the realm and row.
        proxyState.release();
    }

    /**
     * Copies the current object context into this proxy. It stores the column info, then creates a
     * QueryResultTracker for this object and gives it the realm, the row, the context's
     * accept-default-value flag (as the deferred flag) and the context's excluded field names.
     * Accessors call it lazily, so the context must hold this object's row at that moment.
     */
    private void injectContextData() {
        // The context is only read here, never cleared. Clearing is the constructing caller's job,
        // as copyOrUpdate's finally block shows.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry CurrentUser's ColumnInfo; copyOrUpdate passes
        // realm.schema.getColumnInfo(CurrentUser.class).
        this.columnInfo = (CurrentUserRealmProxy.ColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<CurrentUser>(CurrentUser.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // isDeferred() in the setters reports this flag. When it is false and isActive() is true,
        // the setters return without writing anything.
        proxyState.setDeferred(context.getAcceptDefaultValue());
        // getFieldNames() later returns this list, and the link and list setters skip any field
        // whose name appears in it.
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * Reads the primary-key string from the row after confirming the realm is usable. The key
     * column is nullable, so a row created with a null key reads back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        if (proxyState == null) {
            injectContextData();
        }
        // checkIfValid runs before any row access, so an unusable realm is reported there rather
        // than from the native read.
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.userIdIndex);
    }

    /**
     * Key setter. When proxyState.isActive() is true it returns without writing; otherwise it
     * checks the realm and throws RealmException, so no call to it ever stores a key. New rows get
     * their key from createObjectInternal or addEmptyRowWithPrimaryKey instead.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$userId(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        // Both the validity check and the RealmException sit only in the branch where isActive()
        // is false.
        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    /**
     * Nullable string read of token at tokenIndex. toString only reports whether it is null and
     * masks any value as ***.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$token() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The column is nullable per createTable, and validateTable requires that, so a null cell
        // returns null here.
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.tokenIndex);
    }

    /**
     * Writes token by one of two paths. If isActive() is true, the write happens only when
     * isDeferred() is true, and it goes through the row's Table with the row index and a trailing
     * true; null becomes setNull. Otherwise the realm is checked and the Row itself stores the
     * value or null. Each scalar setter below follows these same two paths.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$token(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            // With isActive() true and isDeferred() false, the value is dropped silently and no
            // exception is raised.
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                // setNull and setString on the Table pass true as their last argument, while the
                // native setters in insert and insertOrUpdate pass false.
                row.getTable().setNull(columnInfo.tokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tokenIndex, row.getIndex(), value, true);
            }
        } else {
            // Path taken when isActive() is false: validity is checked first, then the Row writes
            // at tokenIndex.
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                // Null is stored as a real null; the column allows it because createTable made
                // every string column nullable.
                proxyState.getTableView().setNull(columnInfo.tokenIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.tokenIndex, value);
            }
        }
    }

    /**
     * Nullable string read at passwordIndex. Like token, it is masked in toString, where any
     * non-null value appears as ***.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$password() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.passwordIndex);
    }

    /**
     * Same two-path write as realmSet$token, at passwordIndex. A null value clears the column
     * instead of storing an empty string.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$password(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            // In the isActive() path, a false isDeferred() discards the new password without
            // touching the row.
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.passwordIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.passwordIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.passwordIndex, value);
            }
        }
    }

    /**
     * Nullable string read at emailIndex. Unlike token and password, toString prints this value in
     * full.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.emailIndex);
    }

    /**
     * Two-path write at emailIndex. A null value becomes setNull in either path; any other string
     * is stored unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$email(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.emailIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.emailIndex, value);
            }
        }
    }

    /**
     * Reads fullname from its nullable string column after the realm validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fullname() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.fullnameIndex);
    }

    /**
     * Two-path write at fullnameIndex, with null stored as an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$fullname(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.fullnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fullnameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.fullnameIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.fullnameIndex, value);
            }
        }
    }

    /**
     * Nullable string read at aboutMeIndex. insert leaves this column untouched when the source
     * value is null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$aboutMe() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.aboutMeIndex);
    }

    /**
     * Two-path write at aboutMeIndex. A null value clears the column; in the isActive() path
     * nothing is written unless isDeferred() is true.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$aboutMe(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.aboutMeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.aboutMeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.aboutMeIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.aboutMeIndex, value);
            }
        }
    }

    /**
     * Reads avatar from its nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.avatarIndex);
    }

    /**
     * Two-path write at avatarIndex, with null stored as an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$avatar(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.avatarIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.avatarIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.avatarIndex, value);
            }
        }
    }

    /**
     * Nullable string read at avatarOriginalIndex, a separate column from avatar.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$avatarOriginal() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.avatarOriginalIndex);
    }

    /**
     * Two-path write at avatarOriginalIndex; the column is independent of avatar, so setting one
     * leaves the other as it was.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$avatarOriginal(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarOriginalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.avatarOriginalIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.avatarOriginalIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.avatarOriginalIndex, value);
            }
        }
    }

    /**
     * Reads ages from a non-nullable integer column, so there is no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$ages() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The long read from the column is narrowed to int, keeping only the low 32 bits; a stored
        // 4294967298 reads back as 2.
        return (int) proxyState.getTableView().getLong(columnInfo.agesIndex);
    }

    /**
     * The value is a primitive int, so there is no null branch. It widens to long for setLong in
     * both paths.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$ages(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            // With isActive() true, this Table write happens only after the isDeferred() check has
            // passed.
            row.getTable().setLong(columnInfo.agesIndex, row.getIndex(), value, true);
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.agesIndex, value);
        }
    }

    /**
     * Reads phonenumber, a nullable string rather than a number, so leading zeros or symbols
     * survive.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$phonenumber() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.phonenumberIndex);
    }

    /**
     * Two-path write at phonenumberIndex, with null stored as an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$phonenumber(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.phonenumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.phonenumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.phonenumberIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.phonenumberIndex, value);
            }
        }
    }

    /**
     * Nullable string read at signIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sign() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.signIndex);
    }

    /**
     * Two-path write at signIndex; null clears the column in either path.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$sign(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.signIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.signIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.signIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.signIndex, value);
            }
        }
    }

    /**
     * lastUpdateDate lives in a nullable date column, so the getter tests isNull first and returns
     * null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$lastUpdateDate() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        // getDate runs only for a non-null cell; the ternary's null branch covers empty ones.
        return (java.util.Date) (proxyState.getTableView().isNull(columnInfo.lastUpdateDateIndex) ? null : proxyState.getTableView().getDate(columnInfo.lastUpdateDateIndex));
    }

    /**
     * Date setter: null clears the column, and any other Date is stored with setDate in either
     * path.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$lastUpdateDate(Date value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateDateIndex, row.getIndex(), true);
            } else {
                // Table-level setDate with the row index and a trailing true, matching the other
                // isActive() branches.
                row.getTable().setDate(columnInfo.lastUpdateDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.lastUpdateDateIndex);
            } else {
                proxyState.getTableView().setDate(columnInfo.lastUpdateDateIndex, value);
            }
        }
    }

    /**
     * Nullable string read at socialNetworkIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$socialNetwork() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.socialNetworkIndex);
    }

    /**
     * Two-path write at socialNetworkIndex, with null stored as an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$socialNetwork(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.socialNetworkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.socialNetworkIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.socialNetworkIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.socialNetworkIndex, value);
            }
        }
    }

    /**
     * Nullable string read at socialUserNameIndex, printed in full by toString.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$socialUserName() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.socialUserNameIndex);
    }

    /**
     * Two-path write at socialUserNameIndex; a false isDeferred() in the isActive() path skips it.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$socialUserName(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.socialUserNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.socialUserNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.socialUserNameIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.socialUserNameIndex, value);
            }
        }
    }

    /**
     * Nullable string read at socialPasswordIndex. toString masks it the same way as password and
     * token.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$socialPassword() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.socialPasswordIndex);
    }

    /**
     * Two-path write at socialPasswordIndex, with null stored as an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$socialPassword(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.socialPasswordIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.socialPasswordIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.socialPasswordIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.socialPasswordIndex, value);
            }
        }
    }

    /**
     * Nullable string read at sourceIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$source() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.sourceIndex);
    }

    /**
     * Two-path write at sourceIndex; null clears the column.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$source(String value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sourceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.sourceIndex);
            } else {
                proxyState.getTableView().setString(columnInfo.sourceIndex, value);
            }
        }
    }

    /**
     * Nullable date read: an empty joinedDate cell returns null instead of calling getDate.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$joinedDate() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.util.Date) (proxyState.getTableView().isNull(columnInfo.joinedDateIndex) ? null : proxyState.getTableView().getDate(columnInfo.joinedDateIndex));
    }

    /**
     * Date write at joinedDateIndex, with null cleared by setNull in either path.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$joinedDate(Date value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.joinedDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.joinedDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.joinedDateIndex);
            } else {
                proxyState.getTableView().setDate(columnInfo.joinedDateIndex, value);
            }
        }
    }

    /**
     * Nullable date read for birthday, using the same isNull test before getDate.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$birthday() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.util.Date) (proxyState.getTableView().isNull(columnInfo.birthdayIndex) ? null : proxyState.getTableView().getDate(columnInfo.birthdayIndex));
    }

    /**
     * Date write at birthdayIndex; this column is separate from the birthdayPublic boolean, which
     * has its own setter.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$birthday(Date value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthdayIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.birthdayIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.birthdayIndex);
            } else {
                proxyState.getTableView().setDate(columnInfo.birthdayIndex, value);
            }
        }
    }

    /**
     * Non-nullable integer narrowed to int, like ages. A row written by insert or insertOrUpdate
     * always has it set, since those methods write every primitive column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$gender() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.genderIndex);
    }

    /**
     * Primitive int setter with no null branch; the value widens to long for setLong.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$gender(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            row.getTable().setLong(columnInfo.genderIndex, row.getIndex(), value, true);
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.genderIndex, value);
        }
    }

    /**
     * Non-nullable integer read at totalToFavoritesIndex and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$totalToFavorites() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.totalToFavoritesIndex);
    }

    /**
     * Stores totalToFavorites through setLong by one of the two usual paths.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$totalToFavorites(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            row.getTable().setLong(columnInfo.totalToFavoritesIndex, row.getIndex(), value, true);
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.totalToFavoritesIndex, value);
        }
    }

    /**
     * Non-nullable integer read at totalPhotosIndex. It is stored separately from lastPhotos, and
     * nothing in this class keeps the two in step.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$totalPhotos() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.totalPhotosIndex);
    }

    /**
     * Stores totalPhotos through setLong; the lastPhotos list is not touched.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$totalPhotos(int value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            row.getTable().setLong(columnInfo.totalPhotosIndex, row.getIndex(), value, true);
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.totalPhotosIndex, value);
        }
    }

    /**
     * Non-nullable boolean column, so the read has no null case to handle.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$userIsFavorite() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (boolean) proxyState.getTableView().getBoolean(columnInfo.userIsFavoriteIndex);
    }

    /**
     * Boolean setter with no null branch, using setBoolean in both paths.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$userIsFavorite(boolean value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            row.getTable().setBoolean(columnInfo.userIsFavoriteIndex, row.getIndex(), value, true);
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.userIsFavoriteIndex, value);
        }
    }

    /**
     * Reads birthdayPublic from its non-nullable boolean column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$birthdayPublic() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (boolean) proxyState.getTableView().getBoolean(columnInfo.birthdayPublicIndex);
    }

    /**
     * Boolean write at birthdayPublicIndex; the birthday date itself is left as it was.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$birthdayPublic(boolean value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            Row row = proxyState.getTableView();
            row.getTable().setBoolean(columnInfo.birthdayPublicIndex, row.getIndex(), value, true);
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setBoolean(columnInfo.birthdayPublicIndex, value);
        }
    }

    /**
     * Returns null when the photo link cell is empty. Otherwise it asks the realm for a Photo
     * bound to the linked row index, passing false and an empty excluded-field list.
     */
    @Override
    @SuppressWarnings("cast")
    public Photo realmGet$photo() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.photoIndex)) {
            return null;
        }
        else {
            // realm.get is called on each read and nothing is stored in this proxy for single
            // links, unlike the two list getters, which cache their wrapper.
            return (Photo) proxyState.getSharedRealm().get(Photo.class, proxyState.getTableView().getLink(columnInfo.photoIndex), false, Collections.<String>emptyList());
        }
    }

    /**
     * Points the photo link at value or clears it. When isActive() and isDeferred() are true, an
     * excluded field is skipped and an unmanaged Photo is first copied into the realm. When
     * isActive() is false, an unmanaged value is rejected rather than copied.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$photo(Photo value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            // Skips the write when "photo" is among the excluded field names taken from the object
            // context.
            if (proxyState.getFieldNames().contains("photo")) return;
            if (value != null) {
                // Copy an unmanaged object into the Realm
                if (!RealmObject.isManaged(value)) {
                    // copyToRealm replaces value with a managed copy, so the link targets the new
                    // row, not the caller's object. The cast requires getSharedRealm() to return a
                    // Realm instance.
                    value = ((Realm) proxyState.getSharedRealm()).copyToRealm((Photo) value);
                }
            }
            Row row = proxyState.getTableView();
            if (value == null) {
                row.nullifyLink(columnInfo.photoIndex);
            } else {
                // Even a freshly copied object passes through the validity check before its row
                // index is used.
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // Realms are compared by identity, so an object from another instance of the same
                // file is rejected here, whereas copyOrUpdate compares realm paths.
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Stores the target proxy's own row index in the photo column of this row.
                row.getTable().setLink(columnInfo.photoIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex(), true);
            }
        } else {
            // Path taken when isActive() is false: there is no copying and no exclusion check,
            // only validity and realm checks.
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.photoIndex);
            } else {
                // Unmanaged objects fail here, where the isActive() branch would have copied them
                // into the realm.
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Links this row to the target's row index through the Row's own setLink.
                proxyState.getTableView().setLink(columnInfo.photoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Same lookup as realmGet$photo, against the UserTags class: null for an empty link, otherwise
     * a UserTags for the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public UserTags realmGet$tags() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.tagsIndex)) {
            return null;
        }
        else {
            // realm.get is given the linked row index, false and an empty excluded-field list,
            // exactly as for photo.
            return (UserTags) proxyState.getSharedRealm().get(UserTags.class, proxyState.getTableView().getLink(columnInfo.tagsIndex), false, Collections.<String>emptyList());
        }
    }

    /**
     * Same rules as realmSet$photo applied to the tags link: unmanaged objects are copied only in
     * the isActive() path, and both paths require a valid object from the identical realm
     * instance.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$tags(UserTags value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            // "tags" in the context's excluded names makes the call return before any copying.
            if (proxyState.getFieldNames().contains("tags")) return;
            if (value != null) {
                // Copy an unmanaged object into the Realm
                if (!RealmObject.isManaged(value)) {
                    // The unmanaged UserTags is replaced by its managed copy before linking.
                    value = ((Realm) proxyState.getSharedRealm()).copyToRealm((UserTags) value);
                }
            }
            Row row = proxyState.getTableView();
            if (value == null) {
                row.nullifyLink(columnInfo.tagsIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // The realm identity check applies to the copied object too, which lives in the
                // proxy's own realm.
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.tagsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex(), true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.tagsIndex);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.tagsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Reads the counts link: null for an empty cell, otherwise a Count bound to the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public Count realmGet$counts() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.countsIndex)) {
            return null;
        }
        else {
            return (Count) proxyState.getSharedRealm().get(Count.class, proxyState.getTableView().getLink(columnInfo.countsIndex), false, Collections.<String>emptyList());
        }
    }

    /**
     * Same two-path link write as photo and tags, on the counts column.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$counts(Count value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            // An excluded "counts" field leaves the current link as it is.
            if (proxyState.getFieldNames().contains("counts")) return;
            if (value != null) {
                // Copy an unmanaged object into the Realm
                if (!RealmObject.isManaged(value)) {
                    // Only a non-null unmanaged Count is copied; a null value goes on to
                    // nullifyLink.
                    value = ((Realm) proxyState.getSharedRealm()).copyToRealm((Count) value);
                }
            }
            Row row = proxyState.getTableView();
            if (value == null) {
                row.nullifyLink(columnInfo.countsIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.countsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex(), true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.countsIndex);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.countsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Wraps the lastPhotos link list in a RealmList on first call and caches it. Later calls
     * return the same wrapper, though checkIfValid still runs each time.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Photo> realmGet$lastPhotos() {
        if (proxyState == null) {
            injectContextData();
        }
        // The validity check precedes the cache test, so a cached wrapper is not handed out from
        // an unusable realm.
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (lastPhotosRealmList != null) {
            return lastPhotosRealmList;
        } else {
            // getLinkList gives the native link list of this row's lastPhotos column, and the
            // RealmList wraps it together with the realm.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.lastPhotosIndex);
            lastPhotosRealmList = new RealmList<Photo>(Photo.class, linkView, proxyState.getSharedRealm());
            return lastPhotosRealmList;
        }
    }

    /**
     * Replaces the whole lastPhotos list. In the isActive() path it returns early when not
     * deferred or when excluded, and rebuilds an unmanaged list by copying its unmanaged items
     * into the realm. Then both paths clear the link list and append each element by row index
     * after checks. Passing null leaves the list empty rather than untouched.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$lastPhotos(RealmList<Photo> value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            if (proxyState.getFieldNames().contains("lastPhotos")) return;
            // Only an unmanaged RealmList is rebuilt; a managed list goes unchanged to the checks
            // and appends below.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<Photo> original = value;
                value = new RealmList<Photo>();
                for (Photo item : original) {
                    // Null items and already-managed items are carried over as they are. Only
                    // unmanaged items are copied, each by its own copyToRealm call.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // Unlike the scalar setters, both paths reach this shared tail, so the realm check also
        // runs after the isActive() branch.
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.lastPhotosIndex);
        // The old links are removed before any new element is checked. An element that fails a
        // check therefore leaves the list holding only the elements appended before it.
        links.clear();
        // A null value ends here with the list already cleared.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be managed and valid. The isActive() path has already copied
            // unmanaged items, so the other path is where an unmanaged element stops the loop.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Identity comparison of realms, as in the single-link setters.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index; an object that occurs twice in value is appended
            // each time it occurs.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Reads the privacy link: null for an empty cell, otherwise a Privacy bound to the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public Privacy realmGet$privacy() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.privacyIndex)) {
            return null;
        }
        else {
            return (Privacy) proxyState.getSharedRealm().get(Privacy.class, proxyState.getTableView().getLink(columnInfo.privacyIndex), false, Collections.<String>emptyList());
        }
    }

    /**
     * Same two-path link write on the privacy column: copy-if-unmanaged only when isActive() is
     * true, rejection otherwise.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$privacy(Privacy value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            if (!proxyState.isDeferred()) return;
            // "privacy" in the excluded names stops the write before any copy.
            if (proxyState.getFieldNames().contains("privacy")) return;
            if (value != null) {
                // Copy an unmanaged object into the Realm
                if (!RealmObject.isManaged(value)) {
                    // The managed copy, not the caller's object, ends up as the link target.
                    value = ((Realm) proxyState.getSharedRealm()).copyToRealm((Privacy) value);
                }
            }
            Row row = proxyState.getTableView();
            if (value == null) {
                row.nullifyLink(columnInfo.privacyIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.privacyIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex(), true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.privacyIndex);
            } else {
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                proxyState.getTableView().setLink(columnInfo.privacyIndex, ((RealmObjectProxy)value).realmGet$proxyState().getTableView().getIndex());
            }
        }
    }

    /**
     * Cached wrapper for the socialProfiles link list, created on the first call the same way as
     * lastPhotos.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<SocialProfile> realmGet$socialProfiles() {
        if (proxyState == null) {
            injectContextData();
        }
        proxyState.getSharedRealm().checkIfValid();
        // use the cached value if available
        if (socialProfilesRealmList != null) {
            return socialProfilesRealmList;
        } else {
            // Link list of this row's socialProfiles column, bound to SocialProfile.
            LinkView linkView = proxyState.getTableView().getLinkList(columnInfo.socialProfilesIndex);
            socialProfilesRealmList = new RealmList<SocialProfile>(SocialProfile.class, linkView, proxyState.getSharedRealm());
            return socialProfilesRealmList;
        }
    }

    /**
     * Replaces the whole socialProfiles list with the same steps as realmSet$lastPhotos: optional
     * copying of unmanaged items, then clear, checks and append by row index.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$socialProfiles(RealmList<SocialProfile> value) {
        if (proxyState == null) {
            injectContextData();
        }
        if (proxyState.isActive()) {
            // Non-deferred writes in the isActive() path are dropped before anything is cleared.
            if (!proxyState.isDeferred()) return;
            if (proxyState.getFieldNames().contains("socialProfiles")) return;
            // A managed list passed in skips the rebuild and is checked element by element below.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getSharedRealm();
                RealmList<SocialProfile> original = value;
                value = new RealmList<SocialProfile>();
                for (SocialProfile item : original) {
                    // Null and managed items pass through unchanged; unmanaged ones are copied one
                    // at a time.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getSharedRealm().checkIfValid();
        LinkView links = proxyState.getTableView().getLinkList(columnInfo.socialProfilesIndex);
        // Cleared before validation, so a failing element leaves a partial list of the ones before
        // it.
        links.clear();
        if (value == null) {
            return;
        }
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
     * Registers the CurrentUser class in realmSchema if it is missing and returns it; an existing
     * entry is returned unchanged, with none of its properties compared. Each linked class is
     * created before its link property, so realmSchema.get can return the target for the Property.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CurrentUser")) {
            // The properties are added in the same order as FIELD_NAMES and the ColumnInfo fields.
            RealmObjectSchema realmObjectSchema = realmSchema.create("CurrentUser");
            // userId is the only property with its second and third flags set to true, which lines
            // up with the search index and primary key that createTable puts on the same column.
            // Its last flag is false, matching the nullable key column.
            realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("token", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("password", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("email", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("fullname", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("aboutMe", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("avatar", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("avatarOriginal", RealmFieldType.STRING, false, false, false));
            // Primitive int and boolean properties pass true as their last flag, and they are the
            // same fields createTable makes non-nullable. String and date properties pass false.
            realmObjectSchema.add(new Property("ages", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("phonenumber", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("sign", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("lastUpdateDate", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("socialNetwork", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("socialUserName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("socialPassword", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("source", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("joinedDate", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("birthday", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("gender", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("totalToFavorites", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("totalPhotos", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("userIsFavorite", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("birthdayPublic", RealmFieldType.BOOLEAN, false, false, true));
            // Photo's schema is created through PhotoRealmProxy.createSchema, while UserTags,
            // Count and SocialProfile use createRealmObjectSchema; each call runs only when its
            // class is absent.
            if (!realmSchema.contains("Photo")) {
                PhotoRealmProxy.createSchema(realmSchema);
            }
            // Single-object link to the Photo class entry fetched from realmSchema.
            realmObjectSchema.add(new Property("photo", RealmFieldType.OBJECT, realmSchema.get("Photo")));
            if (!realmSchema.contains("UserTags")) {
                UserTagsRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("tags", RealmFieldType.OBJECT, realmSchema.get("UserTags")));
            if (!realmSchema.contains("Count")) {
                CountRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("counts", RealmFieldType.OBJECT, realmSchema.get("Count")));
            // Second Photo check, made for lastPhotos; by now Photo has been handled for the photo
            // property.
            if (!realmSchema.contains("Photo")) {
                PhotoRealmProxy.createSchema(realmSchema);
            }
            // List link to the same Photo class used by the single photo link.
            realmObjectSchema.add(new Property("lastPhotos", RealmFieldType.LIST, realmSchema.get("Photo")));
            if (!realmSchema.contains("Privacy")) {
                PrivacyRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("privacy", RealmFieldType.OBJECT, realmSchema.get("Privacy")));
            if (!realmSchema.contains("SocialProfile")) {
                SocialProfileRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("socialProfiles", RealmFieldType.LIST, realmSchema.get("SocialProfile")));
            return realmObjectSchema;
        }
        // Existing class: returned as found, with no migration or comparison.
        return realmSchema.get("CurrentUser");
    }

    /**
     * Creates class_CurrentUser with its 29 columns if the realm lacks it, and returns the table.
     * An existing table is returned untouched. Link target tables are created first so
     * addColumnLink has a table to point at, and the key column gets its search index and primary
     * key at the end.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CurrentUser")) {
            // getTable is used here to obtain the new table after hasTable reported it absent.
            Table table = sharedRealm.getTable("class_CurrentUser");
            // The third argument is the nullable flag. Every string and date column is nullable,
            // userId included, and validateTable later rejects a file where any of them is not.
            table.addColumn(RealmFieldType.STRING, "userId", true);
            table.addColumn(RealmFieldType.STRING, "token", true);
            table.addColumn(RealmFieldType.STRING, "password", true);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.STRING, "fullname", true);
            table.addColumn(RealmFieldType.STRING, "aboutMe", true);
            table.addColumn(RealmFieldType.STRING, "avatar", true);
            table.addColumn(RealmFieldType.STRING, "avatarOriginal", true);
            // int and boolean columns are non-nullable, matching the primitive fields;
            // validateTable throws if such a column accepts nulls.
            table.addColumn(RealmFieldType.INTEGER, "ages", false);
            table.addColumn(RealmFieldType.STRING, "phonenumber", true);
            table.addColumn(RealmFieldType.STRING, "sign", true);
            table.addColumn(RealmFieldType.DATE, "lastUpdateDate", true);
            table.addColumn(RealmFieldType.STRING, "socialNetwork", true);
            table.addColumn(RealmFieldType.STRING, "socialUserName", true);
            table.addColumn(RealmFieldType.STRING, "socialPassword", true);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.DATE, "joinedDate", true);
            table.addColumn(RealmFieldType.DATE, "birthday", true);
            table.addColumn(RealmFieldType.INTEGER, "gender", false);
            table.addColumn(RealmFieldType.INTEGER, "totalToFavorites", false);
            table.addColumn(RealmFieldType.INTEGER, "totalPhotos", false);
            table.addColumn(RealmFieldType.BOOLEAN, "userIsFavorite", false);
            table.addColumn(RealmFieldType.BOOLEAN, "birthdayPublic", false);
            // hasTable is checked before each target, so a table that already exists, from this
            // call or an earlier one, is not created again.
            if (!sharedRealm.hasTable("class_Photo")) {
                PhotoRealmProxy.createTable(sharedRealm);
            }
            // The link column needs the target table object, fetched again by name after the
            // creation step.
            table.addColumnLink(RealmFieldType.OBJECT, "photo", sharedRealm.getTable("class_Photo"));
            if (!sharedRealm.hasTable("class_UserTags")) {
                UserTagsRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "tags", sharedRealm.getTable("class_UserTags"));
            if (!sharedRealm.hasTable("class_Count")) {
                CountRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "counts", sharedRealm.getTable("class_Count"));
            // class_Photo serves both the photo link and the lastPhotos list.
            if (!sharedRealm.hasTable("class_Photo")) {
                PhotoRealmProxy.createTable(sharedRealm);
            }
            // List link column pointing at the same class_Photo table as the single photo link.
            table.addColumnLink(RealmFieldType.LIST, "lastPhotos", sharedRealm.getTable("class_Photo"));
            if (!sharedRealm.hasTable("class_Privacy")) {
                PrivacyRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "privacy", sharedRealm.getTable("class_Privacy"));
            if (!sharedRealm.hasTable("class_SocialProfile")) {
                SocialProfileRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "socialProfiles", sharedRealm.getTable("class_SocialProfile"));
            // The index and key are set only after all columns exist. addSearchIndex gets the
            // position looked up by name.
            table.addSearchIndex(table.getColumnIndex("userId"));
            // setPrimaryKey takes the column name, so the key follows userId wherever that column
            // sits.
            table.setPrimaryKey("userId");
            return table;
        }
        // Existing table: no columns are added or checked here; validateTable does the checking.
        return sharedRealm.getTable("class_CurrentUser");
    }

    /**
     * Confirms that an existing file's class_CurrentUser matches this model and returns the
     * resolved ColumnInfo, throwing RealmMigrationNeededException with the file path at the first
     * mismatch. The order is: table exists, column count, primary key, then for each field its
     * presence, type and nullability, and for links the target table and its schema.
     */
    public static CurrentUserRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table is reported before anything else is read.
        if (!sharedRealm.hasTable("class_CurrentUser")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CurrentUser' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CurrentUser");
        final long columnCount = table.getColumnCount();
        // Expects exactly 29 columns, one per field. Fewer always throws.
        if (columnCount != 29) {
            if (columnCount < 29) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 29 but was " + columnCount);
            }
            // With more than 29 columns and allowExtraColumns set, a count such as 31 is only
            // logged at debug level and checking goes on; without the flag the same count throws.
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 29 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 29 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so later checks find fields
        // by name regardless of position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, so each column position is resolved by
        // getValidColumnIndex first. The nullability and link checks then use these positions, and
        // this object is returned at the end.
        final CurrentUserRealmProxy.ColumnInfo columnInfo = new CurrentUserRealmProxy.ColumnInfo(sharedRealm.getPath(), table);

        // The file must declare a primary key at all before its column is compared.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'userId' in existing Realm file. @PrimaryKey was added.");
        }
        // The key must sit on the userId column; a key on any other column is reported with that
        // column's name.
        if (table.getPrimaryKey() != columnInfo.userIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field userId");
        }
        // Each field then gets the same three checks in order: present by name, of the expected
        // type, and with the expected nullability.
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type comes from the name map built above, not from the resolved position.
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // userId must be nullable, matching createTable and the String key type.
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'userId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column must also carry a search index, as createTable sets one.
        if (!table.hasSearchIndex(table.getColumnIndex("userId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'userId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // token: presence, STRING type and nullability are checked in turn.
        if (!columnTypes.containsKey("token")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("token") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'token' in existing Realm file.");
        }
        // For string and date fields the column must allow null, so a required column in the file
        // does not match.
        if (!table.isColumnNullable(columnInfo.tokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'token' is required. Either set @Required to field 'token' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("password")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'password' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("password") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'password' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.passwordIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'password' is required. Either set @Required to field 'password' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fullname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fullname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fullnameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fullname' is required. Either set @Required to field 'fullname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("aboutMe")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'aboutMe' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aboutMe") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'aboutMe' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.aboutMeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'aboutMe' is required. Either set @Required to field 'aboutMe' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("avatar")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.avatarIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("avatarOriginal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'avatarOriginal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatarOriginal") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'avatarOriginal' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.avatarOriginalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'avatarOriginal' is required. Either set @Required to field 'avatarOriginal' or migrate using RealmObjectSchema.setNullable().");
        }
        // ages is the first primitive field checked, and it must be an INTEGER column.
        if (!columnTypes.containsKey("ages")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ages' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ages") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ages' in existing Realm file.");
        }
        // For primitive fields the rule flips: a nullable integer or boolean column does not match
        // an int or boolean field.
        if (table.isColumnNullable(columnInfo.agesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ages' does support null values in the existing Realm file. Use corresponding boxed type for field 'ages' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("phonenumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'phonenumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phonenumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'phonenumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phonenumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'phonenumber' is required. Either set @Required to field 'phonenumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sign")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sign' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sign") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sign' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.signIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sign' is required. Either set @Required to field 'sign' or migrate using RealmObjectSchema.setNullable().");
        }
        // Date fields must be DATE columns and, like strings, nullable.
        if (!columnTypes.containsKey("lastUpdateDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastUpdateDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastUpdateDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'lastUpdateDate' in existing Realm file.");
        }
        // A non-nullable lastUpdateDate column would conflict with the getter, which can return
        // null.
        if (!table.isColumnNullable(columnInfo.lastUpdateDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastUpdateDate' is required. Either set @Required to field 'lastUpdateDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("socialNetwork")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'socialNetwork' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialNetwork") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'socialNetwork' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialNetworkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'socialNetwork' is required. Either set @Required to field 'socialNetwork' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("socialUserName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'socialUserName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialUserName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'socialUserName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialUserNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'socialUserName' is required. Either set @Required to field 'socialUserName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("socialPassword")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'socialPassword' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialPassword") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'socialPassword' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.socialPasswordIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'socialPassword' is required. Either set @Required to field 'socialPassword' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("source")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'source' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sourceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'source' is required. Either set @Required to field 'source' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("joinedDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'joinedDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("joinedDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'joinedDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.joinedDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'joinedDate' is required. Either set @Required to field 'joinedDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("birthday")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'birthday' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("birthday") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'birthday' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.birthdayIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'birthday' is required. Either set @Required to field 'birthday' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gender' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.genderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gender' does support null values in the existing Realm file. Use corresponding boxed type for field 'gender' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalToFavorites")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalToFavorites' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalToFavorites") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'totalToFavorites' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalToFavoritesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalToFavorites' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalToFavorites' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalPhotos")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalPhotos' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalPhotos") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'totalPhotos' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalPhotosIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalPhotos' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalPhotos' or migrate using RealmObjectSchema.setNullable().");
        }
        // Boolean fields must be BOOLEAN columns that reject null.
        if (!columnTypes.containsKey("userIsFavorite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userIsFavorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userIsFavorite") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'userIsFavorite' in existing Realm file.");
        }
        // A nullable userIsFavorite column fails here.
        if (table.isColumnNullable(columnInfo.userIsFavoriteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userIsFavorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'userIsFavorite' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("birthdayPublic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'birthdayPublic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("birthdayPublic") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'birthdayPublic' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.birthdayPublicIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'birthdayPublic' does support null values in the existing Realm file. Use corresponding boxed type for field 'birthdayPublic' or migrate using RealmObjectSchema.setNullable().");
        }
        // Link fields check presence, then the OBJECT type, then the target table and its schema.
        if (!columnTypes.containsKey("photo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Photo' for field 'photo'");
        }
        // Beyond the column type, the target table must exist in the file.
        if (!sharedRealm.hasTable("class_Photo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Photo' for field 'photo'");
        }
        Table photoTable = sharedRealm.getTable("class_Photo");
        // Compares the link column's actual target with class_Photo by schema; a link pointing at
        // any table whose schema differs fails.
        if (!table.getLinkTarget(columnInfo.photoIndex).hasSameSchema(photoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'photo': '" + table.getLinkTarget(columnInfo.photoIndex).getName() + "' expected - was '" + photoTable.getName() + "'");
        }
        // tags gets the same link checks against class_UserTags.
        if (!columnTypes.containsKey("tags")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tags' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tags") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserTags' for field 'tags'");
        }
        if (!sharedRealm.hasTable("class_UserTags")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserTags' for field 'tags'");
        }
        Table tagsTable = sharedRealm.getTable("class_UserTags");
        if (!table.getLinkTarget(columnInfo.tagsIndex).hasSameSchema(tagsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'tags': '" + table.getLinkTarget(columnInfo.tagsIndex).getName() + "' expected - was '" + tagsTable.getName() + "'");
        }
        // counts gets the same link checks against class_Count.
        if (!columnTypes.containsKey("counts")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'counts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("counts") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Count' for field 'counts'");
        }
        if (!sharedRealm.hasTable("class_Count")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Count' for field 'counts'");
        }
        Table countsTable = sharedRealm.getTable("class_Count");
        if (!table.getLinkTarget(columnInfo.countsIndex).hasSameSchema(countsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'counts': '" + table.getLinkTarget(columnInfo.countsIndex).getName() + "' expected - was '" + countsTable.getName() + "'");
        }
        // List fields get the same checks, with LIST as the required type.
        if (!columnTypes.containsKey("lastPhotos")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastPhotos'");
        }
        if (columnTypes.get("lastPhotos") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Photo' for field 'lastPhotos'");
        }
        // lastPhotos needs class_Photo just as the photo link does, and the table is looked up
        // again for this field.
        if (!sharedRealm.hasTable("class_Photo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Photo' for field 'lastPhotos'");
        }
        Table lastPhotosTable = sharedRealm.getTable("class_Photo");
        if (!table.getLinkTarget(columnInfo.lastPhotosIndex).hasSameSchema(lastPhotosTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'lastPhotos': '" + table.getLinkTarget(columnInfo.lastPhotosIndex).getName() + "' expected - was '" + lastPhotosTable.getName() + "'");
        }
        // privacy gets the same single-link checks against class_Privacy.
        if (!columnTypes.containsKey("privacy")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privacy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privacy") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Privacy' for field 'privacy'");
        }
        if (!sharedRealm.hasTable("class_Privacy")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Privacy' for field 'privacy'");
        }
        Table privacyTable = sharedRealm.getTable("class_Privacy");
        if (!table.getLinkTarget(columnInfo.privacyIndex).hasSameSchema(privacyTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'privacy': '" + table.getLinkTarget(columnInfo.privacyIndex).getName() + "' expected - was '" + privacyTable.getName() + "'");
        }
        // socialProfiles follows the list-field checks with SocialProfile as the target.
        if (!columnTypes.containsKey("socialProfiles")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'socialProfiles'");
        }
        if (columnTypes.get("socialProfiles") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'SocialProfile' for field 'socialProfiles'");
        }
        if (!sharedRealm.hasTable("class_SocialProfile")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_SocialProfile' for field 'socialProfiles'");
        }
        Table socialProfilesTable = sharedRealm.getTable("class_SocialProfile");
        // The list's target schema must match class_SocialProfile.
        if (!table.getLinkTarget(columnInfo.socialProfilesIndex).hasSameSchema(socialProfilesTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'socialProfiles': '" + table.getLinkTarget(columnInfo.socialProfilesIndex).getName() + "' expected - was '" + socialProfilesTable.getName() + "'");
        }
        // Returned only after every check has passed, carrying the positions resolved at
        // construction.
        return columnInfo;
    }

    /**
     * Table name used by createTable and validateTable: the model name with the "class_" prefix.
     */
    public static String getTableName() {
        return "class_CurrentUser";
    }

    /**
     * Returns a managed CurrentUser for object. Objects from another thread's realm are rejected,
     * objects already in this realm file are returned as they are, and objects already handled in
     * this call come from cache. With update true and an existing row for the same userId, that
     * row is wrapped in a new proxy and overwritten by update; otherwise copy creates a new row.
     */
    public static CurrentUser copyOrUpdate(Realm realm, CurrentUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Thread ids are compared, so an object owned by a realm on a different thread is refused
        // before anything is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the same file, so the object is returned without changes even when
        // it came from another instance of that file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies made for them in this call. A hit
        // returns that proxy, which is how repeated and cyclic references end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CurrentUser) cachedRealmObject;
        } else {
            CurrentUser realmObject = null;
            // canUpdate starts as update and drops to false when no row has the key.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(CurrentUser.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex;
                String primaryKeyValue = ((CurrentUserRealmInterface)object).realmGet$userId();
                // A null key is looked up with findFirstNull, since the key column allows null.
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
                }
                // -1 means no row with this primary key
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context is set to the found row so the constructor below binds to
                        // it; false and an empty list become its accept-default-value flag and
                        // excluded fields.
                        context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(CurrentUser.class), false, Collections.<String> emptyList());
                        realmObject = new CurrentUserRealmProxy();
                        // Cached before update runs, so links from nested objects back to this one
                        // resolve to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally even if construction throws, so later constructions
                        // do not pick up this row.
                        context.clear();
                    }
                } else {
                    // No row holds the key, so copy will create one.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // update writes every field except the key onto the found row.
                return update(realm, realmObject, object, cache);
            } else {
                // copy receives the caller's update flag, not canUpdate. With update true and an
                // absent userId "u2", a new user row is created, yet linked objects are still
                // passed update=true in their copyOrUpdate calls.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed row for newValue and copies every field into it through the proxy
     * setters, recursing into links through the cache or copyOrUpdate. It returns the cached proxy
     * when newValue was already copied in this call.
     */
    public static CurrentUser copy(Realm realm, CurrentUser newValue, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newValue);
        if (cachedRealmObject != null) {
            return (CurrentUser) cachedRealmObject;
        } else {
            // The key goes into createObjectInternal because realmSet$userId never stores a key.
            // false and an empty list are the other creation arguments.
            CurrentUser realmObject = realm.createObjectInternal(CurrentUser.class, ((CurrentUserRealmInterface) newValue).realmGet$userId(), false, Collections.<String>emptyList());
            // Cached before any link is followed, so a cycle back to newValue reuses this new
            // object instead of creating another.
            cache.put(newValue, (RealmObjectProxy) realmObject);
            ((CurrentUserRealmInterface) realmObject).realmSet$token(((CurrentUserRealmInterface) newValue).realmGet$token());
            ((CurrentUserRealmInterface) realmObject).realmSet$password(((CurrentUserRealmInterface) newValue).realmGet$password());
            ((CurrentUserRealmInterface) realmObject).realmSet$email(((CurrentUserRealmInterface) newValue).realmGet$email());
            ((CurrentUserRealmInterface) realmObject).realmSet$fullname(((CurrentUserRealmInterface) newValue).realmGet$fullname());
            ((CurrentUserRealmInterface) realmObject).realmSet$aboutMe(((CurrentUserRealmInterface) newValue).realmGet$aboutMe());
            ((CurrentUserRealmInterface) realmObject).realmSet$avatar(((CurrentUserRealmInterface) newValue).realmGet$avatar());
            ((CurrentUserRealmInterface) realmObject).realmSet$avatarOriginal(((CurrentUserRealmInterface) newValue).realmGet$avatarOriginal());
            ((CurrentUserRealmInterface) realmObject).realmSet$ages(((CurrentUserRealmInterface) newValue).realmGet$ages());
            ((CurrentUserRealmInterface) realmObject).realmSet$phonenumber(((CurrentUserRealmInterface) newValue).realmGet$phonenumber());
            ((CurrentUserRealmInterface) realmObject).realmSet$sign(((CurrentUserRealmInterface) newValue).realmGet$sign());
            ((CurrentUserRealmInterface) realmObject).realmSet$lastUpdateDate(((CurrentUserRealmInterface) newValue).realmGet$lastUpdateDate());
            ((CurrentUserRealmInterface) realmObject).realmSet$socialNetwork(((CurrentUserRealmInterface) newValue).realmGet$socialNetwork());
            ((CurrentUserRealmInterface) realmObject).realmSet$socialUserName(((CurrentUserRealmInterface) newValue).realmGet$socialUserName());
            ((CurrentUserRealmInterface) realmObject).realmSet$socialPassword(((CurrentUserRealmInterface) newValue).realmGet$socialPassword());
            ((CurrentUserRealmInterface) realmObject).realmSet$source(((CurrentUserRealmInterface) newValue).realmGet$source());
            ((CurrentUserRealmInterface) realmObject).realmSet$joinedDate(((CurrentUserRealmInterface) newValue).realmGet$joinedDate());
            ((CurrentUserRealmInterface) realmObject).realmSet$birthday(((CurrentUserRealmInterface) newValue).realmGet$birthday());
            ((CurrentUserRealmInterface) realmObject).realmSet$gender(((CurrentUserRealmInterface) newValue).realmGet$gender());
            ((CurrentUserRealmInterface) realmObject).realmSet$totalToFavorites(((CurrentUserRealmInterface) newValue).realmGet$totalToFavorites());
            ((CurrentUserRealmInterface) realmObject).realmSet$totalPhotos(((CurrentUserRealmInterface) newValue).realmGet$totalPhotos());
            ((CurrentUserRealmInterface) realmObject).realmSet$userIsFavorite(((CurrentUserRealmInterface) newValue).realmGet$userIsFavorite());
            ((CurrentUserRealmInterface) realmObject).realmSet$birthdayPublic(((CurrentUserRealmInterface) newValue).realmGet$birthdayPublic());

            // Each single link is resolved the same way: a cached managed object if the target was
            // already handled, otherwise a recursive copyOrUpdate with the same update flag. A
            // null source link clears the field.
            Photo photoObj = ((CurrentUserRealmInterface) newValue).realmGet$photo();
            if (photoObj != null) {
                // The cached value is the managed proxy created for that Photo earlier in this
                // call.
                Photo cachephoto = (Photo) cache.get(photoObj);
                if (cachephoto != null) {
                    ((CurrentUserRealmInterface) realmObject).realmSet$photo(cachephoto);
                } else {
                    ((CurrentUserRealmInterface) realmObject).realmSet$photo(PhotoRealmProxy.copyOrUpdate(realm, photoObj,  update, cache));
                }
            } else {
                ((CurrentUserRealmInterface) realmObject).realmSet$photo(null);
            }

            // tags follows the same cache-or-copyOrUpdate rule through UserTagsRealmProxy.
            UserTags tagsObj = ((CurrentUserRealmInterface) newValue).realmGet$tags();
            if (tagsObj != null) {
                UserTags cachetags = (UserTags) cache.get(tagsObj);
                if (cachetags != null) {
                    ((CurrentUserRealmInterface) realmObject).realmSet$tags(cachetags);
                } else {
                    ((CurrentUserRealmInterface) realmObject).realmSet$tags(UserTagsRealmProxy.copyOrUpdate(realm, tagsObj,  update, cache));
                }
            } else {
                ((CurrentUserRealmInterface) realmObject).realmSet$tags(null);
            }

            Count countsObj = ((CurrentUserRealmInterface) newValue).realmGet$counts();
            if (countsObj != null) {
                Count cachecounts = (Count) cache.get(countsObj);
                if (cachecounts != null) {
                    ((CurrentUserRealmInterface) realmObject).realmSet$counts(cachecounts);
                } else {
                    ((CurrentUserRealmInterface) realmObject).realmSet$counts(CountRealmProxy.copyOrUpdate(realm, countsObj,  update, cache));
                }
            } else {
                ((CurrentUserRealmInterface) realmObject).realmSet$counts(null);
            }

            // A null source list adds nothing. Each element is resolved through the cache or
            // PhotoRealmProxy.copyOrUpdate and appended in order.
            RealmList<Photo> lastPhotosList = ((CurrentUserRealmInterface) newValue).realmGet$lastPhotos();
            if (lastPhotosList != null) {
                // The new object's managed list, reached through realmGet$lastPhotos, so appends
                // go straight to the row's link list.
                RealmList<Photo> lastPhotosRealmList = ((CurrentUserRealmInterface) realmObject).realmGet$lastPhotos();
                // There is no clear() here, unlike update, because the row was just created.
                for (int i = 0; i < lastPhotosList.size(); i++) {
                    Photo lastPhotosItem = lastPhotosList.get(i);
                    // A Photo already copied earlier in this call is reused, so one source Photo
                    // listed twice becomes one managed object linked twice.
                    Photo cachelastPhotos = (Photo) cache.get(lastPhotosItem);
                    if (cachelastPhotos != null) {
                        lastPhotosRealmList.add(cachelastPhotos);
                    } else {
                        lastPhotosRealmList.add(PhotoRealmProxy.copyOrUpdate(realm, lastPhotosList.get(i), update, cache));
                    }
                }
            }

            Privacy privacyObj = ((CurrentUserRealmInterface) newValue).realmGet$privacy();
            if (privacyObj != null) {
                Privacy cacheprivacy = (Privacy) cache.get(privacyObj);
                if (cacheprivacy != null) {
                    ((CurrentUserRealmInterface) realmObject).realmSet$privacy(cacheprivacy);
                } else {
                    ((CurrentUserRealmInterface) realmObject).realmSet$privacy(PrivacyRealmProxy.copyOrUpdate(realm, privacyObj,  update, cache));
                }
            } else {
                ((CurrentUserRealmInterface) realmObject).realmSet$privacy(null);
            }

            RealmList<SocialProfile> socialProfilesList = ((CurrentUserRealmInterface) newValue).realmGet$socialProfiles();
            if (socialProfilesList != null) {
                RealmList<SocialProfile> socialProfilesRealmList = ((CurrentUserRealmInterface) realmObject).realmGet$socialProfiles();
                for (int i = 0; i < socialProfilesList.size(); i++) {
                    SocialProfile socialProfilesItem = socialProfilesList.get(i);
                    SocialProfile cachesocialProfiles = (SocialProfile) cache.get(socialProfilesItem);
                    if (cachesocialProfiles != null) {
                        socialProfilesRealmList.add(cachesocialProfiles);
                    } else {
                        socialProfilesRealmList.add(SocialProfileRealmProxy.copyOrUpdate(realm, socialProfilesList.get(i), update, cache));
                    }
                }
            }

            // The new proxy is returned, whether or not anything linked to it was itself new.
            return realmObject;
        }
    }

    /**
     * Writes object into a new row through native table calls and returns its row index, without
     * creating a proxy. A managed object from the same file is not written, and its index is
     * returned instead. An existing row with the same key is not reused; the key is handed to
     * throwDuplicatePrimaryKeyException. Linked objects are inserted recursively unless cache
     * already holds their row index.
     */
    public static long insert(Realm realm, CurrentUser object, Map<RealmModel, Long> cache) {
        // Same-path managed objects need no write; their current row index is the result.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(CurrentUser.class);
        // The native pointer lets each column write go straight to Table's static native setters.
        long tableNativePtr = table.getNativeTablePointer();
        CurrentUserRealmProxy.ColumnInfo columnInfo = (CurrentUserRealmProxy.ColumnInfo) realm.schema.getColumnInfo(CurrentUser.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        Object primaryKeyValue = ((CurrentUserRealmInterface) object).realmGet$userId();
        // Null keys use nativeFindFirstNull, matching the nullable key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // -1 means no row with this primary key
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set, so no userId setter is needed; a null key
            // is passed on as null.
            rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
        } else {
            // A found row is not overwritten; insert hands the duplicate key to
            // throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Mapped to its row index before any link is followed, so cycles back to this object reuse
        // the index.
        cache.put(object, rowIndex);
        String realmGet$token = ((CurrentUserRealmInterface)object).realmGet$token();
        // Null strings are skipped rather than written, so the new row keeps the value its columns
        // hold on creation. insertOrUpdate writes explicit nulls instead, because its row may be
        // an old one.
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
        }
        String realmGet$password = ((CurrentUserRealmInterface)object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
        }
        String realmGet$email = ((CurrentUserRealmInterface)object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$fullname = ((CurrentUserRealmInterface)object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        }
        String realmGet$aboutMe = ((CurrentUserRealmInterface)object).realmGet$aboutMe();
        if (realmGet$aboutMe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aboutMeIndex, rowIndex, realmGet$aboutMe, false);
        }
        String realmGet$avatar = ((CurrentUserRealmInterface)object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        }
        String realmGet$avatarOriginal = ((CurrentUserRealmInterface)object).realmGet$avatarOriginal();
        if (realmGet$avatarOriginal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarOriginalIndex, rowIndex, realmGet$avatarOriginal, false);
        }
        // Primitives are written unconditionally, as they have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.agesIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$ages(), false);
        String realmGet$phonenumber = ((CurrentUserRealmInterface)object).realmGet$phonenumber();
        if (realmGet$phonenumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phonenumberIndex, rowIndex, realmGet$phonenumber, false);
        }
        String realmGet$sign = ((CurrentUserRealmInterface)object).realmGet$sign();
        if (realmGet$sign != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signIndex, rowIndex, realmGet$sign, false);
        }
        java.util.Date realmGet$lastUpdateDate = ((CurrentUserRealmInterface)object).realmGet$lastUpdateDate();
        if (realmGet$lastUpdateDate != null) {
            // Dates are stored as timestamps from getTime(), in milliseconds since the epoch; new
            // Date(86400000L) writes 86400000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, realmGet$lastUpdateDate.getTime(), false);
        }
        String realmGet$socialNetwork = ((CurrentUserRealmInterface)object).realmGet$socialNetwork();
        if (realmGet$socialNetwork != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialNetworkIndex, rowIndex, realmGet$socialNetwork, false);
        }
        String realmGet$socialUserName = ((CurrentUserRealmInterface)object).realmGet$socialUserName();
        if (realmGet$socialUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialUserNameIndex, rowIndex, realmGet$socialUserName, false);
        }
        String realmGet$socialPassword = ((CurrentUserRealmInterface)object).realmGet$socialPassword();
        if (realmGet$socialPassword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialPasswordIndex, rowIndex, realmGet$socialPassword, false);
        }
        String realmGet$source = ((CurrentUserRealmInterface)object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        }
        java.util.Date realmGet$joinedDate = ((CurrentUserRealmInterface)object).realmGet$joinedDate();
        if (realmGet$joinedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinedDateIndex, rowIndex, realmGet$joinedDate.getTime(), false);
        }
        java.util.Date realmGet$birthday = ((CurrentUserRealmInterface)object).realmGet$birthday();
        if (realmGet$birthday != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$gender(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalToFavoritesIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$totalToFavorites(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalPhotosIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$totalPhotos(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userIsFavoriteIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$userIsFavorite(), false);
        // The last primitive column; links and lists follow once all scalars are in place.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.birthdayPublicIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$birthdayPublic(), false);

        Photo photoObj = ((CurrentUserRealmInterface)object).realmGet$photo();
        if (photoObj != null) {
            // Cache values are row indices here, not proxies. A miss inserts the Photo first and
            // links to the returned index.
            Long cachephoto = cache.get(photoObj);
            if (cachephoto == null) {
                // Recursion uses insert, not insertOrUpdate, for linked objects in this method.
                cachephoto = PhotoRealmProxy.insert(realm, photoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, rowIndex, cachephoto, false);
        }

        UserTags tagsObj = ((CurrentUserRealmInterface)object).realmGet$tags();
        if (tagsObj != null) {
            Long cachetags = cache.get(tagsObj);
            if (cachetags == null) {
                cachetags = UserTagsRealmProxy.insert(realm, tagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tagsIndex, rowIndex, cachetags, false);
        }

        Count countsObj = ((CurrentUserRealmInterface)object).realmGet$counts();
        if (countsObj != null) {
            Long cachecounts = cache.get(countsObj);
            if (cachecounts == null) {
                cachecounts = CountRealmProxy.insert(realm, countsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countsIndex, rowIndex, cachecounts, false);
        }

        RealmList<Photo> lastPhotosList = ((CurrentUserRealmInterface)object).realmGet$lastPhotos();
        if (lastPhotosList != null) {
            // Native link list of the new row. Each item's row index is appended, with no clear
            // beforehand because the row is new.
            long lastPhotosNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.lastPhotosIndex, rowIndex);
            for (Photo lastPhotosItem : lastPhotosList) {
                Long cacheItemIndexlastPhotos = cache.get(lastPhotosItem);
                if (cacheItemIndexlastPhotos == null) {
                    cacheItemIndexlastPhotos = PhotoRealmProxy.insert(realm, lastPhotosItem, cache);
                }
                // Appended in iteration order, so the row's list keeps the source list's order and
                // duplicates.
                LinkView.nativeAdd(lastPhotosNativeLinkViewPtr, cacheItemIndexlastPhotos);
            }
        }

        Privacy privacyObj = ((CurrentUserRealmInterface)object).realmGet$privacy();
        if (privacyObj != null) {
            Long cacheprivacy = cache.get(privacyObj);
            if (cacheprivacy == null) {
                cacheprivacy = PrivacyRealmProxy.insert(realm, privacyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.privacyIndex, rowIndex, cacheprivacy, false);
        }

        RealmList<SocialProfile> socialProfilesList = ((CurrentUserRealmInterface)object).realmGet$socialProfiles();
        if (socialProfilesList != null) {
            long socialProfilesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.socialProfilesIndex, rowIndex);
            for (SocialProfile socialProfilesItem : socialProfilesList) {
                Long cacheItemIndexsocialProfiles = cache.get(socialProfilesItem);
                if (cacheItemIndexsocialProfiles == null) {
                    cacheItemIndexsocialProfiles = SocialProfileRealmProxy.insert(realm, socialProfilesItem, cache);
                }
                LinkView.nativeAdd(socialProfilesNativeLinkViewPtr, cacheItemIndexsocialProfiles);
            }
        }
        // The returned index is also what cache now maps object to.
        return rowIndex;
    }

    /**
     * Like insert, but an existing row with the same userId is reused and overwritten instead of
     * reported. Every column is written, nulls included; single links are set or nullified; both
     * link lists are cleared and refilled, so the row ends up matching object. Linked objects go
     * through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, CurrentUser object, Map<RealmModel, Long> cache) {
        // Same-file managed objects are returned by index without any writes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(CurrentUser.class);
        long tableNativePtr = table.getNativeTablePointer();
        CurrentUserRealmProxy.ColumnInfo columnInfo = (CurrentUserRealmProxy.ColumnInfo) realm.schema.getColumnInfo(CurrentUser.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        Object primaryKeyValue = ((CurrentUserRealmInterface)object).realmGet$userId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // -1 means no row with this primary key
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key adds a row; a found row index is used as is.
            rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
        }
        // Recorded before any field or link write, so cyclic links back to this object reuse the
        // row.
        cache.put(object, rowIndex);
        String realmGet$token = ((CurrentUserRealmInterface)object).realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
        } else {
            // An explicit null keeps an earlier value from surviving: an existing row with token
            // "x" and an object whose token is null ends with token null.
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
        }
        String realmGet$password = ((CurrentUserRealmInterface)object).realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
        }
        String realmGet$email = ((CurrentUserRealmInterface)object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$fullname = ((CurrentUserRealmInterface)object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
        }
        String realmGet$aboutMe = ((CurrentUserRealmInterface)object).realmGet$aboutMe();
        if (realmGet$aboutMe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aboutMeIndex, rowIndex, realmGet$aboutMe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aboutMeIndex, rowIndex, false);
        }
        String realmGet$avatar = ((CurrentUserRealmInterface)object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
        }
        String realmGet$avatarOriginal = ((CurrentUserRealmInterface)object).realmGet$avatarOriginal();
        if (realmGet$avatarOriginal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarOriginalIndex, rowIndex, realmGet$avatarOriginal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarOriginalIndex, rowIndex, false);
        }
        // Primitives overwrite whatever the existing row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.agesIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$ages(), false);
        String realmGet$phonenumber = ((CurrentUserRealmInterface)object).realmGet$phonenumber();
        if (realmGet$phonenumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phonenumberIndex, rowIndex, realmGet$phonenumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phonenumberIndex, rowIndex, false);
        }
        String realmGet$sign = ((CurrentUserRealmInterface)object).realmGet$sign();
        if (realmGet$sign != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signIndex, rowIndex, realmGet$sign, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signIndex, rowIndex, false);
        }
        java.util.Date realmGet$lastUpdateDate = ((CurrentUserRealmInterface)object).realmGet$lastUpdateDate();
        if (realmGet$lastUpdateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, realmGet$lastUpdateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, false);
        }
        String realmGet$socialNetwork = ((CurrentUserRealmInterface)object).realmGet$socialNetwork();
        if (realmGet$socialNetwork != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialNetworkIndex, rowIndex, realmGet$socialNetwork, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialNetworkIndex, rowIndex, false);
        }
        String realmGet$socialUserName = ((CurrentUserRealmInterface)object).realmGet$socialUserName();
        if (realmGet$socialUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialUserNameIndex, rowIndex, realmGet$socialUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialUserNameIndex, rowIndex, false);
        }
        String realmGet$socialPassword = ((CurrentUserRealmInterface)object).realmGet$socialPassword();
        if (realmGet$socialPassword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialPasswordIndex, rowIndex, realmGet$socialPassword, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialPasswordIndex, rowIndex, false);
        }
        String realmGet$source = ((CurrentUserRealmInterface)object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
        }
        java.util.Date realmGet$joinedDate = ((CurrentUserRealmInterface)object).realmGet$joinedDate();
        if (realmGet$joinedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinedDateIndex, rowIndex, realmGet$joinedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.joinedDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$birthday = ((CurrentUserRealmInterface)object).realmGet$birthday();
        if (realmGet$birthday != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthdayIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$gender(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalToFavoritesIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$totalToFavorites(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalPhotosIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$totalPhotos(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userIsFavoriteIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$userIsFavorite(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.birthdayPublicIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$birthdayPublic(), false);

        Photo photoObj = ((CurrentUserRealmInterface)object).realmGet$photo();
        if (photoObj != null) {
            Long cachephoto = cache.get(photoObj);
            if (cachephoto == null) {
                cachephoto = PhotoRealmProxy.insertOrUpdate(realm, photoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, rowIndex, cachephoto, false);
        } else {
            // A null photo unlinks the existing row rather than leaving its old target in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.photoIndex, rowIndex);
        }

        UserTags tagsObj = ((CurrentUserRealmInterface)object).realmGet$tags();
        if (tagsObj != null) {
            Long cachetags = cache.get(tagsObj);
            if (cachetags == null) {
                cachetags = UserTagsRealmProxy.insertOrUpdate(realm, tagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tagsIndex, rowIndex, cachetags, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tagsIndex, rowIndex);
        }

        Count countsObj = ((CurrentUserRealmInterface)object).realmGet$counts();
        if (countsObj != null) {
            Long cachecounts = cache.get(countsObj);
            if (cachecounts == null) {
                cachecounts = CountRealmProxy.insertOrUpdate(realm, countsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countsIndex, rowIndex, cachecounts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countsIndex, rowIndex);
        }

        // The row's link list is fetched even when the source list is null, so that it can be
        // cleared.
        long lastPhotosNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.lastPhotosIndex, rowIndex);
        // Cleared before the source list is read, so a null list leaves the row with no links.
        LinkView.nativeClear(lastPhotosNativeLinkViewPtr);
        RealmList<Photo> lastPhotosList = ((CurrentUserRealmInterface)object).realmGet$lastPhotos();
        if (lastPhotosList != null) {
            for (Photo lastPhotosItem : lastPhotosList) {
                Long cacheItemIndexlastPhotos = cache.get(lastPhotosItem);
                if (cacheItemIndexlastPhotos == null) {
                    cacheItemIndexlastPhotos = PhotoRealmProxy.insertOrUpdate(realm, lastPhotosItem, cache);
                }
                LinkView.nativeAdd(lastPhotosNativeLinkViewPtr, cacheItemIndexlastPhotos);
            }
        }

        Privacy privacyObj = ((CurrentUserRealmInterface)object).realmGet$privacy();
        if (privacyObj != null) {
            Long cacheprivacy = cache.get(privacyObj);
            if (cacheprivacy == null) {
                cacheprivacy = PrivacyRealmProxy.insertOrUpdate(realm, privacyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.privacyIndex, rowIndex, cacheprivacy, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.privacyIndex, rowIndex);
        }

        long socialProfilesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.socialProfilesIndex, rowIndex);
        LinkView.nativeClear(socialProfilesNativeLinkViewPtr);
        RealmList<SocialProfile> socialProfilesList = ((CurrentUserRealmInterface)object).realmGet$socialProfiles();
        if (socialProfilesList != null) {
            for (SocialProfile socialProfilesItem : socialProfilesList) {
                Long cacheItemIndexsocialProfiles = cache.get(socialProfilesItem);
                if (cacheItemIndexsocialProfiles == null) {
                    cacheItemIndexsocialProfiles = SocialProfileRealmProxy.insertOrUpdate(realm, socialProfilesItem, cache);
                }
                LinkView.nativeAdd(socialProfilesNativeLinkViewPtr, cacheItemIndexsocialProfiles);
            }
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate's logic to each object from the iterator, looking up the table, its
     * pointer, ColumnInfo and key column once for the whole batch. Objects already in cache are
     * skipped, so an object seen twice, or written earlier as a link, is written once. Nothing is
     * returned; the row indices end up in cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Looked up once, outside the loop, and reused for every object.
        Table table = realm.getTable(CurrentUser.class);
        long tableNativePtr = table.getNativeTablePointer();
        CurrentUserRealmProxy.ColumnInfo columnInfo = (CurrentUserRealmProxy.ColumnInfo) realm.schema.getColumnInfo(CurrentUser.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            CurrentUser object = (CurrentUser) objects.next();
            // cache.containsKey rather than get, so any object already recorded counts as done.
            if (!cache.containsKey(object)) {
                // A managed object from the same file is only recorded with its row index; its row
                // is not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((CurrentUserRealmInterface)object).realmGet$userId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // -1 means no row with this primary key
                if (rowIndex == Table.NO_MATCH) {
                    // The batch reuses rows with an existing key, like insertOrUpdate, rather than
                    // reporting duplicates as insert does.
                    rowIndex = table.addEmptyRowWithPrimaryKey((String)primaryKeyValue, false);
                }
                // Recorded before its fields and links are written, so later objects in the batch,
                // and links back to this one, find it.
                cache.put(object, rowIndex);
                String realmGet$token = ((CurrentUserRealmInterface)object).realmGet$token();
                if (realmGet$token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
                }
                String realmGet$password = ((CurrentUserRealmInterface)object).realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
                }
                String realmGet$email = ((CurrentUserRealmInterface)object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
                }
                String realmGet$fullname = ((CurrentUserRealmInterface)object).realmGet$fullname();
                if (realmGet$fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
                }
                String realmGet$aboutMe = ((CurrentUserRealmInterface)object).realmGet$aboutMe();
                if (realmGet$aboutMe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aboutMeIndex, rowIndex, realmGet$aboutMe, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aboutMeIndex, rowIndex, false);
                }
                String realmGet$avatar = ((CurrentUserRealmInterface)object).realmGet$avatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
                }
                String realmGet$avatarOriginal = ((CurrentUserRealmInterface)object).realmGet$avatarOriginal();
                if (realmGet$avatarOriginal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarOriginalIndex, rowIndex, realmGet$avatarOriginal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarOriginalIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.agesIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$ages(), false);
                String realmGet$phonenumber = ((CurrentUserRealmInterface)object).realmGet$phonenumber();
                if (realmGet$phonenumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phonenumberIndex, rowIndex, realmGet$phonenumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phonenumberIndex, rowIndex, false);
                }
                String realmGet$sign = ((CurrentUserRealmInterface)object).realmGet$sign();
                if (realmGet$sign != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signIndex, rowIndex, realmGet$sign, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signIndex, rowIndex, false);
                }
                java.util.Date realmGet$lastUpdateDate = ((CurrentUserRealmInterface)object).realmGet$lastUpdateDate();
                if (realmGet$lastUpdateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, realmGet$lastUpdateDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, false);
                }
                String realmGet$socialNetwork = ((CurrentUserRealmInterface)object).realmGet$socialNetwork();
                if (realmGet$socialNetwork != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialNetworkIndex, rowIndex, realmGet$socialNetwork, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.socialNetworkIndex, rowIndex, false);
                }
                String realmGet$socialUserName = ((CurrentUserRealmInterface)object).realmGet$socialUserName();
                if (realmGet$socialUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialUserNameIndex, rowIndex, realmGet$socialUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.socialUserNameIndex, rowIndex, false);
                }
                String realmGet$socialPassword = ((CurrentUserRealmInterface)object).realmGet$socialPassword();
                if (realmGet$socialPassword != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialPasswordIndex, rowIndex, realmGet$socialPassword, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.socialPasswordIndex, rowIndex, false);
                }
                String realmGet$source = ((CurrentUserRealmInterface)object).realmGet$source();
                if (realmGet$source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, realmGet$source, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
                }
                java.util.Date realmGet$joinedDate = ((CurrentUserRealmInterface)object).realmGet$joinedDate();
                if (realmGet$joinedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinedDateIndex, rowIndex, realmGet$joinedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.joinedDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$birthday = ((CurrentUserRealmInterface)object).realmGet$birthday();
                if (realmGet$birthday != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthdayIndex, rowIndex, realmGet$birthday.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.birthdayIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$gender(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalToFavoritesIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$totalToFavorites(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalPhotosIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$totalPhotos(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userIsFavoriteIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$userIsFavorite(), false);
                // Every scalar column, nullable or not, has now been overwritten for this object.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.birthdayPublicIndex, rowIndex, ((CurrentUserRealmInterface)object).realmGet$birthdayPublic(), false);

                Photo photoObj = ((CurrentUserRealmInterface)object).realmGet$photo();
                if (photoObj != null) {
                    Long cachephoto = cache.get(photoObj);
                    if (cachephoto == null) {
                        cachephoto = PhotoRealmProxy.insertOrUpdate(realm, photoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, rowIndex, cachephoto, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.photoIndex, rowIndex);
                }

                UserTags tagsObj = ((CurrentUserRealmInterface)object).realmGet$tags();
                if (tagsObj != null) {
                    Long cachetags = cache.get(tagsObj);
                    if (cachetags == null) {
                        cachetags = UserTagsRealmProxy.insertOrUpdate(realm, tagsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.tagsIndex, rowIndex, cachetags, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                }

                Count countsObj = ((CurrentUserRealmInterface)object).realmGet$counts();
                if (countsObj != null) {
                    Long cachecounts = cache.get(countsObj);
                    if (cachecounts == null) {
                        cachecounts = CountRealmProxy.insertOrUpdate(realm, countsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.countsIndex, rowIndex, cachecounts, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.countsIndex, rowIndex);
                }

                // Same clear-then-refill of the link list as insertOrUpdate, repeated per object.
                long lastPhotosNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.lastPhotosIndex, rowIndex);
                LinkView.nativeClear(lastPhotosNativeLinkViewPtr);
                RealmList<Photo> lastPhotosList = ((CurrentUserRealmInterface)object).realmGet$lastPhotos();
                if (lastPhotosList != null) {
                    for (Photo lastPhotosItem : lastPhotosList) {
                        Long cacheItemIndexlastPhotos = cache.get(lastPhotosItem);
                        if (cacheItemIndexlastPhotos == null) {
                            cacheItemIndexlastPhotos = PhotoRealmProxy.insertOrUpdate(realm, lastPhotosItem, cache);
                        }
                        LinkView.nativeAdd(lastPhotosNativeLinkViewPtr, cacheItemIndexlastPhotos);
                    }
                }

                Privacy privacyObj = ((CurrentUserRealmInterface)object).realmGet$privacy();
                if (privacyObj != null) {
                    Long cacheprivacy = cache.get(privacyObj);
                    if (cacheprivacy == null) {
                        cacheprivacy = PrivacyRealmProxy.insertOrUpdate(realm, privacyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.privacyIndex, rowIndex, cacheprivacy, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.privacyIndex, rowIndex);
                }

                long socialProfilesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.socialProfilesIndex, rowIndex);
                LinkView.nativeClear(socialProfilesNativeLinkViewPtr);
                RealmList<SocialProfile> socialProfilesList = ((CurrentUserRealmInterface)object).realmGet$socialProfiles();
                if (socialProfilesList != null) {
                    for (SocialProfile socialProfilesItem : socialProfilesList) {
                        Long cacheItemIndexsocialProfiles = cache.get(socialProfilesItem);
                        if (cacheItemIndexsocialProfiles == null) {
                            cacheItemIndexsocialProfiles = SocialProfileRealmProxy.insertOrUpdate(realm, socialProfilesItem, cache);
                        }
                        LinkView.nativeAdd(socialProfilesNativeLinkViewPtr, cacheItemIndexsocialProfiles);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged CurrentUser copy of a managed one, following links up to maxDepth
     * levels; lists at the limit are set to null. The cache maps each managed object to its copy
     * and the smallest depth it was filled at, so shared objects are copied once and refilled only
     * when reached at a shallower depth.
     */
    public static CurrentUser createDetachedCopy(CurrentUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null, which the caller stores
        // in its link field.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CurrentUser unmanagedObject = null;
        // A cache hit reuses the earlier unmanaged object instead of allocating another.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            unmanagedObject = (CurrentUser) cachedObject.object;
            // If the object is reached now at the same depth as before or deeper, the earlier copy
            // already holds at least as much of the graph, so it is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return unmanagedObject;
            }
            // Reached at a shallower depth, the depth is lowered and the fields below are copied
            // again into the same object. Example with maxDepth 3: first met at depth 3, its lists
            // were set to null; met again at depth 1, minDepth drops from 3 to 1 and the lists are
            // refilled with items copied at depth 2.
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain CurrentUser, so the setter calls that follow run CurrentUser's own
            // accessors, not this proxy's. That is why realmSet$userId is called here even though
            // the proxy's version never stores a key.
            unmanagedObject = new CurrentUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$userId(((CurrentUserRealmInterface) realmObject).realmGet$userId());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$token(((CurrentUserRealmInterface) realmObject).realmGet$token());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$password(((CurrentUserRealmInterface) realmObject).realmGet$password());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$email(((CurrentUserRealmInterface) realmObject).realmGet$email());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$fullname(((CurrentUserRealmInterface) realmObject).realmGet$fullname());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$aboutMe(((CurrentUserRealmInterface) realmObject).realmGet$aboutMe());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$avatar(((CurrentUserRealmInterface) realmObject).realmGet$avatar());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$avatarOriginal(((CurrentUserRealmInterface) realmObject).realmGet$avatarOriginal());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$ages(((CurrentUserRealmInterface) realmObject).realmGet$ages());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$phonenumber(((CurrentUserRealmInterface) realmObject).realmGet$phonenumber());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$sign(((CurrentUserRealmInterface) realmObject).realmGet$sign());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$lastUpdateDate(((CurrentUserRealmInterface) realmObject).realmGet$lastUpdateDate());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$socialNetwork(((CurrentUserRealmInterface) realmObject).realmGet$socialNetwork());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$socialUserName(((CurrentUserRealmInterface) realmObject).realmGet$socialUserName());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$socialPassword(((CurrentUserRealmInterface) realmObject).realmGet$socialPassword());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$source(((CurrentUserRealmInterface) realmObject).realmGet$source());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$joinedDate(((CurrentUserRealmInterface) realmObject).realmGet$joinedDate());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$birthday(((CurrentUserRealmInterface) realmObject).realmGet$birthday());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$gender(((CurrentUserRealmInterface) realmObject).realmGet$gender());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$totalToFavorites(((CurrentUserRealmInterface) realmObject).realmGet$totalToFavorites());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$totalPhotos(((CurrentUserRealmInterface) realmObject).realmGet$totalPhotos());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$userIsFavorite(((CurrentUserRealmInterface) realmObject).realmGet$userIsFavorite());
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$birthdayPublic(((CurrentUserRealmInterface) realmObject).realmGet$birthdayPublic());

        // Deep copy of photo
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$photo(PhotoRealmProxy.createDetachedCopy(((CurrentUserRealmInterface) realmObject).realmGet$photo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tags
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$tags(UserTagsRealmProxy.createDetachedCopy(((CurrentUserRealmInterface) realmObject).realmGet$tags(), currentDepth + 1, maxDepth, cache));

        // Deep copy of counts
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$counts(CountRealmProxy.createDetachedCopy(((CurrentUserRealmInterface) realmObject).realmGet$counts(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lastPhotos
        if (currentDepth == maxDepth) {
            ((CurrentUserRealmInterface) unmanagedObject).realmSet$lastPhotos(null);
        } else {
            // Below the depth limit, the managed list is read and an unmanaged RealmList is filled
            // with detached copies of its items.
            RealmList<Photo> managedlastPhotosList = ((CurrentUserRealmInterface) realmObject).realmGet$lastPhotos();
            RealmList<Photo> unmanagedlastPhotosList = new RealmList<Photo>();
            ((CurrentUserRealmInterface) unmanagedObject).realmSet$lastPhotos(unmanagedlastPhotosList);
            // Items are copied one level deeper; PhotoRealmProxy.createDetachedCopy receives that
            // depth and the shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedlastPhotosList.size();
            for (int i = 0; i < size; i++) {
                // Whatever the nested call returns is appended, keeping the managed list's order.
                Photo item = PhotoRealmProxy.createDetachedCopy(managedlastPhotosList.get(i), nextDepth, maxDepth, cache);
                unmanagedlastPhotosList.add(item);
            }
        }

        // Deep copy of privacy
        ((CurrentUserRealmInterface) unmanagedObject).realmSet$privacy(PrivacyRealmProxy.createDetachedCopy(((CurrentUserRealmInterface) realmObject).realmGet$privacy(), currentDepth + 1, maxDepth, cache));

        // Deep copy of socialProfiles
        if (currentDepth == maxDepth) {
            ((CurrentUserRealmInterface) unmanagedObject).realmSet$socialProfiles(null);
        } else {
            // The socialProfiles list is copied the same way, through
            // SocialProfileRealmProxy.createDetachedCopy.
            RealmList<SocialProfile> managedsocialProfilesList = ((CurrentUserRealmInterface) realmObject).realmGet$socialProfiles();
            RealmList<SocialProfile> unmanagedsocialProfilesList = new RealmList<SocialProfile>();
            ((CurrentUserRealmInterface) unmanagedObject).realmSet$socialProfiles(unmanagedsocialProfilesList);
            int nextDepth = currentDepth + 1;
            int size = managedsocialProfilesList.size();
            for (int i = 0; i < size; i++) {
                SocialProfile item = SocialProfileRealmProxy.createDetachedCopy(managedsocialProfilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsocialProfilesList.add(item);
            }
        }
        // The same unmanaged object is returned to every caller that reaches this source through
        // the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed CurrentUser with newValue's fields through the proxy setters,
     * leaving the userId key alone. Single links are set to cached objects or to the linked
     * class's copyOrUpdate with update true, or cleared when null. Both lists are cleared and
     * refilled. Returns realmObject.
     */
    static CurrentUser update(Realm realm, CurrentUser realmObject, CurrentUser newValue, Map<RealmModel, RealmObjectProxy> cache) {
        ((CurrentUserRealmInterface) realmObject).realmSet$token(((CurrentUserRealmInterface) newValue).realmGet$token());
        ((CurrentUserRealmInterface) realmObject).realmSet$password(((CurrentUserRealmInterface) newValue).realmGet$password());
        ((CurrentUserRealmInterface) realmObject).realmSet$email(((CurrentUserRealmInterface) newValue).realmGet$email());
        ((CurrentUserRealmInterface) realmObject).realmSet$fullname(((CurrentUserRealmInterface) newValue).realmGet$fullname());
        ((CurrentUserRealmInterface) realmObject).realmSet$aboutMe(((CurrentUserRealmInterface) newValue).realmGet$aboutMe());
        ((CurrentUserRealmInterface) realmObject).realmSet$avatar(((CurrentUserRealmInterface) newValue).realmGet$avatar());
        ((CurrentUserRealmInterface) realmObject).realmSet$avatarOriginal(((CurrentUserRealmInterface) newValue).realmGet$avatarOriginal());
        ((CurrentUserRealmInterface) realmObject).realmSet$ages(((CurrentUserRealmInterface) newValue).realmGet$ages());
        ((CurrentUserRealmInterface) realmObject).realmSet$phonenumber(((CurrentUserRealmInterface) newValue).realmGet$phonenumber());
        ((CurrentUserRealmInterface) realmObject).realmSet$sign(((CurrentUserRealmInterface) newValue).realmGet$sign());
        ((CurrentUserRealmInterface) realmObject).realmSet$lastUpdateDate(((CurrentUserRealmInterface) newValue).realmGet$lastUpdateDate());
        ((CurrentUserRealmInterface) realmObject).realmSet$socialNetwork(((CurrentUserRealmInterface) newValue).realmGet$socialNetwork());
        ((CurrentUserRealmInterface) realmObject).realmSet$socialUserName(((CurrentUserRealmInterface) newValue).realmGet$socialUserName());
        ((CurrentUserRealmInterface) realmObject).realmSet$socialPassword(((CurrentUserRealmInterface) newValue).realmGet$socialPassword());
        ((CurrentUserRealmInterface) realmObject).realmSet$source(((CurrentUserRealmInterface) newValue).realmGet$source());
        ((CurrentUserRealmInterface) realmObject).realmSet$joinedDate(((CurrentUserRealmInterface) newValue).realmGet$joinedDate());
        ((CurrentUserRealmInterface) realmObject).realmSet$birthday(((CurrentUserRealmInterface) newValue).realmGet$birthday());
        ((CurrentUserRealmInterface) realmObject).realmSet$gender(((CurrentUserRealmInterface) newValue).realmGet$gender());
        ((CurrentUserRealmInterface) realmObject).realmSet$totalToFavorites(((CurrentUserRealmInterface) newValue).realmGet$totalToFavorites());
        ((CurrentUserRealmInterface) realmObject).realmSet$totalPhotos(((CurrentUserRealmInterface) newValue).realmGet$totalPhotos());
        ((CurrentUserRealmInterface) realmObject).realmSet$userIsFavorite(((CurrentUserRealmInterface) newValue).realmGet$userIsFavorite());
        ((CurrentUserRealmInterface) realmObject).realmSet$birthdayPublic(((CurrentUserRealmInterface) newValue).realmGet$birthdayPublic());

        // Linked objects are merged with update true; copyOrUpdate reaches this method only when
        // its own update flag was true.
        Photo photoObj = ((CurrentUserRealmInterface) newValue).realmGet$photo();
        if (photoObj != null) {
            Photo cachephoto = (Photo) cache.get(photoObj);
            if (cachephoto != null) {
                ((CurrentUserRealmInterface) realmObject).realmSet$photo(cachephoto);
            } else {
                ((CurrentUserRealmInterface) realmObject).realmSet$photo(PhotoRealmProxy.copyOrUpdate(realm, photoObj, true, cache));
            }
        } else {
            ((CurrentUserRealmInterface) realmObject).realmSet$photo(null);
        }

        UserTags tagsObj = ((CurrentUserRealmInterface) newValue).realmGet$tags();
        if (tagsObj != null) {
            UserTags cachetags = (UserTags) cache.get(tagsObj);
            if (cachetags != null) {
                ((CurrentUserRealmInterface) realmObject).realmSet$tags(cachetags);
            } else {
                ((CurrentUserRealmInterface) realmObject).realmSet$tags(UserTagsRealmProxy.copyOrUpdate(realm, tagsObj, true, cache));
            }
        } else {
            ((CurrentUserRealmInterface) realmObject).realmSet$tags(null);
        }

        Count countsObj = ((CurrentUserRealmInterface) newValue).realmGet$counts();
        if (countsObj != null) {
            Count cachecounts = (Count) cache.get(countsObj);
            if (cachecounts != null) {
                ((CurrentUserRealmInterface) realmObject).realmSet$counts(cachecounts);
            } else {
                ((CurrentUserRealmInterface) realmObject).realmSet$counts(CountRealmProxy.copyOrUpdate(realm, countsObj, true, cache));
            }
        } else {
            ((CurrentUserRealmInterface) realmObject).realmSet$counts(null);
        }

        RealmList<Photo> lastPhotosList = ((CurrentUserRealmInterface) newValue).realmGet$lastPhotos();
        RealmList<Photo> lastPhotosRealmList = ((CurrentUserRealmInterface) realmObject).realmGet$lastPhotos();
        // Cleared first, so the new list replaces the old one rather than being appended to it; a
        // null source list leaves it empty.
        lastPhotosRealmList.clear();
        // Each source item resolves through the cache or PhotoRealmProxy.copyOrUpdate before being
        // appended.
        if (lastPhotosList != null) {
            for (int i = 0; i < lastPhotosList.size(); i++) {
                Photo lastPhotosItem = lastPhotosList.get(i);
                Photo cachelastPhotos = (Photo) cache.get(lastPhotosItem);
                if (cachelastPhotos != null) {
                    lastPhotosRealmList.add(cachelastPhotos);
                } else {
                    lastPhotosRealmList.add(PhotoRealmProxy.copyOrUpdate(realm, lastPhotosList.get(i), true, cache));
                }
            }
        }

        Privacy privacyObj = ((CurrentUserRealmInterface) newValue).realmGet$privacy();
        if (privacyObj != null) {
            Privacy cacheprivacy = (Privacy) cache.get(privacyObj);
            if (cacheprivacy != null) {
                ((CurrentUserRealmInterface) realmObject).realmSet$privacy(cacheprivacy);
            } else {
                ((CurrentUserRealmInterface) realmObject).realmSet$privacy(PrivacyRealmProxy.copyOrUpdate(realm, privacyObj, true, cache));
            }
        } else {
            ((CurrentUserRealmInterface) realmObject).realmSet$privacy(null);
        }

        RealmList<SocialProfile> socialProfilesList = ((CurrentUserRealmInterface) newValue).realmGet$socialProfiles();
        RealmList<SocialProfile> socialProfilesRealmList = ((CurrentUserRealmInterface) realmObject).realmGet$socialProfiles();
        // socialProfiles is replaced the same way: cleared, then refilled from the source list if
        // there is one.
        socialProfilesRealmList.clear();
        if (socialProfilesList != null) {
            for (int i = 0; i < socialProfilesList.size(); i++) {
                SocialProfile socialProfilesItem = socialProfilesList.get(i);
                SocialProfile cachesocialProfiles = (SocialProfile) cache.get(socialProfilesItem);
                if (cachesocialProfiles != null) {
                    socialProfilesRealmList.add(cachesocialProfiles);
                } else {
                    socialProfilesRealmList.add(SocialProfileRealmProxy.copyOrUpdate(realm, socialProfilesList.get(i), true, cache));
                }
            }
        }
        // The same object passed in, now holding newValue's data.
        return realmObject;
    }

    /**
     * Describes the object on one line. Scalars print as values, token, password and
     * socialPassword are masked, single links show only a class name and lists show their size.
     * Example: a user with two last photos shows {lastPhotos:RealmList<Photo>[2]}.
     */
    @Override
    public String toString() {
        // A deleted or closed object is not read at all; the fixed text "Invalid object" is
        // returned.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("CurrentUser = [");
        stringBuilder.append("{userId:");
        // Each nullable field is read twice, once to test for null and once to append the value.
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        // Only presence is shown for secret fields: "***" for any non-null token, never the value.
        stringBuilder.append(realmGet$token() != null ? "***" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? "***" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullname:");
        stringBuilder.append(realmGet$fullname() != null ? realmGet$fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aboutMe:");
        stringBuilder.append(realmGet$aboutMe() != null ? realmGet$aboutMe() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarOriginal:");
        stringBuilder.append(realmGet$avatarOriginal() != null ? realmGet$avatarOriginal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ages:");
        // ints and booleans are appended directly, as they cannot be null.
        stringBuilder.append(realmGet$ages());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phonenumber:");
        stringBuilder.append(realmGet$phonenumber() != null ? realmGet$phonenumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sign:");
        stringBuilder.append(realmGet$sign() != null ? realmGet$sign() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdateDate:");
        // A present date appears as Date.toString renders it.
        stringBuilder.append(realmGet$lastUpdateDate() != null ? realmGet$lastUpdateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialNetwork:");
        stringBuilder.append(realmGet$socialNetwork() != null ? realmGet$socialNetwork() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialUserName:");
        stringBuilder.append(realmGet$socialUserName() != null ? realmGet$socialUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialPassword:");
        stringBuilder.append(realmGet$socialPassword() != null ? "***" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{joinedDate:");
        stringBuilder.append(realmGet$joinedDate() != null ? realmGet$joinedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        stringBuilder.append(realmGet$birthday() != null ? realmGet$birthday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalToFavorites:");
        stringBuilder.append(realmGet$totalToFavorites());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPhotos:");
        stringBuilder.append(realmGet$totalPhotos());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userIsFavorite:");
        stringBuilder.append(realmGet$userIsFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthdayPublic:");
        stringBuilder.append(realmGet$birthdayPublic());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        // The linked Photo is only checked for null and its content is not printed, so the text
        // stays finite when links form cycles.
        stringBuilder.append(realmGet$photo() != null ? "Photo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append(realmGet$tags() != null ? "UserTags" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{counts:");
        stringBuilder.append(realmGet$counts() != null ? "Count" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastPhotos:");
        // The managed list getter never returns null in this class, so size() is called directly.
        stringBuilder.append("RealmList<Photo>[").append(realmGet$lastPhotos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacy:");
        stringBuilder.append(realmGet$privacy() != null ? "Privacy" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialProfiles:");
        stringBuilder.append("RealmList<SocialProfile>[").append(realmGet$socialProfiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the tracker as it is. The constructor has already injected it, so it is non-null for
     * a constructed proxy. Other code reads it to compare realms and obtain row indices, as
     * copyOrUpdate and the link setters do.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm file path, table name and row index, the same three values equals compares,
     * so equal proxies hash equally.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: index 5 contributes 5, while 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * realm file, even if they are distinct instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so a plain CurrentUser or another subclass never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CurrentUserRealmProxy aCurrentUser = (CurrentUserRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aCurrentUser.proxyState.getSharedRealm().getPath();
        // Paths are compared null-safely: two null paths match, but one null and one set path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aCurrentUser.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name agree.
        if (proxyState.getTableView().getIndex() != aCurrentUser.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}

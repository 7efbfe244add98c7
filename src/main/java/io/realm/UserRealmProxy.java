/*
 * Maps the User model onto the Realm table class_User so that each field of a User object reads or
 * writes one column of a stored row. An instance takes its realm, row and column positions from
 * the thread's object context when it is built, and every getter and setter goes through the row
 * held in proxyState. The static methods create the schema entry and table, check a stored table
 * against FIELD_NAMES, FIELD_TYPES and LINK_TARGETS, copy plain User objects into a Realm
 * (copyOrUpdate, then copy, then setValues), write rows directly without building managed objects
 * (insertRow), and make unmanaged copies down to a chosen depth. Each copy and insert method
 * shares a cache keyed by the source object, so an object reached more than once, or through a
 * cycle, is handled only once.
 */
package io.realm;

import com.torvevan.photo.realm.Photo;
import com.torvevan.user.model.realm.Count;
import com.torvevan.user.model.realm.Privacy;
import com.torvevan.user.model.realm.SocialProfile;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.UserTags;

import io.realm.exceptions.RealmException;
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
import unnamed.UserProfileAccessor;

/**
 * Realm proxy of User: each field reads and writes a row of class_User.
 */
public class UserRealmProxy extends User
    implements RealmObjectProxy, UserProfileAccessor {

    /**
     * Holds the position of each User field's column in the stored class_User table. validateTable
     * builds one from the file's real table, and instances read their copy through the columnInfo
     * field, so a column added in another order in the file is still found by name.
     */
    static final class UserColumnInfo extends ColumnInfo {

        /**
         * Each index is looked up by field name in the stored table, so it is a column position in
         * class_User and need not match the field's place in FIELD_NAMES.
         */
        public long aboutMeIndex;
        public long agesIndex;
        public long avatarIndex;
        public long avatarOriginalIndex;
        public long birthdayIndex;
        public long birthdayPublicIndex;
        public long blockedFromMeIndex;
        public long blockedMeIndex;
        public long countsIndex;
        public long fullnameIndex;
        public long genderIndex;
        public long joinedDateIndex;
        public long lastActivityDateIndex;
        public long lastPhotosIndex;
        public long lastUpdateDateIndex;
        public long phonenumberIndex;
        public long photoIndex;
        public long privacyIndex;
        public long signIndex;
        public long socialNetworkIndex;
        public long socialPasswordIndex;
        public long socialProfilesIndex;
        public long socialUserNameIndex;
        public long sourceIndex;
        public long tagsIndex;
        public long totalPhotosIndex;
        public long totalToFavoritesIndex;
        public long userIdIndex;
        public long userIsFavoriteIndex;

        /**
         * Fills each index from the table and also records it under its field name, so
         * validateTable can go from a FIELD_NAMES entry to its column through getIndicesMap
         * without naming every field again.
         */
        UserColumnInfo(String path, Table table) {
            // Sized for the 29 fields of User, one entry each.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(29);
            this.aboutMeIndex = getValidColumnIndex(path, table, "User", "aboutMe");
            indicesMap.put("aboutMe", this.aboutMeIndex);
            this.agesIndex = getValidColumnIndex(path, table, "User", "ages");
            indicesMap.put("ages", this.agesIndex);
            this.avatarIndex = getValidColumnIndex(path, table, "User", "avatar");
            indicesMap.put("avatar", this.avatarIndex);
            this.avatarOriginalIndex = getValidColumnIndex(path, table, "User", "avatarOriginal");
            indicesMap.put("avatarOriginal", this.avatarOriginalIndex);
            this.birthdayIndex = getValidColumnIndex(path, table, "User", "birthday");
            indicesMap.put("birthday", this.birthdayIndex);
            this.birthdayPublicIndex = getValidColumnIndex(path, table, "User", "birthdayPublic");
            indicesMap.put("birthdayPublic", this.birthdayPublicIndex);
            this.blockedFromMeIndex = getValidColumnIndex(path, table, "User", "blockedFromMe");
            indicesMap.put("blockedFromMe", this.blockedFromMeIndex);
            this.blockedMeIndex = getValidColumnIndex(path, table, "User", "blockedMe");
            indicesMap.put("blockedMe", this.blockedMeIndex);
            this.countsIndex = getValidColumnIndex(path, table, "User", "counts");
            indicesMap.put("counts", this.countsIndex);
            this.fullnameIndex = getValidColumnIndex(path, table, "User", "fullname");
            indicesMap.put("fullname", this.fullnameIndex);
            this.genderIndex = getValidColumnIndex(path, table, "User", "gender");
            indicesMap.put("gender", this.genderIndex);
            this.joinedDateIndex = getValidColumnIndex(path, table, "User", "joinedDate");
            indicesMap.put("joinedDate", this.joinedDateIndex);
            this.lastActivityDateIndex = getValidColumnIndex(path, table, "User", "lastActivityDate");
            indicesMap.put("lastActivityDate", this.lastActivityDateIndex);
            this.lastPhotosIndex = getValidColumnIndex(path, table, "User", "lastPhotos");
            indicesMap.put("lastPhotos", this.lastPhotosIndex);
            this.lastUpdateDateIndex = getValidColumnIndex(path, table, "User", "lastUpdateDate");
            indicesMap.put("lastUpdateDate", this.lastUpdateDateIndex);
            this.phonenumberIndex = getValidColumnIndex(path, table, "User", "phonenumber");
            indicesMap.put("phonenumber", this.phonenumberIndex);
            this.photoIndex = getValidColumnIndex(path, table, "User", "photo");
            indicesMap.put("photo", this.photoIndex);
            this.privacyIndex = getValidColumnIndex(path, table, "User", "privacy");
            indicesMap.put("privacy", this.privacyIndex);
            this.signIndex = getValidColumnIndex(path, table, "User", "sign");
            indicesMap.put("sign", this.signIndex);
            this.socialNetworkIndex = getValidColumnIndex(path, table, "User", "socialNetwork");
            indicesMap.put("socialNetwork", this.socialNetworkIndex);
            this.socialPasswordIndex = getValidColumnIndex(path, table, "User", "socialPassword");
            indicesMap.put("socialPassword", this.socialPasswordIndex);
            this.socialProfilesIndex = getValidColumnIndex(path, table, "User", "socialProfiles");
            indicesMap.put("socialProfiles", this.socialProfilesIndex);
            this.socialUserNameIndex = getValidColumnIndex(path, table, "User", "socialUserName");
            indicesMap.put("socialUserName", this.socialUserNameIndex);
            this.sourceIndex = getValidColumnIndex(path, table, "User", "source");
            indicesMap.put("source", this.sourceIndex);
            this.tagsIndex = getValidColumnIndex(path, table, "User", "tags");
            indicesMap.put("tags", this.tagsIndex);
            this.totalPhotosIndex = getValidColumnIndex(path, table, "User", "totalPhotos");
            indicesMap.put("totalPhotos", this.totalPhotosIndex);
            this.totalToFavoritesIndex = getValidColumnIndex(path, table, "User", "totalToFavorites");
            indicesMap.put("totalToFavorites", this.totalToFavoritesIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "User", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.userIsFavoriteIndex = getValidColumnIndex(path, table, "User", "userIsFavorite");
            indicesMap.put("userIsFavorite", this.userIsFavoriteIndex);
            // Hands the map to ColumnInfo; validateTable reads it back through getIndicesMap()
            // when it checks each field.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The 29 field names, in the same order as FIELD_TYPES and LINK_TARGETS; validateTable walks
     * all three with one index, so entry 8 is counts, OBJECT and "Count" together, and adding or
     * moving a field means changing all three at the same place.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built as a plain list and wrapped at the end, so it can be filled in the static block
        // and then frozen.
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("aboutMe");
        fieldNames.add("ages");
        fieldNames.add("avatar");
        fieldNames.add("avatarOriginal");
        fieldNames.add("birthday");
        fieldNames.add("birthdayPublic");
        fieldNames.add("blockedFromMe");
        fieldNames.add("blockedMe");
        fieldNames.add("counts");
        fieldNames.add("fullname");
        fieldNames.add("gender");
        fieldNames.add("joinedDate");
        fieldNames.add("lastActivityDate");
        fieldNames.add("lastPhotos");
        fieldNames.add("lastUpdateDate");
        fieldNames.add("phonenumber");
        fieldNames.add("photo");
        fieldNames.add("privacy");
        fieldNames.add("sign");
        fieldNames.add("socialNetwork");
        fieldNames.add("socialPassword");
        fieldNames.add("socialProfiles");
        fieldNames.add("socialUserName");
        fieldNames.add("source");
        fieldNames.add("tags");
        fieldNames.add("totalPhotos");
        fieldNames.add("totalToFavorites");
        fieldNames.add("userId");
        fieldNames.add("userIsFavorite");
        // Made unmodifiable so no caller can reorder or change the list and break its match with
        // the two parallel arrays.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Per field, in FIELD_NAMES order: its column type, and the linked class for links, "" for
     * nullable values or null for values that cannot be null.
     */
    private static final RealmFieldType[] FIELD_TYPES = {RealmFieldType.STRING, RealmFieldType.INTEGER, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.DATE, RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN, RealmFieldType.BOOLEAN, RealmFieldType.OBJECT, RealmFieldType.STRING, RealmFieldType.INTEGER, RealmFieldType.DATE, RealmFieldType.STRING, RealmFieldType.LIST, RealmFieldType.DATE, RealmFieldType.STRING, RealmFieldType.OBJECT, RealmFieldType.OBJECT, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.LIST, RealmFieldType.STRING, RealmFieldType.STRING, RealmFieldType.OBJECT, RealmFieldType.INTEGER, RealmFieldType.INTEGER, RealmFieldType.STRING, RealmFieldType.BOOLEAN};
    /**
     * Worked cases for validateTable: entry 1 (ages) is null, so the ages column must be
     * non-nullable; entry 0 (aboutMe) is "", so that column must be nullable; entry 13
     * (lastPhotos) is "Photo", so the link must point at a table with the schema of class_Photo.
     * Its length must stay 29 like FIELD_NAMES.
     */
    private static final String[] LINK_TARGETS = {"", null, "", "", "", null, null, null, "Count", "", null, "", "", "Photo", "", "", "Photo", "Privacy", "", "", "", "SocialProfile", "", "", "UserTags", null, null, "", null};

    /**
     * Set once from the object context and then used by every accessor to find its column; it is
     * the same object that the context carried.
     */
    private UserColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs, either from the constructor or from the first accessor
     * a model constructor reaches; state() is the way to read it when that order is not certain.
     */
    private QueryResultTracker<User> proxyState;
    /**
     * Built on the first read of lastPhotos and handed back on each later read, so callers of the
     * getter get the same list object each time.
     */
    private RealmList<Photo> lastPhotosRealmList;
    /**
     * Same caching as lastPhotosRealmList, for the socialProfiles list.
     */
    private RealmList<SocialProfile> socialProfilesRealmList;

    /**
     * Package-private, so instances are made by code in io.realm that first fills the thread's
     * object context.
     */
    UserRealmProxy() {
        // The model constructor may already have run an accessor, which set the state up.
        if (proxyState == null) {
            // Only runs when no accessor set up the state during the model constructor; otherwise
            // the context was already read and reading it again is not needed.
            injectObjectContext();
        }
        // Runs on each construction, whether the state was set up just above or earlier through an
        // accessor.
        proxyState.release();
    }

    /**
     * Takes the realm, row and column info that the caller put in the thread's object context
     * just before building this proxy.
     */
    private void injectObjectContext() {
        // The context must already hold this object's realm, row and column info; the constructor
        // reads it before returning, so it has to be filled just before the proxy is created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info must be a UserColumnInfo; any other kind fails this cast with
        // a ClassCastException.
        this.columnInfo = (UserColumnInfo) context.getColumnInfo();
        // The tracker is tied to this proxy and the User class; all later state lives on it rather
        // than in fields of the proxy.
        this.proxyState = new QueryResultTracker<User>(User.class, this);
        proxyState.setSharedRealm(context.getRealm());
        // The row this proxy reads and writes is stored as the tracker's table view and read back
        // by row() and writableRow().
        proxyState.setTableView(context.getRow());
        // Stored as the deferred flag, which writableRow reads to decide whether setters write
        // while the object is still being built.
        proxyState.setDeferred(context.getAcceptDefaultValue());
        // Stored as the field names that the link and list setters check; a link field listed here
        // is skipped by its setter while the object is being built.
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * The state, set up on first use: a model constructor can reach an accessor before this
     * proxy's own constructor runs.
     */
    private QueryResultTracker<User> state() {
        // Same lazy set-up as in the constructor, so whichever of the two runs first reads the
        // context and the other reuses the result.
        if (proxyState == null) {
            injectObjectContext();
        }
        return proxyState;
    }

    /**
     * The row, once the realm is known to be open and used on its own thread.
     */
    private Row row() {
        // Every getter passes through here, so the realm's checkIfValid runs before any column is
        // read; it runs before the row is handed out.
        state().getSharedRealm().checkIfValid();
        return proxyState.getTableView();
    }

    /**
     * The row a setter writes to. While the object is being built, values are written only when
     * its defaults are wanted; otherwise null is returned and nothing is written.
     */
    private Row writableRow() {
        // While the tracker is active, only a deferred object gets its row; the setter gets null
        // otherwise and returns without writing anything. For example an active tracker with
        // deferred false turns realmSet$ages(30) into no write at all.
        if (state().isActive()) {
            return proxyState.isDeferred() ? proxyState.getTableView() : null;
        }
        // Outside that phase the setter uses row(), so setters get the same realm check as
        // getters.
        return row();
    }

    /**
     * Getters read straight from the row each time with nothing cached, so a value written by
     * another setter or another object on the same row is seen at once.
     */
    @Override
    public String realmGet$aboutMe() {
        return row().getString(columnInfo.aboutMeIndex);
    }

    @Override
    public void realmSet$aboutMe(String value) {
        // Setters of nullable columns all follow this shape: no row means no write, a null value
        // becomes setNull and anything else is written as a value.
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        // The column is nullable (createTable adds aboutMe with nullable true), so null is stored
        // as a real null rather than as an empty string.
        if (value == null) {
            row.setNull(columnInfo.aboutMeIndex);
        } else {
            row.setString(columnInfo.aboutMeIndex, value);
        }
    }

    @Override
    public int realmGet$ages() {
        // The column holds a long; the cast keeps only the low 32 bits, so a stored 4294967297
        // comes back as 1. Values written through realmSet$ages are ints and come back unchanged.
        return (int) row().getLong(columnInfo.agesIndex);
    }

    @Override
    public void realmSet$ages(int value) {
        // Primitive columns are non-nullable, so there is no null branch; a null row still means
        // nothing is written.
        final Row row = writableRow();
        if (row != null) {
            row.setLong(columnInfo.agesIndex, value);
        }
    }

    @Override
    public String realmGet$avatar() {
        return row().getString(columnInfo.avatarIndex);
    }

    @Override
    public void realmSet$avatar(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.avatarIndex);
        } else {
            row.setString(columnInfo.avatarIndex, value);
        }
    }

    @Override
    public String realmGet$avatarOriginal() {
        return row().getString(columnInfo.avatarOriginalIndex);
    }

    @Override
    public void realmSet$avatarOriginal(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.avatarOriginalIndex);
        } else {
            row.setString(columnInfo.avatarOriginalIndex, value);
        }
    }

    @Override
    public Date realmGet$birthday() {
        return row().getDate(columnInfo.birthdayIndex);
    }

    @Override
    public void realmSet$birthday(Date value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.birthdayIndex);
        } else {
            row.setDate(columnInfo.birthdayIndex, value);
        }
    }

    @Override
    public boolean realmGet$birthdayPublic() {
        // Read from a non-nullable BOOLEAN column, so it is always true or false, never null.
        return row().getBoolean(columnInfo.birthdayPublicIndex);
    }

    @Override
    public void realmSet$birthdayPublic(boolean value) {
        final Row row = writableRow();
        if (row != null) {
            row.setBoolean(columnInfo.birthdayPublicIndex, value);
        }
    }

    @Override
    public boolean realmGet$blockedFromMe() {
        return row().getBoolean(columnInfo.blockedFromMeIndex);
    }

    @Override
    public void realmSet$blockedFromMe(boolean value) {
        final Row row = writableRow();
        if (row != null) {
            row.setBoolean(columnInfo.blockedFromMeIndex, value);
        }
    }

    @Override
    public boolean realmGet$blockedMe() {
        return row().getBoolean(columnInfo.blockedMeIndex);
    }

    @Override
    public void realmSet$blockedMe(boolean value) {
        final Row row = writableRow();
        if (row != null) {
            row.setBoolean(columnInfo.blockedMeIndex, value);
        }
    }

    @Override
    public Count realmGet$counts() {
        final Row row = row();
        // An empty link gives null rather than asking the realm for a row that is not there.
        if (row.isNullLink(columnInfo.countsIndex)) {
            return null;
        }
        // Each call builds a new object for the linked row of class_Count; unlike the list fields,
        // nothing is kept between calls.
        return proxyState.getSharedRealm().get(Count.class, row.getLink(columnInfo.countsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$counts(Count value) {
        final Row row = writableRow();
        // While the object is being built, a link named in the tracker's field names is left as it
        // is. For example, with "counts" among those names the call writes nothing even when the
        // row is available.
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("counts"))) {
            return;
        }
        if (value == null) {
            // Null clears the link; the linked Count row itself is left in its table.
            row.nullifyLink(columnInfo.countsIndex);
        } else {
            // The label makes a bad argument report "'value' must be a valid managed object." or
            // "'value' must belong to the same Realm.".
            row.setLink(columnInfo.countsIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public String realmGet$fullname() {
        return row().getString(columnInfo.fullnameIndex);
    }

    @Override
    public void realmSet$fullname(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.fullnameIndex);
        } else {
            row.setString(columnInfo.fullnameIndex, value);
        }
    }

    @Override
    public int realmGet$gender() {
        return (int) row().getLong(columnInfo.genderIndex);
    }

    @Override
    public void realmSet$gender(int value) {
        final Row row = writableRow();
        if (row != null) {
            row.setLong(columnInfo.genderIndex, value);
        }
    }

    @Override
    public Date realmGet$joinedDate() {
        return row().getDate(columnInfo.joinedDateIndex);
    }

    @Override
    public void realmSet$joinedDate(Date value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.joinedDateIndex);
        } else {
            row.setDate(columnInfo.joinedDateIndex, value);
        }
    }

    @Override
    public String realmGet$lastActivityDate() {
        // lastActivityDate is stored as text (FIELD_TYPES entry 12 is STRING), unlike birthday,
        // joinedDate and lastUpdateDate, which are DATE columns.
        return row().getString(columnInfo.lastActivityDateIndex);
    }

    @Override
    public void realmSet$lastActivityDate(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.lastActivityDateIndex);
        } else {
            row.setString(columnInfo.lastActivityDateIndex, value);
        }
    }

    @Override
    public RealmList<Photo> realmGet$lastPhotos() {
        // row() is called even when the list is already cached, so reading a closed realm still
        // fails its check before the cached list is handed back.
        final Row row = row();
        if (lastPhotosRealmList == null) {
            // The RealmList wraps the row's link list of Photo rows, using the proxy's realm to
            // build an object for each element.
            lastPhotosRealmList = new RealmList<Photo>(Photo.class, row.getLinkList(columnInfo.lastPhotosIndex), proxyState.getSharedRealm());
        }
        return lastPhotosRealmList;
    }

    @Override
    public void realmSet$lastPhotos(RealmList<Photo> value) {
        final Row row = writableRow();
        // Same skip rule as the single-link setters, checked against "lastPhotos".
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("lastPhotos"))) {
            return;
        }
        // The setter rewrites the row's link list, so the stored links become exactly the given
        // elements in the given order.
        final LinkView links = row.getLinkList(columnInfo.lastPhotosIndex);
        // Cleared first, so a null value or an empty list leaves no links, and three given photos
        // give exactly those three. If an element is refused, the earlier elements have been added
        // and the old links are already gone.
        links.clear();
        if (value != null) {
            for (Photo item : value) {
                // Each element goes through linkedIndex, so an unmanaged photo is copied in while
                // the object is being built and is refused otherwise; the label gives "Each
                // element of 'value' must be a valid managed object.".
                links.add(linkedIndex(item, "Each element of 'value'"));
            }
        }
    }

    @Override
    public Date realmGet$lastUpdateDate() {
        return row().getDate(columnInfo.lastUpdateDateIndex);
    }

    @Override
    public void realmSet$lastUpdateDate(Date value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.lastUpdateDateIndex);
        } else {
            row.setDate(columnInfo.lastUpdateDateIndex, value);
        }
    }

    @Override
    public String realmGet$phonenumber() {
        return row().getString(columnInfo.phonenumberIndex);
    }

    @Override
    public void realmSet$phonenumber(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.phonenumberIndex);
        } else {
            row.setString(columnInfo.phonenumberIndex, value);
        }
    }

    @Override
    public Photo realmGet$photo() {
        final Row row = row();
        if (row.isNullLink(columnInfo.photoIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(Photo.class, row.getLink(columnInfo.photoIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$photo(Photo value) {
        final Row row = writableRow();
        // Same skip rule as counts, checked against "photo".
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("photo"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.photoIndex);
        } else {
            row.setLink(columnInfo.photoIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public Privacy realmGet$privacy() {
        final Row row = row();
        if (row.isNullLink(columnInfo.privacyIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(Privacy.class, row.getLink(columnInfo.privacyIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$privacy(Privacy value) {
        final Row row = writableRow();
        // Same skip rule as counts, checked against "privacy".
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("privacy"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.privacyIndex);
        } else {
            row.setLink(columnInfo.privacyIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public String realmGet$sign() {
        return row().getString(columnInfo.signIndex);
    }

    @Override
    public void realmSet$sign(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.signIndex);
        } else {
            row.setString(columnInfo.signIndex, value);
        }
    }

    @Override
    public String realmGet$socialNetwork() {
        return row().getString(columnInfo.socialNetworkIndex);
    }

    @Override
    public void realmSet$socialNetwork(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.socialNetworkIndex);
        } else {
            row.setString(columnInfo.socialNetworkIndex, value);
        }
    }

    @Override
    public String realmGet$socialPassword() {
        return row().getString(columnInfo.socialPasswordIndex);
    }

    @Override
    public void realmSet$socialPassword(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.socialPasswordIndex);
        } else {
            row.setString(columnInfo.socialPasswordIndex, value);
        }
    }

    @Override
    public RealmList<SocialProfile> realmGet$socialProfiles() {
        final Row row = row();
        if (socialProfilesRealmList == null) {
            socialProfilesRealmList = new RealmList<SocialProfile>(SocialProfile.class, row.getLinkList(columnInfo.socialProfilesIndex), proxyState.getSharedRealm());
        }
        return socialProfilesRealmList;
    }

    @Override
    public void realmSet$socialProfiles(RealmList<SocialProfile> value) {
        final Row row = writableRow();
        // Same skip rule as the other link setters, checked against "socialProfiles".
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("socialProfiles"))) {
            return;
        }
        final LinkView links = row.getLinkList(columnInfo.socialProfilesIndex);
        // Cleared before refilling, as for lastPhotos, so a null value leaves the list empty and
        // the result holds only the given elements.
        links.clear();
        if (value != null) {
            for (SocialProfile item : value) {
                links.add(linkedIndex(item, "Each element of 'value'"));
            }
        }
    }

    @Override
    public String realmGet$socialUserName() {
        return row().getString(columnInfo.socialUserNameIndex);
    }

    @Override
    public void realmSet$socialUserName(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.socialUserNameIndex);
        } else {
            row.setString(columnInfo.socialUserNameIndex, value);
        }
    }

    @Override
    public String realmGet$source() {
        return row().getString(columnInfo.sourceIndex);
    }

    @Override
    public void realmSet$source(String value) {
        final Row row = writableRow();
        if (row == null) {
            return;
        }
        if (value == null) {
            row.setNull(columnInfo.sourceIndex);
        } else {
            row.setString(columnInfo.sourceIndex, value);
        }
    }

    @Override
    public UserTags realmGet$tags() {
        final Row row = row();
        if (row.isNullLink(columnInfo.tagsIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(UserTags.class, row.getLink(columnInfo.tagsIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$tags(UserTags value) {
        final Row row = writableRow();
        // Same skip rule as counts, checked against "tags".
        if (row == null || (proxyState.isActive() && proxyState.getFieldNames().contains("tags"))) {
            return;
        }
        if (value == null) {
            row.nullifyLink(columnInfo.tagsIndex);
        } else {
            row.setLink(columnInfo.tagsIndex, linkedIndex(value, "'value'"));
        }
    }

    @Override
    public int realmGet$totalPhotos() {
        // Same int cast as ages.
        return (int) row().getLong(columnInfo.totalPhotosIndex);
    }

    @Override
    public void realmSet$totalPhotos(int value) {
        final Row row = writableRow();
        if (row != null) {
            row.setLong(columnInfo.totalPhotosIndex, value);
        }
    }

    @Override
    public int realmGet$totalToFavorites() {
        // Same int cast as ages.
        return (int) row().getLong(columnInfo.totalToFavoritesIndex);
    }

    @Override
    public void realmSet$totalToFavorites(int value) {
        final Row row = writableRow();
        if (row != null) {
            row.setLong(columnInfo.totalToFavoritesIndex, value);
        }
    }

    @Override
    public String realmGet$userId() {
        return row().getString(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        // The key is given to the row when it is created and never changes after.
        if (!state().isActive()) {
            // row() runs before the throw, so on a closed realm its realm check fails first and
            // the key message is not reached.
            row();
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    @Override
    public boolean realmGet$userIsFavorite() {
        return row().getBoolean(columnInfo.userIsFavoriteIndex);
    }

    @Override
    public void realmSet$userIsFavorite(boolean value) {
        final Row row = writableRow();
        if (row != null) {
            row.setBoolean(columnInfo.userIsFavoriteIndex, value);
        }
    }

    /**
     * The row index of a linked object. While this object is being built an unmanaged one is
     * copied in first; otherwise it must already be managed, valid and of this same Realm.
     */
    private long linkedIndex(RealmModel value, String what) {
        // Only while this object is being built is an unmanaged value copied into the realm; at
        // any other time an unmanaged value goes straight to the check below and is refused.
        if (proxyState.isActive() && !RealmObject.isManaged(value)) {
            // The shared realm is cast to Realm to reach copyToRealm; the copy's row becomes the
            // link target, not the caller's object.
            value = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
        }
        // Managed and valid are both required; a managed object whose row has been removed fails
        // here too.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException(what + " must be a valid managed object.");
        }
        // Realms are compared by instance, not by path, so an object from another Realm instance
        // of the same file is still refused; copyOrUpdate and insertRow compare by path instead.
        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
            throw new IllegalArgumentException(what + " must belong to the same Realm.");
        }
        // The result is a row index in the linked class's table, which setLink and LinkView.add
        // take as the target.
        return ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex();
    }

    /**
     * Returns the existing User entry if the schema already has one, without checking or changing
     * it; otherwise builds the entry field by field in FIELD_NAMES order.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("User")) {
            return realmSchema.get("User");
        }
        // The flags passed for each value field agree with createTable: the last flag is true
        // exactly for the columns made non-nullable there, and only userId has the first two set,
        // matching its search index and primary key.
        final RealmObjectSchema realmObjectSchema = realmSchema.create("User");
        realmObjectSchema.add(new Property("aboutMe", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("ages", RealmFieldType.INTEGER, false, false, true));
        realmObjectSchema.add(new Property("avatar", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("avatarOriginal", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("birthday", RealmFieldType.DATE, false, false, false));
        realmObjectSchema.add(new Property("birthdayPublic", RealmFieldType.BOOLEAN, false, false, true));
        realmObjectSchema.add(new Property("blockedFromMe", RealmFieldType.BOOLEAN, false, false, true));
        realmObjectSchema.add(new Property("blockedMe", RealmFieldType.BOOLEAN, false, false, true));
        // A linked class must be in the schema before realmSchema.get can return it for the link
        // property, so a missing one is created first.
        if (!realmSchema.contains("Count")) {
            CountRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("counts", RealmFieldType.OBJECT, realmSchema.get("Count")));
        realmObjectSchema.add(new Property("fullname", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("gender", RealmFieldType.INTEGER, false, false, true));
        realmObjectSchema.add(new Property("joinedDate", RealmFieldType.DATE, false, false, false));
        realmObjectSchema.add(new Property("lastActivityDate", RealmFieldType.STRING, false, false, false));
        // Creates Photo when missing; the second check before photo then finds it, so Photo is
        // created at most once.
        if (!realmSchema.contains("Photo")) {
            PhotoRealmProxy.createSchema(realmSchema);
        }
        // lastPhotos is a LIST link to Photo, while photo below is a single OBJECT link to the
        // same class.
        realmObjectSchema.add(new Property("lastPhotos", RealmFieldType.LIST, realmSchema.get("Photo")));
        realmObjectSchema.add(new Property("lastUpdateDate", RealmFieldType.DATE, false, false, false));
        realmObjectSchema.add(new Property("phonenumber", RealmFieldType.STRING, false, false, false));
        if (!realmSchema.contains("Photo")) {
            PhotoRealmProxy.createSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("photo", RealmFieldType.OBJECT, realmSchema.get("Photo")));
        if (!realmSchema.contains("Privacy")) {
            PrivacyRealmProxy.createSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("privacy", RealmFieldType.OBJECT, realmSchema.get("Privacy")));
        realmObjectSchema.add(new Property("sign", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("socialNetwork", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("socialPassword", RealmFieldType.STRING, false, false, false));
        if (!realmSchema.contains("SocialProfile")) {
            SocialProfileRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("socialProfiles", RealmFieldType.LIST, realmSchema.get("SocialProfile")));
        realmObjectSchema.add(new Property("socialUserName", RealmFieldType.STRING, false, false, false));
        realmObjectSchema.add(new Property("source", RealmFieldType.STRING, false, false, false));
        if (!realmSchema.contains("UserTags")) {
            UserTagsRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.add(new Property("tags", RealmFieldType.OBJECT, realmSchema.get("UserTags")));
        realmObjectSchema.add(new Property("totalPhotos", RealmFieldType.INTEGER, false, false, true));
        realmObjectSchema.add(new Property("totalToFavorites", RealmFieldType.INTEGER, false, false, true));
        // userId is the only property with the first two flags set, and it is nullable like the
        // other String fields.
        realmObjectSchema.add(new Property("userId", RealmFieldType.STRING, true, true, false));
        realmObjectSchema.add(new Property("userIsFavorite", RealmFieldType.BOOLEAN, false, false, true));
        return realmObjectSchema;
    }

    /**
     * Returns an existing class_User table unchanged; otherwise the table is new and columns are
     * added in FIELD_NAMES order, so here aboutMe lands at 0 and userIsFavorite at 28.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (sharedRealm.hasTable("class_User")) {
            return sharedRealm.getTable("class_User");
        }
        // hasTable was false, so getTable gives a new empty table here and the column positions
        // follow the order of the calls below.
        final Table table = sharedRealm.getTable("class_User");
        table.addColumn(RealmFieldType.STRING, "aboutMe", true);
        table.addColumn(RealmFieldType.INTEGER, "ages", false);
        table.addColumn(RealmFieldType.STRING, "avatar", true);
        table.addColumn(RealmFieldType.STRING, "avatarOriginal", true);
        table.addColumn(RealmFieldType.DATE, "birthday", true);
        table.addColumn(RealmFieldType.BOOLEAN, "birthdayPublic", false);
        table.addColumn(RealmFieldType.BOOLEAN, "blockedFromMe", false);
        table.addColumn(RealmFieldType.BOOLEAN, "blockedMe", false);
        // The target table must exist before addColumnLink can point a column at it, so a missing
        // one is created first.
        if (!sharedRealm.hasTable("class_Count")) {
            CountRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "counts", sharedRealm.getTable("class_Count"));
        table.addColumn(RealmFieldType.STRING, "fullname", true);
        table.addColumn(RealmFieldType.INTEGER, "gender", false);
        table.addColumn(RealmFieldType.DATE, "joinedDate", true);
        table.addColumn(RealmFieldType.STRING, "lastActivityDate", true);
        // As in the schema method, the first check creates class_Photo when needed and the second
        // one before photo then finds it.
        if (!sharedRealm.hasTable("class_Photo")) {
            PhotoRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.LIST, "lastPhotos", sharedRealm.getTable("class_Photo"));
        table.addColumn(RealmFieldType.DATE, "lastUpdateDate", true);
        table.addColumn(RealmFieldType.STRING, "phonenumber", true);
        if (!sharedRealm.hasTable("class_Photo")) {
            PhotoRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "photo", sharedRealm.getTable("class_Photo"));
        if (!sharedRealm.hasTable("class_Privacy")) {
            PrivacyRealmProxy.createTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "privacy", sharedRealm.getTable("class_Privacy"));
        table.addColumn(RealmFieldType.STRING, "sign", true);
        table.addColumn(RealmFieldType.STRING, "socialNetwork", true);
        table.addColumn(RealmFieldType.STRING, "socialPassword", true);
        if (!sharedRealm.hasTable("class_SocialProfile")) {
            SocialProfileRealmProxy.initTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.LIST, "socialProfiles", sharedRealm.getTable("class_SocialProfile"));
        table.addColumn(RealmFieldType.STRING, "socialUserName", true);
        table.addColumn(RealmFieldType.STRING, "source", true);
        if (!sharedRealm.hasTable("class_UserTags")) {
            UserTagsRealmProxy.initTable(sharedRealm);
        }
        table.addColumnLink(RealmFieldType.OBJECT, "tags", sharedRealm.getTable("class_UserTags"));
        table.addColumn(RealmFieldType.INTEGER, "totalPhotos", false);
        table.addColumn(RealmFieldType.INTEGER, "totalToFavorites", false);
        // userId is created nullable, so a null key is possible; copyOrUpdate and insertRow look
        // it up with findFirstNull.
        table.addColumn(RealmFieldType.STRING, "userId", true);
        table.addColumn(RealmFieldType.BOOLEAN, "userIsFavorite", false);
        // The search index and primary key are set after all columns exist; validateTable later
        // requires this primary key on the userId column.
        table.addSearchIndex(table.getColumnIndex("userId"));
        table.setPrimaryKey("userId");
        return table;
    }

    /**
     * Checks that the stored table has this class's fields with their types, nullability, links
     * and primary key, and returns where each field's column is.
     */
    public static UserColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A file with no class_User table is reported as needing a migration, before any column is
        // looked at.
        if (!sharedRealm.hasTable("class_User")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'User' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_User");
        final long columnCount = table.getColumnCount();
        // Fewer than 29 columns always fails; more is allowed only with allowExtraColumns. For
        // example 31 columns fail with false and go on to the field checks with true, where only
        // the 29 named fields are checked.
        if (columnCount < 29 || (columnCount > 29 && !allowExtraColumns)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 29 but was " + columnCount);
        }
        // Name to type of every stored column, extra columns included, so each expected field can
        // be checked by name.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the per-field checks; its map gives each field's real column position for
        // the link and nullability checks below.
        final UserColumnInfo columnInfo = new UserColumnInfo(sharedRealm.getPath(), table);
        for (int i = 0; i < FIELD_NAMES.size(); i++) {
            final String field = FIELD_NAMES.get(i);
            // A field the map lacks gives null here, which equals no FIELD_TYPES entry, so such a
            // field fails as an invalid type if it gets this far.
            if (columnTypes.get(field) != FIELD_TYPES[i]) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type for field '" + field + "' in existing Realm file.");
            }
            // Every name in FIELD_NAMES was put in the map by UserColumnInfo, so the unboxing here
            // has a value for each field.
            final long column = columnInfo.getIndicesMap().get(field);
            // For link and list fields only the target is checked: the linked table must have the
            // same schema as class_ plus the LINK_TARGETS entry, so for photo (entry 16) that is
            // class_Photo.
            if (FIELD_TYPES[i] == RealmFieldType.OBJECT || FIELD_TYPES[i] == RealmFieldType.LIST) {
                final Table target = sharedRealm.getTable("class_" + LINK_TARGETS[i]);
                if (!table.getLinkTarget(column).hasSameSchema(target)) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field '" + field + "': '" + table.getLinkTarget(column).getName() + "' expected - was '" + target.getName() + "'");
                }
            } else if (table.isColumnNullable(column) != (LINK_TARGETS[i] != null)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field '" + field + "' does not match the nullability in the existing Realm file.");
            }
        }
        // The table must have a primary key, and it must be on the userId column found above;
        // either gap reports a migration.
        if (!table.hasPrimaryKey() || table.getPrimaryKey() != columnInfo.userIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'userId' in existing Realm file. @PrimaryKey was added.");
        }
        // Returned to the caller, which hands it to new proxies through the object context.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_User";
    }

    public static User copyOrUpdate(Realm realm, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object with a realm is checked before the cache: one from another thread is
        // refused, one from the same file is handed back as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm();
            // The thread check comes first, so an object from another thread is refused even when
            // its realm is the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file means the object already lives here, so it is returned without copying; a
            // managed object of another file falls through and is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // An object already copied in this pass, for example one reached again through a link,
        // gives back its earlier copy instead of a second row.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }
        // With update, a stored row with the same userId is reused and overwritten; without
        // update, or with no match, copy makes a new row.
        if (update) {
            final Table table = realm.getTable(User.class);
            final String value = object.realmGet$userId();
            // A null userId is looked up with findFirstNull, since the key column is nullable.
            final long rowIndex = value == null ? table.findFirstNull(table.getPrimaryKey()) : table.findFirstString(table.getPrimaryKey(), value);
            if (rowIndex != Table.NO_MATCH) {
                final User realmObject = realm.get(User.class, rowIndex, false, Collections.<String>emptyList());
                // Cached before setValues, so a link chain that leads back to this object finds
                // the reused row instead of making another.
                cache.put(object, (RealmObjectProxy) realmObject);
                // Overwrites every field but the key on the stored row, including clearing and
                // refilling both lists.
                setValues(realm, realmObject, object, true, cache);
                return realmObject;
            }
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Makes a new managed row for newObject and fills it; the caller must be sure the key is not
     * already stored, since the lookup for an existing row happens only in copyOrUpdate.
     */
    public static User copy(Realm realm, User newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }
        // The key is given here, at row creation; setValues never writes userId, and the proxy's
        // userId setter writes nothing.
        final User realmObject = realm.createObjectInternal(User.class, newObject.realmGet$userId(), false, Collections.<String>emptyList());
        // Cached before the links are copied, so a link back to newObject finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        setValues(realm, realmObject, newObject, update, cache);
        return realmObject;
    }

    /**
     * Writes every field but the primary key from source to the managed realmObject; linked
     * objects go through their own proxies with the same update flag.
     */
    static User setValues(Realm realm, User realmObject, User source, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Fields are written in FIELD_NAMES order; plain values are copied straight across through
        // the getter and setter pair.
        realmObject.realmSet$aboutMe(source.realmGet$aboutMe());
        realmObject.realmSet$ages(source.realmGet$ages());
        realmObject.realmSet$avatar(source.realmGet$avatar());
        realmObject.realmSet$avatarOriginal(source.realmGet$avatarOriginal());
        realmObject.realmSet$birthday(source.realmGet$birthday());
        realmObject.realmSet$birthdayPublic(source.realmGet$birthdayPublic());
        realmObject.realmSet$blockedFromMe(source.realmGet$blockedFromMe());
        realmObject.realmSet$blockedMe(source.realmGet$blockedMe());
        // Links follow one pattern: null clears the link, an object already in the cache reuses
        // its copy, and any other object is copied or updated by its own proxy with the same
        // update flag.
        final Count countsObj = source.realmGet$counts();
        if (countsObj == null) {
            realmObject.realmSet$counts(null);
        } else {
            // Reusing the cache entry means an object reached twice, for example through photo and
            // again through lastPhotos, ends up as one row when the first copy was cached.
            final Count cachecounts = (Count) cache.get(countsObj);
            realmObject.realmSet$counts(cachecounts != null ? cachecounts : CountRealmProxy.copyOrUpdate(realm, countsObj, update, cache));
        }
        realmObject.realmSet$fullname(source.realmGet$fullname());
        realmObject.realmSet$gender(source.realmGet$gender());
        realmObject.realmSet$joinedDate(source.realmGet$joinedDate());
        realmObject.realmSet$lastActivityDate(source.realmGet$lastActivityDate());
        final RealmList<Photo> lastPhotosList = source.realmGet$lastPhotos();
        // The managed object's list is read through its proxy, so writes go to the stored link
        // list.
        final RealmList<Photo> lastPhotosRealmList = realmObject.realmGet$lastPhotos();
        // Cleared first, so an update replaces the stored list instead of adding to it; a null
        // source list leaves it empty.
        lastPhotosRealmList.clear();
        if (lastPhotosList != null) {
            for (int i = 0; i < lastPhotosList.size(); i++) {
                final Photo item = lastPhotosList.get(i);
                final Photo cacheItem = (Photo) cache.get(item);
                // Elements keep their source order; each is taken from the cache or copied in, so
                // a photo listed twice links the same row twice.
                lastPhotosRealmList.add(cacheItem != null ? cacheItem : PhotoRealmProxy.copyOrUpdate(realm, item, update, cache));
            }
        }
        realmObject.realmSet$lastUpdateDate(source.realmGet$lastUpdateDate());
        realmObject.realmSet$phonenumber(source.realmGet$phonenumber());
        final Photo photoObj = source.realmGet$photo();
        if (photoObj == null) {
            realmObject.realmSet$photo(null);
        } else {
            final Photo cachephoto = (Photo) cache.get(photoObj);
            realmObject.realmSet$photo(cachephoto != null ? cachephoto : PhotoRealmProxy.copyOrUpdate(realm, photoObj, update, cache));
        }
        final Privacy privacyObj = source.realmGet$privacy();
        if (privacyObj == null) {
            realmObject.realmSet$privacy(null);
        } else {
            final Privacy cacheprivacy = (Privacy) cache.get(privacyObj);
            realmObject.realmSet$privacy(cacheprivacy != null ? cacheprivacy : PrivacyRealmProxy.copyOrUpdate(realm, privacyObj, update, cache));
        }
        realmObject.realmSet$sign(source.realmGet$sign());
        realmObject.realmSet$socialNetwork(source.realmGet$socialNetwork());
        realmObject.realmSet$socialPassword(source.realmGet$socialPassword());
        final RealmList<SocialProfile> socialProfilesList = source.realmGet$socialProfiles();
        final RealmList<SocialProfile> socialProfilesRealmList = realmObject.realmGet$socialProfiles();
        // Cleared and refilled in the same way as lastPhotos.
        socialProfilesRealmList.clear();
        if (socialProfilesList != null) {
            for (int i = 0; i < socialProfilesList.size(); i++) {
                final SocialProfile item = socialProfilesList.get(i);
                final SocialProfile cacheItem = (SocialProfile) cache.get(item);
                socialProfilesRealmList.add(cacheItem != null ? cacheItem : SocialProfileRealmProxy.copyOrUpdate(realm, item, update, cache));
            }
        }
        realmObject.realmSet$socialUserName(source.realmGet$socialUserName());
        realmObject.realmSet$source(source.realmGet$source());
        final UserTags tagsObj = source.realmGet$tags();
        if (tagsObj == null) {
            realmObject.realmSet$tags(null);
        } else {
            final UserTags cachetags = (UserTags) cache.get(tagsObj);
            realmObject.realmSet$tags(cachetags != null ? cachetags : UserTagsRealmProxy.copyOrUpdate(realm, tagsObj, update, cache));
        }
        // userIsFavorite is the last field written; userId, which comes before it in FIELD_NAMES,
        // is skipped.
        realmObject.realmSet$totalPhotos(source.realmGet$totalPhotos());
        realmObject.realmSet$totalToFavorites(source.realmGet$totalToFavorites());
        realmObject.realmSet$userIsFavorite(source.realmGet$userIsFavorite());
        return realmObject;
    }

    public static long insert(Realm realm, User object, Map<RealmModel, Long> cache) {
        // Without update, a stored row with the same userId makes insertRow throw the duplicate
        // key error.
        return insertRow(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, User object, Map<RealmModel, Long> cache) {
        // With update, a stored row with the same userId is overwritten in place instead of
        // refused.
        return insertRow(realm, object, cache, true);
    }

    /**
     * Each object goes through insertRow in update mode, so stored rows with the same keys are
     * overwritten rather than refused.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            final User object = (User) objects.next();
            // Objects already in the cache are skipped, so an object given twice, or already
            // written as a link of an earlier one, is written only once.
            if (!cache.containsKey(object)) {
                insertRow(realm, object, cache, true);
            }
        }
    }

    /**
     * Writes object to a row without making a managed object. With update, a stored row with the
     * same key is overwritten, otherwise a second one is refused. Returns the row index.
     */
    private static long insertRow(Realm realm, User object, Map<RealmModel, Long> cache, boolean update) {
        // A managed object of the same file already has a row, so its index is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        final Table table = realm.getTable(User.class);
        // The native table pointer is taken once and passed to every native write below.
        final long tableNativePtr = table.getNativeTablePointer();
        // Column positions come from the realm's schema rather than from a proxy, since no managed
        // User object exists here.
        final UserColumnInfo columnInfo = (UserColumnInfo) realm.schema.getColumnInfo(User.class);
        final String primaryKeyValue = object.realmGet$userId();
        // The key lookup mirrors copyOrUpdate: findFirstNull for a null key, findFirstString
        // otherwise.
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, table.getPrimaryKey()) : Table.nativeFindFirstString(tableNativePtr, table.getPrimaryKey(), primaryKeyValue);
        if (rowIndex == Table.NO_MATCH) {
            // No match gives a new row that already carries the key, so the key is never written
            // again below.
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else if (!update) {
            // A match without update is refused; with update the matched row is kept and all its
            // other fields are overwritten below.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before any link is written, so a link back to this object finds its row index
        // instead of inserting again.
        cache.put(object, rowIndex);
        final String aboutMeValue = object.realmGet$aboutMe();
        if (aboutMeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aboutMeIndex, rowIndex, aboutMeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aboutMeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.agesIndex, rowIndex, object.realmGet$ages(), false);
        final String avatarValue = object.realmGet$avatar();
        if (avatarValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, avatarValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
        }
        final String avatarOriginalValue = object.realmGet$avatarOriginal();
        if (avatarOriginalValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarOriginalIndex, rowIndex, avatarOriginalValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarOriginalIndex, rowIndex, false);
        }
        final Date birthdayValue = object.realmGet$birthday();
        if (birthdayValue != null) {
            // Dates are written as their getTime() value, milliseconds since 1970-01-01 UTC.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.birthdayIndex, rowIndex, birthdayValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthdayIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.birthdayPublicIndex, rowIndex, object.realmGet$birthdayPublic(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.blockedFromMeIndex, rowIndex, object.realmGet$blockedFromMe(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.blockedMeIndex, rowIndex, object.realmGet$blockedMe(), false);
        // Links follow one pattern: a cached row index is reused, otherwise the linked object is
        // inserted by its own proxy in the same mode, and a null link is cleared.
        final Count countsObj = object.realmGet$counts();
        if (countsObj != null) {
            Long cachecounts = cache.get(countsObj);
            if (cachecounts == null) {
                cachecounts = update ? CountRealmProxy.insertOrUpdate(realm, countsObj, cache) : CountRealmProxy.insert(realm, countsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countsIndex, rowIndex, cachecounts, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countsIndex, rowIndex);
        }
        final String fullnameValue = object.realmGet$fullname();
        if (fullnameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, fullnameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, object.realmGet$gender(), false);
        final Date joinedDateValue = object.realmGet$joinedDate();
        if (joinedDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinedDateIndex, rowIndex, joinedDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.joinedDateIndex, rowIndex, false);
        }
        final String lastActivityDateValue = object.realmGet$lastActivityDate();
        if (lastActivityDateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastActivityDateIndex, rowIndex, lastActivityDateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastActivityDateIndex, rowIndex, false);
        }
        // The link list is fetched and cleared before refilling, so an overwritten row keeps only
        // the new links and a null list leaves none.
        final long lastPhotosLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.lastPhotosIndex, rowIndex);
        LinkView.nativeClear(lastPhotosLinkViewPtr);
        final RealmList<Photo> lastPhotosList = object.realmGet$lastPhotos();
        if (lastPhotosList != null) {
            for (Photo item : lastPhotosList) {
                // Each element is looked up in the cache first, so a photo already inserted, even
                // through photo above, is linked by its index rather than inserted again.
                Long cacheItemIndex = cache.get(item);
                if (cacheItemIndex == null) {
                    cacheItemIndex = update ? PhotoRealmProxy.insertOrUpdate(realm, item, cache) : PhotoRealmProxy.insert(realm, item, cache);
                }
                LinkView.nativeAdd(lastPhotosLinkViewPtr, cacheItemIndex);
            }
        }
        final Date lastUpdateDateValue = object.realmGet$lastUpdateDate();
        if (lastUpdateDateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, lastUpdateDateValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, false);
        }
        final String phonenumberValue = object.realmGet$phonenumber();
        if (phonenumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phonenumberIndex, rowIndex, phonenumberValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phonenumberIndex, rowIndex, false);
        }
        final Photo photoObj = object.realmGet$photo();
        if (photoObj != null) {
            Long cachephoto = cache.get(photoObj);
            if (cachephoto == null) {
                cachephoto = update ? PhotoRealmProxy.insertOrUpdate(realm, photoObj, cache) : PhotoRealmProxy.insert(realm, photoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.photoIndex, rowIndex, cachephoto, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.photoIndex, rowIndex);
        }
        final Privacy privacyObj = object.realmGet$privacy();
        if (privacyObj != null) {
            Long cacheprivacy = cache.get(privacyObj);
            if (cacheprivacy == null) {
                cacheprivacy = update ? PrivacyRealmProxy.insertOrUpdate(realm, privacyObj, cache) : PrivacyRealmProxy.insert(realm, privacyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.privacyIndex, rowIndex, cacheprivacy, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.privacyIndex, rowIndex);
        }
        final String signValue = object.realmGet$sign();
        if (signValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signIndex, rowIndex, signValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signIndex, rowIndex, false);
        }
        final String socialNetworkValue = object.realmGet$socialNetwork();
        if (socialNetworkValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialNetworkIndex, rowIndex, socialNetworkValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialNetworkIndex, rowIndex, false);
        }
        final String socialPasswordValue = object.realmGet$socialPassword();
        if (socialPasswordValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialPasswordIndex, rowIndex, socialPasswordValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialPasswordIndex, rowIndex, false);
        }
        // Same clear-then-refill steps as lastPhotos, for socialProfiles.
        final long socialProfilesLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.socialProfilesIndex, rowIndex);
        LinkView.nativeClear(socialProfilesLinkViewPtr);
        final RealmList<SocialProfile> socialProfilesList = object.realmGet$socialProfiles();
        if (socialProfilesList != null) {
            for (SocialProfile item : socialProfilesList) {
                Long cacheItemIndex = cache.get(item);
                if (cacheItemIndex == null) {
                    cacheItemIndex = update ? SocialProfileRealmProxy.insertOrUpdate(realm, item, cache) : SocialProfileRealmProxy.insert(realm, item, cache);
                }
                LinkView.nativeAdd(socialProfilesLinkViewPtr, cacheItemIndex);
            }
        }
        final String socialUserNameValue = object.realmGet$socialUserName();
        if (socialUserNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialUserNameIndex, rowIndex, socialUserNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialUserNameIndex, rowIndex, false);
        }
        final String sourceValue = object.realmGet$source();
        if (sourceValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceIndex, rowIndex, sourceValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceIndex, rowIndex, false);
        }
        final UserTags tagsObj = object.realmGet$tags();
        if (tagsObj != null) {
            Long cachetags = cache.get(tagsObj);
            if (cachetags == null) {
                cachetags = update ? UserTagsRealmProxy.insertOrUpdate(realm, tagsObj, cache) : UserTagsRealmProxy.insert(realm, tagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tagsIndex, rowIndex, cachetags, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tagsIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalPhotosIndex, rowIndex, object.realmGet$totalPhotos(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalToFavoritesIndex, rowIndex, object.realmGet$totalToFavorites(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userIsFavoriteIndex, rowIndex, object.realmGet$userIsFavorite(), false);
        // The row index, new or reused, is what a caller links to, and it is also the value stored
        // for this object in the cache.
        return rowIndex;
    }

    /**
     * Copies realmObject into a plain User, following links down to maxDepth and sharing the cache
     * so an object reached more than once gives one copy.
     */
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth the answer is null, so links end there. With maxDepth 1 the user at depth
        // 0 gets its counts copied at depth 1, and the links of that counts, at depth 2, come back
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final User unmanagedObject;
        // A cached copy made at a shallower or equal depth is kept as it is; one first reached
        // deeper is refilled from here so its links go as far as this shallower visit allows.
        if (cachedObject != null) {
            // A copy made at this depth or a shallower one already reaches deep enough.
            if (currentDepth >= cachedObject.minDepth) {
                return (User) cachedObject.object;
            }
            unmanagedObject = (User) cachedObject.object;
            // The cache now records the shallower depth, so a later visit at this depth or deeper
            // reuses the copy as it is. For example a copy made at depth 2 and reached again at
            // depth 1 is refilled once and then marked 1.
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain User, not a proxy, so its setters store values in the object itself.
            unmanagedObject = new User();
            // Cached before the links are followed, so a link back to this object during the copy
            // gets this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$aboutMe(realmObject.realmGet$aboutMe());
        unmanagedObject.realmSet$ages(realmObject.realmGet$ages());
        unmanagedObject.realmSet$avatar(realmObject.realmGet$avatar());
        unmanagedObject.realmSet$avatarOriginal(realmObject.realmGet$avatarOriginal());
        unmanagedObject.realmSet$birthday(realmObject.realmGet$birthday());
        unmanagedObject.realmSet$birthdayPublic(realmObject.realmGet$birthdayPublic());
        unmanagedObject.realmSet$blockedFromMe(realmObject.realmGet$blockedFromMe());
        unmanagedObject.realmSet$blockedMe(realmObject.realmGet$blockedMe());
        // Single links call the linked proxy one level deeper; at maxDepth that call gives null,
        // since its depth is past the limit.
        unmanagedObject.realmSet$counts(CountRealmProxy.createDetachedCopy(realmObject.realmGet$counts(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$fullname(realmObject.realmGet$fullname());
        unmanagedObject.realmSet$gender(realmObject.realmGet$gender());
        unmanagedObject.realmSet$joinedDate(realmObject.realmGet$joinedDate());
        unmanagedObject.realmSet$lastActivityDate(realmObject.realmGet$lastActivityDate());
        // At maxDepth lists are set to null rather than to an empty list, so a caller can tell a
        // list that was not copied from one with no elements.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$lastPhotos(null);
        } else {
            final RealmList<Photo> managedList = realmObject.realmGet$lastPhotos();
            final RealmList<Photo> unmanagedList = new RealmList<Photo>();
            // The new list is attached before it is filled, so the copy refers to it even while
            // the elements are still being made.
            unmanagedObject.realmSet$lastPhotos(unmanagedList);
            for (int i = 0; i < managedList.size(); i++) {
                // Elements keep their order; an element already in the cache is reused, so a photo
                // listed twice gives the same copy twice.
                unmanagedList.add(PhotoRealmProxy.createDetachedCopy(managedList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$lastUpdateDate(realmObject.realmGet$lastUpdateDate());
        unmanagedObject.realmSet$phonenumber(realmObject.realmGet$phonenumber());
        unmanagedObject.realmSet$photo(PhotoRealmProxy.createDetachedCopy(realmObject.realmGet$photo(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$privacy(PrivacyRealmProxy.createDetachedCopy(realmObject.realmGet$privacy(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$sign(realmObject.realmGet$sign());
        unmanagedObject.realmSet$socialNetwork(realmObject.realmGet$socialNetwork());
        unmanagedObject.realmSet$socialPassword(realmObject.realmGet$socialPassword());
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$socialProfiles(null);
        } else {
            final RealmList<SocialProfile> managedList = realmObject.realmGet$socialProfiles();
            final RealmList<SocialProfile> unmanagedList = new RealmList<SocialProfile>();
            unmanagedObject.realmSet$socialProfiles(unmanagedList);
            for (int i = 0; i < managedList.size(); i++) {
                unmanagedList.add(SocialProfileRealmProxy.createDetachedCopy(managedList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$socialUserName(realmObject.realmGet$socialUserName());
        unmanagedObject.realmSet$source(realmObject.realmGet$source());
        unmanagedObject.realmSet$tags(UserTagsRealmProxy.createDetachedCopy(realmObject.realmGet$tags(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$totalPhotos(realmObject.realmGet$totalPhotos());
        unmanagedObject.realmSet$totalToFavorites(realmObject.realmGet$totalToFavorites());
        // The key is copied too; since unmanagedObject is a plain User, the proxy's rule against
        // changing the key does not apply here.
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$userIsFavorite(realmObject.realmGet$userIsFavorite());
        return unmanagedObject;
    }

    // The same under the names the other generated proxies call.

    public static Table initTable(SharedRealm sharedRealm) {
        return createTable(sharedRealm);
    }

    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        return createRealmObjectSchema(realmSchema);
    }

    public static Table a(SharedRealm sharedRealm) {
        // a with a SharedRealm gives the same result as createTable, an existing class_User table
        // included.
        return createTable(sharedRealm);
    }

    public static RealmObjectSchema a(RealmSchema realmSchema) {
        // a with a RealmSchema gives the same result as createRealmObjectSchema.
        return createRealmObjectSchema(realmSchema);
    }

    public static User a(Realm realm, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This a keeps copyOrUpdate's rules, so an object from another thread is refused here too.
        return copyOrUpdate(realm, object, update, cache);
    }

    public static long a(Realm realm, User object, Map<RealmModel, Long> cache) {
        // This a takes the insert path, so a second row with a stored key is refused; b below
        // takes the overwriting path.
        return insert(realm, object, cache);
    }

    public static long b(Realm realm, User object, Map<RealmModel, Long> cache) {
        // b overwrites a stored row with the same userId, as insertOrUpdate does.
        return insertOrUpdate(realm, object, cache);
    }

    public static User a(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This a follows the same depth and cache rules as createDetachedCopy.
        return createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    @Override
    public String toString() {
        // An invalid object gives a fixed text without reading its row, so printing it does not
        // fail the realm check in row().
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The text has the form User = [{aboutMe:...},{ages:...},...] with the fields in
        // FIELD_NAMES order.
        final StringBuilder stringBuilder = new StringBuilder("User = [");
        stringBuilder.append("{aboutMe:").append(realmGet$aboutMe()).append("}");
        stringBuilder.append(",{ages:").append(realmGet$ages()).append("}");
        stringBuilder.append(",{avatar:").append(realmGet$avatar()).append("}");
        stringBuilder.append(",{avatarOriginal:").append(realmGet$avatarOriginal()).append("}");
        stringBuilder.append(",{birthday:").append(realmGet$birthday()).append("}");
        stringBuilder.append(",{birthdayPublic:").append(realmGet$birthdayPublic()).append("}");
        stringBuilder.append(",{blockedFromMe:").append(realmGet$blockedFromMe()).append("}");
        stringBuilder.append(",{blockedMe:").append(realmGet$blockedMe()).append("}");
        // Links are shown only by class name or null, and lists by their size, such as
        // {lastPhotos:RealmList<Photo>[3]}, so printing never follows links into other objects.
        stringBuilder.append(",{counts:").append(realmGet$counts() != null ? "Count" : "null").append("}");
        stringBuilder.append(",{fullname:").append(realmGet$fullname()).append("}");
        stringBuilder.append(",{gender:").append(realmGet$gender()).append("}");
        stringBuilder.append(",{joinedDate:").append(realmGet$joinedDate()).append("}");
        stringBuilder.append(",{lastActivityDate:").append(realmGet$lastActivityDate()).append("}");
        stringBuilder.append(",{lastPhotos:").append("RealmList<Photo>[" + realmGet$lastPhotos().size() + "]").append("}");
        stringBuilder.append(",{lastUpdateDate:").append(realmGet$lastUpdateDate()).append("}");
        stringBuilder.append(",{phonenumber:").append(realmGet$phonenumber()).append("}");
        stringBuilder.append(",{photo:").append(realmGet$photo() != null ? "Photo" : "null").append("}");
        stringBuilder.append(",{privacy:").append(realmGet$privacy() != null ? "Privacy" : "null").append("}");
        stringBuilder.append(",{sign:").append(realmGet$sign()).append("}");
        stringBuilder.append(",{socialNetwork:").append(realmGet$socialNetwork()).append("}");
        stringBuilder.append(",{socialPassword:").append(realmGet$socialPassword()).append("}");
        stringBuilder.append(",{socialProfiles:").append("RealmList<SocialProfile>[" + realmGet$socialProfiles().size() + "]").append("}");
        stringBuilder.append(",{socialUserName:").append(realmGet$socialUserName()).append("}");
        stringBuilder.append(",{source:").append(realmGet$source()).append("}");
        stringBuilder.append(",{tags:").append(realmGet$tags() != null ? "UserTags" : "null").append("}");
        stringBuilder.append(",{totalPhotos:").append(realmGet$totalPhotos()).append("}");
        stringBuilder.append(",{totalToFavorites:").append(realmGet$totalToFavorites()).append("}");
        stringBuilder.append(",{userId:").append(realmGet$userId()).append("}");
        stringBuilder.append(",{userIsFavorite:").append(realmGet$userIsFavorite()).append("}");
        return stringBuilder.append("]").toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        // Returns the field without lazy set-up; construction always sets it, either in the
        // constructor or earlier through an accessor.
        return proxyState;
    }

    /**
     * Two proxies are equal when they stand for the same row of the same Realm.
     */
    @Override
    public int hashCode() {
        // The hash comes from the realm's path, the table name and the row index, the same three
        // parts equals compares, so equal proxies hash alike.
        final String realmName = proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final long rowIndex = proxyState.getTableView().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The long row index is folded to an int by xoring its high and low halves, so index 5
        // adds 5 and index 4294967296 adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a proxy never equals a plain User, even one with the
        // same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final UserRealmProxy other = (UserRealmProxy) o;
        final String path = proxyState.getSharedRealm().getPath();
        final String otherPath = other.proxyState.getSharedRealm().getPath();
        final String tableName = proxyState.getTableView().getTable().getName();
        final String otherTableName = other.proxyState.getTableView().getTable().getName();
        // Each part compares as equal when both sides are null, and the row indices must be the
        // same number.
        return (path != null ? path.equals(otherPath) : otherPath == null)
                && (tableName != null ? tableName.equals(otherTableName) : otherTableName == null)
                && proxyState.getTableView().getIndex() == other.proxyState.getTableView().getIndex();
    }
}

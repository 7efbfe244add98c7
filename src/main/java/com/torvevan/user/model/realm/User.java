/*
 * Holds one user's profile as a Realm object that Gson also fills from JSON and Parceler sends
 * between components. Every public getter and setter except the token pair goes through a
 * realmGet$ or realmSet$ method that reads or assigns the backing field. Realm's managed proxies
 * can override those hooks while the public API stays the same. Static helpers build a User from a
 * CurrentUser or a PostAuthor, and a CurrentUser from a User, each copying a fixed subset of
 * fields. Gender is an int compared against the GENDER_ constants, which also picks the
 * placeholder avatar.
 */
package com.torvevan.user.model.realm;

import com.torvevan.R;
import com.torvevan.feed.model.realm.PostAuthor;
import com.torvevan.photo.realm.Photo;

import java.util.Date;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;
import unnamed.UserProfileAccessor;

/**
 * Parceler uses User$$Parcelable for this class, and that wrapper calls the no-argument
 * constructor and the public getters and setters, so they must stay available.
 */
@Parcel
public class User extends RealmObject implements UserProfileAccessor {

    /**
     * Codes for the gender field; getPlaceholderAvatarResId tests only for GENDER_FEMALE.
     */
    public static final int GENDER_NONE = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_PRIVATE = 3;

    /**
     * Builds a detached User from the signed-in user's data by copying 15 profile fields. The
     * token, userIsFavorite, both blocking flags, privacy, tags, sign, source, joinedDate,
     * lastUpdateDate, lastActivityDate and the social fields are not copied, so they stay null,
     * false or zero. The setters store the references they are given, so counts, photo and
     * lastPhotos are whatever objects CurrentUser's getters return, with no copy made here.
     */
    public static User getCurrentUser(CurrentUser currentUser) {
        User user = new User();
        user.setCounts(currentUser.getCounts());
        user.setGender(currentUser.getGender());
        user.setUserId(currentUser.getUserId());
        user.setFullname(currentUser.getFullname());
        user.setAboutMe(currentUser.getAboutMe());
        user.setAges(currentUser.getAges());
        user.setAvatar(currentUser.getAvatar());
        user.setAvatarOriginal(currentUser.getAvatarOriginal());
        user.setBirthday(currentUser.getBirthday());
        user.setBirthdayPublic(currentUser.isBirthdayPublic());
        user.setPhoto(currentUser.getPhoto());
        user.setPhonenumber(currentUser.getPhonenumber());
        user.setLastPhotos(currentUser.getLastPhotos());
        user.setTotalPhotos(currentUser.getTotalPhotos());
        user.setTotalToFavorites(currentUser.getTotalToFavorites());
        return user;
    }

    /**
     * Copies the same 15 fields plus the token into a new CurrentUser. A round trip from
     * CurrentUser to User and back ends with a null token, because the first direction never sets
     * it.
     */
    public static CurrentUser getCurrentUser(User user) {
        CurrentUser currentUser = new CurrentUser();
        currentUser.setToken(user.getToken());
        currentUser.setCounts(user.getCounts());
        currentUser.setGender(user.getGender());
        currentUser.setUserId(user.getUserId());
        currentUser.setFullname(user.getFullname());
        currentUser.setAboutMe(user.getAboutMe());
        currentUser.setAges(user.getAges());
        currentUser.setAvatar(user.getAvatar());
        currentUser.setAvatarOriginal(user.getAvatarOriginal());
        currentUser.setBirthday(user.getBirthday());
        currentUser.setBirthdayPublic(user.isBirthdayPublic());
        currentUser.setPhoto(user.getPhoto());
        currentUser.setPhonenumber(user.getPhonenumber());
        currentUser.setLastPhotos(user.getLastPhotos());
        currentUser.setTotalPhotos(user.getTotalPhotos());
        currentUser.setTotalToFavorites(user.getTotalToFavorites());
        return currentUser;
    }

    @Expose
    private Date birthday;
    @Expose
    private boolean userIsFavorite;
    @Expose
    private int gender;
    @Expose
    private int totalToFavorites;
    @Expose
    private Date lastUpdateDate;
    @Expose
    private Count counts;
    @Expose
    private String phonenumber;
    @Expose
    private String sign;
    @Expose
    private Privacy privacy;
    @Expose
    private String source;
    @Expose
    private String aboutMe;
    @Expose
    private Date joinedDate;
    /**
     * lastActivityDate is kept as a String, unlike the Date-typed birthday, lastUpdateDate and
     * joinedDate, so its text is passed through as received.
     */
    @Expose
    private String lastActivityDate;
    @Expose
    private boolean blockedFromMe;
    @Expose
    private String socialUserName;
    @Expose
    private String socialPassword;

    /**
     * RealmList fields hold to-many links; Parceler sends them through ItemListSerializer rather
     * than element-by-element writers.
     */
    @Expose
    private RealmList<Photo> lastPhotos;

    @Expose
    private Photo photo;

    @Expose
    private String avatar;
    @Expose
    private boolean blockedMe;
    @Expose
    private String userId;
    @Expose
    private String token;
    @Expose
    private UserTags tags;
    @Expose
    private String avatarOriginal;

    @Expose
    private RealmList<SocialProfile> socialProfiles;
    @Expose
    private int ages;
    @Expose
    private int totalPhotos;
    @Expose
    private String fullname;
    @Expose
    private String socialNetwork;
    /**
     * The JSON key for this field is birthday_public, not the Java field name.
     */
    @Expose
    @SerializedName("birthday_public")
    private boolean birthdayPublic;

    /**
     * Starts both blocking flags as false through the realm setters. User$$Parcelable and all
     * three static helpers create users through this constructor before setting fields.
     */
    public User() {
        realmSet$blockedFromMe(false);
        realmSet$blockedMe(false);
    }

    /**
     * Returns the female default avatar only when gender equals GENDER_FEMALE (2). Every other
     * value, including GENDER_NONE, GENDER_PRIVATE and codes outside 0 to 3, gets the male one;
     * for example, gender 3 gives R.drawable.ic_avatar_default_male.
     */
    public int getPlaceholderAvatarResId() {
        return realmGet$gender() == GENDER_FEMALE ? R.drawable.ic_avatar_default_female : R.drawable.ic_avatar_default_male;
    }

    /**
     * Unlike every other accessor, the token pair reads and writes the field directly instead of
     * going through a realmGet$/realmSet$ hook.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The public accessors delegate to the realmGet$/realmSet$ hooks. On a managed Realm proxy
     * those hooks are overridden to reach the database, so callers should use these methods rather
     * than the fields.
     */
    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getFullname() {
        return realmGet$fullname();
    }

    public void setFullname(String fullname) {
        realmSet$fullname(fullname);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getLastActivityDate() {
        return realmGet$lastActivityDate();
    }

    public void setLastActivityDate(String lastActivityDate) {
        realmSet$lastActivityDate(lastActivityDate);
    }

    public String getAboutMe() {
        return realmGet$aboutMe();
    }

    public void setAboutMe(String aboutMe) {
        realmSet$aboutMe(aboutMe);
    }

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public int getAges() {
        return realmGet$ages();
    }

    public void setAges(int ages) {
        realmSet$ages(ages);
    }

    public int getTotalToFavorites() {
        return realmGet$totalToFavorites();
    }

    public void setTotalToFavorites(int totalToFavorites) {
        realmSet$totalToFavorites(totalToFavorites);
    }

    public int getTotalPhotos() {
        return realmGet$totalPhotos();
    }

    public void setTotalPhotos(int totalPhotos) {
        realmSet$totalPhotos(totalPhotos);
    }

    public String getAvatarOriginal() {
        return realmGet$avatarOriginal();
    }

    public void setAvatarOriginal(String avatarOriginal) {
        realmSet$avatarOriginal(avatarOriginal);
    }

    public String getPhonenumber() {
        return realmGet$phonenumber();
    }

    public void setPhonenumber(String phonenumber) {
        realmSet$phonenumber(phonenumber);
    }

    public String getSign() {
        return realmGet$sign();
    }

    public void setSign(String sign) {
        realmSet$sign(sign);
    }

    public Date getLastUpdateDate() {
        return realmGet$lastUpdateDate();
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        realmSet$lastUpdateDate(lastUpdateDate);
    }

    public String getSocialNetwork() {
        return realmGet$socialNetwork();
    }

    public void setSocialNetwork(String socialNetwork) {
        realmSet$socialNetwork(socialNetwork);
    }

    public String getSocialUserName() {
        return realmGet$socialUserName();
    }

    public void setSocialUserName(String socialUserName) {
        realmSet$socialUserName(socialUserName);
    }

    public String getSocialPassword() {
        return realmGet$socialPassword();
    }

    public void setSocialPassword(String socialPassword) {
        realmSet$socialPassword(socialPassword);
    }

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public Date getJoinedDate() {
        return realmGet$joinedDate();
    }

    public void setJoinedDate(Date joinedDate) {
        realmSet$joinedDate(joinedDate);
    }

    public Date getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(Date birthday) {
        realmSet$birthday(birthday);
    }

    public boolean isBlockedFromMe() {
        return realmGet$blockedFromMe();
    }

    public void setBlockedFromMe(boolean blockedFromMe) {
        realmSet$blockedFromMe(blockedFromMe);
    }

    public boolean isBlockedMe() {
        return realmGet$blockedMe();
    }

    public void setBlockedMe(boolean blockedMe) {
        realmSet$blockedMe(blockedMe);
    }

    public boolean isUserIsFavorite() {
        return realmGet$userIsFavorite();
    }

    public void setUserIsFavorite(boolean userIsFavorite) {
        realmSet$userIsFavorite(userIsFavorite);
    }


    public boolean isBirthdayPublic() {
        return realmGet$birthdayPublic();
    }

    public void setBirthdayPublic(boolean birthdayPublic) {
        realmSet$birthdayPublic(birthdayPublic);
    }

    public Photo getPhoto() {
        return realmGet$photo();
    }

    public void setPhoto(Photo photo) {
        realmSet$photo(photo);
    }

    public UserTags getTags() {
        return realmGet$tags();
    }

    public void setTags(UserTags tags) {
        realmSet$tags(tags);
    }

    public Count getCounts() {
        return realmGet$counts();
    }

    public void setCounts(Count counts) {
        realmSet$counts(counts);
    }

    /**
     * On an unmanaged instance this is the field's own list rather than a copy, so edits made
     * through it change this user.
     */
    public RealmList<Photo> getLastPhotos() {
        return realmGet$lastPhotos();
    }

    public void setLastPhotos(RealmList<Photo> lastPhotos) {
        realmSet$lastPhotos(lastPhotos);
    }

    public Privacy getPrivacy() {
        return realmGet$privacy();
    }

    public void setPrivacy(Privacy privacy) {
        realmSet$privacy(privacy);
    }

    public RealmList<SocialProfile> getSocialProfiles() {
        return realmGet$socialProfiles();
    }

    public void setSocialProfiles(RealmList<SocialProfile> socialProfiles) {
        realmSet$socialProfiles(socialProfiles);
    }

    /**
     * Builds a lightweight User from a post author with only id, avatar, gender and full name set.
     * getPlaceholderAvatarResId still works from the copied gender, while counts, photo and the
     * lists stay null.
     */
    public static User getUserFromAuthor(PostAuthor postAuthor) {
        User user = new User();
        user.setUserId(postAuthor.getUserId());
        user.setAvatar(postAuthor.getAvatar());
        user.setGender(postAuthor.getGender());
        user.setFullname(postAuthor.getFullname());
        return user;
    }

    /**
     * The realmGet$ and realmSet$ methods below are the Realm hooks. On an unmanaged object each
     * one only returns or assigns its field. They are called by the public accessors, the
     * constructor and getPlaceholderAvatarResId.
     */
    @Override
    public String realmGet$aboutMe() {
        return aboutMe;
    }

    @Override
    public int realmGet$ages() {
        return ages;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$avatarOriginal() {
        return avatarOriginal;
    }

    @Override
    public Date realmGet$birthday() {
        return birthday;
    }

    @Override
    public boolean realmGet$birthdayPublic() {
        return birthdayPublic;
    }

    @Override
    public boolean realmGet$blockedFromMe() {
        return blockedFromMe;
    }

    @Override
    public boolean realmGet$blockedMe() {
        return blockedMe;
    }

    @Override
    public Count realmGet$counts() {
        return counts;
    }

    @Override
    public String realmGet$fullname() {
        return fullname;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public Date realmGet$joinedDate() {
        return joinedDate;
    }

    @Override
    public String realmGet$lastActivityDate() {
        return lastActivityDate;
    }

    @Override
    public RealmList realmGet$lastPhotos() {
        return lastPhotos;
    }

    @Override
    public Date realmGet$lastUpdateDate() {
        return lastUpdateDate;
    }

    @Override
    public String realmGet$phonenumber() {
        return phonenumber;
    }

    @Override
    public Photo realmGet$photo() {
        return photo;
    }

    @Override
    public Privacy realmGet$privacy() {
        return privacy;
    }

    @Override
    public String realmGet$sign() {
        return sign;
    }

    @Override
    public String realmGet$socialNetwork() {
        return socialNetwork;
    }

    @Override
    public String realmGet$socialPassword() {
        return socialPassword;
    }

    @Override
    public RealmList realmGet$socialProfiles() {
        return socialProfiles;
    }

    @Override
    public String realmGet$socialUserName() {
        return socialUserName;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public UserTags realmGet$tags() {
        return tags;
    }

    @Override
    public int realmGet$totalPhotos() {
        return totalPhotos;
    }

    @Override
    public int realmGet$totalToFavorites() {
        return totalToFavorites;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public boolean realmGet$userIsFavorite() {
        return userIsFavorite;
    }

    @Override
    public void realmSet$aboutMe(String value) {
        aboutMe = value;
    }

    @Override
    public void realmSet$ages(int value) {
        ages = value;
    }

    @Override
    public void realmSet$avatar(String value) {
        avatar = value;
    }

    @Override
    public void realmSet$avatarOriginal(String value) {
        avatarOriginal = value;
    }

    @Override
    public void realmSet$birthday(Date value) {
        birthday = value;
    }

    @Override
    public void realmSet$birthdayPublic(boolean value) {
        birthdayPublic = value;
    }

    @Override
    public void realmSet$blockedFromMe(boolean value) {
        blockedFromMe = value;
    }

    @Override
    public void realmSet$blockedMe(boolean value) {
        blockedMe = value;
    }

    @Override
    public void realmSet$counts(Count value) {
        counts = value;
    }

    @Override
    public void realmSet$fullname(String value) {
        fullname = value;
    }

    /**
     * Accepts any int; nothing in this class limits gender to the four GENDER_ codes.
     */
    @Override
    public void realmSet$gender(int value) {
        gender = value;
    }

    @Override
    public void realmSet$joinedDate(Date value) {
        joinedDate = value;
    }

    @Override
    public void realmSet$lastActivityDate(String value) {
        lastActivityDate = value;
    }

    /**
     * Assigns the list reference as given; a null value leaves lastPhotos null, and
     * User$$Parcelable then passes that null to ItemListSerializer.
     */
    @Override
    public void realmSet$lastPhotos(RealmList<Photo> value) {
        lastPhotos = value;
    }

    @Override
    public void realmSet$lastUpdateDate(Date value) {
        lastUpdateDate = value;
    }

    @Override
    public void realmSet$phonenumber(String value) {
        phonenumber = value;
    }

    @Override
    public void realmSet$photo(Photo value) {
        photo = value;
    }

    @Override
    public void realmSet$privacy(Privacy value) {
        privacy = value;
    }

    @Override
    public void realmSet$sign(String value) {
        sign = value;
    }

    @Override
    public void realmSet$socialNetwork(String value) {
        socialNetwork = value;
    }

    @Override
    public void realmSet$socialPassword(String value) {
        socialPassword = value;
    }

    @Override
    public void realmSet$socialProfiles(RealmList<SocialProfile> value) {
        socialProfiles = value;
    }

    @Override
    public void realmSet$socialUserName(String value) {
        socialUserName = value;
    }

    @Override
    public void realmSet$source(String value) {
        source = value;
    }

    @Override
    public void realmSet$tags(UserTags value) {
        tags = value;
    }

    @Override
    public void realmSet$totalPhotos(int value) {
        totalPhotos = value;
    }

    @Override
    public void realmSet$totalToFavorites(int value) {
        totalToFavorites = value;
    }

    @Override
    public void realmSet$userId(String value) {
        userId = value;
    }

    /**
     * Reached from setUserIsFavorite, which User$$Parcelable calls with the parcel int compared to
     * 1, so any stored value other than 1 becomes false.
     */
    @Override
    public void realmSet$userIsFavorite(boolean value) {
        userIsFavorite = value;
    }
}

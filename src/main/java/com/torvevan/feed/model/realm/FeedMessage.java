/*
 * Holds the message of one feed post as a Realm object that Gson also fills from JSON and that
 * FeedMessage$$Parcelable passes between Android components. Every public getter and setter except
 * the showInviteBalloon pair goes through a realmGet$/realmSet$ method instead of the field. A
 * Realm-managed subclass that overrides those methods therefore sees each access, while an
 * unmanaged instance just uses its own fields. deleteItemsFromRealm removes the child objects the
 * message points to before the message itself.
 */
package com.torvevan.feed.model.realm;

import com.apptentive.android.sdk.model.ExtendedData;
import com.torvevan.locations.model.realm.Location;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.realm.PostTags;

import java.util.Date;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;
import unnamed.FeedMessageRealmProxyInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmList;
import io.realm.RealmObject;

@Parcel
public class FeedMessage extends RealmObject implements FeedMessageRealmProxyInterface {
    /**
     * String forms of the codes 0, 1 and 3. No constant for 2 is defined here.
     */
    public static final String FEED_TYPE_NEW = String.valueOf(0);
    public static final String FEED_TYPE_HOT = String.valueOf(1);
    public static final String FEED_TYPE_FOLLOWING = String.valueOf(3);

    @Expose
    private String id;
    @Expose
    private String message;
    @Expose
    private String picture;
    @Expose
    private String UUID;
    @Expose
    private String pictureOriginal;
    @Expose
    private Date createdAt;
    @Expose
    private Date sortingDate;

    /**
     * Counters and status codes are stored as plain ints, and nothing in this class checks their
     * ranges.
     */
    @Expose
    private int likes;
    @Expose
    private int likeStatus;
    @Expose
    private int unlikes;
    @Expose
    private int unlikeStatus;
    @Expose
    private int score;
    @Expose
    private int subscribeStatus;
    @Expose
    private int comments;
    @Expose
    private boolean expired;
    /**
     * Coordinates are kept as float, which holds about seven significant digits. They are separate
     * from the Place and Location links below.
     */
    @Expose
    private float latitude;
    @Expose
    private float longitude;
    @Expose
    private long orderScore;

    /**
     * Single Place and Location links, separate from the places list.
     */
    @Expose
    private Place place;
    @Expose
    private Location messageLocation;
    @Expose
    private RealmList<Place> places;
    @Expose
    private RealmList<PostLike> likeUsers;
    @Expose
    private RealmList<CommentUsers> commentUsers;
    /**
     * The JSON key is post_tags, not postTags.
     */
    @Expose @SerializedName("post_tags")
    private PostTags postTags;

    @Expose
    private RealmList<UserMention> mentionedUsers;
    @Expose
    private Suffix suffix;
    @Expose
    private Video video;

    private boolean showInviteBalloon;

    /**
     * Removes this message and the objects it points to from Realm. Realm requires this to run
     * inside a write transaction on a managed message. Children go first because this object's
     * fields cannot be read after its own deleteFromRealm. Suffix, mentionedUsers and postTags are
     * deleted only when managed; commentUsers, likeUsers, messageLocation and video whenever they
     * are non-null. place and places are not deleted.
     */
    public void deleteItemsFromRealm() {
        if (realmGet$suffix() != null && realmGet$suffix().isManaged()) {
            realmGet$suffix().deleteFromRealm();
        }

        if (realmGet$mentionedUsers() != null && realmGet$mentionedUsers().isManaged()) {
            // deleteAllFromRealm deletes from the database every object the list holds, not just
            // the links, and leaves the list empty.
            realmGet$mentionedUsers().deleteAllFromRealm();
        }

        if (realmGet$postTags() != null && realmGet$postTags().isManaged()) {
            realmGet$postTags().deleteFromRealm();
        }

        if (realmGet$commentUsers() != null) {
            realmGet$commentUsers().deleteAllFromRealm();
        }

        if (realmGet$likeUsers() != null) {
            realmGet$likeUsers().deleteAllFromRealm();
        }

        if (realmGet$messageLocation() != null) {
            realmGet$messageLocation().deleteFromRealm();
        }

        if (realmGet$video() != null) {
            realmGet$video().deleteFromRealm();
        }

        // This runs last because the message cannot be read once it is deleted.
        deleteFromRealm();
    }

    /**
     * The public getters and setters below delegate to the realmGet$/realmSet$ pairs, so they
     * behave the same for managed and unmanaged instances.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getPicture() {
        return realmGet$picture();
    }

    public void setPicture(String picture) {
        realmSet$picture(picture);
    }

    public String getUUID() {
        return realmGet$UUID();
    }

    public void setUUID(String UUID) {
        realmSet$UUID(UUID);
    }

    public String getPictureOriginal() {
        return realmGet$pictureOriginal();
    }

    public void setPictureOriginal(String pictureOriginal) {
        realmSet$pictureOriginal(pictureOriginal);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public Date getSortingDate() {
        return realmGet$sortingDate();
    }

    public void setSortingDate(Date sortingDate) {
        realmSet$sortingDate(sortingDate);
    }

    public int getLikes() {
        return realmGet$likes();
    }

    public void setLikes(int likes) {
        realmSet$likes(likes);
    }

    public int getLikeStatus() {
        return realmGet$likeStatus();
    }

    public void setLikeStatus(int likeStatus) {
        realmSet$likeStatus(likeStatus);
    }

    public int getUnlikes() {
        return realmGet$unlikes();
    }

    public void setUnlikes(int unlikes) {
        realmSet$unlikes(unlikes);
    }

    public int getUnlikeStatus() {
        return realmGet$unlikeStatus();
    }

    public void setUnlikeStatus(int unlikeStatus) {
        realmSet$unlikeStatus(unlikeStatus);
    }

    public int getScore() {
        return realmGet$score();
    }

    public void setScore(int score) {
        realmSet$score(score);
    }

    public int getSubscribeStatus() {
        return realmGet$subscribeStatus();
    }

    public void setSubscribeStatus(int subscribeStatus) {
        realmSet$subscribeStatus(subscribeStatus);
    }

    public int getComments() {
        return realmGet$comments();
    }

    public void setComments(int comments) {
        realmSet$comments(comments);
    }

    public boolean isExpired() {
        return realmGet$expired();
    }

    public void setExpired(boolean expired) {
        realmSet$expired(expired);
    }

    public float getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(float latitude) {
        realmSet$latitude(latitude);
    }

    public float getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(float longitude) {
        realmSet$longitude(longitude);
    }

    public long getOrderScore() {
        return realmGet$orderScore();
    }

    public void setOrderScore(long orderScore) {
        realmSet$orderScore(orderScore);
    }

    /**
     * getLocation and setLocation are a second name for messageLocation: both pairs read and write
     * the same field.
     */
    public Location getLocation() {
        return realmGet$messageLocation();
    }

    public void setLocation(Location location) {
        realmSet$messageLocation(location);
    }

    public Location getMessageLocation() {
        return realmGet$messageLocation();
    }

    public void setMessageLocation(Location location) {
        realmSet$messageLocation(location);
    }

    /**
     * On an unmanaged instance this returns the stored RealmList itself, not a copy, so a caller's
     * edits change this message.
     */
    public RealmList<Place> getPlaces() {
        return realmGet$places();
    }

    public void setPlaces(RealmList<Place> places) {
        realmSet$places(places);
    }

    public RealmList<PostLike> getLikeUsers() {
        return realmGet$likeUsers();
    }

    public void setLikeUsers(RealmList<PostLike> likeUsers) {
        realmSet$likeUsers(likeUsers);
    }

    public RealmList<CommentUsers> getCommentUsers() {
        return realmGet$commentUsers();
    }

    public void setCommentUsers(RealmList<CommentUsers> commentUsers) {
        realmSet$commentUsers(commentUsers);
    }

    public PostTags getPostTags() {
        return realmGet$postTags();
    }

    public void setPostTags(PostTags postTags) {
        realmSet$postTags(postTags);
    }


    public RealmList<UserMention> getMentionedUsers() {
        return realmGet$mentionedUsers();
    }

    public void setMentionedUsers(RealmList<UserMention> mentionedUsers) {
        realmSet$mentionedUsers(mentionedUsers);
    }

    public Suffix getSuffix() {
        return realmGet$suffix();
    }

    public void setSuffix(Suffix suffix) {
        realmSet$suffix(suffix);
    }

    public Place getPlace() {
        return realmGet$place();
    }

    public void setPlace(Place place) {
        realmSet$place(place);
    }

    public Video getVideo() {
        return realmGet$video();
    }

    public void setVideo(Video video) {
        realmSet$video(video);
    }

    /**
     * Reads the field directly, because this flag has no realm accessor.
     */
    public boolean isShowInviteBalloon() {
        return showInviteBalloon;
    }

    public void setShowInviteBalloon(boolean showInviteBalloon) {
        this.showInviteBalloon = showInviteBalloon;
    }

    /**
     * Builds a one-line debug string in which nested objects and lists appear through their own
     * toString. sortingDate, orderScore, video and showInviteBalloon are left out.
     */
    @Override
    public String toString() {
        return "FeedMessage{" +
                "id='" + realmGet$id() + '\'' +
                ", message='" + realmGet$message() + '\'' +
                ", picture='" + realmGet$picture() + '\'' +
                ", UUID='" + realmGet$UUID() + '\'' +
                ", pictureOriginal='" + realmGet$pictureOriginal() + '\'' +
                ", createdAt=" + realmGet$createdAt() +
                ", likes=" + realmGet$likes() +
                ", likeStatus=" + realmGet$likeStatus() +
                ", unlikes=" + realmGet$unlikes() +
                ", unlikeStatus=" + realmGet$unlikeStatus() +
                ", score=" + realmGet$score() +
                ", subscribeStatus=" + realmGet$subscribeStatus() +
                ", comments=" + realmGet$comments() +
                ", expired=" + realmGet$expired() +
                ", latitude=" + realmGet$latitude() +
                ", longitude=" + realmGet$longitude() +
                ", location=" + realmGet$messageLocation() +
                ", places=" + realmGet$places() +
                ", likeUsers=" + realmGet$likeUsers() +
                ", commentUsers=" + realmGet$commentUsers() +
                ", postTags=" + realmGet$postTags() +
                ", mentionedUsers=" + realmGet$mentionedUsers() +
                ", suffix=" + realmGet$suffix() +
                ", place=" + realmGet$place() +
                '}';
    }

    /**
     * Accessors required by FeedMessageRealmProxyInterface. On an unmanaged instance each one
     * returns its backing field.
     */
    @Override
    public String realmGet$UUID() {
        return this.UUID;
    }

    /**
     * The list accessors return a raw RealmList, so the element type is unchecked at the call
     * site.
     */
    @Override
    public RealmList realmGet$commentUsers() {
        return this.commentUsers;
    }

    @Override
    public int realmGet$comments() {
        return this.comments;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public boolean realmGet$expired() {
        return this.expired;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public float realmGet$latitude() {
        return this.latitude;
    }

    @Override
    public int realmGet$likeStatus() {
        return this.likeStatus;
    }

    @Override
    public RealmList realmGet$likeUsers() {
        return this.likeUsers;
    }

    @Override
    public int realmGet$likes() {
        return this.likes;
    }

    @Override
    public float realmGet$longitude() {
        return this.longitude;
    }

    @Override
    public RealmList realmGet$mentionedUsers() {
        return this.mentionedUsers;
    }

    @Override
    public String realmGet$message() {
        return this.message;
    }

    @Override
    public Location realmGet$messageLocation() {
        return this.messageLocation;
    }

    @Override
    public long realmGet$orderScore() {
        return this.orderScore;
    }

    @Override
    public String realmGet$picture() {
        return this.picture;
    }

    @Override
    public String realmGet$pictureOriginal() {
        return this.pictureOriginal;
    }

    @Override
    public Place realmGet$place() {
        return this.place;
    }

    @Override
    public RealmList realmGet$places() {
        return this.places;
    }

    @Override
    public PostTags realmGet$postTags() {
        return this.postTags;
    }

    @Override
    public int realmGet$score() {
        return this.score;
    }

    @Override
    public Date realmGet$sortingDate() {
        return this.sortingDate;
    }

    @Override
    public int realmGet$subscribeStatus() {
        return this.subscribeStatus;
    }

    @Override
    public Suffix realmGet$suffix() {
        return this.suffix;
    }

    @Override
    public int realmGet$unlikeStatus() {
        return this.unlikeStatus;
    }

    @Override
    public int realmGet$unlikes() {
        return this.unlikes;
    }

    @Override
    public Video realmGet$video() {
        return this.video;
    }

    /**
     * The setters store the value as given, with no copy or check, and accept null for every
     * object field.
     */
    @Override
    public void realmSet$UUID(String UUID) {
        this.UUID = UUID;
    }

    @Override
    public void realmSet$commentUsers(RealmList<CommentUsers> commentUsers) {
        this.commentUsers = commentUsers;
    }

    @Override
    public void realmSet$comments(int comments) {
        this.comments = comments;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$expired(boolean expired) {
        this.expired = expired;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitude(float latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$likeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    @Override
    public void realmSet$likeUsers(RealmList<PostLike> likeUsers) {
        this.likeUsers = likeUsers;
    }

    @Override
    public void realmSet$likes(int likes) {
        this.likes = likes;
    }

    @Override
    public void realmSet$longitude(float longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$mentionedUsers(RealmList<UserMention> mentionedUsers) {
        this.mentionedUsers = mentionedUsers;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    /**
     * setLocation writes through here as well.
     */
    @Override
    public void realmSet$messageLocation(Location messageLocation) {
        this.messageLocation = messageLocation;
    }

    @Override
    public void realmSet$orderScore(long orderScore) {
        this.orderScore = orderScore;
    }

    @Override
    public void realmSet$picture(String picture) {
        this.picture = picture;
    }

    @Override
    public void realmSet$pictureOriginal(String pictureOriginal) {
        this.pictureOriginal = pictureOriginal;
    }

    @Override
    public void realmSet$place(Place place) {
        this.place = place;
    }

    @Override
    public void realmSet$places(RealmList<Place> places) {
        this.places = places;
    }

    @Override
    public void realmSet$postTags(PostTags postTags) {
        this.postTags = postTags;
    }

    @Override
    public void realmSet$score(int score) {
        this.score = score;
    }

    @Override
    public void realmSet$sortingDate(Date sortingDate) {
        this.sortingDate = sortingDate;
    }

    @Override
    public void realmSet$subscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    @Override
    public void realmSet$suffix(Suffix suffix) {
        this.suffix = suffix;
    }

    @Override
    public void realmSet$unlikeStatus(int unlikeStatus) {
        this.unlikeStatus = unlikeStatus;
    }

    @Override
    public void realmSet$unlikes(int unlikes) {
        this.unlikes = unlikes;
    }

    /**
     * video is parcelled and deleted by deleteItemsFromRealm, but toString does not show it.
     */
    @Override
    public void realmSet$video(Video video) {
        this.video = video;
    }
}

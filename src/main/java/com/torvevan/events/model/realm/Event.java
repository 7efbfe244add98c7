/*
 * Holds one event as decoded from JSON and stored in Realm: text fields, timestamps kept as raw
 * strings, counters, a distance, a following flag, and links to nested Realm objects for tags,
 * author, going and interested summaries, location and place. Every public getter and setter
 * delegates to a realmGet$ or realmSet$ method, so a subclass overriding those redirects all
 * access. No method here parses, checks or derives values, and nested links stay null until JSON
 * or a caller fills them.
 */
package com.torvevan.events.model.realm;

import com.torvevan.events.model.Going;
import com.torvevan.events.model.Interested;
import com.torvevan.locations.model.realm.Location;

import unnamed.EventRealmInterface;
import com.google.gson.annotations.Expose;
import io.realm.RealmObject;

public class Event extends RealmObject implements EventRealmInterface {
    /**
     * Fixed int codes 0, 1 and 2; EventWrapper's FOLLOWING_MODE of -1 differs from all three.
     */
    public static final int TODAY = 0;
    public static final int TOMORROW = 1;
    public static final int THIS_WEEKEND = 2;

    @Expose
    private String id;

    @Expose
    private EventTags tags;

    @Expose
    private String name;

    @Expose
    private String description;

    @Expose
    private Author author;

    /**
     * createdAt, start and end are plain strings; nothing in this class parses or orders them, so
     * whatever format the source sends is stored as is.
     */
    @Expose
    private String createdAt;

    @Expose
    private String start;

    @Expose
    private String end;

    @Expose
    private String coverUrl;

    /**
     * Stored exactly as received; no unit conversion or recomputation happens here.
     */
    @Expose
    private float distance;

    @Expose
    private boolean following;

    @Expose
    private int commentsCount;

    /**
     * going and interested point at separate Realm objects, each with its own total count and
     * flag; replacing one through its setter swaps the whole reference.
     */
    @Expose
    private Going going;

    @Expose
    private Interested interested;

    /**
     * Two place sources sit side by side: location links a Location and place an EventPlace, with
     * placeName and locationName as separate strings that nothing here keeps in step.
     */
    @Expose
    private Location location;

    private String locationName;

    @Expose
    private EventPlace place;

    @Expose
    private String placeName;

    @Expose
    private String pictureUrl;

    /**
     * Realm needs a public no-argument constructor to create instances; fields start at null, zero
     * or false.
     */
    public Event() {
    }

    /**
     * Like each accessor below, this goes through realmGet$id() rather than the field, so a
     * subclass that overrides the realmGet$/realmSet$ pair sees every read.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPlaceName() {
        return realmGet$placeName();
    }

    public void setPlaceName(String placeName) {
        realmSet$placeName(placeName);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int getCommentsCount() {
        return realmGet$commentsCount();
    }

    public void setCommentsCount(int comments_count) {
        realmSet$commentsCount(comments_count);
    }

    public String getCoverUrl() {
        return realmGet$coverUrl();
    }

    public void setCoverUrl(String cover_url) {
        realmSet$coverUrl(cover_url);
    }

    public String getPictureUrl() {
        return realmGet$pictureUrl();
    }

    public void setPictureUrl(String pictureUrl) {
        realmSet$pictureUrl(pictureUrl);
    }

    public float getDistance() {
        return realmGet$distance();
    }

    public void setDistance(float distance) {
        realmSet$distance(distance);
    }

    public boolean isFollowing() {
        return realmGet$following();
    }

    public void setFollowing(boolean following) {
        realmSet$following(following);
    }

    /**
     * Returns the linked EventTags holder, not a list; the tags themselves sit in its list field.
     */
    public EventTags getTags() {
        return realmGet$tags();
    }

    public void setTags(EventTags tags) {
        realmSet$tags(tags);
    }

    public Location getLocation() {
        return realmGet$location();
    }

    public void setLocation(Location location) {
        realmSet$location(location);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String created_at) {
        realmSet$createdAt(created_at);
    }

    public String getStart() {
        return realmGet$start();
    }

    public void setStart(String start) {
        realmSet$start(start);
    }

    public String getEnd() {
        return realmGet$end();
    }

    public void setEnd(String end) {
        realmSet$end(end);
    }

    public Interested getInterested() {
        return realmGet$interested();
    }

    public void setInterested(Interested interested) {
        realmSet$interested(interested);
    }

    public Going getGoing() {
        return realmGet$going();
    }

    public void setGoing(Going going) {
        realmSet$going(going);
    }

    /**
     * May be null when the JSON carried no author, and Author.getUser can itself return null.
     */
    public Author getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(Author author) {
        realmSet$author(author);
    }

    public EventPlace getPlace() {
        return realmGet$place();
    }

    public void setPlace(EventPlace place) {
        realmSet$place(place);
    }

    public String getLocationName() {
        return realmGet$locationName();
    }

    public void setLocationName(String locationName) {
        realmSet$locationName(locationName);
    }

    /**
     * The realmGet$ and realmSet$ methods from here down hold the only direct field reads and
     * writes; the public accessors above all route through them.
     */
    @Override
    public Author realmGet$author() {
        return author;
    }

    @Override
    public int realmGet$commentsCount() {
        return commentsCount;
    }

    @Override
    public String realmGet$coverUrl() {
        return coverUrl;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public float realmGet$distance() {
        return distance;
    }

    @Override
    public String realmGet$end() {
        return end;
    }

    @Override
    public boolean realmGet$following() {
        return following;
    }

    @Override
    public Going realmGet$going() {
        return going;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Interested realmGet$interested() {
        return interested;
    }

    @Override
    public Location realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$locationName() {
        return locationName;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$pictureUrl() {
        return pictureUrl;
    }

    @Override
    public EventPlace realmGet$place() {
        return place;
    }

    @Override
    public String realmGet$placeName() {
        return placeName;
    }

    @Override
    public String realmGet$start() {
        return start;
    }

    @Override
    public EventTags realmGet$tags() {
        return tags;
    }

    @Override
    public void realmSet$author(Author author) {
        this.author = author;
    }

    @Override
    public void realmSet$commentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    @Override
    public void realmSet$coverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$distance(float distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$end(String end) {
        this.end = end;
    }

    @Override
    public void realmSet$following(boolean following) {
        this.following = following;
    }

    @Override
    public void realmSet$going(Going going) {
        this.going = going;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$interested(Interested interested) {
        this.interested = interested;
    }

    @Override
    public void realmSet$location(Location location) {
        this.location = location;
    }

    @Override
    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$pictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    @Override
    public void realmSet$place(EventPlace place) {
        this.place = place;
    }

    @Override
    public void realmSet$placeName(String placeName) {
        this.placeName = placeName;
    }

    @Override
    public void realmSet$start(String start) {
        this.start = start;
    }

    @Override
    public void realmSet$tags(EventTags tags) {
        this.tags = tags;
    }
}

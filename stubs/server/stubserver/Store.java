// Stand-in for the app's REST backend: the in-memory data (users, tokens, posts, ...) and its JSON views.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

public class Store implements stubserver.xmpp.UserDirectory {
    /** Absolute base of the media URLs handed out; set by RestServer once its port is known. */
    volatile String baseUrl = "http://127.0.0.1:8080";

    /** token -> user id; "" marks an anonymous (guest) session. */
    final Map<String, String> tokens = new HashMap<>();
    /** Tokens of deactivated accounts: they get code 89, which logs the app out. */
    final Map<String, String> revoked = new HashMap<>();
    /** Tokens of the other devices of an account whose password changed: they get code 64, which logs the app out. */
    final Map<String, String> ended = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Photo> photos = new LinkedHashMap<>();
    final Map<String, Place> places = new LinkedHashMap<>();
    final Map<String, Tag> tags = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Media> media = new HashMap<>();
    /** Reports and flags of users, posts, comments, photos and events, newest last. */
    final List<Map<String, Object>> reports = new ArrayList<>();
    /** invite code -> inviting user id */
    final Map<String, String> invites = new HashMap<>();
    /** Emails that asked for a password reset. */
    final List<String> resetRequests = new ArrayList<>();
    int versionCode;
    String versionName;
    private long mClock;
    private long mIdCounter;

    public static class User {
        String id, email, password, fullname, aboutMe, phone, birthday, socialNetwork, facebookToken, socialPassword;
        String avatarPhotoId, cityId, hoodId, contacts;
        int gender;
        boolean birthdayPublic, deactivated, sounds = true, sendSeenStatus = true;
        int photosFollowingOnly, feedsFollowingOnly, locationsFollowingOnly, privateFollowing;
        long joined, updated, lastActivity, privacyUpdated;
        Double lat, lon;
        final Map<String, Long> following = new LinkedHashMap<>();
        final Map<String, Long> blocked = new LinkedHashMap<>();
        final Set<String> tags = new LinkedHashSet<>();
        final Map<String, String> socialProfiles = new LinkedHashMap<>();
        final Set<String> devices = new LinkedHashSet<>();
        final Map<String, Object> push = m("roomMention", true, "privateChat", true, "feedNewComment", true,
                "feedCommentMention", true, "feedLike", true, "favoriteNewFeed", true, "photoComment", true,
                "activityEventPost", 1);
    }

    public static class Post {
        String id, authorId, text, uuid, picture, videoUrl, placeId;
        Map<String, Object> place;
        Float lat, lon, locLat, locLon;
        long created, videoSize;
        int expiration;
        List<String> tags = new ArrayList<>();
        List<String> tagged = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> unlikes = new LinkedHashSet<>();
        /** user id -> orderScore, the paging key of the "following posts" list */
        final Map<String, Long> subscribers = new LinkedHashMap<>();
        final Set<String> hiddenFor = new LinkedHashSet<>();
    }

    public static class Comment {
        String id, postId, eventId, authorId, text, picture;
        Float lat, lon;
        Map<String, Object> place;
        long created;
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> unlikes = new LinkedHashSet<>();
        final Set<String> hiddenFor = new LinkedHashSet<>();
    }

    public static class Photo {
        String id, userId, url;
        long created;
        final Set<String> hiddenFor = new LinkedHashSet<>();
    }

    public static class Place {
        String id, name, address, cityId;
        int type, checkIns;
        double lat, lon;
        Object direction;
        Object categories;
    }

    public static class Tag {
        String id, name, color;
        boolean supertag;
    }

    public static class Event {
        String id, name, description, authorId, placeId, coverUrl, pictureUrl;
        long created, start, end;
        List<String> tags = new ArrayList<>();
        final Set<String> followers = new LinkedHashSet<>();
        final Set<String> going = new LinkedHashSet<>();
        final Set<String> interested = new LinkedHashSet<>();
        final Set<String> hiddenFor = new LinkedHashSet<>();
    }

    public static class Notice {
        String id, ownerId, actorId, type, text, postId, commentId, eventId;
        int target;
        long created;
        boolean read, seen;
    }

    public static class Media {
        String type;
        byte[] bytes;
    }

    public Store() {
        loadSeed();
    }

    /* ------------------------------------------------------------ ids, time, helpers */

    /** Strictly increasing, so creation order is also time order. */
    synchronized long now() {
        mClock = Math.max(mClock + 1, System.currentTimeMillis());
        return mClock;
    }

    /** 24 hex digits, the shape of the ids the app hard-codes. */
    synchronized String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++mIdCounter);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Map<String, String> errors(String field, String message) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put(field, message);
        return map;
    }

    static int flag(boolean b) {
        return b ? 1 : 0;
    }

    static String iso(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC")).format(Instant.ofEpochMilli(millis));
    }

    /** Event times are plain local times: the app parses them in the device's zone. */
    static String local(long millis, ZoneId zone) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(zone).format(Instant.ofEpochMilli(millis));
    }

    /** Reads the app's cursor dates: the four patterns of ServiceClient.DATE_FORMATS, in the given zone. */
    static Long parseTime(String text, ZoneId zone) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[] {"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setTimeZone(TimeZone.getTimeZone(zone));
                return format.parse(text).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /** Distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 12742000 * Math.asin(Math.sqrt(a));
    }

    /**
     * Cursor paging over a list in display order. With an id cursor the page starts after that item
     * ("before", or no time), or ends just ahead of it ("after"); when the item is gone the times decide.
     */
    static <T> List<T> page(List<T> sorted, Function<T, String> id, Function<T, Long> time,
                            String cursorId, Long before, Long after, int limit) {
        int index = -1;
        for (int i = 0; cursorId != null && i < sorted.size(); i++) {
            if (cursorId.equals(id.apply(sorted.get(i)))) {
                index = i;
            }
        }
        List<T> out;
        if (after != null) {
            out = index >= 0 ? sorted.subList(0, index)
                    : sorted.stream().filter(t -> time.apply(t) > after).collect(Collectors.toList());
            return limit > 0 && out.size() > limit ? out.subList(out.size() - limit, out.size()) : out;
        }
        if (index >= 0) {
            out = sorted.subList(index + 1, sorted.size());
        } else if (before != null) {
            out = sorted.stream().filter(t -> time.apply(t) < before).collect(Collectors.toList());
        } else {
            out = sorted;
        }
        return limit > 0 && out.size() > limit ? out.subList(0, limit) : out;
    }

    /** Keeps an upload in memory and returns the URL this server serves it under. */
    String saveMedia(RestServer.Upload upload) {
        Media item = new Media();
        item.bytes = upload.bytes;
        item.type = sniff(upload);
        String id = newId();
        media.put(id, item);
        return baseUrl + "/media/" + id;
    }

    /** The app labels every upload image/png, videos included, so the bytes decide. */
    private static String sniff(RestServer.Upload upload) {
        byte[] b = upload.bytes;
        if (b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            return "video/mp4";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        return upload.type == null || upload.type.isEmpty() ? "application/octet-stream" : upload.type;
    }

    String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user id behind a token; null when the token is unknown, anonymous or deactivated. */
    @Override
    public synchronized String userIdForToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null || id.isEmpty() ? null : id;
    }

    /** What the chat server shows about a user: id, name, gender and avatar URL; null if unknown. */
    public synchronized Map<String, Object> userSummary(String userId) {
        User u = users.get(userId);
        return u == null ? null : m("id", u.id, "name", u.fullname, "gender", u.gender, "avatar", avatarUrl(u));
    }

    @Override
    public synchronized String fullName(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.fullname;
    }

    @Override
    public synchronized int gender(String userId) {
        User u = users.get(userId);
        return u == null ? 0 : u.gender;
    }

    @Override
    public synchronized String avatarUrl(String userId) {
        User u = users.get(userId);
        return u == null ? null : avatarUrl(u);
    }

    /** Whether either user has blocked the other. */
    public synchronized boolean blockedBetween(String a, String b) {
        User ua = users.get(a);
        User ub = users.get(b);
        return ua != null && ub != null && (ua.blocked.containsKey(b) || ub.blocked.containsKey(a));
    }

    /** The push tokens of the devices the user registered. */
    public synchronized Set<String> devices(String userId) {
        return new LinkedHashSet<>(users.get(userId).devices);
    }

    /** The user's last reported position, [latitude, longitude], or null. */
    public synchronized double[] position(String userId) {
        User u = users.get(userId);
        return u.lat == null ? null : new double[] {u.lat, u.lon};
    }

    /** Publishes a new Android release: the update check answers with its version code. */
    public synchronized void setAndroidVersion(int code, String name) {
        versionCode = code;
        versionName = name;
    }

    User newUser(String email, String fullname) {
        User u = new User();
        u.id = newId();
        u.email = email;
        u.fullname = fullname;
        u.joined = u.updated = u.lastActivity = now();
        users.put(u.id, u);
        return u;
    }

    boolean follows(User viewer, User u) {
        return viewer != null && viewer.following.containsKey(u.id);
    }

    /** "Following only" privacy: the owner and the people the owner follows may see it. */
    boolean allowed(int followingOnly, User owner, User viewer) {
        return followingOnly == 0 || (viewer != null && (viewer == owner || owner.following.containsKey(viewer.id)));
    }

    List<User> followers(User u) {
        return users.values().stream().filter(x -> x.following.containsKey(u.id)).collect(Collectors.toList());
    }

    /** A notification for another user's action; none for one's own or a blocked user's. */
    void notify(String ownerId, User actor, String type, String text, int target, String postId, String commentId) {
        if (ownerId == null || ownerId.equals(actor.id) || blockedBetween(ownerId, actor.id)) {
            return;
        }
        Notice n = new Notice();
        n.id = newId();
        n.ownerId = ownerId;
        n.actorId = actor.id;
        n.type = type;
        n.text = text;
        n.target = target;
        n.postId = postId;
        n.commentId = commentId;
        n.created = now();
        notices.add(n);
    }

    boolean expired(Post p) {
        return p.expiration > 0 && p.created + p.expiration * 3600000L < System.currentTimeMillis();
    }

    List<Comment> commentsOf(String postId, String eventId, User viewer) {
        return comments.values().stream()
                .filter(c -> postId != null ? postId.equals(c.postId) : eventId.equals(c.eventId))
                .filter(c -> viewer == null || !c.hiddenFor.contains(viewer.id))
                .collect(Collectors.toList());
    }

    /* ------------------------------------------------------------ JSON views */

    String avatarUrl(User u) {
        Photo p = u.avatarPhotoId == null ? null : photos.get(u.avatarPhotoId);
        return p == null ? null : p.url;
    }

    Map<String, Object> photoJson(Photo p) {
        User u = users.get(p.userId);
        return m("id", p.id, "userId", p.userId, "photo", p.url, "photoOriginal", p.url, "photoDate", iso(p.created),
                "avatar", u != null && p.id.equals(u.avatarPhotoId));
    }

    /** A User (and, with the token added, a CurrentUser) as the viewer may see it. */
    Map<String, Object> userJson(User u, User viewer) {
        boolean self = viewer == u;
        Photo avatar = u.avatarPhotoId == null ? null : photos.get(u.avatarPhotoId);
        List<Photo> own = photos.values().stream().filter(p -> p.userId.equals(u.id)).collect(Collectors.toList());
        int followers = followers(u).size();
        long postCount = posts.values().stream().filter(p -> p.authorId.equals(u.id)).count();
        List<Object> lastPhotos = new ArrayList<>();
        if (allowed(u.photosFollowingOnly, u, viewer)) {
            for (int i = own.size() - 1; i >= 0 && lastPhotos.size() < 6; i--) {
                lastPhotos.add(photoJson(own.get(i)));
            }
        }
        List<Object> social = new ArrayList<>();
        u.socialProfiles.forEach((name, entry) -> social.add(m("name", name, "user_entry", entry, "url", entry)));
        Integer ages = null;
        if (u.birthday != null) {
            ages = java.time.Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears();
        }
        Map<String, Object> json = m("userId", u.id, "fullname", u.fullname, "gender", u.gender,
                "avatar", avatar == null ? null : avatar.url, "avatarOriginal", avatar == null ? null : avatar.url,
                "photo", avatar == null ? null : photoJson(avatar), "aboutMe", u.aboutMe,
                "email", self ? u.email : null, "phonenumber", self ? u.phone : null,
                "birthday", self || u.birthdayPublic ? u.birthday : null, "birthday_public", u.birthdayPublic, "ages", ages,
                "joinedDate", iso(u.joined), "lastUpdateDate", iso(u.updated), "lastActivityDate", iso(u.lastActivity),
                "counts", m("posts", postCount, "favorites", u.following.size(), "photos", own.size(), "toFavorites", followers),
                "totalToFavorites", followers, "totalPhotos", own.size(), "userIsFavorite", follows(viewer, u),
                "blockedMe", viewer != null && u.blocked.containsKey(viewer.id),
                "blockedFromMe", viewer != null && viewer.blocked.containsKey(u.id),
                "privacy", m("posts", u.feedsFollowingOnly, "favorites", u.privateFollowing, "photos", u.photosFollowingOnly,
                        "locations", u.locationsFollowingOnly),
                "tags", tagList(u.tags, viewer), "lastPhotos", lastPhotos, "socialProfiles", social,
                "socialNetwork", u.socialNetwork);
        if (self && u.socialPassword != null) {
            json.put("socialPassword", u.socialPassword);
        }
        return json;
    }

    Map<String, Object> currentUser(User u, String token) {
        Map<String, Object> json = userJson(u, u);
        json.put("token", token);
        return json;
    }

    /** The short author shape shared by PostAuthor, CommentAuthor, PostLike and Event.Author. */
    Map<String, Object> author(User u) {
        return m("userId", u.id, "fullname", u.fullname, "gender", u.gender, "avatar", avatarUrl(u));
    }

    Map<String, Object> tagJson(Tag t, User viewer) {
        return m("id", t.id, "name", t.name, "supertag", t.supertag, "following", viewer != null && viewer.tags.contains(t.id),
                "followers", tagFollowers(t), "circleColor", t.color);
    }

    long tagFollowers(Tag t) {
        return users.values().stream().filter(u -> u.tags.contains(t.id)).count();
    }

    List<Object> tagArray(Collection<String> ids, User viewer) {
        return ids.stream().map(tags::get).filter(t -> t != null).map(t -> tagJson(t, viewer)).collect(Collectors.toList());
    }

    /** The {count, total, list} wrapper of UserTags, PostTags and EventTags. */
    Map<String, Object> tagList(Collection<String> ids, User viewer) {
        List<Object> list = tagArray(ids, viewer);
        return m("count", list.size(), "total", list.size(), "list", list);
    }

    Map<String, Object> placeJson(Place p) {
        return m("id", p.id, "name", p.name, "address", p.address, "type", p.type, "checkInsCount", p.checkIns,
                "location", List.of(p.lat, p.lon), "direction", p.direction,
                "categories", p.categories == null ? List.of() : p.categories);
    }

    Map<String, Object> postPlace(Post p) {
        Place known = p.placeId == null ? null : places.get(p.placeId);
        return known != null ? placeJson(known) : p.place;
    }

    Map<String, Object> postJson(Post p, User viewer) {
        String me = viewer == null ? "" : viewer.id;
        List<Comment> postComments = commentsOf(p.id, null, viewer);
        List<Object> commentUsers = new ArrayList<>();
        for (Comment c : postComments.subList(Math.max(0, postComments.size() - 3), postComments.size())) {
            User a = users.get(c.authorId);
            commentUsers.add(m("commentId", c.id, "comment", c.text, "media", c.picture, "userId", a.id, "fullname", a.fullname,
                    "mentionedUsers", List.of()));
        }
        Map<String, Object> place = postPlace(p);
        Map<String, Object> message = m("id", p.id, "message", p.text, "picture", p.picture, "pictureOriginal", p.picture,
                "UUID", p.uuid, "createdAt", iso(p.created), "sortingDate", iso(p.created),
                "likes", p.likes.size(), "likeStatus", flag(p.likes.contains(me)),
                "unlikes", p.unlikes.size(), "unlikeStatus", flag(p.unlikes.contains(me)), "score", score(p),
                "subscribeStatus", flag(p.subscribers.containsKey(me)), "comments", postComments.size(),
                "expired", expired(p), "latitude", p.lat, "longitude", p.lon,
                "orderScore", p.subscribers.getOrDefault(me, p.created), "place", place,
                "messageLocation", p.locLat == null ? null : m("latitude", p.locLat, "longitude", p.locLon),
                "places", place == null ? List.of() : List.of(place),
                "likeUsers", p.likes.stream().map(id -> likeJson(users.get(id))).collect(Collectors.toList()),
                "commentUsers", commentUsers, "post_tags", tagList(p.tags, viewer), "mentionedUsers", List.of(),
                "suffix", suffix(p, viewer, place),
                "video", p.videoUrl == null ? null : m("url", p.videoUrl, "thumb", p.picture, "meta", m("filesize", p.videoSize)));
        return m("author", author(users.get(p.authorId)), "message", message);
    }

    Map<String, Object> likeJson(User u) {
        Map<String, Object> json = author(u);
        json.put("likeId", u.id);
        return json;
    }

    int score(Post p) {
        return p.likes.size() - p.unlikes.size();
    }

    /**
     * The "with A and B at Place" text after a post; its ranges link the tagged users (type 0, or
     * type 1 for "N others") and the place (type 2), as FeedPostViewBinder reads them.
     */
    private Map<String, Object> suffix(Post p, User viewer, Map<String, Object> place) {
        List<User> tagged = p.tagged.stream().map(users::get).filter(u -> u != null).collect(Collectors.toList());
        if (tagged.isEmpty() && place == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        List<Object> ranges = new ArrayList<>();
        for (int i = 0; i < tagged.size(); i++) {
            text.append(i == 0 ? "with " : " and ");
            if (i == 1 && tagged.size() > 2) {
                String others = (tagged.size() - 1) + " others";
                List<Object> rest = new ArrayList<>();
                tagged.subList(1, tagged.size()).forEach(u -> rest.add(userJson(u, viewer)));
                ranges.add(m("start", text.length(), "length", others.length(), "type", 1, "users", rest, "text", others));
                text.append(others);
                break;
            }
            String name = tagged.get(i).fullname;
            ranges.add(m("start", text.length(), "length", name.length(), "type", 0, "user", userJson(tagged.get(i), viewer),
                    "text", name));
            text.append(name);
        }
        if (place != null && place.get("name") != null) {
            String name = String.valueOf(place.get("name"));
            text.append(text.length() == 0 ? "at " : " at ");
            ranges.add(m("start", text.length(), "length", name.length(), "type", 2, "text", name));
            text.append(name);
        }
        return m("text", text.toString(), "ranges", ranges);
    }

    Map<String, Object> commentItem(Comment c, User viewer) {
        String me = viewer == null ? "" : viewer.id;
        Post post = c.postId == null ? null : posts.get(c.postId);
        Map<String, Object> comment = m("commentId", c.id, "comment", c.text, "messageUser", post == null ? null : post.authorId,
                "picture", c.picture, "pictureOriginal", c.picture, "likeStatus", flag(c.likes.contains(me)),
                "likes", c.likes.size(), "unlikeStatus", flag(c.unlikes.contains(me)), "unlikes", c.unlikes.size(),
                "flagStatus", 0, "flagged", false, "createdAt", iso(c.created),
                "commentLocation", c.lat == null ? null : m("latitude", c.lat, "longitude", c.lon),
                "mentionedUsers", List.of(), "replyedUsers", List.of(), "place", c.place);
        return m("comment", comment, "author", author(users.get(c.authorId)));
    }

    Map<String, Object> eventJson(Event e, User viewer, ZoneId zone, Double lat, Double lon) {
        String me = viewer == null ? "" : viewer.id;
        Place place = places.get(e.placeId);
        User author = users.get(e.authorId);
        List<Object> profiles = e.interested.stream().map(users::get).map(u -> userJson(u, viewer)).collect(Collectors.toList());
        Map<String, Object> json = m("id", e.id, "name", e.name, "description", e.description,
                "author", author == null ? null : author(author), "createdAt", local(e.created, zone),
                "start", local(e.start, zone), "end", local(e.end, zone), "coverUrl", e.coverUrl, "pictureUrl", e.pictureUrl,
                "following", e.followers.contains(me), "commentsCount", commentsOf(null, e.id, viewer).size(),
                "going", going(e, viewer), "interested", m("totalCount", e.interested.size(),
                        "isInterested", flag(e.interested.contains(me)), "profiles", profiles),
                "tags", tagList(e.tags, viewer));
        if (place != null) {
            json.put("location", m("latitude", place.lat, "longitude", place.lon));
            json.put("place", placeJson(place));
            json.put("placeName", place.name);
            if (lat != null && lon != null) {
                json.put("distance", distance(lat, lon, place.lat, place.lon));
            }
        }
        return json;
    }

    Map<String, Object> going(Event e, User viewer) {
        return m("totalCount", e.going.size(), "isGoing", flag(viewer != null && e.going.contains(viewer.id)));
    }

    /* ------------------------------------------------------------ seed */

    /** Loads what the app cannot create: places and hoods, tags and super tags, events, the support user. */
    private void loadSeed() {
        try (InputStream in = openSeed()) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            versionCode = seed.getAsJsonObject("android").get("versionCode").getAsInt();
            versionName = seed.getAsJsonObject("android").get("versionName").getAsString();
            for (JsonElement el : seed.getAsJsonArray("users")) {
                JsonObject o = el.getAsJsonObject();
                User u = newUser(null, o.get("fullname").getAsString());
                users.remove(u.id);
                u.id = o.get("id").getAsString();
                u.gender = o.get("gender").getAsInt();
                users.put(u.id, u);
            }
            for (JsonElement el : seed.getAsJsonArray("places")) {
                Place p = RestServer.GSON.fromJson(el, Place.class);
                places.put(p.id, p);
            }
            for (JsonElement el : seed.getAsJsonArray("tags")) {
                Tag t = RestServer.GSON.fromJson(el, Tag.class);
                tags.put(t.id, t);
            }
            long hour = 3600000L;
            long base = System.currentTimeMillis() / hour * hour;
            for (JsonElement el : seed.getAsJsonArray("events")) {
                JsonObject o = el.getAsJsonObject();
                Event e = new Event();
                e.id = o.get("id").getAsString();
                e.name = o.get("name").getAsString();
                e.description = o.get("description").getAsString();
                e.authorId = o.get("authorId").getAsString();
                e.placeId = o.get("placeId").getAsString();
                // Times are hours from now, so the seeded events stay past, current or upcoming.
                e.start = base + o.get("startHours").getAsLong() * hour;
                e.end = e.start + o.get("durationHours").getAsLong() * hour;
                e.created = base - 24 * hour;
                for (JsonElement t : o.getAsJsonArray("tags")) {
                    e.tags.add(t.getAsString());
                }
                events.put(e.id, e);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the REST stand-in's seed.json", e);
        }
    }

    private static InputStream openSeed() throws java.io.IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        return in != null ? in : new FileInputStream(System.getProperty("stub.seed", "stubs/server/stubserver/seed.json"));
    }

    static Map<String, Object> json(JsonElement e) {
        return e == null || !e.isJsonObject() ? null : RestServer.GSON.fromJson(e, Map.class);
    }

    static List<String> ids(JsonArray array, String key) {
        List<String> out = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            JsonElement e = array.get(i);
            if (e.isJsonPrimitive()) {
                out.add(e.getAsString());
            } else if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                // TagItem wraps its Tag; users carry userId.
                JsonObject inner = o.has("tag") && o.get("tag").isJsonObject() ? o.getAsJsonObject("tag") : o;
                JsonElement id = inner.has(key) ? inner.get(key) : inner.get("id");
                if (id != null && !id.isJsonNull()) {
                    out.add(id.getAsString());
                }
            }
        }
        return out;
    }
}

// Stand-in for the app's REST backend: posts, feeds, likes, subscriptions and comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.RestServer.ApiError;
import stubserver.RestServer.Req;
import stubserver.RestServer.Upload;
import stubserver.Store.Comment;
import stubserver.Store.Post;
import stubserver.Store.User;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Store.errors;
import static stubserver.Store.flag;
import static stubserver.Store.m;

final class FeedRoutes {
    private static final String API = "/api/2.0";
    /** The "need help" tag the app hard-codes; posts marked needHelpPost carry it. */
    static final String NEED_HELP_TAG = "572b7f66364b9168ee249528";

    private FeedRoutes() {
    }

    static void register(RestServer s) {
        Store st = s.getStore();

        // FeedsService
        s.route("POST", API + "/messages/sync", r -> {
            User u = r.user();
            JsonArray previews = new JsonParser().parse(r.need("messages")).getAsJsonArray();
            List<Object> created = new ArrayList<>();
            for (JsonElement el : previews) {
                Post p = createPost(st, r, u, el.getAsJsonObject(), previews.size() == 1);
                created.add(st.postJson(p, u));
            }
            return m("messages", created);
        });
        s.route("GET", API + "/feeds", r -> {
            User viewer = r.viewer();
            List<Post> all = feed(st, r, viewer);
            List<Post> page = pageByTime(r, all, 20);
            // The horizontal strip: posts with the given tags ("need help"), newer than its anchor.
            List<String> stripTags = r.list("horizontal-post_tags");
            Long stripAfter = Store.parseTime(r.p("horizontal-after"), ZoneOffset.UTC);
            List<Post> strip = stripTags.isEmpty() ? List.of() : st.posts.values().stream()
                    .filter(p -> visible(st, p, viewer) && p.tags.stream().anyMatch(stripTags::contains))
                    .filter(p -> stripAfter == null || p.created / 1000 * 1000 > stripAfter)
                    .sorted(Comparator.comparingLong((Post p) -> p.created).reversed()).limit(20).collect(Collectors.toList());
            Map<String, Object> events = m();
            for (String when : new String[] {"today", "tomorrow", "weekend"}) {
                List<Object> list = PlaceRoutes.events(st, r, viewer, when, r.d("events-latitude"), r.d("events-longitude"),
                        r.d("events-radius") == null ? null : r.d("events-radius") * 1000);
                events.put(when, m("count", list.size(), "events", list));
            }
            return m("feeds", postList(st, page, viewer), "horizontal_feeds", postList(st, strip, viewer), "events", events);
        });
        s.route("GET", API + "/messages/places", r -> {
            User viewer = r.viewer();
            return postList(st, pageByTime(r, feed(st, r, viewer), 20), viewer);
        });
        s.route("GET", API + "/users/messages", r -> {
            User viewer = r.viewer();
            User owner = AccountRoutes.other(st, r.need("userId"));
            List<String> places = r.list("places");
            List<Post> list = st.posts.values().stream().filter(p -> p.authorId.equals(owner.id) && visible(st, p, viewer))
                    .filter(p -> places.isEmpty() || places.stream().anyMatch(id -> within(st, p.placeId, id)))
                    .sorted(Comparator.comparingLong((Post p) -> p.created).reversed()).collect(Collectors.toList());
            return postList(st, pageByTime(r, list, 10), viewer);
        });
        s.route("GET", API + "/users/comments", r -> {
            User viewer = r.viewer();
            User owner = AccountRoutes.other(st, r.need("userId"));
            // Posts the user commented on, by their latest comment there.
            Map<String, Long> latest = new java.util.HashMap<>();
            st.comments.values().stream().filter(c -> c.postId != null && c.authorId.equals(owner.id))
                    .forEach(c -> latest.merge(c.postId, c.created, Math::max));
            List<Post> list = latest.keySet().stream().map(st.posts::get).filter(p -> p != null && visible(st, p, viewer))
                    .sorted(Comparator.comparingLong((Post p) -> latest.get(p.id)).reversed()).collect(Collectors.toList());
            return postList(st, Store.page(list, p -> p.id, p -> p.created, r.p("messageId"), null, null, 10), viewer);
        });
        s.route("POST", API + "/messages/flag", r -> {
            User u = r.user();
            Post p = post(st, r.need("id"), u);
            p.hiddenFor.add(u.id);
            st.reports.add(m("type", "post", "by", u.id, "id", p.id, "reason", r.i("reason", 0)));
            return m();
        });
        s.route("POST", API + "/messages/like", r -> likePost(st, r, true));
        s.route("POST", API + "/messages/unlike", r -> likePost(st, r, false));
        s.route("GET", API + "/messages/likes", r -> {
            Post p = post(st, r.need("id"), r.viewer());
            List<String> likers = new ArrayList<>(p.likes);
            Collections.reverse(likers);
            return m("users", Store.page(likers, id -> id, id -> 0L, r.p("lastLikeId"), null, null, 20).stream()
                    .map(id -> st.likeJson(st.users.get(id))).collect(Collectors.toList()));
        });
        s.route("POST", API + "/messages/edit", r -> {
            User u = r.user();
            Post p = ownPost(st, r, u);
            if (r.params.containsKey("message")) {
                p.text = r.p("message");
            }
            // tags carries the tagged users (absent = nobody), post_tags the tag ids.
            p.tagged = knownUsers(st, r.list("tags"));
            if (r.p("post_tags") != null) {
                p.tags = knownTags(st, r.list("post_tags"));
            }
            p.expiration = r.i("expiration", p.expiration);
            return m("newMessage", st.postJson(p, u));
        });
        s.route("GET", API + "/messages/user/delete", r -> {
            Post p = ownPost(st, r, r.user());
            st.posts.remove(p.id);
            st.comments.values().removeIf(c -> p.id.equals(c.postId));
            st.notices.removeIf(n -> p.id.equals(n.postId));
            return m();
        });
        s.route("GET", API + "/messages/tagged", r -> {
            User viewer = r.viewer();
            Post p = post(st, r.need("id"), viewer);
            // TaggedUsersFragment passes the cursor in largeScreen and "" as lastUserId.
            String cursor = r.p("lastUserId") != null ? r.p("lastUserId") : r.p("largeScreen");
            return m("users", Store.page(p.tagged, id -> id, id -> 0L, cursor, null, null, 20).stream()
                    .map(id -> st.userJson(st.users.get(id), viewer)).collect(Collectors.toList()));
        });
        s.route("GET", API + "/messages/tags", r -> {
            User viewer = r.viewer();
            List<Object> tags = st.tagArray(post(st, r.need("id"), viewer).tags, viewer);
            return m("count", tags.size(), "tags", tags);
        });
        s.route("GET", API + "/following", r -> {
            User u = r.user();
            List<Object> feeds = st.posts.values().stream()
                    .filter(p -> u.following.containsKey(p.authorId) && visible(st, p, u) && !st.expired(p))
                    .sorted(Comparator.comparingLong((Post p) -> p.created).reversed()).limit(20)
                    .map(p -> st.postJson(p, u)).collect(Collectors.toList());
            List<Object> events = st.events.values().stream().filter(e -> e.followers.contains(u.id))
                    .sorted(Comparator.comparingLong(e -> e.start)).map(e -> st.eventJson(e, u, r.zone(), null, null))
                    .collect(Collectors.toList());
            return m("feeds", feeds, "events", events);
        });
        s.route("GET", API + "/messages/subscribed", r -> {
            User u = r.user();
            // Paged by the caller's orderScore (when they subscribed); 0 asks for the first page.
            long before = r.d("before") == null ? 0 : r.d("before").longValue();
            int limit = r.i("limit", 10) > 0 ? r.i("limit", 10) : 10;
            List<Object> feeds = st.posts.values().stream()
                    .filter(p -> p.subscribers.containsKey(u.id) && visible(st, p, u))
                    .filter(p -> before <= 0 || p.subscribers.get(u.id) < before)
                    .sorted(Comparator.comparingLong((Post p) -> p.subscribers.get(u.id)).reversed()).limit(limit)
                    .map(p -> st.postJson(p, u)).collect(Collectors.toList());
            return m("feeds", feeds, "events", List.of());
        });
        s.route("POST", API + "/messages/subscribe", r -> {
            User u = r.user();
            Post p = post(st, r.need("id"), u);
            if (p.subscribers.remove(u.id) == null) {
                p.subscribers.put(u.id, st.now());
            }
            return m("id", p.id, "subscribeStatus", flag(p.subscribers.containsKey(u.id)));
        });

        // CommentsService
        s.route("POST", API + "/comments", r -> {
            User u = r.user();
            Post p = post(st, r.need("messageId"), u);
            if (st.blockedBetween(u.id, p.authorId)) {
                throw new ApiError(403, 40, "You can't comment on this post");
            }
            Comment c = addComment(st, r, u, p.id, null);
            p.subscribers.putIfAbsent(u.id, c.created);
            // The post's author and everyone following the post hear about it.
            st.notify(p.authorId, u, "Comment", "commented on your post", 1, p.id, c.id);
            for (String id : p.subscribers.keySet()) {
                if (!id.equals(p.authorId)) {
                    st.notify(id, u, "Comment", "commented on a post you follow", 1, p.id, c.id);
                }
            }
            return m("newComment", st.commentItem(c, u), "commentId", c.id,
                    "total", st.commentsOf(p.id, null, u).size());
        });
        s.route("GET", API + "/comments", r -> {
            User viewer = r.viewer();
            Post p = post(st, r.need("messageId"), viewer);
            List<Comment> all = st.commentsOf(p.id, null, viewer);
            return m("list", commentPage(st, r, all, viewer), "total", all.size(),
                    "subscribeStatus", flag(viewer != null && p.subscribers.containsKey(viewer.id)), "message", st.postJson(p, viewer));
        });
        s.route("POST", API + "/comments/like", r -> likeComment(st, r, true));
        s.route("POST", API + "/comments/unlike", r -> likeComment(st, r, false));
        s.route("POST", API + "/comments/delete", r -> {
            Comment c = deleteComment(st, r);
            return m("total", st.commentsOf(c.postId, null, r.user()).size());
        });
        s.route("POST", API + "/comments/flag", r -> flagComment(st, r));
    }

    /** One PostPreview of the "messages" part; its picture or video part is keyed by its uuid. */
    private static Post createPost(Store st, Req r, User u, JsonObject o, boolean single) {
        Post p = new Post();
        p.id = st.newId();
        p.authorId = u.id;
        p.uuid = str(o, "uuid") != null ? str(o, "uuid") : str(o, "UUID");
        p.text = str(o, "message");
        p.lat = num(o, "latitude");
        p.lon = num(o, "longitude");
        p.locLat = num(o, "locationLatitude");
        p.locLon = num(o, "locationLongitude");
        JsonElement place = o.has("place") && o.get("place").isJsonObject() ? o.get("place") : o.get("location");
        JsonObject at = place != null && place.isJsonObject() ? place.getAsJsonObject() : null;
        if (at != null && (!at.has("id") || at.get("id").isJsonNull())) {
            // A place without an id (the picker's own position) is only coordinates: the post keeps them, not the place.
            JsonArray spot = array(at, "location");
            if (p.locLat == null && spot != null && spot.size() == 2) {
                p.locLat = spot.get(0).getAsFloat();
                p.locLon = spot.get(1).getAsFloat();
            }
            place = null;
        }
        p.place = Store.json(place);
        p.placeId = p.place == null || p.place.get("id") == null ? null : String.valueOf(p.place.get("id"));
        p.tags = knownTags(st, Store.ids(array(o, "tagsItems"), "id"));
        p.tags.addAll(knownTags(st, Store.ids(array(o, "post_tags"), "id")));
        if (o.has("needHelpPost") && o.get("needHelpPost").getAsBoolean() && !p.tags.contains(NEED_HELP_TAG)) {
            p.tags.add(NEED_HELP_TAG);
        }
        p.tagged = knownUsers(st, Store.ids(array(o, "taggedUsers"), "userId"));
        p.expiration = o.has("expiration") && !o.get("expiration").isJsonNull() ? o.get("expiration").getAsInt() : 0;
        Upload picture = file(r, "picture", p.uuid, single);
        Upload video = file(r, "video", p.uuid, single);
        p.picture = picture == null ? null : st.saveMedia(picture);
        if (video != null) {
            p.videoUrl = st.saveMedia(video);
            p.videoSize = video.bytes.length;
            // The feed shows a video post by its picture, a still of the video; no video is decoded here.
            p.picture = p.picture != null ? p.picture : st.saveMedia(poster());
        }
        if ((p.text == null || p.text.trim().isEmpty()) && p.picture == null && p.videoUrl == null) {
            throw new ApiError(400, 10, "Write something or add a picture", errors("message", "Write something or add a picture"));
        }
        p.created = st.now();
        // Authors follow their own posts, so the comments on them show under "following".
        p.subscribers.put(u.id, p.created);
        st.posts.put(p.id, p);
        for (String id : p.tagged) {
            st.notify(id, u, "Message mention", "tagged you in a post", 1, p.id, null);
        }
        return p;
    }

    /** A video post's still: a plain dark picture. */
    private static Upload poster() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Upload still = new Upload();
        still.type = "image/png";
        still.bytes = png.toByteArray();
        return still;
    }

    private static Upload file(Req r, String kind, String uuid, boolean single) {
        Upload exact = r.files.get(kind + "[" + uuid + "]");
        if (exact != null || !single) {
            return exact;
        }
        return r.files.entrySet().stream().filter(e -> e.getKey().startsWith(kind)).map(Map.Entry::getValue).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    private static Float num(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsFloat() : null;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : null;
    }

    private static List<String> knownTags(Store st, List<String> ids) {
        return ids.stream().filter(st.tags::containsKey).distinct().collect(Collectors.toList());
    }

    private static List<String> knownUsers(Store st, List<String> ids) {
        return ids.stream().filter(st.users::containsKey).distinct().collect(Collectors.toList());
    }

    /** Whether the viewer may see the post: not flagged by them, no block either way, author's privacy. */
    static boolean visible(Store st, Post p, User viewer) {
        User author = st.users.get(p.authorId);
        return author != null && !author.deactivated && st.allowed(author.feedsFollowingOnly, author, viewer)
                && (viewer == null || (!p.hiddenFor.contains(viewer.id) && !st.blockedBetween(viewer.id, author.id)));
    }

    /** Whether a place is the target or lies inside it (venue in hood, hood in city). */
    private static boolean within(Store st, String placeId, String targetId) {
        for (String id = placeId; id != null; id = st.places.containsKey(id) ? st.places.get(id).cityId : null) {
            if (id.equals(targetId)) {
                return true;
            }
        }
        return false;
    }

    /** The main, place and tag feeds: filters of the query, "hot" by score, else newest first. */
    private static List<Post> feed(Store st, Req r, User viewer) {
        List<String> places = r.list("places");
        if (r.p("locationId") != null) {
            places.add(r.p("locationId"));
        }
        List<String> tags = r.list("post_tags");
        List<String> excluded = r.list("exclude_post_tags");
        Double lat = r.d("latitude");
        Double lon = r.d("longitude");
        Double radius = r.d("radius");
        Comparator<Post> newest = Comparator.comparingLong((Post p) -> p.created).reversed();
        return st.posts.values().stream().filter(p -> visible(st, p, viewer) && !st.expired(p))
                .filter(p -> places.isEmpty() || places.stream().anyMatch(id -> within(st, p.placeId, id)))
                .filter(p -> tags.isEmpty() || p.tags.stream().anyMatch(tags::contains))
                .filter(p -> p.tags.stream().noneMatch(excluded::contains))
                // The radius (km) applies to the main feed only, and only to posts that carry a position.
                .filter(p -> !places.isEmpty() || !tags.isEmpty() || lat == null || lon == null || radius == null
                        || p.lat == null || Store.distance(lat, lon, p.lat, p.lon) <= radius * 1000)
                .sorted(r.p("hot") != null ? Comparator.comparingInt((Post p) -> st.score(p)
                        + st.commentsOf(p.id, null, viewer).size()).reversed().thenComparing(newest) : newest)
                .collect(Collectors.toList());
    }

    /** The before/after cursors are the boundary post's createdAt (UTC, whole seconds) plus its id. */
    private static List<Post> pageByTime(Req r, List<Post> list, int limit) {
        return Store.page(list, p -> p.id, p -> p.created / 1000 * 1000, r.p("id"), Store.parseTime(r.p("before"), ZoneOffset.UTC),
                Store.parseTime(r.p("after"), ZoneOffset.UTC), limit);
    }

    private static Map<String, Object> postList(Store st, List<Post> list, User viewer) {
        return m("count", list.size(), "messages", list.stream().map(p -> st.postJson(p, viewer)).collect(Collectors.toList()));
    }

    /** A post the viewer can see; a deleted or hidden one answers 34, which makes the app drop it. */
    static Post post(Store st, String id, User viewer) {
        Post p = st.posts.get(id);
        if (p == null || !visible(st, p, viewer)) {
            throw new ApiError(404, 34, "This post no longer exists");
        }
        return p;
    }

    private static Post ownPost(Store st, Req r, User u) {
        Post p = post(st, r.need("id"), u);
        if (!p.authorId.equals(u.id)) {
            throw new ApiError(403, 40, "Only the author can change this post");
        }
        return p;
    }

    /** Like and thumbs-down are toggles that exclude each other. */
    private static Map<String, Object> likePost(Store st, Req r, boolean like) {
        User u = r.user();
        Post p = post(st, r.need("id"), u);
        if (like ? !p.likes.remove(u.id) : !p.unlikes.remove(u.id)) {
            (like ? p.likes : p.unlikes).add(u.id);
            (like ? p.unlikes : p.likes).remove(u.id);
            if (like) {
                st.notify(p.authorId, u, "Like", "liked your post", 1, p.id, null);
            }
        }
        return m("id", p.id, "status", flag(p.likes.contains(u.id)), "likeTotal", p.likes.size(),
                "unlikeStatus", flag(p.unlikes.contains(u.id)), "unlikeTotal", p.unlikes.size(), "score", st.score(p),
                "likeUsers", p.likes.stream().map(id -> st.likeJson(st.users.get(id))).collect(Collectors.toList()));
    }

    /** A new comment on a post or an event, from the multipart fields both use. */
    static Comment addComment(Store st, Req r, User u, String postId, String eventId) {
        Comment c = new Comment();
        c.id = st.newId();
        c.postId = postId;
        c.eventId = eventId;
        c.authorId = u.id;
        c.text = r.p("comment");
        Upload picture = r.files.isEmpty() ? null : r.files.values().iterator().next();
        c.picture = picture == null ? null : st.saveMedia(picture);
        if (r.d("latitude") != null && r.d("longitude") != null) {
            c.lat = r.d("latitude").floatValue();
            c.lon = r.d("longitude").floatValue();
        }
        c.place = r.p("place") == null ? null : Store.json(new JsonParser().parse(r.p("place")));
        if ((c.text == null || c.text.trim().isEmpty()) && c.picture == null && c.lat == null && c.place == null) {
            throw new ApiError(400, 10, "Write a comment first", errors("comment", "Write a comment first"));
        }
        c.created = st.now();
        st.comments.put(c.id, c);
        return c;
    }

    /** Comments in reading order (oldest first); loadAll or limit 0 gives all, else the newest page. */
    static List<Object> commentPage(Store st, Req r, List<Comment> all, User viewer) {
        List<Comment> list = all;
        if (r.p("loadAll") == null && r.i("limit", 0) > 0) {
            List<Comment> newest = new ArrayList<>(all);
            Collections.reverse(newest);
            list = new ArrayList<>(Store.page(newest, c -> c.id, c -> c.created / 1000 * 1000, r.p("commentId"),
                    Store.parseTime(r.p("before"), ZoneOffset.UTC), Store.parseTime(r.p("after"), ZoneOffset.UTC), r.i("limit", 0)));
            Collections.reverse(list);
        }
        return list.stream().map(c -> st.commentItem(c, viewer)).collect(Collectors.toList());
    }

    static Comment comment(Store st, Req r, User viewer) {
        Comment c = st.comments.get(r.need("commentId"));
        if (c == null || (viewer != null && c.hiddenFor.contains(viewer.id))) {
            throw new ApiError(404, 34, "This comment no longer exists");
        }
        return c;
    }

    /** Comment like and thumbs-down toggles, for post and event comments alike. */
    static Map<String, Object> likeComment(Store st, Req r, boolean like) {
        User u = r.user();
        Comment c = comment(st, r, u);
        if (like ? !c.likes.remove(u.id) : !c.unlikes.remove(u.id)) {
            (like ? c.likes : c.unlikes).add(u.id);
            (like ? c.unlikes : c.likes).remove(u.id);
            if (like && c.postId != null) {
                st.notify(c.authorId, u, "Like", "liked your comment", 1, c.postId, c.id);
            }
        }
        return m("commentId", c.id, "status", flag(c.likes.contains(u.id)), "likeTotal", c.likes.size(),
                "unlikeStatus", flag(c.unlikes.contains(u.id)), "unlikeTotal", c.unlikes.size());
    }

    /** The comment's author, or the owner of the post it is on, may delete it. */
    static Comment deleteComment(Store st, Req r) {
        User u = r.user();
        Comment c = comment(st, r, u);
        Post p = c.postId == null ? null : st.posts.get(c.postId);
        if (!c.authorId.equals(u.id) && (p == null || !p.authorId.equals(u.id))) {
            throw new ApiError(403, 40, "Only the author can delete this comment");
        }
        st.comments.remove(c.id);
        st.notices.removeIf(n -> c.id.equals(n.commentId));
        return c;
    }

    static Map<String, Object> flagComment(Store st, Req r) {
        User u = r.user();
        Comment c = comment(st, r, u);
        c.hiddenFor.add(u.id);
        st.reports.add(m("type", "comment", "by", u.id, "id", c.id, "reason", r.i("reason", 0)));
        return m();
    }
}

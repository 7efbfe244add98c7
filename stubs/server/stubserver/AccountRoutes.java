// Stand-in for the app's REST backend: sign-in, users, settings, follows, blocks, photos, notifications and push.
package stubserver;

import stubserver.RestServer.ApiError;
import stubserver.RestServer.Req;
import stubserver.RestServer.Upload;
import stubserver.Store.Notice;
import stubserver.Store.Photo;
import stubserver.Store.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubserver.Store.errors;
import static stubserver.Store.iso;
import static stubserver.Store.m;

final class AccountRoutes {
    private static final String API = "/api/2.0";

    private AccountRoutes() {
    }

    static void register(RestServer s) {
        Store st = s.getStore();

        // AuthService
        s.route("POST", "/oauth2/2.0/anonymous", r -> m("token", st.issueToken("")));
        s.route("POST", "/oauth2/2.0/signin", r -> {
            User u = byEmail(st, r.p("email"));
            String password = r.p("password");
            if (u == null || password == null || !(password.equals(u.password) || password.equals(u.socialPassword))) {
                throw new ApiError(401, 20, "Wrong email or password", errors("password", "Wrong email or password"));
            }
            // Signing in again reopens a deactivated account; its old tokens stay revoked.
            u.deactivated = false;
            return st.currentUser(u, st.issueToken(u.id));
        });
        s.route("POST", "/oauth2/2.0/signin/reset", r -> {
            User u = byEmail(st, r.need("email"));
            if (u == null) {
                throw new ApiError(404, 10, "No account uses this email", errors("email", "No account uses this email"));
            }
            st.resetRequests.add(u.email);
            return m();
        });
        s.route("POST", "/oauth2/2.0/signup", r -> signUp(st, r));
        s.route("POST", "/oauth2/2.0/facebook/check", r -> {
            String fbToken = r.need("access_token");
            User u = st.users.values().stream().filter(x -> fbToken.equals(x.facebookToken)).findFirst().orElse(null);
            if (u == null) {
                // No account is tied to this Facebook login yet: the app opens registration with it.
                return m("manualRegistraion", true, "user", m("socialNetwork", "Facebook"));
            }
            u.deactivated = false;
            return m("manualRegistraion", false, "profile", st.currentUser(u, st.issueToken(u.id)));
        });

        // UsersService: profile and settings
        s.route("GET", API + "/users", r -> st.userJson(other(st, r.need("userId")), r.viewer()));
        s.route("POST", API + "/users/avatar", r -> {
            User u = r.user();
            Upload file = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (file == null) {
                throw new ApiError(400, 10, "No picture was sent", errors("avatar", "No picture was sent"));
            }
            u.avatarPhotoId = addPhoto(st, u, file).id;
            u.updated = st.now();
            return st.currentUser(u, r.p("token"));
        });
        s.route("POST", API + "/users/avatar/remove", r -> {
            User u = r.user();
            u.avatarPhotoId = null;
            u.updated = st.now();
            return st.currentUser(u, r.p("token"));
        });
        s.route("POST", API + "/users/settings", r -> {
            User u = r.user();
            String email = r.p("email");
            if (email != null && !email.equalsIgnoreCase(u.email)) {
                checkEmail(st, email);
                u.email = email;
            }
            if (r.params.containsKey("phonenumber")) {
                u.phone = r.p("phonenumber");
            }
            u.updated = st.now();
            return st.currentUser(u, r.p("token"));
        });
        s.route("POST", API + "/users/profile", r -> {
            User u = r.user();
            if (r.params.containsKey("fullname")) {
                u.fullname = required(r, "fullname");
            }
            if (r.p("birthday") != null) {
                u.birthday = birthday(r.p("birthday"));
            }
            u.birthdayPublic = r.i("birthday_public", u.birthdayPublic ? 1 : 0) == 1;
            u.aboutMe = r.params.containsKey("aboutMe") ? r.p("aboutMe") : u.aboutMe;
            u.gender = r.i("gender", u.gender);
            if (r.p("socialProfiles") != null) {
                // [{"Facebook":".."},{"Instagram":".."},{"Twitter":".."}]; empty entries clear a profile.
                u.socialProfiles.clear();
                for (Map<String, String> entry : (List<Map<String, String>>) RestServer.GSON.fromJson(r.p("socialProfiles"), List.class)) {
                    entry.forEach((name, value) -> {
                        if (value != null && !value.trim().isEmpty()) {
                            u.socialProfiles.put(name, value.trim());
                        }
                    });
                }
            }
            u.updated = st.now();
            return st.currentUser(u, r.p("token"));
        });
        s.route("POST", API + "/users/settings/password", r -> {
            User u = r.user();
            if (u.password != null && !u.password.equals(r.p("oldPassword"))) {
                throw new ApiError(400, 10, "The current password is wrong", errors("oldPassword", "The current password is wrong"));
            }
            String password = r.p("newPassword");
            if (password == null || password.length() < 6) {
                throw new ApiError(400, 10, "The password needs at least 6 characters",
                        errors("newPassword", "The password needs at least 6 characters"));
            }
            u.password = password;
            // The account's other devices have to sign in again with the new password.
            String own = r.p("token");
            st.tokens.entrySet().removeIf(e -> {
                if (e.getValue().equals(u.id) && !e.getKey().equals(own)) {
                    st.ended.put(e.getKey(), u.id);
                    return true;
                }
                return false;
            });
            return m();
        });
        s.route("POST", API + "/users/facebook/connect", r -> {
            User u = r.user();
            String fbToken = r.need("access_token");
            if (st.users.values().stream().anyMatch(x -> x != u && fbToken.equals(x.facebookToken))) {
                throw new ApiError(400, 10, "This Facebook account belongs to another user",
                        errors("access_token", "This Facebook account belongs to another user"));
            }
            linkFacebook(u, fbToken);
            return m();
        });
        s.route("POST", API + "/users/invite/appinvite", r -> {
            User u = r.user();
            String code = UUID.randomUUID().toString().substring(0, 8);
            st.invites.put(code, u.id);
            Upload image = r.files.isEmpty() ? null : r.files.values().iterator().next();
            return m("code", code, "url", st.baseUrl + API + "/users/invite?code=" + code,
                    "image_url", image == null ? null : st.saveMedia(image));
        });
        // Where an invite link leads: who sent it.
        s.route("GET", API + "/users/invite", r -> {
            String inviter = st.invites.get(r.need("code"));
            if (inviter == null) {
                throw new ApiError(404, 35, "Unknown invite");
            }
            return m("code", r.p("code"), "user", st.author(st.users.get(inviter)));
        });
        s.route("POST", API + "/users/settings/deactivate", r -> {
            User u = r.user();
            u.deactivated = true;
            st.tokens.entrySet().removeIf(e -> {
                if (e.getValue().equals(u.id)) {
                    st.revoked.put(e.getKey(), u.id);
                    return true;
                }
                return false;
            });
            st.reports.add(m("type", "deactivate", "by", u.id, "reason", r.i("reason", 0)));
            return m();
        });
        s.route("GET", API + "/users/settings/privacy/2", r -> privacy(r.user()));
        s.route("POST", API + "/users/settings/privacy/2", r -> {
            User u = r.user();
            u.sendSeenStatus = r.p("sendSeenStatus") == null ? u.sendSeenStatus : r.b("sendSeenStatus");
            u.photosFollowingOnly = r.i("photosFollowingOnly", u.photosFollowingOnly);
            u.feedsFollowingOnly = r.i("feedsFollowingOnly", u.feedsFollowingOnly);
            u.locationsFollowingOnly = r.i("locationsFollowingOnly", u.locationsFollowingOnly);
            u.privateFollowing = r.i("privateFollowing", u.privateFollowing);
            u.privacyUpdated = st.now();
            return privacy(u);
        });
        s.route("GET", API + "/users/settings/sounds", r -> m("sounds", r.user().sounds));
        s.route("POST", API + "/users/settings/sounds", r -> {
            User u = r.user();
            u.sounds = r.b("sounds");
            return m("sounds", u.sounds);
        });
        s.route("GET", API + "/users/search", r -> {
            User viewer = r.viewer();
            String query = r.p("query") == null ? "" : r.p("query").toLowerCase();
            List<User> found = st.users.values().stream()
                    .filter(u -> !u.deactivated && u != viewer && u.fullname != null && u.fullname.toLowerCase().contains(query))
                    .filter(u -> viewer == null || !u.blocked.containsKey(viewer.id))
                    .sorted(Comparator.comparing(u -> u.fullname.toLowerCase())).collect(Collectors.toList());
            int offset = Math.min(r.i("offset", 0), found.size());
            int limit = r.i("limit", 0) > 0 ? r.i("limit", 0) : 20;
            return m("count", found.size(), "users", found.subList(offset, Math.min(found.size(), offset + limit)).stream()
                    .map(u -> st.userJson(u, viewer)).collect(Collectors.toList()));
        });

        // UsersService: follows ("favorites") and blocks
        s.route("GET", API + "/users/favorites", r -> {
            User u = r.user();
            return favList(st, r, new ArrayList<>(u.following.keySet()), id -> u.following.get(id));
        });
        s.route("POST", API + "/users/favorites", r -> {
            User u = r.user();
            User t = other(st, r.need("userId"));
            if (t == u || st.blockedBetween(u.id, t.id)) {
                throw new ApiError(403, 40, "You can't follow this user");
            }
            boolean follow = !u.following.containsKey(t.id);
            if (follow) {
                u.following.put(t.id, st.now());
                st.notify(t.id, u, "Follower", "started following you", 4, null, null);
            } else {
                u.following.remove(t.id);
            }
            return m("favorite", follow);
        });
        s.route("GET", API + "/users/favorites/user", r -> {
            User t = followTarget(st, r);
            return favList(st, r, new ArrayList<>(t.following.keySet()), id -> t.following.get(id));
        });
        s.route("GET", API + "/users/favorited_me", r -> {
            User t = followTarget(st, r);
            List<String> ids = st.followers(t).stream().map(u -> u.id).collect(Collectors.toList());
            return favList(st, r, ids, id -> st.users.get(id).following.get(t.id));
        });
        s.route("GET", API + "/users/block", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            u.blocked.forEach((id, when) -> list.add(blockJson(st, u, id)));
            return m("blockedUsers", list);
        });
        s.route("POST", API + "/users/block", r -> {
            User u = r.user();
            User t = other(st, r.need("userId"));
            if (t == u) {
                throw new ApiError(400, 10, "You can't block yourself");
            }
            u.blocked.put(t.id, st.now());
            u.following.remove(t.id);
            t.following.remove(u.id);
            return m("block", blockJson(st, u, t.id));
        });
        s.route("POST", API + "/users/block/remove", r -> {
            User u = r.user();
            // unblockUser sends one userId, unblockUsers a JSON list under users.
            List<String> ids = r.list("users");
            ids.addAll(r.list("userId"));
            ids.forEach(u.blocked::remove);
            return m();
        });
        s.route("POST", API + "/users/contacts", r -> {
            // The phone book the app uploads (ContactsUploadTask), kept with the user.
            r.user().contacts = r.need("contacts");
            return m();
        });
        s.route("POST", API + "/users/reports", r -> {
            User u = r.user();
            User t = other(st, r.need("userId"));
            st.reports.add(m("type", "user", "by", u.id, "id", t.id, "reason", r.i("reason", 0), "text", r.p("text"),
                    "source", r.i("source", 0)));
            return m();
        });

        // PhotosService
        s.route("GET", API + "/photos", r -> {
            User viewer = r.viewer();
            User t = r.p("userId") == null ? r.user() : other(st, r.p("userId"));
            if (!st.allowed(t.photosFollowingOnly, t, viewer) || (viewer != null && st.blockedBetween(viewer.id, t.id))) {
                throw new ApiError(403, 32, t.fullname + " shares photos only with the people they follow");
            }
            List<Photo> list = st.photos.values().stream()
                    .filter(p -> p.userId.equals(t.id) && !p.id.equals(t.avatarPhotoId))
                    .filter(p -> viewer == null || !p.hiddenFor.contains(viewer.id))
                    .sorted(Comparator.comparingLong((Photo p) -> p.created).reversed()).collect(Collectors.toList());
            list = Store.page(list, p -> p.id, p -> p.created, r.p("lastId"), null, null, r.i("limit", 0));
            return m("photos", list.stream().map(st::photoJson).collect(Collectors.toList()), "count", list.size());
        });
        s.route("POST", API + "/photos", r -> {
            User u = r.user();
            List<Object> added = new ArrayList<>();
            for (Upload file : r.files.values()) {
                added.add(st.photoJson(addPhoto(st, u, file)));
            }
            if (added.isEmpty()) {
                throw new ApiError(400, 10, "No picture was sent", errors("photo", "No picture was sent"));
            }
            return m("photos", added);
        });
        s.route("POST", API + "/photos/avatar", r -> {
            User u = r.user();
            Photo p = st.photos.get(r.need("photoId"));
            if (p == null || !p.userId.equals(u.id)) {
                throw new ApiError(404, 35, "This photo is gone");
            }
            Photo old = u.avatarPhotoId == null ? null : st.photos.get(u.avatarPhotoId);
            u.avatarPhotoId = p.id;
            u.updated = st.now();
            // PhotoBrowserActivity reads old.getId() unchecked, so "no avatar before" is an empty photo.
            return m("photo", st.photoJson(p), "old", old == null ? m() : st.photoJson(old));
        });
        s.route("DELETE", API + "/photos", r -> {
            User u = r.user();
            for (String id : r.list("photos")) {
                Photo p = st.photos.get(id);
                if (p != null && p.userId.equals(u.id)) {
                    st.photos.remove(id);
                    if (id.equals(u.avatarPhotoId)) {
                        u.avatarPhotoId = null;
                    }
                }
            }
            return m();
        });
        s.route("POST", API + "/photos/flag", r -> {
            User u = r.user();
            Photo p = st.photos.get(r.need("photoId"));
            if (p == null) {
                throw new ApiError(404, 35, "This photo is gone");
            }
            p.hiddenFor.add(u.id);
            st.reports.add(m("type", "photo", "by", u.id, "id", p.id, "reason", r.i("reason", 0)));
            return m();
        });
        s.route("POST", API + "/mail/media", r -> {
            r.user();
            if (r.files.isEmpty()) {
                throw new ApiError(400, 10, "No file was sent", errors("media", "No file was sent"));
            }
            return m("url", st.saveMedia(r.files.values().iterator().next()), "id", r.p("id"));
        });

        // NotificationsService
        s.route("GET", API + "/notifications", r -> {
            User u = r.user();
            List<Notice> mine = st.notices.stream().filter(n -> n.ownerId.equals(u.id))
                    .sorted(Comparator.comparingLong((Notice n) -> n.created).reversed()).collect(Collectors.toList());
            // The cursors are whole seconds, UTC.
            Long before = Store.parseTime(r.p("beforeTime"), java.time.ZoneOffset.UTC);
            Long after = Store.parseTime(r.p("afterTime"), java.time.ZoneOffset.UTC);
            List<Notice> page = Store.page(mine, n -> n.id, n -> n.created / 1000 * 1000, null, before, after, r.i("limit", 20));
            return m("total", mine.size(), "newNotificationsCount", mine.stream().filter(n -> !n.seen).count(),
                    "notificationItems", page.stream().map(n -> noticeJson(st, n, u)).collect(Collectors.toList()));
        });
        s.route("POST", API + "/notifications/seen", r -> {
            User u = r.user();
            st.notices.stream().filter(n -> n.ownerId.equals(u.id)).forEach(n -> n.seen = true);
            return m();
        });
        s.route("POST", API + "/notifications/markAsReaded", r -> {
            Notice n = notice(st, r);
            n.read = n.seen = true;
            return m();
        });
        s.route("POST", API + "/notifications/delete", r -> {
            st.notices.remove(notice(st, r));
            return m();
        });
        s.route("POST", API + "/notifications/readAll", r -> {
            User u = r.user();
            st.notices.stream().filter(n -> n.ownerId.equals(u.id)).forEach(n -> n.read = n.seen = true);
            return m();
        });
        s.route("POST", API + "/push", r -> {
            r.user().devices.add(r.need("deviceToken"));
            return m();
        });
        s.route("POST", API + "/push/remove", r -> {
            // A device that never got a push token sends none; logging it out still has to work.
            r.user().devices.remove(r.p("deviceToken"));
            return m();
        });
        s.route("GET", API + "/push/settings", r -> m("settings", r.user().push));
        s.route("POST", API + "/push/settings", r -> {
            User u = r.user();
            for (String key : u.push.keySet()) {
                if (r.p(key) != null) {
                    u.push.put(key, key.equals("activityEventPost") ? (Object) r.i(key, 1) : (Object) r.b(key));
                }
            }
            return m("settings", u.push);
        });
    }

    private static Object signUp(Store st, Req r) {
        Map<String, String> errors = new LinkedHashMap<>();
        String email = r.p("email");
        String fbToken = r.p("access_token");
        try {
            checkEmail(st, email);
        } catch (ApiError e) {
            errors.putAll(e.errors);
        }
        if (fbToken == null && (r.p("password") == null || r.p("password").length() < 6)) {
            errors.put("password", "The password needs at least 6 characters");
        }
        if (r.p("fullname") == null || r.p("fullname").trim().isEmpty()) {
            errors.put("fullname", "Please enter your name");
        }
        String birthday = null;
        try {
            birthday = r.p("birthday") == null ? null : birthday(r.p("birthday"));
        } catch (ApiError e) {
            errors.putAll(e.errors);
        }
        if (fbToken != null && st.users.values().stream().anyMatch(x -> fbToken.equals(x.facebookToken))) {
            errors.put("access_token", "This Facebook account is already registered");
        }
        if (!errors.isEmpty()) {
            throw new ApiError(400, 10, errors.values().iterator().next(), errors);
        }
        User u = st.newUser(email, r.p("fullname").trim());
        u.password = r.p("password");
        u.gender = r.i("gender", 0);
        u.birthday = birthday;
        u.birthdayPublic = r.i("birthday_public", 0) == 1;
        if (fbToken != null) {
            linkFacebook(u, fbToken);
        }
        return st.currentUser(u, st.issueToken(u.id));
    }

    private static void linkFacebook(User u, String fbToken) {
        u.facebookToken = fbToken;
        u.socialNetwork = "Facebook";
        if (u.socialPassword == null) {
            // The app keeps this as the account's password after a Facebook login.
            u.socialPassword = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        }
    }

    private static void checkEmail(Store st, String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, 10, "Please enter a valid email address", errors("email", "Please enter a valid email address"));
        }
        if (byEmail(st, email) != null) {
            throw new ApiError(400, 10, "This email is already registered", errors("email", "This email is already registered"));
        }
    }

    private static String required(Req r, String name) {
        String v = r.p(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(400, 10, "This field is required", errors(name, "This field is required"));
        }
        return v.trim();
    }

    /** Sign-up sends "2000-3-7", the profile "2000-03-07"; both become an ISO date in the past. */
    private static String birthday(String text) {
        try {
            String[] parts = text.trim().split("-");
            LocalDate date = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            if (date.isBefore(LocalDate.now())) {
                return date.toString();
            }
        } catch (RuntimeException e) {
            // reported below
        }
        throw new ApiError(400, 10, "Please pick a valid birthday", errors("birthday", "Please pick a valid birthday"));
    }

    static User byEmail(Store st, String email) {
        return email == null ? null
                : st.users.values().stream().filter(u -> email.trim().equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    /** Another user by id; unknown and deactivated accounts are gone. */
    static User other(Store st, String id) {
        User u = st.users.get(id);
        if (u == null || u.deactivated) {
            throw new ApiError(404, 35, "This user is not available");
        }
        return u;
    }

    static Photo addPhoto(Store st, User u, Upload file) {
        Photo p = new Photo();
        p.id = st.newId();
        p.userId = u.id;
        p.url = st.saveMedia(file);
        p.created = st.now();
        st.photos.put(p.id, p);
        return p;
    }

    private static Map<String, Object> privacy(User u) {
        return m("sendSeenStatus", u.sendSeenStatus, "photosFollowingOnly", u.photosFollowingOnly,
                "feedsFollowingOnly", u.feedsFollowingOnly, "locationsFollowingOnly", u.locationsFollowingOnly,
                "privateFollowing", u.privateFollowing, "dateLastUpdate", u.privacyUpdated == 0 ? null : iso(u.privacyUpdated));
    }

    /** Whose follow lists are asked for; a private list answers 65 to everyone but its owner. */
    private static User followTarget(Store st, Req r) {
        User viewer = r.viewer();
        User t = r.p("userId") == null ? r.user() : other(st, r.p("userId"));
        if (t.privateFollowing == 1 && viewer != t) {
            throw new ApiError(403, 65, t.fullname + " keeps this list private");
        }
        return t;
    }

    /** A FavouriteUsersListResponse: newest follow first, paged by the last user id. */
    private static Map<String, Object> favList(Store st, Req r, List<String> ids, java.util.function.Function<String, Long> since) {
        User viewer = r.viewer();
        List<String> live = ids.stream().filter(id -> !st.users.get(id).deactivated)
                .sorted(Comparator.comparing(since).reversed()).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (String id : Store.page(live, x -> x, since, r.p("id"), null, null, 20)) {
            User u = st.users.get(id);
            list.add(m("primaryKey", u.id, "user", st.userJson(u, viewer), "place", userPlace(st, u),
                    "tags", st.tagArray(u.tags, viewer), "favorite", m("id", u.id)));
        }
        return m("list", list, "total", live.size());
    }

    /** Where a user was last seen: the neighbourhood, else the city. */
    static Map<String, Object> userPlace(Store st, User u) {
        String id = u.hoodId != null ? u.hoodId : u.cityId;
        return id == null ? null : st.placeJson(st.places.get(id));
    }

    private static Map<String, Object> blockJson(Store st, User u, String blockedId) {
        return m("id", blockedId, "dateBlocked", iso(u.blocked.get(blockedId)), "user", st.userJson(st.users.get(blockedId), u));
    }

    private static Notice notice(Store st, Req r) {
        User u = r.user();
        String id = r.need("notificationReadId");
        return st.notices.stream().filter(n -> n.id.equals(id) && n.ownerId.equals(u.id)).findFirst()
                .orElseThrow(() -> new ApiError(404, 35, "This notification is gone"));
    }

    private static Map<String, Object> noticeJson(Store st, Notice n, User u) {
        User actor = st.users.get(n.actorId);
        Store.Post post = n.postId == null ? null : st.posts.get(n.postId);
        Store.Comment comment = n.commentId == null ? null : st.comments.get(n.commentId);
        return m("notification", m("notificationType", n.type, "notificationTypeText", n.text,
                        "notificationDate", iso(n.created), "notificationTarget", n.target, "isReaded", Store.flag(n.read),
                        "notificationReadId", n.id, "users", List.of(st.userJson(actor, u)), "usersTotal", 1),
                "message", post == null ? null : st.postJson(post, u),
                "comment", comment == null ? null : st.commentItem(comment, u));
    }
}

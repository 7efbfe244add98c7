// Stand-in for the app's REST backend: places and locations, search, tags, events and the update check.
package stubserver;

import stubserver.RestServer.ApiError;
import stubserver.RestServer.Req;
import stubserver.Store.Event;
import stubserver.Store.Place;
import stubserver.Store.Tag;
import stubserver.Store.User;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.Store.flag;
import static stubserver.Store.m;

final class PlaceRoutes {
    private static final String API = "/api/2.0";
    private static final int CITY = 1;
    private static final int HOOD = 2;

    private PlaceRoutes() {
    }

    static void register(RestServer s) {
        Store st = s.getStore();

        // LocationsService
        s.route("POST", API + "/locations/user", r -> {
            User viewer = r.viewer();
            double[] at = position(r);
            Place city = nearest(st, at, p -> p.type == CITY);
            Place hood = city == null ? null : nearest(st, at, p -> p.type == HOOD && city.id.equals(p.cityId));
            if (viewer != null) {
                viewer.lat = at[0];
                viewer.lon = at[1];
                viewer.cityId = city == null ? null : city.id;
                viewer.hoodId = hood == null ? null : hood.id;
                viewer.lastActivity = st.now();
            }
            // "around": the venues within 2 km, nearest first.
            List<Object> around = st.places.values().stream().filter(p -> p.type == 0 && dist(at, p) <= 2000)
                    .sorted(Comparator.comparingDouble(p -> dist(at, p))).limit(20).map(st::placeJson).collect(Collectors.toList());
            Map<String, Object> location = hoods(st, city);
            location.put("neighborhood", hood == null ? null : st.placeJson(hood));
            location.put("around", around);
            return m("location", location);
        });
        s.route("GET", API + "/locations/users/geo", r -> {
            User viewer = r.viewer();
            double[] at = position(r);
            double radius = (r.d("radius") == null ? 5 : r.d("radius")) * 1000;
            List<User> near = st.users.values().stream()
                    .filter(u -> u != viewer && !u.deactivated && u.lat != null && st.allowed(u.locationsFollowingOnly, u, viewer))
                    .filter(u -> viewer == null || !st.blockedBetween(u.id, viewer.id))
                    .filter(u -> Store.distance(at[0], at[1], u.lat, u.lon) <= radius)
                    .sorted(Comparator.comparingLong((User u) -> u.lastActivity).reversed()).collect(Collectors.toList());
            int offset = Math.min(r.i("offset", 0), near.size());
            List<Object> users = near.subList(offset, Math.min(near.size(), offset + 20)).stream()
                    .map(u -> m("primaryKey", u.id, "user", st.userJson(u, viewer), "place", AccountRoutes.userPlace(st, u),
                            "tags", st.tagArray(u.tags, viewer))).collect(Collectors.toList());
            return m("locations", List.of(m("users", users, "total", near.size())));
        });
        s.route("GET", API + "/places", r -> {
            r.viewer();
            return m("place", st.placeJson(place(st, r.need("placeId"))));
        });
        s.route("GET", API + "/locations/city/hoods", r -> {
            r.viewer();
            Map<String, Object> location = hoods(st, place(st, r.need("placeId")));
            location.put("around", List.of());
            return location;
        });

        // SearchService
        s.route("GET", API + "/search", r -> {
            User viewer = r.viewer();
            String q = query(r);
            List<Object> users = st.users.values().stream()
                    .filter(u -> !u.deactivated && u.fullname != null && u.fullname.toLowerCase().contains(q))
                    .filter(u -> viewer == null || !u.blocked.containsKey(viewer.id))
                    .limit(20).map(u -> st.userJson(u, viewer)).collect(Collectors.toList());
            List<Object> places = st.places.values().stream().filter(p -> p.name.toLowerCase().contains(q))
                    .limit(20).map(st::placeJson).collect(Collectors.toList());
            List<Object> tags = st.tags.values().stream().filter(t -> t.name.toLowerCase().contains(q))
                    .limit(20).map(t -> st.tagJson(t, viewer)).collect(Collectors.toList());
            return m("places", m("count", places.size(), "list", places), "users", m("count", users.size(), "list", users),
                    "tags", m("count", tags.size(), "list", tags));
        });
        s.route("GET", API + "/places/search", r -> {
            r.viewer();
            String q = query(r);
            List<Place> found = st.places.values().stream().filter(p -> p.name.toLowerCase().contains(q))
                    .filter(p -> r.p("cityId") == null || r.p("cityId").equals(p.cityId) || r.p("cityId").equals(p.id))
                    .sorted(Comparator.comparingInt((Place p) -> p.type == 0 ? 3 : p.type).thenComparing(p -> p.name))
                    .collect(Collectors.toList());
            // placeId (the last place shown) is the cursor while it is still listed, else skip is the offset.
            List<Place> rest = Store.page(found, p -> p.id, p -> 0L, r.p("placeId"), null, null, 0);
            if (rest.size() == found.size()) {
                rest = found.subList(Math.min(r.i("skip", 0), found.size()), found.size());
            }
            List<Place> page = rest.subList(0, Math.min(20, rest.size()));
            return m("count", found.size(), "places", page.stream().map(st::placeJson).collect(Collectors.toList()));
        });
        s.route("GET", API + "/places/find", r -> {
            r.viewer();
            double[] at = position(r);
            String q = query(r);
            List<Object> venues = st.places.values().stream().filter(p -> p.type == 0 && p.name.toLowerCase().contains(q))
                    .filter(p -> dist(at, p) <= 50000).sorted(Comparator.comparingDouble(p -> dist(at, p))).limit(50)
                    .map(p -> venue(st, p, at)).collect(Collectors.toList());
            return m("count", venues.size(), "places", venues);
        });

        // TagsService
        s.route("GET", API + "/tags/list", r -> tagPage(st, r, st.tags.values().stream().filter(t -> !t.supertag)));
        s.route("GET", API + "/tags/supertags", r -> tagPage(st, r, st.tags.values().stream().filter(t -> t.supertag)));
        s.route("GET", API + "/tags/trending", r -> {
            User viewer = r.viewer();
            // By use on the last week's posts.
            long since = System.currentTimeMillis() - 7 * 24 * 3600000L;
            Map<String, Long> uses = st.posts.values().stream().filter(p -> p.created > since).flatMap(p -> p.tags.stream())
                    .collect(Collectors.groupingBy(id -> id, Collectors.counting()));
            List<String> ids = uses.keySet().stream().sorted(Comparator.comparing(uses::get).reversed()).limit(10)
                    .collect(Collectors.toList());
            return tagResponse(st.tagArray(ids, viewer));
        });
        s.route("GET", API + "/tags/profile", r -> {
            User viewer = r.viewer();
            User u = r.p("userId") == null ? r.user() : AccountRoutes.other(st, r.p("userId"));
            return tagResponse(st.tagArray(u.tags, viewer));
        });
        s.route("POST", API + "/tags/profile", r -> {
            User u = r.user();
            // addTagsToProfile sends tags (a JSON list), removeTagsFromProfile a single id.
            if (r.p("tags") != null) {
                r.list("tags").stream().filter(st.tags::containsKey).forEach(u.tags::add);
            } else {
                u.tags.remove(r.need("id"));
            }
            return tagResponse(st.tagArray(u.tags, u));
        });
        s.route("GET", API + "/tags/search", r -> {
            User viewer = r.viewer();
            String q = query(r);
            int page = Math.max(0, r.i("page", 0));
            List<Tag> found = st.tags.values().stream().filter(t -> t.name.toLowerCase().contains(q))
                    .sorted(Comparator.comparing(t -> t.name.toLowerCase())).collect(Collectors.toList());
            List<Object> tags = found.stream().skip(page * 20L).limit(20).map(t -> st.tagJson(t, viewer)).collect(Collectors.toList());
            return m("count", found.size(), "page", page, "nextPage", page + 1, "tags", tags);
        });

        // EventService
        s.route("GET", API + "/events/public", r -> {
            User viewer = r.viewer();
            List<Object> all = events(st, r, viewer, r.p("when"), r.d("latitude"), r.d("longitude"), r.d("radius"));
            int offset = Math.min(r.i("offset", 0), all.size());
            int limit = r.i("limit", 0) > 0 ? r.i("limit", 0) : 10;
            return eventResponse(st, all.subList(offset, Math.min(all.size(), offset + limit)), viewer);
        });
        s.route("GET", API + "/events/past", r -> {
            User viewer = r.viewer();
            long now = System.currentTimeMillis();
            Long before = Store.parseTime(r.p("before"), r.zone());
            return eventResponse(st, eventsWhere(st, r, viewer, e -> e.end < now && (before == null || e.end < before),
                    Comparator.comparingLong((Event e) -> e.end).reversed()), viewer);
        });
        s.route("GET", API + "/events/upcomming", r -> {
            User viewer = r.viewer();
            long now = System.currentTimeMillis();
            Long after = Store.parseTime(r.p("after"), r.zone());
            return eventResponse(st, eventsWhere(st, r, viewer, e -> e.start > now && (after == null || e.start > after),
                    Comparator.comparingLong((Event e) -> e.start)), viewer);
        });
        s.route("GET", API + "/events/comments", r -> {
            User viewer = r.viewer();
            Event e = event(st, r, viewer);
            return m("list", FeedRoutes.commentPage(st, r, st.commentsOf(null, e.id, viewer), viewer),
                    "event", st.eventJson(e, viewer, r.zone(), null, null));
        });
        s.route("POST", API + "/events/comments", r -> {
            User u = r.user();
            Event e = event(st, r, u);
            Store.Comment c = FeedRoutes.addComment(st, r, u, null, e.id);
            return m("newComment", st.commentItem(c, u), "eventId", e.id, "commentId", c.id);
        });
        s.route("POST", API + "/events/comments/delete", r -> {
            Store.Comment c = FeedRoutes.deleteComment(st, r);
            return m("total", st.commentsOf(null, c.eventId, r.user()).size());
        });
        s.route("POST", API + "/events/comments/flag", r -> FeedRoutes.flagComment(st, r));
        s.route("POST", API + "/events/comments/like", r -> FeedRoutes.likeComment(st, r, true));
        s.route("POST", API + "/events/comments/unlike", r -> FeedRoutes.likeComment(st, r, false));
        s.route("POST", API + "/events/action/follow-toggle", r -> {
            User u = r.user();
            Event e = event(st, r, u);
            if (!e.followers.remove(u.id)) {
                e.followers.add(u.id);
            }
            return m("status", flag(e.followers.contains(u.id)));
        });
        // Going and interested exclude each other.
        s.route("POST", API + "/events/action/interested", r -> {
            User u = r.user();
            Event e = event(st, r, u);
            if (!e.interested.remove(u.id)) {
                e.interested.add(u.id);
                e.going.remove(u.id);
            }
            Map<String, Object> json = st.eventJson(e, u, r.zone(), null, null);
            return m("eventId", e.id, "interested", json.get("interested"), "going", json.get("going"));
        });
        s.route("POST", API + "/events/action/going", r -> {
            User u = r.user();
            Event e = event(st, r, u);
            if (!e.going.remove(u.id)) {
                e.going.add(u.id);
                e.interested.remove(u.id);
            }
            return m("eventId", e.id, "going", st.going(e, u));
        });
        s.route("POST", API + "/events/action/flag", r -> {
            User u = r.user();
            Event e = event(st, r, u);
            e.hiddenFor.add(u.id);
            st.reports.add(m("type", "event", "by", u.id, "id", e.id, "reason", r.i("reason", 0)));
            return m();
        });

        // DefaultJSON.getIsUpdateAvailable (the update check)
        s.route("GET", "/api/android", r -> m("versionCode", st.versionCode, "versionName", st.versionName));
    }

    /** latitude/longitude of the request; without them the app is told to turn on location (93). */
    private static double[] position(Req r) {
        Double lat = r.d("latitude");
        Double lon = r.d("longitude");
        if (lat == null || lon == null) {
            throw new ApiError(400, 93, "Please turn on location services");
        }
        return new double[] {lat, lon};
    }

    private static double dist(double[] at, Place p) {
        return Store.distance(at[0], at[1], p.lat, p.lon);
    }

    private static Place nearest(Store st, double[] at, java.util.function.Predicate<Place> kind) {
        return st.places.values().stream().filter(kind).min(Comparator.comparingDouble(p -> dist(at, p))).orElse(null);
    }

    private static Place place(Store st, String id) {
        Place p = st.places.get(id);
        if (p == null) {
            throw new ApiError(404, 35, "Unknown place");
        }
        return p;
    }

    private static String query(Req r) {
        return r.p("query") == null ? "" : r.p("query").trim().toLowerCase();
    }

    /** A CurrentLocations for a city: the city and its neighbourhoods. */
    private static Map<String, Object> hoods(Store st, Place city) {
        return m("city", city == null ? null : st.placeJson(city), "neighborhoods", city == null ? List.of()
                : st.places.values().stream().filter(p -> p.type == HOOD && city.id.equals(p.cityId)).map(st::placeJson)
                .collect(Collectors.toList()));
    }

    /** The venue shape of the place finder (VenueObject with its VenueLocation and Stats). */
    private static Map<String, Object> venue(Store st, Place p, double[] at) {
        Map<String, Object> direction = p.direction instanceof Map ? (Map<String, Object>) p.direction : m();
        Object city = direction.get("city");
        return m("id", p.id, "name", p.name, "categories", p.categories == null ? List.of() : p.categories,
                "followers", st.users.values().stream().filter(u -> p.id.equals(u.hoodId) || p.id.equals(u.cityId)).count(),
                "location", m("address", p.address, "crossStreet", direction.get("crossStreet"), "city", city,
                        "state", direction.get("state"), "postalCode", direction.get("postalCode"), "country", direction.get("country"),
                        "cc", direction.get("cc"), "formattedAddress", java.util.stream.Stream.of(p.address, city)
                                .filter(x -> x != null).collect(Collectors.toList()),
                        "latitude", p.lat, "longitude", p.lon, "distance", (int) dist(at, p)),
                "stats", m("checkInsCount", p.checkIns));
    }

    /** Tag list and super tags: most followed first, paged by the last tag id. */
    private static Map<String, Object> tagPage(Store st, Req r, java.util.stream.Stream<Tag> tags) {
        User viewer = r.viewer();
        List<Tag> sorted = tags.sorted(Comparator.comparingLong((Tag t) -> st.tagFollowers(t)).reversed()
                .thenComparing(t -> t.name.toLowerCase())).collect(Collectors.toList());
        return tagResponse(Store.page(sorted, t -> t.id, t -> 0L, r.p("id"), null, null, 20).stream()
                .map(t -> st.tagJson(t, viewer)).collect(Collectors.toList()));
    }

    private static Map<String, Object> tagResponse(List<Object> tags) {
        return m("count", tags.size(), "tags", tags);
    }

    private static Event event(Store st, Req r, User viewer) {
        Event e = st.events.get(r.need("eventId"));
        if (e == null || (viewer != null && e.hiddenFor.contains(viewer.id))) {
            throw new ApiError(404, 35, "This event is no longer available");
        }
        return e;
    }

    private static List<Object> eventsWhere(Store st, Req r, User viewer, java.util.function.Predicate<Event> test,
                                            Comparator<Event> order) {
        int limit = r.i("limit", 0) > 0 ? r.i("limit", 0) : 10;
        return st.events.values().stream().filter(e -> viewer == null || !e.hiddenFor.contains(viewer.id)).filter(test)
                .sorted(order).limit(limit).map(e -> st.eventJson(e, viewer, r.zone(), null, null)).collect(Collectors.toList());
    }

    /**
     * Events still running in a window of the caller's day (today, tomorrow, the weekend; none = from
     * now on, or from/to), near the point when one is given, soonest first.
     */
    static List<Object> events(Store st, Req r, User viewer, String when, Double lat, Double lon, Double radiusMetres) {
        ZoneId zone = r.zone();
        LocalDate today = LocalDate.now(zone);
        long now = System.currentTimeMillis();
        long from = now;
        long to = Long.MAX_VALUE;
        if ("today".equals(when)) {
            to = millis(today.plusDays(1), zone);
        } else if ("tomorrow".equals(when)) {
            from = millis(today.plusDays(1), zone);
            to = millis(today.plusDays(2), zone);
        } else if ("weekend".equals(when)) {
            LocalDate saturday = today.getDayOfWeek() == DayOfWeek.SUNDAY ? today.minusDays(1)
                    : today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY));
            from = Math.max(now, millis(saturday, zone));
            to = millis(saturday.plusDays(2), zone);
        } else {
            Long fromParam = Store.parseTime(r.p("from"), zone);
            Long toParam = Store.parseTime(r.p("to"), zone);
            from = fromParam == null ? now : fromParam;
            to = toParam == null ? to : toParam;
        }
        long start = from;
        long end = to;
        List<String> places = r.list("places");
        return st.events.values().stream().filter(e -> e.start < end && e.end > start)
                .filter(e -> viewer == null || !e.hiddenFor.contains(viewer.id))
                .filter(e -> places.isEmpty() || places.contains(e.placeId))
                .filter(e -> lat == null || lon == null || radiusMetres == null || !st.places.containsKey(e.placeId)
                        || Store.distance(lat, lon, st.places.get(e.placeId).lat, st.places.get(e.placeId).lon) <= radiusMetres)
                .sorted(Comparator.comparingLong(e -> e.start)).map(e -> st.eventJson(e, viewer, zone, lat, lon))
                .collect(Collectors.toList());
    }

    private static long millis(LocalDate date, ZoneId zone) {
        return date.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    /** EventsResponse: the events and the tags they carry. */
    private static Map<String, Object> eventResponse(Store st, List<Object> events, User viewer) {
        Set<String> tagIds = new LinkedHashSet<>();
        for (Object e : events) {
            for (Object tag : (List<?>) ((Map<?, ?>) ((Map<?, ?>) e).get("tags")).get("list")) {
                tagIds.add((String) ((Map<?, ?>) tag).get("id"));
            }
        }
        return m("events", events, "count", events.size(), "tags", st.tagList(tagIds, viewer));
    }
}

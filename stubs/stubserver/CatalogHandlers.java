// Stand-in for the app's GraphQL server, written for this project (the real server can't be had).
// This file: catalogue operations (CityQL, MovieQL, MovieDetailsQL, CategoryFeedQL, ShowTimeQL,
// BestSeatQL, BonusQL, QuarantinePopupQL, VotingQL): cities and theaters, hall schemes, the feed,
// film details and showtimes, seats and best seats, bonus items, favourites, announcements viewed
// and issue reports.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CatalogHandlers {
    private CatalogHandlers() {}

    static void register(Map<String, Gql.Resolver> r, Store s) {
        r.put("cities", a -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.cities) {
                JsonObject city = c.deepCopy();
                JsonArray ths = new JsonArray();
                for (Store.Theater t : s.theaters.values()) {
                    if (!t.cityId.equals(c.get("id").getAsString())) continue;
                    JsonObject th = t.json.deepCopy();
                    JsonArray hs = new JsonArray();
                    for (Store.Hall h : t.halls) {
                        JsonObject ho = new JsonObject();
                        ho.addProperty("id", h.id);
                        ho.addProperty("name", h.name);
                        JsonArray techs = new JsonArray();
                        for (String id : h.techIds) techs.add(s.technology(id));
                        ho.add("technologies", techs);
                        hs.add(ho);
                    }
                    th.add("halls", hs);
                    ths.add(th);
                }
                city.add("theaters", ths);
                out.add(city);
            }
            return out;
        });

        r.put("hallSchemes", a -> {
            JsonArray out = new JsonArray();
            Store.Theater t = s.theaters.get(a.req("theaterId"));
            if (t != null) for (Store.Hall h : t.halls) out.add(s.hallSchemeJson(h));
            return out;
        });

        r.put("bonusItems", a -> s.theater(a.req("theaterId")).bonusItems);

        r.put("categorizedFeed", a -> {
            Store.Theater t = s.theater(a.req("theaterId"));
            Store.User u = a.str("authToken") != null ? s.userByToken(a.str("authToken")) : null;
            List<JsonObject> nodes = new ArrayList<>();
            if (u != null && (u.birthday == null || u.email == null)) {
                JsonObject n = new JsonObject();
                n.addProperty("__typename", "UncompletedProfile");
                n.addProperty("missingBirthday", u.birthday == null);
                n.addProperty("missingEmail", u.email == null);
                nodes.add(n);
            }
            for (JsonObject m : s.movies.values()) {
                String id = m.get("id").getAsString();
                if (s.isAnnouncement(m) || s.showtimesOf(id, t.id).isEmpty()) continue;
                nodes.add(s.movieJson(id, t.id, "Movie"));
            }
            for (JsonObject m : s.movies.values()) {
                if (!s.isAnnouncement(m) || u != null && u.viewedAnnouncements.contains(m.get("uid").getAsString())) continue;
                nodes.add(s.movieJson(m.get("id").getAsString(), t.id, "Announcement"));
            }
            if (u != null) {
                for (JsonObject p : s.promos.values()) {
                    if (p.has("profile") && p.get("profile").getAsBoolean()) nodes.add(PurchaseHandlers.profilePromocode(s, u, p));
                }
            }
            for (JsonElement fi : s.seed.getAsJsonArray("feedInfo")) {
                JsonObject n = fi.getAsJsonObject().deepCopy();
                n.addProperty("__typename", "FeedInfoItem");
                n.addProperty("imageLink", s.url(Store.str(n, "imageLink")));
                nodes.add(n);
            }
            Integer first = a.integer("first");
            if (first != null && first > 0 && first < nodes.size()) nodes = nodes.subList(0, first);
            return Store.connection(nodes, "feed");
        });

        r.put("favoriteMovies", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            JsonArray out = new JsonArray();
            for (String id : u.favorites) if (s.movies.containsKey(id)) out.add(s.movieJson(id, a.str("theaterId"), null));
            return out;
        });

        r.put("addMovieToFavorites", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            if (!s.movies.containsKey(a.req("movieId"))) throw new Gql.Failure("Movie not found", 404);
            u.favorites.add(a.req("movieId"));
            return new JsonPrimitive(true);
        });

        r.put("removeMovieFromFavorites", a -> new JsonPrimitive(s.userByToken(a.req("authToken")).favorites.remove(a.req("movieId"))));

        r.put("markAnnouncementsAsViewed", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            u.viewedAnnouncements.addAll(a.list("announcementUids"));
            return new JsonPrimitive(true);
        });

        // movie answers films on release only; an announcement is found through unionMovie.
        r.put("movie", a -> {
            JsonObject m = s.movies.get(a.req("id"));
            if (m == null || s.isAnnouncement(m)) throw new Gql.Failure("Movie not found", 404);
            return s.movieJson(m.get("id").getAsString(), a.str("theaterId"), "Movie");
        });

        r.put("unionMovie", a -> {
            if (!s.movies.containsKey(a.req("id"))) throw new Gql.Failure("Movie not found", 404);
            return s.movieJson(a.req("id"), a.str("theaterId"), null);
        });

        r.put("showTimePreviews", a -> {
            List<JsonObject> nodes = new ArrayList<>();
            for (Store.Showtime st : s.showtimesOf(a.req("movieId"), a.str("theaterId"))) {
                Set<String> busy = s.busySeats(st);
                JsonObject n = new JsonObject();
                n.addProperty("showTimeId", st.id);
                n.addProperty("hallId", st.hall.id);
                n.add("busySeats", strings(busy));
                n.add("emptySeats", empty(st, busy));
                JsonObject min = new JsonObject();
                min.addProperty("cashAmount", st.price[0]);
                min.addProperty("bonusAmount", st.price[1]);
                n.add("minPrice", min);
                nodes.add(n);
            }
            return Store.connection(nodes, "preview");
        });

        r.put("showTimeSeats", a -> {
            Store.Showtime st = s.showtime(a.req("showtimeId"));
            Set<String> busy = s.busySeats(st);
            JsonArray emptySeats = empty(st, busy);
            JsonObject o = new JsonObject();
            o.addProperty("idShowtime", st.id);
            boolean open = System.currentTimeMillis() <= st.begin + Store.SALES_CLOSE_AFTER_START_MS;
            o.addProperty("ticketsLeftForPurchasing", open ? Math.min(Store.MAX_SEATS, emptySeats.size()) : 0);
            o.add("busySeats", strings(busy));
            o.add("emptySeats", emptySeats);
            o.add("prices", s.seatPrices(st));
            return o;
        });

        r.put("bestSeats", a -> bestSeats(s, s.showtime(a.req("showtimeId")), Boolean.TRUE.equals(a.bool("isVip")),
                a.integer("count") == null ? 1 : a.integer("count")));

        r.put("quarantinePopup", a -> {
            s.userByToken(a.req("authToken"));
            JsonObject q = s.theater(a.req("theaterId")).quarantine;
            return q == null ? JsonNull.INSTANCE : q;
        });

        r.put("issueReport", a -> {
            JsonObject d = a.obj("data");
            s.userByToken(Store.str(d, "authToken"));
            s.issueReports.add(d);
            System.out.println("[stubserver] issue report: " + d);
            if (!a.hasSelection) return new JsonPrimitive("OK");
            JsonObject o = new JsonObject(); // if the app selects {result} instead of aliasing the field
            o.addProperty("result", "OK");
            return o;
        });
    }

    static JsonArray strings(Iterable<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) a.add(id);
        return a;
    }

    static JsonArray empty(Store.Showtime st, Set<String> busy) {
        JsonArray a = new JsonArray();
        for (JsonObject seat : st.hall.seats) if (!busy.contains(seat.get("id").getAsString())) a.add(seat.get("id").getAsString());
        return a;
    }

    /**
     * The row nearest the middle-back of the hall holding `count` free seats side by side, those
     * seats as close to the row's centre as can be: [{number (row), seats: [{number, empty, sectorId}]}].
     */
    static JsonArray bestSeats(Store s, Store.Showtime st, boolean vip, int count) {
        Set<String> busy = s.busySeats(st);
        String type = vip ? "002" : "001";
        java.util.TreeMap<Integer, List<JsonObject>> rows = new java.util.TreeMap<>();
        for (JsonObject seat : st.hall.seats) {
            if (!seat.get("idTypeOfSeat").getAsString().equals(type)) continue;
            rows.computeIfAbsent(Integer.parseInt(seat.get("row").getAsString()), k -> new ArrayList<>()).add(seat);
        }
        JsonArray out = new JsonArray();
        if (rows.isEmpty() || count < 1) return out;
        double ideal = rows.firstKey() + (rows.lastKey() - rows.firstKey()) * 0.6;
        List<Integer> order = new ArrayList<>(rows.keySet());
        order.sort(Comparator.comparingDouble(rw -> Math.abs(rw - ideal)));
        for (int row : order) {
            List<JsonObject> seats = rows.get(row);
            int n = seats.size();
            int bestStart = -1;
            double bestDist = Double.MAX_VALUE;
            for (int i = 0; i + count <= n; i++) {
                boolean free = true;
                for (int k = i; k < i + count; k++) free &= !busy.contains(seats.get(k).get("id").getAsString());
                double dist = Math.abs(i + (count - 1) / 2.0 - (n - 1) / 2.0);
                if (free && dist < bestDist) {
                    bestDist = dist;
                    bestStart = i;
                }
            }
            if (bestStart < 0) continue;
            JsonObject bundle = new JsonObject();
            bundle.addProperty("number", row);
            JsonArray list = new JsonArray();
            for (int k = bestStart; k < bestStart + count; k++) {
                JsonObject seat = new JsonObject();
                seat.addProperty("number", Integer.parseInt(seats.get(k).get("seat").getAsString()));
                seat.addProperty("empty", true);
                seat.addProperty("sectorId", seats.get(k).get("idSector").getAsString());
                list.add(seat);
            }
            bundle.add("seats", list);
            out.add(bundle);
            break;
        }
        return out;
    }
}

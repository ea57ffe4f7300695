// Stand-in for the app's GraphQL server, written for this project (the real server can't be had).
// This file: the one in-memory data model. The catalogue (cities, theaters, halls and their seat
// schemes, films, showtimes over the coming days, prices, bonus items, promo codes) is seeded from
// /stubserver/seed.json; users, tokens, SMS codes, transactions, tickets and cards change as the
// app calls the mutations. Dates are written the way the app's DateDeserializer reads them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {
    static final ZoneId ZONE = ZoneId.of("Europe/Kiev");
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z", Locale.US);
    static final long MINUTE = 60_000L;
    static final long RESERVATION_MS = 15 * MINUTE;
    static final long SALES_CLOSE_AFTER_START_MS = 16 * MINUTE;
    static final long REFUND_CLOSES_BEFORE_START_MS = 30 * MINUTE;
    static final int MAX_SEATS = 10;

    final String base;
    final JsonObject seed;
    final Random random = new Random();
    int counter = 1000;

    // ------------------------------------------------------------ catalogue

    static final class Theater {
        String id, cityId;
        JsonObject json; // id, name, description, descriptionURL, address, lat, lon, phones, photos
        final List<Hall> halls = new ArrayList<>();
        JsonArray bonusItems;
        JsonObject quarantine;
    }

    static final class Hall {
        String id, name;
        Theater theater;
        final List<String> techIds = new ArrayList<>();
        final List<JsonObject> seats = new ArrayList<>(); // Seat shape
        final Map<String, JsonObject> seatById = new LinkedHashMap<>();
    }

    static final class Showtime {
        String id, movieId, techId;
        Hall hall;
        long begin, end;
        int[] price, vipPrice; // {cash, bonus}
        double glasses;
        double occupied;

        int[] priceFor(String typeOfSeat) {
            return "002".equals(typeOfSeat) ? vipPrice : price;
        }
    }

    final Map<String, JsonObject> technologies = new LinkedHashMap<>();
    final List<JsonObject> cities = new ArrayList<>();
    final Map<String, Theater> theaters = new LinkedHashMap<>();
    final Map<String, Hall> halls = new LinkedHashMap<>();
    final Map<String, JsonObject> movies = new LinkedHashMap<>(); // film fields, plus __kind
    final Map<String, Showtime> showtimes = new LinkedHashMap<>();
    final Map<String, JsonObject> promos = new LinkedHashMap<>();
    final JsonObject updateBlock;

    // ------------------------------------------------------------ mutable state

    static final class User {
        String customerCard, loyaltyCard, phone, email, password;
        String firstName, lastName, gender, secretWord, avatar;
        LocalDate birthday;
        int bonuses;
        boolean clubMember, phoneConfirmed = true, emailConfirmed;
        byte[] photo;
        final Set<String> favorites = new LinkedHashSet<>();
        final Set<String> viewedAnnouncements = new HashSet<>();
        final Set<String> usedPromos = new HashSet<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        String paymentCode;
        String verifiedPaymentCode;
        String masterPassStatus = "UNREGISTERED";
    }

    static final class Seat {
        String seatId, row, seat, sector, type, ticketId, barcode, promo;
        int cash, bonus, cashAfterPromo;
        boolean glasses, byBonuses, refunded;
        long refundedAt;
    }

    static final class Txn {
        String id, status = "RESERVED", paymentSystemId, settlementType, method = "CASH", cardId, gate;
        User user;
        Showtime showtime;
        long created, paidAt;
        boolean recurring;
        final List<Seat> seats = new ArrayList<>();
    }

    final Map<String, User> users = new LinkedHashMap<>(); // by customer card
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(); // phone digits or e-mail -> last code
    final Map<String, String> sentPasswords = new HashMap<>();
    final Map<String, List<Long>> smsSent = new HashMap<>();
    final Map<String, Txn> txns = new LinkedHashMap<>();
    final List<JsonObject> issueReports = new ArrayList<>();
    final List<String> operations = new ArrayList<>();
    final Map<String, byte[]> images = new HashMap<>();

    Store(String base) {
        this.base = base;
        this.seed = loadSeed();
        for (JsonElement t : seed.getAsJsonArray("technologies")) technologies.put(id(t), t.getAsJsonObject());
        for (JsonElement c : seed.getAsJsonArray("cities")) loadCity(c.getAsJsonObject());
        for (JsonElement m : seed.getAsJsonArray("movies")) loadMovie(m.getAsJsonObject());
        for (JsonElement s : seed.getAsJsonArray("schedule")) loadSchedule(s.getAsJsonObject());
        for (JsonElement p : seed.getAsJsonArray("promocodes")) promos.put(p.getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ROOT), p.getAsJsonObject());
        updateBlock = seed.getAsJsonObject("updateBlock").deepCopy();
        for (JsonElement u : seed.getAsJsonArray("users")) loadUser(u.getAsJsonObject());
        if (seed.has("purchases")) for (JsonElement p : seed.getAsJsonArray("purchases")) loadPurchase(p.getAsJsonObject());
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("resource /stubserver/seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsString();
    }

    /** Seed strings may hold "{base}", the server's own address (images are served by it). */
    String url(String s) {
        return s == null ? null : s.replace("{base}", base);
    }

    private JsonElement urls(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new com.google.gson.JsonPrimitive(url(e.getAsString()));
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(urls(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), urls(x.getValue()));
            return out;
        }
        return e;
    }

    private void loadCity(JsonObject c) {
        JsonObject city = new JsonObject();
        city.addProperty("id", c.get("id").getAsString());
        city.addProperty("name", c.get("name").getAsString());
        cities.add(city);
        for (JsonElement te : c.getAsJsonArray("theaters")) {
            JsonObject t = te.getAsJsonObject();
            Theater th = new Theater();
            th.id = t.get("id").getAsString();
            th.cityId = city.get("id").getAsString();
            th.json = new JsonObject();
            for (String k : new String[]{"id", "name", "description", "descriptionURL", "address", "lat", "lon", "phones", "photos"}) {
                th.json.add(k, t.has(k) ? urls(t.get(k)) : JsonNull.INSTANCE);
            }
            th.bonusItems = t.has("bonusItems") ? t.getAsJsonArray("bonusItems") : seed.getAsJsonArray("bonusItems");
            th.quarantine = t.has("quarantine") && t.get("quarantine").isJsonObject() ? t.getAsJsonObject("quarantine") : null;
            for (JsonElement he : t.getAsJsonArray("halls")) {
                JsonObject h = he.getAsJsonObject();
                Hall hall = new Hall();
                hall.id = h.get("id").getAsString();
                hall.name = h.get("name").getAsString();
                hall.theater = th;
                for (JsonElement x : h.getAsJsonArray("technologies")) hall.techIds.add(x.getAsString());
                buildSeats(hall, h.getAsJsonArray("layout"));
                th.halls.add(hall);
                halls.put(hall.id, hall);
            }
            theaters.put(th.id, th);
        }
    }

    /** Seat ids follow the app's own rule (ShowTimePurchaseFragment.generateSeatId): row, then the seat padded to five digits. */
    static String seatId(int row, int seat) {
        return row + String.format(Locale.ROOT, "%05d", seat);
    }

    private void buildSeats(Hall hall, JsonArray layout) {
        int max = 0;
        for (JsonElement le : layout) max = Math.max(max, le.getAsJsonObject().get("seats").getAsInt());
        for (JsonElement le : layout) {
            JsonObject l = le.getAsJsonObject();
            JsonArray rows = l.getAsJsonArray("rows");
            int n = l.get("seats").getAsInt();
            for (int r = rows.get(0).getAsInt(); r <= rows.get(rows.size() - 1).getAsInt(); r++) {
                float offset = (max - n) * 36f / 2f;
                for (int s = 1; s <= n; s++) {
                    JsonObject seat = new JsonObject();
                    seat.addProperty("id", seatId(r, s));
                    seat.addProperty("idSector", l.get("sector").getAsString());
                    seat.addProperty("row", String.valueOf(r));
                    seat.addProperty("seat", String.valueOf(s));
                    seat.addProperty("x", 30f + offset + (s - 1) * 36f);
                    seat.addProperty("y", 30f + (r - 1) * 40f);
                    seat.addProperty("width", 30f);
                    seat.addProperty("height", 30f);
                    seat.addProperty("idTypeOfSeat", l.get("type").getAsString());
                    hall.seats.add(seat);
                    hall.seatById.put(seat.get("id").getAsString(), seat);
                }
            }
        }
    }

    private void loadMovie(JsonObject m) {
        String id = m.get("id").getAsString();
        JsonObject o = new JsonObject();
        LocalDate today = LocalDate.now(ZONE);
        o.addProperty("id", id);
        o.addProperty("uid", m.has("uid") ? m.get("uid").getAsString() : "uid-" + id);
        for (String k : new String[]{"name", "nameOriginal", "country", "length", "genres", "actors", "directed", "ageLimit", "description"}) {
            o.add(k, m.has(k) ? m.get(k) : JsonNull.INSTANCE);
        }
        int since = m.get("sinceDays").getAsInt();
        o.addProperty("sinceDate", fmt(dayStart(today.plusDays(since))));
        o.addProperty("endDate", fmt(dayStart(today.plusDays(m.has("endDays") ? m.get("endDays").getAsInt() : since + 45))));
        o.addProperty("ticketsSince", fmt(dayStart(today.plusDays(m.has("ticketsSinceDays") ? m.get("ticketsSinceDays").getAsInt() : since - 7))));
        o.add("discountSince", JsonNull.INSTANCE);
        String img = base + "img/" + id;
        o.addProperty("poster", img + "-poster.png");
        o.addProperty("promoPoster", img + "-promo.png");
        o.addProperty("bigPoster", img + "-big.png");
        o.addProperty("posterHQ", img + "-hq.png");
        o.addProperty("movieLink", "https://cinema.example/movie/" + id);
        JsonArray frames = new JsonArray();
        for (int i = 1; i <= 3; i++) frames.add(img + "-frame" + i + ".png");
        o.add("frames", frames);
        o.add("languageDubbing", m.has("languageDubbing") ? m.get("languageDubbing") : new JsonArray());
        o.add("imdbRating", m.has("imdbRating") ? m.get("imdbRating") : JsonNull.INSTANCE);
        o.add("imdbVote", m.has("imdbVote") ? m.get("imdbVote") : JsonNull.INSTANCE);
        o.add("label", m.has("label") ? m.get("label") : JsonNull.INSTANCE);
        o.add("tags", m.has("tags") ? m.get("tags") : new JsonArray());
        JsonArray techs = new JsonArray();
        if (m.has("technologies")) for (JsonElement t : m.getAsJsonArray("technologies")) techs.add(technologies.get(t.getAsString()));
        o.add("technologies", techs);
        JsonArray trailers = new JsonArray();
        if (m.has("trailers")) {
            int i = 1;
            for (JsonElement t : m.getAsJsonArray("trailers")) {
                JsonObject tr = new JsonObject();
                tr.addProperty("id", id + "-t" + i);
                tr.addProperty("trailer", t.getAsString());
                tr.addProperty("preview", img + "-trailer" + i + ".png");
                trailers.add(tr);
                i++;
            }
        }
        o.add("trailers", trailers);
        o.addProperty("__kind", m.has("kind") ? m.get("kind").getAsString() : "movie");
        o.addProperty("__minutes", m.has("minutes") ? m.get("minutes").getAsInt() : 120);
        movies.put(id, o);
    }

    private void loadSchedule(JsonObject s) {
        JsonObject movie = movies.get(s.get("movie").getAsString());
        Hall hall = halls.get(s.get("hall").getAsString());
        if (movie == null || hall == null) throw new IllegalStateException("seed schedule refers to an unknown film or hall: " + s);
        LocalDate today = LocalDate.now(ZONE);
        List<Integer> days = new ArrayList<>();
        if (s.has("days")) for (JsonElement d : s.getAsJsonArray("days")) days.add(d.getAsInt());
        else for (int d = 0; d < 7; d++) days.add(d);
        for (int d : days) {
            for (JsonElement te : s.getAsJsonArray("times")) {
                LocalTime t = LocalTime.parse(te.getAsString());
                ZonedDateTime begin = today.plusDays(d).atTime(t).atZone(ZONE);
                Showtime st = new Showtime();
                st.id = hall.id + "-" + begin.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmm"));
                st.movieId = movie.get("id").getAsString();
                st.hall = hall;
                st.techId = s.get("tech").getAsString();
                st.begin = begin.toInstant().toEpochMilli();
                st.end = st.begin + (movie.get("__minutes").getAsInt() + 15) * MINUTE;
                st.price = pair(s.getAsJsonArray("price"));
                st.vipPrice = s.has("vipPrice") ? pair(s.getAsJsonArray("vipPrice")) : new int[]{st.price[0] + 100, st.price[1] + 1000};
                st.glasses = s.has("glasses") ? s.get("glasses").getAsDouble() : 0;
                st.occupied = s.has("occupied") ? s.get("occupied").getAsDouble() : 0;
                showtimes.put(st.id, st);
            }
        }
    }

    private static int[] pair(JsonArray a) {
        return new int[]{a.get(0).getAsInt(), a.get(1).getAsInt()};
    }

    private void loadUser(JsonObject u) {
        User user = new User();
        user.phone = phoneKey(u.get("phone").getAsString());
        user.email = u.has("email") ? u.get("email").getAsString() : null;
        user.password = u.get("password").getAsString();
        user.firstName = str(u, "firstName");
        user.lastName = str(u, "lastName");
        user.gender = str(u, "gender");
        user.secretWord = str(u, "secretWord");
        user.birthday = u.has("birthday") ? LocalDate.parse(u.get("birthday").getAsString()) : null;
        user.bonuses = u.has("bonuses") ? u.get("bonuses").getAsInt() : 0;
        user.clubMember = u.has("clubMember") && u.get("clubMember").getAsBoolean();
        user.emailConfirmed = user.email != null && (!u.has("emailConfirmed") || u.get("emailConfirmed").getAsBoolean());
        if (u.has("cards")) for (JsonElement c : u.getAsJsonArray("cards")) user.cards.add(c.getAsJsonObject().deepCopy());
        if (u.has("favorites")) for (JsonElement f : u.getAsJsonArray("favorites")) user.favorites.add(f.getAsString());
        addUser(user);
    }

    private void loadPurchase(JsonObject p) {
        User user = userByLogin(p.get("user").getAsString());
        LocalDate day = LocalDate.now(ZONE).plusDays(p.get("day").getAsInt());
        String stId = p.get("hall").getAsString() + "-" + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + p.get("time").getAsString().replace(":", "");
        Showtime st = showtimes.get(stId);
        if (user == null || st == null) throw new IllegalStateException("seed purchase refers to an unknown user or showtime: " + p);
        List<String> seatIds = new ArrayList<>();
        for (JsonElement s : p.getAsJsonArray("seats")) seatIds.add(s.getAsString());
        Txn t = newTxn(user, st, seatIds, seatIds.subList(0, Math.min(p.has("glasses") ? p.get("glasses").getAsInt() : 0, seatIds.size())));
        t.created = System.currentTimeMillis() - 3 * 24 * 60 * MINUTE;
        t.paymentSystemId = "Platon";
        t.settlementType = "creditcard";
        t.status = "PAID";
        t.paidAt = t.created + MINUTE;
    }

    /** Registers a user: gives a customer card (the 12 digits of an EAN-13: the app adds the check digit to show the club-card barcode), messages. */
    User addUser(User user) {
        String seq = String.format(Locale.ROOT, "%010d", users.size() + 1);
        user.customerCard = "20" + seq;
        user.loyaltyCard = ean13("21" + seq);
        user.avatar = null;
        if (seed.has("messages")) {
            for (JsonElement me : seed.getAsJsonArray("messages")) {
                JsonObject m = me.getAsJsonObject();
                JsonObject msg = new JsonObject();
                msg.addProperty("id", m.get("id").getAsString());
                msg.addProperty("message", m.get("message").getAsString());
                msg.addProperty("date", fmt(System.currentTimeMillis() - m.get("daysAgo").getAsLong() * 24 * 60 * MINUTE));
                msg.addProperty("read", m.has("read") && m.get("read").getAsBoolean());
                user.messages.add(msg);
            }
        }
        users.put(user.customerCard, user);
        return user;
    }

    // ------------------------------------------------------------ helpers

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A phone as digits with the country code: "+38 (050) 111-22-33" and "0501112233" both give "380501112233". */
    static String phoneKey(String s) {
        if (s == null) return null;
        String d = s.replaceAll("\\D", "");
        return d.length() == 10 && d.startsWith("0") ? "38" + d : d;
    }

    /** The key SMS codes and passwords are kept under: digits of a phone, or a lower-case e-mail. */
    static String contactKey(String phoneOrEmail) {
        if (phoneOrEmail == null) return null;
        return phoneOrEmail.contains("@") ? phoneOrEmail.trim().toLowerCase(Locale.ROOT) : phoneKey(phoneOrEmail);
    }

    static String ean13(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return twelve + ((10 - sum % 10) % 10);
    }

    String nextId(String prefix) {
        return prefix + (++counter);
    }

    String code4() {
        return String.format(Locale.ROOT, "%04d", 1000 + random.nextInt(9000));
    }

    static String fmt(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZONE).format(OUT);
    }

    static long dayStart(LocalDate d) {
        return d.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    static String fmt(LocalDate d) {
        return d == null ? null : fmt(dayStart(d));
    }

    /** A calendar day at noon, so it stays the same day in any zone the app may parse it in. */
    static String fmtDay(LocalDate d) {
        return d == null ? null : fmt(dayStart(d) + 12 * 60 * MINUTE);
    }

    /**
     * Reads the dates the app sends: its Gson writes "yyyy-MM-dd Z" (DateDeserializer.serialize);
     * the full form, ISO and plain Gson's default are accepted too. The calendar day is kept as
     * written, whatever the zone.
     */
    static LocalDate parseDay(String s) {
        if (s == null) return null;
        String t = s.trim();
        if (t.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(t.substring(0, 10));
        if (t.matches("-?\\d+")) return Instant.ofEpochMilli(Long.parseLong(t)).atZone(ZONE).toLocalDate();
        for (String f : new String[]{"MMM d, yyyy h:mm:ss a", "MMM d, yyyy HH:mm:ss", "EEE MMM dd HH:mm:ss zzz yyyy"}) {
            try {
                return new SimpleDateFormat(f, Locale.US).parse(t).toInstant().atZone(ZONE).toLocalDate();
            } catch (ParseException ignored) {
                // next format
            }
        }
        throw new Gql.Failure("Invalid date: " + s, 400);
    }

    static String cursor(String kind, int i) {
        return Base64.getEncoder().encodeToString((kind + ":" + i).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject connection(List<JsonObject> nodes, String kind) {
        JsonArray edges = new JsonArray();
        for (int i = 0; i < nodes.size(); i++) {
            JsonObject e = new JsonObject();
            e.addProperty("cursor", cursor(kind, i));
            e.add("node", nodes.get(i));
            edges.add(e);
        }
        JsonObject page = new JsonObject();
        page.addProperty("hasNextPage", false);
        page.addProperty("hasPreviousPage", false);
        page.addProperty("startCursor", nodes.isEmpty() ? null : cursor(kind, 0));
        page.addProperty("endCursor", nodes.isEmpty() ? null : cursor(kind, nodes.size() - 1));
        JsonObject c = new JsonObject();
        c.add("edges", edges);
        c.add("pageInfo", page);
        return c;
    }

    // ------------------------------------------------------------ lookups

    User userByToken(String token) {
        User u = token == null ? null : tokens.get(token);
        if (u == null) throw new Gql.Failure("Auth token not found", 403);
        return u;
    }

    User userByLogin(String login) {
        if (login == null) return null;
        String key = contactKey(login);
        for (User u : users.values()) {
            if (login.contains("@") ? key.equals(u.email == null ? null : u.email.toLowerCase(Locale.ROOT)) : key.equals(u.phone)) return u;
        }
        return null;
    }

    String newToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u);
        return t;
    }

    Theater theater(String id) {
        Theater t = id == null ? null : theaters.get(id);
        if (t == null) throw new Gql.Failure("Theater not found", 404);
        return t;
    }

    Showtime showtime(String id) {
        Showtime s = id == null ? null : showtimes.get(id);
        if (s == null) throw new Gql.Failure("Showtime not found", 404);
        return s;
    }

    boolean isAnnouncement(JsonObject movie) {
        return "announcement".equals(movie.get("__kind").getAsString());
    }

    List<Showtime> showtimesOf(String movieId, String theaterId) {
        long from = dayStart(LocalDate.now(ZONE));
        List<Showtime> out = new ArrayList<>();
        for (Showtime s : showtimes.values()) {
            if (s.movieId.equals(movieId) && (theaterId == null || s.hall.theater.id.equals(theaterId)) && s.begin >= from) out.add(s);
        }
        out.sort((a, b) -> Long.compare(a.begin, b.begin));
        return out;
    }

    /** Seats held by live reservations, pending payments and paid tickets, plus the seeded fill. */
    Set<String> busySeats(Showtime st) {
        Set<String> busy = new LinkedHashSet<>();
        if (st.occupied > 0) {
            for (JsonObject seat : st.hall.seats) {
                String id = seat.get("id").getAsString();
                if (Math.floorMod((st.id + "/" + id).hashCode(), 1000) < st.occupied * 1000) busy.add(id);
            }
        }
        for (Txn t : txns.values()) {
            if (t.showtime != st || !holdsSeats(t)) continue;
            for (Seat s : t.seats) if (!s.refunded) busy.add(s.seatId);
        }
        return busy;
    }

    boolean holdsSeats(Txn t) {
        expire(t);
        return t.status.equals("RESERVED") || t.status.equals("PENDING_PAYMENT") || t.status.equals("PAID");
    }

    /** Unpaid reservations lapse after 15 minutes, as the app's own timer assumes. */
    void expire(Txn t) {
        if ((t.status.equals("RESERVED") || t.status.equals("PENDING_PAYMENT")) && System.currentTimeMillis() - t.created > RESERVATION_MS) {
            t.status = "EXPIRED";
        }
    }

    Txn txn(User u, String id) {
        Txn t = id == null ? null : txns.get(id);
        if (t == null || t.user != u) throw new Gql.Failure("Transaction not found", 404);
        expire(t);
        return t;
    }

    // ------------------------------------------------------------ shapes the app parses

    JsonObject technology(String id) {
        return technologies.get(id);
    }

    JsonArray showtimeTags(Showtime s) {
        JsonObject tech = technologies.get(s.techId);
        JsonArray tags = new JsonArray();
        JsonObject tag = new JsonObject();
        tag.addProperty("id", tech.get("idFormat").getAsString());
        tag.addProperty("title", tech.get("nameFormat").getAsString());
        tags.add(tag);
        if (!tech.get("idAggrTechnology").getAsString().equals("cinema")) {
            JsonObject t2 = new JsonObject();
            t2.addProperty("id", tech.get("idAggrTechnology").getAsString());
            t2.addProperty("title", tech.get("nameAggrTechnology").getAsString());
            tags.add(t2);
        }
        return tags;
    }

    /** ShowTime: id, hallId, timeBegin, timeEnd, format, technology, priceGlasses, cashAmount, bonusAmount, tags. */
    JsonObject showtimeJson(Showtime s) {
        JsonObject tech = technologies.get(s.techId);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("hallId", s.hall.id);
        o.addProperty("movieId", s.movieId);
        o.addProperty("timeBegin", fmt(s.begin));
        o.addProperty("timeEnd", fmt(s.end));
        o.addProperty("format", tech.get("nameFormat").getAsString());
        o.addProperty("technology", tech.get("name").getAsString());
        o.addProperty("priceGlasses", s.glasses);
        o.addProperty("cashAmount", s.price[0]);
        o.addProperty("bonusAmount", s.price[1]);
        o.addProperty("currency", "UAH");
        o.add("tags", showtimeTags(s));
        JsonObject mobile = new JsonObject();
        mobile.addProperty("hidden", false);
        mobile.addProperty("permitBooking", true);
        mobile.addProperty("permitSale", true);
        o.add("mobileapp", mobile);
        return o;
    }

    /**
     * A film (Movie, SingleMovie and Announcement are one shape to the app). With a theater, its
     * showtimes there and their tags are included.
     */
    JsonObject movieJson(String id, String theaterId, String typename) {
        JsonObject m = movies.get(id).deepCopy();
        m.addProperty("__typename", typename != null ? typename : (isAnnouncement(m) ? "Announcement" : "SingleMovie"));
        JsonArray types = new JsonArray();
        for (String t : new String[]{"Movie", "SingleMovie", "Announcement", "UnionMovie"}) types.add(t);
        m.add("__types", types);
        JsonArray sts = new JsonArray();
        JsonArray tags = new JsonArray();
        Set<String> tagIds = new HashSet<>();
        List<Showtime> list = isAnnouncement(m) ? new ArrayList<>() : showtimesOf(id, theaterId);
        for (Showtime s : list) {
            sts.add(showtimeJson(s));
            for (JsonElement t : showtimeTags(s)) if (tagIds.add(t.getAsJsonObject().get("id").getAsString())) tags.add(t);
        }
        m.add("showTimes", sts);
        m.add("availableShowTimeTags", tags);
        m.add("date", list.isEmpty() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(fmt(list.get(0).begin)));
        return m;
    }

    JsonObject hallSchemeJson(Hall h) {
        JsonObject o = new JsonObject();
        o.addProperty("hallId", h.id);
        o.addProperty("hallName", h.name);
        JsonArray seats = new JsonArray();
        for (JsonObject s : h.seats) seats.add(s);
        o.add("seats", seats);
        return o;
    }

    /** Prices per sector and type of seat, as ShowTimeSeatPrice. */
    JsonArray seatPrices(Showtime s) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject seat : s.hall.seats) {
            String sector = seat.get("idSector").getAsString();
            String type = seat.get("idTypeOfSeat").getAsString();
            if (!seen.add(sector + "/" + type)) continue;
            int[] p = s.priceFor(type);
            JsonObject o = new JsonObject();
            o.addProperty("idShowtime", s.id);
            o.addProperty("idSector", sector);
            o.addProperty("idTypeOfSeat", type);
            o.addProperty("cashAmount", p[0]);
            o.addProperty("bonusAmount", p[1]);
            out.add(o);
        }
        return out;
    }

    Txn newTxn(User u, Showtime st, List<String> seatIds, List<String> withGlasses) {
        Txn t = new Txn();
        t.id = nextId("T");
        t.user = u;
        t.showtime = st;
        t.created = System.currentTimeMillis();
        for (String sid : seatIds) {
            JsonObject hs = st.hall.seatById.get(sid);
            Seat s = new Seat();
            s.seatId = sid;
            s.row = hs.get("row").getAsString();
            s.seat = hs.get("seat").getAsString();
            s.sector = hs.get("idSector").getAsString();
            s.type = hs.get("idTypeOfSeat").getAsString();
            int[] p = st.priceFor(s.type);
            s.cash = p[0];
            s.cashAfterPromo = p[0];
            s.bonus = p[1];
            s.glasses = withGlasses.contains(sid) && st.glasses > 0;
            s.ticketId = nextId("TK");
            s.barcode = "29" + String.format(Locale.ROOT, "%010d", counter); // 12 digits: the app adds the EAN-13 check digit
            t.seats.add(s);
        }
        txns.put(t.id, t);
        return t;
    }

    /** The cash the order still needs: cash-paid seats after promo codes, plus 3D glasses. */
    int cashDue(Txn t) {
        int sum = 0;
        for (Seat s : t.seats) {
            if (s.refunded) continue;
            if (!s.byBonuses) sum += s.cashAfterPromo;
            if (s.glasses) sum += (int) Math.round(t.showtime.glasses);
        }
        return sum;
    }

    int bonusesDue(Txn t) {
        int sum = 0;
        for (Seat s : t.seats) if (s.byBonuses && !s.refunded) sum += s.bonus;
        return sum;
    }

    /** TransactionInfo with seats and items (TransactionQL). */
    JsonObject txnJson(Txn t) {
        Showtime st = t.showtime;
        JsonObject o = new JsonObject();
        o.addProperty("transactionId", t.id);
        o.addProperty("theaterId", st.hall.theater.id);
        o.addProperty("theaterHall", st.hall.name);
        o.addProperty("movieName", movies.get(st.movieId).get("name").getAsString());
        o.addProperty("technology", technologies.get(st.techId).get("name").getAsString());
        o.addProperty("showTimeId", st.id);
        o.addProperty("showTimeDate", fmt(st.begin));
        o.addProperty("email", t.user.email);
        o.addProperty("orderDate", fmt(t.created));
        o.addProperty("purchaseData", t.paidAt > 0 ? fmt(t.paidAt) : null);
        o.addProperty("paymentSystemId", t.paymentSystemId);
        o.addProperty("status", t.status);
        JsonArray seats = new JsonArray();
        JsonArray items = new JsonArray();
        for (Seat s : t.seats) {
            if (s.refunded) continue;
            JsonObject so = new JsonObject();
            so.addProperty("id", s.seatId);
            so.addProperty("row", s.row);
            so.addProperty("seat", s.seat);
            so.addProperty("sectorId", s.sector);
            so.addProperty("ticketId", s.ticketId);
            so.addProperty("ticketBarcode", s.barcode);
            so.addProperty("glasses", s.glasses);
            so.addProperty("glassesGives", false);
            JsonArray prices = new JsonArray();
            JsonObject cash = new JsonObject();
            cash.addProperty("method", "CASH");
            cash.addProperty("cashAmount", s.cashAfterPromo);
            cash.addProperty("bonusAmount", 0);
            cash.addProperty("promocode", s.promo);
            prices.add(cash);
            JsonObject bon = new JsonObject();
            bon.addProperty("method", "BONUSES");
            bon.addProperty("cashAmount", 0);
            bon.addProperty("bonusAmount", s.bonus);
            bon.add("promocode", JsonNull.INSTANCE);
            prices.add(bon);
            so.add("prices", prices);
            seats.add(so);
            if (s.glasses) {
                JsonObject it = new JsonObject();
                it.addProperty("id", "glasses-" + s.seatId);
                it.addProperty("seatId", s.seatId);
                it.addProperty("name", "3D окуляри");
                JsonArray ip = new JsonArray();
                JsonObject p = new JsonObject();
                p.addProperty("method", "CASH");
                p.addProperty("count", 1);
                p.addProperty("cacheAmount", st.glasses);
                p.addProperty("returnCount", 0);
                ip.add(p);
                it.add("prices", ip);
                items.add(it);
            }
        }
        o.add("seats", seats);
        o.add("items", items);
        return o;
    }

    /** A paid order as the app's Ticket (TicketQL), or null when every seat was returned. */
    JsonObject ticketJson(Txn t) {
        Showtime st = t.showtime;
        JsonObject movie = movies.get(st.movieId);
        JsonObject o = new JsonObject();
        o.addProperty("transactionId", t.id);
        o.addProperty("status", System.currentTimeMillis() >= st.begin ? "USED" : "PURCHASED");
        o.addProperty("transactionDate", fmt(t.paidAt > 0 ? t.paidAt : t.created));
        o.addProperty("paymentSystemId", t.paymentSystemId);
        o.addProperty("paymentSystemTransactionId", "PS-" + t.id);
        o.addProperty("theaterId", st.hall.theater.id);
        o.addProperty("theaterName", st.hall.theater.json.get("name").getAsString());
        o.addProperty("hallId", st.hall.id);
        o.addProperty("hallName", st.hall.name);
        o.addProperty("showtimeId", st.id);
        o.addProperty("realMovieId", st.movieId);
        o.addProperty("movieDate", fmt(st.begin));
        o.addProperty("movieName", movie.get("name").getAsString());
        o.addProperty("paymentStatus", "PAID");
        o.addProperty("movieEndDate", fmt(st.end));
        JsonObject extra = new JsonObject();
        extra.add("bigPoster", movie.get("bigPoster"));
        extra.add("ageLimit", movie.get("ageLimit"));
        o.add("movie", extra);
        o.add("technology", technologies.get(st.techId));
        JsonArray seats = new JsonArray();
        JsonArray items = new JsonArray();
        for (Seat s : t.seats) {
            if (s.refunded) continue;
            JsonObject so = new JsonObject();
            so.addProperty("ticketBarcode", s.barcode);
            so.addProperty("ticketId", s.ticketId);
            so.addProperty("seatId", s.seatId);
            so.addProperty("seat", s.seat);
            so.addProperty("row", s.row);
            so.addProperty("hasGlasses", s.glasses);
            so.addProperty("statusDate", fmt(t.paidAt > 0 ? t.paidAt : t.created));
            JsonObject p = new JsonObject();
            p.addProperty("method", s.byBonuses ? "BONUSES" : "CASH");
            p.addProperty("ticketPrice", s.cash);
            p.addProperty("discount", s.byBonuses ? 0 : s.cash - s.cashAfterPromo);
            p.addProperty("priceTicketInclDiscount", s.byBonuses ? 0 : s.cashAfterPromo);
            p.addProperty("purchaseFee", 0);
            p.addProperty("bookingFee", 0);
            p.addProperty("cashAmount", s.byBonuses ? 0 : s.cashAfterPromo);
            p.addProperty("bonusAmount", s.byBonuses ? s.bonus : 0);
            p.addProperty("discountType", s.promo != null ? "PROMOCODE" : null);
            p.addProperty("algorithm", s.promo);
            p.addProperty("discountValue", s.byBonuses ? 0 : s.cash - s.cashAfterPromo);
            JsonArray prices = new JsonArray();
            prices.add(p);
            so.add("prices", prices);
            seats.add(so);
            if (s.glasses) {
                JsonObject it = new JsonObject();
                it.addProperty("id", "glasses-" + s.seatId);
                it.addProperty("name", "3D окуляри");
                it.addProperty("vaTrate", "20");
                it.addProperty("statusDate", fmt(t.paidAt > 0 ? t.paidAt : t.created));
                JsonArray ip = new JsonArray();
                JsonObject ipo = new JsonObject();
                ipo.addProperty("method", "CASH");
                ipo.addProperty("count", 1);
                ipo.addProperty("cacheAmount", st.glasses);
                ip.add(ipo);
                it.add("prices", ip);
                items.add(it);
            }
        }
        if (seats.size() == 0) return null;
        o.add("seats", seats);
        o.add("items", items);
        return o;
    }

    /** Marks an order paid: bonuses are taken, promo codes spent, a card saved if asked. */
    void completePayment(Txn t) {
        if (t.status.equals("PAID")) return;
        t.status = "PAID";
        t.paidAt = System.currentTimeMillis();
        t.user.bonuses -= bonusesDue(t);
        for (Seat s : t.seats) if (s.promo != null) t.user.usedPromos.add(s.promo.toUpperCase(Locale.ROOT));
        t.user.verifiedPaymentCode = null;
        if (t.recurring && t.cardId == null && cashDue(t) > 0) {
            JsonObject card = new JsonObject();
            String n = String.valueOf(t.user.cards.size() + 1);
            card.addProperty("id", nextId("card-"));
            card.addProperty("rcId", nextId("rc-"));
            card.addProperty("rcToken", "rc-token-" + n);
            card.addProperty("card", "5168 75** **** " + String.format(Locale.ROOT, "%04d", 1000 + t.user.cards.size()));
            card.addProperty("isKiev", t.showtime.hall.theater.cityId.equals("kyiv"));
            t.user.cards.add(card);
        }
        System.out.println("[stubserver] transaction " + t.id + " is paid");
    }

    /** Sends (logs) an SMS code; limit per contact and hour, answered with the app's "reached limit" text. */
    String sendSms(String key, int limit, String what) {
        long now = System.currentTimeMillis();
        List<Long> sent = smsSent.computeIfAbsent(what + ":" + key, k -> new ArrayList<>());
        sent.removeIf(t -> now - t > 60 * MINUTE);
        if (sent.size() >= limit) throw new Gql.Failure("You have reached limit of SMS requests. Try again later", 429);
        sent.add(now);
        String code = code4();
        smsCodes.put(key, code);
        System.out.println("[stubserver] SMS code for " + key + " (" + what + "): " + code);
        return code;
    }
}

// Stand-in for the app's GraphQL server, written for this project (the real server can't be had).
// This file: buying operations (TransactionQL, CardQL, TicketQL, MasterPassQL): transactions
// (create, get, cancel, payment system, payment, checkout), promo codes, the SMS check for paying
// with bonuses, saved cards, tickets and refunds. Payment gateways (hosted card page, bank
// redirect, Google Pay, MasterPass) are billing services: here they answer unpaid, and only a
// test's own call (StubServer.markPaid) makes a card payment paid. Orders paid wholly with
// bonuses, or free, complete at checkout.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class PurchaseHandlers {
    private PurchaseHandlers() {}

    static void register(Map<String, Gql.Resolver> r, Store s) {
        int paymentSmsLimit = s.seed.getAsJsonObject("smsLimit").get("payment").getAsInt();

        r.put("purchase", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            Store.Showtime st = s.showtime(a.req("showtimeId"));
            List<String> ids = a.list("seatIds");
            if (ids.isEmpty()) throw new Gql.Failure("No seats selected", 400);
            if (ids.size() > Store.MAX_SEATS) throw new Gql.Failure("At most " + Store.MAX_SEATS + " seats can be bought at once", 400);
            if (ids.stream().distinct().count() != ids.size()) throw new Gql.Failure("A seat is selected twice", 400);
            if (System.currentTimeMillis() > st.begin + Store.SALES_CLOSE_AFTER_START_MS) throw new Gql.Failure("Sales for this showtime are closed", 400);
            Set<String> busy = s.busySeats(st);
            for (String id : ids) {
                if (!st.hall.seatById.containsKey(id)) throw new Gql.Failure("Seat " + id + " not found", 404);
                if (busy.contains(id)) throw new Gql.Failure("Seat " + id + " is already taken", 409);
            }
            return s.txnJson(s.newTxn(u, st, ids, a.list("seatIdsWithGlasses")));
        });

        r.put("transactionInfo", a -> s.txnJson(s.txn(s.userByToken(a.req("authToken")), a.req("transactionId"))));

        r.put("cancelTransaction", a -> {
            Store.Txn t = s.txn(s.userByToken(a.req("authToken")), a.req("transactionId"));
            if (t.status.equals("PAID")) throw new Gql.Failure("Transaction is already paid", 400);
            t.status = "CANCELLED";
            return new JsonPrimitive(true);
        });

        r.put("updateTransactionPaymentSystem", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            for (String id : a.list("transactionIds")) open(s.txn(u, id)).paymentSystemId = a.str("paymentSystemId");
            return new JsonPrimitive(true);
        });

        // transactions: [InputTransactionInfo {transactionId, method, settlementType, paymentSystemId, smsCode, placesToPayBonuses}]
        r.put("createPayment", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            JsonElement list = a.get("transactions");
            if (list == null || !list.isJsonArray()) throw new Gql.Failure("Argument \"transactions\" is required", 400);
            JsonArray out = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject info = e.getAsJsonObject();
                Store.Txn t = open(s.txn(u, Store.str(info, "transactionId")));
                String method = Store.str(info, "method") == null ? "CASH" : Store.str(info, "method");
                List<String> bonusSeats = new ArrayList<>();
                if (info.has("placesToPayBonuses") && info.get("placesToPayBonuses").isJsonArray())
                    for (JsonElement x : info.getAsJsonArray("placesToPayBonuses")) bonusSeats.add(x.getAsString());
                for (Store.Seat seat : t.seats) {
                    seat.byBonuses = method.equals("BONUSES") ? bonusSeats.isEmpty() || bonusSeats.contains(seat.seatId)
                            : method.equals("MIXED") && bonusSeats.contains(seat.seatId);
                }
                int bonuses = s.bonusesDue(t);
                if (bonuses > 0) {
                    String code = Store.str(info, "smsCode");
                    if (code == null || !code.equals(u.verifiedPaymentCode)) throw new Gql.Failure("Code not match", 400);
                    if (u.bonuses < bonuses) throw new Gql.Failure("Not enough bonuses: " + u.bonuses + " of " + bonuses, 400);
                }
                t.method = method;
                t.settlementType = Store.str(info, "settlementType");
                if (Store.str(info, "paymentSystemId") != null) t.paymentSystemId = Store.str(info, "paymentSystemId");
                JsonObject o = new JsonObject();
                o.addProperty("transactionId", t.id);
                o.addProperty("cashAmount", (double) s.cashDue(t));
                o.addProperty("bonusesAmount", (double) bonuses);
                out.add(o);
            }
            return out;
        });

        // Nothing left to pay in cash: the order completes here. Otherwise the answer is the
        // hosted payment page's form (host + fields), and the order waits, unpaid.
        r.put("checkout", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            List<Store.Txn> list = new ArrayList<>();
            int cash = 0;
            for (String id : a.list("transactionIds")) {
                Store.Txn t = open(s.txn(u, id));
                list.add(t);
                cash += s.cashDue(t);
            }
            if (list.isEmpty()) throw new Gql.Failure("No transactions to check out", 400);
            JsonObject o = new JsonObject();
            List<String> ids = new ArrayList<>();
            for (Store.Txn t : list) ids.add(t.id);
            if (cash == 0) {
                for (Store.Txn t : list) s.completePayment(t);
                o.addProperty("status", "PAID");
                o.addProperty("order_id", String.join(",", ids));
                return o;
            }
            String cardId = a.str("cardId");
            JsonObject card = null;
            for (JsonObject c : u.cards) if (cardId != null && (cardId.equals(Store.str(c, "id")) || cardId.equals(Store.str(c, "rcId")))) card = c;
            for (Store.Txn t : list) {
                t.status = "PENDING_PAYMENT";
                t.recurring = Boolean.TRUE.equals(a.bool("recurring"));
                t.cardId = card == null ? null : Store.str(card, "id");
                t.gate = a.str("gate");
                if (t.paymentSystemId == null) t.paymentSystemId = "privatPay".equals(t.gate) ? "privatPay" : "Platon";
            }
            String order = String.join(",", ids);
            o.addProperty("host", s.base + "pay/card");
            o.addProperty("order", order);
            o.addProperty("amount", String.format(Locale.ROOT, "%.2f", (double) cash));
            o.addProperty("currency", "UAH");
            o.addProperty("description", "Квитки: " + s.movies.get(list.get(0).showtime.movieId).get("name").getAsString());
            o.addProperty("payment", "CC");
            o.addProperty("url", "solvonia://purchase?transactionId=" + list.get(0).id);
            o.addProperty("ext1", "android");
            o.addProperty("email", u.email);
            if (card != null) {
                o.addProperty("rc_id", Store.str(card, "rcId"));
                o.addProperty("rc_token", Store.str(card, "rcToken"));
            } else if (list.get(0).recurring) {
                o.addProperty("req_token", "Y");
            }
            if ("privatPay".equals(a.str("gate"))) o.addProperty("url_privatpay", s.base + "pay/privat?order=" + enc(order));
            return o;
        });

        r.put("sendPaymentVerificationSMS", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            u.paymentCode = s.sendSms(u.phone, paymentSmsLimit, "payment");
            u.verifiedPaymentCode = null;
            return new JsonPrimitive(true);
        });

        r.put("checkPaymentVerificationCode", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            String code = a.req("code").trim();
            if (u.paymentCode == null || !u.paymentCode.equals(code)) throw new Gql.Failure("Code not match", 400);
            u.verifiedPaymentCode = code;
            return new JsonPrimitive(true);
        });

        r.put("checkPromocode", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            return promoInfo(s, u, a.req("promoCode"), s.txn(u, a.req("transactionId")), a.list("seatIds"));
        });

        r.put("usePromocode", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            Store.Txn t = open(s.txn(u, a.req("transactionId")));
            JsonObject info = promoInfo(s, u, a.req("promoCode"), t, a.list("seatIds"));
            String state = info.get("state").getAsString();
            if (!state.equals("OK")) throw new Gql.Failure("Promocode can't be used: " + state, 400);
            String type = info.get("type").getAsString();
            double d = info.get("discount").getAsDouble();
            for (JsonElement id : info.getAsJsonArray("ids")) {
                for (Store.Seat seat : t.seats) {
                    if (!seat.seatId.equals(id.getAsString())) continue;
                    seat.promo = a.req("promoCode").trim().toUpperCase(Locale.ROOT);
                    seat.cashAfterPromo = discounted(seat.cash, type, d);
                }
            }
            return s.txnJson(t);
        });

        r.put("unUsePromocode", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            Store.Txn t = open(s.txn(u, a.req("transactionId")));
            String code = a.req("promoCode").trim().toUpperCase(Locale.ROOT);
            for (Store.Seat seat : t.seats) {
                if (code.equals(seat.promo)) {
                    seat.promo = null;
                    seat.cashAfterPromo = seat.cash;
                }
            }
            return s.txnJson(t);
        });

        r.put("purchaseWithGooglePay", a -> {
            s.userByToken(a.req("authToken"));
            System.out.println("[stubserver] Google Pay is a billing service: the payment stays unpaid");
            return new JsonPrimitive(false);
        });

        r.put("cards", a -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.userByToken(a.req("authToken")).cards) out.add(c);
            return out;
        });

        r.put("removeCard", a -> {
            String rc = a.req("rcId");
            return new JsonPrimitive(s.userByToken(a.req("authToken")).cards.removeIf(c -> rc.equals(Store.str(c, "rcId")) || rc.equals(Store.str(c, "id"))));
        });

        r.put("checkMasterPass", a -> new JsonPrimitive(s.userByToken(a.req("authToken")).masterPassStatus));
        for (String op : new String[]{"registerMasterPass", "linkMasterPass", "addMasterPass"}) {
            r.put(op, a -> {
                s.userByToken(a.req("authToken"));
                return new JsonPrimitive(s.base + "pay/masterpass?action=" + op + "&returnUrl=" + enc(a.req("returnUrl")));
            });
        }
        r.put("listMasterPass", a -> {
            s.userByToken(a.req("authToken"));
            return new JsonArray();
        });
        r.put("deleteMasterPass", a -> {
            s.userByToken(a.req("authToken"));
            return new JsonArray();
        });
        r.put("purchaseWithMasterPass", a -> {
            s.userByToken(a.req("authToken"));
            throw new Gql.Failure("User is not registered in MasterPass", 400);
        });

        r.put("tickets", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            List<Store.Txn> paid = new ArrayList<>();
            for (Store.Txn t : s.txns.values()) if (t.user == u && t.status.equals("PAID")) paid.add(t);
            paid.sort((x, y) -> Long.compare(y.showtime.begin, x.showtime.begin));
            List<JsonObject> nodes = new ArrayList<>();
            for (Store.Txn t : paid) {
                JsonObject tj = s.ticketJson(t);
                if (tj != null) nodes.add(tj);
            }
            return Store.connection(nodes, "ticket");
        });

        // Code -3 is the app's "refund denied" (BaseJetpackFragment.DENY_RETURN_TICKETS_CODE).
        r.put("returnTickets", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            Store.Txn t = s.txn(u, a.req("transactionId"));
            if (!t.status.equals("PAID")) throw new Gql.Failure("Transaction is not paid", 400);
            if (System.currentTimeMillis() > t.showtime.begin - Store.REFUND_CLOSES_BEFORE_START_MS) {
                throw new Gql.Failure("Tickets can't be returned less than 30 minutes before the showtime", -3);
            }
            List<String> ids = a.list("seatIds");
            for (String id : ids) {
                boolean found = false;
                for (Store.Seat seat : t.seats) found |= seat.seatId.equals(id) && !seat.refunded;
                if (!found) throw new Gql.Failure("Seat " + id + " is not in this order", 404);
            }
            for (Store.Seat seat : t.seats) {
                if (!ids.contains(seat.seatId)) continue;
                seat.refunded = true;
                seat.refundedAt = System.currentTimeMillis();
                if (seat.byBonuses) u.bonuses += seat.bonus;
            }
            return new JsonPrimitive("OK");
        });
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    /** A transaction that can still be changed or paid. */
    static Store.Txn open(Store.Txn t) {
        if (t.status.equals("RESERVED") || t.status.equals("PENDING_PAYMENT")) return t;
        if (t.status.equals("PAID")) throw new Gql.Failure("Transaction is already paid", 400);
        throw new Gql.Failure("Transaction is " + t.status.toLowerCase(Locale.ROOT) + ": the reservation time is over", 400);
    }

    static int discounted(int cash, String type, double d) {
        switch (type) {
            case "PERCENT_DISCOUNT":
            case "BIRTHDAY":
                return (int) Math.round(cash * (100 - d) / 100.0);
            case "AMOUNT_DISCOUNT":
                return (int) Math.max(0, Math.round(cash - d));
            case "FIX_PRICE":
                return (int) Math.min(cash, Math.round(d));
            default:
                return cash;
        }
    }

    /** State of a code for this user and order (Promocode.State); OK ones carry the seats it covers. */
    static JsonObject promoInfo(Store s, Store.User u, String rawCode, Store.Txn t, List<String> seatIds) {
        String code = rawCode.trim().toUpperCase(Locale.ROOT);
        JsonObject p = s.promos.get(code);
        String state;
        String type;
        double discount;
        int max;
        String message;
        if (p != null) {
            type = p.get("type").getAsString();
            discount = p.get("discount").getAsDouble();
            max = p.get("count").getAsInt();
            state = p.get("state").getAsString();
            message = Store.str(p, "description");
            if (state.equals("OK") && p.has("singleUse") && p.get("singleUse").getAsBoolean() && u.usedPromos.contains(code)) state = "USED";
            if (state.equals("OK") && p.has("theaters") && !contains(p.getAsJsonArray("theaters"), t.showtime.hall.theater.id)) state = "THEATER_MISMATCH";
            if (state.equals("OK") && p.has("movies") && !contains(p.getAsJsonArray("movies"), t.showtime.movieId)) state = "MOVIE_MISMATCH";
        } else {
            Store.User owner = null;
            for (Store.User x : s.users.values()) if (AccountHandlers.birthdayCode(x).equals(code)) owner = x;
            if (owner == null) {
                return info("NOT_FOUND", "NOT_FOUND", 0, List.of(), false, false, "Промокод не знайдено");
            }
            type = "BIRTHDAY";
            discount = 50;
            max = 1;
            message = "Знижка 50% до дня народження";
            if (owner != u) state = "OWNING_MISMATCH";
            else if (u.usedPromos.contains(code)) state = "USED";
            else if (u.birthday == null) state = "NOT_ACTIVE_YET";
            else {
                LocalDate[] w = AccountHandlers.birthdayWindow(u);
                LocalDate today = LocalDate.now(Store.ZONE);
                state = today.isBefore(w[0]) ? "NOT_ACTIVE_YET" : today.isAfter(w[1]) ? "EXPIRED" : "OK";
            }
        }
        List<String> eligible = new ArrayList<>();
        for (Store.Seat seat : t.seats) {
            if (seat.refunded || seat.byBonuses || seat.promo != null) continue;
            if (seatIds.isEmpty() || seatIds.contains(seat.seatId)) eligible.add(seat.seatId);
        }
        if (!state.equals("OK")) return info(state, type, discount, List.of(), false, type.equals("BIRTHDAY"), message == null ? state : message);
        List<String> ids = eligible.subList(0, Math.min(max, eligible.size()));
        return info(state, type, discount, ids, ids.size() >= eligible.size(), type.equals("BIRTHDAY"), message == null ? "" : message);
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    private static JsonObject info(String state, String type, double discount, List<String> ids, boolean forAll, boolean warning, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("type", type);
        o.addProperty("discount", discount);
        o.addProperty("count", ids.size());
        o.add("ids", CatalogHandlers.strings(ids));
        o.addProperty("userMessage", message);
        o.addProperty("forAllSeats", forAll);
        o.addProperty("MessageWarning", warning);
        return o;
    }

    /** A promo code on the user's profile, as the feed's ProfilePromocode. */
    static JsonObject profilePromocode(Store s, Store.User u, JsonObject p) {
        String code = p.get("code").getAsString().toUpperCase(Locale.ROOT);
        boolean used = u.usedPromos.contains(code);
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "ProfilePromocode");
        o.addProperty("code", code);
        o.addProperty("description", Store.str(p, "description"));
        o.addProperty("comment", Store.str(p, "comment"));
        o.addProperty("stateDescription", used ? "Використано" : "Активний");
        o.addProperty("startDate", Store.fmt(LocalDate.now(Store.ZONE).minusDays(7)));
        o.addProperty("endDate", Store.fmt(LocalDate.now(Store.ZONE).plusDays(30)));
        o.add("usedDate", JsonNull.INSTANCE);
        o.addProperty("discount", p.get("discount").getAsDouble());
        o.addProperty("count", p.get("count").getAsInt());
        o.addProperty("state", used ? "USED" : p.get("state").getAsString());
        o.addProperty("type", p.get("type").getAsString());
        return o;
    }
}

// Stand-in for the app's GraphQL server, written for this project (the real server can't be had).
// This file: account operations (AuthQL, LoginQL, UserQL, BirthdayPromocodeInfoQL, MessageQL,
// HasBlockAppQL): registration, SMS codes, log in and out, me, profile updates, photo upload,
// password restore, birthday promo code, inbox messages and the app block.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.Map;

final class AccountHandlers {
    private AccountHandlers() {}

    static void register(Map<String, Gql.Resolver> r, Store s) {
        int activationLimit = s.seed.getAsJsonObject("smsLimit").get("activation").getAsInt();

        r.put("checkPhoneUsed", a -> new JsonPrimitive(s.userByLogin(Store.phoneKey(a.req("phone"))) != null));
        r.put("checkEmailUsed", a -> new JsonPrimitive(s.userByLogin(a.req("email").trim()) != null));

        r.put("sendActivationSMS", a -> {
            String phone = Store.phoneKey(a.req("phone"));
            if (phone.length() < 9) throw new Gql.Failure("Invalid phone number", 400);
            s.sendSms(phone, activationLimit, "activation");
            return new JsonPrimitive(true);
        });

        // A wrong code answers false (the app shows its own "not verified" text for false).
        r.put("checkActivationSMSCode", a -> {
            String code = s.smsCodes.get(Store.phoneKey(a.req("phone")));
            return new JsonPrimitive(code != null && code.equals(a.req("smsCode").trim()));
        });

        r.put("register", a -> {
            JsonObject d = a.obj("data");
            String phone = Store.phoneKey(Store.str(d, "phone"));
            String email = Store.str(d, "email");
            String password = Store.str(d, "password");
            String code = s.smsCodes.get(phone);
            if (phone == null || phone.isEmpty() || password == null) throw new Gql.Failure("Phone and password are required", 400);
            if (code == null || !code.equals(Store.str(d, "smsCode"))) throw new Gql.Failure("Code not match", 400);
            if (s.userByLogin(phone) != null) throw new Gql.Failure("Phone number is already used", 409);
            if (email != null && !email.isEmpty() && s.userByLogin(email) != null) throw new Gql.Failure("Email is already used", 409);
            Store.User u = new Store.User();
            u.phone = phone;
            u.email = email == null || email.isEmpty() ? null : email.trim();
            u.password = password;
            u.phoneConfirmed = true;
            s.addUser(u);
            s.smsCodes.remove(phone);
            return new JsonPrimitive(s.newToken(u));
        });

        r.put("login", a -> {
            String login = a.req("login").trim();
            Store.User u = s.userByLogin(login);
            if (u == null) throw new Gql.Failure(login.contains("@") ? "User with this email not found" : "User with this phone not found", 404);
            if (!u.password.equals(a.req("password"))) throw new Gql.Failure("Wrong password", 401);
            return new JsonPrimitive(s.newToken(u));
        });

        r.put("logout", a -> new JsonPrimitive(s.tokens.remove(a.req("authToken")) != null));

        // A new password is made and "sent" (written to the log, and kept for tests).
        r.put("restorePassword", a -> {
            JsonObject d = a.obj("data");
            boolean byEmail = "EMAIL".equals(Store.str(d, "method"));
            String login = byEmail ? Store.str(d, "email") : Store.str(d, "phone");
            Store.User u = s.userByLogin(login);
            if (u == null) throw new Gql.Failure(byEmail ? "User with this email not found" : "User with this phone not found", 404);
            u.password = "Pk" + s.code4() + s.code4();
            s.sentPasswords.put(Store.contactKey(login), u.password);
            System.out.println("[stubserver] new password for " + Store.contactKey(login) + ": " + u.password);
            return new JsonPrimitive(true);
        });

        r.put("me", a -> profile(s, s.userByToken(a.req("authToken"))));

        r.put("updateProfile", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            JsonObject d = a.obj("data");
            String email = Store.str(d, "email");
            String phone = Store.phoneKey(Store.str(d, "phone"));
            if (email != null && !email.equalsIgnoreCase(u.email == null ? "" : u.email)) {
                Store.User other = s.userByLogin(email);
                if (other != null && other != u) return new JsonPrimitive(false); // in use by another user
            }
            if (phone != null && !phone.isEmpty() && !phone.equals(u.phone)) {
                Store.User other = s.userByLogin(phone);
                if (other != null && other != u) return new JsonPrimitive(false);
            }
            if (Store.str(d, "firstName") != null) u.firstName = Store.str(d, "firstName");
            if (Store.str(d, "lastName") != null) u.lastName = Store.str(d, "lastName");
            if (Store.str(d, "gender") != null) u.gender = Store.str(d, "gender");
            if (Store.str(d, "secretWord") != null) u.secretWord = Store.str(d, "secretWord");
            if (Store.str(d, "password") != null) u.password = Store.str(d, "password");
            if (Store.str(d, "birthday") != null) {
                LocalDate day = Store.parseDay(Store.str(d, "birthday"));
                if (u.birthday != null && !u.birthday.equals(day)) return new JsonPrimitive(false); // set only once
                u.birthday = day;
            }
            if (phone != null && !phone.isEmpty()) u.phone = phone;
            if (email != null) {
                // A new address, or the same one sent again, (re)sends the confirmation letter.
                if (!email.equalsIgnoreCase(u.email == null ? "" : u.email)) u.emailConfirmed = false;
                u.email = email.trim();
                if (!u.emailConfirmed) System.out.println("[stubserver] confirmation e-mail sent to " + u.email);
            }
            return new JsonPrimitive(true);
        });

        // Multipart upload: the server reads the file part; the photo is served back at "avatar".
        r.put("uploadPhoto", a -> {
            Store.User u = s.userByToken(a.req("authToken"));
            byte[] photo = (byte[]) a.context.get("file:" + a.str("photoField"));
            if (photo == null) photo = (byte[]) a.context.get("file");
            if (photo == null || photo.length == 0) throw new Gql.Failure("File \"" + a.str("photoField") + "\" is missing", 400);
            u.photo = photo;
            u.avatar = s.base + "avatar/" + u.customerCard + ".png?v=" + (++s.counter);
            return new JsonPrimitive(true);
        });

        r.put("birthdayPromocodeInfo", a -> {
            String card = a.req("customerCard");
            Store.User u = s.users.get(card);
            if (u == null) throw new Gql.Failure("Customer card not found", 404);
            return birthdayInfo(s, u);
        });

        r.put("messages", a -> {
            Store.User u = s.userByToken(a.req("token"));
            String type = a.str("type");
            JsonArray out = new JsonArray();
            for (JsonObject m : u.messages) {
                boolean read = m.get("read").getAsBoolean();
                if ("READ".equals(type) && !read || "UNREAD".equals(type) && read) continue;
                out.add(m);
            }
            return out;
        });

        r.put("readMessage", a -> {
            Store.User u = s.userByToken(a.req("token"));
            for (JsonObject m : u.messages) {
                if (m.get("id").getAsString().equals(a.req("id"))) {
                    m.addProperty("read", true);
                    return new JsonPrimitive(true);
                }
            }
            throw new Gql.Failure("Message not found", 404);
        });

        r.put("updateBlock", a -> s.updateBlock);
    }

    /** The Profile shape (UserQL.fragment). "password" carries the secret word, as the app reads it. */
    static JsonObject profile(Store s, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("birthday", Store.fmtDay(u.birthday));
        o.addProperty("gender", u.gender);
        o.addProperty("email", u.email);
        o.addProperty("phone", "+" + u.phone);
        o.addProperty("customerCard", u.customerCard);
        o.addProperty("loyaltyCard", u.loyaltyCard);
        o.addProperty("avatar", u.avatar);
        o.addProperty("clubMember", u.clubMember);
        o.addProperty("password", u.secretWord);
        o.addProperty("phoneConfirmed", u.phoneConfirmed);
        o.addProperty("emailConfirmed", u.emailConfirmed);
        o.addProperty("bonuses", u.bonuses);
        return o;
    }

    /** The user's own birthday code; valid from 3 days before to 3 days after the birthday. */
    static String birthdayCode(Store.User u) {
        return "BD" + u.customerCard.substring(u.customerCard.length() - 6);
    }

    static LocalDate[] birthdayWindow(Store.User u) {
        LocalDate today = LocalDate.now(Store.ZONE);
        LocalDate bd = u.birthday.withYear(today.getYear());
        if (bd.plusDays(3).isBefore(today)) bd = bd.plusYears(1);
        return new LocalDate[]{bd.minusDays(3), bd.plusDays(3)};
    }

    static JsonObject birthdayInfo(Store s, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("code", birthdayCode(u));
        if (u.birthday == null) {
            o.addProperty("startAt", Store.fmt(LocalDate.now(Store.ZONE).plusYears(1)));
            o.addProperty("endAt", Store.fmt(LocalDate.now(Store.ZONE).plusYears(1)));
            o.addProperty("discountStatus", false);
        } else {
            LocalDate[] w = birthdayWindow(u);
            o.addProperty("startAt", Store.fmt(w[0]));
            o.addProperty("endAt", Store.fmt(w[1]));
            o.addProperty("discountStatus", u.emailConfirmed);
        }
        boolean used = u.usedPromos.contains(birthdayCode(u));
        // The app reads leftAmount - spendAmount as the money still to be spent on tickets before
        // the code is given; this stand-in's birthday action asks for no minimum purchase.
        o.addProperty("spendAmount", 0.0);
        o.addProperty("leftAmount", 0.0);
        o.addProperty("actionDays", 7);
        o.addProperty("used", used);
        o.add("usedDate", JsonNull.INSTANCE);
        return o;
    }
}

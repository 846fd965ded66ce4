/*
 * Stand-in for the app's backend, which cannot be had here: the server's state, in memory, and the
 * work of each endpoint. Users are found or made on log-in (by mobile, by facebook id); SMS codes
 * are random per request and printed as the line that would be sent; tokens it issued are checked;
 * properties are added, updated, searched, viewed, called and favorited; conversations and
 * messages are kept between users; mobile codes, feedback, support requests and notification
 * tokens are kept. JSON keys are those of the app's Gson models.
 */
package sd.aqar.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

import static sd.aqar.stubserver.Lookups.intOf;
import static sd.aqar.stubserver.Lookups.now;

/**
 * Keeps all server state in memory as Gson objects, keyed by decimal string ids. Each endpoint
 * method takes a StubServer.Req and either returns the JSON to send or throws StubServer.Fail with
 * an HTTP status and a message. Signed-in calls map the request token to a user id through tokens
 * before they touch users, properties or chat.
 */
class Store {
    /** Property statuses (statuses.json): 1 active (shown in searches), 2 pending review. */
    static final int ACTIVE = 1, PENDING = 2;
    /** User roles: 1 admin and 2 supervisor are staff (UserPreferences.hasValidRole), 3 a user. */
    static final int ADMIN = 1, SUPERVISOR = 2, USER = 3;
    /** Mobile code statuses. */
    static final int SENT = 1, USED = 2, NOT_RECEIVED = 3;
    /**
     * Ten minutes (600000 ms). It is both how long a code stays valid and the window in which
     * makeCode counts earlier codes for the same number.
     */
    static final long CODE_LIFE_MS = 10 * 60 * 1000L;
    /**
     * A sixth code asked for by the app within the window fails with 429. DEFAULT_PAGE_SIZE is
     * used when page_size is missing or 0. MESSAGES_PAGE is the most messages one messages() call
     * returns.
     */
    static final int CODES_PER_WINDOW = 5, MESSAGES_PAGE = 20, DEFAULT_PAGE_SIZE = 10;

    final Lookups lookups;
    /**
     * Prefix of every URL handed out (property_link and files/<id>). It is concatenated with no
     * separator added.
     */
    final String base;
    /** The language of the request being served (the app's "lang" header), for the one-language names. */
    String lang = "en";
    /**
     * Used only to draw the four-digit SMS codes.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * One counter for users, codes, properties, conversations, messages and files. Ids never
     * repeat across kinds, and a larger id always means a later record, which newestFirst and the
     * conversation sort rely on.
     */
    private int nextId = 1;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> facebookUsers = new HashMap<>();
    /**
     * Access token to user id. Every session() adds an entry and only logout removes one, so a
     * user may hold several live tokens.
     */
    private final Map<String, String> tokens = new HashMap<>();
    /**
     * Codes in creation order. latestCode and mobileCodes scan it from the end to find the newest
     * first.
     */
    final List<JsonObject> codes = new ArrayList<>();
    private final Map<String, JsonObject> properties = new LinkedHashMap<>();
    /**
     * User id to favorited property ids. LinkedHashSet keeps the order they were added and drops
     * repeats.
     */
    private final Map<String, Set<String>> favorites = new HashMap<>();
    private final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    /**
     * Messages in send order, which decides each conversation's last message and the order within
     * a messages() page.
     */
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, Multipart.FilePart> files = new HashMap<>();
    /**
     * Request bodies kept by name (feedbacks, property_views and so on), appended by keep() and
     * never read back inside this class.
     */
    final Map<String, List<JsonElement>> kept = new HashMap<>();

    Store(Lookups lookups, String base) {
        this.lookups = lookups;
        this.base = base;
        // seed() reads lookup tables and calls id(), so it must run after the fields above are
        // set. It takes the first ids: users 1 to 3, then properties and their images.
        seed();
    }

    // ---- users, codes and tokens

    String lastCode(String mobile) {
        // The newest code for the number, even if used or expired. The number is not trimmed here,
        // so it must already match the trimmed form makeCode stored.
        JsonObject c = latestCode(mobile);
        return c == null ? null : c.get("code").getAsString();
    }

    JsonElement requestLoginCode(String mobile) {
        // The code is printed, not returned. With createdBy null the rate limit applies.
        makeCode(mobile, null);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    JsonElement verifyLoginCode(StubServer.Req r) {
        String mobile = required(r.json, "mobile");
        // checkCode throws on a missing, used, expired or wrong code, so a user is found or
        // created only after a valid code, which is then marked used.
        checkCode(mobile, required(r.json, "code"));
        JsonObject user = userByMobile(mobile);
        // An unknown number signs up a new plain user with no name.
        if (user == null) user = newUser(mobile, null, USER);
        return session(user);
    }

    /**
     * Only the presence of access_token is checked; its value is never verified. The Facebook
     * user_id maps to one app user, created without mobile or name on first sight.
     */
    JsonElement facebookLogin(StubServer.Req r) {
        required(r.query, "access_token");
        String fbId = required(r.query, "user_id");
        String userId = facebookUsers.get(fbId);
        if (userId == null) {
            userId = newUser(null, null, USER).get("user_id").getAsString();
            facebookUsers.put(fbId, userId);
        }
        return session(users.get(userId));
    }

    JsonElement logout(StubServer.Req r) {
        auth(r);
        // Ends only this token; the user's other sessions stay valid.
        tokens.remove(r.token);
        return new JsonObject();
    }

    JsonElement updateMobile(StubServer.Req r) {
        JsonObject me = auth(r);
        String mobile = required(r.json, "mobile");
        JsonObject other = userByMobile(mobile);
        // Re-sending one's own number passes this check. Another user's number is refused.
        if (other != null && other != me) throw new StubServer.Fail(400, "This mobile number is already used");
        // The code goes to the new number. The stored mobile changes only in verifyMobileChange,
        // after that code is checked.
        makeCode(mobile, null);
        return me;
    }

    JsonElement verifyMobileChange(StubServer.Req r) {
        JsonObject me = auth(r);
        String mobile = required(r.json, "mobile");
        checkCode(mobile, required(r.json, "code"));
        me.addProperty("mobile", mobile);
        return new JsonObject();
    }

    JsonElement mobileCodes(StubServer.Req r) {
        // Staff only; signed out gives 400 instead of 401.
        staff(r, 400);
        String mobile = r.q("mobile");
        List<JsonElement> found = new ArrayList<>();
        for (int i = codes.size() - 1; i >= 0; i--) {
            // Newest codes first; a mobile filter matches by substring, so "1234" finds every
            // number containing it.
            if (mobile == null || codes.get(i).get("mobile").getAsString().contains(mobile.trim())) found.add(codes.get(i));
        }
        return page(found, integer(r.query, "page_number"), integer(r.query, "page_size"));
    }

    JsonElement regenerateCode(StubServer.Req r) {
        JsonObject me = staff(r, 400);
        // createdBy is set, so makeCode skips the rate limit. The whole code record, the code
        // included, goes back to the staff member.
        return makeCode(required(r.query, "mobile"), me.get("user_id").getAsString());
    }

    /**
     * Needs no sign-in. The body is kept, and the newest code for the number, when there is one,
     * is flagged as not received.
     */
    JsonElement smsNotReceived(StubServer.Req r) {
        String mobile = required(r.json, "mobile");
        keep("support_mobile_codes", r);
        JsonObject c = latestCode(mobile);
        if (c != null) {
            c.addProperty("status", NOT_RECEIVED);
            c.addProperty("error_message", "SMS not received");
        }
        return new JsonObject();
    }

    JsonElement user(String id) {
        JsonObject u = users.get(id);
        if (u == null) throw new StubServer.Fail(404, "User not found");
        return u;
    }

    JsonElement updateUser(StubServer.Req r, String id) {
        JsonObject me = auth(r);
        if (!me.get("user_id").getAsString().equals(id)) throw new StubServer.Fail(403, "You can only update your own profile");
        // fields() needs a multipart body, and only the keys sent are changed. An empty email is
        // allowed and clears the field.
        JsonObject parts = fields(r);
        String email = str(parts, "email");
        if (email != null && !email.isEmpty() && !email.contains("@")) throw new StubServer.Fail(400, "Invalid email");
        for (String key : new String[]{"full_name", "email", "bio"}) {
            if (parts.has(key)) me.addProperty(key, str(parts, key));
        }
        // Each uploaded file becomes the avatar in turn, so with several files the last one wins.
        for (Multipart.FilePart f : r.multipart.files) {
            String url = saveFile(f);
            me.addProperty("url", url);
            me.addProperty("thumbnail_url", url);
        }
        return me;
    }

    JsonElement notificationToken(StubServer.Req r) {
        auth(r);
        required(r.json, "token");
        return keep("notification_tokens", r);
    }

    JsonElement feedback(StubServer.Req r) {
        required(r.json, "message");
        return keep("feedbacks", r);
    }

    JsonElement keep(String what, StubServer.Req r) {
        List<JsonElement> list = kept.get(what);
        if (list == null) kept.put(what, list = new ArrayList<>());
        // Keeps the parsed JSON body, or, when that has no keys, the raw body parsed again. A bare
        // JSON array sent as the body is kept this way.
        list.add(r.json.entrySet().isEmpty() ? new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8)) : r.json);
        return new JsonObject();
    }

    private JsonObject makeCode(String mobile, String createdBy) {
        // After trimming: an optional "+" then 7 to 15 digits. For example, "+249912345678" has 12
        // digits and passes, while "12345" fails.
        if (mobile == null || !mobile.trim().matches("\\+?[0-9]{7,15}")) throw new StubServer.Fail(400, "Invalid mobile number");
        mobile = mobile.trim();
        long nowMs = System.currentTimeMillis();
        int recent = 0;
        // Counts this number's codes created less than CODE_LIFE_MS ago. A created_at that cannot
        // be parsed is not counted.
        for (JsonObject c : codes) {
            Date at = Lookups.parseDate(c.get("created_at").getAsString());
            if (c.get("mobile").getAsString().equals(mobile) && at != null && nowMs - at.getTime() < CODE_LIFE_MS) recent++;
        }
        if (createdBy == null && recent >= CODES_PER_WINDOW) throw new StubServer.Fail(429, "Too many requests, try again later");
        JsonObject c = new JsonObject();
        c.addProperty("id", id());
        c.addProperty("mobile", mobile);
        // Zero-padded to four digits: a draw of 42 gives "0042".
        c.addProperty("code", String.format(java.util.Locale.US, "%04d", random.nextInt(10000)));
        c.addProperty("created_at", now());
        c.addProperty("expire_at", Lookups.stamp(new Date(nowMs + CODE_LIFE_MS)));
        if (createdBy != null) c.addProperty("created_by", createdBy);
        c.addProperty("status", SENT);
        codes.add(c);
        System.out.println("[stub-server] SMS to " + mobile + ": your verification code is " + c.get("code").getAsString());
        return c;
    }

    /**
     * Only the newest code for the number counts, so sending a new code voids the older ones. A
     * wrong code leaves it unused, so the user can try again until it expires.
     */
    private void checkCode(String mobile, String code) {
        JsonObject c = latestCode(mobile.trim());
        if (c == null || intOf(c, "status") == USED) throw new StubServer.Fail(400, "No code was requested for this mobile");
        Date expires = Lookups.parseDate(c.get("expire_at").getAsString());
        // An expire_at that cannot be parsed is treated as not expired.
        if (expires != null && expires.before(new Date())) throw new StubServer.Fail(400, "The code has expired");
        if (!c.get("code").getAsString().equals(code.trim())) throw new StubServer.Fail(400, "Invalid code");
        c.addProperty("status", USED);
    }

    private JsonObject latestCode(String mobile) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i).get("mobile").getAsString().equals(mobile)) return codes.get(i);
        }
        return null;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            // Users without a mobile, such as Facebook sign-ups, have null here and never match.
            if (mobile.trim().equals(str(u, "mobile"))) return u;
        }
        return null;
    }

    private JsonObject newUser(String mobile, String name, int role) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id());
        u.addProperty("full_name", name);
        u.addProperty("mobile", mobile == null ? null : mobile.trim());
        u.addProperty("role_id", role);
        users.put(u.get("user_id").getAsString(), u);
        return u;
    }

    /**
     * Returns the live user object, not a copy, next to a fresh random token.
     */
    private JsonElement session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("user_id").getAsString());
        JsonObject t = new JsonObject();
        t.addProperty("access_token", token);
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.add("token", t);
        return o;
    }

    private JsonObject auth(StubServer.Req r) {
        return auth(r, 401);
    }

    /** The caller; signed out, the status the app's screen reads for it (400: its log-in prompt). */
    private JsonObject auth(StubServer.Req r, int signedOut) {
        // A token whose user no longer exists counts as signed out too.
        String userId = r.token == null ? null : tokens.get(r.token);
        if (userId == null || !users.containsKey(userId)) throw new StubServer.Fail(signedOut, "Please log in first");
        return users.get(userId);
    }

    private JsonObject staff(StubServer.Req r) {
        return staff(r, 401);
    }

    /**
     * Checks sign-in first (signedOut status), then role: a signed-in plain user gets 403.
     */
    private JsonObject staff(StubServer.Req r, int signedOut) {
        JsonObject me = auth(r, signedOut);
        if (!isStaff(me)) throw new StubServer.Fail(403, "Staff only");
        return me;
    }

    private static boolean isStaff(JsonObject user) {
        return intOf(user, "role_id") == ADMIN || intOf(user, "role_id") == SUPERVISOR;
    }

    // ---- properties

    JsonElement find(StubServer.Req r) {
        // Filters come from the JSON body. An id filter of 0 or missing means any, as same()
        // shows.
        JsonObject q = r.json;
        Integer sizeMin = integer(q, "size_min"), sizeMax = integer(q, "size_max");
        Integer priceMin = integer(q, "price_min"), priceMax = integer(q, "price_max");
        Integer rooms = integer(q, "rooms_count"), toilets = integer(q, "toilets_count");
        Double lat = number(q, "latitude"), lng = number(q, "longitude"), radius = number(q, "radius_km");
        String owner = str(q, "owner_id");
        // && binds tighter than ||, so each clause stands alone. The request fails on an empty
        // range (min above max), or on a radius that is not positive or comes without both
        // latitude and longitude.
        if (sizeMin != null && sizeMax != null && sizeMin > sizeMax || priceMin != null && priceMax != null && priceMin > priceMax
                || radius != null && (radius <= 0 || lat == null || lng == null)) {
            throw new StubServer.Fail(400, "Invalid filter");
        }
        // -1 when no attribute name matches. attributeValue then gives -1 for every property, so
        // any rooms or toilets filter of 0 or more drops all of them.
        int roomsId = attributeId("room"), toiletsId = attributeId("toilet");
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject p : newestFirst()) {
            // Only ACTIVE properties are searched. Rooms and toilets are minimums ("4+" counts as
            // 4), and with a radius a property without coordinates is left out.
            if (intOf(p, "status_id") != ACTIVE
                    || !same(q, "property_cat_id", p) || !same(q, "offer_type_id", p) || !same(q, "state_id", p)
                    || !same(q, "city_id", p) || !same(q, "neighborhood_id", p) || !same(q, "block_id", p)
                    || owner != null && !owner.equals(str(p, "owner_id"))
                    || !between(p, "size_m2", sizeMin, sizeMax) || !between(p, "price", priceMin, priceMax)
                    || rooms != null && attributeValue(p, roomsId) < rooms
                    || toilets != null && attributeValue(p, toiletsId) < toilets
                    || radius != null && (str(p, "latitude") == null || str(p, "longitude") == null
                            || km(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()) > radius)) {
                continue;
            }
            found.add(entity(p));
        }
        return page(found, integer(q, "page_number"), integer(q, "page_size"));
    }

    JsonElement property(String id) {
        // Gives the entity shape whatever the status, so pending properties can be read by id.
        return entity(propertyOr404(id));
    }

    JsonElement addProperty(StubServer.Req r) {
        JsonObject me = auth(r);
        JsonObject parts = fields(r);
        // Missing or blank values fail with 400 before anything is stored.
        for (String key : new String[]{"price", "property_cat_id", "offer_type_id"}) required(parts, key);
        // New listings start PENDING, with 0 views and no fixed ad. They stay out of find() and
        // ads() until staff set them ACTIVE through manage().
        JsonObject p = newProperty(me.get("user_id").getAsString(), PENDING, 0, false);
        apply(p, parts, r.multipart);
        properties.put(str(p, "property_id"), p);
        return full(p);
    }

    /** A new property with no values, attachments, amenities or attributes yet. */
    private JsonObject newProperty(String ownerId, int status, int views, boolean fixedAd) {
        JsonObject p = new JsonObject();
        String id = id();
        p.addProperty("property_id", id);
        // The ad number is offset from the numeric id: id 7 gives "A1007". This needs the id to be
        // numeric, which id() ensures.
        p.addProperty("ad_number", "A" + (1000 + Integer.parseInt(id)));
        p.addProperty("owner_id", ownerId);
        p.addProperty("status_id", status);
        p.addProperty("views_count", views);
        p.addProperty("fixed_ad", fixedAd);
        p.addProperty("property_link", base + "properties/" + id);
        p.addProperty("created_at", now());
        p.add("attachments", new JsonArray());
        p.add("amenities", new JsonArray());
        p.add("attributes", new JsonArray());
        return p;
    }

    JsonElement updateProperty(StubServer.Req r, String id) {
        // The owner or any staff member. Status, owner and views are not among the fields apply()
        // sets.
        JsonObject p = mine(r, id);
        apply(p, fields(r), r.multipart);
        return new JsonObject();
    }

    JsonElement dashboard(StubServer.Req r) {
        JsonObject me = auth(r);
        Integer status = integer(r.json, "status_id");
        boolean all = isStaff(me);
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject p : newestFirst()) {
            // Staff see every property, others only their own. A status_id of 0 or a missing one
            // means all statuses.
            if ((all || me.get("user_id").getAsString().equals(str(p, "owner_id")))
                    && (status == null || status == 0 || status == intOf(p, "status_id"))) found.add(entity(p));
        }
        return page(found, integer(r.json, "page_number"), integer(r.json, "page_size"));
    }

    JsonElement supervise(StubServer.Req r, String id) {
        staff(r);
        JsonObject p = propertyOr404(id);
        // A missing status_id resets the property to PENDING. Notes are overwritten, and set to
        // null when not sent.
        p.addProperty("status_id", integer(r.json, "status_id") == null ? PENDING : integer(r.json, "status_id"));
        p.addProperty("supervisor_notes", str(r.json, "supervisor_notes"));
        p.addProperty("updated_at", now());
        return new JsonObject();
    }

    JsonElement manage(StubServer.Req r, String id) {
        staff(r);
        JsonObject p = propertyOr404(id);
        Integer status = integer(r.json, "status_id");
        // An empty statuses table accepts any integer. Otherwise the status must be a row of it.
        if (status == null || lookups.table("statuses").size() > 0 && lookups.find("statuses", "status_id", status) == null) {
            throw new StubServer.Fail(400, "Invalid status");
        }
        p.addProperty("status_id", status);
        p.addProperty("updated_at", now());
        return new JsonObject();
    }

    JsonElement favorites(StubServer.Req r) {
        JsonArray out = new JsonArray();
        // Signed out gives 400. Ids without a stored property are skipped, and the rest come in
        // the order they were favorited, unpaged.
        for (String id : favoritesOf(auth(r, 400))) {
            if (properties.containsKey(id)) out.add(entity(properties.get(id)));
        }
        return out;
    }

    JsonElement favorite(StubServer.Req r) {
        JsonObject me = auth(r);
        // The stored id is the property's own, so only existing properties enter the set. A repeat
        // is a no-op.
        favoritesOf(me).add(propertyOr404(required(r.json, "property_id")).get("property_id").getAsString());
        return new JsonObject();
    }

    JsonElement unfavorite(StubServer.Req r, String id) {
        // No check that the id exists or was favorited; removing an absent id still succeeds.
        favoritesOf(auth(r)).remove(id);
        return new JsonObject();
    }

    JsonElement isFavorite(StubServer.Req r, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("is_favorite", favoritesOf(auth(r)).contains(id));
        return o;
    }

    JsonElement view(StubServer.Req r) {
        // Needs no sign-in. Every call counts a view, with no check for repeats.
        JsonObject p = propertyOr404(required(r.json, "property_id"));
        p.addProperty("views_count", intOf(p, "views_count") + 1);
        keep("property_views", r);
        return new JsonObject();
    }

    JsonElement call(StubServer.Req r) {
        propertyOr404(required(r.json, "property_id"));
        return keep("property_calls", r);
    }

    /** The ads row: every active property marked fixed_ad, newest first. */
    JsonElement ads() {
        JsonArray out = new JsonArray();
        int priority = 1;
        // Newest first, so ad_priority runs 1, 2, 3 from the newest fixed ad. ad_id is the numeric
        // property id.
        for (JsonObject p : newestFirst()) {
            if (intOf(p, "status_id") != ACTIVE || !p.get("fixed_ad").getAsBoolean()) continue;
            JsonObject ad = new JsonObject();
            ad.addProperty("ad_id", Integer.parseInt(str(p, "property_id")));
            ad.addProperty("property_id", str(p, "property_id"));
            ad.add("property", entity(p));
            ad.addProperty("ad_type_id", 1);
            ad.addProperty("ad_priority", priority++);
            ad.addProperty("ad_offer_type_id", intOf(p, "offer_type_id"));
            ad.addProperty("ad_property_cat_id", intOf(p, "property_cat_id"));
            ad.addProperty("created_by", str(p, "owner_id"));
            JsonArray images = p.getAsJsonArray("attachments");
            // The ad image is the property's first attachment; with none, url is left out.
            if (images.size() > 0) ad.addProperty("url", str(images.get(0).getAsJsonObject(), "url"));
            out.add(ad);
        }
        return out;
    }

    /** Attributes (metadata as an object) and amenities offered for a category and offer type; required ones as listed for both. */
    JsonElement categoryAttributes(StubServer.Req r) {
        Integer category = integer(r.query, "category_id"), offerType = integer(r.query, "offer_type_id");
        JsonArray attributes = new JsonArray();
        for (JsonElement e : lookups.table("attributes")) {
            JsonObject a = named(e.getAsJsonObject());
            JsonElement meta = a.get("metadata");
            // Metadata stored as a JSON string is parsed into an object or array.
            if (meta != null && meta.isJsonPrimitive()) a.add("metadata", new JsonParser().parse(meta.getAsString()));
            boolean required = false;
            for (JsonElement q : lookups.table("required_attributes")) {
                JsonObject row = q.getAsJsonObject();
                // Required only when a required_attributes row matches this attribute and both
                // query values. Without category_id and offer_type_id, no attribute is required.
                required |= intOf(row, "attribute_id") == intOf(a, "attribute_id") && category != null && offerType != null
                        && intOf(row, "category_id") == category && intOf(row, "offer_type_id") == offerType;
            }
            a.addProperty("is_required", required);
            attributes.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("attributes", attributes);
        // Amenities are not filtered by category or offer type.
        o.add("amenities", named(lookups.table("amenities")));
        return o;
    }

    /** Sets the property's fields from the sent parts; new images are added to its attachments. */
    private void apply(JsonObject p, JsonObject parts, Multipart multipart) {
        // Values go through integer(), so "1500.7" is stored as 1500 and a non-number fails with
        // 400. That failure can come after earlier keys are already set.
        for (String k : new String[]{"price", "property_cat_id", "offer_type_id", "size_m2", "size_unit_id", "currency_id",
                "city_id", "state_id"}) if (parts.has(k)) p.addProperty(k, integer(parts, k));
        for (String k : new String[]{"latitude", "longitude"}) if (parts.has(k)) p.addProperty(k, number(parts, k));
        for (String k : new String[]{"address", "description"}) if (parts.has(k)) p.addProperty(k, str(parts, k));
        if (parts.has("commission_value")) p.addProperty("commission", str(parts, "commission_value"));
        // Recomputed on every update from the stored price, even when price was not sent.
        if (p.has("price")) p.addProperty("short_price", shortPrice(p.get("price").getAsInt()));
        // Resolved under the city_id just set above, and the block under the neighborhood set
        // here. The order of these steps decides which parent a name is looked up under.
        if (parts.has("neighborhood_name")) {
            p.addProperty("neighborhood_id", place("neighborhoods", "neighborhood", "city_id", intOf(p, "city_id"), str(parts, "neighborhood_name")));
        }
        if (parts.has("block_name")) {
            p.addProperty("block_id", place("blocks", "block", "neighborhood_id", intOf(p, "neighborhood_id"), str(parts, "block_name")));
        }
        // Amenities and attributes are replaced as a whole. Attribute objects are stored as
        // [attribute_id, attribute_value] pairs, the form attributeValue and full() read.
        if (parts.has("amenities")) p.add("amenities", new JsonParser().parse(str(parts, "amenities")).getAsJsonArray());
        if (parts.has("attributes")) {
            JsonArray pairs = new JsonArray();
            for (JsonElement e : new JsonParser().parse(str(parts, "attributes")).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonArray pair = new JsonArray();
                pair.add(a.get("attribute_id"));
                pair.add(a.get("attribute_value"));
                pairs.add(pair);
            }
            p.add("attributes", pairs);
        }
        // New images are appended, and existing attachments are kept.
        for (Multipart.FilePart f : multipart.files) attach(p, f);
        p.addProperty("updated_at", now());
    }

    /** The id of the neighborhood/block of that name under its parent; a new one (not yet active) when none. */
    private Integer place(String table, String prefix, String parentKey, int parentId, String name) {
        // A blank name yields null, which clears the stored id.
        if (name == null || name.trim().isEmpty()) return null;
        for (JsonElement e : lookups.table(table)) {
            JsonObject row = e.getAsJsonObject();
            // Matches the Arabic or the English name, ignoring case, but only under the same
            // parent.
            if (intOf(row, parentKey) == parentId && (name.trim().equalsIgnoreCase(str(row, prefix + "_name_ar"))
                    || name.trim().equalsIgnoreCase(str(row, prefix + "_name_en")))) return intOf(row, prefix + "_id");
        }
        JsonObject row = new JsonObject();
        // One above the table's highest id. lookups.put stamps the row with the current time, so
        // apps syncing with updated_at pick up the new place.
        int id = lookups.nextId(table, prefix + "_id");
        row.addProperty(prefix + "_id", id);
        row.addProperty(prefix + "_name_ar", name.trim());
        row.addProperty(prefix + "_name_en", name.trim());
        row.addProperty(parentKey, parentId);
        row.addProperty("status_id", 0);
        lookups.put(table, row);
        return id;
    }

    /** A stored property in the shape of the app's PropertyEntity (ids, owner as a user). */
    private JsonObject entity(JsonObject p) {
        // The copy is shallow: its nested arrays are the stored ones. owner is the live user
        // object, or null for an unknown owner.
        JsonObject o = copy(p);
        o.remove("owner_id");
        o.add("owner", users.get(str(p, "owner_id")));
        return o;
    }

    /** A stored property in the shape of the app's Property model (lookups as objects). */
    private JsonObject full(JsonObject p) {
        JsonObject o = entity(p);
        // optInt turns an absent id into null, so find() gives null and the key is sent as JSON
        // null.
        o.add("size_unit", orNull(named(lookups.find("size_units", "unit_id", optInt(p, "size_unit_id")))));
        o.add("currency", orNull(named(lookups.find("currencies", "currency_id", optInt(p, "currency_id")))));
        o.add("offer_type", orNull(named(lookups.find("offer_types", "offer_type_id", optInt(p, "offer_type_id")))));
        o.add("category", orNull(named(lookups.find("property_categories", "category_id", optInt(p, "property_cat_id")))));
        o.add("status", orNull(named(lookups.find("statuses", "status_id", optInt(p, "status_id")))));
        o.add("city", orNull(named(lookups.find("cities", "city_id", optInt(p, "city_id")))));
        JsonArray amenities = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("amenities")) {
            // Amenity ids without a lookup row are dropped from the output.
            JsonObject a = lookups.find("amenities", "amenity_id", id.getAsInt());
            if (a != null) amenities.add(named(a));
        }
        o.add("amenities", amenities);
        JsonArray attributes = new JsonArray();
        for (JsonElement pair : p.getAsJsonArray("attributes")) {
            JsonObject a = new JsonObject();
            a.add("attribute_id", pair.getAsJsonArray().get(0));
            // Pairs are turned back into objects, with the value always as a string.
            a.addProperty("attribute_value", pair.getAsJsonArray().get(1).getAsString());
            attributes.add(a);
        }
        o.add("attributes", attributes);
        return o;
    }

    private JsonObject propertyOr404(String id) {
        JsonObject p = id == null ? null : properties.get(id);
        if (p == null) throw new StubServer.Fail(404, "Property not found");
        return p;
    }

    /** A property the caller owns (or staff may change). */
    private JsonObject mine(StubServer.Req r, String id) {
        JsonObject me = auth(r);
        JsonObject p = propertyOr404(id);
        // Staff may change any property, others only their own; a signed-out caller gets 401 from
        // auth first.
        if (!me.get("user_id").getAsString().equals(str(p, "owner_id")) && !isStaff(me)) {
            throw new StubServer.Fail(403, "Not your property");
        }
        return p;
    }

    private List<JsonObject> newestFirst() {
        List<JsonObject> list = new ArrayList<>(properties.values());
        // Sorts by numeric id, descending. Ids come from one increasing counter, so this is
        // creation order, newest first.
        list.sort((a, b) -> Integer.parseInt(str(b, "property_id")) - Integer.parseInt(str(a, "property_id")));
        return list;
    }

    private Set<String> favoritesOf(JsonObject user) {
        String id = user.get("user_id").getAsString();
        // Creates the set on first use, so a user with no favorites gets an empty set.
        if (!favorites.containsKey(id)) favorites.put(id, new LinkedHashSet<String>());
        return favorites.get(id);
    }

    /** The attribute whose English name holds {@code word}, or -1. */
    private int attributeId(String word) {
        for (JsonElement e : lookups.table("attributes")) {
            // Lowercased English name, "null" when it is missing. For example, "Rooms" contains
            // "room". The first match in table order wins.
            String name = String.valueOf(str(e.getAsJsonObject(), "attribute_name_en")).toLowerCase();
            if (name.contains(word)) return intOf(e.getAsJsonObject(), "attribute_id");
        }
        return -1;
    }

    private static int attributeValue(JsonObject p, int attributeId) {
        for (JsonElement pair : p.getAsJsonArray("attributes")) {
            if (pair.getAsJsonArray().get(0).getAsInt() == attributeId) {
                try {
                    // "+" is removed first, so "5+" reads as 5. A value that is not a number, or a
                    // missing attribute, gives -1.
                    return Integer.parseInt(pair.getAsJsonArray().get(1).getAsString().replace("+", ""));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    private static boolean same(JsonObject q, String key, JsonObject p) {
        Integer want = integer(q, key);
        return want == null || want == 0 || want == intOf(p, key);
    }

    private static boolean between(JsonObject p, String key, Integer min, Integer max) {
        // A missing value reads as -1, so such a property fails any minimum of 0 or more but
        // passes a filter with only a maximum.
        int v = intOf(p, key);
        return (min == null || v >= min) && (max == null || v <= max);
    }

    /**
     * Haversine great-circle distance on a sphere of radius 6371 km. 0.01 degrees of latitude
     * comes to about 1.11 km.
     */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * 150000 gives 150 and so "150K"; 1500000 gives 1.5 and so "1.5M"; 999 stays "999".
     */
    private static String shortPrice(int price) {
        if (price >= 1000000) return trim(price / 1e6) + "M";
        if (price >= 1000) return trim(price / 1e3) + "K";
        return String.valueOf(price);
    }

    /**
     * Whole values drop the decimal point (150.0 gives "150"); others keep one decimal.
     */
    private static String trim(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.format(java.util.Locale.US, "%.1f", v);
    }

    // ---- chat

    JsonElement conversations(StubServer.Req r) {
        // Signed out gives 400.
        String me = auth(r, 400).get("user_id").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : conversations.values()) {
            if (!member(c, me)) continue;
            JsonObject last = null;
            int unseen = 0;
            // Messages are in send order, so the last match is the newest. Unseen counts only
            // messages to the caller that are not yet seen.
            for (JsonObject m : messages) {
                if (!str(m, "conversation_id").equals(str(c, "conversation_id"))) continue;
                last = m;
                if (me.equals(str(m, "receiver_id")) && !m.get("seen").getAsBoolean()) unseen++;
            }
            // A conversation with no messages is not listed.
            if (last == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("conversation_id", str(c, "conversation_id"));
            o.add("last_message", message(last));
            o.addProperty("unseenCount", unseen);
            o.add("other_user", users.get(str(c, "user_a").equals(me) ? str(c, "user_b") : str(c, "user_a")));
            o.addProperty("updated_at", str(c, "updated_at"));
            list.add(o);
        }
        // Newest last message first. Message ids grow with time, since they come from the shared
        // counter.
        list.sort((a, b) -> Integer.parseInt(str(b.getAsJsonObject("last_message"), "message_id"))
                - Integer.parseInt(str(a.getAsJsonObject("last_message"), "message_id")));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    /** The page of MESSAGES_PAGE messages between the two users before {@code previous}, oldest first. */
    JsonElement messages(StubServer.Req r) {
        String me = auth(r).get("user_id").getAsString();
        String sender = required(r.query, "sender_id"), receiver = required(r.query, "receiver_id");
        // The caller must be one of the two users named in the query.
        if (!me.equals(sender) && !me.equals(receiver)) throw new StubServer.Fail(403, "Not your conversation");
        Integer previous = integer(r.query, "previous");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : messages) {
            // Matches both directions between the two users. previous is an exclusive message-id
            // cursor.
            boolean pair = sender.equals(str(m, "sender_id")) && receiver.equals(str(m, "receiver_id"))
                    || sender.equals(str(m, "receiver_id")) && receiver.equals(str(m, "sender_id"));
            if (pair && (previous == null || Integer.parseInt(str(m, "message_id")) < previous)) found.add(m);
        }
        JsonArray out = new JsonArray();
        // The newest MESSAGES_PAGE matches before the cursor. With 45 matches it returns the 26th
        // to 45th, oldest first.
        for (JsonObject m : found.subList(Math.max(0, found.size() - MESSAGES_PAGE), found.size())) out.add(message(m));
        return out;
    }

    JsonElement sendMessage(StubServer.Req r) {
        String me = auth(r).get("user_id").getAsString();
        JsonObject parts = fields(r);
        // sender_id, when sent, must be the caller; the sender is always the signed-in user.
        if (parts.has("sender_id") && !me.equals(str(parts, "sender_id"))) throw new StubServer.Fail(403, "Sender is not you");
        JsonObject c = null;
        if (parts.has("conversation_id")) {
            c = conversations.get(str(parts, "conversation_id"));
            if (c == null || !member(c, me)) throw new StubServer.Fail(404, "Conversation not found");
        }
        // An explicit receiver_id wins. Otherwise the receiver is the other member of the given
        // conversation.
        String receiver = parts.has("receiver_id") ? str(parts, "receiver_id")
                : c == null ? null : str(c, "user_a").equals(me) ? str(c, "user_b") : str(c, "user_a");
        if (receiver == null || !users.containsKey(receiver) || receiver.equals(me)) throw new StubServer.Fail(400, "Unknown receiver");
        // A message needs text or at least one file.
        if (!parts.has("message") && r.multipart.files.isEmpty()) throw new StubServer.Fail(400, "Empty message");
        // Without conversation_id, the existing conversation of the pair is reused in either
        // order, or a new one is made.
        if (c == null) c = conversation(me, receiver);
        c.addProperty("updated_at", now());
        JsonObject m = new JsonObject();
        m.addProperty("message_id", id());
        m.addProperty("conversation_id", str(c, "conversation_id"));
        m.addProperty("sender_id", me);
        m.addProperty("receiver_id", receiver);
        m.addProperty("message", str(parts, "message"));
        m.addProperty("created_at", now());
        if (parts.has("property_id")) m.addProperty("property_id", propertyOr404(str(parts, "property_id")).get("property_id").getAsString());
        JsonArray sent = new JsonArray();
        for (Multipart.FilePart f : r.multipart.files) {
            JsonObject file = new JsonObject();
            String url = saveFile(f);
            // The file id is the URL's last path segment, the key under which file() finds it.
            file.addProperty("file_id", url.substring(url.lastIndexOf('/') + 1));
            file.addProperty("file_name", f.filename);
            file.addProperty("mime_type", f.contentType);
            file.addProperty("owner_id", me);
            file.addProperty("url", url);
            file.addProperty("thumbnail_url", url);
            sent.add(file);
        }
        m.add("files", sent);
        // Starts unseen. Only markSeen by the receiver sets it.
        m.addProperty("seen", false);
        messages.add(m);
        return message(m);
    }

    JsonElement markSeen(StubServer.Req r, String id) {
        String me = auth(r).get("user_id").getAsString();
        JsonObject c = conversations.get(id);
        if (c == null || !member(c, me)) throw new StubServer.Fail(404, "Conversation not found");
        for (JsonObject m : messages) {
            // Marks only the messages the caller received, never those the caller sent.
            if (id.equals(str(m, "conversation_id")) && me.equals(str(m, "receiver_id"))) m.addProperty("seen", true);
        }
        return new JsonObject();
    }

    private JsonObject conversation(String a, String b) {
        // One conversation per pair of users, whichever order they come in.
        for (JsonObject c : conversations.values()) if (member(c, a) && member(c, b)) return c;
        JsonObject c = new JsonObject();
        c.addProperty("conversation_id", id());
        c.addProperty("user_a", a);
        c.addProperty("user_b", b);
        conversations.put(str(c, "conversation_id"), c);
        return c;
    }

    private static boolean member(JsonObject c, String user) {
        return user.equals(str(c, "user_a")) || user.equals(str(c, "user_b"));
    }

    private JsonObject message(JsonObject m) {
        JsonObject o = copy(m);
        // Embeds the full property when the message refers to one that exists.
        if (m.has("property_id") && properties.containsKey(str(m, "property_id"))) o.add("property", full(properties.get(str(m, "property_id"))));
        return o;
    }

    // ---- files

    Multipart.FilePart file(String id) {
        Multipart.FilePart f = files.get(id);
        if (f == null) throw new StubServer.Fail(404, "File not found");
        return f;
    }

    /** Saves the image and adds it to the property's attachments. */
    private void attach(JsonObject p, Multipart.FilePart f) {
        JsonObject image = new JsonObject();
        image.addProperty("url", saveFile(f));
        image.addProperty("thumbnail_url", image.get("url").getAsString());
        p.getAsJsonArray("attachments").add(image);
    }

    /**
     * Keeps the uploaded part as it came and hands out a URL that file() resolves by the same id.
     */
    private String saveFile(Multipart.FilePart f) {
        String id = id();
        files.put(id, f);
        return base + "files/" + id;
    }

    // ---- seed: staff and two owners, a few properties around Khartoum (15.5, 32.53)

    private void seed() {
        // Users get ids 1 to 3 in this order; then each property and its image take the next two
        // ids, so the properties get 4, 6, 8, 10, 12 and 14.
        newUser("+249900000001", "Aqar Support", ADMIN);
        JsonObject ahmed = newUser("+249912345678", "Ahmed Ali", USER);
        JsonObject sara = newUser("+249923456789", "Sara Osman", USER);
        ahmed.addProperty("bio", "Houses and land in Khartoum");
        sara.addProperty("email", "sara@example.com");
        JsonArray cats = lookups.table("property_categories"), offers = lookups.table("offer_types");
        JsonObject city = first("cities"), hood = first("neighborhoods");
        int roomsId = attributeId("room");
        Color[] colors = {Color.BLUE, Color.GREEN, Color.ORANGE, Color.MAGENTA, Color.CYAN, Color.RED};
        for (int i = 0; i < 6; i++) {
            // Owners alternate. The sixth property (i = 5) is PENDING and the rest ACTIVE; views
            // are 3*i; only the first two are fixed ads.
            JsonObject p = newProperty(str(i % 2 == 0 ? ahmed : sara, "user_id"), i == 5 ? PENDING : ACTIVE, 3 * i, i < 2);
            p.addProperty("price", 150000 * (i + 1));
            p.addProperty("short_price", shortPrice(150000 * (i + 1)));
            p.addProperty("size_m2", 200 + 100 * i);
            // Rounded to four decimals. For i = 0 this gives 15.47 and 32.514, about 0.01 degrees
            // apart per step around the centre.
            p.addProperty("latitude", Math.round((15.5 + 0.01 * (i - 3)) * 1e4) / 1e4);
            p.addProperty("longitude", Math.round((32.53 + 0.008 * (i - 2)) * 1e4) / 1e4);
            p.addProperty("address", "Street " + (i + 1) + ", Khartoum");
            p.addProperty("description", "Seeded property " + (i + 1));
            // Lookup ids are set only when their table has rows, cycling through categories and
            // offer types by index.
            if (cats.size() > 0) p.addProperty("property_cat_id", intOf(cats.get(i % cats.size()).getAsJsonObject(), "category_id"));
            if (offers.size() > 0) p.addProperty("offer_type_id", intOf(offers.get(i % offers.size()).getAsJsonObject(), "offer_type_id"));
            if (first("currencies") != null) p.addProperty("currency_id", intOf(first("currencies"), "currency_id"));
            if (first("size_units") != null) p.addProperty("size_unit_id", intOf(first("size_units"), "unit_id"));
            if (city != null) {
                p.addProperty("city_id", intOf(city, "city_id"));
                p.addProperty("state_id", intOf(city, "state_id"));
            }
            if (hood != null) p.addProperty("neighborhood_id", intOf(hood, "neighborhood_id"));
            if (i % 2 == 1 && first("amenities") != null) p.getAsJsonArray("amenities").add(intOf(first("amenities"), "amenity_id"));
            // Rooms run 1, 2, 3, 4, 1, 2 across the six properties.
            if (roomsId > 0) p.getAsJsonArray("attributes").add(new JsonParser().parse("[" + roomsId + "," + (i % 4 + 1) + "]"));
            attach(p, new Multipart.FilePart(str(p, "property_id") + ".png", "image/png", png(colors[i])));
            p.addProperty("updated_at", now());
            properties.put(str(p, "property_id"), p);
        }
    }

    private JsonObject first(String table) {
        JsonArray t = lookups.table(table);
        return t.size() == 0 ? null : t.get(0).getAsJsonObject();
    }

    /**
     * A 64 by 48 PNG of one solid colour, encoded in memory.
     */
    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- small JSON helpers

    private String id() {
        return String.valueOf(nextId++);
    }

    /** The request's fields: its multipart text parts. */
    private static JsonObject fields(StubServer.Req r) {
        if (r.multipart == null) throw new StubServer.Fail(400, "Expected multipart/form-data");
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : r.multipart.fields.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private static JsonArray page(List<JsonElement> all, Integer pageNumber, Integer pageSize) {
        // Page numbers start at 0: page 2 with size 10 gives items 20 to 29. A page past the end
        // is empty, and a negative number or size fails with 400.
        int number = pageNumber == null ? 0 : pageNumber, size = pageSize == null || pageSize == 0 ? DEFAULT_PAGE_SIZE : pageSize;
        if (number < 0 || size < 0) throw new StubServer.Fail(400, "Invalid page");
        JsonArray out = new JsonArray();
        for (int i = number * size; i < Math.min(all.size(), (number + 1) * size); i++) out.add(all.get(i));
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject o, String key) {
        String v = str(o, key);
        // Whitespace-only values count as missing.
        if (v == null || v.trim().isEmpty()) throw new StubServer.Fail(400, "The " + key + " field is required");
        return v;
    }

    private static Integer integer(JsonObject o, String key) {
        Double d = number(o, key);
        // Truncates toward zero, so "3.9" gives 3.
        return d == null ? null : d.intValue();
    }

    private static Double number(JsonObject o, String key) {
        String v = str(o, key);
        // The literal string "null" counts as absent, like a missing or blank value.
        if (v == null || v.trim().isEmpty() || v.equals("null")) return null;
        try {
            return Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(400, "The " + key + " field must be a number");
        }
    }

    private static Integer optInt(JsonObject o, String key) {
        int v = intOf(o, key);
        // intOf gives -1 for absent or null, so such ids become null here. A stored -1 also reads
        // as null.
        return v == -1 ? null : v;
    }

    /** A copy of a lookup row with its one-language names (x_name from x_name_ar or x_name_en by lang). */
    JsonObject named(JsonObject row) {
        if (row == null) return null;
        JsonObject o = copy(row);
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            String key = e.getKey();
            if (!key.endsWith("_ar")) continue;
            String name = key.substring(0, key.length() - 3);
            if (row.has(name + "_" + lang)) o.add(name, row.get(name + "_" + lang));
            else if (!o.has(name)) o.add(name, e.getValue());
        }
        return o;
    }

    JsonArray named(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) out.add(named(e.getAsJsonObject()));
        return out;
    }

    private static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    /**
     * Shallow: values are shared with the original. Adding or removing keys on the copy leaves the
     * original alone, but changing a nested array changes both.
     */
    private static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }
}

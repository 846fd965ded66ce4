/*
 * Stand-in for the app's backend, which cannot be had here: the lookup tables (states, cities,
 * neighborhoods, blocks, attributes, amenities, offer types, categories, currencies, size units,
 * statuses). Rows come from the app's own assets (src/main/assets/json/*.json, or the folder named
 * by -Dstubserver.assets); blocks, which the assets lack, are made here for the active
 * neighborhoods. Every row carries an updated_at, so "?updated_at=" returns the rows changed since.
 */
package sd.aqar.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

class Lookups {
    static final String STAMP = "yyyy-MM-dd HH:mm:ss";
    /** The date the app's bundled copy stands at: the assets' rows have not changed since. */
    private static final String ASSETS_DATE = "2017-05-01 00:00:00";
    private static final String[][] ID_KEYS = {{"states", "state_id"}, {"cities", "city_id"},
            {"neighborhoods", "neighborhood_id"}, {"blocks", "block_id"}};

    final Map<String, JsonArray> tables = new LinkedHashMap<>();

    Lookups() {
        File dir = new File(System.getProperty("stubserver.assets", "src/main/assets/json"));
        File[] files = dir.listFiles();
        if (files == null) {
            System.out.println("[stub-server] no lookups folder at " + dir.getAbsolutePath());
            files = new File[0];
        }
        for (File f : files) {
            if (!f.getName().endsWith(".json")) continue;
            try {
                JsonElement e = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                if (!e.isJsonArray()) continue;
                for (JsonElement row : e.getAsJsonArray()) {
                    if (row.isJsonObject() && !row.getAsJsonObject().has("updated_at")) {
                        row.getAsJsonObject().addProperty("updated_at", ASSETS_DATE);
                    }
                }
                tables.put(f.getName().substring(0, f.getName().length() - 5), e.getAsJsonArray());
            } catch (Exception ex) {
                System.out.println("[stub-server] skipped " + f + ": " + ex);
            }
        }
        if (!tables.containsKey("blocks")) {
            tables.put("blocks", makeBlocks());
        }
    }

    /** Three blocks for each of the first active neighborhoods, stamped now (new since the assets). */
    private JsonArray makeBlocks() {
        JsonArray blocks = new JsonArray();
        int id = 1;
        for (JsonElement e : table("neighborhoods")) {
            JsonObject n = e.getAsJsonObject();
            int status = intOf(n, "status_id");
            if (status != 1 && status != -1) continue;
            for (int i = 1; i <= 3; i++) {
                JsonObject b = new JsonObject();
                b.addProperty("block_id", id++);
                b.addProperty("block_name_ar", "مربع " + i);
                b.addProperty("block_name_en", "Block " + i);
                b.addProperty("status_id", 1);
                b.addProperty("neighborhood_id", intOf(n, "neighborhood_id"));
                b.addProperty("updated_at", now());
                blocks.add(b);
            }
            if (id > 30) break;
        }
        return blocks;
    }

    JsonArray table(String name) {
        JsonArray t = tables.get(name);
        return t == null ? new JsonArray() : t;
    }

    /** Rows of a table changed after {@code since} ("yyyy-MMM-dd HH:mm:ss", Locale.US), all rows when since is null. */
    JsonArray changedSince(String name, String since) {
        if (since == null || since.isEmpty()) return table(name);
        Date from = parseDate(since);
        if (from == null) throw new StubServer.Fail(400, "Invalid updated_at: " + since);
        JsonArray out = new JsonArray();
        for (JsonElement e : table(name)) {
            Date d = parseDate(e.getAsJsonObject().get("updated_at").getAsString());
            if (d != null && d.after(from)) out.add(e);
        }
        return out;
    }

    /** The row whose {@code key} equals id, or null. */
    JsonObject find(String name, String key, Integer id) {
        if (id == null) return null;
        for (JsonElement e : table(name)) {
            if (intOf(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Adds or replaces a row of states/cities/neighborhoods/blocks (by its id), stamped now. */
    JsonObject put(String name, JsonObject row) {
        String key = null;
        for (String[] k : ID_KEYS) if (k[0].equals(name)) key = k[1];
        if (key == null || !row.has(key)) throw new StubServer.Fail(400, "Cannot update " + name);
        row.addProperty("updated_at", now());
        JsonArray t = table(name);
        JsonObject old = find(name, key, intOf(row, key));
        if (old != null) {
            for (int i = 0; i < t.size(); i++) if (t.get(i) == old) t.set(i, row);
        } else {
            t.add(row);
            tables.put(name, t);
        }
        return row;
    }

    /** The next free id of a table's key. */
    int nextId(String name, String key) {
        int max = 0;
        for (JsonElement e : table(name)) max = Math.max(max, intOf(e.getAsJsonObject(), key));
        return max + 1;
    }

    static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? -1 : e.getAsInt();
    }

    static String now() {
        return stamp(new Date());
    }

    static String stamp(Date date) {
        return new SimpleDateFormat(STAMP, Locale.US).format(date);
    }

    static Date parseDate(String s) {
        for (String p : new String[]{"yyyy-MMM-dd HH:mm:ss", STAMP}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                return f.parse(s.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}

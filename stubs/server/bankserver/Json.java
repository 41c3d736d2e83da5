package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Locale;

/** Small helpers to build the JSON answers. */
final class Json {

    private Json() {
    }

    /** A JSON object from name/value pairs: obj("a", 1, "b", "x"). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(el(o));
            return a;
        }
        if (v instanceof int[]) {
            JsonArray a = new JsonArray();
            for (int i : (int[]) v) a.add(i);
            return a;
        }
        return BankServer.GSON.toJsonTree(v);
    }

    /** The BaseRSModel shape of a success. */
    static JsonObject ok() {
        return obj("success", true, "message", "Opération effectuée avec succès", "codeErreur", null);
    }

    /** The BaseRSModel shape of a refusal; errorCode/errorMsg/msg repeat it for the models that read those. */
    static JsonObject error(String code, String message) {
        return obj("success", false, "codeErreur", message, "message", message,
                "errorCode", code, "errorMsg", message, "msg", message);
    }

    /** Copies every member of from into to (to wins on nothing: from overwrites). */
    static JsonObject merge(JsonObject to, JsonObject from) {
        for (java.util.Map.Entry<String, JsonElement> e : from.entrySet()) to.add(e.getKey(), e.getValue());
        return to;
    }

    static String str(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return null;
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Amount as the app shows it: "1 234,50". */
    static String fmt(BigDecimal amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.FRANCE);
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("#,##0.00", symbols).format(amount.setScale(2, RoundingMode.HALF_UP));
    }

    /** Amount as plain text with two decimals: "1234.50". */
    static String plain(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Parses an amount typed by the user ("1 234,50", "1234.5"); null if it is not one. */
    static BigDecimal amount(String text) {
        if (text == null) return null;
        String t = text.replace(" ", "").replace("\u00a0", "").replace("DH", "").replace("MAD", "").trim();
        if (t.contains(",") && t.contains(".")) t = t.replace(".", "");
        t = t.replace(',', '.');
        try {
            return new BigDecimal(t);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

// Stand-in for the app's GraphQL server, written for this project (the real server can't be had).
// This file: a minimal GraphQL executor. It parses the query text the app sends (operations,
// variables, aliases, arguments with literals and $variables, nested selection sets, fragments,
// inline fragments, @skip/@include), resolves each root field with a handler, and projects the
// handler's JSON result by the selection set, so the answer has the shape the app parses.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

final class Gql {
    private Gql() {}

    /** An error answered in the response's "errors" array; code is the number the app reads. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    /** Resolves one root field; returns the full JSON value, the executor projects it. */
    interface Resolver {
        JsonElement resolve(Args args);
    }

    /** Arguments of a root field, with the variables already substituted. */
    static final class Args {
        final String field;
        final JsonObject values;
        final Map<String, Object> context;
        final boolean hasSelection;

        Args(String field, JsonObject values, Map<String, Object> context, boolean hasSelection) {
            this.field = field;
            this.values = values;
            this.context = context;
            this.hasSelection = hasSelection;
        }

        JsonElement get(String name) {
            JsonElement e = values.get(name);
            return e == null || e.isJsonNull() ? null : e;
        }

        String str(String name) {
            JsonElement e = get(name);
            return e == null ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }

        String req(String name) {
            String s = str(name);
            if (s == null) throw new Failure("Argument \"" + name + "\" of \"" + field + "\" is required", 400);
            return s;
        }

        Boolean bool(String name) {
            JsonElement e = get(name);
            if (e == null) return null;
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
            return Boolean.parseBoolean(e.getAsString());
        }

        Integer integer(String name) {
            JsonElement e = get(name);
            if (e == null) return null;
            try {
                return (int) Double.parseDouble(e.getAsString());
            } catch (RuntimeException ex) {
                throw new Failure("Argument \"" + name + "\" must be an Int", 400);
            }
        }

        List<String> list(String name) {
            JsonElement e = get(name);
            List<String> out = new ArrayList<>();
            if (e == null) return out;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
            } else {
                out.add(e.getAsString());
            }
            return out;
        }

        JsonObject obj(String name) {
            JsonElement e = get(name);
            if (e == null || !e.isJsonObject()) throw new Failure("Argument \"" + name + "\" must be an input object", 400);
            return e.getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- document model

    interface Sel {}

    static final class Dir {
        final String name;
        final Map<String, Object> args;

        Dir(String name, Map<String, Object> args) {
            this.name = name;
            this.args = args;
        }
    }

    static final class Field implements Sel {
        String alias;
        String name;
        Map<String, Object> args = new LinkedHashMap<>();
        List<Dir> dirs = new ArrayList<>();
        List<Sel> sel; // null for a leaf

        String key() {
            return alias != null ? alias : name;
        }
    }

    static final class Spread implements Sel {
        String name;
        List<Dir> dirs = new ArrayList<>();
    }

    static final class Inline implements Sel {
        String typeCond;
        List<Dir> dirs = new ArrayList<>();
        List<Sel> sel;
    }

    static final class Fragment {
        String typeCond;
        List<Sel> sel;
    }

    static final class Operation {
        String type = "query";
        String name;
        Map<String, Object> defaults = new HashMap<>();
        List<Sel> sel;
    }

    static final class Doc {
        final List<Operation> ops = new ArrayList<>();
        final Map<String, Fragment> frags = new HashMap<>();
    }

    /** A $variable reference inside an argument value. */
    static final class Var {
        final String name;

        Var(String name) {
            this.name = name;
        }
    }

    // ---------------------------------------------------------------- parser

    static Doc parse(String src) {
        return new Parser(src).document();
    }

    private static final class Parser {
        private final String s;
        private int p;

        Parser(String s) {
            this.s = s == null ? "" : s;
        }

        private Failure fail(String what) {
            return new Failure("Syntax Error: " + what + " at position " + p, 400);
        }

        private void skip() {
            while (p < s.length()) {
                char c = s.charAt(p);
                if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == ',' || c == '\uFEFF') {
                    p++;
                } else if (c == '#') {
                    while (p < s.length() && s.charAt(p) != '\n') p++;
                } else {
                    break;
                }
            }
        }

        private boolean peek(char c) {
            skip();
            return p < s.length() && s.charAt(p) == c;
        }

        private boolean peekSpread() {
            skip();
            return s.startsWith("...", p);
        }

        private void expect(char c) {
            if (!peek(c)) throw fail("expected '" + c + "'");
            p++;
        }

        private boolean eat(char c) {
            if (peek(c)) {
                p++;
                return true;
            }
            return false;
        }

        private boolean peekName() {
            skip();
            if (p >= s.length()) return false;
            char c = s.charAt(p);
            return c == '_' || Character.isLetter(c);
        }

        private String name() {
            if (!peekName()) throw fail("expected a name");
            int st = p;
            while (p < s.length() && (s.charAt(p) == '_' || Character.isLetterOrDigit(s.charAt(p)))) p++;
            return s.substring(st, p);
        }

        private String peekWord() {
            if (!peekName()) return null;
            int save = p;
            String w = name();
            p = save;
            return w;
        }

        Doc document() {
            Doc d = new Doc();
            while (true) {
                skip();
                if (p >= s.length()) break;
                if (peek('{')) {
                    Operation op = new Operation();
                    op.sel = selectionSet();
                    d.ops.add(op);
                    continue;
                }
                String w = name();
                if (w.equals("fragment")) {
                    String fname = name();
                    if (!"on".equals(name())) throw fail("expected 'on'");
                    Fragment f = new Fragment();
                    f.typeCond = name();
                    directives();
                    f.sel = selectionSet();
                    d.frags.put(fname, f);
                } else if (w.equals("query") || w.equals("mutation") || w.equals("subscription")) {
                    Operation op = new Operation();
                    op.type = w;
                    if (peekName()) op.name = name();
                    if (eat('(')) {
                        while (!eat(')')) {
                            expect('$');
                            String v = name();
                            expect(':');
                            type();
                            if (eat('=')) op.defaults.put(v, value(true));
                            directives();
                        }
                    }
                    directives();
                    op.sel = selectionSet();
                    d.ops.add(op);
                } else {
                    throw fail("unexpected '" + w + "'");
                }
            }
            if (d.ops.isEmpty()) throw fail("no operation");
            return d;
        }

        private void type() {
            if (eat('[')) {
                type();
                expect(']');
            } else {
                name();
            }
            eat('!');
        }

        private List<Dir> directives() {
            List<Dir> out = new ArrayList<>();
            while (eat('@')) {
                String n = name();
                out.add(new Dir(n, peek('(') ? arguments() : new LinkedHashMap<>()));
            }
            return out;
        }

        private Map<String, Object> arguments() {
            Map<String, Object> args = new LinkedHashMap<>();
            expect('(');
            while (!eat(')')) {
                String n = name();
                expect(':');
                args.put(n, value(false));
            }
            return args;
        }

        private List<Sel> selectionSet() {
            expect('{');
            List<Sel> out = new ArrayList<>();
            while (!eat('}')) {
                if (p >= s.length()) throw fail("unterminated selection set");
                if (peekSpread()) {
                    p += 3;
                    String w = peekWord();
                    if ("on".equals(w)) {
                        name();
                        Inline in = new Inline();
                        in.typeCond = name();
                        in.dirs = directives();
                        in.sel = selectionSet();
                        out.add(in);
                    } else if (w != null) {
                        Spread sp = new Spread();
                        sp.name = name();
                        sp.dirs = directives();
                        out.add(sp);
                    } else {
                        Inline in = new Inline();
                        in.dirs = directives();
                        in.sel = selectionSet();
                        out.add(in);
                    }
                    continue;
                }
                Field f = new Field();
                String n = name();
                if (eat(':')) {
                    f.alias = n;
                    f.name = name();
                } else {
                    f.name = n;
                }
                if (peek('(')) f.args = arguments();
                f.dirs = directives();
                if (peek('{')) f.sel = selectionSet();
                out.add(f);
            }
            return out;
        }

        private Object value(boolean isConst) {
            skip();
            if (p >= s.length()) throw fail("expected a value");
            char c = s.charAt(p);
            if (c == '$') {
                if (isConst) throw fail("variable in a constant");
                p++;
                return new Var(name());
            }
            if (c == '[') {
                p++;
                JsonArray arr = new JsonArray();
                List<Object> items = new ArrayList<>();
                while (!eat(']')) items.add(value(isConst));
                boolean plain = items.stream().allMatch(o -> o instanceof JsonElement);
                if (plain) {
                    for (Object o : items) arr.add((JsonElement) o);
                    return arr;
                }
                return items; // holds variables: resolved later
            }
            if (c == '{') {
                p++;
                Map<String, Object> m = new LinkedHashMap<>();
                while (!eat('}')) {
                    String n = name();
                    expect(':');
                    m.put(n, value(isConst));
                }
                return m;
            }
            if (c == '"') return new JsonPrimitive(string());
            if (c == '-' || Character.isDigit(c)) {
                int st = p;
                if (c == '-') p++;
                while (p < s.length() && "0123456789.eE+-".indexOf(s.charAt(p)) >= 0) p++;
                String num = s.substring(st, p);
                BigDecimal bd = new BigDecimal(num);
                if (num.contains(".") || num.contains("e") || num.contains("E")) return new JsonPrimitive(bd.doubleValue());
                return new JsonPrimitive(bd.longValueExact());
            }
            String w = name();
            switch (w) {
                case "true":
                    return new JsonPrimitive(true);
                case "false":
                    return new JsonPrimitive(false);
                case "null":
                    return JsonNull.INSTANCE;
                default:
                    return new JsonPrimitive(w); // enum value
            }
        }

        private String string() {
            if (s.startsWith("\"\"\"", p)) {
                int end = s.indexOf("\"\"\"", p + 3);
                if (end < 0) throw fail("unterminated block string");
                String v = s.substring(p + 3, end);
                p = end + 3;
                // A block string is only trimmed with strip(). A GraphQL block string also removes
                // the common indentation of its lines and the blank first and last lines, and it
                // treats \""" as an escaped delimiter. This stub does none of that.
                return v.strip();
            }
            p++;
            StringBuilder b = new StringBuilder();
            while (p < s.length()) {
                char c = s.charAt(p++);
                if (c == '"') return b.toString();
                if (c == '\\') {
                    char e = s.charAt(p++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u':
                            b.append((char) Integer.parseInt(s.substring(p, p + 4), 16));
                            p += 4;
                            break;
                        // An unknown escape such as \q keeps the character after the backslash.
                        // GraphQL rejects such a string as a syntax error.
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
            throw fail("unterminated string");
        }
    }

    // ---------------------------------------------------------------- execution

    private static final Logger LOG = Logger.getLogger("stubserver");

    /**
     * Runs the operation (the one named operationName, or the only/first one) and returns the
     * whole response object: {"data": {...}} plus "errors" when any root field failed.
     */
    static JsonObject execute(String query, JsonObject variables, String operationName,
                              Map<String, Resolver> resolvers, Map<String, Object> context,
                              List<String> seenFields) {
        JsonObject response = new JsonObject();
        JsonArray errors = new JsonArray();
        Doc doc;
        try {
            doc = parse(query);
        } catch (Failure e) {
            errors.add(error(e.getMessage(), e.code, null));
            response.add("errors", errors);
            response.add("data", JsonNull.INSTANCE);
            return response;
        }
        // The first operation runs when there are several operations and no operationName, or when
        // the name matches none of them. GraphQL requires an error in both cases.
        Operation op = doc.ops.get(0);
        if (operationName != null) {
            for (Operation o : doc.ops) if (operationName.equals(o.name)) op = o;
        }
        // Variables are neither checked nor coerced against their declared types. A missing
        // variable without a default resolves to null, where GraphQL raises an error if a non-null
        // variable is missing.
        JsonObject vars = variables == null ? new JsonObject() : variables;
        for (Map.Entry<String, Object> d : op.defaults.entrySet()) {
            if (!vars.has(d.getKey())) vars.add(d.getKey(), (JsonElement) d.getValue());
        }
        Exec ex = new Exec(doc, vars);
        JsonObject data = new JsonObject();
        List<Field> roots = new ArrayList<>();
        ex.rootFields(op.sel, roots);
        for (Field f : roots) {
            String key = f.key();
            if (seenFields != null) seenFields.add(f.name);
            try {
                JsonElement value;
                if (f.name.equals("__typename")) {
                    // A subscription operation also answers "Query" for a root __typename. GraphQL
                    // gives the name of the subscription root type.
                    value = new JsonPrimitive(op.type.equals("mutation") ? "Mutation" : "Query");
                } else {
                    Resolver r = resolvers.get(f.name);
                    if (r == null) throw new Failure("Cannot query field \"" + f.name + "\" on type \""
                            + (op.type.equals("mutation") ? "Mutation" : "Query") + "\"", 400);
                    JsonObject args = new JsonObject();
                    for (Map.Entry<String, Object> a : f.args.entrySet()) args.add(a.getKey(), ex.resolve(a.getValue()));
                    value = r.resolve(new Args(f.name, args, context, f.sel != null && !f.sel.isEmpty()));
                }
                merge(data, key, ex.project(value, f.sel));
            } catch (Failure e) {
                errors.add(error(e.getMessage(), e.code, key));
                if (!data.has(key)) data.add(key, JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "stub server: field " + f.name + " failed", e);
                errors.add(error("Internal server error: " + e, 500, key));
                if (!data.has(key)) data.add(key, JsonNull.INSTANCE);
            }
        }
        response.add("data", data);
        if (errors.size() > 0) response.add("errors", errors);
        return response;
    }

    static JsonObject error(String message, int code, String path) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        e.addProperty("code", code);
        if (path != null) {
            JsonArray pa = new JsonArray();
            pa.add(path);
            e.add("path", pa);
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("code", code);
        e.add("extensions", ext);
        return e;
    }

    private static final class Exec {
        final Doc doc;
        final JsonObject vars;

        Exec(Doc doc, JsonObject vars) {
            this.doc = doc;
            this.vars = vars;
        }

        @SuppressWarnings("unchecked")
        JsonElement resolve(Object v) {
            if (v instanceof Var) {
                JsonElement e = vars.get(((Var) v).name);
                return e == null ? JsonNull.INSTANCE : e;
            }
            if (v instanceof JsonElement) return (JsonElement) v;
            if (v instanceof List) {
                JsonArray arr = new JsonArray();
                for (Object o : (List<Object>) v) arr.add(resolve(o));
                return arr;
            }
            if (v instanceof Map) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) o.add(e.getKey(), resolve(e.getValue()));
                return o;
            }
            return JsonNull.INSTANCE;
        }

        boolean included(List<Dir> dirs) {
            for (Dir d : dirs) {
                Object cond = d.args.get("if");
                if (cond == null) continue;
                JsonElement c = resolve(cond);
                boolean b = c != null && !c.isJsonNull() && c.getAsBoolean();
                if (d.name.equals("skip") && b) return false;
                if (d.name.equals("include") && !b) return false;
            }
            return true;
        }

        void rootFields(List<Sel> sel, List<Field> out) {
            for (Sel s : sel) {
                if (s instanceof Field) {
                    if (included(((Field) s).dirs)) out.add((Field) s);
                } else if (s instanceof Spread) {
                    Fragment f = doc.frags.get(((Spread) s).name);
                    // At the root, a spread that names no defined fragment is silently skipped,
                    // while inside a selection collect throws for it. GraphQL rejects any unknown
                    // fragment spread during validation, before anything runs.
                    if (f != null && included(((Spread) s).dirs)) rootFields(f.sel, out);
                } else if (s instanceof Inline) {
                    if (included(((Inline) s).dirs)) rootFields(((Inline) s).sel, out);
                }
            }
        }

        JsonElement project(JsonElement v, List<Sel> sel) {
            if (v == null || v.isJsonNull()) return JsonNull.INSTANCE;
            if (sel == null || sel.isEmpty()) return strip(v);
            if (v.isJsonArray()) {
                JsonArray out = new JsonArray();
                for (JsonElement e : v.getAsJsonArray()) out.add(project(e, sel));
                return out;
            }
            // A scalar value under a field that selects sub-fields is returned unchanged. GraphQL
            // treats a sub-selection on a scalar field as an invalid document.
            if (!v.isJsonObject()) return v;
            JsonObject out = new JsonObject();
            collect(v.getAsJsonObject(), sel, out);
            return out;
        }

        void collect(JsonObject o, List<Sel> sel, JsonObject out) {
            for (Sel s : sel) {
                if (s instanceof Field) {
                    Field f = (Field) s;
                    if (!included(f.dirs)) continue;
                    // Nested fields are not checked against any schema. A name missing from the
                    // resolver's JSON comes out as null, while GraphQL rejects an unknown field
                    // during validation.
                    JsonElement val = f.name.equals("__typename")
                            ? (o.has("__typename") ? o.get("__typename") : JsonNull.INSTANCE)
                            : project(o.get(f.name), f.sel);
                    merge(out, f.key(), val);
                } else if (s instanceof Spread) {
                    Spread sp = (Spread) s;
                    Fragment f = doc.frags.get(sp.name);
                    if (f == null) throw new Failure("Unknown fragment \"" + sp.name + "\"", 400);
                    if (included(sp.dirs) && applies(o, f.typeCond)) collect(o, f.sel, out);
                } else {
                    Inline in = (Inline) s;
                    if (included(in.dirs) && applies(o, in.typeCond)) collect(o, in.sel, out);
                }
            }
        }
    }

    /**
     * A fragment applies to an object that declares no type, to one whose __typename matches, or
     * to one that lists the type in __types (e.g. a film answers to Movie, SingleMovie and
     * Announcement fragments alike).
     */
    static boolean applies(JsonObject o, String typeCond) {
        if (typeCond == null || !o.has("__typename")) return true;
        if (typeCond.equals(o.get("__typename").getAsString())) return true;
        if (o.has("__types")) {
            for (JsonElement t : o.getAsJsonArray("__types")) if (typeCond.equals(t.getAsString())) return true;
        }
        return false;
    }

    /** Same response key twice (a field and a fragment both selecting it): merge the values. */
    static void merge(JsonObject out, String key, JsonElement val) {
        JsonElement old = out.get(key);
        if (old == null || old.isJsonNull() || val == null || val.isJsonNull()) {
            if (old == null || old.isJsonNull()) out.add(key, val == null ? JsonNull.INSTANCE : val);
            return;
        }
        if (old.isJsonObject() && val.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : val.getAsJsonObject().entrySet()) merge(old.getAsJsonObject(), e.getKey(), e.getValue());
        } else if (old.isJsonArray() && val.isJsonArray() && old.getAsJsonArray().size() == val.getAsJsonArray().size()) {
            JsonArray a = old.getAsJsonArray();
            JsonArray b = val.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).isJsonObject() && b.get(i).isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : b.get(i).getAsJsonObject().entrySet()) merge(a.get(i).getAsJsonObject(), e.getKey(), e.getValue());
                } else {
                    a.set(i, b.get(i));
                }
            }
        } else {
            out.add(key, val);
        }
    }

    /** Copies a raw value for a field selected without sub-fields, dropping internal "__" keys. */
    static JsonElement strip(JsonElement v) {
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) out.add(strip(e));
            return out;
        }
        if (v.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                if (!e.getKey().startsWith("__")) out.add(e.getKey(), strip(e.getValue()));
            }
            return out;
        }
        return v;
    }
}

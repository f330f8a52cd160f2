// Stand-in for the app's backend server (the real one is not available): serves the endpoints the app calls from in-memory state seeded by seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** HTTP plumbing for {@link BackendServer}: request parsing (query, form, JSON, multipart) and the JSON envelope. */
final class BackendHttp {
    private BackendHttp() {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An endpoint: returns the envelope's data, or throws {@link ApiError}. */
    @FunctionalInterface
    interface Handler {
        Object handle(Req r);
    }

    /** A refused call; becomes {"result":false,"flag":flag,"msg":msg,...}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String flag;

        ApiError(String flag, String msg) {
            super(msg);
            this.flag = flag;
        }
    }

    /** An uploaded multipart part. */
    static final class Part {
        final String field;
        final String fileName;   // null for plain fields
        final String contentType;
        final byte[] bytes;

        Part(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A parsed request: merged params (query + form/JSON/multipart text fields), file parts, headers. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        final HttpExchange exchange;

        Req(HttpExchange ex, String path) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
        }

        /** Param value, trimmed; "" when missing. */
        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        /** Integer param; missing or unparsable counts as 0. */
        int num(String name) {
            String v = str(name);
            if (v.isEmpty()) return 0;
            try {
                return new BigDecimal(v).intValue();
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    // ---------------------------------------------------------------- parsing

    static Req parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        path = decode(path == null ? "/" : path);
        while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Req r = new Req(ex, path);
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return r;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String ctl = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        if (ctl.startsWith("multipart/")) {
            parseMultipart(body, ct, r);
            return r;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ctl.contains("json") || text.startsWith("{")) {
            try {
                JsonElement el = JsonParser.parseString(text);
                if (el.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                        String v = jsonToString(e.getValue());
                        if (v != null) r.params.put(e.getKey(), v);
                    }
                }
                return r;
            } catch (RuntimeException ignored) {
                // not JSON after all: fall through to form parsing
            }
        }
        parseUrlEncoded(text, r.params);
        return r;
    }

    private static String jsonToString(JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        if (v.isJsonPrimitive()) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isNumber()) {
                BigDecimal d = p.getAsBigDecimal();
                try {
                    return d.toBigIntegerExact().toString();
                } catch (ArithmeticException notIntegral) {
                    return d.stripTrailingZeros().toPlainString();
                }
            }
            return p.getAsString();
        }
        return v.toString();
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty()) into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Minimal multipart/form-data parser: text parts go to params, parts with a filename to files. */
    private static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).trim();
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1)
                    boundary = boundary.substring(1, boundary.length() - 1);
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipCrlf(body, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String field = null, fileName = null, partType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    field = dispositionParam(line, "name");
                    fileName = dispositionParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (fileName != null) {
                r.files.add(new Part(field, fileName, partType, content));
            } else if (field != null) {
                r.params.put(field, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String dispositionParam(String line, String name) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- responses

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", true);
        m.put("flag", "0");
        m.put("msg", "");
        m.put("message", "");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String flag, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", false);
        m.put("flag", flag);
        m.put("msg", msg);
        m.put("message", msg);
        m.put("data", null);
        return m;
    }

    static void sendJson(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : (bytes.length == 0 ? -1 : bytes.length));
        if (!head && bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}

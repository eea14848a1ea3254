// Stand-in for the app's API server (both hosts): an in-memory HTTP stub for testing and running here.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;

/** Serves the API from the state loaded out of stubs/data.json; every answer is computed from that state. */
public final class StubServer {
    private static final String EMPTY = "暂无数据", JSON = "application/json; charset=utf-8", TEXT = "text/plain; charset=utf-8";
    private static final String HEADS = "/UploadPath/userHead/";

    private final HttpServer http;
    private final JsonObject state;
    private int uploads;

    private StubServer(HttpServer http, JsonObject state) {
        this.http = http;
        this.state = state;
    }

    public static StubServer start(int port) throws IOException {
        String data = new String(Files.readAllBytes(Paths.get("stubs", "data.json")), StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, JsonParser.parseString(data).getAsJsonObject());
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); }
    public JsonObject state() { return state; }
    public JsonObject user() { return state.getAsJsonObject("user"); }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on port " + server.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/"); // also takes "/api//TrainCourse/..."
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (path.startsWith(HEADS)) { image(ex, path.substring(HEADS.length())); return; }
            JsonObject answer;
            try {
                switch (path.toLowerCase(Locale.ROOT)) {
                    case "/api/upload/uploadheadpic": upload(ex, text); return;
                    case "/api/traincourse/getlistbypage_app": answer = trainCourses(json(text)); break;
                    case "/api/orders/addorders_app": answer = addOrder(json(text)); break;
                    case "/api/orders/yepayorders_app": answer = pay(json(text)); break;
                    case "/api/usertraincourse/getuserlearningcourselist_app": answer = learning(json(text)); break;
                    case "/api/news/getlistbypage_app": answer = news(json(text)); break;
                    case "/api/ordersservice.aspx": answer = orderList(form(text)); break;
                    case "/api/course/getlistbypage_app": answer = catalogue(json(text)); break;
                    case "/api/coursecategory/getlistsecond_app": answer = ok("获取成功", "Data", state.get("categories").deepCopy()); break;
                    case "/api/usertrain/getusertrainlist_app": answer = trainings(json(text)); break;
                    case "/api/exam/getexampaper_app": answer = paper(json(text)); break;
                    case "/api/exam/submitexam_app": answer = submit(json(text)); break;
                    default: send(ex, 404, TEXT, "not found: " + path); return;
                }
            } catch (RuntimeException e) { // malformed body, or a value of the wrong kind
                answer = fail("请求参数错误: " + e.getMessage());
            }
            send(ex, 200, JSON, answer.toString());
        } finally {
            ex.close();
        }
    }

    // ---- endpoints ----

    private JsonObject trainCourses(JsonObject b) {
        JsonObject t = training(b.get("tid"));
        if (!me(b)) return fail(EMPTY);
        if (t == null) return fail("培训不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : objs(t.get("courses"))) if (num(c.get("i_ctype"), 0) == num(b.get("courseType"), -1)) rows.add(c);
        return page(rows, b.get("pageindex"), b.get("pagesize"), "pagecount");
    }

    private JsonObject addOrder(JsonObject b) {
        JsonObject t = training(b.get("tid"));
        if (!me(b)) return fail("用户不存在");
        if (t == null) return fail("培训不存在");
        JsonArray courses = new JsonArray();
        double sum = 0;
        for (JsonObject in : objs(arrayOf(b.get("courseJson")))) { // courseJson: a string holding [{cid, ctype, price}]
            JsonObject course = course(t, num(in.get("cid"), -1));
            if (course == null) return fail("课程不存在: " + str(in.get("cid")));
            JsonObject c = new JsonObject();
            c.addProperty("cid", num(course.get("i_cid"), 0));
            c.addProperty("ctype", num(in.get("ctype"), num(course.get("i_ctype"), 0)));
            c.addProperty("price", dbl(in.get("price"), dbl(course.get("d_price"), 0)));
            sum += c.get("price").getAsDouble();
            courses.add(c);
        }
        if (courses.size() == 0) return fail("请选择课程");
        int id = 0;
        for (JsonObject o : objs(orders())) id = Math.max(id, num(o.get("i_id"), 0));
        JsonObject order = new JsonObject();
        order.addProperty("i_id", ++id);
        order.addProperty("s_orderCode", String.format("YL%04d", id));
        order.addProperty("uid", userId());
        order.add("tid", t.get("i_id"));
        order.addProperty("d_total", dbl(b.get("total"), sum));
        order.addProperty("i_status", 0);
        order.addProperty("s_createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.add("courses", courses);
        orders().add(order);
        return ok("下单成功", "Data", order.get("s_orderCode"));
    }

    private JsonObject pay(JsonObject b) {
        String code = str(b.get("orderCode"));
        JsonObject order = null;
        for (JsonObject o : objs(orders())) if (code.equals(str(o.get("s_orderCode"))) && num(o.get("uid"), -1) == userId()) order = o;
        if (order == null || !me(b)) return fail("订单不存在: " + code);
        if (num(order.get("i_status"), 0) == 1) return fail("订单已支付");
        order.addProperty("i_status", 1);
        return ok("支付成功", null, null);
    }

    private JsonObject learning(JsonObject b) {
        JsonObject t = training(b.get("tid"));
        if (t == null || !me(b)) return fail(EMPTY);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> bought : bought(t).entrySet()) {
            JsonObject course = course(t, bought.getKey()), row = new JsonObject();
            row.addProperty("i_id", bought.getKey());
            row.addProperty("i_ctype", bought.getValue());
            row.addProperty("s_courseName", course == null ? "" : str(course.get("s_courseName")));
            row.addProperty("i_classesNum", course == null ? 0 : num(course.get("i_classesNum"), 0));
            row.addProperty("i_progress", course == null ? 0 : num(course.get("i_progress"), 0));
            rows.add(row);
        }
        return page(rows, b.get("pageindex"), b.get("pagesize"), "pagecount");
    }

    /** Answers with the new file name as the whole plain-text body; HTTP 400 when the image can't be had. */
    private void upload(HttpExchange ex, String text) throws IOException {
        byte[] bytes;
        JsonObject b;
        try {
            b = json(text);
            String s = str(b.get("facestream"));
            bytes = Base64.getMimeDecoder().decode(s.startsWith("data:") ? s.substring(s.indexOf(',') + 1) : s);
        } catch (RuntimeException e) {
            send(ex, 400, TEXT, "bad request: " + e.getMessage());
            return;
        }
        if (!me(b) || bytes.length == 0) { send(ex, 400, TEXT, me(b) ? "no image" : "unknown user"); return; }
        JsonObject images = state.getAsJsonObject("images");
        String name;
        do name = "head_" + userId() + "_" + (++uploads) + (isJpeg(bytes) ? ".jpg" : ".png"); while (images.has(name));
        images.addProperty(name, Base64.getEncoder().encodeToString(bytes));
        user().addProperty("s_headpic", name);
        send(ex, 200, TEXT, name);
    }

    private void image(HttpExchange ex, String name) throws IOException {
        JsonElement stored = state.getAsJsonObject("images").get(name);
        if (stored == null) { send(ex, 404, TEXT, "no image " + name); return; }
        byte[] bytes = Base64.getMimeDecoder().decode(stored.getAsString());
        send(ex, 200, isJpeg(bytes) ? "image/jpeg" : "image/png", bytes);
    }

    private JsonObject news(JsonObject b) {
        boolean all = str(b.get("i_type")).trim().isEmpty();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : objs(state.get("news"))) if (all || num(n.get("i_type"), 0) == num(b.get("i_type"), -1)) rows.add(n);
        rows.sort(Comparator.comparing((JsonObject n) -> str(n.get("s_createTime"))).thenComparing(n -> num(n.get("i_id"), 0)).reversed());
        return page(rows, b.get("pageindex"), b.get("pagesize"), "pagecount");
    }

    private JsonObject orderList(Map<String, String> f) {
        if (!"orderslist".equals(f.get("action"))) return fail("未知操作: " + f.get("action"));
        if (!str(user().get("guid")).equals(f.get("guid")) || num(f.get("uid"), -1) != userId()) return fail("用户验证失败");
        String filter = f.containsKey("filter") ? f.get("filter").trim() : "";
        int status = filter.startsWith("status=") ? num(filter.substring(7), -1) : -1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : objs(orders())) {
            if (num(o.get("uid"), -1) != userId() || (status >= 0 && num(o.get("i_status"), 0) != status)) continue;
            JsonObject t = training(o.get("tid")), row = new JsonObject();
            for (String k : new String[] {"i_id", "s_orderCode", "d_total", "i_status", "s_createTime"}) row.add(k, o.get(k));
            row.addProperty("s_trainName", t == null ? "" : str(t.get("s_name")));
            rows.add(0, row); // newest (last created) first
        }
        return page(rows, f.get("currentpage"), f.get("pagesize"), "TotalPage");
    }

    private JsonObject catalogue(JsonObject b) {
        boolean allTypes = str(b.get("i_courseType")).trim().isEmpty();
        String cat = str(b.get("courseCategorySecond")).trim();
        Map<Integer, String> catNames = new HashMap<>();
        for (JsonObject c : objs(state.get("categories"))) catNames.put(num(c.get("i_id"), 0), str(c.get("s_name")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : objs(state.get("courses"))) {
            int type = num(c.get("i_courseType"), 0), category = num(c.get("i_categoryId"), 0);
            if (!allTypes && type != num(b.get("i_courseType"), -1)) continue;
            if (!cat.isEmpty() && !cat.equalsIgnoreCase("p") && category != num(cat, -1)) continue;
            JsonObject row = c.deepCopy(); // keys the data leaves out get their plain defaults
            for (String k : new String[] {"i_SalesNum", "i_collectionCount", "i_isBuy", "i_timelength", "i_expertId"}) if (!row.has(k)) row.addProperty(k, 0);
            for (String k : new String[] {"s_description", "s_edescription", "s_expertName", "s_phoneImg"}) if (!row.has(k)) row.addProperty(k, "");
            if (!row.has("s_secondTypeName"))
                row.addProperty("s_secondTypeName", catNames.containsKey(category) ? catNames.get(category) : type == 2 ? "公需科目" : "");
            rows.add(row);
        }
        JsonObject answer = page(rows, b.get("pageindex"), b.get("pagesize"), "pagecount");
        answer.addProperty("recount", rows.size());
        return answer;
    }

    private JsonObject trainings(JsonObject b) {
        if (!me(b)) return fail(EMPTY);
        JsonArray data = new JsonArray();
        for (JsonObject t : objs(state.get("trainings"))) {
            JsonObject row = t.deepCopy();
            row.remove("courses");
            row.addProperty("i_selClassNum", bought(t).size());
            data.add(row);
        }
        return data.size() == 0 ? fail(EMPTY) : ok("获取成功", "Data", data);
    }

    private JsonObject paper(JsonObject b) {
        if (!me(b)) return fail("用户不存在");
        if (training(b.get("id")) == null) return fail("培训不存在");
        return ok("获取成功", "List", state.get("exam").deepCopy());
    }

    private JsonObject submit(JsonObject b) {
        JsonObject t = training(b.get("id"));
        if (!me(b)) return fail("用户不存在");
        if (t == null) return fail("培训不存在");
        int score = 0;
        for (JsonObject a : objs(arrayOf(b.get("jsonList")))) if (num(a.get("i_iscorrect"), 0) == 1) score += num(a.get("score"), 0);
        if (score >= 60) t.addProperty("i_isqualified", 1);
        return ok("交卷成功", "Data", new JsonPrimitive(score));
    }

    // ---- state ----

    private int userId() { return num(user().get("i_id"), -1); }
    private boolean me(JsonObject b) { return num(b.get("uid"), -2) == userId(); }
    private JsonArray orders() { return state.getAsJsonArray("orders"); }

    private JsonObject training(JsonElement id) {
        for (JsonObject t : objs(state.get("trainings"))) if (num(t.get("i_id"), 0) == num(id, -1)) return t;
        return null;
    }

    private static JsonObject course(JsonObject training, int cid) {
        for (JsonObject c : objs(training.get("courses"))) if (num(c.get("i_cid"), 0) == cid) return c;
        return null;
    }

    /** cid -> course type, over the user's paid orders for the training, in the order bought, no duplicates. */
    private Map<Integer, Integer> bought(JsonObject training) {
        Map<Integer, Integer> result = new LinkedHashMap<>();
        for (JsonObject o : objs(orders()))
            if (num(o.get("uid"), -1) == userId() && num(o.get("tid"), -1) == num(training.get("i_id"), -2) && num(o.get("i_status"), 0) == 1)
                for (JsonObject c : objs(o.get("courses"))) result.putIfAbsent(num(c.get("cid"), 0), num(c.get("ctype"), 0));
        return result;
    }

    // ---- answers ----

    private static JsonObject ok(String info, String key, JsonElement value) {
        JsonObject o = fail(info);
        o.addProperty("StatusCode", 200);
        if (key != null) o.add(key, value);
        return o;
    }

    private static JsonObject fail(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 400);
        o.addProperty("Info", info);
        return o;
    }

    /** One page (from 1; 0 means 1) with the page count under countKey; no rows there: 暂无数据. */
    private static JsonObject page(List<JsonObject> rows, Object index, Object size, String countKey) {
        int perPage = num(size, 10) > 0 ? num(size, 10) : 10, from = (Math.max(1, num(index, 1)) - 1) * perPage;
        if (from >= rows.size()) return fail(EMPTY);
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + perPage))) data.add(row.deepCopy());
        JsonObject answer = ok("获取成功", "Data", data);
        answer.addProperty(countKey, (rows.size() + perPage - 1) / perPage);
        return answer;
    }

    // ---- parsing ----

    /** An int from a JSON number, a numeric JSON string or a plain string; def when absent or not a number. */
    static int num(Object v, int def) { return (int) dbl(v, def); }

    static double dbl(Object v, double def) {
        String s = (v instanceof JsonElement ? str((JsonElement) v) : v == null ? "" : v.toString()).trim();
        try {
            return s.isEmpty() ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String str(JsonElement e) { return e == null || !e.isJsonPrimitive() ? "" : e.getAsString(); }

    private static List<JsonObject> objs(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) list.add(e.getAsJsonObject());
        return list;
    }

    /** A JSON array given as itself or as a string holding it (absent or "" = empty). */
    private static JsonElement arrayOf(JsonElement e) {
        return e == null || !e.isJsonPrimitive() ? e : str(e).trim().isEmpty() ? new JsonArray() : JsonParser.parseString(str(e));
    }

    private static JsonObject json(String text) {
        return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> f = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) f.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return f;
    }

    private static boolean isJpeg(byte[] b) { return b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8; }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

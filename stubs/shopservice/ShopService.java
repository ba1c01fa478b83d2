/*
 * Stand-in for the "shop service", the outside HTTP backend of the merchant app
 * (com.sellevan.xingcheng). The real service is not available, so this small server answers
 * the endpoints declared in data/repository/RetrofitApi.java with the same JSON envelope
 * ({"retCode":"0000","retMsg":"成功","data":...}; failures use another retCode, data null, HTTP 200).
 *
 * It holds, in memory, the data of shop-service.json (next to this file): shops, merchant
 * accounts, employees (one record per shop they work in), orders, points flows, employee bonuses
 * and withdrawals. Record times are relative to the moment start() is called ("daysAgo" /
 * "secondsAgo"), so "today" always has data. Every start() loads a fresh copy; the voice state,
 * balances and withdrawals change as requests come in. Every reply is computed from that data.
 *
 * Start it from the project root:
 *   javac --release 8 -cp <gson.jar> -d /tmp/shopout stubs/shopservice/ShopService.java
 *   java -cp /tmp/shopout:<gson.jar> shopservice.ShopService 8080
 * or from code / tests: ShopService s = ShopService.start(0); ... s.port() ... s.stop();
 */
package shopservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ShopService {
    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    static class Shop { String id, name, logo; }
    static class Account { String account, password, token, role, adminId, adminName, shopId; int voiceState; }
    static class Employee {
        String staffId, name, mobile, unionid, empno, jobId, jobTitle, jobRate, shopId, avatar;
        String balance, bonusAmount, withdrawalAmount;
        int jobBonusState = 1;
    }
    static class Timed { int daysAgo, secondsAgo; transient long time; }
    static class Order extends Timed {
        String shopId, tradeNo, price, payAmount, payType, payIntegral, totalAmount, userId, userName, avatar,
                bankArrived, balanceArrived, discount;
        List<String> discountList;
    }
    static class Flow extends Timed { String shopId, nickname, integral, avatar; }
    static class Bonus extends Timed { String staffId, orderNo, payAmount, payIntegral, bonusAmount, balance, rate; }
    static class Withdrawal extends Timed { String staffId, orderNo, amount, handlingFee, arriveAmount; int state; }
    static class Data {
        List<Shop> shops; List<Account> accounts; List<Employee> employees; List<Order> orders;
        List<Flow> flows; List<Bonus> bonuses; List<Withdrawal> withdrawals;
    }

    /** A failed result: sent as {"retCode":"1001","retMsg":message,"data":null}. */
    static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Failure(String message) { super(message); }
    }

    private final Data data;
    private final HttpServer server;
    private final ExecutorService executor;
    private int withdrawalSeq;

    private ShopService(int port) throws IOException {
        data = load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-service");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static ShopService start(int port) {
        try {
            return new ShopService(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the shop service stand-in", e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ShopService s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop service stand-in running at http://127.0.0.1:" + s.port() + "/");
    }

    // ---- data ----

    private static Data load() throws IOException {
        InputStream in = ShopService.class.getResourceAsStream("/shopservice/shop-service.json");
        if (in == null) in = new FileInputStream("stubs/shopservice/shop-service.json");
        Data d;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            d = GSON.fromJson(r, Data.class);
        }
        long now = System.currentTimeMillis();
        ZonedDateTime today = LocalDate.now().atStartOfDay(ZoneId.systemDefault());
        long startOfToday = today.toInstant().toEpochMilli();
        Stream.of(d.orders, d.flows, d.bonuses, d.withdrawals).flatMap(List::stream).forEach(t -> t.time = t.daysAgo == 0
                ? Math.max(now - t.secondsAgo * 1000L, startOfToday + (100000 - t.secondsAgo))
                : today.minusDays(t.daysAgo).plusHours(12).toInstant().toEpochMilli() - t.secondsAgo * 1000L);
        return d;
    }

    // ---- HTTP plumbing ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            if ("POST".equals(method)) params.putAll(parseForm(readBody(ex.getRequestBody())));
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            List<String> seg = new ArrayList<>();
            for (String s : path.split("/")) seg.add(decode(s));
            Object reply;
            try {
                reply = route(method, String.join("/", seg), seg, params, ex.getRequestHeaders().getFirst("token"));
                if (reply != null) reply = envelope("0000", "成功", reply);
            } catch (Failure f) {
                reply = envelope("1001", f.getMessage(), null);
            } catch (NumberFormatException e) {
                reply = envelope("1001", "参数错误", null);
            }
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            if (!k.isEmpty()) m.put(k, i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        return map("retCode", code, "retMsg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- routing: returns the data of a successful reply, throws Failure, or null for 404 ----

    private Object route(String method, String path, List<String> s, Map<String, String> p, String token) {
        boolean get = "GET".equals(method), post = "POST".equals(method);
        int n = s.size();
        if (post && path.equals("api/shop/admin/app/login")) return login(p.get("account"), p.get("password"));
        if (post && path.equals("employee/loginByUnionid")) return loginByUnionid(p.get("unionid"));
        if (post && path.equals("api/shop/voice")) return voice(p.get("state"), token);
        if (get && n == 4 && path.startsWith("api/shop/info/")) return shopInfo(s.get(3));
        if (get && path.equals("report/findShopStatByAPP")) return shopStat(p);
        if (get && path.equals("report/shopAppAdmin")) return shopOrders(p);
        if (get && n == 5 && path.startsWith("integral/shop/flow/")) return integral(s.get(3), s.get(4), p);
        if (get && path.equals("app/employee/shopList")) return shopList(p.get("mobile"));
        if (n == 2 && s.get(0).equals("employee") && get) return staff(employee(s.get(1)));
        String sub = n == 3 && s.get(0).equals("employee") ? method + " " + s.get(2) : "";
        if (sub.equals("GET bonus")) return bonuses(employee(s.get(1)), page(p.get("pageNumber")));
        if (sub.equals("GET withdrawal")) return withdrawals(employee(s.get(1)), page(p.get("pageNumber")));
        if (sub.equals("POST presentApplication")) return withdraw(employee(s.get(1)), p.get("amount"));
        return null;
    }

    private Object login(String account, String password) {
        Account a = data.accounts.stream().filter(x -> x.account.equals(account)).findFirst()
                .orElseThrow(() -> new Failure("账号不存在"));
        if (!a.password.equals(password)) throw new Failure("密码错误");
        return map("token", a.token, "role", a.role, "voiceState", a.voiceState,
                "admin", map("id", a.adminId, "name", a.adminName, "shop_id", a.shopId));
    }

    private Object loginByUnionid(String unionid) {
        Employee e = data.employees.stream().filter(x -> x.unionid.equals(unionid)).findFirst()
                .orElseThrow(() -> new Failure("账号不存在"));
        return map("name", e.name, "mobile", e.mobile);
    }

    private Object voice(String state, String token) {
        Account a = data.accounts.stream().filter(x -> x.token.equals(token)).findFirst()
                .orElseThrow(() -> new Failure("请重新登录"));
        int v = Integer.parseInt(state == null ? "" : state.trim());
        if (v != 0 && v != 1) throw new Failure("参数错误");
        a.voiceState = v;
        return String.valueOf(v);
    }

    private Shop shop(String id) {
        return data.shops.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Failure("店铺不存在"));
    }

    private Object shopInfo(String id) {
        Shop shop = shop(id);
        return map("name", shop.name, "logo", shop.logo);
    }

    /** The shop's orders with begin <= time <= end (missing bounds are open), newest first. */
    private List<Order> ordersInRange(Map<String, String> p) {
        String shopId = shop(p.get("shopId")).id;
        long begin = time(p.get("beginDateStr"), Long.MIN_VALUE), end = time(p.get("endDateStr"), Long.MAX_VALUE);
        return newestFirst(data.orders.stream().filter(o -> o.shopId.equals(shopId) && o.time >= begin && o.time <= end));
    }

    private Object shopStat(Map<String, String> p) {
        List<Order> orders = ordersInRange(p);
        return map("totalAmount", sum(orders.stream().map(o -> o.totalAmount)),
                "userCount", String.valueOf(orders.stream().map(o -> o.userId).distinct().count()),
                "orderCount", String.valueOf(orders.size()),
                "bankArrived", sum(orders.stream().map(o -> o.bankArrived)),
                "balanceArrived", sum(orders.stream().map(o -> o.balanceArrived)));
    }

    private Object shopOrders(Map<String, String> p) {
        List<Object> list = pageOf(ordersInRange(p), page(p.get("pageNumber"))).stream().map(o -> map(
                "tradeNo", o.tradeNo, "createTime", String.valueOf(o.time), "price", o.price, "payAmount", o.payAmount,
                "payType", o.payType, "payIntegral", o.payIntegral, "totalAmount", o.totalAmount, "userId", o.userId,
                "userName", o.userName, "avatar", o.avatar, "bankArrived", o.bankArrived,
                "balanceArrived", o.balanceArrived, "discount", o.discount, "discountList", o.discountList))
                .collect(Collectors.toList());
        return map("list", list);
    }

    private Object integral(String shopId, String page, Map<String, String> p) {
        String id = shop(shopId).id;
        long begin = time(p.get("start"), Long.MIN_VALUE), end = time(p.get("end"), Long.MAX_VALUE);
        List<Flow> flows = newestFirst(data.flows.stream().filter(f -> f.shopId.equals(id) && f.time >= begin && f.time <= end));
        BigDecimal total = flows.stream().map(f -> dec(f.integral)).reduce(BigDecimal.ZERO, BigDecimal::add);
        List<Object> rows = pageOf(flows, page(page)).stream().map(f -> map("nickname", f.nickname,
                "create_time", String.valueOf(f.time), "integral", f.integral, "avatar", f.avatar)).collect(Collectors.toList());
        return map("total_integral", total.setScale(0, RoundingMode.HALF_UP).toPlainString(),
                "count", String.valueOf(flows.size()), "flows", rows);
    }

    private Object shopList(String mobile) {
        return data.employees.stream().filter(e -> e.mobile.equals(mobile)).map(e -> {
            Shop shop = shop(e.shopId);
            return map("staffId", e.staffId, "jobTitle", e.jobTitle, "shopName", shop.name, "name", e.name, "logo", shop.logo);
        }).collect(Collectors.toList());
    }

    private Employee employee(String staffId) {
        return data.employees.stream().filter(x -> x.staffId.equals(staffId)).findFirst()
                .orElseThrow(() -> new Failure("员工不存在"));
    }

    private Object staff(Employee e) {
        return map("id", e.staffId, "shopId", e.shopId, "empno", e.empno, "jobId", e.jobId, "mobile", e.mobile,
                "balance", e.balance, "bonusAmount", e.bonusAmount, "withdrawalAmount", e.withdrawalAmount,
                "jobRate", e.jobRate, "jobBonusState", e.jobBonusState, "avatar", e.avatar);
    }

    private Object bonuses(Employee e, int page) {
        return pageOf(newestFirst(data.bonuses.stream().filter(b -> b.staffId.equals(e.staffId))), page).stream()
                .map(b -> map("orderNo", b.orderNo, "createDate", String.valueOf(b.time), "payAmount", b.payAmount,
                        "payIntegral", b.payIntegral, "bonusAmount", b.bonusAmount, "balance", b.balance, "rate", b.rate))
                .collect(Collectors.toList());
    }

    private Object withdrawals(Employee e, int page) {
        return pageOf(newestFirst(data.withdrawals.stream().filter(w -> w.staffId.equals(e.staffId))), page).stream()
                .map(ShopService::withdrawalBean).collect(Collectors.toList());
    }

    private static Object withdrawalBean(Withdrawal w) {
        return map("orderNo", w.orderNo, "createDate", String.valueOf(w.time), "amount", w.amount,
                "handlingFee", w.handlingFee, "arriveAmount", w.arriveAmount, "state", w.state);
    }

    private Object withdraw(Employee e, String amountText) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText == null ? "" : amountText.trim());
        } catch (NumberFormatException x) {
            throw new Failure("金额有误");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) throw new Failure("金额有误");
        if (amount.compareTo(dec(e.balance)) > 0) throw new Failure("余额不足");
        e.balance = money(dec(e.balance).subtract(amount));
        e.withdrawalAmount = money(dec(e.withdrawalAmount).add(amount));
        Withdrawal w = new Withdrawal();
        w.staffId = e.staffId;
        w.orderNo = "WD" + e.staffId + "N" + (++withdrawalSeq);
        w.time = System.currentTimeMillis();
        w.amount = money(amount);
        w.handlingFee = "0.00";
        w.arriveAmount = money(amount);
        w.state = 0;
        data.withdrawals.add(w);
        return withdrawalBean(w);
    }

    // ---- helpers ----

    private static <T extends Timed> List<T> newestFirst(Stream<T> rows) {
        return rows.sorted(Comparator.comparingLong((T t) -> t.time).reversed()).collect(Collectors.toList());
    }

    private static <T> List<T> pageOf(List<T> rows, int page) {
        int from = (page - 1) * PAGE_SIZE;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** Page number, 1 when missing or below 1; throws NumberFormatException ("参数错误") when not a number. */
    private static int page(String s) {
        return s == null || s.trim().isEmpty() ? 1 : Math.max(1, Integer.parseInt(s.trim()));
    }

    private static long time(String s, long otherwise) {
        return s == null || s.trim().isEmpty() ? otherwise : Long.parseLong(s.trim());
    }

    private static BigDecimal dec(String s) {
        return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String sum(Stream<String> amounts) {
        return money(amounts.map(ShopService::dec).reduce(BigDecimal.ZERO, BigDecimal::add));
    }
}

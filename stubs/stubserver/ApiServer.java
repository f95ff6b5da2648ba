// Stand-in for the app's server (http://api.example/v1/) and for WeChat's two OAuth calls
// (https://api.weixin.qq.com/sns/...): a JDK HttpServer on 127.0.0.1. It starts from the plain data
// file stubs/stubserver/data.json (relative to the working directory) and keeps what the app writes in
// memory, so each start is a fresh state. Every answer is {"code", "msg", "data"}: 200 is success,
// 401 "请先登录" refuses an unknown or empty Token where a user is needed, 400 carries the message the
// app shows. Images are small placeholder PNGs made here under /img/<name>.png, pages come from the
// data under /page/<name>; data strings starting with "/img/" or "/page/" are written with this
// server's own base URL. Times are in seconds, "today" is the JVM's clock in its default time zone
// (a test may shift the server's clock).
// Start it alone: java -cp <classes>:<gson jar> stubserver.ApiServer [port]  (port 8123 by default)
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Serves every request through handle: paths under /img/ get a generated one-colour PNG and paths
 * under /page/ get the HTML stored in the data's pages object, or a 404. Any other path merges the
 * query string and the form body into one parameter map, with body values replacing query values
 * of the same name. It then calls answer while holding the server's lock, so only one request at a
 * time reads or changes the shared JSON tree and the token maps. A Refusal becomes {code, msg}
 * with no data, still sent with HTTP status 200. Any other RuntimeException becomes HTTP 500 with
 * plain text.
 */
public class ApiServer {

    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject data;
    /** Token -> user id: the data's own tokens and those issued by user/wxLogin. */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** WeChat access token -> openid. */
    private final Map<String, String> wxTokens = new HashMap<>();
    /** Whether Alipay has told of the payments: only a test's own call says so, as with PayTask. */
    private boolean alipayPaid;

    /** A refusal: answered as {code, msg} with no data. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        try (InputStreamReader in = new InputStreamReader(
                Files.newInputStream(Paths.get("stubs/stubserver/data.json")), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        withBaseUrl(data);
        for (JsonObject user : list("users")) {
            if (user.has("token")) {
                tokens.put(str(user, "token"), num(user, "id"));
            }
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    public void setAlipayPaid(boolean paid) {
        alipayPaid = paid;
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("ApiServer at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("/page/")) {
                JsonObject pages = data.getAsJsonObject("pages");
                String name = path.substring("/page/".length());
                byte[] html = (pages.has(name) ? str(pages, name) : "").getBytes(StandardCharsets.UTF_8);
                send(exchange, pages.has(name) ? 200 : 404, "text/html; charset=utf-8", html);
                return;
            }
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            parse(new String(body, StandardCharsets.UTF_8), params);
            JsonObject reply = new JsonObject();
            try {
                JsonElement answer;
                synchronized (this) {
                    answer = answer(path, params, exchange.getRequestHeaders().getFirst("Token"));
                }
                reply.addProperty("code", 200);
                reply.addProperty("msg", "success");
                reply.add("data", answer);
            } catch (Refusal refusal) {
                reply.addProperty("code", refusal.code);
                reply.addProperty("msg", refusal.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement answer(String path, Map<String, String> p, String token) {
        JsonObject out = new JsonObject();
        switch (path) {
            // WeChat: any code is an account; a user of the data is the account of his wxCode.
            case "/sns/oauth2/access_token": {
                // WeChat's own access_token call also requires appid and secret and takes each
                // code only once. This stub never reads appid or secret, and it accepts the same
                // non-empty code any number of times, issuing a new access token each time.
                // WeChat's answer also carries expires_in, refresh_token and scope, which this
                // stub leaves out.
                String code = p.getOrDefault("code", "");
                if (code.isEmpty() || code.equals("null")) {
                    throw new Refusal(40029, "invalid code");
                }
                JsonObject user = find("users", "wxCode", code);
                String openid = user != null ? str(user, "openid") : "openid-" + code;
                String accessToken = UUID.randomUUID().toString();
                wxTokens.put(accessToken, openid);
                out.addProperty("access_token", accessToken);
                out.addProperty("openid", openid);
                return out;
            }
            case "/sns/userinfo": {
                // WeChat's access tokens expire after two hours. Those this stub issues stay valid
                // until the server stops, and it keeps every one issued. WeChat's userinfo answer
                // also has further profile fields, such as sex and privilege; this stub returns
                // only openid, unionid, nickname and headimgurl.
                String openid = wxTokens.get(p.get("access_token"));
                if (openid == null || !openid.equals(p.get("openid"))) {
                    throw new Refusal(40001, "invalid access_token");
                }
                JsonObject user = find("users", "openid", openid);
                out.addProperty("openid", openid);
                out.addProperty("unionid", user != null && user.has("unionid") ? str(user, "unionid") : "unionid-" + openid);
                out.addProperty("nickname", user != null ? str(user, "nickname") : "微信用户");
                out.addProperty("headimgurl", user != null ? str(user, "avatar") : baseUrl + "/img/avatar.png");
                return out;
            }
            case "/v1/user/wxLogin": {
                String openid = p.getOrDefault("openid", "");
                if (openid.isEmpty()) {
                    throw new Refusal(400, "登录失败");
                }
                JsonObject user = find("users", "openid", openid);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("id", 1001 + list("users").size());
                    user.addProperty("openid", openid);
                    user.addProperty("unionid", p.get("unionid"));
                    user.addProperty("nickname", p.get("nickname"));
                    user.addProperty("avatar", p.get("avatar"));
                    user.addProperty("source", p.get("source"));
                    user.addProperty("balanceFee", 0);
                    user.addProperty("withdrawFee", 0);
                    user.add("read", new JsonArray());
                    data.getAsJsonArray("users").add(user);
                }
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, num(user, "id"));
                out.addProperty("token", newToken);
                return out;
            }
            case "/v1/common/versionNew": {
                JsonObject version = data.getAsJsonObject("version");
                if (toInt(p.get("versionNum")) >= num(version, "versionNum")) {
                    throw new Refusal(400, "已是最新版本");
                }
                return version;
            }
            case "/v1/set/banner":
                return entry("banners", p.get("typeId"));
            case "/v1/set/rule":
                return entry("rules", p.get("typeId"));
            case "/v1/set/config":
                return entry("configs", p.get("id"));
            case "/v1/set/share":
                return data.get("share");
            case "/v1/set/contact":
                return data.get("contact");
            case "/v1/set/question":
                out.add("list", data.get("questions"));
                return out;
            case "/v1/rank/list":
                return rank("2".equals(p.get("typeId")));
            case "/v1/project/list": {
                JsonObject user = userOrNull(token);
                JsonArray categories = new JsonArray();
                for (JsonObject category : list("categories")) {
                    JsonObject item = category.deepCopy();
                    JsonArray cards = new JsonArray();
                    for (JsonObject project : list("projects")) {
                        if (num(project, "categoryId") == num(category, "id")) {
                            cards.add(card(project, user));
                        }
                    }
                    item.add("list", cards);
                    categories.add(item);
                }
                out.add("list", categories);
                return out;
            }
            case "/v1/project/detail":
                return detail(project(p), userOrNull(token));
            case "/v1/index/newDepositUser": {
                JsonObject project = project(p);
                List<JsonObject> members = members("projectId", num(project, "id"));
                members.sort((a, b) -> Long.compare(time(b, "joinTime"), time(a, "joinTime")));
                JsonArray users = new JsonArray();
                for (JsonObject member : members.subList(0, Math.min(10, members.size()))) {
                    JsonObject user = find("users", "id", num(member, "userId"));
                    JsonObject item = new JsonObject();
                    item.add("avatar", user.get("avatar"));
                    users.add(item);
                }
                out.add("list", users);
                return out;
            }
        }
        // Everything below needs a signed-in user.
        JsonObject user = user(token);
        int userId = num(user, "id");
        switch (path) {
            case "/v1/user/detail": {
                out.add("id", user.get("id"));
                out.add("nickname", user.get("nickname"));
                out.add("avatar", user.get("avatar"));
                double reward = 0;
                List<JsonObject> punches = mine("punches", userId);
                for (JsonObject punch : punches) {
                    reward += dbl(punch, "rewardFee");
                }
                out.addProperty("punchDays", punches.size());
                out.addProperty("rewardTotalFee", money(reward));
                out.add("balanceFee", user.get("balanceFee"));
                out.addProperty("depositTotalFee", depositTotal(userId));
                return out;
            }
            case "/v1/user/purse":
                out.add("balanceFee", user.get("balanceFee"));
                out.addProperty("depositTotalFee", depositTotal(userId));
                out.addProperty("withdrawFee", fmt(dbl(user, "withdrawFee")));
                return out;
            case "/v1/user/todayResult": {
                JsonArray items = new JsonArray();
                for (JsonObject member : members("userId", userId)) {
                    JsonObject project = find("projects", "id", num(member, "projectId"));
                    JsonObject punch = punchToday(project, userId);
                    int state = state(project, user);
                    JsonObject item = new JsonObject();
                    item.add("projectName", project.get("projectName"));
                    // typeId 1 punched (status 2 reward paid, else pending), 2 missed;
                    // otherwise status 3 waiting for the window, 0 inside it.
                    item.addProperty("typeId", state == 1 ? 1 : state == 4 ? 2 : 0);
                    item.addProperty("status", state == 1 ? 1 : state == 2 ? 3 : 0);
                    item.addProperty("createTime", punch != null ? time(punch, "time") : 0);
                    item.addProperty("rewardFee", punch != null ? fmt(dbl(punch, "rewardFee")) : "0.00");
                    items.add(item);
                }
                out.addProperty("isJoin", items.size() > 0 ? 1 : 0);
                out.add("list", items);
                return out;
            }
            case "/v1/user/depositType": {
                JsonObject project = project(p);
                JsonObject member = member(project, userId);
                if (member == null) {
                    throw new Refusal(400, "未参与该挑战");
                }
                out.addProperty("type", 1);
                out.addProperty("content", "已支付挑战金" + fmt(dbl(member, "deposit")) + "元");
                out.addProperty("contentTime", (sameDay(time(member, "joinTime"), now()) ? "明天" : "每天")
                        + str(project, "punchBeginTime") + "-" + str(project, "punchEndTime") + "打卡");
                return out;
            }
            case "/v1/user/punch": {
                JsonObject project = project(p);
                JsonObject member = member(project, userId);
                if (member == null) {
                    throw new Refusal(400, "您还未参与该挑战");
                }
                switch (state(project, user)) {
                    case 1:
                        throw new Refusal(400, "今日已打卡");
                    case 3:
                        break;
                    default:
                        throw new Refusal(400, sameDay(time(member, "joinTime"), now())
                                ? "今日参与的挑战明天开始打卡" : "不在打卡时间内");
                }
                JsonObject punch = new JsonObject();
                punch.addProperty("userId", userId);
                punch.addProperty("projectId", num(project, "id"));
                punch.addProperty("time", now());
                punch.addProperty("rewardFee", 0);
                data.getAsJsonArray("punches").add(punch);
                return punch;
            }
            case "/v1/user/withdraw": {
                if (p.getOrDefault("names", "").isEmpty() || p.getOrDefault("account", "").isEmpty()) {
                    throw new Refusal(400, "请填写支付宝姓名和账号");
                }
                double amount = dbl(user, "withdrawFee");
                if (amount <= 0) {
                    throw new Refusal(400, "暂无可提现余额");
                }
                JsonObject withdraw = new JsonObject();
                withdraw.addProperty("id", list("withdraws").size() + 1);
                withdraw.addProperty("userId", userId);
                withdraw.addProperty("withdrawFee", amount);
                withdraw.addProperty("way", 2);
                withdraw.addProperty("status", 1);
                withdraw.addProperty("createTime", now());
                withdraw.addProperty("payTime", 0);
                data.getAsJsonArray("withdraws").add(withdraw);
                user.addProperty("withdrawFee", 0);
                changeBalance(user, -amount, "提现");
                return withdraw;
            }
            case "/v1/order/createOrder": {
                JsonObject project = project(p);
                double amount = toDouble(p.get("amount"));
                if (!(amount > 0)) {
                    throw new Refusal(400, "金额错误");
                }
                JsonObject order = new JsonObject();
                int id = list("orders").size() + 1;
                order.addProperty("id", id);
                order.addProperty("payNo", "P" + now() + id);
                order.addProperty("userId", userId);
                order.addProperty("projectId", num(project, "id"));
                order.addProperty("amount", fmt(amount));
                order.addProperty("goods", "挑战金");
                order.add("goodsName", project.get("projectName"));
                order.addProperty("paid", false);
                data.getAsJsonArray("orders").add(order);
                return order;
            }
            case "/v1/payment/pay": {
                JsonObject order = order(p, userId);
                out.addProperty("string", "out_trade_no=" + str(order, "payNo") + "&total_amount="
                        + str(order, "amount") + "&subject=" + str(order, "goodsName"));
                return out;
            }
            case "/v1/order/balancePay": {
                JsonObject order = order(p, userId);
                double amount = dbl(order, "amount");
                if (dbl(user, "balanceFee") < amount) {
                    throw new Refusal(400, "余额不足");
                }
                changeBalance(user, -amount, "余额支付挑战金");
                user.addProperty("withdrawFee", Math.min(dbl(user, "withdrawFee"), dbl(user, "balanceFee")));
                join(order, userId);
                return order;
            }
            case "/v1/order/clickAliNotify": {
                JsonObject order = order(p, userId);
                if (!alipayPaid) {
                    throw new Refusal(400, "订单未支付");
                }
                join(order, userId);
                return order;
            }
            case "/v1/project/myList": {
                JsonArray cards = new JsonArray();
                for (JsonObject member : members("userId", userId)) {
                    cards.add(card(find("projects", "id", num(member, "projectId")), user));
                }
                out.add("list", cards);
                return out;
            }
            case "/v1/my/balanceLog": {
                String[] date = p.getOrDefault("date", "").split("-");
                JsonArray logs = new JsonArray();
                for (JsonObject log : newest("balanceLog", userId)) {
                    LocalDateTime t = local(time(log, "createTime"));
                    if (date.length == 3 && t.getYear() == toInt(date[0]) && t.getMonthValue() == toInt(date[1])
                            && t.getDayOfMonth() == toInt(date[2])) {
                        logs.add(log);
                    }
                }
                out.add("list", logs);
                return out;
            }
            case "/v1/my/depositLog":
                out.add("list", array(newest("depositLog", userId)));
                return out;
            case "/v1/my/withdrawRecord":
                out.add("list", array(newest("withdraws", userId)));
                return out;
            case "/v1/my/punchRecord": {
                // One punch a day: the first of each day of the month.
                String[] month = p.getOrDefault("month", "").split("-");
                Map<Integer, Long> days = new LinkedHashMap<>();
                for (JsonObject punch : mine("punches", userId)) {
                    LocalDateTime t = local(time(punch, "time"));
                    if (month.length == 2 && t.getYear() == toInt(month[0]) && t.getMonthValue() == toInt(month[1])) {
                        days.putIfAbsent(t.getDayOfMonth(), time(punch, "time"));
                    }
                }
                JsonArray times = new JsonArray();
                days.values().forEach(times::add);
                out.add("list", times);
                return out;
            }
            case "/v1/my/inviteRecord": {
                List<JsonObject> invites = newest("invites", userId);
                double total = 0;
                JsonArray items = new JsonArray();
                for (JsonObject invite : invites) {
                    total += dbl(invite, "rewardFee");
                    JsonObject item = invite.deepCopy();
                    JsonObject friend = find("users", "id", num(invite, "inviteId"));
                    item.add("inviteNickname", friend.get("nickname"));
                    item.add("inviteAvatar", friend.get("avatar"));
                    item.addProperty("rank", items.size() + 1);
                    items.add(item);
                }
                out.addProperty("totalInviteFee", money(total));
                out.addProperty("totalCount", invites.size());
                out.add("list", page(items, p.get("page")));
                return out;
            }
            case "/v1/index/msgList": {
                JsonArray read = user.getAsJsonArray("read");
                JsonArray items = new JsonArray();
                for (JsonObject message : messages(userId)) {
                    JsonObject item = message.deepCopy();
                    boolean isRead = read.contains(message.get("id"));
                    item.addProperty("isRead", isRead ? "1" : "0");
                    items.add(item);
                }
                out.add("url", data.get("msgUrl"));
                out.add("list", page(items, p.get("page")));
                return out;
            }
            case "/v1/index/editMsgRead": {
                JsonArray read = new JsonArray();
                for (JsonObject message : messages(userId)) {
                    read.add(message.get("id"));
                }
                user.add("read", read);
                return out;
            }
            case "/v1/index/msgDetail":
                for (JsonObject message : messages(userId)) {
                    if (num(message, "id") == toInt(p.get("id"))) {
                        return message;
                    }
                }
                throw new Refusal(400, "消息不存在");
        }
        throw new Refusal(404, "接口不存在");
    }

    // ---- users, projects, punches

    private JsonObject userOrNull(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }

    private JsonObject user(String token) {
        JsonObject user = userOrNull(token);
        if (user == null) {
            throw new Refusal(401, "请先登录");
        }
        return user;
    }

    private JsonObject project(Map<String, String> p) {
        JsonObject project = find("projects", "id", toInt(p.get("projectId")));
        if (project == null) {
            throw new Refusal(400, "挑战不存在");
        }
        return project;
    }

    private JsonObject member(JsonObject project, int userId) {
        for (JsonObject member : members("userId", userId)) {
            if (num(member, "projectId") == num(project, "id")) {
                return member;
            }
        }
        return null;
    }

    private JsonObject punchToday(JsonObject project, int userId) {
        for (JsonObject punch : mine("punches", userId)) {
            if (num(punch, "projectId") == num(project, "id") && sameDay(time(punch, "time"), now())) {
                return punch;
            }
        }
        return null;
    }

    /** 0 not joined, 1 punched today, 2 waiting (joined today or before the window), 3 inside the window, 4 missed. */
    private int state(JsonObject project, JsonObject user) {
        JsonObject member = user == null ? null : member(project, num(user, "id"));
        if (member == null) {
            return 0;
        }
        if (punchToday(project, num(user, "id")) != null) {
            return 1;
        }
        String now = String.format(Locale.ROOT, "%02d:%02d", local(now()).getHour(), local(now()).getMinute());
        if (sameDay(time(member, "joinTime"), now()) || now.compareTo(str(project, "punchBeginTime")) < 0) {
            return 2;
        }
        return now.compareTo(str(project, "punchEndTime")) <= 0 ? 3 : 4;
    }

    /** A project card (SecondCardBean): its pool as punchDeposit, punchStatus 1 join, 2 wait, 3 punch, 4 punched. */
    private JsonObject card(JsonObject project, JsonObject user) {
        JsonObject card = project.deepCopy();
        card.addProperty("punchDeposit", fmt(pool(project)));
        card.addProperty("punchStatus", new int[]{1, 4, 2, 3, 2}[state(project, user)]);
        return card;
    }

    private double pool(JsonObject project) {
        double total = 0;
        for (JsonObject member : members("projectId", num(project, "id"))) {
            total += dbl(member, "deposit");
        }
        return total;
    }

    /** HomeData: the project with its figures, today's punches, the user's status and the server's time. */
    private JsonObject detail(JsonObject project, JsonObject user) {
        int projectId = num(project, "id");
        JsonObject detail = project.deepCopy();
        int people = members("projectId", projectId).size();
        detail.addProperty("totalPeople", String.valueOf(people));
        detail.addProperty("totalFee", fmt(pool(project)));
        int state = state(project, user);
        detail.addProperty("status", state == 0 ? 1 : state == 3 ? 3 : 2);
        JsonObject member = user == null ? null : member(project, num(user, "id"));
        detail.addProperty("firstPayTime", member == null ? 0 : time(member, "joinTime"));
        detail.addProperty("nowTime", now());
        JsonObject today = new JsonObject();
        JsonObject earliest = null;
        JsonObject most = null;
        JsonObject longest = null;
        int longestDays = 0;
        int punched = 0;
        for (JsonObject punch : list("punches")) {
            if (num(punch, "projectId") != projectId || !sameDay(time(punch, "time"), now())) {
                continue;
            }
            punched++;
            if (earliest == null || time(punch, "time") < time(earliest, "time")) {
                earliest = punch;
            }
            if (most == null || dbl(punch, "rewardFee") > dbl(most, "rewardFee")) {
                most = punch;
            }
            int days = 0;
            for (JsonObject other : mine("punches", num(punch, "userId"))) {
                days += num(other, "projectId") == projectId ? 1 : 0;
            }
            if (days > longestDays) {
                longest = punch;
                longestDays = days;
            }
        }
        today.addProperty("punchNum", punched);
        today.addProperty("notPunchNum", Math.max(0, people - punched));
        today.add("earliest", person(earliest, 0));
        today.add("most", person(most, 0));
        today.add("longest", person(longest, longestDays));
        detail.add("todayInfo", today);
        return detail;
    }

    private JsonElement person(JsonObject punch, int days) {
        if (punch == null) {
            return null;
        }
        JsonObject user = find("users", "id", num(punch, "userId"));
        JsonObject person = new JsonObject();
        person.add("nickname", user.get("nickname"));
        person.add("avatar", user.get("avatar"));
        person.add("punchTime", punch.get("time"));
        person.add("rewardFee", punch.get("rewardFee"));
        person.addProperty("days", days);
        return person;
    }

    /** Rank list: by punch rewards (num = punches), or by invitation rewards (num = invitations). */
    private JsonObject rank(boolean invites) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : list("users")) {
            List<JsonObject> items = mine(invites ? "invites" : "punches", num(user, "id"));
            double reward = 0;
            for (JsonObject item : items) {
                reward += dbl(item, "rewardFee");
            }
            if (!items.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("num", items.size());
                row.addProperty("rewardFee", money(reward));
                row.add("nickname", user.get("nickname"));
                row.add("avatar", user.get("avatar"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Double.compare(dbl(b, "rewardFee"), dbl(a, "rewardFee")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
        }
        JsonObject out = new JsonObject();
        out.add("list", array(rows));
        return out;
    }

    private double depositTotal(int userId) {
        double total = 0;
        for (JsonObject member : members("userId", userId)) {
            total += dbl(member, "deposit");
        }
        return money(total);
    }

    private List<JsonObject> messages(int userId) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : list("messages")) {
            if (num(message, "userId") == 0 || num(message, "userId") == userId) {
                messages.add(message);
            }
        }
        messages.sort((a, b) -> Long.compare(time(b, "createTime"), time(a, "createTime")));
        return messages;
    }

    // ---- orders and money

    private JsonObject order(Map<String, String> p, int userId) {
        JsonObject order = find("orders", "payNo", p.getOrDefault("payNo", ""));
        if (order == null || num(order, "userId") != userId) {
            throw new Refusal(400, "订单不存在");
        }
        if (order.get("paid").getAsBoolean()) {
            throw new Refusal(400, "订单已支付");
        }
        return order;
    }

    /** Marks the order paid and puts its amount into the user's deposit of the project. */
    private void join(JsonObject order, int userId) {
        order.addProperty("paid", true);
        JsonObject project = find("projects", "id", num(order, "projectId"));
        double amount = dbl(order, "amount");
        JsonObject member = member(project, userId);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("userId", userId);
            member.addProperty("projectId", num(project, "id"));
            member.addProperty("deposit", 0);
            member.addProperty("joinTime", now());
            data.getAsJsonArray("members").add(member);
        }
        member.addProperty("deposit", money(dbl(member, "deposit") + amount));
        JsonObject log = new JsonObject();
        log.addProperty("userId", userId);
        log.addProperty("amount", fmt(amount));
        log.addProperty("depositFee", fmt(depositTotal(userId)));
        log.addProperty("content", "支付挑战金");
        log.add("projectName", project.get("projectName"));
        log.addProperty("createTime", now());
        data.getAsJsonArray("depositLog").add(log);
    }

    private void changeBalance(JsonObject user, double amount, String content) {
        double balance = money(dbl(user, "balanceFee") + amount);
        user.addProperty("balanceFee", balance);
        JsonObject log = new JsonObject();
        log.addProperty("userId", num(user, "id"));
        log.addProperty("amount", (amount < 0 ? "-" : "+") + fmt(Math.abs(amount)));
        log.addProperty("balanceFee", fmt(balance));
        log.addProperty("content", content);
        log.addProperty("createTime", now());
        data.getAsJsonArray("balanceLog").add(log);
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String fmt(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    // ---- data access

    private List<JsonObject> list(String key) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(key)) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    private List<JsonObject> mine(String key, int userId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : list(key)) {
            if (num(item, "userId") == userId) {
                items.add(item);
            }
        }
        return items;
    }

    private List<JsonObject> newest(String key, int userId) {
        List<JsonObject> items = mine(key, userId);
        items.sort((a, b) -> Long.compare(time(b, "createTime"), time(a, "createTime")));
        return items;
    }

    private List<JsonObject> members(String key, int id) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject member : list("members")) {
            if (num(member, key) == id) {
                items.add(member);
            }
        }
        return items;
    }

    private JsonObject find(String key, String field, Object value) {
        for (JsonObject item : list(key)) {
            if (item.has(field) && item.get(field).getAsString().equals(String.valueOf(value))) {
                return item;
            }
        }
        return null;
    }

    private JsonObject entry(String key, String id) {
        JsonObject entries = data.getAsJsonObject(key);
        if (id == null || !entries.has(id)) {
            throw new Refusal(400, "暂无数据");
        }
        return entries.getAsJsonObject(id);
    }

    /** Page N (from 1) of ten; past the end it is empty. */
    private static JsonArray page(JsonArray items, String page) {
        int from = (Math.max(1, toInt(page == null ? "1" : page)) - 1) * 10;
        JsonArray slice = new JsonArray();
        for (int i = from; i < Math.min(from + 10, items.size()); i++) {
            slice.add(items.get(i));
        }
        return slice;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static double dbl(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    private static long time(JsonObject o, String key) {
        return o.get(key).getAsLong();
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    // ---- time: seconds, in the JVM's time zone

    /** Seconds the server's clock stands from the JVM's: only a test's own call sets it. */
    private long clockShift;

    public void shiftClock(long seconds) {
        clockShift = seconds;
    }

    private long now() {
        return System.currentTimeMillis() / 1000 + clockShift;
    }

    private static LocalDateTime local(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault());
    }

    private static boolean sameDay(long a, long b) {
        return local(a).toLocalDate().equals(local(b).toLocalDate());
    }

    // ---- HTTP

    private void withBaseUrl(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive() && isPath(value)) {
                    entry.setValue(new JsonPrimitive(baseUrl + value.getAsString()));
                } else {
                    withBaseUrl(value);
                }
            }
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::withBaseUrl);
        }
    }

    private static boolean isPath(JsonElement value) {
        String s = value.getAsString();
        return s.startsWith("/img/") || s.startsWith("/page/");
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A 48 x 48 PNG of one colour taken from its name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x606060 | (name.hashCode() & 0x9f9f9f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

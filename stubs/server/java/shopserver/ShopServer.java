// Stand-in for the shop's server: every endpoint the app calls answered from in-memory state seeded by stubs/server/seed.json.
package shopserver;

import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer {
    public static class User {
        public String id, tel, pwd, pay_pwd = "", nickname = "", headimgurl = "", rank_name = "普通会员", code, pid = "",
                province = "", city = "", country = "", yingye = "", create_time = "";
        public double bro;
        public Map<String, String> bank, agent;
        public List<String> atn = new ArrayList<>();
        public List<CartLine> cart = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<Log> logs = new ArrayList<>();
    }
    public static class CartLine { public String id, goods_id, gids = ""; public double num; }
    public static class Address {
        public String id, name, tel, province, city, country, province_name, city_name, country_name, address;
        public int is_default;
    }
    public static class Coupon { public String id, name, end; public double money, base_money; public int status; }
    public static class Log { public String msg, time; public int type; public double total; }
    public static class Line { public String goods_id, gids = "", name, thumb, p_str = ""; public double price, num; }
    public static class Express { public String express_name, express_code; public List<Map<String, String>> steps = new ArrayList<>(); }
    public static class Order {
        public String orderid, ordernum, user, type = "", message = "", coupon_id = "", pay_type = "", voucher = "", create_time, pay_time = "";
        public int status, gua_status;
        public double goods_total, coupon_money, total;
        public Address address;
        public List<Line> lines = new ArrayList<>();
        public List<Express> express = new ArrayList<>();
    }
    public static class Goods {
        public String goods_id, name, small_title = "", unit = "平方米", category_id, tag_name = "", flags = "", video = "", thumb;
        public double price, market_price;
        public int sale_num, total_num, is_zk, is_recommend, is_gd, is_rm, is_video;
        public List<String> images;
        public List<Spec> spec = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
    }
    public static class Spec { public String spec_id, name; public List<Map<String, String>> child; }
    public static class Sku { public String gids; public List<String> ids; public double price; public int num; }
    public static class Seed {
        public JsonObject shop, login, home, flags, pages;
        public JsonArray banners, notices, areas, hot, videos, regions, cates;
        public List<Goods> goods;
        public List<User> users;
        public List<Order> orders;
    }
    static class No extends RuntimeException { No(String info) { super(info); } }
    static class Expired extends RuntimeException { }

    /** Order states: 0 unpaid, 1 awaiting confirmation of a transfer, 2 paid, 3 shipped, 4 finished, 5 closed. */
    public static final String[] STATES = {"待付款", "待确认", "待发货", "待收货", "已完成", "已关闭"};
    static final String[][] PAY = {{"1", "微信支付"}, {"2", "支付宝"}, {"3", "线下转账"}};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Seed seed;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Order> orders;
    public final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> top = new HashMap<>();
    final HttpServer http;
    final Random rnd = new Random();
    int seq = 1000;
    Map<String, String> q;
    User cur;
    String info;

    /**
     * All state lives in memory and is seeded from the JSON file named by the shop.seed system
     * property. A "@/ prefix in that file is rewritten to this server's own URL, so seeded links
     * point back here. Nothing is ever written back, so each restart begins again from the seed.
     */
    ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("shop.seed", "stubs/server/seed.json"))), UTF_8);
        seed = GSON.fromJson(text.replace("\"@/", "\"" + url() + "/"), Seed.class);
        for (User u : seed.users) users.put(u.tel, u);
        orders = seed.orders;
        for (Goods g : seed.goods) {
            g.thumb = img("g" + g.goods_id);
            g.images = List.of(g.thumb, img("g" + g.goods_id + "_2"), img("g" + g.goods_id + "_3"));
        }
        for (JsonElement c : seed.cates) {
            top.put(str(c, "category_id"), str(c, "category_id"));
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("child")) top.put(str(ch, "category_id"), str(c, "category_id"));
        }
        http.createContext("/", this::serve);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port);
        s.http.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }
    public void stop() { http.stop(0); }
    public String smsCode(String phone) { return sms.get(phone); }

    public static void main(String[] a) throws IOException {
        System.out.println("Shop server listening on " + start(a.length > 0 ? Integer.parseInt(a[0]) : 8080).url());
    }

    void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().toLowerCase(Locale.ROOT).replaceAll("/+$", "");
        q = new HashMap<>();
        for (String raw : new String[]{x.getRequestURI().getRawQuery(), new String(x.getRequestBody().readAllBytes(), UTF_8)})
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        try {
            if (path.startsWith("/img/")) { body = png(path.substring(5)); type = "image/png"; }
            else if (path.equals("/qr")) { body = qr(q.get("text")); type = "image/png"; }
            else if (path.startsWith("/up/")) { body = uploads.get(path.substring(4)); type = "image/png"; }
            else if (path.matches(".*/(page|page2|goods)")) body = html(path).getBytes(UTF_8);
            else if (path.matches("/(mallapi|userapi)/.*")) { body = GSON.toJson(reply(path)).getBytes(UTF_8); type = "application/json; charset=utf-8"; }
        } catch (No | WriterException e) { body = null; }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) x.getResponseBody().write(body);
        x.close();
    }

    JsonObject reply(String path) {
        cur = users.get(tokens.getOrDefault(param("token"), ""));
        info = "操作成功";
        try {
            JsonElement d = api(path);
            return obj("code", 200, "status", "1", "info", info, "data", d);
        } catch (Expired e) {
            return obj("code", 401, "status", "-1", "info", "请先登录");
        } catch (RuntimeException e) {
            if (!(e instanceof No)) e.printStackTrace();
            return obj("code", 400, "status", "0", "info", e instanceof No ? e.getMessage() : "参数错误");
        }
    }

    JsonElement api(String path) {
        User u;
        switch (path) {
            case "/userapi/login/login_sub": {
                u = users.get(param("username"));
                need(u != null && u.pwd.equals(param("pwd")), "账号或密码错误");
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, u.tel);
                info = "登录成功";
                return obj("token", t);
            }
            case "/userapi/login/index": case "/userapi/login/reg": return seed.login;
            case "/userapi/login/send_reg_verify":
                need(param("tel").matches("1\\d{10}"), "请输入正确的手机号码");
                need(!users.containsKey(param("tel")), "该手机号已注册");
                return sendSms(param("tel"));
            case "/userapi/login/reg_sub": {
                String tel = param("tel");
                need(tel.matches("1\\d{10}"), "请输入正确的手机号码");
                need(!users.containsKey(tel), "该手机号已注册");
                need(!param("verify_code").isEmpty() && param("verify_code").equals(sms.get(tel)), "验证码错误");
                need(!param("nickname").isEmpty(), "请输入姓名");
                need(!param("pwd").isEmpty(), "请输入密码");
                need(param("pwd").equals(param("repwd")), "两次输入的密码不一致");
                need(region(param("province"), param("city"), param("country")) != null, "请选择所在地区");
                u = new User();
                u.id = id(); u.tel = tel; u.pwd = param("pwd"); u.nickname = param("nickname"); u.yingye = param("yingye");
                u.province = param("province"); u.city = param("city"); u.country = param("country");
                u.code = "DB" + u.id; u.headimgurl = img("avatar" + u.id); u.create_time = now();
                users.put(tel, u);
                sms.remove(tel);
                info = "注册成功，请登录";
                return null;
            }
            case "/userapi/login/logout":
                tokens.remove(param("token"));
                info = "已退出登录";
                return null;
            case "/userapi/login/upload_img": {
                String url = store();
                info = "上传成功";
                return obj("url", url);
            }
            case "/userapi/index/index": {
                u = me();
                List<Order> mine = orders(u);
                return obj("uinfo", obj("id", u.id, "username", u.tel, "tel", u.tel, "nickname", u.nickname, "headimgurl", u.headimgurl,
                                "rank_name", u.rank_name, "code", u.code, "pid", u.pid, "is_agent", u.agent == null ? 0 : 1),
                        "finfo", obj("bro", formatMoney(u.bro)), "child_count", team(u).size(), "companytel", seed.shop.get("companytel"), "banben", "1.0",
                        "order_tj", obj("wait_pay_count", count(mine, 0, 1), "wait_send_count", count(mine, 2, 2), "wait_get_count", count(mine, 3, 3),
                                "finish_count", count(mine, 4, 4), "guas_count", mine.stream().filter(o -> o.gua_status == 1).count()));
            }
            case "/userapi/info/nickname":
                u = me();
                if (param("flag").equals("sub")) {
                    need(!param("nickname").isEmpty(), "请输入昵称");
                    u.nickname = param("nickname");
                    info = "修改成功";
                }
                return obj("title", "个人信息", "uinfo", obj("nickname", u.nickname, "headimgurl", u.headimgurl));
            case "/userapi/info/change_headimgurl":
                u = me();
                u.headimgurl = store();
                info = "头像已更新";
                return obj("url", u.headimgurl, "uinfo", obj("headimgurl", u.headimgurl));
            case "/userapi/info/up_pwd":
                u = me();
                need(u.pwd.equals(param("oldpwd")), "原密码错误");
                need(!param("pwd").isEmpty(), "请输入新密码");
                need(param("pwd").equals(param("repwd")), "两次输入密码不一致");
                u.pwd = param("pwd");
                info = "修改成功";
                return null;
            case "/userapi/info/pay_pwd":
                u = me();
                return obj("tel", u.tel.substring(0, 3) + "****" + u.tel.substring(7));
            case "/userapi/info/send_verify3": return sendSms(me().tel);
            case "/userapi/login/forget_sub":
                u = me();
                need(!param("code").isEmpty() && param("code").equals(sms.get(u.tel)), "验证码错误");
                need(!param("pay_pwd").isEmpty(), "请输入支付密码");
                u.pay_pwd = param("pay_pwd");
                sms.remove(u.tel);
                info = "支付密码已设置";
                return null;
            case "/userapi/info/apply_agent": {
                u = me();
                need(u.agent == null, "您已提交代理申请，请等待审核");
                if (!param("flag").equals("sub")) return null;
                String[] r = region(param("province"), param("city"), param("country"));
                need(r != null, "请选择代理区域");
                need(!param("name").isEmpty(), "请输入姓名");
                need(!param("tel").isEmpty(), "请输入联系方式");
                u.agent = new LinkedHashMap<>(Map.of("name", param("name"), "tel", param("tel"), "province", param("province"), "city", param("city"),
                        "country", param("country"), "area", String.join("", r), "time", now()));
                info = "申请已提交，请等待审核";
                return null;
            }
            case "/userapi/info/yinhang": {
                u = me();
                String[][] f = {{"yh_num", "请填写银行卡号"}, {"yh_khh", "请填写开户行"}, {"yh_khr", "请填写开户人"}, {"yh_tel", "请填写预留电话"}};
                Map<String, String> b = new LinkedHashMap<>();
                for (String[] k : f) {
                    if (param("flag").equals("sub")) need(!param(k[0]).isEmpty(), k[1]);
                    b.put(k[0], param("flag").equals("sub") ? param(k[0]) : u.bank == null ? "" : u.bank.get(k[0]));
                }
                if (param("flag").equals("sub")) { u.bank = b; info = "提交成功"; }
                return obj("ext_info", b);
            }
            case "/mallapi/address/get_big": return obj("bigs", seed.regions);
            case "/mallapi/index/index": {
                JsonObject h = seed.home.deepCopy();
                h.add("pt_goods", arr(seed.goods.stream().filter(g -> g.is_zk > 0).limit(3).map(this::item)));
                h.add("ad2", seed.banners);
                h.add("ad5", seed.areas);
                h.add("ans", seed.notices);
                h.add("cates", cates());
                return h;
            }
            case "/mallapi/goods/cate": return obj("logo_big", seed.home.get("logo_big"), "logo_msg", seed.home.get("logo_msg"), "cates", cates(), "search", seed.hot);
            case "/mallapi/goods/load_list": return goodsList();
            case "/mallapi/goods/remai": {
                JsonObject a = area(param("flag"));
                if (a == null) a = seed.flags.entrySet().iterator().next().getValue().getAsJsonObject();
                JsonArray cs = new JsonArray();
                for (JsonElement c : cates()) if (a.getAsJsonArray("cates").contains(c.getAsJsonObject().get("category_id"))) cs.add(c);
                return obj("name", a.get("name"), "banner", a.get("banner"), "cates", cs, "price_tag", seed.shop.get("price_tag"));
            }
            case "/mallapi/goods/item": {
                Goods g = goods(param("goods_id"));
                JsonObject i = item(g);
                i.asMap().putAll(obj("images", g.images, "is_video", g.is_video, "video", g.video, "video_thumb", img("v" + g.goods_id),
                        "total_num", g.skus.isEmpty() ? g.total_num : g.skus.stream().mapToInt(s -> s.num).sum(), "is_spec", g.spec.isEmpty() ? 0 : 1,
                        "content_html", "<h3>" + g.name + "</h3><p>" + g.small_title + "</p><img src=\"" + g.images.get(1) + "\" width=\"100%\">").asMap());
                Stream<Goods> re = seed.goods.stream().filter(o -> o != g).sorted(Comparator.comparing((Goods o) -> !top.get(o.category_id).equals(top.get(g.category_id))));
                return obj("info", i, "is_atn", cur != null && cur.atn.contains(g.goods_id) ? 1 : 0, "cart_num", cur == null ? 0 : cur.cart.size(),
                        "ex_msg", seed.shop.get("ex_msg"), "spec", g.spec, "re_goods", arr(re.limit(4).map(this::item)));
            }
            case "/mallapi/goods/get_goods_spec": {
                Goods g = goods(param("goods_id"));
                Set<String> ids = new HashSet<>(Arrays.asList(GSON.fromJson(param("spec_child_id"), String[].class)));
                for (Sku s : g.skus)
                    if (new HashSet<>(s.ids).equals(ids))
                        return obj("is_info", 1, "info", obj("gids", s.gids, "price", formatMoney(s.price), "num", s.num, "spec_thumb", img("g" + g.goods_id + "_s" + s.gids)));
                return obj("is_info", 0);
            }
            case "/mallapi/goods/get_ewm": {
                u = me();
                Goods g = goods(param("goods_id"));
                String share = url() + "/h/goods?id=" + g.goods_id + "&code=" + u.code;
                return obj("title", g.name, "remark", g.small_title, "thumb", g.thumb, "ewm_url", qrImg(share), "share_url", share);
            }
            case "/mallapi/goods/load_video": {
                int n = (int) num(param("limit"));
                return obj("list", page(seed.videos.asList(), 1, n > 0 ? n : 10));
            }
            case "/mallapi/user/addatn": {
                u = me();
                Goods g = goods(param("goods_id"));
                need(!u.atn.contains(g.goods_id), "已收藏该商品");
                u.atn.add(0, g.goods_id);
                info = "收藏成功";
                return null;
            }
            case "/mallapi/user/del_atn":
                need(me().atn.remove(param("goods_id")), "未收藏该商品");
                info = "已取消收藏";
                return null;
            case "/mallapi/user/atn_list":
                return obj("list", arr(page(me().atn, 1, 10).stream().map(id -> item(goods(id)))));
            case "/mallapi/cart/add": {
                u = me();
                Goods g = goods(param("goods_id"));
                String gids = param("gids");
                sku(g, gids);
                double n = num(param("num"));
                need(n > 0, "请输入正确的数量");
                CartLine l = u.cart.stream().filter(c -> c.goods_id.equals(g.goods_id) && c.gids.equals(gids)).findFirst().orElse(null);
                if (l == null) {
                    l = new CartLine();
                    l.id = id(); l.goods_id = g.goods_id; l.gids = gids;
                    u.cart.add(l);
                }
                l.num += n;
                info = "已加入购物车";
                return obj("cart_num", u.cart.size());
            }
            case "/mallapi/cart/get_data": {
                u = me();
                JsonArray list = new JsonArray();
                double all = 0;
                for (CartLine c : u.cart) {
                    Goods g = goods(c.goods_id);
                    Sku s = sku(g, c.gids);
                    all += price(g, s) * c.num;
                    list.add(obj("id", c.id, "goods_id", c.goods_id, "gids", c.gids, "num", c.num, "price", formatMoney(price(g, s)), "spec_str", specStr(g, s),
                            "is_checked", false, "info", obj("goods_id", g.goods_id, "name", g.name, "thumb", g.thumb)));
                }
                return obj("cart_num", u.cart.size(), "all_price", formatMoney(all), "list", list);
            }
            case "/mallapi/cart/del": {
                List<String> ids = Arrays.asList(param("id").split(","));
                need(me().cart.removeIf(c -> ids.contains(c.id)), "购物车商品不存在");
                info = "删除成功";
                return null;
            }
            case "/mallapi/address/get_list": return obj("list", page(me().addresses, 1, 10));
            case "/mallapi/address/item": {
                u = me();
                String[] r = region(param("province"), param("city"), param("country"));
                need(!param("name").isEmpty(), "请输入收货人姓名");
                need(!param("tel").isEmpty(), "请输入收货人手机号码");
                need(r != null, "请选择收货地址");
                need(!param("address").isEmpty(), "请输入详细地址");
                Address a = param("id").isEmpty() ? new Address() : address(u, param("id"));
                need(a != null, "地址不存在");
                if (a.id == null) { a.id = id(); u.addresses.add(a); }
                a.name = param("name"); a.tel = param("tel"); a.address = param("address");
                a.province = param("province"); a.city = param("city"); a.country = param("country");
                a.province_name = r[0]; a.city_name = r[1]; a.country_name = r[2];
                a.is_default = 0;
                if (param("is_default").equals("1")) for (Address b : u.addresses) b.is_default = b == a ? 1 : 0;
                fixDefault(u);
                info = "提交成功";
                return obj("id", a.id);
            }
            case "/mallapi/address/del":
                u = me();
                need(u.addresses.removeIf(a -> a.id.equals(param("id"))), "地址不存在");
                fixDefault(u);
                info = "删除成功";
                return null;
            case "/mallapi/coupon/user_list": {
                double t = num(param("goods_total"));
                return obj("list", arr(me().coupons.stream().filter(c -> usable(c, t)).map(this::coupon)));
            }
            case "/mallapi/coupon/get_list": return obj("list", arr(page(me().coupons, 0, 10).stream().map(this::coupon)));
            case "/mallapi/ordercreate/create_order": return createOrder(me());
            case "/mallapi/order/index": {
                String f = param("flag");
                return obj("list", arr(page(orders(me()).stream().filter(o -> switch (f) {
                    case "wait_pay" -> o.status < 2;
                    case "wait_send" -> o.status == 2;
                    case "wait_get" -> o.status == 3;
                    case "finish" -> o.status == 4;
                    case "all_gua" -> o.gua_status > 0;
                    case "guaing" -> o.gua_status == 1;
                    case "guaed" -> o.gua_status == 2;
                    default -> true;
                }).collect(Collectors.toList()), 1, 10).stream().map(this::order)));
            }
            case "/mallapi/order/item": return detail(order(me(), "orderid"));
            case "/mallapi/order/close": {
                Order o = order(me(), "orderid");
                need(o.status < 2, "该订单不能关闭");
                o.status = 5;
                me().coupons.stream().filter(c -> c.id.equals(o.coupon_id)).forEach(c -> c.status = 0);
                info = "订单已关闭";
                return detail(o);
            }
            case "/mallapi/order/upload_xx": {
                Order o = order(me(), "orderid");
                need(o.status < 2, "该订单无需上传凭证");
                need(!param("huizhidan").isEmpty(), "请上传支付凭证");
                o.voucher = param("huizhidan"); o.pay_type = "3"; o.status = 1;
                info = "凭证已提交，等待财务确认";
                return null;
            }
            case "/mallapi/order/get_pay_status": {
                u = me();
                List<Order> mine = orders(u);
                Order o = param("ordernum").isEmpty() ? mine.stream().findFirst().orElse(null) : order(u, "ordernum");
                need(o != null, "订单不存在");
                return obj("orderid", o.orderid, "ordernum", o.ordernum, "is_pay", o.status == 2 || o.status == 3 || o.status == 4 ? 1 : 0,
                        "pay_time", o.pay_time, "gua_status", o.gua_status, "show_xianxia", o.status == 1 ? "1" : "0",
                        "msg", o.status == 1 ? "请转账至以下账户，财务确认后发货" : o.status == 0 ? "订单尚未支付" : o.status == 5 ? "订单已关闭" : "支付成功",
                        "msg_url", img(o.status == 2 || o.status == 3 || o.status == 4 ? "pay_ok" : "pay_wait"),
                        "xianxia_dk", seed.shop.get("xianxia_dk"), "xianxia_name", seed.shop.get("xianxia_name"), "xianxia_kaihu", seed.shop.get("xianxia_kaihu"));
            }
            case "/mallapi/order/sel_pay_type": {
                Order o = order(me(), "ordernum");
                need(o.status < 2, "该订单无需支付");
                long left = 0;
                try {
                    left = Math.max(0, (fmt().parse(o.create_time).getTime() + 86400000L - System.currentTimeMillis()) / 1000);
                } catch (java.text.ParseException e) { }
                return obj("orderid", o.orderid, "ordernum", o.ordernum, "gua_status", o.gua_status, "total", formatMoney(o.total),
                        "end_time_int", left, "end_time_str", left / 3600 + "小时" + left % 3600 / 60 + "分",
                        "pay_type", arr(Arrays.stream(PAY).map(t -> obj("pay_type", t[0], "name", t[1], "img", img("pay" + t[0]), "is_choose", t[0].equals(o.pay_type)))));
            }
            case "/mallapi/order/pay_union": {
                Order o = order(me(), "ordernum");
                String t = param("pay_type");
                need(Arrays.stream(PAY).anyMatch(k -> k[0].equals(t)), "请选择支付方式");
                need(o.status < 2, "该订单无需支付");
                o.pay_type = t;
                JsonObject d = obj("orderid", o.orderid, "ordernum", o.ordernum, "pay_type", t, "gua_status", o.gua_status);
                if (t.equals("3")) {
                    o.status = 1;
                    info = "请按页面提示转账";
                } else if (t.equals("2")) {
                    // The Alipay order string here carries no sign or sign_type, unlike the signed
                    // order string the Alipay app SDK expects, so it cannot start a genuine Alipay
                    // payment.
                    d.addProperty("parameter", "app_id=demo&method=alipay.trade.app.pay&out_trade_no=" + o.ordernum + "&total_amount=" + formatMoney(o.total));
                } else {
                    // The WeChat Pay fields are fixed demo values, and sign is only the hex Java
                    // hash of the order number plus the nonce. WeChat Pay instead signs these
                    // fields with the merchant key, so the WeChat SDK will not accept them as a
                    // real payment. No code here ever sets an order to status 2, 3 or 4, so an
                    // order paid this way stays unpaid unless the seed already had it further
                    // along.
                    String nonce = Long.toHexString(rnd.nextLong());
                    for (String[] kv : new String[][]{{"appid", "wxdemo"}, {"partnerid", "1900000000"}, {"prepayid", "wx" + o.ordernum}, {"noncestr", nonce},
                            {"timestamp", "" + System.currentTimeMillis() / 1000}, {"package_str", "Sign=WXPay"}, {"sign", Integer.toHexString((o.ordernum + nonce).hashCode())}})
                        d.addProperty(kv[0], kv[1]);
                }
                return d;
            }
            case "/mallapi/user/f_log":
                u = me();
                return obj("name", "收益", "can_total", formatMoney(u.bro), "count", u.logs.size(),
                        "list", arr(page(u.logs, 1, 10).stream().map(l -> obj("msg", l.msg, "time", l.time, "type", l.type, "total", formatMoney(l.total)))));
            case "/mallapi/user/bro_put":
                u = me();
                need(u.bank != null, "请先绑定银行卡");
                return obj("ext_info", u.bank, "finfo", obj("bro", formatMoney(u.bro)));
            case "/mallapi/user/bro_put_sub": {
                u = me();
                need(u.bank != null, "请先绑定银行卡");
                double v = Math.round(num(param("money")) * 100) / 100.0;
                need(v > 0, "请输入正确的金额");
                need(v <= u.bro, "可提现余额不足");
                u.bro = Math.round((u.bro - v) * 100) / 100.0;
                Log l = new Log();
                l.msg = "提现到" + u.bank.get("yh_khh"); l.time = now(); l.type = 2; l.total = v;
                u.logs.add(0, l);
                info = "提现申请已提交";
                return null;
            }
            case "/mallapi/user/team_list":
                return obj("list", arr(page(team(me()), 1, 10).stream().map(t -> obj("id", t.id, "nickname", t.nickname, "headimgurl", t.headimgurl,
                        "create_time", t.create_time, "create_data", t.create_time.split(" ")[0], "reg_type", "直推"))));
            case "/mallapi/user/buy_list": {
                List<User> team = team(me());
                double rate = seed.shop.get("rate").getAsDouble();
                List<Order> bought = orders.stream().filter(o -> o.status >= 2 && o.status <= 4 && team.contains(users.get(o.user))).collect(Collectors.toList());
                return obj("count", bought.size(), "list", arr(page(bought, 1, 10).stream().map(o -> {
                    User b = users.get(o.user);
                    return obj("headimgurl", b.headimgurl, "nickname", b.nickname, "time", o.pay_time, "total", formatMoney(o.total), "bro", formatMoney(o.total * rate),
                            "goods_list", arr(o.lines.stream().map(l -> obj("name", l.name, "thumb", l.thumb, "num", plainNumber(l.num), "total_price", formatMoney(l.price * l.num)))));
                })));
            }
            case "/mallapi/user/team": {
                u = me();
                String share = url() + "/h/index/page?cid=14&code=" + u.code;
                return obj("title", "邀请好友注册", "remark", "推荐码 " + u.code, "total", team(u).size(), "ewm", qrImg(share), "thumb", img("share"),
                        "share_url", share);
            }
            default: throw new No("接口不存在");
        }
    }

    JsonObject goodsList() {
        String c = param("category_id"), name = param("name"), f = param("field"), fv = param("field_val"), fl = param("flag"), o = param("order"), s = param("start"), e = param("end");
        JsonObject area = area(fl);
        Stream<Goods> st = seed.goods.stream()
                .filter(g -> c.isEmpty() || c.equals("0") || c.equals(g.category_id) || c.equals(top.get(g.category_id)))
                .filter(g -> g.name.contains(name) || g.small_title.contains(name))
                .filter(g -> {
                    JsonElement v = GSON.toJsonTree(g).getAsJsonObject().get(f);
                    return !(v instanceof JsonPrimitive) || v.getAsString().equals(fv);
                })
                .filter(g -> area == null || Arrays.asList(g.flags.split(",")).contains(fl))
                .filter(g -> s.isEmpty() || min(g) >= num(s))
                .filter(g -> e.isEmpty() || min(g) <= num(e));
        if (o.equals("sale_num")) st = st.sorted(Comparator.comparingInt(g -> -g.sale_num));
        if (o.equals("is_recommend")) st = st.sorted(Comparator.comparingInt(g -> -g.is_recommend));
        List<Goods> all = st.collect(Collectors.toList());
        return obj("total", all.size(), "list", arr(page(all, 1, 10).stream().map(this::item)),
                "ad", area == null ? seed.banners : arr(Stream.of(obj("big", area.get("banner")))));
    }

    JsonObject createOrder(User u) {
        Line[] in = GSON.fromJson(param("goods"), Line[].class);
        need(in != null && in.length > 0, "请选择要购买的商品");
        JsonArray gl = new JsonArray();
        double gt = 0, count = 0;
        for (Line l : in) {
            Goods g = goods(l.goods_id);
            if (l.gids == null) l.gids = "";
            Sku s = sku(g, l.gids);
            need(l.num > 0, "请输入正确的数量");
            need(l.num <= (s == null ? g.total_num : s.num), g.name + " 库存不足");
            l.name = g.name; l.thumb = g.thumb; l.price = price(g, s); l.p_str = specStr(g, s);
            gt += l.price * l.num;
            count += l.num;
            gl.add(obj("goods_id", l.goods_id, "gids", l.gids, "num", plainNumber(l.num), "price", formatMoney(l.price), "spec_str", l.p_str,
                    "info", obj("goods_id", g.goods_id, "name", g.name, "tag_name", g.tag_name, "thumb", g.thumb), "ginfo", obj("price", formatMoney(l.price))));
        }
        double goodsTotal = gt;
        Address a = address(u, param("address_id"));
        if (a == null) a = u.addresses.stream().filter(x -> x.is_default == 1).findFirst().orElse(null);
        List<Coupon> ok = u.coupons.stream().filter(c -> usable(c, goodsTotal)).collect(Collectors.toList());
        String cid = param("coupon_id");
        Coupon c = cid.isEmpty() ? null : cid.equals("0") ? ok.stream().max(Comparator.comparingDouble(x -> x.money)).orElse(null)
                : ok.stream().filter(x -> x.id.equals(cid)).findFirst().orElseThrow(() -> new No("该优惠券不可用"));
        double cm = c == null ? 0 : Math.min(c.money, gt);
        if (!param("flag").equals("sub"))
            return obj("goods_list", gl, "ad_info", a, "is_can_coupon", ok.isEmpty() ? 0 : 1, "coupon_count", ok.size(), "coupon_money", c == null ? "0" : plainNumber(cm),
                    "coupon_info", c == null ? null : obj("name", c.name), "coupon_id", c == null ? "" : c.id,
                    "goods_total", formatMoney(gt), "goods_num", plainNumber(count), "send_money", "0", "total", formatMoney(gt - cm));
        need(a != null, "请选择收货地址");
        Order o = new Order();
        o.orderid = id();
        o.ordernum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.orderid;
        o.user = u.tel; o.type = param("order_type"); o.message = param("message"); o.lines = Arrays.asList(in); o.create_time = now();
        o.goods_total = gt; o.coupon_money = cm; o.total = gt - cm;
        o.address = GSON.fromJson(GSON.toJson(a), Address.class);
        if (c != null) { c.status = 1; o.coupon_id = c.id; }
        for (Line l : in) {
            Goods g = goods(l.goods_id);
            Sku s = sku(g, l.gids);
            if (s == null) g.total_num -= l.num; else s.num -= l.num;
            g.sale_num += l.num;
            u.cart.removeIf(x -> x.goods_id.equals(l.goods_id) && x.gids.equals(l.gids));
        }
        orders.add(0, o);
        info = "下单成功";
        return obj("orderid", o.orderid, "ordernum", o.ordernum, "is_pay", 0, "gua_status", 0);
    }

    JsonObject order(Order o) {
        int s = o.status;
        return obj("orderid", o.orderid, "ordernum", o.ordernum, "goods_num", plainNumber(o.lines.stream().mapToDouble(l -> l.num).sum()), "total", formatMoney(o.total),
                "status_data", obj("status", STATES[s]),
                "show_item", 1, "is_send", s == 3 ? 1 : 0, "show_pay", s == 0 ? 1 : 0, "show_pay_ch", 0, "ch_pay_type", 0,
                "show_upload", s < 2 && o.voucher.isEmpty() ? 1 : 0, "show_close", s < 2 ? 1 : 0, "show_finish", s == 3 ? 1 : 0,
                "goods_list", arr(o.lines.stream().map(l -> obj("goods_id", l.goods_id, "name", l.name, "thumb", l.thumb, "num", plainNumber(l.num),
                        "unit_price", formatMoney(l.price), "total_price", formatMoney(l.price * l.num), "p_str", l.p_str))));
    }

    JsonObject detail(Order o) {
        JsonObject d = order(o);
        Address a = o.address;
        String pay = Arrays.stream(PAY).filter(t -> t[0].equals(o.pay_type)).map(t -> t[1]).findFirst().orElse("");
        d.add("info", obj("orderid", o.orderid, "ordernum", o.ordernum, "total", formatMoney(o.total), "goods_total", formatMoney(o.goods_total), "coupon_money", formatMoney(o.coupon_money),
                "coupon_id", o.coupon_id, "message", o.message, "create_time", o.create_time, "pay_time", o.pay_time, "pay_type", o.pay_type, "pay_type_str", pay,
                "linkman", a.name, "tel", a.tel, "province", a.province_name, "city", a.city_name, "country", a.country_name, "address", a.address,
                "is_pay", o.status >= 2 && o.status <= 4 ? 1 : 0, "is_send", o.status == 3 || o.status == 4 ? 1 : 0, "is_close", o.status == 5 ? 1 : 0,
                "gua_status", o.gua_status));
        d.add("express_info", arr(o.express.stream().map(e -> obj("express_name", e.express_name, "express_code", e.express_code, "process", obj("data", e.steps)))));
        return d;
    }

    String html(String path) {
        String t, b;
        if (path.endsWith("/page2")) {
            JsonElement n = seed.notices.asList().stream().filter(x -> str(x, "id").equals(param("id"))).findFirst().orElseThrow(() -> new No("404"));
            t = str(n, "title");
            b = "<p>" + str(n, "content") + "</p>";
        } else if (path.endsWith("/goods")) {
            Goods g = goods(param("id"));
            t = g.name;
            b = "<img src=\"" + g.thumb + "\" width=\"100%\"><p>¥" + formatMoney(min(g)) + "</p><p>" + g.small_title + "</p>";
        } else {
            JsonElement pg = seed.pages.get(param("cid"));
            need(pg != null, "404");
            t = str(pg, "title");
            b = str(pg, "body") + users.values().stream().filter(x -> x.code.equals(param("code"))).map(x -> "<p>推荐人：" + x.nickname + "</p>").findFirst().orElse("");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + t
                + "</title></head><body><h2>" + t + "</h2>" + b + "</body></html>";
    }

    /**
     * Each /img/ request gets a generated 240×240 image in a single colour taken from the name's
     * hash, not a stored picture. For example, g7 and g7_2 differ only in colour.
     */
    static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode(), rgb = java.awt.Color.HSBtoRGB((h & 0xffff) / 65536f, 0.3f + (h >>> 16 & 0xff) / 512f, 0.9f);
        int[] px = new int[240 * 240];
        Arrays.fill(px, rgb);
        im.setRGB(0, 0, 240, 240, px, 0, 240);
        return png(im);
    }

    static byte[] png(BufferedImage im) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    /** A QR code of the text, black modules on white. */
    static byte[] qr(String text) throws IOException, WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage im = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) im.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        return png(im);
    }

    User me() { if (cur == null) throw new Expired(); return cur; }
    String param(String k) { String v = q.get(k); return v == null ? "" : v.trim(); }
    String id() { return String.valueOf(++seq); }
    String img(String name) { return url() + "/img/" + name + ".png"; }
    String qrImg(String text) { return url() + "/qr?text=" + URLEncoder.encode(text, UTF_8); }
    static void need(boolean ok, String info) { if (!ok) throw new No(info); }
    static SimpleDateFormat fmt() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); }
    static String now() { return fmt().format(new Date()); }
    static String formatMoney(double d) { return String.format(Locale.ROOT, "%.2f", d); }
    static String plainNumber(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }
    static double num(String s) { try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0; } }
    static String str(JsonElement o, String k) { JsonElement e = o.getAsJsonObject().get(k); return e == null ? "" : e.getAsString(); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Stream<?> s) {
        JsonArray a = new JsonArray();
        s.forEach(e -> a.add(e instanceof JsonElement ? (JsonElement) e : GSON.toJsonTree(e)));
        return a;
    }

    <T> List<T> page(List<T> all, int first, int size) {
        int from = (int) Math.min(Math.max(num(param("page")) - first, 0) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    /**
     * No text message is sent. The six-digit code is only stored in sms and printed on standard
     * output, where a test can also read it through smsCode.
     */
    JsonObject sendSms(String tel) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(tel, code);
        System.out.println("[SMS] to " + tel + ": verification code " + code);
        info = "验证码已发送";
        return null;
    }

    /**
     * Uploads are kept only in the uploads map, so they vanish when the process stops. /up/ serves
     * them as image/png whatever bytes were decoded.
     */
    String store() {
        String v = param("val");
        int i = v.indexOf("base64,");
        need(i >= 0, "图片格式错误");
        byte[] b = Base64.getMimeDecoder().decode(v.substring(i + 7).replace(' ', '+'));
        need(b.length > 0, "图片格式错误");
        String name = "u" + id() + ".png";
        uploads.put(name, b);
        return url() + "/up/" + name;
    }

    JsonArray cates() {
        JsonArray cs = seed.cates.deepCopy();
        for (JsonElement c : cs) {
            String id = str(c, "category_id");
            c.getAsJsonObject().addProperty("thumb", img("c" + id));
            c.getAsJsonObject().addProperty("goods_num", seed.goods.stream().filter(g -> id.equals(top.get(g.category_id))).count());
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("child")) ch.getAsJsonObject().addProperty("thumb", img("c" + str(ch, "category_id")));
        }
        return cs;
    }

    JsonObject area(String flag) { return seed.flags.has(flag) ? seed.flags.getAsJsonObject(flag) : null; }

    String[] region(String p, String c, String r) {
        for (JsonElement a : seed.regions) if (str(a, "id").equals(p))
            for (JsonElement b : a.getAsJsonObject().getAsJsonArray("items")) if (str(b, "id").equals(c)) {
                JsonArray rs = b.getAsJsonObject().getAsJsonArray("items");
                if (rs.isEmpty() && r.isEmpty()) return new String[]{str(a, "name"), str(b, "name"), ""}; // a city without regions
                for (JsonElement d : rs) if (str(d, "id").equals(r))
                    return new String[]{str(a, "name"), str(b, "name"), str(d, "name")};
            }
        return null;
    }

    Goods goods(String id) { return seed.goods.stream().filter(g -> g.goods_id.equals(id)).findFirst().orElseThrow(() -> new No("商品不存在")); }

    Sku sku(Goods g, String gids) {
        if (g.skus.isEmpty()) { need(gids.isEmpty(), "商品规格不存在"); return null; }
        return g.skus.stream().filter(s -> s.gids.equals(gids)).findFirst().orElseThrow(() -> new No("请选择规格"));
    }

    static double price(Goods g, Sku s) { return s == null ? g.price : s.price; }
    static double min(Goods g) { return g.skus.stream().mapToDouble(s -> s.price).min().orElse(g.price); }
    static double max(Goods g) { return g.skus.stream().mapToDouble(s -> s.price).max().orElse(g.price); }

    static String specStr(Goods g, Sku s) {
        if (s == null) return "";
        List<String> out = new ArrayList<>();
        for (Spec sp : g.spec) for (Map<String, String> c : sp.child) if (s.ids.contains(c.get("spec_child_id"))) out.add(sp.name + ":" + c.get("name"));
        return String.join(" ", out);
    }

    JsonObject item(Goods g) {
        return obj("goods_id", g.goods_id, "name", g.name, "thumb", g.thumb, "min_price", formatMoney(min(g)), "max_price", formatMoney(max(g)), "min_market_price", formatMoney(g.market_price),
                "tag_name", g.tag_name, "small_title", g.small_title, "unit", g.unit, "sale_num", g.sale_num, "is_zk", g.is_zk, "is_gd", g.is_gd, "is_rm", g.is_rm);
    }

    JsonObject coupon(Coupon c) {
        return obj("id", c.id, "name", c.name, "money", formatMoney(c.money), "base_money", formatMoney(c.base_money), "end", c.end, "status", c.status,
                "show_status", c.status == 1 ? 2 : expired(c) ? 3 : 1, "zhekou_str", "¥" + plainNumber(c.money),
                "range_str", c.base_money > 0 ? "满" + plainNumber(c.base_money) + "元可用" : "无门槛", "time_str", "有效期至" + c.end, "is_choose", false);
    }

    static boolean expired(Coupon c) { return (c.end + " 23:59:59").compareTo(now()) < 0; }
    static boolean usable(Coupon c, double total) { return c.status == 0 && !expired(c) && total >= c.base_money; }

    Address address(User u, String id) { return u.addresses.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null); }

    static void fixDefault(User u) {
        if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(a -> a.is_default == 1)) u.addresses.get(0).is_default = 1;
    }

    List<Order> orders(User u) { return orders.stream().filter(o -> o.user.equals(u.tel)).collect(Collectors.toList()); }

    Order order(User u, String key) {
        return orders(u).stream().filter(o -> param(key).equals(key.equals("orderid") ? o.orderid : o.ordernum)).findFirst().orElseThrow(() -> new No("订单不存在"));
    }

    static long count(List<Order> os, int from, int to) { return os.stream().filter(o -> o.status >= from && o.status <= to).count(); }

    List<User> team(User u) { return users.values().stream().filter(x -> u.id.equals(x.pid)).collect(Collectors.toList()); }
}

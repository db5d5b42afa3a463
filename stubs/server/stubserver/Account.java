package stubserver;

import static stubserver.StubServer.b2c;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubserver.State.Customer;
import stubserver.State.Device;
import stubserver.State.Order;
import stubserver.State.Tariff;
import stubserver.State.Token;
import stubserver.State.Voucher;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

/**
 * Account part of the stand-in backend server: phone/SMS, ID-token and customer-token sign-in,
 * profile, devices, tariffs, vouchers, promotions, and a billing stand-in (orders, card and QR
 * payment pages) that always answers unpaid: only test code may set an order paid.
 */
final class Account {

    /** The server's Google client id: sign-in takes ID tokens issued for it alone. */
    static final String GOOGLE_CLIENT_ID = "stand-in-server.apps.googleusercontent.com";
    private static final byte[] SIGN_KEY = State.random(32).getBytes(StandardCharsets.UTF_8);

    private final State state;

    Account(State state) { this.state = state; }

    void register(StubServer s) {
        s.on("/auth/checkin", r -> signIn(r, true));
        s.on("/auth/in_hash", r -> signIn(r, false));
        s.on("/auth/code", this::code);
        s.on("/auth/google_auth", this::idTokenSignIn);
        s.on("/auth/customer_token", r -> {
            for (Customer c : state.customers.values()) {
                if (c.customerToken.equals(r.p("customer_token"))) {
                    return ok(o("billing_token", state.issueToken(c), "phone", String.valueOf(c.phone)));
                }
            }
            throw b2c(4000, "User not found");
        });
        s.on("/device/activate_device_by_uniq", this::bindByUniq);
        s.on("/splash_accept", r -> {
            customer(r).splashAccepted = true;
            return ok(o());
        });
        s.on("/splash", r -> new Resp(200, "text/html; charset=utf-8", ("<html><body><h1>A set-top box with a year of Basic</h1>"
                + "<button onclick='splashSubmit.performClickSubmit()'>Interested</button>"
                + "<button onclick='splashCancel.performClickCancel()'>Not interested</button></body></html>").getBytes(StandardCharsets.UTF_8)));
        s.on("/profile_page", this::profile);
        s.on("/user_info", this::userInfo);
        s.on("/tarif_info/list", r -> {
            Customer c = optCustomer(r);
            return ok(o("tarif_info_list", state.tariffs.values().stream().map(t -> tariff(t, c)).toList()));
        });
        s.on("/tarif_info/price", r -> {
            optCustomer(r);
            return ok(o("tarif_price_list", state.tariffs.values().stream().map(t -> o("id", t.id, "name", t.name,
                    "value_month", t.valueMonth, "value_day", perDay(t), "count_channels", t.channels.size(),
                    "count_channels_hd", hdCount(t), "count_dev_max", t.countDevMax)).toList()));
        });
        s.on("/tarif_info/channel_tariffs", r -> {
            optCustomer(r);
            int cid = r.num("cid", 4004);
            return ok(o("tariff_list", state.tariffs.values().stream().filter(t -> t.channels.contains(cid)).map(t -> t.id).toList()));
        });
        s.on("/tarif_info/user", r -> {
            Customer c = customer(r);
            return ok(o("tarif_info_user", tariff(state.tariffs.get(c.tariff), c)));
        });
        s.on("/tarif_info/promo_action", r -> {
            Customer c = optCustomer(r);
            State.PromoAction p = state.promoAction;
            return o("code", 200, "message", "OK", "response", o("tarif_info",
                    p.tariffs.stream().map(id -> tariff(state.tariffs.get(id), c)).toList(), "promo_action_name", p.name, "days", p.days));
        });
        s.on("/tarif_change", r -> {
            Customer c = customer(r);
            Tariff t = state.tariffs.get(r.num("tarif_id", 4045));
            if (t == null) throw b2c(4010, "No such tariff");
            return ok(o("tarif_diff", changeTariff(c, t)));
        });
        s.on("/voucher", this::voucher);
        s.on("/device/activation_code", r -> {
            Customer c = customer(r);
            if (state.deviceLimitReached(c)) throw b2c(1704, "The maximum number of devices is reached");
            String code = State.digits(4);
            state.activationCodes.put(code, c.id);
            return ok(o("code", code, "customer_id", c.id));
        });
        s.on("/device/list", r -> {
            Customer c = customer(r);
            return ok(o("devices", devices(c, false, r.base()), "playlists", devices(c, true, r.base())));
        });
        s.on("/device/add_comment", r -> {
            Device d = own(customer(r), r.p("uniq"));
            if (d == null) throw b2c(4057, "The comment is refused");
            d.comment = r.params.getOrDefault("comment", "");
            return ok(o("uniq", d.uniq, "comment", d.comment));
        });
        s.on("/device/deactivate_(device|playlist)", r -> {
            Device d = own(customer(r), r.p("uniq"));
            if (d == null || d.playlist != r.g(1).equals("playlist")) throw b2c(1907, "Not a device of this customer");
            if (d.playlist) state.devices.remove(d.uniq);
            d.customerId = null;
            return ok(List.of(d.uniq));
        });
        s.on("/pay/liqpay/pay_service_qr_v2", r -> order(r, "QR"));
        s.on("/pay/platon/pay_service", r -> order(r, "Card"));
        s.on("/pay/check_payment", this::checkPayment);
        s.on("/api/request", this::qrPayment);
        s.on("/pay/page", this::paymentPage);
        s.on("/api/promotions", this::promotions);
    }

    // ---- sign-in ----

    /** The customer of the request's {@code token}: 4000 when unknown or missing, 4011 when expired. */
    private Customer customer(Req r) {
        Customer c = optCustomer(r);
        if (c == null) throw b2c(4000, "User not found");
        return c;
    }

    /** Like {@link #customer} but null without a token (catalog calls made before sign-in). */
    private Customer optCustomer(Req r) {
        String token = r.p("token");
        if (token == null || token.equals("app")) return null;
        Token t = state.tokens.get(token);
        if (t == null) throw b2c(4000, "User not found");
        if (t.expiresAt <= State.now()) throw b2c(4011, "The token has expired");
        return state.customers.get(t.customerId);
    }

    /** Phone check-in: a temporary id and an SMS code; the check-in answer carries the code itself. */
    private Object signIn(Req r, boolean codeInAnswer) {
        long phone;
        try {
            phone = Long.parseLong(r.params.get("phone"));
        } catch (RuntimeException e) {
            throw b2c(4023, "The phone is not a number");
        }
        if (phone < 100000) throw b2c(4002, "Wrong phone number");
        State.Pending p = new State.Pending();
        p.phone = phone;
        p.code = Integer.parseInt(State.digits(4));
        String tempId = State.random(16);
        state.pending.put(tempId, p);
        state.smsOutbox.put(phone, p.code);
        if (!codeInAnswer) {
            System.out.println("SMS code for " + phone + ": " + p.code);
            return ok(o("tempid", tempId));
        }
        return ok(o("tempid", tempId, "code", p.code));
    }

    private Object code(Req r) {
        int code = r.num("code", 4044);
        State.Pending p = state.pending.get(r.p("tempid"));
        if (p == null) throw b2c(4004, "Unknown sign-in");
        if (p.code != code) throw b2c(4003, "Wrong code");
        state.pending.remove(r.p("tempid"));
        return ok(o("token", state.issueToken(state.customerByPhone(p.phone, true))));
    }

    /**
     * Sign-in by a Google ID token: one that the stand-in credential provider signed for this server's client id
     * ({@link #GOOGLE_CLIENT_ID}, the app's R.string.Z0) and that has not expired names the account; its
     * customer is the one linked to that account, or a new one.
     */
    private Object idTokenSignIn(Req r) {
        String g = r.p("google_token");
        if (g == null) throw b2c(4004, "No ID token");
        JsonObject claims = verifiedClaims(g);
        if (claims == null || !StandInCredentialProvider.ISSUER.equals(claims.get("iss").getAsString())
                || !GOOGLE_CLIENT_ID.equals(claims.get("aud").getAsString())
                || claims.get("exp").getAsLong() < State.now()) throw b2c(4003, "Invalid ID token");
        String account = claims.get("sub").getAsString();
        Customer found = null;
        for (Customer c : state.customers.values()) if (account.equals(c.googleId)) found = c;
        if (found == null) {
            found = state.newCustomer();
            found.googleId = account;
        }
        return ok(o("token", state.issueToken(found)));
    }

    /** The token's claims if the provider's key signed it (RS256), else null. */
    private static JsonObject verifiedClaims(String token) {
        String[] part = token.split("\\.");
        if (part.length != 3) return null;
        try {
            Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initVerify(StandInCredentialProvider.KEYS.getPublic());
            rsa.update((part[0] + "." + part[1]).getBytes(StandardCharsets.UTF_8));
            if (!rsa.verify(Base64.getUrlDecoder().decode(part[2]))) return null;
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(part[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | IllegalArgumentException | IllegalStateException e) {
            return null;
        }
    }

    // ---- devices ----

    private Object bindByUniq(Req r) {
        Customer c = customer(r);
        String uniq = r.p("uniq");
        if (uniq == null) throw b2c(4095, "No uniq");
        Device d = state.devices.get(uniq);
        if (d == null || d.playlist) throw b2c(4004, "Unknown device");
        if (d.customerId == null || d.customerId != c.id) {
            if (state.deviceLimitReached(c)) throw b2c(1810, "The device limit is reached");
            d.customerId = c.id;
            d.activated = State.now();
        }
        return ok(List.of(uniq));
    }

    private Device own(Customer c, String uniq) {
        Device d = uniq == null ? null : state.devices.get(uniq);
        return d != null && d.customerId != null && d.customerId == c.id ? d : null;
    }

    private List<Object> devices(Customer c, boolean playlists, String base) {
        List<Object> list = new ArrayList<>();
        for (Device d : state.devicesOf(c, playlists)) {
            Map<String, Object> m = o("uniq", d.uniq, "activation_data", d.activated, "model", d.model,
                    "last_activation", d.lastActivation, "last_ip", d.lastIp, "comment", d.comment);
            if (playlists) {
                m.put("url", base + "/playlist/" + d.playlistToken + "/list.json");
                m.put("user_agent", "Player|" + d.uniq);
            }
            list.add(m);
        }
        return list;
    }

    // ---- profile and tariffs ----

    private static float perDay(Tariff t) { return Math.round(t.valueMonth / 30 * 100) / 100f; }

    private long hdCount(Tariff t) { return t.channels.stream().filter(id -> state.channels.get(id).hd == 1).count(); }

    private Map<String, Object> tariff(Tariff t, Customer c) {
        boolean current = c != null && c.tariff == t.id;
        return o("id", t.id, "name", t.name, "value_month", t.valueMonth, "value_day", perDay(t),
                "count_channels", t.channels.size(), "count_channels_hd", hdCount(t),
                "count_dev_reg", c == null ? 0 : state.devicesOf(c, false).size(), "count_dev_max", t.countDevMax,
                "status_block", 0, "current", current ? 1 : 0, "next_pay", current ? c.paidUntil : 0,
                "days_left", current ? state.daysLeft(c) : 0, "megogo", t.vod);
    }

    private Map<String, Object> personal(Customer c) {
        return o("first_name", c.firstName, "last_name", c.lastName, "gender", 0, "date_birth", "",
                "phones", c.phone == 0 ? List.of() : List.of(o("phone", c.phone)), "emails", List.of(),
                "google_email", "", "google_name", "", "google_picture", "");
    }

    private Object userInfo(Req r) {
        Customer c = customer(r);
        return ok(o("personal_data", personal(c), "tarif_info_user", tariff(state.tariffs.get(c.tariff), c),
                "balance", c.balance, "fin_log", c.finLog, "devices", devices(c, false, r.base()),
                "playlists", devices(c, true, r.base()),
                "promotion_payment", o("first_payment_one_hryvnia", c.finLog.isEmpty() ? 1 : 0)));
    }

    /** The profile page: the same data, every tariff value as a string. */
    private Object profile(Req r) {
        Customer c = customer(r);
        Tariff t = state.tariffs.get(c.tariff);
        Map<String, Object> info = new LinkedHashMap<>();
        tariff(t, c).forEach((k, v) -> info.put(k, String.valueOf(v)));
        info.put("name_ua", t.name);
        info.put("name_ru", t.name);
        return o("code", "200", "msg", "OK", "response", o("personal_data", personal(c), "tarif_info_user", info,
                "balance", String.valueOf(c.balance), "fin_log", c.finLog, "web_url", r.base() + "/pay/page",
                "first_enter", c.splashAccepted ? "0" : "1", "mediabox_available", true,
                "has_active_tariff", t.valueMonth == 0 || state.daysLeft(c) > 0 ? "1" : "0", "uid", String.valueOf(c.id)));
    }

    /** Moves money on the balance in whole kopecks and writes the financial log entry (keys of both log shapes). */
    private void money(Customer c, float sum, String what) {
        sum = Math.round(sum * 100) / 100f;
        float before = c.balance;
        c.balance = Math.round((before + sum) * 100) / 100f;
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        c.finLog.add(0, o("sum_add", sum, "sum_before", before, "sum_after", c.balance,
                "tarif_name", what, "tarif_name_ua", what, "tarif_name_ru", what,
                "pay_method", what, "pay_method_ua", what, "pay_method_ru", what, "datetime", now));
    }

    /**
     * Switches the tariff, paying from the balance by the day (up to a month), as the app asks for a
     * change once the balance exceeds a day's price; answers the sign of the price change.
     */
    private int changeTariff(Customer c, Tariff t) {
        if (c.tariff == t.id) throw b2c(4013, "This tariff is already set");
        float day = perDay(t);
        if (c.balance < day) throw b2c(4055, "Not enough money on the balance");
        Tariff old = state.tariffs.get(c.tariff);
        int days = day > 0 ? (int) Math.min(30, c.balance / day) : 0;
        if (days > 0) money(c, -days * day, t.name);
        c.tariff = t.id;
        c.paidUntil = days > 0 ? State.now() + days * 86400L : 0;
        return Float.compare(t.valueMonth, old.valueMonth);
    }

    private Object voucher(Req r) {
        Customer c = customer(r);
        String code = r.p("card_code");
        if (code == null) throw b2c(4005, "No voucher code");
        if (!code.matches("\\d+")) throw b2c(4046, "The voucher code is not valid");
        Voucher v = state.vouchers.get(code);
        if (v == null) throw b2c(4009, "Wrong voucher code");
        if (v.used) throw b2c(4008, "The voucher is already used");
        if (v.expired) throw b2c(4007, "The voucher has expired");
        v.used = true;
        money(c, v.value, "Voucher");
        return ok(o("balance", c.balance, "value", v.value, "onehrn", 0));
    }

    // ---- billing stand-in: orders are created here and are never paid by the server ----

    private static String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIGN_KEY, "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private Object order(Req r, String method) throws Exception {
        Customer c = customer(r);
        Order order = new Order();
        order.amount = r.num("amount", 4052);
        if (order.amount <= 0) throw b2c(4051, "The sum must be above zero");
        order.id = "order-" + State.random(12);
        order.customerId = c.id;
        order.tariffId = r.opt("tariff_id", 0);
        order.method = method;
        state.orders.put(order.id, order);
        String description = "Order " + order.id + (r.p("tariff_name") != null ? " (" + r.p("tariff_name") + ")" : "");
        if (method.equals("QR")) {
            String data = Base64.getEncoder().encodeToString(StubServer.GSON.toJson(o("order_id", order.id,
                    "amount", order.amount, "currency", "UAH", "description", description)).getBytes(StandardCharsets.UTF_8));
            return ok(o("url", r.base() + "/pay/page", "param_post", o("data", data, "signature", sign(data)), "order_id", order.id));
        }
        return ok(o("url", r.base() + "/pay/page", "param_post", o("order_id", order.id, "amount", String.valueOf(order.amount),
                "currency", "UAH", "description", description), "order_id", order.id));
    }

    /** 4068 (pending, the app keeps polling) until an order is paid; then 200 with the result, applied once. */
    private Object checkPayment(Req r) {
        Customer c = customer(r);
        Order order = state.orders.get(r.p("order_id"));
        if (order == null || order.customerId != c.id) throw b2c(4004, "Unknown order");
        if (!order.paid) throw b2c(4068, "The payment is pending");
        if (!order.applied) {
            order.applied = true;
            order.prevTariffId = c.tariff;
            money(c, order.amount, order.method);
            Tariff t = state.tariffs.get(order.tariffId);
            if (t != null && c.balance >= t.valueMonth) {
                if (t.id != c.tariff) {
                    changeTariff(c, t);
                    order.reauth = true;
                } else if (t.valueMonth > 0) {
                    money(c, -t.valueMonth, t.name);
                    c.paidUntil = Math.max(c.paidUntil, State.now()) + 30 * 86400L;
                }
            }
        }
        return o("code", 200, "msg", "OK", "response", o("payment_result", "true", "payment_amount", (float) order.amount,
                "reauth", String.valueOf(order.reauth), "prev_tariff_id", order.prevTariffId));
    }

    /** The QR payment API: checks the signed order data, answers its state and the text for the QR code. */
    private Object qrPayment(Req r) throws Exception {
        String data = r.p("data");
        if (data == null || !sign(data).equals(r.p("signature"))) return o("status", "error", "err_code", "invalid_signature");
        JsonObject d = StubServer.GSON.fromJson(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8), JsonObject.class);
        Order order = state.orders.get(d.get("order_id").getAsString());
        if (order == null) return o("status", "error", "err_code", "order_not_found");
        return o("action", "payqr", "payment_id", Math.abs(order.id.hashCode()), "status", order.paid ? "success" : "pending",
                "version", 3, "type", "buy", "order_id", order.id, "description", d.get("description").getAsString(),
                "amount", order.amount, "currency", "UAH", "qr_code", r.base() + "/pay/page?order_id=" + order.id);
    }

    /** The card/QR payment page: shows the order and that it is not paid; it takes no payment. */
    private Object paymentPage(Req r) {
        Order order = state.orders.get(r.p("order_id"));
        String text = order == null ? "Unknown order." : "Order " + order.id + ", " + order.amount + " UAH: "
                + (order.paid ? "paid." : "not paid. This stand-in payment page takes no payment.");
        return new Resp(order == null ? 404 : 200, "text/html; charset=utf-8",
                ("<html><body><h1>Payment</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** CMS promotions, in the CMS's data/attributes/meta shape; images are served by /img. */
    private Object promotions(Req r) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> p : state.promotions) {
            Map<String, Object> a = new LinkedHashMap<>(p);
            Object id = a.remove("id");
            a.put("locale", r.params.getOrDefault("locale", "en"));
            a.put("img_xs", o("data", o("attributes", o("url", "/img/promo-" + id + "-xs.png"))));
            a.put("img_lg", o("data", o("attributes", o("url", "/img/promo-" + id + "-lg.png"))));
            data.add(o("id", id, "attributes", a));
        }
        return o("data", data, "meta", o("pagination", o("page", 1, "pageSize", 25, "pageCount", 1, "total", data.size())));
    }
}

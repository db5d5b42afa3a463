package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the stand-in backend server that the app relies on, through HTTP. */
public class StubServerTest {

    private static final long PAYING = 380500000001L, FREE = 380500000002L;

    private StubServer server;

    @Before
    public void start() throws IOException {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private String fetch(String method, String path, String... form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (method.equals("POST")) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                b.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
            }
            c.setDoOutput(true);
            c.getOutputStream().write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private JsonObject post(String path, String... form) throws IOException {
        String answer = fetch("POST", path, form);
        return JsonParser.parseString(answer.substring(answer.indexOf(' ') + 1)).getAsJsonObject();
    }

    private static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }

    /** Phone check-in (its answer carries the SMS code), then code → token, as the app's token refresh does. */
    private String signIn(long phone) throws IOException {
        JsonObject checkin = post("/auth/checkin", "phone", String.valueOf(phone)).getAsJsonObject("response");
        JsonObject answer = post("/auth/code", "code", checkin.get("code").getAsString(), "tempid", checkin.get("tempid").getAsString());
        return answer.getAsJsonObject("response").get("token").getAsString();
    }

    private JsonObject tvAuth(String sn, String... extra) throws IOException {
        String[] form = {"sn", sn, "hash", "hash-" + sn, "version", "5", "model", "Box"};
        String[] all = new String[form.length + extra.length];
        System.arraycopy(form, 0, all, 0, form.length);
        System.arraycopy(extra, 0, all, form.length, extra.length);
        return post("/v4.3/hlsclient/auth", all);
    }

    @Test
    public void unknownAndExpiredTokensAnswerTheRefreshCodes() throws IOException {
        String token = signIn(PAYING);
        assertEquals(150f, post("/user_info", "token", token).getAsJsonObject("response").get("balance").getAsFloat(), 0);
        assertEquals(4000, code(post("/user_info", "token", "unknown")));
        assertEquals(4000, code(post("/tarif_info/user")));
        server.state().tokens.get(token).expiresAt = 0;
        assertEquals(4011, code(post("/user_info", "token", token)));

        JsonObject checkin = post("/auth/checkin", "phone", String.valueOf(PAYING)).getAsJsonObject("response");
        int wrong = checkin.get("code").getAsInt() % 9000 + 1000;
        assertEquals(4003, code(post("/auth/code", "code", String.valueOf(wrong), "tempid", checkin.get("tempid").getAsString())));
        assertEquals(200, code(post("/user_info", "token", signIn(PAYING))));
    }

    @Test
    public void deviceLimitRefusesActivationCodesAndQrBinding() throws IOException {
        String token = signIn(FREE); // its tariff allows one device
        String code = post("/device/activation_code", "token", token).getAsJsonObject("response").get("code").getAsString();
        JsonObject first = tvAuth("TV1", "code", code).getAsJsonObject("success");
        assertNotNull(first.getAsJsonObject("message").get("customer_token"));
        assertEquals(1704, code(post("/device/activation_code", "token", token)));

        String second = tvAuth("TV2").getAsJsonObject("success").get("uniq").getAsString();
        String check = post("/v3/hlsclient/qr/get", "sn", "TV2", "hash", "hash-TV2").getAsJsonObject("result").get("link").getAsString()
                .substring(server.baseUrl().length());
        assertEquals("wait", post(check).get("status").getAsString());
        assertEquals(1810, code(post("/device/activate_device_by_uniq", "uniq", second, "token", token)));

        assertEquals(1907, code(post("/device/deactivate_device", "uniq", second, "token", token)));
        assertEquals(200, code(post("/device/deactivate_device", "uniq", first.get("uniq").getAsString(), "token", token)));
        assertEquals(200, code(post("/device/activate_device_by_uniq", "uniq", second, "token", token)));
        assertEquals("ok", post(check).get("status").getAsString());
    }

    @Test
    public void tariffChangeIsPaidFromTheBalance() throws IOException {
        assertEquals(4055, code(post("/tarif_change", "tarif_id", "3", "token", signIn(FREE)))); // balance 0
        String token = signIn(PAYING); // balance 150 on tariff 2 (99 a month)
        assertEquals(4013, code(post("/tarif_change", "tarif_id", "2", "token", token)));
        assertEquals(250f, post("/voucher", "card_code", "11111111", "token", token).getAsJsonObject("response").get("balance").getAsFloat(), 0);
        assertEquals(4008, code(post("/voucher", "card_code", "11111111", "token", token)));
        assertEquals(4007, code(post("/voucher", "card_code", "33333333", "token", token)));

        assertEquals(1, post("/tarif_change", "tarif_id", "3", "token", token).getAsJsonObject("response").get("tarif_diff").getAsInt());
        JsonObject user = post("/user_info", "token", token).getAsJsonObject("response");
        assertEquals(250f - 30 * 6.63f, user.get("balance").getAsFloat(), 0.001); // a month at 199 / 30 a day
        assertEquals(3, user.getAsJsonObject("tarif_info_user").get("id").getAsInt());
        assertEquals(30, user.getAsJsonObject("tarif_info_user").get("days_left").getAsInt());
    }

    @Test
    public void ordersStayUnpaidUntilATestMarksThemPaid() throws IOException {
        String token = signIn(FREE);
        String[] order = {"amount", "99", "firebase_app_id", "app", "app_instance_id", "i", "tariff_id", "2", "token", token};
        String card = post("/pay/platon/pay_service", order).getAsJsonObject("response").get("order_id").getAsString();
        JsonObject qr = post("/pay/liqpay/pay_service_qr_v2", order).getAsJsonObject("response").getAsJsonObject("param_post");
        assertEquals("pending", post("/api/request", "data", qr.get("data").getAsString(), "signature", qr.get("signature").getAsString())
                .get("status").getAsString());
        assertTrue(fetch("POST", "/pay/page", "order_id", card).contains("not paid"));
        assertEquals(4068, code(post("/pay/check_payment", "order_id", card, "token", token)));
        assertEquals(4051, code(post("/pay/platon/pay_service", "amount", "0", "tariff_id", "2", "token", token)));

        server.state().orders.get(card).paid = true;
        JsonObject paid = post("/pay/check_payment", "order_id", card, "token", token).getAsJsonObject("response");
        assertEquals("true", paid.get("payment_result").getAsString());
        assertEquals("true", paid.get("reauth").getAsString());
        assertEquals(1, paid.get("prev_tariff_id").getAsInt());
        assertEquals(2, post("/tarif_info/user", "token", token).getAsJsonObject("response")
                .getAsJsonObject("tarif_info_user").get("id").getAsInt());
    }

    @Test
    public void deviceSignInAnswersItsErrorCodesAndHandsOutPlayableContent() throws IOException {
        assertEquals(3, tvAuth("BLOCKED0001").get("error").getAsInt());
        JsonObject paused = tvAuth("PAUSED0001");
        assertEquals(1, paused.get("error").getAsInt());
        assertEquals("paused", paused.getAsJsonObject("trashed").get("type").getAsString());
        assertEquals(6, post("/v4.3/hlsclient/auth", "sn", "OLD", "version", "0").get("error").getAsInt());

        JsonObject session = tvAuth("TV1").getAsJsonObject("success");
        String playlist = session.get("playlist_url").getAsString().substring(server.baseUrl().length());
        assertTrue(fetch("GET", playlist).startsWith("200 [{\"id\":1,"));
        assertTrue(fetch("GET", "/playlist/unknown/list.json").startsWith("403"));
        String token = session.get("playlist").getAsString();
        long hourAgo = System.currentTimeMillis() / 1000 - 3600;
        assertTrue(fetch("GET", "/timeshift/get/" + token + "/3/" + hourAgo + "/index.json").startsWith("404")); // paid channel
        JsonObject archive = JsonParser.parseString(fetch("GET", "/timeshift/get/" + token + "/1/" + hourAgo + "/index.json").substring(4)).getAsJsonObject();
        String media = fetch("GET", archive.get("m3u8").getAsString());
        assertTrue(media.contains("#EXT-X-PLAYLIST-TYPE:EVENT"));
        HttpURLConnection segment = (HttpURLConnection) new URL(server.baseUrl() + media.split("\n")[6]).openConnection();
        byte[] audio = segment.getInputStream().readAllBytes();
        assertEquals(0xFF, audio[0] & 0xFF);
        assertEquals(Content.SEGMENT.length, audio.length);
    }
}

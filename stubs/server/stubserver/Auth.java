package stubserver;

import static stubserver.StubServer.o;

import java.util.Map;

import stubserver.State.Customer;
import stubserver.State.Device;
import stubserver.StubServer.Req;

/**
 * Device sign-in part of the stand-in backend server: hlsclient auth (uniq, token and the session's
 * content addresses), the TV side of QR sign-in and the IP check.
 */
final class Auth {

    static final int QR_TIMEOUT_SEC = 60;

    private final State state;

    Auth(State state) { this.state = state; }

    void register(StubServer s) {
        s.on("/v4\\.3/hlsclient/auth", this::auth);
        s.on("/v3/hlsclient/qr/get", this::qrGet);
        s.on("/v3/hlsclient/qr/check/(\\w+)", this::qrCheck);
        s.on("/stat/omega-tv\\.php", r -> {
            Device d = state.devices.get(r.p("uniq"));
            return o("result", d != null && !d.blocked && !d.paused ? "success" : "fail");
        });
    }

    /** The device that sent the form: by its HLS token, else by hash or serial; new otherwise. */
    private Device device(Req r) {
        String token = r.p("token"), hash = r.p("hash"), sn = r.p("sn");
        if (hash == null && sn == null) return null;
        for (Device d : state.devices.values()) if (!d.playlist && token != null && token.equals(d.token)) return d;
        for (Device d : state.devices.values()) {
            if (!d.playlist && (hash != null ? hash.equals(d.hash) : sn.equals(d.sn))) return d;
        }
        Device d = state.newDevice(hash, sn, r.p("model"));
        d.blocked = state.hls.blocked.contains(sn);
        d.paused = state.hls.paused.contains(sn);
        d.regionLimited = state.hls.regionLimited.contains(sn);
        return d;
    }

    private Object auth(Req r) {
        Device d = device(r);
        if (d == null) return error(null, 11, "No device id", null);
        d.lastActivation = State.now();
        d.lastIp = r.ip();
        if (r.p("model") != null) d.model = r.p("model");
        if (r.p("stb_uniq") != null) d.stbUniq = r.p("stb_uniq");
        if (r.opt("version", 0) < state.hls.minVersion) return error(d, 6, "The app is outdated", null);
        if (d.blocked) return error(d, 3, "The device is blocked", null);
        if (d.paused) return error(d, 1, "The service is paused", "paused");
        if (d.regionLimited) return error(d, 1, "Not available in this region", "limited_by_region");
        String code = r.p("code");
        if (code != null) {
            Integer customerId = state.activationCodes.remove(code);
            if (customerId == null) return error(d, 10, "Unknown activation code", null);
            if (!customerId.equals(d.customerId)) {
                if (state.deviceLimitReached(state.customers.get(customerId))) return error(d, 10, "Device limit reached", null);
                d.customerId = customerId;
                d.activated = State.now();
            }
        }
        String base = r.base();
        Customer c = state.customerOf(d);
        if (c == null && state.hls.promo == null) return error(d, 1, "No promo period for this device", "no_promo");
        return o("success", o(
                "token", d.token,
                "uniq", d.uniq,
                "timestamp", System.currentTimeMillis(),
                "message", company(c),
                "playlist", d.playlistToken,
                "playlist_url", base + "/playlist/" + d.playlistToken + "/list.json",
                "epg_v3", base + "/epg/",
                "client_ip", r.ip(),
                "custom_cdn", base,
                "timeshift_cdn", base,
                "trashed", c == null ? state.hls.promo : null,
                "archive_megogo", o("approved", d.approved, "base_url", base + "/kinozal", "hold", d.hold)));
    }

    private Map<String, Object> company(Customer c) {
        State.Company k = state.company;
        return o("company_id", k.companyId, "name", k.name, "customer_token", c == null ? null : c.customerToken,
                "url", k.url, "phone", k.phone, "upsale_tariff_id", k.upsaleTariffId, "new", c == null, "b2c", true);
    }

    private Object error(Device d, int code, String msg, String trashedType) {
        return o("error", code, "error_msg", msg,
                "uniq", d == null ? null : d.uniq, "token", d == null ? null : d.token,
                "message", company(null), "trashed", trashedType == null ? null : o("type", trashedType));
    }

    private Object qrGet(Req r) {
        Device d = device(r);
        if (d == null) return o("status", "error", "code", 11, "message", "No device id");
        state.qrSessions.put(d.uniq, System.currentTimeMillis());
        return o("status", "ok", "code", 200, "message", "OK", "result", o(
                "link", r.base() + "/v3/hlsclient/qr/check/" + d.uniq,
                "qr_code", d.uniq,
                "qr_png", r.base() + "/img/qr-" + d.uniq + ".png",
                "time", System.currentTimeMillis(),
                "timeout", QR_TIMEOUT_SEC));
    }

    /**
     * {@code wait} until a phone binds the device ({@code device/activate_device_by_uniq}), then {@code ok}. The code's
     * time ({@code timeout}) is counted by the TV, which polls that long and then offers a new code.
     */
    private Object qrCheck(Req r) {
        String uniq = r.g(1);
        Long issued = state.qrSessions.get(uniq);
        Device d = state.devices.get(uniq);
        if (issued == null || d == null) return o("status", "error", "code", 404, "message", "No QR sign-in for this device");
        if (d.customerId != null) {
            state.qrSessions.remove(uniq);
            return o("status", "ok", "code", 200, "message", "The device is bound");
        }
        return o("status", "wait", "code", 200, "message", "Waiting for the phone");
    }
}

package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the stand-in for the app's backend servers: seeded from a small JSON file
 * (system property {@code stub.data}, default {@code stubs/data/seed.json}), then changed by the
 * requests it serves. Nothing is persisted. Tests may read and change it directly; the server
 * itself never marks an order paid.
 */
public final class State {

    public static final class Company { public int companyId; public String name, phone, url; public Integer upsaleTariffId; }

    public static final class Hls {
        public int minVersion;
        public List<String> blocked = List.of(), paused = List.of(), regionLimited = List.of();
        public Map<String, Object> promo;
    }

    public static final class Category { public int id, priority; public String name; public Map<String, String> names; public List<String> programs; }

    public static final class Channel {
        public int id, category, key, hd, adultOnly, timeshift = 1, slot = 60;
        public String name, type = "default";
        public long storageTime = 604800, forwardTime;
        public boolean twoTranscoder;
    }

    public static final class Tariff { public int id, countDevMax, vod; public String name; public float valueMonth; public List<Integer> channels = List.of(); }

    public static final class Customer {
        public int id, tariff;
        public long phone, paidUntil;
        public int daysLeft;
        public float balance;
        public String firstName = "", lastName = "", googleId, customerToken;
        public boolean splashAccepted;
        public List<String> playlists = List.of(), devices = List.of();
        public final List<Map<String, Object>> finLog = new ArrayList<>();
    }

    /** A TV device signed in through hlsclient auth, or (playlist = true) an M3U playlist of a customer. */
    public static final class Device {
        public String uniq, token, hash, sn, model, playlistToken, lastIp = "127.0.0.1", comment;
        /** The set-top box's id from its companion service, as the last sign-in sent it. */
        public String stbUniq;
        public Integer customerId;
        public long activated, lastActivation;
        public boolean playlist, blocked, paused, regionLimited;
        public int approved = 1, hold;
    }

    public static final class Token { public int customerId; public long expiresAt; }

    /** A phone sign-in waiting for its SMS code. */
    public static final class Pending { public long phone; public int code; }

    public static final class Order {
        public String id;
        public int customerId, amount, tariffId;
        public String method;
        /** Only test code sets this: the payment stand-ins always answer unpaid. */
        public boolean paid;
        boolean applied;
        int prevTariffId;
        boolean reauth;
    }

    public static final class Voucher { public String code; public float value; public boolean used, expired; }

    public static final class Video {
        public int id, year, popularity;
        public long duration;
        public String title, description, rating, ageLimit = "12+";
        public boolean paid;
        public List<Integer> countries = List.of(), categories = List.of(), genres = List.of();
        public List<Role> people = List.of();
        public List<Season> seasons = List.of();
    }
    public static final class Role { public int id; public String type; }
    public static final class Season { public int id; public String title; public List<Episode> episodes = List.of(); }
    public static final class Episode { public int id; public String title; public long duration; }
    public static final class Person { public int id; public String name, nameOriginal, career, description; }

    public static final class Kinozal {
        public JsonArray categories, genres, countries, ageLimits, years, memberTypes;
        public List<Video> videos = List.of();
        public List<Person> people = List.of();
    }

    public static final class MProgram {
        public int id, channel, hoursAgo, duration, series, season;
        public String title, titlePart, episode, year, desc;
        public float rating;
        public List<Integer> tags = List.of();
    }

    public static final class Mediateka { public JsonArray tags, sorting; public List<MProgram> programs = List.of(); }

    public static final class PromoAction { public String name; public int days; public List<Integer> tariffs = List.of(); }

    /** The seed file's shape. */
    static final class Seed {
        Company company;
        Hls hls = new Hls();
        long tokenTtlSec = 86400;
        int defaultTariff;
        List<Category> categories = List.of();
        List<Channel> channels = List.of();
        List<Tariff> tariffs = List.of();
        List<Customer> customers = List.of();
        List<Voucher> vouchers = List.of();
        List<Map<String, Object>> promotions = List.of();
        PromoAction promoAction;
        Kinozal kinozal = new Kinozal();
        Mediateka mediateka = new Mediateka();
    }

    static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE)
            .create();

    private static final SecureRandom RANDOM = new SecureRandom();

    public final Company company;
    public final Hls hls;
    public long tokenTtlSec;
    public final int defaultTariff;
    public final Map<Integer, Category> categories = new LinkedHashMap<>();
    public final Map<Integer, Channel> channels = new LinkedHashMap<>();
    public final Map<Integer, Tariff> tariffs = new LinkedHashMap<>();
    public final Map<Integer, Customer> customers = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new LinkedHashMap<>();
    public final Map<String, Pending> pending = new LinkedHashMap<>();
    /** One-time activation code → customer id. */
    public final Map<String, Integer> activationCodes = new LinkedHashMap<>();
    /** TV uniq → time (ms) its QR code was issued. */
    public final Map<String, Long> qrSessions = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    public final List<Map<String, Object>> promotions;
    public final PromoAction promoAction;
    public final Kinozal kinozal;
    public final Mediateka mediateka;
    /** Bodies received by the log push endpoint. */
    public final List<String> logs = new ArrayList<>();
    /** When (s) the playlist starts to answer 500, a CDN outage: {@code -Dstub.playlist=SECONDS} after the start, else never. */
    public long playlistDownAt = Integer.getInteger("stub.playlist") == null ? Long.MAX_VALUE : now() + Integer.getInteger("stub.playlist");
    /** SMS codes "sent" by phone sign-in, by phone number (there is no SMS gateway). */
    public final Map<Long, Integer> smsOutbox = new LinkedHashMap<>();

    State(Seed s) {
        company = s.company;
        hls = s.hls;
        tokenTtlSec = s.tokenTtlSec;
        defaultTariff = s.defaultTariff;
        s.categories.forEach(c -> categories.put(c.id, c));
        s.channels.forEach(c -> channels.put(c.id, c));
        s.tariffs.forEach(t -> tariffs.put(t.id, t));
        s.vouchers.forEach(v -> vouchers.put(v.code, v));
        promotions = s.promotions;
        promoAction = s.promoAction;
        kinozal = s.kinozal;
        mediateka = s.mediateka;
        long now = now();
        for (Customer c : s.customers) {
            c.id = customers.size() + 1;
            c.customerToken = random(16);
            c.paidUntil = c.daysLeft > 0 ? now + c.daysLeft * 86400L : 0;
            customers.put(c.id, c);
            for (String model : c.playlists) {
                Device d = newDevice(null, null, model);
                d.playlist = true;
                d.customerId = c.id;
            }
            for (String model : c.devices) newDevice(null, null, model).customerId = c.id;
        }
    }

    /**
     * Loads the seed from {@code stub.data}, else {@code stubs/data/seed.json}, else the class path;
     * {@code -Dstub.promo=off} drops its {@code hls.promo}, so a new device's sign-in has no promo;
     * {@code -Dstub.promo=SECONDS} makes the promo session last that long ({@code promo_add_interval}).
     */
    public static State load() {
        Path path = Path.of(System.getProperty("stub.data", "stubs/data/seed.json"));
        try (Reader in = Files.exists(path) ? Files.newBufferedReader(path, StandardCharsets.UTF_8)
                : new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Seed seed = SEED_GSON.fromJson(in, Seed.class);
            if ("off".equals(System.getProperty("stub.promo"))) seed.hls.promo = null;
            else if (Integer.getInteger("stub.promo") != null) seed.hls.promo.put("promo_add_interval", Integer.getInteger("stub.promo"));
            return new State(seed);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the seed " + path.toAbsolutePath(), e);
        }
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String random(int hexChars) {
        StringBuilder b = new StringBuilder();
        while (b.length() < hexChars) b.append(Integer.toHexString(RANDOM.nextInt(16)));
        return b.toString();
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder().append(1 + RANDOM.nextInt(9));
        while (b.length() < n) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    Device newDevice(String hash, String sn, String model) {
        Device d = new Device();
        d.uniq = random(16);
        d.token = random(32);
        d.playlistToken = random(20);
        d.hash = hash;
        d.sn = sn;
        d.model = model;
        d.activated = d.lastActivation = now();
        devices.put(d.uniq, d);
        return d;
    }

    Device deviceByPlaylistToken(String token) {
        for (Device d : devices.values()) if (d.playlistToken.equals(token)) return d;
        return null;
    }

    Customer customerOf(Device d) { return d == null || d.customerId == null ? null : customers.get(d.customerId); }

    Customer customerByPhone(long phone, boolean create) {
        for (Customer c : customers.values()) if (c.phone == phone) return c;
        if (!create) return null;
        Customer c = newCustomer();
        c.phone = phone;
        return c;
    }

    Customer newCustomer() {
        Customer c = new Customer();
        c.id = customers.size() + 1;
        c.tariff = defaultTariff;
        c.customerToken = random(16);
        customers.put(c.id, c);
        return c;
    }

    String issueToken(Customer c) {
        Token t = new Token();
        t.customerId = c.id;
        t.expiresAt = now() + tokenTtlSec;
        String token = random(40);
        tokens.put(token, t);
        return token;
    }

    /** The tariff whose channels a device gets: its customer's, or the default one. */
    Tariff tariffOf(Device d) {
        Customer c = customerOf(d);
        return tariffs.get(c == null ? defaultTariff : c.tariff);
    }

    List<Device> devicesOf(Customer c, boolean playlists) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) if (d.customerId != null && d.customerId == c.id && d.playlist == playlists) list.add(d);
        return list;
    }

    /** True when the customer's tariff allows no more devices. */
    boolean deviceLimitReached(Customer c) {
        return tariffs.get(c.tariff).countDevMax - devicesOf(c, false).size() <= 0;
    }

    int daysLeft(Customer c) { return (int) Math.max(0, (c.paidUntil - now() + 86399) / 86400); }
}

package stubserver;

import static stubserver.StubServer.json;
import static stubserver.StubServer.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.State.Category;
import stubserver.State.Channel;
import stubserver.State.Device;
import stubserver.State.Episode;
import stubserver.State.MProgram;
import stubserver.State.Season;
import stubserver.State.Video;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

/**
 * Content part of the stand-in backend server: playlist, EPG (programs generated around the
 * current time), timeshift, the VOD (Kinozal) and archive (Mediateka) catalogs, and the HLS streams
 * themselves, made of generated silent MPEG audio segments and, for live channels, grey H.264 video (GreyVideo).
 */
final class Content {

    /** MPEG-1 Layer III frames per segment: 153 × 1152 samples at 44.1 kHz ≈ 4 s. */
    static final int FRAMES = 153;
    static final double SEGMENT_SEC = FRAMES * 1152 / 44100.0;
    /** 128 kbit/s, 44.1 kHz frames of 417 bytes: a 4-byte header and zero side info and data (silence). */
    static final byte[] SEGMENT = new byte[FRAMES * 417];
    static final int PAGE_SIZE = 10;

    static {
        for (int i = 0; i < FRAMES; i++) {
            System.arraycopy(new byte[] {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64}, 0, SEGMENT, i * 417, 4);
        }
    }

    private final State state;

    Content(State state) { this.state = state; }

    void register(StubServer s) {
        s.on("/playlist/(\\w+)/list\\.json", r -> {
            Device d = device(r);
            if (State.now() >= state.playlistDownAt) return StubServer.text(500, "The playlist CDN is down");
            return state.tariffOf(d).channels.stream().map(id -> channel(state.channels.get(id), r.base())).toList();
        });
        s.on("/cdn/channels/by_company_id/(\\d+)/list\\.json", this::companyChannels);
        s.on("/playlist_only_two_transcoder/list\\.json", r -> state.channels.values().stream()
                .filter(c -> c.twoTranscoder).map(c -> twoTranscoder(c, r.base())).toList());
        s.on("/epg/(\\w+)/channels\\.json", this::epgAll);
        s.on("/epg/(\\w+)/(\\d+)/channel\\.json", r -> {
            Channel ch = allowed(device(r), r.gi(2));
            long[] range = range(r);
            return programs(ch, range[0], range[1], r.base());
        });
        s.on("/epg/detail/(\\d+)/(\\d+)\\.json", this::programDetail);
        s.on("/timeshift/get/(\\w+)/(\\d+)/(\\d+)/index\\.json", this::timeshift);
        // A live channel is adaptive: two video variants (640x360, 1280x720) and two audio languages, Ukrainian and English.
        s.on("/hls/live/(\\d+)/index\\.m3u8", r -> !state.channels.containsKey(r.gi(1)) ? StubServer.text(404, "No such channel")
                : new Resp(200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",LANGUAGE=\"uk\",NAME=\"Ukrainian\",DEFAULT=YES,AUTOSELECT=YES,URI=\"uk.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",LANGUAGE=\"en\",NAME=\"English\",AUTOSELECT=YES,URI=\"en.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=200000,RESOLUTION=640x360,CODECS=\"avc1.42C01F,mp4a.6B\",AUDIO=\"a\"\n360.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=500000,RESOLUTION=1280x720,CODECS=\"avc1.42C01F,mp4a.6B\",AUDIO=\"a\"\n720.m3u8\n").getBytes(StandardCharsets.UTF_8)));
        // Each variant lists its last 60 segments (about 4 minutes), room for a player whose clock runs behind the server's.
        s.on("/hls/live/(\\d+)/(uk|en|360|720)\\.m3u8", r -> {
            if (!state.channels.containsKey(r.gi(1))) return StubServer.text(404, "No such channel");
            long n = (long) Math.floor(State.now() / SEGMENT_SEC);
            return r.g(2).length() == 2 ? m3u8("c" + r.g(1), ".mp3", n - 60, n, null) : m3u8("c" + r.g(1) + "/" + r.g(2), ".ts", n - 60, n, null);
        });
        s.on("/hls/archive/(\\d+)/(\\d+)-(\\d+)/index\\.m3u8", r -> {
            long start = Long.parseLong(r.g(2)), stop = Long.parseLong(r.g(3)), now = State.now();
            if (!state.channels.containsKey(r.gi(1)) || start >= Math.min(stop, now)) return StubServer.text(404, "No such record");
            return m3u8("c" + r.g(1), ".mp3", 0, recordSegments(start, stop, now), "EVENT");
        });
        // A FAST channel's program is a recording of its whole slot, played from its start.
        s.on("/hls/fast/(\\d+)/(\\d+)/index\\.m3u8", r -> {
            Channel c = state.channels.get(r.gi(1));
            if (c == null || !"fast".equals(c.type)) return StubServer.text(404, "No such program");
            return m3u8("c" + r.g(1), ".mp3", 0, (long) Math.ceil(c.slot * 60L / SEGMENT_SEC), "VOD");
        });
        s.on("/hls/vod/(\\d+)/index\\.m3u8", r -> {
            Object[] found = findVideo(r.gi(1));
            if (found == null) return StubServer.text(404, "No such video");
            long duration = found[2] != null ? ((Episode) found[2]).duration : ((Video) found[0]).duration;
            return m3u8("v" + r.g(1), ".mp3", 0, (long) Math.ceil(duration / SEGMENT_SEC), "VOD");
        });
        s.on("/hls/seg/([cv]\\d+)/(\\d+)\\.mp3", r -> new Resp(200, "audio/mpeg", SEGMENT));
        s.on("/hls/seg/c\\d+/(360|720)/(\\d+)\\.ts", r -> new Resp(200, "video/mp2t",
                GreyVideo.segment(r.gi(1) * 16 / 9, r.gi(1), Long.parseLong(r.g(2)), Long.parseLong(r.g(2)) * SEGMENT_SEC)));
        registerKinozal(s);
        registerMediateka(s);
    }

    // ---- playlist ----

    /** The device whose playlist token is the first path group; HTTP 403 (back to sign-in) otherwise. */
    private Device device(Req r) {
        Device d = state.deviceByPlaylistToken(r.g(1));
        if (d == null) throw new Fail(json(403, StubServer.o("code", 403, "msg", "Unknown playlist")));
        return d;
    }

    /** A tariff channel by its id, or by its second transcoder's copy's (its own plus 100000, mergeTwoTranscoderChannels' id). */
    private Channel allowed(Device d, int channelId) {
        Channel c = state.channels.get(channelId % 100_000);
        if (!state.tariffOf(d).channels.contains(channelId % 100_000) || channelId / 100_000 > (c.twoTranscoder ? 1 : 0)) {
            throw new Fail(json(404, o("code", 2, "msg", "The channel is not in the tariff")));
        }
        return c;
    }

    private Map<String, Object> category(Category c, String base) {
        String icon = base + "/img/cat-" + c.id + ".png";
        return o("id", c.id, "name", c.name, "names", c.names, "priority", c.priority, "icon", o("sd", icon, "uhd", icon));
    }

    /** A channel with the keys of both the playlist and the tariff channel list. */
    private Map<String, Object> channel(Channel c, String base) {
        return o("id", c.id, "hd", c.hd, "name", c.name, "names", o("en", c.name),
                "link", base + "/hls/live/" + c.id + "/index.m3u8", "logo", base + "/img/logo-" + c.id + ".png",
                "ganre", category(state.categories.get(c.category), base), "genre_id", c.category, "type", c.type,
                "storage_time", c.storageTime, "forward_time", c.forwardTime, "timeshift", c.timeshift,
                "key", c.key, "adult_only", c.adultOnly, "active", 1, "aspect", "16:9", "new", 0);
    }

    /** A channel of the two-transcoder list: one stream link per transcoder name. */
    private Map<String, Object> twoTranscoder(Channel c, String base) {
        String live = base + "/hls/live/" + c.id + "/index.m3u8";
        return o("id", c.id, "name", c.name, "names", o("en", c.name), "link", o("HD", live, "SD", live + "?q=sd"));
    }

    private Object companyChannels(Req r) {
        if (r.gi(1) != state.company.companyId) return StubServer.text(404, "No such company");
        List<Object> tariffs = state.tariffs.values().stream()
                .map(t -> (Object) o("id", t.id, "name", t.name, "type", "base", "channel_ids", t.channels)).toList();
        return o("channels", state.channels.values().stream().map(c -> channel(c, r.base())).toList(),
                "genres", state.categories.values().stream().map(c -> category(c, r.base())).toList(),
                "tariffs", tariffs, "tarifs", tariffs);
    }

    // ---- EPG: programs are generated in fixed slots per channel, titles from its category ----

    /** [from, to) in seconds from the query's day offsets ({@code from}, {@code to}) around today. */
    private static long[] range(Req r) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        return new long[] {today + r.opt("from", -1) * 86400L, today + (r.opt("to", 1) + 1) * 86400L};
    }

    private Map<String, Object> program(Channel c, long slotIndex, String base) {
        List<String> titles = state.categories.get(c.category).programs;
        int t = (int) Math.floorMod(slotIndex, (long) titles.size());
        long start = slotIndex * c.slot * 60L;
        return o("id", c.id * 1_000_000 + (int) Math.floorMod(slotIndex, 1_000_000L), "start_at", start,
                "stop_at", start + c.slot * 60L, "detail", base + "/epg/detail/" + c.id + "/" + start + ".json",
                "title", titles.get(t), "prog_id", c.id * 100 + t,
                "m3u8", "fast".equals(c.type) ? base + "/hls/fast/" + c.id + "/" + start + "/index.m3u8" : null);
    }

    private List<Object> programs(Channel c, long from, long to, String base) {
        List<Object> list = new ArrayList<>();
        for (long k = Math.floorDiv(from, c.slot * 60L); k * c.slot * 60L < to; k++) list.add(program(c, k, base));
        return list;
    }

    private Object epgAll(Req r) {
        Device d = device(r);
        long[] range = range(r);
        List<Object> epg = new ArrayList<>();
        for (int id : state.tariffOf(d).channels) {
            Channel c = state.channels.get(id);
            for (int copy = 0; copy <= (c.twoTranscoder ? 1 : 0); copy++) { // the second transcoder's copy shows the same programs
                epg.add(o("channel_id", id + copy * 100_000, "timeshift", String.valueOf(c.timeshift), "list", programs(c, range[0], range[1], r.base())));
            }
        }
        // Extended (3): each program carries a detail page that this server serves (programDetail).
        return json(200, epg).header("EPG_MODE", "3");
    }

    private Object programDetail(Req r) {
        Channel c = state.channels.get(r.gi(1));
        long start = Long.parseLong(r.g(2));
        if (c == null || start % (c.slot * 60L) != 0) return StubServer.text(404, "No such program");
        Map<String, Object> p = program(c, start / (c.slot * 60L), r.base());
        String img = r.base() + "/img/p" + p.get("prog_id") + ".png";
        Category cat = state.categories.get(c.category);
        return o("images", List.of(o("id", p.get("prog_id"), "main", img, "thumb", img, "thumb16_9", img)),
                "desc", p.get("title") + " on " + c.name + ", " + c.slot + " minutes.", "desc_part", null,
                "cid", c.id, "tags", List.of(o("id", cat.id, "name", cat.name)));
    }

    /** The archive record around a time: the program containing it, as an HLS playlist path. */
    private Object timeshift(Req r) {
        Channel c = allowed(device(r), r.gi(2));
        long at = Long.parseLong(r.g(3)), now = State.now(), slot = c.slot * 60L;
        if (c.timeshift == 0) return json(404, o("code", 4, "msg", "The channel has no archive"));
        if (at > now || at < now - c.storageTime) return json(404, o("code", 3, "msg", "Out of the archive"));
        long start = Math.floorDiv(at, slot) * slot;
        String m3u8 = "/hls/archive/" + c.id + "/" + start + "-" + (start + slot) + "/index.m3u8";
        // The offset is taken back from the record's edge (its last segment's end): the app plays it as a live offset.
        long edge = start + Math.round(recordSegments(start, start + slot, now) * SEGMENT_SEC);
        return o("start", start, "link", r.base() + m3u8, "m3u8", m3u8, "offset", edge - at);
    }

    /** Segments of a record counted from its start: all of it once it ended, the whole ones so far while it runs. */
    private static long recordSegments(long start, long stop, long now) {
        return (long) (stop <= now ? Math.ceil((stop - start) / SEGMENT_SEC) : Math.floor((now - start) / SEGMENT_SEC));
    }

    /** A media playlist of segments [first, end) of the given extension; type null is a live sliding window. */
    private static Resp m3u8(String key, String extension, long first, long end, String type) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:")
                .append(first).append('\n');
        if (type != null) b.append("#EXT-X-PLAYLIST-TYPE:").append(type).append('\n');
        for (long n = first; n < end; n++) {
            b.append(String.format(Locale.ROOT, "#EXTINF:%.6f,\n/hls/seg/%s/%d%s\n", SEGMENT_SEC, key, n, extension));
        }
        if ("VOD".equals(type)) b.append("#EXT-X-ENDLIST\n");
        return new Resp(200, "application/x-mpegURL", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- VOD catalog (Kinozal): wrapped {status, code, message, result} ----

    private static Map<String, Object> kz(Object result) { return o("status", "ok", "code", 200, "message", "OK", "result", result); }

    private static Fail kzFail(int code, String msg) { return new Fail(json(200, o("status", "error", "code", code, "message", msg))); }

    private Device kzDevice(Req r) {
        Device d = state.deviceByPlaylistToken(r.g(1));
        if (d == null) throw kzFail(403, "Unknown playlist");
        return d;
    }

    private static Map<String, Object> images(String base, String name) {
        String url = base + "/img/" + name + ".png";
        return o("big", url, "fullscreen", url, "small", url);
    }

    /** Video or episode by id: {video, season, episode}. */
    private Object[] findVideo(int id) {
        for (Video v : state.kinozal.videos) {
            if (v.id == id) return new Object[] {v, null, null};
            for (Season s : v.seasons) for (Episode e : s.episodes) if (e.id == id) return new Object[] {v, s, e};
        }
        return null;
    }

    private Map<String, Object> videoItem(Video v, String base) {
        return o("id", v.id, "title", v.title, "year", v.year, "image", images(base, "v" + v.id), "duration", v.duration,
                "countries", v.countries, "categories", v.categories, "genres", v.genres, "rating_imdb", v.rating,
                "age_limit", v.ageLimit.replace("+", ""), "is_exclusive", v.paid);
    }

    private Map<String, Object> page(List<Video> videos, int page, String base) {
        int p = Math.max(page, 1), pages = Math.max(1, (videos.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Object> items = videos.stream().skip((long) (p - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(v -> (Object) videoItem(v, base)).toList();
        return kz(o("items", items, "total_items_count", videos.size(), "items_per_page", PAGE_SIZE, "pages_count", pages, "current_page", p));
    }

    private static Predicate<Video> anyOf(String ids, java.util.function.Function<Video, List<Integer>> field) {
        if (ids == null) return v -> true;
        List<Integer> wanted = Arrays.stream(ids.split(",\\s*")).map(Integer::valueOf).toList();
        return v -> field.apply(v).stream().anyMatch(wanted::contains);
    }

    private Map<String, Object> episode(Episode e, int order, String base) {
        return o("id", e.id, "order", order, "slug", "e" + e.id, "title", e.title, "title_original", e.title,
                "description", e.title, "is_embed", e.duration, "image", images(base, "e" + e.id));
    }

    private Map<String, Object> person(State.Person p, String base) {
        return o("id", p.id, "slug", "p" + p.id, "name", p.name, "name_original", p.nameOriginal, "image", images(base, "person" + p.id));
    }

    private State.Person personById(int id) {
        return state.kinozal.people.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    private void registerKinozal(StubServer s) {
        String base = "/kinozal/(\\w+)";
        s.on(base + "/filters/all\\.json", r -> {
            kzDevice(r);
            State.Kinozal k = state.kinozal;
            List<JsonElement> categories = new ArrayList<>(), genres = new ArrayList<>();
            for (JsonElement e : k.categories) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("image", r.base() + "/img/kcat-" + c.get("id").getAsInt() + ".png");
                categories.add(c);
            }
            for (JsonElement e : k.genres) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.add("images", StubServer.GSON.toJsonTree(List.of(o("url", r.base() + "/img/kgenre-" + g.get("id").getAsInt() + ".png", "size", "sd", "type", "png"))));
                genres.add(g);
            }
            return kz(o("categories", categories, "member_types", k.memberTypes, "genres", genres,
                    "countries", k.countries, "age_limits", k.ageLimits, "years", k.years));
        });
        s.on("/cdn/categories/megogo/index\\.json", r -> {
            Map<String, Object> icons = new LinkedHashMap<>();
            for (JsonElement e : state.kinozal.categories) {
                String path = "img/kcat-" + e.getAsJsonObject().get("id").getAsInt() + ".png";
                icons.put(e.getAsJsonObject().get("id").getAsString(), o("png_192", path, "png_50", path, "svg", path));
            }
            return o("categories", icons);
        });
        s.on(base + "/category/(\\d+)/(\\d+)/list\\.json", r -> {
            kzDevice(r);
            int category = r.gi(2);
            Predicate<Video> filter = v -> v.categories.contains(category)
                    && v.year >= r.opt("year_min", Integer.MIN_VALUE) && v.year <= r.opt("year_max", Integer.MAX_VALUE);
            filter = filter.and(anyOf(r.p("genre"), v -> v.genres)).and(anyOf(r.p("country"), v -> v.countries));
            Comparator<Video> order = switch (r.params.getOrDefault("sort", "POPULAR")) {
                case "RECOMMENDED" -> (a, b) -> 0;
                case "RATE" -> Comparator.comparing((Video v) -> Double.parseDouble(v.rating)).reversed();
                case "ADD" -> Comparator.comparingInt((Video v) -> v.id).reversed();
                default -> Comparator.comparingInt((Video v) -> v.popularity).reversed();
            };
            return page(state.kinozal.videos.stream().filter(filter).sorted(order).toList(), r.gi(3), r.base());
        });
        s.on(base + "/search/list\\.json", r -> {
            kzDevice(r);
            String q = r.params.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            int category = r.opt("category_id", 0);
            return page(state.kinozal.videos.stream().filter(v -> v.title.toLowerCase(Locale.ROOT).contains(q)
                    && (category == 0 || v.categories.contains(category))).toList(), r.opt("page", 1), r.base());
        });
        s.on(base + "/video/(\\d+)/info\\.json", r -> {
            kzDevice(r);
            Video v = state.kinozal.videos.stream().filter(x -> x.id == r.gi(2)).findFirst().orElseThrow(() -> kzFail(404, "No such video"));
            Map<String, Object> d = videoItem(v, r.base());
            List<Object> people = new ArrayList<>(), seasons = new ArrayList<>();
            for (State.Role role : v.people) {
                Map<String, Object> p = person(personById(role.id), r.base());
                p.put("type", role.type);
                people.add(p);
            }
            for (int i = 0; i < v.seasons.size(); i++) {
                Season se = v.seasons.get(i);
                List<Object> episodes = new ArrayList<>();
                for (int j = 0; j < se.episodes.size(); j++) episodes.add(episode(se.episodes.get(j), j + 1, r.base()));
                seasons.add(o("id", se.id, "order", i + 1, "title", se.title, "title_original", se.title, "year", v.year,
                        "total", se.episodes.size(), "image", images(r.base(), "s" + se.id), "episode", episodes));
            }
            String shot = r.base() + "/img/shot" + v.id + ".png";
            d.putAll(o("description", v.description, "type", v.seasons.isEmpty() ? "MOVIE" : "SERIES",
                    "tv", false, "is_series", !v.seasons.isEmpty(), "quality", "HD",
                    "parental_control_required", v.ageLimit.startsWith("18"), "is_favorite", false,
                    "audio", List.of("en"), "subtitles", List.of(), "screenshots", List.of(o("big", shot, "small", shot)),
                    "recommended", state.kinozal.videos.stream().filter(x -> x != v && x.categories.equals(v.categories))
                            .map(x -> (Object) videoItem(x, r.base())).toList(),
                    "people", people, "season", seasons));
            return kz(d);
        });
        s.on(base + "/video/(\\d+)/stream\\.json", this::stream);
        s.on(base + "/video/season/(\\d+)/list\\.json", r -> {
            kzDevice(r);
            for (Video v : state.kinozal.videos) {
                for (Season se : v.seasons) {
                    if (se.id != r.gi(2)) continue;
                    List<Object> list = new ArrayList<>();
                    for (int j = 0; j < se.episodes.size(); j++) list.add(episode(se.episodes.get(j), j + 1, r.base()));
                    return kz(list);
                }
            }
            throw kzFail(404, "No such season");
        });
        s.on(base + "/people/(\\d+)/info\\.json", r -> {
            kzDevice(r);
            State.Person p = personById(r.gi(2));
            if (p == null) throw kzFail(404, "No such person");
            Map<String, Object> m = person(p, r.base());
            List<Object> films = new ArrayList<>();
            for (Video v : state.kinozal.videos) {
                for (State.Role role : v.people) {
                    if (role.id == p.id) {
                        m.putIfAbsent("type", role.type);
                        films.add(videoItem(v, r.base()));
                        break;
                    }
                }
            }
            m.putAll(o("description", p.description, "career", p.career, "filmography", films));
            return kz(m);
        });
        s.on("/v1/archive_megogo/client/(\\w+)/(approve|unhold)", r -> {
            Device d = kzDevice(r);
            if (r.g(2).equals("approve")) d.approved = 1;
            else d.hold = 0;
            return kz(o("action", r.g(2).equals("approve") ? "approved" : "unhold", "playlist", d.playlistToken));
        });
    }

    /** The stream of a film or episode; a paid film outside the device's tariff carries a restriction. */
    private Object stream(Req r) {
        Device d = kzDevice(r);
        if (d.approved != 1) throw kzFail(505, "Accept the archive terms first");
        if (d.hold == 1) throw kzFail(506, "The archive is on hold");
        Object[] found = findVideo(r.gi(2));
        if (found == null) throw kzFail(404, "No such video");
        Video v = (Video) found[0];
        Season season = (Season) found[1];
        Episode e = (Episode) found[2];
        boolean restricted = v.paid && state.tariffOf(d).vod != 1;
        String title = e != null ? e.title : v.title, src = r.base() + "/hls/vod/" + r.g(2) + "/index.m3u8";
        Map<String, Object> m = o("src", restricted ? null : src, "title", title, "video_id", r.gi(2), "root_video_id", e == null ? null : v.id,
                "season_id", season == null ? null : season.id, "stream_type", "VOD",
                "audio_tracks", restricted ? List.of() : List.of(o("id", 1, "lang", "en", "lang_tag", "en", "lang_original", "English",
                        "display_name", "English", "require_subtitles", false, "is_active", true, "src", src, "index", 0, "lang_iso_639_1", "en")),
                "subtitles", List.of(), "bitrates", List.of(o("id", 1, "name", "128k", "bitrate", 128)),
                "restrictions", restricted ? List.of(o("code", 403, "message", "This film needs a larger tariff")) : List.of(),
                "hierarchy_titles", o("SERIES", season == null ? null : v.title, "SEASON", season == null ? null : season.title,
                        "EPISODE", e == null ? null : e.title, "VIDEO", title),
                "is_uhd", false, "is_uhd_8k", false, "is_hdr", false);
        if (season != null) {
            int i = season.episodes.indexOf(e);
            // the neighbouring episodes' ids, as the app's VideoPlaylists reads them
            if (i > 0) m.put("prev", season.episodes.get(i - 1).id);
            if (i + 1 < season.episodes.size()) m.put("next", season.episodes.get(i + 1).id);
        }
        return kz(m);
    }

    // ---- archive catalog (Mediateka): past programs of channels, played through timeshift ----

    private Map<String, Object> mprogram(MProgram p, String base) {
        Channel c = state.channels.get(p.channel);
        long start = State.now() / 3600 * 3600 - p.hoursAgo * 3600L;
        return o("id", p.id, "prog_id", p.series > 0 ? p.series : p.id, "prog_part_id", p.id, "title", p.title,
                "title_part", p.titlePart, "episode", p.episode, "year", p.year,
                "seasons", p.season > 0 ? base + "/v1/catalog/seasons/" + p.season + "/list.json" : null,
                "series", p.series > 0 ? base + "/v1/catalog/series/" + p.series + "/list.json" : null,
                "detail", base + "/v1/catalog/detail/" + p.id + ".json", "poster", base + "/img/m" + p.id + ".png",
                "start_at", start, "stop_at", start + p.duration * 60L, "timeAvailable", start + c.storageTime, "timeFlag", 0,
                "ts_offset", 0, "categoryId", p.tags.isEmpty() ? 0 : p.tags.get(0),
                "channel", o("id", c.id, "name", c.name, "logo", base + "/img/logo-" + c.id + ".png"), "imdb_rate", p.rating);
    }

    private List<Object> tags(List<Integer> ids, String base) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : state.mediateka.tags) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (ids != null && !ids.contains(t.get("id").getAsInt())) continue;
            String img = base + "/img/tag-" + t.get("id").getAsInt() + ".png";
            t.add("image", StubServer.GSON.toJsonTree(o("high", img, "low", img, "png", img, "svg", img)));
            list.add(t);
        }
        return list;
    }

    private void registerMediateka(StubServer s) {
        s.on("/v1/catalog/tags\\.json", r -> o("tags", tags(null, r.base()), "sorting", state.mediateka.sorting));
        s.on("/v1/catalog/(\\d+)/(\\d+)/list\\.json", r -> {
            int tag = r.gi(1), page = Math.max(1, r.gi(2));
            Comparator<MProgram> order = switch (r.params.getOrDefault("sort", "new")) {
                case "rating" -> Comparator.comparingDouble((MProgram p) -> p.rating).reversed();
                case "title" -> Comparator.comparing((MProgram p) -> p.title).thenComparing(p -> p.id);
                default -> Comparator.comparingInt((MProgram p) -> p.hoursAgo);
            };
            List<MProgram> all = state.mediateka.programs.stream().filter(p -> tag == 0 || p.tags.contains(tag)).sorted(order).toList();
            return o("category", tag, "page", page, "total_pages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE),
                    "items", all.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(p -> mprogram(p, r.base())).toList());
        });
        s.on("/v1/catalog/(seasons|series)/(\\d+)/list\\.json", r -> state.mediateka.programs.stream()
                .filter(p -> (r.g(1).equals("seasons") ? p.season : p.series) == r.gi(2))
                .sorted(Comparator.comparingInt((MProgram p) -> p.hoursAgo).reversed()).map(p -> mprogram(p, r.base())).toList());
        s.on("/v1/catalog/detail/(\\d+)\\.json", r -> {
            MProgram p = state.mediateka.programs.stream().filter(x -> x.id == r.gi(1)).findFirst().orElse(null);
            if (p == null) return StubServer.text(404, "No such program");
            String img = r.base() + "/img/m" + p.id + ".png";
            return o("desc", p.desc, "desc_part", p.titlePart, "images", List.of(o("id", p.id, "main", img, "thumb", img, "thumb16_9", img)),
                    "tags", tags(p.tags, r.base()), "poster_img", img, "imdb_rate", p.rating, "year", p.year);
        });
    }
}

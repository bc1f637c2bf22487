/*
 * Stand-in for the servers the app cannot reach here (YouTube Data API, its suggest service, the
 * UI-config host, the geo-IP service, the SoundCloud API): a small local server that answers from a
 * catalogue.
 *
 * HTTPS and HTTP listeners on 127.0.0.1 share one handler that routes by Host header (the run
 * maps the host names to 127.0.0.1 with -Djdk.net.hosts.file=<this folder>/hosts):
 *   www.googleapis.com               /youtube/v3/{search,videos,playlists,playlistItems,channels}
 *   suggestqueries.google.com        /complete/search?q=..     [query, [suggestion, ...]]
 *   s3-ap-southeast-1.amazonaws.com  /uiconfig/<package>.json  uiconfig-remote.json
 *   ip-api.com                       /json                     country from the geo-IP table
 *   i.ytimg.com                      /vi/<id>/<name>.jpg       generated 120x90 PNG
 *   api.soundcloud.com               /tracks?ids=a,b  /playlists/<id>  /tracks/<id>/stream (silent WAV)
 *   api-v2.soundcloud.com            /selections  /search/tracks?q=..  (q's words begin words of title or user)
 *   i1.sndcdn.com                    /artworks-<id>-<size>.jpg generated 120x90 PNG
 *   setting.rayjump.com              /setting?app_id=..        Mobvista app setting from mobvista-settings.json
 *   report.obsadex.com               POST /report (form) records the report; GET /reports lists those received
 * The SoundCloud hosts answer 401 without a client_id.
 * Anything else is 404. Answers come from catalogue.json; page tokens are "p<offset>".
 * TLS: keytool makes, in workDir, a self-signed certificate naming those hosts, a trust store
 * for clients (trustStore(), password STORE_PASSWORD) and a PEM copy, localserver.cer, for curl.
 */
package localserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public final class LocalServer {

  /** Password of both the server key store and the client trust store. */
  public static final String STORE_PASSWORD = "localserver";

  private static final String[] HOST_NAMES = {"www.googleapis.com", "suggestqueries.google.com",
      "s3-ap-southeast-1.amazonaws.com", "i.ytimg.com", "ip-api.com", "api.soundcloud.com", "api-v2.soundcloud.com", "i1.sndcdn.com", "localhost",
      "setting.rayjump.com", "report.obsadex.com"};
  private static final String JSON = "application/json; charset=UTF-8";
  private static final Pattern THUMBNAIL = Pattern.compile("/vi/([\\w-]+)/\\w+\\.jpg");
  private static final Pattern UICONFIG = Pattern.compile("/uiconfig/([^/]+)\\.json");
  private static final Pattern ARTWORK = Pattern.compile("/artworks-(\\d+)-\\w+\\.jpg");
  private static final Pattern SC_PLAYLIST = Pattern.compile("/playlists/(\\d+)");
  private static final Pattern SC_STREAM = Pattern.compile("/tracks/(\\d+)/stream");

  // Catalogue model, filled by Gson from catalogue.json.
  static final class Video { String id, title, channelId, category, duration; List<String> regions; long viewCount; }
  static final class Playlist { String id, title, channelId; List<String> videos; }
  static final class Channel { String id, title; }
  static final class GeoRange { String cidr, countryCode, country; }
  static final class ScUser { long id; String username; }
  static final class ScTrack { long id, userId, duration; String title; }
  static final class ScPlaylist { long id, userId; String title; List<Long> tracks; }
  static final class ScSystemPlaylist { String id, title; List<Long> tracks; }
  static final class ScSelection { String title, description; List<ScSystemPlaylist> systemPlaylists; List<Long> playlists; }
  static final class SoundCloud { List<ScUser> users; List<ScTrack> tracks; List<ScPlaylist> playlists; List<ScSelection> selections; }
  static final class Catalogue {
    List<Channel> channels; List<Video> videos; List<Playlist> playlists;
    List<GeoRange> geoIp; List<String> uiconfigPackages; SoundCloud soundcloud;
  }

  /** One HTTP answer. */
  private record Reply(int status, String type, byte[] body) {
    static Reply of(int status, String type, Object body) {
      return new Reply(status, type, body.toString().getBytes(StandardCharsets.UTF_8));
    }
  }

  /** A YouTube API error (HTTP status and message), thrown out of the request handling. */
  private static final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;
    ApiError(int code, String message) { super(message); this.code = code; }
  }

  private final Catalogue catalogue;
  private final Map<String, Video> videos = new HashMap<>();
  private final Map<String, Channel> channels = new HashMap<>();
  private final Map<String, Playlist> playlists = new HashMap<>();
  private final File uiConfigFile, trustStore;
  private final List<HttpServer> servers = new ArrayList<>();
  private final File mobvistaSettings;
  private final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());

  private LocalServer(File dataDir, File workDir, int httpsPort, int httpPort) throws Exception {
    try (Reader in = Files.newBufferedReader(new File(dataDir, "catalogue.json").toPath())) {
      catalogue = new Gson().fromJson(in, Catalogue.class);
    }
    catalogue.videos.forEach(v -> videos.put(v.id, v));
    catalogue.channels.forEach(c -> channels.put(c.id, c));
    catalogue.playlists.forEach(p -> playlists.put(p.id, p));
    uiConfigFile = new File(dataDir, "uiconfig-remote.json");
    mobvistaSettings = new File(dataDir, "mobvista-settings.json");
    File keyStore = new File(workDir, "localserver-key.p12");
    trustStore = new File(workDir, "localserver-trust.p12");
    makeKeyStores(workDir, keyStore);
    try {
      HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
      https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
      serve(https);
      serve(HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0));
    } catch (Exception e) {
      stop(); // frees the HTTPS port if only the HTTP one was taken
      throw e;
    }
  }

  private void serve(HttpServer server) {
    server.createContext("/", this::handle);
    server.start();
    servers.add(server);
  }

  /** Starts the server; dataDir holds catalogue.json and uiconfig-remote.json, workDir gets the key stores. */
  public static LocalServer start(File dataDir, File workDir, int httpsPort, int httpPort) {
    try {
      return new LocalServer(dataDir, workDir, httpsPort, httpPort);
    } catch (Exception e) {
      throw new IllegalStateException("local server did not start: " + e, e);
    }
  }

  /** The PKCS12 trust store holding the server certificate (password STORE_PASSWORD). */
  public File trustStore() {
    return trustStore;
  }

  public void stop() {
    servers.forEach(s -> s.stop(0));
  }

  /** Optional arguments: httpsPort httpPort dataDir workDir (defaults 443 80 stubs/localserver target/localserver). */
  public static void main(String[] args) {
    LocalServer server = start(new File(args.length > 2 ? args[2] : "stubs/localserver"),
        new File(args.length > 3 ? args[3] : "target/localserver"),
        args.length > 0 ? Integer.parseInt(args[0]) : 443, args.length > 1 ? Integer.parseInt(args[1]) : 80);
    System.out.println("trust store: " + server.trustStore().getAbsolutePath() + " (password " + STORE_PASSWORD + ")");
    System.out.println("ready");
  }

  // ---- routing

  private void handle(HttpExchange ex) throws IOException {
    Reply reply;
    try {
      String host = Objects.toString(ex.getRequestHeaders().getFirst("Host"), "")
          .toLowerCase(Locale.ROOT).replaceFirst(":\\d+$", "");
      String path = ex.getRequestURI().getPath();
      Map<String, String> q = new HashMap<>();
      String rawQuery = ex.getRequestURI().getRawQuery();
      for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
        String[] nv = pair.split("=", 2);
        q.putIfAbsent(decode(nv[0]), nv.length < 2 ? "" : decode(nv[1]));
      }
      Matcher thumbnail = THUMBNAIL.matcher(path), artwork = ARTWORK.matcher(path);
      if (host.equals("www.googleapis.com") && path.startsWith("/youtube/v3/")) {
        reply = youtube(path.substring("/youtube/v3/".length()), q);
      } else if (host.equals("suggestqueries.google.com") && path.equals("/complete/search")) {
        reply = suggest(q.getOrDefault("q", ""));
      } else if (host.equals("s3-ap-southeast-1.amazonaws.com")) {
        reply = uiConfig(path);
      } else if (host.equals("ip-api.com") && path.equals("/json")) {
        reply = geoIp(ex);
      } else if (host.equals("i.ytimg.com") && thumbnail.matches()) {
        reply = new Reply(200, "image/png", thumbnail(thumbnail.group(1)));
      } else if (host.equals("api.soundcloud.com") || host.equals("api-v2.soundcloud.com")) {
        reply = soundCloud(host, path, q);
      } else if (host.equals("i1.sndcdn.com") && artwork.matches()) {
        reply = new Reply(200, "image/png", thumbnail(artwork.group(1)));
      } else if (host.equals("setting.rayjump.com") && path.equals("/setting")) {
        reply = mobvistaSetting(q.getOrDefault("app_id", ""));
      } else if (host.equals("report.obsadex.com") && (path.equals("/report") || path.equals("/reports"))) {
        reply = report(ex, path);
      } else {
        reply = Reply.of(404, "text/plain", "not found: " + host + path);
      }
    } catch (Exception e) {
      e.printStackTrace();
      reply = Reply.of(500, "text/plain", "local server error: " + e);
    }
    ex.getResponseHeaders().set("Content-Type", reply.type());
    ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
    ex.getResponseBody().write(reply.body());
    ex.close();
  }

  private static String decode(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }

  /** A JSON object from name, value pairs; values are JSON elements, numbers or strings (null: left out). */
  private static JsonObject obj(Object... nameValues) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < nameValues.length; i += 2) {
      String name = (String) nameValues[i];
      Object value = nameValues[i + 1];
      if (value instanceof JsonElement e) o.add(name, e);
      else if (value instanceof Number n) o.addProperty(name, n);
      else if (value != null) o.addProperty(name, value.toString());
    }
    return o;
  }

  private static JsonArray arr(Collection<?> values) {
    JsonArray a = new JsonArray();
    values.forEach(v -> { if (v instanceof JsonElement e) a.add(e); else a.add(v.toString()); });
    return a;
  }

  // ---- YouTube Data API v3

  /** One list call: all matching items are built, then one page is cut out. part/fields are not trimmed. */
  private Reply youtube(String resource, Map<String, String> q) {
    try {
      if (q.getOrDefault("key", "").isBlank()) throw new ApiError(400, "API key not valid. Please pass a valid API key.");
      if (q.getOrDefault("part", "").isBlank()) throw new ApiError(400, "Required parameter: part");
      List<JsonObject> items = switch (resource) {
        case "search" -> search(q);
        case "videos" -> videos(q);
        case "playlists" -> playlists(q);
        case "playlistItems" -> playlistItems(q);
        case "channels" -> channels(q);
        default -> throw new ApiError(404, "Not Found");
      };
      String kind = "youtube#" + resource.replaceFirst("s$", "") + "ListResponse";
      return Reply.of(200, JSON, page(kind, items, q));
    } catch (ApiError e) {
      return Reply.of(e.code, JSON, obj("error", obj("code", e.code, "message", e.getMessage())));
    }
  }

  /** Cuts one page (maxResults, default 5, at most 50) at the offset named by pageToken. */
  private static JsonObject page(String kind, List<JsonObject> all, Map<String, String> q) {
    String maxText = q.getOrDefault("maxResults", "5"), token = q.getOrDefault("pageToken", "");
    if (!maxText.matches("\\d{1,4}")) throw new ApiError(400, "Invalid value for maxResults");
    if (!token.matches("(p\\d{1,6})?")) throw new ApiError(400, "The request specifies an invalid page token.");
    int max = Math.min(50, Integer.parseInt(maxText));
    int from = Math.min(all.size(), token.isEmpty() ? 0 : Integer.parseInt(token.substring(1)));
    int to = Math.min(all.size(), from + max);
    return obj("kind", kind,
        "nextPageToken", to < all.size() ? "p" + to : null,
        "prevPageToken", from > 0 ? "p" + Math.max(0, from - max) : null,
        "pageInfo", obj("totalResults", all.size(), "resultsPerPage", max),
        "items", arr(all.subList(from, to)));
  }

  /** search by q (each word must begin a word of the title or channel title), type, relatedToVideoId. */
  private List<JsonObject> search(Map<String, String> q) {
    List<String> words = words(q.get("q")), types = words(q.getOrDefault("type", "video,playlist"));
    String relatedId = q.get("relatedToVideoId");
    Video related = relatedId == null ? null : videos.get(relatedId);
    List<JsonObject> results = new ArrayList<>();
    if (relatedId != null && related == null) return results;
    for (Video v : types.contains("video") ? catalogue.videos : List.<Video>of()) {
      if (matches(words, v.title + " " + channelTitle(v.channelId)) && (related == null || isRelated(related, v))) {
        results.add(obj("kind", "youtube#searchResult", "id", obj("kind", "youtube#video", "videoId", v.id),
            "snippet", snippet(v.title, v.channelId, v.id)));
      }
    }
    for (Playlist p : types.contains("playlist") && related == null ? catalogue.playlists : List.<Playlist>of()) {
      if (matches(words, p.title + " " + channelTitle(p.channelId))) {
        results.add(obj("kind", "youtube#searchResult", "id", obj("kind", "youtube#playlist", "playlistId", p.id),
            "snippet", snippet(p.title, p.channelId, thumbnailId(p))));
      }
    }
    return results;
  }

  /** Another video of the same channel, or one sharing a title word of four or more letters. */
  private static boolean isRelated(Video base, Video other) {
    List<String> otherWords = words(other.title);
    return base != other && (base.channelId.equals(other.channelId)
        || words(base.title).stream().anyMatch(w -> w.length() >= 4 && otherWords.contains(w)));
  }

  private static List<String> words(String text) {
    return text == null ? List.of() : Arrays.stream(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"))
        .filter(w -> !w.isEmpty()).toList();
  }

  private static boolean matches(List<String> queryWords, String text) {
    List<String> textWords = words(text);
    return queryWords.stream().allMatch(w -> textWords.stream().anyMatch(t -> t.startsWith(w)));
  }

  /** videos by id (comma-separated) or chart=mostPopular filtered by regionCode and videoCategoryId. */
  private List<JsonObject> videos(Map<String, String> q) {
    String region = q.getOrDefault("regionCode", ""), category = q.getOrDefault("videoCategoryId", "");
    Stream<Video> found;
    if (q.containsKey("id")) {
      found = ids(q.get("id")).map(videos::get).filter(Objects::nonNull);
    } else if ("mostPopular".equals(q.get("chart"))) {
      found = catalogue.videos.stream()
          .filter(v -> region.isEmpty() || v.regions.stream().anyMatch(region::equalsIgnoreCase))
          .filter(v -> category.isEmpty() || category.equals(v.category))
          .sorted(Comparator.comparingLong((Video v) -> v.viewCount).reversed());
    } else {
      throw new ApiError(400, "No filter selected. Expected one of: chart, id");
    }
    return found.map(v -> {
      JsonObject snippet = snippet(v.title, v.channelId, v.id);
      snippet.addProperty("categoryId", v.category);
      return obj("kind", "youtube#video", "id", v.id, "snippet", snippet,
          "contentDetails", obj("duration", v.duration),
          "statistics", obj("viewCount", Long.toString(v.viewCount)));
    }).toList();
  }

  /** playlists by id (comma-separated, uploads playlists included) or by channelId. */
  private List<JsonObject> playlists(Map<String, String> q) {
    Stream<Playlist> found;
    if (q.containsKey("id")) {
      found = ids(q.get("id")).map(this::playlist).filter(Objects::nonNull);
    } else if (q.containsKey("channelId")) {
      found = catalogue.playlists.stream().filter(p -> p.channelId.equals(q.get("channelId")));
    } else {
      throw new ApiError(400, "No filter selected. Expected one of: channelId, id");
    }
    return found.map(p -> obj("kind", "youtube#playlist", "id", p.id,
        "snippet", snippet(p.title, p.channelId, thumbnailId(p)),
        "contentDetails", obj("itemCount", p.videos.size()))).toList();
  }

  /** playlistItems of a catalogue playlist or of a channel's uploads playlist. */
  private List<JsonObject> playlistItems(Map<String, String> q) {
    if (q.getOrDefault("playlistId", "").isEmpty()) {
      throw new ApiError(400, "No filter selected. Expected one of: playlistId, id");
    }
    Playlist p = playlist(q.get("playlistId"));
    List<JsonObject> items = new ArrayList<>();
    for (String videoId : p == null ? List.<String>of() : p.videos) {
      Video v = videos.get(videoId);
      if (v == null) continue;
      // As in the real API, channelId/channelTitle name the playlist's owner.
      JsonObject snippet = snippet(v.title, p.channelId, v.id);
      snippet.addProperty("playlistId", p.id);
      snippet.addProperty("position", items.size());
      snippet.add("resourceId", obj("kind", "youtube#video", "videoId", v.id));
      items.add(obj("kind", "youtube#playlistItem", "id", p.id + "." + v.id, "snippet", snippet,
          "contentDetails", obj("videoId", v.id)));
    }
    return items;
  }

  /** channels by id (comma-separated), with their uploads playlist. */
  private List<JsonObject> channels(Map<String, String> q) {
    if (!q.containsKey("id")) throw new ApiError(400, "No filter selected. Expected one of: id");
    return ids(q.get("id")).map(channels::get).filter(Objects::nonNull)
        .map(c -> obj("kind", "youtube#channel", "id", c.id, "snippet", snippet(c.title, c.id, c.id),
            "contentDetails", obj("relatedPlaylists", obj("uploads", "UU" + c.id.substring(2)))))
        .toList();
  }

  /** A catalogue playlist, or the uploads playlist ("UU" + channel id without "UC") of a catalogue channel. */
  private Playlist playlist(String id) {
    Channel c = id.startsWith("UU") ? channels.get("UC" + id.substring(2)) : null;
    if (c == null) return playlists.get(id);
    Playlist uploads = new Playlist();
    uploads.id = id;
    uploads.title = "Uploads from " + c.title;
    uploads.channelId = c.id;
    uploads.videos = catalogue.videos.stream().filter(v -> v.channelId.equals(c.id)).map(v -> v.id).toList();
    return uploads;
  }

  private static String thumbnailId(Playlist p) {
    return p.videos.isEmpty() ? p.id : p.videos.get(0);
  }

  private String channelTitle(String channelId) {
    Channel c = channels.get(channelId);
    return c == null ? "" : c.title;
  }

  private static Stream<String> ids(String commaSeparated) {
    return Arrays.stream(commaSeparated.split(",")).map(String::trim).filter(s -> !s.isEmpty());
  }

  /** Snippet fields shared by all resources; thumbnails point at this server's i.ytimg.com. */
  private JsonObject snippet(String title, String channelId, String thumbId) {
    String base = "https://i.ytimg.com/vi/" + thumbId + "/";
    JsonObject thumbnails = obj("default", obj("url", base + "default.jpg"),
        "medium", obj("url", base + "mqdefault.jpg"), "high", obj("url", base + "hqdefault.jpg"));
    return obj("channelId", channelId, "title", title, "description", title + " - " + channelTitle(channelId),
        "thumbnails", thumbnails, "channelTitle", channelTitle(channelId));
  }

  // ---- SoundCloud API (v1 and v2)

  private Reply soundCloud(String host, String path, Map<String, String> q) {
    if (q.getOrDefault("client_id", "").isBlank()) return Reply.of(401, JSON, obj("code", 401, "message", "Unauthorized"));
    SoundCloud sc = catalogue.soundcloud;
    Matcher playlist = SC_PLAYLIST.matcher(path), stream = SC_STREAM.matcher(path);
    if (host.equals("api-v2.soundcloud.com") && path.equals("/search/tracks")) {
      List<String> words = words(q.get("q"));
      return Reply.of(200, JSON, obj("collection", arr(sc.tracks.stream()
          .filter(t -> matches(words, t.title + " " + scUser(t.userId).get("username").getAsString())).map(this::scTrack).toList())));
    }
    if (host.equals("api-v2.soundcloud.com")) {
      if (!path.equals("/selections")) return Reply.of(404, JSON, obj("code", 404, "message", "Not Found"));
      return Reply.of(200, JSON, obj("collection", arr(sc.selections.stream().map(s -> obj("title", s.title,
          "description", s.description,
          "system_playlists", s.systemPlaylists == null ? null : arr(s.systemPlaylists.stream().map(p -> obj("id", p.id,
              "kind", "system-playlist", "title", p.title, "calculated_artwork_url", artwork(p.tracks.get(0)),
              "tracks", arr(p.tracks.stream().map(JsonPrimitive::new).toList()))).toList()),
          "playlists", s.playlists == null ? null : arr(s.playlists.stream().map(this::scPlaylist).toList()))).toList())));
    }
    if (path.equals("/tracks")) {
      List<String> ids = ids(q.getOrDefault("ids", "")).toList();
      return Reply.of(200, JSON, arr(sc.tracks.stream().filter(t -> ids.contains(Long.toString(t.id))).map(this::scTrack).toList()));
    }
    JsonObject found = playlist.matches() ? scPlaylist(Long.parseLong(playlist.group(1))) : null;
    if (found != null) return Reply.of(200, JSON, found);
    if (stream.matches() && sc.tracks.stream().anyMatch(t -> t.id == Long.parseLong(stream.group(1)))) {
      return new Reply(200, "audio/wav", silentWav());
    }
    return Reply.of(404, JSON, obj("code", 404, "message", "Not Found"));
  }

  private JsonObject scTrack(ScTrack t) {
    return obj("id", t.id, "kind", "track", "title", t.title, "duration", t.duration, "user", scUser(t.userId),
        "artwork_url", artwork(t.id), "stream_url", "https://api.soundcloud.com/tracks/" + t.id + "/stream");
  }

  private JsonObject scPlaylist(long id) {
    ScPlaylist p = catalogue.soundcloud.playlists.stream().filter(x -> x.id == id).findFirst().orElse(null);
    if (p == null) return null;
    return obj("id", p.id, "kind", "playlist", "title", p.title, "user", scUser(p.userId), "artwork_url", artwork(p.tracks.get(0)),
        "track_count", p.tracks.size(), "tracks", arr(p.tracks.stream()
            .map(t -> catalogue.soundcloud.tracks.stream().filter(x -> x.id == t).findFirst().map(this::scTrack).orElse(null))
            .filter(Objects::nonNull).toList()));
  }

  private JsonObject scUser(long id) {
    return catalogue.soundcloud.users.stream().filter(u -> u.id == id).findFirst()
        .map(u -> obj("id", u.id, "kind", "user", "username", u.username)).orElse(null);
  }

  private static String artwork(long trackId) {
    return "https://i1.sndcdn.com/artworks-" + trackId + "-large.jpg";
  }

  /** A tenth of a second of silence: 8 kHz mono 16-bit PCM in a WAV header. */
  private static byte[] silentWav() {
    int data = 1600;
    java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
        .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
        .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
    return b.array();
  }

  // ---- other hosts

  /** Lower-cased video, playlist and channel titles containing the query, at most 10. */
  private Reply suggest(String query) {
    String needle = query.trim().toLowerCase(Locale.ROOT);
    List<String> found = Stream.of(catalogue.videos.stream().map(v -> v.title),
            catalogue.playlists.stream().map(p -> p.title), catalogue.channels.stream().map(c -> c.title))
        .flatMap(s -> s).map(t -> t.toLowerCase(Locale.ROOT))
        .filter(t -> !needle.isEmpty() && t.contains(needle)).distinct().limit(10).toList();
    return Reply.of(200, JSON, arr(List.of(query, arr(found))));
  }

  /** The UI config for a package named in the catalogue; anything else is a 404. */
  private Reply uiConfig(String path) throws IOException {
    Matcher m = UICONFIG.matcher(path);
    if (m.matches() && catalogue.uiconfigPackages.contains(m.group(1))) {
      return new Reply(200, JSON, Files.readAllBytes(uiConfigFile.toPath()));
    }
    return Reply.of(404, "text/plain", "NoSuchKey: The specified key does not exist: " + path);
  }

  /** The Mobvista setting of an app id named in mobvista-settings.json, else its "default". */
  private Reply mobvistaSetting(String appId) throws IOException {
    JsonObject settings = JsonParser.parseString(Files.readString(mobvistaSettings.toPath())).getAsJsonObject();
    return Reply.of(200, JSON, settings.has(appId) ? settings.get(appId) : settings.get("default"));
  }

  /** POST /report keeps the form's fields as one report (and prints it); GET /reports lists the reports kept. */
  private Reply report(HttpExchange ex, String path) throws IOException {
    if (path.equals("/reports")) return Reply.of(200, JSON, arr(new ArrayList<>(reports)));
    if (!ex.getRequestMethod().equals("POST")) return Reply.of(405, "text/plain", "POST only");
    JsonObject report = new JsonObject();
    for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
      String[] nv = pair.split("=", 2);
      if (!nv[0].isEmpty()) report.addProperty(decode(nv[0]), nv.length < 2 ? "" : decode(nv[1]));
    }
    reports.add(report);
    System.out.println("report received: " + report);
    return Reply.of(200, JSON, obj("status", "ok"));
  }

  /** Country of the caller, or of the first X-Forwarded-For address, from the catalogue's CIDR table. */
  private Reply geoIp(HttpExchange ex) {
    String ip = ex.getRemoteAddress().getAddress().getHostAddress();
    String forwarded = ex.getRequestHeaders().getFirst("X-Forwarded-For");
    if (forwarded != null && !forwarded.isBlank()) ip = forwarded.split(",")[0].trim();
    Long address = ipv4(ip);
    for (GeoRange range : address == null ? List.<GeoRange>of() : catalogue.geoIp) {
      String[] cidr = range.cidr.split("/");
      long mask = (0xFFFFFFFFL << (32 - Integer.parseInt(cidr[1]))) & 0xFFFFFFFFL;
      if ((address & mask) == (ipv4(cidr[0]) & mask)) {
        return Reply.of(200, JSON, obj("status", "success", "country", range.country,
            "countryCode", range.countryCode, "query", ip));
      }
    }
    return Reply.of(200, JSON, obj("status", "fail",
        "message", address == null ? "invalid query" : "private range", "query", ip));
  }

  /** A dotted-quad IPv4 address as a number, or null; names are never resolved. */
  private static Long ipv4(String text) {
    if (!text.matches("\\d{1,3}(\\.\\d{1,3}){3}")) return null;
    long value = 0;
    for (String part : text.split("\\.")) {
      int octet = Integer.parseInt(part);
      if (octet > 255) return null;
      value = (value << 8) | octet;
    }
    return value;
  }

  /** A 120x90 PNG of one solid colour derived from the id. */
  private static byte[] thumbnail(String id) throws IOException {
    int[] pixels = new int[120 * 90];
    Arrays.fill(pixels, Color.HSBtoRGB((id.hashCode() & 0xFFFF) / 65536f, 0.55f, 0.85f));
    BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
    image.setRGB(0, 0, 120, 90, pixels, 0, 120);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }

  // ---- TLS

  /** Makes the server key store, its PEM certificate and the client trust store, unless they exist and name every host. */
  private void makeKeyStores(File dir, File keyStore) throws Exception {
    if (keyStore.isFile() && trustStore.isFile() && namesAllHosts(keyStore)) return;
    if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
    String certificate = new File(dir, "localserver.cer").getPath();
    for (String f : List.of(keyStore.getPath(), trustStore.getPath(), certificate)) Files.deleteIfExists(new File(f).toPath());
    String san = Arrays.stream(HOST_NAMES).map(h -> "dns:" + h).collect(Collectors.joining(","));
    keytool("-genkeypair", "-alias", "localserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
        "-dname", "CN=localserver", "-ext", "SAN=" + san, "-storetype", "PKCS12", "-keystore", keyStore.getPath());
    keytool("-exportcert", "-rfc", "-alias", "localserver", "-keystore", keyStore.getPath(), "-file", certificate);
    keytool("-importcert", "-noprompt", "-alias", "localserver", "-file", certificate,
        "-storetype", "PKCS12", "-keystore", trustStore.getPath());
  }

  /** Whether the stored certificate names every host of HOST_NAMES (stores made before a host was added don't). */
  private static boolean namesAllHosts(File keyStore) throws Exception {
    KeyStore store = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keyStore)) {
      store.load(in, STORE_PASSWORD.toCharArray());
    }
    Collection<List<?>> names = ((java.security.cert.X509Certificate) store.getCertificate("localserver")).getSubjectAlternativeNames();
    Set<Object> named = names == null ? Set.of() : names.stream().map(n -> n.get(1)).collect(Collectors.toSet());
    return named.containsAll(Arrays.asList(HOST_NAMES));
  }

  private static void keytool(String... args) throws IOException, InterruptedException {
    List<String> command = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/keytool").getPath()));
    command.addAll(Arrays.asList(args));
    command.addAll(List.of("-storepass", STORE_PASSWORD));
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (process.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + output);
  }

  /** SunJSSE is named so that another installed provider (such as Conscrypt) is not picked up. */
  private static SSLContext sslContext(File keyStore) throws Exception {
    KeyStore store = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keyStore)) {
      store.load(in, STORE_PASSWORD.toCharArray());
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
    keys.init(store, STORE_PASSWORD.toCharArray());
    SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
    context.init(keys.getKeyManagers(), null, null);
    return context;
  }
}

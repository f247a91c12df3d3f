// Stands in for the app's main REST API: api.service.example/storyg/v1 (users, auth) and apihub.example/storyg/v1 (groups, cards, comments, assets, invitations, upload token, status), both under /storyg/v1 of one in-memory server; SMS it would send are kept readable.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves both API clients from one in-memory model: users, groups with their cards and comments,
 * sessions, refresh tokens and invitations sit in maps that are gone when the server stops. Ids
 * for users, groups, cards, comments, notifications and assets all come from one counter starting
 * above 1000, so newer objects have larger numeric ids, which paging compares. Every request runs
 * under the server's lock and is matched against routes in registration order. When the route
 * needs it, the request must carry a session cookie. Any ApiError or other exception becomes a
 * JSON {exception, message, status} body. Public methods such as latestSmsCode, expireSessions and
 * blindCard let tests read and steer that state.
 */
public class ApiServer {
  public static final String PREFIX = "/storyg/v1";
  public static final String COOKIE = "JOYSESSION";
  private static final int PAGE = 20;
  private static final Pattern URL = Pattern.compile("(?:https?://|www\\.)\\S+", Pattern.CASE_INSENSITIVE);
  private static final List<String> TYPES = java.util.Arrays.asList("text", "photo", "video", "vote", "schedule", "money", "location", "voice", "link");

  /** An SMS the server would have sent. code is the verification code, null for invitations. */
  public static class Sms {
    public final String phone, text, code;

    Sms(String phone, String text, String code) {
      this.phone = phone;
      this.text = text;
      this.code = code;
    }
  }

  static class User {
    String id, name, nickname, birthday, statusMessage, phone, imageUrl;
    boolean deleted;
    Date notificationsSeen = new Date(0);
    final Map<String, String> devices = new HashMap<>();
    final JsonObject preference = new JsonObject();
    final List<Notif> notifications = new ArrayList<>();
  }

  static class Group {
    String id, name, image, creatorId;
    Date regdttm = new Date();
    final List<String> members = new ArrayList<>();
    final Set<String> excluded = new HashSet<>();
    final Map<String, Date> joined = new HashMap<>(), visited = new HashMap<>();
    final List<Card> cards = new ArrayList<>();
  }

  static class Card {
    String id, type, writer, contents, subId, status = "SERVICE";
    String msActor, msType;
    List<String> msMembers;
    Group group;
    Date regdttm = new Date(), when;
    boolean notice, deleted, timed;
    List<String> mentions;
    final Set<String> likers = new LinkedHashSet<>(), readers = new LinkedHashSet<>(), attendees = new LinkedHashSet<>(), paid = new LinkedHashSet<>();
    final Map<String, Date> lastRead = new HashMap<>();
    final Map<String, Long> typing = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    List<JsonObject> photos = new ArrayList<>(), links = new ArrayList<>();
    JsonObject video, voice, location, link;
    String title, what, currency, account;
    Double amount;
    Integer dutchTreat;
    List<String[]> items = new ArrayList<>(); // vote items {id, title}
    final Map<String, Set<String>> voters = new HashMap<>(); // item id -> user ids
  }

  static class Comment {
    String id, writer, contents;
    Date regdttm = new Date();
    List<JsonObject> photos = new ArrayList<>(), links = new ArrayList<>();
    List<String> mentions;
  }

  static class Notif {
    String id, type, title, contents, cardId, commentId, groupId, writer;
    Date regdttm = new Date();
    boolean checked;
  }

  static class ApiError extends RuntimeException {
    final int status;
    final String exception;

    ApiError(int status, String exception, String message) {
      super(message);
      this.status = status;
      this.exception = exception;
    }
  }

  interface H {
    Object run(Ctx c) throws Exception;
  }

  static class Route {
    String method;
    Pattern pattern;
    boolean auth;
    H h;
  }

  /** One request: path groups, query, JSON body, signed-in user, session cookie. */
  class Ctx {
    HttpExchange ex;
    Matcher m;
    Map<String, String> q;
    JsonElement body = JsonNull.INSTANCE;
    User me;
    String session;

    String p(int i) {
      return m.group(i);
    }

    JsonObject obj() {
      return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    String s(String name) {
      return str(obj(), name);
    }
  }

  private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  private final List<Route> routes = new ArrayList<>();
  private final String uploadBase, imageBase;
  private HttpServer http;
  private long seq = 1000;
  private long sessionTtl = 60 * 60 * 1000L;
  private final Map<String, User> users = new LinkedHashMap<>();
  private final Map<String, Group> groups = new LinkedHashMap<>();
  private final Map<String, Object[]> sessions = new HashMap<>(); // cookie -> {userId, expiry}
  private final Map<String, String[]> refreshTokens = new HashMap<>(); // token -> {userId, appId}
  /**
   * Social accounts are keyed by the access token string itself, and no call goes to Facebook or
   * Google to learn whose token it is, so signing in again needs the very same token that signed
   * up.
   */
  private final Map<String, String> social = new HashMap<>(); // "facebook:"/"google:" + access token -> userId
  private final Map<String, String> codes = new HashMap<>(); // phone -> latest code
  private final Map<String, String[]> invitations = new HashMap<>(); // token -> {groupId, inviterId}
  private final List<Sms> sms = new ArrayList<>();
  private final List<JsonObject> facebookInvitations = new ArrayList<>();
  /**
   * What GET /status/server.json answers (ServerStatus: status, title, message, minimumVersion, maximumVersion, event):
   * "OK" with the app's own version as the latest, then the JSON object of the setting joy.server.status (or the
   * environment's JOY_SERVER_STATUS) merged over it.
   */
  public final JsonObject serverStatus = new JsonObject();

  /** uploadBase: UploadServer.baseUrl(); imageBase: ImageServer.baseUrl() (image URLs handed out are built on it). */
  public ApiServer(String uploadBase, String imageBase) {
    this.uploadBase = uploadBase;
    this.imageBase = imageBase;
    serverStatus.addProperty("status", "OK");
    serverStatus.addProperty("maximumVersion", appVersion());
    String given = System.getProperty("joy.server.status", System.getenv("JOY_SERVER_STATUS"));
    if (given != null) JsonParser.parseString(given).getAsJsonObject().entrySet().forEach(e -> serverStatus.add(e.getKey(), e.getValue()));
    routes();
  }

  /** The app's versionName in the manifest Robolectric reads (com/android/tools/test_config.properties); null without it. */
  private static String appVersion() {
    try (InputStream in = ApiServer.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
      Properties config = new Properties();
      config.load(in);
      Matcher m = Pattern.compile("android:versionName=\"([^\"]*)\"").matcher(new String(Files.readAllBytes(Paths.get(config.getProperty("android_merged_manifest"))), StandardCharsets.UTF_8));
      return m.find() ? m.group(1) : null;
    } catch (Exception e) {
      return null;
    }
  }

  public ApiServer start(int port) throws IOException {
    http = Http.start(port, this::handle);
    return this;
  }

  public void stop() {
    http.stop(0);
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** The app's base URL for both API clients: http://127.0.0.1:PORT/storyg/v1 */
  public String baseUrl() {
    return Http.baseUrl(http) + PREFIX;
  }

  /** Latest verification code sent to phone (any format; compared by its digits), or null. */
  public synchronized String latestSmsCode(String phone) {
    Sms s = latest(phone, true);
    return s == null ? null : s.code;
  }

  /** Text of the latest SMS (code or invitation) sent to phone, or null. */
  public synchronized String latestSms(String phone) {
    Sms s = latest(phone, false);
    return s == null ? null : s.text;
  }

  public synchronized List<Sms> smsLog() {
    return new ArrayList<>(sms);
  }

  /** Facebook invitations received: the request ({clientIds, accessToken}) plus groupId, inviterId, url. */
  public synchronized List<JsonObject> facebookInvitations() {
    return new ArrayList<>(facebookInvitations);
  }

  /** The push tokens a user's devices registered: device id -> token. */
  public synchronized Map<String, String> pushTokens(String userId) {
    User u = users.get(userId);
    return u == null ? new HashMap<>() : new HashMap<>(u.devices);
  }

  /** Sessions older than this answer 401 (the app then refreshes with its refresh token). */
  public synchronized void setSessionTtlMillis(long ttl) {
    sessionTtl = ttl;
  }

  /** Ends every session now, as if they had expired. */
  public synchronized void expireSessions() {
    sessions.clear();
  }

  /** An operator hides a card (serviceStatusType BLIND); PUT .../expose.json shows it again. */
  public synchronized void blindCard(String cardId) {
    for (Group g : groups.values()) for (Card k : g.cards) if (k.id.equals(cardId)) k.status = "BLIND";
  }

  private Object loginCode(Ctx c, boolean checkName) {
    String p = phoneOf(c);
    User u = byPhone(p);
    if (u == null) throw new ApiError(404, "PhoneNotExistsException", "No user is registered with this phone number.");
    if (checkName && !blank(c.s("name")) && !c.s("name").trim().equals(u.name))
      throw new ApiError(400, "NameNotMatchedException", "The name does not match this phone number.");
    sendCode(p);
    return c.body;
  }

  private Sms latest(String phone, boolean withCode) {
    String p = phone == null ? null : phone(phone);
    for (int i = sms.size() - 1; i >= 0; i--)
      if ((p == null || sms.get(i).phone.equals(p)) && (!withCode || sms.get(i).code != null)) return sms.get(i);
    return null;
  }

  // ---------------------------------------------------------------- plumbing

  private void on(String method, String template, boolean auth, H h) {
    Route r = new Route();
    r.method = method;
    StringBuilder re = new StringBuilder();
    String[] parts = template.split("\\{\\}", -1);
    for (int i = 0; i < parts.length; i++) re.append(i > 0 ? "([^/]+?)" : "").append(Pattern.quote(parts[i]));
    r.pattern = Pattern.compile(re.toString());
    r.auth = auth;
    r.h = h;
    routes.add(r);
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    byte[] raw = Http.read(ex.getRequestBody());
    int status = 200;
    Object result;
    synchronized (this) {
      try {
        // These two paths lie outside /storyg/v1 and need no session. They hand the SMS log to
        // tests: the whole log, or only the entries for one phone (compared by digits), or the
        // latest entry.
        if (path.equals("/_sms") || path.equals("/_sms/latest")) {
          result = smsAnswer(path, Http.query(ex.getRequestURI().getRawQuery()).get("phone"));
        } else {
          Ctx c = new Ctx();
          String sub = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
          Route route = null;
          for (Route r : routes) {
            if (sub == null || !r.method.equals(ex.getRequestMethod())) continue;
            Matcher m = r.pattern.matcher(sub);
            if (m.matches()) {
              route = r;
              c.m = m;
              break;
            }
          }
          if (route == null) throw new ApiError(404, "NotFoundException", "No such resource: " + ex.getRequestMethod() + " " + path);
          c.ex = ex;
          c.q = Http.query(ex.getRequestURI().getRawQuery());
          String text = new String(raw, StandardCharsets.UTF_8).trim();
          if (!text.isEmpty()) c.body = JsonParser.parseString(text);
          c.me = sessionUser(c);
          if (route.auth && c.me == null) throw new ApiError(401, "AuthenticationException", "Not signed in or the session has expired.");
          result = route.h.run(c);
        }
      } catch (ApiError e) {
        status = e.status;
        result = error(e.exception, e.getMessage(), e.status);
      } catch (Exception e) {
        status = e instanceof com.google.gson.JsonParseException || e instanceof IllegalArgumentException || e instanceof IllegalStateException
            || e instanceof java.time.DateTimeException ? 400 : 500;
        result = error(e.getClass().getSimpleName(), String.valueOf(e.getMessage()), status);
      }
    }
    Http.send(ex, status, "application/json;charset=UTF-8", result == null ? null : gson.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8));
  }

  private static JsonObject error(String exception, String message, int status) {
    JsonObject o = new JsonObject();
    o.addProperty("exception", exception);
    o.addProperty("message", message);
    o.addProperty("status", status);
    return o;
  }

  private JsonElement smsAnswer(String path, String phone) {
    if (path.equals("/_sms")) {
      JsonArray a = new JsonArray();
      for (Sms s : sms) if (phone == null || s.phone.equals(phone(phone))) a.add(gson.toJsonTree(s));
      return a;
    }
    Sms s = latest(phone, false);
    if (s == null) throw new ApiError(404, "NotFoundException", "No SMS sent" + (phone == null ? "" : " to " + phone));
    return gson.toJsonTree(s);
  }

  private User sessionUser(Ctx c) {
    List<String> cookies = c.ex.getRequestHeaders().get("Cookie");
    if (cookies == null) return null;
    for (String line : cookies)
      for (String part : line.split(";")) {
        String v = part.trim();
        if (!v.startsWith(COOKIE + "=")) continue;
        Object[] s = sessions.get(v.substring(COOKIE.length() + 1));
        if (s == null) continue;
        if ((Long) s[1] < System.currentTimeMillis()) {
          sessions.remove(v.substring(COOKIE.length() + 1));
          continue;
        }
        User u = users.get((String) s[0]);
        if (u != null && !u.deleted) {
          c.session = v.substring(COOKIE.length() + 1);
          return u;
        }
      }
    return null;
  }

  private String id() {
    return String.valueOf(++seq);
  }

  private static long num(String id) {
    try {
      return Long.parseLong(id);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  private static String str(JsonObject o, String name) {
    JsonElement e = o == null ? null : o.get(name);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  private static List<String> strings(JsonElement e) {
    if (e == null || !e.isJsonArray()) return null;
    List<String> l = new ArrayList<>();
    for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) l.add(x.getAsString());
    return l;
  }

  private static JsonArray array(Collection<String> l) {
    JsonArray a = new JsonArray();
    if (l != null) for (String s : l) a.add(s);
    return a;
  }

  private static void date(JsonObject o, String name, Date d) {
    if (d != null) o.addProperty(name, d.toInstant().toString());
  }

  private static boolean blank(String s) {
    return s == null || s.trim().isEmpty();
  }

  /** Phone numbers compare by digits, written "+digits" (a "+" decoded to a space in a query still works). */
  private static String phone(String s) {
    String d = s == null ? "" : s.replaceAll("\\D", "");
    return d.isEmpty() ? null : "+" + d;
  }

  private String phoneOf(Ctx c) {
    String p = phone(c.s("phoneNumber"));
    if (p == null) throw new ApiError(400, "InvalidPhoneNumberException", "A phone number is required.");
    return p;
  }

  private String imageUrl(String key) {
    return imageBase + "/joy/image/U01/joy/" + key;
  }

  private String originalUrl(String key) {
    return imageBase + "/joy/original/U01/joy/" + key;
  }

  /** URL of a JoyImage {key,...}, or null. */
  private String imageOf(JsonElement joyImage) {
    String key = joyImage != null && joyImage.isJsonObject() ? str(joyImage.getAsJsonObject(), "key") : null;
    return key == null ? null : imageUrl(key);
  }

  // ---------------------------------------------------------------- users, sessions, codes

  private User byPhone(String phone) {
    for (User u : users.values()) if (!u.deleted && phone.equals(u.phone)) return u;
    return null;
  }

  private User newUser(String name) {
    if (blank(name)) throw new ApiError(400, "InvalidNameException", "A name is required.");
    User u = new User();
    u.id = id();
    u.name = name.trim();
    u.nickname = u.name; // the nickname is the name until one is chosen
    for (String k : new String[] {"isTotalOn", "isPostingOn", "isNoticeOn", "isCommentOn", "isMentionOn"}) u.preference.addProperty(k, true);
    users.put(u.id, u);
    return u;
  }

  private void sendCode(String phone) {
    // The code is never texted. It is stored for checkCode and appended to the SMS log. A new code
    // replaces the phone's previous one, so only the latest can pass.
    String code = Http.code();
    codes.put(phone, code);
    sms.add(new Sms(phone, "[Joy] Verification code: " + code, code));
  }

  private void checkCode(String phone, String otp) {
    String code = codes.get(phone);
    if (code == null || otp == null || !code.equals(otp.trim()))
      throw new ApiError(400, "OtpNotMatchedException", "The verification code is not correct.");
    codes.remove(phone);
  }

  private void device(User u, String appId, String pushToken) {
    if (appId != null && pushToken != null) u.devices.put(appId, pushToken);
  }

  private void newSession(Ctx c, User u) {
    String s = Http.token();
    sessions.put(s, new Object[] {u.id, System.currentTimeMillis() + sessionTtl});
    c.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + s + "; Path=/; HttpOnly");
  }

  /** Signs u in from this device: session cookie plus UserToken {id, refreshToken}. */
  private JsonObject signIn(Ctx c, User u) {
    String token = Http.token();
    refreshTokens.put(token, new String[] {u.id, c.s("appId")});
    device(u, c.s("appId"), c.s("pushToken"));
    newSession(c, u);
    return userToken(u.id, token);
  }

  private static JsonObject userToken(String id, String refreshToken) {
    JsonObject o = new JsonObject();
    o.addProperty("id", id);
    o.addProperty("refreshToken", refreshToken);
    return o;
  }

  private Object socialSignUp(Ctx c, String kind) {
    String token = c.s("accessToken");
    if (blank(token)) throw new ApiError(400, "InvalidAccessTokenException", "An access token is required.");
    User old = users.get(social.get(kind + ":" + token));
    if (old != null && !old.deleted) throw new ApiError(400, "UserAlreadyExistsException", "This account is already registered.");
    User u = newUser(c.s("name"));
    u.birthday = blank(c.s("birthday")) ? null : c.s("birthday");
    u.imageUrl = c.s("imageUrl");
    social.put(kind + ":" + token, u.id);
    return signIn(c, u);
  }

  private Object socialSignIn(Ctx c, String kind) {
    User u = users.get(social.get(kind + ":" + c.s("accessToken")));
    if (u == null || u.deleted) throw new ApiError(401, "UserNotExistsException", "No user is registered with this account.");
    return signIn(c, u);
  }

  private void deleteUser(User u) {
    for (Group g : new ArrayList<>(groups.values())) if (g.members.contains(u.id)) leave(g, u.id);
    u.deleted = true;
    u.phone = null;
    social.values().removeIf(u.id::equals);
    refreshTokens.values().removeIf(t -> t[0].equals(u.id));
    sessions.values().removeIf(s -> s[0].equals(u.id));
  }

  private JsonObject user(String id, User me) {
    User u = users.get(id);
    JsonObject o = new JsonObject();
    o.addProperty("id", id);
    if (u == null) return o;
    o.addProperty("name", u.name);
    o.addProperty("nickname", u.nickname);
    o.addProperty("birthday", u.birthday);
    o.addProperty("statusMessage", u.statusMessage);
    if (me != null && me.id.equals(id)) o.addProperty("phoneNumber", u.phone);
    o.addProperty("imageUrl", u.imageUrl != null ? u.imageUrl : imageUrl(ImageServer.DEFAULT_PROFILE_KEY));
    o.addProperty("isDefaultImage", u.imageUrl == null);
    return o;
  }

  private JsonObject member(String id, Group g) {
    JsonObject o = user(id, null);
    o.addProperty("memberShipType", g != null && g.excluded.contains(id) ? "EXCLUSION" : "ENTRANCE");
    if (g != null) date(o, "moddttm", g.visited.containsKey(id) ? g.visited.get(id) : g.joined.get(id));
    return o;
  }

  private JsonArray members(Collection<String> ids, Group g) {
    JsonArray a = new JsonArray();
    for (String id : ids) a.add(member(id, g));
    return a;
  }

  private void notify(Collection<String> to, String type, Group g, Card k, Comment cm, String writer, String contents) {
    for (String uid : new LinkedHashSet<>(to)) {
      User u = users.get(uid);
      if (u == null || u.deleted || uid.equals(writer)) continue;
      Notif n = new Notif();
      n.id = id();
      n.type = type;
      n.title = g == null ? null : g.name;
      n.contents = contents;
      n.cardId = k == null ? null : k.id;
      n.commentId = cm == null ? null : cm.id;
      n.groupId = g == null ? null : g.id;
      n.writer = writer;
      u.notifications.add(0, n);
    }
  }

  private int newNotifications(User u) {
    int n = 0;
    for (Notif x : u.notifications) if (x.regdttm.after(u.notificationsSeen)) n++;
    return n;
  }

  // ---------------------------------------------------------------- groups

  private Group member(Ctx c, String groupId) {
    Group g = groups.get(groupId);
    if (g == null) throw new ApiError(404, "GroupNotExistsException", "The group does not exist.");
    if (!g.members.contains(c.me.id)) throw new ApiError(403, "NotGroupMemberException", "You are not a member of this group.");
    return g;
  }

  private void creatorOnly(Group g, User me) {
    if (!me.id.equals(g.creatorId)) throw new ApiError(403, "NotGroupCreatorException", "Only the group's creator may do this.");
  }

  private void join(Group g, String uid) {
    if (g.members.contains(uid)) return;
    g.members.add(uid);
    g.excluded.remove(uid);
    g.joined.put(uid, new Date());
  }

  private void leave(Group g, String uid) {
    g.members.remove(uid);
    if (g.members.isEmpty()) groups.remove(g.id);
    else if (uid.equals(g.creatorId)) g.creatorId = g.members.get(0);
  }

  private JsonObject group(Group g, User me, String sort) {
    JsonObject o = new JsonObject();
    o.addProperty("id", g.id);
    o.addProperty("name", g.name);
    o.addProperty("image", g.image);
    date(o, "regdttm", g.regdttm);
    List<String> ids = new ArrayList<>(g.members);
    if ("N".equals(sort)) ids.sort(Comparator.comparing(id -> String.valueOf(display(users.get(id))).toLowerCase()));
    if ("A".equals(sort)) ids.sort(Comparator.comparing((String id) -> g.visited.containsKey(id) ? g.visited.get(id) : g.joined.get(id)).reversed());
    o.add("members", members(ids, g));
    o.addProperty("creatorId", g.creatorId);
    o.addProperty("isCreator", me.id.equals(g.creatorId));
    Date seen = g.visited.containsKey(me.id) ? g.visited.get(me.id) : new Date(0);
    int cards = 0, notices = 0;
    for (Card k : g.cards)
      if (!k.deleted && !k.writer.equals(me.id) && k.regdttm.after(seen)) {
        cards++;
        if (k.notice) notices++;
      }
    o.addProperty("newCardCount", cards);
    o.addProperty("newNoticeCount", notices);
    o.addProperty("memberCount", g.members.size());
    o.add("groupLayers", new JsonArray());
    return o;
  }

  private static String display(User u) {
    return u == null ? "" : blank(u.nickname) ? u.name : u.nickname;
  }

  private String inviteToken(Group g, User me) {
    for (Map.Entry<String, String[]> e : invitations.entrySet())
      if (e.getValue()[0].equals(g.id) && e.getValue()[1].equals(me.id)) return e.getKey();
    String t = Http.token();
    invitations.put(t, new String[] {g.id, me.id});
    return t;
  }

  private JsonObject invitation(String token, User me) {
    String[] inv = invitations.get(token);
    Group g = inv == null ? null : groups.get(inv[0]);
    if (g == null) throw new ApiError(404, "InvitationNotExistsException", "The invitation does not exist.");
    User inviter = users.get(inv[1]);
    JsonObject o = new JsonObject();
    o.addProperty("id", token);
    o.add("group", group(g, me != null ? me : inviter, null));
    o.add("inviter", user(inv[1], me));
    o.addProperty("url", "joy://invite?key=" + token);
    o.addProperty("message", display(inviter) + " invites you to the group " + g.name + ": joy://invite?key=" + token);
    o.addProperty("joining", me != null && g.members.contains(me.id));
    return o;
  }

  // ---------------------------------------------------------------- cards

  private Card card(Group g, String cardId) {
    for (Card k : g.cards)
      if (k.id.equals(cardId)) {
        if (k.deleted) throw new ApiError(404, "CardWasDeletedException", "The card was deleted.");
        return k;
      }
    throw new ApiError(404, "CardNotExistsException", "The card does not exist.");
  }

  private Card sub(Group g, String type, String subId) {
    for (Card k : g.cards)
      if (!k.deleted && type.equals(k.type) && subId.equals(k.subId)) return k;
    throw new ApiError(404, "CardNotExistsException", "The " + type + " does not exist.");
  }

  private Card newCard(Group g, String type, String writer) {
    Card k = new Card();
    k.id = id();
    k.group = g;
    k.type = type;
    k.writer = writer;
    k.lastRead.put(writer, k.regdttm);
    g.cards.add(k);
    return k;
  }

  private JsonObject photo(String key) {
    JsonObject p = new JsonObject();
    p.addProperty("id", id());
    p.addProperty("url", imageUrl(key));
    return p;
  }

  private List<JsonObject> photos(JsonElement images) {
    List<JsonObject> l = new ArrayList<>();
    if (images != null && images.isJsonArray())
      for (JsonElement e : images.getAsJsonArray()) if (imageOf(e) != null) l.add(photo(str(e.getAsJsonObject(), "key")));
    return l;
  }

  private List<JsonObject> links(String text) {
    List<JsonObject> l = new ArrayList<>();
    Matcher m = URL.matcher(text == null ? "" : text);
    while (m.find()) {
      JsonObject o = new JsonObject();
      o.addProperty("id", id());
      o.addProperty("title", m.group());
      o.addProperty("permUrl", m.group());
      l.add(o);
    }
    return l;
  }

  private Object write(Ctx c) {
    Group g = member(c, c.p(1));
    String type = c.p(2).equals("monies") ? "money" : c.p(2).replaceAll("s$", "");
    if (!TYPES.contains(type)) throw new ApiError(404, "NotFoundException", "No card type " + c.p(2));
    Card k = newCard(g, type, c.me.id);
    if (type.equals("vote") || type.equals("money") || type.equals("schedule")) k.subId = id();
    try {
      apply(k, c.obj(), false);
    } catch (RuntimeException e) {
      g.cards.remove(k);
      throw e;
    }
    Set<String> mentioned = new LinkedHashSet<>(k.mentions == null ? Collections.<String>emptyList() : k.mentions);
    mentioned.retainAll(g.members);
    notify(mentioned, "MENTIONED_POSTING", g, k, null, c.me.id, k.contents);
    List<String> others = new ArrayList<>(g.members);
    others.removeAll(mentioned);
    notify(others, k.notice ? "NOTICE" : "NEW_POSTING", g, k, null, c.me.id, k.contents);
    return posting(k, c.me, true);
  }

  /** Applies a PostingForWrite / PostingForEdit body to k (when editing, only the fields it carries); checks come before changes. */
  private void apply(Card k, JsonObject b, boolean edit) {
    boolean text = b.has("contents") || !edit;
    String contents = text ? str(b, "contents") : k.contents, key = str(b, "key"), imageUrl = str(b, "imageUrl");
    if (contents != null && contents.length() > 5000) throw new ApiError(400, "InvalidContentsException", "The text is too long.");
    List<JsonObject> links = text ? links(contents) : k.links, photos = new ArrayList<>(k.photos);
    List<String> deleted = strings(b.get("deletedAssetIds"));
    if (deleted != null) photos.removeIf(p -> deleted.contains(str(p, "id")));
    photos.addAll(photos(b.get("images")));
    // The place: a location card's own, or one attached to a posting of another kind.
    JsonObject l = b.has("location") && b.get("location").isJsonObject() ? b.getAsJsonObject("location") : k.type.equals("location") ? b : new JsonObject(), place = null;
    if (l.has("latitude") || l.has("address") || l.has("title")) {
      place = new JsonObject();
      place.addProperty("id", k.location != null ? str(k.location, "id") : id());
      place.addProperty("title", str(l, "title") != null || !k.type.equals("location") ? str(l, "title") : str(b, "title"));
      place.addProperty("address", str(l, "address") != null || !k.type.equals("location") ? str(l, "address") : str(b, "address"));
      place.addProperty("latitude", l.has("latitude") && !l.get("latitude").isJsonNull() ? l.get("latitude").getAsDouble() : 0);
      place.addProperty("longitude", l.has("longitude") && !l.get("longitude").isJsonNull() ? l.get("longitude").getAsDouble() : 0);
      if (k.type.equals("location")) place.addProperty("imageUrl", imageUrl);
    }
    switch (k.type) {
      case "text":
        if (blank(contents)) throw new ApiError(400, "InvalidContentsException", "The text is empty.");
        break;
      case "photo":
        if (photos.isEmpty()) throw new ApiError(400, "InvalidPhotoException", "A photo card needs a photo.");
        break;
      case "video":
      case "voice":
        if (key != null) {
          JsonObject o = new JsonObject();
          o.addProperty("id", id());
          o.addProperty("streamingUrl", originalUrl(key));
          if (k.type.equals("video")) {
            o.addProperty("status", "AVAILABLE");
            o.addProperty("thumbnailUrl", imageUrl != null ? imageUrl : imageUrl(key));
            k.video = o;
          } else {
            k.voice = o;
          }
        } else if (!edit) {
          throw new ApiError(400, "InvalidFileException", "A " + k.type + " card needs its uploaded file key.");
        }
        break;
      case "location":
        if (place == null && !edit) throw new ApiError(400, "InvalidLocationException", "A location card needs a place.");
        break;
      case "link":
        if (!links.isEmpty()) {
          k.link = links.get(0).deepCopy();
          if (str(b, "title") != null) k.link.addProperty("title", str(b, "title"));
          if (imageUrl != null) k.link.addProperty("imageUrl", imageUrl);
        } else if (!edit) {
          throw new ApiError(400, "InvalidLinkException", "A link card needs a web address in its text.");
        }
        break;
      case "vote":
        String title = b.has("title") ? str(b, "title") : k.title;
        List<String> items = strings(b.get("voteItems")), old = new ArrayList<>();
        for (String[] i : k.items) old.add(i[1]);
        boolean changed = items != null && !old.equals(items);
        if (changed) for (Set<String> v : k.voters.values())
          if (!v.isEmpty()) throw new ApiError(400, "ExistsAnswerCardException", "The vote already has answers, so its items cannot change.");
        if (blank(title) || (changed ? items : old).size() < 2) throw new ApiError(400, "InvalidVoteException", "A vote needs a title and at least two items.");
        k.title = title;
        if (changed) {
          k.items.clear();
          k.voters.clear();
          for (String t : items) k.items.add(new String[] {id(), t});
        }
        break;
      case "schedule":
        Date when = k.when;
        if (str(b, "whenOn") != null) {
          String on = str(b, "whenOn"), at = str(b, "whenAt");
          when = at == null ? Date.from(LocalDate.parse(on).atStartOfDay().toInstant(ZoneOffset.UTC)) : Date.from(OffsetDateTime.parse(on + "T" + at).toInstant());
          if (!k.attendees.isEmpty() && !when.equals(k.when))
            throw new ApiError(400, "ExistsAttendanceCardException", "Members already answered this schedule, so its date cannot change.");
          k.timed = at != null;
        }
        if (when == null) throw new ApiError(400, "InvalidScheduleException", "A schedule needs a date.");
        k.when = when;
        if (b.has("what")) k.what = str(b, "what");
        break;
      case "money":
        Double amount = b.has("amount") && !b.get("amount").isJsonNull() ? b.get("amount").getAsDouble() : k.amount;
        Integer dutch = b.has("dutchTreat") && !b.get("dutchTreat").isJsonNull() ? b.get("dutchTreat").getAsInt() : k.dutchTreat;
        String account = b.has("account") ? str(b, "account") : k.account;
        if (!k.paid.isEmpty() && !(Objects.equals(amount, k.amount) && Objects.equals(dutch, k.dutchTreat) && Objects.equals(account, k.account)))
          throw new ApiError(400, "ExistsDepositCardException", "Members already paid, so the amount and account cannot change.");
        if (amount == null) throw new ApiError(400, "InvalidMoneyException", "A money card needs an amount.");
        k.amount = amount;
        k.dutchTreat = dutch;
        k.account = account;
        if (b.has("currency")) k.currency = str(b, "currency");
        break;
      default:
    }
    if (place != null || !k.type.equals("location")) k.location = place; // the write screen sends a posting's place again with each edit
    k.contents = contents;
    k.links = links;
    k.photos = photos;
    if (b.has("isNotice") && !b.get("isNotice").isJsonNull()) k.notice = b.get("isNotice").getAsBoolean();
    if (b.has("mentionedIdList")) k.mentions = strings(b.get("mentionedIdList"));
  }

  private JsonObject comment(Comment cm, Group g) {
    JsonObject o = new JsonObject();
    o.addProperty("id", cm.id);
    o.addProperty("contents", cm.contents);
    o.add("photos", gson.toJsonTree(cm.photos));
    o.add("links", gson.toJsonTree(cm.links));
    o.add("writer", member(cm.writer, g));
    o.addProperty("serviceStatusType", "SERVICE");
    o.add("mentionedIdList", array(cm.mentions));
    date(o, "regdttm", cm.regdttm);
    return o;
  }

  private JsonObject posting(Card k, User me, boolean full) {
    Group g = k.group;
    JsonObject o = new JsonObject();
    o.addProperty("id", k.id);
    o.addProperty("type", k.type);
    o.add("group", group(g, me, null));
    o.add("writer", member(k.writer, g));
    o.addProperty("contents", k.contents);
    date(o, "regdttm", k.regdttm);
    o.addProperty("serviceStatusType", k.status);
    o.addProperty("isNotice", k.notice);
    o.addProperty("readCount", k.readers.size());
    if (k.notice) {
      JsonArray a = members(g.members, g);
      for (JsonElement e : a) e.getAsJsonObject().addProperty("didCheck", k.readers.contains(str(e.getAsJsonObject(), "id")));
      o.add("noticeMembers", a);
    }
    o.add("mentionedIdList", array(k.mentions));
    o.addProperty("isLiking", k.likers.contains(me.id));
    o.addProperty("likeCount", k.likers.size());
    o.add("likeMembers", members(k.likers, g));
    o.addProperty("commentCount", k.comments.size());
    if (full) {
      JsonArray a = new JsonArray();
      for (Comment cm : k.comments) a.add(comment(cm, g));
      o.add("comments", a);
    }
    Date read = k.lastRead.get(me.id);
    boolean fresh = false;
    for (Comment cm : k.comments) fresh |= !cm.writer.equals(me.id) && (read == null || cm.regdttm.after(read));
    o.addProperty("hasNewComment", fresh);
    o.addProperty("photoCount", k.photos.size());
    o.add("photos", gson.toJsonTree(k.photos));
    if (k.video != null) o.add("video", k.video);
    if (k.voice != null) o.add("voice", k.voice);
    if (k.link != null) o.add("link", k.link);
    o.add("links", gson.toJsonTree(k.links));
    if (k.location != null) o.add("location", k.location);
    if (k.type.equals("schedule")) {
      JsonObject s = new JsonObject();
      s.addProperty("id", k.subId);
      date(s, "when", k.when);
      s.addProperty("what", k.what);
      s.addProperty("isContainTimeValue", k.timed);
      s.addProperty("attendeeCount", k.attendees.size());
      s.add("willAttendMembers", members(k.attendees, g));
      o.add("schedule", s);
    }
    if (k.type.equals("vote")) {
      JsonObject v = new JsonObject();
      v.addProperty("id", k.subId);
      v.addProperty("title", k.title);
      Set<String> all = new HashSet<>();
      JsonArray items = new JsonArray();
      for (String[] i : k.items) {
        Set<String> voters = k.voters.containsKey(i[0]) ? k.voters.get(i[0]) : Collections.<String>emptySet();
        all.addAll(voters);
        JsonObject it = new JsonObject();
        it.addProperty("id", i[0]);
        it.addProperty("title", i[1]);
        it.addProperty("voterCount", voters.size());
        it.add("voters", members(voters, g));
        items.add(it);
      }
      v.addProperty("totalVoterCount", all.size());
      v.add("voteItems", items);
      o.add("vote", v);
    }
    if (k.type.equals("money")) {
      JsonObject m = new JsonObject();
      m.addProperty("id", k.subId);
      m.addProperty("amount", k.amount);
      m.addProperty("currency", k.currency);
      m.addProperty("account", k.account);
      m.addProperty("isDutchTreat", k.dutchTreat != null && k.dutchTreat > 0);
      m.addProperty("dutchTreatCount", k.dutchTreat == null ? 0 : k.dutchTreat);
      m.addProperty("didPay", k.paid.contains(me.id));
      m.addProperty("paidMemberCount", k.paid.size());
      m.add("paidMembers", members(k.paid, g));
      o.add("money", m);
    }
    if (k.type.equals("membership")) {
      JsonObject s = new JsonObject();
      s.add("actor", member(k.msActor, g));
      JsonArray a = members(k.msMembers, g);
      for (JsonElement e : a) e.getAsJsonObject().addProperty("memberShipType", k.msType);
      s.add("members", a);
      s.addProperty("memberCount", k.msMembers.size());
      o.add("memberShip", s);
    }
    o.addProperty("permLinkUrl", "joy://card?groupId=" + g.id + "&id=" + k.id);
    return o;
  }

  private void read(Card k, User me) {
    k.lastRead.put(me.id, new Date());
    k.readers.add(me.id);
    for (Notif n : me.notifications) if (k.id.equals(n.cardId)) n.checked = true;
  }

  /** A timeline page: filter "notice" / "schedule" / null, before lastId when given. */
  private JsonObject page(Ctx c, String filter, String lastId) {
    Group g = member(c, c.p(1));
    if (filter == null && lastId == null) g.visited.put(c.me.id, new Date());
    List<JsonObject> list = new ArrayList<>();
    boolean more = false;
    for (int i = g.cards.size() - 1; i >= 0; i--) {
      Card k = g.cards.get(i);
      if (k.deleted || "notice".equals(filter) && !k.notice || "schedule".equals(filter) && !k.type.equals("schedule")) continue;
      if (lastId != null && num(k.id) >= num(lastId)) continue;
      if (list.size() == PAGE) {
        more = true;
        break;
      }
      list.add(posting(k, c.me, false));
    }
    JsonObject o = new JsonObject();
    o.add("postings", gson.toJsonTree(list));
    o.add("group", group(g, c.me, null));
    o.addProperty("hasNext", more);
    o.addProperty("newNotificationCount", newNotifications(c.me));
    return o;
  }

  private JsonObject commentList(Card k, User me, String afterId) {
    k.lastRead.put(me.id, new Date());
    JsonArray a = new JsonArray();
    for (Comment cm : k.comments) if (afterId == null || num(cm.id) > num(afterId)) a.add(comment(cm, k.group));
    List<String> typing = new ArrayList<>();
    k.typing.values().removeIf(t -> t < System.currentTimeMillis());
    for (String uid : k.typing.keySet()) if (!uid.equals(me.id)) typing.add(uid);
    JsonObject o = new JsonObject();
    o.add("comments", a);
    o.add("usersTyping", members(typing, k.group));
    o.addProperty("hasNext", false);
    return o;
  }

  // ---------------------------------------------------------------- assets

  private JsonObject asset(Card k, String type, JsonObject what, String writer, Date when, User me) {
    JsonObject o = new JsonObject();
    o.addProperty("id", str(what, "id"));
    o.addProperty("cardId", k.id);
    o.addProperty("type", type);
    o.add(type, what);
    o.addProperty("isMyAsset", writer.equals(me.id));
    date(o, "regdttm", when);
    o.add("writer", user(writer, me));
    return o;
  }

  /** kind: images, media, links, locations; newest first. */
  private List<JsonObject> assets(Group g, String kind, User me) {
    List<JsonObject> l = new ArrayList<>();
    for (Card k : g.cards) {
      if (k.deleted) continue;
      if (kind.equals("images")) {
        for (JsonObject p : k.photos) l.add(asset(k, "photo", p, k.writer, k.regdttm, me));
        for (Comment cm : k.comments) for (JsonObject p : cm.photos) l.add(asset(k, "photo", p, cm.writer, cm.regdttm, me));
      } else if (kind.equals("media")) {
        if (k.video != null) l.add(asset(k, "video", k.video, k.writer, k.regdttm, me));
        if (k.voice != null) l.add(asset(k, "voice", k.voice, k.writer, k.regdttm, me));
      } else if (kind.equals("links")) {
        for (JsonObject p : k.links) l.add(asset(k, "link", p, k.writer, k.regdttm, me));
        for (Comment cm : k.comments) for (JsonObject p : cm.links) l.add(asset(k, "link", p, cm.writer, cm.regdttm, me));
      } else if (k.location != null) {
        l.add(asset(k, "location", k.location, k.writer, k.regdttm, me));
      }
    }
    l.sort(Comparator.comparing((JsonObject a) -> num(str(a, "id"))).reversed());
    return l;
  }

  private JsonObject assetPage(Ctx c, String kind, String lastId) {
    Group g = member(c, c.p(1));
    int size = c.q.containsKey("size") ? Integer.parseInt(c.q.get("size")) : 39;
    JsonArray a = new JsonArray();
    boolean more = false;
    for (JsonObject x : assets(g, kind, c.me)) {
      if (lastId != null && num(str(x, "id")) >= num(lastId)) continue;
      if (a.size() == size) {
        more = true;
        break;
      }
      x.add("group", group(g, c.me, null));
      a.add(x);
    }
    JsonObject o = new JsonObject();
    o.add("assets", a);
    o.add("group", group(g, c.me, null));
    o.addProperty("hasNext", more);
    return o;
  }

  // ---------------------------------------------------------------- routes

  private void routes() {
    on("GET", "/status/server.json", false, c -> serverStatus);
    on("GET", "/thirdparty/example/token.json", true, c -> {
      JsonObject o = new JsonObject();
      o.addProperty("id", c.me.id);
      o.addProperty("daumCookie", "UPLOAD=" + Http.token());
      o.addProperty("uploadUrl", uploadBase + "/prepare_upload");
      return o;
    });

    // phone sign-up / sign-in / name hint
    on("PUT", "/signup/phone-otp.json", false, c -> {
      String p = phoneOf(c);
      if (byPhone(p) != null) throw new ApiError(400, "PhoneAlreadyExistsException", "This phone number is already registered.");
      sendCode(p);
      return null;
    });
    on("POST", "/signup/phone-otp.json", false, c -> {
      String p = phoneOf(c);
      if (byPhone(p) != null) throw new ApiError(400, "PhoneAlreadyExistsException", "This phone number is already registered.");
      checkCode(p, c.s("otp"));
      User u = newUser(c.s("name"));
      u.phone = p;
      u.birthday = blank(c.s("birthday")) ? null : c.s("birthday");
      return signIn(c, u);
    });
    // hint-otp checks the name with the phone; phone-otp (the name-hint flow's code) the phone alone.
    on("POST", "/signin/phone-otp.json", false, c -> loginCode(c, false));
    on("POST", "/signin/hint-otp.json", false, c -> loginCode(c, true));
    on("POST", "/authenticate/phone-otp.json", false, c -> {
      String p = phoneOf(c);
      User u = byPhone(p);
      if (u == null) throw new ApiError(404, "PhoneNotExistsException", "No user is registered with this phone number.");
      checkCode(p, c.s("otp"));
      return signIn(c, u);
    });
    on("GET", "/signin/hint.json", false, c -> {
      String p = phone(c.q.get("phoneNumber"));
      User u = p == null ? null : byPhone(p);
      if (u == null) throw new ApiError(404, "PhoneNotExistsException", "No user is registered with this phone number.");
      checkCode(p, c.q.get("otp"));
      JsonArray a = new JsonArray();
      a.add(u.name);
      return a;
    });

    // social accounts, tokens, account
    on("POST", "/signup/facebook.json", false, c -> socialSignUp(c, "facebook"));
    on("POST", "/authenticate/facebook.json", false, c -> socialSignIn(c, "facebook"));
    on("POST", "/signup/google.json", false, c -> socialSignUp(c, "google"));
    on("POST", "/authenticate/google.json", false, c -> socialSignIn(c, "google"));
    on("POST", "/authenticate/refresh-token.json", false, c -> {
      String[] t = refreshTokens.get(c.s("refreshToken"));
      User u = t == null ? null : users.get(t[0]);
      if (u == null || u.deleted || !t[0].equals(c.s("id"))) throw new ApiError(401, "InvalidRefreshTokenException", "Please sign in again.");
      device(u, c.s("appId"), c.s("pushToken"));
      newSession(c, u);
      return userToken(u.id, c.s("refreshToken"));
    });
    on("POST", "/signout.json", true, c -> {
      String app = c.s("appId");
      refreshTokens.values().removeIf(t -> t[0].equals(c.me.id) && Objects.equals(t[1], app));
      if (app != null) c.me.devices.remove(app);
      sessions.remove(c.session);
      c.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
      return null;
    });
    on("DELETE", "/user.json", true, c -> {
      deleteUser(c.me);
      c.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
      return null;
    });
    on("PUT", "/user/{}/device.json", true, c -> {
      device(c.me, c.p(1), c.s("pushToken"));
      return null;
    });

    // profiles, notifications, preference
    on("GET", "/profiles/{}.json", true, c -> {
      if (!users.containsKey(c.p(1))) throw new ApiError(404, "UserNotExistsException", "The user does not exist.");
      return user(c.p(1), c.me);
    });
    on("PUT", "/profiles/{}.json", true, c -> {
      if (!c.me.id.equals(c.p(1))) throw new ApiError(403, "PermissionDeniedException", "You may only change your own profile.");
      JsonObject b = c.obj();
      if (!blank(c.s("name"))) c.me.name = c.s("name");
      if (b.has("nickname")) c.me.nickname = c.s("nickname");
      if (b.has("statusMessage")) c.me.statusMessage = c.s("statusMessage");
      if (b.has("birthday")) c.me.birthday = blank(c.s("birthday")) ? null : c.s("birthday");
      if (imageOf(b.get("image")) != null) c.me.imageUrl = imageOf(b.get("image"));
      else if (c.s("imageUrl") != null) c.me.imageUrl = c.s("imageUrl");
      return user(c.me.id, c.me);
    });
    on("GET", "/notifications.json", true, c -> {
      JsonArray a = new JsonArray();
      for (Notif n : c.me.notifications) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("notificationType", n.type);
        o.addProperty("title", n.title);
        o.addProperty("contents", n.contents);
        o.addProperty("cardId", n.cardId);
        o.addProperty("commentId", n.commentId);
        Group g = groups.get(n.groupId);
        if (g != null) o.add("group", group(g, c.me, null));
        if (n.writer != null) o.add("writer", member(n.writer, g));
        date(o, "regdttm", n.regdttm);
        o.addProperty("didCheck", n.checked);
        o.addProperty("userId", c.me.id);
        a.add(o);
      }
      c.me.notificationsSeen = new Date();
      return a;
    });
    on("GET", "/notifications/count.json", true, c -> {
      JsonObject o = new JsonObject();
      o.addProperty("newNotificationCount", newNotifications(c.me));
      return o;
    });
    H preference = c -> {
      JsonObject o = new JsonObject();
      o.add("notificationPreference", c.me.preference);
      return o;
    };
    on("GET", "/preference.json", true, preference);
    on("PUT", "/preference/push.json", true, c -> {
      for (Map.Entry<String, JsonElement> e : c.obj().entrySet()) if (c.me.preference.has(e.getKey())) c.me.preference.add(e.getKey(), e.getValue());
      return preference.run(c);
    });

    // groups
    on("GET", "/groups.json", true, c -> {
      JsonArray a = new JsonArray();
      for (Group g : groups.values()) if (g.members.contains(c.me.id)) a.add(group(g, c.me, null));
      return a;
    });
    on("POST", "/groups.json", true, c -> {
      if (blank(c.s("name"))) throw new ApiError(400, "InvalidGroupNameException", "A group needs a name.");
      Group g = new Group();
      g.id = id();
      g.name = c.s("name").trim();
      g.image = imageOf(c.obj().get("image"));
      g.creatorId = c.me.id;
      join(g, c.me.id);
      groups.put(g.id, g);
      return group(g, c.me, null);
    });
    on("GET", "/groups/{}.json", true, c -> group(member(c, c.p(1)), c.me, c.q.get("sort")));
    on("PUT", "/groups/{}.json", true, c -> {
      Group g = member(c, c.p(1));
      if (!blank(c.s("name")) && !c.s("name").trim().equals(g.name)) {
        g.name = c.s("name").trim();
        notify(g.members, "MODIFY_GROUPNAME", g, null, null, c.me.id, g.name);
      }
      if (imageOf(c.obj().get("image")) != null) g.image = imageOf(c.obj().get("image"));
      return group(g, c.me, null);
    });
    on("DELETE", "/groups/{}.json", true, c -> {
      Group g = member(c, c.p(1));
      creatorOnly(g, c.me);
      groups.remove(g.id);
      return null;
    });
    on("POST", "/groups/{}/withdrawal.json", true, c -> {
      leave(member(c, c.p(1)), c.me.id);
      return null;
    });
    on("POST", "/groups/{}/exclude.json", true, c -> {
      Group g = member(c, c.p(1));
      creatorOnly(g, c.me);
      List<String> ids = strings(c.body);
      if (ids == null) throw new ApiError(400, "InvalidParameterException", "A list of user ids is expected.");
      ids.retainAll(g.members);
      ids.remove(c.me.id);
      if (ids.isEmpty()) return null;
      for (String id : ids) {
        leave(g, id);
        g.excluded.add(id);
      }
      Card k = newCard(g, "membership", c.me.id);
      k.msActor = c.me.id;
      k.msMembers = ids;
      k.msType = "EXCLUSION";
      notify(ids, "EXCLUSION", g, null, null, c.me.id, g.name);
      return null;
    });
    on("GET", "/groups/{}/invite.json", true, c -> invitation(inviteToken(member(c, c.p(1)), c.me), c.me));

    // invitations
    on("GET", "/invitations/groups/{}.json", false, c -> invitation(c.p(1), c.me));
    on("POST", "/invitations/groups/{}/joining.json", true, c -> {
      invitation(c.p(1), c.me);
      Group g = groups.get(invitations.get(c.p(1))[0]);
      if (!g.members.contains(c.me.id)) {
        join(g, c.me.id);
        Card k = newCard(g, "membership", c.me.id);
        k.msActor = c.me.id;
        k.msMembers = Collections.singletonList(c.me.id);
        k.msType = "ENTRANCE";
        notify(g.members, "MEMBER_ENTRANCE", g, k, null, c.me.id, display(c.me));
      }
      return group(g, c.me, null);
    });
    on("PUT", "/invitations/groups/{}/deny.json", true, c -> {
      invitation(c.p(1), c.me);
      return null;
    });
    on("POST", "/invitations/groups/{}/facebook.json", true, c -> {
      Group g = member(c, c.p(1));
      JsonObject rec = c.obj().deepCopy();
      rec.addProperty("groupId", g.id);
      rec.addProperty("inviterId", c.me.id);
      rec.addProperty("url", "joy://invite?key=" + inviteToken(g, c.me));
      facebookInvitations.add(rec);
      return null;
    });
    on("POST", "/invitations/groups/{}/phone-sms.json", true, c -> {
      Group g = member(c, c.p(1));
      String text = str(invitation(inviteToken(g, c.me), c.me), "message");
      List<String> phones = strings(c.obj().get("phones"));
      if (phones != null) for (String p : phones) if (phone(p) != null) sms.add(new Sms(phone(p), text, null));
      return null;
    });

    // timelines
    on("GET", "/groups/{}/cards.json", true, c -> page(c, null, null));
    on("GET", "/groups/{}/notices.json", true, c -> page(c, "notice", null));
    on("GET", "/groups/{}/schedules.json", true, c -> page(c, "schedule", null));
    on("GET", "/groups/{}/cards/{}/previous.json", true, c -> page(c, null, c.p(2)));
    on("GET", "/groups/{}/notices/{}/previous.json", true, c -> page(c, "notice", c.p(2)));
    on("GET", "/groups/{}/schedules/{}/previous.json", true, c -> page(c, "schedule", c.p(2)));

    // one card
    on("GET", "/groups/{}/cards/{}.json", true, c -> {
      Card k = card(member(c, c.p(1)), c.p(2));
      read(k, c.me);
      return posting(k, c.me, true);
    });
    on("DELETE", "/groups/{}/cards/{}.json", true, c -> {
      Group g = member(c, c.p(1));
      Card k = card(g, c.p(2));
      if (!k.writer.equals(c.me.id) && !c.me.id.equals(g.creatorId)) throw new ApiError(403, "PermissionDeniedException", "Only the writer may delete this card.");
      k.deleted = true;
      return null;
    });
    on("PUT", "/groups/{}/cards/{}/expose.json", true, c -> {
      Card k = card(member(c, c.p(1)), c.p(2));
      k.status = "SERVICE";
      return posting(k, c.me, true);
    });
    for (String method : new String[] {"POST", "DELETE"}) {
      boolean add = method.equals("POST");
      on(method, "/groups/{}/cards/{}/liking.json", true, c -> {
        Card k = card(member(c, c.p(1)), c.p(2));
        if (add && k.likers.add(c.me.id)) notify(Collections.singleton(k.writer), "LIKE_CARD", k.group, k, null, c.me.id, k.contents);
        if (!add) k.likers.remove(c.me.id);
        return members(k.likers, k.group);
      });
      on(method, "/groups/{}/votes/{}/answers.json", true, c -> {
        Card k = sub(member(c, c.p(1)), "vote", c.p(2));
        List<String> ids = add ? strings(c.body) : Collections.<String>emptyList();
        if (ids == null) throw new ApiError(400, "InvalidParameterException", "A list of vote item ids is expected.");
        for (String id : ids)
          if (k.items.stream().noneMatch(i -> i[0].equals(id))) throw new ApiError(400, "AnswersNotExistsException", "The vote has changed; please look again.");
        for (Set<String> v : k.voters.values()) v.remove(c.me.id);
        for (String id : ids) k.voters.computeIfAbsent(id, x -> new LinkedHashSet<>()).add(c.me.id);
        return posting(k, c.me, true);
      });
      on(method, "/groups/{}/monies/{}/deposit.json", true, c -> {
        Card k = sub(member(c, c.p(1)), "money", c.p(2));
        if (add) k.paid.add(c.me.id);
        else k.paid.remove(c.me.id);
        return posting(k, c.me, true);
      });
      on(method, "/groups/{}/schedules/{}/attendances.json", true, c -> {
        Card k = sub(member(c, c.p(1)), "schedule", c.p(2));
        if (add) k.attendees.add(c.me.id);
        else k.attendees.remove(c.me.id);
        return members(k.attendees, k.group);
      });
    }

    // comments
    on("POST", "/groups/{}/cards/{}/comments.json", true, c -> {
      Card k = card(member(c, c.p(1)), c.p(2));
      Comment cm = new Comment();
      cm.id = id();
      cm.writer = c.me.id;
      cm.contents = c.s("contents") == null ? "" : c.s("contents");
      cm.photos = photos(c.obj().get("images"));
      if (cm.photos.isEmpty() && blank(cm.contents)) throw new ApiError(400, "InvalidCommentException", "The comment is empty.");
      if (cm.contents.length() > 500) throw new ApiError(400, "InvalidCommentException", "The comment is too long.");
      cm.links = links(cm.contents);
      cm.mentions = strings(c.obj().get("mentionedIdList"));
      Set<String> to = new LinkedHashSet<>();
      to.add(k.writer);
      for (Comment x : k.comments) to.add(x.writer);
      k.comments.add(cm);
      k.lastRead.put(c.me.id, cm.regdttm);
      k.typing.remove(c.me.id);
      Set<String> mentioned = new LinkedHashSet<>(cm.mentions == null ? Collections.<String>emptyList() : cm.mentions);
      mentioned.retainAll(k.group.members);
      to.removeAll(mentioned);
      notify(mentioned, "MENTIONED_COMMENT", k.group, k, cm, c.me.id, cm.contents);
      notify(to, "COMMENT", k.group, k, cm, c.me.id, cm.contents);
      return comment(cm, k.group);
    });
    on("DELETE", "/groups/{}/cards/{}/comments/{}.json", true, c -> {
      Card k = card(member(c, c.p(1)), c.p(2));
      Comment cm = k.comments.stream().filter(x -> x.id.equals(c.p(3))).findFirst().orElse(null);
      if (cm == null) throw new ApiError(404, "CommentNotExistsException", "The comment does not exist.");
      if (!cm.writer.equals(c.me.id) && !k.writer.equals(c.me.id)) throw new ApiError(403, "PermissionDeniedException", "Only the writer may delete this comment.");
      k.comments.remove(cm);
      return null;
    });
    on("GET", "/groups/{}/cards/{}/comments", true, c -> commentList(card(member(c, c.p(1)), c.p(2)), c.me, null));
    on("GET", "/groups/{}/cards/{}/comments/{}/next", true, c -> {
      Card k = card(member(c, c.p(1)), c.p(2));
      if (k.comments.stream().noneMatch(x -> x.id.equals(c.p(3)))) throw new ApiError(404, "CommentNotExistsException", "The comment does not exist.");
      return commentList(k, c.me, c.p(3));
    });
    on("POST", "/groups/{}/cards/{}/comments/typing", true, c -> {
      card(member(c, c.p(1)), c.p(2)).typing.put(c.me.id, System.currentTimeMillis() + 60000);
      return null;
    });
    on("DELETE", "/groups/{}/cards/{}/comments/typing", true, c -> {
      card(member(c, c.p(1)), c.p(2)).typing.remove(c.me.id);
      return null;
    });

    // assets
    for (String kind : new String[] {"images", "media", "links", "locations"}) {
      on("GET", "/groups/{}/" + kind + ".json", true, c -> assetPage(c, kind, null));
      on("GET", "/groups/{}/" + kind + "/{}/previous.json", true, c -> assetPage(c, kind, c.p(2)));
    }
    on("GET", "/groups/{}/dashboard.json", true, c -> {
      Group g = member(c, c.p(1));
      List<JsonObject> images = assets(g, "images", c.me);
      JsonObject counts = new JsonObject();
      counts.addProperty("imageCount", images.size());
      counts.addProperty("movieCount", assets(g, "media", c.me).size());
      counts.addProperty("linkCount", assets(g, "links", c.me).size());
      counts.addProperty("placeCount", assets(g, "locations", c.me).size());
      JsonObject o = new JsonObject();
      date(o, "groupCreatedAt", g.regdttm);
      o.add("assetsCount", counts);
      if (!"count".equals(c.q.get("target"))) o.add("assets", gson.toJsonTree(images.subList(0, Math.min(images.size(), PAGE))));
      return o;
    });

    // writing and editing cards (last: these patterns are the most general)
    on("POST", "/groups/{}/{}.json", true, this::write);
    on("PUT", "/groups/{}/{}/{}.json", true, c -> {
      Group g = member(c, c.p(1));
      Card k = card(g, c.p(3));
      if (!k.writer.equals(c.me.id)) throw new ApiError(403, "PermissionDeniedException", "Only the writer may edit this card.");
      apply(k, c.obj(), true);
      return posting(k, c.me, true);
    });
  }
}

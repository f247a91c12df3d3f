// Stands in for the place searches the write screen's location picker calls: Foursquare venue search (api.foursquare.com /v2/venues/search) and Google Places autocomplete, place details and reverse geocoding (maps.googleapis.com), over one small in-memory list of places; the static map image is a plain green square (no map is rendered).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlacesServer {

  /** One place of the list: its id is also its Google reference. */
  public static class Place {
    public final String id, name, address, city, category;
    public final double lat, lng;

    public Place(String id, String name, String address, String city, String category, double lat, double lng) {
      this.id = id;
      this.name = name;
      this.address = address;
      this.city = city;
      this.category = category;
      this.lat = lat;
      this.lng = lng;
    }

    /** As Google writes a place: name, address, city, country. */
    String description() {
      return name + ", " + address + ", " + city + ", South Korea";
    }
  }

  /** The places searched: around the app's default map position in Seoul (37.537, 127.005). */
  public static final List<Place> PLACES = Arrays.asList(
      new Place("p1", "Blue Square", "294 Itaewon-ro, Yongsan-gu", "Seoul", "Concert Hall", 37.5406, 127.0025),
      new Place("p2", "Leeum Museum of Art", "60-16 Itaewon-ro 55ga-gil, Yongsan-gu", "Seoul", "Art Museum", 37.5384, 126.9993),
      new Place("p3", "Itaewon Station", "177 Itaewon-ro, Yongsan-gu", "Seoul", "Metro Station", 37.5345, 126.9946),
      new Place("p4", "Namsan Seoul Tower", "105 Namsangongwon-gil, Yongsan-gu", "Seoul", "Monument", 37.5512, 126.9882),
      new Place("p5", "Seoul Station", "405 Hangang-daero, Jung-gu", "Seoul", "Train Station", 37.5547, 126.9707),
      new Place("p6", "Gyeongbokgung Palace", "161 Sajik-ro, Jongno-gu", "Seoul", "Palace", 37.5796, 126.9770));

  /** How far (metres) a search by position reaches, and a reverse lookup looks for an address. */
  static final double NEAR = 2000, ADDRESS_NEAR = 1000;
  private static final byte[] STATIC_MAP = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mNYem05VsQwtCQAVWOIgfIryNcAAAAASUVORK5CYII=");

  private HttpServer http;

  public PlacesServer start(int port) throws IOException {
    http = Http.start(port, this::handle);
    return this;
  }

  public void stop() {
    http.stop(0);
  }

  /** The base both hosts are moved onto (settings joy.foursquare.url, joy.places.url, joy.geocoder.url): http://127.0.0.1:PORT */
  public String baseUrl() {
    return Http.baseUrl(http);
  }

  private void handle(HttpExchange ex) throws IOException {
    Http.read(ex.getRequestBody());
    Map<String, String> q = Http.query(ex.getRequestURI().getRawQuery());
    JsonObject answer;
    switch (ex.getRequestURI().getPath()) {
      case "/v2/venues/search":
        answer = venues(q);
        break;
      case "/maps/api/place/autocomplete/json":
        answer = autocomplete(q);
        break;
      case "/maps/api/place/details/json":
        answer = details(q);
        break;
      case "/maps/api/geocode/json":
        answer = geocode(q);
        break;
      case "/maps/api/staticmap":
        Http.send(ex, 200, "image/png", STATIC_MAP);
        return;
      default:
        Http.send(ex, 404, null, null);
        return;
    }
    Http.send(ex, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
  }

  /** Foursquare: by query text (name or category), and/or within NEAR of ll nearest first; limit caps the count. */
  private JsonObject venues(Map<String, String> q) {
    double[] ll = latLng(q.get("ll"));
    List<Place> found = matching(q.get("query"), ll, NEAR);
    int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 30;
    JsonArray venues = new JsonArray();
    for (Place p : found.subList(0, Math.min(limit, found.size()))) {
      JsonObject location = new JsonObject();
      location.addProperty("lat", p.lat);
      location.addProperty("lng", p.lng);
      location.addProperty("address", p.address);
      location.addProperty("city", p.city);
      location.addProperty("country", "South Korea");
      JsonObject category = new JsonObject();
      category.addProperty("name", p.category);
      JsonArray categories = new JsonArray();
      categories.add(category);
      JsonObject v = new JsonObject();
      v.addProperty("id", p.id);
      v.addProperty("name", p.name);
      v.add("location", location);
      v.add("categories", categories);
      venues.add(v);
    }
    JsonObject meta = new JsonObject();
    meta.addProperty("code", 200);
    JsonObject response = new JsonObject();
    response.add("venues", venues);
    JsonObject o = new JsonObject();
    o.add("meta", meta);
    o.add("response", response);
    return o;
  }

  /** Google autocomplete: places whose name holds the input, nearest to location first (location only biases). */
  private JsonObject autocomplete(Map<String, String> q) {
    JsonArray predictions = new JsonArray();
    String input = q.getOrDefault("input", "");
    for (Place p : matching(input, latLng(q.get("location")), Double.MAX_VALUE)) {
      String description = p.description();
      int at = description.toLowerCase(Locale.ROOT).indexOf(input.toLowerCase(Locale.ROOT).trim());
      if (at < 0) continue;
      JsonObject match = new JsonObject();
      match.addProperty("offset", at);
      match.addProperty("length", input.trim().length());
      JsonArray matched = new JsonArray();
      matched.add(match);
      JsonArray terms = new JsonArray();
      int offset = 0;
      for (String value : description.split(", ")) {
        JsonObject term = new JsonObject();
        term.addProperty("offset", offset);
        term.addProperty("value", value);
        terms.add(term);
        offset += value.length() + 2;
      }
      JsonObject item = new JsonObject();
      item.addProperty("description", description);
      item.addProperty("reference", p.id);
      item.add("matched_substrings", matched);
      item.add("terms", terms);
      predictions.add(item);
    }
    JsonObject o = new JsonObject();
    o.add("predictions", predictions);
    o.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
    return o;
  }

  /** Google place details of the place whose reference (id) is asked; NOT_FOUND without a result otherwise. */
  private JsonObject details(Map<String, String> q) {
    JsonObject o = new JsonObject();
    for (Place p : PLACES) {
      if (p.id.equals(q.get("reference"))) {
        JsonObject item = item(p);
        item.addProperty("name", p.name);
        o.add("result", item);
      }
    }
    o.addProperty("status", o.has("result") ? "OK" : "NOT_FOUND");
    return o;
  }

  /** Google reverse geocoding: the addresses of the places within ADDRESS_NEAR of latlng, nearest first. */
  private JsonObject geocode(Map<String, String> q) {
    JsonArray results = new JsonArray();
    for (Place p : matching(null, latLng(q.get("latlng")), ADDRESS_NEAR)) {
      results.add(item(p));
    }
    JsonObject o = new JsonObject();
    o.add("results", results);
    o.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
    return o;
  }

  /** Google's result item: geometry.location and formatted_address. */
  private static JsonObject item(Place p) {
    JsonObject location = new JsonObject();
    location.addProperty("lat", p.lat);
    location.addProperty("lng", p.lng);
    JsonObject geometry = new JsonObject();
    geometry.add("location", location);
    JsonObject item = new JsonObject();
    item.addProperty("place_id", p.id);
    item.addProperty("formatted_address", p.address + ", " + p.city + ", South Korea");
    item.add("geometry", geometry);
    return item;
  }

  /** Places whose name or category holds text (any when null), and when ll is given, within reach of it, nearest first. */
  static List<Place> matching(String text, double[] ll, double reach) {
    List<Place> found = new ArrayList<>();
    for (Place p : PLACES) {
      boolean named = text == null || (p.name + " " + p.category).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT).trim());
      if (named && (ll == null || metres(ll, p) <= reach)) found.add(p);
    }
    if (ll != null) found.sort(Comparator.comparingDouble(p -> metres(ll, p)));
    return found;
  }

  /** "lat,lng" as two numbers, or null when absent. */
  static double[] latLng(String s) {
    if (s == null || !s.contains(",")) return null;
    String[] parts = s.split(",");
    return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
  }

  /** Great-circle distance in metres. */
  static double metres(double[] ll, Place p) {
    double dLat = Math.toRadians(p.lat - ll[0]), dLng = Math.toRadians(p.lng - ll[1]);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(ll[0])) * Math.cos(Math.toRadians(p.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }
}

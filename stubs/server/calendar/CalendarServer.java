// Stand-in for the calendar server: JDK's HttpServer on 127.0.0.1 answers the app's POST requests
// from a small data file (calendar.json beside this folder), in the app's {code, msg, data} shape.
// Unknown input, or a request without the app's version header, gets a non-zero code and a
// message; unknown paths get 404.
package calendar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class CalendarServer {
    static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    // The day of each month, January to December, on which a solar month begins (小寒, 立春, 惊蛰 ...).
    static final int[] TERM_DAYS = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};

    private static String url;
    private static JsonObject data;

    /** Starts the server once per JVM and gives its base URL. */
    public static synchronized String start() throws IOException {
        if (url == null) {
            data = JsonParser.parseReader(new InputStreamReader(
                    CalendarServer.class.getResourceAsStream("/calendar.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", CalendarServer::answer);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return url;
    }

    static void answer(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonObject reply = new JsonObject();
        try {
            JsonElement result = route(exchange.getRequestURI().getPath(), body);
            if (result == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (exchange.getRequestHeaders().getFirst("app-version") == null) {
                throw new IllegalArgumentException("missing app-version header");
            }
            reply.addProperty("code", 0);
            reply.add("data", result);
        } catch (IllegalArgumentException e) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static JsonElement route(String path, JsonObject body) {
        switch (path) {
            case "/api/config/get":
                return config(text(body, "code"));
            case "/api/v1/calendar/day":
                return calendarDay(body.has("date") ? date(text(body, "date")) : LocalDate.now());
            case "/api/v1/weather":
                return weather(city("area_code", text(body, "area_code")));
            case "/api/v1/city/list":
                return cities(text(body, "keyword"));
            case "/api/v1/config/page/index":
                return page();
            default:
                return null;
        }
    }

    static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("bad date: " + text);
        }
    }

    /** holiday_schedule: each day off (status 0, 假) and each working weekend day (status 1, 班). */
    static JsonObject config(String code) {
        if (!code.equals("holiday_schedule")) throw new IllegalArgumentException("unknown code: " + code);
        JsonArray cn = new JsonArray();
        JsonObject holidays = data.getAsJsonObject("holidays");
        String[] kinds = {"off", "work"};
        for (int status = 0; status < kinds.length; status++) {
            for (JsonElement day : holidays.getAsJsonArray(kinds[status])) {
                JsonObject entry = new JsonObject();
                entry.add("date", day);
                entry.addProperty("status", status);
                cn.add(entry);
            }
        }
        return wrap("holidays", wrap("cn", cn));
    }

    /**
     * The stem-branch year, month and day, and the year's animal. Year and month turn at the solar
     * terms (the year at 立春), taken here on their usual day of the month.
     */
    static JsonObject calendarDay(LocalDate date) {
        int month = date.getMonthValue();
        boolean beforeTerm = date.getDayOfMonth() < TERM_DAYS[month - 1];
        int year = date.getYear() - (month == 1 || month == 2 && beforeTerm ? 1 : 0);
        int yearIndex = Math.floorMod(year - 4, 60);
        int solarMonth = Math.floorMod(month - 2 - (beforeTerm ? 1 : 0), 12);
        int monthStem = (yearIndex % 10 * 2 + 2 + solarMonth) % 10;
        int dayIndex = (int) Math.floorMod(date.toEpochDay() + 17, 60);
        JsonObject day = new JsonObject();
        day.addProperty("tianGanDiZhiYear", ganZhi(yearIndex % 10, yearIndex % 12));
        day.addProperty("tianGanDiZhiMonth", ganZhi(monthStem, (solarMonth + 2) % 12) + "月");
        day.addProperty("tianGanDiZhiDay", ganZhi(dayIndex % 10, dayIndex % 12));
        day.addProperty("lYear", String.valueOf(ANIMALS.charAt(yearIndex % 12)));
        return wrap("calendar", wrap("day", day));
    }

    static String ganZhi(int stem, int branch) {
        return "" + STEMS.charAt(stem) + BRANCHES.charAt(branch);
    }

    static JsonObject city(String field, String value) {
        for (JsonElement city : data.getAsJsonArray("cities")) {
            if (text(city.getAsJsonObject(), field).equals(value)) return city.getAsJsonObject();
        }
        throw new IllegalArgumentException("unknown " + field + ": " + value);
    }

    /** The city's weather now, where known, and fifteen days from today. */
    static JsonObject weather(JsonObject city) {
        JsonObject now = new JsonObject();
        for (String name : new String[]{"weather_code", "weather", "temperature"}) now.add(name, city.get(name));
        JsonArray day15 = new JsonArray();
        for (int i = 0; i < 15; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("daytime", LocalDate.now().plusDays(i).format(DateTimeFormatter.BASIC_ISO_DATE));
            day.add("day_air_temperature", city.get("high"));
            day.add("night_air_temperature", city.get("low"));
            day15.add(day);
        }
        JsonObject weather = wrap("now", city.has("weather") ? now : null);
        weather.add("day15", day15);
        return wrap("weather", weather);
    }

    static JsonObject cities(String keyword) {
        JsonArray list = new JsonArray();
        for (JsonElement city : data.getAsJsonArray("cities")) {
            String name = text(city.getAsJsonObject(), "name");
            if (!keyword.isEmpty() && name.contains(keyword)) {
                JsonObject found = new JsonObject();
                found.addProperty("name", name);
                found.add("area_code", city.getAsJsonObject().get("area_code"));
                list.add(found);
            }
        }
        if (list.size() == 0) throw new IllegalArgumentException("no city for keyword: " + keyword);
        return wrap("list", list);
    }

    /** The home page's menu grid and banner, their images under this server's address. */
    static JsonObject page() {
        JsonObject page = data.getAsJsonObject("page").deepCopy();
        for (String section : new String[]{"jgw", "banner"}) {
            for (JsonElement item : page.getAsJsonObject(section).getAsJsonArray("list")) {
                JsonObject entity = item.getAsJsonObject();
                entity.addProperty("image", url + text(entity, "image"));
            }
        }
        return page;
    }
}

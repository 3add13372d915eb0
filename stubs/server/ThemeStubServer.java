/*
 * Stand-in for the theme and wallpaper store servers (config.example and the hosts its answers
 * name), which can't be had here. Serves on 127.0.0.1 the config answers and files that
 * ThemeConfigService, WpaperConfigService and the theme/wallpaper views read, in their formats.
 *
 * Also the weather server (weather.example) that com.weather.widget.WeatherUrlBuilder asks:
 * /weather/search?q= answers places whose city starts with q (case ignored), and
 * /weather/forecast?city=&region=&country= a fixed answer for that place (condition, five days,
 * six hours; Fahrenheit, dates in seconds from now).
 *
 * Also the emoji config (/cfg/get_emoji_cfg.php of config-server.example, naming /emoji_cfg.json) that
 * EmojiMainActivity's loader (ModeAsyncTask kind 1) reads; each emoji's file is a GIF under <name>.GIF, the name
 * the download is saved under and the emoji screen and its share screen look for.
 *
 * Also the widget box's list of widget configs (/widget-res/ of cdn.widgets.example and res.example)
 * that WidgetTabFragment and SelectWidgetActivity ask through Request.newRetrofitReqData
 * (?type=a&version=N, N the version the app holds): a client older than WIDGET_CONFIG_VERSION gets the
 * list (version and nodes: name, preview, resources a WidgetCfgBean), an up-to-date one "[]". A style whose code
 * reads its own resource folder (the GIFs' frames, the widget sets' pictures: resourceFiles) has a res_url,
 * /widget-zip/<type>.zip: a zip made here of the files that code reads, each a solid picture in its own colour.
 *
 * Start:  java stubs/server/ThemeStubServer.java [port]      (default port 8765)
 * Point the app at it with the system property launcher.config.server=http://127.0.0.1:PORT
 * (ThemeConfigService.configServer, WeatherUrlBuilder.server).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers each request from data built on the spot rather than stored content: handle picks a
 * builder by the exact path, encodes the text as UTF-8 and sends it with status 200, and answers
 * 404 with no body for any path it does not know. Every picture it sends is a generated solid
 * colour, and a theme's zip holds only a theme.json that names the theme. The forecast's figures
 * are the same for every place; only the place names passed in come back.
 */
public final class ThemeStubServer {
    /** Version that /theme_version and the theme config carry. */
    public static final int THEME_CONFIG_VERSION = 2;
    public static final int WALLPAPER_CONFIG_VERSION = 3;
    public static final int WIDGET_CONFIG_VERSION = 1;

    private ThemeStubServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Theme stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port (read it from getAddress()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ThemeStubServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        if (path.equals("/cfg/get_theme_cfgzip.php")) {
            body = utf8("{\"theme_cfg\":\"" + base + "/theme_cfg.json\",\"wallpaper_cfg\":\"" + base
                    + "/wallpaper_cfg.json\",\"theme_version\":\"" + base + "/theme_version\",\"iconpack_cfg\":\""
                    + base + "/iconpack_cfg.json\"}");
        } else if (path.equals("/weather/search")) {
            body = utf8(weatherSearch(query(exchange, "q")));
        } else if (path.equals("/weather/forecast")) {
            body = utf8(weatherForecast(query(exchange, "city"), query(exchange, "region"), query(exchange, "country"),
                    System.currentTimeMillis() / 1000L));
        } else if (path.equals("/cfg/get_emoji_cfg.php")) {
            body = utf8("{\"emoji_cfg\":\"" + base + "/emoji_cfg.json\"}");
        } else if (path.equals("/emoji_cfg.json")) {
            body = utf8(emojiConfig(base));
        } else if (path.equals("/widget-res/")) {
            String held = query(exchange, "version");
            body = utf8(!held.isEmpty() && Integer.parseInt(held) >= WIDGET_CONFIG_VERSION ? "[]" : widgetConfig(base));
        } else if (path.equals("/api/wp")) {
            body = utf8("{\"wallpaper_cfg\":\"" + base + "/wallpaper_cfg.json\"}");
        } else if (path.equals("/theme_version")) {
            body = utf8(String.valueOf(THEME_CONFIG_VERSION));
            type = "text/plain";
        } else if (path.equals("/theme_cfg.json")) {
            body = utf8(themeConfig(base));
        } else if (path.equals("/theme_cfg.zip")) {
            body = zip("cool_theme_cfg.txt", utf8(themeConfig(base)));
            type = "application/zip";
        } else if (path.equals("/wallpaper_cfg.json")) {
            body = utf8(wallpaperConfig(base));
        } else if (path.equals("/iconpack_cfg.json")) {
            body = utf8("{\"config_version\":1,\"iconpacks\":[]}");
        } else if (path.equals("/video-res/")) {
            // The video wallpaper store's list (/video-res/ of res.example), which VideoStoreFragment asks through
            // Request.newRetrofitReqData: version and nodes (name, preview, resources), one VideoItem a video (every third one prime only).
            String[] videos = {"Sea", "Forest", "Rain", "Clouds"};
            StringBuilder sb = new StringBuilder("{\"version\":\"1\",\"nodes\":[");
            for (int i = 0; i < videos.length; i++) {
                String name = videos[i].toLowerCase();
                sb.append(i > 0 ? "," : "").append("{\"name\":\"").append(videos[i]).append("\",\"preview\":\"").append(base)
                        .append("/img/video_").append(name).append("_thumb.png\",\"resources\":")
                        .append("{\"id\":").append(i + 1).append(",\"name\":\"").append(videos[i])
                        .append("\",\"views\":").append(1000 * (videos.length - i)).append(",\"prime\":").append(i % 3 == 2 ? 1 : 0)
                        .append(",\"image\":\"").append(base).append("/img/video_").append(name).append(".png\",\"thumbnail\":\"")
                        .append(base).append("/img/video_").append(name).append("_thumb.png\",\"url\":\"").append(base)
                        .append("/video/").append(name).append(".mp4\"}}");
            }
            body = utf8(sb.append("]}").toString());
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            body = png(colourOf(path));
            type = "image/png";
        } else if (path.startsWith("/img/") && path.endsWith(".GIF")) {
            body = gif(colourOf(path));
            type = "image/gif";
        } else if (path.startsWith("/widget-zip/") && path.endsWith(".zip")
                && resourceFiles(path.substring(12, path.length() - 4)) != null) {
            body = resourceZip(path.substring(12, path.length() - 4));
            type = "application/zip";
        } else if (path.startsWith("/themes/") && path.endsWith(".zip")) {
            String name = path.substring("/themes/".length(), path.length() - 4);
            body = zip("theme.json", utf8("{\"theme_name\":\"" + name + "\"}"));
            type = "application/zip";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The online theme list: config_version and "themes", one object a theme. */
    static String themeConfig(String base) {
        StringBuilder sb = new StringBuilder("{\"config_version\":" + THEME_CONFIG_VERSION + ",\"themes\":[");
        String[] names = {"Ocean", "Forest", "Sunset"};
        for (int i = 0; i < names.length; i++) {
            // a store theme's package is "com.launcher.theme." and its folder's name (the themes' apply
            // code takes the 19-character prefix off for the folder: ThemeWidgetObserver, DialogClickHandler2)
            String pkg = "com.launcher.theme." + names[i];
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"theme_id\":").append(100 + i)
                    .append(",\"theme_name\":\"").append(names[i])
                    .append("\",\"package_name\":\"").append(pkg)
                    .append("\",\"preview_url\":\"").append(base).append("/img/").append(names[i].toLowerCase()).append(".png")
                    .append("\",\"zip_url\":\"").append(base).append("/themes/").append(pkg).append(".zip")
                    .append("\",\"new_hot_type\":").append(i == 0 ? 1 : 0)
                    .append('}');
        }
        return sb.append("]}").toString();
    }

    /**
     * The widget box's widgets: type, name, category (a tab of WidgetEditConfig.categoryNames) and span. The app's own
     * catalogue, one line a style: each category's styles in the order of WidgetEditConfig's table of that category,
     * the categories in the order of categoryNames; the span is the size whose name table lists the style (timeNames
     * 4x1, extraNames 4x2, clockAndPhotoNames 4x3, huaRongNames 3x3, shortcutNames 4x4, widgetSetNames 4x6,
     * batteryAndClockNames 2x2). RollPhoto, also in batteryAndClockNames, is 4x3, the size PhotoWidgetUpdater opens
     * its list with; Frame27, in no name table, is 2x2, the size of the frames that share its layout
     * (frame_widget_layout). No name table holds a 1x2 style.
     */
    public static final String[][] WIDGETS = {
            {"WidgetSet1", "WidgetSet1", "WidgetSet", "4x6"},
            {"WidgetSet2", "WidgetSet2", "WidgetSet", "4x6"},
            {"WidgetSet3", "WidgetSet3", "WidgetSet", "4x6"},
            {"WidgetSet4", "WidgetSet4", "WidgetSet", "4x6"},
            {"WidgetSet5", "WidgetSet5", "WidgetSet", "4x6"},
            {"WidgetSet6", "WidgetSet6", "WidgetSet", "4x6"},
            {"WidgetSet7", "WidgetSet7", "WidgetSet", "4x6"},
            {"WidgetSet8", "WidgetSet8", "WidgetSet", "4x6"},
            {"WidgetSet9", "WidgetSet9", "WidgetSet", "4x6"},
            {"WidgetSet10", "WidgetSet10", "WidgetSet", "4x6"},
            {"Time1", "Time1", "4x1", "4x1"},
            {"Time7", "Time7", "4x1", "4x1"},
            {"Time2", "Time2", "4x1", "4x1"},
            {"Time3", "Time3", "4x1", "4x1"},
            {"Time4", "Time4", "4x1", "4x1"},
            {"Time5", "Time5", "4x1", "4x1"},
            {"Time6", "Time6", "4x1", "4x1"},
            {"Time8", "Time8", "4x1", "4x1"},
            {"Time9", "Time9", "4x1", "4x1"},
            {"Time10", "Time10", "4x1", "4x1"},
            {"Time11", "Time11", "4x1", "4x1"},
            {"Time12", "Time12", "4x1", "4x1"},
            {"Time13", "Time13", "4x1", "4x1"},
            {"Time14", "Time14", "4x1", "4x1"},
            {"Time15", "Time15", "4x1", "4x1"},
            {"Time16", "Time16", "4x1", "4x1"},
            {"Clock15", "Clock15", "Clock", "2x2"},
            {"Clock16", "Clock16", "Clock", "2x2"},
            {"Clock20", "Clock20", "Clock", "4x3"},
            {"Clock17", "Clock17", "Clock", "2x2"},
            {"Clock18", "Clock18", "Clock", "2x2"},
            {"Clock19", "Clock19", "Clock", "2x2"},
            {"Clock13", "Clock13", "Clock", "2x2"},
            {"Clock12", "Clock12", "Clock", "2x2"},
            {"Clock11", "Clock11", "Clock", "2x2"},
            {"Clock14", "Clock14", "Clock", "2x2"},
            {"Clock9", "Clock9", "Clock", "2x2"},
            {"Clock10", "Clock10", "Clock", "2x2"},
            {"Clock6", "Clock6", "Clock", "2x2"},
            {"Clock3", "Clock3", "Clock", "2x2"},
            {"Clock7", "Clock7", "Clock", "4x2"},
            {"Clock4", "Clock4", "Clock", "2x2"},
            {"Clock8", "Clock8", "Clock", "4x2"},
            {"Clock5", "Clock5", "Clock", "2x2"},
            {"Clock1", "Clock1", "Clock", "2x2"},
            {"Clock2", "Clock2", "Clock", "2x2"},
            {"Clock21", "Clock21", "Clock", "2x2"},
            {"Clock22", "Clock22", "Clock", "3x3"},
            {"Clock23", "Clock23", "Clock", "2x2"},
            {"Clock24", "Clock24", "Clock", "2x2"},
            {"Clock25", "Clock25", "Clock", "2x2"},
            {"Clock26", "Clock26", "Clock", "2x2"},
            {"Clock27", "Clock27", "Clock", "2x2"},
            {"Clock28", "Clock28", "Clock", "2x2"},
            {"Clock29", "Clock29", "Clock", "2x2"},
            {"Clock30", "Clock30", "Clock", "2x2"},
            {"Clock31", "Clock31", "Clock", "2x2"},
            {"Clock32", "Clock32", "Clock", "2x2"},
            {"Clock33", "Clock33", "Clock", "2x2"},
            {"Clock34", "Clock34", "Clock", "2x2"},
            {"Clock35", "Clock35", "Clock", "2x2"},
            {"Clock36", "Clock36", "Clock", "2x2"},
            {"Clock37", "Clock37", "Clock", "2x2"},
            {"Clock38", "Clock38", "Clock", "2x2"},
            {"Clock39", "Clock39", "Clock", "2x2"},
            {"Calendar10", "Calendar10", "Calendar", "2x2"},
            {"Calendar9", "Calendar9", "Calendar", "4x2"},
            {"Calendar8", "Calendar8", "Calendar", "4x2"},
            {"Calendar7", "Calendar7", "Calendar", "2x2"},
            {"Calendar5", "Calendar5", "Calendar", "2x2"},
            {"Calendar3", "Calendar3", "Calendar", "2x2"},
            {"Calendar4", "Calendar4", "Calendar", "2x2"},
            {"Calendar6", "Calendar6", "Calendar", "4x2"},
            {"Calendar1", "Calendar1", "Calendar", "2x2"},
            {"Calendar2", "Calendar2", "Calendar", "2x2"},
            {"CountDown6", "CountDown6", "Countdown", "2x2"},
            {"CountDown4", "CountDown4", "Countdown", "2x2"},
            {"CountDown3", "CountDown3", "Countdown", "2x2"},
            {"CountDown2", "CountDown2", "Countdown", "2x2"},
            {"CountDown5", "CountDown5", "Countdown", "4x2"},
            {"CountDown1", "CountDown1", "Countdown", "2x2"},
            {"CountDown7", "CountDown7", "Countdown", "4x2"},
            {"CountDown8", "CountDown8", "Countdown", "2x2"},
            {"CountDown9", "CountDown9", "Countdown", "4x2"},
            {"Weather1", "Weather1", "Weather", "2x2"},
            {"Weather2", "Weather2", "Weather", "2x2"},
            {"Weather3", "Weather3", "Weather", "2x2"},
            {"Weather4", "Weather4", "Weather", "2x2"},
            {"Weather5", "Weather5", "Weather", "4x2"},
            {"Weather6", "Weather6", "Weather", "4x2"},
            {"Weather7", "Weather7", "Weather", "4x2"},
            {"Weather8", "Weather8", "Weather", "2x2"},
            {"Weather9", "Weather9", "Weather", "2x2"},
            {"Weather10", "Weather10", "Weather", "2x2"},
            {"Frame1", "Frame1", "Frame", "2x2"},
            {"Frame2", "Frame2", "Frame", "2x2"},
            {"Frame3", "Frame3", "Frame", "2x2"},
            {"Frame4", "Frame4", "Frame", "2x2"},
            {"Frame5", "Frame5", "Frame", "2x2"},
            {"Frame6", "Frame6", "Frame", "2x2"},
            {"Frame7", "Frame7", "Frame", "2x2"},
            {"Frame8", "Frame8", "Frame", "2x2"},
            {"Frame9", "Frame9", "Frame", "2x2"},
            {"Frame10", "Frame10", "Frame", "2x2"},
            {"Frame11", "Frame11", "Frame", "2x2"},
            {"Frame12", "Frame12", "Frame", "2x2"},
            {"Frame13", "Frame13", "Frame", "2x2"},
            {"Frame14", "Frame14", "Frame", "2x2"},
            {"Frame15", "Frame15", "Frame", "2x2"},
            {"Frame16", "Frame16", "Frame", "4x2"},
            {"Frame17", "Frame17", "Frame", "4x2"},
            {"Frame18", "Frame18", "Frame", "4x2"},
            {"Frame19", "Frame19", "Frame", "4x2"},
            {"Frame20", "Frame20", "Frame", "4x2"},
            {"Frame21", "Frame21", "Frame", "4x2"},
            {"Frame22", "Frame22", "Frame", "2x2"},
            {"Frame23", "Frame23", "Frame", "2x2"},
            {"Frame24", "Frame24", "Frame", "4x2"},
            {"Frame25", "Frame25", "Frame", "4x2"},
            {"Frame26", "Frame26", "Frame", "4x2"},
            {"Frame27", "Frame27", "Frame", "2x2"},
            {"Frame28", "Frame28", "Frame", "2x2"},
            {"Frame29", "Frame29", "Frame", "2x2"},
            {"Frame30", "Frame30", "Frame", "2x2"},
            {"RollPhoto", "RollPhoto", "Frame", "4x3"},
            {"X-Panel1", "X-Panel1", "X-Panel", "2x2"},
            {"X-Panel2", "X-Panel2", "X-Panel", "4x2"},
            {"X-Panel3", "X-Panel3", "X-Panel", "2x2"},
            {"X-Panel4", "X-Panel4", "X-Panel", "4x2"},
            {"X-Panel5", "X-Panel5", "X-Panel", "2x2"},
            {"X-Panel6", "X-Panel6", "X-Panel", "4x2"},
            {"X-Panel7", "X-Panel7", "X-Panel", "4x2"},
            {"X-Panel8", "X-Panel8", "X-Panel", "2x2"},
            {"Battery_1", "Battery_1", "Battery", "2x2"},
            {"Battery_2", "Battery_2", "Battery", "2x2"},
            {"Battery_3", "Battery_3", "Battery", "2x2"},
            {"Battery_4", "Battery_4", "Battery", "2x2"},
            {"Battery_5", "Battery_5", "Battery", "2x2"},
            {"Battery_6", "Battery_6", "Battery", "2x2"},
            {"Battery_7", "Battery_7", "Battery", "2x2"},
            {"Battery_8", "Battery_8", "Battery", "2x2"},
            {"Battery_9", "Battery_9", "Battery", "2x2"},
            {"Battery_10", "Battery_10", "Battery", "2x2"},
            {"Battery_11", "Battery_11", "Battery", "2x2"},
            {"Battery_12", "Battery_12", "Battery", "2x2"},
            {"Battery_13", "Battery_13", "Battery", "2x2"},
            {"Battery_14", "Battery_14", "Battery", "2x2"},
            {"Battery_15", "Battery_15", "Battery", "2x2"},
            {"HuaRongRoad1", "HuaRongRoad1", "Game", "3x3"},
            {"CoinToss1", "CoinToss1", "Game", "2x2"},
            {"RollDice1", "RollDice1", "Game", "2x2"},
            {"DigitalWheel1", "DigitalWheel1", "Game", "2x2"},
            {"Island_1", "Island_1", "Island", "2x2"},
            {"Quote1", "Quote1", "Quote", "4x2"},
            {"Quote2", "Quote2", "Quote", "2x2"},
            {"Quote3", "Quote3", "Quote", "2x2"},
            {"Shortcut1", "Shortcut1", "Shortcut", "4x4"},
            {"Shortcut2", "Shortcut2", "Shortcut", "2x2"},
            {"Shortcut3", "Shortcut3", "Shortcut", "4x4"},
            {"Shortcut4", "Shortcut4", "Shortcut", "4x4"},
            {"Shortcut5", "Shortcut5", "Shortcut", "2x2"},
            {"Shortcut6", "Shortcut6", "Shortcut", "2x2"},
            {"Shortcut7", "Shortcut7", "Shortcut", "4x4"},
            {"Shortcut8", "Shortcut8", "Shortcut", "4x4"},
            {"Shortcut9", "Shortcut9", "Shortcut", "4x4"},
            {"Shortcut10", "Shortcut10", "Shortcut", "2x2"},
            {"Shortcut11", "Shortcut11", "Shortcut", "2x2"},
            {"Shortcut12", "Shortcut12", "Shortcut", "2x2"},
            {"SuperFolder1", "SuperFolder1", "SuperFolder", "4x2"},
            {"SuperFolder2", "SuperFolder2", "SuperFolder", "4x2"},
            {"SuperFolder3", "SuperFolder3", "SuperFolder", "4x2"},
            {"SuperFolder4", "SuperFolder4", "SuperFolder", "4x2"},
            {"SuperFolder5", "SuperFolder5", "SuperFolder", "2x2"},
            {"SuperFolder6", "SuperFolder6", "SuperFolder", "2x2"},
            {"SuperFolder7", "SuperFolder7", "SuperFolder", "2x2"},
            {"SuperFolder8", "SuperFolder8", "SuperFolder", "2x2"},
            {"SuperFolder9", "SuperFolder9", "SuperFolder", "4x2"},
            {"SuperFolder10", "SuperFolder10", "SuperFolder", "2x2"},
            {"SuperFolder11", "SuperFolder11", "SuperFolder", "4x2"},
            {"SuperFolder12", "SuperFolder12", "SuperFolder", "2x2"},
            {"GIF1", "GIF1", "GIF", "2x2"},
            {"GIF2", "GIF2", "GIF", "2x2"},
            {"GIF3", "GIF3", "GIF", "2x2"},
            {"GIF4", "GIF4", "GIF", "2x2"},
            {"GIF5", "GIF5", "GIF", "2x2"},
            {"GIF6", "GIF6", "GIF", "2x2"},
            {"GIF7", "GIF7", "GIF", "2x2"},
            {"GIF8", "GIF8", "GIF", "2x2"},
            {"GIF9", "GIF9", "GIF", "2x2"},
            {"GIF10", "GIF10", "GIF", "2x2"},
            {"GIF11", "GIF11", "GIF", "2x2"},
            {"GIF12", "GIF12", "GIF", "2x2"},
            {"Usage1", "Usage1", "Usage", "2x2"},
            {"Usage2", "Usage2", "Usage", "4x2"},
            {"Usage3", "Usage3", "Usage", "2x2"},
            {"Usage4", "Usage4", "Usage", "4x2"},
            {"Music1", "Music1", "Music", "4x2"},
            {"Music2", "Music2", "Music", "2x2"},
            {"Music3", "Music3", "Music", "4x2"},
            {"Music4", "Music4", "Music", "2x2"},
            {"Music5", "Music5", "Music", "4x2"},
            {"Music6", "Music6", "Music", "2x2"},
            {"Music7", "Music7", "Music", "4x2"},
            {"Music8", "Music8", "Music", "2x2"},
            {"Todo1", "Todo1", "Todo", "4x2"},
            {"Todo2", "Todo2", "Todo", "2x2"},
            {"Todo3", "Todo3", "Todo", "4x2"},
            {"Todo4", "Todo4", "Todo", "2x2"},
            {"Todo5", "Todo5", "Todo", "4x2"},
            {"Todo6", "Todo6", "Todo", "2x2"},
            {"Todo7", "Todo7", "Todo", "4x2"},
            {"Todo8", "Todo8", "Todo", "2x2"},
            {"Effect1", "Effect1", "Effect", "2x2"}};

    static String widgetConfig(String base) {
        StringBuilder sb = new StringBuilder("{\"version\":\"" + WIDGET_CONFIG_VERSION + "\",\"nodes\":[");
        for (int i = 0; i < WIDGETS.length; i++) {
            String[] w = WIDGETS[i];
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"name\":\"").append(w[1]).append("\",\"preview\":\"").append(base).append("/img/")
                    .append(w[0].toLowerCase()).append(".png\",\"resources\":{\"version\":1,\"compat_version\":1")
                    .append(",\"type\":\"").append(w[0]).append("\",\"preview_name\":\"").append(w[0])
                    .append("\",\"category\":\"").append(w[2]).append("\",\"span\":\"").append(w[3])
                    .append("\",\"is_recommend\":").append(i < 2);
            if (resourceFiles(w[0]) != null) {
                sb.append(",\"res_url\":\"").append(base).append("/widget-zip/").append(w[0]).append(".zip\"");
            }
            sb.append("}}");
        }
        return sb.append("]}").toString();
    }

    /** Frames of GIF1..GIF12, as GIFWidget reads them: gif<N>_1.png .. gif<N>_<count>.png. */
    static final int[] GIF_FRAMES = {16, 13, 16, 14, 32, 13, 12, 18, 6, 4, 9, 18};

    /**
     * Pictures of WidgetSet1..10 that WeatherWidgetView (the editor's page, through StringUtils2.loadWidgetImage) and
     * WidgetSetBuilder (the saved face, through WeatherWidgetView.loadWidgetBitmap) read from the style's folder.
     */
    static final String[] WIDGET_SET_FILES = {
            "fengche_0 fengche_15 fengche_30 fengche_45 fengche_60 fengche_75 widget_wallpaper1_8 widget_wallpaper_camera_1"
                    + " widget_wallpaper_map_1 widget_wallpaper_music_1 widget_wallpaper_photo_1 widget_wallpaper_settings_1",
            "paopao1 paopao2 paopao3 widget_wallpaper2_1 widget_wallpaper2_2 widget_wallpaper_clock_digtal_bg_2 widget_wallpaper_cloud_test"
                    + " widget_wallpaper_location_photo_2 widget_wallpaper_messages_2 widget_wallpaper_photo_2 widget_wallpaper_settings_2",
            "widget_wallpaper3_1 widget_wallpaper3_2 widget_wallpaper3_3 widget_wallpaper3_4 widget_wallpaper_battery_3"
                    + " widget_wallpaper_battery_3_1 widget_wallpaper_browser_3 widget_wallpaper_camera_3 widget_wallpaper_clock_digtal_bg_3"
                    + " widget_wallpaper_next_year_3 widget_wallpaper_phone_3 widget_wallpaper_photo_3",
            "widget_wallpaper_calendar_bg_4 widget_wallpaper_clock_digtal_bg_4 widget_wallpaper_cloud_test widget_wallpaper_location_photo_4"
                    + " widget_wallpaper_weather_bg_4",
            "rabbit_0 rabbit_1 rabbit_2 rabbit_3 rabbit_4 rabbit_5 rabbit_6 rabbit_7 rabbit_8 rabbit_9 rabbit_10 rabbit_11 teacup1 teacup2"
                    + " teacup3 teacup4 teacup5 teacup6 teacup7 teacup8 teacup9 teacup10 teacup11 teacup12 teacup13 teacup14 teacup15 teacup16"
                    + " teacup17 teacup18 teacup19 teacup20 widget_wallpaper5_1 widget_wallpaper5_3 widget_wallpaper5_4 widget_wallpaper_calendar_5"
                    + " widget_wallpaper_messages_5 widget_wallpaper_music_5 widget_wallpaper_photo_5 widget_wallpaper_settings_5",
            "sunny_0 sunny_1 sunny_2 widget_wallpaper_clock_digtal_bg_6 widget_wallpaper_cloud_test widget_wallpaper_location_photo_6"
                    + " widget_wallpaper_widget_wallpaper6_1 widget_wallpaper_widget_wallpaper6_2 widget_wallpaper_widget_wallpaper6_3"
                    + " widget_wallpaper_widget_wallpaper6_4",
            "widget_wallpaper_browser_7 widget_wallpaper_calendar_7 widget_wallpaper_camera_7 widget_wallpaper_clock_digtal_bg_7"
                    + " widget_wallpaper_contacts_7 widget_wallpaper_image_flower_7 widget_wallpaper_messages_7 widget_wallpaper_phone_7"
                    + " widget_wallpaper_power_bg_7 widget_wallpaper_settings_7",
            "widget_wallpaper8_1 widget_wallpaper8_2 widget_wallpaper8_3 widget_wallpaper8_4 widget_wallpaper8_7 widget_wallpaper_browser_7"
                    + " widget_wallpaper_clock_8 widget_wallpaper_cloud_test widget_wallpaper_iphone_8 widget_wallpaper_location_photo_8"
                    + " widget_wallpaper_music_8 widget_wallpaper_photo_8",
            "widget_wallpaper_battery9 widget_wallpaper_camera_9 widget_wallpaper_message_9 widget_wallpaper_music_9 widget_wallpaper_photo_9"
                    + " widget_wallpaper_remain_times_9 widget_wallpaper_settings_9",
            "widget_wallpaper_battery10_1 widget_wallpaper_battery10_2 widget_wallpaper_battery10_3 widget_wallpaper_battery10_4"
                    + " widget_wallpaper_camera_10 widget_wallpaper_messages_10 widget_wallpaper_phone_10 widget_wallpaper_photo_10"
                    + " widget_wallpaper_widget_wallpaper10_1 widget_wallpaper_widget_wallpaper10_2 widget_wallpaper_widget_wallpaper10_3"
                    + " widget_wallpaper_widget_wallpaper10_4 widget_wallpaper_widget_wallpaper10_5"};

    /**
     * The files a style's code reads from its resource folder (widget_res/<category>/<type>, which WidgetWrapView fills
     * from the style's res_url), or null for a style that reads none: the GIFs' frames, the widget sets' pictures and
     * their photo (widget_wallpaper.jpg).
     */
    static String[] resourceFiles(String type) {
        if (type.matches("GIF\\d+")) {
            int n = Integer.parseInt(type.substring(3));
            String[] frames = new String[GIF_FRAMES[n - 1]];
            for (int i = 0; i < frames.length; i++) {
                frames[i] = "gif" + n + "_" + (i + 1) + ".png";
            }
            return frames;
        }
        if (!type.matches("WidgetSet\\d+")) {
            return null;
        }
        int n = Integer.parseInt(type.substring(9));
        String[] names = (WIDGET_SET_FILES[n - 1] + " widget_wallpaper").split(" ");
        for (int i = 0; i < names.length; i++) {
            names[i] += names[i].equals("widget_wallpaper") ? ".jpg" : ".png";
        }
        return names;
    }

    /**
     * A style's resource zip: each of resourceFiles(type) a solid picture, all dark enough for the white words drawn
     * over them. A widget set's files each in another hue (the i-th file's hue 0.618 i of a turn on from the first's, so
     * that neighbours differ most); GIFn's frames in its own hue, one of twelve 30 degrees apart (5 n steps on, so that
     * neighbouring GIFs differ most), every other frame at half brightness.
     */
    static byte[] resourceZip(String type) throws IOException {
        String[] files = resourceFiles(type);
        byte[][] pictures = new byte[files.length][];
        for (int i = 0; i < files.length; i++) {
            pictures[i] = png(type.startsWith("GIF") ? hue(Integer.parseInt(type.substring(3)) * 5 % 12 / 2f) >> i % 2 & 0x7F7F7F
                    : hue(i * 3.708f % 6));
        }
        return zip(files, pictures);
    }

    /** The colour at h on a wheel of 6 (0 red, 2 green, 4 blue), its strongest channel 0x73: 5:1 or more against white. */
    static int hue(float h) {
        int up = Math.round(0x73 * (h % 1)), down = 0x73 - up;
        int[] sectors = {0x730000 | up << 8, down << 16 | 0x7300, 0x7300 | up, down << 8 | 0x73, up << 16 | 0x73, 0x730000 | down};
        return sectors[(int) h];
    }

    /** The emoji list EmojiMainActivity reads: "data", one object an emoji (category under "calagroy"). */
    static String emojiConfig(String base) {
        StringBuilder sb = new StringBuilder("{\"data\":[");
        String[] cats = {"cat", "cat2", "cat3", "duck", "pig", "robot"};
        for (int i = 0; i < cats.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            String name = cats[i] + "_1";
            sb.append("{\"id\":").append(i + 1).append(",\"name\":\"").append(name)
                    .append("\",\"calagroy\":\"").append(cats[i])
                    .append("\",\"preview\":\"").append(base).append("/img/").append(name).append(".png")
                    .append("\",\"url\":\"").append(base).append("/img/").append(name).append(".GIF\"}");
        }
        return sb.append("]}").toString();
    }

    /** The online wallpaper list: config_version and "wallpapers" with name, thumb and url. */
    static String wallpaperConfig(String base) {
        StringBuilder sb = new StringBuilder("{\"config_version\":" + WALLPAPER_CONFIG_VERSION + ",\"wallpapers\":[");
        String[] names = {"red", "green", "blue"};
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"name\":\"").append(names[i])
                    .append("\",\"thumb\":\"").append(base).append("/img/").append(names[i]).append("_thumb.png")
                    .append("\",\"url\":\"").append(base).append("/img/").append(names[i]).append(".png\"}");
        }
        return sb.append("]}").toString();
    }

    /** Places the weather search knows: city, region, country. */
    static final String[][] PLACES = {
            {"Springfield", "Illinois", "US"}, {"Springfield", "Missouri", "US"}, {"Paris", "Ile-de-France", "FR"},
            {"Oslo", "Oslo", "NO"}};

    static String weatherSearch(String q) {
        StringBuilder sb = new StringBuilder("{\"places\":[");
        String prefix = q == null ? "" : q.toLowerCase();
        int n = 0;
        for (int i = 0; i < PLACES.length; i++) {
            if (!PLACES[i][0].toLowerCase().startsWith(prefix)) {
                continue;
            }
            if (n++ > 0) {
                sb.append(',');
            }
            sb.append("{\"id\":\"").append(i + 1).append("\",\"city\":\"").append(PLACES[i][0])
                    .append("\",\"region\":\"").append(PLACES[i][1]).append("\",\"country\":\"").append(PLACES[i][2])
                    .append("\"}");
        }
        return sb.append("]}").toString();
    }

    /** Condition 72F partly cloudy (30); days 80/61 ... ; hours 70F rising one degree an hour. */
    static String weatherForecast(String city, String region, String country, long now) {
        String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri"};
        String[] codes = {"30", "32", "11", "26", "4"};
        String[] texts = {"Partly Cloudy", "Sunny", "Showers", "Cloudy", "Thunderstorms"};
        StringBuilder sb = new StringBuilder("{\"city\":\"").append(city).append("\",\"region\":\"").append(region)
                .append("\",\"country\":\"").append(country)
                .append("\",\"condition\":{\"temp\":\"72\",\"code\":\"30\",\"text\":\"Partly Cloudy\",\"date\":")
                .append(now).append("},\"forecasts\":[");
        for (int i = 0; i < days.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"day\":\"").append(days[i]).append("\",\"date\":").append(now + i * 86400L)
                    .append(",\"high\":\"").append(80 - i).append("\",\"low\":\"").append(61 - i)
                    .append("\",\"code\":\"").append(codes[i]).append("\",\"text\":\"").append(texts[i]).append("\"}");
        }
        sb.append("],\"hourly\":[");
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"time\":").append(now + i * 3600L).append(",\"temp\":\"").append(70 + i)
                    .append("\",\"code\":").append(i < 3 ? 30 : 32).append('}');
        }
        return sb.append("]}").toString();
    }

    private static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static int colourOf(String path) {
        int hash = path.hashCode();
        if (path.contains("red")) return 0xE53935;
        if (path.contains("green")) return 0x43A047;
        if (path.contains("blue")) return 0x1E88E5;
        return hash & 0xFFFFFF;
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] zip(String entry, byte[] content) throws IOException {
        return zip(new String[]{entry}, new byte[][]{content});
    }

    /** A zip of the entries in order, the i-th holding contents[i]. */
    private static byte[] zip(String[] entries, byte[][] contents) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i++) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(contents[i]);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** A 1x1 GIF of one colour: a two-colour table, one image, its one pixel LZW-coded (clear, 0, end). */
    static byte[] gif(int rgb) {
        return new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};
    }

    /** A 16x16 PNG of one solid colour. */
    static byte[] png(int rgb) throws IOException {
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write((rgb >> 16) & 0xFF);
                raw.write((rgb >> 8) & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(idat, new Deflater())) {
            deflate.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, size);
        writeInt(ihdr, size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}

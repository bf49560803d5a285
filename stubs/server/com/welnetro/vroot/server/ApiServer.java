// Stand-in for the app's PHP server (http://app-host.example/admin/ and http://api.example/admin/, one server),
// which can't be had here: it serves the app's seven calls on 127.0.0.1:80 and keeps its users, points and
// uploaded images in memory; the apps and notifications to start from are in data.json beside it.
package com.welnetro.vroot.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApiServer {
    /** view_point.php's version_code; the app's versionName by default, higher to ask for an update. */
    public String versionCode = "1.0";

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Data data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    static class Data {
        List<Map<String, String>> apps;
        List<Map<String, String>> notifications;
    }

    public static class User {
        public String id, name, email, mobile, profile = "";
        public int points;
        final Set<String> claimed = new HashSet<>();
    }

    public ApiServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/data.json"))) {
            data = gson.fromJson(reader, Data.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/admin/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized User addUser(String name, String email, String mobile) {
        User user = new User();
        user.id = String.valueOf(users.size() + 1);
        user.name = name;
        user.email = email;
        user.mobile = mobile;
        users.put(user.id, user);
        return user;
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    private synchronized void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath().substring("/admin/".length());
        if (!path.startsWith("app_api/")) {
            byte[] image = images.get(path);
            exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
            if (image != null) {
                exchange.getResponseBody().write(image);
            }
            return;
        }
        Map<String, String> form = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        readForm(exchange, form, files);
        byte[] body = gson.toJson(call(path.substring("app_api/".length()), form, files)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> call(String name, Map<String, String> form, Map<String, byte[]> files) {
        Map<String, Object> answer = new LinkedHashMap<>();
        User user = users.get(form.get("user_id"));
        switch (name) {
            case "view_point.php":
                answer.put("total", user == null ? "0" : String.valueOf(user.points));
                answer.put("version_code", versionCode);
                return answer;
            case "view_apps.php":
                List<Map<String, String>> apps = new ArrayList<>();
                for (Map<String, String> app : data.apps) {
                    if (user != null && !user.claimed.contains(app.get("app_id"))) {
                        apps.add(app);
                    }
                }
                answer.put("result", apps);
                return answer;
            case "view_notification.php":
                answer.put("result", data.notifications);
                return answer;
            case "add_point_app.php":
                Map<String, String> app = findApp(form.get("app_id"));
                boolean credit = user != null && app != null && user.claimed.add(app.get("app_id"));
                if (credit) {
                    user.points += Integer.parseInt(app.get("app_point"));
                }
                answer.put("status", credit);
                return answer;
            case "redeem_point.php":
                int point = Integer.parseInt(form.get("point"));
                boolean redeem = user != null && point > 0 && point <= user.points;
                if (redeem) {
                    user.points -= point;
                }
                answer.put("status", redeem);
                return answer;
            case "check_mobile.php":
                // the app sends the number as its field formats it, "98765 43210": the digits count
                for (User known : users.values()) {
                    if (known.mobile.replaceAll("\\D", "").equals(form.get("user_mobile").replaceAll("\\D", ""))) {
                        return userAnswer(known);
                    }
                }
                answer.put("status", false);
                return answer;
            case "user_profile.php":
                String id = form.get("user_id");
                if (id == null || id.isEmpty()) {
                    user = addUser(form.get("user_name"), form.get("user_email"), form.get("user_mobile"));
                } else if (user == null) {
                    answer.put("status", false);
                    return answer;
                } else {
                    user.name = form.get("user_name");
                    user.email = form.get("user_email");
                    user.mobile = form.get("user_mobile");
                }
                byte[] image = files.get("user_profile");
                if (image != null) {
                    user.profile = "uploads/user" + user.id + "_" + images.size() + ".jpg";
                    images.put(user.profile, image);
                }
                return userAnswer(user);
            default:
                throw new IllegalArgumentException("no such call: " + name);
        }
    }

    private Map<String, String> findApp(String appId) {
        for (Map<String, String> app : data.apps) {
            if (app.get("app_id").equals(appId)) {
                return app;
            }
        }
        return null;
    }

    private static Map<String, Object> userAnswer(User user) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("user_id", user.id);
        answer.put("user_email", user.email);
        answer.put("user_name", user.name);
        answer.put("user_mobile", user.mobile);
        answer.put("user_profile", user.profile);
        return answer;
    }

    /** Reads the posted fields, form-encoded or multipart (loopj sends multipart when a file is in the params). */
    private static void readForm(HttpExchange exchange, Map<String, String> form, Map<String, byte[]> files) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        final byte[] body = buffer.toByteArray();
        final String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            RequestContext request = new RequestContext() {
                public String getCharacterEncoding() {
                    return "UTF-8";
                }

                public String getContentType() {
                    return type;
                }

                public int getContentLength() {
                    return body.length;
                }

                public InputStream getInputStream() {
                    return new ByteArrayInputStream(body);
                }
            };
            for (List<FileItem> items : new FileUpload(new DiskFileItemFactory()).parseParameterMap(request).values()) {
                FileItem item = items.get(0);
                if (item.isFormField()) {
                    form.put(item.getFieldName(), item.getString("UTF-8"));
                } else {
                    files.put(item.getFieldName(), item.get());
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
    }
}

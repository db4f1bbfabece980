// Stand-in for Google Drive's server, written for this project: a small HTTP server on this machine that
// speaks the Drive v3 REST calls the app's Drive client (the real google-api-services-drive) makes: list
// with q (name, mimeType, trashed, '<id>' in parents; = and !=), create a folder, resumable upload, download
// with alt=media, delete. It keeps the files in a folder: each file's bytes in <id>, its metadata in <id>.json.
// Requests need a bearer token (any); JSON request bodies may come gzip-compressed.
// Start: java -cp <classpath> driveserver.DriveServer [folder] [port] (see README.md).
package driveserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Handles one request at a time and answers any call it does not serve with a JSON error object; a
 * runtime failure, such as a q term it cannot read, becomes a 400. Unlike Drive, it ignores fields
 * and paging parameters, so a list gives every match's full stored metadata in one page. It also
 * takes trashed as false for every file. After a restart, files come back in the order of their
 * sorted ids, not in the order they were made.
 */
public final class DriveServer {
    private static final Pattern COMPARISON = Pattern.compile("(\\w+)\\s*(!=|=)\\s*'?([^']*)'?");
    private static final Pattern IN_PARENTS = Pattern.compile("'([^']*)'\\s+in\\s+parents");

    private final File folder;
    private final HttpServer server;
    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();

    private static final class Upload {
        final JsonObject metadata;
        final ByteArrayOutputStream content = new ByteArrayOutputStream();

        Upload(JsonObject metadata) {
            this.metadata = metadata;
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "drive-files");
        DriveServer server = new DriveServer(folder, args.length > 1 ? Integer.parseInt(args[1]) : 8765);
        System.out.println("Drive stand-in at " + server.rootUrl() + ", files in " + folder.getAbsolutePath());
    }

    /** Serves on localhost at the port (0: a free one), with the files already in the folder. */
    public DriveServer(File folder, int port) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        File[] stored = folder.listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(stored);
        for (File file : stored) {
            JsonObject metadata = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
            files.put(metadata.get("id").getAsString(), metadata);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String rootUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !authorization.startsWith("Bearer ")) {
                sendError(exchange, 401, "Login Required");
                return;
            }
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.equals("/drive/v3/files") && method.equals("GET")) {
                list(exchange, query.getOrDefault("q", ""));
            } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                sendJson(exchange, 200, store(readJson(exchange), null));
            } else if (path.equals("/upload/drive/v3/files") && method.equals("POST") && "resumable".equals(query.get("uploadType"))) {
                startUpload(exchange);
            } else if (path.equals("/upload/drive/v3/files") && method.equals("PUT") && uploads.containsKey(query.get("upload_id"))) {
                continueUpload(exchange, query.get("upload_id"));
            } else if (path.startsWith("/drive/v3/files/") && files.containsKey(path.substring(16))) {
                String id = path.substring(16);
                if (method.equals("GET") && "media".equals(query.get("alt"))) {
                    byte[] content = Files.readAllBytes(new File(folder, id).toPath());
                    exchange.getResponseHeaders().set("Content-Type", files.get(id).get("mimeType").getAsString());
                    send(exchange, 200, content);
                } else if (method.equals("DELETE")) {
                    files.remove(id);
                    new File(folder, id).delete();
                    new File(folder, id + ".json").delete();
                    exchange.sendResponseHeaders(204, -1);
                } else {
                    sendError(exchange, 400, "Unsupported call " + method + " " + path);
                }
            } else if (path.startsWith("/drive/v3/files/")) {
                sendError(exchange, 404, "File not found: " + path.substring(16));
            } else {
                sendError(exchange, 404, "Not found: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 400, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void list(HttpExchange exchange, String q) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonObject file : files.values()) {
            if (matches(file, q)) {
                found.add(file);
            }
        }
        JsonObject result = new JsonObject();
        result.add("files", found);
        sendJson(exchange, 200, result);
    }

    // Every "and" term of q holds for the file; no file is in the trash
    private static boolean matches(JsonObject file, String q) {
        for (String term : q.trim().isEmpty() ? new String[0] : q.trim().split("\\s+and\\s+")) {
            Matcher inParents = IN_PARENTS.matcher(term.trim());
            Matcher comparison = COMPARISON.matcher(term.trim());
            boolean holds;
            if (inParents.matches()) {
                holds = file.getAsJsonArray("parents").contains(new JsonPrimitive(inParents.group(1)));
            } else if (comparison.matches() && Arrays.asList("name", "mimeType", "trashed").contains(comparison.group(1))) {
                String value = comparison.group(1).equals("trashed") ? "false" : file.get(comparison.group(1)).getAsString();
                holds = value.equals(comparison.group(3)) == comparison.group(2).equals("=");
            } else {
                throw new IllegalArgumentException("Invalid Value: q term " + term);
            }
            if (!holds) {
                return false;
            }
        }
        return true;
    }

    private void startUpload(HttpExchange exchange) throws IOException {
        JsonObject metadata = readJson(exchange);
        String contentType = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
        if (!metadata.has("mimeType") && contentType != null && !contentType.isEmpty()) {
            metadata.addProperty("mimeType", contentType);
        }
        String uploadId = UUID.randomUUID().toString();
        uploads.put(uploadId, new Upload(metadata));
        exchange.getResponseHeaders().set("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
        exchange.sendResponseHeaders(200, -1);
    }

    // Content-Range: "bytes first-last/total" or "bytes */total"; total "*" while the length is unknown
    private void continueUpload(HttpExchange exchange, String uploadId) throws IOException {
        Upload upload = uploads.get(uploadId);
        upload.content.write(readBody(exchange));
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        String total = range == null ? String.valueOf(upload.content.size()) : range.substring(range.indexOf('/') + 1);
        if (!total.equals("*") && Long.parseLong(total) == upload.content.size()) {
            uploads.remove(uploadId);
            sendJson(exchange, 200, store(upload.metadata, upload.content.toByteArray()));
        } else {
            if (upload.content.size() > 0) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (upload.content.size() - 1));
            }
            exchange.sendResponseHeaders(308, -1);
        }
    }

    // A new file from its metadata (and content, none for a folder), kept in the folder
    private JsonObject store(JsonObject metadata, byte[] content) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        metadata.addProperty("id", id);
        if (!metadata.has("mimeType")) {
            metadata.addProperty("mimeType", "application/octet-stream");
        }
        if (!metadata.has("parents")) {
            JsonArray parents = new JsonArray();
            parents.add("root");
            metadata.add("parents", parents);
        }
        if (content != null) {
            Files.write(new File(folder, id).toPath(), content);
        }
        Files.writeString(new File(folder, id + ".json").toPath(), metadata.toString());
        files.put(id, metadata);
        return metadata;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                query.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream body = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(body);
        }
        return body.readAllBytes();
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        String body = new String(readBody(exchange), StandardCharsets.UTF_8);
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        send(exchange, status, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.add("error", error);
        sendJson(exchange, status, json);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

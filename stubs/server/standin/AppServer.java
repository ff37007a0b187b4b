/*
 * Stand-in for the app's own servers (api/Api.API, fp/api/Api.APInew) and the SMS gateway of
 * util/SendSMSSDK, none of which can be had here. A small HTTP server on loopback (JDK
 * com.sun.net.httpserver) that answers every path the app posts to, computed from the request and
 * from a JSON data file: one array of rows per table (TLiveTheme, TLiveSpeak, ServerUser,
 * BookContent, Article, FpArticle, Question, GuestBook, SMS). Lists are filtered by TypeID, ParentID,
 * Type, Departmentid and classID and paged by PageIndex and PageSize; a wrong isok gets the failure
 * answer the app reads. GuestBook and SMS keep what they get. Other GET paths serve the pictures in
 * the folder "pictures" beside the data file. The app reaches it through the JVM's proxy settings
 * (http.proxyHost=127.0.0.1, http.proxyPort=its port); the addresses in the code stay as they are.
 * Run alone: java standin.AppServer DATA_FILE [PORT]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppServer {
	private static final String FAIL = "{\"Status\":\"0\"}";
	private static final String[] FILTERS = { "TypeID", "ParentID", "Type", "Departmentid", "classID" };
	private static final int SPEAK_PAGE = 10;
	private final JSONObject data;
	private final File pictures;
	private HttpServer server;
	/** Minutes this server's clock runs ahead of the machine's, as on a server set to another time. */
	public volatile long clockOffsetMinutes;

	public AppServer(File dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8"));
		pictures = new File(dataFile.getAbsoluteFile().getParentFile(), "pictures");
	}

	public static void main(String[] args) throws Exception {
		int port = new AppServer(new File(args[0])).start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("AppServer on 127.0.0.1:" + port);
	}

	/** Listens on loopback (port 0: any free port) and gives the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The rows of one table, as stored now. */
	public synchronized JSONArray table(String name) throws JSONException {
		if (!data.has(name)) {
			data.put(name, new JSONArray());
		}
		return data.getJSONArray(name);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> params = new HashMap<String, String>();
			parse(exchange.getRequestURI().getRawQuery(), params);
			parse(new String(read(exchange.getRequestBody()), "UTF-8"), params);
			String answer = answer(path, params);
			if (answer != null) {
				send(exchange, 200, "application/json; charset=utf-8", answer.getBytes("UTF-8"));
				return;
			}
			File file = new File(pictures, path).getCanonicalFile();
			if (file.getPath().startsWith(pictures.getCanonicalPath() + File.separator) && file.isFile()) {
				send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg",
						Files.readAllBytes(file.toPath()));
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
			}
		} catch (JSONException | RuntimeException e) {
			send(exchange, 500, "text/plain", e.toString().getBytes("UTF-8"));
		}
	}

	synchronized String answer(String path, Map<String, String> p) throws JSONException {
		switch (path) {
		case "/api/GuestBook/AddGuestBook":
			if (!signed(p) || get(p, "Phone").isEmpty() || get(p, "Content").isEmpty()) {
				return "-10";
			}
			table("GuestBook").put(new JSONObject().put("Phone", get(p, "Phone")).put("Content", get(p, "Content")));
			return String.valueOf(table("GuestBook").length());
		case "/api/AppUser/GetServerUser":
			return signed(p) ? ok("rows", select("ServerUser", p)) : FAIL;
		case "/api/BookContent/GetList":
			return signed(p) ? ok("Data", select("BookContent", p)) : FAIL;
		case "/api/TLive/GetTLiveThemeList":
			return signed(p) ? ok("Data", select("TLiveTheme", p)) : FAIL;
		case "/api/Article/GetList":
			return signed(p) ? ok("rows", select("Article", p)) : "{\"ID\":\"-10\"}";
		case "/api/TLive/GetTLiveSpeak":
			return speeches(p, true);
		case "/api/TLive/GetTLiveHGSpeak":
			return speeches(p, false);
		case "/api/FpArticle/GetModel":
			return model("FpArticle", p);
		case "/api/Article/GetModel":
			return model("Article", p);
		case "/api/Question/GetModel":
			return model("Question", p);
		case "/msg/HttpBatchSendSM":
			return sms(p);
		default:
			return null;
		}
	}

	/** isok must be the md5 of "tjj" and the current minute, or of the minute before. */
	private boolean signed(Map<String, String> p) {
		long minute = System.currentTimeMillis() / 60000 + clockOffsetMinutes;
		String isok = get(p, "isok");
		return isok.equals(md5("tjj" + minute)) || isok.equals(md5("tjj" + (minute - 1)));
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String ok(String key, Object value) throws JSONException {
		return new JSONObject().put("Status", "1").put(key, value).toString();
	}

	/** The rows whose filter fields equal those of the request, then the page asked for. */
	private JSONArray select(String name, Map<String, String> p) throws JSONException {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray all = table(name);
		for (int i = 0; i < all.length(); i++) {
			JSONObject row = all.getJSONObject(i);
			boolean keep = true;
			for (String filter : FILTERS) {
				if (has(p, filter) && !row.optString(filter, "").equals(get(p, filter))) {
					keep = false;
				}
			}
			if (keep) {
				rows.add(row);
			}
		}
		if (has(p, "PageIndex") && has(p, "PageSize")) {
			int size = Integer.parseInt(get(p, "PageSize"));
			int from = Math.min((Integer.parseInt(get(p, "PageIndex")) - 1) * size, rows.size());
			rows = rows.subList(from, Math.min(from + size, rows.size()));
		}
		return new JSONArray(rows);
	}

	/** Speeches of theme parentID newer than ID (newest first), or one page older than ID. */
	private String speeches(Map<String, String> p, boolean newer) throws JSONException {
		String parent = get(p, "parentID");
		if (find("TLiveTheme", parent) == null) {
			return FAIL;
		}
		long id = Long.parseLong(get(p, "ID"));
		List<JSONObject> rows = new ArrayList<JSONObject>();
		JSONArray all = table("TLiveSpeak");
		for (int i = 0; i < all.length(); i++) {
			JSONObject row = all.getJSONObject(i);
			long rowId = row.getLong("ID");
			if (row.optString("ParentID").equals(parent) && (newer ? rowId > id : rowId < id)) {
				rows.add(row);
			}
		}
		Collections.sort(rows, (a, b) -> Long.compare(b.optLong("ID"), a.optLong("ID")));
		return ok("Data", new JSONArray(rows.subList(0, Math.min(SPEAK_PAGE, rows.size()))));
	}

	private String model(String name, Map<String, String> p) throws JSONException {
		JSONObject row = find(name, get(p, "ID"));
		return signed(p) && row != null ? ok("Data", row) : FAIL;
	}

	private JSONObject find(String name, String id) throws JSONException {
		JSONArray all = table(name);
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).optString("ID").equals(id)) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	/** The SMS gateway: "time,status", 0 when sent, 101 when a field is missing; then the message id. */
	private String sms(Map<String, String> p) throws JSONException {
		String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		for (String field : new String[] { "account", "pswd", "mobile", "msg" }) {
			if (get(p, field).isEmpty()) {
				return time + ",101";
			}
		}
		table("SMS").put(new JSONObject(p));
		return time + ",0" + ("true".equals(get(p, "needstatus")) ? "\n" + table("SMS").length() : "");
	}

	private static boolean has(Map<String, String> p, String name) {
		for (String key : p.keySet()) {
			if (key.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	private static String get(Map<String, String> p, String name) {
		for (Map.Entry<String, String> entry : p.entrySet()) {
			if (entry.getKey().equalsIgnoreCase(name)) {
				return entry.getValue();
			}
		}
		return "";
	}

	private static void parse(String form, Map<String, String> into) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

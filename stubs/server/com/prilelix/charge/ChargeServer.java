/*
 * A stand-in for the app's charge server, for the tests and the README's start command. It serves
 * POST /handler.php on 127.0.0.1 (a free port) with the JDK's own HTTP server and speaks the app's
 * protocol: the form field req is the hex of the AesEncryptor cipher text of "<code>!!<fields>",
 * and the reply goes back URL-encoded behind the 13 digits of cc_check. Accounts, their credit
 * changes and purchases, the latest version and the notifications are held in memory, seeded from
 * stubs/server/seed.txt, and every reply is computed from them and the request. The bank page a
 * payment token is for is a billing service and is not rebuilt: a payment stays unpaid.
 */
package com.prilelix.charge;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChargeServer implements HttpHandler {
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private final HttpServer http;
	private final Map<String, Account> accounts = new HashMap<String, Account>();
	private final JSONArray notifications = new JSONArray();
	/** Payment token -> the request it was handed out for; nothing ever pays it. */
	private final Map<String, String> unpaid = new HashMap<String, String>();
	private int latestVersion;
	private String versionText;
	private int purchaseCount;

	private static class Account {
		String password;
		long credit;
		final JSONArray purchases = new JSONArray();
		final JSONArray changes = new JSONArray();

		Account(String password, long credit) {
			this.password = password;
			this.credit = credit;
		}
	}

	private ChargeServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/handler.php", this);
	}

	/** Starts the server with the seed loaded and points the app at it (System property charge.server). */
	public static ChargeServer start() {
		try {
			ChargeServer server = new ChargeServer();
			for (String line : Files.readAllLines(Paths.get("stubs/server/seed.txt"), StandardCharsets.UTF_8)) {
				String[] f = line.split("\\|", -1);
				if (f[0].equals("account"))
					server.accounts.put(f[1], new Account(f[2], Long.parseLong(f[3])));
				else if (f[0].equals("purchase"))
					server.addPurchase(f[1], f[2], f[3], "1", f[4].replace('T', ' '), f[5].replace('T', ' '), f[6], f[7]);
				else if (f[0].equals("change"))
					server.accounts.get(f[1]).changes.put(new JSONObject().put("description", f[4]).put("type", f[2])
							.put("timestamp", LocalDateTime.parse(f[3]).toEpochSecond(ZoneOffset.UTC)));
				else if (f[0].equals("version"))
					server.setLatestVersion(Integer.parseInt(f[1]), f[2]);
				else if (f[0].equals("notification"))
					server.notifications.put(new JSONObject().put("Title", f[2]).put("Message", f[3])
							.put("Date", Integer.parseInt(f[1])).put("ButtonText", f[4]).put("Link", f[5]));
			}
			server.http.start();
			System.setProperty("charge.server", "http://127.0.0.1:" + server.http.getAddress().getPort());
			return server;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void stop() {
		http.stop(0);
	}

	public synchronized void setLatestVersion(int code, String text) {
		latestVersion = code;
		versionText = text;
	}

	public synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String reply;
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesEncryptor.KEY, "AES"));
			reply = reply(new String(cipher.doFinal(AesCipher.fromHex(form.get("req"))), StandardCharsets.UTF_8).split("!!", -1));
		} catch (Exception e) {
			throw new IOException(e);
		}
		byte[] body = URLEncoder.encode(form.get("cc_check").substring(0, 13) + reply, "UTF-8").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private String reply(String[] f) throws Exception {
		Account account;
		switch (f[0]) {
		case "10": // sign-in: 10!!phone!!pass!!3
			account = accounts.get(f[1]);
			if (account == null || !account.password.equals(f[2]))
				return "0!!شماره موبایل یا رمز عبور اشتباه است";
			return "1!!خوش آمدید";
		case "12": // sign-up: 12!!phone!!pass
			if (accounts.containsKey(f[1]))
				return "0!!این شماره موبایل قبلا ثبت نام کرده است";
			accounts.put(f[1], new Account(f[2], 0));
			return "1!!ثبت نام شما با موفقیت انجام شد";
		case "45": // notification: 45!!lastid!!phone -> the newest one with a greater id
			JSONObject newest = null;
			for (int i = 0; i < notifications.length(); i++) {
				JSONObject n = notifications.getJSONObject(i);
				if (n.getInt("Date") > (f[1].equals("") ? 0 : Integer.parseInt(f[1])) && (newest == null || n.getInt("Date") > newest.getInt("Date")))
					newest = n;
			}
			return newest == null ? "" : newest.toString();
		case "46": // version: 46!!phone!!sdk!!versionCode
			return latestVersion + "!!" + versionText;
		}
		// the other requests are <code>!!tokan!!phone...: the tokan is the account's password
		account = accounts.get(f[2]);
		if (account == null || !account.password.equals(f[1]))
			return "Error!!5!!خطا در ورود!!اطلاعات ورود شما معتبر نیست. لطفا دوباره وارد شوید.";
		switch (f[0]) {
		case "40": // balance
			return String.valueOf(account.credit);
		case "41": // purchase list
			return account.purchases.toString();
		case "42": // done purchases per operator and card value in toman
			JSONObject counts = new JSONObject();
			for (String operator : new String[] { "irancell", "hamraheaval" })
				for (String value : new String[] { "1000", "2000", "5000", "10000" })
					counts.put(operator + "_" + value, 0);
			for (int i = 0; i < account.purchases.length(); i++) {
				JSONObject p = account.purchases.getJSONObject(i);
				String key = (p.getString("CartType").equals("0") ? "irancell_" : "hamraheaval_") + p.getString("CartValue");
				if (p.getString("Done").equals("1") && counts.has(key))
					counts.put(key, counts.getInt(key) + 1);
			}
			return counts.toString();
		case "43": // credit changes, oldest first
			return account.changes.toString();
		case "48": // done purchases summed per Persian month: "date" is "<year>_<month>"
			Map<String, Long> months = new LinkedHashMap<String, Long>();
			for (int i = 0; i < account.purchases.length(); i++) {
				JSONObject p = account.purchases.getJSONObject(i);
				if (p.getString("Done").equals("1"))
					months.merge(persianMonth(LocalDateTime.parse(p.getString("StartDate"), DATE)), Long.parseLong(p.getString("Value")), Long::sum);
			}
			JSONArray monthly = new JSONArray();
			for (Map.Entry<String, Long> month : months.entrySet())
				monthly.put(new JSONObject().put("date", month.getKey()).put("value", month.getValue()));
			return monthly.toString();
		case "50": // increase credit: 50!!tokan!!phone!!amount
			if (!f[3].matches("\\d{1,9}") || Integer.parseInt(f[3]) < 10000 || Integer.parseInt(f[3]) > 500000)
				return "IncreaseCach!!0!!!!مبلغ افزایش اعتبار باید بین 10000 تا 500000 ریال باشد";
			return "IncreaseCach!!2!!" + paymentToken(f) + "!!";
		case "51": // buy online: 51!!tokan!!phone!!amount!!operator!!
			if (!f[3].matches("10000|20000|50000|100000") || !f[4].matches("[01]"))
				return "IncreaseCach!!0!!!!مبلغ یا اپراتور شارژ معتبر نیست";
			addPurchase(f[2], f[4], f[3], "0", LocalDateTime.now().format(DATE), "", "", "");
			return "IncreaseCach!!2!!" + paymentToken(f) + "!!";
		}
		return "";
	}

	/** Records the request as unpaid under a fresh payment token. */
	private String paymentToken(String[] request) {
		String token = UUID.randomUUID().toString().replace("-", "");
		unpaid.put(token, String.join("!!", request));
		return token;
	}

	/** Operator 0 Irancell, 1 Hamrah-e Aval; amount in rial; done "1" paid, "0" unpaid. */
	private void addPurchase(String phone, String operator, String amount, String done, String start, String end, String paymentId, String chargeCode) throws Exception {
		accounts.get(phone).purchases.put(new JSONObject().put("T_ID", String.valueOf(++purchaseCount)).put("Done", done)
				.put("PaymentID", paymentId).put("StartDate", start).put("EndDate", end).put("Value", amount)
				.put("Phone", phone).put("PaymentStatus", done).put("CartType", operator).put("CartNumber", chargeCode)
				.put("CartValue", String.valueOf(Integer.parseInt(amount) / 10))
				.put("Title2", operator.equals("0") ? "شارژ ایرانسل" : "شارژ همراه اول"));
	}

	/** "<year>_<month>" of the Persian (solar hijri) calendar for a Gregorian date. */
	private static String persianMonth(LocalDateTime date) {
		int[] monthStart = { 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334 };
		int gy = date.getYear(), gm = date.getMonthValue();
		int gy2 = gm > 2 ? gy + 1 : gy;
		long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + date.getDayOfMonth() + monthStart[gm - 1];
		long year = -1595 + 33 * (days / 12053);
		days %= 12053;
		year += 4 * (days / 1461);
		days %= 1461;
		if (days > 365) {
			year += (days - 1) / 365;
			days = (days - 1) % 365;
		}
		return year + "_" + (days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30);
	}
}

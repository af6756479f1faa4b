package com.syvotor.stubserver;

import static com.syvotor.stubserver.ReplacementServer.DAY;
import static com.syvotor.stubserver.ReplacementServer.count;
import static com.syvotor.stubserver.ReplacementServer.date;
import static com.syvotor.stubserver.ReplacementServer.map;
import static com.syvotor.stubserver.ReplacementServer.required;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement server (a stand-in for the app's backend): the requests of hotel products, dining,
 * wedding, events and their details. Data: products.tsv (rooms M0801 and packages M0802 with nightly rates and
 * sale periods), dining.tsv with dining_codes.tsv, facilities.tsv (gnb_code 030000 wedding, 040000 banquet),
 * events.tsv (menu_nm: the restaurant an event belongs to, if any), hotel_desks.tsv (the reservation desk's phone,
 * shown on a room's detail).
 */
class SearchArea implements ReplacementServer.Area {

	private final ReplacementServer server;

	SearchArea(ReplacementServer server) {
		this.server = server;
	}

	@Override
	public boolean answer(String path, Map<String, String> f, Map<String, Object> data) throws Exception {
		switch (path) {
		case "/reservation/choiceProduct.amb":
			products(f, data);
			return true;
		case "/dining/list.amb":
			diningList(required(f, "hotel_code"), data);
			return true;
		case "/facilities/list.amb":
			put(data, "facilitiesLVO", rows("facilities", "hotel_code", required(f, "hotel_code"),
					"menu_nm", "file_nm", "telno", "telno2", "telno3", "hotel_code", "seq", "gnb_code", "text4"));
			return true;
		case "/event/list.amb":
			eventList(required(f, "hotel_code"), null, data);
			return true;
		case "/event/evelist.amb":
			eventList(required(f, "hotel_code"), required(f, "menu_nm"), data);
			return true;
		case "/room/view01.amb":
			data.put("imgList", images(room(f)));
			return true;
		case "/room/view02.amb":
			Map<String, String> room = room(f);
			Map<String, String> desk = Table.find(server.table("hotel_desks"), "hotel_code", room.get("hotel_code"));
			data.put("detail", detail(room, room.get("prod_name_eng"), desk));
			return true;
		case "/packages/view01.amb":
			data.put("imgList", images(one("products", "prod_id", required(f, "prod_id"))));
			return true;
		case "/dining/view01.amb":
		case "/facilities/view01.amb":
			Map<String, String> item = one(path.startsWith("/dining") ? "dining" : "facilities", "seq", required(f, "seq"));
			if (!item.get("hotel_code").equals(required(f, "hotel_code"))) {
				throw new ReplacementServer.Refusal("No such item at this hotel.");
			}
			data.put("imgList", images(item));
			return true;
		case "/dining/view02.amb":
		case "/facilities/view02.amb":
			item = one(path.startsWith("/dining") ? "dining" : "facilities", "seq", required(f, "seq"));
			data.put("detail", detail(item, item.get("menu_nm"), item));
			return true;
		case "/event/view01.amb":
			data.put("detail", map("dc", one("events", "event_seq", required(f, "event_seq")).get("dc")));
			return true;
		default:
			return false;
		}
	}

	/**
	 * Rooms (prod_type M0801) or packages (M0802) of the hotel on sale for every night of the stay, each priced for
	 * the stay: (rate x rooms + add_person_pc for each adult over base_person x rooms) x nights; cheapest first.
	 */
	private void products(Map<String, String> f, Map<String, Object> data) throws Exception {
		String hotel = required(f, "hotel_code");
		String type = required(f, "prod_type");
		String menu = required(f, "menu_url");
		if (!(type.equals("M0801") && menu.equals("room")) && !(type.equals("M0802") && menu.equals("package"))) {
			throw new ReplacementServer.Refusal("Unknown product type: " + menu + "/" + type);
		}
		LocalDate in = date(required(f, "chck_in_dt"));
		LocalDate out = date(required(f, "chck_out_dt"));
		long nights = ChronoUnit.DAYS.between(in, out);
		if (nights < 1) {
			throw new ReplacementServer.Refusal("The check-out date must be after the check-in date.");
		}
		int rooms = count(f, "rsvt_cnt", 1);
		int adults = count(f, "adult_cnt", 1);
		data.put("reservationForm", map("adult_cnt", f.get("adult_cnt"), "chck_in_dt", f.get("chck_in_dt"),
				"chck_out_dt", f.get("chck_out_dt"), "child_cnt", f.getOrDefault("child_cnt", "0"),
				"rsvt_cnt", f.get("rsvt_cnt"), "hotel_code", hotel));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, String> p : server.table("products")) {
			if (!p.get("hotel_code").equals(hotel) || !p.get("prod_type").equals(type)
					|| in.isBefore(date(p.get("strt_dt"))) || out.minusDays(1).isAfter(date(p.get("end_dt")))) {
				continue;
			}
			int extra = Math.max(0, adults - Integer.parseInt(p.get("base_person")) * rooms);
			long price = (Long.parseLong(p.get("rate")) * rooms + Long.parseLong(p.get("add_person_pc")) * extra) * nights;
			Map<String, Object> row = new LinkedHashMap<>();
			for (String key : new String[] { "prod_id", "hotel_code", "prod_name_kor", "prod_name_eng", "prod_name_chn",
					"prod_name_jpn", "cn_kor", "cn_eng", "cn_chn", "cn_jpn" }) {
				row.put(key, p.get(key));
			}
			row.put("prod_pc", String.valueOf(price));
			row.put("img_file_path", p.get("img_file_path"));
			row.put("rsvt_kor", p.get("rsvt_kor"));
			row.put("rsvt_eng", p.get("rsvt_eng"));
			row.put("product_price", p.get("rate"));
			row.put("add_person_pc", p.get("add_person_pc"));
			row.put("rate_name", p.get("rate_name"));
			row.put("rate_code", p.get("rate_code"));
			row.put("seq", p.get("seq"));
			row.put("end_dt", p.get("end_dt"));
			row.put("strt_dt", p.get("strt_dt"));
			rows.add(row);
		}
		rows.sort(Comparator.comparingLong(r -> Long.parseLong((String) r.get("prod_pc"))));
		put(data, "productList", rows.isEmpty() ? null : rows);
	}

	/** The restaurants of the hotel, with the restaurant types they have (the list's filter). */
	private void diningList(String hotel, Map<String, Object> data) throws Exception {
		List<Map<String, Object>> restaurants = rows("dining", "hotel_code", hotel, "menu_nm", "file_nm",
				"prefer_rstrnt_code", "telno", "telno2", "telno3", "hotel_code", "seq", "text5");
		if (restaurants == null) {
			return;
		}
		List<Map<String, Object>> codes = new ArrayList<>();
		for (Map<String, String> code : server.table("dining_codes")) {
			if (restaurants.stream().anyMatch(r -> r.get("prefer_rstrnt_code").equals(code.get("code_id")))) {
				codes.add(map("code_id", code.get("code_id"), "code_nm", code.get("code_nm"), "code_nm_en", code.get("code_nm_en")));
			}
		}
		data.put("codeLVO", codes);
		data.put("diningLVO", restaurants);
	}

	/** The hotel's events not yet over, in their sort order; with a restaurant named, only the events of that restaurant. */
	private void eventList(String hotel, String restaurant, Map<String, Object> data) throws Exception {
		String today = LocalDate.now().format(DAY);
		List<Map<String, Object>> events = new ArrayList<>();
		List<Map<String, Object>> all = rows("events", "hotel_code", hotel, "main_banner_nm", "event_type_code",
				"list_banner_nm", "sort_no", "dc", "hotel_code", "event_seq", "sj", "partcptn_start_dt", "partcptn_end_dt", "menu_nm");
		for (Map<String, Object> e : all == null ? events : all) {
			String of = (String) e.remove("menu_nm");
			if ((restaurant == null || restaurant.equals(of)) && ((String) e.get("partcptn_end_dt")).compareTo(today) >= 0) {
				events.add(e);
			}
		}
		events.sort(Comparator.comparingInt(e -> Integer.parseInt((String) e.get("sort_no"))));
		put(data, "eventList", events.isEmpty() ? null : events);
	}

	/** Rows under name; none: no element at all (an empty one would read as a row without fields). */
	private static void put(Map<String, Object> data, String name, List<Map<String, Object>> rows) {
		if (rows != null) {
			data.put(name, rows);
		}
	}

	/** The rows of a table whose column equals value, with the keys given (or null when there are none). */
	private List<Map<String, Object>> rows(String table, String column, String value, String... keys) throws Exception {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, String> row : server.table(table)) {
			if (row.get(column).equals(value)) {
				Map<String, Object> out = new LinkedHashMap<>();
				for (String key : keys) {
					out.put(key, row.get(key));
				}
				rows.add(out);
			}
		}
		return rows.isEmpty() ? null : rows;
	}

	private Map<String, String> one(String table, String column, String value) throws Exception {
		Map<String, String> row = Table.find(server.table(table), column, value);
		if (row == null) {
			throw new ReplacementServer.Refusal("No such item: " + value);
		}
		return row;
	}

	/** A room type of a hotel: its products share hotel_code and seq. */
	private Map<String, String> room(Map<String, String> f) throws Exception {
		String hotel = required(f, "hotel_code");
		String seq = required(f, "seq");
		for (Map<String, String> p : server.table("products")) {
			if (p.get("hotel_code").equals(hotel) && p.get("seq").equals(seq) && p.get("prod_type").equals("M0801")) {
				return p;
			}
		}
		throw new ReplacementServer.Refusal("No such room: " + hotel + "/" + seq);
	}

	/** The item's detail images as rows file_nm. */
	private static List<Map<String, Object>> images(Map<String, String> item) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (String name : item.get("images").split(" ")) {
			rows.add(map("file_nm", name));
		}
		return rows;
	}

	private static Map<String, Object> detail(Map<String, String> item, String name, Map<String, String> phone) {
		return map("menu_nm", name, "text1", item.get("text1"), "text2", item.get("text2"), "text3", item.get("text3"),
				"text4", "", "text5", "", "text6", "", "telno", phone.get("telno"), "telno2", phone.get("telno2"),
				"telno3", phone.get("telno3"));
	}
}

package com.syvotor.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the replacement server (a stand-in for the app's backend): the requests of the main screen, guests and points. */
class MainArea implements ReplacementServer.Area {

	/** The fields of a guest verification that name the guest; the same values give the same receive id again. */
	private static final String[] GUEST_FIELDS = { "nm_first", "nm_last", "sexdstn_code", "telno0", "telno1", "telno2", "telno3", "email",
			"email_domain" };

	private final ReplacementServer server;

	MainArea(ReplacementServer server) {
		this.server = server;
	}

	@Override
	public boolean answer(String path, Map<String, String> f, Map<String, Object> data) throws Exception {
		switch (path) {
		case "/main.amb":
			mainPopups(data);
			return true;
		case "/reservation/room/inputGrockleInfo.amb":
			for (String group : new String[] { "telno1", "sex", "countryList" }) {
				data.put(group, codes(group));
			}
			return true;
		case "/reservation/room/grockleLoginJson.amb":
			data.put("mber_id", verifyGuest(f));
			return true;
		case "/membership/selectUsePoint.amb":
			Map<String, String> member = Table.find(server.table("members"), "mber_id", f.getOrDefault("mber_id", ""));
			// No member, no points: the app then shows its plain message.
			if (member != null) {
				data.put("point", ReplacementServer.map("useful_point", member.get("point"), "mber_class", member.get("mber_class")));
			}
			return true;
		default:
			return false;
		}
	}

	/** The events of mainpopups.tsv (each one of events.tsv, with its popup banner) running today, in their sort order. */
	private void mainPopups(Map<String, Object> data) throws Exception {
		String today = LocalDate.now().format(ReplacementServer.DAY);
		List<Map<String, String>> all = server.table("events");
		List<Map<String, String>> events = new ArrayList<>();
		for (Map<String, String> popup : server.table("mainpopups")) {
			Map<String, String> e = new LinkedHashMap<>(Table.find(all, "event_seq", popup.get("event_seq")));
			e.remove("menu_nm");
			e.putAll(popup);
			if (e.get("partcptn_start_dt").compareTo(today) <= 0 && e.get("partcptn_end_dt").compareTo(today) >= 0) {
				events.add(e);
			}
		}
		events.sort(Comparator.comparingInt(e -> Integer.parseInt(e.get("sort_no"))));
		data.put("eventList", events);
	}

	private List<Map<String, String>> codes(String group) throws Exception {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> row : server.table("guestcodes")) {
			if (row.get("code_group").equals(group)) {
				Map<String, String> code = new LinkedHashMap<>(row);
				code.remove("code_group");
				rows.add(code);
			}
		}
		return rows;
	}

	/**
	 * Checks a guest's form and keeps the guest; answers its receive id (the mber_id its reservations go under). A guest
	 * who gives the same details again gets the same id back.
	 */
	private String verifyGuest(Map<String, String> f) throws Exception {
		if (!"Y".equals(f.get("chkAgree"))) {
			throw new ReplacementServer.Refusal("The guest must agree to the use of personal information.");
		}
		Map<String, String> guest = new LinkedHashMap<>();
		for (String name : GUEST_FIELDS) {
			guest.put(name, name.equals("telno0") ? f.getOrDefault(name, "") : ReplacementServer.required(f, name));
		}
		if (Table.find(codes("sex"), "code_id", guest.get("sexdstn_code")) == null) {
			throw new ReplacementServer.Refusal("Unknown sex code: " + guest.get("sexdstn_code"));
		}
		if (!guest.get("telno0").isEmpty() && Table.find(codes("countryList"), "code_dc", guest.get("telno0")) == null) {
			throw new ReplacementServer.Refusal("Unknown country dialing code: " + guest.get("telno0"));
		}
		for (Map<String, String> known : server.guests) {
			if (known.entrySet().containsAll(guest.entrySet())) {
				return known.get("mber_id");
			}
		}
		guest.put("mber_id", String.format("G%06d", server.guests.size() + 1));
		server.guests.add(guest);
		return guest.get("mber_id");
	}
}

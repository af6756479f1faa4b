/*
 * Answers the reservation and my-page requests from the data tables and from a list of
 * reservations kept in memory. Every pricing request rebuilds a Quote from the submitted fields
 * through quote(), which loads the product, package type, offered options and membership card. So
 * the view, options, discount, result and save steps all price the same way, and a later step
 * refuses anything the data no longer offers. save() checks the quote against the prices the app
 * last showed, finds the owner, checks the payment card and appends the reservation; list, detail
 * and cancel read and change those stored maps. The server calls answer under its own lock, so the
 * list has no locking of its own.
 */
package com.syvotor.stubserver;

import static com.syvotor.stubserver.ReplacementServer.DAY;
import static com.syvotor.stubserver.ReplacementServer.count;
import static com.syvotor.stubserver.ReplacementServer.date;
import static com.syvotor.stubserver.ReplacementServer.map;
import static com.syvotor.stubserver.ReplacementServer.required;

import com.syvotor.stubserver.ReplacementServer.Refusal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement server (a stand-in for the app's backend): the requests of reservation steps and my
 * reservations. Prices come from the products the search lists (data/products.tsv) and data/reservation_*.tsv: a
 * product's rate a night (plus its package type's), extra adults, the chosen options, the membership card's discount,
 * 10% VAT and 3% points; reservations are kept while it runs under a member's id or a verified guest's receive id.
 */
class ReservationArea implements ReplacementServer.Area {

	/**
	 * Code values compared with request and data fields: MEMBER is the mber_type of a logged-in
	 * member, PACKAGE the prod_type of a package product, and RESERVED and CANCELLED the two
	 * rsvt_proc_stat values this area sets.
	 */
	static final String MEMBER = "M1221", PACKAGE = "M0802", RESERVED = "M0823", CANCELLED = "M0824";
	/**
	 * NO_CARD is the card company value for booking without a card. CARD_15_DIGITS is the company
	 * whose numbers are checked as 15 digits instead of by Luhn. CARD_OPTIONAL_RATE is the
	 * rate_code that may go without a card.
	 */
	static final String NO_CARD = "M0940", CARD_15_DIGITS = "M1384", CARD_OPTIONAL_RATE = "M086L";
	private final ReplacementServer server;
	/** Reservations saved while it runs, oldest first; "owner" is the member id or the guest's receive id. */
	private final List<Map<String, Object>> reservations = new ArrayList<>();

	ReservationArea(ReplacementServer server) {
		this.server = server;
	}

	/**
	 * Each pricing path builds its own Quote. Only choiceDiscount reads options from optionInfo,
	 * while reservationResult and save read optionArrayStr. The detail path looks a reservation up
	 * by number and owner, the cancel path by number alone.
	 */
	@Override
	public boolean answer(String path, Map<String, String> f, Map<String, Object> data) throws Exception {
		switch (path) {
		case "/reservation/choiceProductResult.amb":
			view(f, data);
			return true;
		case "/reservation/choiceOptions.amb":
			options(f, data);
			return true;
		case "/reservation/choiceDiscount.amb":
			discount(quote(f, f.getOrDefault("optionInfo", "")), data);
			return true;
		case "/reservation/checkMembershipJson.amb":
			checkMembership(f.getOrDefault("mbrsh_card_no", ""), data);
			return true;
		case "/reservation/inputPersonalInfo.amb":
			for (String group : new String[] { "comm", "telno1", "countryList" }) {
				data.put(group, codes(group));
			}
			return true;
		case "/reservation/reservationResult.amb":
			result(quote(f, f.getOrDefault("optionArrayStr", "")), data);
			return true;
		case "/reservation/saveReservationInfo.amb":
			data.put("rsvt_no", save(f));
			return true;
		case "/reservation/mypage/reservationStatusList.amb":
			list(required(f, "mber_id"), data);
			return true;
		case "/reservation/mypage/reservationStatusDetail.amb":
			detail(find(required(f, "rsvt_no"), required(f, "mber_id")), data);
			return true;
		case "/reservation/mypage/cancelReservationJson.amb":
			data.put("processResult", cancel(f));
			return true;
		default:
			return false;
		}
	}

	/** What a request books and what it costs. */
	private static class Quote {
		/**
		 * All amounts are whole currency units held in int. product, packageType and card are rows
		 * of the data files; packageType is null for a product that is not a package, and card is
		 * null when no discount applies.
		 */
		Map<String, String> product, packageType, card;
		LocalDate checkIn, checkOut;
		int nights, rooms, adults, children, price, addPrice, optionSum, rate, discount, vat, total, points;
		final List<Map<String, String>> options = new ArrayList<>();
	}

	/**
	 * Example: a rate of 100000 for 2 nights in 1 room, with base_person 2, 3 adults and
	 * add_person_pc 20000, gives price 200000 and addPrice 40000. With options of 30000 and a card
	 * of dscnt_rate 10, discount is 24000, vat 24600, total 270600 and points 6480. Integer
	 * division drops any fraction.
	 */
	private Quote quote(Map<String, String> f, String optionLines) throws Exception {
		Quote q = new Quote();
		q.product = product(required(f, "prod_id"));
		q.checkIn = date(required(f, "chck_in_dt"));
		q.checkOut = date(required(f, "chck_out_dt"));
		// Check-in today is allowed; only an earlier day is refused.
		if (q.checkIn.isBefore(LocalDate.now())) {
			throw new Refusal("The check-in date has already passed.");
		}
		// Nights count the calendar days between the dates, so the check-out day itself is not
		// charged.
		q.nights = (int) ChronoUnit.DAYS.between(q.checkIn, q.checkOut);
		if (q.nights < 1) {
			throw new Refusal("The check-out date must come after the check-in date.");
		}
		// count refuses anything but one or two digits, so each count is at most 99; rooms and
		// adults need at least one.
		q.rooms = count(f, "rsvt_cnt", 1);
		q.adults = count(f, "adult_cnt", 1);
		q.children = count(f, "child_cnt", 0);
		// A package's nightly rate adds the chosen type's pc; when no optn_id is sent, the first
		// type is used.
		int night = num(q.product.get("rate"));
		if (PACKAGE.equals(q.product.get("prod_type"))) {
			q.packageType = packageType(q.product, f.getOrDefault("optn_id", ""));
			night += num(q.packageType.get("pc"));
		}
		q.price = night * q.nights * q.rooms;
		// Adults beyond base_person for each booked room pay add_person_pc a night, and children
		// are never charged. For example, base_person 2 with 2 rooms and 5 adults gives one extra
		// adult.
		int extraAdults = Math.max(0, q.adults - num(q.product.get("base_person")) * q.rooms);
		q.addPrice = extraAdults * num(q.product.get("add_person_pc")) * q.nights;
		// Empty pieces are skipped, so an empty string or a doubled '|' adds no option. Each line
		// must match an offered option exactly, price included, or the whole request is refused.
		for (String line : optionLines.split("\\|")) {
			if (!line.isEmpty()) {
				Map<String, String> option = offeredOption(q, line);
				q.options.add(option);
				q.optionSum += num(option.get("totalAmount"));
			}
		}
		q.card = card(f);
		q.rate = q.card == null ? 0 : num(q.card.get("dscnt_rate"));
		// The discount covers the room and extra adults only, because options are added after it.
		// VAT is 10% of what remains, and points are 3% of the discounted room price, earned only
		// with a card.
		q.discount = (q.price + q.addPrice) * q.rate / 100;
		q.vat = (q.price + q.addPrice + q.optionSum - q.discount) / 10;
		q.total = q.price + q.addPrice + q.optionSum - q.discount + q.vat;
		q.points = q.card == null ? 0 : (q.price + q.addPrice - q.discount) * 3 / 100;
		return q;
	}

	/** A product the search lists (products.tsv): its nightly rate, persons included and rate name. */
	private Map<String, String> product(String prodId) throws Exception {
		Map<String, String> product = Table.find(server.table("products"), "prod_id", prodId);
		if (product == null) {
			throw new Refusal("Unknown product: " + prodId);
		}
		return product;
	}

	/** A package's types; one of the product's own name and price for a package this area has none of. */
	private List<Map<String, String>> packageTypes(Map<String, String> product) throws Exception {
		List<Map<String, String>> types = new ArrayList<>();
		for (Map<String, String> type : server.table("reservation_package_types")) {
			if (type.get("prod_id").equals(product.get("prod_id"))) {
				types.add(type);
			}
		}
		// A package with no type rows of its own gets one type made from the product with pc 0, so
		// packageType always has a row to pick. Map.of makes that row unmodifiable.
		if (types.isEmpty()) {
			String id = product.get("prod_id");
			types.add(Map.of("prod_id", id, "optn_cpst_id", id, "optn_id", id, "optn_name_kor", product.get("prod_name_kor"), "optn_name_eng",
					product.get("prod_name_eng"), "room_type_name", product.get("prod_name_eng"), "pc", "0"));
		}
		return types;
	}

	/** The package type of optn_id, or the first when none is chosen yet. */
	private Map<String, String> packageType(Map<String, String> product, String optnId) throws Exception {
		for (Map<String, String> type : packageTypes(product)) {
			// An empty optnId matches the first type.
			if (optnId.isEmpty() || type.get("optn_id").equals(optnId)) {
				return type;
			}
		}
		throw new Refusal("Unknown package type: " + optnId);
	}

	/** The product's options; offered ones are those for every package type or for the chosen one. */
	private List<Map<String, String>> productOptions(Quote q, boolean offeredOnly) throws Exception {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> o : server.table("reservation_options")) {
			String forType = o.get("package_optn_id");
			// Options with an empty package_optn_id are offered for every package type and for
			// non-package products. Options tied to a type are offered only when that type is
			// chosen, since packageType is null for other products.
			boolean offered = forType.isEmpty() || q.packageType != null && forType.equals(q.packageType.get("optn_id"));
			if (o.get("prod_id").equals(q.product.get("prod_id")) && (offered || !offeredOnly)) {
				// Example: pc 15000 for 2 rooms and 3 nights gives 90000 with sale_stnd_code N,
				// priced per night, and 30000 with any other code, priced once a stay.
				int amount = num(o.get("pc")) * q.rooms * ("N".equals(o.get("sale_stnd_code")) ? q.nights : 1);
				Map<String, String> row = new LinkedHashMap<>(o);
				row.put("totalAmount", String.valueOf(amount));
				// line is the key the app echoes back in option_select_code and optionArrayStr;
				// offeredOption matches on this whole string.
				row.put("line", o.get("optn_cpst_id") + "^" + o.get("optn_id") + "^" + o.get("pc") + "^" + o.get("sale_stnd_code"));
				rows.add(row);
			}
		}
		return rows;
	}

	/** The offered option an option line (composition^option^price^sale basis) names, at the price of the data. */
	private Map<String, String> offeredOption(Quote q, String line) throws Exception {
		for (Map<String, String> o : productOptions(q, true)) {
			if (o.get("line").equals(line)) {
				return o;
			}
		}
		throw new Refusal("This option is not offered: " + line);
	}

	/** A member's own card, or the card number a guest had checked; null when no card applies. */
	private Map<String, String> card(Map<String, String> f) throws Exception {
		String memberId = f.getOrDefault("mber_id", "");
		// A member gets only the card stored under its own id; an expired one just gives no
		// discount, and mbrsh_card_no is ignored. A guest, or a member without an id, gets the
		// card of the number sent, and an unknown or expired number refuses the request.
		if (MEMBER.equals(f.get("mber_type")) && !memberId.isEmpty()) {
			if (Table.find(server.table("members"), "mber_id", memberId) == null) {
				throw new Refusal("Unknown member: " + memberId);
			}
			Map<String, String> own = Table.find(server.table("reservation_membership_cards"), "mber_id", memberId);
			return own != null && valid(own) ? own : null;
		}
		String number = f.getOrDefault("mbrsh_card_no", "");
		if (number.isEmpty()) {
			return null;
		}
		Map<String, String> card = Table.find(server.table("reservation_membership_cards"), "card_no", number);
		if (card == null || !valid(card)) {
			throw new Refusal("The membership card is not valid.");
		}
		return card;
	}

	private static boolean valid(Map<String, String> card) {
		// Compares yyyyMM strings, which sort like the months they name, so a card stays valid
		// through its valid_until month.
		return card.get("valid_until").compareTo(YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM"))) >= 0;
	}

	private void view(Map<String, String> f, Map<String, Object> data) throws Exception {
		// The product view prices the stay without options.
		Quote q = quote(f, "");
		Map<String, String> p = q.product;
		Map<String, Object> info = new LinkedHashMap<>();
		// prod_pc and pc carry the product's base rate, without any package type's price.
		info.put("prod_pc", p.get("rate"));
		for (String key : new String[] { "prod_id", "rate_code", "hotel_code", "prod_name_kor", "prod_name_eng", "prod_name_chn",
				"prod_name_jpn", "cn_kor", "cn_eng" }) {
			info.put(key, p.get(key));
		}
		info.put("pc", p.get("rate"));
		info.put("rate_dspy_nm_kor", p.get("rate_name"));
		info.put("rate_dspy_nm_eng", p.get("rate_name"));
		info.put("rate_dspy_nm_jpn", "");
		info.put("rate_dspy_nm_chn", "");
		info.put("cn_chn", "");
		info.put("cn_jpn", "");
		data.put("productInfo", info);
		// Only package products list their types.
		if (q.packageType != null) {
			List<Map<String, String>> types = new ArrayList<>();
			for (Map<String, String> type : packageTypes(p)) {
				// Rows are copied first, since the type that packageTypes makes up can't be
				// changed.
				Map<String, String> row = new LinkedHashMap<>(type);
				row.put("optn_name_chn", "");
				row.put("optn_name_jpn", "");
				row.put("cpsr_cndt_yn", "Y");
				row.put("next_cpst_id", "");
				types.add(row);
			}
			data.put("packageTypeList", types);
		}
		Map<String, Object> form = prices(q);
		form.put("adult_cnt", String.valueOf(q.adults));
		form.put("child_cnt", String.valueOf(q.children));
		form.put("rsvt_cnt", String.valueOf(q.rooms));
		form.put("chck_in_dt", q.checkIn.format(DAY));
		form.put("chck_out_dt", q.checkOut.format(DAY));
		form.put("checkInOutDtGap", String.valueOf(q.nights));
		data.put("reservationForm", form);
	}

	/**
	 * productPriceOrg repeats productPrice; this area keeps no other original price.
	 */
	private static Map<String, Object> prices(Quote q) {
		return map("productPrice", String.valueOf(q.price), "productAddPrice", String.valueOf(q.addPrice), "productPriceOrg",
				String.valueOf(q.price));
	}

	private void options(Map<String, String> f, Map<String, Object> data) throws Exception {
		Quote q = quote(f, "");
		// Each line and name is followed by '|', the last one included; quote ignores the empty
		// piece this leaves.
		StringBuilder codes = new StringBuilder(), names = new StringBuilder();
		for (Map<String, String> o : productOptions(q, true)) {
			codes.append(o.get("line")).append('|');
			names.append(o.get("optn_name_eng")).append('|');
		}
		data.put("option_select_code", codes.toString());
		data.put("option_select_name", names.toString());
		data.put("option_select_rsvt_cnt", String.valueOf(q.rooms));
		data.put("option_select_checkInOutDtGap", String.valueOf(q.nights));
		Map<String, Object> form = prices(q);
		form.put("prod_id", q.product.get("prod_id"));
		data.put("reservationForm", form);
		// every option of the product; the app keeps those option_select_code names
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, String> o : productOptions(q, false)) {
			Map<String, Object> row = map("rsvt_cnt", String.valueOf(q.rooms), "prod_id", o.get("prod_id"));
			for (String key : new String[] { "optn_name_kor", "optn_name_eng", "optn_cpst_id", "optn_id", "pc", "totalAmount", "sale_stnd_code",
					"optn_cpst_name_kor", "optn_cpst_name_eng" }) {
				row.put(key, o.get(key));
			}
			for (String key : new String[] { "optn_name_chn", "optn_name_jpn", "optn_dc_kor", "optn_dc_eng", "optn_dc_chn", "optn_dc_jpn",
					"optn_cpst_desc" }) {
				row.put(key, "");
			}
			// The per-option membership discounts are always 0, because the card discount applies
			// only to the room price in quote.
			row.put("mbrsh_dscnt", "0");
			row.put("mbrsh_dscnt2", "0");
			row.put("mbrsh_dscnt3", "0");
			row.put("cpsr_cndt_yn", "Y");
			rows.add(row);
		}
		data.put("optionInfoList", rows);
	}

	private void discount(Quote q, Map<String, Object> data) {
		// gagsilPrice is the room price plus extra adults, the amount the discount rate applies
		// to. hal_in shows the rate as text, such as 10%.
		data.put("gagsilPrice", String.valueOf(q.price + q.addPrice));
		data.put("optionPriceSum", String.valueOf(q.optionSum));
		data.put("discountArea", String.valueOf(q.discount));
		data.put("vatArea", String.valueOf(q.vat));
		data.put("totalPriceArea", String.valueOf(q.total));
		data.put("memberPoint", String.valueOf(q.points));
		data.put("hal_in", q.rate + "%");
		data.put("webMemberDcPer", String.valueOf(q.rate));
		data.put("sltMbrshCardNo", q.card == null ? "" : q.card.get("card_no"));
		data.put("bunryu", q.card == null ? q.product.get("rate_name") : q.card.get("card_name"));
		Map<String, Object> form = prices(q);
		form.put("dscnt_type", discountType(q));
		data.put("reservationForm", form);
	}

	/** M0872: membership card discount; M0871: none. */
	private static String discountType(Quote q) {
		return q.card == null ? "M0871" : "M0872";
	}

	private void checkMembership(String number, Map<String, Object> data) throws Exception {
		// Only a 16-digit number is looked up, and anything else answers as an unknown card. The
		// reply is a processResult either way, not a refusal, so responseCode stays 0.
		Map<String, String> card = number.matches("\\d{16}") ? Table.find(server.table("reservation_membership_cards"), "card_no", number) : null;
		boolean ok = card != null && valid(card);
		// An unknown card and an expired card get different messages, but both answer resultCode
		// E001.
		String msg = card == null ? "No membership card has this number." : ok ? "" : "This membership card has expired.";
		data.put("processResult", map("result", String.valueOf(ok), "resultCode", ok ? "0000" : "E001", "resultMsg", msg));
		data.put("membershipInfo", map("card_name", ok ? card.get("card_name") : "", "card_no", ok ? number : ""));
	}

	/**
	 * The rows of one group, each copied without its code_group column, in file order.
	 */
	private List<Map<String, String>> codes(String group) throws Exception {
		List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> row : server.table("reservation_codes")) {
			if (row.get("code_group").equals(group)) {
				Map<String, String> code = new LinkedHashMap<>(row);
				code.remove("code_group");
				rows.add(code);
			}
		}
		return rows;
	}

	/**
	 * optionInfoList carries each chosen option's unit pc, and optionCategoryInfoList its
	 * totalAmount for the stay.
	 */
	private void result(Quote q, Map<String, Object> data) {
		data.put("vat", String.valueOf(q.vat));
		data.put("optionPriceSum", String.valueOf(q.optionSum));
		data.put("discountPrice", String.valueOf(q.discount));
		data.put("memberPoint", String.valueOf(q.points));
		data.put("productInfo", map("hotel_code", q.product.get("hotel_code"), "prod_name_kor", q.product.get("prod_name_kor"), "prod_name_eng",
				q.product.get("prod_name_eng")));
		Map<String, Object> form = prices(q);
		form.put("adult_cnt", String.valueOf(q.adults));
		form.put("child_cnt", String.valueOf(q.children));
		form.put("chck_in_dt", q.checkIn.format(DAY));
		form.put("chck_out_dt", q.checkOut.format(DAY));
		form.put("checkInOutDtGap", String.valueOf(q.nights));
		List<Map<String, Object>> chosen = new ArrayList<>();
		for (Map<String, String> o : q.options) {
			chosen.add(map("optn_name_kor", o.get("optn_name_kor"), "optn_name_eng", o.get("optn_name_eng"), "pc", o.get("pc"), "sale_stnd_code",
					o.get("sale_stnd_code")));
		}
		form.put("optionInfoList", chosen);
		data.put("reservationForm", form);
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, String> o : q.options) {
			rows.add(map("option_category_sum", o.get("totalAmount"), "optn_name_kor", o.get("optn_name_kor"), "optn_name_eng", o.get("optn_name_eng"),
					"optn_cpst_name_kor", o.get("optn_cpst_name_kor"), "optn_cpst_name_eng", o.get("optn_cpst_name_eng"), "pc", o.get("pc")));
		}
		data.put("optionCategoryInfoList", rows);
	}

	/** Checks a reservation's fields, stores it under its member or verified guest and answers its new number. */
	private String save(Map<String, String> f) throws Exception {
		// Re-prices from scratch: the options come again from optionArrayStr and are checked
		// against the data.
		Quote q = quote(f, f.getOrDefault("optionArrayStr", ""));
		// The prices the app showed must equal this quote's. A booking priced with other counts or
		// dates, or before the data changed, is refused rather than charged differently.
		if (!String.valueOf(q.price).equals(f.get("productPrice")) || !String.valueOf(q.addPrice).equals(f.get("productAddPrice"))) {
			throw new Refusal("The price has changed. Please start the reservation again.");
		}
		// The owner is found before the personal fields are checked, so an unverified guest is
		// told to verify first.
		String owner = owner(f);
		for (String name : new String[] { "usr_name_frst", "usr_name_last", "usr_tel_no1", "usr_tel_no3", "usr_eml", "usr_eml_domain" }) {
			required(f, name);
		}
		// visit_type must be M1361 or M1362.
		if (!f.getOrDefault("visit_type", "").matches("M136[12]")) {
			throw new Refusal("Please choose the purpose of the stay.");
		}
		checkCard(q, f);
		Map<String, Object> r = new LinkedHashMap<>();
		// The number is R, then today's yyyyMMdd, then the count of all kept reservations plus one
		// in at least four digits. The list never shrinks, so numbers stay unique while the server
		// runs; for example, the third reservation saved ends in 0003.
		r.put("rsvt_no", "R" + LocalDate.now().format(DAY) + String.format("%04d", reservations.size() + 1));
		r.put("owner", owner);
		r.put("rsvt_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
		r.put("rsvt_proc_stat", RESERVED);
		for (String key : new String[] { "hotel_code", "prod_name_kor", "prod_name_eng", "prod_name_chn", "prod_name_jpn", "prod_type" }) {
			r.put(key, q.product.get(key));
		}
		r.put("chck_in_dt", q.checkIn.format(DAY));
		r.put("chck_out_dt", q.checkOut.format(DAY));
		r.put("checkInOutDtGap", String.valueOf(q.nights));
		r.put("adult_cnt", String.valueOf(q.adults));
		r.put("child_cnt", String.valueOf(q.children));
		r.put("rsvt_cnt", String.valueOf(q.rooms));
		// pymt_amt keeps the total with VAT.
		r.put("pymt_amt", String.valueOf(q.total));
		r.put("visit_type", f.get("visit_type"));
		r.put("mber_qstn", f.getOrDefault("mber_qstn", ""));
		// the stay guest, whom the detail shows and whose phone a cancel gives
		String[][] guest = { { "nm_first", "usr_name_frst" }, { "nm_last", "usr_name_last" }, { "telno0", "usr_tel_no0" },
				{ "telno1", "usr_tel_no1" }, { "telno2", "usr_tel_no2" }, { "telno3", "usr_tel_no3" }, { "email", "usr_eml" },
				{ "email_domain", "usr_eml_domain" } };
		for (String[] pair : guest) {
			// A missing stay-guest field is kept as an empty string, so cancel's phone join never
			// meets a missing value.
			r.put(pair[0], f.getOrDefault(pair[1], ""));
		}
		List<Map<String, Object>> options = new ArrayList<>();
		for (Map<String, String> o : q.options) {
			options.add(map("tot_amount", o.get("totalAmount"), "optn_name_kor", o.get("optn_name_kor"), "optn_name_eng", o.get("optn_name_eng"),
					"optn_cpst_name", o.get("optn_cpst_name_kor"), "optn_cpst_name_en", o.get("optn_cpst_name_eng"), "pc", o.get("pc")));
		}
		r.put("options", options);
		// Appending keeps the list oldest first, which list and the numbering rely on.
		reservations.add(r);
		return (String) r.get("rsvt_no");
	}

	/** A member's id, or the receive id of the verified guest whose name, phone and email the booker's are. */
	private String owner(Map<String, String> f) throws Exception {
		if (MEMBER.equals(f.get("mber_type"))) {
			String id = required(f, "mber_id");
			if (Table.find(server.table("members"), "mber_id", id) == null) {
				throw new Refusal("Unknown member: " + id);
			}
			return id;
		}
		// A guest matches when the booker's eight name, phone and email fields equal those kept at
		// verification, with a missing field counting as empty. The first match wins.
		for (Map<String, String> guest : server.guests) {
			boolean same = true;
			for (String key : new String[] { "nm_first", "nm_last", "telno0", "telno1", "telno2", "telno3", "email", "email_domain" }) {
				same &= guest.getOrDefault(key, "").equals(f.getOrDefault(key, ""));
			}
			if (same) {
				return guest.get("mber_id");
			}
		}
		throw new Refusal("Please verify yourself as a guest first.");
	}

	/** A card company and a card number it could issue, with an expiry not past; or no card where the rate allows it. */
	private void checkCard(Quote q, Map<String, String> f) throws Exception {
		String company = required(f, "card_cmpy_code");
		// Booking with no card is allowed only where cardOptional holds.
		if (company.equals(NO_CARD)) {
			if (!cardOptional(q)) {
				throw new Refusal("This rate needs a card to guarantee the reservation.");
			}
			return;
		}
		if (Table.find(codes("comm"), "code_id", company) == null) {
			throw new Refusal("Unknown card company: " + company);
		}
		String number = f.getOrDefault("card_no", "");
		// The 15-digit company gets a length check only; every other company needs 16 digits that
		// pass luhn.
		if (company.equals(CARD_15_DIGITS) ? !number.matches("\\d{15}") : !luhn(number)) {
			throw new Refusal("The card number is not valid.");
		}
		String year = f.getOrDefault("card_expdate_yy", ""), month = f.getOrDefault("card_expdate_mt", "");
		// The year needs four digits and the month 01 to 12. A card expiring in the current month
		// is still accepted.
		if (!year.matches("\\d{4}") || !month.matches("0[1-9]|1[0-2]")
				|| YearMonth.of(Integer.parseInt(year), Integer.parseInt(month)).isBefore(YearMonth.now())) {
			throw new Refusal("The card has expired.");
		}
	}

	/** A room at rate M086L checking in within two days may be booked without a card. */
	static boolean cardOptional(Quote q) {
		// Example: a check-in today, tomorrow or the day after qualifies, but one three days ahead
		// does not. Package products never qualify.
		return CARD_OPTIONAL_RATE.equals(q.product.get("rate_code")) && !PACKAGE.equals(q.product.get("prod_type"))
				&& !q.checkIn.isAfter(LocalDate.now().plusDays(2));
	}

	/** 16 digits whose Luhn sum is a multiple of 10. */
	static boolean luhn(String number) {
		if (!number.matches("\\d{16}")) {
			return false;
		}
		int sum = 0;
		// Walks from the rightmost digit, doubling every second one and subtracting 9 from a
		// two-digit double. Example: 4111111111111111 sums 8 for the 4, 14 for the seven doubled
		// 1s and 8 for the rest, 30 in all, so it passes.
		for (int i = 0; i < 16; i++) {
			int d = number.charAt(15 - i) - '0';
			sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
		}
		return sum % 10 == 0;
	}

	private void list(String owner, Map<String, Object> data) throws Exception {
		data.put("rsvt_proc_stat_nm", statusCodes());
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> r : reservations) {
			if (r.get("owner").equals(owner)) {
				Map<String, Object> row = new LinkedHashMap<>();
				for (String key : new String[] { "hotel_code", "prod_name_kor", "prod_name_eng", "prod_name_chn", "prod_name_jpn", "rsvt_no",
						"rsvt_proc_stat", "rsvt_date" }) {
					row.put(key, r.get(key));
				}
				rows.add(0, row); // newest first
			}
		}
		data.put("reservationList", rows);
	}

	private List<Map<String, String>> statusCodes() throws Exception {
		List<Map<String, String>> rows = codes("rsvt_proc_stat_nm");
		// The status list drops code_dc from each copied row.
		rows.forEach(row -> row.remove("code_dc"));
		return rows;
	}

	private Map<String, Object> find(String rsvtNo, String owner) throws Refusal {
		for (Map<String, Object> r : reservations) {
			// A null owner, which cancel passes, matches anyone's reservation; detail passes the
			// requester's mber_id.
			if (r.get("rsvt_no").equals(rsvtNo) && (owner == null || r.get("owner").equals(owner))) {
				return r;
			}
		}
		throw new Refusal("No reservation " + rsvtNo + " was found.");
	}

	/** A reservation can be cancelled while it stands and its check-in day has not come. */
	static boolean cancellable(Map<String, Object> r) {
		// Check-in must be after today, so a stay can't be cancelled on its check-in day, and a
		// cancelled reservation never again.
		return RESERVED.equals(r.get("rsvt_proc_stat")) && LocalDate.parse((String) r.get("chck_in_dt"), DAY).isAfter(LocalDate.now());
	}

	private void detail(Map<String, Object> r, Map<String, Object> data) throws Exception {
		// isCancel applies the same rule as cancel's last check.
		data.put("isCancel", String.valueOf(cancellable(r)));
		data.put("rsvt_proc_stat_nm", statusCodes());
		// The detail is a copy, so removing owner and options leaves the stored reservation whole.
		Map<String, Object> detail = new LinkedHashMap<>(r);
		detail.remove("options");
		detail.remove("owner");
		data.put("reservationDetail", detail);
		data.put("reservationDetailOption", r.get("options"));
	}

	/** Cancels a reservation named by its number and the stay guest's phone (with or without its country code). */
	private Map<String, Object> cancel(Map<String, String> f) throws Exception {
		Map<String, Object> r = find(required(f, "rsvt_no"), null);
		// Example: with telno0 "9", telno1 "1", telno2 "22" and telno3 "333", either "122333" or
		// "9122333" matches.
		String phone = "" + r.get("telno1") + r.get("telno2") + r.get("telno3");
		String telno = f.getOrDefault("telno", "");
		// The checks run in order: phone, product type, then cancellable, and the first one that
		// fails gives the message. A failed cancel is not a refusal: responseCode stays 0 and the
		// result is false with E002.
		String msg = !telno.equals(phone) && !telno.equals(r.get("telno0") + phone) ? "The phone number does not match the reservation."
				: !r.get("prod_type").equals(f.get("prod_type")) ? "The product type does not match the reservation."
				: !cancellable(r) ? "This reservation can no longer be cancelled." : "";
		if (msg.isEmpty()) {
			r.put("rsvt_proc_stat", CANCELLED);
		}
		return map("result", String.valueOf(msg.isEmpty()), "resultCode", msg.isEmpty() ? "0000" : "E002", "resultMsg", msg);
	}

	/**
	 * An empty value counts as 0. Any other non-digit text throws NumberFormatException, which the
	 * server answers with status 500 instead of a refusal message.
	 */
	private static int num(String value) {
		return value.isEmpty() ? 0 : Integer.parseInt(value);
	}
}

/*
 * Turns a tree of maps, lists and values into JSON text in one recursive walk that appends to a
 * single StringBuilder. Map keys become strings through String.valueOf and keep the map's
 * iteration order, and lists become arrays. Booleans are written bare. Every other value, numbers
 * included, is written as a quoted string, and null as an empty quoted string.
 */
package com.syvotor.stubserver;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Part of the replacement server (a stand-in for the app's backend): writes maps, lists and values as JSON text. */
final class Json {

	private Json() {
	}

	static String write(Object value) {
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private static void write(Object value, StringBuilder out) {
		if (value instanceof Map) {
			out.append('{');
			Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<?, ?> e = it.next();
				string(String.valueOf(e.getKey()), out);
				out.append(':');
				write(e.getValue(), out);
				if (it.hasNext()) {
					out.append(',');
				}
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			List<?> list = (List<?>) value;
			for (int i = 0; i < list.size(); i++) {
				if (i > 0) {
					out.append(',');
				}
				write(list.get(i), out);
			}
			out.append(']');
		} else if (value instanceof Boolean) {
			out.append(value);
		} else {
			string(value == null ? "" : String.valueOf(value), out);
		}
	}

	private static void string(String s, StringBuilder out) {
		out.append('"');
		for (char c : s.toCharArray()) {
			switch (c) {
			case '"': out.append("\\\""); break;
			case '\\': out.append("\\\\"); break;
			case '\n': out.append("\\n"); break;
			case '\r': out.append("\\r"); break;
			case '\t': out.append("\\t"); break;
			default:
				if (c < 0x20) {
					// Any other control character becomes a backslash, a u and four hex digits,
					// for example 0001 for char 1.
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
		}
		out.append('"');
	}
}

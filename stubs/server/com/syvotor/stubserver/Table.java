package com.syvotor.stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement server (a stand-in for the app's backend): one tab-separated file of its data
 * folder, first line the column names, one row a line.
 */
final class Table {

	private Table() {
	}

	static List<Map<String, String>> load(Path dir, String name) throws IOException {
		List<String> lines = Files.readAllLines(dir.resolve(name + ".tsv"), StandardCharsets.UTF_8);
		String[] columns = lines.get(0).split("\t", -1);
		List<Map<String, String>> rows = new ArrayList<>();
		for (String line : lines.subList(1, lines.size())) {
			if (line.isBlank()) {
				continue;
			}
			String[] cells = line.split("\t", -1);
			Map<String, String> row = new LinkedHashMap<>();
			for (int i = 0; i < columns.length; i++) {
				row.put(columns[i], i < cells.length ? cells[i] : "");
			}
			rows.add(row);
		}
		return rows;
	}

	static Map<String, String> find(List<Map<String, String>> rows, String column, String value) {
		for (Map<String, String> row : rows) {
			if (row.get(column).equals(value)) {
				return row;
			}
		}
		return null;
	}
}

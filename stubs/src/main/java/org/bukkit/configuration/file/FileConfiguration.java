/* Stand-in for Bukkit's FileConfiguration: the top-level keys of one YAML file. */
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<String, Object>();

	void putAll(Map<String, Object> map) {
		values.putAll(map);
	}

	public String getString(String path) {
		// Only top-level keys: a dotted path gives null, unlike Bukkit, which walks nested
		// sections.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = values.get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public boolean isInt(String path) {
		return values.get(path) instanceof Integer;
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}

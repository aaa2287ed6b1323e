// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root = new LinkedHashMap<>();

	public boolean contains(String path) {
		return getString(path) != null;
	}

	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null ? null : value.toString();
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++)
			section = (Map<String, Object>) section.computeIfAbsent(keys[i],
					key -> new LinkedHashMap<>());
		section.compute(keys[keys.length - 1], (key, old) -> value);
	}

	/**
	 * Unlike Bukkit, whose load and save declare IOException, read or write failures are rethrown
	 * here as RuntimeException.
	 */
	public void load(File file) {
		try {
			Map<?, ?> map = new Yaml().load(Files.readString(file.toPath()));
			if (map != null)
				map.forEach((key, value) -> root.put(String.valueOf(key), value));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void save(File file) {
		try {
			Files.writeString(file.toPath(), new Yaml().dump(root));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}

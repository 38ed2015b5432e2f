/* Stand-in for Bukkit's YamlConfiguration: reads a file with snakeyaml. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing or unreadable file gives an empty configuration, as on the server. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = Files.newInputStream(file.toPath())) {
			Map<String, Object> map = new Yaml().load(in);
			if (map != null) {
				config.putAll(map);
			}
		} catch (IOException e) {
			System.out.println("Cannot load " + file + ": " + e);
		}
		return config;
	}
}

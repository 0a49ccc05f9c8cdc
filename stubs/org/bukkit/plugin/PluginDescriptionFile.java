// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	/**
	 * Reads /plugin.yml from the classpath itself; Bukkit's class parses a stream it is given.
	 */
	private final Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

	public String getName() {
		return (String) yml.get("name");
	}

	public String getMain() {
		return (String) yml.get("main");
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public String getUsage(String command) {
		return ((Map<String, Map<String, String>>) yml.get("commands")).get(command).get("usage");
	}
}

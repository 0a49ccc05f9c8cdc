// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.util.List;

public class PluginManager {

	private List<String> enabled = List.of();

	public void enable(String... names) {
		// Each call replaces the earlier list rather than adding to it.
		enabled = List.of(names);
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}
}

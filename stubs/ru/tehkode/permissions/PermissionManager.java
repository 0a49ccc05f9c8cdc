// Stand-in for PermissionsEx's PermissionManager.
package ru.tehkode.permissions;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class PermissionManager {

	private final Set<String> given = new HashSet<>();

	public void add(String user, String permission) {
		given.add(user + " " + permission);
	}

	public boolean has(Player player, String permission) {
		// Exact match keyed by display name, with no groups or wildcards as in PermissionsEx.
		return given.contains(player.getDisplayName() + " " + permission);
	}
}

// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		// Exact map lookup; Bukkit's getPlayer also falls back to a case-insensitive name-prefix
		// match.
		return players.get(name);
	}

	public Player join(String name) {
		Player player = new Player(name, this);
		players.put(name, player);
		return player;
	}

	public JavaPlugin enable(String... plugins) throws Exception {
		new File("plugins").mkdir();
		pluginManager.enable(plugins);
		JavaPlugin plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
		return plugin;
	}

	public void dispatch(JavaPlugin plugin, Player player, String line) {
		String[] words = line.substring(1).split(" ");
		String label = words[0];
		if (!plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
			player.sendMessage(plugin.getDescription().getUsage(label).replace("<command>", label));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.enable(args);
		Scanner console = new Scanner(System.in);
		String line;
		while (console.hasNextLine() && !(line = console.nextLine()).equals("stop")) {
			String[] words = line.split(" ");
			if (words[0].equals("join")) {
				server.join(words[1]);
			} else if (words[0].equals("op")) {
				server.getPlayer(words[1]).setOp(true);
			} else if (words[0].equals("pex")) {
				PermissionsEx.getPermissionManager().add(words[2], words[4]);
			} else {
				server.dispatch(plugin, server.getPlayer(words[0]), line.substring(words[0].length() + 1));
			}
		}
		plugin.onDisable();
	}
}

/*
 * Bukkit plugin whose givelvl command adds a given number of experience levels to a named online
 * player. The sender must pass a permission check, which uses PermissionsEx when that plugin is
 * enabled and Bukkit permissions otherwise. On enable it logs configurable status texts. The first
 * time no config.yml exists, it writes default message texts. All chat output passes through
 * MatrixClass.kolorChat, so '$' markers in fixed messages and config texts become colour codes.
 */
package Matrix14.GiveLvL;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class GiveLvL extends JavaPlugin {

	public String logPrefix = "[GiveMe] ";
	public FileConfiguration config;
	protected static final Logger log = Logger.getLogger("Minecraft"); 
	public File pFolder = new File("plugins" + File.separator + "GiveMe");
	
	
	public void onDisable() {
		// A missing key falls back to a built-in text, so the shutdown line always has a message.
		String TEXTDisable = getConfig().getString("GiveMe.TEXT.disable");
		if (TEXTDisable == null) {
			TEXTDisable = "wylaczony!";
		}
		PluginDescriptionFile pdfFile = this.getDescription();
		log.info("[GiveMe] v" + pdfFile.getVersion() + " " + TEXTDisable);
	}

	public void onEnable() {
		String TEXTEnable = getConfig().getString("GiveMe.TEXT.enable");
		if (TEXTEnable == null) {
			TEXTEnable = "wlaczony!";
		}
	     PluginDescriptionFile pdfFile = this.getDescription();
	     log.info("[GiveMe] v" + pdfFile.getVersion() + " " + TEXTEnable);
	     
    // The path is relative to the server's working directory, and its existence alone decides
    // whether the defaults below are written.
    File configFile = new File("plugins/GiveMe/config.yml");
	if (!configFile.exists()) {
		String TEXTConfig = getConfig().getString("GiveMe.TEXT.config");
		if (TEXTConfig == null) {
			TEXTConfig = "Utworzono plik konfiguracyjny!";
		}
		log.info("[GiveMe] v" + pdfFile.getVersion() + " " + TEXTConfig);
		// The folder has to exist first, because createNewFile throws IOException when the parent
		// directory is missing.
		new File("plugins/GiveMe/").mkdir();
		try {
			new File("plugins/GiveMe/config.yml").createNewFile();
			getConfig().set("GiveMe.TEXT.enable", "wlaczony !");
			getConfig().set("GiveMe.TEXT.disable", "wylaczony !");
			getConfig().set("GiveMe.TEXT.config", "Utworzono plik konfiguracyjny!");
			getConfig().set("GiveMe.TEXT.reload", "$cPlik przeladowany !");
			getConfig().set("GiveMe.TEXT.author", "$6Autor");
			getConfig().set("GiveMe.TEXT.disperx", "Nie znaleziono PermissionsEx!");
			getConfig().set("GiveMe.TEXT.enabperx", "Znaleziono PermissionsEx!");
			getConfig().set("GiveMe.TEXT.perm", "$cNie masz pozwolen do wykonania tej komendy!");
			getConfig().set("GiveMe.TEXT.prefix", "[$6GiveMe$f]");
			// The sets and this save sit inside the try, so an IOException from createNewFile
			// skips all of them.
			saveConfig();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	if (getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
		String TEXTEnabPerX = getConfig().getString("GiveMe.TEXT.enabperx");
	    log.info("[GiveMe] v" + pdfFile.getVersion() + " " + TEXTEnabPerX);
	} else {
		String TEXTDisPerX = getConfig().getString("GiveMe.TEXT.disperx");	
		log.info("[GiveMe] v" + pdfFile.getVersion() + " " + TEXTDisPerX);
	}
	}

	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
			
	// Any other command or argument count falls through to false, which makes Bukkit show the
	// command's usage text.
	if (command.getName().equalsIgnoreCase("givelvl") && args.length == 2) {
		// permHas signals permission by returning non-null, so null here means denied.
		if (permHas("GiveMe.givelvl", sender) != null) {			
		if (sender.getServer().getPlayer(args[0]) == null) {
			sender.sendMessage(MatrixClass.kolorChat("$cNie znaleziono gracza !"));
			return false;
		}
		
		Player target = sender.getServer().getPlayer(args[0]);
		int actLVL = target.getLevel();
		int addLVL;
		try {
			// Non-numeric text ends with false and no change, while a negative amount is accepted:
			// level 10 with "-3" gives 7.
			addLVL = MatrixClass.ConvertStringToInt(args[1]);
		} catch (NumberFormatException e) {
			return false;
		}
		int sumLVL = actLVL + addLVL;
		target.setLevel(sumLVL);
		// Players are shown by display name, and the console and other senders by getName.
		String senderName = sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName();
		sender.sendMessage(MatrixClass.kolorChat("$6Player$c " + target.getDisplayName() + " $6got$c " + args[1] + " $6levels, and have$c " + sumLVL + " $6level !"));
		target.sendMessage(MatrixClass.kolorChat("$6Admin$c " + senderName + " $6give you$c " + args[1] + " $6levels, and you have$c " + sumLVL + " $6level !"));
		return true;
		} else {
			// Returning true after the refusal text keeps Bukkit from adding the usage message.
			String TEXTPerm = getConfig().getString("GiveMe.TEXT.perm");
			sender.sendMessage(MatrixClass.kolorChat("[$6GiveMe$f] $c" + TEXTPerm));
			return true;
	 }
		}
	return false;
	}
	
	// Returns "HAVE" when the sender has the permission (PermissionsEx or Bukkit), otherwise null
	public String permHas(String perm, CommandSender senderP) {
		 // PermissionsEx is consulted only for Player senders; the console, or a player
		 // PermissionsEx denies, still reaches the Bukkit hasPermission check below.
		 String permHas = null;
		 if (getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
				PermissionManager permissionsEx = PermissionsEx.getPermissionManager();
				if (senderP instanceof Player && permissionsEx.has(((Player)senderP), perm)) {
						permHas = "HAVE";
					return permHas;
					}
			}
				if (senderP.hasPermission(perm) ) {
					 permHas = "HAVE";
					 return permHas;
					}
			
		 return permHas;
			}
	
	public void reloadSConfig() {
		// Rereads config.yml from disk, so later getConfig lookups see edited texts.
		reloadConfig();
	 }
	
}

/*
 * Drives the plugin through the stub server and checks what it prints, along with player levels
 * and config contents. Before each test, setUp deletes the config file, points standard output at
 * a buffer, enables the plugin, and joins two players. Player messages reach that buffer through
 * the stub Player's println. The static block sends records logged on GiveLvL.log there too. The
 * tests cover level arithmetic, error and usage replies, permission checks with and without
 * PermissionsEx, config reloading, and directory creation.
 */
package Matrix14.GiveLvL;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class GiveLvLTest {

	private static final Path CONFIG = Path.of("plugins/GiveMe/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();
	private JavaPlugin plugin;
	private Player admin, steve;

	static {
		// Prints only the bare message text, so assertions can match exact lines. System.out is
		// looked up on each publish, so records land in the buffer that setUp installs.
		GiveLvL.log.addHandler(new StreamHandler() {
			public void publish(LogRecord record) {
				System.out.println(record.getMessage());
			}
		});
	}

	@Before
	public void setUp() throws Exception {
		// Each test must start without a config so that enabling writes a fresh one;
		// enableAndDisable expects the creation line on the first enable.
		Files.deleteIfExists(CONFIG);
		// Autoflush makes every println visible in the buffer before the assertions read it.
		System.setOut(new PrintStream(out, true));
		plugin = server.enable();
		admin = server.join("Admin");
		steve = server.join("Steve");
	}

	private void type(Player player, String line) {
		server.dispatch(plugin, player, line);
	}

	@Test
	public void enableAndDisable() throws Exception {
		// This is the second enable in the run, so the config already exists and the expected
		// output shows the creation line only once.
		plugin = server.enable();
		plugin.onDisable();
		// The logger prefix is replaced with "|" so each expected line start is visible in the
		// literal.
		assertEquals("|wlaczony!\n|Utworzono plik konfiguracyjny!\n|Nie znaleziono PermissionsEx!\n|wlaczony !\n|Nie znaleziono PermissionsEx!\n|wylaczony !\n",
				out.toString().replace("[GiveMe] v1.0 ", "|"));
		for (String key : "config reload author prefix".split(" ")) {
			assertNotNull(plugin.getConfig().getString("GiveMe.TEXT." + key));
		}
	}

	@Test
	public void givelvl() {
		admin.setOp(true);
		type(admin, "/givelvl Steve 7");
		type(admin, "/givelvl Steve -2");
		type(admin, "/givelvl Bob 5");
		type(admin, "/givelvl Steve");
		type(admin, "/givelvl Steve x");
		// Traced: 0 + 7 - 2 = 5. The unknown player and the two malformed lines leave the level
		// alone. The expected tail ends with three usage lines after the not-found reply.
		assertEquals(5, steve.getLevel());
		String usage = "[Admin] /givelvl <player> <levels>\n";
		assertTrue(out.toString().endsWith("[Admin] §6Player§c Steve §6got§c -2 §6levels, and have§c 5 §6level !\n"
				+ "[Steve] §6Admin§c Admin §6give you§c -2 §6levels, and you have§c 5 §6level !\n[Admin] §cNie znaleziono gracza !\n" + usage + usage + usage));
	}

	@Test
	public void givelvlWithPermissionsEx() throws Exception {
		plugin = server.enable("PermissionsEx");
		type(steve, "/givelvl Admin 3");
		// The manager is a static singleton, so this grant persists into later tests in the same
		// JVM.
		PermissionsEx.getPermissionManager().add("Steve", "GiveMe.givelvl");
		type(steve, "/givelvl Admin 3");
		// Only the second command counts. Steve is not op, so the first one is refused, leaving
		// Admin at 0 + 3.
		assertEquals(3, admin.getLevel());
		assertTrue(out.toString().contains(" Znaleziono PermissionsEx!"));
	}

	@Test
	public void reloadSConfig() throws Exception {
		// Rewrites the file on disk, so the changed text appears only after reloadSConfig reads it
		// back.
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("Nie masz", "Brak"));
		((GiveLvL) plugin).reloadSConfig();
		// Steve is not op and PermissionsEx is not enabled in this run, so the reply is the edited
		// denial text.
		type(steve, "/givelvl Steve 1");
		assertTrue(out.toString().endsWith("[Steve] [§6GiveMe§f] §c§cBrak pozwolen do wykonania tej komendy!\n"));
	}

	@Test
	public void createPluginDirectory() {
		File folder = new File("target/created");
		// The result is ignored; delete removes only a file or an empty directory.
		folder.delete();
		new MatrixClass().createPluginDirectory(folder);
		assertTrue(folder.isDirectory());
	}
}

// Tests of the plug-in on the Bukkit stand-in: one for each thing it does, then the branches those rest on.
package me.devcode.Spleef;

import static org.junit.Assert.*;

import API.MAPI;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.devcode.SpleefCommands.Build;
import me.devcode.SpleefListeners.BlockBreak;
import me.devcode.SpleefListeners.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test starts a new server in a temporary folder, but the plug-in's static fields live on
 * between tests, so startServer resets them by hand.
 */
public class SpleefTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Gathers what the console receives; CommandSender has one method, so the tests pass
	 * console::add as a sender.
	 */
	private final List<String> console = new ArrayList<String>();
	private World w;
	private Block snow, water;
	private Location inWater;

	/** What a fresh server has: the plug-in's static state anew, snow over water, lobby (y 100), spawn (65), spec (80). */
	@Before
	public void startServer() throws Exception {
		// Bukkit.start does not touch these statics, so without this a round or timer from an
		// earlier test would leak in.
		Spleef.status = GameStatus.LOBBY;
		Spleef.gestartet = false;
		Spleef.spec.clear();
		CountdownHandler.lobbytimer = 61;
		JoinListener.players.clear();
		Build.build.clear();
		// resetarena is private, so reflection reaches it to empty the blocks left from the last
		// test.
		Field resetarena = BlockBreak.class.getDeclaredField("resetarena");
		resetarena.setAccessible(true);
		((List<?>) resetarena.get(null)).clear();
		// A new MAPI drops the counters kept by the previous test.
		MAPI.sqlmoney = new MAPI();
		Bukkit.start(folder.getRoot());
		w = Bukkit.createWorld("arena");
		// One snow block over water; inWater lies inside the water block, since Location.getBlock
		// floors (0.5, 63.5, 0.5) to (0, 63, 0).
		snow = w.getBlockAt(0, 64, 0);
		snow.setType(Material.SNOW_BLOCK);
		water = w.getBlockAt(0, 63, 0);
		water.setType(Material.STATIONARY_WATER);
		inWater = new Location(w, 0.5, 63.5, 0.5);
		// Only World and Y are set for each spot, which is all the tests check.
		String[] spots = {"Lobby", "Spawn", "Spec"};
		int[] y = {100, 65, 80};
		for(int i = 0; i < 3; i++) {
			Spleef.plugin.getConfig().set(spots[i] + ".World", "arena");
			Spleef.plugin.getConfig().set(spots[i] + ".Y", y[i]);
		}
	}

	private static Player join(String name, boolean op) {
		Player p = new Player(name);
		p.setOp(op);
		Bukkit.join(p);
		return p;
	}

	/**
	 * The scheduler counts 20 ticks a second, so this lets whole seconds pass.
	 */
	private static void seconds(int seconds) {
		Bukkit.getScheduler().tick(20 * seconds);
	}

	/** The players join, the lobby countdown runs out and the round starts. */
	private static Player[] round(String... names) {
		Player[] players = new Player[names.length];
		for(int i = 0; i < names.length; i++) {
			players[i] = join(names[i], false);
		}
		// Sixty-six seconds: the lobby timer runs down from 61, and about 5 more seconds pass
		// before the status is INGAME.
		seconds(66);
		assertEquals(GameStatus.INGAME, Spleef.status);
		return players;
	}

	/**
	 * Matches any message, title or subtitle the player got, by substring.
	 */
	private static boolean saw(Player p, String text) {
		return p.seen.stream().anyMatch(line -> line.contains(text));
	}

	/** Wins/2nd places/3rd places/losses in MAPI. */
	private static String stats(Player p) {
		// MAPI keys its rows by the UUID string; joining creates the row, and a player without one
		// throws here.
		String id = p.getUniqueId().toString();
		return MAPI.sqlmoney.getWins(id) + "/" + MAPI.sqlmoney.getSWins(id) + "/" + MAPI.sqlmoney.getTWins(id) + "/" + MAPI.sqlmoney.getLoose(id);
	}

	@Test
	public void enableWritesTheDefaultsOnce() throws Exception {
		// The defaults are written on first start; setting MinPlayers to 3, saving and starting
		// again must give 3, so an existing file is read, not overwritten.
		String yml = new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/Spleef/config.yml").toPath()));
		assertTrue(yml, yml.contains("MinPlayers: 1") && yml.contains("MaxPlayers: 8") && yml.contains("Gesetzt: true"));
		Spleef.plugin.getConfig().set("MinPlayers", 3);
		Spleef.plugin.saveConfig();
		Bukkit.shutdown();
		assertFalse(Spleef.plugin.isEnabled());
		Bukkit.start(folder.getRoot());
		assertEquals(3, CountdownHandler.minPlayers);
	}

	@Test
	public void spleefSavesLobbySpawnAndSpec() {
		Player admin = join("Admin", true);
		String[] spots = {"Lobby", "Spawn", "Spec"};
		for(int i = 0; i < 3; i++) {
			// Each spot gets its own y (70, 71, 72) so the check can tell which command saved
			// which.
			admin.teleport(new Location(w, 2, 70 + i, 3));
			Bukkit.dispatchCommand(admin, "spleef set" + spots[i].toLowerCase());
		}
		// The checks run after a new start, so they see what was saved.
		Bukkit.start(folder.getRoot());
		for(int i = 0; i < 3; i++) {
			assertEquals(70 + i, Spleef.plugin.getConfig().getDouble(spots[i] + ".Y"), 0);
			assertEquals(3, Spleef.plugin.getConfig().getDouble(spots[i] + ".Z"), 0);
		}
		assertTrue(saw(admin, "§eSpec-Spawn §8erfolgreich gesetzt"));
	}

	@Test
	public void commandsRefuseTheConsoleAndPlayersWithoutPermission() {
		Player bob = join("Bob", false);
		for(String cmd : new String[] {"spleef setlobby", "build", "start"}) {
			// Every command goes once from the console and once from Bob, who is not op.
			Bukkit.dispatchCommand(console::add, cmd);
			Bukkit.dispatchCommand(bob, cmd);
		}
		// The three refusals differ only in colour: §4 for spleef, §c for build and start.
		assertEquals(Arrays.asList(Spleef.prefix + "§4Player!", Spleef.prefix + "§cPlayer!", Spleef.prefix + "§cPlayer!"), console);
		assertEquals(3, bob.seen.stream().filter(Spleef.noperm::equals).count());
		// Lobby.Y still 100, an empty build list and a timer still at 61 show no refused command
		// had an effect.
		assertEquals(100, Spleef.plugin.getConfig().getDouble("Lobby.Y"), 0);
		assertTrue(Build.build.isEmpty());
		assertEquals(61, CountdownHandler.lobbytimer);
	}

	@Test
	public void buildTogglesBreakingAnyBlock() {
		Player admin = join("Admin", true);
		Bukkit.dispatchCommand(admin, "build");
		// In build mode even water breaks; toggled off again, snow cannot be broken in the lobby.
		assertTrue(admin.breakBlock(water));
		Bukkit.dispatchCommand(admin, "build");
		assertFalse(admin.breakBlock(snow));
	}

	@Test
	public void startCutsTheCountdownToTenSeconds() {
		Player admin = join("Admin", true);
		// A second of countdown runs first; after start and one more second the level reads 10, a
		// second start is refused, and the count goes on to 9.
		seconds(1);
		Bukkit.dispatchCommand(admin, "start");
		seconds(1);
		assertEquals(10, admin.getLevel());
		Bukkit.dispatchCommand(admin, "start");
		assertTrue(saw(admin, "§cDas Spiel startet bereits!"));
		seconds(1);
		assertEquals(9, admin.getLevel());
	}

	@Test
	public void statsShowOwnAndAnotherPlayersCounters() {
		Player alice = join("Alice", false);
		// Alice gets 2 wins and Bob 1 third place; both rows exist because joining created them.
		MAPI.sqlmoney.addWin(alice.getUniqueId().toString(), 2);
		MAPI.sqlmoney.addTWins(join("Bob", false).getUniqueId().toString(), 1);
		Bukkit.dispatchCommand(alice, "stats");
		assertTrue(saw(alice, "Gewonnen: §e2"));
		Bukkit.dispatchCommand(alice, "stats Bob");
		assertTrue(saw(alice, "von §eBob") && saw(alice, "3Platz: §e1"));
		// Zoe never joined, so she is reported as not online.
		Bukkit.dispatchCommand(alice, "stats Zoe");
		assertTrue(saw(alice, "§eZoe §cist nicht online"));
	}

	@Test
	public void spleefinfoShowsTheCredits() {
		// The console may use spleefinfo too and gets exactly two lines.
		Bukkit.dispatchCommand(console::add, "spleefinfo");
		assertEquals(2, console.size());
		assertTrue(console.get(0).contains("§aSpleef§7-§aPlugin §7wurde von §aNordlicht §7programmiert!"));
	}

	@Test
	public void joinResetsThePlayerAndStartsTheCountdown() {
		// Alice arrives as a spectator, hungry, with an effect and an item, all of which the join
		// must undo.
		Player alice = new Player("Alice");
		alice.setGameMode(GameMode.SPECTATOR);
		alice.setFoodLevel(3);
		alice.addPotionEffect(new PotionEffect(PotionEffectType.SPEED));
		alice.getInventory().addItem(new ItemStack(Material.SNOW_BLOCK));
		assertTrue(Bukkit.join(alice));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(20, alice.getFoodLevel());
		assertTrue(alice.getActivePotionEffects().isEmpty());
		assertEquals(0, alice.getInventory().getContents().length);
		assertEquals(100, alice.getLocation().getY(), 0);
		assertEquals(Arrays.asList("Alice"), JoinListener.players);
		assertTrue(saw(alice, "§eAlice §chat die Lobby betreten"));
		assertEquals("0/0/0/0", stats(alice));
		// MinPlayers defaults to 1, so Alice alone starts the countdown.
		assertTrue(Spleef.gestartet);
	}

	@Test
	public void loginIsRefusedWhileARoundRuns() {
		// While a round runs the login is refused, so Bob never comes online and only sees the
		// kick message.
		Spleef.status = GameStatus.INGAME;
		Player bob = new Player("Bob");
		assertFalse(Bukkit.join(bob));
		assertTrue(Bukkit.getOnlinePlayers().isEmpty());
		assertTrue(saw(bob, "bereits im Spiel"));
	}

	@Test
	public void theLobbyCountdownHandsOutSpadesAndTeleportsToTheSpawn() {
		Player alice = join("Alice", false);
		// Fifty-one seconds from 61 leave 10 on the level; the 30-second message and the title 10
		// came on the way.
		seconds(51);
		assertEquals(10, alice.getLevel());
		assertTrue(saw(alice, "§e30 §cSekunden") && saw(alice, "[Titel] §c10"));
		// At zero the spade is handed out and Alice moves to the spawn (y 65), while the status is
		// only WAIT, not yet INGAME.
		seconds(10);
		ItemStack spade = alice.getInventory().getContents()[0];
		assertEquals(Material.IRON_SPADE, spade.getType());
		assertEquals("§2Spleef", spade.getItemMeta().getDisplayName());
		assertEquals(100, spade.getEnchantmentLevel(Enchantment.DURABILITY));
		assertTrue(saw(alice, "[Untertitel] §cDu Spielst auf der Map §eMAP"));
		assertEquals(65, alice.getLocation().getY(), 0);
		assertEquals(GameStatus.WAIT, Spleef.status);
	}

	@Test
	public void theCountdownWaitsForMinPlayersAndStopsWithTooFew() {
		// With MinPlayers 2 one player does not start the countdown and start is refused; the
		// second join starts it.
		CountdownHandler.minPlayers = 2;
		Player alice = join("Alice", true);
		assertFalse(Spleef.gestartet);
		Bukkit.dispatchCommand(alice, "start");
		seconds(1);
		assertTrue(saw(alice, "zu wenige §eSpieler"));
		assertEquals(61, CountdownHandler.lobbytimer);
		join("Bob", false);
		assertTrue(Spleef.gestartet);
	}

	@Test
	public void theRoundTimerEndsWithNoWinner() {
		Player alice = round("Alice")[0];
		// Sixty seconds into the round 5 minutes are announced and 2 not yet; after 300 seconds in
		// all the round ends with no winner and Alice back at the lobby (y 100).
		assertTrue(saw(alice, "§eMAPBAUER §cgebaut"));
		seconds(60);
		assertTrue(saw(alice, "§e5 §cMinute(n)") && !saw(alice, "§e2 §cMinute(n)"));
		seconds(240);
		assertTrue(saw(alice, "keinen §eGewinner"));
		assertEquals(100, alice.getLocation().getY(), 0);
		assertEquals(GameStatus.END, Spleef.status);
	}

	@Test
	public void onlySnowBreaksAndOnlyInARound() {
		Player alice = join("Alice", false);
		Player bob = join("Bob", false);
		// Before the round no snow breaks; in it water still does not, nor does snow for a player
		// in spec; only a playing player breaks snow, leaving air.
		assertFalse(alice.breakBlock(snow));
		seconds(66);
		assertFalse(alice.breakBlock(water));
		Spleef.spec.add("Bob");
		assertFalse(bob.breakBlock(snow));
		assertTrue(alice.breakBlock(snow));
		assertEquals(Material.AIR, snow.getType());
	}

	@Test
	public void fallingIntoTheWaterGivesALossThirdAndSecondPlaceAndTheWin() {
		// Dana falls first and gets the loss, Carl third place, Bob second, and Alice, left alone,
		// the win; the first to fall becomes a spectator at the spec spot (y 80).
		Player[] p = round("Alice", "Bob", "Carl", "Dana");
		p[3].moveTo(inWater);
		assertEquals(GameMode.SPECTATOR, p[3].getGameMode());
		assertEquals(80, p[3].getLocation().getY(), 0);
		p[2].moveTo(inWater);
		p[1].moveTo(inWater);
		assertEquals("1/0/0/0", stats(p[0]));
		assertEquals("0/1/0/0", stats(p[1]));
		assertEquals("0/0/1/0", stats(p[2]));
		assertEquals("0/0/0/1", stats(p[3]));
		assertTrue(saw(p[3], "§eAlice §chat gewonnen!"));
		assertEquals(GameStatus.END, Spleef.status);
	}

	// Carl, who left the lobby, stays out of the round; Dana, out already, gets no loss for leaving
	@Test
	public void leavingGivesTheLastOneInTheRoundTheWinOnce() {
		// Bukkit.quit broadcasts before removing the player, so Carl still sees his own leave
		// message.
		Player carl = join("Carl", false);
		Bukkit.quit(carl);
		Player[] p = round("Alice", "Bob", "Dana");
		// Of three players Dana falls first, giving her third place; Bob then quits and takes the
		// loss, leaving Alice the win, and 11 seconds later the plug-in is disabled.
		p[2].moveTo(inWater);
		Bukkit.quit(p[2]);
		Bukkit.quit(p[1]);
		assertTrue(saw(carl, "§eCarl §chat die Lobby verlassen") && saw(p[0], "§eBob §chat das Spiel verlassen."));
		assertEquals("1/0/0/0", stats(p[0]));
		assertEquals("0/0/0/1", stats(p[1]));
		assertEquals("0/0/1/0", stats(p[2]));
		seconds(11);
		assertFalse(Spleef.plugin.isEnabled());
	}

	@Test
	public void nobodyGetsHungryOrHurt() {
		Player alice = join("Alice", false);
		// The events go straight through the plugin manager, and both come back cancelled.
		FoodLevelChangeEvent food = new FoodLevelChangeEvent(alice);
		EntityDamageEvent damage = new EntityDamageEvent(alice);
		Bukkit.getPluginManager().callEvent(food);
		Bukkit.getPluginManager().callEvent(damage);
		assertTrue(food.isCancelled() && damage.isCancelled());
	}

	@Test
	public void theEndCountdownShutsDownAndPutsTheSnowBack() {
		Player alice = round("Alice")[0];
		alice.breakBlock(snow);
		// endCountdown is called directly; after 10 seconds the subtitle counts 1 second left, and
		// after the 11th the plug-in is disabled and the snow restored.
		Spleef.countdown.endCountdown(alice);
		assertEquals(GameStatus.END, Spleef.status);
		seconds(10);
		assertTrue(saw(alice, "[Untertitel] " + Spleef.prefix + "§cDer Server restartet in §e1 §cSekunde(n)"));
		assertTrue(Spleef.plugin.isEnabled());
		seconds(1);
		assertFalse(Spleef.plugin.isEnabled());
		assertEquals(Material.SNOW_BLOCK, snow.getType());
	}

}

// Stand-in for Bukkit 1.8.8: this class plays the server. It loads the plug-in from plugin.yml, keeps the
// online players and the worlds, dispatches commands and fires joins and quits to the listeners.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private static final Map<String, World> worlds = new HashMap<String, World>();
	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;
	private static JavaPlugin plugin;

	/** Starts a server in the folder, with no players or worlds, and enables the plug-in. */
	public static void start(File folder) {
		players.clear();
		worlds.clear();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		plugin = JavaPlugin.load(folder);
	}

	public static World createWorld(String name) {
		World w = new World(name);
		worlds.put(name, w);
		return w;
	}

	/** A player logs in and, unless a listener refuses, comes online. */
	public static boolean join(Player p) {
		PlayerLoginEvent login = new PlayerLoginEvent(p);
		pluginManager.callEvent(login);
		if(login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			p.sendMessage("[Kick] " + login.getKickMessage());
			return false;
		}
		players.put(p.getName(), p);
		PlayerJoinEvent join = new PlayerJoinEvent(p, p.getName() + " joined the game");
		pluginManager.callEvent(join);
		broadcast(join.getJoinMessage());
		return true;
	}

	public static void quit(Player p) {
		PlayerQuitEvent quit = new PlayerQuitEvent(p, p.getName() + " left the game");
		pluginManager.callEvent(quit);
		broadcast(quit.getQuitMessage());
		players.remove(p.getName());
	}

	private static void broadcast(String message) {
		if(message != null) {
			for(Player all : getOnlinePlayers()) {
				all.sendMessage(message);
			}
		}
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command cmd = plugin.getCommand(words[0]);
		return cmd != null && cmd.getExecutor().onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** Cancels every task and disables the plug-in. */
	public static void shutdown() {
		scheduler.cancelAllTasks();
		plugin.setEnabled(false);
	}

}

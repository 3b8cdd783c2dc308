// Stand-in for Bukkit 1.8.8's Player: keeps a player's state and prints each message and title it is sent.
// moveTo and breakBlock are the host's side: what the player does in the world.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Records each message and title in seen and prints it with colour codes stripped.
 */
public class Player implements CommandSender {

	/** What the player was told, chat and titles, in order. */
	public final List<String> seen = new ArrayList<String>();
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private boolean op, allowFlight;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level, foodLevel = 20, fireTicks;
	private double health = 20;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	private void show(String text) {
		seen.add(text);
		System.out.println(name + " > " + text.replaceAll("§.", ""));
	}

	public void sendMessage(String message) {
		show(message);
	}

	public void sendTitle(String title, String subtitle) {
		if(title != null) {
			show("[Titel] " + title);
		}
		if(subtitle != null) {
			show("[Untertitel] " + subtitle);
		}
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** No permission is declared in plugin.yml, so each one is for ops only. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Only sets the location and fires no event, whereas Bukkit fires a cancellable
	 * PlayerTeleportEvent.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void moveTo(Location to) {
		location = to;
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(this));
	}

	/** Breaks the block unless a listener cancels it; the block turns to air. */
	public boolean breakBlock(Block block) {
		BlockBreakEvent e = new BlockBreakEvent(block, this);
		Bukkit.getPluginManager().callEvent(e);
		if(!e.isCancelled()) {
			block.setTypeId(0);
		}
		return !e.isCancelled();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Any value is stored here; Bukkit rejects health below zero or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Does nothing here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

}

/*
 * Decides which block breaks are allowed and records the ones made during a game so the arena can
 * be rebuilt. Spectators can never break blocks, players in build mode always can, and everyone
 * else may break only snow blocks while the status is INGAME. Each such break is saved as a string
 * that onReset later parses to restore the block.
 */
package me.devcode.SpleefListeners;

import java.util.ArrayList;
import java.util.List;

import me.devcode.Spleef.GameStatus;
import me.devcode.Spleef.Spleef;
import me.devcode.SpleefCommands.Build;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {
	
	/**
	 * Each entry has six colon-separated fields: type id, data value, world name, x, y and z. The
	 * split(':') in onReset depends on the world name containing no colon.
	 */
	static List<String> resetarena = new ArrayList<String>();
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(!Spleef.spec.contains(p.getName())) {
			if(Build.build.contains(p.getName())) {
				e.setCancelled(false);
			} else {
				if(Spleef.status == GameStatus.INGAME) {
					if(e.getBlock().getType() == Material.SNOW_BLOCK) {
						e.setCancelled(false);
						e.getBlock().getDrops().clear();
						Block b = e.getBlock();
						String block = b.getTypeId() + ":" + b.getData() + ":" + b.getWorld().getName() + ":" + b.getX() + ":" + b.getY() + ":" + b.getZ();
						resetarena.add(block);
					} else {
						e.setCancelled(true);
					}
				} else {
					e.setCancelled(true);
				}
			}
		} else {
			e.setCancelled(true);
		}
	}
	
	public static void onReset() {
		for(String s1 : resetarena) {
			String[] blockdata = s1.split(":");
			int id = Integer.parseInt(blockdata[0]);
			byte by = Byte.parseByte(blockdata[1]);
			World w = Bukkit.getWorld(blockdata[2]);
			int x = Integer.parseInt(blockdata[3]);
			int y = Integer.parseInt(blockdata[4]);
			int z = Integer.parseInt(blockdata[5]);
			w.getBlockAt(x, y, z).setTypeId(id);
			w.getBlockAt(x, y, z).setData(by);
		}
	}
}

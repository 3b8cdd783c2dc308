// Stand-in for Bukkit 1.8.8's Server: what JavaPlugin.getServer() hands out; the state stays in Bukkit.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {

	public PluginManager getPluginManager() {
		return Bukkit.getPluginManager();
	}

}

// Stand-in for Bukkit 1.8.8's JavaPlugin; load() does what a server's plugin loader does with plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * Keeps the commands and enabled flag; getServer builds a new Server on each call, and getConfig
 * reads only the data folder's config.yml, without Bukkit's defaults from the jar.
 */
public class JavaPlugin implements CommandExecutor {

	private final Map<String, Command> commands = new HashMap<String, Command>();
	private File dataFolder;
	private FileConfiguration config;
	private boolean enabled;

	/** Creates the main class named in plugin.yml, with its data folder plugins/NAME and its commands, and enables it. */
	public static JavaPlugin load(File serverFolder) {
		Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin;
		try {
			plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		} catch(ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		plugin.dataFolder = new File(serverFolder, "plugins/" + yml.get("name"));
		for(String name : ((Map<String, ?>) yml.get("commands")).keySet()) {
			plugin.commands.put(name, new Command(plugin));
		}
		plugin.setEnabled(true);
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if(enabled) {
			onEnable();
		} else {
			onDisable();
		}
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return new Server();
	}

	public FileConfiguration getConfig() {
		if(config == null) {
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

}

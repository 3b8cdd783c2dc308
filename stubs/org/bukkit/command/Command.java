// Stand-in for Bukkit 1.8.8's Command and PluginCommand: a plugin.yml command and its executor.
package org.bukkit.command;

public class Command {

	private CommandExecutor executor;

	public Command(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

}

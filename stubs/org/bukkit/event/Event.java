// Stand-in for Bukkit 1.8.8's Event; it holds the cancelled flag of the cancellable events too.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}

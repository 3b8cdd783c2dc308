// Stand-in for Bukkit 1.8.8's BukkitScheduler; tick() is the host's side that lets server time pass (20 ticks a second).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long now;

	BukkitTask schedule(Runnable runnable, long delay, long period) {
		BukkitTask task = new BukkitTask(runnable, now + Math.max(delay, 1), period);
		tasks.add(task);
		return task;
	}

	public void cancelAllTasks() {
		for(BukkitTask task : tasks) {
			task.cancel();
		}
		tasks.clear();
	}

	public void tick(int ticks) {
		for(int i = 0; i < ticks; i++) {
			now++;
			for(BukkitTask task : new ArrayList<BukkitTask>(tasks)) {
				if(!task.isCancelled() && task.next <= now) {
					task.next += task.period;
					task.runnable.run();
				}
			}
			tasks.removeIf(BukkitTask::isCancelled);
		}
	}

}

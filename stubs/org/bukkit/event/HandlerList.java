// Bukkit API stand-in.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;

public class HandlerList {
	/**
	 * One global list shared by all events, unlike Bukkit's per-event handler lists.
	 */
	public static final List<Listener> listeners = new ArrayList<>();

	public static void unregisterAll(Listener listener) {
		listeners.remove(listener);
	}
}

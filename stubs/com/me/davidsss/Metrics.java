// Statistics client stand-in: it sends nothing.
package com.me.davidsss;

public class Metrics {
	public Metrics(org.bukkit.plugin.java.JavaPlugin plugin) {
	}

	public void start() {
	}
}

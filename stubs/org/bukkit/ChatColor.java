// Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
	public static final String BLUE = "§9", GREEN = "§a", RED = "§c";
}

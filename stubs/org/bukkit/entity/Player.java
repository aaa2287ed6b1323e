// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getName();

	/**
	 * Prints to standard output here; Bukkit sends it to the player's client.
	 */
	default void sendMessage(String message) {
		System.out.println(message);
	}

	void chat(String message);
}

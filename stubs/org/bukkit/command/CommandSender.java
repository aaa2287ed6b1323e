// Bukkit API stand-in.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	default boolean isOp() {
		return true;
	}

	/**
	 * Returns isOp here, ignoring the permission name, unlike Bukkit.
	 */
	default boolean hasPermission(String permission) {
		return isOp();
	}
}

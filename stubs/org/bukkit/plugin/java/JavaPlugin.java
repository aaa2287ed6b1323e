// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private File configFile;
	private FileConfiguration config;

	public void init(String dataFolder) {
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public File getDataFolder() {
		return configFile.getParentFile();
	}

	public Logger getLogger() {
		return Logger.getGlobal();
	}

	/**
	 * Null until reloadConfig runs, unlike Bukkit, which loads the file on first call.
	 */
	public FileConfiguration getConfig() {
		return config;
	}

	public void saveDefaultConfig() {
		try {
			if (!configFile.exists())
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		config.load(configFile);
	}

	public void saveConfig() {
		config.save(configFile);
	}
}

// Bukkit API and server stand-in.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return System.out::println;
	}

	/**
	 * Bukkit has no main; here it loads plugin.yml's main class, enables it, plays each stdin line
	 * as a command by player args[0] (op if args[1] is "op"), then disables it.
	 */
	public static void main(String[] args) throws Exception {
		Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor()
				.newInstance();
		new File("plugins").mkdir();
		plugin.init("plugins/" + description.get("name"));
		plugin.onEnable();
		Player player = new Player() {
			public String getName() {
				return args[0];
			}

			public boolean isOp() {
				return args.length > 1 && args[1].equals("op");
			}

			public void chat(String message) {
				System.out.println(args[0] + " issued server command: " + message);
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
				pluginManager.callEvent(event);
				if (event.isCancelled())
					return;
				String[] words = message.substring(1).split(" ");
				if (((Map<?, ?>) description.get("commands")).containsKey(words[0]))
					plugin.onCommand(this, null, words[0],
							Arrays.copyOfRange(words, 1, words.length));
				else
					sendMessage("Unknown command.");
			}
		};
		Scanner in = new Scanner(System.in).useDelimiter("\\R+");
		while (in.hasNext())
			player.chat(in.next());
		plugin.onDisable();
	}
}

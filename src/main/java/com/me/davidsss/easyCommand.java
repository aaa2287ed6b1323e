/*
 * Lets players type short aliases that run longer commands, configured in the plugin config as
 * numbered entries "n.easy" (alias) and "n.normal" (target), counted from 1 without gaps.
 * onloadConfig rebuilds the in-memory alias map from those entries and records their count in sum.
 * The /easycmd handler lists, adds or removes entries by rewriting the config and reloading it.
 * The command listener catches typed commands that start with an alias and re-sends the expanded
 * command in their place.
 */
package com.me.davidsss;

import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class easyCommand extends JavaPlugin implements Listener {
	private HashMap<String, String> cmds = new HashMap<String, String>();// "/"+快捷命令
																			// -> 原命令
	private int sum;
	private String pre = "§a[EasyCmd]";

	@Override
	public void onEnable() {
		int count = onloadConfig();
		try{//使用metrics
			new Metrics(this).start();
		}catch (Exception e) {
			System.out.println("error");
		}
		// Registering this class as a listener is what makes useCommand receive command events at
		// all.
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getConsoleSender().sendMessage(
				"§a[EasyCmd V1.2]插件已加载" + count + "个快捷指令！");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (label.equalsIgnoreCase("easycmd")) {
			if (args.length == 0) {
				sender.sendMessage(ChatColor.BLUE
						+ "==========EasyCommand帮助:====================");
				sender.sendMessage("/easycmd list 显示所有快捷命令");
				sender.sendMessage("/easycmd add <原命令> <快捷命令> 添加一个快捷命令");
				sender.sendMessage("/easycmd remove <存在的快捷命令> 移除一个快捷命令");
				sender.sendMessage("/easycmd reload 重启配置文件");
				sender.sendMessage("注:原命令与快捷命令前都不需添加/ 空格用下划线_代替 如：");
				sender.sendMessage("res create ---=> res_create");
				sender.sendMessage("可以用<player>在原命令中代替发送命令的玩家名称！");
				sender.sendMessage(ChatColor.BLUE
						+ "==============================================");
				return true;
			}
			if (args[0].equalsIgnoreCase("reload")) {
				int count = onloadConfig();
				sender.sendMessage(pre + "§f 已重新载入 " + count + " 个快捷命令！");
				return true;
			}
			if (args[0].equalsIgnoreCase("list")) {
				Iterator<String> it = cmds.keySet().iterator();
				sender.sendMessage(pre + "§3 正在列出列表，请稍后...");
				sender.sendMessage("§6=============快捷命令列表==============");
				while (it.hasNext()) {
					String key = it.next();
					sender.sendMessage("§a" + key + " -=> /" + cmds.get(key));

				}
				sender.sendMessage("§6======================================");
				return true;
			}
			if (args[0].equalsIgnoreCase("add")) {
				onloadConfig();
				if (sender.hasPermission("easycmd.admin") || sender.isOp()) {
					if (args.length != 3) {
						sender.sendMessage("/easycmd add <原指令> <快捷指令>");
						return true;
					}
					// The new pair goes at index sum + 1, right after the last entry read, so the
					// numbering stays unbroken; underscores become spaces, e.g. "res_create" is
					// stored as "res create".
					getConfig().set((sum + 1) + ".easy",
							args[2].replace("_", " "));
					getConfig().set((sum + 1) + ".normal",
							args[1].replace("_", " "));
					sender.sendMessage("§a添加完毕！");
					saveConfig();
					onloadConfig();
					return true;
				}
				return true;
			}
			if (args[0].equalsIgnoreCase("remove")) {
				if (args.length != 2) {
					sender.sendMessage("/easycmd remove <存在的快捷指令>");
					return true;
				}
				onloadConfig();
				args[1] = args[1].replace("_", " ");
				// cmds 的键带有前缀 "/"
				if (!cmds.containsKey("/" + args[1])) {
					sender.sendMessage(ChatColor.RED + "该快捷指令不存在！");
					return true;
				}
				// This loop finds the index of the alias, comparing without regard to case.
				int i = 0;
				while (i <= sum) {
					i++;
					if (getConfig().getString(i + ".easy").equalsIgnoreCase(
							args[1])) {
						break;
					}
				}
				// Each later entry moves down one slot, then the last key is cleared. For example,
				// with sum = 3, removing entry 2 copies entry 3 into slot 2 and then sets "3" to
				// null.
				if (getConfig().getString(i + ".easy").equalsIgnoreCase(args[1])) {
					// 后面的条目依次前移，再删除最后一条
					for (int j = i; j < sum; j++) {
						getConfig().set(j + ".easy",
								getConfig().getString((j + 1) + ".easy"));
						getConfig().set(j + ".normal",
								getConfig().getString((j + 1) + ".normal"));
					}
					getConfig().set(sum + "", null);
					sender.sendMessage(ChatColor.GREEN + "删除完毕！");
				}

				saveConfig();
				onloadConfig();
				return true;
			}
			sender.sendMessage("§4参数错误！ 请输入/easycmd查看帮助");
		}
		return false;
	}

	@Override
	public void onDisable() {
		HandlerList.unregisterAll((Listener) this);
		getLogger().info("插件关闭 ");
	}

	@EventHandler(priority = EventPriority.LOW)
	public void useCommand(PlayerCommandPreprocessEvent evt) {
		// Commands already cancelled at an earlier point in event handling are left alone.
		if (evt.isCancelled())
			return;
		if (cmds.isEmpty())
			return;
		String cmd = evt.getMessage().trim();
		String rest = "";
		// Words are dropped from the end until the remaining prefix is an alias, and the dropped
		// words are kept with their leading spaces. For example, "/rc a b" becomes cmd "/rc" with
		// rest " a b".
		while (!cmds.containsKey(cmd) && cmd.contains(" ")) {
			rest = cmd.substring(cmd.lastIndexOf(" ")) + rest;
			cmd = cmd.substring(0, cmd.lastIndexOf(" "));
		}
		if (cmds.containsKey(cmd)) {
			// Every "<player>" in the target is replaced by the sender's name. For example, the
			// target "res create <player>" sent by Steve becomes "/res create Steve a b".
			String ecmd = cmds.get(cmd).replace("<player>",
					evt.getPlayer().getName());
			evt.getPlayer().chat("/" + ecmd + rest);
			// Cancelling stops the alias itself from also running, since the expanded command was
			// already sent.
			evt.setCancelled(true);
		}
	}

	private int onloadConfig() {
		if (!this.getDataFolder().exists())
			this.getDataFolder().mkdir();
		// This writes the default config only when none exists, then rereads the file from disk so
		// manual edits are picked up.
		this.saveDefaultConfig();
		this.reloadConfig();
		cmds.clear();
		int i = 0;
		// Reading stops at the first index missing either key. For example, if entries 1 and 2
		// exist and 3 does not, sum becomes 2 and 2 is returned, and any entries after the gap are
		// ignored.
		while (true) {
			i++;
			if (getConfig().contains(i + ".normal")
					&& getConfig().contains(i + ".easy")) {
				cmds.put("/" + getConfig().getString(i + ".easy"),
						getConfig().getString(i + ".normal"));
			} else
				return (sum = i - 1);
		}
	}

}

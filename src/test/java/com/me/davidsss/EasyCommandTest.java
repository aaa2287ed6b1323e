/*
 * Drives the plugin through the stub server: each check replays command lines as one player and
 * searches the captured output, while plugins/EasyCmd/config.yml carries state between runs within
 * a test.
 */
package com.me.davidsss;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.junit.Before;
import org.junit.Test;

public class EasyCommandTest implements Listener {
	/**
	 * player is split on spaces into Bukkit.main's arguments, so "Steve op" gives an op named
	 * Steve and "Alex" a non-op; each expected string must appear somewhere in the output.
	 */
	private static void check(String player, String lines, String... expected) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Bukkit.main(player.split(" "));
		for (String text : expected)
			assertTrue(text, out.toString("UTF-8").contains(text));
	}

	@Before
	public void deleteConfig() {
		new File("plugins/EasyCmd/config.yml").delete();
	}

	@Test
	public void startAndStop() throws Exception {
		// remove returns true only if this listener is still registered after both runs.
		HandlerList.listeners.add(this);
		check("Steve op", "/easycmd add a b\n");
		check("Steve op", "/easycmd remove b\n/b\n", "加载1个", "/b\nUnknown command.");
		assertTrue(HandlerList.listeners.remove(this));
	}

	@Test
	public void help() throws Exception {
		check("Steve op", "/easycmd\n/easycmd x\n", "EasyCommand", "参数错误");
	}

	@Test
	public void addAndList() throws Exception {
		check("Alex", "/easycmd add x y\n");
		easyCommand plugin = new easyCommand();
		plugin.init("plugins/EasyCmd");
		// The stub's console sender is op by default; the underscore in res_create comes out as a
		// space in the list line.
		plugin.onCommand(Bukkit.getConsoleSender(), null, "easycmd", "add res_create rc".split(" "));
		check("Steve op", "/easycmd add a\n/easycmd list\n", "加载1个",
				"add <", "§a/rc -=> /res create");
	}

	@Test
	public void remove() throws Exception {
		check("Steve op", "/easycmd add a b_b\n/easycmd add c d\n/easycmd remove b_b\n/easycmd remove x\n"
				+ "/easycmd remove\n/easycmd list\n", "=\n§a/d -=> /c\n§6", "不存在", "remove <");
	}

	@Test
	public void reload() throws Exception {
		check("Steve op", "");
		new PrintStream("plugins/EasyCmd/config.yml").append("1: {easy: a, normal: b}").close();
		check("Steve op", "/easycmd reload\n", "载入 1 个");
	}

	@Test
	public void alias() throws Exception {
		// /h h spawn must come out as /tp Steve spawn, with <player> filled in; tp is not
		// declared, so Unknown command follows.
		check("Steve op", "/easycmd add tp_<player> h_h\n/h h spawn\n/x\n", "/tp Steve spawn\nUnknown command.\nSteve");
	}
}

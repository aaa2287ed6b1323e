package com.me.davidsss;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class EasyCommandTest {
	private final File config = new File("plugins/EasyCmd/config.yml");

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
		config.delete();
	}

	@Test
	public void startAndStop() throws Exception {
		check("Steve op", "/easycmd add a b\n");
		check("Steve op", "/easycmd remove b\n/b\n", "加载1个", "/b\nUnknown command.");
	}

	@Test
	public void help() throws Exception {
		check("Steve op", "/easycmd\n/easycmd x\n", "EasyCommand", "参数错误");
	}

	@Test
	public void addAndList() throws Exception {
		check("Alex", "/easycmd add x y\n");
		check("Steve op", "/easycmd add a\n/easycmd add res_create rc\n/easycmd list\n", "加载0个",
				"add <", "§a/rc -=> /res create");
	}

	@Test
	public void remove() throws Exception {
		check("Steve op", "/easycmd add a b\n/easycmd add c d\n/easycmd remove b\n/easycmd remove x\n"
				+ "/easycmd remove\n/easycmd list\n", "=\n§a/d -=> /c\n§6", "不存在", "remove <");
	}

	@Test
	public void reload() throws Exception {
		check("Steve op", "");
		new PrintStream(config).append("1: {easy: a, normal: b}").close();
		check("Steve op", "/easycmd reload\n", "载入 1 个");
	}

	@Test
	public void alias() throws Exception {
		check("Steve op", "/easycmd add tp_<player> h\n/h spawn\n/x\n", "/tp Steve spawn\nUnknown command.\nSteve");
	}
}

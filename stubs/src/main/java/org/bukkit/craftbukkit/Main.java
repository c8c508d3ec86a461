// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.minecraft.server.v1_12_R1.EntityHuman;
import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

// The console: loads the plug-in jars named as arguments, then fires one hit per line typed.
public class Main {
	/**
	 * Parses no options, unlike CraftBukkit's Main; an IllegalArgumentException from hit, such as
	 * an unknown phase or a health out of range, prints usage and skips the line.
	 */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		for (String jar : args) {
			server.getPluginManager().loadPlugin(new File(jar));
		}
		CraftWorld world = new CraftWorld();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				world.hit(line);
			} catch (IllegalArgumentException e) {
				System.out.println("usage: <snowball|arrow> <player|dispenser> <dragon|crystal|none> [PHASE] [HEALTH]");
				continue;
			}
			System.out.println("dragon " + world.dragon.getHealth() + (world.dragon.isDead() ? " dead" : " alive") + ", last damaged by " + name(world.dragon.getHandle().lastDamager)
					+ "; played " + world.played + "; crystal " + (world.crystal.isDead() ? "destroyed by " + name(world.crystal.getHandle().lastDamager) : "stands"));
		}
	}

	private static String name(EntityHuman human) {
		return human == null ? "nobody" : human.name;
	}
}

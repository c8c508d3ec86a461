// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityHuman;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftEntity implements Player {
	private EntityHuman handle;

	public CraftPlayer(CraftWorld world, Location location, String name) {
		super(world, location, EntityType.PLAYER);
		handle = new EntityHuman(name);
	}

	public EntityHuman getHandle() {
		return handle;
	}

	// Respawning keeps the player but gives it a new server entity.
	public void respawn() {
		handle = new EntityHuman(handle.name);
	}
}

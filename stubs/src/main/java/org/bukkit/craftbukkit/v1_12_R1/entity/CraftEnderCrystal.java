// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityEnderCrystal;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.EntityType;

public class CraftEnderCrystal extends CraftEntity implements EnderCrystal {
	private final EntityEnderCrystal handle = new EntityEnderCrystal();

	/**
	 * Builds its own handle, unlike CraftBukkit's CraftEnderCrystal, which wraps an existing
	 * server entity.
	 */
	public CraftEnderCrystal(CraftWorld world, Location location) {
		super(world, location, EntityType.ENDER_CRYSTAL);
	}

	public EntityEnderCrystal getHandle() {
		return handle;
	}

	@Override
	public boolean isDead() {
		return handle.destroyed;
	}
}

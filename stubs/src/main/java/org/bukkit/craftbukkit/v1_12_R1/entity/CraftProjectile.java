// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Projectile;
import org.bukkit.projectiles.ProjectileSource;

public class CraftProjectile extends CraftEntity implements Projectile {
	private final ProjectileSource shooter;

	/**
	 * Takes its shooter directly rather than reading it from a server entity as CraftBukkit does.
	 */
	public CraftProjectile(CraftWorld world, Location location, EntityType type, ProjectileSource shooter) {
		super(world, location, type);
		this.shooter = shooter;
	}

	@Override
	public ProjectileSource getShooter() {
		return shooter;
	}
}

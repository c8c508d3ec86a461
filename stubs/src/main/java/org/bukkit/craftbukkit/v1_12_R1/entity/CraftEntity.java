// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public abstract class CraftEntity implements Entity {
	private final CraftWorld world;
	private final Location location;
	private final EntityType type;

	public CraftEntity(CraftWorld world, Location location, EntityType type) {
		this.world = world;
		this.location = location;
		this.type = type;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<Entity>();
		for (CraftEntity other : world.entities) {
			Location at = other.getLocation();
			// Measures centre to centre on each axis, not from a grown bounding box as in
			// CraftBukkit.
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
				nearby.add(other);
			}
		}
		return nearby;
	}

	@Override
	public boolean isDead() {
		return false;
	}

	@Override
	public CraftWorld getWorld() {
		return world;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public void playEffect(EntityEffect effect) {
		// Recorded only, not sent to players.
		world.played.add(effect);
	}
}

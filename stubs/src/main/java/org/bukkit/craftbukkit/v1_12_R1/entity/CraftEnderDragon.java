// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.Collections;
import java.util.Set;

import net.minecraft.server.v1_12_R1.EntityEnderDragon;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.ComplexEntityPart;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.EntityType;

public class CraftEnderDragon extends CraftEntity implements EnderDragon {
	private final EntityEnderDragon handle = new EntityEnderDragon();
	public final CraftEnderDragonPart part = new CraftEnderDragonPart(this);
	private Phase phase = Phase.CIRCLING;

	public CraftEnderDragon(CraftWorld world, Location location) {
		super(world, location, EntityType.ENDER_DRAGON);
	}

	public EntityEnderDragon getHandle() {
		return handle;
	}

	@Override
	public Set<ComplexEntityPart> getParts() {
		// Returns a single part, unlike the server's dragon, whose body is split into several
		// parts.
		return Collections.<ComplexEntityPart>singleton(part);
	}

	@Override
	public Phase getPhase() {
		return phase;
	}

	@Override
	public void setPhase(Phase phase) {
		this.phase = phase;
	}

	@Override
	public double getHealth() {
		return handle.health;
	}

	@Override
	public void setHealth(double health) {
		if (health < 0 || health > EntityEnderDragon.MAX_HEALTH) {
			throw new IllegalArgumentException("Health must be between 0 and " + EntityEnderDragon.MAX_HEALTH + ", not " + health);
		}
		handle.health = health;
	}

	@Override
	public boolean isDead() {
		return handle.health <= 0;
	}
}

// Stand-in for the Minecraft server.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	EntityType getType();

	List<Entity> getNearbyEntities(double x, double y, double z);

	boolean isDead();

	World getWorld();

	Location getLocation();

	void playEffect(EntityEffect effect);
}

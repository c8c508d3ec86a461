// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.entity.ComplexEntityPart;
import org.bukkit.entity.EntityType;

public class CraftEnderDragonPart extends CraftEntity implements ComplexEntityPart {
	private final CraftEnderDragon parent;

	public CraftEnderDragonPart(CraftEnderDragon parent) {
		// Takes the dragon's location, unlike the server, where each part has its own position.
		super(parent.getWorld(), parent.getLocation(), EntityType.COMPLEX_PART);
		this.parent = parent;
	}

	@Override
	public CraftEnderDragon getParent() {
		return parent;
	}
}

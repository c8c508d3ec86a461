// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class EntityDamageSource extends DamageSource {
	public boolean thorns;

	EntityDamageSource(EntityHuman entity) {
		super(entity);
	}

	// Both mark the source as thorns damage, as the listeners that call them name it.
	public EntityDamageSource w() {
		thorns = true;
		return this;
	}

	public EntityDamageSource x() {
		thorns = true;
		return this;
	}
}

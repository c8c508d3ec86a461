// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class DamageSource {
	// The player the damage is credited to.
	public final EntityHuman entity;

	DamageSource(EntityHuman entity) {
		this.entity = entity;
	}

	public static DamageSource playerAttack(EntityHuman human) {
		return new EntityDamageSource(human);
	}
}

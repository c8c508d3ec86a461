// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class EntityEnderCrystal {
	public boolean destroyed;
	public EntityHuman lastDamager;

	/**
	 * Returns nothing, unlike the server's damageEntity, which returns a boolean.
	 */
	public void damageEntity(DamageSource source, float amount) {
		destroyed = true;
		lastDamager = source.entity;
	}
}

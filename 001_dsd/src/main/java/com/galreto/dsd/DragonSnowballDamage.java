/*
 * Lets thrown snowballs hurt the ender dragon and ender crystals. Each projectile hit is filtered
 * to snowballs. The entity struck comes from a reflective getHitEntity call, or from a short
 * search around the snowball when that call fails. The target then loses one point of damage.
 * Player throws go through internal server classes found by getNMSClass, so the hit counts as the
 * player's attack, while other dragon hits lower health directly.
 */
package com.galreto.dsd;

import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Sound;
import org.bukkit.entity.ComplexEntityPart;
import org.bukkit.entity.ComplexLivingEntity;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class DragonSnowballDamage implements Listener {
	
	@SuppressWarnings("rawtypes")
	@EventHandler
	public void onDragonSnowballHit(ProjectileHitEvent event) {
		org.bukkit.entity.Projectile projectile = event.getEntity();
		// Only snowballs count, and every other projectile is ignored before any lookup.
		if (!projectile.getType().equals(EntityType.SNOWBALL)) {
			return;
		}
		
		org.bukkit.entity.Entity entity = null;
		try {
			// getHitEntity is looked up by name so the code still runs where the event lacks it;
			// if it exists but returns null, no nearby search happens.
			Method entityMethod = event.getClass().getMethod("getHitEntity");
			entity = (org.bukkit.entity.Entity) entityMethod.invoke(event);
		} catch(Exception e) {
			// Without getHitEntity, look for a dragon or crystal right next to the snowball
			for (org.bukkit.entity.Entity ent : projectile.getNearbyEntities(1, 1, 1)) {
				if (ent.getType().equals(EntityType.ENDER_DRAGON)) {
					EnderDragon dragon = (EnderDragon) ent;
					// A dragon is swapped for its first body part so it reaches the part branch
					// below, just as a direct part hit would.
					entity = (org.bukkit.entity.Entity) dragon.getParts().toArray()[0];
					break;
				}
				if (ent.getType().equals(EntityType.ENDER_CRYSTAL)) {
					entity = ent;
					break;
				}
			}
		}
		// Nothing was hit, or nothing qualifying lay within one block on each axis.
		if (entity == null) {
			return;
		}
		
		org.bukkit.projectiles.ProjectileSource shooter = projectile.getShooter();
		
		// Dragon hits arrive as a body part, so the parent must be checked to be a dragon.
		if (entity.getType().equals(EntityType.COMPLEX_PART)) {
			ComplexEntityPart complexPart = (ComplexEntityPart) entity;
			ComplexLivingEntity parent = complexPart.getParent();
			
			if (!parent.getType().equals(EntityType.ENDER_DRAGON)) {
				return;
			}
			
			EnderDragon dragon = (EnderDragon) parent;
			if (dragon.isDead()) {
				return;
			}
			EnderDragon.Phase phase = dragon.getPhase();
			// Dead dragons, and any phase whose lower-cased name contains "attack", take no
			// snowball damage.
			if (phase.name().toLowerCase().contains("attack")) {
				return;
			}
			
			if (shooter instanceof org.bukkit.entity.Player) {
				org.bukkit.entity.Player player = (org.bukkit.entity.Player) shooter;
				// The server's own damage method is used with a player attack source, so the hit
				// counts as the player's; any reflective failure is printed and the dragon stays
				// unhurt.
				try {
					Class entityHumanClass = getNMSClass("EntityHuman");
					Object entityHuman = entityHumanClass.cast(player.getClass().getMethod("getHandle").invoke(player));
					Class damageSourceClass = getNMSClass("DamageSource");
					Object damageSource = damageSourceClass.getMethod("playerAttack", entityHumanClass).invoke(damageSourceClass, entityHuman);
					Class entityDamageSourceClass = getNMSClass("EntityDamageSource");
					Object entityDamageSource = entityDamageSourceClass.cast(damageSource);
					// w is called on the same source object before that object is passed to the
					// damage call.
					entityDamageSourceClass.getMethod("w").invoke(entityDamageSource);
					Class entityEnderDragonClass = getNMSClass("EntityEnderDragon");
					Object entityEnderDragon = entityEnderDragonClass.cast(dragon.getClass().getMethod("getHandle").invoke(dragon));
					entityEnderDragonClass.getMethod("damageEntity", damageSourceClass, float.class).invoke(entityEnderDragon, damageSource, 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Health drops by one and is floored at zero: 0.5 becomes 0 and 200 becomes 199.
				// The hurt animation and sound are then played by hand.
				double health = dragon.getHealth();
				dragon.setHealth(health > 1 ? health - 1 : 0);
				dragon.playEffect(EntityEffect.HURT);
				dragon.getWorld().playSound(dragon.getLocation(), Sound.ENTITY_ENDERDRAGON_HURT, 100, 1);
			}
			
		} else if (entity.getType().equals(EntityType.ENDER_CRYSTAL)) {
			EnderCrystal ender_crystal = (EnderCrystal) entity;
			
			try {
				// Only player-thrown snowballs damage a crystal; snowballs from any other source
				// have no effect.
				if (shooter instanceof org.bukkit.entity.Player) {
					org.bukkit.entity.Player player = (org.bukkit.entity.Player) shooter;
					
					Class entityEnderCrystalClass = getNMSClass("EntityEnderCrystal");
					Object entityEnderCrystal = entityEnderCrystalClass.cast(ender_crystal.getClass().getMethod("getHandle").invoke(ender_crystal));
					Class entityHumanClass = getNMSClass("EntityHuman");
					Object entityHuman = entityHumanClass.cast(player.getClass().getMethod("getHandle").invoke(player));
					Class damageSourceClass = getNMSClass("DamageSource");
					Object damageSource = damageSourceClass.getMethod("playerAttack", entityHumanClass).invoke(damageSourceClass, entityHuman);
					// Uses the same player attack source and 1 damage as the dragon path, but
					// without the w call.
					entityEnderCrystalClass.getMethod("damageEntity", damageSourceClass, float.class).invoke(entityEnderCrystal, damageSource, 1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	// Resolves a server internal class using the version segment of the CraftBukkit package
	public static Class<?> getNMSClass(String name) {
        try {
        	// For a package org.bukkit.craftbukkit.<version>, index 3 is <version>, giving
        	// net.minecraft.server.<version>.<name>.
        	return Class.forName("net.minecraft.server." + Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3] + "." + name);
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
            // A missing class yields null, so the caller's reflective chain then fails inside its
            // own catch block.
            return null;
        }
    }
	
}

/*
 * Lets snowballs hurt the ender dragon and end crystals. A Bukkit listener receives each
 * projectile hit and finds the struck entity in one of two ways: through
 * ProjectileHitEvent.getHitEntity when the running API has it, or else by scanning a one-block box
 * around the snowball. It then applies one point of damage. Server-internal classes and methods
 * are resolved by reflection when the class loads, using the version segment of the CraftBukkit
 * package, and two static maps cache per-dragon lookups across events.
 */
package com.galreto.dsd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Sound;
import org.bukkit.entity.ComplexEntityPart;
import org.bukkit.entity.ComplexLivingEntity;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.projectiles.ProjectileSource;

public class DragonSnowballDamage implements Listener
{
    
    /**
     * Each lookup runs at class load and yields null, after printing a stack trace, if the class
     * is missing for this server version; a null entityDamageSourceClass makes the static block
     * below fall into its logged error.
     */
    private static Class<?> entityHumanClass = getNMSClass("EntityHuman");
    private static Class<?> damageSourceClass = getNMSClass("DamageSource");
    private static Class<?> entityDamageSourceClass = getNMSClass("EntityDamageSource");
    private static Class<?> entityEnderDragonClass = getNMSClass("EntityEnderDragon");
    private static Class<?> entityEnderCrystalClass = getNMSClass("EntityEnderCrystal");
    private static Class<?> craftEnderDragonPartClass = getOBCClass("entity.CraftEnderDragonPart");
    
    /**
     * These stay null until the static block finds them; getHitEntityMethod staying null switches
     * the handler to the nearby-entity scan.
     */
    private static Method getHitEntityMethod = null;
    private static Method addThornsModifierMethod1 = null;
    private static Method addThornsModifierMethod2 = null;
    
    /**
     * Caches keyed by the Bukkit dragon: dragonMap holds its server handle and dragonPartMap its
     * first part, so each is looked up once per dragon.
     */
    private static Map<EnderDragon, Object> dragonMap = new HashMap<EnderDragon, Object>();
    private static Map<EnderDragon, ComplexEntityPart> dragonPartMap = new HashMap<EnderDragon, ComplexEntityPart>();
    
    static
    {
        // getHitEntity is fetched reflectively so the class still loads on APIs without it; a
        // failure just leaves the field null.
        try
        {
            getHitEntityMethod = ProjectileHitEvent.class.getMethod("getHitEntity");
        }
        catch (Exception e)
        {
            // No such method. Do nothing.
        }
        // If "x" cannot be found, "w" is never tried, so both fields can stay null.
        try
        {
            addThornsModifierMethod1 = entityDamageSourceClass.getMethod("x");
            addThornsModifierMethod2 = entityDamageSourceClass.getMethod("w");
        }
        catch (Exception ex)
        {
            Bukkit.getLogger().log(Level.SEVERE, "DragonSnowballDamage has been unable to find minecraft internals. Is this a supported version?");
        }
    }
    
    @EventHandler
    public void onDragonSnowballHit(ProjectileHitEvent event) {
       Projectile projectile = event.getEntity();
       if(!projectile.getType().equals(EntityType.SNOWBALL)) {
          return;
       }
       Entity entityHit = null;
       if(getHitEntityMethod == null) {
          // Without getHitEntity, look for a dragon or crystal right next to the snowball
          List<Entity> nearbyEntities = projectile.getNearbyEntities(1, 1, 1);
          for(Entity ent : nearbyEntities) {
             if(ent.getType().equals(EntityType.ENDER_DRAGON)) {
                EnderDragon dragon = (EnderDragon)ent;
                if(!dragonPartMap.containsKey(dragon)) {
                   // The dragon is swapped for its first part so the part branch below treats it
                   // like a direct hit; this assumes getParts returns at least one part.
                   ComplexEntityPart complexPart = (ComplexEntityPart)dragon.getParts().toArray()[0];
                   dragonPartMap.put(dragon, complexPart);
                }
                entityHit = dragonPartMap.get(dragon);
                break;
             } else if(ent.getType().equals(EntityType.ENDER_CRYSTAL)) {
                entityHit = ent;
                break;
             }
          }
       } else {
          try {
             entityHit = (Entity) getHitEntityMethod.invoke(event);
          } catch(Exception e) {
             e.printStackTrace();
             return;
          }
       }
       if(entityHit == null) {
          return;
       }
       ProjectileSource shooter = projectile.getShooter();
       // Compares the exact runtime class, so a null craftEnderDragonPartClass simply never
       // matches.
       if(entityHit.getClass().equals(craftEnderDragonPartClass)) {
          ComplexEntityPart dragonPart = (ComplexEntityPart)entityHit; 
          ComplexLivingEntity parentEntity = dragonPart.getParent();
          if(!parentEntity.getType().equals(EntityType.ENDER_DRAGON)) {
             return;
          }
          EnderDragon dragon = (EnderDragon)parentEntity;
          if(dragon.isDead()) {
             return;
          }
          EnderDragon.Phase phase = dragon.getPhase();
          // Hits during attack phases are ignored; for example BREATH_ATTACK lowercases to
          // "breath_attack" and returns here.
          if(phase.name().toLowerCase().contains("attack")) {
             return;
          }
          
          if(shooter instanceof Player) {
             try {
                Object entityHuman = playerHandle((Player)shooter);
                // The static playerAttack builds a source from the shooter's server entity; it is
                // cast so the two one-letter methods can run on it, and a failed cast lands in the
                // catch below.
                Method playerAttackMethod = damageSourceClass.getMethod("playerAttack", entityHumanClass);
                Object damageSource = playerAttackMethod.invoke(null, entityHuman);
                Object entityDamageSource = entityDamageSourceClass.cast(damageSource);
                addThornsModifierMethod1.invoke(entityDamageSource);
                addThornsModifierMethod2.invoke(entityDamageSource);
                if(!dragonMap.containsKey(dragon)) {
                   Method getHandleMethod = dragon.getClass().getMethod("getHandle");
                   Object entityEnderDragonObj = getHandleMethod.invoke(dragon);
                   Object entityEnderDragon = entityEnderDragonClass.cast(entityEnderDragonObj);
                   dragonMap.put(dragon, entityEnderDragon);
                }
                Object entityEnderDragon = dragonMap.get(dragon);
                Method damageMethod = entityEnderDragonClass.getMethod("damageEntity", damageSourceClass, float.class);
                // Reflection widens the int 1 to the float parameter, so this deals one point
                // through the dragon's own damage logic.
                damageMethod.invoke(entityEnderDragon, damageSource, 1);
             } catch(Exception e) {
                e.printStackTrace();
             }
          } else {
             // Shooters that are not players, such as a null or block source, lower health through
             // the API with a floor of zero: 200.0 becomes 199.0, while 0.5 becomes 0.0.
             double health = dragon.getHealth();
             if(health > 1.0) {
                dragon.setHealth(health-1.0);
             } else {
                dragon.setHealth(0.0);
             }
             // setHealth skips the damage call, so the hurt flash and sound are played here by
             // hand.
             dragon.playEffect(EntityEffect.HURT);
             dragon.getWorld().playSound(dragon.getLocation(), Sound.ENTITY_ENDER_DRAGON_HURT, 100.0f, 1.0f);
          }
       } else if(entityHit.getType().equals(EntityType.ENDER_CRYSTAL)) {
          EnderCrystal crystal = (EnderCrystal)entityHit;
          // Crystal hits count only when a player threw the snowball.
          if(shooter instanceof Player) {
             try {
                Method entityEnderCrystalGetHandle = crystal.getClass().getMethod("getHandle");
                Object entityEnderCrystalObj = entityEnderCrystalGetHandle.invoke(crystal);
                Object entityEnderCrystal = entityEnderCrystalClass.cast(entityEnderCrystalObj);
                
                Object entityHuman = playerHandle((Player)shooter);
                Method playerAttackMethod = damageSourceClass.getMethod("playerAttack", entityHumanClass);
                // The receiver is ignored for a static method, so passing the class behaves like
                // the null used for the dragon.
                Object damageSource = playerAttackMethod.invoke(damageSourceClass, entityHuman);
                
                Method damageMethod = entityEnderCrystalClass.getMethod("damageEntity", damageSourceClass, float.class);
                damageMethod.invoke(entityEnderCrystal, damageSource, 1);
             } catch(Exception e) {
                e.printStackTrace();
             }
          }
       }
    }
    
    public static Class<?> getNMSClass(String className)
    {
        try
        {
            // The server class lives in a package whose fourth dot-separated segment is the
            // version name, and that segment is reused to reach the matching internal package.
            return Class.forName("net.minecraft.server." + Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3] + "." + className);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    public static Class<?> getOBCClass(String className)
    {
        try
        {
            // Same version segment as getNMSClass, applied to the CraftBukkit package.
            return Class.forName("org.bukkit.craftbukkit." + Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3] + "." + className);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    public static Object playerHandle(Player player) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException
    {
        // The handle is looked up on every call: a respawn gives the same Player a new server entity.
        Method getHandleMethod = player.getClass().getMethod("getHandle");
        Object entityHumanObj = getHandleMethod.invoke(player);
        // A handle that is not an EntityHuman throws ClassCastException, which the handler's catch
        // blocks absorb.
        return entityHumanClass.cast(entityHumanObj);
    }
    
}

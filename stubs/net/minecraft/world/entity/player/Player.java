package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;

/** Stand-in. */
public class Player {
  private final String name;
  private final UUID uuid;
  public float yRot, xRot;
  public ItemStack head = new ItemStack("minecraft:air");
  public final Set<MobEffect> effects = new HashSet<>();

  public Player(String name, UUID uuid) {
    this.name = name;
    this.uuid = uuid;
  }

  public net.minecraft.network.chat.Component getName() { return net.minecraft.network.chat.Component.literal(name); }
  public UUID getUUID() { return uuid; }
  public float getYRot() { return yRot; }
  public float getXRot() { return xRot; }
  public boolean isAlive() { return true; }
  public boolean isSpectator() { return false; }
  public boolean hasEffect(MobEffect effect) { return effects.contains(effect); }
  public ItemStack getItemBySlot(net.minecraft.world.entity.EquipmentSlot slot) { return head; }
}

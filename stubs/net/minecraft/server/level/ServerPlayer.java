package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** Stand-in; the client's player too. */
public class ServerPlayer {
  private final String name;
  private final UUID uuid;
  public float yRot, xRot;
  public long lastActionTime = System.currentTimeMillis();
  public ItemStack head = new ItemStack("minecraft:air");
  public final Set<MobEffect> effects = new HashSet<>();

  public ServerPlayer(String name, UUID uuid) {
    this.name = name;
    this.uuid = uuid;
  }

  public net.minecraft.network.chat.Component getName() { return net.minecraft.network.chat.Component.literal(name); }
  public UUID getUUID() { return uuid; }
  public float getYRot() { return yRot; }
  public float getXRot() { return xRot; }
  public long getLastActionTime() { return lastActionTime; }
  /**
   * Alive is always true and spectator always false here, while Minecraft reads health and game
   * mode.
   */
  public boolean isAlive() { return true; }
  public boolean isSpectator() { return false; }
  public boolean hasEffect(MobEffect effect) { return effects.contains(effect); }
  /**
   * Any slot gives head.
   */
  public ItemStack getItemBySlot(net.minecraft.world.entity.EquipmentSlot slot) { return head; }
  public void tick() { net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this)); }
}

/*
 * Holds one MobEffect, FREE_PLAY, as a static instance built with new.
 */
package games.brennan.dungeontrain.registry;

import net.minecraft.world.effect.MobEffect;

public final class ModMobEffects {

  public static final MobEffect FREE_PLAY = new MobEffect();

  private ModMobEffects() {}
}

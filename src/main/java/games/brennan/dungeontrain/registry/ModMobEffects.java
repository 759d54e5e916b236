package games.brennan.dungeontrain.registry;

import net.minecraft.world.effect.MobEffect;

public final class ModMobEffects {

    /** Free play: never paused for being AFK. */
    public static final MobEffect FREE_PLAY = new MobEffect();

    private ModMobEffects() {}
}

/*
 * Reports whether a mod with id "vivecraft" is loaded, through NeoForge's ModList.
 */
package games.brennan.dungeontrain.client;

import net.neoforged.fml.ModList;

public final class VrCompat {

  private VrCompat() {}

  public static boolean isVivecraftPresent() {
    return ModList.get().isLoaded("vivecraft");
  }
}

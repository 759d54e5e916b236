/*
 * Treats an item as a TV when its whole id is in the vista namespace and ends in tv or television,
 * as with vista:tv.
 */
package games.brennan.dungeontrain.compat.vista;

import net.minecraft.world.item.ItemStack;

public final class TvItems {

  private TvItems() {}

  public static boolean isTv(ItemStack stack) {
    return stack.id().matches("vista:.*(tv|television)");
  }
}

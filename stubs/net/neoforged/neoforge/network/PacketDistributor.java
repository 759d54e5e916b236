package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** Stand-in: runs the client handler on the client thread. */
public final class PacketDistributor {
  public static void sendToPlayer(net.minecraft.server.level.ServerPlayer player, Object payload) {
    // The player is ignored; the payload runs unserialized on this client, never sent over the
    // network.
    Minecraft.getInstance().execute(() -> RegisterPayloadHandlersEvent.CLIENT.get(payload.getClass()).accept(payload));
  }
}

package net.neoforged.neoforge.network;

/** Stand-in for the packet sender: in one process a payload goes to its client handler on the client thread. */
public final class PacketDistributor {
    public static void sendToPlayer(net.minecraft.server.level.ServerPlayer player, Object payload) {
        net.minecraft.client.Minecraft.getInstance().execute(() ->
                net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent.CLIENT.get(payload.getClass()).accept(payload));
    }
}

package net.minecraft.server.level;

/** Stand-in for the server's player: its last action time and its tick. */
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public long lastActionTime = System.currentTimeMillis();

    public ServerPlayer(String name, java.util.UUID uuid) { super(name, uuid); }
    public long getLastActionTime() { return lastActionTime; }
    public void tick() { net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.PlayerTickEvent.Post(this)); }
}

package net.minecraft.client;

import java.util.Queue;
import net.minecraft.client.multiplayer.ClientPacketListener;

/** Stand-in for the game client: its state, the client-thread task queue and the client tick. */
public class Minecraft implements java.util.concurrent.Executor {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();
    public final net.minecraft.client.gui.Gui gui = new net.minecraft.client.gui.Gui();
    public java.io.File gameDirectory = new java.io.File(".");
    public net.minecraft.world.entity.player.Player player;
    /** Only whether there is a world and a screen matters here. */
    public Object level, screen;
    public User user;
    public ClientPacketListener connection;

    public static Minecraft getInstance() { return INSTANCE; }
    public User getUser() { return user; }
    public ClientPacketListener getConnection() { return connection; }
    public boolean isSingleplayer() { return connection == null; }

    public void pauseGame(boolean pauseOnly) {
        screen = "pause menu";
        System.out.println("[game paused]");
    }

    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** Runs the queued tasks, then posts the client tick. */
    public void runTick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
    }
}

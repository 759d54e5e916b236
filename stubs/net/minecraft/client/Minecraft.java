package net.minecraft.client;

import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Stand-in: the client's state, task queue and tick. */
public class Minecraft implements Executor {
  private static final Minecraft INSTANCE = new Minecraft();
  private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
  public final net.minecraft.client.gui.Gui gui = new net.minecraft.client.gui.Gui();
  public File gameDirectory;
  public Player player;
  public Object level, screen;
  public User user;
  public ClientPacketListener connection;

  public static Minecraft getInstance() { return INSTANCE; }
  public User getUser() { return user; }
  public ClientPacketListener getConnection() { return connection; }
  public boolean isSingleplayer() { return connection == null; }
  public void pauseGame(boolean pauseOnly) { screen = "pause menu"; }
  public void execute(Runnable task) { tasks.add(task); }

  public void runTick() {
    for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
  }
}

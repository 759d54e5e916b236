package net.minecraft.client;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Stand-in. */
public class Minecraft implements Executor {
  private static final Minecraft INSTANCE = new Minecraft();
  private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
  public final ChatComponent gui = new ChatComponent();
  public java.io.File gameDirectory;
  public net.minecraft.server.level.ServerPlayer player;
  public Object level, screen;
  public User user;
  public Connection connection;

  public record User(String getName, UUID getProfileId) {}
  public record Connection(List<PlayerInfo> getOnlinePlayers) {}

  public static Minecraft getInstance() { return INSTANCE; }
  public User getUser() { return user; }
  public Connection getConnection() { return connection; }
  public boolean isSingleplayer() { return connection == null; }
  /**
   * Only sets screen to a string, where Minecraft opens its pause screen.
   */
  public void pauseGame(boolean pauseOnly) { screen = "pause menu"; }
  /**
   * Always queues the task, while Minecraft runs it at once when called on its own thread.
   */
  public void execute(Runnable task) { tasks.add(task); }

  public void runTick() {
    for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
  }
}

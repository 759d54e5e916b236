package net.minecraft.client;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Stand-in: the client's state, task queue and tick, with its user, connection and hud. */
public class Minecraft implements Executor {
  private static final Minecraft INSTANCE = new Minecraft();
  private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
  public final Gui gui = new Gui();
  public java.io.File gameDirectory;
  public net.minecraft.server.level.ServerPlayer player;
  public Object level, screen;
  public User user;
  public Connection connection;

  public record User(String getName, UUID getProfileId) {}
  public record Connection(List<PlayerInfo> getOnlinePlayers) {}

  /** The chat and the action bar, printed. */
  public static class Gui {
    public final ChatComponent chat = new ChatComponent();
    public Component overlay;

    public ChatComponent getChat() { return chat; }
    public void setOverlayMessage(Component message, boolean animate) { chat.print(overlay = message); }
  }

  public static Minecraft getInstance() { return INSTANCE; }
  public User getUser() { return user; }
  public Connection getConnection() { return connection; }
  public boolean isSingleplayer() { return connection == null; }
  public void pauseGame(boolean pauseOnly) { screen = "pause menu"; }
  public void execute(Runnable task) { tasks.add(task); }

  public void runTick() {
    for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
  }
}

package host;

import static games.brennan.dungeontrain.net.relay.LiveFeedClient.dashless;
import static java.util.Map.of;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import games.brennan.dungeontrain.DungeonTrain;
import games.brennan.dungeontrain.advancement.AfkAdvancementGate;
import games.brennan.dungeontrain.client.live.*;
import games.brennan.dungeontrain.config.LiveFeedClientConfig;
import games.brennan.dungeontrain.event.PlayerActivityTracker;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.client.event.ClientChatEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** The example, as the host (client and server in one process); and the relay stand-in. */
public final class Main {
  public static final Map<String, Room> ROOMS = new HashMap<>();
  public static final Map<String, String> LOGS = new HashMap<>();
  public static final UUID AL = UUID.randomUUID(), CY = UUID.randomUUID();

  public static void main(String[] args) throws Exception {
    session().stop(0);
  }

  public static HttpServer session() throws Exception {
    var relay = relay();
    var modBus = BusBuilder.builder().build();
    var mc = Minecraft.getInstance();
    var al = new ServerPlayer("Al", AL);
    Room room = room("/v/bo"), own = room("");
    LiveFeedClientConfig.RELAY_URL.set("http://localhost:" + relay.getAddress().getPort());
    new DungeonTrain(modBus, new net.neoforged.fml.ModContainer());
    modBus.post(new RegisterPayloadHandlersEvent());
    EVENT_BUS.register(LiveChatBridge.class);
    EVENT_BUS.register(PlayerActivityTracker.class);
    mc.user = new Minecraft.User("Al", AL);
    mc.player = al;
    mc.level = "overworld";
    mc.connection = new Minecraft.Connection(List.of(new PlayerInfo(new PlayerInfo.Profile(CY, "Cy"))));
    mc.gameDirectory = Files.createTempDirectory("game").toFile();
    Files.writeString(Files.createDirectory(Path.of(mc.gameDirectory + "/logs")).resolve("latest.log"), "log");
    al.head = new ItemStack("vista:tv");
    LiveFeedClientConfig.CHANNEL.set("bo");
    room.live = true;
    room.say("b", "Bo", "history");
    tick();
    tick();
    room.say("b", "Bo", "hi");
    room.say(dashless(CY), "Cy", "hey");
    long rude = room.say("t", "Troll", "rude");
    room.line(of("poll", of("open", true, "options", List.of("A", "B"))));
    room.add("gifts", of("target", dashless(AL), "gift", "Cake"));
    room.line(of("logRequest", of("id", "al", "target", "al")));
    tick();
    for (String line : List.of("b", "yo", "too soon")) EVENT_BUS.post(new ClientChatEvent(line));
    Thread.sleep(1000);
    EVENT_BUS.post(new ClientChatEvent("/help"));
    tick();
    room.add("reactions", of("line", room.seq, "list", List.of("+", "+"), "event", "+"));
    room.add("deleted", rude);
    room.line(of("poll", of("open", false, "options", List.of(), "result", "B")));
    tick();
    LiveStreamController.get().set(true, false);
    tick();
    own.add("joins", of("name", "Bo", "canReceive", false));
    own.add("reactions", of("line", own.say("b", "Bo", "go"), "list", List.of("+"), "event", "+"));
    own.say(dashless(AL), "Al", "ty");
    tick();
    al.lastActionTime = 0;
    al.tick();
    mc.runTick();
    System.out.println("paused: " + mc.screen + "; grant refused: " + AfkAdvancementGate.shouldBlock(
        al, new AdvancementHolder("a", new AdvancementHolder.Advancement(Optional.of("First car"))), "c"));
    return relay;
  }

  static void tick() throws InterruptedException {
    Thread.sleep(3100);
    Minecraft.getInstance().runTick();
    Thread.sleep(400);
    Minecraft.getInstance().runTick();
  }

  public static synchronized Room room(String key) {
    return ROOMS.computeIfAbsent(key, k -> new Room());
  }

  /** The relay stand-in; room "" is the own relay, "/v/{channel}" a channel's. */
  static HttpServer relay() throws Exception {
    var gson = new Gson();
    var server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", x -> {
      String path = x.getRequestURI().getPath(), query = x.getRequestURI().getQuery(), in = new String(x.getRequestBody().readAllBytes());
      Room room = room(path.substring(0, path.lastIndexOf('/')));
      Map body = in.startsWith("{") ? gson.fromJson(in, Map.class) : null;
      byte[] out = gson.toJson(switch (path.substring(path.lastIndexOf('/') + 1)) {
        case "chat" -> room.page(Long.parseLong(query.substring(6)));
        case "status" -> of("live", room.live);
        case "send" -> room.line(body);
        case "join" -> room.add("joins", body);
        case "vote" -> room.votes.merge((String) body.get("option"), 1, Integer::sum);
        default -> LOGS.put(query.substring(3), in);
      }).getBytes();
      x.sendResponseHeaders(200, out.length);
      x.getResponseBody().write(out);
      x.close();
    });
    server.start();
    return server;
  }

  /** A room's numbered buffer. */
  public static final class Room {
    private final List<Object[]> entries = new ArrayList<>();
    public final Map<String, Integer> votes = new HashMap<>();
    public boolean live;
    public long seq;

    public synchronized long add(String kind, Object body) {
      entries.add(new Object[] {++seq, kind, body});
      return seq;
    }

    public synchronized long line(Map<String, Object> line) {
      var numbered = new HashMap<>(line);
      numbered.put("seq", seq + 1);
      return add("lines", numbered);
    }

    public long say(String uuid, String name, String content) {
      return line(of("uuid", uuid, "name", name, "content", content));
    }

    public synchronized Map<String, Object> page(long after) {
      var page = new HashMap<String, Object>(of("seq", seq));
      for (String kind : List.of("lines", "deleted", "reactions", "joins", "gifts")) page.put(kind, new ArrayList<>());
      for (Object[] e : entries) if (after >= 0 && (long) e[0] > after) ((List) page.get(e[1])).add(e[2]);
      return page;
    }
  }
}

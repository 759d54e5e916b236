package host;

import static games.brennan.dungeontrain.net.relay.LiveFeedClient.dashless;

import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import com.sun.net.httpserver.HttpServer;
import games.brennan.dungeontrain.DungeonTrain;
import games.brennan.dungeontrain.advancement.AfkAdvancementGate;
import games.brennan.dungeontrain.client.live.*;
import games.brennan.dungeontrain.config.LiveFeedClientConfig;
import games.brennan.dungeontrain.event.PlayerActivityTracker;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.client.event.ClientChatEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** The example: the host (loader, client and server in one process) through a session; and the {@link Relay}
 *  stand-in. Al watches Bo's channel on a TV and chats, then streams, then idles; Cy plays on Al's server. */
public final class Main {
    public static Relay relay;
    public static final UUID AL = UUID.randomUUID(), CY = UUID.randomUUID();

    public static void main(String[] args) throws Exception {
        session();
        relay.server.stop(0);
    }

    public static void session() throws Exception {
        relay = new Relay();
        LiveFeedClientConfig.RELAY_URL.set("http://localhost:" + relay.server.getAddress().getPort());
        var modBus = BusBuilder.builder().build();
        new DungeonTrain(modBus, new net.neoforged.fml.ModContainer());
        modBus.post(new RegisterPayloadHandlersEvent());
        NeoForge.EVENT_BUS.register(LiveChatBridge.class);
        NeoForge.EVENT_BUS.register(PlayerActivityTracker.class);
        Room room = relay.room("/v/bo"), own = relay.room("");
        Minecraft mc = Minecraft.getInstance();
        ServerPlayer al = new ServerPlayer("Al", AL);
        mc.user = new User("Al", AL);
        mc.player = al;
        mc.level = "overworld";
        mc.connection = new ClientPacketListener(List.of(new PlayerInfo(new GameProfile(CY, "Cy"))));
        mc.gameDirectory = Files.createTempDirectory("game").toFile();
        Files.writeString(Files.createDirectory(mc.gameDirectory.toPath().resolve("logs")).resolve("latest.log"), "log");
        al.head = new ItemStack("vista:tv");
        LiveFeedClientConfig.CHANNEL.set("bo");
        room.live = true;
        room.say("b0", "Bo", "history");
        tick();
        tick();
        room.say("b0", "Bo", "welcome!");
        room.say(dashless(CY), "Cy", "hi from your server");
        long rude = room.say("c0", "Troll", "rude");
        room.line(Map.of("poll", Map.of("id", "p", "open", true, "options", List.of("Creeper", "Zombie"))));
        room.add("gifts", Map.of("target", dashless(AL), "from", "Bo", "item", "a cake"));
        room.add("gifts", Map.of("target", dashless(CY), "from", "Bo", "item", "a boat"));
        room.line(Map.of("logRequest", Map.of("id", "al", "target", "al")));
        room.line(Map.of("logRequest", Map.of("id", "cy", "target", "Cy")));
        tick();
        for (String line : List.of("zombie", "hi all", "too soon")) NeoForge.EVENT_BUS.post(new ClientChatEvent(line));
        Thread.sleep(1000);
        NeoForge.EVENT_BUS.post(new ClientChatEvent("/help"));
        tick();
        room.add("reactions", Map.of("line", room.seq, "list", List.of("+", "+"), "event", "+"));
        room.add("deleted", rude);
        room.line(Map.of("poll", Map.of("id", "p", "open", false, "options", List.of(), "result", "Zombie")));
        tick();
        LiveStreamController.get().set(true, false);
        tick();
        own.add("joins", Map.of("name", "Bo", "canReceive", false));
        own.add("reactions", Map.of("line", own.say("b0", "Bo", "go!"), "list", List.of("+"), "event", "+"));
        own.say(dashless(AL), "Al", "thanks");
        tick();
        al.lastActionTime = 0;
        al.tick();
        mc.runTick();
        System.out.println("grant refused: " + AfkAdvancementGate.shouldBlock(
                al, new AdvancementHolder("a", new AdvancementHolder.Advancement(Optional.of("First car"))), "c"));
    }

    /** A client tick once the 3 s poll gap is over, then one that takes in the relay's reply. */
    static void tick() throws InterruptedException {
        Thread.sleep(3100);
        Minecraft.getInstance().runTick();
        Thread.sleep(400);
        Minecraft.getInstance().runTick();
    }

    /** Stand-in for the live-feed relay: a localhost HTTP server keeping each room's numbered buffer (room ""
     *  the own relay's, "/v/{channel}" a channel's). */
    public static final class Relay {
        private final Map<String, Room> rooms = new ConcurrentHashMap<>();
        public final Map<String, String> logs = new ConcurrentHashMap<>();
        private final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);

        @SuppressWarnings("unchecked")
        Relay() throws Exception {
            final Gson gson = new Gson();
            server.createContext("/", x -> {
                String path = x.getRequestURI().getPath(), query = x.getRequestURI().getQuery(), in = new String(x.getRequestBody().readAllBytes());
                Room room = room(path.substring(0, path.lastIndexOf('/')));
                Map<String, Object> body = in.startsWith("{") ? gson.fromJson(in, Map.class) : null;
                byte[] out = gson.toJson(switch (path.substring(path.lastIndexOf('/') + 1)) {
                    case "chat" -> room.page(Long.parseLong(query.substring(6)));
                    case "status" -> Map.of("live", room.live);
                    case "send" -> room.line(body);
                    case "join" -> room.add("joins", body);
                    case "vote" -> room.votes.merge((String) body.get("option"), 1, Integer::sum);
                    default -> logs.put(query.substring(3), in);
                }).getBytes();
                x.sendResponseHeaders(200, out.length);
                x.getResponseBody().write(out);
                x.close();
            });
            server.start();
        }

        public Room room(String key) { return rooms.computeIfAbsent(key, k -> new Room()); }
    }

    /** A room's buffer; its methods play the other parties. */
    public static final class Room {
        private record Entry(long seq, String kind, Object body) {}
        private final List<Entry> entries = new ArrayList<>();
        public final Map<String, Integer> votes = new ConcurrentHashMap<>();
        public volatile boolean live;
        private long seq;

        /** Appends to lines, deleted (a seq), reactions, joins or gifts; returns the seq. */
        public synchronized long add(String kind, Object body) {
            entries.add(new Entry(++seq, kind, body));
            return seq;
        }

        public synchronized long line(Map<String, Object> line) {
            Map<String, Object> numbered = new HashMap<>(line);
            numbered.put("seq", seq + 1);
            return add("lines", numbered);
        }

        public long say(String uuid, String name, String content) { return line(Map.of("uuid", uuid, "name", name, "content", content)); }

        /** The head, and the entries after the cursor (none for -1). */
        @SuppressWarnings("unchecked")
        public synchronized Map<String, Object> page(long after) {
            Map<String, Object> page = new HashMap<>(Map.of("seq", seq));
            for (String kind : List.of("lines", "deleted", "reactions", "joins", "gifts")) page.put(kind, new ArrayList<>());
            for (Entry e : entries) if (after >= 0 && e.seq() > after) ((List<Object>) page.get(e.kind())).add(e.body());
            return page;
        }
    }
}

package games.brennan.dungeontrain;

import static games.brennan.dungeontrain.advancement.AfkAdvancementGate.shouldBlock;
import static games.brennan.dungeontrain.event.PlayerActivityTracker.*;
import static org.junit.jupiter.api.Assertions.*;

import games.brennan.dungeontrain.advancement.AdvancementProfiles;
import games.brennan.dungeontrain.client.AfkAutoPause;
import games.brennan.dungeontrain.client.live.LiveChatBridge;
import games.brennan.dungeontrain.config.*;
import games.brennan.dungeontrain.net.ActivityStatePacket;
import games.brennan.dungeontrain.registry.ModMobEffects;
import host.Main;
import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.*;

/** Each job, checked after the example's session. */
class SessionTest {
    static final Minecraft mc = Minecraft.getInstance();
    static final AdvancementHolder shown = new AdvancementHolder("a", new AdvancementHolder.Advancement(Optional.of("A")));
    @BeforeAll
    static void session() throws Exception {
        Main.session();
    }

    static boolean whisperEaten(boolean overlay) {
        return ((ICancellableEvent) NeoForge.EVENT_BUS.post(new ClientChatReceivedEvent.System(
                Component.translatable("chat.dungeontrain.void_whisper", "hi"), overlay))).isCanceled();
    }

    static Object screenAfterAfkEdge() {
        AfkAutoPause.onActivityState(new ActivityStatePacket(0));
        AfkAutoPause.onActivityState(new ActivityStatePacket(1));
        return mc.screen;
    }

    @Test
    void liveChatShowsTheRoomAndAnswersIt() {
        assertEquals("Live chat on; turn it off in Options > Live|<Bo> welcome!|Vote: Creeper, Zombie|Bo offers you a cake on bo"
                + "|<Al> hi all|Vote won by Zombie|+ on \"hi all\": + +|<Bo> go!|<Al> thanks|Bo joined, takes no gifts",
                String.join("|", mc.gui.getChat().messages.keySet().stream().map(Component::getString).toList()));
        assertEquals("1 lines, 1 reactions", mc.gui.overlay.getString());
        assertEquals(Map.of("al", "log"), Main.relay.logs);
        assertEquals(Map.of("Zombie", 1), Main.relay.room("/v/bo").votes);
        assertEquals(List.of(Map.of("name", "Al", "uuid", Main.AL.toString().replace("-", ""), "canReceive", true)),
                Main.relay.room("/v/bo").page(0).get("joins"));
    }

    @Test
    void whispersAreEatenUntilLeavingOrTheSettingDisconnects() {
        assertTrue(whisperEaten(false));
        assertFalse(whisperEaten(true));
        mc.level = null;
        mc.runTick();
        assertFalse(LiveChatBridge.connected());
        mc.level = "overworld";
        mc.runTick();
        assertTrue(LiveChatBridge.sendCommand("hi"));
        LiveFeedClientConfig.LIVE_CHAT.set(false);
        mc.runTick();
        assertFalse(LiveChatBridge.sendCommand("hi"));
        assertFalse(whisperEaten(false));
    }

    @Test
    void idlePlayerIsPausedOnceAndRefusedGrants() {
        final ServerPlayer al = (ServerPlayer) mc.player;
        assertNotNull(mc.screen);
        assertTrue(shouldBlock(al, shown, "c"));
        assertFalse(shouldBlock(al, new AdvancementHolder("h", new AdvancementHolder.Advancement(Optional.empty())), "c"));
        assertFalse(shouldBlock(null, shown, "c"));
        AdvancementProfiles.replay(() -> assertFalse(shouldBlock(al, shown, "c")));
        mc.screen = null;
        AfkAutoPause.onActivityState(new ActivityStatePacket(2));
        assertNull(mc.screen);
        al.lastActionTime = System.currentTimeMillis();
        al.tick();
        assertFalse(shouldBlock(al, shown, "c"));
    }

    @Test
    void settingScreenAndFreePlayVetoThePause() {
        mc.screen = null;
        ClientDisplayConfig.AFK_PAUSE.set(false);
        assertNull(screenAfterAfkEdge());
        ClientDisplayConfig.AFK_PAUSE.set(true);
        mc.player.effects.add(ModMobEffects.FREE_PLAY);
        assertNull(screenAfterAfkEdge());
        mc.player.effects.clear();
        assertNotNull(screenAfterAfkEdge());
    }

    @Test
    void stillViewIsMouseIdle() {
        assertEquals(Reason.ACTIVE, judge(AFK_MS, 1, 1));
        assertEquals(Reason.MOUSE_IDLE, judge(AFK_MS, 1, 0));
    }
}

package games.brennan.dungeontrain;

import static games.brennan.dungeontrain.advancement.AfkAdvancementGate.shouldBlock;
import static org.junit.jupiter.api.Assertions.*;

import games.brennan.dungeontrain.advancement.AdvancementProfiles;
import games.brennan.dungeontrain.client.AfkAutoPause;
import games.brennan.dungeontrain.client.live.LiveChatBridge;
import games.brennan.dungeontrain.config.*;
import games.brennan.dungeontrain.net.ActivityStatePacket;
import host.Main;
import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.*;

/** Each job, checked after the example's session. */
class SessionTest {
  static final Minecraft mc = Minecraft.getInstance();

  @BeforeAll
  static void session() throws Exception {
    Main.session();
  }

  static boolean whisperEaten(boolean overlay) {
    return NeoForge.EVENT_BUS.post(new ClientChatReceivedEvent.System(Component.translatable("chat.dungeontrain.void_whisper"), overlay)).isCanceled();
  }

  static boolean pausesOnAfkEdge() {
    mc.screen = null;
    AfkAutoPause.onActivityState(new ActivityStatePacket(0));
    AfkAutoPause.onActivityState(new ActivityStatePacket(1));
    return mc.screen != null;
  }

  @Test
  void liveChatShowsTheRoomAndAnswersIt() {
    assertEquals("Live chat on; turn it off in Options > Live|<Bo> welcome!|Vote: Creeper, Zombie|Bo offers you a cake on bo|<Al> hi all"
        + "|Vote won by Zombie|+ on \"hi all\": + +|<Bo> go!|<Al> thanks|Bo joined, takes no gifts|1 lines, 1 reactions",
        String.join("|", mc.gui.chat.messages.keySet().stream().map(Component::getString).toList()) + "|" + mc.gui.overlay.getString());
    assertTrue(mc.gui.chat.messages.keySet().iterator().next().getStyle().contains(net.minecraft.ChatFormatting.GRAY));
    assertEquals("{al=log} {Zombie=1}", Main.LOGS + " " + Main.room("/v/bo").votes);
    assertEquals(List.of(Map.of("uuid", Main.AL.toString().replace("-", ""), "name", "Al", "canReceive", true)),
        Main.room("/v/bo").page(0).get("joins"));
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
    assertFalse(LiveChatBridge.sendCommand("hi") || whisperEaten(false));
  }

  @Test
  void idlePlayerIsPausedOnceAndRefusedGrants() {
    var al = (ServerPlayer) mc.player;
    var shown = new AdvancementHolder("a", new AdvancementHolder.Advancement(Optional.of("A")));
    assertTrue(shouldBlock(al, shown, "c") && mc.screen != null);
    assertFalse(shouldBlock(al, new AdvancementHolder("h", new AdvancementHolder.Advancement(Optional.empty())), "c"));
    AdvancementProfiles.replay(() -> assertFalse(shouldBlock(al, shown, "c")));
    mc.screen = null;
    AfkAutoPause.onActivityState(new ActivityStatePacket(2));
    assertNull(mc.screen);
    al.lastActionTime = System.currentTimeMillis();
    al.tick();
    assertFalse(shouldBlock(al, shown, "c"));
    ClientDisplayConfig.AFK_PAUSE.set(false);
    assertFalse(pausesOnAfkEdge());
    ClientDisplayConfig.AFK_PAUSE.set(true);
    al.effects.add(games.brennan.dungeontrain.registry.ModMobEffects.FREE_PLAY);
    assertFalse(pausesOnAfkEdge());
    al.effects.clear();
    assertTrue(pausesOnAfkEdge());
  }
}

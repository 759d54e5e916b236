/*
 * End-to-end tests. The whole host session runs once before all tests, and the tests then check
 * the chat and overlay it produced, how void whispers are swallowed while connected, and how idle
 * pausing and advancement blocking react to settings and effects. Every test shares the one
 * Minecraft instance and its mutable state.
 */
package games.brennan.dungeontrain;

import static games.brennan.dungeontrain.advancement.AfkAdvancementGate.shouldBlock;
import static games.brennan.dungeontrain.client.AfkAutoPause.onActivityState;
import static org.junit.jupiter.api.Assertions.*;

import games.brennan.dungeontrain.advancement.AdvancementProfiles;
import games.brennan.dungeontrain.client.live.LiveChatBridge;
import games.brennan.dungeontrain.config.*;
import games.brennan.dungeontrain.net.ActivityStatePacket;
import host.Main;
import java.util.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.*;

class SessionTest {
  static final Minecraft mc = Minecraft.getInstance();

  @BeforeAll
  static void session() throws Exception {
    // Runs the full scripted session against a local relay; each test then reads what it left
    // behind.
    Main.session();
  }

  /**
   * True when a listener canceled the whisper, meaning it never reached chat.
   */
  static boolean whisperEaten() {
    return NeoForge.EVENT_BUS.post(new ClientChatReceivedEvent.System(Component.translatable("chat.dungeontrain.void_whisper"), false)).isCanceled();
  }

  /**
   * Goes ACTIVE and then MOUSE_IDLE, so the client sees a fresh change into idleness.
   */
  static void afkAgain() {
    onActivityState(new ActivityStatePacket(0));
    onActivityState(new ActivityStatePacket(1));
  }

  @Test
  void liveChatShowsTheRoomAndAnswersIt() {
    // The expected text is the chat log in insertion order, then the overlay tally, the uploaded
    // logs, the vote counts and the number of join notices in room /v/bo.
    assertEquals("Live chat on (off in Options > Live)|<Bo> hi|Vote: A, B|Cake for you on bo|<Al> yo|B won the vote"
        + "|+ on \"yo\": + +|<Bo> go|<Al> ty|Bo joined, gifts: false|1 lines, 1 reactions {al=log} {B=1} 1",
        String.join("|", mc.gui.messages.keySet().stream().map(Component::getString).toList()) + "|" + mc.gui.overlay.getString()
        + " " + Main.LOGS + " " + Main.room("/v/bo").votes + " " + ((List<?>) Main.room("/v/bo").page(0).get("joins")).size());
  }

  @Test
  void whispersAreEatenUntilLeavingOrTheSettingDisconnects() {
    assertTrue(whisperEaten());
    // Clearing the level and ticking must leave the bridge disconnected, and restoring the level
    // must reconnect it.
    mc.level = null;
    mc.runTick();
    assertFalse(LiveChatBridge.connected());
    mc.level = "overworld";
    mc.runTick();
    assertTrue(LiveChatBridge.sendCommand("hi"));
    // Turning liveChat off must stop both sending and the swallowing of whispers.
    LiveFeedClientConfig.LIVE_CHAT.set(false);
    mc.runTick();
    assertFalse(LiveChatBridge.sendCommand("hi") || whisperEaten());
  }

  @Test
  void idlePlayerIsPausedOnceAndRefusedGrants() {
    var shown = new AdvancementHolder("a", new AdvancementHolder.Advancement(Optional.of("A")));
    // A shown advancement is blocked for the idle player and pauses the game. A hidden one, with
    // no display, is not blocked, and neither is any grant made during replay.
    assertTrue(shouldBlock(mc.player, shown, "c") && mc.screen != null);
    assertFalse(shouldBlock(mc.player, new AdvancementHolder("h", new AdvancementHolder.Advancement(Optional.empty())), "c"));
    AdvancementProfiles.replay(() -> assertFalse(shouldBlock(mc.player, shown, "c")));
    mc.screen = null;
    onActivityState(new ActivityStatePacket(2));
    // With FREE_PLAY active, a fresh change to idle must not pause.
    mc.player.effects.add(games.brennan.dungeontrain.registry.ModMobEffects.FREE_PLAY);
    afkAgain();
    mc.player.effects.clear();
    // With afkPause off, idling must not pause either, so the screen stays null after both rounds.
    ClientDisplayConfig.AFK_PAUSE.set(false);
    afkAgain();
    assertNull(mc.screen);
  }
}

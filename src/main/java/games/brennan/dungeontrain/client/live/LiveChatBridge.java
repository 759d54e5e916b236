package games.brennan.dungeontrain.client.live;

import com.mojang.logging.LogUtils;

import games.brennan.dungeontrain.DungeonTrain;
import games.brennan.dungeontrain.client.chat.ChatReactionTracker;
import games.brennan.dungeontrain.client.live.life.LiveLifeChat;
import games.brennan.dungeontrain.compat.vista.TvItems;
import games.brennan.dungeontrain.config.ClientDisplayConfig;
import games.brennan.dungeontrain.config.LiveFeedClientConfig;
import games.brennan.dungeontrain.logrequest.LogRequestClient;
import games.brennan.dungeontrain.net.relay.LiveFeedClient;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.ChatFormatting;
import net.minecraft.client.GuiMessageTag;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MessageSignature;
import net.minecraft.world.entity.EquipmentSlot;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientChatEvent;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.slf4j.Logger;

/**
 * Polls the live-feed relay's chat buffer and feeds it into
 * the vanilla chat hud, and turns the viewer's own chat lines
 * into outbound sends. The first poll after connecting marks
 * the current head, so connecting doesn't flood the chat with
 * history.
 *
 * <p>All the rule-layer logic lives in {@link LiveChatRules} —
 * this class is the thin Minecraft client adapter.
 */
@EventBusSubscriber(modid = "dungeontrain", value = Dist.CLIENT)
public final class LiveChatBridge {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** Poll cadence: every 3 s. */
    private static final long POLL_MS = 3000L;
    /** Outbound send floor: at most one message per second. */
    private static final long SEND_GAP_MS = 1000L;

    /** Viewer is connected to the chat relay. */
    private static volatile boolean connected = false;
    /** Chat seq cursor; -1 = not yet anchored. */
    private static volatile long cursor = -1L;
    private static volatile long lastPollMs = 0L;
    private static volatile long lastSendMs = 0L;
    /** One warn line per session on send failure — per-message
     *  spam helps nobody when the relay is down. */
    private static volatile boolean sendFailureLogged = false;
    /** Poll in flight (only the GET — delivery is handed back to
     *  the client thread via thenAcceptAsync). */
    private static final AtomicBoolean inFlight = new AtomicBoolean();
    /** seq → signature for lines we added, so deleted lines can
     *  be removed from the chat again. */
    private static final LiveChatSignatures signatures = new LiveChatSignatures();

    private LiveChatBridge() {}

    /** Whether the viewer is currently connected to the relay chat. */
    public static boolean connected() {
        return connected;
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        final Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) {
            if (connected) reset();
            return;
        }
        final boolean streaming = LiveStreamController.get().streaming();
        // A viewer joins the room by wearing a TV or watching with the
        // eye; a streamer is never counted as a TV wearer.
        final boolean wearingTv = !streaming
                && (TvItems.isTv(mc.player.getItemBySlot(EquipmentSlot.HEAD))
                    || LiveStreamController.get().watchingWithEye());
        final boolean setting = LiveFeedClientConfig.liveChat();
        final boolean kid = ClientDisplayConfig.isKidMode();
        final boolean granted = LiveChatRules.granted(
                setting,
                kid,
                streaming,
                wearingTv,
                wearingTv && setting && !kid && LiveStatusPoller.wanted().live());
        if (!granted) {
            if (connected) disconnect();
            return;
        }
        if (!connected) connect(mc, wearingTv);

        final long now = System.currentTimeMillis();
        // The time gate is checked before the CAS, so a tick inside the 3 s window never claims
        // the in-flight flag; a tick past the window still skips while a poll is pending.
        if (now - lastPollMs < POLL_MS || !inFlight.compareAndSet(false, true)) return;
        lastPollMs = now;
        LiveFeedClient.chat(base(streaming), cursor)
                .thenAcceptAsync(r -> {
                    inFlight.set(false);
                    // A reply arriving after disconnect is dropped, so it cannot re-anchor or
                    // print into a closed session.
                    if (connected) deliver(mc, LiveFeedClient.parseChat(r), LiveFeedClient.parseGiftNotices(r));
                }, mc)
                .exceptionally(t -> {
                    // Failures only release the flag; the cursor stays put and the next poll
                    // retries from the same position.
                    inFlight.set(false);
                    return null;
                });
    }

    @SubscribeEvent
    public static void onClientChat(final ClientChatEvent event) {
        if (!connected) return;
        final String content = LiveChatRules.outbound(event.getMessage());
        if (content == null) return;
        // While a takeover vote is open, a vote message is cast as
        // a vote instead of being sent as a chat line.
        final String vote = LiveTakeoverChat.voteOpen() ? LiveTakeoverChat.voteOf(content) : null;
        if (vote != null) {
            event.setCanceled(true);
            LiveTakeoverChat.vote(vote);
            return;
        }
        send(content);
    }

    /**
     * Send a command-originated message into the room chat. Returns
     * false when the viewer isn't connected to the room, so the
     * command can say nothing was sent.
     */
    public static boolean sendCommand(final String content) {
        if (!connected) return false;
        send(content);
        return true;
    }

    private static void send(final String content) {
        final long now = System.currentTimeMillis();
        // Messages inside the 1 s gap are dropped silently, not queued.
        if (now - lastSendMs < SEND_GAP_MS) return;
        lastSendMs = now;
        final Minecraft mc = Minecraft.getInstance();
        if (mc.getUser() == null) return;
        // Captured on the calling thread before the async send.
        final UUID me = mc.getUser().getProfileId();
        final String name = mc.getUser().getName();
        LiveFeedClient.chatSend(base(LiveStreamController.get().streaming()), me, name, content)
                .thenAccept(r -> {
                    // Only the first failed status is logged until reset clears the flag;
                    // exceptions from the send future are not handled here.
                    if (!r.ok() && !sendFailureLogged) {
                        sendFailureLogged = true;
                        LOGGER.warn("[DungeonTrain] live chat send failed (status {}); further failures this session are silent", r.status());
                    }
                });
    }

    /**
     * Eat the void whispers while connected. HIGH priority so it
     * runs before other listeners see the line.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onSystemChat(final ClientChatReceivedEvent.System event) {
        // Overlay lines are left alone; only regular system chat is filtered.
        if (connected && !event.isOverlay() && LiveChatRules.isVoidWhisper(event.getMessage())) {
            event.setCanceled(true);
        }
    }

    private static void connect(final Minecraft mc, final boolean viaTv) {
        // Set before the poll fields are cleared, and the tick caller only polls after connect
        // returns, so the first poll after connecting always sees cursor -1.
        connected = true;
        // -1 = not yet anchored. The first poll pins to the current
        // head so the chat panel fills with live messages, not the
        // buffer's back catalogue.
        cursor = -1L;
        // Zeroing the poll time lets the first poll go out on this same tick.
        lastPollMs = 0L;
        signatures.clear();
        // Announce the connection with a link to the options path.
        mc.gui.getChat().addMessage(
                Component.translatable("chat.dungeontrain.live_chat.connected",
                        LiveOptionsCommand.pathLink("chat.dungeontrain.live_chat.path"))
                        .withStyle(ChatFormatting.GRAY));
        // TV-wearing viewers announce themselves to the room.
        if (viaTv && mc.getUser() != null) {
            // base(false): the channel's room, or the own relay when watching with the eye.
            LiveFeedClient.chatJoin(
                    base(false), mc.getUser().getProfileId(), mc.getUser().getName(),
                    LiveGiftClient.canReceive(mc));
        }
    }

    private static void disconnect() {
        connected = false;
        // Poll and send timers are kept here; only reset clears the poll timer and failure flag.
        LiveTakeoverChat.reset();
        // Drop the seq cursor so a fresh connect re-anchors at the
        // head instead of replaying the backlog.
        cursor = -1L;
        signatures.clear();
        ChatReactionTracker.forgetLive();
    }

    /**
     * Full reset on leaving the world: disconnects and clears the
     * poll timer and the send-failure log flag.
     */
    public static void reset() {
        disconnect();
        lastPollMs = 0L;
        sendFailureLogged = false;
    }

    private static void deliver(
            final Minecraft mc, final LiveFeedClient.ChatPage page,
            final LiveFeedClient.GiftNotices gifts
    ) {
        // A negative seq means the buffer could not be read; cursor and signatures are kept as
        // they were.
        if (page.seq() < 0L) return;
        if (cursor < 0L) {
            // First poll: anchor at the head without printing history.
            cursor = page.seq();
            return;
        }

        // A restarted buffer: re-anchor at the head and drop the old
        // signatures and reactions instead of replaying.
        if (LiveChatRules.restarted(cursor, page.seq())) {
            cursor = page.seq();
            signatures.clear();
            ChatReactionTracker.forgetLive();
        }
        // Checked after the cursor updates so leaving the world mid-poll still keeps the anchor
        // consistent.
        if (mc.player == null || mc.level == null) return;
        final UUID me = mc.getUser() != null ? mc.getUser().getProfileId() : null;
        // Online players' ids and names, used by shouldShow to decide which room lines to print.
        final Set<UUID> here = new HashSet<>();
        final Set<String> names = new HashSet<>();
        if (mc.getConnection() != null) {
            for (final PlayerInfo p : mc.getConnection().getOnlinePlayers()) {
                here.add(p.getProfile().getId());
                names.add(p.getProfile().getName());
            }
        }
        final ChatComponent chat = mc.gui.getChat();
        final GuiMessageTag tag = mc.isSingleplayer()
                ? GuiMessageTag.systemSinglePlayer()
                : GuiMessageTag.system();
        // An empty name when no user is present, so isFor gets a non-null value.
        final String myName = mc.getUser() != null ? mc.getUser().getName() : "";
        final boolean streaming = LiveStreamController.get().streaming();
        if (streaming) {
            LiveLifeChat.onLines(
                    page.lines(), me != null ? me.toString().replace("-", "") : null);
        }
        for (final LiveFeedClient.ChatLine line : page.lines()) {
            // Poll lines are routed to the takeover chat and never go through shouldShow or
            // log-request handling.
            if (line.poll() != null) {
                // A takeover poll line.
                final Component shown = LiveTakeoverChat.onPollLine(line.poll(), me);
                // Signed by seq so a later deletion of this line can remove it from the hud.
                if (shown != null) chat.addMessage(shown, signatures.sign(line.seq()), tag);
                continue;
            }
            if (LiveChatRules.shouldShow(line, me, here, names)) {
                final boolean mine = me != null && line.uuid() != null
                        && line.uuid().equalsIgnoreCase(me.toString().replace("-", ""));
                final Component shown = ChatReactionTracker.printLive(
                        line.seq(), LiveChatRules.line(line), mine, line.content());
                chat.addMessage(shown, signatures.sign(line.seq()), tag);
            }
            // Remote-log requests addressed to this client.
            if (line.logRequest() != null && line.logRequest().isFor(myName, streaming)) {
                LogRequestClient.onLiveRequest(line.logRequest().id());
            }
        }
        if (streaming) {
            for (final LiveFeedClient.GiftJoin join : gifts.joins())
                LiveGiftClient.onJoin(join);
        }
        // Only gift offers targeted at this player are handled.
        final String myId = me != null ? me.toString().replace("-", "") : null;
        // With no user id, no offer is handled.
        for (final LiveFeedClient.GiftOffer offer : gifts.gifts())
            if (myId != null && offer.target().equalsIgnoreCase(myId))
                LiveGiftClient.onOffer(offer, LiveStatusPoller.channel());
        // Only lines this session signed can be removed; unknown seqs return null and are skipped.
        for (final long seq : page.deleted()) {
            final MessageSignature sig = signatures.take(seq);
            if (sig != null) chat.deleteMessage(sig);
        }
        for (final LiveFeedClient.LineReactions rx : page.reactions()) {
            ChatReactionTracker.applyLive(rx.line(), rx.list(), rx.event());
        }
        if (streaming) {
            LiveLifeChat.onReactions(page.reactions());
        }
        // Advanced last, after deletions and reactions, so a failure earlier in the page leaves
        // the cursor where it was and the page is fetched again.
        cursor = LiveChatRules.nextCursor(cursor, page.seq());
    }

    /**
     * Where the chat poller reads from: the streamer and the
     * live-eye viewer use the own relay; other viewers use the
     * viewer relay of the current channel.
     */
    static String base(final boolean streaming) {
        // The eye-watcher reads the own relay even when not streaming; only other viewers follow
        // the channel.
        final boolean ownRoom = streaming
                || LiveStreamController.get().watchingWithEye();
        return ownRoom
                ? DungeonTrain.relayBaseUrl()
                : LiveFeedClient.viewerBase(LiveStatusPoller.channel());
    }

}

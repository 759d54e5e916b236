package games.brennan.dungeontrain.client.chat;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class ChatReactionTracker {

    /** The viewer's own printed live lines, by seq. */
    private static final Map<Long, String> MINE = new ConcurrentHashMap<>();

    private ChatReactionTracker() {}

    public static Component printLive(final long seq, final Component line, final boolean mine, final String content) {
        if (mine) MINE.put(seq, content);
        return line;
    }

    public static void applyLive(final long line, final List<String> list, final String event) {
        if (MINE.containsKey(line)) {
            Minecraft.getInstance().gui.getChat().addMessage(Component.translatable(
                    "chat.dungeontrain.live_chat.reaction", event, MINE.get(line), String.join(" ", list)));
        }
    }

    public static void forgetLive() {
        MINE.clear();
    }
}

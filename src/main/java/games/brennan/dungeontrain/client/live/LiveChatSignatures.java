package games.brennan.dungeontrain.client.live;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.MessageSignature;

/** The signatures of the live lines in the chat, by seq. */
final class LiveChatSignatures {

    private static final long SESSION = new SecureRandom().nextLong();

    private final Map<Long, MessageSignature> bySeq = new HashMap<>();

    MessageSignature sign(final long seq) {
        final MessageSignature signature = new MessageSignature(ByteBuffer.allocate(256).putLong(SESSION).putLong(seq).array());
        bySeq.put(seq, signature);
        return signature;
    }

    MessageSignature take(final long seq) {
        return bySeq.remove(seq);
    }

    void clear() {
        bySeq.clear();
    }
}

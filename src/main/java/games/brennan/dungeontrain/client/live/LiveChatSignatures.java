package games.brennan.dungeontrain.client.live;

import java.util.*;

import net.minecraft.network.chat.MessageSignature;

/** The signatures of the live lines in the chat, by seq; unique to this session. */
final class LiveChatSignatures {

  private static final String SESSION = UUID.randomUUID() + "#";

  private final Map<Long, MessageSignature> bySeq = new HashMap<>();

  MessageSignature sign(long seq) {
    final MessageSignature signature = new MessageSignature((SESSION + seq).getBytes());
    bySeq.put(seq, signature);
    return signature;
  }

  MessageSignature take(long seq) {
    return bySeq.remove(seq);
  }

  void clear() {
    bySeq.clear();
  }
}

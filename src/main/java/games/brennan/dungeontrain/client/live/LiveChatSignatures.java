/*
 * Makes a MessageSignature for each sequence number from a random prefix plus the number, and
 * stores it. take returns and removes it, or returns null if the number was never signed or was
 * already taken.
 */
package games.brennan.dungeontrain.client.live;

import java.util.*;

import net.minecraft.network.chat.MessageSignature;

final class LiveChatSignatures extends HashMap<Long, MessageSignature> {

  /**
   * Random each time the class loads, so signatures from separate runs differ.
   */
  private static final String SESSION = UUID.randomUUID() + "#";

  MessageSignature sign(long seq) {
    final MessageSignature signature = new MessageSignature((SESSION + seq).getBytes());
    put(seq, signature);
    return signature;
  }

  MessageSignature take(long seq) {
    return remove(seq);
  }
}

/*
 * HTTP client for the live-feed relay. GET helpers fetch chat pages and status, POST helpers send
 * chat, joins and votes as JSON, and the parse helpers turn replies into records through Gson.
 * Every request runs asynchronously on one shared HttpClient and returns a CompletableFuture.
 * Callers pass a base from relayBaseUrl or viewerBase, and each helper appends its endpoint path.
 */
package games.brennan.dungeontrain.net.relay;

import com.google.gson.*;

import games.brennan.dungeontrain.DungeonTrain;

import java.net.URI;
import java.net.http.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

/** The live-feed relay's HTTP client; uuids go dashless. */
public final class LiveFeedClient {

  private static final HttpClient HTTP = HttpClient.newHttpClient();
  private static final Gson GSON = new Gson();

  /**
   * seq is the relay's head; -1 marks a page that failed or could not be read, as produced by
   * parseChat.
   */
  public record ChatPage(long seq, List<ChatLine> lines, List<Long> deleted, List<LineReactions> reactions) {}
  /**
   * A line may carry a poll or a log request, and content may be null, which shouldShow and
   * LiveLifeChat both check.
   */
  public record ChatLine(long seq, String uuid, String name, String content, Poll poll, LogRequest logRequest) {}
  public record Poll(boolean open, List<String> options, String result) {}
  public record LineReactions(long line, List<String> list, String event) {}
  public record GiftNotices(List<GiftJoin> joins, List<GiftOffer> gifts) {}
  public record GiftJoin(String name, boolean canReceive) {}
  public record GiftOffer(String target, String gift) {}
  public record Status(boolean live) {}

  /**
   * A null target addresses whoever is streaming; otherwise the name must match, ignoring case.
   */
  public record LogRequest(String id, String target) {
    public boolean isFor(String name, boolean streaming) {
      return target == null ? streaming : target.equalsIgnoreCase(name);
    }
  }

  /**
   * Any 2xx counts as ok, since for example 204 / 100 == 2.
   */
  public record Reply(int status) {
    public boolean ok() {
      return status / 100 == 2;
    }
  }

  private LiveFeedClient() {}

  public static CompletableFuture<HttpResponse<String>> chat(String base, long cursor) {
    // after is the last sequence number already seen.
    return get(base + "/chat?after=" + cursor);
  }

  /**
   * A non-200 reply and malformed JSON both give an empty page with seq -1.
   */
  public static ChatPage parseChat(HttpResponse<String> reply) {
    try {
      if (reply.statusCode() == 200) return GSON.fromJson(reply.body(), ChatPage.class);
    } catch (JsonParseException unreadable) {
    }
    return new ChatPage(-1L, List.of(), List.of(), List.of());
  }

  public static GiftNotices parseGiftNotices(HttpResponse<String> reply) {
    // Unlike parseChat, this checks no status and catches no JSON errors.
    return GSON.fromJson(reply.body(), GiftNotices.class);
  }

  public static CompletableFuture<Reply> chatSend(String base, UUID uuid, String name, String content) {
    // Map.of rejects null values, so uuid, name and content must not be null.
    return post(base + "/send", Map.of("uuid", dashless(uuid), "name", name, "content", content));
  }

  public static CompletableFuture<Reply> chatJoin(String base, UUID uuid, String name, boolean canReceive) {
    return post(base + "/join", Map.of("uuid", dashless(uuid), "name", name, "canReceive", canReceive));
  }

  public static CompletableFuture<Status> status(String base) {
    // If the body fails to parse, the returned future completes exceptionally.
    return get(base + "/status").thenApply(r -> GSON.fromJson(r.body(), Status.class));
  }

  /**
   * Channel bo gives <relay base>/v/bo.
   */
  public static String viewerBase(String channel) {
    return DungeonTrain.relayBaseUrl() + "/v/" + channel;
  }

  private static CompletableFuture<HttpResponse<String>> get(String url) {
    return HTTP.sendAsync(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
  }

  /**
   * A body that is already a BodyPublisher, such as a log file, is sent as is; any other body is
   * serialized to JSON. The response body is discarded and only the status code is kept.
   */
  public static CompletableFuture<Reply> post(String url, Object body) {
    return HTTP.sendAsync(HttpRequest.newBuilder(URI.create(url)).POST(body instanceof HttpRequest.BodyPublisher p
        ? p : HttpRequest.BodyPublishers.ofString(GSON.toJson(body))).build(), HttpResponse.BodyHandlers.discarding())
        .thenApply(r -> new Reply(r.statusCode()));
  }

  public static String dashless(UUID uuid) {
    // Removing the four dashes leaves 32 hex digits.
    return uuid.toString().replace("-", "");
  }
}

package com.jalvilix.androidsdk.util.simid;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;
import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseMessage;

import org.json.JSONException;
import org.json.JSONObject;

/** Class for sending messages to the Creative Extension */
public class SIMIDMedia extends SIMIDBaseMessage {
  final SIMIDBaseArgs args;

  /**
   * Creates a SIMID message
   *
   * @param sessionId id of the SIMID session
   * @param messageId id of this message
   * @param type SIMID message type
   * @param messageArgs arguments sent with the message
   */
  public SIMIDMedia(
      String sessionId, long messageId, String type, SIMIDBaseArgs messageArgs) {
    super(sessionId, messageId, type);
    this.args = messageArgs;
  }

  public SIMIDMedia(String sessionId, long messageId, String type) {
    super(sessionId, messageId, type);
    this.args = new SIMIDBaseArgs();
  }

  /**
   * Args are added only when non-null; the four-argument constructor can store null, and then the
   * args key is left out. A JSONException is logged and the message is sent without args.
   */
  @Override
  public String toJsonString(long sendMessageId) {
    JSONObject json = toJson(sendMessageId);
    try {
      if (args != null) {
        json.put("args", args.toJson());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json.toString();
  }
}

package com.jalvilix.androidsdk.util.simid;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;
import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseMessage;

import org.json.JSONException;
import org.json.JSONObject;

/** Class for sending messages to the Creative Extension */
public class SIMIDPlayerMessage extends SIMIDBaseMessage {
  final SIMIDBaseArgs args;

  /**
   * Creates a SIMID message
   *
   * @param sessionId id of the SIMID session
   * @param messageId id of this message
   * @param type SIMID message type
   * @param messageArgs arguments sent with the message
   */
  public SIMIDPlayerMessage(
      String sessionId, long messageId, String type, SIMIDBaseArgs messageArgs) {
    super(sessionId, messageId, type);
    this.args = messageArgs;
  }

  public SIMIDPlayerMessage(String sessionId, long messageId, String type) {
    super(sessionId, messageId, type);
    this.args = new SIMIDBaseArgs();
  }

  /**
   * Args are added by the toJson override below, so both serializations carry the same content.
   */
  @Override
  public String toJsonString(long sendMessageId) {
    JSONObject json = toJson(sendMessageId);
    return json.toString();
  }

  /**
   * Converts the current SIMID message as JSONObject
   *
   * @param sendMessageId id under which the message is sent
   * @return the message with its arguments as JSON
   */
  @Override
  public JSONObject toJson(long sendMessageId) {
    // Null args leave out the args key. A JSONException is logged, and the JSON is returned
    // without args rather than failing the send.
    JSONObject json = super.toJson(sendMessageId);
    try {
      if (args != null) {
        json.put("args", args.toJson());
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }
}

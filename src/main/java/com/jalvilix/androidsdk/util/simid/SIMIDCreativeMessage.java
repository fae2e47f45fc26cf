/*
 * Wraps a JSON message received from the creative and turns its arguments into a typed object
 * chosen by the message type. The base message constructor handles the JSON, and getArgs then
 * reads the inherited type and jsonArgs fields.
 */
package com.jalvilix.androidsdk.util.simid;

import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeClickThruArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeNavigationArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeRejectArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeReportTrackingArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeRequestResizeArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeResolveArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDVolumeChangeArgs;
import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;
import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseMessage;

import org.json.JSONObject;

/** Child class for writing messages Sent from the Creative Extension only */
public class SIMIDCreativeMessage extends SIMIDBaseMessage {

  public SIMIDCreativeMessage(JSONObject message) {
    super(message);
  }

  /**
   * A new argument object is built from jsonArgs on each call; results are not cached.
   */
  public SIMIDBaseArgs getArgs() {
    switch (type) {
      case SIMIDConst.RESOLVE:
        return new SIMIDCreativeResolveArgs(jsonArgs);
      case SIMIDConst.REJECT:
      // Reject and creative fatalError share one argument shape, so both fall through to the same
      // class.
      case SIMIDConst.SIMID_CREATIVE_FATAL_ERROR:
        return new SIMIDCreativeRejectArgs(jsonArgs);
      case SIMIDConst.SIMID_CREATIVE_REQUEST_RESIZE:
        return new SIMIDCreativeRequestResizeArgs(jsonArgs);
      case SIMIDConst.SIMID_CREATIVE_CLICK_THRU:
        return new SIMIDCreativeClickThruArgs(jsonArgs);
      case SIMIDConst.SIMID_CREATIVE_REQUEST_NAVIGATION:
        return new SIMIDCreativeNavigationArgs(jsonArgs);
      case SIMIDConst.SIMID_CREATIVE_REQUEST_CHANGE_VOLUME:
        return new SIMIDVolumeChangeArgs(jsonArgs);
      case SIMIDConst.SIMID_CREATIVE_REPORT_TRACKING:
        return new SIMIDCreativeReportTrackingArgs(jsonArgs);

      // Any other type, including all Player and Media types, gets empty base arguments instead of
      // null.
      default:
        return new SIMIDBaseArgs();
    }
  }
}

/*
 * Immutable value class holding a player health report: the event, player type, device type,
 * player version, anvack and error code. Instances come only from the nested Builder, whose
 * setters reject null and whose build rejects unset fields, so every field is non-null. equals
 * accepts any ANVHealthState and compares it through its getters; hashCode folds each field's hash
 * in the same order.
 */
package com.jalvilix.androidsdk.analytics;

final class PlayerHealthState extends ANVHealthModel.ANVHealthState {
  private final ANVHealthModel.HealthEvent event;
  private final String playerType;
  private final String deviceType;
  private final String playerVersion;
  private final String anvack;
  private final String errorCode;

  /**
   * Private so that Builder, which checks every argument, is the only way to create instances.
   */
  private PlayerHealthState(
      ANVHealthModel.HealthEvent event,
      String playerType,
      String deviceType,
      String playerVersion,
      String anvack,
      String errorCode) {
    this.event = event;
    this.playerType = playerType;
    this.deviceType = deviceType;
    this.playerVersion = playerVersion;
    this.anvack = anvack;
    this.errorCode = errorCode;
  }

  @Override
  ANVHealthModel.HealthEvent getEvent() {
    return event;
  }

  @Override
  String getPlayerType() {
    return playerType;
  }

  @Override
  String getDeviceType() {
    return deviceType;
  }

  @Override
  String getPlayerVersion() {
    return playerVersion;
  }

  @Override
  String getAnvack() {
    return anvack;
  }

  @Override
  String getErrorCode() {
    return errorCode;
  }

  @Override
  public String toString() {
    // The output is labelled ANVHealthState rather than with this class's own name.
    return "ANVHealthState{"
        + "event=" + event + ", "
        + "playerType=" + playerType + ", "
        + "deviceType=" + deviceType + ", "
        + "playerVersion=" + playerVersion + ", "
        + "anvack=" + anvack + ", "
        + "errorCode=" + errorCode
        +"}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ANVHealthModel.ANVHealthState) {
      ANVHealthModel.ANVHealthState that = (ANVHealthModel.ANVHealthState) o;
      return (this.event.equals(that.getEvent()))
          && (this.playerType.equals(that.getPlayerType()))
          && (this.deviceType.equals(that.getDeviceType()))
          && (this.playerVersion.equals(that.getPlayerVersion()))
          && (this.anvack.equals(that.getAnvack()))
          && (this.errorCode.equals(that.getErrorCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.event.hashCode();
    h *= 1000003;
    h ^= this.playerType.hashCode();
    h *= 1000003;
    h ^= this.deviceType.hashCode();
    h *= 1000003;
    h ^= this.playerVersion.hashCode();
    h *= 1000003;
    h ^= this.anvack.hashCode();
    h *= 1000003;
    h ^= this.errorCode.hashCode();
    return h;
  }

  /**
   * Setters throw NullPointerException at once on null, and each returns the builder so calls can
   * be chained in any order before build.
   */
  static final class Builder extends ANVHealthModel.ANVHealthState.StateBuilder {
    private ANVHealthModel.HealthEvent event;
    private String playerType;
    private String deviceType;
    private String playerVersion;
    private String anvack;
    private String errorCode;

    @Override
    ANVHealthModel.ANVHealthState.StateBuilder setEvent(ANVHealthModel.HealthEvent event) {
      if (event == null) {
        throw new NullPointerException("Null event");
      }
      this.event = event;
      return this;
    }

    @Override
    ANVHealthModel.ANVHealthState.StateBuilder setPlayerType(String playerType) {
      if (playerType == null) {
        throw new NullPointerException("Null playerType");
      }
      this.playerType = playerType;
      return this;
    }

    @Override
    ANVHealthModel.ANVHealthState.StateBuilder setDeviceType(String deviceType) {
      if (deviceType == null) {
        throw new NullPointerException("Null deviceType");
      }
      this.deviceType = deviceType;
      return this;
    }

    @Override
    ANVHealthModel.ANVHealthState.StateBuilder setPlayerVersion(String playerVersion) {
      if (playerVersion == null) {
        throw new NullPointerException("Null playerVersion");
      }
      this.playerVersion = playerVersion;
      return this;
    }

    @Override
    ANVHealthModel.ANVHealthState.StateBuilder setAnvack(String anvack) {
      if (anvack == null) {
        throw new NullPointerException("Null anvack");
      }
      this.anvack = anvack;
      return this;
    }

    @Override
    ANVHealthModel.ANVHealthState.StateBuilder setErrorCode(String errorCode) {
      if (errorCode == null) {
        throw new NullPointerException("Null errorCode");
      }
      this.errorCode = errorCode;
      return this;
    }

    @Override
    ANVHealthModel.ANVHealthState build() {
      String missing = "";
      if (this.event == null) {
        missing += " event";
      }
      if (this.playerType == null) {
        missing += " playerType";
      }
      if (this.deviceType == null) {
        missing += " deviceType";
      }
      if (this.playerVersion == null) {
        missing += " playerVersion";
      }
      if (this.anvack == null) {
        missing += " anvack";
      }
      if (this.errorCode == null) {
        missing += " errorCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PlayerHealthState(
          this.event,
          this.playerType,
          this.deviceType,
          this.playerVersion,
          this.anvack,
          this.errorCode);
    }
  }
}

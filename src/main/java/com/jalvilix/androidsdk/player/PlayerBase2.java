package com.jalvilix.androidsdk.player;

/**
 * Abstract class to implement basic player interface.
 */
public abstract class PlayerBase2 {

  protected enum LifecycleState { READY, CLOSED }

  protected LifecycleState lifecycle = LifecycleState.READY;

  /**
   * Once closed, the state never returns to READY; subclasses check isClosed() to reject later
   * calls.
   */
  protected void close(boolean graceful) {
    lifecycle = LifecycleState.CLOSED;
  }

  protected boolean isClosed() {
    return lifecycle == LifecycleState.CLOSED;
  }

  protected void onPause() { }

  protected void onResume()
  {
  }

  /**
   * Resets the player to its initial state.
   */
  abstract protected void reset();
}

package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.mediarouter.app.MediaRouteButton;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.InteractionListener;
import com.jalvilix.androidsdk.util.UICallback;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.util.ArrayList;

/**
 * Custom RelativeLayout containing an Jalvilix video view, closed captions, and a control bar.
 */
public class JalvilixPlayerUI extends RelativeLayout {

	protected JalvilixVideoUI videoUI;
	protected JalvilixCCUI ccUI;
	protected JalvilixControlBarUI controlBarUI;
	protected JalvilixVpaidView vpaidView;
	protected SIMIDView simidView;

	// -----------------------------------------------------------------------------------------------------------
	//
	//                                        Top Level Enum Definitions
	//
	// -----------------------------------------------------------------------------------------------------------

	public enum ControlBarButtonIcons {
		BITRATE,
		BITRATE_ON,
		CC_OFF,
		CC_ON,
		FULLSCREEN_OFF,
		FULLSCREEN_ON,
		PAUSE,
		PLAY,
		SEEKBAR_PROGRESS,
		SEEKBAR_THUMB
	}

	public enum OverlayButtonTypes {
		PLAY,
		PAUSE,
		ERROR;
	}

	public enum ControlBarButtons {
		CC,
		CHANNEL_TITLE,
		FULLSCREEN,
		GO_LIVE,
		PLAY,
		SEEKBAR,
		TOTAL_TIME,
		MEDIA_ROUTE
	}

	public enum TitleBarPosition {
		BOTTOM,
		TOP
	}

	public enum ClosedCaptionEdgeType {
		NONE,
		DROP_SHADOW,
		UNIFORM
	}

	public enum LogoPosition {
		BOTTOM_LEFT,
		BOTTOM_RIGHT,
		TOP_LEFT,
		TOP_RIGHT
	}

	public enum FullscreenState {
		FULLSCREEN_ON,
		FULLSCREEN_OFF,
		FULLSCREEN_UNSUPPORTED
	}
	// -----------------------------------------------------------------------------------------------------------
	//
	//                                        End Top Level Enum Definitions
	//
	// -----------------------------------------------------------------------------------------------------------

	// -----------------------------------------------------------------------------------------------------------
	//
	//                                         Efficiency Class Definition
	//
	// -----------------------------------------------------------------------------------------------------------

	/**
	 * Class that can be used to simplify modifications to the closed captions view.
	 */
	public class CCAPI {

		/**
		 * Gets the position of the closed captions.
		 *
		 * @param part X coordinate.
		 * @param position Y coordinate.
		 */
		public void getClosedCaptionPosition(float part, float position){ ccUI.getClosedCaptionPosition(part, position); }

		/**
		 * Gets the position of the closed captions in the x axis.
		 *
		 * @return Coordinate of the x axis.
		 */
		public float getClosedCaptionX(){ return ccUI.getClosedCaptionX(); }

		/**
		 * Sets the position of the closed captions in the x axis.
		 *
		 * @param position Coordinate of the x axis.
		 */
		public void setClosedCaptionX(float position) { ccUI.setClosedCaptionX(position); }

		/**
		 * Gets the position of the closed captions in the y axis.
		 *
		 * @return Coordinate of the y axis.
		 */
		public float getClosedCaptionY(){ return ccUI.getClosedCaptionY(); }

		/**
		 * Sets the position of the closed captions in the y axis.
		 *
		 * @param position Coordinate of the y axis.
		 */
		public void setClosedCaptionY(float position) { ccUI.setClosedCaptionY(position); }


		/**
		 * Sets the fill of the closed captions background.
		 *
		 * @param fill Color description according to JalvilixCC (just like other set color methods).
		 */
		public void setClosedCaptionBackgroundColor(String fill) {
			ccUI.setClosedCaptionBackgroundColor(fill);
		}

		/**
		 * Sets the opacity of the closed captions background.
		 *
		 * @param opacity Level of transparency of the closed captions background.
		 */
		public void setClosedCaptionBackgroundOpacity(int opacity) {
			ccUI.setClosedCaptionBackgroundOpacity(opacity);
		}

		/**
		 * Sets the edge style (text shadow) of the captions.
		 *
		 * @param type Edge type.
		 * @param color Edge color.
		 */
		public void setClosedCaptionEdgeStyle(ClosedCaptionEdgeType type, String color) {
			ccUI.setClosedCaptionEdgeStyle(type, color);
		}

		/**
		 * Sets the highlight color of the closed captions.
		 *
		 * @param fill Color description according to JalvilixCC (just like other set color methods).
		 */
		public void setClosedCaptionHighlightColor(String fill) {
			ccUI.setClosedCaptionHighlightColor(fill);
		}

		/**
		 * Sets the opacity of the closed captions highlight.
		 *
		 * @param opacity Level of transparency of the closed captions highlight.
		 */
		public void setClosedCaptionHighlightOpacity(int opacity) {
			ccUI.setClosedCaptionHighlightOpacity(opacity);
		}

		/**
		 * Sets the TextView color of closed captions.
		 *
		 * @param fill Color description according to JalvilixCC (just like other set color methods).
		 */
		public void setClosedCaptionTextColor(String fill) {
			ccUI.setClosedCaptionTextColor(fill);
		}

		/**
		 * Sets the opacity of the CC text.
		 *
		 * @param opacity Level of transparency of the CC text.
		 */
		public void setClosedCaptionTextOpacity(int opacity) {
			ccUI.setClosedCaptionTextOpacity(opacity);
		}

		/**
		 * Sets the TextView text size of closed captions.
		 *
		 * @param fontSize Determination of how big the font is.
		 */
		public void setClosedCaptionTextSize(int fontSize) {
			ccUI.setClosedCaptionTextSize(fontSize);
		}

		/**
		 * Sets the closed caption typeface of the captions.
		 *
		 * @param typeface Type face to be set for the captions
		 */
		public void setClosedCaptionTypeFace(Typeface typeface) {
			ccUI.setClosedCaptionTypeFace(typeface);
		}

		/**
		 * Sets the visibility of the closed captions.
		 *
		 * @param visibility VISIBLE, INVISIBLE, or GONE.
		 */
		public void setClosedCaptionVisibitility(int visibility) {
			// Captions already drawn stay on screen after a visibility change unless they are
			// cleared, so clearing follows every call, even when visibility is set to VISIBLE.
			ccUI.setClosedCaptionVisibitility(visibility);
			// Clear any captions that may be on screen.
			ccUI.clearCaptions();
		}

		/**
		 * Toggles the visibility of the closed captions.
		 *
		 */
		public void toggle() {
			ccUI.toggle();
		}

		// -------------------------------------------------------------------------------------------------------
		//
		//                             Only JalvilixPlayer may access these functions
		//
		// -------------------------------------------------------------------------------------------------------

		/**
		 * Clear any captions that are currently on screen.
		 *
		 */
		protected void resetCaptions() {
			ccUI.clearCaptions();
		}

		/**
		 *
		 * Returns if the closed captions are visible.
		 */
		protected boolean isCaptionsVisible() {
			return ccUI.isCaptionVisible();
		}

		/**
		 *
		 * Passes the given caption language to the captions view.
		 */
		protected void setCaptionsLanguage(String language) {
			// The language string goes to displayText on the captions view, so it is rendered as
			// text rather than stored as a setting.
			ccUI.displayText(language);
		}

		/**
		 *
		 * Sends caption data to the CC parser.
		 */
		protected void sendCaptionData(byte[] data) {
			// Raw bytes go straight to the CEA-608 handler; the bar keeps no copy and does no
			// parsing of its own.
			ccUI.handleCc608Data(data);
		}

		/**
		 *
		 * Returns a boolean on whether or not captions are enabled
		 */
		protected boolean isCaptionsEnabled() {
			// The name differs from what it returns: this delegates to the captions view's
			// resetCaptionMode, and its boolean result is what callers read as whether captions
			// are enabled.
			return ccUI.resetCaptionMode();
		}
	}

	/**
	 * Class that can be used to simplify modifications to the control bar view.
	 */
	public class ControlBarAPI {

		/**
		 * Gets the bottom view.
		 *
		 * @return View to be retrieved.
		 */
		public View getBottomView() {
			return controlBarUI.getBottomView();
		}

		/**
		 * Gets the top view.
		 *
		 * @return View to be retrieved.
		 */
		public View getTopView() {
			return controlBarUI.getTopView();
		}

		/**
		 * Determines whether the designated button is active so its listener can fire.
		 *
		 * @param controlBarButtons Button to check.
		 * @return Whether the button is active or not.
		 */
		public boolean isButtonActive(ControlBarButtons controlBarButtons) {
			return controlBarUI.isButtonActive(controlBarButtons);
		}

		/**
		 * Sets whether the title bar can determine title position automatically.
		 */
		public void setAutoTitle(boolean autoTitle) {
			controlBarUI.setAutoTitle(autoTitle);
		}

		/**
		 * Sets the color of the whole control bar. Uses the same color scheme as JalvilixCC.
		 *
		 * @param color Color code (ie "#ffffff") or a predefined android color.
		 * @param transparency Between 0 and 1.
		 */
		public void setBackgroundColor(String color, float transparency) {
			controlBarUI.setBackgroundColor(color, transparency);
		}

		/**
		 * Sets the designated button to be active (to fire listeners) or not.
		 *
		 * @param controlBarButtons Button to change.
		 * @param active Whether the button should be active or not.
		 */
		public void setButtonActive(ControlBarButtons controlBarButtons, boolean active) {
			controlBarUI.setButtonActive(controlBarButtons, active);
		}

		/**
		 * Sets the drawable of the designated control bar icon.
		 *
		 * @param controlBarButton Drawable to replace or add.
		 * @param drawable New drawable to set it to.
		 */
		public void setButtonIcon(ControlBarButtonIcons controlBarButton, Drawable drawable) {
			controlBarUI.setButtonIcon(controlBarButton, drawable);
		}

		/**
		 * Sets the order of the buttons in the control bar.
		 *
		 * @param leftSide Array of buttons on the left side of the control bar
		 * @param rightSide Array of buttons on the right side of the control bar
		 */
		public void setButtonOrder(ArrayList<ControlBarButtons> leftSide, ArrayList<ControlBarButtons> rightSide) {
			controlBarUI.setButtonOrder(leftSide, rightSide);
		}

		/**
		 * Colors the text of the designated control bar button if it is a text-containing button.
		 *
		 * @param controlBarButton to color.
		 * @param color Color code (ie "#ffffff") or a predefined android color.
		 * @return Result reported by the control bar.
		 */
		public boolean setButtonTextColor(ControlBarButtons controlBarButton, String color) {
			return controlBarUI.setButtonTextColor(controlBarButton, color);
		}

		/**
		 * Sets the visibility of the designated control bar button.
		 *
		 * @param controlBarButton Button to set the visibility for,
		 * @param visibility View.GONE to hide, View.VISIBLE to show.
		 */
		public void setButtonVisibility(ControlBarButtons controlBarButton, int visibility) {
			controlBarUI.setButtonVisibility(controlBarButton, visibility);
		}

		/**
		 * Sets the visibility of the controlBar. Pass View.INVISIBLE to hide it; any other value
		 * makes it visible.
		 *
		 * @param visibility Visibility of the control bar.
		 */
		public void setVisibility(int visibility) {
			// Only View.INVISIBLE hides the bar; View.GONE and any other value are treated as
			// visible, because the int is reduced to a hidden flag.
			controlBarUI.setHidden(visibility == View.INVISIBLE);
		}

		/**
		 * Sets the text of the channel title button.
		 *
		 * @param channelName Name to put into title button.
		 */
		public void setChannelTitle(String channelName) {
			controlBarUI.setChannelTitle(channelName);
		}

		/**
		 * Sets the interaction listener of the control bar.
		 *
		 * @param interactionListener Listener to set to the UI.
		 */
		public void setInteractionListener(InteractionListener interactionListener) {
			controlBarUI.setInteractionListener(interactionListener);
		}

		/**
		 * Changes the settings for the live indicator.
		 *
		 * @param liveText Text for LIVE button.
		 * @param liveColor Color for LIVE button text.
		 * @param delayedText Text for DELAYED button.
		 * @param delayedColor Color for DELAYED button text.
		 */
		public void setLiveIndicatorSettings(String liveText, String liveColor, String delayedText,
			String delayedColor) {
			controlBarUI.setLiveIndicatorSettings(liveText, liveColor, delayedText, delayedColor);
		}

		/**
		 * Sets the style of the title text of the media player.
		 *
		 * @param fill Color of the title bar text per default color instruction.
		 * @param style Style constant.
		 */
		public void setTitleTextStyle(String fill, int style) {
			controlBarUI.setTitleTextStyle(fill, style);
		}

		/**
		 * Sets the current and total time shown in the control bar.
		 *
		 * @param currentTime Current time of the video.
		 * @param totalTime Total time of the video.
		 */
		public void setVideoTime(long currentTime, long totalTime) {
			controlBarUI.setVideoTime(currentTime, totalTime);
		}

		/**
		 * Sets the title of the video in the control bar.
		 *
		 * @param title Title that the user wants to set the title of the control
		 *              bar to.
		 * @param forcedTitle Whether the title comes from the stream.
		 */
		public void setVideoTitle(String title, boolean forcedTitle) {
			controlBarUI.setVideoTitle(title, forcedTitle);
		}

		/**
		 * Sets the title bar anchored to the top or bottom of the control bar.
		 *
		 * @param position Position constant, use either
		 *                 TitleBarPosition.BOTTOM or TOP
		 */
		public void setVideoTitlePosition(TitleBarPosition position) {
			controlBarUI.setVideoTitlePosition(position);
		}

		/**
		 * Sets whether the control bar should auto hide or should not.
		 *
		 * @param autoHide True to auto hide, false to disable auto hide.
		 */
		public void setAutoHide(boolean autoHide) {
			controlBarUI.setAutoHide(autoHide);
		}

		/**
		 * Sets the duration that the control bar takes to hide itself if auto hide is enabled.
		 *
		 * @param duration Duration in ms to set the control bar to hide.
		 */
		public void setHideTimeoutDur(int duration) {
			controlBarUI.setHideTimeoutDur(duration);
		}

		/**
		 * Sets the MediaRouteButton of the control bar.
		 *
		 * @param mediaRouteButton Button to set.
		 */
		public void setMediaRouteButton(MediaRouteButton mediaRouteButton) {
			controlBarUI.setMediaRouteButton(mediaRouteButton);
		}

		/**
		 * Shows or hides the default CC button in the control bar.
		 *
		 * @param shown True to show default CC button, false to hide it.
		 */
		public void showDefaultCCButton(boolean shown) {
			controlBarUI.showDefaultCCButton(shown);
		}

		// -------------------------------------------------------------------------------------------------------
		//
		//                             Only JalvilixPlayer may access these functions
		//
		// -------------------------------------------------------------------------------------------------------

		/**
		 * Gets whether auto hide of the JalvilixControlBarUI is enabled.
		 *
		 * @return False if disabled, true if enabled.
		 */
		protected boolean isAutoHide() {
			return controlBarUI.getAutoHide();
		}

		/**
		 * Gets the HideTimeout duration.
		 *
		 * @return Time in Ms that the controlBar set.
		 */
		protected int getHideTimeout() {
			return controlBarUI.getHideTimeoutDur();
		}

		/**
		 * Returns the MediaRouteButton associated with the control bar.
		 *
		 * @return MediaRouteButton in the control bar.
		 */
		protected MediaRouteButton getMediaRouteButton() {
			return controlBarUI.getMediaRouteButton();
		}

		/**
		 * Returns whether the control bar is visible.
		 */
		protected boolean isControlBarVisible() {
			return controlBarUI.hasControlBar();
		}

		/**
		 * Sets ad markers on the control bar.
		 *
		 * @param adMarkers Marker positions.
		 */
		protected void setAdMarkers(double[] adMarkers) {
			controlBarUI.setAdMarkers(adMarkers);
		}
		/**
		 * Sets the state of the Go Live button to reflect if it is at live or not.
		 *
		 * @param delayed True to display delayed version of Go Live button, false to display Live version
		 * of Go Live button.
		 */
		protected void setDelayedLive(boolean delayed) {
			controlBarUI.setDelayedLive(delayed);
		}

		/**
		 * Depending on whether the stream is a live stream or not, it will configure the control bar to
		 * look different.
		 *
		 * @param newMode Playback mode.
		 */
		protected void setPlaybackMode(JalvilixControlBarUI.Mode newMode) {
			controlBarUI.setPlaybackMode(newMode);
		}

		/**
		 * Sets whether the control bar icons should be on play or pause.
		 *
		 * @param playing True to play, false to pause.
		 */
		protected void setPlaying(boolean playing) {
			controlBarUI.setPlaying(playing);
		}

		/**
		 * Sets the progress of the seek bar.
		 *
		 * @param progress Int between 0 and 100.
		 */
		protected void setSeekProgress(int progress) {
			controlBarUI.setSeekProgress(progress);
		}
	}

	/**
	 * Class that can be used to simplify modifications to the player view.
	 */
	public class PlayerAPI {

		/**
		 * Appends a debug message to the view.
		 *
		 * @param debugMessage Message to append.
		 */
		public void addDebugMessage(String debugMessage) {
			videoUI.addDebugMessage(debugMessage);
		}

		/**
		 * Returns the height of the video UI.
		 */
		public final int getHeightVideo(){
			return videoUI.getHeight();
		}

		/**
		 * Returns the width of the video UI.
		 */
		public final int getWidthVideo(){
			return videoUI.getWidth();
		}

		/**
		 * Allows the enabling and disabling of the full screen video overlay button.
		 *
		 * @param enabled True to enabled, false to disable.
		 */
		public void setAdFullScreenButtonEnabled(boolean enabled) {
			videoUI.setAdFullScreenButtonEnabled(enabled);
		}

		/**
		 * Allows the hiding/setting of the full screen video overlay button.
		 *
		 * @param visibility View.VISIBLE to show, View.GONE to hide.
		 */
		public void setAdFullScreenButtonVisibility(int visibility) {
			videoUI.setAdFullScreenButtonVisibility(visibility);
		}


		/**
		 * Call to add a bitmap of the channel logo to the overlay of layout.
		 *
		 * @param image Bitmap of the channel logo to be set
		 * @param position Position enum of where to place the logo
		 * @param opacity Scale value passed to the video UI.
		 */
		public void setChannelLogo(Bitmap image, LogoPosition position, float opacity) {
			videoUI.setChannelLogo(image, position, opacity);
		}

		/**
		 * Allows the hiding/setting of the channel logo overlay object.
		 *
		 * @param visibility View.VISIBLE to show, View.GONE to hide.
		 */
		public void setChannelLogoVisibility(int visibility) {
			videoUI.setChannelLogoVisibility(visibility);
		}

		/**
		 * Sets the maximum number of debug messages.
		 *
		 * @param num Number of debug messages to keep track of at one time.
		 */
		public void setMaxNumDebugMessages(int num) {
			videoUI.setMaxNumDebugMessages(num);
		}

		/**
		 * Sets the designated overlay button icon to a new icon.
		 *
		 * @param overlayButton Button to replace the icon of.
		 * @param drawable Drawable to change the icon to.
		 */
		public void setOverlayButtonIcon(OverlayButtonTypes overlayButton, Drawable drawable) {
			videoUI.setOverlayButtonIcon(overlayButton, drawable);
		}

		/**
		 * Sets the progress bar icon.
		 *
		 * @param drawable Drawable to set.
		 */
		public void setProgressBarIcon(Drawable drawable) {
			videoUI.setProgressBarIcon(drawable);
		}

		/**
		 * Sets the video view size.
		 *
		 * @param playerWidth Width of the video view.
		 * @param playerHeight Height of the video view.
		 */
		public void setVideoViewSize(int playerWidth, int playerHeight) {
			videoUI.setVideoViewSize(playerWidth, playerHeight);
		}

		/**
		 * Shows a message dialog.
		 *
		 * @param message Message to be displayed
		 * @param buttonText String to display on message button
		 * @param args       Bundle to send back to listeners
		 */
		public void showMessageDialog(String message, String buttonText, Bundle args) {
			videoUI.showMessageDialog(message, buttonText, args);
		}

		/**
		 * Shows a yes/no dialog.
		 *
		 * @param message Message to be displayed
		 * @param args    Bundle to send back to listeners
		 */
		public void showYesNoDialog(String message, Bundle args) {
			videoUI.showYesNoDialog(message, args);
		}

		/**
		 * Toggles the debug menu between being shown and hidden.
		 */
		public void toggleDebugMenu() {
			videoUI.toggleDebugMenu();
		}

		/**
		 * Returns the surface view for player usage.
		 */
		public JalvilixSurfaceView getSurfaceView() {
			return videoUI.getSurfaceView();
		}

		// -------------------------------------------------------------------------------------------------------
		//
		//                             Only JalvilixPlayer may access these functions
		//
		// -------------------------------------------------------------------------------------------------------

		/**
		 * Returns the VR video view of the video UI.
		 * @return A VrVideo view contained in the video UI.
		 */
		protected VrVideoView getVrView() {
			return videoUI.getVrView();
		}

		/**
		 * Redraws the surface background of the videoView so it can replay the video again.
		 */
		protected void restartVideo() {
			// Restart only resets the surface background; playback position and state are left to
			// the caller.
			videoUI.resetSurfaceBackground();
		}

		/**
		 * Hides the loading spinner.
		 */
		protected void hideLoadingSpinner() {
			videoUI.hideLoadingSpinner();
		}

		/**
		 * Checks if a button in the overlay button is currently showing.
		 *
		 * @param overlayButtonTypes Overlay button to check for display.
		 * @return If the overlay button is showing or not.
		 */
		protected boolean isOverlayButtonShown(OverlayButtonTypes overlayButtonTypes) {
			return videoUI.isOverlayButtonShowing(overlayButtonTypes);
		}

		/**
		 * Shows or hides the passed into button.
		 *
		 * @param overlayButtonTypes Overlay button to show or hide.
		 * @param visibility State of the overlay button (View.GONE if invisible, View.VISIBLE if showing).
		 */
		protected void setOverlayButtonState(OverlayButtonTypes overlayButtonTypes, int visibility) {
			videoUI.showOverlayButton(overlayButtonTypes, visibility);
		}

		/**
		 * Blackens the video surface.
		 */
		protected void hideVideo() {
			videoUI.blackenSurface();
		}

		/**
		 * Shows the loading spinner of the video UI.
		 */
		protected void showErrorScreen() {
			// Despite the name, this only shows the loading spinner; no separate error view is
			// touched here.
			videoUI.showLoadingSpinner();
		}

		/**
		 * Passes the given flag to the video UI.
		 *
		 * @param visibility True to show, false to hide.
		 */
		protected void setSurfaceEnabled(boolean visibility) {
			// Despite the parameter name, the flag is passed to setFullScreenIcon, so it changes
			// the fullscreen icon, not surface visibility.
			videoUI.setFullScreenIcon(visibility);
		}

		/**
		 * Determines if the error screen is enabled or to allow the error to appear.
		 *
		 * @param boolValue True to allow the error screen, or false to disable the error screen.
		 */
		public void isErrorScreenEnabled(boolean boolValue){
			// This is a setter despite the "is" prefix; it returns nothing and forwards the flag
			// to the video UI.
			videoUI.isErrorScreenEnabled(boolValue);
		}

		/**
		 * Sets the selected text track.
		 *
		 * @param language Index of the text track.
		 */
		public void setSelectedTextTrack(int language) {
			videoUI.setSelectedTextTrack(language);
		}

		/**
		 * Does nothing.
		 */
		public void setCCMode() {}

	}

	// -----------------------------------------------------------------------------------------------------------
	//
	//                                         Efficiency Class Definition End
	//
	// -----------------------------------------------------------------------------------------------------------

	public CCAPI cc = new CCAPI();
	public ControlBarAPI controlBar = new ControlBarAPI();
	public PlayerAPI player = new PlayerAPI();

	/**
	 * All three constructors end in initViews, so every component field is set once construction
	 * finishes, whichever constructor the inflater or caller used.
	 */
	public JalvilixPlayerUI(Context context) {
		super(context);
		initViews(context);
	}

	public JalvilixPlayerUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public JalvilixPlayerUI(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	/**
	 * Only the video and caption views get the resume signal; the control bar, VPAID and SIMID
	 * views are not notified here.
	 */
	public void onResume() {
		videoUI.onResume();
		ccUI.onResume();
	}

	// -------------------------------------------------------------------------------------------------------
	//
	//                             Only JalvilixPlayer may access these items
	//
	// -------------------------------------------------------------------------------------------------------

	/**
	 * Sets the listeners for the component views so they can call
	 * methods from the callback class.
	 *
	 * @param callback Callback listener to set in whatever component can set it.
	 */
	protected void setListener(UICallback callback) {
		// The same callback is shared by the video, caption and control bar views, so one listener
		// receives events from all three.
		videoUI.setListener(callback);
		ccUI.setListener(callback);
		controlBarUI.setListener(callback);
	}

	/**
	 * Resets the component views.
	 */
	protected void resetComponents() {
		videoUI.hideErrorAndTrackFragment();
		controlBarUI.resetControls();
		ccUI.resetCc608Mode();
	}

	// -------------------------------------------------------------------------------------------------------
	//
	//                             And nothing else may.
	//
	// -------------------------------------------------------------------------------------------------------

	/**
	 * Inflates the player layout and looks up its component views.
	 */
	private void initViews(Context context) {
		LayoutInflater li = LayoutInflater.from(context);
		// Inflating with a null parent leaves the root without parent layout params; addView below
		// then gives it default params from this RelativeLayout.
		RelativeLayout ln = (RelativeLayout) li.inflate(R.layout.player_ui, null);

		videoUI = ln.findViewById(R.id.jalvilixVideo);
		// The debug message cap is 30 by default, and setMaxNumDebugMessages on PlayerAPI can
		// change it later.
		videoUI.setMaxNumDebugMessages(30);

		controlBarUI = ln.findViewById(R.id.jalvilixControlBar);
		ccUI = ln.findViewById(R.id.jalvilixCC);
		// The VPAID and SIMID views are looked up with findViewById and may be null; only
		// setFullscreenState guards against that here.
		vpaidView = ln.findViewById(R.id.adVpaidView);
		simidView = ln.findViewById(R.id.adSimidView);

		// The inflated tree is added as one child, so every component sits one level below this
		// layout.
		addView(ln);
	}

	/**
	 * Passes the fullscreen state to the SIMID view, if there is one.
	 * @param state New fullscreen state.
	 * @hide
	 */
	public void setFullscreenState(FullscreenState state) {
		// The SIMID view may be missing from the layout, so a fullscreen change is dropped
		// silently when it is null.
		if (simidView != null) {
			simidView.setFullscreenState(state);
		}
	}
}

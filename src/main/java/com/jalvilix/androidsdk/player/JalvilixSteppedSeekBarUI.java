package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.jalvilix.androidsdk.R;

/**
 * Seek bar with a fixed 0-100 progress range that snaps the thumb to evenly spaced steps and draws
 * a marker at each step boundary.
 */
public class JalvilixSteppedSeekBarUI extends RelativeLayout {
  private Context context;
  private int numberOfSteps;
  private double stepSize;
  private float stepWidth;
  private int currentStep = 0;
  private RelativeLayout container;
  private SeekBar seekBar;
  private RelativeLayout.LayoutParams stepParams;
  private StepChangeListener stepListener;

  public JalvilixSteppedSeekBarUI(Context context) {
    super(context);
    initViews(context);
  }

  public JalvilixSteppedSeekBarUI(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public JalvilixSteppedSeekBarUI(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  private void initViews(Context context) {
    this.context = context;

    // Markers are 32x32 pixels; the 16 offset in addStepMarker is half of this, so each marker is
    // centered on its step position.
    stepParams = new RelativeLayout.LayoutParams(32, 32);
    stepParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);

    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    container = (RelativeLayout) inflater.inflate(R.layout.custom_stepped_seekbar, null);

    // Wait for the container to be drawn
    container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @SuppressWarnings("deprecation")
      @Override
      public void onGlobalLayout() {
        // Removed first so marker placement runs once; later layout passes would otherwise add a
        // duplicate set of markers.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Uses whatever step count was stored by an earlier init call; if none was made,
        // numberOfSteps is still 0.
        init(numberOfSteps);
      }
    });

    // Initialise SeekBar and listener
    seekBar = (SeekBar) container.findViewById(R.id.seekBar);
    seekBar.setProgress(0);
    seekBar.setSecondaryProgress(100);
    seekBar.setMax(100);
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      // Only reacts to user interaction
      @Override
      public void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        if (fromUser) {
          // Determine which step the seekbar should now be on
          int newStep = (int) Math.round(newProgress / stepSize);
          // If not already on that step then update and call the listener for tracking
          if (currentStep != newStep) {
            currentStep = newStep;
            if (stepListener != null) {
              stepListener.onStepChanged(JalvilixSteppedSeekBarUI.this, currentStep);
            }
          }
          // Snap the seekbar to the current step
          seekBar.setProgress((int) Math.round(currentStep * stepSize));
        }
      }
    });

    // Add the seekbar with markers to the view
    addView(container);
  }

  /**
   * Must be called after the layout has been drawn
   *
   * @param steps: the number of steps to break the seekbar up into
   */
  public void init(int steps) {
    numberOfSteps = steps;

    // Make it as if it's 0-100 no matter the numberOfSteps, this is used to have each step fit in
    // The seekBar's 100 progress increments
    stepSize = 100d / numberOfSteps;

    // Subtracts the left padding twice, assuming the right padding is equal. Example: width 400,
    // padding 16, 4 steps gives a step width of 92.
    stepWidth = (float) ((seekBar.getWidth() - seekBar.getPaddingLeft() * 2) / (steps * 1.0));
    // Returning here keeps numberOfSteps and stepSize, so the global layout callback can place the
    // markers later.
    if (stepWidth <= 0) { // Layout not measured yet
      return;
    }

    // Place the step markers
    for (int i = 0 ; i <= steps ; i++) {
      addStepMarker(i);
    }
  }

  public int getCurrentStep() {
    return currentStep;
  }

  // This is not called from user interaction and will not call listeners
  public void setCurrentStep(int currentStep) {
    this.currentStep = currentStep;
    // Truncates where the user path rounds. Example: step 1 of 3 gives progress 33.
    seekBar.setProgress((int) ((1d * currentStep / numberOfSteps) * 100));
  }

  public void setOnStepChangeListener(StepChangeListener listener) {
    this.stepListener = listener;
  }

  private void addStepMarker(int i) {
    ImageView step = new ImageView(context);
    step.setLayoutParams(stepParams);
    step.setImageResource(R.drawable.circle_blue_light);
    step.setX(16 + (i * stepWidth));
    container.addView(step);
  }

  public interface StepChangeListener {
    /**
     * Called when the user moves the seekBar thumb onto a new step
     * @param seekBarUI: The JalvilixSteppedSeekBarUI that invoked this function
     * @param newStep: The new step that the thumb has been moved onto
     */
    void onStepChanged(JalvilixSteppedSeekBarUI seekBarUI, int newStep);
  }
}

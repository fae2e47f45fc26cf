/*
 * Shows a caption settings menu over this layout and writes the user's choices to a CaptionStyler.
 * The first call to show inflates the menu once; every show then loads the styler's current
 * typeface and text size into the controls before attaching listeners, so setting the controls in
 * code does not write values back. Afterwards the typeface radio group and the font-scale stepped
 * bar send their changes to the styler. hide, which a tap on the background image also triggers,
 * detaches the listeners and removes the menu, and each show must be paired with a hide before the
 * next one.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.jalvilix.androidsdk.R;

import java.util.ArrayList;

public class JalvilixCCSettingsUI extends RelativeLayout implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        JalvilixSteppedSeekBarUI.StepChangeListener{

    private View menuView;
    private JalvilixSteppedSeekBarUI fontScaleSeekBar;
    private JalvilixSteppedSeekBarUI textOpacitySeekBar;
    private JalvilixSteppedSeekBarUI backgroundOpacitySeekBar;
    private RadioGroup typefaceGroup;

    /**
     * Passed to init for each stepped bar; onStepChanged uses the step it reports as an index into
     * fontSizes, so the step must stay between 0 and 2.
     */
    private final int fontScaleSteps = 2;
    private final int textOpacitySteps = 2;
    private final int backgroundOpacitySteps = 2;

    private final Typeface[] typefaces = {Typeface.DEFAULT,
            Typeface.SERIF,
            Typeface.SANS_SERIF,
            Typeface.MONOSPACE};
    private final String[] typefaceNames = {"Default", "Serif", "Sans Serif", "Monospace"};
    private final int[] fontSizes = {12, 18, 24};
    /**
     * Radio button ids in the same order as typefaces, so one index links a button, a Typeface and
     * a label.
     */
    private final ArrayList<Integer> typefaceIds = new ArrayList<Integer>();

    private JalvilixCCUI.CaptionStyler settingsManager;
    private boolean inflated = false;

    private Context context;

    public JalvilixCCSettingsUI(Context context) {
        super(context);
        this.context = context;
    }

    public JalvilixCCSettingsUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public JalvilixCCSettingsUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Runs only on the first show, guarded by inflated, so typefaceIds is filled once and the menu
     * view is reused afterwards.
     */
    private void buildView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuView = inflater.inflate(R.layout.cc_settings_menu, null);
        typefaceGroup = (RadioGroup)menuView.findViewById(R.id.typeface);
        typefaceIds.add(R.id.typeface_0);
        typefaceIds.add(R.id.typeface_1);
        typefaceIds.add(R.id.typeface_2);
        typefaceIds.add(R.id.typeface_3);

        fontScaleSeekBar = (JalvilixSteppedSeekBarUI)menuView.findViewById(R.id.font_scale_seekbar);
        fontScaleSeekBar.init(fontScaleSteps);
        textOpacitySeekBar = (JalvilixSteppedSeekBarUI)menuView.findViewById(R.id.text_opacity_seekbar);
        textOpacitySeekBar.init(textOpacitySteps);
        backgroundOpacitySeekBar = (JalvilixSteppedSeekBarUI)menuView.findViewById(R.id.background_opacity_seekbar);
        backgroundOpacitySeekBar.init(backgroundOpacitySteps);
        ImageView backgroundImage = (ImageView)menuView.findViewById(R.id.background_image);
        backgroundImage.setOnClickListener(this);
        setTypefaceLabels();
        inflated = true;
    }

    private void setTypefaceLabels(){
        for(int i=0; i<typefaces.length; i++){
            // Expects the typeface group to have at least four RadioButton children, in the same
            // order as typefaceNames.
            RadioButton radioButton = (RadioButton)typefaceGroup.getChildAt(i);
            radioButton.setText(typefaceNames[i]);
        }
    }

    private void syncWithSettings(){
        Typeface typeface = settingsManager.getTypeface();
        if(typeface != null){
            // The loop does not stop at a match, so if more than one entry equals the current
            // typeface, the later button ends up checked; a typeface not in the array leaves the
            // previous check unchanged.
            for(int i=0; i<typefaces.length; i++){
                if(typefaces[i].equals(typeface)){
                    typefaceGroup.check(typefaceIds.get(i));
                }
            }
        } else{
            typefaceGroup.check(typefaceIds.get(0));
        }

        int currentFontSize = settingsManager.getTextSize();
        int fontSizeStep = 0;
        // Same thresholds as JalvilixCC608UI.setTextSize: 24 and up is step 2, 18 to 23 step 1,
        // below that step 0, matching fontSizes 12, 18 and 24.
        if(currentFontSize >= 24){
            fontSizeStep = 2;
        } else if(currentFontSize >= 18){
            fontSizeStep = 1;
        }

        // For example a stored size of 20 puts the bar on step 1, which stands for 18 in
        // fontSizes.
        fontScaleSeekBar.setCurrentStep(fontSizeStep);
    }

    private void attachListeners(){
        typefaceGroup.setOnCheckedChangeListener(this);
        fontScaleSeekBar.setOnStepChangeListener(this);
    }

    private void detachListeners(){
        typefaceGroup.setOnCheckedChangeListener(null);
        fontScaleSeekBar.setOnStepChangeListener(null);
    }

    /**
     * Adding menuView while it is still attached from an earlier show would throw, so hide must
     * run before show is called again.
     */
    public void show(JalvilixCCUI.CaptionStyler settingsManager){
        if(!inflated){
            buildView();
        }

        this.settingsManager = settingsManager;

        syncWithSettings();
        attachListeners();

        // bringToFront keeps the menu above any sibling views already in this layout.
        this.addView(menuView);
        menuView.bringToFront();
    }

    public void hide(){
        detachListeners();
        this.removeView(menuView);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.background_image){
            hide();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if(radioGroup.getId() == typefaceGroup.getId()){
            // indexOf turns the checked id back into the array index; for example typeface_2 gives
            // index 2, which selects SANS_SERIF.
            settingsManager.setTypeface(typefaces[typefaceIds.indexOf(checkedId)]);
        }
    }

    @Override
    public void onStepChanged(JalvilixSteppedSeekBarUI seekBar, int step) {
        if(seekBar.getId() == fontScaleSeekBar.getId()){
            // A step of 0, 1 or 2 sets a size of 12, 18 or 24, which matches the thresholds used
            // when syncing.
            settingsManager.setTextSize(fontSizes[step]);
        }
    }
}

/*
 * Builds a caption settings panel from a layout, with two colour spinners whose items show as
 * colour swatches, three radio groups for font, edge style and size, and two opacity seek bars.
 * Each control reports its change through one of the listener callbacks, which map it to a fixed
 * value and send it to the caption UI of the player given to setPlayerUI. That call must come
 * before any control fires, because every callback reads playerUIRef without checking it. Opacity
 * is sent only when a drag ends, not while the thumb moves.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class JalvilixCCConfigUI extends LinearLayout implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = JalvilixCCConfigUI.class.getSimpleName();
    public JalvilixCCConfigUI(Context context) {
        super(context);
        initViews(context);
    }

    public JalvilixCCConfigUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JalvilixCCConfigUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public JalvilixCCConfigUI(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * The field initialisers for textColors and backgroundColors run after super() but before this
     * method, so both arrays are already filled when the spinners are built here.
     */
    private void initViews(Context context) {

        LinearLayout parentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.cc_settings, null);
        addView(parentLayout);

        ArrayList<String> colorListBackground = new ArrayList<>();
        ArrayList<String> colorListText = new ArrayList<>();
        Spinner colorSelectorBackground = (Spinner) findViewById(R.id.bgSpinner);

        // Adds one placeholder label per colour so the adapter's item count matches the colour
        // array; the visible content comes from ColorSpinnerAdapter painting each item's
        // background.
        for(int i=0; i<backgroundColors.length; i++){
            colorListBackground.add("");
        }

        ColorSpinnerAdapter colorAdapterBackground = new ColorSpinnerAdapter(context, android.R.layout.simple_spinner_item, colorListBackground, backgroundColors);
        colorAdapterBackground.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        colorSelectorBackground.setAdapter(colorAdapterBackground);
        // A Spinner reports its initial selection once it is laid out, so position 0 can reach
        // onItemSelected without any user action.
        colorSelectorBackground.setOnItemSelectedListener(this);

        for(int i=0; i<textColors.length; i++){
            colorListText.add("");
        }

        Spinner colorSelectorText = (Spinner) findViewById(R.id.txtSpinner);

        ColorSpinnerAdapter adapterText = new ColorSpinnerAdapter(context, android.R.layout.simple_spinner_item, colorListText, textColors);
        adapterText.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        colorSelectorText.setAdapter(adapterText);
        colorSelectorText.setOnItemSelectedListener(this);

        fontGroup = (RadioGroup) parentLayout.findViewById(R.id.fontSelection);
        fontGroup.setOnCheckedChangeListener(this);

        edgeGroup = (RadioGroup) parentLayout.findViewById(R.id.edgeSelection);
        edgeGroup.setOnCheckedChangeListener(this);

        fontSizeGroup = (RadioGroup) parentLayout.findViewById(R.id.fontSizeSelection);
        fontSizeGroup.setOnCheckedChangeListener(this);

        opacitySeekBar = (SeekBar) parentLayout.findViewById(R.id.opacitySeekbar);
        opacitySeekBar.setOnSeekBarChangeListener(this);

        backgroundOpacitySeekBar = (SeekBar) parentLayout.findViewById(R.id.backgroundOpacitySeeker);
        backgroundOpacitySeekBar.setOnSeekBarChangeListener(this);

    }

    /**
     * Holds the caption UI weakly, so this panel does not keep it alive; the owner must keep a
     * strong reference for as long as the panel is in use.
     */
    private WeakReference<JalvilixCCUI> playerUIRef;
    public void setPlayerUI(JalvilixPlayerUI playerUI)
    {
        // Reads the ccUI field of the player UI, so the player must have created it before this
        // call.
        playerUIRef = new WeakReference<JalvilixCCUI>(playerUI.ccUI);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        if(adapterView.getId() == R.id.txtSpinner){
            // Converts the ARGB int to an eight-digit hex string; for example Color.RED becomes
            // "#ffff0000". The spinner position indexes the same array that coloured the swatch,
            // so the chosen colour matches what the user saw.
            String color = "#" + Integer.toHexString(textColors[position]);
            playerUIRef.get().setClosedCaptionTextColor(color);
        } else if(adapterView.getId() == R.id.bgSpinner){
            String color = "#" + Integer.toHexString(backgroundColors[position]);
            playerUIRef.get().setClosedCaptionBackgroundColor(color);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    private int[] textColors = {Color.WHITE, Color.BLUE, Color.RED, Color.DKGRAY, Color.CYAN, Color.MAGENTA};
    private int[] backgroundColors = {Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.MAGENTA};


    private RadioGroup fontGroup;
    private RadioGroup edgeGroup;
    private RadioGroup fontSizeGroup;

    private SeekBar opacitySeekBar;
    private SeekBar backgroundOpacitySeekBar;

    /**
     * Tells the groups apart by view id and then maps the checked button to a fixed value: a
     * typeface, an edge type with a black edge colour, or a text size of 10, 20 or 30.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if(radioGroup.getId() == fontGroup.getId()){
            if(checkedId == R.id.Serif){
                playerUIRef.get().setClosedCaptionTypeFace(Typeface.SERIF);
            }
            if(checkedId == R.id.SansSerif){
                playerUIRef.get().setClosedCaptionTypeFace(Typeface.SANS_SERIF);
            }
            if(checkedId == R.id.Monospace){
                playerUIRef.get().setClosedCaptionTypeFace(Typeface.MONOSPACE);
            }
        } else if(radioGroup.getId() == edgeGroup.getId()){
            if(checkedId == R.id.None){
                playerUIRef.get().setClosedCaptionEdgeStyle(JalvilixPlayerUI.ClosedCaptionEdgeType.NONE, "black");
            }
            if(checkedId == R.id.Uniform){
                playerUIRef.get().setClosedCaptionEdgeStyle(JalvilixPlayerUI.ClosedCaptionEdgeType.UNIFORM, "black");
            }
            if(checkedId == R.id.Shadow){
                playerUIRef.get().setClosedCaptionEdgeStyle(JalvilixPlayerUI.ClosedCaptionEdgeType.DROP_SHADOW, "black");
            }
        } else if(radioGroup.getId() == fontSizeGroup.getId()){
            if(checkedId == R.id.small_font){
                playerUIRef.get().setClosedCaptionTextSize(10);
            }
            if(checkedId == R.id.medium_font){
                playerUIRef.get().setClosedCaptionTextSize(20);
            }
            if(checkedId == R.id.largefont){
                playerUIRef.get().setClosedCaptionTextSize(30);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Sends the raw progress value of whichever bar was released, so its range comes from the
     * layout's max setting.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(seekBar.getId() == opacitySeekBar.getId()){
            AnvtLog.e("caoni", "setting highlight Opacity");
            playerUIRef.get().setClosedCaptionTextOpacity(opacitySeekBar.getProgress()); // set opacity for foreground color
        } else if(seekBar.getId() == backgroundOpacitySeekBar.getId()){
            AnvtLog.e("caoni", "setting background Opacity");
            playerUIRef.get().setClosedCaptionBackgroundOpacity(backgroundOpacitySeekBar.getProgress()); // set opacity for background color
        }
    }

    /**
     * Paints each item's background with the colour at the same index, in both the closed spinner
     * and its drop-down; a position past the end of the array keeps the default background.
     */
    private class ColorSpinnerAdapter extends ArrayAdapter<String> {
        int[] colors = null;
        public ColorSpinnerAdapter(Context context, int resourceId, List<String> objects, int[] colors) {
            super(context, resourceId, objects);
            this.colors = colors;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View v = super.getDropDownView(position, convertView, parent);
            boolean validData = colors != null & colors.length > position;
            if (validData) {
                v.setBackgroundColor(colors[position]);
                v.invalidate();
            }
            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            boolean validData = colors != null & colors.length > position;
            if (validData) {
                v.setBackgroundColor(colors[position]);
                v.invalidate();
            }
            return v;
        }
    }
}

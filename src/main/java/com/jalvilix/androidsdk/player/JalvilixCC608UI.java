/*
 * Shows 608-style captions as fifteen stacked rows, each a text view inside its own container, all
 * inflated from one layout. Every styling call (typeface, text appearance, colours, shadow,
 * stroke) loops over all fifteen rows so they always look the same. Text styling goes to the text
 * views, while setBackgroundColor colours the row containers behind them. The row arrays are
 * filled during construction, so any setter can be called as soon as the view exists.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.EnhancedTextView;

/**
 * Displays EIA-608 closed captions as 15 rows of text.
 */
public class JalvilixCC608UI extends LinearLayout{

    private static final String TAG = JalvilixCC608UI.class.getSimpleName();
    private Context context;
    private LinearLayout parentLayout;

    /**
     * Parallel arrays: index i holds the container for caption row i and the text view it wraps,
     * so a caller can reach either one for the same row.
     */
    private RelativeLayout[] layouts = new RelativeLayout[15];
    private EnhancedTextView[] rows = new EnhancedTextView[15];

    public JalvilixCC608UI(Context context) {
        super(context);
        initViews(context);
    }

    public JalvilixCC608UI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JalvilixCC608UI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context){
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(context);
        // The layout must have at least fifteen RelativeLayout children in row order, each with an
        // EnhancedTextView as its first child; otherwise the casts or the getChildAt calls below
        // fail during construction.
        parentLayout = (LinearLayout) inflater.inflate(R.layout.closed_caption_608, null);
        for(int i=0; i<15; i++){
            layouts[i] = (RelativeLayout)parentLayout.getChildAt(i);
            rows[i] = (EnhancedTextView)layouts[i].getChildAt(0);
        }
        this.addView(parentLayout);
    }

    public LinearLayout getParentLayout(){
        return parentLayout;
    }

    /**
     * Returns the internal array itself, so callers write text straight into the views that are on
     * screen.
     */
    public TextView[] getRows(){
        return rows;
    }

    public RelativeLayout[] getLayouts(){
        return layouts;
    }

    public void setTypeface(Typeface typeface){
        for(int i=0; i<15; i++){
            rows[i].setTypeface(typeface);
        }
    }

    /**
     * Maps a numeric size onto three platform styles: for example 30 picks Large, 20 picks Medium
     * and 12 picks Small.
     */
    public void setTextSize(int fontSize){
        if(fontSize >= 24){
            this.setTextAppearance(android.R.style.TextAppearance_Large);
        } else if(fontSize >= 18){
            this.setTextAppearance(android.R.style.TextAppearance_Medium);
        } else{
            this.setTextAppearance(android.R.style.TextAppearance_Small);
        }
    }

    public void setTextAppearance(int textAppearance){
        for(int i=0; i<15; i++){
            rows[i].setTextAppearance(context, textAppearance);
        }
    }

    public void setTextColor(int textColor){
        for(int i=0; i<15; i++){
            rows[i].setTextColor(textColor);
        }
    }

    /**
     * Overrides the View method so the colour fills each row container rather than this outer
     * view.
     */
    @Override
    public void setBackgroundColor(int backgroundColor){
        for(int i=0; i<15; i++){
            layouts[i].setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Sets the background of the text views, which sits on top of the container colour set by
     * setBackgroundColor.
     */
    public void setHighlightColor(int highlightColor){
        for(int i=0; i<15; i++){
            rows[i].setBackgroundColor(highlightColor);
        }
    }

    public void addOuterShadow(int r, int dx, int dy, int shadowColor){
        for(int i=0; i<15; i++){
            rows[i].addOuterShadow(r, dx, dy, shadowColor);
        }
    }

    public void setStroke(int width, int uniformColor, Paint.Join join, int miter){
        for(int i=0; i<15; i++){
            rows[i].setStroke(width, uniformColor, join, miter);
        }
    }

    public void setStroke(int width, int color){
        for(int i=0; i<15; i++){
            rows[i].setStroke(width, color);
        }
    }

    public void clearOuterShadows(){
        for(int i=0; i<15; i++){
            rows[i].clearOuterShadows();
        }
    }
}

package com.jalvilix.androidsdk.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can draw outer shadows and an outline (stroke) around its glyphs, so that
 * captions stay legible on any picture. Shadows stack until cleared; a stroke width of 0 draws no
 * outline.
 */
public class EnhancedTextView extends TextView {
    private float strokeWidth = 0;
    private int strokeColor;
    private Paint.Join strokeJoin = Paint.Join.MITER;
    private float strokeMiter = 0;
    private final java.util.List<Shadow> outerShadows = new java.util.ArrayList<>();

    /** One outer shadow: blur radius, offset and colour. */
    private static final class Shadow {
        final float radius, dx, dy;
        final int color;

        Shadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }

    public EnhancedTextView(Context context) {
        super(context);
    }

    public EnhancedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhancedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        // A zero radius would draw nothing, so it is raised to the smallest visible one.
        outerShadows.add(new Shadow(radius == 0 ? 0.0001f : radius, dx, dy, color));
        invalidate();
    }

    public void clearOuterShadows() {
        outerShadows.clear();
        invalidate();
    }

    public void setStroke(float width, int color, Paint.Join join, float miter) {
        // A width of 0 or less turns the outline off.
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
        invalidate();
    }

    public void setStroke(float width, int color) {
        // Uses a miter join with a miter limit of 10.
        setStroke(width, color, Paint.Join.MITER, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each shadow is a full extra pass of the text, drawn beneath the final one. With n
        // shadows the text is drawn n + 1 times, or n + 2 with a stroke.
        for (Shadow shadow : outerShadows) {
            setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            super.onDraw(canvas);
        }
        // Reset so that no shadow also falls on the outline or on the final text.
        setShadowLayer(0, 0, 0, 0);
        if (strokeWidth > 0) {
            // Draw the outline first with the stroke colour, then the text on top of it.
            final int textColor = getCurrentTextColor();
            final Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            // The fill style and the saved colour are restored, so the last pass draws normal text
            // over the outline.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
        }
        super.onDraw(canvas);
    }
}

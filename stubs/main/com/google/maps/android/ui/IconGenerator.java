package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** Stand-in for android-maps-utils `IconGenerator`: a text bubble (text appearance on a colour) as a bitmap. */
public class IconGenerator {
    private final Context context;
    private int color = Color.WHITE;
    private int textAppearance;

    public IconGenerator(Context context) {
        this.context = context;
    }

    public void setColor(int color) { this.color = color; }
    public void setTextAppearance(int resId) { this.textAppearance = resId; }

    /** The bubble's tip, where it touches its position: the middle of the bottom edge. */
    public float getAnchorU() { return 0.5f; }
    public float getAnchorV() { return 1f; }

    public Bitmap makeIcon(CharSequence text) {
        TextView view = new TextView(context);
        if (textAppearance != 0) view.setTextAppearance(textAppearance);
        view.setText(text);
        // A plain rectangle with no pointer; the library draws a bubble shape with a tip below.
        view.setBackgroundColor(color);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}

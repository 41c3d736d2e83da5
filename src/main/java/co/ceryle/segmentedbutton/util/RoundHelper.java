/*
 * Builds solid rounded-rectangle GradientDrawables and installs them either as a LinearLayout
 * divider or as a view background.
 */
package co.ceryle.segmentedbutton.util;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Helper for round view, or round divider of LinearLayout.
 */
public class RoundHelper {

    public static GradientDrawable createRoundDrawable(int strokeColor,
                                                       int radius,
                                                       int separatorWidth) {
        GradientDrawable gradientDrawable;
        // The same color at both gradient ends gives a flat fill, and no stroke is set, so
        // strokeColor acts as the fill color.
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{strokeColor, strokeColor});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        // The intrinsic width is what LinearLayout takes as its divider thickness, and the height
        // of 0 leaves the vertical extent to the layout.
        gradientDrawable.setSize(separatorWidth, 0);
        return gradientDrawable;
    }

    public static void makeDividerRound(LinearLayout linearLayout, int strokeColor,
                                        int acm_corner_radius, int acm_separator_width) {
        linearLayout.setDividerDrawable(RoundHelper.createRoundDrawable(
                strokeColor, acm_corner_radius, acm_separator_width));
    }

    public static void makeRound(View view, int strokeColor, int acm_corner_radius, int acm_separator_width) {
        GradientDrawable drawable = createRoundDrawable(
                strokeColor, acm_corner_radius, acm_separator_width);

        // API 21 and up use setBackground, and older versions fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            view.setBackground(drawable);
        else
            view.setBackgroundDrawable(drawable);
    }

}

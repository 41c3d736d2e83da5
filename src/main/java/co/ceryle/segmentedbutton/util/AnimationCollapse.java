/*
 * Animates a view's width from its current width to a target over the given duration and
 * interpolator, replacing its LinearLayout params on every frame.
 */
package co.ceryle.segmentedbutton.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

/**
 * Animation collapse for horizontal LinearLayout.
 */
public class AnimationCollapse {

    public static void expand(final View view, Interpolator interpolator, int duration, int width) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getWidth(), width);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int elem = (int) animation.getAnimatedValue();
                // An animated value of 0 becomes WRAP_CONTENT instead of zero width, so animating
                // to 0 ends sized to content; height stays MATCH_PARENT and the view is made
                // visible on each frame.
                int layoutParamsWidth = elem == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : elem;
                view.setLayoutParams(new LinearLayout.LayoutParams(layoutParamsWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                view.setVisibility(View.VISIBLE);
            }
        });

        valueAnimator.setInterpolator(interpolator);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

}

/*
 * A FrameLayout that clips its children to a rounded rectangle of radius pixels when drawing and,
 * from API 21, reports a matching rounded outline. Every constructor runs initialize, and
 * dispatchDraw and the inner outline provider both read the shared radius field live.
 */
package co.ceryle.segmentedbutton;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Round cornered layout.
 */
public class RoundedCornerLayout extends FrameLayout {

    public float radius;

    public final void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        // The default radius is 6dp converted to pixels for the current density, e.g. 12px at
        // density 2.0.
        radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6.0f,
                context.getResources().getDisplayMetrics());

        // Draws through a software layer, so the path clip in dispatchDraw is applied on a
        // software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setOutlineProvider(new RoundedOutlineProvider());
    }

    public RoundedCornerLayout(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Saving here and restoring to this count after the children draw keeps the rounded clip
        // from reaching later drawing on the same canvas.
        int count = canvas.save();

        Path path = new Path();
        path.addRoundRect(
                new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);

        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
    }

    /**
     * The new value takes effect at the next draw or outline query, and this method requests
     * neither.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    @TargetApi(21)
    private class RoundedOutlineProvider extends android.view.ViewOutlineProvider {

        @Override
        public void getOutline(View view, Outline outline) {
            // The outline uses measured size, while dispatchDraw clips to the canvas size.
            outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), radius);
        }
    }

}

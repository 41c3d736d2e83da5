/*
 * Draws each bar of a data set as a rectangle, or as a rounded rectangle with corner radius
 * mRadius pixels when that is above zero, replacing the stock bar drawing. It feeds the set into
 * its bar buffer and converts the values to pixels with the axis transformer. It then walks the
 * buffer four floats per bar, culling bars outside the viewport and painting an optional
 * full-height shadow before each bar. A multi-colour set picks its colour per bar; a single-colour
 * set sets the paint once.
 */
package adria.com.standardv3.utils.charts;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RoundedBarChartRenderer  extends BarChartRenderer {

    /**
     * Corner radius in pixels, used for both x and y; 0 or less draws square bars.
     */
    public int mRadius;

    public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * index selects the buffer prepared for this set in mBarBuffers.
     */
    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        try {
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            mShadowPaint.setColor(dataSet.getBarShadowColor());

            float phaseX = mAnimator.getPhaseX();
            float phaseY = mAnimator.getPhaseY();

            // initialize the buffer
            BarBuffer buffer = mBarBuffers[index];
            // phaseY scales bar heights and phaseX limits how many entries are fed, so bars grow
            // as the animation runs.
            buffer.setPhases(phaseX, phaseY);
            buffer.setDataSet(index);
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
            buffer.setBarWidth(mChart.getBarData().getBarWidth());

            // Fills the buffer with four floats per bar, left, top, right and bottom, still in
            // chart values.
            buffer.feed(dataSet);

            // Converts those values to screen pixels in place, which the bounds tests and drawing
            // below rely on.
            trans.pointValuesToPixel(buffer.buffer);

            // if multiple colors
            if (dataSet.getColors().size() > 1) {

                // draw the bars
                for (int j = 0; j < buffer.size(); j += 4) {

                    // Skips bars whose right edge lies left of the viewport; the break below ends
                    // the loop at the first bar starting past the right edge, which assumes
                    // entries are in ascending x order.
                    if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                        continue;

                    if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                        break;

                    // draw bar shadow if needed
                    if (mChart.isDrawBarShadowEnabled()) {
                        if (mRadius > 0) {// to draw rounded corners
                            // The shadow spans the bar's width and the full content height, behind
                            // the bar.
                            c.drawRoundRect(new RectF(buffer.buffer[j], mViewPortHandler.contentTop(), buffer.buffer[j + 2], mViewPortHandler.contentBottom()), mRadius, mRadius, mShadowPaint);
                        } else
                            c.drawRect(buffer.buffer[j], mViewPortHandler.contentTop(), buffer.buffer[j + 2], mViewPortHandler.contentBottom(), mShadowPaint);
                    }

                    // Set the color for the currently drawn value. If the index
                    // is out of bounds, reuse colors.
                    mRenderPaint.setColor(dataSet.getColor(j / 4));

                    // The colour above came from j / 4, the bar number, so j = 8 is the third bar
                    // and uses colour index 2.
                    if(mRadius >0) {
                        c.drawRoundRect(new RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3]), mRadius, mRadius, mRenderPaint);
                    } else {
                        c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
                    }
                }
            } else {// one color

                // One paint colour for the whole set, set once before the loop.
                mRenderPaint.setColor(dataSet.getColor());

                for (int j = 0; j < buffer.size(); j += 4) {

                    if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                        continue;

                    if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                        break;

                    // draw bar shadow if needed
                    if (mChart.isDrawBarShadowEnabled()) {
                        // Same full-height shadow as in the multi-colour branch.
                        if (mRadius > 0) {// to draw rounded corners
                            c.drawRoundRect(new RectF(buffer.buffer[j], mViewPortHandler.contentTop(), buffer.buffer[j + 2], mViewPortHandler.contentBottom()), mRadius, mRadius, mShadowPaint);
                        } else
                            c.drawRect(buffer.buffer[j], mViewPortHandler.contentTop(), buffer.buffer[j + 2], mViewPortHandler.contentBottom(), mShadowPaint);
                    }

                    if(mRadius > 0) {
                        c.drawRoundRect(new RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3]), mRadius, mRadius, mRenderPaint);
                    } else {
                        c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
                    }
                }
            }
        } catch (Exception e){
            // Any exception while drawing is printed and stops the rest of this set for this
            // frame, without passing up to the chart's draw.
            e.printStackTrace();
        }

    }

    /**
     * Rounded corners appear only after this is called with a positive value.
     */
    public void setRadius(int radius) {
        this.mRadius = radius;
    }

}

package com.ralbelix.qrcode.scan.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.ralbelix.qrcode.scan.R;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Viewfinder that draws a dimmed mask, four corner brackets and a laser line bouncing vertically
 * inside the framing rectangle.
 */
public class QrFinderIndicatorView extends ViewfinderView {

    public final int laserColor;
    public final int cornerColor;
    public final float cornerWidth;
    public final float cornerLength;
    public final float laserThickness;
    /**
     * Distance of the laser from frame.top. It moves between cornerWidth and laserLimit in 5 px
     * steps.
     */
    public float laserOffset;
    public boolean laserMovingDown;
    public float laserLimit;
    /**
     * Set only by onSizeChanged and stay 0 until the first layout.
     */
    public int height;
    public int width;

    /**
     * This constructor is used when the class is built from an XML resource.
     */
    public QrFinderIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        height = 0;
        laserLimit = 0;
        laserMovingDown = true;
        laserOffset = 0;
        width = 0;

        Resources resources = getResources();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QrFinderIndicatorView);

        laserColor = ta.getColor(R.styleable.QrFinderIndicatorView_qr_scan_laser_color, resources.getColor(R.color.colorGoldenYellow));
        cornerColor = ta.getColor(R.styleable.QrFinderIndicatorView_qr_scan_corner_color, resources.getColor(R.color.colorGoldenYellow));
        // Dimension defaults are raw pixels, not dp.
        cornerWidth = ta.getDimension(R.styleable.QrFinderIndicatorView_qr_scan_corner_width, 8);
        cornerLength = ta.getDimension(R.styleable.QrFinderIndicatorView_qr_scan_corner_length, 40);
        laserThickness = ta.getDimension(R.styleable.QrFinderIndicatorView_qr_scan_laser_thickness, 8);
        ta.recycle();

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs before the null check so laserLimit follows any new framing rectangle on every
        // frame.
        refreshSizes();

        if (framingRect == null) {
            // In the layout editor there is no camera to supply a framing rectangle, so the whole
            // view is used.
            if (!isInEditMode()) {
                return;
            } else {
                framingRect = new Rect(0, 0, width, height);
            }
        }

        Rect frame = framingRect;
        drawMask(canvas, frame);
        drawCorners(canvas, frame);
        drawLaser(canvas, frame);

        // Request another update after 10 ms, repainting only the framing area,
        // not the entire viewfinder mask.
        postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);

    }

    /**
     * Draws 8 rectangles that represent the 4 corners of the QR finder frame
     *
     * @param canvas the canvas to draw on
     * @param frame  the frame that represents the scan area
     */
    public final void drawCorners(Canvas canvas, Rect frame) {
        paint.setColor(cornerColor);

        // top left corner
        // vertical line
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        // horizontal line
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);

        // top right corner
        // vertical line
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        // horizontal line
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);

        // bottom left corner
        // horizontal line
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        // vertical line
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);

        // bottom right corner
        // vertical line
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
        // horizontal line
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
    }

    /**
     * Draws 4 rectangles to paint the mask around the scan area
     *
     * @param canvas the canvas to draw on
     * @param frame  the frame that represents the scan area
     */
    public final void drawMask(Canvas canvas, Rect frame) {
        // After a result bitmap is set, the mask switches to resultColor.
        if (resultBitmap != null) {
            paint.setColor(resultColor);
        } else {
            paint.setColor(maskColor);
        }

        // top
        canvas.drawRect(0, 0, width, frame.top, paint);
        // left
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        // right
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        // bottom
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }

    /**
     * Draws the laser animation
     *
     * @param canvas the canvas to draw on
     * @param frame  the frame that represents the scan area
     */
    public final void drawLaser(Canvas canvas, Rect frame) {

        // Draw the moving laser line with a radial gradient

        paint.setColor(laserColor);

        // Gradient is centred on the laser's current vertical middle, with alpha fading toward the
        // edges via fadeColor.
        Shader gradient = new RadialGradient(width / 2, frame.top + laserOffset + (laserThickness / 2), 360f, laserColor, fadeColor(laserColor), Shader.TileMode.MIRROR);
        paint.setShader(gradient);

        // Out of range: flip direction and step back inside without drawing, so the laser is
        // skipped for one frame at each bounce.
        if (laserOffset > laserLimit || laserOffset < cornerWidth) {
            // Toggle laser movement direction
            laserMovingDown = !laserMovingDown;
            moveLaser();
        } else {
            // The oval is inset by twice the laser thickness on both sides so it does not touch
            // the corner brackets.
            canvas.drawOval(new RectF(frame.left + laserThickness * 2, frame.top + laserOffset, frame.right - laserThickness * 2, frame.top + laserOffset + laserThickness), paint);
            moveLaser();
        }
        // Clears the shader so the shared paint draws solid colour for the mask and corners on the
        // next frame.
        paint.setShader(null);

    }

    /**
     * Obtains the laser ranges to play the laser animation
     */
    @Override
    public void refreshSizes() {
        super.refreshSizes();

        // Calculate laser scanner limits
        Rect _frame = framingRect;
        if (_frame != null) {
            // Lower bound for the laser, e.g. a 400 px tall frame with cornerWidth 8 gives limit
            // 392.
            float limit = _frame.bottom - _frame.top - cornerWidth;
            // Resetting only when the limit changes keeps the animation position between frames
            // but restarts it at the top when the frame is resized.
            if (laserLimit != limit) {
                laserOffset = cornerWidth;
                laserLimit = limit;
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    // Replaces the alpha of the color with 0x20
    public final int fadeColor(int color) {
        return (color & 0x00FFFFFF) | 0x20000000;
    }

    /**
     * Moves 5 px per call. At the 10 ms redraw interval that is roughly 500 px per second.
     */
    public final void moveLaser() {
        if (laserMovingDown) {
            laserOffset += 5;
        } else {
            laserOffset -= 5;
        }
    }
}

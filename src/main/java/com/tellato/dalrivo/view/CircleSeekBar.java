/*
 * Draws a circular seek bar and turns touches on it into a progress value: a background ring, a
 * progress arc sweeping clockwise from the bottom with a two-colour gradient, rounded caps at both
 * ends and a slider dot at the tip. Geometry flows forward from layout: onSizeChanged stores the
 * padded content box, updateArcBounds derives the radius and a square arc box from it, and
 * updateGradient builds a sweep shader centred there. Touch handling and drawing depend on that
 * sizing having run first. Progress maps to an angle as progress / max × 360, so with the default
 * max of 360 one unit is one degree.
 */
package com.tellato.dalrivo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import util.DimenUtil;

public class CircleSeekBar extends View {
    /**
     * Side length onMeasure uses when neither dimension is EXACTLY, still limited by the available
     * space.
     */
    public static final int DEFAULT_SIZE = DimenUtil.INSTANCE.dpToPx(80.0f);
    public final Matrix matrix;
    public  int ringWidth;
    public int ringBackgroundColor;
    public int progressStartColor;
    public int progressEndColor;
    public int max;
    public int progress;
    public boolean userControlEnabled;
    public RectF viewBounds;
    public RectF arcBounds;
    public Paint ringBackgroundPaint;
    public Paint progressPaint;
    public Paint fillPaint;
    public Path progressPath;
    public Path startCapPath;
    public Path endCapPath;
    public float radius;
    public float currentAngle;
    /**
     * Fill colour of the slider dot; the constructors' -1 is opaque white as an ARGB int.
     */
    public int sliderColor;
    public int sliderSize;

    public interface OnSeekBarChangeListener {
    }

    /**
     * All three constructors set the same defaults (20dp ring, 15dp slider, max 360, progress 0);
     * the attribute set goes only to View and is not read here.
     */
    public CircleSeekBar(Context context) {
        super(context);
        this.viewBounds = new RectF();
        this.arcBounds = new RectF();
        this.ringBackgroundPaint = new Paint();
        this.progressPaint = new Paint();
        this.fillPaint = new Paint();
        this.ringBackgroundColor = Color.rgb(228, 228, 228);
        this.ringWidth = DimenUtil.INSTANCE.dpToPx(20.0f);
        this.progressStartColor = Color.rgb(247, 156, 156);
        this.progressEndColor = Color.rgb(247, 45, 100);
        this.max = 360;
        this.progress = 0;
        this.progressPath = new Path();
        this.startCapPath = new Path();
        this.endCapPath = new Path();
        this.radius = 0.0f;
        this.sliderColor = -1;
        this.sliderSize = DimenUtil.INSTANCE.dpToPx(15.0f);
        this.userControlEnabled = true;
        this.currentAngle = 0.0f;
        this.matrix = new Matrix();
        initPaints();
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.viewBounds = new RectF();
        this.arcBounds = new RectF();
        this.ringBackgroundPaint = new Paint();
        this.progressPaint = new Paint();
        this.fillPaint = new Paint();
        this.ringBackgroundColor = Color.rgb(228, 228, 228);
        this.ringWidth = DimenUtil.INSTANCE.dpToPx(20.0f);
        this.progressStartColor = Color.rgb(247, 156, 156);
        this.progressEndColor = Color.rgb(247, 45, 100);
        this.max = 360;
        this.progress = 0;
        this.progressPath = new Path();
        this.startCapPath = new Path();
        this.endCapPath = new Path();
        this.radius = 0.0f;
        this.sliderColor = -1;
        this.sliderSize = DimenUtil.INSTANCE.dpToPx(15.0f);
        this.userControlEnabled = true;
        this.currentAngle = 0.0f;
        this.matrix = new Matrix();
        initPaints();
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.viewBounds = new RectF();
        this.arcBounds = new RectF();
        this.ringBackgroundPaint = new Paint();
        this.progressPaint = new Paint();
        this.fillPaint = new Paint();
        this.ringBackgroundColor = Color.rgb(228, 228, 228);
        this.ringWidth = DimenUtil.INSTANCE.dpToPx(20.0f);
        this.progressStartColor = Color.rgb(247, 156, 156);
        this.progressEndColor = Color.rgb(247, 45, 100);
        this.max = 360;
        this.progress = 0;
        this.progressPath = new Path();
        this.startCapPath = new Path();
        this.endCapPath = new Path();
        this.radius = 0.0f;
        this.sliderColor = -1;
        this.sliderSize = DimenUtil.INSTANCE.dpToPx(15.0f);
        this.userControlEnabled = true;
        this.currentAngle = 0.0f;
        this.matrix = new Matrix();
        initPaints();
    }

    /**
     * Converts progress to degrees, e.g. progress 25 of max 100 gives 90; a max of 0 yields 0
     * instead of dividing.
     */
    private float getCurrAngle() {
        float currAngle;
        if (this.max == 0) {
            return 0.0f;
        }
        currAngle = ((this.progress * 1.0f) / this.max) * 360.0f;
        return currAngle;
    }

    /**
     * Progress uses BUTT caps, so its ends are square; onDraw rounds them itself with filled
     * half-discs. Both strokes use ringWidth, so the arc exactly covers the background ring.
     */
    public final void initPaints() {
        this.ringBackgroundPaint.setAntiAlias(true);
        this.ringBackgroundPaint.setColor(this.ringBackgroundColor);
        this.ringBackgroundPaint.setStyle(Paint.Style.STROKE);
        this.ringBackgroundPaint.setStrokeWidth(this.ringWidth);
        this.ringBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.ringWidth);
        this.progressPaint.setStrokeCap(Paint.Cap.BUTT);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * acos of dy over the distance gives 0 to 180 degrees; points right of centre are negated and
     * wrapped into 180..360, matching the drawing direction. E.g. a touch straight left gives 90
     * and straight right gives 270, which sets progress 270 with max 360. Nothing happens until
     * sizing has given a positive radius.
     */
    public final void onTouchAt(float x, float y) {
        if (this.radius <= 0.0f) {
            return;
        }
        float centerX = this.arcBounds.centerX();
        float dy = y - this.arcBounds.centerY();
        float dx = x - centerX;
        // Angle in degrees measured from the downward vertical axis
        double angle = Math.acos(dy / Math.sqrt((dx * dx) + (dy * dy))) * 180.0d / 3.141592653589793d;
        double zero = 0;
        if (x > centerX) {
            angle = zero - angle;
        }
        double touchAngle = (angle + 360.0d) % 360.0d;
        float currAngle = getCurrAngle();
        // Keep the slider from jumping across the 0/360 boundary
        if (touchAngle <= 90.0d && currAngle >= 270.0f && currAngle <= 360.0f) {
            touchAngle = 360.0d;
        }
        if (touchAngle >= 270.0d && touchAngle <= 360.0d && currAngle <= 90.0f) {
            touchAngle = zero;
        }
        // Truncates toward zero, e.g. 270 degrees with max 100 gives 75.
        setProgressInternal(((int) ((touchAngle / 360.0d) * this.max)), true);
    }

    public final void setProgressInternal(int value, boolean fromUser) {
        if (this.progress != value) {
            this.progress = value;
            updateGradient();
        }
    }

    /**
     * Stops run from the start colour at 0 to the end colour at progress / max of a turn, e.g. {0,
     * 0.5} at half progress, so the end colour lands on the tip. The shader is applied under
     * onDraw's 90-degree rotation, so its zero lines up with the arc start at the bottom.
     */
    public final void updateGradient() {
        int[] colors = {this.progressStartColor, this.progressEndColor};
        float[] positions = {0.0f, (this.progress * 1.0f) / this.max};
        this.progressPaint.setShader(new SweepGradient(this.arcBounds.centerX(), this.arcBounds.centerY(), colors, positions));
        postInvalidate();
    }

    /**
     * Half the shorter side minus half the ring width keeps the stroke inside the box. E.g. a
     * 200×160 box with a 40px ring gives radius 60 and a centred 120px square.
     */
    public final void updateArcBounds() {
        float min = (Math.min(this.viewBounds.width(), this.viewBounds.height()) / 2.0f) - (this.ringWidth / 2.0f);
        this.radius = min;
        this.arcBounds.set(this.viewBounds.centerX() - min, this.viewBounds.centerY() - min, this.viewBounds.centerX() + min, this.viewBounds.centerY() + min);
        postInvalidate();
    }

    public int getMax() {
        return this.max;
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.currentAngle = getCurrAngle();
        canvas.drawCircle(this.arcBounds.centerX(), this.arcBounds.centerY(), this.radius, this.ringBackgroundPaint);
        canvas.save();
        // Rotating 90 degrees clockwise moves angle 0 from the right to the bottom, so later arcs
        // start at the bottom; the local point (right, centerY) is now the ring's lowest point.
        canvas.rotate(90.0f, this.arcBounds.centerX(), this.arcBounds.centerY());
        this.startCapPath.reset();
        Path startCap = this.startCapPath;
        RectF startBounds = this.arcBounds;
        float startRight = startBounds.right;
        int startWidth = this.ringWidth;
        // Half-disc of ringWidth diameter centred on the arc start, sweeping 180 to 360 on the
        // side behind the start, rounding the butt end in the start colour.
        startCap.arcTo(startRight - (startWidth / 2.0f), startBounds.centerY() - (this.ringWidth / 2.0f), startBounds.right + (startWidth / 2.0f), startBounds.centerY() + (this.ringWidth / 2.0f), 180.0f, 180.0f, false);
        this.fillPaint.setColor(this.progressStartColor);
        canvas.drawPath(this.startCapPath, this.fillPaint);
        this.progressPath.reset();
        // The sweep is capped just under 360, so full progress still gives an open arc rather than
        // a full-turn sweep.
        this.progressPath.arcTo(this.arcBounds, 0.0f, Math.min(359.9f, this.currentAngle));
        canvas.drawPath(this.progressPath, this.progressPaint);
        canvas.save();
        // The second rotation brings the progress tip to the local right point, so the end cap and
        // slider are drawn at a fixed spot.
        canvas.rotate(this.currentAngle, this.arcBounds.centerX(), this.arcBounds.centerY());
        this.endCapPath.reset();
        Path endCap = this.endCapPath;
        RectF endBounds = this.arcBounds;
        float endRight = endBounds.right;
        int endWidth = this.ringWidth;
        // Sweeping -5 to 185 covers the leading side plus a small overlap with the arc's end, so
        // no gap shows at the join.
        endCap.arcTo(endRight - (endWidth / 2.0f), endBounds.centerY() - (this.ringWidth / 2.0f), endBounds.right + (endWidth / 2.0f), endBounds.centerY() + (this.ringWidth / 2.0f), -5.0f, 190.0f, false);
        this.fillPaint.setColor(this.progressEndColor);
        canvas.drawPath(this.endCapPath, this.fillPaint);
        this.fillPaint.setColor(this.sliderColor);
        RectF sliderBounds = this.arcBounds;
        canvas.drawCircle(sliderBounds.right, sliderBounds.centerY(), this.sliderSize / 2.0f, this.fillPaint);
        // Undoes the tip rotation and then the 90-degree one, leaving the canvas as it came in.
        canvas.restore();
        canvas.restore();
    }

    @Override
    // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight;
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int availableHeight = heightSize - ((getPaddingTop() + getPaddingBottom()) + 0);
        int availableWidth = widthSize - ((getPaddingLeft() + getPaddingRight()) + 0);
        int min = Math.min(availableHeight, availableWidth);
        // 1073741824 is MeasureSpec.EXACTLY. With neither side exact, both become the smaller of
        // DEFAULT_SIZE and each available size, giving a square.
        if (widthMode != 1073741824 && heightMode != 1073741824) {
            int defaultSize = DEFAULT_SIZE;
            int side = Math.min(Math.min(defaultSize, availableHeight), Math.min(defaultSize, availableWidth));
            measuredHeight = side + getPaddingTop() + getPaddingBottom();
            widthSize = side + getPaddingLeft() + getPaddingRight();
        } else if (widthMode != 1073741824) {
            widthSize = min + getPaddingLeft() + getPaddingRight();
            measuredHeight = heightSize;
        } else if (heightMode != 1073741824) {
            // Only width is exact, so width is kept and height becomes the smaller available side
            // plus padding.
            measuredHeight = min + getPaddingTop() + getPaddingBottom();
        } else {
            measuredHeight = heightSize;
        }
        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(widthSize, 1073741824),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
    }

    @Override
    // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Content box inside the padding. The arc bounds must be set before the gradient, because
        // the gradient is centred on them.
        this.viewBounds.set(getPaddingLeft() + 0, getPaddingTop() + 0, w - (getPaddingRight() + 0), h - (getPaddingBottom() + 0));
        updateArcBounds();
        updateGradient();
    }

    @Override
    // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // super still runs so that standard View handling happens; when user control is off, its
        // result is returned as is.
        boolean onTouchEvent = super.onTouchEvent(event);
        if (!this.userControlEnabled) {
            return onTouchEvent;
        }
        int action = event.getAction();
        // Codes 0 to 3 are MotionEvent's DOWN, UP, MOVE and CANCEL, and each moves progress to the
        // touch point. Any action returns true, so the view keeps receiving the gesture.
        if (action == 0) {
            onTouchAt(event.getX(), event.getY());
        } else if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    return true;
                }
            }
            onTouchAt(event.getX(), event.getY());
            return true;
        } else {
            onTouchAt(event.getX(), event.getY());
        }
        return true;
    }

    /**
     * Rebuilds the gradient because its end stop depends on max.
     */
    public void setMax(int max) {
        this.max = max;
        updateGradient();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
    }

    public void setProgress(int progress) {
        setProgressInternal(progress, false);
    }

    public void setProgressEndColor(int progressEndColor) {
        this.progressEndColor = progressEndColor;
        updateGradient();
    }

    public void setProgressStartColor(int progressStartColor) {
        this.progressStartColor = progressStartColor;
        updateGradient();
    }

    public void setRingBackgroundColor(int ringBackgroundColor) {
        this.ringBackgroundColor = ringBackgroundColor;
        this.ringBackgroundPaint.setColor(ringBackgroundColor);
        postInvalidate();
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        this.ringBackgroundPaint.setStrokeWidth(ringWidth);
        this.progressPaint.setStrokeWidth(ringWidth);
        // A new width changes the radius, so the bounds are recomputed; the gradient is kept
        // because the centre does not move.
        updateArcBounds();
    }

    public void setSliderColor(int color) {
        this.sliderColor = color;
        postInvalidate();
    }

    public void setSliderSize(int sliderSize) {
        this.sliderSize = sliderSize;
        postInvalidate();
    }

    /**
     * Affects only onTouchEvent; setProgress still works while disabled.
     */
    public void setUserControlEnable(boolean enable) {
        this.userControlEnabled = enable;
    }
}

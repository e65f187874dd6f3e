// Stand-in for CrystalRangeSeekbar (com.crystal:crystalrangeseekbar), which no registry here serves.
// A small working range seekbar written from the project's callers (CSFilterInputViewHolder):
// two thumbs on a track drawn with Canvas; a touch moves the nearest thumb, snapped to the steps.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Bounds and steps take effect at once; the start values are only moved onto the thumbs by
 * apply(), which also tells the change listener. While a thumb is dragged the change listener is
 * told every new value; lifting the finger tells the final value listener.
 */
public class CrystalRangeSeekbar extends View {

    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private float minValue = 0;
    private float maxValue = 100;
    private float minStartValue = 0;
    private float maxStartValue = 100;
    private float steps = 0;

    private float selectedMin = 0;
    private float selectedMax = 100;
    private int pressedThumb = THUMB_NONE;

    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;
    private OnRangeSeekbarFinalValueListener onRangeSeekbarFinalValueListener;

    private final float thumbRadius;
    private final float trackHeight;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        trackHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        trackPaint.setColor(0xFFC5C5C5);
        rangePaint.setColor(0xFF3F51B5);
        thumbPaint.setColor(0xFF3F51B5);
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
    }

    public void setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
    }

    /**
     * Step size in value units; 0 or less means no snapping.
     */
    public void setSteps(float steps) {
        this.steps = steps;
    }

    /**
     * Moves the thumbs to the start values (kept within the bounds and snapped) and tells the
     * change listener.
     */
    public void apply() {
        selectedMin = snap(minStartValue);
        selectedMax = snap(maxStartValue);
        if (selectedMax < selectedMin) selectedMax = selectedMin;
        invalidate();
        notifyValueChanged();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener onRangeSeekbarChangeListener) {
        this.onRangeSeekbarChangeListener = onRangeSeekbarChangeListener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener onRangeSeekbarFinalValueListener) {
        this.onRangeSeekbarFinalValueListener = onRangeSeekbarFinalValueListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) Math.ceil(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float halfTrack = trackHeight / 2f;
        canvas.drawRect(trackLeft(), centerY - halfTrack, trackRight(), centerY + halfTrack, trackPaint);
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawRect(minX, centerY - halfTrack, maxX, centerY + halfTrack, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = nearestThumb(x);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == THUMB_NONE) return false;
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb == THUMB_NONE) return false;
                moveThumb(x);
                pressedThumb = THUMB_NONE;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (onRangeSeekbarFinalValueListener != null)
                    onRangeSeekbarFinalValueListener.finalValue(selectedMin, selectedMax);
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = THUMB_NONE;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * When both thumbs sit on the same spot, a touch to their left takes the min thumb and any
     * other touch the max thumb.
     */
    private int nearestThumb(float x) {
        float minDistance = Math.abs(x - valueToX(selectedMin));
        float maxDistance = Math.abs(x - valueToX(selectedMax));
        if (minDistance < maxDistance) return THUMB_MIN;
        if (maxDistance < minDistance) return THUMB_MAX;
        return x < valueToX(selectedMin) ? THUMB_MIN : THUMB_MAX;
    }

    private void moveThumb(float x) {
        float value = snap(xToValue(x));
        if (pressedThumb == THUMB_MIN) {
            value = Math.min(value, selectedMax);
            if (value == selectedMin) return;
            selectedMin = value;
        } else if (pressedThumb == THUMB_MAX) {
            value = Math.max(value, selectedMin);
            if (value == selectedMax) return;
            selectedMax = value;
        } else {
            return;
        }
        invalidate();
        notifyValueChanged();
    }

    private void notifyValueChanged() {
        if (onRangeSeekbarChangeListener != null)
            onRangeSeekbarChangeListener.valueChanged(selectedMin, selectedMax);
    }

    /**
     * Keeps a value within the bounds and on a step from the min. The max itself stays reachable
     * when the range is not a whole number of steps.
     */
    private float snap(float value) {
        float clamped = Math.max(minValue, Math.min(maxValue, value));
        if (steps <= 0) return clamped;
        float snapped = minValue + Math.round((clamped - minValue) / steps) * steps;
        if (snapped > maxValue || maxValue - clamped < Math.abs(clamped - snapped)) snapped = maxValue;
        return snapped;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        if (maxValue <= minValue) return trackLeft();
        return trackLeft() + (value - minValue) / (maxValue - minValue) * (trackRight() - trackLeft());
    }

    private float xToValue(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) return minValue;
        return minValue + (x - trackLeft()) / width * (maxValue - minValue);
    }
}

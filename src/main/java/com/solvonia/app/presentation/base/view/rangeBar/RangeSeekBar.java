/*
 * The state is leftIndex and rightIndex into marks. updateStates copies them into the two
 * SeekBarState objects, which carry the mark value, the 0..1 place and the indicator text that
 * SeekBar and the listener read. onMeasure asks for topSpace plus bottomSpace in height,
 * onSizeChanged works out where the line sits and passes that to both thumbs, and onDraw paints
 * the track, the chosen range and then the thumbs. A touch down goes to pickThumb, a move to
 * moveTouchedThumb, which snaps and reports, and up or cancel ends the drag. setValue and
 * setValuesMarkTextArray move the thumbs from code through jumpThumbs.
 */
package com.solvonia.app.presentation.base.view.rangeBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvonia.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A bar with two thumbs that pick a range out of the mark values given to setValuesMarkTextArray.
 * The thumbs snap to the marks, and the left one stays at least one mark before the right one.
 * Mark values are times of day in milliseconds, shown under each thumb as "HH:mm" (25 h shows as
 * "01:00"). A null mark stands for an open end and shows no time: with marks [null, 11 h, …, 25 h,
 * null] the left thumb at index 0 reports null, meaning no lower bound.
 */
public class RangeSeekBar extends View {

    private SeekBar leftSB, rightSB;
    // The thumb touched last; it is drawn over the other one.
    private SeekBar currTouchSB;

    // states[0] belongs to the left thumb and states[1] to the right, as SeekBar reads them.
    private final SeekBarState[] states = {new SeekBarState(), new SeekBarState()};
    private final List<Long> marks = new ArrayList<>();
    /**
     * With two or more marks, setValue and moveTouchedThumb keep leftIndex below rightIndex; with
     * one mark both are 0.
     */
    private int leftIndex, rightIndex;

    private int progressColor, progressDefaultColor;
    private int progressHeight, progressRadius;
    private int indicatorTextSizeZoom;

    private int lineLeft, lineTop, lineWidth;
    private final RectF lineRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnRangeChangedListener callback;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        // Marks are still empty here, so both states get index 0, value 0, a null intentValue and
        // empty text before the thumbs are built.
        updateStates();
        leftSB = new SeekBar(this, attrs, true);
        rightSB = new SeekBar(this, attrs, false);
        // Until the first touch, the right thumb is the one drawn on top.
        currTouchSB = rightSB;
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        progressColor = ta.getColor(R.styleable.RangeSeekBar_rsb_04_progress_color, Color.WHITE);
        progressDefaultColor = ta.getColor(R.styleable.RangeSeekBar_rsb_05_progress_default_color, Color.GRAY);
        progressHeight = (int) ta.getDimension(R.styleable.RangeSeekBar_rsb_06_progress_height, Utils.dp2px(getContext(), 2));
        // With the 2dp default height the radius is 1dp, which gives the track round ends.
        progressRadius = (int) ta.getDimension(R.styleable.RangeSeekBar_rsb_07_progress_radius, progressHeight / 2f);
        // The same default as SeekBar's zoomed indicator text, which needs this room above the line.
        indicatorTextSizeZoom = (int) ta.getDimension(R.styleable.RangeSeekBar_rsb_23_indicator_text_size_zoom, Utils.dp2px(getContext(), 20));
        ta.recycle();
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        callback = listener;
    }

    /**
     * Replaces the marks and puts the thumbs at both ends. The listener is not called.
     */
    public void setValuesMarkTextArray(List<Long> values) {
        marks.clear();
        marks.addAll(values);
        leftIndex = 0;
        // An empty list gives 0 rather than -1.
        rightIndex = Math.max(0, marks.size() - 1);
        jumpThumbs();
    }

    /**
     * Moves the thumbs to the marks equal to the values, without animation, and reports the
     * range with isFromUser false. A value not among the marks (null included, when the ends are
     * not null) leaves that thumb at its end. Needs at least two marks.
     */
    public void setValue(Long leftValue, Long rightValue) {
        int last = marks.size() - 1;
        if (last < 1)
            return;
        int left = marks.indexOf(leftValue);
        // lastIndexOf matters when a value appears twice: with marks [null, 11 h, 12 h, null],
        // setValue(null, null) puts the left thumb at 0 and the right thumb at 3.
        int right = marks.lastIndexOf(rightValue);
        // Clamping keeps at least one step between the thumbs. Example: with 5 marks, a left value
        // at index 4 becomes 3, and a right value at index 2 is then raised to 4.
        leftIndex = Math.min(left < 0 ? 0 : left, last - 1);
        rightIndex = Math.max(right < 0 ? last : right, leftIndex + 1);
        jumpThumbs();
        // The listener is called even when neither thumb moved.
        notifyRangeChanged(false);
    }

    SeekBarState[] getRangeSeekBarState() {
        return states;
    }

    int getLineTop() {
        return lineTop;
    }

    int getProgressHeight() {
        return progressHeight;
    }

    // Room above the line centre: the thumb, or the zoomed indicator text while dragging.
    private int topSpace() {
        // Example: a 48 px thumb needs 24, while a 6 px margin plus 40 px of zoomed text needs 46,
        // so 46 is used.
        return Math.max(leftSB.getThumbSize() / 2, leftSB.getIndicatorMargin() + indicatorTextSizeZoom);
    }

    // Room below the line centre: the thumb, or the indicator text at rest.
    private int bottomSpace() {
        return Math.max(leftSB.getThumbSize() / 2, leftSB.getIndicatorMargin() + leftSB.getIndicatorTextSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For wrap_content, resolveSize caps this height at what the parent allows; for an exact
        // height it takes the parent's size. getDefaultSize makes the width fill what the parent
        // offers.
        int height = getPaddingTop() + topSpace() + bottomSpace() + getPaddingBottom();
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The line is inset so a thumb and its widest text fit at either end.
        paint.setTextSize(indicatorTextSizeZoom);
        // "00:00" stands in for the widest time text. Half of it overhangs each end of the line
        // when a thumb sits there.
        int sideSpace = Math.max(leftSB.getThumbSize() / 2, (int) Math.ceil(paint.measureText("00:00") / 2));
        lineLeft = getPaddingLeft() + sideSpace;
        // Example: width 400, padding 16 on each side and sideSpace 30 give lineLeft 46 and
        // lineWidth 308. A view too narrow for that gets a width of 0.
        lineWidth = Math.max(0, w - getPaddingRight() - sideSpace - lineLeft);
        // Extra height is split evenly above and below.
        int extra = Math.max(0, h - getPaddingTop() - getPaddingBottom() - topSpace() - bottomSpace());
        // Example: 20 px of extra height moves the centre 10 px below its lowest-possible
        // position.
        int lineCenter = getPaddingTop() + topSpace() + extra / 2;
        lineTop = lineCenter - progressHeight / 2;
        leftSB.onSizeChanged(lineLeft, lineCenter, lineWidth);
        rightSB.onSizeChanged(lineLeft, lineCenter, lineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offsets are refreshed each frame before the range and the thumbs read them.
        leftSB.calculateOffset();
        rightSB.calculateOffset();

        paint.setColor(progressDefaultColor);
        lineRect.set(lineLeft, lineTop, lineLeft + lineWidth, lineTop + progressHeight);
        canvas.drawRoundRect(lineRect, progressRadius, progressRadius, paint);

        // The chosen range, between the thumbs' current (animated) places.
        paint.setColor(progressColor);
        // Example: lineLeft 46, lineWidth 308 and offsets 0.25 and 0.75 fill the line from 123 to
        // 277.
        lineRect.set(lineLeft + lineWidth * leftSB.getOffset(), lineTop,
                lineLeft + lineWidth * rightSB.getOffset(), lineTop + progressHeight);
        canvas.drawRect(lineRect, paint);

        // The untouched thumb is drawn first, so the touched one ends up on top where they
        // overlap.
        SeekBar other = currTouchSB == leftSB ? rightSB : leftSB;
        other.drawThumb(canvas);
        other.drawIndicator(canvas);
        currTouchSB.drawThumb(canvas);
        currTouchSB.drawIndicator(canvas);

        // Keeps drawing frames until both thumbs have finished moving.
        if (leftSB.needInvalidate() || rightSB.needInvalidate())
            postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With fewer than two marks there is nothing to choose, so no touch is taken.
        if (!isEnabled() || marks.size() < 2)
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                SeekBar touched = pickThumb(event.getX(), event.getY());
                // A touch that misses both thumbs is not taken.
                if (touched == null)
                    return false;
                currTouchSB = touched;
                // Stops a scrolling parent from taking over the drag until up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                currTouchSB.setActivate(true);
                currTouchSB.setShowIndicatorPositionUP(true);
                if (callback != null)
                    callback.onStartTrackingTouch(this, currTouchSB == leftSB);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTouchedThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                currTouchSB.setActivate(false);
                currTouchSB.setShowIndicatorPositionUP(false);
                if (callback != null)
                    callback.onStopTrackingTouch(this, currTouchSB == leftSB);
                invalidate();
                return true;
        }
        // Other actions, such as a second pointer, get View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * The thumb under the touch; when both are, the one nearer to it along the line.
     */
    private SeekBar pickThumb(float x, float y) {
        // The distance test uses a strict <, so a touch exactly midway between two overlapping
        // thumbs picks the right one.
        boolean onLeft = leftSB.collide(x, y);
        boolean onRight = rightSB.collide(x, y);
        if (onLeft && onRight)
            return Math.abs(x - thumbX(leftSB)) < Math.abs(x - thumbX(rightSB)) ? leftSB : rightSB;
        if (onLeft)
            return leftSB;
        return onRight ? rightSB : null;
    }

    private float thumbX(SeekBar seekBar) {
        return lineLeft + lineWidth * seekBar.getOffset();
    }

    /**
     * Snaps the dragged thumb to the mark nearest to x, one mark short of the other thumb, and
     * reports the range when the mark changes.
     */
    private void moveTouchedThumb(float x) {
        int last = marks.size() - 1;
        // A zero-width line gives fraction 0 instead of dividing by zero.
        float fraction = lineWidth > 0 ? (x - lineLeft) / lineWidth : 0f;
        // Example: with 5 marks (last 4), a touch 60% along the line gives 2.4, which rounds to
        // mark 2. Touches outside the line clamp to the first or last mark.
        int index = Math.round(Math.max(0f, Math.min(1f, fraction)) * last);
        if (currTouchSB == leftSB) {
            index = Math.min(index, rightIndex - 1);
            // An unchanged mark returns early, so during a drag the listener hears only real
            // changes.
            if (index == leftIndex)
                return;
            leftIndex = index;
        } else {
            index = Math.max(index, leftIndex + 1);
            if (index == rightIndex)
                return;
            rightIndex = index;
        }
        // The new place is the index's share of the line: mark 2 of last 4 is 0.5.
        currTouchSB.slide((float) index / last);
        updateStates();
        notifyRangeChanged(true);
        invalidate();
    }

    private void jumpThumbs() {
        int last = marks.size() - 1;
        // With fewer than two marks, the thumbs sit at the two ends of the line.
        leftSB.jumpToPosition(last > 0 ? (float) leftIndex / last : 0f);
        rightSB.jumpToPosition(last > 0 ? (float) rightIndex / last : 1f);
        updateStates();
        invalidate();
    }

    private void notifyRangeChanged(boolean isFromUser) {
        if (callback != null)
            callback.onRangeIndexChanged(this, states[0].intentValue, states[1].intentValue, isFromUser);
    }

    private void updateStates() {
        fillState(states[0], leftIndex);
        fillState(states[1], rightIndex);
    }

    /**
     * value is the thumb's place along the line, 0 to 1; intentValue is its mark (null before
     * marks are set).
     */
    private void fillState(SeekBarState state, int index) {
        int last = marks.size() - 1;
        state.index = index;
        // The bound check covers an empty marks list, where index 0 has no mark.
        state.intentValue = index <= last ? marks.get(index) : null;
        state.value = last > 0 ? (float) index / last : 0f;
        state.indicatorText = state.intentValue == null ? "" : timeText(state.intentValue);
    }

    private static String timeText(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        // Example: 25 h is 90,000,000 ms, or 1500 minutes, and 25 % 24 gives 1, so the text is
        // "01:00". Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", (minutes / 60) % 24, minutes % 60);
    }
}

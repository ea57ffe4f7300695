/*
 * Draws and animates one thumb of a RangeSeekBar together with its value indicator. The thumb's
 * horizontal place is a fraction from 0 to 1 of the line width. A SeekBarHorizontalBehaviour holds
 * and animates that fraction; the left thumb starts at 0 and the right at 1. A
 * SeekBarVerticalBehaviour positions and draws the indicator text. The owning bar calls
 * onSizeChanged before drawing, calls calculateOffset each frame before drawThumb and
 * drawIndicator, and keeps invalidating while needInvalidate is true. Values and texts come from
 * the bar's shared SeekBarState array: index 0 for the left thumb, 1 for the right.
 */
package com.solvonia.app.presentation.base.view.rangeBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.solvonia.app.R;

import java.text.DecimalFormat;

/**
 * Individual thumbs of the RangeSeekBar.
 */
public class SeekBar{
    private SeekBarVerticalBehaviour seekBarVerticalBehaviour;
    private SeekBarHorizontalBehaviour seekBarHorizontalBehaviour;

    /**
     * x, y and the bounds describe the thumb at fraction 0 and are set in onSizeChanged; drawing
     * and hit testing add lineWidth times the current fraction.
     */
    protected float x, y;
    protected float left, right, top, bottom;
    private boolean isLeft;    
    /**
     * Extra margin around the thumb bounds that still counts as a touch, 18 dp converted to
     * pixels.
     */
    private int touchPadding;

    /**
     * Progress of the restore animation, running from its start value up to 110 and set back to 0
     * when it ends.
     */
    float material = 0;
    private ValueAnimator anim;

    private int indicatorShowMode=0;
    private int indicatorWidth;
    private int indicatorTextSize;
    private int indicatorTextSizeZoom;
    private int indicatorTextColor;

    private int indicatorMargin;

    private int thumbDrawableId, thumbInactivatedDrawableId;
    private int thumbSize;
    private int thumbShadowColorMain, thumbShadowColorSecond;

    private float thumbScaleRatio;

    private boolean isActivate = false;
    private String indicatorTextStringFormat;
    /**
     * Bitmaps scaled to thumbSize; each is built only when its resource id is non-zero.
     */
    private Bitmap thumbBitmap, thumbInactivatedBitmap;


    private int lineWidth;

    private RangeSeekBar rangeSeekBar;
    private DecimalFormat indicatorTextDecimalFormat;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG),
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String userText2Draw;
    /**
     * Downward shift of the shadow circle, recomputed as thumbSize/8 in initBitmap.
     */
    private float offset = 20;

    /**
     * Attributes are read first because the vertical behaviour and the bitmaps use the indicator
     * sizes and thumbSize read there. isLeft chooses both the start fraction and which
     * SeekBarState entry this thumb shows.
     */
    SeekBar(RangeSeekBar rangeSeekBar, AttributeSet attrs, boolean isLeft) {

        this.rangeSeekBar = rangeSeekBar;
        this.isLeft = isLeft;
        touchPadding = Utils.dp2px(getContext(), 15+3);
        initAttrs(attrs);

        seekBarVerticalBehaviour = new SeekBarVerticalBehaviour( indicatorMargin, indicatorTextSize, indicatorTextSizeZoom);
        if(isLeft) {
            seekBarHorizontalBehaviour = new SeekBarHorizontalBehaviour(0.0f);
        }
        else {
            seekBarHorizontalBehaviour = new SeekBarHorizontalBehaviour(1.0f);
        }

        initBitmap();
    }

    /**
     * 初始化默认值
     *
     * @param attrs
     */
    private void initAttrs(AttributeSet attrs) {
        // Reads thumb and indicator attributes with defaults for unset ones: text sizes 14 and 20
        // dp, thumb size 26 dp, white text, transparent shadow, the gray circle drawable and scale
        // ratio 1. A null TypedArray leaves every field at its Java default.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        if (ta == null)
            return;


        indicatorMargin = (int) ta.getDimension(21, 0);

        indicatorTextSize = (int) ta.getDimension(22, Utils.dp2px(getContext(), 14)); // def

        indicatorTextSizeZoom = (int) ta.getDimension(23, Utils.dp2px(getContext(), 20));


        indicatorTextColor = ta.getColor(3, Color.WHITE);


        thumbShadowColorMain = ta.getColor(24, Color.TRANSPARENT);
        thumbShadowColorSecond = ta.getColor(25, Color.TRANSPARENT);


        thumbDrawableId = ta.getResourceId(12, R.drawable.ic_gray_circle);
        thumbInactivatedDrawableId = ta.getResourceId(13, 0);

        thumbSize = (int) ta.getDimension(15, Utils.dp2px(getContext(), 26));

        thumbScaleRatio = ta.getFloat(14, 1.f);
        // recycle returns the array to the framework, so nothing may be read from ta after this.
        ta.recycle();

        paint.setStyle(Paint.Style.FILL);
    }

    private Context getContext() {
        return rangeSeekBar.getContext();
    }

    /**
     * Returns null without a context; the drawable setters then do nothing.
     */
    private Resources getResources() {
        if (getContext() != null)
            return getContext().getResources();

        return null;
    }

    /**
     * Rebuilds both bitmaps at the current thumbSize, then the shadow shader. offset comes from
     * int division, so thumbSize 26 gives 3. The gradient radius, 3/2 + 13 = 14.5, equals the
     * circle radius drawThumb uses, so the shadow fills that circle 3 px below the thumb centre.
     */
    private void initBitmap() {

        setThumbDrawableId(thumbDrawableId);
        setThumbInactivatedDrawableId(thumbInactivatedDrawableId);

        offset = thumbSize/8;

        Shader mRadialGradientColor = new RadialGradient(0, offset, offset/2+ thumbSize /2, new int[]{thumbShadowColorMain,  thumbShadowColorSecond}, new float[]{0f, 1f}, Shader.TileMode.MIRROR);
        backgroundPaint.setShader(mRadialGradientColor);
    }

    /**
     * Places the thumb around (paddingLeft, top) on a line of width w.
     *
     * @param paddingLeft
     * @param top
     * @param w
     */
    void onSizeChanged(int paddingLeft, int top, int w) {
        // Rebuilding here applies a thumbSize changed through setThumbSize.
        initBitmap();


        x = paddingLeft;
        y = top;
        // The bounds form a thumbSize square centred on (paddingLeft, top).
        left = paddingLeft - thumbSize / 2;
        right = paddingLeft + thumbSize / 2;
        this.top = top - thumbSize / 2;
        bottom = top + thumbSize / 2;

        lineWidth = w;

    }

    void drawThumb(Canvas canvas) {
        canvas.save();
        // First shift is the animated fraction, e.g. 0.5 on a 400 px line moves 200 px; the second
        // moves to the thumb's x and the progress line's vertical centre. save and restore keep
        // both shifts out of later drawing.
        canvas.translate(lineWidth*seekBarHorizontalBehaviour.getOffset(), 0);
        canvas.translate(x, rangeSeekBar.getLineTop()+rangeSeekBar.getProgressHeight()/2f);
        canvas.drawCircle(0, offset, (thumbSize)/2+offset/2, backgroundPaint);
        // The inactivated bitmap is used only when it exists and the thumb is not active;
        // otherwise the normal bitmap is drawn, if there is one.
        if (thumbInactivatedBitmap != null && !isActivate)
            canvas.drawBitmap(thumbInactivatedBitmap, -thumbSize / 2f, -thumbSize / 2f, null);
        else if (thumbBitmap != null) {
            canvas.drawBitmap(thumbBitmap, -thumbSize / 2f, -thumbSize / 2f, null);
        }

        canvas.restore();
    }


    void drawIndicator(Canvas canvas) {
        String goalText = getCurrentText();

        canvas.save();
        canvas.translate(lineWidth*seekBarHorizontalBehaviour.getOffset(), 0);
        canvas.translate(x, rangeSeekBar.getLineTop()+rangeSeekBar.getProgressHeight()/2f);


        //设置画笔
        paint.setColor(indicatorTextColor);

        // calculate runs before drawText so the text uses this frame's vertical position.
        seekBarVerticalBehaviour.calculate();
        seekBarVerticalBehaviour.drawText(goalText, canvas, paint);
        canvas.restore();
    }

    float getVerticalPercentPosition(){
        return seekBarVerticalBehaviour.getCurrentPercentPosition();
    }

    /**
     * Text source, in order: text from setIndicatorText, then the state value through the
     * DecimalFormat, then the state's own indicatorText. A string format, if set, then wraps it.
     * For example, pattern "0.0", value 3 and format "%s km" give "3.0 km".
     */
    private String getCurrentText(){
        SeekBarState[] states = rangeSeekBar.getRangeSeekBarState();
        String str = userText2Draw;
        if (isLeft) {
            if (str == null) {
                if (indicatorTextDecimalFormat != null) {
                    str = indicatorTextDecimalFormat.format(states[0].value);
                } else {
                    str = states[0].indicatorText;
                }
            }
        } else {
            if (str == null) {
                if (indicatorTextDecimalFormat != null) {
                    str = indicatorTextDecimalFormat.format(states[1].value);
                } else {
                    str = states[1].indicatorText;
                }
            }
        }

        if (indicatorTextStringFormat != null)
            str = String.format(indicatorTextStringFormat, str);

        return str;
    }

    int getCurrentIndex(){
        SeekBarState[] states = rangeSeekBar.getRangeSeekBarState();
        return isLeft?states[0].index:states[1].index;
    }

    /**
     * 检查缩略图是否坍塌x且y在其区域内坐标。
     *
     * @param x
     * @param y
     * @return true如果相撞，则为false
     */
    boolean collide(float x, float y) {
        // The stored bounds are for fraction 0, so they are shifted by the current pixel offset
        // and widened by touchPadding on every side. On a 400 px line at fraction 0.25, the hit
        // box moves 100 px to the right.
        int offset = (int) (lineWidth * seekBarHorizontalBehaviour.getOffset());
        return x > left + offset - touchPadding && x < right + offset + touchPadding
                && y > top - touchPadding && y < bottom + touchPadding;
    }

    void slide(float x) {
        // Out-of-range targets are clamped to the ends of the line before animating.
        if (x < 0) {
            x = 0;
        } else if (x > 1) {
            x = 1;
        }

        seekBarHorizontalBehaviour.animateSlide(x);
    }

    void setShowIndicatorPositionUP(boolean up) {

        if(up) {
            seekBarVerticalBehaviour.setDirectionIntent(
                    SeekBarVerticalBehaviour.Direction.UP);
        }
        else seekBarVerticalBehaviour.setDirectionIntent(
                SeekBarVerticalBehaviour.Direction.DOWN);
    }

    void jumpToPosition(float position){
        seekBarHorizontalBehaviour.jumpToPosition(position);
    }


    void calculateOffset(){
        seekBarHorizontalBehaviour.calculateOffset();
    }

    Boolean needInvalidate(){
        // True while either behaviour is still moving, telling the bar to keep redrawing.
        return  !(seekBarVerticalBehaviour.isFinished && seekBarHorizontalBehaviour.isFinished);
    }

    void materialRestore(){

        // Cancelling the running animation fires its end listener, which resets material to 0, so
        // the new animation starts from 0.
        if(anim!=null)
            anim.cancel();

        anim = ValueAnimator.ofFloat(material, 110);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                material = (float) animation.getAnimatedValue();
                if (rangeSeekBar != null) rangeSeekBar.invalidate();
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                material = 0;
                if (rangeSeekBar != null)
                    rangeSeekBar.invalidate();
            }
        });
        anim.start();
    }

    void setIndicatorText(String progressText){
        userText2Draw = progressText;
    }

    void setIndicatorTextDecimalFormat(String indicatorTextDecimalFormat){
        // The argument is a DecimalFormat pattern; an invalid pattern throws
        // IllegalArgumentException here.
        this.indicatorTextDecimalFormat = new DecimalFormat(indicatorTextDecimalFormat);
    }

    DecimalFormat getIndicatorTextDecimalFormat(){
        return indicatorTextDecimalFormat;
    }

    void setIndicatorTextStringFormat(String indicatorTextStringFormat) {
        this.indicatorTextStringFormat = indicatorTextStringFormat;
    }

    int getIndicatorShowMode() {
        return indicatorShowMode;
    }

    void setIndicatorShowMode(int indicatorShowMode) {
        this.indicatorShowMode = indicatorShowMode;
    }

    int getIndicatorWidth() {
        return indicatorWidth;
    }

    void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    int getIndicatorTextSize() {
        return indicatorTextSize;
    }

    void setIndicatorTextSize(int indicatorTextSize) {
        this.indicatorTextSize = indicatorTextSize;
    }

    int getIndicatorTextColor() {
        return indicatorTextColor;
    }

    void setIndicatorTextColor(int indicatorTextColor) {
        this.indicatorTextColor = indicatorTextColor;
    }

    int getThumbInactivatedDrawableId() {
        return thumbInactivatedDrawableId;
    }

    void setThumbInactivatedDrawableId(int thumbInactivatedDrawableId) {
        // Id 0 or no resources keeps the current bitmap; with no inactivated bitmap, drawThumb
        // shows the normal one.
        if (thumbInactivatedDrawableId == 0 || getResources() == null)
            return;
        this.thumbInactivatedDrawableId = thumbInactivatedDrawableId;
        thumbInactivatedBitmap = Utils.drawableToBitmap(thumbSize, getResources().getDrawable(thumbInactivatedDrawableId));
    }

    int getThumbDrawableId() {
        return thumbDrawableId;
    }

    void setThumbDrawableId(int thumbDrawableId) {
        // Id 0 or no resources keeps the current id and bitmap unchanged.
        if (thumbDrawableId == 0 || getResources() == null)
            return;
        this.thumbDrawableId = thumbDrawableId;
        thumbBitmap = Utils.drawableToBitmap(thumbSize, getContext().getDrawable(thumbDrawableId));
    }

    int getThumbSize() {
        return thumbSize;
    }

    void setThumbSize(int thumbSize) {
        // The bitmaps keep their old size until initBitmap runs again, as it does in
        // onSizeChanged.
        this.thumbSize = thumbSize;
    }

    boolean getActivate() {
        return isActivate;
    }

    void setActivate(boolean isActivate) {
        this.isActivate = isActivate;
    }

    void setTypeface(Typeface tf) {
        paint.setTypeface(tf);
    }

    int getIndicatorMargin() {
        return indicatorMargin;
    }

    void setIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
    }

    float getThumbScaleRatio() {
        return thumbScaleRatio;
    }

    /**
     * Current animated fraction from 0 to 1; getIntentOffset gives the target fraction instead.
     */
    float getOffset() {
        return seekBarHorizontalBehaviour.getOffset();
    }

    float getIntentOffset() {
        return seekBarHorizontalBehaviour.getIntentOffset();
    }


}

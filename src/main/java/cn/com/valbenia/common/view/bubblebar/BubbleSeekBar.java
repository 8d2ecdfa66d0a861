/*
 * A View that keeps one float progress and maps it to an x position on a track inset two thumb
 * radii from each padding edge. Every write to progress goes through clamp, which uses config.min
 * and config.max. Measuring, drawing and touch all read the shared BubbleConfigBuilder: config()
 * applies it, and getConfigBuilder() hands it out with the current progress copied in. Touch turns
 * x back into a value, clamps it and calls the listener on each down and move with fromUser true;
 * up or cancel then sends getProgressOnActionUp and getProgressOnFinally. setProgress sends the
 * changed and finally callbacks with fromUser false.
 */
package cn.com.valbenia.common.view.bubblebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar over sections: a track with a mark and a text under each section boundary
 * (sessionTextList) and a text above it (chooseTextList), the part up to the thumb coloured.
 * Dragging or, with touchToSeek, tapping moves the thumb; the listener hears every change, the
 * release and the final value. A disabled bar takes no touch.
 */
public class BubbleSeekBar extends View {

    /**
     * Created with this view and read on every measure, draw and touch, so its min, max, colours
     * and text lists take effect at the next of these.
     */
    private final BubbleConfigBuilder config = new BubbleConfigBuilder(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Stored as a float; getProgress rounds it, so 2.5 reads as 3 while getProgressFloat keeps
     * 2.5.
     */
    private float progress;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public BubbleConfigBuilder getConfigBuilder() {
        // Copies the live progress in first, so the builder handed out carries where the thumb is
        // now.
        config.progress = progress;
        return config;
    }

    void config(BubbleConfigBuilder builder) {
        // clamp reads config's min and max. requestLayout is needed because sectionTextSize,
        // showSectionText and chooseTextList feed the height computed in onMeasure.
        progress = clamp(builder.progress);
        requestLayout();
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        // There is no change check: every call sends onProgressChanged and getProgressOnFinally,
        // both with fromUser false, even when the clamped value equals the old one.
        this.progress = clamp(progress);
        notifyChanged(false);
        if (listener != null) {
            listener.getProgressOnFinally(this, getProgress(), this.progress, false);
        }
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    private float clamp(float value) {
        // Example with min 0 and max 100: 130 becomes 100 and -5 becomes 0.
        return Math.max(config.min, Math.min(config.max, value));
    }

    private float thumbRadius() {
        return 9 * density;
    }

    private float left() {
        // The track starts two thumb radii inside the padding, so the 9dp thumb at either end
        // stays within the view.
        return getPaddingLeft() + thumbRadius() * 2;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius() * 2;
    }

    private float trackY() {
        // The track sits below a band for the upper texts, 1.6 times the text size, only when
        // chooseTextList has entries, and then 1.5 thumb radii lower.
        return getPaddingTop() + (config.chooseTextList.isEmpty() ? 0 : config.sectionTextSize * density * 1.6f) + thumbRadius() * 1.5f;
    }

    private float xOf(float value) {
        float range = config.max - config.min;
        // This is a linear map from value to x. Example: min 0, max 100, left 50, right 250 and
        // value 25 give 50 + 0.25 * 200 = 100. When min equals max, every value sits at left
        // instead of dividing by zero.
        return left() + (range == 0 ? 0 : (value - config.min) / range * (right() - left()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textHeight = config.sectionTextSize * density * 1.6f;
        // The height is the padding, plus three thumb radii, plus one text band for each text row
        // shown. The width is whatever the parent offers.
        int height = (int) (getPaddingTop() + getPaddingBottom() + thumbRadius() * 3
                + (config.showSectionText ? textHeight : 0) + (config.chooseTextList.isEmpty() ? 0 : textHeight));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        float thumbX = xOf(progress);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * density);
        paint.setColor(config.trackColor);
        canvas.drawLine(left(), y, right(), y, paint);
        paint.setColor(config.secondTrackColor);
        // The second colour drawn over the first marks the stretch from the start up to the thumb.
        canvas.drawLine(left(), y, thumbX, y, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(config.sectionTextSize * density);
        // There is at least one section, so sectionCount 0 still draws marks at both ends. There
        // are count + 1 marks: with min 0, max 100 and count 4 they fall at 0, 25, 50, 75 and 100.
        int count = Math.max(1, config.sectionCount);
        for (int i = 0; i <= count; i++) {
            float value = config.min + (config.max - config.min) * i / count;
            float x = xOf(value);
            if (config.showSectionMark) {
                // Marks at or below the progress take the filled colour.
                paint.setColor(value <= progress ? config.secondTrackColor : config.trackColor);
                canvas.drawCircle(x, y, 4 * density, paint);
            }
            // Texts are matched to marks by index. Entries beyond count + 1 are never drawn, and a
            // mark with no matching entry gets no text.
            if (config.showSectionText && i < config.sessionTextList.size()) {
                paint.setColor(config.sectionTextColor);
                canvas.drawText(config.sessionTextList.get(i), inside(config.sessionTextList.get(i), x), y + thumbRadius() + config.sectionTextSize * density * 1.3f, paint);
            }
            if (i < config.chooseTextList.size()) {
                paint.setColor(config.sectionTextColor);
                canvas.drawText(config.chooseTextList.get(i), inside(config.chooseTextList.get(i), x), y - thumbRadius() - config.sectionTextSize * density * 0.5f, paint);
            }
        }

        paint.setColor(config.thumbColor);
        // The thumb is drawn last so it covers the track and the marks; its inner circle has half
        // its radius.
        canvas.drawCircle(thumbX, y, thumbRadius(), paint);
        paint.setColor(config.bigCircularCenterColor);
        canvas.drawCircle(thumbX, y, thumbRadius() / 2, paint);
    }

    /** X for TEXT centred at X, moved in so that the whole text stays inside the bar. */
    private float inside(String text, float x) {
        // Example: a bar 300 wide, a text 40 wide and x 5 give half 20, and 20 is returned, so the
        // text starts at the left edge.
        float half = paint.measureText(text) / 2;
        return Math.max(half, Math.min(getWidth() - half, x));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // This is the inverse of xOf. The divisor is at least 1, so a bar narrower than its insets
        // does not divide by zero. A finger left of the track gives a value under min, which clamp
        // then raises.
        float value = config.min + (event.getX() - left()) / Math.max(1f, right() - left()) * (config.max - config.min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Without touchToSeek, a down more than two thumb radii from the thumb is refused,
                // so a drag starts only on the thumb. With touchToSeek, the thumb jumps to the
                // finger.
                if (!config.touchToSeek && Math.abs(event.getX() - xOf(progress)) > thumbRadius() * 2) {
                    return false;
                }
                progress = clamp(value);
                notifyChanged(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                progress = clamp(value);
                notifyChanged(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the parent intercept again, then reports the release; both callbacks carry
                // the final clamped value.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                return true;
        }
        // Other actions, such as a second pointer, go to the default View handling.
        return super.onTouchEvent(event);
    }

    private void notifyChanged(boolean fromUser) {
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, fromUser);
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}

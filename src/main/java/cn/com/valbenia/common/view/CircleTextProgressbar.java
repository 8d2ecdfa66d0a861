/*
 * A text view that draws a grey full circle behind its text, with a red arc over it that starts at
 * the top and runs clockwise. The arc's length comes from progress, in percent. While running is
 * true, the tick runnable, posted on the view's own queue, takes one second's share of timeMillis
 * off progress each second. stop, or leaving the window, ends that chain. The time text is set
 * separately by the caller through setTimeStr.
 */
package cn.com.valbenia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A countdown ring: the text in the middle is the time left (HH:mm:ss, setTimeStr), the ring the
 * share of timeMillis left (setProgress, 0 to 100), which start() lets run down once a second until
 * stop().
 */
public class CircleTextProgressbar extends AppCompatTextView {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * The length of the whole countdown, one day by default. Values of zero or less are ignored.
     */
    private long timeMillis = DateUtils.DAY_IN_MILLIS;
    private float progress = 0f;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // One second as a percentage of timeMillis is 100000 / timeMillis, which is 1 point
            // per tick for 100 seconds and about 0.0012 for a day. The result stops at 0, but the
            // ticks go on.
            progress = Math.max(0f, progress - 100000f / timeMillis);
            invalidate();
            // Posts itself again, so a single start keeps ticking until running becomes false.
            postDelayed(this, 1000);
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // A stroke of 2 dp, converted to pixels with the screen density.
        float width = getResources().getDisplayMetrics().density * 2;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(width);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setColor(Color.RED);
    }

    public void setTimeMillis(long timeMillis) {
        if (timeMillis > 0) {
            this.timeMillis = timeMillis;
        }
    }

    public void setTimeStr(long millis) {
        long seconds = Math.max(0L, millis) / 1000;
        // Hours don't wrap at 24, so 90061000 ms shows as 25:01:01. Negative input shows as
        // 00:00:00.
        setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void start() {
        // Stops a second tick chain from being posted, which would take two steps a second off
        // progress.
        if (running) {
            return;
        }
        running = true;
        postDelayed(tick, 1000);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Moves the ring in by half its stroke so the outer edge of the line stays inside the
        // view.
        float inset = ringPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        // -90 degrees is the top of the circle, and a progress of 25 sweeps 90 degrees clockwise.
        canvas.drawArc(bounds, -90, 360 * progress / 100f, false, progressPaint);
        // The text is drawn after the arcs, so it sits on top of them.
        super.onDraw(canvas);
    }
}

package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;
import com.github.zaldavex.kchartlib.helper.chart.KChartView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Draws the K-line chart as the pages build it, over candles whose close swings around 100, and
 * keeps what each frame drew: the texts, and the line segments and rectangles (four floats each) by
 * paint colour.
 */
public class ChartRecorder extends Canvas {
    public final List<String> texts = new ArrayList<>();
    public final List<float[]> lines = new ArrayList<>();
    public final List<Integer> lineColors = new ArrayList<>();
    public final List<float[]> rects = new ArrayList<>();
    public final List<Integer> rectColors = new ArrayList<>();
    public final List<Integer> dotColors = new ArrayList<>();
    /** The chart drawWith drew, and its last visible candle. */
    public KChartView view;
    public KLineEntity last;

    public static List<KLineEntity> candles(int count) {
        List<KLineEntity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            KLineEntity e = new KLineEntity();
            e.timestamp = String.valueOf(1700000000L + i * 900L);
            e.open = 100 + (float) Math.sin(i / 5.0) * 4;
            e.close = 100 + (float) Math.sin((i + 1) / 5.0) * 4;
            e.high = Math.max(e.open, e.close) + 1 + i % 3;
            e.low = Math.min(e.open, e.close) - 1 - i % 2;
            e.volume = 1000 + (i * 37) % 400;
            list.add(e);
        }
        return list;
    }

    /** A chart of count candles with the given indicators chosen, laid out at 1080 x 1600. */
    public static KChartView chart(int count, List<KlineMainIndicator> main, List<KlineSubIndicator> sub) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KChartView view = new KChartView(activity);
        KLineAdapter adapter = new KLineAdapter();
        view.setAdapter(adapter);
        adapter.setNewData(candles(count), true);
        view.setMainChildDrawList(main);
        view.setChildDrawList(sub);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
        return view;
    }

    /** One frame of a 60-candle chart with the one indicator chosen. */
    public static ChartRecorder drawWith(KlineIndicator indicator) {
        KChartView view = indicator instanceof KlineMainIndicator
                ? chart(60, Arrays.asList((KlineMainIndicator) indicator), Collections.<KlineSubIndicator>emptyList())
                : chart(60, Collections.<KlineMainIndicator>emptyList(), Arrays.asList((KlineSubIndicator) indicator));
        ChartRecorder frame = draw(view);
        frame.view = view;
        frame.last = (KLineEntity) view.getItem(view.stopIndex);
        return frame;
    }

    public int color(int res) {
        return ContextCompat.getColor(view.getContext(), res);
    }

    /** The label of the last visible candle's value, as the chart formats it. */
    public String label(String name, float value) {
        return name + view.formatValue(value);
    }

    public static ChartRecorder draw(View view) {
        ChartRecorder canvas = new ChartRecorder();
        view.draw(canvas);
        return canvas;
    }

    /** The texts drawn that start with prefix. */
    public List<String> textsStartingWith(String prefix) {
        List<String> found = new ArrayList<>();
        for (String text : texts) {
            if (text.startsWith(prefix)) found.add(text);
        }
        return found;
    }

    /** The segments drawn in the given colour. */
    public List<float[]> linesIn(int color) {
        List<float[]> found = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            if (lineColors.get(i) == color) found.add(lines.get(i));
        }
        return found;
    }

    /** The rectangles drawn in the given colour. */
    public List<float[]> rectsIn(int color) {
        List<float[]> found = new ArrayList<>();
        for (int i = 0; i < rects.size(); i++) {
            if (rectColors.get(i) == color) found.add(rects.get(i));
        }
        return found;
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        rects.add(new float[]{left, top, right, bottom});
        rectColors.add(paint.getColor());
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        dotColors.add(paint.getColor());
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        lines.add(new float[]{startX, startY, stopX, stopY});
        lineColors.add(paint.getColor());
    }

    @Override
    public void drawLines(float[] pts, int offset, int count, Paint paint) {
        for (int i = offset; i + 3 < offset + count; i += 4) {
            drawLine(pts[i], pts[i + 1], pts[i + 2], pts[i + 3], paint);
        }
    }

    @Override
    public void drawLines(float[] pts, Paint paint) {
        drawLines(pts, 0, pts.length, paint);
    }
}

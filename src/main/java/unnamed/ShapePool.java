package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayDeque;

/**
 * Reuses the rects and paths a frame draws with, so drawing allocates nothing once warm. Only the
 * main thread draws, so the pools are not synchronised.
 */
public final class ShapePool {
    private static final int MAX_SIZE = 32;
    private static final ArrayDeque<RectF> rects = new ArrayDeque<>();
    private static final ArrayDeque<Path> paths = new ArrayDeque<>();

    private ShapePool() {
    }

    public static RectF obtainRect() {
        RectF rect = rects.poll();
        if (rect == null) {
            return new RectF();
        }
        rect.setEmpty();
        return rect;
    }

    public static void recycleRect(RectF rect) {
        if (rect != null && rects.size() < MAX_SIZE) {
            rects.push(rect);
        }
    }

    /**
     * The path comes back empty.
     */
    public static Path obtainPath() {
        Path path = paths.poll();
        if (path == null) {
            return new Path();
        }
        path.reset();
        return path;
    }

    public static void recyclePath(Path path) {
        if (path != null && paths.size() < MAX_SIZE) {
            paths.push(path);
        }
    }
}

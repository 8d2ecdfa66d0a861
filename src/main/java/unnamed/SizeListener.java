package unnamed;

/**
 * Receives a new width and height as two int values.
 */
public interface SizeListener {
    void onSizeChanged(int width, int height);
}

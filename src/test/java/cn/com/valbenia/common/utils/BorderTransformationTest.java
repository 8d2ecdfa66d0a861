/*
 * These tests check the image that BorderTransformation draws and the disk-cache key it writes.
 * The drawing test frames a 20x20 source, half red and half blue, with a 4-pixel black border. It
 * expects a 28-pixel row: 4 black, 10 red, 10 blue, then 4 black. This holds even though 100x100
 * was requested. Native graphics mode makes the real pixels readable.
 */
package cn.com.valbenia.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.security.MessageDigest;
import java.util.Arrays;

import host.AppTestRunner;

/** The bordered image Glide draws and caches: the source inside a frame of borderWidth. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BorderTransformationTest {

    /**
     * The key hashes whatever the transformation writes, so equal bytes mean the two
     * transformations would share a cache entry.
     */
    private static byte[] key(BorderTransformation transformation) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transformation.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void theSourceSitsWholeInsideTheBorder() {
        Bitmap source = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        for (int y = 0; y < 20; y++) {
            for (int x = 10; x < 20; x++) source.setPixel(x, y, Color.BLUE);
        }
        Bitmap out = new BorderTransformation(4, Color.BLACK, 0f).transform(new BitmapPoolAdapter(), source, 100, 100);
        int[] row = new int[28];
        // This reads one full row, row 14, from the middle of the 28x28 output.
        out.getPixels(row, 0, 28, 0, 14, 28, 1);
        int[] expected = new int[28];
        Arrays.fill(expected, 0, 4, Color.BLACK);
        Arrays.fill(expected, 4, 14, Color.RED);
        Arrays.fill(expected, 14, 24, Color.BLUE);
        Arrays.fill(expected, 24, 28, Color.BLACK);
        assertArrayEquals(expected, row);
    }

    @Test
    public void transformationsThatDrawDifferentlyCacheApart() throws Exception {
        assertFalse(Arrays.equals(key(new BorderTransformation(2, Color.BLACK, 8f)), key(new BorderTransformation(2, Color.BLACK, 16f))));
        // Both pairs read "123" when their digits are run together (1 and 23, 12 and 3), so
        // distinct keys show the fields are kept apart.
        assertFalse(Arrays.equals(key(new BorderTransformation(1, 23, 0f)), key(new BorderTransformation(12, 3, 0f))));
    }
}

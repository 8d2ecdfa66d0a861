/*
 * Reader source whose subclasses supply an InputStream. Each createReader call opens a new stream
 * and wraps it, and the calls are serialized by synchronized.
 */
package unnamed;

import com.github.penfeizhou.animation.io.Reader;

import java.io.InputStream;

public abstract class StreamReaderSource implements ReaderSource {

    @Override
    public final synchronized Reader createReader() {
        // 调用子类实现的 openStream()，并包装为 WrappedStreamReader
        return new WrappedStreamReader(openStream());
    }

    /**
     * 抽象方法：由子类实现具体的输入流获取逻辑
     */
    public abstract InputStream openStream();
}

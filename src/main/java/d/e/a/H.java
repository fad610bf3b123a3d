/*
 * Base adapter with abstract read and write methods over the reader and writer types; the final
 * a(T) writes a value into a j_2 writer and returns the single element it built.
 */
package d.e.a;

import d.e.a.b.a.j_2;
import d.e.a.d.b_2;
import d.e.a.d.d_2;

import java.io.IOException;

public abstract class H<T> {
    /**
     * 将 {@code value} 写入 {@code writer}.
     */
    public abstract void a(d_2 writer, T value) throws IOException;

    /**
     * 将值转换为JSON编码树，并返回。
     */
    public final u a(T value) {
        try {
            j_2 writer = new j_2();
            a(writer, value);
            // Anything left in writer.n after the write means the output is not one complete
            // element, so an exception is thrown instead of returning p.
            if (!writer.n.isEmpty()) {
                throw new IllegalStateException("Expected one JSON element but was " + writer.n);
            }
            return writer.p;
        } catch (IOException e) {
            // An IOException from the write is rethrown wrapped in v, so callers of a(T) need not
            // catch it.
            throw new v(e);
        }
    }

    /**
     * 从 {@code reader} 读取值并将其转换为Java对象，然后返回。
     */
    public abstract T a(b_2 reader);

}

/*
 * Holds the wrapped adapter in field a and forwards reads and writes to it only after handling
 * null, so the wrapped adapter never receives a null token or value.
 */
package d.e.a;

import d.e.a.d.b_2;
import d.e.a.d.c_2;
import d.e.a.d.d_2;

import java.io.IOException;

/**
 * 对空值安全的包装适配器：null 直接读写为 null，其余交给被包装的适配器处理。
 */
public class G extends H {
    public final H a;

    public G(H delegate) {
        this.a = delegate;
    }

    @Override
    public Object a(b_2 reader) {
        // The NULL token is consumed with u() before returning, so the reader moves past it.
        if (reader.x() == c_2.NULL) {
            reader.u();
            return null;
        }
        return this.a.a(reader);
    }

    @Override
    public void a(d_2 writer, Object value) throws IOException {
        if (value == null) {
            writer.l();
        } else {
            this.a.a(writer, value);
        }
    }

}

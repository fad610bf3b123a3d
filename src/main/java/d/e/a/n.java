/*
 * Converts between AtomicLong and the numbers handled by a delegate adapter, which does all the
 * actual reading and writing.
 */
package d.e.a;

import d.e.a.d.b_2;
import d.e.a.d.d_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * AtomicLong adapter backed by a number adapter.
 */
public final class n extends H {
	public final H a;

	public n(H delegate) {
		this.a = delegate;
	}

	@Override
	public Object a(b_2 reader) {
		Number number = (Number) a.a(reader);
		return new AtomicLong(number.longValue());
	}

	@Override
	public void a(d_2 writer, Object value) throws IOException {
		AtomicLong atomicLong = (AtomicLong) value;
		// The current value is read once with get() and boxed as a Long before delegating.
		a.a(writer, Long.valueOf(atomicLong.get()));
	}

}

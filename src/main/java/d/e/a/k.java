/*
 * Reads and writes double values, with JSON null passed through as null in both directions.
 */
package d.e.a;

import d.e.a.d.b_2;
import d.e.a.d.c_2;
import d.e.a.d.d_2;

import java.io.IOException;

/**
 * Double adapter; written values are checked with {@link p#a(double)} first.
 */
public class k extends H {
	public k(p parent) {
	}

	@Override
	public Object a(b_2 reader) {
		if (reader.x() == c_2.NULL) {
			reader.u();
			return null;
		}
		return reader.q();
	}

	@Override
	public void a(d_2 writer, Object value) throws IOException {
		Number number = (Number) value;
		if (number == null) writer.l();
		else {
			// The check runs before anything is written, so if p.a throws, nothing reaches the
			// writer.
			p.a(number.doubleValue());
			writer.a(number);
		}
	}

}

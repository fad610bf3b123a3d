/*
 * Works like the double adapter, but narrows the value read to float and checks the float value
 * before writing.
 */
package d.e.a;

import d.e.a.d.b_2;
import d.e.a.d.c_2;
import d.e.a.d.d_2;

import java.io.IOException;

/**
 * Float adapter; written values are checked with {@link p#a(double)} first.
 */
public class l extends H {
	public l(p parent) {
	}

	@Override
	public Object a(b_2 reader) {
		if (reader.x() == c_2.NULL) {
			reader.u();
			return null;
		}
		return (float) reader.q();
	}

	@Override
	public void a(d_2 writer, Object value) throws IOException {
		Number number = (Number) value;
		if (number == null) writer.l();
		else {
			// floatValue() is what gets checked, while the original Number is what gets written.
			p.a(number.floatValue());
			writer.a(number);
		}
	}

}

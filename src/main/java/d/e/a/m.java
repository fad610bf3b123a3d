/*
 * Writes each number as its toString text through writer.d, e.g. 123 becomes "123"; reads go
 * through reader.s(), and JSON null passes through as null both ways.
 */
package d.e.a;

import d.e.a.d.b_2;
import d.e.a.d.c_2;
import d.e.a.d.d_2;

import java.io.IOException;

/**
 * Long adapter; values are written as strings.
 */
public final class m extends H {
	@Override
	public Object a(b_2 reader) {
		if (reader.x() == c_2.NULL) {
			reader.u();
			return null;
		}
		return reader.s();
	}

	@Override
	public void a(d_2 writer, Object value) throws IOException {
		Number number = (Number) value;
		if (number == null) writer.l();
		else {
			writer.d(number.toString());
		}
	}
}

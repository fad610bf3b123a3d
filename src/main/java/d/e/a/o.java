/*
 * Converts between AtomicLongArray and a JSON array, with every element read and written by a
 * delegate number adapter.
 */
package d.e.a;

import d.e.a.d.b_2;
import d.e.a.d.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * AtomicLongArray adapter backed by a number adapter.
 */
public final class o extends H {
	public final H a;

	public o(H delegate) {
		this.a = delegate;
	}

	@Override
	public Object a(b_2 reader) {
		List<Long> list = new ArrayList<>();
		// f() and j() bracket the array; elements go into a list first because the length is known
		// only after m() reports no more elements.
		reader.f();
		while (reader.m()) {
			long value = ((Number) a.a(reader)).longValue();
			list.add(value);
		}
		reader.j();
		int length = list.size();
		AtomicLongArray array = new AtomicLongArray(length);
		for (int i = 0; i < length; ++i) {
			// For example, [1,2,3] reads into a list of three, then into an AtomicLongArray of
			// length 3 holding 1, 2, 3 in order.
			array.set(i, list.get(i));
		}
		return array;
	}

	@Override
	public void a(d_2 writer, Object value) throws IOException {
		AtomicLongArray array = (AtomicLongArray) value;
		// g() and i() open and close the output array around one delegate write per element.
		writer.g();
		int length = array.length();
		for (int i = 0; i < length; ++i) {
			a.a(writer, Long.valueOf(array.get(i)));
		}
		writer.i();
	}

}

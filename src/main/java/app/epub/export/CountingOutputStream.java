/*
 * Passes each write to the wrapped stream and adds the number of bytes written to the public
 * count, so callers can read the output size afterwards.
 */
package app.epub.export;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Counts the bytes written through it.
 */
public final class CountingOutputStream extends FilterOutputStream {
	public long count;

	public CountingOutputStream(OutputStream out) {
		super(out);
	}

	@Override
	public final void write(int b) throws IOException {
		out.write(b);
		count++;
	}

	@Override
	public final void write(byte[] buffer, int offset, int length) throws IOException {
		out.write(buffer, offset, length);
		count += length;
	}
}

/*
 * Reads LF-terminated lines from a stream through an 8192-byte buffer, decoding each with the one
 * charset the constructor accepts. Unread bytes are buffer[position..limit). readLine and close
 * both lock on the stream, and close drops the buffer, after which readLine throws IOException. A
 * CR directly before the LF is dropped. End of stream before an LF throws EOFException, so a last
 * line without an LF is not returned.
 */
package app.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public byte[] buffer;
    public final Charset charset;
    public int limit;
    public int position;
    public final InputStream stream;

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            } else {
                // Refills only when no unread bytes remain; end of stream here means no line is
                // left.
                if (position >= limit) {
                    int read = this.stream.read(buffer, 0, this.buffer.length);
                    if (read == -1) throw new EOFException();
                    position = 0;
                    limit = read;
                }
                for (int i2 = position; i2 != limit; ++i2) {
                    if (this.buffer[i2] == 10) {
                        // Example: unread bytes a, b, CR, LF at 0..3 put the LF at 3, so runTo is
                        // 2, the line is "ab" and position becomes 4. An LF at position itself
                        // yields an empty line without reading the byte before it.
                        int runTo = (i2 != this.position && this.buffer[i2 - 1] == 13) ? (i2 - 1) : i2;
                        String byteString = new String(buffer, position, runTo - position, charset.name());
                        position = i2 + 1;
                        return byteString;
                    }
                }

                // With no LF in the buffer the line spans refills, so its bytes gather in a stream
                // sized for the leftover bytes plus 80.
                ByteArrayOutputStream out = new ByteArrayOutputStream((limit - position + 80)) {
                    @Override
                    public final String toString() {
                        // a trailing carriage return is not part of the line
                        int length = (count > 0 && buf[count - 1] == 13) ? count - 1 : count;
                        try {
                            return new String(buf, 0, length, charset.name());
                        } catch (UnsupportedEncodingException ex) {
                            throw new AssertionError(ex);
                        }
                    }
                };

                while (true) {
                    out.write(buffer, position, limit - position);
                    // limit -1 marks the buffer as consumed, so if the read below throws, the next
                    // call refills instead of copying the same bytes again.
                    limit = -1;

                    int read = stream.read(buffer, 0, this.buffer.length);
                    if (read == -1) throw new EOFException();

                    position = 0;
                    limit = read;

                    for (int i3 = position; i3 != limit; ++i3) {
                        if (buffer[i3] == 10) {
                            if (i3 != position) {
                                out.write(buffer, position, i3 - position);
                            }
                            position = i3 + 1;
                            return out.toString();
                        }
                    }
                }

            }
        }
    }

    public LineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) {
            throw null;
        } else if (!charset.equals(Encodings.DEFAULT_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.stream = inputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        }
    }

    @Override
    public final void close() throws IOException {
        // close acts only once: a second call finds buffer null and does not close the stream
        // again.
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }

        }
    }
}

/*
 * Wraps a buffered stream and adds to bytesRead the number of bytes each read call returns. The
 * constructor stores length alongside the count.
 */
package app.core2;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class CountingInputStream extends FilterInputStream {

  public final long length;

  public long bytesRead;

  public CountingInputStream(BufferedInputStream in, long length) {
    super(in);

    this.length = length;
  }

  @Override
  public final int read() throws IOException {
    int result = in.read();
    // -1 marks end of stream and is not counted.
    if (result != -1) {
      ++bytesRead;
    }
    return result;
  }

  @Override
  public final int read(byte[] buffer, int offset, int count) throws IOException {
    int result = in.read(buffer, offset, count);
    if (result != -1) {
      // A count of 0 returns 0 and leaves bytesRead unchanged. skip(), inherited from
      // FilterInputStream, bypasses this counter.
      bytesRead += result;
    }
    return result;
  }

}

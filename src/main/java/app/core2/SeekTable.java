/*
 * Serves several unrelated roles, picked by constructor. With a StreamInfo it scans for frame sync
 * words and binary-searches sample positions. With three LoadData values it forwards them to a
 * LoadListener through writeTo. The three fields are typed Object, and each method casts them, so
 * it only works on an instance built for its role.
 */
package app.core2;

public final class SeekTable
  implements TimestampSeeker, ListenerEvent
{
  public final int signature;
  public final Object header;
  public final Object state;

  public final
  long scanForSync(InputReader input)
  {
    // Stops 6 bytes before the end, since a frame header needs more bytes than remain there.
    while (input.peekPosition() < input.length + -6L)
    {
      StreamInfo header = (StreamInfo)
        this.header;
      int signature = this.signature;
      SampleNumberHolder data = (SampleNumberHolder)
        this.state;
      long previous = input.peekPosition();
      byte[] window = new byte[2];
      input.peekFully(window, 0, 2, false);
      // Two peeked bytes form a big-endian 16-bit value compared with signature. For example, 0xFF
      // and 0xF8 give 0xFFF8.
      if (((window[0] & 0xFF) << 8 | window[1] & 0xFF) == signature)
      {
        WebvttBuffer buffer = new WebvttBuffer(16);
        System.arraycopy(window, 0, buffer.data, 0, 2);

        int _loopCount;
        byte[] chunk = buffer.data;

        int read;
        // peek can return fewer bytes than asked for, so it repeats until 14 more bytes are read
        // or input ends (-1).
        for (_loopCount = 0; _loopCount < 14; _loopCount += read)
        {
          read = input.peek(chunk, 2 + _loopCount, 14 - _loopCount);
          if (read == -1) {
            break;
          }
        }
        // The limit counts only the bytes actually read, so a short tail isn't parsed as zeros.
        buffer.setLimit(2 + _loopCount);
        input.peekOffset = 0;
        // The peek position goes back to where this candidate began before the header check. On a
        // match the loop breaks with the peek position at the frame start.
        input.advancePeek((int)(previous - input.position), false);
        if (app.flac.FrameHeaders.checkFrameHeader(buffer, header, signature, data)) {
          break;
        }
      }
      else
      {
        input.peekOffset = 0;
        input.advancePeek((int)(previous - input.position), false);
      }
      // Without a match, scanning moves one byte on and tries the next offset.
      input.advancePeek(1, false);
    }
    long previous = input.peekPosition();
    long length = input.length;
    // Reaching the tail means no later frame exists. The peek moves to the end, and totalSamples
    // stands in for the frame's sample number.
    if (previous >= -6L + length)
    {
      input.advancePeek((int)(length - input.peekPosition()), false);
      return ((StreamInfo) this.header).totalSamples;
    }
    // On a match, checkFrameHeader is expected to have stored the frame's first sample number in
    // the holder.
    return ((SampleNumberHolder) this.state).sampleNumber;
  }

  @Override
  public final SearchResult seek(InputReader input, long timeUs)
  {
    // Finds two consecutive frames from the current position and compares the target with their
    // sample numbers.
    int frameSize = ((StreamInfo) header).minFrameSize;
    long startPos = input.position;
    long firstFrameOffset = scanForSync(input);
    // Despite the name, this is the start of the first matched frame, because scanForSync leaves
    // the peek position there.
    long firstFrameEnd = input.peekPosition();
    // Skipping at least 6 bytes, or the minimum frame size if larger, keeps the second scan from
    // finding the same frame again.
    input.advancePeek(Math.max(6, frameSize), false);
    long secondFrameOffset = scanForSync(input);
    long secondFrameEnd = input.peekPosition();
    // Example: frames starting at samples 4096 and 8192 with a target of 5000 give found at the
    // first frame's start.
    if ((firstFrameOffset <= timeUs) && (secondFrameOffset > timeUs)) {
      return SearchResult.found(firstFrameEnd);
    }
    if (secondFrameOffset <= timeUs) {
      // -2 means the target lies at or after the second frame. -1 means it lies before the first,
      // and startPos bounds that side.
      return new SearchResult(-2, secondFrameOffset, secondFrameEnd);
    }
    return new SearchResult(-1, firstFrameOffset, startPos);
  }

  public SeekTable(app.client.Handle header, String state, int signature)
  {
    this.header = header;
    this.state = state;
    this.signature = signature;
  }

  public SeekTable(StreamInfo header, int signature)
  {
    this.header = header;
    this.signature = signature;
    state = new SampleNumberHolder();
  }

  @Override
  public final void reset()
  {
  }

  @Override
  public final void writeTo(Object destination)
  {
    int level = Platform.LEVEL;
    // The casts only hold for an instance built with the LoadData constructor.
    LoadListener output = (LoadListener) destination;
    int signature = this.signature;
    LoadData state = (LoadData) this.state;
    output.onLoadEvent(signature, (LoadData) header, state);
  }

  public SeekTable(int entries, LoadData keys, LoadData values)
  {
    signature = entries;
    header = keys;
    state = values;
  }
}

/*
 * Reads a FLAC-style stream one packet at a time. The first packet becomes the stream header. A
 * later metadata packet of type 3 adds a seek table and a FrameSeeker. The first audio frame ends
 * header parsing. readFrameSize reports a frame's block size. reset with a new codec state clears
 * the header and seeker, so the next packet is treated as a header again.
 */
package app.core2;

import java.util.Arrays;

public final class FrameReader extends StreamReader
{
  public FrameSeeker previous;
  public StreamInfo header;

  @Override
  public final long readFrameSize(WebvttBuffer packet)
  {
   byte[] data = packet.data;
   // Only packets whose first byte is 0xFF, read as -1 in a signed byte, count as audio frames;
   // anything else returns -1.
   if ((data[0] == -1 ? true : false)) {
    // The high nibble of byte 2 selects the block-size code. For example, 0x70 gives 7.
    int blockingStrategy = (data[2] & 0xFF) >> 4;
    if (blockingStrategy == 6) {
     // Codes 6 and 7 skip 4 bytes and a UTF-8-coded number so the reader sits where readBlockSize
     // expects the trailing size bits.
     packet.skipBytes(4);
     packet.readUtf8Long();
    } else if (blockingStrategy == 7) {
     packet.skipBytes(4);
     packet.readUtf8Long();
     blockingStrategy = 7;
    }
    int sampleRate = app.flac.FrameHeaders.readBlockSize(blockingStrategy, packet);
    // The position is rewound so later reads of this packet start from its beginning.
    packet.setPosition(0);
    return sampleRate;
   }
   return -1L;
 }

 @Override
 public final boolean readFrame(WebvttBuffer packet, long limit, app.media.ValuePair setup) {
  WebvttBuffer webvttBuffer1 = packet;
  byte[] data = packet.data;
  StreamInfo current = header;
  if (current == null) {
   header = new StreamInfo(17, data);
   // The format is built from the bytes at offset 9 up to the packet's limit.
   byte[] headerData = Arrays.copyOfRange(data, 9, webvttBuffer1.limit);
   setup.first = header.toFormat(headerData, null);
   return true;
  }
  // The low 7 bits hold the block type, so both 0x03 and 0x83 match.
  if ((data[0] & Byte.MAX_VALUE) == 3) {
   app.media.ValuePair seekTable = CryptoUtils.parseSeekTable(webvttBuffer1);
   Metadata commentFrameCount = current.metadata;
   header = new StreamInfo(current.minBlockSize, current.maxBlockSize, current.minFrameSize, current.maxFrameSize,
     current.sampleRate, current.channels, current.bitsPerSample, current.totalSamples, seekTable, commentFrameCount);
   previous = new FrameSeeker(header, seekTable);
   return true;
  }
  if (data[0] == -1) {
   FrameSeeker previous = this.previous;
   if (previous != null) {
    // The seeker learns where audio starts. Returning false tells the caller that setup is
    // complete.
    previous.firstFrameOffset = limit;
    setup.second = previous;
   }
   ((TrackFormat) setup.first).getClass();
   return false;
  }
  return true;
 }

 @Override
 public final void reset(boolean newCodecState) {
  super.reset(newCodecState);
  // Only a new codec state discards the header and seeker. A plain reset keeps them for the same
  // stream.
  if (newCodecState) {
   header = null;
   previous = null;
  }
 }
}

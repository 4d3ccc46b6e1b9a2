/*
 * Turns one block of bytes holding palette, image and placement sections into positioned bitmap
 * cues and hands the list to the output callback. l() loads the bytes into buffer and swaps in an
 * inflated copy when the data is compressed. It then walks sections made of type, length and body.
 * Types 20, 21 and 22 fill the palette, bitmap bytes and placement of the shared state object;
 * type 128 turns what has been gathered into one cue and clears that state. State is also cleared
 * at the start of every call, so sections split across two calls yield no cue.
 */
package app.binding;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import app.core2.by0;
import app.core2.c7_2;
import app.core2.e7_2;
import app.core2.kq1;
import app.core2.p7;
import app.core2.uw0;
import app.core2.x6_2;
import app.core2.zk1;

public final class PgsSubtitleDecoder implements c7_2 {
    /**
     * Input bytes: a is the array, b the read position and c the limit, as the setInput call below
     * shows.
     */
    public final Object buffer;
    public final Object inflatedBuffer;
    public final Object state;
    /**
     * Created on the first compressed input and reused across calls. Every path out of an inflate
     * attempt calls reset() on it.
     */
    public Object inflater;

    public PgsSubtitleDecoder() {
        this.buffer = new zk1();
        this.inflatedBuffer = new zk1();
        this.state = new p7();
    }

    // The same fields also hold layout views when built through this constructor.
    public PgsSubtitleDecoder(RelativeLayout rootLayout, TextView titleView, TextView messageView,
            ImageView iconView) {
        // An instance built here cannot run l(), whose casts expect zk1 and p7 in these fields.
        this.buffer = rootLayout;
        this.inflatedBuffer = titleView;
        this.state = messageView;
        this.inflater = iconView;
    }

    @Override
    public final void l(byte[] data, int offset, int length, e7_2 output) {
        ((zk1) this.buffer).g(offset + length, data);
        ((zk1) this.buffer).i(offset);
        zk1 input = (zk1) this.buffer;
        int inputLimit = input.c;
        int inputPosition = input.b;
        // 0x78 marks a zlib-compressed payload
        if (inputLimit - inputPosition > 0 && (input.a[inputPosition] & 0xff) == 120) {
            if ((Inflater) this.inflater == null) {
                this.inflater = new Inflater();
            }
            zk1 inflated = (zk1) this.inflatedBuffer;
            Inflater currentInflater = (Inflater) this.inflater;
            int ignored = kq1.a;
            int remaining = input.c - input.b;
            int inflatedOk;
            if (remaining <= 0) {
                inflatedOk = 0;
            } else {
                // The target starts at no less than twice the compressed size; for example, 300
                // compressed bytes give room for 600.
                if (inflated.a.length < remaining) {
                    inflated.d(remaining + remaining);
                }
                if (currentInflater == null) {
                    currentInflater = new Inflater();
                }
                byte[] inputData = input.a;
                int start = input.b;
                currentInflater.setInput(inputData, start, input.c - start);
                int inflatedLength = 0;
                done: {
                    failed: {
                        try {
                            while (true) {
                                byte[] target = inflated.a;
                                // Appends into the free tail of target. target is reread each pass
                                // because growing the buffer may replace the array.
                                inflatedLength += currentInflater.inflate(target, inflatedLength,
                                        target.length - inflatedLength);
                                if (currentInflater.finished()) {
                                    inflated.h(inflatedLength);
                                    inflatedOk = 1;
                                    break done;
                                }
                                // A stream that needs a preset dictionary, or more bytes than this
                                // block holds, cannot finish, so the block is parsed as
                                // uncompressed.
                                if (currentInflater.needsDictionary() || currentInflater.needsInput()) {
                                    break failed;
                                }
                                byte[] current = inflated.a;
                                if (inflatedLength == current.length) {
                                    int size = current.length;
                                    inflated.d(size + size);
                                }
                            }
                        } catch (DataFormatException e) {
                            // corrupt data counts as not inflated
                        } catch (Throwable e) {
                            // Other errors still reset the inflater before they propagate, so the
                            // next call does not resume a half-read stream.
                            currentInflater.reset();
                            throw e;
                        }
                    }
                    inflatedOk = 0;
                }
                currentInflater.reset();
            }
            // On success, input is reloaded from the inflated bytes. On failure, including corrupt
            // or empty input, the original bytes are parsed as they are.
            if (inflatedOk != 0) {
                zk1 source = (zk1) this.inflatedBuffer;
                byte[] inflatedData = source.a;
                input.g(source.c, inflatedData);
            }
        }
        p7 cueState = (p7) this.state;
        cueState.d = 0;
        cueState.e = 0;
        cueState.f = 0;
        cueState.g = 0;
        cueState.h = 0;
        cueState.i = 0;
        cueState.a.f(0);
        cueState.c = false;
        ArrayList cues = new ArrayList<>();
        while (true) {
            zk1 segment = (zk1) this.buffer;
            int segmentLimit = segment.c;
            // Fewer than three unread bytes cannot hold the type and length header, so any such
            // tail is ignored.
            if (segmentLimit - segment.b < 3) {
                break;
            }
            p7 builder = (p7) this.state;
            int sectionType = segment.u();
            int sectionLength = segment.x();
            int nextSectionPosition = segment.b + sectionLength;
            by0 cue;
            // A body running past the limit moves the position to the end, which stops the loop at
            // the next check.
            if (nextSectionPosition > segmentLimit) {
                segment.i(segmentLimit);
                cue = null;
            } else {
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20: {
                            // palette entries of five bytes: index, Y, Cr, Cb, alpha
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            // Two leading bytes are skipped, so a valid length is two more than a
                            // multiple of five. A length of 12 gives 12 / 5 = 2 entries, while 13
                            // leaves the old palette and ready flag untouched.
                            segment.j(2);
                            Arrays.fill(builder.b, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int index = segment.u();
                                int luma = segment.u();
                                int cr = segment.u();
                                int cb = segment.u();
                                int alpha = segment.u();
                                double y = luma;
                                int[] palette = builder.b;
                                double crOffset = cr - 128;
                                int red = Math.max(0, Math.min((int) (1.402 * crOffset + y), 255)) << 16;
                                double cbOffset = cb - 128;
                                // Clamped YCrCb to ARGB conversion with alpha in the top byte. Y,
                                // Cr and Cb all at 128 with alpha 255 give 0xFF808080, while Y=235
                                // and Cr=240 push red to 392, which is clamped to 255.
                                palette[index] = red | alpha << 24
                                        | Math.max(0, Math.min((int) (y - 0.34414 * cbOffset - crOffset * 0.71414), 255)) << 8
                                        | Math.max(0, Math.min((int) (cbOffset * 1.772 + y), 255));
                            }
                            // A type-128 section yields no cue until this flag is set.
                            builder.c = true;
                            break;
                        }
                        case 21: {
                            if (sectionLength < 4) {
                                break;
                            }
                            segment.j(3);
                            // The 0x80 bit marks the first fragment of an image. Only that
                            // fragment carries the size, width and height; later fragments just
                            // append bytes.
                            int firstFragment = 0x80 & segment.u();
                            sectionLength -= 4;
                            if (firstFragment != 0) {
                                if (sectionLength < 7) {
                                    break;
                                }
                                int totalLength = segment.v();
                                if (totalLength < 4) {
                                    break;
                                }
                                builder.h = segment.x();
                                builder.i = segment.x();
                                zk1 bitmapBuffer = builder.a;
                                // The declared size counts the four bytes of width and height,
                                // hence the minus four: 1004 leaves 1000 bitmap bytes. Later, the
                                // buffer's position reaching its limit means all of them have
                                // arrived.
                                totalLength -= 4;
                                bitmapBuffer.f(totalLength);
                                sectionLength -= 7;
                            }
                            zk1 bitmapData = builder.a;
                            int bitmapPosition = bitmapData.b;
                            int bitmapLimit = bitmapData.c;
                            if (bitmapPosition < bitmapLimit && sectionLength > 0) {
                                // Copies at most the room left, so extra bytes are dropped. With
                                // 1000 expected, fragments of 600 and 400 fill the buffer exactly.
                                int count = Math.min(sectionLength, bitmapLimit - bitmapPosition);
                                segment.e(bitmapData.a, bitmapPosition, count);
                                builder.a.i(bitmapPosition + count);
                            }
                            break;
                        }
                        case 22:
                            // Needs 19 bytes: plane width and height, 11 skipped bytes, then the
                            // bitmap's x and y.
                            if (sectionLength < 19) {
                                break;
                            }
                            builder.d = segment.x();
                            builder.e = segment.x();
                            segment.j(11);
                            builder.f = segment.x();
                            builder.g = segment.x();
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    // A cue needs nonzero plane and bitmap sizes, a fully received bitmap, a ready
                    // palette and a pixel count that fits in an int. The long multiply keeps a
                    // size such as 50000 by 50000 from overflowing before the test.
                    if (builder.d != 0 && builder.e != 0 && builder.h != 0 && builder.i != 0) {
                        zk1 bitmapData = builder.a;
                        int bitmapLimit = bitmapData.c;
                        if (bitmapLimit != 0 && bitmapData.b == bitmapLimit && builder.c
                                && (long) builder.h * builder.i <= Integer.MAX_VALUE) {
                            bitmapData.i(0);
                            int pixelCount = builder.h * builder.i;
                            int[] pixels = new int[pixelCount];
                            int pixel = 0;
                            // run-length decoding of palette indices
                            while (pixel < pixelCount) {
                                int colorIndex = builder.a.u();
                                int nextPixel;
                                if (colorIndex != 0) {
                                    nextPixel = pixel + 1;
                                    pixels[pixel] = builder.b[colorIndex];
                                } else {
                                    int switchBits = builder.a.u();
                                    if (switchBits == 0) {
                                        continue;
                                    }
                                    // The low six bits give the run length; with 0x40 set, the
                                    // next byte extends it. For example, 0x41 0x2C gives 1 << 8 |
                                    // 44 = 300 pixels.
                                    int runLength = switchBits & 0x3f;
                                    if ((switchBits & 0x40) != 0) {
                                        runLength = runLength << 8 | builder.a.u();
                                    }
                                    // With 0x80 set, a palette index follows; otherwise the run
                                    // uses 0. For example, 0x85 0x07 paints five pixels with
                                    // palette[7].
                                    int color = (switchBits & 0x80) == 0 ? 0 : builder.b[builder.a.u()];
                                    // Runs are clipped at the end of the image, so a long final
                                    // run cannot write past the array.
                                    nextPixel = Math.min(runLength + pixel, pixelCount);
                                    Arrays.fill(pixels, pixel, nextPixel, color);
                                }
                                pixel = nextPixel;
                            }
                            Bitmap bitmap = Bitmap.createBitmap(pixels, builder.h, builder.i, Bitmap.Config.ARGB_8888);
                            uw0 cueBuilder = new uw0();
                            cueBuilder.b = bitmap;
                            float bitmapX = builder.f;
                            float planeWidth = builder.d;
                            // Placement is kept as fractions of the plane. A 960 by 120 bitmap at
                            // 480, 900 on a 1920 by 1080 plane gives a start of 0.25 and 0.833 and
                            // a size of 0.5 by 0.111.
                            cueBuilder.h = bitmapX / planeWidth;
                            cueBuilder.i = 0;
                            float bitmapY = builder.g;
                            float planeHeight = builder.e;
                            cueBuilder.e = bitmapY / planeHeight;
                            cueBuilder.f = 0;
                            cueBuilder.g = 0;
                            cueBuilder.l = builder.h / planeWidth;
                            cueBuilder.m = builder.i / planeHeight;
                            cue = cueBuilder.a();
                        } else {
                            cue = null;
                        }
                    } else {
                        cue = null;
                    }
                    // Cleared after every type-128 section, whether or not it produced a cue, so
                    // the next set starts empty.
                    builder.d = 0;
                    builder.e = 0;
                    builder.f = 0;
                    builder.g = 0;
                    builder.h = 0;
                    builder.i = 0;
                    builder.a.f(0);
                    builder.c = false;
                }
                // Every section that fits ends here. A case that breaks early, or reads less than
                // its body, still leaves the position at the next header.
                segment.i(nextSectionPosition);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        output.a(new x6_2(cues, -9223372036854775807L, -9223372036854775807L));
    }
}

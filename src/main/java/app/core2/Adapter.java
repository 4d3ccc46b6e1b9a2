/*
 * One class serves many callback, factory and helper interfaces, and each method reads the single
 * payload object as whatever type it needs, so an instance only works for the methods that match
 * what it was built with; any other pairing fails with a ClassCastException. The kind field picks
 * the branch in onResult, is the initial capacity of the queue in computeChunkHashes, and is the
 * running byte count in readVarLong. computeChunkHashes lowercases text, hashes six-word windows
 * into a priority queue and writes the encoded hashes through a Base64 stream. writeJson emits a
 * params object for a byte-array payload.
 */
package app.core2;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.PriorityQueue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.events.DisplayObserver;
import app.util.LogHelper;

public final class Adapter implements
        InstanceFactory,
        TransferSession,
        FileSource,
        WebViewLoadListener,
        DisplayObserver,
        JsonParamsWriter,
        ResultConsumer,
        CloseListener,
        CompletionCallback,
        ErrorCallback {
    /**
     * Not final, because readVarLong adds the bytes it consumes to it.
     */
    public int kind;
    /**
     * Its runtime type must match the interface method being called, for example a File for
     * getFile or a Context for createSettings.
     */
    public final Object payload;

    /**
     * The extra argument is accepted but not stored.
     */
    public Adapter(int kind, Object payload, int extra) {
        this.kind = kind;
        this.payload = payload;
    }

    public Adapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public Adapter(int kind) {
        this.payload = new HashEncoder();
        this.kind = kind;
    }

    /**
     * Leaves kind at 0 and gives readVarLong the WebvttBuffer whose data array it reads bytes
     * into.
     */
    public Adapter() {
        this.payload = new WebvttBuffer(8);
    }

    @Override
    public File getFile() {
        return (File) payload;
    }

    @Override
    public Object createSettings() {
        return new SettingsStore((Context) payload);
    }

    @Override
    public void onClosed() {}

    @Override
    public void onError(Throwable err) {}

    @Override
    public void applyDisplay(DisplayCallback callback) {
        // The display comes from the WindowManager payload and the helper from the callback's
        // target.
        FrameTimingHelper.updateDisplay((FrameTimingHelper) callback.target, ((WindowManager) payload).getDefaultDisplay());
    }

    @Override
    public void onReceivedError(String description, int errorCode, String failingUrl, boolean succeeded) {
        LoadCallback holder = (LoadCallback) payload;
        // On success the error details are ignored and only onSuccess is reported.
        if (succeeded) {
            holder.onSuccess();
            return;
        }
        holder.onFailure(new LoadError("Image Web View failed to load. Error code: " + errorCode + ", Description: " + description + ", Failing URL: " + failingUrl, 1));
    }

    public String computeChunkHashes(ArrayList items) {
        StringBuilder builder = new StringBuilder();
        {
            int n = items.size();

            // Locale.US keeps lowercasing the same on every device, so a device locale such as
            // Turkish cannot change the letters that are hashed.
            for (int i = 0; i < n; i++) {
                String item = (String) items.get(i);

                builder.append(item.toLowerCase(Locale.US)).append('\n');
            }
        }

        String[] lines = new String[0];
        {
            // Joining and then splitting also breaks items that contain newlines into separate
            // lines, so ["A b", "C\nD"] gives "a b", "c", "d". An empty list splits to one empty
            // line, while a list of only empty strings splits to none and returns "".
            String[] parts = builder.toString().split("\n");

            lines = parts;
        }

        if (lines.length != 0) {

            androidx.appcompat.widget.m_2 output = new androidx.appcompat.widget.m_2(1);

            PriorityQueue<HashChunk> queue = new PriorityQueue<HashChunk>(this.kind, new HashChunkComparator(0));
            {
                int i = 0;

                for (; i < lines.length; i++) {
                    String line = lines[i];

                    String[] words = HashUtil.tokenize(line, false);

                    int k = this.kind;

                    int n = words.length;

                    if (n != 0) {
                        // A line with fewer than six words is hashed as one window holding all of
                        // them; longer lines start with the first six.
                        if (n < 6) {
                            long lineHash = androidx.activity.y_2.x(words, n);

                            androidx.activity.y_2.w(k, lineHash, androidx.activity.y_2.s(words, 0, n), n, queue);

                        } else {
                            long lineHash = androidx.activity.y_2.x(words, 6);

                            androidx.activity.y_2.w(k, lineHash, androidx.activity.y_2.s(words, 0, 6), 6, queue);

                            // rolling hash over each further window of six words
                            int j = 1;
                            // Windows start at 1 through words.length - 6, so an 8-word line
                            // yields windows at 0, 1 and 2.
                            for (; j < words.length - 5; j++) {
                                int wordHashBefore = HashUtil.hashWord(words[j - 1]);
                                int wordHashAfter = HashUtil.hashWord(words[j + 5]);

                                String segment = androidx.activity.y_2.s(words, j, 6);

                                long factor = androidx.activity.y_2.l(5, 16785407L);

                                // Takes out the word leaving the window; adding the modulus
                                // 1073807359 before subtracting keeps the result non-negative when
                                // lineHash already is.
                                lineHash = (lineHash + 1073807359L - (wordHashBefore + 2147483647L) % 1073807359L * factor % 1073807359L) % 1073807359L;

                                lineHash = lineHash * 16785407L % 1073807359L;

                                // Adds the word entering at position j + 5.
                                lineHash = ((wordHashAfter + 2147483647L) % 1073807359L + lineHash) % 1073807359L;

                                androidx.activity.y_2.w(k, lineHash, segment, n, queue);
                            }

                        }
                    }
                }

                // A PriorityQueue iterator walks the heap's internal order, not sorted order.
                Iterator<HashChunk> chunks = queue.iterator();
                while (chunks.hasNext()) {
                    try {
                        HashChunk chunk = chunks.next();

                        byte[] bytes = ((HashStore) payload).encode(chunk.hashValue);

                        ((Base64OutputStream) output.s).write(bytes);

                    } catch (IOException ex) {
                        // A failed write stops the loop, so the result holds only the hashes
                        // written before it.
                        Log2.error("Error while writing hash to byteStream", ex);

                        break;
                    }
                }
            }

            return output.toString();
        }

        return "";
    }

    @Override
    public void writeJson(JsonWriter writer) throws IOException {
        Object lock = Constants.lock;

        int len = 0;
        String body = null;
        String key = "";

        writer.name("params");
        {
            writer.beginObject();

            byte[] bytes = (byte[]) payload;

            len = bytes.length;
            {
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded text.
                body = Base64.encodeToString(bytes, 0);

                // short bodies are written inline, longer ones only as a digest
                if (len < 10000) {
                    key = "body";

                    writer.name(key).value(body);

                } else {
                    key = "bodydigest";

                    body = StringUtil.computeDigest(body, "");

                    // When no digest comes back, no body field is written, but bodylength still
                    // is.
                    if (body != null) {
                        writer.name(key).value(body);
                    }
                }
            }

            // This is the byte count before Base64 encoding.
            writer.name("bodylength").value(len);

            writer.endObject();
        }
    }

    /**
     * A zero first byte returns Long.MIN_VALUE and leaves kind unchanged.
     */
    public long readVarLong(ByteReader input) {
        long read = Long.MIN_VALUE;
        input.peekBytes(((WebvttBuffer) payload).data, 0, 1, false);
        {
            int value = ((WebvttBuffer) payload).data[0] & 0xff;
            if (value != 0) {
                // the position of the first set bit gives the number of extra bytes
                int prefixMask = 0x80;
                int length = 0;
                int consumed;

                // A nonzero byte ends the loop within eight steps. For 0x40 the loop ends with
                // mask 0x40, length 1 and consumed 2.
                while (true) {
                    consumed = length + 1;
                    if ((value & prefixMask) != 0) break;
                    prefixMask >>= 1;
                    length = consumed;
                }
                // Clears the marker bit. With 0x40 this leaves 0, and a following byte 0x05 then
                // gives 5.
                int extraData = value & ~prefixMask;
                input.peekBytes(((WebvttBuffer) payload).data, 1, length, false);
                for (int i = 0; i < length; i++) {
                    // Each extra byte is shifted in big-endian order.
                    extraData = (((WebvttBuffer) payload).data[i + 1] & 0xff) + (extraData << 8);
                }
                read = extraData;
                kind += consumed;
            }
        }

        return read;
    }

    @Override
    public void onComplete(@NullableDecl Object obj) {
        // The listener gets onDone whatever the Boolean holds.
        Boolean isSuccess = (Boolean) obj;
        ((RequestTracker) payload).listener.onDone();
    }

    @Override
    public void onResult(Object obj) {
        // Kind 5 releases the owner's engine reference, kind 8 hands the payload to the target,
        // and every other kind forwards the PlayerEvent state.
        switch (kind) {
            case 5:
                Engine engine = (Engine) obj;
                LogHelper.log(
                        "Releasing engine reference."
                );
                ((EngineOwner) payload).engineRef.release();
                return;
            case 8:
                CallbackTarget target = (CallbackTarget) obj;
                target.deliver(
                        (CallbackPayload) payload
                );
                return;
            default:
                PlayerListener renderer = (PlayerListener) obj;
                int mode = PlayerConfig.mode;
                renderer.onEvent(
                        ((PlayerEvent) payload).state
                );
        }
    }

}

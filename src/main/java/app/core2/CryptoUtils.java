/*
 * Gathers unrelated helpers and interface callbacks on one final class whose shared instances
 * carry no state of their own. Static helpers size MPEG audio frames from a 32-bit header using
 * the bitrate and sample-rate tables, read seek tables, fold ASCII case, double a 16-byte block,
 * pick an executor from feature flags, wait for a service response and check an APK's
 * signing-certificate digest. Instance methods build MAC objects, serialize KMS envelope AEAD
 * parameters as a Tink key template, return a key's variant, release a resource and log cache-hit
 * notification results.
 */
package app.core2;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CryptoUtils implements PrimitiveFactory, ParametersSerializer, ValueConsumer, EngineFactory, VariantResolver, ResultCallback {

    public static final String[] MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};

    /**
     * Indexed by the 2-bit sample-rate field; frameLength halves these for MPEG-2 and quarters
     * them for MPEG-2.5, so 44100 becomes 22050 or 11025.
     */
    public static final int[] SAMPLING_RATES_V1 = {44100, 48000, 32000};

    /**
     * Each bitrate table holds 14 entries read at bitrate index minus one, so header indices 1 to
     * 14 map to positions 0 to 13.
     */
    public static final int[] BITRATES_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};

    public static final int[] BITRATES_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};

    public static final int[] BITRATES_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};

    public static final int[] BITRATES_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};

    public static final int[] BITRATES_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    public static final CryptoUtils INSTANCE = new CryptoUtils();

    public static final ModeTask MODE_TASK = new ModeTask(0);

    public static final CryptoUtils SHARED_INSTANCE = new CryptoUtils();

    public static final ModeAction MODE_ACTION = new ModeAction(2);

    public static final ModeHandler MODE_HANDLER = new ModeHandler(3);

    // SHA-256 digests of the accepted signing certificates.
    public static final byte[] releaseCertSha256 = {61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106, -73, -64, -119, 107, -5, 79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113, -103, 74};

    /**
     * Consulted only on builds whose type is not user, after the release digest failed to match.
     */
    public static final byte[] debugCertSha256 = {-110, -13, -34, 70, -83, 43, 97, 21, -44, 16, -54, -125, -28, -57, -125, -127, -7, 17, 102, -69, 116, -121, -79, 43, -13, 120, 58, 55, -29, -108, 95, 83};

    public static final CryptoUtils DEFAULT_INSTANCE = new CryptoUtils();

    public static final CryptoUtils COMMON_INSTANCE = new CryptoUtils();

    public static final CryptoUtils STATIC_INSTANCE = new CryptoUtils();

    public CryptoUtils() {
    }

    public CryptoUtils(int variant) {
    }

    /**
     * The alternate flag wins over the serial flag, and the default executor is used when neither
     * is set; a null flag value would throw on unboxing.
     */
    public static TaskExecutor selectFlavor() {
        Flag flag = Flags.ALTERNATE_EXECUTOR;
        client.ClientSingletons singletons = client.ClientSingletons.INSTANCE;
        if (((Boolean) singletons.flags.get(flag)).booleanValue()) {
            return SharedExecutors.ALTERNATE;
        }
        Flag serialFlag = Flags.SERIAL_EXECUTOR;
        if (((Boolean) singletons.flags.get(serialFlag)).booleanValue()) {
            return SharedExecutors.SERIAL;
        }
        return SharedExecutors.DEFAULT;
    }

    /**
     * Waits for the ResponseWaiter's answer, always logs event 3004 with the start time, and
     * returns a placeholder instead of null.
     */
    public static ServiceResponse awaitResponse(Context context, int requestCode, String firstValue, String secondValue, ResponseStats stats) {
        ResponseWaiter waiter = new ResponseWaiter(context, requestCode, firstValue, secondValue, stats);
        ServiceResponse response = null;
        try {
            // poll yields null after 50 seconds without a response.
            response = (ServiceResponse) waiter.queue.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt is logged as event 2009 and the method continues with no response.
            waiter.logEvent(2009, waiter.startTime, e);
        }
        waiter.logEvent(3004, waiter.startTime, null);
        if (response != null) {
            // Records 3 for status 7 and 2 otherwise; a timeout or interrupt leaves lastOutcome
            // unchanged.
            ResponseStats.lastOutcome = response.statusCode == 7 ? 3 : 2;
        }
        if (response == null) {
            response = new ServiceResponse(null, 1, 1);
        }
        return response;
    }

    // Returns the size in bytes of the MPEG audio frame with the given header, or -1 if the header is invalid.
    public static int frameLength(int header) {
        // -2097152 is 0xFFE00000, so all eleven frame-sync bits must be set.
        if ((header & -2097152) != -2097152) {
            return -1;
        }
        // Version field: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5, 1 is reserved.
        int version = (header >>> 19) & 3;
        if (version == 1) {
            return -1;
        }
        // Layer field: 3 is Layer I, 2 is Layer II, 1 is Layer III, 0 is reserved.
        int layer = (header >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = (header >>> 12) & 15;
        // Index 0 (free format) and 15 (invalid) have no table entry and return -1.
        if (bitrateIndex != 0 && bitrateIndex != 15) {
            int sampleRateIndex = (header >>> 10) & 3;
            if (sampleRateIndex == 3) {
                return -1;
            }
            int tableIndex = bitrateIndex - 1;
            int sampleRate = SAMPLING_RATES_V1[sampleRateIndex];
            if (version == 2) {
                sampleRate /= 2;
            } else if (version == 0) {
                sampleRate /= 4;
            }
            int padding = (header >>> 9) & 1;
            if (layer == 3) {
                return (((version == 3 ? BITRATES_V1_L1[tableIndex] : BITRATES_V2_L1[tableIndex]) * 12) / sampleRate) + padding << 2;
            }
            int bitrate = version == 3 ? (layer == 2 ? BITRATES_V1_L2[tableIndex] : BITRATES_V1_L3[tableIndex]) : BITRATES_V2[tableIndex];
            // Layer III of MPEG-2 and 2.5 uses factor 72, every other case 144; header 0xFFFB9064
            // arrives here as MPEG-1 Layer III, 128000 bit/s, 44100 Hz, padding 0.
            return version == 3 ? numeric.Arith.mulDivAdd(bitrate, 144, sampleRate, padding) : numeric.Arith.mulDivAdd((layer == 1) ? 72 : 144, bitrate, sampleRate, padding);
        }
        return -1;
    }

    // Reads a table of 18-byte points; a first value of -1 ends the table early.
    public static seek.SeekPoints parseSeekTable(ParsableBuffer buffer) {
        buffer.skipBytes(1);
        int length = buffer.readLength();
        // end is fixed before any point is read so the final skip lands just past the table.
        long end = buffer.position + length;
        int count = length / 18;
        long[] sampleNumbers = new long[count];
        long[] offsets = new long[count];
        for (int index = 0; index < count; index++) {
            long sampleNumber = buffer.readLong();
            if (sampleNumber == -1) {
                // With length 54, count is 3, and a -1 at index 1 leaves one point.
                sampleNumbers = Arrays.copyOf(sampleNumbers, index);
                offsets = Arrays.copyOf(offsets, index);
                break;
            }
            sampleNumbers[index] = sampleNumber;
            offsets[index] = buffer.readLong();
            buffer.skipBytes(2);
        }
        // Runs whether or not the loop stopped early, and also passes any remainder under 18
        // bytes, so the next read starts after the table.
        buffer.skipBytes((int) (end - buffer.position));
        return new seek.SeekPoints(sampleNumbers, 2, offsets);
    }

    /**
     * Any object other than MacKeyMaterial fails the cast; the primitive gets the secret's bytes
     * and the key's prefix.
     */
    @Override
    public Object createPrimitive(keys.CryptoObject object) throws GeneralSecurityException {
        MacKeyMaterial key = (MacKeyMaterial) object;
        return new MacPrimitive(((SecretBytes) key.secret.value).toByteArray(), key.prefix);
    }

    /**
     * Returns the variant stored on the VariantHolder; other argument types fail the cast.
     */
    @Override
    public KeyVariant getVariant(keys.CryptoObject object) {
        VariantHolder holder = (VariantHolder) object;
        KeyVariant variant = holder.variant;
        int index = VariantSwitchMap.KIND_ORDINALS[support.Ordinals.ordinal(variant.kind)];
        return holder.variant;
    }

    public static String toLowerAscii(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                // Only A to Z are changed; the copy is made at the first uppercase letter and
                // conversion resumes from that index, since earlier characters need none.
                char[] charArray = text.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        // XOR with ' ' (32) flips bit 5, so 'Q' (81) becomes 'q' (113).
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        // With no ASCII uppercase letter the same instance is returned without allocating.
        return text;
    }

    /**
     * Files pass a null filter, other sources FrameFilter.NONE; an empty result becomes null, so
     * callers test only for null.
     */
    public static MetadataBundle decodeAudioFrame(InputSource frame, boolean isFile) {
        codec.FrameFilter filesystemOptions = isFile ? null : codec.FrameFilter.NONE;
        MetadataPeeker peeker = new MetadataPeeker(2);
        MetadataBundle metadata = peeker.peek(frame, filesystemOptions);
        if (metadata == null || metadata.entries.length == 0) {
            return null;
        }
        return metadata;
    }

    /**
     * Read failures become GeneralSecurityException; the first certificate of the single entry
     * must hash to the release digest, or on non-user builds to the debug digest.
     */
    public static boolean verifyApkSignature(File file) throws GeneralSecurityException {
        String absolutePath = file.getAbsolutePath();
        X509Certificate[][] certificates;
        try {
            certificates = ApkSignatureReader.readCertificates(absolutePath);
        } catch (MissingSignatureException e) {
            throw new GeneralSecurityException("Package is not signed", e);
        } catch (IOException | RuntimeException e) {
            throw new GeneralSecurityException("Failed to verify signatures", e);
        }
        boolean trusted = true;
        // Any signer count other than one, including zero, throws.
        if (certificates.length != 1) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }
        Certificate certificate = certificates[0][0];
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
        if (!Arrays.equals(releaseCertSha256, digest)) {
            if ("user".equals(Build.TYPE)) {
                trusted = false;
            } else {
                return Arrays.equals(debugCertSha256, digest);
            }
        }
        return trusted;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    // Shifts the 16-byte block left by one bit and reduces with 0x87 when the top bit was set.
    public static byte[] doubleBlock(byte[] block) {
        // Treats the block as a big-endian 128-bit value and multiplies it by x modulo x^128 + x^7
        // + x^2 + x + 1.
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            byte value = block[i];
            // The sum is an int, so & 254 keeps the shifted byte with bit 0 clear for the next
            // byte's carry.
            result[i] = (byte) ((value + value) & 254);
            if (i < 15) {
                result[i] = (byte) (result[i] | ((block[i + 1] >> 7) & 1));
            }
        }
        // block[0] >> 7 sign-extends to -1 or 0, so & 135 gives 0x87 or 0 without a branch: 0x80
        // then fifteen zero bytes doubles to fifteen zero bytes then 0x87.
        result[15] = (byte) (result[15] ^ ((byte) ((block[0] >> 7) & 135)));
        return result;
    }

    /**
     * Mirror of toLowerAscii for a to z, returning the input itself when nothing changes.
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    // Compares two strings ignoring the case of ASCII letters only.
    public static boolean equalsIgnoreCaseAscii(String str, CharSequence charSequence) {
        // length() runs before the identity check, so a null str throws NullPointerException.
        int length = str.length();
        if (str == charSequence) {
            return true;
        }
        if (length != charSequence.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char first = str.charAt(i);
            char second = charSequence.charAt(i);
            if (first != second) {
                // OR with 32 folds ASCII uppercase to lowercase, and char subtraction wraps below
                // 'a', so only letters give an offset under 26: 'A' and 'a' both give 0, while '@'
                // gives 65535 and fails.
                char letterOffset = (char) ((first | ' ') - 'a');
                if (letterOffset >= 26 || letterOffset != (char) ((second | ' ') - 'a')) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only KmsEnvelopeParameters are accepted; the template pairs the Tink KMS envelope AEAD type
     * URL with the parameters in their serialized format.
     */
    @Override
    public SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        KmsEnvelopeParameters envelopeParameters = (KmsEnvelopeParameters) parameters;
        SerializationEntry entry = KmsEnvelopeSerialization.ENTRY;
        TemplateBuilder builder = Template.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        builder.setValue(KmsEnvelopeSerialization.toFormat(envelopeParameters).toByteString());
        // RAW means keys made from this template add no output prefix.
        builder.setPrefixType(PrefixType.RAW);
        return SerializedParameters.create((Template) builder.build());
    }

    @Override
    public void accept(Object obj) {
        ((ManagedResource) obj).release();
    }

    /**
     * The result is ignored; only a fixed message is logged, as in onFailure.
     */
    @Override
    public void onSuccess(@NullableDecl Object obj) {
        logging.LogUtil.log("Notification of cache hit successful.");
    }

    /**
     * A null provider lets Mac.getInstance search the installed providers; otherwise only the
     * given one is asked.
     */
    @Override
    public Object newEngine(String str, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
    }

    @Override
    public void onFailure(Throwable th) {
        logging.LogUtil.log("Notification of cache hit failed.");
    }
}

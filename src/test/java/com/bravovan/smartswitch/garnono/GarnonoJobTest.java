package com.bravovan.smartswitch.garnono;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.rooms.models.GarnonoDataList;
import com.bravovan.smartswitch.rooms.models.GarnonoDb;
import com.bravovan.smartswitch.rooms.models.GarnonoTable;
import com.bravovan.smartswitch.second_uis.SuccessActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.core.TransferDataUtils;
import app.transfer.wifi.FileTransferManager;

/**
 * Send and receive on the same Wi-Fi (jobs 6 and 7): two GarnonoActivity screens of one JVM pair
 * on loopback by the code's own rules. Both "phones" share the app's static state (the
 * TransferDataUtils lists, the Room database): the sender's picks are seeded as Store leaves them,
 * and each test resets that state.
 */
@RunWith(RobolectricTestRunner.class)
public class GarnonoJobTest {

    /**
     * Authority under which PickedFiles answers the name and size queries for picked uris.
     */
    private static final String AUTHORITY = "wifi.test.files";

    private Application app;
    private File picked;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Loopback as the hotspot address, so a receiver that goes to the hotspot reaches the
        // sender in this JVM.
        System.setProperty("smartswitch.hotspot", "127.0.0.1");
        // Both phones report a loopback Wi-Fi address unless a test sets another.
        setWifiIp("127.0.0.1");
        Robolectric.setupContentProvider(PickedFiles.class, AUTHORITY);
        // Picked files go in a temp folder that tearDown removes.
        picked = Files.createTempDirectory("picked").toFile();
        // Clears whatever an earlier test left in the shared static state.
        reset();
        // both phones write history through one static database here: open it before their threads race for it
        GarnonoDb.getInstance(app);
    }

    @After
    public void tearDown() throws Exception {
        Thread.sleep(300); // the receiver reloads the media caches in the background when done
        reset();
        for (File f : picked.listFiles()) f.delete();
        picked.delete();
        System.clearProperty("smartswitch.hotspot");
    }

    private void reset() {
        PickedFiles.rows.clear();
        resetLists();
        // Closes and drops the singleton, so the next getInstance opens the database again.
        if (GarnonoDb.instance != null) GarnonoDb.instance.close();
        GarnonoDb.instance = null;
        // listFiles gives null when the folder does not exist yet, e.g. before any receive.
        File[] received = receiveFolder().listFiles();
        if (received != null) for (File f : received) f.delete();
    }

    private static void resetLists() {
        // Fresh lists replace the old ones, so a screen from an earlier test that still holds the
        // old lists does not touch these.
        TransferDataUtils.fileList = new ArrayList<>();
        TransferDataUtils.receivedFileList = new ArrayList<>();
        TransferDataUtils.pendingList = new ArrayList<>();
        // Byte totals go back to zero with the lists.
        TransferDataUtils.pendingBytes = 0;
        TransferDataUtils.selectedBytes = 0;
        TransferDataUtils.deviceName = "Device";
    }

    // ---- the jobs ----

    /** Three picked files go from a sender to a receiver that types the code. */
    @Test
    public void sendAndReceiveWithTypedCode() throws Exception {
        transferThreeFiles(false);
    }

    /** The same, with the receiver scanning the sender's QR (scanner -> result launcher). */
    @Test
    public void sendAndReceiveWithScannedCode() throws Exception {
        transferThreeFiles(true);
    }

    private void transferThreeFiles(boolean scan) throws Exception {
        byte[] photo = pick("photo.jpg", "image/jpeg", 150_000); // more than 64 KiB
        byte[] report = pick("report", "application/pdf", 3_000); // no extension: the MIME type names it
        byte[] notes = pick("notes.txt", "text/plain", 10);

        GarnonoActivity sender = openSender();
        String code = shownCode(sender);
        assertEquals("0.1" + sender.filesGarnono.serverSocket.getLocalPort(), code);
        // The QR carries the same text as the typed code.
        assertEquals(code, scanQr(sender).getText());

        GarnonoActivity receiver = openReceiver();
        if (scan) scanCode(receiver, scanQr(sender)); else typeCode(receiver, code);
        bothDone(sender, receiver, 1);

        assertArrayEquals(photo, received("photo.jpg"));
        assertArrayEquals(report, received("report.pdf"));
        assertArrayEquals(notes, received("notes.txt"));
        // Exactly three files, so nothing extra was left in the folder.
        assertEquals(3, receiveFolder().list().length);

        List<Intent> success = new ArrayList<>();
        // Drains every started activity, since other screens may be started between the two
        // Success screens.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (SuccessActivity.class.getName().equals(i.getComponent().getClassName())) success.add(i);
        }
        Set<String> from = new HashSet<>();
        for (Intent i : success) from.add(i.getStringExtra("from"));
        // One Success screen for each side: the sender's says "sent", the receiver's "receive".
        assertEquals(Set.of("sent", "receive"), from);
        assertEquals(2, success.size());

        assertEquals(1, rows("Sent").size());
        assertEquals(1, rows("Received").size());
        GarnonoTable row = rows("Received").get(0);
        assertEquals(3, row.getTotalFiles());
        assertEquals(Build.MODEL, row.getConnectionName()); // the sender's name from the header

        for (Intent i : success) {
            SuccessActivity done = Robolectric.buildActivity(SuccessActivity.class, i).setup().get();
            TextView heading = done.findViewById(R.id.transfer_type_tv);
            int expected = "receive".equals(i.getStringExtra("from")) ? R.string.successfully_received : R.string.successfully_transferred;
            assertEquals(app.getString(expected), heading.getText().toString());
        }
    }

    // ---- the rules they rest on ----

    /**
     * The code is the IP's tail plus the port; the receiver puts it back together from its own
     * network, or takes the hotspot address for an empty tail or when it hosts the hotspot.
     */
    @Test
    public void codesPairSenderAndReceiver() throws Exception {
        // the sender's last two octets: the receiver adds its own first two
        String code = pairWithOneFile("127.10.5.9", "127.10.7.3", 1);
        assertTrue(code, code.matches("5\\.9\\d{4}"));
        // the sender hosts the hotspot (no Wi-Fi address): the bare port, and the receiver goes to the hotspot
        code = pairWithOneFile("0.0.0.0", "0.0.0.0", 2);
        // The port alone, e.g. "8123"; the receiver connects to the hotspot address, loopback
        // here.
        assertTrue(code, code.matches("\\d{4}"));
        // the receiver hosts the hotspot: the sender's tail goes on the hotspot's network
        code = pairWithOneFile("127.0.0.1", "0.0.0.0", 3);
        assertTrue(code, code.matches("0\\.1\\d{4}"));
    }

    /**
     * Pairs one 100-byte file between the given addresses and returns the code; transfers is how
     * many Sent and Received rows must exist by then, as rows add up over calls in one test.
     */
    private String pairWithOneFile(String senderIp, String receiverIp, int transfers) throws Exception {
        // Only the lists are reset, not the database, hence the growing transfers count.
        resetLists();
        byte[] bytes = pick("a.txt", "text/plain", 100);
        setWifiIp(senderIp);
        GarnonoActivity sender = openSender();
        String code = shownCode(sender);
        setWifiIp(receiverIp);
        GarnonoActivity receiver = openReceiver();
        typeCode(receiver, code);
        bothDone(sender, receiver, transfers);
        assertArrayEquals(bytes, received("a.txt"));
        // Deletes the received file so the next pairing cannot pass on a leftover copy.
        assertTrue(new File(receiveFolder(), "a.txt").delete());
        return code;
    }

    /**
     * A stream that gives its bytes in small pieces and ends before its stated size: the sender
     * still sends exactly the stated size (zeros at the end), so the next file stays in step.
     */
    @Test
    public void shortReadsKeepTheStreamInStep() throws Exception {
        byte[] content = new byte[7_000];
        // A fixed seed gives the same content on every run.
        new Random(7).nextBytes(content);
        // The row states 10,000 bytes though the stream holds only 7,000.
        Uri shortUri = row("short.bin", "application/octet-stream", pickedFile("short.bin", content), 10_000);
        // Registered after the supplier row() set, this stream gives at most 1000 bytes a read and
        // ends at 7,000.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(shortUri, () -> new Trickle(content));
        byte[] after = pick("after.txt", "text/plain", 20_000);

        GarnonoActivity sender = openSender();
        GarnonoActivity receiver = openReceiver();
        typeCode(receiver, shownCode(sender));
        bothDone(sender, receiver, 1);

        // Expected: the 7,000 content bytes followed by 3,000 zeros, 10,000 in all.
        byte[] expected = new byte[10_000];
        System.arraycopy(content, 0, expected, 0, content.length);
        assertArrayEquals(expected, received("short.bin"));
        // after.txt matching in full shows the receiver took exactly 10,000 bytes for short.bin.
        assertArrayEquals(after, received("after.txt"));
    }

    /**
     * A file that fails while it is read ends the transfer on both phones: the sender closes the
     * connection, the receiver closes its own and waits for a code again.
     */
    @Test
    public void aFailedSendEndsBothSides() throws Exception {
        // States 50,000 bytes while its stream fails after 5,000.
        Uri broken = row("broken.bin", "application/octet-stream", pickedFile("broken.bin", new byte[0]), 50_000);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(broken, () -> new InputStream() {
            int left = 5_000;

            @Override
            public int read() throws IOException {
                // Gives 5,000 zero bytes, then throws on the next read.
                if (left-- <= 0) throw new IOException("the file went away");
                return 0;
            }
        });

        GarnonoActivity sender = openSender();
        GarnonoActivity receiver = openReceiver();
        typeCode(receiver, shownCode(sender));
        String problem = app.getString(R.string.some_connection_problem); // the sender's
        // The receiver is back on its waiting layout with its progress layout hidden.
        waitFor("both phones closed", () -> closed(sender) && closed(receiver) && ShadowToast.showedToast(problem)
                && receiver.getBinding().waitingLayout.getVisibility() == View.VISIBLE
                && receiver.getBinding().progressLayout.getVisibility() == View.GONE);
    }

    private static boolean closed(GarnonoActivity phone) {
        // A null clientSocket means no connection was made, which does not count as closed.
        return phone.filesGarnono.clientSocket != null && phone.filesGarnono.clientSocket.isClosed();
    }

    /** The receiver names a file that came without an extension by its MIME type. */
    @Test
    public void mimeTypesGiveExtensions() {
        // Only getFileExtension is used, so the other two arguments are null.
        FileTransferManager session = new FileTransferManager(openReceiver(), null, null);
        String[][] table = {
                {"text/plain", ".txt"}, {"application/msword", ".doc"}, {"application/pdf", ".pdf"},
                {"application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx"},
                {"application/vnd.ms-powerpoint", ".ppt"}, {"application/zip", ".zip"},
                {"application/vnd.openxmlformats-officedocument.presentationml.presentation", ".pptx"},
                {"application/vnd.ms-excel", ".xls"},
                {"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xlsx"},
                {"image/png", ""},
        };
        for (String[] entry : table) assertEquals(entry[0], entry[1], session.getFileExtension(entry[0]));
    }

    /** A sender with nothing picked says so and opens no server. */
    @Test
    public void senderWithoutFilesSaysSo() {
        GarnonoActivity sender = openSender();
        shadowOf(getMainLooper()).idle();
        // The text must match the screen's string exactly.
        assertEquals("No files choosed", ShadowToast.getTextOfLatestToast());
        // With nothing picked there is no code dialog and no server socket.
        assertNull(sender.senderDialog);
        assertNull(sender.filesGarnono.serverSocket);
    }

    /** An empty code and a code that reaches no sender give their own messages. */
    @Test
    public void receiverRejectsEmptyAndWrongCodes() throws Exception {
        GarnonoActivity receiver = openReceiver();
        typeCode(receiver, "");
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        // An empty code keeps the dialog open for another try.
        assertTrue(receiver.receiverDialog.isShowing());

        typeCode(receiver, "0.1" + freePort());
        String message = app.getString(R.string.some_connection_problem);
        waitFor("connection message", () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /** A port of four digits (as codes carry) that nothing listens on. */
    private static int freePort() {
        Random random = new Random();
        while (true) {
            // nextInt(2000, 9999) gives 2000 to 9998, always four digits; a taken port throws and
            // another is tried.
            try (ServerSocket socket = new ServerSocket(random.nextInt(2000, 9999))) {
                return socket.getLocalPort();
            } catch (IOException taken) {
                // try another
            }
        }
    }

    private void setWifiIp(String ip) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(ip)); // a literal: no lookup
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** A file picked in Store: its row in the phone's content, and the lists Store fills. */
    private byte[] pick(String name, String mime, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeded by size, so files of different sizes get different bytes and each run repeats
        // them.
        new Random(size).nextBytes(bytes);
        row(name, mime, pickedFile(name, bytes), size);
        return bytes;
    }

    private File pickedFile(String name, byte[] bytes) throws IOException {
        File file = new File(picked, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private Uri row(String name, String mime, File file, long size) {
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + PickedFiles.rows.size());
        // The stated size may differ from the file's real length, which the short and failing
        // stream tests use.
        PickedFiles.rows.put(uri.getLastPathSegment(), new Object[]{name, size});
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        // Filled as Store leaves them: the uri in pendingList and its listed entry in fileList.
        TransferDataUtils.pendingList.add(uri);
        TransferDataUtils.fileList.add(new GarnonoDataList(name, mime, TransferDataUtils.formatSize(size), uri.toString()));
        return uri;
    }

    /** Store's Send: the screen as sender; its connect button starts the server. */
    private GarnonoActivity openSender() {
        Intent intent = new Intent(app, GarnonoActivity.class).putExtra("from", "send").putExtra("v1", "transfer");
        GarnonoActivity sender = Robolectric.buildActivity(GarnonoActivity.class, intent).setup().get();
        // The server starts only on the connect click, not when the screen opens.
        sender.getBinding().connectBtn.performClick();
        return sender;
    }

    private String shownCode(GarnonoActivity sender) {
        // The code dialog may appear some time after the click, so this waits for it.
        waitFor("the code dialog", () -> sender.senderDialog != null && sender.senderDialog.isShowing());
        return ((TextView) sender.senderDialog.findViewById(R.id.otp_text)).getText().toString();
    }

    /** The sender's QR, read by ZXing as a camera would. */
    private static Result scanQr(GarnonoActivity sender) throws Exception {
        ImageView qr = sender.senderDialog.findViewById(R.id.qrcode_iv);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // RGBLuminanceSource takes ARGB pixels in rows of width w.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
    }

    /** Home's receive card: the screen as receiver, its receive button opens the code dialog. */
    private GarnonoActivity openReceiver() {
        Intent intent = new Intent(app, GarnonoActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("from", "receive");
        GarnonoActivity receiver = Robolectric.buildActivity(GarnonoActivity.class, intent).setup().get();
        receiver.getBinding().receiveBtn.performClick();
        // Idles so the receive dialog is showing before typeCode reads receiverDialog.
        shadowOf(getMainLooper()).idle();
        return receiver;
    }

    private static void typeCode(GarnonoActivity receiver, String code) {
        Dialog dialog = receiver.receiverDialog;
        ((TextView) dialog.findViewById(R.id.otp_text)).setText(code);
        // okscan submits the typed code.
        dialog.findViewById(R.id.okscan).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The scan button opens the scanner; its result comes back through the receiver's launcher. */
    private void scanCode(GarnonoActivity receiver, Result qr) {
        // Camera granted so the scan button opens the scanner, which the next lines check.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        receiver.receiverDialog.findViewById(R.id.scanqrcode).performClick();
        Intent scanIntent = shadowOf(receiver).getNextStartedActivityForResult().intent;
        assertEquals(ScanningCodeActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanningCodeActivity scanner = Robolectric.buildActivity(ScanningCodeActivity.class, scanIntent).setup().get();
        // Hands the decoded QR to the scanner as the camera would, which then finishes.
        scanner.handleResult(qr);
        assertTrue(scanner.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so it is
        // delivered here.
        shadowOf(receiver).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private static File receiveFolder() {
        // Where the receiver saves files, under the public DCIM folder.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Transfer My Data - Phone Clone Data Transfer");
    }

    private static byte[] received(String name) throws IOException {
        return Files.readAllBytes(new File(receiveFolder(), name).toPath());
    }

    private List<GarnonoTable> rows(String type) {
        return GarnonoDb.getInstance(app).getDao().getAllTablesByConnectionType(type);
    }

    /** Both screens have moved on to Success and written their history rows. */
    private void bothDone(GarnonoActivity sender, GarnonoActivity receiver, int transfers) {
        // At least, not exactly: rows from earlier pairings in the same test remain.
        waitFor("both phones done", () -> sender.isFinishing() && receiver.isFinishing()
                && rows("Sent").size() >= transfers && rows("Received").size() >= transfers);
    }

    /** Runs the main looper (and its clock) until the condition holds; 30 s at most. */
    private static void waitFor(String what, BooleanSupplier condition) {
        // A wall-clock limit, since the transfer runs on real sockets and threads outside the
        // looper.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Advances the looper's clock 50 ms each round so posted and delayed work runs.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // A short real sleep gives the socket threads time to move on.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** An InputStream that hands out at most 1000 bytes a read. */
    private static final class Trickle extends ByteArrayInputStream {
        Trickle(byte[] bytes) {
            super(bytes);
        }

        @Override
        public synchronized int read(byte[] b, int off, int len) {
            // Caps each read at 1000 bytes; the end of the data still gives -1.
            return super.read(b, off, Math.min(len, 1000));
        }
    }

    /** The picked files of the sending phone: their name and size rows (their bytes: registered streams). */
    public static class PickedFiles extends ContentProvider {
        /**
         * Static, keyed by the uri's last path segment; reset() clears it between tests.
         */
        static final Map<String, Object[]> rows = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            Object[] row = rows.get(uri.getLastPathSegment());
            // The two columns that OpenableColumns defines for a file's name and size.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "_size"});
            // An unknown uri gives an empty cursor, not null.
            if (row != null) cursor.addRow(new Object[]{row[0], row[1]});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

/*
 * Tests the clone flow with two phones in one JVM: an old phone that sends and a new phone that
 * receives, each a DeviceGarnonoActivity, connected over 127.0.0.1. setUp makes the shadow Wi-Fi
 * report a loopback address and turns location on. It also registers MediaRowsProvider under the
 * "media" authority, so the app's media caches load rows the tests add. The tests click through
 * the screens and pull each started intent, matched by target class and "from" extra, out of the
 * one started-activity list the app shares. waitFor runs the main looper until a background step
 * shows its result. The state these tests share is static: TransferDataUtils fields, the pending
 * session of DirectConnectionManager, the GarnonoDb singleton and the provider's rows. reset
 * clears all of it before and after each test.
 */
package com.bravovan.smartswitch.second_uis;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.smartswitchmobile.copymydata.transfermydata.R;
import com.bravovan.smartswitch.device_garnono.DeviceGarnonoActivity;
import com.bravovan.smartswitch.device_garnono.DirectConnectionManager;
import com.bravovan.smartswitch.garnono.ScanningCodeActivity;
import com.bravovan.smartswitch.rooms.models.GarnonoDb;
import com.bravovan.smartswitch.rooms.models.GarnonoTable;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import app.binding.ActivityDevicesBinding;
import app.core.TransferDataUtils;
import app.media2.AudioCache;
import app.media2.DeviceFiles;
import app.media2.ImageCache;
import app.media2.VideoLibrary;

/**
 * Job 8, clone: the old phone sends a whole category from DevicesFolders through DeviceGarnono to
 * the new phone's DeviceGarnono, both phones in this JVM on loopback; and the category rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CloneJobTest {

    private Application app;
    /**
     * This directory under the app's files dir holds the fixture files that the provider rows
     * point to.
     */
    private File media;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The "smartswitch.hotspot" system property is set to loopback for the whole test and
        // cleared in tearDown.
        System.setProperty("smartswitch.hotspot", "127.0.0.1");
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // reset runs before the provider is registered, so no rows added by the previous test are
        // served.
        reset();
        Robolectric.setupContentProvider(MediaRowsProvider.class, "media");
        media = new File(app.getFilesDir(), "media");
        media.mkdirs();
    }

    @After
    public void tearDown() throws Exception {
        // the receiver reloads the media caches in the background when it is done: let that end
        Thread.sleep(300);
        reset();
        System.clearProperty("smartswitch.hotspot");
    }

    private static void reset() {
        MediaRowsProvider.clear();
        // The static device name goes back to "Device" after each test.
        TransferDataUtils.deviceName = "Device";
        // The pending session is cleared so that a connection left over from one test is not seen
        // by the next.
        DirectConnectionManager.INSTANCE.setPendingSession(null);
        if (GarnonoDb.instance != null) GarnonoDb.instance.close();
        GarnonoDb.instance = null;
    }

    // ---- helpers ----

    private File file(String name, int size) throws Exception {
        return MediaRowsProvider.file(media, name, size);
    }

    /** Three videos in two folders whose names are not their ids, plus a .3gp the library skips. */
    private List<File> videos() throws Exception {
        List<File> files = new ArrayList<>();
        files.add(file("beach.mp4", 70_000)); // more than one 64 KiB chunk
        files.add(file("party.mp4", 1_500));
        files.add(file("trailer.mkv", 3_000));
        MediaRowsProvider.add("video", 1, "beach.mp4", "Camera", "1001", "video/mp4", files.get(0));
        MediaRowsProvider.add("video", 2, "party.mp4", "Camera", "1001", "video/mp4", files.get(1));
        MediaRowsProvider.add("video", 3, "trailer.mkv", "Movies", "2002", "video/x-matroska", files.get(2));
        // This .3gp row shares the Camera folder with the others, yet it is neither returned nor
        // counted, which leaves three videos out of four rows.
        MediaRowsProvider.add("video", 4, "old.3gp", "Camera", "1001", "video/3gpp", file("old.3gp", 500));
        return files;
    }

    /** Loads the media caches as the app does once permissions are granted. */
    private void loadCaches() {
        VideoLibrary.loadVideos(app);
        ImageCache.loadImages(app);
        AudioCache.loadAudios(app);
        DeviceFiles.INSTANCE.loadFiles(app);
        // The wait happens only when a "file" row exists, because otherwise fileCount stays 0 and
        // the wait would run out its 30 s.
        if (MediaRowsProvider.rows.stream().anyMatch(r -> r.kind.equals("file"))) {
            waitFor(() -> DeviceFiles.fileCount > 0, "files loaded"); // loadFiles works in the background
        }
    }

    /** Runs the main looper (and its clock) until the supplier gives a value; 30 s at most. */
    private static <T> T waitFor(Supplier<T> condition, String what) {
        // The 30 s limit is wall-clock time. Each round moves the looper 100 ms and then sleeps 20
        // ms so that real background threads, such as the socket transfer, can progress.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = condition.get();
            // Any non-null value other than Boolean.FALSE ends the wait. A supplier can therefore
            // signal "not yet" either with null or with false.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
        // fail always throws, so this return only satisfies the compiler.
        return null;
    }

    /** Started screens are one list for the whole app (both phones): take the one asked for. */
    private final List<Intent> started = new ArrayList<>();

    private Intent awaitStarted(Class<?> screen, String from) {
        return waitFor(() -> {
            // Every newly started intent is drained into started first. Intents meant for a later
            // awaitStarted call stay in that list instead of being lost from the shadow's queue.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
            for (Intent i : started) {
                // A null from matches an intent whatever its "from" extra.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())
                        && (from == null || from.equals(i.getStringExtra("from")))) {
                    // Removing from started inside the for-each is safe here because the method
                    // returns straight after, before the iterator is used again.
                    started.remove(i);
                    return i;
                }
            }
            return null;
        }, screen.getSimpleName() + " " + from);
    }

    private static Dialog latestDialog() {
        // getLatestDialog gives the dialog created most recently, which has to be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Old phone: OldNew -> DevicesFolders -> videos -> confirm -> DeviceGarnono (sender). */
    private DeviceGarnonoActivity oldPhoneQueuesVideos() {
        OldNewActivity oldNew = Robolectric.buildActivity(OldNewActivity.class).setup().get();
        oldNew.getBinding().btnOldPhone.performClick();
        DevicesFoldersActivity folders = Robolectric.buildActivity(DevicesFoldersActivity.class,
                awaitStarted(DevicesFoldersActivity.class, null)).setup().get();
        folders.getBinding().videoCardView.performClick();
        folders.getBinding().btnSend.performClick();
        latestDialog().findViewById(R.id.yesBtn).performClick();
        Intent toSender = awaitStarted(DeviceGarnonoActivity.class, "send");
        // Only the three library videos are queued, without the .3gp.
        assertEquals(3, TransferDataUtils.pendingList.size());
        return Robolectric.buildActivity(DeviceGarnonoActivity.class, toSender).setup().get();
    }

    /** The sender connects over Wi-Fi and shows its code; returns the code dialog. */
    private static Dialog senderShowsCode(DeviceGarnonoActivity sender) {
        // The Direct button brings up a dialog, and its settings button starts the sender. The
        // code dialog is then shown asynchronously, so the method waits on the senderDialog field.
        sender.getBinding().btnDirect.performClick();
        latestDialog().findViewById(R.id.settings_btn).performClick();
        return waitFor(() -> sender.senderDialog != null && sender.senderDialog.isShowing() ? sender.senderDialog : null,
                "sender code");
    }

    /** New phone: OldNew -> DeviceGarnono (receiver) -> Wi-Fi -> the code dialog. */
    private DeviceGarnonoActivity newPhoneOpensReceiver() {
        OldNewActivity oldNew = Robolectric.buildActivity(OldNewActivity.class).setup().get();
        oldNew.getBinding().btnNewPhone.performClick();
        // The new phone's button opens the receiver with "from" = "receive".
        Intent toReceiver = awaitStarted(DeviceGarnonoActivity.class, "receive");
        DeviceGarnonoActivity receiver = Robolectric.buildActivity(DeviceGarnonoActivity.class, toReceiver).setup().get();
        receiver.getBinding().btnDirect.performClick();
        latestDialog().findViewById(R.id.settings_btn).performClick();
        return receiver;
    }

    /** Both phones end on Success; the files arrive byte for byte; one Sent and one Received row. */
    private void transferEnds(List<File> sent) throws Exception {
        // The sender's Success screen carries "sent" and the receiver's carries "receive", and
        // both have to appear.
        awaitStarted(SuccessActivity.class, "sent");
        awaitStarted(SuccessActivity.class, "receive");
        // The received files land in the DCIM subfolder and are compared byte for byte with the
        // originals.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Transfer My Data - Phone Clone Data Transfer");
        for (File file : sent) {
            assertArrayEquals(file.getName(), Files.readAllBytes(file.toPath()),
                    Files.readAllBytes(new File(dir, file.getName()).toPath()));
        }
        // History rows are written asynchronously. nonEmpty turns an empty result into null so
        // that waitFor keeps polling until a row appears.
        List<GarnonoTable> sentRows = waitFor(() -> nonEmpty(GarnonoDb.getInstance(app).getDao().getAllTablesByConnectionType("Sent")), "Sent row");
        List<GarnonoTable> receivedRows = waitFor(() -> nonEmpty(GarnonoDb.getInstance(app).getDao().getAllTablesByConnectionType("Received")), "Received row");
        assertEquals(1, sentRows.size());
        assertEquals(1, receivedRows.size());
        assertEquals(sent.size(), sentRows.get(0).getTotalFiles());
        assertEquals(sent.size(), receivedRows.get(0).getTotalFiles());
        assertEquals(Build.MODEL, receivedRows.get(0).getConnectionName()); // the sender's name, from the header
    }

    private static <T> List<T> nonEmpty(List<T> list) {
        return list.isEmpty() ? null : list;
    }

    // ---- the job ----

    @Test
    public void oldPhoneSendsAllVideosToNewPhoneByTypedCode() throws Exception {
        List<File> videos = videos();
        loadCaches();
        DeviceGarnonoActivity sender = oldPhoneQueuesVideos();
        // The code is read from the sender's dialog in the form the receiver will type it.
        String code = ((TextView) senderShowsCode(sender).findViewById(R.id.otp_text)).getText().toString();
        assertTrue(code, code.matches("0\\.1\\d{4}")); // last two octets of 127.0.0.1, then the port

        DeviceGarnonoActivity receiver = newPhoneOpensReceiver();
        TextView typed = latestDialog().findViewById(R.id.otp_text);
        typed.setText(code);
        // okscan submits the typed code in the receiver's dialog, which starts the connection and
        // the transfer.
        latestDialog().findViewById(R.id.okscan).performClick();
        transferEnds(videos);
        // When the sender finishes, its bar is full and its label counts all three files.
        assertEquals(100, ((ProgressBar) sender.findViewById(R.id.progressBar)).getProgress());
        assertTrue(((TextView) sender.findViewById(R.id.pb_text)).getText().toString().endsWith(" 3 of 3"));
    }

    @Test
    public void newPhoneConnectsWithTheScannedQrCode() throws Exception {
        List<File> videos = videos();
        loadCaches();
        DeviceGarnonoActivity sender = oldPhoneQueuesVideos();
        Dialog codeDialog = senderShowsCode(sender);
        String shown = ((TextView) codeDialog.findViewById(R.id.otp_text)).getText().toString();
        // The QR image is read back as ARGB pixels and decoded with ZXing. The decoded text must
        // equal the code shown in the dialog.
        Bitmap qr = ((BitmapDrawable) ((ImageView) codeDialog.findViewById(R.id.qrcode_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        Result decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))));
        assertEquals(shown, decoded.getText());

        DeviceGarnonoActivity receiver = newPhoneOpensReceiver();
        latestDialog().findViewById(R.id.scanqrcode).performClick();
        Intent toScanner = awaitStarted(ScanningCodeActivity.class, null);
        ScanningCodeActivity scanner = Robolectric.buildActivity(ScanningCodeActivity.class, toScanner).setup().get();
        // The scanner is given the decoded result directly and finishes. Its result code and
        // intent are then delivered to the receiver as the reply to the intent that launched the
        // scanner.
        scanner.handleResult(decoded);
        assertTrue(scanner.isFinishing());
        shadowOf(receiver).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        transferEnds(videos);
    }

    @Test
    public void aVideoGoneBeforeItIsSentEndsTheCloneOnBothPhonesWithAMessage() throws Exception {
        List<File> videos = videos();
        loadCaches();
        DeviceGarnonoActivity sender = oldPhoneQueuesVideos();
        String code = ((TextView) senderShowsCode(sender).findViewById(R.id.otp_text)).getText().toString();
        assertTrue(videos.get(1).delete()); // party.mp4 is deleted on the old phone meanwhile

        DeviceGarnonoActivity receiver = newPhoneOpensReceiver();
        ((TextView) latestDialog().findViewById(R.id.otp_text)).setText(code);
        latestDialog().findViewById(R.id.okscan).performClick();
        // Each resource string is resolved here so the toasts can be matched exactly.
        String lost = app.getString(R.string.otp_is_not_matched_reconnect); // the receiver's
        String problem = app.getString(R.string.some_connection_problem); // the sender's
        // showedToast looks through every toast shown so far, so the two messages may appear in
        // either order.
        waitFor(() -> ShadowToast.showedToast(lost) && ShadowToast.showedToast(problem), "both phones told");
        // After the failure the receiver is back on its connect options.
        assertEquals(View.VISIBLE, receiver.getBinding().connectLayout.getVisibility());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Transfer My Data - Phone Clone Data Transfer");
        assertFalse(new File(dir, "party.mp4").exists()); // no unfinished file is left
    }

    // ---- the rules ----

    @Test
    public void devicesFoldersShowsEachCategorysCountAndSize() throws Exception {
        // Only beach, party and trailer are counted, so the video size is 70_000 + 1_500 + 3_000 =
        // 74_500.
        videos(); // 3 counted, and only their bytes in the size: the .3gp is left out of both
        MediaRowsProvider.add("images", 1, "a.jpg", "Camera", "1001", "image/jpeg", file("a.jpg", 2_000));
        MediaRowsProvider.add("images", 2, "b.png", "Screens", "3003", "image/png", file("b.png", 3_000));
        MediaRowsProvider.add("images", 3, "c.gif", "Camera", "1001", "image/gif", file("c.gif", 1_000));
        MediaRowsProvider.add("audio", 1, "song.mp3", "Music", "4004", "audio/mpeg", file("song.mp3", 4_000));
        MediaRowsProvider.add("audio", 2, "tone.ogg", "Ringtones", "5005", "audio/ogg", file("tone.ogg", 1_000));
        MediaRowsProvider.add("audio", 3, "empty.mp3", "Music", "4004", "audio/mpeg", file("empty.mp3", 0));
        MediaRowsProvider.add("file", 1, "doc.pdf", "Documents", "6006", "application/pdf", file("doc.pdf", 8_000));
        loadCaches();
        OldNewActivity oldNew = Robolectric.buildActivity(OldNewActivity.class).setup().get();
        oldNew.getBinding().btnOldPhone.performClick();
        DevicesFoldersActivity folders = Robolectric.buildActivity(DevicesFoldersActivity.class,
                awaitStarted(DevicesFoldersActivity.class, null)).setup().get();
        ActivityDevicesBinding b = folders.getBinding();
        // Each category is checked for its shown count and its size. The images expect 2_000 +
        // 3_000 = 5_000 from two files, so c.gif is not counted. The audio expects only song.mp3's
        // 4_000, so tone.ogg and the empty mp3 are not counted.
        assertShows(b.videoTotalFiles, b.videoFileSize, 3, 74_500);
        assertShows(b.imageTotalFiles, b.imageFileSize, 2, 5_000);
        assertShows(b.audioTotalFiles, b.audioFileSize, 1, 4_000);
        assertShows(b.filesTotalFiles, b.filesFileSize, 1, 8_000);
        // No APK rows were added, so the count reads "(0)".
        assertEquals("(0)", b.apkTotalFiles.getText().toString());
    }

    private static void assertShows(TextView count, TextView size, int files, long bytes) {
        assertEquals("(" + files + ")", count.getText().toString());
        // The size is compared through the app's own formatSize, so the assertion does not depend
        // on the exact text format.
        assertEquals(TransferDataUtils.formatSize(bytes), size.getText().toString());
    }

    @Test
    public void confirmingACategoryQueuesEveryItemOfEveryFolderById() throws Exception {
        MediaRowsProvider.add("audio", 1, "a.mp3", "Music", "4004", "audio/mpeg", file("a.mp3", 1_000));
        MediaRowsProvider.add("audio", 2, "b.mp3", "Live Set", "7007", "audio/mpeg", file("b.mp3", 2_000));
        MediaRowsProvider.add("audio", 3, "c.mp3", "Music", "4004", "audio/mpeg", file("c.mp3", 3_000));
        loadCaches();
        // This screen is built directly, without going through OldNew.
        DevicesFoldersActivity folders = Robolectric.buildActivity(DevicesFoldersActivity.class).setup().get();
        folders.getBinding().rbAudios.performClick(); // the radio selects as the card does
        // The audio radio button sets selectedType to "audios", just as tapping the audio card
        // would.
        assertEquals("audios", folders.selectedType);
        folders.getBinding().btnSend.performClick();
        latestDialog().findViewById(R.id.yesBtn).performClick();
        awaitStarted(DeviceGarnonoActivity.class, "send");
        assertEquals(3, TransferDataUtils.pendingList.size());
        for (long id = 1; id <= 3; id++) {
            assertTrue(TransferDataUtils.pendingList.contains(Uri.parse("content://media/external/audio/media/" + id)));
        }
        // The bytes are 1_000 + 2_000 + 3_000 = 6_000, summed across the Music and Live Set
        // folders.
        assertEquals(6_000, TransferDataUtils.pendingBytes);
    }

    @Test
    public void decliningOrCancellingTheCategoryDialogQueuesNothing() throws Exception {
        videos();
        loadCaches();
        Uri earlier = Uri.parse("content://media/external/images/media/99");
        // An entry from an earlier choice is queued first so the test can show what declining and
        // confirming do to it.
        TransferDataUtils.pendingList.add(earlier);
        DevicesFoldersActivity folders = Robolectric.buildActivity(DevicesFoldersActivity.class).setup().get();
        folders.getBinding().videoCardView.performClick();

        folders.getBinding().btnSend.performClick();
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.noBtn).performClick();
        assertFalse(dialog.isShowing());
        // Declining closes the dialog and leaves the queue untouched.
        assertEquals(List.of(earlier), TransferDataUtils.pendingList);

        folders.getBinding().btnSend.performClick();
        dialog = latestDialog();
        dialog.findViewById(R.id.yesBtn).performClick();
        // The queue settles at three entries, not four, so the earlier entry is not among them.
        waitFor(() -> TransferDataUtils.pendingList.size() == 3, "videos queued");
        dialog.findViewById(R.id.noBtn).performClick(); // now "cancel processing"
        assertFalse(dialog.isShowing());
        // Cancelling after confirming empties the queue completely.
        assertTrue(TransferDataUtils.pendingList.isEmpty());
        Thread.sleep(2_000); // past the hand-back's pause
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Even after the pause, no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void receiverWithoutAWorkingCodeStaysAndSaysWhy() throws Exception {
        DeviceGarnonoActivity receiver = newPhoneOpensReceiver();
        // Submitting an empty code toasts "Enter OTP" and creates no pending session.
        latestDialog().findViewById(R.id.okscan).performClick();
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        assertNull(DirectConnectionManager.INSTANCE.getPendingSession());

        int port;
        while (true) { // a port in the code's range that nobody listens on
            // Ports come from 1000 to 9998, so they always have four digits, matching the form
            // "0.1" plus four digits.
            port = 1000 + new Random().nextInt(8999);
            // A successful bind means nothing was listening on that port at the time, and the
            // probe socket is closed again before the code is typed.
            try (ServerSocket probe = new ServerSocket(port)) {
                break;
            } catch (Exception busy) {
                // try another
            }
        }
        ((TextView) latestDialog().findViewById(R.id.otp_text)).setText("0.1" + port);
        // Connecting to a port with no listener shows the reconnect toast, and the
        // connection-problem toast is shown as well.
        latestDialog().findViewById(R.id.okscan).performClick();
        String reconnect = app.getString(R.string.otp_is_not_matched_reconnect);
        waitFor(() -> reconnect.equals(ShadowToast.getTextOfLatestToast()), "reconnect toast");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.some_connection_problem)));
        assertEquals(View.VISIBLE, receiver.getBinding().connectLayout.getVisibility());
        // The receiver stays where it is, and no other screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theCategoryDialogNamesTheChosenCategory() throws Exception {
        videos();
        loadCaches();
        DevicesFoldersActivity folders = Robolectric.buildActivity(DevicesFoldersActivity.class).setup().get();
        folders.getBinding().videoCardView.performClick();
        folders.getBinding().btnSend.performClick();
        // The confirm dialog names the chosen category using the videos string resource.
        assertEquals(app.getString(R.string.videos), ((TextView) latestDialog().findViewById(R.id.folderTv)).getText().toString());
    }

    /** Off Wi-Fi, on mobile data, the hotspot sender is asked to join the receiver's hotspot, and can. */
    @Test
    public void hotspotSenderOnMobileDataIsSentToJoinTheReceiversHotspot() {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // The shadow ConnectivityManager reports an active, connected mobile network, while Wi-Fi
        // has been switched off.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(network).setDefaultNetworkActive(true);
        DeviceGarnonoActivity sender = Robolectric.buildActivity(DeviceGarnonoActivity.class,
                new Intent(app, DeviceGarnonoActivity.class).putExtra("from", "send")).setup().get();
        // In this state the Hotspot button shows a dialog telling the sender to join the
        // receiver's hotspot.
        sender.getBinding().btnHotspot.performClick();
        Dialog dialog = latestDialog();
        assertEquals(app.getString(R.string.you_re_required_to_connect_with_reciever_personal_hotspot_wifi),
                ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        dialog.findViewById(R.id.settings_btn).performClick();
        List<String> opened = new ArrayList<>();
        // All the started intents are drained, and the Wi-Fi settings action has to be among them.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) opened.add(i.getAction());
        assertTrue(opened.toString(), opened.contains(Settings.ACTION_WIFI_SETTINGS));
        // The dialog closes, but the sender screen stays open.
        assertFalse(dialog.isShowing());
        assertFalse(sender.isFinishing());
    }

}

/*
 * Runs one file transfer over a socket, as sender or receiver depending on which callbacks object
 * is non-null. Construction either ends the session at once, for a sender with nothing selected,
 * or starts the connection. The sender listens in a background task, while the receiver splits the
 * entered code into host and port and connects. sendNextFile and receiveNextFile share the streams
 * and fileCounter, each handling one file per call until the counter reaches the total, then
 * reporting completion and calling terminate. On the wire, each file is three UTF strings (name,
 * size as decimal text, type) followed by exactly that many raw bytes.
 */
package app.transfer

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.util.Log
import android.view.WindowManager
import app.core.doAsync
import app.core.TransferDataUtils
import app.gallery.FileInfoReader
import com.bravovan.smartswitch.device_garnono.DirectConnectionManager
import app.gallery.FileInfoCallback as queryFileInfoCallback
import com.bravovan.smartswitch.rooms.models.GarnonoDataList
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.Socket
import kotlin.jvm.internal.Ref

class TransferSession(
    @JvmField val activity: Activity,
    @JvmField val senderCallbacks: SenderCallbacks?,
    @JvmField val receiverCallbacks: GarnonoCallbacks?
) {

    /**
     * Acquired in setupConnection with a cap of 21600000 ms, which is 6 hours, and released in
     * terminate.
     */
    var wakeLock: PowerManager.WakeLock? = null

    @JvmField var clientSocket: Socket? = null
    @JvmField var dataInput: DataInputStream? = null
    @JvmField var dataOutput: DataOutputStream? = null
    val dataInputStream get() = dataInput
    var fileCounter = 0  // also required for exit loop when completed
    var fileTotal = 0 // will check actual filesList itself on sender

    var totalBytes: Long = 0L
    var transferredBytes: Long =  0L
    var senderName = "Device"
    var receiverName = "Device"

    init {
        if(clientSocket != null) terminate("init by checking clientSocket vs serverSocket")

        // A sender with nothing selected is told so, and the session ends before any connection is
        // made. Every other case, including no callbacks at all, goes to setupConnection, which
        // picks the role.
        if(senderCallbacks!= null && senderCallbacks.activity.selectedUris.size == 0){
            senderCallbacks.showNoFilesMessage()
            terminate("init for starterOfNetworkCallbacks")
        } else {
            setupConnection()
        }
    }

    /**
     * Hands StartTransferTask to doAsync with this session; an exception thrown by that call is
     * only logged.
     */
    fun startTransfer() {
        try {
            doAsync(this@TransferSession, ::StartTransferTask)
        }catch (e:Exception){
            Log.e("TAG-Transfer", "Exception in StartTransfer:; " + e.message)
        }
    }

    private fun setupConnection() {

        // Keeps the screen on and holds a partial wake lock so the CPU keeps running while the
        // transfer lasts.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ShareIt::WakelockTag")
        wakeLock?.acquire(21600000L)

        // If both callbacks are set, the sender role wins. The receiver registers itself as the
        // pending session, and terminate clears that slot only while it still points at this
        // session.
        if (senderCallbacks != null) doAsync ( this, ::ServerSocketLambda ) //back task
        else if (receiverCallbacks != null) {
            DirectConnectionManager.pendingSession = this
            try {
                val qrRead = receiverCallbacks.getConnectionCode()

                // The last four characters are the port and the rest is the host part. With a
                // Wi-Fi address a.b.c.d and a code "x.y" plus the port, the host becomes a.b.x.y.
                // A code of only the four port characters leaves the host part empty and uses the
                // hotspot address. A code shorter than four characters throws, and the catch below
                // handles it.
                val qrReadPort = qrRead.substring(qrRead.length - 4, qrRead.length)
                val qrReadIp = qrRead.substring(0, qrRead.length - 4)

                val baseIp =
                    if (qrReadIp == "") hotspotAddress
                    else {
                        val tempip = NetworkUtils.getWifiIpAddress(activity)
                        // The code holds the sender's last two octets; the first two are the
                        // network's, so this phone's own.
                        var subIp = tempip.substring(0, tempip.indexOf(".", tempip.indexOf(".") + 1) + 1)
                        // Without a Wi-Fi address (this phone is the hotspot) the hotspot's own prefix is used.
                        if (tempip == "0.0.0.0") subIp = hotspotAddress.substring(0, hotspotAddress.indexOf(".", hotspotAddress.indexOf(".") + 1) + 1)
                        "$subIp$qrReadIp"
                    }

                doAsync(this@TransferSession, ::ConnectTask, baseIp, qrReadPort) ///back task
            }catch (e: Exception){
                Log.e("TAG", e.message.toString())
                // A code too short or malformed to split: no connection, so the session ends.
                terminate("setupConnection " + e.message)
                receiverCallbacks.onMessage("Some connection problem")
            }
        } else  terminate("for permissionGrantedProceed")

    }

    /**
     * Maps a MIME type to the suffix added to a received name; for example, "application/pdf"
     * turns "report" into "report.pdf". Any unlisted type gives an empty suffix, so the name stays
     * as sent.
     */
    fun getFileExtension(mimeType: String): String {
        return when (mimeType) {
            "application/pdf" -> ".pdf"
            "application/msword" -> ".doc"
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> ".docx"
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> ".pptx"
            "application/vnd.ms-powerpoint" -> ".ppt"
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> ".xlsx"
            "application/vnd.ms-excel" -> ".xls"
            "application/zip"-> ".zip"
            "text/plain" -> ".txt"
            else -> ""
        }
    }

    /**
     * ReceiveCheck is scheduled on every call, before the counter test. When fileCounter equals
     * fileTotal, the receiver is told that all files have arrived and the session ends. Otherwise
     * one file is read in a background task.
     */
    fun receiveNextFile() {
        doAsync(this@TransferSession, ::ReceiveCheck)  //back task
        if (fileCounter == fileTotal) { // All files received
            receiverCallbacks?.onReceiveComplete()
            terminate("receiveNextFile joinerOfNetworkCallbacks all files received")

        } else {
            doAsync(this@TransferSession) {  // back task
                // The file being written until it is whole, removed if the receive fails.
                var partFile: File? = null
                var fileOutputStream: FileOutputStream? = null
                try {
                    val dataInputStream = dataInput!!
                    // The header order must match the sender: name, then size as text, then type.
                    // A size that is not a decimal number throws NumberFormatException, which ends
                    // the session through the catch below.
                    var fileName = dataInputStream.readUTF()
                    val fileSizeStr = dataInputStream.readUTF()
                    val fileSize = fileSizeStr.toLong()
                    val ext = dataInputStream.readUTF()

                    // On API 30 and higher the folder sits under the public DCIM directory; below
                    // that it sits under the external storage root.
                    val folder: File = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        true ->
                        File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM
                            ).toString() + "//Transfer My Data - Phone Clone Data Transfer"
                        )
                        else ->  @Suppress("DEPRECATION")
                        File(
                            Environment.getExternalStorageDirectory()
                                .toString() + "//Transfer My Data - Phone Clone Data Transfer"
                        )
                    }


                    if (!folder.exists()) folder.mkdirs()
                    // The type "ext" keeps the name as sent; any other type gets
                    // getFileExtension's suffix appended, which may be empty.
                    if (ext != "ext") fileName += getFileExtension(ext)
                    val receivedFile = File(folder, fileName)
                    // A name whose canonical path leaves the folder, such as one starting with
                    // "../", throws before any file is opened, and the session ends.
                    if (!receivedFile.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                        throw SecurityException("Received file name resolves outside the target folder: $fileName")
                    }
                    fileOutputStream = FileOutputStream(receivedFile)
                    // partFile is set only after the stream has opened, so the catch deletes only
                    // a file that this task created.
                    partFile = receivedFile

                    // Reading file from buffer
                    Log.e(
                        "TAG-Transfer",
                        "receiveNextFile + $fileCounter name $fileName size $fileSize Reading file from buffer to output file"
                    )

                    if (dataInput == null) {
                        terminate("receiveNextFile dataInputStream is null with counter $fileCounter")
                    } else {
                        // The bytes come in chunks of at most 64 KiB, so a file of any size
                        // passes through a small buffer.
                        var received = 0L
                        while (received < fileSize) {
                            // For a fileSize of 150000 the chunks are 65536, 65536 and 18928
                            // bytes. readFully waits for each chunk to fill and throws
                            // EOFException if the stream ends first. A size of 0 leaves an empty
                            // file.
                            val bytesArray = ByteArray(minOf(fileSize - received, 65536L).toInt())
                            dataInputStream.readFully(bytesArray)
                            fileOutputStream.write(bytesArray, 0, bytesArray.size)
                            received += bytesArray.size
                        }

                        // The counter and pendingBytes advance only after every byte has been
                        // written, so a file that fails partway is not counted.
                        fileCounter++
                        TransferDataUtils.pendingBytes += fileSize
                        // The entry's type is a dot plus the text after the last dot of the saved
                        // name, or just "." when the name has no dot.
                        TransferDataUtils.receivedFileList.add(
                            GarnonoDataList(fileName, "."+
                                    receivedFile.name.substringAfterLast(".", ""), TransferDataUtils.formatSize(fileSize),
                                 Uri.fromFile(receivedFile).toString()
                            ))

                        fileOutputStream.flush()
                        fileOutputStream.close()
                        // Cleared once the stream is closed, so a later failure during scanning or
                        // progress reporting keeps the finished file.
                        partFile = null

                        val filesPaths = arrayOf(receivedFile.absolutePath)
                        MediaScannerConnection.scanFile(
                            activity,
                            filesPaths,
                            null,
                            MediaScanCallback()
                        )

                        doAsync(this@TransferSession, ::ProgressUpdate, fileSize)
                    }
                } catch (e: Exception) {
                    Log.e("TAG-Receive", "receiveNextFile -- " + e.message)
                    // A failed read ends the session: the unfinished file goes and the screen
                    // says the connection is lost.
                    fileOutputStream?.close()
                    partFile?.delete()
                    terminate("receiveNextFile -- " + e.message)
                    receiverCallbacks?.onConnectionLost()
                }
            }
        }
    }

    /**
     * On the first file, the receiver's name is read from the input in a background task of its
     * own.
     */
    fun sendNextFile() {
        doAsync(this@TransferSession) { // Back task
            if (fileCounter == 0){
                receiverName = dataInput!!.readUTF()
            }
        }

        // When the number of chosen URIs equals fileCounter, completion runs on the UI thread and
        // the session ends. Without sender callbacks the size is null, so this branch is skipped,
        // the next URI is null and nothing is sent.
        if (senderCallbacks?.getFileUris()?.size == fileCounter) {
            activity.runOnUiThread { senderCallbacks?.onTransferComplete() }
            terminate("sendNextFile starterOfNetworkCallbasks is null with counter $fileCounter equls all files sent")
        }
        else {
            val fileUriViaIntent = senderCallbacks?.getFileUris()?.get(fileCounter)
            Log.e("TAG-Transfer", "sendNextFile + " + fileCounter + " after getting file uri")
            if (fileUriViaIntent != null) {
                // The file's size and name are looked up first; a URI with no readable file ends
                // the session through onNoFile.
                FileInfoReader.queryFileInfo(activity, fileUriViaIntent, object : queryFileInfoCallback {
                    override fun onFileInfo(size: Long, sizeInMb: Long, name: String) {
                        // One task writes the file's three UTFs and then its bytes, so the
                        // receiver always reads them in protocol order.
                        val fileName = Ref.ObjectRef<String>().apply { element = name }
                        val type = Ref.ObjectRef<String>().apply { element = "ext" }
                        doAsync(this@TransferSession, SendFileTask(fileUriViaIntent, fileName, type, this@TransferSession, size, name))
                    }

                    override fun onNoFile() {
                        terminate("sendNextFile operationFailed in fileProperties")
                    }
                })
            }
        }
    }

    /**
     * The pending-session slot is cleared only if it still holds this session. The socket, the
     * streams and the wake lock are then closed in turn; any exception is swallowed and skips the
     * steps after it.
     */
    fun terminate(msgOfTermination: String){
        Log.e("Termination", "Terminated from $msgOfTermination")
        if (DirectConnectionManager.pendingSession === this) DirectConnectionManager.pendingSession = null
        try {
            clientSocket?.close()
            dataInput?.close()
            dataOutput?.close()
            wakeLock?.release()
        }catch (e:Exception){}
    }

    companion object {
        /** The phone's own hotspot address (the setting "smartswitch.hotspot" points it elsewhere). */
        val hotspotAddress: String get() = System.getProperty("smartswitch.hotspot", "192.168.43.1")

        @JvmStatic fun startTransfer(session: TransferSession) = session.startTransfer()
        @JvmStatic fun sendNextFile(session: TransferSession) = session.sendNextFile()
        @JvmStatic fun receiveNextFile(session: TransferSession) = session.receiveNextFile()
    }

    object NetworkUtils {
        @JvmStatic fun getWifiIpAddress(activity: Activity): String {
            val context = activity.applicationContext
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val ipAddress = wifiInfo.ipAddress

            // Convert the IP address from int to string format
            val ipString = String.format(
                "%d.%d.%d.%d",
                ipAddress and 0xff,
                ipAddress shr 8 and 0xff,
                ipAddress shr 16 and 0xff,
                ipAddress shr 24 and 0xff
            )
            return ipString
        }
    }
}

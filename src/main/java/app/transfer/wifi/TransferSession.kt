package app.transfer.wifi

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.core.net.toUri
import app.core.TransferDataUtils
import app.gallery.FileInfoReader
import app.network.NetworkHelper
import com.bravovan.smartswitch.rooms.models.GarnonoDataList
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket

class FileTransferManager(
    @JvmField
    val activity: Activity,
    senderCallbacks: GarnonoCallbacks?,
    receiverCallbacks: ReceiverUiListener?
) {

    /** the Java steps read it as a field; left unset (null for them) on the receiver */
    lateinit var senderCallbacks: SenderCallbacks
    /**
     * The property is set only for a sender. startConnection checks isInitialized to tell a sender
     * from a receiver.
     */
    init { if (senderCallbacks != null) this.senderCallbacks = senderCallbacks }
    @JvmField
    val receiverCallbacks: ReceiverCallbacks? = receiverCallbacks

    var wakeLock: PowerManager.WakeLock? = null
    @JvmField
    var clientSocket: Socket? = null
    @JvmField
    var serverSocket: ServerSocket? = null
    @JvmField
    var inputStream: DataInputStream? = null
    @JvmField
    var outputStream: DataOutputStream? = null
    val dataInputStream: DataInputStream? get() = inputStream

    // required to reach the current progress
    @JvmField
    var fileIndex = 0
    @JvmField
    var fileCount = 0
    /** total bytes of the transfer (the header's third field) */
    @JvmField
    var totalBytes: Long = 0
    @JvmField
    var transferredBytes: Long = 0

    var senderName: String = "Device"

    var receiverName: String = "Device"





    /**
     * This block runs after the property initializers above. Here senderCallbacks means the
     * constructor parameter, which is why its activity can be read.
     */
    init {
        if (clientSocket != null || serverSocket != null) terminate("init by checking clientSocket vs serverSocket")

        if (senderCallbacks != null && senderCallbacks.activity.selectedUris.isEmpty()) {
            senderCallbacks.showNoFilesMessage()        // if no files are chosen to be transferred, show this message
            terminate("init for starterOfNetworkCallbacks") // and terminate the session
        } else {
            startConnection()   // the user has chosen files or it is a receiver
        }
    }





    /** @Brief: startTransfer opens the socket streams in an async task and starts exchanging data
     * @Throws: exceptions are caught and logged **/
    fun startTransfer() {
        try {
            // open the streams, then the sender writes the header and the receiver reads it
            doAsync { OpenStreamsLambda(this@FileTransferManager).invoke(this) }
        } catch (e: Exception) {
            Log.e("TAG-Transfer", "Exception in StartTransfer:; " + e.message)
        }

    }


    fun startConnection() {
        // for keeping the screen turned on
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // for keeping the CPU from sleeping
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        val lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ShareIt::WakelockTag")
        // The timeout frees the CPU lock even if terminate never runs. terminate releases it
        // sooner.
        lock.acquire(6 * 60 * 60 * 1000L /*6 hours*/)
        wakeLock = lock

        if (this::senderCallbacks.isInitialized) {
            if (NetworkHelper.isConnected(activity)) {
                try {
                    // bind the server (StartNetworkCoroutine), show the code (StartServerLambda),
                    // accept the receiver (AcceptSocketLambda) and start the transfer (ConnectedLambda)
                    doAsync { StartNetworkAsyncLambda(this@FileTransferManager).invoke(this) }

                } catch (e: Exception) {
                    e.message

                }
            } else {
                Toast.makeText(activity, "Connection Exception", Toast.LENGTH_SHORT).show()
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                terminate("startConnection while not connected")
            }
        } else {
            // the connection code is the last part of the starterOfNetworkCallbacks's IP address followed by a four digit port,
            // the rest of the address is taken from the network joinerOfNetworkCallbacks is connected to
            if (receiverCallbacks != null) try {
                val connectionCode = receiverCallbacks.getConnectionCode()
                // The last four characters of the code are the port, and the rest is the IP part.
                // For a code of "12.348000", the port is "8000" and the IP part is "12.34". A code
                // shorter than four characters throws, and the catch below logs it.
                val port = connectionCode.substring(connectionCode.length - 4, connectionCode.length)
                var ip = connectionCode.substring(0, connectionCode.length - 4)

                // When the code holds only a port, the sender is taken to be this device's hotspot
                // host.
                if (ip.isEmpty()) {
                    // it is a viable case as joinerOfNetworkCallbacks might directly use
                    // the starterOfNetworkCallbacks's hotspot to receive it
                    // (so no actual way to enter network code manually)
                    ip = hotspotAddress()
                } else {
                    ip = getLocalIpAddress(activity)
                    // this device hosts the hotspot: its network is the hotspot address's
                    if (ip == "0.0.0.0") ip = hotspotAddress()
                    // the first two octets, the network's: the sender sent its last two (StartServerLambda)
                    ip = ip.substring(0, ip.indexOf(".", ip.indexOf(".") + 1) + 1)
                    ip += connectionCode.substring(0, connectionCode.length - 4)
                }

                Log.d("IPip", "" + ip)
                // connect (ConnectTask), then onSendStarted and the transfer (ConnectedLambda2)
                doAsync { ConnectTask(this@FileTransferManager, ip, port).invoke(this) }
            } catch (e: Exception) {
                Log.e("TAG", "Outer exception in joinNetwork: ${e.message}", )
            } else terminate("for permissionGrantedProceed")
        }
    }

    fun sendNextFile() {
        doAsync(task = ReadSessionNameTask(this))
        // Sending is complete only when fileIndex equals the number of chosen URIs.
        val allSent = senderCallbacks?.getFileUris()?.size?.let { fileIndex == it } == true
        if (allSent) {
            senderCallbacks?.onTransferComplete()
            terminate("sendNextFile starterOfNetworkCallbasks is null with counter $fileIndex equls all files sent")
            return
        }
        /** @Brief: Taking the Uri of the next file to be sent **/
        val uri = senderCallbacks?.getFileUris()?.get(fileIndex)
        Log.e("TAG-Transfer", "sendNextFile + $fileIndex after getting file uri")



        if (uri != null) {
            FileInfoReader.queryFileInfo(
                activity,
                uri,
                FileProgressListener(this@FileTransferManager,uri)
            )
        }

    }

    fun receiveNextFile() {

        doAsync(task = EmptyTask)
        // Receiving ends when fileIndex reaches fileCount, the count that the stream header
        // declared.
        if (fileIndex == fileCount) {
            // file collection finished for joinerOfNetworkCallbacks
            receiverCallbacks?.onReceiveComplete()
            terminate("receiveNextFile joinerOfNetworkCallbacks all files received")
        } else {
            // not finished yet, continue to receive the next file
            doAsync {
                try {
                    // reading the file peoperties
                    var name = inputStream!!.readUTF()
                    val sizeString = inputStream!!.readUTF()
                    // A size that is not a number throws here, and the catch below ends the
                    // session.
                    val size = sizeString.toLong()
                    // A negative size would skip the copy loop and record an empty file. Throwing
                    // ends the session instead.
                    require(size >= 0) { "Invalid file size $size" }
                    val fileType = inputStream!!.readUTF()



                    val folder: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .toString() + "//Transfer My Data - Phone Clone Data Transfer")
                    } else {
                        File(Environment.getExternalStorageDirectory()
                            .toString() + "//Transfer My Data - Phone Clone Data Transfer")
                    }
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }

                    // "ext" marks a name that is kept as received. Any other value appends the
                    // extension for its MIME type, or nothing if the type is unknown.
                    if (fileType != "ext") {
                        name += getFileExtension(fileType)
                    }

                    // only the last path segment is used, so a received name cannot leave the folder
                    val file = File(folder, File(name).name)

                    // A file with the same name already in the folder is overwritten.
                    val outputFile = FileOutputStream(file)

                    Log.e("TAG-Transfer", "receiveNextFile + " + fileIndex + " name " + name + " size " + size + " Reading file from buffer to output file")

                    if (inputStream != null) {
                        val buffer = ByteArray(8192)
                        var remaining = size

                        // read from stream and write to file
                        while (remaining > 0) {
                            // The loop never reads past this file's size, so the next file's
                            // fields stay in the stream. A size of 10000 reads 8192 bytes and then
                            // 1808.
                            val read = inputStream!!.read(buffer, 0, minOf(buffer.size.toLong(), remaining).toInt())
                            // The stream ended early. The partial file is deleted, and the
                            // EOFException ends the session in the catch below.
                            if (read < 0) { outputFile.close(); file.delete(); throw EOFException() }
                            outputFile.write(buffer, 0, read)
                            remaining -= read
                        }
                        // The index advances only after every byte of the file has been written.
                        fileIndex++
                        val pendind = TransferDataUtils.getPendingBytes() + size
                        TransferDataUtils.setPendingBytes(pendind)

                        // The extension field is "." plus the text after the last dot, or just "."
                        // when the name has no dot.
                        TransferDataUtils.getReceivedFileList().add(GarnonoDataList(name,
                            "." + file.name.substringAfterLast(".", ""),
                            TransferDataUtils.formatSize(size), file.toUri().toString()))



                        outputFile.flush()
                        outputFile.close()

                        /// scan the file to android content resolver to be used by other media application
                        val files = file.absolutePath
                        // The file is scanned only after it is closed, so the scanner sees the
                        // whole content.
                        MediaScannerConnection.scanFile(activity, arrayOf(files), null,MediaScanListener())

                        this@FileTransferManager.doAsync(task = DoAsyncLambda(this@FileTransferManager, size))
                    } else {
                        terminate("receiveNextFile dataInputStream is null with counter " + fileIndex)
                    }
                } catch (e: Exception) {
                    // Any failure, including a bad header or a short read, closes the session and
                    // reports the connection as lost.
                    Log.e("TAG-Receive", "receiveNextFile -- " + e.message)
                    terminate("receiveNextFile -- " + e.message)
                    receiverCallbacks?.onConnectionLost()
                }
            }
        }
    }


    interface SenderCallbacks {
        fun showCodeDialog(code: String)
        fun showSendingProgress()

        /**
         * called when file transfer finishes, do your own actions like transferring info to DB and showing success Activity
         * Implement your own way
         */
        fun onTransferComplete()
        fun getFileUris(): ArrayList<Uri>
        fun getDeviceName(): String


        /** Update the ui according to progress of the file transfer **/
        fun updateProgress(percent: Int, fraction: Int, fileIndex: Int)

        /** the receiver has connected */
        fun onClientConnected() = showSendingProgress()
    }

    interface ReceiverCallbacks {
        /**
         * entering the connection code is not my responsibility, as it may be done differently
         *
         */
        fun getConnectionCode(): String
        fun onSendStarted()
        fun onReceiveComplete()
        fun onMessage(message: String)

        fun onConnectionLost()


        /** Update the ui according to progress of the file transfer **/
        fun onProgress(percent: Int, received: Int, total: Int)
    }


    // utility functions
    fun terminate(msgOfTermination: String) {
        Log.e("Termination", "Terminated from $msgOfTermination")
        // All errors are swallowed, so terminate can be called from catch blocks and more than
        // once.
        try {

            clientSocket?.close()
            serverSocket?.close()
            inputStream?.close()
            outputStream?.close()
            wakeLock?.release()
        } catch (ignored: Exception) {
        }
    }

    /**
     * An unknown MIME type returns "", which leaves the received name without an extension.
     */
    fun getFileExtension(fileType: String): String {
        return  when (fileType) {
            "text/plain" ->".txt"

            "application/msword" ->".doc"

            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" ->".docx"

            "application/vnd.ms-powerpoint" ->".ppt"

            "application/vnd.openxmlformats-officedocument.presentationml.presentation" ->".pptx"

            "application/pdf" ->".pdf"

            "application/vnd.ms-excel" ->".xls"

            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" ->".xlsx"

            "application/zip" ->".zip"

            else ->""
        }


    }

    companion object IpAddressHelper {

        /** the Android hotspot's own address; the setting lets runs point it elsewhere */
        fun hotspotAddress(): String = System.getProperty("smartswitch.hotspot", "192.168.43.1")!!

        private val EmptyTask: AnkoAsyncContext<FileTransferManager>.() -> Unit =
            { EmptyAsyncLambda.INSTANCE.invoke(this) }

        // the Java steps call the session's steps in this form
        @JvmStatic
        fun startTransfer(session: FileTransferManager) = session.startTransfer()

        @JvmStatic
        fun sendNextFile(session: FileTransferManager) = session.sendNextFile()

        @JvmStatic
        fun receiveNextFile(session: FileTransferManager) = session.receiveNextFile()

        @JvmStatic
        fun getLocalIpAddress(activity: Activity): String {
            val wifiManager: WifiManager =
                activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo = wifiManager.connectionInfo


            val ipInt = wifiInfo.ipAddress
            return String.format(
                "%d.%d.%d.%d",
                ipInt and 0xff, ipInt shr 8 and 0xff, ipInt shr 16 and 0xff, ipInt shr 24 and 0xff
            )
        }
    }
}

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
import org.jetbrains.anko.doAsync
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket

class TransferSession(
    val activity: Activity,
    senderCallbacks: GarnonoCallbacks?,
    receiverCallbacks: ReceiverUiListener?
) {

    val senderCallbacks: SenderCallbacks? = senderCallbacks
    val receiverCallbacks: ReceiverCallbacks? = receiverCallbacks

    var wakeLock: PowerManager.WakeLock? = null
    var clientSocket: Socket? = null
    var serverSocket: ServerSocket? = null
    var inputStream: DataInputStream? = null
    var outputStream: DataOutputStream? = null

    // required to reach the current progress
    var fileIndex = 0
    var fileCount = 0
    var lastUpdateTime: Long = 0
    var lastBytes: Long = 0

    var localDeviceName: String = "Device"

    var remoteDeviceName: String = "Device"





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
            doAsync {
                outputStream = DataOutputStream(clientSocket!!.getOutputStream())
                inputStream = DataInputStream(clientSocket!!.getInputStream())
                if (senderCallbacks != null) receiverCallbacks?.onSendStarted()
                else {
                    this@TransferSession.doAsync { receiveNextFile() }  // whenever joinerOfNetworkCallbacks starts, it will concurrently ask for data
                    Log.e("TAG-Transfer", "StartTransfer -- init")
                }
            }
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
        lock.acquire(6 * 60 * 60 * 1000L /*6 hours*/)
        wakeLock = lock

        if (senderCallbacks != null) {
            if (NetworkHelper.isConnected(activity)) {
                try {
                    doAsync
                    {
                        val port = randomPort
                        serverSocket = ServerSocket(port)
                        /**
                         *
                         * *When a connection is accepted, the accept() method returns a new Socket object which is bound to the same local port and has its remote address and remote port set to that of the client.*
                         * *The original ServerSocket can continue to be used to accept more connections.*
                         * *The new Socket is responsible for communication with the client.*

                         */
                        var ip = Companion.getLocalIpAddress(activity) // like 192.168.239.162
                        ip = ip.substring(ip.length - 3, ip.length) // like 162
                        var connectionCode = ip + port
                        senderCallbacks!!.showCodeDialog(connectionCode)

                        // wait here until interrupted or connection made
                        clientSocket = serverSocket!!.accept()

                        lastUpdateTime = SystemClock.elapsedRealtime()
                        startTransfer()
                    }

                } catch (e: Exception) {
                    e.message

                }
            } else {
                Toast.makeText(activity, "Connection Exception", Toast.LENGTH_SHORT).show()
            }
        } else {
            // the connection code is the last part of the starterOfNetworkCallbacks's IP address followed by a four digit port,
            // the rest of the address is taken from the network joinerOfNetworkCallbacks is connected to
            if (receiverCallbacks != null) try {
                val connectionCode = receiverCallbacks.connectionCode
                val port = connectionCode.substring(connectionCode.length - 4, connectionCode.length)
                var ip = connectionCode.substring(0, connectionCode.length - 4)

                if (ip.isEmpty()) {
                    // it is a viable case as joinerOfNetworkCallbacks might directly use
                    // the starterOfNetworkCallbacks's hotspot to receive it
                    // (so no actual way to enter network code manually)
                    ip = "192.168.43.1"
                } else {
                    ip = getLocalIpAddress(activity)
                    ip = ip.substring(0, ip.lastIndexOf(".") + 1) // like 192.168.25.
                    if (ip == "0.0.0.") ip =
                        "192.168.43." + connectionCode.substring(0, connectionCode.length - 4)
                    else ip += connectionCode.substring(0, connectionCode.length - 4)
                }
                val finalConnectionCode = ip
                val finalPort = port


                doAsync {
                    clientSocket = Socket()

                    // Trying to connect with the server with host and port provided
                    // from the connection code extracted from joinerOfNetworkCallbacks
                    clientSocket!!.connect(InetSocketAddress(finalConnectionCode, finalPort.toInt()), 5000)

                    Log.d("IPip", "" + finalConnectionCode)
                    startTransfer()
                }
            } catch (e: Exception) {
                Log.e("TAG", "Outer exception in joinNetwork: ${e.message}", )
            } else terminate("for permissionGrantedProceed")
        }
    }

    fun sendNextFile() {
        doAsync(task = ReadSessionNameTask(this))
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
                FileProgressListener(this@TransferSession,uri)
            )
        }

    }

    fun receiveNextFile() {

        doAsync(task = GetListLambda)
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
                    val size = sizeString.toInt()
                    require(size >= 0) { "Invalid file size $size" }
                    val fileType = inputStream!!.readUTF()



                    val f: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .toString() + "//Transfer My Data - Phone Clone Data Transfer")
                    } else {
                        File(Environment.getExternalStorageDirectory()
                            .toString() + "//Transfer My Data - Phone Clone Data Transfer")
                    }
                    if (!f.exists()) {
                        f.mkdirs()
                    }

                    if (fileType != "ext") {
                        name += getFileExtension(fileType)
                    }

                    // only the last path segment is used, so a received name cannot leave the folder
                    val file = File(f, File(name).name)

                    val outputFile = FileOutputStream(file)

                    Log.e("TAG-Transfer", "receiveNextFile + " + fileIndex + " name " + name + " size " + size + " Reading file from buffer to output file")

                    if (inputStream != null) {
                        val buffer = ByteArray(8192)
                        var remaining = size

                        // read from stream and write to file
                        while (remaining > 0) {
                            val read = inputStream!!.read(buffer, 0, minOf(buffer.size, remaining))
                            if (read < 0) throw EOFException()
                            outputFile.write(buffer, 0, read)
                            remaining -= read
                        }
                        fileIndex++
                        val pendind = TransferDataUtils.getPendingBytes() + size
                        TransferDataUtils.setPendingBytes(pendind)

                        TransferDataUtils.getReceivedFileList().add(GarnonoDataList(name,
                            "." + file.name.substringAfterLast(".", ""),
                            TransferDataUtils.formatSize(size.toLong()), file.toUri().toString()))



                        outputFile.flush()
                        outputFile.close()

                        /// scan the file to android content resolver to be used by other media application
                        val files = file.absolutePath
                        MediaScannerConnection.scanFile(activity, arrayOf(files), null,MediaScanListener())

                        this@TransferSession.doAsync(task = DoAsyncLambda(this@TransferSession, size.toLong()))
                    } else {
                        terminate("receiveNextFile dataInputStream is null with counter " + fileIndex)
                    }
                } catch (e: Exception) {
                    Log.e("TAG-Receive", "receiveNextFile -- " + e.message)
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
        fun getFileUris(): ArrayList<Uri>?
        fun getDeviceName(): String


        /** Update the ui according to progress of the file transfer **/
        fun updateProgress(current: Int, progress: Int, fileIndex: Int)
    }

    interface ReceiverCallbacks {
        /**
         * entering the connection code is not my responsibility, as it may be done differently
         *
         */
        val connectionCode: String
        fun onSendStarted()
        fun onReceiveComplete()
        fun onMessage(message: String?)

        fun onConnectionLost()


        /** Update the ui according to progress of the file transfer **/
        fun onProgress(current: Int, progress: Int, fileIndex: Int)
    }


    // utility functions
    fun terminate(msgOfTermination: String) {
        Log.e("Termination", "Terminated from $msgOfTermination")
        try {

            clientSocket?.close()
            serverSocket?.close()
            inputStream?.close()
            outputStream?.close()
            wakeLock?.release()
        } catch (ignored: Exception) {
        }
    }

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

            else ->"ext"
        }


    }

    companion object {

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

/*
 * Posts a notification that opens SplashActivity with the extra "from" set to "fcm". The large
 * icon is either downloaded from imageUrl or taken from the launcher icon. The launcher icon is
 * rasterized when it is not already a bitmap. Nothing is built or posted below API 23. On API 26
 * and above, a high-importance channel is created whose id is the app's display name, and that id
 * replaces the channelId argument.
 */
package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bravovan.smartswitch.helpers.FirebaseFcm
import com.bravovan.smartswitch.startups.SplashActivity
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.delay
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

suspend fun sendNotificationCoroutine(context: Context, imageUrl: String?, fcm: FirebaseFcm?,
                                      channelId: String, contentTitle: String, contentText: String
) {
    delay(100)
    val intent = Intent(context, SplashActivity::class.java)
    intent.putExtra("from", "fcm")
    // Request code 0 with FLAG_UPDATE_CURRENT means that each call rewrites the extras of the same
    // pending intent. FLAG_IMMUTABLE is required from API 31 onwards.
    val pendingIntent = PendingIntent.getActivity(
        context, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val icon : Bitmap?
    if (imageUrl != null){
        // The image is fetched on the calling coroutine's thread; a failed download or undecodable
        // stream yields null, and the notification then goes without a large icon.
        icon = try {
            // Wrapping the connection lets Firebase Performance record the request. The disconnect
            // in finally runs even when decoding throws.
            val connection = FirebasePerfUrlConnection.instrument(
                URL(imageUrl).openConnection()
            ) as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val inputStream: InputStream = connection.inputStream
                BitmapFactory.decodeStream(inputStream)
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {

            Log.e("TAG", e.message.toString())
            // Return null if the image can't be downloaded
            null
        }
    }else{
        val logoDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher_round)
        // A drawable that is not a BitmapDrawable, such as an adaptive icon, is drawn onto a new
        // 400 by 300 ARGB bitmap. Its bounds are stretched to fill the whole canvas.
        icon = if (logoDrawable is BitmapDrawable && logoDrawable.bitmap != null) {
            logoDrawable.bitmap
        } else {
            val width = 400
            val height = 300

            val mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mBitmap)
            logoDrawable?.setBounds(0, 0, canvas.width, canvas.height)
            logoDrawable?.draw(canvas)
            mBitmap
        }!!
    }
    val builder = NotificationCompat.Builder(context, channelId)


    // The whole build-and-notify block runs only when SDK_INT is at least 23, so older devices get
    // no notification.
    if(Build.VERSION_CODES.M<= Build.VERSION.SDK_INT){
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setAutoCancel(true)
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setWhen(System.currentTimeMillis())
        builder.setTicker("Transfer My Data - Phone Clone - Data Cloning")
        builder.setContentTitle(contentTitle)
        builder.setContentText(contentText)
        // This replaces the DEFAULT_ALL value set above, leaving only default sound and lights
        // flagged.
        builder.setDefaults(Notification.DEFAULT_SOUND
                or Notification.DEFAULT_LIGHTS)
        builder.setContentIntent(pendingIntent)
        builder.setLargeIcon(icon)

        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH

            val notificationChannel = NotificationChannel(
                context.getString(R.string.app_name_display), context.getString(R.string.app_name_display), importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // wait before the first 200 ms vibration.
            notificationChannel.vibrationPattern = longArrayOf(
                100, 200, 300, 400, 500, 400, 300, 200, 400
            )
            builder.setChannelId(context.getString(R.string.app_name_display))
            notificationManager.createNotificationChannel(notificationChannel)


        }
        // The notification id is fixed at 1, so each call replaces the notification that was shown
        // before.
        notificationManager.notify(1, builder.build())

    }
}

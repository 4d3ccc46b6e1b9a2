package app.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** The QR code of a connection code, as a bitmap (black modules on white). */
class QrCodeGenerator(private val content: String, private val size: Int = 512) {

    fun generateBitmap(): Bitmap {
        // MARGIN 2 sets the quiet zone, counted in modules. The matrix can be larger than size
        // when size is too small for the code, so the lines below use matrix.width and
        // matrix.height.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 2))
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Row-major index. At width 512, module (3, 2) goes to 2 * 512 + 3 = 1027.
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        return bitmap
    }

    /** the same bitmap, under the name the clone screen calls */
    fun generate(): Bitmap = generateBitmap()
}

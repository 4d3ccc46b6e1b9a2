// Stand-in for the dm77 barcode-scanner core (me.dm7.barcodescanner:core; not served by the Maven registry), under the names the app gives it: the view finder.
package scannercore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/** Draws a square frame in the middle; frames are decoded inside getFramingRect() only. */
public class ViewFinderView extends View {
    private final Paint paint = new Paint();
    private Rect framingRect;

    public ViewFinderView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = Math.min(w, h) * 5 / 8;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        framingRect = new Rect(left, top, left + side, top + side);
    }

    public Rect getFramingRect() {
        return framingRect;
    }

    /**
     * Outline only; the library view also dims the outside and draws a laser.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (framingRect != null) {
            canvas.drawRect(framingRect, paint);
        }
    }
}

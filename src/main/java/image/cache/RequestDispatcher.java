package image.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Releases resources, posting the release to the main thread while another release is running
 * or once the request has completed.
 */
public final class RequestDispatcher {
  public final Handler handler = new Handler(Looper.getMainLooper(), new DispatchCallback());

  public boolean running;

  /**
   * Synchronized so the running flag is read and set atomically across threads.
   */
  public final synchronized void dispatch(final Resource<?> resource, boolean isRequestCompleted) {
    // A release already in progress or a completed request defers to the main looper, so releases
    // never nest recursively.
    if (running || isRequestCompleted) {
      handler.obtainMessage(1, resource).sendToTarget();
    } else {
      running = true;
      resource.release();
      running = false;
    }
  }

  /** A {@link Handler.Callback} that expects to receive {@link Resource} objects. */
  public static final class DispatchCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage( Message message) {
      // Only what 1 is handled; other messages return false so the handler can process them.
      if (message.what == 1) {
        final Resource<?> resource = (Resource<?>) message.obj;
        resource.release();
        return true;
      }
      return false;
    }
  }
}

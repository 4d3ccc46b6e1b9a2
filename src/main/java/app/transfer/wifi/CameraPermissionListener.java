/*
 * Dialog button handler that, when pressed, asks the system for the camera permission on behalf of
 * the scanning screen.
 */
package app.transfer.wifi;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.bravovan.smartswitch.garnono.ScanningCodeActivity;

public final class CameraPermissionListener implements DialogInterface.OnClickListener {
   public final ScanningCodeActivity activity;

   public CameraPermissionListener(ScanningCodeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      // 1001 is the request code passed back to the activity's permission-result callback.
      ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 1001);
   }
}

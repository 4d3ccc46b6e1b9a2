package app.screens;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bravovan.smartswitch.startups.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Splash's remote-config completion: runs whether or not the fetch succeeded (the defaults apply
 * otherwise), then starts the progress that reveals the start button.
 */
public final class RemoteConfigCallback implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;

    public RemoteConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // getResult is read only when the task succeeded. A failed task logs without a result.
        Log.d("zh", task.isSuccessful() ? "Config parameters updated: " + task.getResult() : "Config parameters not updated");
        // Called in both cases, so a failed fetch does not hold back the start button.
        activity.startProgressAnimation();
    }
}

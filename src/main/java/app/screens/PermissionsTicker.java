/*
 * Runnable that animates the loading label of PermissionsActivity, keeping its place in the
 * animation in the tick counter between runs on the supplied Handler.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Handler;

import databinding.ActivityPermissionsBinding;

import com.bravovan.smartswitch.startups.PermissionsActivity;

public final class PermissionsTicker implements Runnable {
    /**
     * Holds the last step shown, from 0 to 3. It starts at 0 and is reset to 0 after step 3.
     */
    public int tick;
    public final PermissionsActivity activity;
    public final Handler handler;

    // Steps through three ticks and re-posts itself every two seconds.
    @Override
    @SuppressLint("SetTextI18n")
    public final void run() {
        int nextTick = tick + 1;
        tick = nextTick;
        ActivityPermissionsBinding binding;
        // The three ticks show one, two and three dots after "loading".
        if (nextTick != 1) {
            if (nextTick != 2) {
                if (nextTick == 3) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.loadingLabel.setText("loading...");
                }
            } else {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.loadingLabel.setText("loading..");
            }
        } else {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.loadingLabel.setText("loading.");
        }
        // Worked cycle: the first three runs set tick to 1, 2 and 3, then the reset makes the
        // fourth run show one dot again, so a full cycle takes six seconds. Nothing here ends the
        // loop; it stops only if the callback is removed from the handler.
        if (tick == 3) {
            tick = 0;
        }
        handler.postDelayed(this, 2000L);
    }

    public PermissionsTicker(PermissionsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}

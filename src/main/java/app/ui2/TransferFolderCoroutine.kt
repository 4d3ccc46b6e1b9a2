package app.ui2

import androidx.fragment.app.f1_2
import builders.CoroutineLauncher
import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity
import coroutines.Delays
import coroutines.Dispatchers

suspend fun transferFolderCoroutine(instance: DevicesFoldersActivity) {
    // The result is "done" on success, or Unit if listing failed; the exception is only logged.
    val result: Any = CoroutineLauncher.withContext(Dispatchers.IO) {
        try {
            DevicesFoldersActivity.listFolderFiles(instance)
            "done"
        } catch (e: Exception) {
            e.printStackTrace()
            Unit
        }
    }
    // Pauses 1500 before the hand-back.
    Delays.delay(1500L)
    // Hands the result back to the activity on the UI thread.
    instance.runOnUiThread(f1_2(result, 3, instance))
}

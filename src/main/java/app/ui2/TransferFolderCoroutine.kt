package app.ui2

import com.bravovan.smartswitch.second_uis.DevicesFoldersActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun transferFolderCoroutine(instance: DevicesFoldersActivity) {
    // The result is "done" on success, or Unit if listing failed; the exception is only logged.
    val result: Any = withContext(Dispatchers.IO) {
        try {
            DevicesFoldersActivity.collectSelection(instance)
            "done"
        } catch (e: Exception) {
            e.printStackTrace()
            Unit
        }
    }
    // Pauses 1500 before the hand-back.
    delay(1500L)
    // Hands the result back to the activity on the UI thread.
    instance.runOnUiThread(FolderFilesReadyTask(result, instance))
}

/** The block StartFetchClickListener launches: queues the chosen category, then hands back. */
class TransferFolderCoroutine(val instance: DevicesFoldersActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = transferFolderCoroutine(instance)
}

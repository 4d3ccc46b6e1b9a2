// Stand-in for Anko Commons (org.jetbrains.anko:anko-commons; not served by the Maven registry): doAsync, uiThread and the async context.
@file:JvmName("AsyncKt")

package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** What a task sees: a weak reference to the object doAsync was called on. */
open class AsyncContext<T>(val weakRef: WeakReference<T>)

class AnkoAsyncContext<T>(weakRef: WeakReference<T>) : AsyncContext<T>(weakRef)

private val backgroundExecutor = Executors.newCachedThreadPool { r -> Thread(r, "anko-async").apply { isDaemon = true } }

/** Runs task on a background thread; a Throwable goes to exceptionHandler, else it is printed. */
@JvmOverloads
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            if (exceptionHandler != null) exceptionHandler(t) else t.printStackTrace()
        }
    }
}

/** doAsync under its obfuscated Java name. */
fun <T> a(receiver: T, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> = receiver.doAsync(null, task)

/** Runs f(receiver) on the main looper while the receiver is still alive; false once it is gone. */
fun <T> AsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) f(receiver) else Handler(Looper.getMainLooper()).post { f(receiver) }
    return true
}

package app.core

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.AsyncContext
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2
import kotlin.reflect.KFunction3
import org.jetbrains.anko.doAsync as ankoDoAsync
import org.jetbrains.anko.uiThread as ankoUiThread

/**
 * Background steps of a transfer session, run through Anko's doAsync. A step is either a block or
 * one of the step classes, built from its constructor with the receiver and the extra arguments.
 */
fun <T> doAsync(receiver: T, task: AnkoAsyncContext<T>.() -> Unit) = receiver.ankoDoAsync(task = task)

/**
 * The step's constructor runs here on the caller's thread. Only its invoke runs in the background.
 */
fun <T> doAsync(receiver: T, step: KFunction1<T, Any>) = runStep(receiver, step(receiver))

fun <T, A> doAsync(receiver: T, step: KFunction2<T, A, Any>, a: A) = runStep(receiver, step(receiver, a))

fun <T, A, B> doAsync(receiver: T, step: KFunction3<T, A, B, Any>, a: A, b: B) =
    runStep(receiver, step(receiver, a, b))

/**
 * Anko gives a step only a weak reference to its receiver, and the Java steps start their next
 * steps on that context (not on the session), so each step's context is kept here for as long as
 * its receiver lives: a step that waits (accept, a read) can still reach the UI thread afterwards.
 */
private val liveContexts = Collections.synchronizedMap(WeakHashMap<Any, MutableList<Any>>())

@Suppress("UNCHECKED_CAST")
private fun <T> runStep(receiver: T, task: Any) = receiver.ankoDoAsync {
    // Keyed weakly by receiver, so a receiver's list and contexts can be collected once the
    // receiver is.
    liveContexts.getOrPut(receiver as Any) { Collections.synchronizedList(ArrayList()) }.add(this)
    (task as (AnkoAsyncContext<T>) -> Unit)(this)
}

/** Anko's uiThread for the Java session steps, which are raw Function1 classes. */
@Suppress("UNCHECKED_CAST")
fun <T> AsyncContext<T>.uiThread(step: Function1<*, *>) = ankoUiThread { (step as (T) -> Any?)(it) }

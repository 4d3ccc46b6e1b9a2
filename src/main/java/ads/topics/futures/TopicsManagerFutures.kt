/*
 * Exposes the suspend topics call as a future. getTopicsAsync runs impl.i inside async on a scope
 * made from DispatcherHolder.dispatcher, and asListenableFuture wraps that work as the returned
 * FutureResult.
 */
package ads.topics.futures

import ads.topics.TopicsManagerImpl
import ads.topics.TopicsRequest
import ads.topics.TopicsResponse
import androidx.fragment.app.b0_2
import builders.CoroutineLauncher
import concurrent.FutureResult
import coroutines.CoroutineScopeFactory
import dispatchers.DispatcherHolder

/**
 * Future interface for [TopicsManager].
 */
abstract class TopicsManagerFutures {
    class Api33Ext4JavaImpl(impl: TopicsManagerImpl) : TopicsManagerFutures() {
        @JvmField
        val impl: b0_2
        fun getTopicsAsync(request: TopicsRequest): FutureResult<TopicsResponse> {
            // Each call creates its own scope instead of sharing one across calls.
            return CoroutineLauncher.asListenableFuture(CoroutineLauncher.async(CoroutineScopeFactory.create(DispatcherHolder.dispatcher)) { impl.i(request) })
        }

        init {
            this.impl = impl
        }
    }
}

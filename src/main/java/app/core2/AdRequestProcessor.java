/*
 * Decides whether an ad configuration can be rendered here and, if so, starts that rendering on
 * the stored executor. canProcess accepts a request only when its content and that content's
 * payload are both non-null. submitRequest starts a RenderStep from an already-completed future
 * and hands it the PendingResult. The constructor reads the policy flag once, so later flag
 * changes don't reach an existing processor.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdRequestProcessor
  implements AdRequestHandler
{
  public final Executor executor;
  public final Scheduler scheduler;

  @Override
  public final app.concurrent.ListenableResult submitRequest(final ServerTransaction session, final AdConfiguration request)
  {
    final PendingResult future = new PendingResult();
    // Chaining after an immediate null future moves the RenderStep onto the executor instead of
    // running it on the caller's thread.
    final ChainedFuture chain = FutureUtils.chainAsync(
      FutureUtils.immediate(null),
      new RenderStep(this, request, session, future),
      executor
    );
    // Runs on the same executor once the chain completes, with the same PendingResult the
    // RenderStep received.
    chain.addListener(new IndexedTask(4, future), executor);
    return chain;
  }

  public final RequestParams tracker;
  public final Policy policy;
  public final boolean enabled;
  public final AdConfig config;
  public final Store store;
  public final SignalSource signals;

  @Override
  public
  final boolean canProcess(ServerTransaction session, AdConfiguration request)
  {
    AdContent metadata = request.content;
    return (metadata != null) && (metadata.payload != null);
  }

  public
  AdRequestProcessor(SignalSource signals, Context context, Executor executor, Scheduler scheduler, RequestParams tracker, Store store, Policy policy, AdConfig config)
  {
    this.store = store;
    this.signals = signals;
    this.scheduler = scheduler;
    enabled = ((Boolean) app.config.ClientSettings.instance.flags.get(Flags.PASS_POLICY_TO_WEBVIEW)).booleanValue();
    this.executor = executor;
    this.tracker = tracker;
    this.config = config;
    this.policy = policy;
  }
}

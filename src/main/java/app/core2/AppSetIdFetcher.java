/*
 * Returns a pending result that starts as an already completed empty Bundle. It is bounded by a
 * millisecond timeout read from the flag store on every fetch and scheduled on the held executor.
 * The result is then mapped by BundleSignalMapper on the background executor. signalId reports the
 * fixed id 49.
 */
package app.core2;

import android.os.Bundle;

import client.ClientConfig;
import concurrent.PendingResult;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AppSetIdFetcher implements SignalSource {
  public final ScheduledExecutorService other;

  public AppSetIdFetcher(final ScheduledExecutorService executor) {
    this.other = executor;
  }

  @Override
  public final PendingResult fetch() {
    ImmediateResult emptyBundle = Results.immediate(new Bundle());
    FlagKey timeoutFlag = Flags.signalTimeoutMillis;
    // The timeout is read fresh each call, so flag changes apply to the next fetch without
    // rebuilding this source.
    return Results.transform(Results.withTimeout(emptyBundle, (Long) ClientConfig.instance.flagStore.get(timeoutFlag),
        TimeUnit.MILLISECONDS,
            other
    ),
            BundleSignalMapper.INSTANCE, SdkExecutors.background
    );
  }

  @Override
  public final int signalId() {
    return 49;
  }
}

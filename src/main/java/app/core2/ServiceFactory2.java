/*
 * Builds one of three values on each get, chosen by the integer stored in dep2. The fields are
 * used by position rather than by the constructor's parameter names, and each branch casts some of
 * them to specific factory types. Case 0 builds a SignalReport, case 1 a RequestTask, and every
 * other value a SignalSink.
 */
package app.core2;

import android.content.Context;

public final class ServiceFactory2 implements ValueFactory {
  public final ValueSource dep1;
  public final int dep2;
  public final ValueSource dep3;
  public final ValueSource dep4;
  public final ValueSource lastDependency;

  /**
   * The last argument goes to dep2 and selects the branch in get. The other four are stored in
   * order as dep1, dep3, dep4 and lastDependency.
   */
  public ServiceFactory2(ValueProvider context, ValueProvider senderId, ValueProvider messageId, ValueProvider deliveryReason, int serviceId) {
    this.dep2 = serviceId;
    this.dep1 = context;
    this.dep3 = senderId;
    this.dep4 = messageId;
    this.lastDependency = deliveryReason;
  }

  @Override
  public final Object get() {
    switch (this.dep2) {
      case 0:
        {
          // Case 0 requires dep4 to be a ContextPairFactory and lastDependency to be a
          // ReportSourceFactory; otherwise a ClassCastException is thrown.
          SignalInput input = (SignalInput) this.dep1.get();
          CollectorConfig collectorConfig = (CollectorConfig) this.dep3.get();
          ContextPairFactory pairFactory = (ContextPairFactory) this.dep4;
          Context context = (Context) pairFactory.contextSource.get();
          DeviceSettings settings = (DeviceSettings) pairFactory.settingsSource.get();
          // The pair is rebuilt on every call from fresh reads of the two sources, with the
          // leading argument 0.
          ContextSettingsPair pair = new ContextSettingsPair(0, context, settings);
          ReportSource report = ((ReportSourceFactory) this.lastDependency).get();
          return new SignalReport(input, collectorConfig, report, pair);
        }
      case 1:
        {
          // Case 1 and the default branch take the executor from SdkExecutors.background rather
          // than from a field.
          BackgroundExecutor executor = SdkExecutors.background;
          Checks.checkNotNull(executor);
          // AppComponent builds this with 1, so dep3 is its RequestConfigFactory, dep4 the
          // scheduler factory and lastDependency the time source factory.
          RequestParams params = ((RequestConfigFactory) this.dep3).params();
          Scheduler scheduler = ((SchedulerFactory) this.dep4).scheduler();
          TimeSource timeSource = ((TimeSourceFactory) this.lastDependency).get();
          return new RequestTask(executor, params, scheduler, timeSource);
        }
      default:
        {
          // The default branch requires dep1 to be a ContextFactory. dep4 and lastDependency are
          // read through plain get calls.
          Context context = ((ContextFactory) this.dep1).getContext();
          BackgroundExecutor executor = SdkExecutors.background;
          Checks.checkNotNull(executor);
          WorkerPool pool = (WorkerPool) this.dep4.get();
          ReportSettings settings = (ReportSettings) this.lastDependency.get();
          return new SignalSink(context, executor, pool, settings);
        }
    }
  }
}

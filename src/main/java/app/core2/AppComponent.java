/*
 * Wires the component's whole dependency graph in the constructor. Each factory is handed
 * providers built above it, and those meant to be shared are wrapped with Memoizer.memoize and
 * kept in public final fields. From the parent component's context, scheduler, time and device
 * sources, three branches are built: a dispatch and collector branch, a request-scoped branch
 * around one RequestConfigFactory, and a large signal set gathered by ProviderSetBuilder. The
 * signal set feeds TaskBundleFactory, which joins the collector, loader and queue providers in
 * RequestPipelineFactory and finally resultProvider. The two overridden accessors only read
 * requestInfoProvider and resultProvider.
 */
package app.core2;

import base.BaseFactories;
import collect.ListHelper;
import component.AppModuleFactory;
import component.ComponentBase;
import component.ComponentModule;
import component.HelperFactory;
import component.LoaderFactory;
import component.ModuleContextFactory;
import component.ResultFactory;
import concurrent.PendingResult;
import config.ConfigModule;
import feature.FeatureFactories;
import flags.FlagFactories;
import inject.ProviderSetBuilder;
import java.util.List;
import signal.SignalFactories;
import util.UtilFactories;

public final class AppComponent extends ComponentBase {
  public final ValueProvider appProvider;

  public final ValueProvider defaultsProvider;

  public final ValueProvider engineProvider;

  public final ValueProvider signalProvider;

  public final ValueProvider rendererProvider;

  public final ValueProvider cacheProvider;

  public final ValueProvider gateProvider;

  public final ValueProvider helperProvider;

  public final ValueProvider dispatchProvider;

  public final ValueProvider dispatchSetProvider;

  public final ValueProvider defaultsValueProvider;

  public final ValueProvider featureProvider;

  public final ValueProvider mergeProvider;

  public final ValueProvider storeProvider;

  public final ValueProvider flagsProvider;

  public final ValueProvider wrapperProvider;

  public final ValueProvider collectorProvider;

  public final ValueProvider requestContextProvider;

  public final ValueProvider adapterProvider;

  public final ValueProvider sharedProvider;

  public final ValueProvider eventProvider;

  public final ValueProvider eventAdapterProvider;

  public final ValueProvider timeStoreProvider;

  public final ValueProvider moduleContextProvider;

  public final ValueProvider audioCollectorProvider;

  public final ValueProvider optionProvider;

  public final ValueProvider requestInfoProvider;

  public final ValueProvider notifierProvider;

  public final ValueProvider gateNotifierProvider;

  public final ValueProvider queueProvider;

  public final ValueProvider resultProvider;

  /**
   * appEnricher supplies the shared platform sources such as context, scheduler, time source,
   * device and screen providers. appEnricherDeps reaches only AppModuleFactory, HelperFactory and
   * ModuleContextFactory. appEnricherOpt reaches only the configStore factory. appEnricherOpt2
   * reaches the request config, request context and request options factories.
   */
  public AppComponent(
      ParentComponent appEnricher,
      ComponentModule appEnricherDeps,
      ConfigModule appEnricherOpt,
      RequestConfig appEnricherOpt2) {
    // One unmemoized EngineSettingsFactory instance goes both to EngineFactory and, near the end,
    // to RequestPipelineFactory, so both hold the same object.
    EngineSettingsFactory engineSettings = new EngineSettingsFactory(appEnricher.contextFactory);

    // Must come before engineProvider, which takes it. The same appEnricherDeps value also feeds
    // HelperFactory with the same leading 0.
    appProvider = Memoizer.memoize(new AppModuleFactory(0, appEnricherDeps));

    defaultsProvider = Memoizer.memoize(ConfigModule.defaultsFactory);

    // Reads appProvider and defaultsProvider assigned just above. A blank final field read by
    // simple name before it is assigned does not compile, so these statements cannot be moved
    // below this one.
    engineProvider =
        Memoizer.memoize(
            new EngineFactory(
                appEnricher.contextFactory,
                engineSettings,
                appEnricher.schedulerFactory,
                appProvider,
                defaultsProvider));

    // Built before the map below because its SIGNALS and RENDERER keys point at these two
    // providers.
    signalProvider = Memoizer.memoize(SignalFactories.signalsFactory);
    rendererProvider = Memoizer.memoize(ConfigModule.rendererFactory);

    // The hint value is read but not used.
    int mapSizeHint = ProviderMap.sizeHint;
    // The initial size 2 matches the two puts that follow.
    ProviderMapBuilder mapBuilder = new ProviderMapBuilder(2);
    mapBuilder.put(ComponentKey.SIGNALS, signalProvider);
    mapBuilder.put(ComponentKey.RENDERER, rendererProvider);
    ProviderMap bid = mapBuilder.build();
    // The router is an unmemoized local that only the cache factory below receives.
    EngineRouterFactory engineRouter = new EngineRouterFactory(engineProvider, bid);
    // One ExecutorFactory reference, read from a static field of ConfigModule rather than created
    // here, is passed to most factories below.
    ExecutorFactory executor = ConfigModule.executorFactory;

    cacheProvider = Memoizer.memoize(new CacheFactory(executor, engineRouter, 2));

    // A single unmemoized RequestConfigFactory instance is shared by the gate, dispatch, event,
    // process, resource, header, link, record and pipeline factories, among others.
    RequestConfigFactory requestConfig = new RequestConfigFactory(appEnricherOpt2);
    // gateProvider is reused by dispatchProvider, EnvironmentFactory and NotifierFactory.
    gateProvider = Memoizer.memoize(new GateFactory(requestConfig, 2));

    // helperProvider feeds the dispatch, composite, timezone resources and header factories.
    helperProvider = Memoizer.memoize(new HelperFactory(0, appEnricherDeps));
    dispatchProvider =
        Memoizer.memoize(
            new DispatchFactory(
                appEnricher.sdkVersionProvider,
                appEnricher.timeSourceFactory,
                requestConfig,
                gateProvider,
                helperProvider,
                1));

    // The hint value is read but not used.
    int setSizeHint = ProviderSet.sizeHint;
    // ProviderSet takes one list of single entries and one list of collection entries. Each list
    // is presized to the number of items added; here that is two entries and no collections.
    List dispatchEntries = ListHelper.presized(2);
    List dispatchCollections = ListHelper.presized(0);
    dispatchEntries.add(SignalDefaults.baseEntry);
    dispatchEntries.add(ListHelper.defaultEntry);
    ProviderSet dispatchSet = new ProviderSet(dispatchEntries, dispatchCollections);
    dispatchSetProvider =
        Memoizer.memoize(
            new DispatchSetFactory(
                dispatchProvider,
                dispatchSet,
                appEnricher.adConfigProvider,
                4));

    // Same pattern with one feature entry and no collections. The resulting set is used only by
    // featureProvider below.
    List featureEntries = ListHelper.presized(1);
    List featureCollections = ListHelper.presized(0);
    featureEntries.add(FeatureFactories.featureEntry);
    ProviderSet featureSet = new ProviderSet(featureEntries, featureCollections);
    defaultsValueProvider = Memoizer.memoize(new DefaultsFactory(defaultsProvider, 2));

    // CacheFactory appears here with a different argument list and trailing value than
    // cacheProvider above, so the two are separate instances.
    featureProvider =
        Memoizer.memoize(
            new CacheFactory(
                featureSet,
                defaultsValueProvider,
                3));

    // Needs dispatchSetProvider and featureProvider, which is why both are built first.
    mergeProvider = Memoizer.memoize(new MergeFactory(dispatchSetProvider, executor, featureProvider, 2));
    storeProvider =
        Memoizer.memoize(new StoreFactory(appEnricher.storageProvider, appEnricher.configConstant, 4));
    // configStore is not memoized. It is used only as a collection entry of the collector set
    // below.
    DispatchSetFactory configStore = new DispatchSetFactory(appEnricherOpt, storeProvider);

    flagsProvider = Memoizer.memoize(FlagFactories.flagsFactory);
    PackageReaderFactory packageReader = new PackageReaderFactory(appEnricher.contextFactory);
    PackageInfoFactory packageInfo =
        new PackageInfoFactory(packageReader, appEnricher.packageInfoProvider);
    ServiceInfoFactory serviceInfo =
        new ServiceInfoFactory(packageInfo, appEnricher.serviceStateFactory);
    FlagInfoFactory flagInfo = new FlagInfoFactory(flagsProvider, serviceInfo);
    // Last link of the packageReader, packageInfo, serviceInfo, flagInfo chain. Only the memoized
    // wrapper is kept in a field.
    wrapperProvider = Memoizer.memoize(new WrapperFactory(flagInfo, executor, 5));

    // The adds below interleave the two lists, but each list keeps its own order. Entries hold
    // mergeProvider then wrapperProvider; collections hold cacheProvider then configStore.
    List collectorEntries = ListHelper.presized(2);
    List collectorCollections = ListHelper.presized(2);
    collectorCollections.add(cacheProvider);
    collectorEntries.add(mergeProvider);
    collectorCollections.add(configStore);
    collectorEntries.add(wrapperProvider);
    ProviderSet collectorSet = new ProviderSet(collectorEntries, collectorCollections);
    SignalCollectorFactory signalCollector = new SignalCollectorFactory(collectorSet);

    // sharedProvider, RequestPipelineFactory and ResultFactory all read collectorProvider, so they
    // share this one memoized provider object.
    collectorProvider =
        Memoizer.memoize(
            new CollectorFactory(
                executor,
                appEnricher.applicationProvider,
                signalCollector,
                5));

    // deviceContext, processContext, timerContext, displayContext, resourceContext and
    // signalContext below are all aliases of the same appEnricher.contextFactory reference.
    ContextFactory deviceContext = appEnricher.contextFactory;
    DeviceInfoFactory deviceInfo = new DeviceInfoFactory(deviceContext);
    PreferencesReaderFactory preferencesReader =
        new PreferencesReaderFactory(appEnricher.preferencesFactory);
    DeviceSignalFactory deviceSignal =
        new DeviceSignalFactory(
            deviceContext,
            executor,
            BaseFactories.localeFactory,
            appEnricher.versionInfoFactory,
            preferencesReader,
            appEnricher.clockProvider,
            UtilFactories.workerExecutorFactory,
            appEnricher.requestInfoSource,
            0);
    DeviceSignalSetFactory deviceSignals =
        new DeviceSignalSetFactory(appEnricher.applicationProvider, deviceInfo, deviceSignal);
    // The loader, built from the device signal chain, is passed only to ResultFactory at the end.
    LoaderFactory loader = new LoaderFactory(deviceSignals);

    // requestContextProvider is reused by the context wrapper, adapter, shared, request handler,
    // composite and header factories.
    requestContextProvider =
        Memoizer.memoize(new RequestContextFactory(appEnricherOpt2, deviceContext, 1));
    ContextWrapperFactory contextWrapper = new ContextWrapperFactory(requestContextProvider);
    adapterProvider =
        Memoizer.memoize(new ValueAdapterFactory(requestContextProvider, contextWrapper, 5));
    sharedProvider =
        Memoizer.memoize(new SharedFactory(collectorProvider, requestContextProvider, 3));

    QueueFactory queue = new QueueFactory(executor, 3);
    // queueShared is not added as a single entry. It becomes the one collection provider of the
    // signal set.
    SharedFactory queueShared = new SharedFactory(queue, appEnricher.applicationProvider, 5);

    eventProvider =
        Memoizer.memoize(
            new EventFactory(
                appEnricher.adConfigProvider,
                appEnricher.timeSourceFactory,
                requestConfig,
                0));

    // eventAdapterProvider is used both by ListenerFactory and directly by ProcessInfoFactory.
    eventAdapterProvider =
        Memoizer.memoize(new ValueAdapterFactory(appEnricher.adConfigProvider, eventProvider, 2));
    ListenerFactory listener = new ListenerFactory(eventAdapterProvider);

    timeStoreProvider =
        Memoizer.memoize(new StoreFactory(appEnricher.contextFactory, appEnricher.timeSourceFactory, 6));

    ContextFactory processContext = appEnricher.contextFactory;
    ProcessInfoFactory processInfo =
        new ProcessInfoFactory(
            processContext,
            listener,
            appEnricher.sessionProvider,
            eventAdapterProvider,
            timeStoreProvider,
            requestConfig,
            dispatchProvider,
            appEnricher.appStateProvider);
    ResourceFactory resources =
        new ResourceFactory(
            appEnricher.deviceProvider,
            requestConfig,
            processContext,
            appEnricher.screenProvider,
            1);
    ValueAdapterFactory configAdapter =
        new ValueAdapterFactory(appEnricher.adConfigProvider, requestConfig, 7);

    // Uses appEnricherDeps as its only argument. The timer and module gesture factories read it.
    moduleContextProvider = Memoizer.memoize(new ModuleContextFactory(appEnricherDeps));
    ContextFactory timerContext = appEnricher.contextFactory;
    TimerFactory timer = new TimerFactory(executor, timerContext, moduleContextProvider, 2);
    HostFactory host =
        new HostFactory(
            executor,
            appEnricher.preferencesProvider,
            appEnricher.localeProvider,
            appEnricher.batteryProvider,
            1);
    HandlerFactory requestHandler = new HandlerFactory(requestContextProvider, executor, 4);
    GestureFactory moduleGesture = new GestureFactory(moduleContextProvider, 8);
    RequestOptionsFactory requestOptions = new RequestOptionsFactory(appEnricherOpt2);
    KeyFactory requestKey = new KeyFactory(requestOptions, 3);
    ValueAdapterFactory timerAdapter = new ValueAdapterFactory(timerContext, executor, 8);
    EventFactory wrapperEvent = new EventFactory(contextWrapper, adapterProvider, timerContext, 4);
    // OptionFactory with 4 gets ConstantProvider.of(null) as its dependency. optionProvider
    // further down uses 2 and the preferences provider instead.
    ConstantProvider emptyOption = ConstantProvider.of(null);
    OptionFactory option = new OptionFactory(4, emptyOption);
    // Kind 1 makes ServiceFactory2.get build a RequestTask from the background executor,
    // requestConfig's params, the scheduler and the time source.
    ServiceFactory2 requestTask =
        new ServiceFactory2(
            executor,
            requestConfig,
            appEnricher.schedulerFactory,
            appEnricher.timeSourceFactory,
            1);

    ContextFactory displayContext = appEnricher.contextFactory;
    DisplayFactory display = new DisplayFactory(executor, displayContext, 1);
    audioCollectorProvider =
        Memoizer.memoize(new CollectorFactory(appEnricher.audioProvider, displayContext, executor, 2));
    DeviceEventFactory deviceEvent = new DeviceEventFactory(audioCollectorProvider, executor, 2);

    ContextFactory resourceContext = appEnricher.contextFactory;
    // ResourceFactory is used three times with different argument lists and trailing values (1, 3
    // and 2). Each instance is a separate unmemoized local whose only use is as an entry of the
    // signal set.
    ResourceFactory networkResources =
        new ResourceFactory(
            executor,
            resourceContext,
            appEnricher.schedulerFactory,
            appEnricher.networkInfoFactory,
            3);
    HandlerFactory contextHandler = new HandlerFactory(executor, resourceContext, 5);
    KeyFactory executorKey = new KeyFactory(executor, 2);
    TelephonyFactory telephony =
        new TelephonyFactory(appEnricher.telephonyProvider, executor, resourceContext, 3);
    QueueFactory executorQueue = new QueueFactory(executor, 4);
    OrientationFactory orientation = new OrientationFactory(appEnricher.memoryProvider, 3);
    HandlerFactory screenHandler = new HandlerFactory(executor, appEnricher.screenProvider, 3);

    optionProvider = Memoizer.memoize(new OptionFactory(2, appEnricher.preferencesProvider));
    CompositeSignalFactory composite =
        new CompositeSignalFactory(
            executor,
            appEnricher.applicationProvider,
            helperProvider,
            appEnricher.displayProvider,
            requestContextProvider,
            requestConfig,
            optionProvider,
            appEnricher.preferencesProvider,
            appEnricher.locationProvider,
            1);

    SharedFactory contextShared = new SharedFactory(executor, appEnricher.contextFactory, 6);
    ConstantProvider emptyDefaults = ConstantProvider.of(null);
    DefaultsFactory nullDefaults = new DefaultsFactory(emptyDefaults, 3);
    EnvironmentFactory environment = new EnvironmentFactory(defaultsProvider, gateProvider, 5);
    ResourceFactory timezoneResources =
        new ResourceFactory(executor, appEnricher.timezoneProvider, requestConfig, helperProvider, 2);
    CacheFactory connectivityCache = new CacheFactory(executor, appEnricher.connectivityProvider, 4);

    ValueProvider application = appEnricher.applicationProvider;
    HeaderFactory header =
        new HeaderFactory(
            application,
            helperProvider,
            requestContextProvider,
            requestConfig,
            appEnricher.configConstant);
    LinkFactory link = new LinkFactory(executor, requestConfig, 4);

    ContextFactory signalContext = appEnricher.contextFactory;
    QuerySignalFactory querySignal =
        new QuerySignalFactory(signalContext, appEnricher.screenProvider, application, executor, 0);
    RecordFactory record =
        new RecordFactory(executor, requestConfig, appEnricher.storageStatsProvider, 2);
    OptionFactory contextOption = new OptionFactory(3, signalContext);
    ScreenStateFactory screenState =
        new ScreenStateFactory(signalContext, executor, requestConfig, appEnricher.schedulerFactory, 1);
    GestureFactory executorGesture = new GestureFactory(executor, 9);
    CacheInfoFactory cacheInfo = new CacheInfoFactory(signalContext);
    DeviceCapabilityFactory capability =
        new DeviceCapabilityFactory(
            appEnricher.serviceStateFactory,
            signalContext,
            application,
            cacheInfo,
            requestConfig);

    // 37 single providers and one collection provider.
    ProviderSetBuilder signalSetBuilder = new ProviderSetBuilder(37, 1);
    // The only addCollectionProvider call. Every following call goes through addProvider.
    signalSetBuilder.addCollectionProvider(queueShared);
    signalSetBuilder.addProvider(processInfo);
    signalSetBuilder.addProvider(resources);
    signalSetBuilder.addProvider(configAdapter);
    signalSetBuilder.addProvider(timer);
    signalSetBuilder.addProvider(host);
    signalSetBuilder.addProvider(requestHandler);
    signalSetBuilder.addProvider(moduleGesture);
    signalSetBuilder.addProvider(requestKey);
    signalSetBuilder.addProvider(timerAdapter);
    signalSetBuilder.addProvider(wrapperEvent);
    signalSetBuilder.addProvider(option);
    signalSetBuilder.addProvider(requestTask);
    signalSetBuilder.addProvider(display);
    signalSetBuilder.addProvider(deviceEvent);
    signalSetBuilder.addProvider(networkResources);
    // deviceProvider here and sensorProvider below are parent providers added as they are, with no
    // local wrapper.
    signalSetBuilder.addProvider(appEnricher.deviceProvider);
    signalSetBuilder.addProvider(contextHandler);
    signalSetBuilder.addProvider(appEnricher.sensorProvider);
    signalSetBuilder.addProvider(executorKey);
    signalSetBuilder.addProvider(telephony);
    signalSetBuilder.addProvider(executorQueue);
    signalSetBuilder.addProvider(orientation);
    signalSetBuilder.addProvider(screenHandler);
    signalSetBuilder.addProvider(composite);
    signalSetBuilder.addProvider(contextShared);
    signalSetBuilder.addProvider(nullDefaults);
    signalSetBuilder.addProvider(environment);
    signalSetBuilder.addProvider(timezoneResources);
    signalSetBuilder.addProvider(connectivityCache);
    signalSetBuilder.addProvider(header);
    signalSetBuilder.addProvider(link);
    signalSetBuilder.addProvider(querySignal);
    signalSetBuilder.addProvider(record);
    signalSetBuilder.addProvider(contextOption);
    signalSetBuilder.addProvider(screenState);
    signalSetBuilder.addProvider(executorGesture);
    signalSetBuilder.addProvider(capability);
    // The built set is passed only to TaskBundleFactory.
    ProviderSet signals = signalSetBuilder.build();

    // Backs both requestInfo() and the task bundle, so both go through the same memoized provider.
    requestInfoProvider = Memoizer.memoize(new KeyFactory(appEnricher.requestInfoSource, 4));
    TaskBundleFactory taskBundle =
        new TaskBundleFactory(
            appEnricher.contextFactory,
            signals,
            requestInfoProvider,
            appEnricher.experimentProvider);

    notifierProvider =
        Memoizer.memoize(
            new NotifierFactory(
                appEnricher.adConfigProvider,
                appEnricher.appStateProvider,
                requestConfig,
                gateProvider,
                0));
    // gateNotifierProvider becomes the sole collection entry of queueSet, which has no single
    // entries. Through queueProvider it reaches RequestPipelineFactory.
    gateNotifierProvider = Memoizer.memoize(new GateFactory(notifierProvider, 1));

    List queueEntries = ListHelper.presized(0);
    List queueCollections = ListHelper.presized(1);
    queueCollections.add(gateNotifierProvider);
    ProviderSet queueSet = new ProviderSet(queueEntries, queueCollections);
    queueProvider = Memoizer.memoize(new QueueFactory(queueSet, 1));

    // Joins the collector, adapter, shared and queue providers with the task bundle. The same
    // engineSettings and defaultsProvider given to the engine reappear here.
    RequestPipelineFactory pipeline =
        new RequestPipelineFactory(
            collectorProvider,
            appEnricher.schedulerFactory,
            contextWrapper,
            engineSettings,
            adapterProvider,
            sharedProvider,
            appEnricher.serviceStateFactory,
            defaultsProvider,
            taskBundle,
            requestConfig,
            queueProvider);
    // Last node of the graph, read by result(). It combines the collector, the loader and the
    // pipeline.
    resultProvider = Memoizer.memoize(new ResultFactory(collectorProvider, loader, pipeline, 0));
  }

  @Override
  public final RequestInfo requestInfo() {
    // The cast throws ClassCastException if the provider yields anything other than a RequestInfo.
    return (RequestInfo) requestInfoProvider.get();
  }

  @Override
  public final PendingResult result() {
    // Same pattern as requestInfo(): the cast fails if resultProvider yields another type.
    return (PendingResult) resultProvider.get();
  }
}

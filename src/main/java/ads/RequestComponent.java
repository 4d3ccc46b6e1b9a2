/*
 * Builds a request-level object graph in one constructor. It takes shared objects from a
 * CoreComponent plus per-request inputs (context, config, feature flags, defaults, overrides,
 * clock source, and optional environment and options) and creates every factory, provider,
 * listener list and keyed map in dependency order. Most results are kept in public fields. Later
 * steps read fields set by earlier ones, so the order of the assignments is what guarantees each
 * dependency exists before it is consumed. The accessor methods at the end read a few of those
 * fields, casting provider values to the interface types, and createRequest hands this component
 * and core to a new RequestSubcomponent.
 */
package ads;

import bidding.BidBindings;
import clocks.ClockSource;
import collect.SetBuilder;
import contexts.ContextProvider;
import defaults.Defaults;
import dispatch.DispatchBindings;
import events.EventBindings;
import helpers.InstanceHelper;
import inspection.GestureFactory;
import loaders.LoaderBindings;
import mediation.MediationBindings;
import modules.ProviderArgs;
import network.NetworkBindings;
import privacy.PrivacyBindings;
import rendering.RenderingBindings;
import signals.SignalBindings;
import timing.TimingBindings;

/**
 * Request-scoped dependency graph that wires the providers used while loading an ad.
 */
public final class RequestComponent extends BaseComponent {
    /**
     * Holds this same component so createRequest can pass it to every RequestSubcomponent it
     * makes; each subcomponent therefore shares this graph rather than building its own.
     */
    public final RequestComponent self = this;
    /**
     * Source of the shared executors, clocks, app context, version info and managers read
     * throughout the constructor; the same instance is also passed to every RequestSubcomponent.
     */
    public final CoreComponent core;
    /**
     * Besides backing requestContext(), this holder seeds ServiceLocator, RequestConfigFactory,
     * the context ChainFactory, ContextKey, ModuleKey, OptionsKey and KeyStore.
     */
    public final ContextHolder context;
    /**
     * Backs adConfig() and is passed into many of the holders and registries built at the end of
     * the constructor.
     */
    public final ConfigHolder config;
    /**
     * Fields from here through optionsTemplate are not final, but in this class they are assigned
     * only in the constructor. Many are read back by later constructor steps, so each must be set
     * before the step that reads it.
     */
    public ServiceLocator serviceLocator;
    public ProviderWrapper providerWrapper;
    public Provider requestTrackerProvider;
    public Provider locatorProvider;
    public Provider bidProvider;
    public RequestRunner requestRunner;
    public ParamsFactory paramsFactory;
    public SettingFactory locatorSetting;
    public Provider requestState;
    public Provider signalSource;
    public Provider signalCollector;
    public Provider rendererCollector;
    public Provider taskRouterProvider;
    public Provider rendererProvider;
    public ProviderList eventListeners;
    public Provider optionsProvider;
    public Provider chainProvider;
    public Provider mergedProvider;
    public Provider adapterProvider;
    public RendererFactory defaultRenderer;
    public Provider timingProvider;
    public LatencyMonitor latencyMonitor;
    public Provider reportProvider;
    public Provider dispatcherProvider;
    public SecureStore npaHandler;
    public InspectorDataFactory inspectorServerDataHandler;
    public UnmodifiableMapWrapper measurementHandlers;
    public Provider requestConfig;
    public CookieFactory cookieHandler;
    public TrackerFactory renderInBrowserHandler;
    public Provider contentUrlOptedOutHandler;
    public SettingFactory contentVerticalOptedOutHandler;
    public ConsentConfigFactory consentConfigHandler;
    public GestureFactory inspectorGestureHandler;
    public SettingFactory testModeHandler;
    public Provider privacyConsentHandler;
    public TopicsClient topicsClient;
    public TopicsFactory topicsHandler;
    public SettingHandlers settingHandlers;
    public ImpressionReporter impressionReporter;
    public Provider contextChain;
    public Provider reporter;
    public Provider appAdapter;
    public RouterSwitch routerSwitch;
    public InstanceRouter environmentInstance;
    public Provider environmentProvider;
    public Provider environmentSignals;
    public Provider scheduledBids;
    public Provider optionsDispatcher;
    public Provider combinedSignals;
    public MergeFactory mergedDefaults;
    public ConfigSetFactory configSet;
    public Provider listenerProvider;
    public ReportFactory listenerReport;
    public RequestIdSource requestIdSource;
    public Provider requestIdValue;
    public Provider dispatcherSchedule;
    public ScheduledFactory executorSchedule;
    public Provider backgroundEvents;
    public Provider backgroundValues;
    public LoadTracker loadTracker;
    public PreloadTask preloadTask;
    public RegistryFactory deviceRegistry;
    public ValueFactory locatorValue;
    public SetTask wrapperTask;
    public HistoryTask historyTask;
    public HistoryFactory configHistory;
    public SettingFactory wrapperSetting;
    public KeyFactory contextKeyFactory;
    public ValueFactory contextValue;
    public EventFactory requestIdEvents;
    public ProviderSwitchHolder environmentSwitch;
    public EnvelopeFactory envelopeFactory;
    public DeviceFactory deviceFactory;
    public Provider settingsDispatcher;
    public DeliveryFactory deliveryFactory;
    public RegistryFactory rendererRegistry;
    public HistoryFactory contextHistory;
    public KeyFactory executorKey;
    public TemplateFactory locationTemplate;
    public TrackerFactory executorTracker;
    public ConsentConfigFactory browserConsent;
    public HistoryFactory deviceHistory;
    public Provider loaderSwitch;
    public CompositeFactory compositeTask;
    public ScheduledFactory contextSchedule;
    public OptionsFactory optionsTemplate;
    /**
     * Fields from here to the end are final and are set once in the constructor. Several form
     * chains: notifier feeds notifierData, watchdog feeds watchdogRetry and watchdogValue, and
     * compositeRenderer and rendererMap feed the adapter task behind adLoaderProvider.
     */
    public final Provider notifier;
    public final Provider notifierData;
    public final Provider notifierTracker;
    public final Provider watchdog;
    public final Provider watchdogRetry;
    /**
     * Provider behind eventDispatcher(); it is built from config and the seven-entry dispatch
     * listener list assembled just before it.
     */
    public final Provider eventDispatcherProvider;
    public final Provider dispatchFactory;
    public final Provider compositeRenderer;
    public final Provider connection;
    public final Provider requestFactory;
    public final Provider rendererMap;
    public final Provider environmentAdapter;
    public final Provider trackingProvider;
    public final Provider responseProvider;
    public final Provider waterfall;
    public final Provider waterfallWrapper;
    public final Provider scheduledEvents;
    public final Provider appStateDevice;
    /**
     * Provider behind adLoader(); it is the last of the loading pieces to be built because it
     * takes thirteen objects assembled earlier in the constructor.
     */
    public final Provider adLoaderProvider;
    public final HandlerGroup handlerGroup;
    public final EventManager eventManager;
    public final RouterSwitch contextRouter;
    public final InstanceHelper instanceHelper;
    public final LogProvider logProvider;
    public final Provider loaderFactory;
    public final ProviderSwitchHolder loaderSwitchHolder;
    public final KeyStore keyStore;
    public final DeviceInfoHolder deviceInfoHolder;
    public final Provider environmentLink;
    public final ViewFactoryHolder viewFactoryHolder;
    public final IconRegistry iconRegistry;
    public final SecureStore secureStore;
    public final ClipboardRegistry clipboardRegistry;
    public final Provider environmentExtras;
    public final ImageLoaderHolder imageLoaderHolder;
    public final ProviderCache providerCache;
    public final FileRegistry fileRegistry;
    public final HttpRegistry httpRegistry;
    public final EventManager secondaryEventManager;
    public final Provider subscription;
    public final Provider notifierWrapper;
    public final Provider environmentPolling;
    public final Provider scheduledHelper;
    public final ListenerHolder listenerHolder;
    public final CacheRegistry cacheRegistry;
    public final FileRegistry primaryFileRegistry;
    public final Provider watchdogValue;
    public final Provider topicsSet;
    public final ScreenHolder screenHolder;
    public final LocationHolder locationHolder;
    public final ServiceHolder serviceHolder;
    public final Provider appBindings;
    public final ScreenHolder secondaryScreenHolder;
    public final HttpRegistry primaryHttpRegistry;

    /**
     * featureFlags is read only by routerSwitch, clockSource only by reporter, and defaults only
     * by waterfallWrapper. overrides is repeatedly paired with adapterProvider, and
     * contextProvider with backgroundValues. environment and options go through
     * InstanceRouter.ofNullable, so null is accepted for both.
     */
    public RequestComponent(CoreComponent core, ContextProvider contextProvider, FeatureFlags featureFlags, Defaults defaults, Defaults overrides, ConfigHolder config, ContextHolder context, ClockSource clockSource, Environment environment, Options options) {
        this.core = core;
        this.context = context;
        this.config = config;
        // One ServiceLocator is shared by most of the graph. The later locals locator2 through
        // locator10 all read this.serviceLocator, so they hold this same instance.
        ServiceLocator locator = new ServiceLocator(context);
        this.serviceLocator = locator;
        // Assigned to its field before the local copy taken a few steps later, which bidProvider
        // and requestRunner then receive.
        this.providerWrapper = new ProviderWrapper(locator, 5);
        Provider scheduledExecutor = core.scheduledExecutor;
        // The request tracker is built from core.scheduledExecutor. The same provider reaches
        // requestRunner, TaskBundle, connection, AdapterTask, NetworkRenderer, AsyncRouter and
        // requestTracker().
        this.requestTrackerProvider = Providers.memoize(new TrackerFactory(scheduledExecutor, 6));
        // The chained assignment stores the provider in the field and keeps it in locatorRef for
        // bidProvider on the next lines.
        Provider locatorRef = this.locatorProvider = Providers.memoize(new InspectorDataFactory(locator, 2));
        Provider packageInfo = core.packageInfo;
        AppInfoProvider appInfo = core.appInfo;
        ProviderWrapper wrapper = this.providerWrapper;
        // bidProvider needs locatorProvider and providerWrapper, which is why both are created
        // first. It is reused by rendererProvider, scheduledBids and preloadTask.
        Provider bids = bidProvider = Providers.memoize(new BidFactory(packageInfo, appInfo, locator, locatorRef, wrapper, 1));
        InstanceRouter adapterRegistry = core.adapterRegistry;
        AppContextProvider appContext = core.appContext;
        VersionInfoProvider versionInfo = core.versionInfo;
        // This executor is threaded through most of the graph. The locals executor, executor2 and
        // executor3 are each assigned from it further down, so all four hold the same value.
        ExecutorProvider defaultExecutor = Defaults.executor;
        Provider tracker = this.requestTrackerProvider;
        // The runner combines the adapter registry, app context, version info, locator, wrapper,
        // tracker and bids; it is later handed to AdLoaderFactory.
        this.requestRunner = new RequestRunner(adapterRegistry, appContext, versionInfo, locator, wrapper, tracker, bids);
        this.paramsFactory = new ParamsFactory(appContext);
        this.locatorSetting = new SettingFactory(locator, 6);
        // requestState is shared by signalSource, optionsProvider, the ExtrasFactory in the
        // handler set and FetchJob, so they all see one state provider.
        Provider state = this.requestState = Providers.memoize(Defaults.requestStateFactory);
        AppContextProvider appContext2 = core.appContext;
        ParamsFactory params = this.paramsFactory;
        VersionInfoProvider versionInfo2 = core.versionInfo;
        SettingFactory setting = this.locatorSetting;
        // signalSource reads paramsFactory and locatorSetting, so those two fields have to be
        // assigned on the lines above before this runs.
        this.signalSource = Providers.memoize(new SignalSourceFactory(appContext2, params, versionInfo2, setting, state));
        this.signalCollector = Providers.memoize(SignalBindings.collector);
        this.rendererCollector = Providers.memoize(Defaults.rendererFactory);
        // Task collectors keyed by task type.
        MapBuilder taskMap = UnmodifiableMapWrapper.builder(2);
        // The builder is created for two entries and exactly two puts follow. TaskRouter then
        // receives this map together with signalSource.
        taskMap.put(TaskType.SIGNALS, this.signalCollector);
        taskMap.put(TaskType.RENDERER, this.rendererCollector);
        UnmodifiableMapWrapper tasks = taskMap.build();
        Provider source = this.signalSource;
        TaskRouter router = new TaskRouter(source, tasks);
        // Declared without a value and assigned inside the next call's argument list. Java's
        // definite assignment lets every later step use it, and it equals defaultExecutor.
        ExecutorProvider executor;
        this.taskRouterProvider = Providers.memoize(new ChainFactory(executor = defaultExecutor, router, 2));
        // Across this constructor, the two ProviderList.builder arguments match the counts of
        // addProvider and addCollectionProvider calls that follow, in that order. Here that is two
        // single providers and no collections; keep them matching when entries are added.
        SetBuilder rendererSet = ProviderList.builder(2, 0);
        rendererSet.addProvider(RequestBindings.listener);
        rendererSet.addProvider(BidBindings.listener);
        ProviderList rendererListeners = rendererSet.build();
        Provider bids2 = bidProvider;
        Provider backgroundExecutor = core.backgroundExecutor;
        // Combines bidProvider with the two listeners just built and core's background executor.
        this.rendererProvider = Providers.memoize(new RendererFactory(bids2, rendererListeners, backgroundExecutor, 4));
        SetBuilder eventSet = ProviderList.builder(1, 0);
        eventSet.addProvider(EventBindings.listener);
        this.eventListeners = eventSet.build();
        Provider state2 = this.requestState;
        // optionsProvider wraps requestState and is reused by chainProvider and optionsDispatcher.
        Provider optionsRef = this.optionsProvider = Providers.memoize(new OptionsFactory(state2, 2));
        ProviderList listeners = this.eventListeners;
        // eventListeners must be built before this chain, which pairs them with optionsProvider.
        Provider chain = this.chainProvider = Providers.memoize(new ChainFactory(listeners, optionsRef, 3));
        Provider renderer = this.rendererProvider;
        // Joins rendererProvider, the default executor and chainProvider into one provider, which
        // becomes an individual entry in signalSet.
        this.mergedProvider = Providers.memoize(new MergeFactory(renderer, executor, chain, 2));
        Provider adapterFactory = core.adapterFactory;
        InstanceRouter adapterRegistry2 = core.adapterRegistry;
        // adapterProvider is built from core's adapter factory and registry. It later pairs with
        // overrides in many factories: mergedDefaults, adapterResult, handlerGroup,
        // instanceHelper, viewFactoryHolder, imageLoaderHolder, listenerHolder and adapterSession.
        Provider adapters = this.adapterProvider = Providers.memoize(new AdapterFactory(adapterFactory, adapterRegistry2, 4));
        // Unlike most renderers here, this one is not wrapped in memoize; it is added to signalSet
        // as a collection entry.
        defaultRenderer = new RendererFactory(overrides, adapters);
        // Begins the latency chain. LatencySource and core.requestQueue form the monitor, the
        // monitor and clock form the recorder, and timing and the recorder form the reporter,
        // which ends in reportProvider.
        Provider timing = this.timingProvider = Providers.memoize(TimingBindings.factory);
        AppContextProvider appContext3 = core.appContext;
        LatencySource latencySource = new LatencySource(appContext3);
        Provider requestQueue = core.requestQueue;
        // The monitor is kept in a field because WatchdogTask later reuses the same instance.
        LatencyMonitor monitor = this.latencyMonitor = new LatencyMonitor(latencySource, requestQueue);
        ClockProvider clock = core.clock;
        LatencyRecorder recorder = new LatencyRecorder(monitor, clock);
        LatencyReporter latencyReporter = new LatencyReporter(timing, recorder);
        reportProvider = Providers.memoize(new ReportFactory(latencyReporter, executor, 5));
        // Worked example of the count rule: builder(2, 2) is followed by two addCollectionProvider
        // calls (taskRouterProvider, defaultRenderer) and two addProvider calls (mergedProvider,
        // reportProvider).
        SetBuilder signalSet = ProviderList.builder(2, 2);
        signalSet.addCollectionProvider(this.taskRouterProvider);
        signalSet.addProvider(this.mergedProvider);
        signalSet.addCollectionProvider(defaultRenderer);
        signalSet.addProvider(reportProvider);
        ProviderList signalProviders = signalSet.build();
        ListenerSet listenerSet = new ListenerSet(signalProviders);
        Provider uiExecutor = core.uiExecutor;
        // The dispatcher receives every signal provider through listenerSet. dispatcherSchedule,
        // FetchJob, both AdapterChains, RewardedRenderer, AdapterTask, UrlExecutor, AsyncRouter
        // and AdLoaderFactory all take this provider.
        dispatcherProvider = Providers.memoize(new DispatcherFactory(executor, uiExecutor, listenerSet, 5));
        MeasurementSettingsProvider measurementSettings = core.measurementSettings;
        // npaHandler and inspectorServerDataHandler form their own measurement map, which is kept
        // apart from the nine-entry setting map built below.
        npaHandler = new SecureStore(0, measurementSettings);
        Provider inspectorManager = core.inspectorManager;
        inspectorServerDataHandler = new InspectorDataFactory(inspectorManager, 0);
        // Handlers keyed by the setting names they process.
        MapBuilder measurementMap = UnmodifiableMapWrapper.builder(2);
        // The keys are literal setting names. SettingHandlers receives this map and the setting
        // map as two separate arguments, so a name's map placement matters.
        measurementMap.put("setAppMeasurementNPA", npaHandler);
        measurementMap.put("setInspectorServerData", inspectorServerDataHandler);
        measurementHandlers = measurementMap.build();
        AppContextProvider appContext4 = core.appContext;
        // requestConfig is derived from context and app context. It feeds cookie handling, request
        // ids, dispatcherSchedule, configHistory, compositeTask, HandlerFactory,
        // compositeRenderer, the sessions and templates, requestFactory and GatewayConfig.
        Provider configRef = requestConfig = Providers.memoize(new RequestConfigFactory(context, appContext4, 1));
        cookieHandler = new CookieFactory(1, configRef);
        Provider browserSettings = core.browserSettings;
        renderInBrowserHandler = new TrackerFactory(browserSettings, 0);
        ClockProvider clock2 = core.clock;
        // Shares the clock with the next handler, but only this one is wrapped in memoize.
        contentUrlOptedOutHandler = Providers.memoize(new CookieFactory(0, clock2));
        ClockProvider clock3 = core.clock;
        contentVerticalOptedOutHandler = new SettingFactory(clock3, 0);
        AppContextProvider appContext5 = core.appContext;
        consentConfigHandler = new ConsentConfigFactory(appContext5, 0);
        Provider inspectorManager2 = core.inspectorManager;
        // inspectorManager2 feeds both the gesture handler and the test-mode handler built next.
        inspectorGestureHandler = new GestureFactory(inspectorManager2, 2);
        testModeHandler = new SettingFactory(inspectorManager2, 1);
        // This handler is wrapped with LazyProviders.of rather than Providers.memoize.
        privacyConsentHandler = LazyProviders.of(PrivacyBindings.consentFactory);
        AppContextProvider appContext6 = core.appContext;
        // The client is kept in a field because DeviceCheckFactory reads it later through
        // topicsClient.
        TopicsClient topics = topicsClient = new TopicsClient(appContext6);
        topicsHandler = new TopicsFactory(topics, 1);
        // Sized for nine entries, and exactly nine puts follow, each under a distinct literal key.
        MapBuilder settingMap = UnmodifiableMapWrapper.builder(9);
        settingMap.put("setCookie", cookieHandler);
        settingMap.put("setRenderInBrowser", renderInBrowserHandler);
        settingMap.put("contentUrlOptedOutSetting", contentUrlOptedOutHandler);
        settingMap.put("contentVerticalOptedOutSetting", contentVerticalOptedOutHandler);
        settingMap.put("setAppMeasurementConsentConfig", consentConfigHandler);
        settingMap.put("setInspectorGesture", inspectorGestureHandler);
        settingMap.put("setTestMode", testModeHandler);
        settingMap.put("setPrivacyPreservingApiConsent", privacyConsentHandler);
        settingMap.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        UnmodifiableMapWrapper settings = settingMap.build();
        UnmodifiableMapWrapper measurement = measurementHandlers;
        // The measurement map is passed first and the setting map second. The resulting handlers
        // are later passed to AdLoaderFactory.
        settingHandlers = new SettingHandlers(measurement, settings);
        Provider eventLogger = core.eventLogger;
        Provider networkClient = core.networkClient;
        Provider adConfiguration = core.adConfiguration;
        Provider preferences = core.preferences;
        // Built from four core providers; within this constructor the reporter on the next lines
        // is its only consumer.
        impressionReporter = new ImpressionReporter(eventLogger, networkClient, adConfiguration, preferences);
        Provider locatorRef2 = this.locatorProvider;
        // contextChain pairs context with locatorProvider. It is reused by reporter,
        // RecursiveFactory, AdapterTask and AdLoaderFactory.
        Provider contextChainRef = contextChain = Providers.memoize(new ChainFactory(context, locatorRef2));
        Provider backgroundExecutor2 = core.backgroundExecutor;
        ImpressionReporter impressions = impressionReporter;
        Provider offlineQueue = core.offlineQueue;
        // This is the only use of the clockSource parameter. It is combined with the background
        // executor, impression reporter, contextChain and offline queue.
        reporter = Providers.memoize(new ClockedReporter(clockSource, backgroundExecutor2, impressions, contextChainRef, offlineQueue));
        AppContextProvider appContext7 = core.appContext;
        AppInfoProvider appInfo2 = core.appInfo;
        Provider appAdapterRef = Providers.memoize(new AdapterFactory(appContext7, appInfo2, 6));
        appAdapter = appAdapterRef;
        // The only consumer of featureFlags, and the first individual entry of the dispatch set
        // that feeds eventDispatcherProvider.
        routerSwitch = new RouterSwitch(featureFlags, appAdapterRef, 3);
        // ofNullable lets a null environment pass. environmentInstance is reused by
        // environmentSwitch in the handler set.
        InstanceRouter environmentRef = environmentInstance = InstanceRouter.ofNullable(environment);
        Provider source2 = this.signalSource;
        // environmentProvider is shared by environmentSignals, environmentAdapter,
        // responseProvider, environmentLink, environmentExtras and environmentPolling, and each of
        // them pairs it with the default executor.
        Provider environments = environmentProvider = Providers.memoize(new EnvironmentFactory(source2, environmentRef, 4));
        environmentSignals = Providers.memoize(new EnvironmentSignalFactory(environments, executor, 4));
        Provider bids3 = bidProvider;
        Provider packageInfo2 = core.packageInfo;
        // scheduledBids and optionsDispatcher are combined here. The same pair is passed again to
        // scheduledEvents and scheduledHelper.
        scheduledBids = Providers.memoize(new ScheduledFactory(bids3, packageInfo2, 1));
        Provider optionsRef2 = this.optionsProvider;
        Provider preferences2 = core.preferences;
        AppInfoProvider appInfo3 = core.appInfo;
        Provider optionsDispatch = this.optionsDispatcher = Providers.memoize(new DispatcherFactory(optionsRef2, preferences2, appInfo3, 3));
        Provider scheduled = scheduledBids;
        this.combinedSignals = Providers.memoize(new CombinedFactory(scheduled, optionsDispatch));
        Provider adapters2 = this.adapterProvider;
        this.mergedDefaults = new MergeFactory(overrides, adapters2);
        // Stored as a field and added to the dispatch set as a collection entry, alongside
        // mergedDefaults.
        this.configSet = new ConfigSetFactory(1, config);
        Provider inspectorManager3 = core.inspectorManager;
        ServiceLocator locator2 = this.serviceLocator;
        // locatorRef2 is locatorProvider, so this listener provider shares that locator data with
        // contextChain.
        Provider listenersRef = this.listenerProvider = Providers.memoize(new ListenerHolder(inspectorManager3, locator2, locatorRef2, 0));
        this.listenerReport = new ReportFactory(listenersRef, executor, 4);
        Provider configRef2 = requestConfig;
        // The id source and id value both come from requestConfig. FetchJob receives both, and
        // requestIdEvents receives them too.
        RequestIdSource idSource = this.requestIdSource = new RequestIdSource(configRef2);
        this.requestIdValue = Providers.memoize(new ValueFactory(configRef2, idSource, 5));
        Provider dispatcher = dispatcherProvider;
        // Pairs the dispatcher with requestConfig; FetchJob takes it as its schedule argument.
        this.dispatcherSchedule = Providers.memoize(new ScheduledFactory(dispatcher, configRef2, 3));
        TrackerFactory trackedExecutor = new TrackerFactory(executor, 3);
        Provider uiExecutor2 = core.uiExecutor;
        // This is the single collection entry of the 38-entry handler set below, which explains
        // the 1 in builder(37, 1).
        executorSchedule = new ScheduledFactory(trackedExecutor, uiExecutor2, 5);
        Provider backgroundExecutor3 = core.backgroundExecutor;
        AppInfoProvider appInfo4 = core.appInfo;
        // Starts a chain: backgroundEvents feeds backgroundValues, which feeds loadTracker.
        // backgroundValues is later paired with contextProvider in six factories and holders.
        Provider events = this.backgroundEvents = Providers.memoize(new EventFactory(backgroundExecutor3, appInfo4, locator2, 0));
        Provider backgroundExecutor4 = core.backgroundExecutor;
        Provider values = Providers.memoize(new ValueFactory(backgroundExecutor4, events, 2));
        this.backgroundValues = values;
        LoadTracker loadTrackerRef = this.loadTracker = new LoadTracker(values);
        AppContextProvider appContext8 = core.appContext;
        Provider webViewFactory = core.webViewFactory;
        Provider sdkFlags = core.sdkFlags;
        // The preload task draws on the load tracker, web view factory, background values, app
        // adapter, locator, bidProvider (through bids3) and SDK flags.
        this.preloadTask = new PreloadTask(appContext8, loadTrackerRef, webViewFactory, values, appAdapterRef, locator2, bids3, sdkFlags);
        Provider cacheManager = core.cacheManager;
        Provider deviceInfo = core.deviceInfo;
        this.deviceRegistry = new RegistryFactory(cacheManager, locator2, appContext8, deviceInfo, 1);
        Provider backgroundExecutor5 = core.backgroundExecutor;
        this.locatorValue = new ValueFactory(backgroundExecutor5, locator2, 7);
        // A one-entry list wrapping providerWrapper; the same list is reused by wrapperTask and
        // wrapperSetting.
        SetBuilder wrapperSet = ProviderList.builder(1, 0);
        wrapperSet.addProvider(this.providerWrapper);
        ProviderList wrappers = wrapperSet.build();
        AppContextProvider appContext9 = core.appContext;
        this.wrapperTask = new SetTask(executor, appContext9, wrappers, 2);
        Provider loaderExecutor = core.loaderExecutor;
        Provider idProvider = core.idProvider;
        Provider storageManager = core.storageManager;
        ExecutorProvider executor2;
        // executor2 is assigned inline from executor, so it is the same executor passed elsewhere.
        this.historyTask = new HistoryTask(executor2 = executor, loaderExecutor, idProvider, storageManager, 1);
        Provider configRef3 = requestConfig;
        this.configHistory = new HistoryFactory(configRef3, executor, 4);
        wrapperSetting = new SettingFactory(wrappers, 8);
        ContextKey contextKey = new ContextKey(context);
        contextKeyFactory = new KeyFactory(contextKey, 3);
        contextValue = new ValueFactory(appContext9, executor, 8);
        RequestIdSource idSource2 = this.requestIdSource;
        Provider idValue = this.requestIdValue;
        requestIdEvents = new EventFactory(idSource2, idValue, appContext9, 4);
        InstanceRouter environmentRef2 = environmentInstance;
        this.environmentSwitch = new ProviderSwitchHolder(4, environmentRef2);
        ServiceLocator locator3 = this.serviceLocator;
        VersionInfoProvider versionInfo3 = core.versionInfo;
        AppInfoProvider appInfo5 = core.appInfo;
        envelopeFactory = new EnvelopeFactory(executor2, locator3, versionInfo3, appInfo5, 1);
        deviceFactory = new DeviceFactory(executor, appContext9, 1);
        Provider adSettings = core.adSettings;
        Provider settingsDispatch = settingsDispatcher = Providers.memoize(new DispatcherFactory(adSettings, appContext9, executor, 2));
        deliveryFactory = new DeliveryFactory(settingsDispatch, executor, 2);
        AppContextProvider appContext10 = core.appContext;
        VersionInfoProvider versionInfo4 = core.versionInfo;
        RendererSettingsProvider rendererSettings = core.rendererSettings;
        rendererRegistry = new RegistryFactory(executor2, appContext10, versionInfo4, rendererSettings, 3);
        contextHistory = new HistoryFactory(executor, appContext10, 5);
        executorKey = new KeyFactory(executor, 2);
        Provider locationManager = core.locationManager;
        locationTemplate = new TemplateFactory(locationManager, executor, appContext10, 3);
        executorTracker = new TrackerFactory(executor, 4);
        Provider browserSettings2 = core.browserSettings;
        browserConsent = new ConsentConfigFactory(browserSettings2, 3);
        Provider deviceInfo2 = core.deviceInfo;
        deviceHistory = new HistoryFactory(executor, deviceInfo2, 3);
        Provider loaderExecutor2 = core.loaderExecutor;
        // loaderSwitch wraps core.loaderExecutor. It is passed to compositeTask and later to
        // SignalSink.
        Provider loaderSwitchRef = loaderSwitch = Providers.memoize(new ProviderSwitchHolder(2, loaderExecutor2));
        Provider uiExecutor3 = core.uiExecutor;
        ProviderWrapper wrapper2 = this.providerWrapper;
        Provider scheduler = core.scheduler;
        Provider loaderExecutor3 = core.loaderExecutor;
        Provider webViewPool = core.webViewPool;
        // The composite task takes ten arguments, including requestConfig (through configRef3) and
        // loaderSwitch, so both must already exist.
        compositeTask = new CompositeFactory(executor2, uiExecutor3, wrapper2, scheduler, configRef3, locator3, loaderSwitchRef, loaderExecutor3, webViewPool, 1);
        AppContextProvider appContext11 = core.appContext;
        contextSchedule = new ScheduledFactory(executor, appContext11, 6);
        InstanceRouter optionsInstance = InstanceRouter.ofNullable(options);
        optionsTemplate = new OptionsFactory(optionsInstance, 3);
        Provider state3 = this.requestState;
        Provider locatorRef3 = this.locatorProvider;
        // This object and the ones built through deviceCheck2 are kept only in locals. Their
        // single use is as entries of the handler set.
        ExtrasFactory stateExtras = new ExtrasFactory(state3, locatorRef3, 5);
        Provider consentManager = core.consentManager;
        ServiceLocator locator4 = this.serviceLocator;
        ProviderWrapper wrapper3 = this.providerWrapper;
        RegistryFactory consentRegistry = new RegistryFactory(executor2, consentManager, locator4, wrapper3, 2);
        Provider inspectorManager4 = core.inspectorManager;
        ChainFactory inspectorChain = new ChainFactory(executor, inspectorManager4, 4);
        Provider uiExecutor4 = core.uiExecutor;
        Provider configRef4 = requestConfig;
        InstanceRouter adapterRegistry3 = core.adapterRegistry;
        HandlerFactory handlerFactory = new HandlerFactory(uiExecutor4, wrapper3, configRef4, locator4, adapterRegistry3);
        LinkFactory locatorLink = new LinkFactory(executor, locator4, 4);
        AppContextProvider appContext12 = core.appContext;
        Provider deviceInfo3 = core.deviceInfo;
        AppContextProvider appContext13;
        // appContext13 is assigned inline from appContext12, so SizeFactory receives the same app
        // context.
        QueueFactory queue = new QueueFactory(appContext13 = appContext12, deviceInfo3, uiExecutor4, executor, 0);
        Provider topicsManager = core.topicsManager;
        ResultFactory topicsResult = new ResultFactory(executor, locator4, topicsManager, 2);
        ProviderSwitchHolder contextSwitch = new ProviderSwitchHolder(3, appContext12);
        VersionInfoProvider versionInfo5 = core.versionInfo;
        SizeFactory sizes = new SizeFactory(appContext13, executor, locator4, versionInfo5, 1);
        SettingFactory executorSetting = new SettingFactory(executor, 9);
        ClockProvider clock4 = core.clock;
        TopicsClient topics2 = topicsClient;
        DeviceCheckFactory deviceCheck;
        DeviceCheckFactory deviceCheck2 = deviceCheck = new DeviceCheckFactory(clock4, appContext12, uiExecutor4, topics2, locator4);
        // Worked example of the count rule: 37 addProvider calls follow, plus the one
        // addCollectionProvider for executorSchedule.
        SetBuilder handlerSet = ProviderList.builder(37, 1);
        handlerSet.addCollectionProvider(executorSchedule);
        handlerSet.addProvider(this.preloadTask);
        handlerSet.addProvider(this.deviceRegistry);
        handlerSet.addProvider(this.locatorValue);
        handlerSet.addProvider(this.wrapperTask);
        handlerSet.addProvider(this.historyTask);
        handlerSet.addProvider(this.configHistory);
        handlerSet.addProvider(wrapperSetting);
        handlerSet.addProvider(contextKeyFactory);
        handlerSet.addProvider(contextValue);
        handlerSet.addProvider(requestIdEvents);
        handlerSet.addProvider(this.environmentSwitch);
        handlerSet.addProvider(envelopeFactory);
        handlerSet.addProvider(deviceFactory);
        handlerSet.addProvider(deliveryFactory);
        handlerSet.addProvider(rendererRegistry);
        // Two entries come straight from core (cacheManager here and cacheReporter below) rather
        // than from objects built in this constructor.
        handlerSet.addProvider(core.cacheManager);
        handlerSet.addProvider(contextHistory);
        handlerSet.addProvider(core.cacheReporter);
        handlerSet.addProvider(executorKey);
        handlerSet.addProvider(locationTemplate);
        handlerSet.addProvider(executorTracker);
        handlerSet.addProvider(browserConsent);
        handlerSet.addProvider(deviceHistory);
        handlerSet.addProvider(compositeTask);
        handlerSet.addProvider(contextSchedule);
        handlerSet.addProvider(optionsTemplate);
        handlerSet.addProvider(stateExtras);
        handlerSet.addProvider(consentRegistry);
        handlerSet.addProvider(inspectorChain);
        handlerSet.addProvider(handlerFactory);
        handlerSet.addProvider(locatorLink);
        handlerSet.addProvider(queue);
        handlerSet.addProvider(topicsResult);
        handlerSet.addProvider(contextSwitch);
        handlerSet.addProvider(sizes);
        handlerSet.addProvider(executorSetting);
        handlerSet.addProvider(deviceCheck2);
        ProviderList taskHandlers = handlerSet.build();
        AppContextProvider appContext14 = core.appContext;
        Provider tracker2 = this.requestTrackerProvider;
        Provider adConfiguration2 = core.adConfiguration;
        // The 38 task handlers are bundled with app context, the tracker and ad configuration.
        // FetchJob receives this bundle.
        TaskBundle taskBundle = new TaskBundle(appContext14, taskHandlers, tracker2, adConfiguration2);
        Provider backgroundExecutor6 = core.backgroundExecutor;
        Provider sdkFlags2 = core.sdkFlags;
        ServiceLocator locator5 = this.serviceLocator;
        Provider locatorRef4 = this.locatorProvider;
        // notifier feeds notifierData, which becomes the only collection entry of a list wrapped
        // by notifierTracker. FetchJob takes that tracker as its last argument.
        notifier = Providers.memoize(new NotifierFactory(backgroundExecutor6, sdkFlags2, locator5, locatorRef4, 0));
        notifierData = Providers.memoize(new InspectorDataFactory(notifier, 1));
        SetBuilder notifierSet = ProviderList.builder(0, 1);
        notifierSet.addCollectionProvider(notifierData);
        ProviderList notifiers = notifierSet.build();
        notifierTracker = Providers.memoize(new TrackerFactory(notifiers, 1));
        Provider dispatcher2 = dispatcherProvider;
        VersionInfoProvider versionInfo6 = core.versionInfo;
        RequestIdSource idSource3 = this.requestIdSource;
        ParamsFactory params2 = this.paramsFactory;
        Provider idValue2 = this.requestIdValue;
        Provider idSchedule = this.dispatcherSchedule;
        ClockProvider clock5 = core.clock;
        Provider state4 = this.requestState;
        ServiceLocator locator6 = this.serviceLocator;
        // FetchJob gathers the dispatcher, request ids, params, schedule, clock, state, task
        // bundle, locator and notifier tracker. It is reused by WatchdogTask and AdLoaderFactory,
        // so both work against one job.
        FetchJob fetchJob = new FetchJob(dispatcher2, versionInfo6, idSource3, params2, idValue2, idSchedule, clock5, state4, taskBundle, locator6, notifierTracker);
        AppContextProvider appContext15 = core.appContext;
        Provider timing2 = this.timingProvider;
        LatencyMonitor monitor2 = this.latencyMonitor;
        // The watchdog wraps fetchJob with timing and the shared latencyMonitor. watchdogRetry
        // adds the default executor, and watchdogValue wraps the watchdog again near the end.
        WatchdogTask watchdogTask = new WatchdogTask(appContext15, fetchJob, timing2, monitor2, clock5);
        watchdog = Providers.memoize(new HistoryFactory(watchdogTask, clock5, 2));
        watchdogRetry = Providers.memoize(new RetryFactory(watchdog, defaultExecutor, 3));
        // Five individual entries (routerSwitch, environmentSignals, combinedSignals,
        // listenerReport, watchdogRetry) and two collections (mergedDefaults, configSet) match
        // builder(5, 2).
        SetBuilder dispatchSet = ProviderList.builder(5, 2);
        dispatchSet.addProvider(routerSwitch);
        dispatchSet.addProvider(environmentSignals);
        dispatchSet.addProvider(this.combinedSignals);
        dispatchSet.addCollectionProvider(this.mergedDefaults);
        dispatchSet.addCollectionProvider(this.configSet);
        dispatchSet.addProvider(this.listenerReport);
        dispatchSet.addProvider(watchdogRetry);
        ProviderList dispatchListeners = dispatchSet.build();
        // DeviceInfoHolder is used with a trailing 1 here and with different arguments and 0 for
        // deviceInfoHolder below. Only this instance backs eventDispatcher().
        eventDispatcherProvider = Providers.memoize(new DeviceInfoHolder(config, dispatchListeners, 1));
        // One ModuleKey built from context is shared by compositeRenderer and RecursiveFactory.
        ModuleKey moduleKey = new ModuleKey(context);
        dispatchFactory = Providers.memoize(DispatchBindings.factory);
        Provider reporterRef = reporter;
        VersionInfoProvider versionInfo7 = core.versionInfo;
        LoadTracker loadTrackerRef2 = this.loadTracker;
        Provider webViewFactory2 = core.webViewFactory;
        Provider configRef5 = requestConfig;
        Provider backgroundExecutor7 = core.backgroundExecutor;
        Provider watchdogRef = watchdog;
        Provider adSettings2 = core.adSettings;
        compositeRenderer = Providers.memoize(new CompositeFactory(reporterRef, versionInfo7, loadTrackerRef2, webViewFactory2, configRef5, moduleKey, dispatchFactory, backgroundExecutor7, adSettings2, 2));
        // Wraps this component itself, so the sessions, templates, EventSink and FirstPartyFactory
        // built next receive the whole graph.
        InstanceRouter componentInstance = InstanceRouter.of(this);
        Provider configRef6 = requestConfig;
        Provider appIdentity = core.appIdentity;
        SessionFactory thirdPartySession = new SessionFactory(configRef6, appIdentity, componentInstance, 1);
        Provider dispatcher3 = dispatcherProvider;
        Provider mediationConfig = core.mediationConfig;
        Provider thirdPartySource = core.thirdPartySource;
        // Captures notifier for the notifierWrapper field assigned much later.
        Provider notifierRef = notifier;
        // The third-party and rewarded chains share the dispatcher and mediation config but differ
        // in source and in session or template. Both chains feed thirdPartyRenderer.
        AdapterChain thirdPartyChain = new AdapterChain(dispatcher3, mediationConfig, thirdPartySource, thirdPartySession);
        TemplateFactory rewardedTemplate = new TemplateFactory(configRef6, appIdentity, componentInstance, 2);
        Provider rewardedSource = core.rewardedSource;
        AdapterChain rewardedChain = new AdapterChain(dispatcher3, mediationConfig, rewardedSource, rewardedTemplate);
        ServiceLocator locator7 = this.serviceLocator;
        RendererFactory thirdPartyRenderer = new RendererFactory(thirdPartyChain, rewardedChain, locator7, 3);
        EventSink eventSink = new EventSink(configRef6, componentInstance);
        Provider loaderSwitchRef2 = loaderSwitch;
        Provider loaderExecutor4 = core.loaderExecutor;
        Provider eventDispatcherRef = eventDispatcherProvider;
        SignalSink signalSink = new SignalSink(loaderSwitchRef2, loaderExecutor4);
        // The rewarded renderer pairs EventSink (config plus this component) with SignalSink
        // (loaderSwitch plus loader executor).
        RewardedRenderer rewardedRenderer = new RewardedRenderer(dispatcher3, mediationConfig, eventSink, signalSink);
        AppContextProvider appContext16 = core.appContext;
        Provider uiExecutor5 = core.uiExecutor;
        IconRegistry icons = core.iconRegistry;
        Provider tracker3 = this.requestTrackerProvider;
        connection = Providers.memoize(new ConnectionFactory(appContext16, uiExecutor5, icons, tracker3, 0));
        ConsentStateProvider consentState = core.consentState;
        // SecureStore is built here with 1 and consent state, for npaHandler with 0, and for
        // secureStore with 8 and config.
        SecureStore consentStore = new SecureStore(1, consentState);
        StaticFactory mediationFactory = MediationBindings.factory;
        Provider adSettings3 = core.adSettings;
        VersionInfoProvider versionInfo8 = core.versionInfo;
        Provider compositeRef = compositeRenderer;
        ServiceHolder services = core.services;
        Provider source3 = this.signalSource;
        Provider impressionTracker = core.impressionTracker;
        Provider clickTracker = core.clickTracker;
        // requestFactory combines the connection, consent store, signalSource and trackers.
        // FirstPartyFactory takes it on the next steps.
        requestFactory = Providers.memoize(new RequestFactory(mediationFactory, configRef6, adSettings3, connection, versionInfo8, services, source3, consentStore, impressionTracker, clickTracker, 1));
        VersionInfoProvider versionInfo9 = core.versionInfo;
        Provider appIdentity2 = core.appIdentity;
        StaticFactory renderingFactory = RenderingBindings.factory;
        Provider impressionTracker2 = core.impressionTracker;
        FirstPartyFactory firstPartyRenderer = new FirstPartyFactory(configRef6, versionInfo9, locator7, appIdentity2, componentInstance, requestFactory, renderingFactory, impressionTracker2, 1);
        OptionsKey optionsKey = new OptionsKey(context);
        ConfigKey configKey = new ConfigKey(config);
        InstanceRouter adapterRegistry4 = core.adapterRegistry;
        Provider reporterRef2 = reporter;
        Provider contextChainRef2 = contextChain;
        RecursiveFactory recursiveRenderer = new RecursiveFactory(adapterRegistry4, optionsKey, configKey, moduleKey, reporterRef2, contextChainRef2, 1);
        // Renderers keyed by renderer name.
        MapBuilder rendererMapBuilder = UnmodifiableMapWrapper.builder(4);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.put("RtbRendererRewarded", rewardedRenderer);
        rendererMapBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.put("RecursiveRenderer", recursiveRenderer);
        UnmodifiableMapWrapper renderers = rendererMapBuilder.build();
        // rendererMap is shared by InterstitialTask and AdapterTask.
        rendererMap = Providers.memoize(new RendererMapFactory(renderers, 0));
        Provider uiExecutor6 = core.uiExecutor;
        Provider reporterRef3 = reporter;
        Provider compositeRef2;
        // compositeRef2 is assigned inline from compositeRef, so AdapterTask gets the same
        // compositeRenderer that InterstitialTask does.
        InterstitialTask interstitialTask = new InterstitialTask(uiExecutor6, rendererMap, reporterRef3, compositeRef2 = compositeRef);
        AppContextProvider appContext17 = core.appContext;
        Provider dispatcher4 = dispatcherProvider;
        Provider offlineQueue2 = core.offlineQueue;
        Provider contextChainRef3 = contextChain;
        Provider tracker4 = this.requestTrackerProvider;
        // AdapterTask takes eleven dependencies, including eventDispatcherProvider and the
        // interstitial task built just above. It is passed on to AdLoaderFactory.
        AdapterTask adapterTask = new AdapterTask(appContext17, dispatcher4, reporterRef3, eventDispatcherRef, compositeRef2, offlineQueue2, rendererMap, uiExecutor6, contextChainRef3, tracker4, interstitialTask);
        Provider values2 = this.backgroundValues;
        ForwardingFactory forwarding = new ForwardingFactory(contextProvider, values2, 1);
        Provider environments2 = environmentProvider;
        ExecutorProvider executor3;
        environmentAdapter = Providers.memoize(new AdapterFactory(environments2, executor3 = defaultExecutor, 3));
        SetBuilder trackingSet = ProviderList.builder(2, 0);
        trackingSet.addProvider(forwarding);
        trackingSet.addProvider(environmentAdapter);
        ProviderList trackingListeners = trackingSet.build();
        trackingProvider = Providers.memoize(new TrackingFactory(trackingListeners, 1));
        // A router wrapping null, passed to AdLoaderFactory as its seventh argument.
        InstanceRouter emptyInstance = InstanceRouter.ofNullable(null);
        AppContextProvider appContext18 = core.appContext;
        NetworkContext networkContext = new NetworkContext(appContext18);
        NetworkConfigProvider networkConfig = core.networkConfig;
        // One BodyBuilder is shared by the network FirstPartyFactory and UploadClient.
        BodyBuilder bodyBuilder = new BodyBuilder(networkConfig);
        RequestSerializerProvider serializer = NetworkBindings.serializer;
        MediationRegistryProvider mediationRegistry = core.mediationRegistry;
        Provider adapterSource = core.adapterSource;
        ExecutorProvider dispatchExecutor = DispatchBindings.executor;
        Provider scheduledExecutor2 = core.scheduledExecutor;
        AppContextProvider appContext19;
        // The same FirstPartyFactory class is built here with network arguments and a trailing 0.
        // NetworkLoader and GatewayClient both take this instance.
        FirstPartyFactory networkFactory = new FirstPartyFactory(appContext19 = appContext18, executor3, serializer, mediationRegistry, bodyBuilder, adapterSource, dispatchExecutor, scheduledExecutor2, 0);
        VersionInfoProvider versionInfo10 = core.versionInfo;
        NetworkLoader networkLoader = new NetworkLoader(networkContext, networkFactory, scheduledExecutor2, appContext18, versionInfo10);
        Provider configRef7 = requestConfig;
        GatewayConfig gatewayConfig = new GatewayConfig(configRef7);
        GatewayClient gatewayClient = new GatewayClient(gatewayConfig, networkFactory);
        ServiceLocator locator8 = this.serviceLocator;
        Provider uiExecutor7 = core.uiExecutor;
        Provider timing3 = this.timingProvider;
        Provider tracker5 = this.requestTrackerProvider;
        NetworkRenderer networkRenderer = new NetworkRenderer(appContext19, locator8, gatewayClient, executor3, uiExecutor7, timing3, tracker5, 0);
        // The single "Network" renderer goes to DispatchRouter together with delegatingListener.
        ProviderMapBuilder networkMapBuilder = ProviderMap.builder();
        networkMapBuilder.put("Network", networkRenderer);
        ProviderMap networkRenderers = networkMapBuilder.build();
        Provider values3 = this.backgroundValues;
        ForwardingListenerFactory forwardingListeners = new ForwardingListenerFactory(contextProvider, values3, 1);
        Provider environments3 = environmentProvider;
        this.responseProvider = Providers.memoize(new ResponseFactory(environments3, executor3, 2));
        AppContextProvider appContext20 = core.appContext;
        ServiceLocator locator9 = this.serviceLocator;
        VersionInfoProvider versionInfo11 = core.versionInfo;
        ClockProvider clock6 = core.clock;
        Provider idProvider2 = core.idProvider;
        Provider scheduledExecutor3 = core.scheduledExecutor;
        this.waterfall = Providers.memoize(new WaterfallFactory(appContext20, locator9, versionInfo11, clock6, idProvider2, scheduledExecutor3, 0));
        // The only use of the defaults parameter, wrapping the waterfall provider built on the
        // previous line.
        this.waterfallWrapper = Providers.memoize(new WaterfallWrapper(defaults, this.waterfall, 0));
        Provider scheduled2 = scheduledBids;
        Provider optionsDispatch2 = this.optionsDispatcher;
        scheduledEvents = Providers.memoize(new EventFactory(scheduled2, executor3, optionsDispatch2, 3));
        Provider adapters3 = this.adapterProvider;
        ResultFactory adapterResult = new ResultFactory(overrides, adapters3);
        CookieFactory configCookies = new CookieFactory(4, config);
        Provider listenersRef2 = this.listenerProvider;
        ValueFactory listenerValue = new ValueFactory(listenersRef2, executor3, 4);
        AppContextProvider appContext21 = core.appContext;
        Provider locationManager2 = core.locationManager;
        AppStateSource appState = new AppStateSource(appContext21, locationManager2);
        this.appStateDevice = Providers.memoize(new DeviceFactory(appState, executor3, 0));
        // Six individual entries and two collection entries (adapterResult, configCookies) match
        // builder(6, 2).
        SetBuilder responseSet = ProviderList.builder(6, 2);
        responseSet.addProvider(forwardingListeners);
        responseSet.addProvider(this.responseProvider);
        responseSet.addProvider(this.waterfallWrapper);
        responseSet.addProvider(scheduledEvents);
        responseSet.addCollectionProvider(adapterResult);
        responseSet.addCollectionProvider(configCookies);
        responseSet.addProvider(listenerValue);
        responseSet.addProvider(this.appStateDevice);
        ProviderList responseListeners = responseSet.build();
        // One DelegatingListener over the response listeners is shared by DispatchRouter and
        // AsyncRouter.
        DelegatingListener delegatingListener = new DelegatingListener(responseListeners);
        DispatchRouter dispatchRouter = new DispatchRouter(networkRenderers, delegatingListener);
        AppContextProvider appContext22 = core.appContext;
        Provider uiExecutor8 = core.uiExecutor;
        EndpointClient endpoint = new EndpointClient(appContext22, uiExecutor8);
        UrlBuilder urlBuilder = new UrlBuilder(endpoint);
        Provider dispatcher5 = dispatcherProvider;
        // UrlExecutor pairs the endpoint-based UrlBuilder with the shared dispatcher.
        UrlExecutor urlExecutor = new UrlExecutor(urlBuilder, dispatcher5);
        CacheClient cacheClient = new CacheClient(appContext22, uiExecutor8);
        SignalConfigProvider signalConfig = core.signalConfig;
        SignalTimeoutProvider signalTimeouts = core.signalTimeouts;
        UploadClient uploadClient = new UploadClient(appContext22, signalConfig, signalTimeouts, bodyBuilder);
        // Cache and upload clients are combined here; AsyncRouter later takes the result as its
        // post router.
        PostRouter postRouter = new PostRouter(cacheClient, uploadClient);
        ServiceLocator locator10 = this.serviceLocator;
        VersionInfoProvider versionInfo12 = core.versionInfo;
        Provider scheduledExecutor4 = core.scheduledExecutor;
        Provider tracker6 = this.requestTrackerProvider;
        AsyncRouter asyncRouter = new AsyncRouter(delegatingListener, postRouter, dispatcher5, locator10, versionInfo12, scheduledExecutor4, tracker6, appContext22);
        RequestRunner runner = this.requestRunner;
        SettingHandlers handlers = settingHandlers;
        Provider contextChainRef4 = contextChain;
        // The ad loader takes thirteen objects: runner, locator, dispatcher, setting handlers,
        // adapter task, tracking, the empty router, network loader, fetch job, dispatch router,
        // contextChain, URL executor and async router.
        adLoaderProvider = Providers.memoize(new AdLoaderFactory(runner, locator10, dispatcher5, handlers, adapterTask, trackingProvider, emptyInstance, networkLoader, fetchJob, dispatchRouter, contextChainRef4, urlExecutor, asyncRouter));
        Provider adapters4 = this.adapterProvider;
        // From here on, objects are stored in fields and not read again by the constructor or the
        // accessors. The exceptions are loaderFactory, which feeds loaderSwitchHolder, and
        // environmentProvider, notifierRef and watchdogRef, which are read as inputs.
        this.handlerGroup = new HandlerGroup(overrides, adapters4);
        // EventManager, FileRegistry, ScreenHolder and HttpRegistry are each built twice below
        // with different integer arguments, stored in separate fields.
        this.eventManager = new EventManager(0, config);
        Provider values4 = this.backgroundValues;
        this.contextRouter = new RouterSwitch(contextProvider, values4, 1);
        this.instanceHelper = new InstanceHelper(overrides, adapters4);
        this.logProvider = new LogProvider(1, config);
        this.loaderFactory = Providers.memoize(LoaderBindings.factory);
        // Depends on loaderFactory from the previous line, so these two assignments must stay in
        // this order.
        this.loaderSwitchHolder = new ProviderSwitchHolder(1, this.loaderFactory);
        this.keyStore = new KeyStore(context);
        this.deviceInfoHolder = new DeviceInfoHolder(contextProvider, values4, 0);
        Provider environments4 = environmentProvider;
        environmentLink = Providers.memoize(new LinkFactory(environments4, executor3, 2));
        this.viewFactoryHolder = new ViewFactoryHolder(overrides, adapters4);
        this.iconRegistry = new IconRegistry(1, config);
        this.secureStore = new SecureStore(8, config);
        this.clipboardRegistry = new ClipboardRegistry(contextProvider, values4, 0);
        this.environmentExtras = Providers.memoize(new ExtrasFactory(environments4, executor3, 4));
        imageLoaderHolder = new ImageLoaderHolder(overrides, adapters4);
        this.providerCache = new ProviderCache(1, config);
        fileRegistry = new FileRegistry(1, config);
        this.httpRegistry = new HttpRegistry(1);
        this.secondaryEventManager = new EventManager(1, config);
        subscription = Providers.memoize(new SubscriptionFactory(contextProvider, values4, 1));
        // Wraps the same notifier that FetchJob reaches through notifierTracker.
        notifierWrapper = Providers.memoize(new NotifierWrapper(notifierRef, 1));
        environmentPolling = Providers.memoize(new PollingFactory(environments4, executor3, 1));
        Provider scheduled3 = scheduledBids;
        Provider optionsDispatch3 = this.optionsDispatcher;
        scheduledHelper = Providers.memoize(new InstanceHelper(scheduled3, executor3, optionsDispatch3, 1));
        listenerHolder = new ListenerHolder(overrides, adapters4);
        cacheRegistry = new CacheRegistry(1, config);
        primaryFileRegistry = new FileRegistry(0, config);
        watchdogValue = Providers.memoize(new ValueFactory(watchdogRef, executor3, 6));
        SessionFactory adapterSession = new SessionFactory(overrides, adapters4);
        ProviderSwitchHolder configSwitch = new ProviderSwitchHolder(5, config);
        // Two collection entries (adapterSession, configSwitch) match builder(0, 2).
        SetBuilder topicsSetBuilder = ProviderList.builder(0, 2);
        topicsSetBuilder.addCollectionProvider(adapterSession);
        topicsSetBuilder.addCollectionProvider(configSwitch);
        ProviderList topicsListeners = topicsSetBuilder.build();
        topicsSet = Providers.memoize(new TopicsFactory(topicsListeners, 2));
        screenHolder = new ScreenHolder(config, 0);
        locationHolder = new LocationHolder();
        serviceHolder = new ServiceHolder(1, config);
        AppBindingFactory appBinding = new AppBindingFactory(2, config);
        // A one-collection list holding the config-based app binding, wrapped by
        // ConsentConfigFactory.
        SetBuilder appSet = ProviderList.builder(0, 1);
        appSet.addCollectionProvider(appBinding);
        ProviderList appListeners = appSet.build();
        appBindings = Providers.memoize(new ConsentConfigFactory(appListeners, 1));
        secondaryScreenHolder = new ScreenHolder(config, 1);
        primaryHttpRegistry = new HttpRegistry(0);
    }

    @Override
    public final RequestContext requestContext() {
        // Reads the request context from the holder at call time, not at construction, and passes
        // it through NullChecks.checkNotNull before returning it.
        RequestContext requestContext = context.requestContext;
        NullChecks.checkNotNull(requestContext);
        return requestContext;
    }

    @Override
    public final EventDispatcher eventDispatcher() {
        // Casts whatever eventDispatcherProvider returns. A value of another type would raise
        // ClassCastException here.
        return (EventDispatcher) eventDispatcherProvider.get();
    }

    @Override
    public final AdLoader adLoader() {
        // Casts the ad loader provider's value; that provider is the last large assembly in the
        // constructor.
        return (AdLoader) adLoaderProvider.get();
    }

    @Override
    public final RequestSubcomponent createRequest(ProviderArgs args, SubcomponentModule module) {
        // Each call creates a new RequestSubcomponent that shares core and this component through
        // self, with the given args and module.
        return new RequestSubcomponent(core, self, args, module);
    }

    @Override
    public final AdConfig adConfig() {
        // Returns config.adConfig directly, with no null check, unlike requestContext().
        return config.adConfig;
    }

    @Override
    public final RequestTracker requestTracker() {
        // Reads the same requestTrackerProvider that requestRunner, TaskBundle, connection,
        // AdapterTask and the network routers were built with.
        return (RequestTracker) requestTrackerProvider.get();
    }
}

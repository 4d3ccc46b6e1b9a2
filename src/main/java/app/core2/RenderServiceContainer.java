/*
 * Wires a graph of factories and providers for rendering app-open ads, building all of it eagerly
 * in one constructor from the root component and the modules passed in. Each value is created
 * before any factory that takes it, so the order of statements follows the dependencies. A few
 * providers are kept as fields, while most intermediate factories stay local and are used only to
 * build later ones. Groups of providers are collected into ProviderMap, ProviderSet and
 * KeyedProviderMap instances, and the builder sizes match the number of entries added. The
 * overridden accessors at the end return the renderer, layout engine, settings, page resources and
 * event bus from those fields, and createSession links a new session component to this container
 * and its root.
 */
package app.core2;

import browser.BrowserFactories;
import clock.ClockFactories;
import collect.SetBuilder;
import dispatch.AdDispatcher;
import event.EventListenerFactory;
import handler.HandlerFactories;
import info.InfoFactories;
import inspect.InspectorGestureFactory;
import launch.CoroutineLauncher;
import offline.OfflineFactories;
import session.AdModule;
import signal.SignalsFactories;
import source.AdSource;
import util.SharedFactories;
import wrap.RequestWrapper;

// Provider graph used to build and render app-open ads.
public final class RenderServiceContainer extends BaseAdComponent {

    /**
     * Root component this container was built from. The constructor reads its executors, clocks,
     * preferences and other shared members throughout, and createSession hands it to each new
     * session component.
     */
    public final RootComponent parentContainer;
    /**
     * Always the same object as this, since it is assigned first in the constructor. createSession
     * passes it so a session component can reach the providers held here.
     */
    public final RenderServiceContainer self;
    /**
     * Module passed in by the caller. getPageResources reads its pageResources field, and it is
     * also an input to httpClient, loggerProvider, networkProvider, packageInfo, javascriptConfig,
     * webViewHandler and contextFactory.
     */
    public final AdContextModule context;
    /**
     * getSettings returns its adSettings field directly. The module itself feeds
     * layoutEngineProvider, consentController, listenerBundle, safeBrowsing and most of the small
     * factories built in the last block of the constructor.
     */
    public final AdConfigModule settings;
    /**
     * Built once from context and passed to dozens of factories below, so every consumer that
     * takes httpClient receives this one factory instance.
     */
    public final HttpClientFactory httpClient;
    /**
     * Built from the root's clockProvider. getEventBus reads this provider and casts its result to
     * AdEventBus. It is also passed to the ping sender, user property services, full-screen
     * source, callback, network client and manifest parser.
     */
    public final ScopedProvider cookieStore;
    public final ScopedProvider userAgentProvider;
    public final ScopedProvider sessionProvider;
    public final ScopedProvider scriptFactory;
    public final ScopedProvider bridgeProvider;
    public final ScopedProvider signalsProvider;
    public final ScopedProvider rendererProvider;
    /**
     * Different from rendererSetProvider even though both come from RendererSetFactory. This one
     * joins the config factory with the bridge wrapper, while rendererSetProvider joins the
     * one-entry device-info set with deviceInfo.
     */
    public final ScopedProvider rendererSet;
    public final ScopedProvider adapterProvider;
    public final ScopedProvider deviceInfo;
    public final ScopedProvider rendererSetProvider;
    public final ScopedProvider contextSetup;
    public final ScopedProvider flagProvider;
    public final ScopedProvider timeProvider;
    public final ScopedProvider timeOffset;
    public final ScopedProvider mapProvider;
    public final ScopedProvider loggerProvider;
    public final ScopedProvider contentOptedOut;
    public final ScopedProvider privacyConsent;
    public final ScopedProvider networkProvider;
    public final ScopedProvider topicsProvider;
    public final ScopedProvider adProvider;
    public final ScopedProvider cacheProvider;
    public final ScopedProvider uriProvider;
    public final ScopedProvider dispatchProvider;
    public final ScopedProvider loaderProvider;
    /**
     * Joins dispatchProvider and loaderProvider, so both must be assigned before it is built. It
     * is one of the single providers in the SDK service set behind layoutEngineProvider.
     */
    public final ScopedProvider combinedProvider;
    public final ScopedProvider bundleProvider;
    public final ScopedProvider viewProvider;
    public final ScopedProvider storageProvider;
    public final ScopedProvider jobProvider;
    public final ScopedProvider keyProvider;
    public final ScopedProvider listProvider;
    public final ScopedProvider featureProvider;
    public final ScopedProvider serviceProvider;
    public final ScopedProvider servicePoolEntry;
    public final ScopedProvider servicePoolProvider;
    public final ScopedProvider trackerProvider;
    public final ScopedProvider installerProvider;
    public final ScopedProvider layoutEngineProvider;
    public final ScopedProvider layoutFactoryProvider;
    public final ScopedProvider reducerProvider;
    public final ScopedProvider fullScreenSource;
    public final ScopedProvider fullScreenShowProvider;
    public final ScopedProvider rendererRegistry;
    public final ScopedProvider sessionCacheEntry;
    public final ScopedProvider interceptorProvider;
    public final ScopedProvider sessionCacheProvider;
    public final ScopedProvider loginProvider;
    public final ScopedProvider versionProvider;
    public final ScopedProvider jobQueueProvider;
    public final ScopedProvider connectivityProvider;
    /**
     * Top of the graph. getRenderer casts what this provider returns to AdRenderer. Its factory
     * takes thirteen inputs gathered from across the whole constructor.
     */
    public final ScopedProvider adRendererProvider;
    /**
     * The fields from here to the end of the list are assigned after adRendererProvider, in the
     * last block of the constructor. None of them is an input to the renderer graph, apart from
     * watchListProvider's shared inputs.
     */
    public final RendererFactory rendererFactory;
    public final TimerFactory timerPool;
    public final SignalFactory signalFactory;
    public final EventListenerFactory eventListenerFactory;
    public final ConfigSwitchFactory configSwitchFactory;
    public final ContextFactory contextFactory;
    public final SessionFactory sessionFactory;
    public final ScopedProvider watchListProvider;
    public final WebViewFactory webViewFactory;
    public final SettingsSwitchFactory settingsSwitchFactory;
    public final SettingSetterFactory settingSetterFactory;
    public final DispatchFactory dispatchFactory;
    public final ScopedProvider reducerHandlerProvider;
    public final ScriptBridgeFactory scriptBridge;
    public final PolicyFactory policyFactory;
    public final FlagFactory flagFactory;
    public final LogSinkFactory secondaryLogSink;
    public final TimerFactory secondaryTimerPool;
    public final ScopedProvider webSessionProvider;
    public final ScopedProvider serviceWatcherProvider;
    public final ScopedProvider preloadProvider;
    public final ScopedProvider eventListenerProvider;
    public final BannerLoaderFactory bannerLoader;
    public final BudgetFactory budgetFactory;
    public final FlagFactory primaryFlagFactory;
    public final ScopedProvider trackerViewProvider;
    public final ScopedProvider assetResolverProvider;
    public final GestureFactory gestureFactory;
    public final KeyMapFactory keyMapFactory;
    public final HostConfigFactory hostConfigFactory;
    public final ScopedProvider budgetSpendProvider;
    public final GestureFactory secondaryGestureFactory;
    public final LogSinkFactory logSink;

    /**
     * Builds the whole graph in one pass. Java will not compile a read of a blank final field by
     * simple name before it is assigned, and locals must be declared before use. Moving a
     * statement above any value it takes will therefore not build, so new entries have to go after
     * their inputs. bridgeInput and oeSource are wrapped with InstanceProvider.ofNullable rather
     * than of.
     */
    public RenderServiceContainer(RootComponent owner, AdDispatcher dispatcher, SignalSourceModule fnSource,
                                   AdSource sourceA, AdSource sourceB, AdConfigModule settings, AdContextModule context,
                                   RequestWrapper wrapper, BridgeModule bridgeInput, OverlayModule oeSource) {
        this.self = this;
        this.parentContainer = owner;
        this.context = context;
        this.settings = settings;
        this.httpClient = new HttpClientFactory(context);
        // RenderInBrowserFactory reappears later with other arguments: browser settings, config,
        // the service pool, and config again with another integer. What each instance produces
        // therefore depends on its arguments, not on the class name.
        this.cookieStore = ProviderCache.of(new RenderInBrowserFactory(owner.clockProvider, 6));
        this.userAgentProvider = ProviderCache.of(new InspectorDataFactory(httpClient, 2));
        // Task queue taken from CoroutineLauncher. The same instance goes to the session provider,
        // the ping sender, the one-entry task set, reducerList, getAdListHandler and
        // performanceMetrics.
        TaskQueue defaultTask = CoroutineLauncher.defaultTask;
        // Takes userAgentProvider and httpClient, so both are assigned above it. sessionProvider
        // is later shared by adapterProvider, objectRequestProvider and dispatchProvider.
        this.sessionProvider = ProviderCache.of(new SessionProviderFactory(owner.executorProvider, owner.backgroundExecutor, httpClient, userAgentProvider, defaultTask, 1));
        // These local aliases of root members exist only to build pingSender. pingSender is not
        // used again until it becomes the first argument of AdRendererFactory.
        InstanceProvider geoProvider = owner.contextInstance;
        AppContextHolder apiHost = owner.appContext;
        MainExecutor domainProvider = owner.mainExecutor;
        ConfigFactory configProvider = AdSource.configFactory;
        PingSenderFactory pingSender = new PingSenderFactory(geoProvider, apiHost, domainProvider, httpClient, defaultTask, cookieStore, sessionProvider);
        // permProvider is shared by bridgeProvider and ServiceDependencies.
        PermissionFactory permProvider = new PermissionFactory(apiHost);
        this.scriptFactory = ProviderCache.of(AdSource.scriptSource);
        // bridgeProvider takes scriptFactory, so that field is assigned first. It later feeds
        // bridgeWrapper, cacheProvider and fullScreenShowProvider.
        this.bridgeProvider = ProviderCache.of(new BridgeFactory(owner.appContext, permProvider, owner.mainExecutor, SharedFactories.bridgeTemplate, scriptFactory));
        this.signalsProvider = ProviderCache.of(SignalsFactories.signalsFactory);
        this.rendererProvider = ProviderCache.of(AdSource.rendererSource);
        // Two-entry map keyed by AdComponentType, and its capacity of 2 matches the two put calls
        // below. The finished map and bridgeProvider together build bridgeWrapper.
        ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(2);
        rendererMapBuilder.put(AdComponentType.SIGNALS, signalsProvider);
        rendererMapBuilder.put(AdComponentType.RENDERER, rendererProvider);
        ProviderMap rendererMap = rendererMapBuilder.build();
        BridgeWrapperFactory bridgeWrapper = new BridgeWrapperFactory(bridgeProvider, rendererMap);
        this.rendererSet = ProviderCache.of(new RendererSetFactory(configProvider, bridgeWrapper, 2));
        // ProviderSet.builder takes two counts. Everywhere in this constructor, the first equals
        // the number of addProvider calls that follow and the second equals the number of
        // addCollectionProvider calls. Here (2, 0) matches two addProvider calls and none for
        // collections. Keep both counts in step when adding entries.
        SetBuilder handlerBuilder = ProviderSet.builder(2, 0);
        handlerBuilder.addProvider(RequestHandlers.adapterHandler);
        handlerBuilder.addProvider(HandlerFactories.defaultHandler);
        ProviderSet handlerProviders = handlerBuilder.build();
        this.adapterProvider = ProviderCache.of(new AdapterFactory(sessionProvider, handlerProviders, owner.scheduledExecutorProvider, 4));
        // One-entry set holding the device info factory, used only as the first input of
        // rendererSetProvider.
        SetBuilder infoBuilder = ProviderSet.builder(1, 0);
        infoBuilder.addProvider(InfoFactories.deviceInfoFactory);
        ProviderSet infoProviders = infoBuilder.build();
        // Built from scriptFactory. deviceInfo feeds rendererSetProvider here and is reused later
        // as the first input of loaderProvider.
        this.deviceInfo = ProviderCache.of(new DeviceInfoFactory(scriptFactory, 2));
        this.rendererSetProvider = ProviderCache.of(new RendererSetFactory(infoProviders, deviceInfo, 3));
        // Combines adapterProvider, the config factory and rendererSetProvider. It then becomes a
        // single provider in the offset set below.
        this.contextSetup = ProviderCache.of(new ContextSetupFactory(adapterProvider, configProvider, rendererSetProvider, 2));
        this.flagProvider = ProviderCache.of(new FlagProviderFactory(owner.preferencesProvider, owner.contextInstance, 4));
        // Pairs sourceB with flagProvider. The same sourceB and flagProvider pairing recurs for
        // listenerSet, localVersion, rendererFactory, eventListenerFactory, webViewFactory,
        // scriptBridge, bannerLoader and assetResolver.
        AdapterFactory flagWrapper = new AdapterFactory(sourceB, flagProvider);
        this.timeProvider = ProviderCache.of(ClockFactories.timeFactory);
        // First link of a chain. stringCodec wraps an app-context-backed source and the root's
        // event logger, timeCodec adds version info, protoWrapper adds the time provider, and
        // timeOffset is built on top. stringCodec is used again by trackerHandler.
        StringCodec stringCodec = new StringCodec(new StringCodecSource(owner.appContext), owner.eventLoggerProvider);
        TimeCodec timeCodec = new TimeCodec(stringCodec, owner.versionInfo);
        ProtoWrapper protoWrapper = new ProtoWrapper(timeProvider, timeCodec);
        this.timeOffset = ProviderCache.of(new TimeOffsetFactory(protoWrapper, configProvider, 5));
        // (2, 2) matches two collection contributions (rendererSet and flagWrapper) and two single
        // ones (contextSetup and timeOffset). The set is wrapped by OffsetContainer and ends up
        // inside mapProvider.
        SetBuilder offsetBuilder = ProviderSet.builder(2, 2);
        offsetBuilder.addCollectionProvider(rendererSet);
        offsetBuilder.addProvider(contextSetup);
        offsetBuilder.addCollectionProvider(flagWrapper);
        offsetBuilder.addProvider(timeOffset);
        ProviderSet offsetProviders = offsetBuilder.build();
        OffsetContainer container = new OffsetContainer(offsetProviders);
        // mapProvider is one of the most shared values. storageProvider, serviceDeps,
        // addEventListenerCall, appEventListener, customCallback, encoding, manifestParser and
        // AdRendererFactory all take it.
        this.mapProvider = ProviderCache.of(new MapProviderFactory(configProvider, owner.uiExecutorProvider, container, 5));
        // Two-entry map keyed by setter-name strings, matching its builder size of 2. Together
        // with settingsMap it forms infraInjectors.
        SettingSetterFactory measurementSetter = new SettingSetterFactory(0, owner.measurementConsent);
        InspectorDataFactory inspectorDataSetter = new InspectorDataFactory(owner.inspectorProvider, 0);
        ProviderMapBuilder injectorBuilder = ProviderMap.builder(2);
        injectorBuilder.put("setAppMeasurementNPA", measurementSetter);
        injectorBuilder.put("setInspectorServerData", inspectorDataSetter);
        ProviderMap injectorMap = injectorBuilder.build();
        // loggerProvider is built from context and the app context. It feeds cookieSetter here,
        // and later viewProvider, pathProvider, storageProvider, several business factories, the
        // renderers and errorMapper.
        this.loggerProvider = ProviderCache.of(new LoggerFactory(context, owner.appContext, 1));
        CookieSetterFactory cookieSetter = new CookieSetterFactory(1, loggerProvider);
        RenderInBrowserFactory renderInBrowserSetter = new RenderInBrowserFactory(owner.browserSettingsProvider, 0);
        this.contentOptedOut = ProviderCache.of(new CookieSetterFactory(0, owner.versionInfo));
        OptOutSettingFactory verticalOptOut = new OptOutSettingFactory(owner.versionInfo, 0);
        ConsentConfigFactory consentConfig = new ConsentConfigFactory(owner.appContext, 0);
        InspectorGestureFactory inspectorGesture = new InspectorGestureFactory(owner.inspectorProvider, 2);
        OptOutSettingFactory testMode = new OptOutSettingFactory(owner.inspectorProvider, 1);
        this.privacyConsent = ProviderWrapper.wrap(CoroutineLauncher.privacyTask);
        // topicsClient is built from the app context and shared by topicsObservation and
        // adBuyerList.
        TopicsClient topicsClient = new TopicsClient(owner.appContext);
        TopicsObservationFactory topicsObservation = new TopicsObservationFactory(topicsClient, 1);
        // Nine puts for a builder of size 9. Two of the values are fields: contentOptedOut,
        // wrapped by ProviderCache.of, and privacyConsent, which comes from ProviderWrapper.wrap.
        // The other seven are unwrapped local factories.
        ProviderMapBuilder settingsBuilder = ProviderMap.builder(9);
        settingsBuilder.put("setCookie", cookieSetter);
        settingsBuilder.put("setRenderInBrowser", renderInBrowserSetter);
        settingsBuilder.put("contentUrlOptedOutSetting", contentOptedOut);
        settingsBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
        settingsBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        settingsBuilder.put("setInspectorGesture", inspectorGesture);
        settingsBuilder.put("setTestMode", testMode);
        settingsBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
        settingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsObservation);
        ProviderMap settingsMap = settingsBuilder.build();
        // Keeps the two string-keyed maps together as one value. Its only use is as an argument to
        // AdRendererFactory.
        InjectorRegistry infraInjectors = new InjectorRegistry(injectorMap, settingsMap);
        // Gathers the cache directory, package info, request queue and idle tracker from the root.
        // Its only use is in topicsProvider.
        JobConfig jobConfig = new JobConfig(owner.cacheDirProvider, owner.packageInfoProvider, RootComponent.requestQueueOf(owner), RootComponent.idleTrackerOf(owner));
        this.networkProvider = ProviderCache.of(new RendererSetFactory(context, userAgentProvider));
        // Takes networkProvider, so that field is assigned just above. topicsProvider later feeds
        // reducerProvider, recursiveRenderer, rendererInterceptor and customCallback.
        this.topicsProvider = ProviderCache.of(new TopicsProviderFactory(wrapper, RootComponent.clockOf(owner), jobConfig, networkProvider, RootComponent.timeoutOf(owner)));
        this.adProvider = ProviderCache.of(new FlagProviderFactory(RootComponent.contextHolderOf(owner), RootComponent.backgroundExecutorOf(owner), 6));
        SignalFactory signalProvider = new SignalFactory(fnSource, adProvider, 3);
        // bridgeInput is wrapped with ofNullable rather than of. The resulting bridgeRef is shared
        // by cacheProvider and couponIdValue.
        InstanceProvider bridgeRef = InstanceProvider.ofNullable(bridgeInput);
        // cacheProvider feeds uriProvider, sessionCacheEntry, sessionCacheProvider,
        // watchListProvider, reducerHandlerProvider and preloadProvider.
        this.cacheProvider = ProviderCache.of(new CacheProviderFactory(bridgeProvider, bridgeRef, 4));
        this.uriProvider = ProviderCache.of(new UriProviderFactory(cacheProvider, configProvider, 4));
        // dispatchProvider and loaderProvider are each used three times as a pair: in
        // combinedProvider, jobQueueProvider and eventListenerProvider.
        this.dispatchProvider = ProviderCache.of(new DispatchProviderFactory(sessionProvider, RootComponent.eventSinkOf(owner), 1));
        this.loaderProvider = ProviderCache.of(new MapProviderFactory(deviceInfo, RootComponent.idleTrackerOf(owner), RootComponent.backgroundExecutorOf(owner), 3));
        this.combinedProvider = ProviderCache.of(new CombinedProviderFactory(dispatchProvider, loaderProvider));
        ContextSetupFactory listenerSet = new ContextSetupFactory(sourceB, flagProvider);
        ListenerBundleFactory listenerBundle = new ListenerBundleFactory(1, settings);
        // bundleProvider is read through two views. bundleView is a single provider in the SDK
        // service set, and connectivityCheck is one in the composite set.
        this.bundleProvider = ProviderCache.of(new BannerLoaderFactory(RootComponent.flagsOf(owner), httpClient, userAgentProvider, 0));
        TimeOffsetFactory bundleView = new TimeOffsetFactory(bundleProvider, configProvider, 4);
        // pathProvider is built on loggerProvider and shared by viewProvider, couponEnterType and
        // serviceDeps.
        PathFactory pathProvider = new PathFactory(loggerProvider);
        this.viewProvider = ProviderCache.of(new ViewProviderFactory(loggerProvider, pathProvider, 5));
        this.storageProvider = ProviderCache.of(new DispatchProviderFactory(mapProvider, loggerProvider, 3));
        // writerProvider feeds readerProvider, which becomes the only collection contribution of
        // the business set.
        RenderInBrowserFactory writerProvider = new RenderInBrowserFactory(configProvider, 3);
        DispatchProviderFactory readerProvider = new DispatchProviderFactory(writerProvider, RootComponent.executorOf(owner), 5);
        // jobProvider feeds keyProvider. keyProvider is then used by keyLookup,
        // objectRequestProvider, driver, webFactory, signalFactory, sessionFactory,
        // dispatchFactory and webSessionProvider.
        this.jobProvider = ProviderCache.of(new JobProviderFactory(RootComponent.clockOf(owner), RootComponent.backgroundExecutorOf(owner), httpClient, 0));
        this.keyProvider = ProviderCache.of(new ViewProviderFactory(RootComponent.clockOf(owner), jobProvider, 2));
        // keyLookup is shared by objectRequestProvider and reducerProvider.
        KeyLookup keyLookup = new KeyLookup(keyProvider);
        ObjectRequestFactory objectRequestProvider = new ObjectRequestFactory(RootComponent.contextHolderOf(owner), keyLookup, RootComponent.loaderOf(owner), keyProvider, adProvider, httpClient, sessionProvider, RootComponent.trackerOf(owner));
        OrchestratorFactory orchestrator = new OrchestratorFactory(RootComponent.orchestratorOf(owner), httpClient, RootComponent.contextHolderOf(owner), RootComponent.exchangeOf(owner), 1);
        ViewProviderFactory processorList = new ViewProviderFactory(RootComponent.clockOf(owner), httpClient, 7);
        // One-entry set wrapping defaultTask, shared by couponProvider and permissionHandler.
        SetBuilder taskBuilder = ProviderSet.builder(1, 0);
        taskBuilder.addProvider(defaultTask);
        ProviderSet taskProviders = taskBuilder.build();
        CouponFactory couponProvider = new CouponFactory(configProvider, RootComponent.contextHolderOf(owner), taskProviders, 2);
        PaymentFactory paymentProvider = new PaymentFactory(configProvider, RootComponent.featureOf(owner), RootComponent.uploaderOf(owner), RootComponent.verifierOf(owner), 1);
        PriceListFactory priceListProvider = new PriceListFactory(loggerProvider, configProvider, 4);
        OptOutSettingFactory permissionHandler = new OptOutSettingFactory(taskProviders, 8);
        PackageInfoFactory packageInfo = new PackageInfoFactory(context);
        AnalysisFactory analysisHandler = new AnalysisFactory(packageInfo, 3);
        ViewProviderFactory couponIsVisible = new ViewProviderFactory(RootComponent.contextHolderOf(owner), configProvider, 8);
        JobProviderFactory couponEnterType = new JobProviderFactory(pathProvider, viewProvider, RootComponent.contextHolderOf(owner), 4);
        CouponIdFactory couponIdValue = new CouponIdFactory(4, bridgeRef);
        ProductMapFactory couponProductMap = new ProductMapFactory(configProvider, httpClient, RootComponent.mainExecutorOf(owner), RootComponent.backgroundExecutorOf(owner), 1);
        AnalyticsFactory analyticsHandler = new AnalyticsFactory(configProvider, RootComponent.contextHolderOf(owner), 1);
        this.listProvider = ProviderCache.of(new MapProviderFactory(RootComponent.preferencesOf(owner), RootComponent.contextHolderOf(owner), configProvider, 2));
        FavoriteFactory addFavoriteHandler = new FavoriteFactory(listProvider, configProvider, 2);
        OrchestratorFactory hasFavoritesHandler = new OrchestratorFactory(configProvider, RootComponent.contextHolderOf(owner), RootComponent.mainExecutorOf(owner), RootComponent.userAgentOf(owner), 3);
        PriceListFactory removeFavoritesHandler = new PriceListFactory(configProvider, RootComponent.contextHolderOf(owner), 5);
        AnalysisFactory isAuthorizedHandler = new AnalysisFactory(configProvider, 2);
        StoreFactory storeProvider = new StoreFactory(RootComponent.jsonOf(owner), configProvider, RootComponent.contextHolderOf(owner), 3);
        RenderInBrowserFactory getPane = new RenderInBrowserFactory(configProvider, 4);
        ConsentConfigFactory hasListPane = new ConsentConfigFactory(RootComponent.keyStoreOf(owner), 3);
        PriceListFactory hasListHandler = new PriceListFactory(configProvider, RootComponent.exchangeOf(owner), 3);
        // featureProvider is used by reducerList and eventExecutorCall. Both also take the root's
        // featureOf value directly.
        this.featureProvider = ProviderCache.of(new CouponIdFactory(2, RootComponent.featureOf(owner)));
        ReducerFactory reducerList = new ReducerFactory(configProvider, RootComponent.executorOf(owner), defaultTask, RootComponent.observerOf(owner), loggerProvider, httpClient, featureProvider, RootComponent.featureOf(owner), RootComponent.reporterOf(owner), 1);
        DispatchProviderFactory pin = new DispatchProviderFactory(configProvider, RootComponent.contextHolderOf(owner), 6);
        DeviceInfoFactory context2 = new DeviceInfoFactory(InstanceProvider.ofNullable(oeSource), 3);
        ReducerHandlerFactory reducerListHandler = new ReducerHandlerFactory(scriptFactory, userAgentProvider, 5);
        OrchestratorFactory getAdListHandler = new OrchestratorFactory(configProvider, RootComponent.bridgeOf(owner), httpClient, defaultTask, 2);
        RendererSetFactory addAdToWatchListHandler = new RendererSetFactory(configProvider, RootComponent.flagsOf(owner), 4);
        PerformanceMetrics performanceMetrics = new PerformanceMetrics(RootComponent.executorOf(owner), defaultTask, loggerProvider, httpClient, RootComponent.windowOf(owner));
        WatchListFactory removeWatchListHandler = new WatchListFactory(configProvider, httpClient, 4);
        PrivacyHandlerFactory privacyHandler = new PrivacyHandlerFactory(RootComponent.contextHolderOf(owner), RootComponent.exchangeOf(owner), RootComponent.executorOf(owner), configProvider, 0);
        SearchFactory performSearchHandler = new SearchFactory(configProvider, httpClient, RootComponent.connectionOf(owner), 2);
        CouponIdFactory getAdPortfolioListHandler = new CouponIdFactory(3, RootComponent.contextHolderOf(owner));
        PortfolioFactory getAdPortfolioHandler = new PortfolioFactory(RootComponent.contextHolderOf(owner), configProvider, httpClient, RootComponent.mainExecutorOf(owner), 1);
        OptOutSettingFactory addAdPortfolioHandler = new OptOutSettingFactory(configProvider, 9);
        BuyerListFactory adBuyerList = new BuyerListFactory(RootComponent.versionOf(owner), RootComponent.contextHolderOf(owner), RootComponent.executorOf(owner), topicsClient, httpClient);
        // (37, 1) matches the calls below: readerProvider is added as the one collection, then 37
        // single providers, for 38 contributions in all. Two of the singles come straight from the
        // root, through orchestratorOf and extraHandlerOf. Adding or removing a handler means
        // changing the first count.
        SetBuilder businessBuilder = ProviderSet.builder(37, 1);
        businessBuilder.addCollectionProvider(readerProvider);
        businessBuilder.addProvider(objectRequestProvider);
        businessBuilder.addProvider(orchestrator);
        businessBuilder.addProvider(processorList);
        businessBuilder.addProvider(couponProvider);
        businessBuilder.addProvider(paymentProvider);
        businessBuilder.addProvider(priceListProvider);
        businessBuilder.addProvider(permissionHandler);
        businessBuilder.addProvider(analysisHandler);
        businessBuilder.addProvider(couponIsVisible);
        businessBuilder.addProvider(couponEnterType);
        businessBuilder.addProvider(couponIdValue);
        businessBuilder.addProvider(couponProductMap);
        businessBuilder.addProvider(analyticsHandler);
        businessBuilder.addProvider(addFavoriteHandler);
        businessBuilder.addProvider(hasFavoritesHandler);
        businessBuilder.addProvider(RootComponent.orchestratorOf(owner));
        businessBuilder.addProvider(removeFavoritesHandler);
        businessBuilder.addProvider(RootComponent.extraHandlerOf(owner));
        businessBuilder.addProvider(isAuthorizedHandler);
        businessBuilder.addProvider(storeProvider);
        businessBuilder.addProvider(getPane);
        businessBuilder.addProvider(hasListPane);
        businessBuilder.addProvider(hasListHandler);
        businessBuilder.addProvider(reducerList);
        businessBuilder.addProvider(pin);
        businessBuilder.addProvider(context2);
        businessBuilder.addProvider(reducerListHandler);
        businessBuilder.addProvider(getAdListHandler);
        businessBuilder.addProvider(addAdToWatchListHandler);
        businessBuilder.addProvider(performanceMetrics);
        businessBuilder.addProvider(removeWatchListHandler);
        businessBuilder.addProvider(privacyHandler);
        businessBuilder.addProvider(performSearchHandler);
        businessBuilder.addProvider(getAdPortfolioListHandler);
        businessBuilder.addProvider(getAdPortfolioHandler);
        businessBuilder.addProvider(addAdPortfolioHandler);
        businessBuilder.addProvider(adBuyerList);
        ProviderSet businessList = businessBuilder.build();
        // Wraps the business set together with cookieStore and the root's request queue. Its only
        // use is in serviceDeps.
        UserPropertyServices userPropServices = new UserPropertyServices(RootComponent.contextHolderOf(owner), businessList, cookieStore, RootComponent.requestQueueOf(owner));
        // Start of a chain: serviceProvider feeds servicePoolEntry, which feeds a one-collection
        // set, which feeds servicePoolProvider, the last argument of serviceDeps. serviceProvider
        // is also passed to serviceWatcherProvider.
        this.serviceProvider = ProviderCache.of(new ServiceProviderFactory(RootComponent.clockOf(owner), RootComponent.trackerOf(owner), httpClient, userAgentProvider, 0));
        this.servicePoolEntry = ProviderCache.of(new InspectorDataFactory(serviceProvider, 1));
        SetBuilder servicePoolBuilder = ProviderSet.builder(0, 1);
        servicePoolBuilder.addCollectionProvider(servicePoolEntry);
        ProviderSet servicePool = servicePoolBuilder.build();
        this.servicePoolProvider = ProviderCache.of(new RenderInBrowserFactory(servicePool, 1));
        // serviceDeps collects eleven inputs. It is used twice: by trackerHandler and directly by
        // AdRendererFactory.
        ServiceDependencies serviceDeps = new ServiceDependencies(mapProvider, RootComponent.mainExecutorOf(owner), pathProvider, permProvider, viewProvider,
                storageProvider, RootComponent.versionOf(owner), scriptFactory, userPropServices, httpClient, servicePoolProvider);
        TrackerFactory trackerHandler = new TrackerFactory(RootComponent.contextHolderOf(owner), serviceDeps,
                timeProvider, stringCodec, RootComponent.versionOf(owner));
        // trackerProvider feeds installerProvider, the last single entry of the SDK service set,
        // and trackerViewProvider.
        this.trackerProvider = ProviderCache.of(new PriceListFactory(trackerHandler, RootComponent.versionOf(owner), 2));
        this.installerProvider = ProviderCache.of(new InstallerFactory(trackerProvider, configProvider, 3));
        // (5, 2) matches five addProvider calls (signalProvider, uriProvider, combinedProvider,
        // bundleView, installerProvider) and two collections (listenerSet, listenerBundle).
        SetBuilder sdkServiceBuilder = ProviderSet.builder(5, 2);
        sdkServiceBuilder.addProvider(signalProvider);
        sdkServiceBuilder.addProvider(uriProvider);
        sdkServiceBuilder.addProvider(combinedProvider);
        sdkServiceBuilder.addCollectionProvider(listenerSet);
        sdkServiceBuilder.addCollectionProvider(listenerBundle);
        sdkServiceBuilder.addProvider(bundleView);
        sdkServiceBuilder.addProvider(installerProvider);
        ProviderSet sdkServiceList = sdkServiceBuilder.build();
        // Built from settings and the SDK service set. getLayoutEngine returns this provider's
        // result, and it is also an input to customCallback.
        this.layoutEngineProvider = ProviderCache.of(new SessionFactory(settings, sdkServiceList, 1));
        ScriptConfigFactory javascriptConfig = new ScriptConfigFactory(context);
        this.layoutFactoryProvider = ProviderCache.of(SharedFactories.layoutFactory);
        // Takes topicsProvider, keyLookup, javascriptConfig and layoutFactoryProvider, which are
        // all assigned above. reducerProvider feeds rendererInterceptor and customCallback.
        this.reducerProvider = ProviderCache.of(new ReducerFactory(topicsProvider, RootComponent.mainExecutorOf(owner), keyLookup, RootComponent.loaderOf(owner),
                loggerProvider, javascriptConfig, layoutFactoryProvider, RootComponent.clockOf(owner), RootComponent.preferencesOf(owner), 2));
        // Captures this while the constructor is still running. Fields assigned below, such as
        // rendererRegistry and adRendererProvider, stay null until the constructor returns, so
        // factories given adSearchPtr must not read them during construction. runnableExecutor,
        // browserResolver and handlerFactory share this value.
        InstanceProvider adSearchPtr = InstanceProvider.of(this);
        RunnableExecutorFactory runnableExecutor = new RunnableExecutorFactory(loggerProvider, adSearchPtr);
        EventExecutorFactory eventExecutorCall = new EventExecutorFactory(featureProvider, RootComponent.featureOf(owner));
        ProductMapFactory addEventListenerCall = new ProductMapFactory(mapProvider, RootComponent.handlerOf(owner), runnableExecutor, eventExecutorCall, 0);
        // fullScreenSource feeds fullScreenShowProvider, which in turn feeds browserResolver, the
        // first-party renderer.
        this.fullScreenSource = ProviderCache.of(new FullScreenSourceFactory(RootComponent.contextHolderOf(owner), RootComponent.executorOf(owner), RootComponent.settingsSwitchOf(owner), cookieStore, 0));
        ExternalShowSource externalShowProvider = RootComponent.externalShowOf(owner);
        SettingSetterFactory installHandler = new SettingSetterFactory(1, externalShowProvider);
        // Shared static handler from BrowserFactories, used only as the first argument of
        // FullScreenShowFactory.
        ShowHandler showHandler = BrowserFactories.showHandler;
        this.fullScreenShowProvider = ProviderCache.of(new FullScreenShowFactory(showHandler, loggerProvider, RootComponent.preferencesOf(owner),
                fullScreenSource, RootComponent.mainExecutorOf(owner), RootComponent.hostConfigOf(owner),
                bridgeProvider, installHandler, RootComponent.viewerOf(owner), RootComponent.storageOf(owner), 1));
        BrowserResolverFactory browserResolver = new BrowserResolverFactory(adSearchPtr, loggerProvider, RootComponent.resolverOf(owner),
                fullScreenShowProvider, httpClient, RootComponent.mainExecutorOf(owner),
                RootComponent.viewerOf(owner), 0);
        WebViewHandlerFactory webViewHandler = new WebViewHandlerFactory(context);
        ConsentControllerFactory consentController = new ConsentControllerFactory(settings);
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(
                RootComponent.windowOf(owner), webViewHandler, consentController, topicsProvider, networkProvider, 2);
        ContextSetupFactory handlerFactory = new ContextSetupFactory(loggerProvider, adSearchPtr, configProvider, 3);
        AppEventListenerFactory appEventListener = new AppEventListenerFactory(mapProvider, RootComponent.handlerOf(owner), RootComponent.jobSchedulerOf(owner), handlerFactory);
        // Renderers keyed by the kind of app-open interstitial they serve.
        ProviderMapBuilder rendererRegistryBuilder = ProviderMap.builder(4);
        // Four putEntry calls for a builder of size 4. The RTB key maps to addEventListenerCall,
        // first-party to browserResolver, recursive to recursiveRenderer, and third-party to
        // appEventListener.
        rendererRegistryBuilder.putEntry("RtbRendererAppOpenInterstitial", addEventListenerCall);
        rendererRegistryBuilder.putEntry("FirstPartyRendererAppOpenInterstitial", browserResolver);
        rendererRegistryBuilder.putEntry("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererRegistryBuilder.putEntry("ThirdPartyRendererAppOpenInterstitial", appEventListener);
        ProviderMap rendererRegistryMap = rendererRegistryBuilder.build();
        // rendererRegistry feeds rendererInterceptor and customCallback.
        this.rendererRegistry = ProviderCache.of(new RendererRegistryFactory(rendererRegistryMap, 0));
        // Built before customCallback because it is that factory's last argument.
        InterceptorFactory rendererInterceptor = new InterceptorFactory(RootComponent.executorOf(owner), rendererRegistry, topicsProvider, reducerProvider);
        CallbackFactory customCallback = new CallbackFactory(RootComponent.contextHolderOf(owner), mapProvider,
                topicsProvider, layoutEngineProvider, reducerProvider,
                RootComponent.timeoutOf(owner), rendererRegistry, RootComponent.executorOf(owner),
                networkProvider, cookieStore, rendererInterceptor);
        // driver and sessionCacheEntry make up the two-entry interceptor set behind
        // interceptorProvider.
        DriverFactory driver = new DriverFactory(dispatcher, keyProvider, 1);
        this.sessionCacheEntry = ProviderCache.of(new FlagProviderFactory(cacheProvider, configProvider, 3));
        SetBuilder interceptorBuilder = ProviderSet.builder(2, 0);
        interceptorBuilder.addProvider(driver);
        interceptorBuilder.addProvider(sessionCacheEntry);
        ProviderSet evInterceptors = interceptorBuilder.build();
        this.interceptorProvider = ProviderCache.of(new InterceptorSetFactory(evInterceptors, 1));
        // Wraps null. It is passed as the seventh argument of AdRendererFactory.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        WaitFactory waitProvider = new WaitFactory(RootComponent.contextHolderOf(owner));
        // asyncCache is shared by networkAdapter and parser.
        AsyncCacheFactory asyncCache = new AsyncCacheFactory(RootComponent.asyncCacheOf(owner));
        // networkAdapter is shared by loadingProvider and errorClient. errorClient, built with
        // errorMapper, becomes an input to networkClient.
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(RootComponent.contextHolderOf(owner), configProvider, OfflineFactories.pingFactory,
                RootComponent.networkStateOf(owner), asyncCache, RootComponent.networkMonitorOf(owner), SharedFactories.offlineFactory, RootComponent.bufferOf(owner), 0);
        LoadingFactory loadingProvider = new LoadingFactory(waitProvider, networkAdapter, RootComponent.bufferOf(owner), RootComponent.contextHolderOf(owner), RootComponent.mainExecutorOf(owner));
        ErrorMapperFactory errorMapper = new ErrorMapperFactory(loggerProvider);
        ErrorClientFactory errorClient = new ErrorClientFactory(errorMapper, networkAdapter);
        NetworkClientFactory networkClient = new NetworkClientFactory(RootComponent.contextHolderOf(owner), httpClient, errorClient, configProvider,
                RootComponent.executorOf(owner), timeProvider, cookieStore, 0);
        // One-entry keyed map holding networkClient under "Network". Together with
        // serviceComposite it forms manifestProvider.
        KeyedProviderMapBuilder networkBuilder = KeyedProviderMap.builder();
        networkBuilder.put("Network", networkClient);
        KeyedProviderMap networkMap = networkBuilder.build();
        WebFactory webFactory = new WebFactory(dispatcher, keyProvider, 1);
        this.sessionCacheProvider = ProviderCache.of(new SessionCacheFactory(cacheProvider, configProvider, 2));
        this.loginProvider = ProviderCache.of(new LoginFactory(RootComponent.contextHolderOf(owner), httpClient, RootComponent.mainExecutorOf(owner),
                RootComponent.versionOf(owner), RootComponent.uploaderOf(owner), RootComponent.bufferOf(owner), 0));
        this.versionProvider = ProviderCache.of(new VersionFactory(sourceA, loginProvider, 0));
        this.jobQueueProvider = ProviderCache.of(new JobProviderFactory(dispatchProvider, configProvider, loaderProvider, 3));
        SearchFactory localVersion = new SearchFactory(sourceB, flagProvider);
        CookieSetterFactory safeBrowsing = new CookieSetterFactory(4, settings);
        ViewProviderFactory connectivityCheck = new ViewProviderFactory(bundleProvider, configProvider, 4);
        ConnectivitySource connectivity = new ConnectivitySource(RootComponent.contextHolderOf(owner), RootComponent.jsonOf(owner));
        this.connectivityProvider = ProviderCache.of(new AnalyticsFactory(connectivity, configProvider, 0));
        // (6, 2) matches six single providers (webFactory, sessionCacheProvider, versionProvider,
        // jobQueueProvider, connectivityCheck, connectivityProvider) and two collections
        // (localVersion, safeBrowsing).
        SetBuilder compositeBuilder = ProviderSet.builder(6, 2);
        compositeBuilder.addProvider(webFactory);
        compositeBuilder.addProvider(sessionCacheProvider);
        compositeBuilder.addProvider(versionProvider);
        compositeBuilder.addProvider(jobQueueProvider);
        compositeBuilder.addCollectionProvider(localVersion);
        compositeBuilder.addCollectionProvider(safeBrowsing);
        compositeBuilder.addProvider(connectivityCheck);
        compositeBuilder.addProvider(connectivityProvider);
        ProviderSet compositeProviders = compositeBuilder.build();
        // serviceComposite is shared by manifestProvider and manifestParser.
        ServiceComposite serviceComposite = new ServiceComposite(compositeProviders);
        ManifestFactory manifestProvider = new ManifestFactory(networkMap, serviceComposite);
        // encoderSource feeds encoder, which combines with mapProvider to form encoding, an
        // argument of AdRendererFactory.
        EncoderSource encoderSource = new EncoderSource(RootComponent.contextHolderOf(owner), RootComponent.executorOf(owner));
        EncoderFactory encoder = new EncoderFactory(encoderSource);
        EncodingFactory encoding = new EncodingFactory(encoder, mapProvider);
        // parserSource and parser are joined in parserPair, which feeds manifestParser, the last
        // argument of AdRendererFactory.
        ParserSource parserSource = new ParserSource(RootComponent.contextHolderOf(owner), RootComponent.executorOf(owner));
        ParserFactory parser = new ParserFactory(RootComponent.contextHolderOf(owner), RootComponent.parserOptionsOf(owner), RootComponent.parserLimitsOf(owner), asyncCache);
        ParserPair parserPair = new ParserPair(parserSource, parser);
        AssemblyFactory manifestParser = new AssemblyFactory(serviceComposite, parserPair, mapProvider, httpClient,
                RootComponent.mainExecutorOf(owner), RootComponent.bufferOf(owner), cookieStore, RootComponent.contextHolderOf(owner));

        // Every argument here is assigned above: pingSender, httpClient, mapProvider,
        // infraInjectors, customCallback, interceptorProvider, emptyInstance, loadingProvider,
        // serviceDeps, manifestProvider, networkProvider, encoding and manifestParser.
        this.adRendererProvider = ProviderCache.of(new AdRendererFactory(pingSender, httpClient, mapProvider,
                infraInjectors, customCallback, interceptorProvider,
                emptyInstance, loadingProvider, serviceDeps, manifestProvider,
                networkProvider, encoding, manifestParser));
        // From here to the end of the constructor, factories are built for fields only. Most take
        // either the sourceB and flagProvider pair, settings with an integer, or dispatcher and
        // keyProvider with an integer.
        this.rendererFactory = new RendererFactory(sourceB, flagProvider);
        this.timerPool = new TimerFactory(0, settings);
        this.signalFactory = new SignalFactory(dispatcher, keyProvider, 1);
        this.eventListenerFactory = new EventListenerFactory(sourceB, flagProvider);
        this.configSwitchFactory = new ConfigSwitchFactory(1, settings);
        this.contextFactory = new ContextFactory(context);
        this.sessionFactory = new SessionFactory(dispatcher, keyProvider, 0);
        this.watchListProvider = ProviderCache.of(new WatchListFactory(cacheProvider, configProvider, 2));
        this.webViewFactory = new WebViewFactory(sourceB, flagProvider);
        this.settingsSwitchFactory = new SettingsSwitchFactory(1, settings);
        this.settingSetterFactory = new SettingSetterFactory(8, settings);
        this.dispatchFactory = new DispatchFactory(dispatcher, keyProvider, 0);
        this.reducerHandlerProvider = ProviderCache.of(new ReducerHandlerFactory(cacheProvider, configProvider, 4));
        this.scriptBridge = new ScriptBridgeFactory(sourceB, flagProvider);
        this.policyFactory = new PolicyFactory(1, settings);
        this.flagFactory = new FlagFactory(1, settings);
        this.secondaryLogSink = new LogSinkFactory(1);
        this.secondaryTimerPool = new TimerFactory(1, settings);
        this.webSessionProvider = ProviderCache.of(new WebSessionFactory(dispatcher, keyProvider, 1));
        this.serviceWatcherProvider = ProviderCache.of(new ServiceWatcherFactory(serviceProvider, 1));
        this.preloadProvider = ProviderCache.of(new PreloadFactory(cacheProvider, configProvider, 1));
        this.eventListenerProvider = ProviderCache.of(new EventListenerFactory(dispatchProvider, configProvider, loaderProvider, 1));
        this.bannerLoader = new BannerLoaderFactory(sourceB, flagProvider);
        this.budgetFactory = new BudgetFactory(1, settings);
        this.primaryFlagFactory = new FlagFactory(0, settings);
        this.trackerViewProvider = ProviderCache.of(new ViewProviderFactory(trackerProvider, configProvider, 6));
        AssetResolverFactory assetResolver = new AssetResolverFactory(sourceB, flagProvider);
        CouponIdFactory assetMap = new CouponIdFactory(5, settings);
        // (0, 2) matches the two collection contributions, assetResolver and assetMap, which are
        // the only inputs of assetResolverProvider.
        SetBuilder assetBuilder = ProviderSet.builder(0, 2);
        assetBuilder.addCollectionProvider(assetResolver);
        assetBuilder.addCollectionProvider(assetMap);
        ProviderSet assetManagerList = assetBuilder.build();
        this.assetResolverProvider = ProviderCache.of(new TopicsObservationFactory(assetManagerList, 2));
        // gestureFactory and secondaryGestureFactory differ only in their integer argument. The
        // same holds for flagFactory and primaryFlagFactory, logSink and secondaryLogSink, and
        // timerPool and secondaryTimerPool.
        this.gestureFactory = new GestureFactory(settings, 0);
        this.keyMapFactory = new KeyMapFactory();
        this.hostConfigFactory = new HostConfigFactory(1, settings);
        BudgetSpendFactory adBudgetSpend = new BudgetSpendFactory(2, settings);
        // (0, 1) matches the single collection contribution adBudgetSpend, which is the only input
        // of budgetSpendProvider.
        SetBuilder adBudgetBuilder = ProviderSet.builder(0, 1);
        adBudgetBuilder.addCollectionProvider(adBudgetSpend);
        ProviderSet adBudgetManagerList = adBudgetBuilder.build();
        this.budgetSpendProvider = ProviderCache.of(new ConsentConfigFactory(adBudgetManagerList, 1));
        this.secondaryGestureFactory = new GestureFactory(settings, 1);
        this.logSink = new LogSinkFactory(0);
    }

    @Override
    public final PageResources getPageResources() {
        PageResources pageResources = context.pageResources;
        // The field from context is passed through NullChecks.require before it is returned.
        NullChecks.require(pageResources);
        return pageResources;
    }

    @Override
    public final AdSessionComponent createSession(AdModule sessionContext, AdSourceModule adSources, DispatchModule dispatchHandler) {
        // Each call builds a new AdSessionComponent. It passes the root and self, so the session
        // can reach providers from both graphs, together with the three modules supplied by the
        // caller.
        return new AdSessionComponent(parentContainer, self, sessionContext, adSources, dispatchHandler);
    }

    @Override
    public final AdRenderer getRenderer() {
        // The cast to AdRenderer throws ClassCastException if the provider yields any other type.
        return (AdRenderer) adRendererProvider.get();
    }

    @Override
    public final LayoutEngine getLayoutEngine() {
        // Casts what layoutEngineProvider returns, which is built from settings and the SDK
        // service set.
        return (LayoutEngine) layoutEngineProvider.get();
    }

    @Override
    public final AdSettings getSettings() {
        // Reads the settings module directly, with no provider involved.
        return settings.adSettings;
    }

    @Override
    public final AdEventBus getEventBus() {
        // Reads the cookieStore field, built from the root clock, and casts its result to
        // AdEventBus.
        return (AdEventBus) cookieStore.get();
    }
}

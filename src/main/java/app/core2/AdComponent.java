/*
 * Builds the object graph for one ad component. The constructor reads shared services off
 * ParentComponent and wraps factories with CachingProvider.of. It passes earlier providers into
 * later factory constructors and groups them into ProviderSets and string-keyed ProviderMaps. The
 * chain ends at adLoaderProvider, whose AdLoaderFactory receives the request handlers, command
 * registry, rendering, transport loader, request coordinator and adapter registry built above it.
 * Each step reads fields or locals assigned by earlier steps, so the statement order in the
 * constructor is a dependency order. adLoader() and listeners() only call get() on two of those
 * providers, and newSubcomponent hands the parent and this component to a new AdSubcomponent.
 */
package app.core2;

/**
 * Wires the providers and bindings used by one ad component scope.
 */
public final class AdComponent extends BaseAdComponent {
    /**
     * Field initializers run before the constructor body, so self already refers to this component
     * before any wiring happens. It always holds the same reference as this, and newSubcomponent
     * passes it on.
     */
    public final AdComponent self = this;
    /**
     * Set from the constructor argument and read throughout the constructor as the source of
     * shared services such as clock, fetcher, network, preferences and the many parent sources.
     * newSubcomponent forwards it unchanged to each child.
     */
    public final ParentComponent parent;
    /**
     * Always the constructor's context argument. Besides being kept here, it is passed directly
     * into many small context-based objects below, such as listener, cookie, asset, monitor,
     * tracker, handler and source objects.
     */
    public final AdContext context;
    /**
     * Fields from here through coordinatorProvider are non-final and assigned in the constructor.
     * Several are read back through this.x by later steps, and an object field read before its
     * assignment line would still hold null, so keep each assignment above its readers.
     */
    public ValueProvider settingsProvider;
    public BindingFactory settingsBinding;
    public RequestBuilder requestBuilder;
    public ValueProvider clockProvider;
    public ValueProvider networkProvider;
    public InstanceProvider lifecycle;
    public ValueProvider configProvider;
    public ValueProvider executorConfigProvider;
    public ConfigModule configModule;
    public ValueProvider configValueProvider;
    public ValueProvider loaderProvider;
    public ValueProvider loaderStateProvider;
    public ValueProvider clockStateProvider;
    public ValueProvider timingProvider;
    public ValueProvider timingListenerProvider;
    public ValueProvider storeProvider;
    public StoreListenerFactory storeListener;
    public ContextListenerFactory contextListener;
    public ValueProvider visibilityProvider;
    public VisibilityListenerFactory visibilityListener;
    public ValueProvider signalsProvider;
    public ValueProvider rendererProvider;
    public ValueProvider typedRequestProvider;
    public ValueProvider requestSetProvider;
    public ValueProvider clockSetProvider;
    public ValueProvider combinedSetProvider;
    public RequestSetFactory storeSetBinding;
    public ValueProvider cacheProvider;
    public CacheBinding cacheBinding;
    public ValueProvider cacheSetProvider;
    public ValueProvider pipelineProvider;
    public ValueProvider preferencesProvider;
    public PreferencesReader preferencesReader;
    public ValueProvider preferencesStateProvider;
    public ValueProvider pipelinePreferencesProvider;
    public LoaderStateFactory executorBinding;
    public ValueProvider eventProvider;
    public ValueProvider eventStateProvider;
    public EventBinding eventBinding;
    public EventReporter eventReporter;
    public ConsentFactory consentBinding;
    public PreferencesStateFactory loaderBinding;
    public ValueSetFactory valueSetBinding;
    public QueueFactory queueBinding;
    public PreferencesBindingFactory preferencesBinding;
    public WatcherFactory valueSetWatcher;
    public ConfigWatcherFactory configWatcher;
    public PreferencesStateFactory baseBinding;
    public EventFactory preferencesListener;
    public AssetFactory assetProvider;
    public FileFactory fileProvider;
    public FetchFactory fetchProvider;
    public ValueProvider deviceProvider;
    public EncoderFactory encoderProvider;
    public ConsentFactory decoderProvider;
    public PreferencesBindingFactory executorProvider;
    public ConfigWatcherFactory scheduleProvider;
    public RouterFactory routerProvider;
    public ExecutorBindingFactory hostProvider;
    public PathFactory pathProvider;
    public PreferencesBindingFactory resolverProvider;
    public ValueProvider stateProvider;
    public OrchestratorFactory orchestratorProvider;
    public LoaderStateFactory dataProvider;
    public ClockStateFactory extrasProvider;
    public LabelFactory labelProvider;
    public ConsentFactory keyProvider;
    public TypedFactory flagProvider;
    public PolicyFactory policyProvider;
    public ValidatorFactory validatorProvider;
    public SignerFactory signerProvider;
    public MapperFactory mapperProvider;
    public AssetFactory formatterProvider;
    public ConverterFactory converterProvider;
    public WatcherFactory scannerProvider;
    public ProfileFactory profileProvider;
    public ReporterFactory reporterProvider;
    public ProviderSet registryProvider;
    public ValueProvider sessionProvider;
    public RegistryBinding registryBinding;
    public ValueProvider configStateProvider;
    public ValueProvider configChangeProvider;
    public ValueProvider configChangeSetProvider;
    public RequestCoordinator requestCoordinator;
    public ValueProvider coordinatorProvider;
    /**
     * Fields from here on are final, so Java requires each to be assigned exactly once before the
     * constructor returns. Every one of them is assigned in the constructor below.
     */
    public final ValueProvider coordinatorListenerProvider;
    public final ValueProvider listenerSetProvider;
    public final ValueProvider contentUrlSettingProvider;
    public final ValueProvider privacyConsentProvider;
    public final ValueProvider configReaderProvider;
    public final ValueProvider dataStoreProvider;
    public final ValueProvider defaultsProvider;
    public final ValueProvider orchestratorStateProvider;
    public final ValueProvider networkStateProvider;
    public final ValueProvider responseProvider;
    public final ValueProvider rendererMapProvider;
    public final ValueProvider configExecutorProvider;
    public final ValueProvider eventSetProvider;
    public final ValueProvider configHandlerProvider;
    public final ValueProvider workerProvider;
    public final ValueProvider clockWorkerProvider;
    public final ValueProvider loaderTimingProvider;
    public final ValueProvider adapterProvider;
    public final ValueProvider adLoaderProvider;
    public final StoreHandler storeHandler;
    public final ContextHandlerFactory contextHandler;
    public final BindingFactory scopeBinding;
    public final monitor.StoreMonitor storeMonitor;
    public final ContextMonitor contextMonitor;
    public final ValueProvider defaultStateProvider;
    public final ConfigWatcherFactory defaultStateWatcher;
    public final ConfigBindingFactory configBinding;
    public final ListenerSetFactory scopeListener;
    public final ValueProvider configListenerProvider;
    public final StoreValidator storeValidator;
    public final NetworkMonitor contextValidator;
    public final SettingFactory contextSetting;
    public final ScopeMonitor scopeMonitor;
    public final ValueProvider configMonitorProvider;
    public final StoreObserver storeObserver;
    public final ContextObserver contextObserver;
    public final ContextTracker contextTracker;
    public final Tracker defaultTracker;
    public final ContextHandlerFactory contextCallback;
    public final ValueProvider scopeCallbackProvider;
    public final ValueProvider configStateCallbackProvider;
    public final ValueProvider configCallbackProvider;
    public final ValueProvider loaderCallbackProvider;
    public final VisibilityFactory storeReporter;
    public final ContextReporter contextReporter;
    public final ContextTracker contextRecorder;
    public final ValueProvider coordinatorCallbackProvider;
    public final ValueProvider storeSetProvider;
    public final ContextSource contextSource;
    public final EmptySource emptySource;
    public final ResponseHandler contextTarget;
    public final ValueProvider contextSetProvider;
    public final ContextSource secondaryContextSource;
    public final Tracker primaryTracker;

    /**
     * As used below: factory feeds only settingsBinding, and firstClock only the clock worker.
     * secondClock is always paired with storeProvider for the store-backed listeners, handlers,
     * monitors and sets. scope is paired with eventStateProvider. dataStore reaches only
     * DataStoreFactory, and adapter only AdapterBinding and AdapterOptions. lifecycleSource and
     * tokenSource are wrapped with InstanceProvider.ofNullable rather than passed directly.
     */
    public AdComponent(ParentComponent parent, scoping.AdScope scope, AdFactory factory, clocking.ClockSource firstClock, clocking.ClockSource secondClock, AdContext context, AdConfig config, storage.DataStore dataStore, AdAdapter adapter, LifecycleSource lifecycleSource, TokenSource tokenSource) {
        this.parent = parent;
        this.context = context;
        // parent.clock, parent.fetcher and parent.network are re-read into fresh locals
        // (clockBase2, clockBase3 and so on) before most uses instead of being held in one
        // variable. Every such local reads the same parent field.
        ClockBase clockBase = parent.clock;
        Fetcher fetchBase = parent.fetcher;
        // The chained assignment stores the wrapped provider in the field and in a local at once.
        // The local feeds settingsBinding on the next line, and the field is read back later for
        // EventReporter.
        ValueProvider settings = this.settingsProvider = CachingProvider.of(new SettingsFactory(clockBase, fetchBase, 6));
        this.settingsBinding = new BindingFactory(factory, settings, 3);
        ClockBase clockBase2 = parent.clock;
        this.requestBuilder = new RequestBuilder(clockBase2);
        // clockProvider must exist before networkProvider because NetworkFactory takes it as its
        // last argument. It is reused by ClockStateFactory, LabelFactory and RequestCoordinator.
        ValueProvider clockProvider = this.clockProvider = CachingProvider.of(clocking.ClockSource.clockFactory);
        ClockBase clockBase3 = parent.clock;
        RequestBuilder requestBuilder = this.requestBuilder;
        NetworkBase networkBase = parent.network;
        NetworkTag networkTag = net.NetworkModule.tag;
        this.networkProvider = CachingProvider.of(new NetworkFactory(clockBase3, requestBuilder, networkBase, networkTag, clockProvider));
        // lifecycleSource goes through ofNullable, the same wrapper later applied to tokenSource
        // and to an explicit null for emptyInstance. The result feeds ConfigFactory here and
        // AssetFactory in the registry group.
        InstanceProvider lifecycle = this.lifecycle = InstanceProvider.ofNullable(lifecycleSource);
        // Reads back the field assigned on the line above. If the two lines were swapped,
        // ConfigFactory would receive null instead of the network provider.
        ValueProvider networkProvider = this.networkProvider;
        ValueProvider configProv = this.configProvider = CachingProvider.of(new ConfigFactory(networkProvider, lifecycle, 4));
        // executorBase is the one executor source shared by most factories below. The later locals
        // executor and executor2 are assigned from it and hold the same reference.
        ExecutorSource executorBase = clocking.ClockSource.executor;
        this.executorConfigProvider = CachingProvider.of(new ExecutorConfigFactory(configProv, executorBase, 4));
        // One ConfigModule wraps the config argument, and the same instance is read back as
        // configModule2, configModule3 and so on. The config argument itself also reaches
        // PreferencesFactory, ConfigWatcherSource, ConfigReader, ConfigOptions and
        // ConfigBindingFactory.
        ConfigModule configModule = new ConfigModule(config);
        this.configModule = configModule;
        ValueProvider configValues = CachingProvider.of(new ConfigValueFactory(configModule, 2));
        this.configValueProvider = configValues;
        ValueProvider loaderSource = parent.loaderSource;
        Fetcher fetchBase1 = parent.fetcher;
        LoaderOption loaderFlag = loading.LoaderModule.flag;
        LoaderOption loaderOption;
        // The assignment loaderOption = loaderFlag inside the argument list is the only place
        // loaderOption is set. It is later added to optionSet and passed to OrchestratorFactory,
        // keyProvider, PolicyFactory and RequestHandlerFactory, always with the value of
        // loading.LoaderModule.flag.
        ValueProvider loaders = this.loaderProvider = CachingProvider.of(new LoaderFactory(loaderSource, fetchBase1, configModule, configValues, loaderOption = loaderFlag, 1));
        ValueProvider loaderSource2 = parent.loaderSource;
        this.loaderStateProvider = CachingProvider.of(new LoaderStateFactory(loaders, loaderSource2, 1));
        // Built from clockProvider, and must precede timingProvider and clockSetProvider, which
        // both take this provider as input.
        ValueProvider clockState = this.clockStateProvider = CachingProvider.of(new ClockStateFactory(clockProvider, 2));

        ValueProvider timingSource = parent.timingSource;
        Fetcher fetchBase2 = parent.fetcher;
        // Timing needs clockState from the previous step, plus the parent's timing source and
        // fetcher. Its result is reused by the timing listener here and by two loader-timing
        // providers near the end.
        ValueProvider timingValues = this.timingProvider = CachingProvider.of(new TimingFactory(clockState, timingSource, fetchBase2, 3));
        ValueProvider loaderState = this.loaderStateProvider;
        // Reads loaderStateProvider back from its field, so TimingListenerFactory depends on both
        // the loader chain and the timing chain. Both must be assigned above this line.
        this.timingListenerProvider = CachingProvider.of(new TimingListenerFactory(loaderState, timingValues));
        ValueProvider storeSource = parent.storeSource;
        InstanceProvider storeInstance = parent.storeInstance;
        // SettingsFactory is used here with store inputs, elsewhere with a clock and fetcher, and
        // later with a config provider and executor. The class name alone does not tell what a
        // provider yields, so follow its arguments.
        ValueProvider store = this.storeProvider = CachingProvider.of(new SettingsFactory(storeSource, storeInstance, 4));
        // First of many objects built from secondClock plus the store provider. This one joins the
        // listener set as a collection provider.
        this.storeListener = new StoreListenerFactory(secondClock, store);
        this.contextListener = new ContextListenerFactory(1, context);
        ValueProvider visibilitySource = parent.visibilitySource;
        // Visibility is built from the parent's visibility source and both config objects. It
        // feeds visibilityListener here and, near the end, the visibility-state adapter entry.
        ValueProvider visibility = this.visibilityProvider = CachingProvider.of(new VisibilityFactory(visibilitySource, configModule, configValues, 0));
        this.visibilityListener = new VisibilityListenerFactory(visibility, executorBase, 4);
        this.signalsProvider = CachingProvider.of(signals.SignalsModule.signalsFactory);
        this.rendererProvider = CachingProvider.of(clocking.ClockSource.rendererFactory);
        // Both enum-keyed entries are put before build(). builder(2) matches the two puts, as
        // every ProviderMap.builder size in this constructor matches its count of puts.
        ProviderMapBuilder typeMapBuilder = ProviderMap.builder(2);
        typeMapBuilder.put(SignalType.SIGNALS, this.signalsProvider);
        typeMapBuilder.put(SignalType.RENDERER, this.rendererProvider);
        ProviderMap typeMap = typeMapBuilder.build();
        ValueProvider networkProvider2 = this.networkProvider;
        // Combines the network provider with the two-entry type map. executorBase is then added
        // around it by TypedFactory on the next line.
        TypedRequestFactory typedRequests = new TypedRequestFactory(networkProvider2, typeMap);
        this.typedRequestProvider = CachingProvider.of(new TypedFactory(executorBase, typedRequests, 2));
        // Across this constructor, the two arguments to ProviderSet.builder equal the numbers of
        // addProvider and addCollectionProvider calls that follow: here 2 and 0. Update them
        // together with the entries.
        collect.ProviderSetBuilder hookSetBuilder = ProviderSet.builder(2, 0);
        hookSetBuilder.addProvider(RequestHooks.defaultHook);
        hookSetBuilder.addProvider(hooks.HookModule.hook);
        ProviderSet hookSet = hookSetBuilder.build();
        ValueProvider loaders2 = this.loaderProvider;
        ValueProvider requestSource = parent.requestSource;
        // The request set joins the loader provider, the two hooks and the parent's request
        // source. It is read back through its field by combinedSetProvider.
        this.requestSetProvider = CachingProvider.of(new RequestSetFactory(loaders2, hookSet, requestSource, 4));
        collect.ProviderSetBuilder trackerSetBuilder = ProviderSet.builder(1, 0);
        trackerSetBuilder.addProvider(tracking.TrackingModule.tracker);
        ProviderSet trackerSet = trackerSetBuilder.build();
        ValueProvider clockState2 = this.clockStateProvider;
        ValueProvider clockSet = this.clockSetProvider = CachingProvider.of(new TypedFactory(trackerSet, clockState2, 3));
        ValueProvider requestSet = this.requestSetProvider;
        // Merges the request set and clock set with the executor. It must come after both, since
        // it reads requestSetProvider through the field and clockSet through the local.
        this.combinedSetProvider = CachingProvider.of(new StoreListenerFactory(requestSet, executorBase, clockSet, 2));
        ValueProvider store2 = this.storeProvider;
        // Not wrapped with CachingProvider.of; the factory itself is stored. It is added to the
        // pipeline set as a collection provider.
        this.storeSetBinding = new RequestSetFactory(secondClock, store2);
        ValueProvider cache = this.cacheProvider = CachingProvider.of(net.NetworkModule.cacheFactory);
        ClockBase clockBase4 = parent.clock;
        CacheReader cacheReader = new CacheReader(clockBase4);
        ValueProvider cacheSource = parent.cacheSource;
        // The same CacheBinding goes to CacheWriter here and to CoordinatorFactory later, so both
        // share one binding over the parent cache source.
        CacheBinding cacheBinding = this.cacheBinding = new CacheBinding(cacheReader, cacheSource);
        Preferences preferences = parent.preferences;
        CacheWriter cacheWriter = new CacheWriter(cacheBinding, preferences);
        CacheFactory cacheFactory = new CacheFactory(cache, cacheWriter);
        // VisibilityListenerFactory is reused here around the cache factory, with a different
        // trailing argument than its use for visibility above.
        this.cacheSetProvider = CachingProvider.of(new VisibilityListenerFactory(cacheFactory, executorBase, 5));
        // builder(2, 2) holds 2 single providers and 2 collection providers. typedRequestProvider
        // and storeSetBinding are collection entries, and combinedSetProvider and cacheSetProvider
        // are single entries. All four are assigned above, which is why the pipeline set follows
        // the cache steps.
        collect.ProviderSetBuilder pipelineSetBuilder = ProviderSet.builder(2, 2);
        pipelineSetBuilder.addCollectionProvider(this.typedRequestProvider);
        pipelineSetBuilder.addProvider(this.combinedSetProvider);
        pipelineSetBuilder.addCollectionProvider(this.storeSetBinding);
        pipelineSetBuilder.addProvider(this.cacheSetProvider);
        ProviderSet pipelineSet = pipelineSetBuilder.build();
        PipelineSet pipelines = new PipelineSet(pipelineSet);
        ValueProvider pipelineSource = parent.pipelineSource;
        // pipelineProvider is read by the pipeline-preferences provider and RequestCoordinator. It
        // also reaches the RTB, third-party and custom renderers, RenderingFactory,
        // PipelineAdapter, AdapterCoordinator and AdLoaderFactory.
        this.pipelineProvider = CachingProvider.of(new TimingFactory(executorBase, pipelineSource, pipelines, 5));
        ClockBase clockBase5 = parent.clock;
        // Preferences values come from the config argument and the parent clock. The provider is
        // kept in a field and read back many times below (preferencesValues2 through
        // preferencesValues7).
        ValueProvider preferencesValues = CachingProvider.of(new PreferencesFactory(config, clockBase5, 1));
        this.preferencesProvider = preferencesValues;
        // One PreferencesReader is shared by PreferencesStateFactory, the preferences listener in
        // the registry, and RequestCoordinator.
        PreferencesReader reader = this.preferencesReader = new PreferencesReader(preferencesValues);
        this.preferencesStateProvider = CachingProvider.of(new PreferencesStateFactory(preferencesValues, reader, 5));
        ValueProvider pipeline = this.pipelineProvider;
        this.pipelinePreferencesProvider = CachingProvider.of(new LoaderStateFactory(pipeline, preferencesValues, 3));
        // Wrapped by the next factory together with the parent's pipeline source. The result is
        // added as the registry set's only collection provider.
        ExecutorBindingFactory executorBindings = new ExecutorBindingFactory(executorBase, 3);
        ValueProvider pipelineSource2 = parent.pipelineSource;
        this.executorBinding = new LoaderStateFactory(executorBindings, pipelineSource2, 5);
        ValueProvider requestSource2 = parent.requestSource;
        Fetcher fetchBase3 = parent.fetcher;
        ConfigModule configModule2 = this.configModule;
        // events feeds eventState on the next lines. eventStateProvider then feeds EventBinding,
        // EventReporter and every scope-paired object near the end.
        ValueProvider events = this.eventProvider = CachingProvider.of(new EventFactory(requestSource2, fetchBase3, configModule2, 0));
        ValueProvider requestSource3 = parent.requestSource;
        ValueProvider eventState = CachingProvider.of(new PreferencesStateFactory(requestSource3, events, 2));
        this.eventStateProvider = eventState;
        EventBinding eventBinding = this.eventBinding = new EventBinding(eventState);
        ClockBase clockBase6 = parent.clock;
        ValueProvider eventSource = parent.eventSource;
        ValueProvider settings2 = this.settingsProvider;
        ValueProvider loaders3 = this.loaderProvider;
        ValueProvider consentSource = parent.consentSource;
        // EventReporter takes eight inputs from this component and the parent, all assigned above.
        // It is the first single provider added to the registry set.
        this.eventReporter = new EventReporter(clockBase6, eventBinding, eventSource, eventState, settings2, configModule2, loaders3, consentSource);
        ValueProvider consentHandler = parent.consentHandler;
        ValueProvider consentState = parent.consentState;
        this.consentBinding = new ConsentFactory(consentHandler, configModule2, clockBase6, consentState, 1);
        ValueProvider requestSource4 = parent.requestSource;
        this.loaderBinding = new PreferencesStateFactory(requestSource4, configModule2, 7);
        // optionSet holds only loaderOption. It is shared by valueSetBinding and valueSetWatcher.
        collect.ProviderSetBuilder optionSetBuilder = ProviderSet.builder(1, 0);
        optionSetBuilder.addProvider(loaderOption);
        ProviderSet optionSet = optionSetBuilder.build();
        ClockBase clockBase7 = parent.clock;
        this.valueSetBinding = new ValueSetFactory(executorBase, clockBase7, optionSet, 2);
        ValueProvider queueSource = parent.queueSource;
        ValueProvider queueState = parent.queueState;
        ValueProvider queueHandler = parent.queueHandler;
        QueueFactory queue;
        // The QueueFactory takes the executor and three parent queue values, and is added to the
        // registry set.
        this.queueBinding = queue = new QueueFactory(executorBase, queueSource, queueState, queueHandler, 1);
        ValueProvider preferencesValues2 = this.preferencesProvider;
        this.preferencesBinding = new PreferencesBindingFactory(preferencesValues2, executorBase, 4);
        this.valueSetWatcher = new WatcherFactory(optionSet, 8);
        ConfigWatcherSource watcherSource = new ConfigWatcherSource(config);
        this.configWatcher = new ConfigWatcherFactory(watcherSource, 3);
        this.baseBinding = new PreferencesStateFactory(clockBase7, executorBase, 8);
        PreferencesReader reader2 = this.preferencesReader;
        ValueProvider preferencesState = this.preferencesStateProvider;
        this.preferencesListener = new EventFactory(reader2, preferencesState, clockBase7, 4);
        InstanceProvider lifecycle2 = this.lifecycle;
        this.assetProvider = new AssetFactory(4, lifecycle2);
        ConfigModule configModule3 = this.configModule;
        NetworkBase networkBase3 = parent.network;
        Fetcher fetchBase4 = parent.fetcher;
        FileFactory files;
        // FileFactory combines executor, config module, network and fetcher. It is added to the
        // registry set.
        this.fileProvider = files = new FileFactory(executorBase, configModule3, networkBase3, fetchBase4, 1);
        this.fetchProvider = new FetchFactory(executorBase, clockBase7, 1);
        ValueProvider responseSource = parent.responseSource;
        // The device provider wraps TimingFactory over the parent's response source.
        // encoderProvider on the next line consumes it.
        ValueProvider device = this.deviceProvider = CachingProvider.of(new TimingFactory(responseSource, clockBase7, executorBase, 2));
        this.encoderProvider = new EncoderFactory(device, executorBase, 2);
        ClockBase clockBase8 = parent.clock;
        NetworkBase networkBase4 = parent.network;
        Decoder decoder = parent.decoder;
        ConsentFactory decoders;
        this.decoderProvider = decoders = new ConsentFactory(executorBase, clockBase8, networkBase4, decoder, 3);
        this.executorProvider = new PreferencesBindingFactory(executorBase, clockBase8, 5);
        this.scheduleProvider = new ConfigWatcherFactory(executorBase, 2);
        ValueProvider routerSource = parent.routerSource;
        this.routerProvider = new RouterFactory(routerSource, executorBase, clockBase8, 3);
        this.hostProvider = new ExecutorBindingFactory(executorBase, 4);
        ValueProvider pathSource = parent.pathSource;
        this.pathProvider = new PathFactory(pathSource, 3);
        ValueProvider consentState2 = parent.consentState;
        this.resolverProvider = new PreferencesBindingFactory(executorBase, consentState2, 3);
        ValueProvider queueSource2 = parent.queueSource;
        // stateProvider is read back later by OrchestratorFactory here and by StateLinker for the
        // RTB renderer.
        ValueProvider stateValues = this.stateProvider = CachingProvider.of(new AssetFactory(2, queueSource2));
        ValueProvider pipelineSource3 = parent.pipelineSource;
        ValueProvider orchestratorSource = parent.orchestratorSource;
        ValueProvider queueSource3 = parent.queueSource;
        ValueProvider orchestratorState = parent.orchestratorState;
        ExecutorSource executor;
        OrchestratorFactory orchestrator;
        // executor = executorBase inside the argument list creates an alias with the same
        // reference. That alias is passed to keyProvider below. This OrchestratorFactory is
        // distinct from the one built later for orchestratorStateProvider, which takes different
        // inputs.
        this.orchestratorProvider = orchestrator = new OrchestratorFactory(executor = executorBase, pipelineSource3, loaderOption, orchestratorSource, preferencesValues2, configModule3, stateValues, queueSource3, orchestratorState, 1);
        ClockBase clockBase9 = parent.clock;
        this.dataProvider = new LoaderStateFactory(executorBase, clockBase9, 6);
        // tokenSource is wrapped with ofNullable. The result reaches only ClockStateFactory for
        // the extras provider.
        InstanceProvider tokens = InstanceProvider.ofNullable(tokenSource);
        this.extrasProvider = new ClockStateFactory(tokens, 3);
        ValueProvider clockProvider2 = this.clockProvider;
        ValueProvider configValues2 = this.configValueProvider;
        this.labelProvider = new LabelFactory(clockProvider2, configValues2, 5);
        ValueProvider keySource = parent.keySource;
        this.keyProvider = new ConsentFactory(executor, keySource, configModule3, loaderOption, 2);
        ValueProvider visibilitySource2 = parent.visibilitySource;
        this.flagProvider = new TypedFactory(executorBase, visibilitySource2, 4);
        ValueProvider pipelineSource4 = parent.pipelineSource;
        InstanceProvider storeInstance2 = parent.storeInstance;
        ConfigModule configModule4;
        // configModule4 = configModule3 is an alias, reused for ReporterFactory below.
        this.policyProvider = new PolicyFactory(pipelineSource4, loaderOption, preferencesValues2, configModule4 = configModule3, storeInstance2);
        this.validatorProvider = new ValidatorFactory(executorBase, configModule3, 4);
        ClockBase clockBase11 = parent.clock;
        ValueProvider consentState3 = parent.consentState;
        ClockBase signerClock;
        // signerClock = clockBase11 is an alias that ConverterFactory reuses. clockBase11 itself
        // also feeds the formatter, ProfileFactory and ReporterFactory.
        this.signerProvider = new SignerFactory(signerClock = clockBase11, consentState3, pipelineSource4, executorBase, 0);
        ValueProvider mapperSource = parent.mapperSource;
        this.mapperProvider = new MapperFactory(executorBase, configModule3, mapperSource, 2);
        this.formatterProvider = new AssetFactory(3, clockBase11);
        NetworkBase networkBase5 = parent.network;
        this.converterProvider = new ConverterFactory(signerClock, executorBase, configModule3, networkBase5, 1);
        this.scannerProvider = new WatcherFactory(executorBase, 9);
        // ProfileFactory is kept in a field because ReporterFactory uses it here and TopicsFactory
        // reads it back for the topics command.
        ProfileFactory profiles = this.profileProvider = new ProfileFactory(clockBase11);
        Preferences preferences2 = parent.preferences;
        this.reporterProvider = new ReporterFactory(preferences2, clockBase11, pipelineSource4, profiles, configModule4);
        // builder(37, 1): executorBinding is the one collection provider, and the thirty-seven
        // addProvider calls below are the single providers, 38 entries in all. Two of them,
        // consentHandler and executorHandler, come straight from parent rather than from this
        // component.
        collect.ProviderSetBuilder registryBuilder = ProviderSet.builder(37, 1);
        registryBuilder.addCollectionProvider(this.executorBinding);
        registryBuilder.addProvider(this.eventReporter);
        registryBuilder.addProvider(this.consentBinding);
        registryBuilder.addProvider(this.loaderBinding);
        registryBuilder.addProvider(this.valueSetBinding);
        registryBuilder.addProvider(this.queueBinding);
        registryBuilder.addProvider(this.preferencesBinding);
        registryBuilder.addProvider(this.valueSetWatcher);
        registryBuilder.addProvider(this.configWatcher);
        registryBuilder.addProvider(this.baseBinding);
        registryBuilder.addProvider(this.preferencesListener);
        registryBuilder.addProvider(this.assetProvider);
        registryBuilder.addProvider(this.fileProvider);
        registryBuilder.addProvider(this.fetchProvider);
        registryBuilder.addProvider(this.encoderProvider);
        registryBuilder.addProvider(this.decoderProvider);
        registryBuilder.addProvider(parent.consentHandler);
        registryBuilder.addProvider(this.executorProvider);
        registryBuilder.addProvider(parent.executorHandler);
        registryBuilder.addProvider(this.scheduleProvider);
        registryBuilder.addProvider(this.routerProvider);
        registryBuilder.addProvider(this.hostProvider);
        registryBuilder.addProvider(this.pathProvider);
        registryBuilder.addProvider(this.resolverProvider);
        registryBuilder.addProvider(this.orchestratorProvider);
        registryBuilder.addProvider(this.dataProvider);
        registryBuilder.addProvider(this.extrasProvider);
        registryBuilder.addProvider(this.labelProvider);
        registryBuilder.addProvider(this.keyProvider);
        registryBuilder.addProvider(this.flagProvider);
        registryBuilder.addProvider(this.policyProvider);
        registryBuilder.addProvider(this.validatorProvider);
        registryBuilder.addProvider(this.signerProvider);
        registryBuilder.addProvider(this.mapperProvider);
        registryBuilder.addProvider(this.formatterProvider);
        registryBuilder.addProvider(this.converterProvider);
        registryBuilder.addProvider(this.scannerProvider);
        registryBuilder.addProvider(this.reporterProvider);
        // Assigned only after every registry entry is added. RegistryBinding reads it back through
        // the field a few lines down.
        this.registryProvider = registryBuilder.build();
        ValueProvider sessionSource = parent.sessionSource;
        // The session provider is built before RegistryBinding, which consumes it. It is reused by
        // RequestHandlerFactory, NetworkStateFactory, RenderingFactory, NetworkAdapterFactory and
        // AdapterCoordinator.
        ValueProvider session = this.sessionProvider = CachingProvider.of(new ExecutorBindingFactory(sessionSource, 6));
        ClockBase clockBase12 = parent.clock;
        ProviderSet registry = this.registryProvider;
        ValueProvider registrySource = parent.registrySource;
        this.registryBinding = new RegistryBinding(clockBase12, registry, session, registrySource);
        ValueProvider requestSource5 = parent.requestSource;
        ValueProvider consentSource2 = parent.consentSource;
        ConfigModule configModule5 = this.configModule;
        ValueProvider configValues3 = this.configValueProvider;
        // configState feeds configChangeProvider next and, near the end,
        // configStateCallbackProvider.
        ValueProvider configState = this.configStateProvider = CachingProvider.of(new ConfigStateFactory(requestSource5, consentSource2, configModule5, configValues3, 0));
        this.configChangeProvider = CachingProvider.of(new ConfigValueFactory(configState, 1));
        // builder(0, 1) holds a single collection entry, the config change provider.
        collect.ProviderSetBuilder changeSetBuilder = ProviderSet.builder(0, 1);
        changeSetBuilder.addCollectionProvider(this.configChangeProvider);
        ProviderSet changeSet = changeSetBuilder.build();
        this.configChangeSetProvider = CachingProvider.of(new ExecutorBindingFactory(changeSet, 1));
        ValueProvider pipeline2 = this.pipelineProvider;
        NetworkBase networkBase6 = parent.network;
        PreferencesReader reader3 = this.preferencesReader;
        RequestBuilder requestBuilder2 = this.requestBuilder;
        ValueProvider preferencesState2 = this.preferencesStateProvider;
        ValueProvider pipelinePreferences = this.pipelinePreferencesProvider;
        Preferences preferences3 = parent.preferences;
        ValueProvider clockProvider3 = this.clockProvider;
        RegistryBinding registryBinding = this.registryBinding;
        ConfigModule configModule6 = this.configModule;
        // RequestCoordinator takes eleven inputs, and every field it reads is assigned above this
        // line. It is stored in a field because CoordinatorFactory uses it next and
        // AdLoaderFactory reads it back at the end.
        RequestCoordinator coordinator = this.requestCoordinator = new RequestCoordinator(pipeline2, networkBase6, reader3, requestBuilder2, preferencesState2, pipelinePreferences, preferences3, clockProvider3, registryBinding, configModule6, this.configChangeSetProvider);
        ClockBase clockBase14 = parent.clock;
        ValueProvider cache2 = this.cacheProvider;
        CacheBinding cacheBinding2 = this.cacheBinding;
        // Wraps the coordinator with the cache provider and cache binding built earlier.
        // preferences3 is passed here and again to the PreferencesBindingFactory on the next line.
        CoordinatorFactory coordinators = new CoordinatorFactory(clockBase14, coordinator, cache2, cacheBinding2, preferences3);
        ValueProvider coordinatorValues = this.coordinatorProvider = CachingProvider.of(new PreferencesBindingFactory(coordinators, preferences3, 2));
        this.coordinatorListenerProvider = CachingProvider.of(new CoordinatorListenerFactory(coordinatorValues, executorBase, 3));
        // builder(5, 2) holds five single providers plus storeListener and contextListener as the
        // two collection entries.
        collect.ProviderSetBuilder listenerSetBuilder = ProviderSet.builder(5, 2);
        listenerSetBuilder.addProvider(this.settingsBinding);
        listenerSetBuilder.addProvider(this.executorConfigProvider);
        listenerSetBuilder.addProvider(this.timingListenerProvider);
        listenerSetBuilder.addCollectionProvider(this.storeListener);
        listenerSetBuilder.addCollectionProvider(this.contextListener);
        listenerSetBuilder.addProvider(this.visibilityListener);
        listenerSetBuilder.addProvider(this.coordinatorListenerProvider);
        ProviderSet listenerSet = listenerSetBuilder.build();
        // listeners() returns this provider's value. The same provider is also handed to
        // RenderingFactory as listenerSet2.
        this.listenerSetProvider = CachingProvider.of(new ListenerSetFactory(context, listenerSet, 1));
        InstanceProvider storeInstance3 = parent.storeInstance;
        ClockBase clockBase15 = parent.clock;
        NetworkBase networkBase7 = parent.network;
        ConfigModule configModule7 = this.configModule;
        ValueProvider session2 = this.sessionProvider;
        ValueProvider loaders4 = this.loaderProvider;
        // The request handler factory is the first argument to AdLoaderFactory. It reuses
        // loaderOption, the session provider and the loader provider.
        RequestHandlerFactory requestHandlers = new RequestHandlerFactory(storeInstance3, clockBase15, networkBase7, configModule7, loaderOption, session2, loaders4);
        NpaSetting npaSetting = parent.npaSetting;
        SettingFactory npaHandler = new SettingFactory(0, npaSetting);
        ValueProvider visibilitySource3 = parent.visibilitySource;
        ConfigValueFactory inspectorDataHandler = new ConfigValueFactory(visibilitySource3, 0);
        // These two commands go into a separate map from the nine in commandsBuilder.
        // CommandRegistry receives the two-entry map first and the nine-entry map second. Keys are
        // exact string literals, so a misspelled key adds a separate entry instead of failing to
        // compile.
        ProviderMapBuilder firstCommandsBuilder = ProviderMap.builder(2);
        firstCommandsBuilder.put("setAppMeasurementNPA", npaHandler);
        firstCommandsBuilder.put("setInspectorServerData", inspectorDataHandler);
        ProviderMap firstCommands = firstCommandsBuilder.build();
        ValueProvider preferencesValues3 = this.preferencesProvider;
        CookieFactory cookieHandler = new CookieFactory(1, preferencesValues3);
        ValueProvider pathSource2 = parent.pathSource;
        ExecutorBindingFactory renderInBrowserHandler = new ExecutorBindingFactory(pathSource2, 0);
        Preferences preferences4 = parent.preferences;
        // The only command handler kept in a field. It is put into the command map by reading the
        // field back, so this assignment must precede that put.
        this.contentUrlSettingProvider = CachingProvider.of(new CookieFactory(0, preferences4));
        Preferences preferences5 = parent.preferences;
        WatcherFactory contentVerticalHandler = new WatcherFactory(preferences5, 0);
        ClockBase clockBase16 = parent.clock;
        PathFactory consentConfigHandler = new PathFactory(clockBase16, 0);
        ValueProvider visibilitySource4 = parent.visibilitySource;
        // gestureHandler and testModeHandler are both built from the same parent visibility
        // source, with different factories and trailing arguments.
        inspector.InspectorGestureFactory gestureHandler = new inspector.InspectorGestureFactory(visibilitySource4, 2);
        WatcherFactory testModeHandler = new WatcherFactory(visibilitySource4, 1);
        // Wrapped with LazyOnceProvider.of, unlike the CachingProvider.of wrapper used everywhere
        // else in this constructor. It is read back through its field for the consent command.
        this.privacyConsentProvider = LazyOnceProvider.of(consent.ConsentModule.privacyConsent);
        ProfileFactory profiles2 = this.profileProvider;
        // Read here but only used later, when RenderingFactory is built.
        ValueProvider listenerSet2 = this.listenerSetProvider;
        TopicsFactory topicsHandler = new TopicsFactory(profiles2, 1);
        // builder(9) matches the nine command puts below, which gives eleven command keys when the
        // two-entry map is counted.
        ProviderMapBuilder commandsBuilder = ProviderMap.builder(9);
        commandsBuilder.put("setCookie", cookieHandler);
        commandsBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        commandsBuilder.put("contentUrlOptedOutSetting", this.contentUrlSettingProvider);
        commandsBuilder.put("contentVerticalOptedOutSetting", contentVerticalHandler);
        commandsBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
        commandsBuilder.put("setInspectorGesture", gestureHandler);
        commandsBuilder.put("setTestMode", testModeHandler);
        commandsBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        commandsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        ProviderMap commands = commandsBuilder.build();
        CommandRegistry commandRegistry = new CommandRegistry(firstCommands, commands);
        ValueProvider measurementSource = parent.measurementSource;
        ValueProvider measurementState = parent.measurementState;
        ValueProvider registrySource2 = parent.registrySource;
        ValueProvider timingSource2 = parent.timingSource;
        // MeasurementFactory gathers four parent values. Its only consumer is DataStoreFactory.
        MeasurementFactory measurement = new MeasurementFactory(measurementSource, measurementState, registrySource2, timingSource2);
        ValueProvider configValues4 = this.configValueProvider;
        // configReaderProvider must precede dataStoreProvider, which reads it through the field.
        // It also reaches the recursive renderer, RenderingFactory and AdLoaderFactory as
        // configReaderValues.
        this.configReaderProvider = CachingProvider.of(new TypedFactory(config, configValues4));
        ValueProvider requestSource6 = parent.requestSource;
        ValueProvider dataSource = parent.dataSource;
        // The dataStore argument enters the graph only here. The resulting provider is read by the
        // second OrchestratorFactory, the recursive renderer, RendererSelector and
        // RenderingFactory.
        this.dataStoreProvider = CachingProvider.of(new DataStoreFactory(dataStore, requestSource6, measurement, this.configReaderProvider, dataSource));
        // A plain ConfigReader over config, separate from configReaderProvider. It is passed only
        // to the OrchestratorFactory below.
        ConfigReader configReader = new ConfigReader(config);
        this.defaultsProvider = CachingProvider.of(defaults.DefaultsModule.defaultsFactory);
        NetworkBase networkBase8 = parent.network;
        EventBinding eventBinding2 = this.eventBinding;
        ValueProvider eventSource2 = parent.eventSource;
        ValueProvider preferencesValues4 = this.preferencesProvider;
        ValueProvider requestSource7 = parent.requestSource;
        ValueProvider responseSource2 = parent.responseSource;
        // This second OrchestratorFactory reads dataStoreProvider and defaultsProvider through
        // their fields, both assigned just above. Its provider later feeds RendererSelector and
        // RenderingFactory.
        this.orchestratorStateProvider = CachingProvider.of(new OrchestratorFactory(this.dataStoreProvider, networkBase8, eventBinding2, eventSource2, preferencesValues4, configReader, this.defaultsProvider, requestSource7, responseSource2, 2));

        // InstanceProvider.of(this) hands this component, still under construction, to the
        // linkers, FirstPartyRendererFactory, ComponentBinding and the custom tabs renderer. Final
        // fields assigned after this line are still null if any of them reads them before the
        // constructor returns.
        InstanceProvider component = InstanceProvider.of(this);
        ValueProvider preferencesValues5 = this.preferencesProvider;
        ComponentLinker componentLinker = new ComponentLinker(preferencesValues5, component);
        ValueProvider stateValues2 = this.stateProvider;
        ValueProvider queueSource4 = parent.queueSource;
        StateLinker stateLinker = new StateLinker(stateValues2, queueSource4);
        ValueProvider pipeline3 = this.pipelineProvider;
        ValueProvider rendererSource = parent.rendererSource;
        ValueProvider rendererSource2;
        // rendererSource2 = rendererSource is an alias, reused for the third-party renderer.
        ConverterFactory rtbRenderer = new ConverterFactory(pipeline3, rendererSource2 = rendererSource, componentLinker, stateLinker, 0);
        NetworkBase networkBase9 = parent.network;
        ThirdPartyLinker thirdPartyLinker;
        thirdPartyLinker = new ThirdPartyLinker(preferencesValues5, networkBase9, component, executorBase, 1);
        ValueProvider thirdPartySource = parent.thirdPartySource;
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(pipeline3, rendererSource2, thirdPartySource, thirdPartyLinker);
        ClockBase clockBase17 = parent.clock;
        ValueProvider pipelineSource5 = parent.pipelineSource;
        NetworkMonitor networkMonitor = parent.networkMonitor;
        ValueProvider session3 = this.sessionProvider;
        // networkStateProvider must be assigned before ResponseFactory, which reads it through the
        // field.
        this.networkStateProvider = CachingProvider.of(new NetworkStateFactory(clockBase17, pipelineSource5, networkMonitor, session3, 0));
        InspectorSource inspectorSource = parent.inspectorSource;
        SettingFactory inspectorSetting = new SettingFactory(1, inspectorSource);
        ResponseHook responseHook = loading.LoaderModule.handler;
        ValueProvider responseSource3 = parent.responseSource;
        NetworkBase networkBase10 = parent.network;
        ResponseHandler responseHandler = parent.responseHandler;
        ValueProvider networkProvider3 = this.networkProvider;
        ValueProvider orchestratorState2 = this.orchestratorStateProvider;
        ValueProvider responseState = parent.responseState;
        ValueProvider configReaderValues = this.configReaderProvider;
        ValueProvider responseCallback = parent.responseCallback;
        ValueProvider preferencesValues6;
        // preferencesValues6 = preferencesValues5 is an alias, reused by the first-party and
        // custom tabs renderers. ResponseFactory takes eleven arguments, the last being a trailing
        // integer.
        this.responseProvider = CachingProvider.of(new ResponseFactory(responseHook, preferencesValues6 = preferencesValues5, responseSource3, this.networkStateProvider, networkBase10, responseHandler, networkProvider3, inspectorSetting, responseState, responseCallback, 1));
        NetworkBase networkBase11 = parent.network;
        ConfigModule configModule8 = this.configModule;
        ValueProvider firstPartySource = parent.firstPartySource;
        ValueProvider responseState2 = parent.responseState;
        // Reads responseProvider back from the field assigned on the line above, so the response
        // step must stay first.
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(preferencesValues6, networkBase11, configModule8, firstPartySource, component, this.responseProvider, responseState2, 1);
        AdapterBinding adapterBinding = new AdapterBinding(adapter);
        ComponentBinding componentBinding = new ComponentBinding(component);
        ValueProvider rendererSource3 = parent.rendererSource;
        CustomRendererFactory customRenderer = new CustomRendererFactory(pipeline3, rendererSource3, adapterBinding, componentBinding, 2);
        ValueProvider pathSource3 = parent.pathSource;
        // CustomRendererFactory is used twice with different argument lists: once for the custom
        // renderer above, and here for the custom tabs renderer.
        CustomRendererFactory customTabsRenderer = new CustomRendererFactory(preferencesValues6, firstPartySource, component, pathSource3, 1);
        ConfigOptions configOptions = new ConfigOptions(config);
        AdapterOptions adapterOptions = new AdapterOptions(adapter);
        ContextOptions contextOptions = new ContextOptions(context);
        InstanceProvider storeInstance4 = parent.storeInstance;
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(storeInstance4, configOptions, adapterOptions, contextOptions, this.dataStoreProvider, configReaderValues);

        // Six renderer entries keyed by name strings. RendererMapFactory wraps the built map, and
        // RendererSelector and RenderingFactory both receive the same rendererMapProvider.
        ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(6);
        rendererMapBuilder.put("RtbRendererInterstitial", rtbRenderer);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.put("CustomRenderer", customRenderer);
        rendererMapBuilder.put("CustomTabsRenderer", customTabsRenderer);
        rendererMapBuilder.put("RecursiveRenderer", recursiveRenderer);
        ProviderMap rendererMap = rendererMapBuilder.build();
        this.rendererMapProvider = CachingProvider.of(new RendererMapFactory(rendererMap, 0));
        ValueProvider pipelineSource6 = parent.pipelineSource;
        ValueProvider orchestratorState3;
        // orchestratorState3 = orchestratorState2 is an alias of orchestratorStateProvider, also
        // passed to RenderingFactory.
        RendererSelector rendererSelector = new RendererSelector(pipelineSource6, this.rendererMapProvider, this.dataStoreProvider, orchestratorState3 = orchestratorState2);
        ClockBase clockBase18 = parent.clock;
        ValueProvider pipeline4 = this.pipelineProvider;
        ValueProvider dataSource2 = parent.dataSource;
        ValueProvider session4 = this.sessionProvider;
        // RenderingFactory takes eleven inputs, ending with the selector built above. It is passed
        // to AdLoaderFactory.
        RenderingFactory rendering = new RenderingFactory(clockBase18, pipeline4, this.dataStoreProvider, listenerSet2, orchestratorState3, dataSource2, this.rendererMapProvider, pipelineSource6, configReaderValues, session4, rendererSelector);
        ValueProvider eventState2 = this.eventStateProvider;
        ScopeEventFactory scopeEvents = new ScopeEventFactory(scope, eventState2, 1);
        ValueProvider configProvider2 = this.configProvider;
        ExecutorSource executor2;
        // executor2 = executorBase is an alias; every later step passes executor2, the same
        // reference.
        this.configExecutorProvider = CachingProvider.of(new SettingsFactory(configProvider2, executor2 = executorBase, 3));
        // The two-entry event set pairs the scope events with the config-executor provider.
        // EventSetFactory wraps it for AdLoaderFactory.
        collect.ProviderSetBuilder eventSetBuilder = ProviderSet.builder(2, 0);
        eventSetBuilder.addProvider(scopeEvents);
        eventSetBuilder.addProvider(this.configExecutorProvider);
        ProviderSet eventSet = eventSetBuilder.build();
        this.eventSetProvider = CachingProvider.of(new EventSetFactory(eventSet, 1));
        // An ofNullable wrapper around an explicit null. It is passed to AdLoaderFactory as
        // emptyInstance.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ClockBase clockBase19 = parent.clock;
        NetworkContext networkContext = new NetworkContext(clockBase19);
        LocalStore localStore = parent.localStore;
        StoreReader storeReader = new StoreReader(localStore);
        Transport transportValue = transport.TransportModule.transport;
        Serializer serializer = parent.serializer;
        ValueProvider transportSource = parent.transportSource;
        // The only use of a second executor source. backgroundExecutor comes from the defaults
        // module rather than from clocking.ClockSource.
        ExecutorSource backgroundExecutor = defaults.DefaultsModule.backgroundExecutor;
        ValueProvider sessionSource2 = parent.sessionSource;
        ValueProvider sessionSource3;
        TransportFactory transports;
        // transports and transports2 are the same TransportFactory, with sessionSource3 as an
        // alias of sessionSource2. TransportLoader and GatedTransport therefore share one factory
        // instance. storeReader is shared with UploadFactory below.
        TransportFactory transports2 = transports = new TransportFactory(clockBase19, executor2, transportValue, serializer, storeReader, transportSource, backgroundExecutor, sessionSource3 = sessionSource2, 0);
        NetworkBase networkBase14 = parent.network;
        TransportLoader transportLoader = new TransportLoader(networkContext, transports2, sessionSource3, clockBase19, networkBase14);
        ValueProvider preferencesValues7 = this.preferencesProvider;
        PreferencesGate preferencesGate = new PreferencesGate(preferencesValues7);
        // The preferences gate plus the transport factory go only to NetworkAdapterFactory, the
        // single "Network" entry of the adapter map.
        GatedTransport gatedTransport = new GatedTransport(preferencesGate, transports);
        ConfigModule configModule9 = this.configModule;
        ValueProvider pipelineSource7 = parent.pipelineSource;
        ValueProvider cache3 = this.cacheProvider;
        ValueProvider session5 = this.sessionProvider;
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(clockBase19, configModule9, gatedTransport, executor2, pipelineSource7, cache3, session5, 0);
        // A LazyMap with one entry. AdapterRegistry receives it together with the adapter set.
        LazyMapBuilder adapterMapBuilder = LazyMap.builder();
        adapterMapBuilder.put("Network", networkAdapter);
        LazyMap adapterMap = adapterMapBuilder.build();
        ValueProvider eventState3 = this.eventStateProvider;
        ScopeHandlerFactory scopeHandler = new ScopeHandlerFactory(scope, eventState3, 1);
        ValueProvider configProvider3 = this.configProvider;
        this.configHandlerProvider = CachingProvider.of(new ConfigHandlerFactory(configProvider3, executor2, 2));
        ClockBase clockBase20 = parent.clock;
        ConfigModule configModule10 = this.configModule;
        NetworkBase networkBase15 = parent.network;
        Preferences preferences6 = parent.preferences;
        ValueProvider queueState2 = parent.queueState;
        ValueProvider sessionSource4 = parent.sessionSource;
        this.workerProvider = CachingProvider.of(new WorkerFactory(clockBase20, configModule10, networkBase15, preferences6, queueState2, sessionSource4, 0));
        // workerProvider must be assigned before this line because ClockWorkerFactory reads it
        // through the field. firstClock is used only here.
        this.clockWorkerProvider = CachingProvider.of(new ClockWorkerFactory(firstClock, this.workerProvider, 0));
        ValueProvider loaderState2 = this.loaderStateProvider;
        ValueProvider timingValues2 = this.timingProvider;
        // Uses the same loader-state and timing inputs as the TimingListenerFactory above, but
        // with an EventFactory and the executor.
        this.loaderTimingProvider = CachingProvider.of(new EventFactory(loaderState2, executor2, timingValues2, 3));
        ValueProvider store3 = this.storeProvider;
        MapperFactory storeMapper = new MapperFactory(secondClock, store3);
        CookieFactory contextCookies = new CookieFactory(4, context);
        ValueProvider visibility2 = this.visibilityProvider;
        PreferencesStateFactory visibilityState = new PreferencesStateFactory(visibility2, executor2, 4);
        ClockBase clockBase21 = parent.clock;
        ValueProvider routerSource2 = parent.routerSource;
        AdapterContext adapterContext = new AdapterContext(clockBase21, routerSource2);
        this.adapterProvider = CachingProvider.of(new FetchFactory(adapterContext, executor2, 0));
        // builder(6, 2) holds six single providers, with storeMapper and contextCookies as the two
        // collection entries.
        collect.ProviderSetBuilder adapterSetBuilder = ProviderSet.builder(6, 2);
        adapterSetBuilder.addProvider(scopeHandler);
        adapterSetBuilder.addProvider(this.configHandlerProvider);
        adapterSetBuilder.addProvider(this.clockWorkerProvider);
        adapterSetBuilder.addProvider(this.loaderTimingProvider);
        adapterSetBuilder.addCollectionProvider(storeMapper);
        adapterSetBuilder.addCollectionProvider(contextCookies);
        adapterSetBuilder.addProvider(visibilityState);
        adapterSetBuilder.addProvider(this.adapterProvider);
        ProviderSet adapterSet = adapterSetBuilder.build();
        // One AdapterSet is shared by AdapterRegistry and AdapterCoordinator.
        AdapterSet adapters = new AdapterSet(adapterSet);
        AdapterRegistry adapterRegistry = new AdapterRegistry(adapterMap, adapters);
        ClockBase clockBase22 = parent.clock;
        ValueProvider pipelineSource8 = parent.pipelineSource;
        PipelineContext pipelineContext = new PipelineContext(clockBase22, pipelineSource8);
        PipelineLoader pipelineLoader = new PipelineLoader(pipelineContext);
        ValueProvider pipeline5 = this.pipelineProvider;
        PipelineAdapter pipelineAdapter = new PipelineAdapter(pipelineLoader, pipeline5);
        UploadContext uploadContext = new UploadContext(clockBase22, pipelineSource8);
        Uploader uploader = parent.uploader;
        UploadConfig uploadConfig = parent.uploadConfig;
        // Uses the same storeReader as TransportFactory, over parent.localStore.
        UploadFactory uploads = new UploadFactory(clockBase22, uploader, uploadConfig, storeReader);
        UploadAdapter uploadAdapter = new UploadAdapter(uploadContext, uploads);
        ConfigModule configModule11 = this.configModule;
        NetworkBase networkBase16 = parent.network;
        ValueProvider sessionSource5 = parent.sessionSource;
        ValueProvider session6 = this.sessionProvider;
        // AdapterCoordinator joins the adapters, the upload adapter, the pipeline, config,
        // network, both session values and the clock.
        AdapterCoordinator adapterCoordinator = new AdapterCoordinator(adapters, uploadAdapter, pipeline5, configModule11, networkBase16, sessionSource5, session6, clockBase22);
        RequestCoordinator coordinator2 = this.requestCoordinator;
        // Final assembly: AdLoaderFactory takes thirteen inputs, all built above, so it must stay
        // after them. adLoader() returns this provider's value.
        this.adLoaderProvider = CachingProvider.of(new AdLoaderFactory(requestHandlers, configModule11, pipeline5, commandRegistry, rendering, this.eventSetProvider, emptyInstance, transportLoader, coordinator2, adapterRegistry, configReaderValues, pipelineAdapter, adapterCoordinator));
        ValueProvider store4 = this.storeProvider;
        // The remaining assignments fill public final fields from a few repeating input pairs:
        // secondClock with store4, context with an integer, scope with eventState4, and
        // configProvider4 with executor2.
        this.storeHandler = new StoreHandler(secondClock, store4);
        this.contextHandler = new ContextHandlerFactory(0, context);
        ValueProvider eventState4 = this.eventStateProvider;
        this.scopeBinding = new BindingFactory(scope, eventState4, 1);
        this.storeMonitor = new monitor.StoreMonitor(secondClock, store4);
        this.contextMonitor = new ContextMonitor(1, context);
        this.defaultStateProvider = CachingProvider.of(state.StateModule.defaultState);
        // Reads defaultStateProvider back from the field assigned on the previous line.
        this.defaultStateWatcher = new ConfigWatcherFactory(this.defaultStateProvider, 1);
        this.configBinding = new ConfigBindingFactory(config);
        this.scopeListener = new ListenerSetFactory(scope, eventState4, 0);
        ValueProvider configProvider4 = this.configProvider;
        this.configListenerProvider = CachingProvider.of(new ValidatorFactory(configProvider4, executor2, 2));
        this.storeValidator = new StoreValidator(secondClock, store4);
        this.contextValidator = new NetworkMonitor(1, context);
        this.contextSetting = new SettingFactory(8, context);
        this.scopeMonitor = new ScopeMonitor(scope, eventState4, 0);
        this.configMonitorProvider = CachingProvider.of(new LabelFactory(configProvider4, executor2, 4));
        this.storeObserver = new StoreObserver(secondClock, store4);
        this.contextObserver = new ContextObserver(1, context);
        this.contextTracker = new ContextTracker(1, context);
        this.defaultTracker = new Tracker(1);
        this.contextCallback = new ContextHandlerFactory(1, context);
        this.scopeCallbackProvider = CachingProvider.of(new ScopeCallbackFactory(scope, eventState4, 1));
        ValueProvider configState2 = this.configStateProvider;
        this.configStateCallbackProvider = CachingProvider.of(new ConfigStateCallbackFactory(configState2, 1));
        this.configCallbackProvider = CachingProvider.of(new ConfigCallbackFactory(configProvider4, executor2, 1));
        ValueProvider loaderState3 = this.loaderStateProvider;
        ValueProvider timingValues3 = this.timingProvider;
        // monitor.StoreMonitor is used here with a four-argument constructor over loader state,
        // executor and timing. Elsewhere in this constructor the same class is paired with
        // secondClock and the store.
        this.loaderCallbackProvider = CachingProvider.of(new monitor.StoreMonitor(loaderState3, executor2, timingValues3, 1));
        this.storeReporter = new VisibilityFactory(secondClock, store4);
        this.contextReporter = new ContextReporter(1, context);
        this.contextRecorder = new ContextTracker(0, context);
        ValueProvider coordinatorValues2 = this.coordinatorProvider;
        // Reads coordinatorProvider back from its field, assigned near the coordinator step.
        this.coordinatorCallbackProvider = CachingProvider.of(new PreferencesStateFactory(coordinatorValues2, executor2, 6));
        StoreSetFactory storeSets = new StoreSetFactory(secondClock, store4);
        AssetFactory contextAssets = new AssetFactory(5, context);
        // builder(0, 2) holds two collection entries, from the store and from the context.
        // TopicsFactory wraps the built set.
        collect.ProviderSetBuilder storeSetBuilder = ProviderSet.builder(0, 2);
        storeSetBuilder.addCollectionProvider(storeSets);
        storeSetBuilder.addCollectionProvider(contextAssets);
        ProviderSet storeSet = storeSetBuilder.build();
        this.storeSetProvider = CachingProvider.of(new TopicsFactory(storeSet, 2));
        // Two ContextSource objects are built over the same context, differing only in their
        // trailing integer, like the two Tracker objects.
        this.contextSource = new ContextSource(context, 0);
        this.emptySource = new EmptySource();
        this.contextTarget = new ResponseHandler(1, context);
        ContextSetFactory contextSets = new ContextSetFactory(2, context);
        collect.ProviderSetBuilder contextSetBuilder = ProviderSet.builder(0, 1);
        contextSetBuilder.addCollectionProvider(contextSets);
        ProviderSet contextSet = contextSetBuilder.build();
        this.contextSetProvider = CachingProvider.of(new PathFactory(contextSet, 1));
        this.secondaryContextSource = new ContextSource(context, 1);
        this.primaryTracker = new Tracker(0);
    }

    /**
     * Returns what adLoaderProvider.get() yields, cast to AdLoader. A value of another type raises
     * ClassCastException here. Each call goes through get(), so whether the same loader comes back
     * depends on the CachingProvider wrapper.
     */
    @Override
    public final AdLoader adLoader() {
        return (AdLoader) this.adLoaderProvider.get();
    }

    /**
     * Returns listenerSetProvider.get() cast to ListenerSet, with the same cast rule and per-call
     * get() as adLoader().
     */
    @Override
    public final ListenerSet listeners() {
        return (ListenerSet) this.listenerSetProvider.get();
    }

    /**
     * Builds a new AdSubcomponent on each call, passing parent and self with the caller's request
     * info and options. Nothing about the child is stored on this component.
     */
    @Override
    public final AdSubcomponent newSubcomponent(request.AdRequestInfo requestInfo, RequestOptions options) {
        return new AdSubcomponent(this.parent, this.self, requestInfo, options);
    }
}

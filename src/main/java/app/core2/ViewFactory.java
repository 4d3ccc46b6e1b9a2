/*
 * Creates an ad view by filling the shared component builder with this request's data, wiring
 * modules from the renderer, and starting the resulting pipeline. The builder is a field changed
 * on every call, so its values persist until the next call overwrites them.
 */
package app.core2;

import android.os.Bundle;
import android.view.ViewGroup;

public final class ViewFactory extends ViewFactoryBase
{
  public final Renderer renderer;

  @Override
  public final PendingAd createView(final RequestParams context, Bundle viewConfig, final AdConfiguration environment, final ServerTransaction session)
  {
    builder.requestParams = context;
    builder.extras = viewConfig;
    // The context is built with the stored bridge and a fixed 3.
    builder.transactionContext = new app.model.TransactionContext(session, environment, bridge, 3);
    // When the flag is off, strategy is not assigned, so the builder keeps whatever strategy it
    // already had.
    if (((Boolean) app.config.ClientSettings.instance.flags.get(Flags.USE_RENDER_STRATEGY)).booleanValue()) {
      builder.strategy = strategy;
    }
    Renderer localRenderer = renderer;
    app.binding.ComponentBuilder localBuilder = builder;
    // A new wiring is made for each call, so modules from one call aren't reused in another.
    ComponentWiring wiring = localRenderer.newWiring();
    localBuilder.getClass();
    wiring.builderModule = new BuilderModule(localBuilder);
    wiring.cacheModule = cache;
    wiring.adapter = fetcher;
    wiring.idProvider = ids;
    wiring.dispatchModule = new DispatchModule(dispatcher, 0, view);
    wiring.containerModule = new ContainerModule(0, container);
    AdLoadPipeline pipeline = wiring.build().pipeline();
    // prepare runs first, and its result is passed to start, which returns the pending ad.
    return pipeline.start(pipeline.prepare());
  }

  public final Adapter fetcher;
  public final IdProvider ids;
  public final app.binding.ComponentBuilder builder;
  public final EventDispatcher dispatcher;
  public final ViewHolder view;
  public final Cache cache;

  public final RenderStrategy strategy;
  public final Bridge bridge;
  public final ViewGroup container;

  public ViewFactory(Renderer renderer, app.binding.ComponentBuilder builder, Adapter fetcher, Cache cache, IdProvider ids, EventDispatcher dispatcher, ViewGroup container, ViewHolder view, Bridge bridge, RenderStrategy strategy)
  {
    this.renderer = renderer;
    this.builder = builder;
    this.fetcher = fetcher;
    this.cache = cache;
    this.ids = ids;
    this.dispatcher = dispatcher;
    this.container = container;
    this.view = view;
    this.bridge = bridge;
    this.strategy = strategy;
  }
}

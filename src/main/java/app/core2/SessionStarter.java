/*
 * Turns a server response into a loaded web view ad. It creates the web view, wires an ad
 * component around it, binds the view, then loads the content. The returned future completes
 * through LoadTransform on the controller's executor. Reads only the controller's and the
 * request's state, so one instance handles one request.
 */
package app.core2;

public final class SessionStarter
  implements ResultConverter
{
  public final RenderController builder;
  public final AdConfiguration request;
  public final ServerTransaction session;
  public final PendingResult resultHolder;

  public SessionStarter(RenderController controller, AdConfiguration context, ServerTransaction session, PendingResult future)
  {
    builder = controller;
    request = context;
    this.session = session;

    resultHolder = future;
  }

  @Override
  public final app.concurrent.ListenableResult convert(final Object proxy)
    throws RenderException
  {
    RenderController controller = builder;
    AdConfiguration contextObj = request;
    final ServerTransaction contextWrapper = session;
    final PendingResult incomingRequest = resultHolder;
    controller.getClass();
    // The session body's ad must be an AdResponse, or this cast throws.
    AdResponse callback = (AdResponse) contextWrapper.body.ad;

    AdWebView jsObject = controller.webViewFactory.create(controller.requestParams.adSize, contextObj, callback);

    jsObject.setRenderOptions(contextObj.renderOptions);
    incomingRequest.getClass();
    final ComponentHolder _trackingId = new ComponentHolder();
    app.model.TransactionContext sampleId = new app.model.TransactionContext(contextWrapper, contextObj, null);

    AdComponent trackedRequest = controller.componentFactory.create(sampleId,
      new RenderModule(
      new WebViewRenderer(controller.context, controller.store, _trackingId, contextObj, jsObject, controller.requestParams, controller.policyEnabled, controller.policy,
      controller.config), jsObject));
    _trackingId.set(trackedRequest);
    trackedRequest.events().register(new WebViewReadyListener(jsObject), AppExecutors.DEFAULT);
    // The policy goes to the binder only when the controller's flag enables it; otherwise null is
    // passed.
    trackedRequest.viewBinder().bind(jsObject, true, controller.policyEnabled ? controller.policy : null);
    trackedRequest.viewBinder();
    final LoadTransform convertedRequest = new LoadTransform(jsObject, contextObj, trackedRequest);
    AdContent reqMetadata = contextObj.content;
    // The request content must be non-null here, because its url and payload are read without a
    // check.
    return FutureUtils.chain(WebViewLoader.load(jsObject, reqMetadata.url, reqMetadata.payload), convertedRequest, controller.executor);
  }
}

/*
 * Turns a client error into a report. On each error it builds a report from the stored session, a
 * null second argument and the entries of the request config captured at construction, then
 * submits that report to the sink.
 */
package app.core2;

import client.ClientError;
import java.util.List;

public final class SignalDispatcher implements ErrorListener {
  public final SignalSink sink;
  public final ReportBuilder builder;
  public final RequestSession session;
  public final RequestConfigData config;

  public SignalDispatcher(RequestSession session, SignalSink sink, ReportBuilder builder) {
     this.session = session;
     this.sink = sink;
     this.builder = builder;
     // The config is cast and captured once. Assigning a new config to session.request later is
     // not seen, but changes to its entries list are, since that list is read at error time. A
     // config that is not RequestConfigData throws ClassCastException here.
     this.config = (RequestConfigData) session.request.config;
  }

  @Override
  public final void onError(ClientError error) {
     List errors = config.entries;
     ReportBuilder builder = this.builder;
     RequestSession session = this.session;
     sink.submit(builder.build(session, null, errors));
  }
}

/*
 * Runs one of three deferred actions. Each constructor fixes the kind and fills four Object slots
 * whose meaning depends on that kind. run casts the slots back to the types that constructor
 * stored, so the kind and the slot contents must always match. Kind 0 loads an ad, kind 1 bundles
 * a measurement event through a bound service, and kind 2 logs an event.
 */
package app.core2;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Runs one of three deferred actions, selected by kind.
 */
public final class Task implements Runnable
{
  public final int kind;

  @Override
  public final void run()
  {
    switch (kind)
    {
      case 0:
      {
        AdLoadHelper helper = ((AdLoadRunner) this.owner).helper;
        // The static load takes the transaction, configuration and listener given to the kind 0
        // constructor.
        AdLoadHelper.load((ServerTransaction) this.name, (AdConfiguration) this.callback, (AdListener) this.target);
        return;
      }
      case 1:
      {
        // Starting at null means the callback receives null whenever the service is missing or the
        // call throws. The finally block delivers on every path.
        byte[] events = null;
        try
        {
          app.measurement.ServiceClient service = (app.measurement.ServiceClient) this.target;
          app.measurement.Service fetcher = service.service;
          // A missing service only logs, so no bundle is made.
          if (fetcher == null)
          {
            ((app.measurement.Host) service.host).logger().error.log("Discarding data. Failed to send event to service to bundle");
          } else
          {
            // onServiceUsed runs only after a successful bundle call.
            events = fetcher.bundleEvent((app.measurement.EventParcel) this.owner, (String) this.name);
            ((app.measurement.ServiceClient) this.target).onServiceUsed();
          }
        }
        catch (RemoteException e)
        {
          ((app.measurement.Host) ((app.measurement.ServiceClient) this.target).host).logger().error.log("Failed to send event to the service to bundle", e);
        }
        finally
        {
          ((app.measurement.Host) ((app.measurement.ServiceClient) this.target).host).utils().deliverBytes((app.remote.ResultSink) this.callback, events);
        }
        return;
      }
      // Handles kind 2. The constructors set only 0, 1 or 2, so nothing else reaches here.
      default:
      {
        String str = (String) this.name;
        app.measurement.EventFactory eventFactory = ((app.measurement.AnalyticsEngine) ((app.support.Holder) this.target).value).eventFactory();
        Bundle b = (Bundle) this.callback;
        ((app.time.DefaultClock) ((app.measurement.AnalyticsEngine) ((app.support.Holder) this.target).value).clock()).getClass();
        // The event takes the current wall-clock time, the "auto" origin and the bundle from the
        // constructor.
        app.measurement.EventParcel data = eventFactory.createEvent(str, b, "auto", System.currentTimeMillis(), false);
        app.measurement.AnalyticsEngine engine = (app.measurement.AnalyticsEngine) ((app.support.Holder) this.target).value;
        // Ensures the created event is non-null before it goes to the engine with the owner
        // string.
        app.common.Checks.notNull(data);
        engine.logEvent(data, (String) this.owner);
      }
    }
  }

  public Task(app.support.Holder instruction, String str, Bundle bundle)
  {
    this.kind = 2;
    this.target = instruction;
    this.owner = str;
    // The name is fixed to "_err", so every kind 2 task logs an event with that name.
    this.name = "_err";
    this.callback = bundle;
  }

  public Task(app.measurement.ServiceClient client, app.measurement.EventParcel event, String string, app.remote.ResultSink callback)
  {
    this.kind = 1;
    this.target = client;
    this.owner = event;
    this.name = string;
    this.callback = callback;
  }

  public Task(AdLoadRunner runner, ServerTransaction contract, AdConfiguration adRequest, AdListener listener)
  {
    this.kind = 0;
    this.owner = runner;
    this.name = contract;
    this.callback = adRequest;
    this.target = listener;
  }

  public final Object owner;
  public final Object name;
  public final Object callback;
  public final Object target;
}

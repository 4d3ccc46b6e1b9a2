/*
 * Forwards lifecycle events from a LifecycleOwner to the wrapped OpenappAdmob; only a specific,
 * non-onAny ON_START event reaches it, as a call to onStart.
 */
package com.bravovan.smartswitch.advertisement;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OpenappAdmob_LifecycleAdapter implements GeneratedAdapter
{
  public final OpenappAdmob admob;

  public OpenappAdmob_LifecycleAdapter(OpenappAdmob paramOpenappAdmob)
  {
    this.admob = paramOpenappAdmob;
  }

  @Override
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger)
  {
    boolean hasLogger;
    if (logger != null)
      hasLogger = true;
    else
      hasLogger = false;
    if (onAny)
      return;
    if (event == Lifecycle.Event.ON_START)
    {
      if (hasLogger)
      {
        // When a logger is supplied, onStart runs only if approveCall accepts the name with mask
        // 1, so a refused call is skipped.
        if (!logger.approveCall("onStart", 0x1))
          return;
      }
      this.admob.onStart();
    }
  }
}

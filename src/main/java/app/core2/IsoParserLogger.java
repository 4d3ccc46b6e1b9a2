/*
 * Sends debug messages to Android's log under the fixed tag isoparser, prefixing each with the
 * stored tag and a colon. For example, tag box and message parsed give box:parsed.
 */
package app.core2;

import android.util.Log;

import log.LoggerBase;

public final class IsoParserLogger extends LoggerBase

{
  public final String tag;

  public IsoParserLogger(String who)

  {

    tag = who;
  }

  @Override
  public final void debug(String message)

  {
    Log.d("isoparser", tag + ":" + message);
  }
}

/*
 * Binder interface that builds an Overlay for a wrapped activity and an overlay configuration.
 */
package app.core2;

import android.os.IInterface;

public interface OverlayFactory
  extends IInterface
{
  Overlay createOverlay(app.dynamic.ObjectWrapper activity, OverlayConfig config);
}

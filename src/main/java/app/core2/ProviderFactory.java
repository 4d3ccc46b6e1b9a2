/*
 * Builds a signal wrapper around a dependency's value, chosen by kind. Kinds 0 to 3 cast the
 * dependency to the expected source type, call get, and wrap the result. Any other kind reads
 * sharedValue from a SignalHost without calling get.
 */
package app.core2;

import android.content.Context;

import java.util.Set;

import service.ServiceState;

public final class ProviderFactory implements ValueFactory {
  public final int kind;
  public final Object dependency;

  public ProviderFactory(int i, Object object) {
    kind = i;
    dependency = object;
  }

  @Override
  public final Object get() {
    // Each branch casts dependency differently, so a dependency that does not match kind throws
    // ClassCastException. For example, kind 0 needs a ServiceStateFactory.
    switch (kind) {
      case 0:
        {
          ServiceState state = ((ServiceStateFactory) (ValueSource) dependency).get();
          return new ServiceStateSignal(state);
        }
      case 1:
        {
          Context context = (Context) ((ValueSource) dependency).get();
          return new ContextSignal(context);
        }
      case 2:
        {
          Set set = ((ProviderSet) (ValueSource) dependency).get();
          return new SignalSetHolder(set);
        }
      case 3:
        {
          ConfigSnapshot snapshot = (ConfigSnapshot) ((ValueSource) dependency).get();
          return new ConfigSnapshotSignal(snapshot);
        }
      default:
        // Any kind other than 0 to 3, such as 4, reaches this branch.
        return ((SignalHost) dependency).sharedValue;
    }
  }
}

/*
 * Returns holder.value as it is at the time of each get call, so later changes to the holder's
 * field are seen.
 */
package app.core2;

public final class ProviderDelegate implements ValueFactory {
  public final ValueHolder holder;

  public ProviderDelegate(ValueHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return holder.value;
  }
}

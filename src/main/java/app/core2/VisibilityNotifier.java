package app.core2;

public final class VisibilityNotifier implements Runnable
{
  /**
   * @param emitter receives the visibility event
   * @param visible whether the window is visible
   */
  public VisibilityNotifier(EventLogger emitter, boolean visible)
  {
    this.visible = visible;
    this.emitter = emitter;
  }

  /** Dispatches a windowVisibilityChanged event carrying the visibility flag. */
  @Override
  public final void run()
  {
    emitter.fireEvent("windowVisibilityChanged", new String[] {"isVisible", String.valueOf(visible)});
  }

  public final boolean visible;
  public final EventLogger emitter;
}

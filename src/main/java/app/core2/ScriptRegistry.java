package app.core2;

import java.util.concurrent.ConcurrentHashMap;

/** Holds a concurrent map together with an engine reference. */
public final class ScriptRegistry
{
  public ScriptRegistry(Engine engine)
  {
    cache = new ConcurrentHashMap();
    logger = engine;
  }

  public final Engine logger;
  public final ConcurrentHashMap cache;
}

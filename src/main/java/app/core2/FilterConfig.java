/*
 * Deprecated message type whose dispatchMethod answers by stateId minus one. 0 gives byte 1, 2
 * gives schema info referencing KeyEntry, 3 a new instance, 4 a builder, and 5 the shared default;
 * any other value gives null. The static block creates the default instance and registers it with
 * BaseMessage before any lookup can happen.
 */
package app.core2;

@Deprecated
public final class FilterConfig extends BaseMessage implements MessageOrBuilder
{
  @Override
  public final Object dispatchMethod(BaseMessage instance, int stateId)
  {
    switch (stateId - 1) {
      case 3:
        return new FilterConfig();
      case 4:
        return new SharedBuilder((Object) null);
      case 2:
        Object[] info = { "", "", KeyEntry.class };
        return new MessageInfo(DEFAULT_INSTANCE, "", info);
      case 0:
        return (byte) 1;
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  public static FilterConfig getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static final int version;

  private static final FilterConfig DEFAULT_INSTANCE;

  static {
    version = 0;
    DEFAULT_INSTANCE = new FilterConfig();
    BaseMessage.registerDefaultInstance(FilterConfig.class, DEFAULT_INSTANCE);
  }

  private String name = "";
  private ProtoList keys = ProtoArrayList.EMPTY;
}

/*
 * A lite message whose shared default instance is registered in a static initializer. dispatch
 * maps a method code to a result: 1 gives byte 1, 3 a MessageLayout, 4 a new message, 5 a new
 * builder, 6 the default instance, and any other code, including 2, gives null.
 */
package app.core2;

public final class ProtoMessage extends LiteMessage implements MessageView {
  private static final ProtoMessage defaultInstance = new ProtoMessage();
  private int zzd;
  private int zze;
  private int zzf;
  private long zzg;
  private long zzh;

  static {
    // Runs after the defaultInstance field initializer because static initializers run in textual
    // order, so a non-null instance is registered.
    LiteMessage.registerDefault(ProtoMessage.class, defaultInstance);
  }

  @Override
  public final Object dispatch(LiteMessage message, int method) {
    // For example, method 3 gives index 2, which falls through the first check and returns the
    // MessageLayout built over the default instance.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              return null;
            }
            return ProtoMessage.defaultInstance;
          }
          return new ProtoMessageBuilder(null);
        }
        return new ProtoMessage();
      }
      Object[] objects = {"", "", KindVerifier.INSTANCE, "", "", ""};
      ProtoMessage instance = ProtoMessage.defaultInstance;
      return new MessageLayout(instance, "", objects);
    }
    return (byte) 1;
  }

  public static ProtoMessage getDefaultInstance() {
    return defaultInstance;
  }
}

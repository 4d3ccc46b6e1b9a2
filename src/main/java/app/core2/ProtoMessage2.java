/*
 * Message type with one string field, built around a shared default instance that BaseMessage uses
 * as the prototype for parsing and builders. dispatchMethod answers BaseMessage's numbered
 * requests with instances, a builder, the schema or the default. The static registration relies on
 * defaultInstance already existing, which textual initializer order ensures.
 */
package app.core2;

public final class ProtoMessage2
        extends BaseMessage
        implements MessageAccessor {

    private String text = "";

    private static final ProtoMessage2 defaultInstance = new ProtoMessage2();

    public static void setText(ProtoMessage2 protoWithText, String texts) {
        // getClass throws NullPointerException on null, so a null text is rejected before
        // assignment.
        texts.getClass();
        {
            protoWithText.text = texts;
        }
    }

    // answers the base class's requests by operation number
    @Override
    public final Object dispatchMethod(BaseMessage message, int name) {
        // Name 1 returns the initialized flag, 3 the schema, 4 a new instance, 5 a builder and 6
        // the default; 2 and all other values return null.
        switch (name - 1) {
            case 0:
                byte isInit = (byte) 1;

                return Byte.valueOf(isInit);
            case 2:
                Object[] objectInfos = new Object[1];
                {
                    objectInfos[0] = "";

                    Object[] fieldDatas = objectInfos;

                    return new SchemaInfo(ProtoMessage2.defaultInstance, "", fieldDatas);
                }
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(0);
            case 5:
                return ProtoMessage2.defaultInstance;
        }
        return null;
    }

    public static ProtoMessage2 parseFrom(MessageInput input, ExtensionLookup extensionRegistry) {
        // Parsing starts from the default instance, and the result is cast back to this type.
        ProtoMessage2 instance = (ProtoMessage2) BaseMessage.parse((BaseMessage) ProtoMessage2.defaultInstance, input, extensionRegistry);

        return instance;
    }

    public static MessageBuilder newBuilder() {
        MessageBuilder builder = (MessageBuilder) ((BaseMessage) ProtoMessage2.defaultInstance).makeBuilder();

        return builder;
    }

    public static ProtoMessage2 defaultInstance() {
        return ProtoMessage2.defaultInstance;
    }

    public static ProtoMessage2 getDefault() {
        return ProtoMessage2.defaultInstance;
    }

    static {
        // Runs after defaultInstance is assigned because static initializers run in textual order.
        BaseMessage.registerDefault(ProtoMessage2.class, ProtoMessage2.defaultInstance);
    }

    public final String getText() {
        return text;
    }

}

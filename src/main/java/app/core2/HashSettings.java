/*
 * Message holding a hash type, stored as its number, and a digest size. Static setters change a
 * given instance, and getHashType turns the stored number back into a HashType. dispatchMethod
 * answers the base message's requests by opcode minus one. The default instance is registered in
 * the static block, and both getDefaultInstance and getShared return it.
 */
package app.core2;

public final class HashSettings extends BaseMessage implements MessageOrBuilder
{
  public final int getDigestSize()
  {
    return digestSize;
  }

  public final HashType getHashType()
  {
    // Numbers 0 to 5 map to fixed constants; for example, 3 gives SHA256. Any other number, such
    // as 9, reaches default, becomes null and is reported as UNRECOGNIZED.
    int ordinal = hashType;
    HashType result;
    switch (ordinal)
    {
      case 0:
        result = HashType.UNKNOWN_HASH; break;
      case 1:
        result = HashType.SHA1; break;
      case 2:
        result = HashType.SHA384; break;
      case 3:
        result = HashType.SHA256; break;
      case 4:
        result = HashType.SHA512; break;
      case 5:
        result = HashType.SHA224; break;
      default:
        result = null;
    }
    return result == null ? HashType.UNRECOGNIZED : result;
  }

  public static HashSettings getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatchMethod(BaseMessage self, int opcode)
  {
    // 0 gives byte 1, 2 schema info with two fields, 3 a new instance, 4 a builder, and 5 the
    // default; anything else gives null.
    switch (opcode - 1)
    {
      case 0:
        return (byte) 1;
      case 2:
        Object[] arr = new Object[]{
          "",
          ""
        };
        return new MessageInfo(DEFAULT_INSTANCE, "", arr);
      case 3:
        return new HashSettings();
      case 4:
        return new HashSettingsBuilder(0);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  private int hashType;
  private int digestSize;

  public static void setHashType(HashSettings settings, HashType hashType)
  {
    // UNRECOGNIZED has no number to store, so it is rejected before the field changes.
    if (hashType == HashType.UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    settings.hashType = hashType.number;
  }

  public static void setDigestSize(HashSettings settings, int digestSize)
  {
    settings.digestSize = digestSize;
  }

  public static HashSettingsBuilder newBuilder()
  {
    // The cast assumes createBuilder produces the builder from opcode 5 of dispatchMethod.
    return (HashSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private static final HashSettings DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new HashSettings();
    BaseMessage.registerDefaultInstance(HashSettings.class, DEFAULT_INSTANCE);
  }

  public static HashSettings getShared()
  {
    return DEFAULT_INSTANCE;
  }
}

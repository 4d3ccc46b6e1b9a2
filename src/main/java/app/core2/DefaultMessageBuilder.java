/*
 * A LiteBuilder whose starting message is a default instance chosen by the constructor used and
 * its variant value.
 */
package app.core2;

public final class DefaultMessageBuilder extends LiteBuilder implements MessageView {
  public DefaultMessageBuilder(int variant) {
    // Variant 2 starts from SignalBatchMessage's default; any other value, such as 1, starts from
    // SignalMessage's default.
    super(variant != 2 ? SignalMessage.getDefaultInstance() : SignalBatchMessage.getDefaultInstance());
  }

  // The second argument only selects this overload.
  public DefaultMessageBuilder(int variant, int variantTag) {
    // Variant 4 starts from DeviceInfoMessage's default; any other value starts from
    // ClientInfoMessage's default.
    super(variant != 4 ? ClientInfoMessage.getDefaultInstance() : DeviceInfoMessage.getDefaultInstance());
  }

  public DefaultMessageBuilder() {
    super(EnvelopeMessage.defaultMessage());
  }
}

/*
 * Builder that always starts from the TargetMessage default instance. The int argument is ignored.
 */
package app.core2;

public final class EmptyMessage extends MessageBuilder implements MessageOrBuilder
{
  public EmptyMessage() {
    super(TargetMessage.defaultInstance());
  }

  public EmptyMessage(int i) {
    super(TargetMessage.defaultInstance());
  }
}

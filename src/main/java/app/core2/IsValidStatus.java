/*
 * Accepts status values 0 through 3 inclusive. Any other value, such as -1 or 4, is out of range.
 */
package app.core2;

public final class IsValidStatus implements ValueVerifier {
  public static final IsValidStatus INSTANCE = new IsValidStatus();

  @Override
  public final boolean isInRange(int status) {
    switch (status) {
      case 0:
      case 1:
      case 2:
        return true;
      case 3:
        return true;
      default:
        return false;
    }
  }
}

/*
 * Immutable pair of seek points with value equality. Both points must be non-null, because
 * toString, equals and hashCode call methods on them.
 */
package app.core2;

public final class Pair
{
  public final SeekPoint first;
  public final SeekPoint second;

  @Override
  public final String toString()
  {
    SeekPoint firstElem = this.first;
    SeekPoint secondElem = this.second;
    String str2;
    // Equal points print once, as "[p]"; different points print as "[p, q]".
    if (firstElem.equals(secondElem)) {
      str2 = "";
    } else {
      str2 = ", ".concat(this.second.toString());
    }
    return app.text.Strings.join("[", firstElem.toString(), str2, "]");
  }

  public Pair(SeekPoint first, SeekPoint second)
  {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    // The exact class must match, so no subclass instance ever equals a Pair.
    if ((object != null) && (Pair.class == object.getClass()))
    {
      Pair other = (Pair) object;
      return (first.equals(other.first)) && (second.equals(other.second));
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    // Order matters: swapping first and second usually changes the hash.
    return first.hashCode() * 31 + second.hashCode();
  }
}

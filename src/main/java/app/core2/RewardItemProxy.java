/*
 * Client-side binder proxy for the reward item interface named in the constructor. getType sends
 * code 1 and reads a string; getAmount sends code 2 and reads an int.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy
  extends BaseBinderProxy
  implements RewardItem
{
  public RewardItemProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 0);
  }

  @Override
  public final int getAmount()
  {
    Parcel v = transact(obtainRequest(), 2);
    int res = v.readInt();
    // The reply parcel is recycled after its single value is read, so it cannot be used again.
    v.recycle();
    return res;
  }

  @Override
  public final String getType()
  {
    Parcel v = transact(obtainRequest(), 1);
    String res = v.readString();
    v.recycle();
    return res;
  }
}

package app.core2;

/**
 * Builds fixed MAC parameter sets once, when the class initializes. The small HMAC template uses
 * key size 32, tag size 16 and the STANDARD hash. The large HMAC template uses key size 64, tag
 * size 64 and the WIDE hash. The CMAC template uses key size 32 and tag size 16. Each builder runs
 * in its own try block, and any failure is rethrown as TemplateException, so class initialization
 * fails and no field is left half set.
 */
public final class KeyTemplates
{
  public static final HmacParameters smallKeyTemplate;
  public static final HmacParameters largeKeyTemplate;
  public static final CmacParameters rawTemplate;

  static
  {
    MacVariant variant;
    MacHash hash;
    HmacParameters small;
    try
    {
      app.support.ParamsBuilder keyParams = new app.support.ParamsBuilder(0);
      keyParams.setKeySize(32);
      keyParams.setTagSize(16);
      // variant and hash are kept in locals so every later HMAC builder reuses the same values.
      variant = MacVariant.DEFAULT;
      keyParams.variant = variant;
      hash = MacHash.STANDARD;
      keyParams.hash = hash;
      small = keyParams.build();
    }
    catch (Exception e)
    {
      // A static initializer cannot throw checked exceptions, so TemplateException must be
      // unchecked; the JVM surfaces it as an initialization error.
      throw new TemplateException(e);
    }
    smallKeyTemplate = small;
    try
    {
      app.support.ParamsBuilder keyParams = new app.support.ParamsBuilder(0);
      keyParams.setKeySize(32);
      keyParams.setTagSize(32);
      keyParams.variant = variant;
      keyParams.hash = hash;
      keyParams.build();
    }
    catch (Exception e)
    {
      throw new TemplateException(e);
    }
    MacHash wideHash;
    try
    {
      app.support.ParamsBuilder keyParams = new app.support.ParamsBuilder(0);
      keyParams.setKeySize(64);
      keyParams.setTagSize(32);
      keyParams.variant = variant;
      // WIDE is kept here because the large template below needs the same hash.
      wideHash = MacHash.WIDE;
      keyParams.hash = wideHash;
      keyParams.build();
    }
    catch (Exception e)
    {
      throw new TemplateException(e);
    }
    HmacParameters large;
    try
    {
      app.support.ParamsBuilder keyParams = new app.support.ParamsBuilder(0);
      keyParams.setKeySize(64);
      keyParams.setTagSize(64);
      keyParams.variant = variant;
      keyParams.hash = wideHash;
      large = keyParams.build();
    }
    catch (Exception e)
    {
      throw new TemplateException(e);
    }
    largeKeyTemplate = large;
    CmacParameters raw;
    try
    {
      CmacParamsBuilder cmacParams = new CmacParamsBuilder();
      cmacParams.setKeySize(32);
      cmacParams.setTagSize(16);
      cmacParams.variant = CmacVariant.DEFAULT;
      raw = cmacParams.build();
    }
    catch (Exception e)
    {
      throw new TemplateException(e);
    }
    rawTemplate = raw;
  }
}

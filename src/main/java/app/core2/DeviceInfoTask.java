/*
 * Runs one of three signal-gathering jobs on a caller's thread, chosen by kind. Kind 0 builds
 * device signals from the request's ad size and the source's collected data. Kind 1 asks each
 * configured adapter for its versions. Any other kind reads audio state. The source passed to the
 * constructor must match the kind, because each branch casts it to a specific type.
 */
package app.core2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class DeviceInfoTask implements Callable
{
  public final int kind;
  public final SignalProducer source;

  @Override
  public final Object call()
  {
    switch (kind)
    {
      // Catches every kind other than 0 and 1. It returns before reaching the later labels, so
      // nothing falls through.
      default:
        AudioSignalSource unit = (AudioSignalSource) source;
      {
        Context context = unit.context;
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        int state = audioManager.getMode();
        boolean active = audioManager.isMusicActive();
        boolean speaker = audioManager.isSpeakerphoneOn();
        int musicVolume = audioManager.getStreamVolume(3);
        boolean maxIndexSupported = ((Boolean) app.config.ClientSettings.instance.flags.get(Flags.REPORT_VOLUME_INDEX)).booleanValue();
        int maximumMusicVolume = -1;
        // With the volume-index flag off, both this index and the maximum below stay -1, so a
        // reader can tell that they were not collected.
        int maxMusicVolume = maxIndexSupported ? app.webview.Services.INSTANCE.audio.streamIndex(audioManager) : -1;
        if (maxIndexSupported) {
          maximumMusicVolume = audioManager.getStreamMaxVolume(3);
        }
        int ringerMode = audioManager.getRingerMode();
        int ringVolume = audioManager.getStreamVolume(2);
        app.webview.Services webviewInterface = app.webview.Services.INSTANCE;
        float volume = webviewInterface.volume.currentVolume();
        app.audio.VolumeMonitor appStateMonitor = webviewInterface.volume;
        boolean interactionOccurred;
        // The interacted flag is read while holding the monitor's lock, giving a consistent value
        // even if another thread updates it.
        synchronized (appStateMonitor)
        {
          interactionOccurred = appStateMonitor.interacted;
        }
        return new AudioSignals(state, active, speaker, musicVolume, maxMusicVolume, maximumMusicVolume, ringerMode, ringVolume, volume, interactionOccurred);
      }
      case 0:
      {
        DeviceSignalsSource infoGatherer = (DeviceSignalsSource) source;
        RequestParams baseAdapter = infoGatherer.requestParams;

        app.config.AdSizeInfo hardwareConfig = baseAdapter.adSize;

        Context context = infoGatherer.context;

        DeviceSignals deviceInfo = new DeviceSignals(context, hardwareConfig, infoGatherer.collect());
        return deviceInfo;
      }
      case 1:
      {
        AdapterVersionCollector collector = (AdapterVersionCollector) source;
        collector.getClass();
        // The flag value is split on semicolons and each piece is treated as an adapter name. For
        // "a;b", two lookups run.
        List legacyFlags = Arrays.asList(((String) app.config.ClientSettings.instance.flags.get(Flags.ADAPTER_NAMES)).split(";"));
        Bundle bundle = new Bundle();
        Iterator iterator = legacyFlags.iterator();
        while (iterator.hasNext())
        {
          String sdkName = (String) iterator.next();
          try
          {
            // If the lookup or initialize throws ClientTransformer, the outer catch skips this
            // adapter, and no entry is added for its name.
            AdapterWrapper adapter = collector.adapters.lookup(sdkName, new JSONObject());
            adapter.initialize();
            boolean returnAdaptedVersions = collector.settings.includeAll;
            Bundle _bundle = new Bundle();
            // The SDK version is queried only when version caching is off or the settings ask for
            // all versions.
            if ((!((Boolean) app.config.ClientSettings.instance.flags.get(Flags.CACHE_ADAPTER_VERSIONS)).booleanValue()) || returnAdaptedVersions) {
              try
              {
                VersionInfo version;
                try
                {
                  version = adapter.adapter.sdkVersion();
                }
                catch (Throwable t)
                {
                  // Every Throwable from the adapter is wrapped, so the catch below drops only the
                  // sdk_version key and the adapter entry is still written.
                  throw new ClientTransformer(t);
                }
                if (version != null) {
                  _bundle.putString("sdk_version", version.toString());
                }
              }
              catch (ClientTransformer ignored)
              {
                // a failing version query only omits this entry
              }
            }
            try
            {
              VersionInfo version;
              try
              {
                version = adapter.adapter.adapterVersion();
              }
              catch (Throwable t)
              {
                throw new ClientTransformer(t);
              }
              if (version != null) {
                _bundle.putString("adapter_version", version.toString());
              }
            }
            catch (ClientTransformer ignored)
            {
              // a failing version query only omits this entry
            }
            // Each adapter gets its own nested bundle under its name, holding zero, one or two
            // version strings.
            bundle.putBundle(sdkName, _bundle);
          }
          catch (ClientTransformer clientTransformer) {}
        }
        AdapterVersionsSignal signal = new AdapterVersionsSignal(0, bundle);
        // With caching on, the signal is also stored on the collector. That same flag suppresses
        // the SDK-version query above unless includeAll is set.
        if (((Boolean) app.config.ClientSettings.instance.flags.get(Flags.CACHE_ADAPTER_VERSIONS)).booleanValue()) {
          collector.cache.value = signal;
        }
        return signal;
      }
    }
  }

  public DeviceInfoTask(SignalProducer source, int kind)
  {
    this.kind = kind;
    this.source = source;
  }
}

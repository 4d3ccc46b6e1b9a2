/*
 * Factory whose get() builds one of two objects chosen by kind: 0 yields a ServiceBundle, any
 * other value an AdLoader. The five providers are positional and mean different things for each
 * kind. Some are cast to concrete provider types and read directly rather than through get(), so
 * each must have the type the chosen branch expects or a ClassCastException follows.
 */
package app.core2;

import android.content.Context;

public final class ProviderFactory2 implements Factory {
    public final int kind;
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider prefsProvider;
    public final Provider settingsProvider;
    public final Provider utilsProvider;

    public ProviderFactory2(BindingProvider provider, BindingProvider provider2,
            BindingProvider provider3, BindingProvider provider4, BindingProvider provider5, int i) {
        this.kind = i;
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.prefsProvider = provider3;
        this.settingsProvider = provider4;
        this.utilsProvider = provider5;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 takes the context straight from the ContextHolder instead of calling
                // get(); the other four providers are resolved normally.
                ContextHolder holder = (ContextHolder) this.contextProvider;
                Context context = holder.getContext();
                Config config = (Config) this.configProvider.get();
                PrefsStore prefsStore = (PrefsStore) this.prefsProvider.get();
                SettingsStore settingsStore = (SettingsStore) this.settingsProvider.get();
                UtilsHelper utilsHelper = (UtilsHelper) this.utilsProvider.get();
                return new ServiceBundle(context, config, prefsStore, settingsStore, utilsHelper);
            default:
                // For other kinds the slots are reused: configProvider supplies the ad registry
                // through its holder, prefsProvider creates a pipeline result and
                // settingsProvider's holder returns the cache result.
                Context context2 = (Context) this.contextProvider.get();
                Holder2 holder2 = (Holder2) this.configProvider;
                t5.AdRegistry adProvider = (t5.AdRegistry) holder2.holder.registry;
                PipelineProvider pipelineProvider = (PipelineProvider) this.prefsProvider;
                PipelineResult pipelineResult = pipelineProvider.create();
                CacheProvider cacheProvider = (CacheProvider) this.settingsProvider;
                CacheResult cacheResult = ((CacheHolder) cacheProvider.holder).get();
                SettingsStore settingsStore2 = (SettingsStore) this.utilsProvider.get();
                return new AdLoader(context2,
                        adProvider, pipelineResult, cacheResult, settingsStore2);
        }
    }
}

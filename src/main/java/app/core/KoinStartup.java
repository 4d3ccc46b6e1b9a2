/*
 * Runs as the configuration block given to Koin's startup, with the KoinApplication as its
 * receiver. It first registers the SmartApplication as the Android context module, then loads the
 * shared ModuleList modules, timing that load when INFO logging is on. After all modules are
 * loaded, and only for users without a purchase, it resolves the DI component's provider once so
 * that its object is built now rather than later.
 */
package app.core;

import java.util.Collections;

import com.bravovan.smartswitch.helpers.SmartApplication;

import app.billing.PurchaseStore;

import ads.nativead.DiComponent;
import ads.nativead.ModuleList;

import contextmodule.AndroidContextModule;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Koin  configuration for the Application
 */

public final class KoinStartup extends Lambda implements Function1 {
    /**
     * Used as the Android context, for the purchase check and for its DI component.
     */
    public final SmartApplication application;

    public KoinStartup(SmartApplication application) {
        // The arity of 1 matches Function1, whose one argument is the KoinApplication receiver.
        super(1);
        this.application = application;
    }

    @Override
    public final Object invoke(Object receiver) {
        KoinApplication koinApplication = (KoinApplication) receiver;
        Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
        SmartApplication androidContext = application;

        Intrinsics.checkNotNullParameter(androidContext, "androidContext");


        if (koinApplication.getKoin().getLogger().isAt(Level.INFO)) {
            if (koinApplication.getKoin().getLogger().isAt(Level.INFO))
                koinApplication.getKoin().getLogger().log(Level.INFO, "[init] declare Android Context");
        }
        // register the application context as a module of its own
        AndroidContextModule contextModule = new AndroidContextModule(androidContext);
        Module contextDefinitions = new Module(false);
        contextModule.invoke(contextDefinitions);
        // Loaded ahead of ModuleList.modules, so the context definitions are already registered
        // when those modules are loaded.
        koinApplication.getKoin().loadModules(Collections.singletonList(contextDefinitions), true);
        List<Module> modules = ModuleList.modules;
        Intrinsics.checkNotNullParameter(modules, "modules");
        if (koinApplication.getKoin().getLogger().isAt(Level.INFO)) {
            long startTime = System.nanoTime();
            koinApplication.getKoin().loadModules(modules, true);
            // Converts nanoseconds to milliseconds: 2,500,000 ns gives 2.5 ms.
            double duration = (double) (System.nanoTime() - startTime) / 1000000.0D;
            // The registry is counted after both loads, so the logged number also includes the
            // context definitions.
            int definitionsCount = koinApplication.getKoin().getInstanceRegistry().size();
            koinApplication.getKoin().getLogger().log(Level.INFO, "loaded " + definitionsCount + " definitions in " + duration + " ms");
        } else koinApplication.getKoin().loadModules(modules, true);


        // get() forces the provider's object to be created during startup instead of on first use.
        if (!PurchaseStore.isPurchased(this.application)) {
            DiComponent diComponent = application.diComponent;
            // If diComponent is still null, this throws an uninitialized-property exception
            // instead of a NullPointerException.
            if (diComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("diComponent");
                throw null;
            }
            diComponent.provider.get();
        }
        return Unit.INSTANCE;
    }


}

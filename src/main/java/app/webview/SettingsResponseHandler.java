/*
 * Turns a JSON settings response into a settings update and a listener callback. When isSuccessful
 * is true, an appSettingsJson that differs from the cached one replaces it, is persisted when an
 * editor exists, and triggers the update notification and every registered listener. An unchanged
 * value only advances the last-update time. After that the request state records the success flag,
 * the listener receives its result, and an already completed null result is returned.
 */
package app.webview;

import async.PendingResult;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import util.AppSettingsStore;

import core.AppSettingsInfo;
import core.FutureUtils;
import core.RequestState;
import app.core2.ResultConverter;
import core.ResultListener;

public final class SettingsResponseHandler implements ResultConverter {
    public final ResultListener callbacks;
    public final RequestState settingsStore;

    public SettingsResponseHandler(final ResultListener callbacks, final RequestState settingsStore) {
        this.callbacks = callbacks;
        this.settingsStore = settingsStore;
    }

    @Override
    public final PendingResult convert(final Object obj) throws JSONException {
        JSONObject jsonObject = (JSONObject) obj;

        // A missing isSuccessful key counts as false, which skips the settings update but still
        // reports the result.
        final boolean optBoolean = jsonObject.optBoolean("isSuccessful", false /* defaultValue */);

        if (optBoolean) {
            // getString throws JSONException when the key is missing, so neither setSuccessful nor
            // the callback runs.
            final String optedAppSettingsJson = jsonObject.getString("appSettingsJson");
            final AppSettingsStore appSettings = Services.instance.settings.getSettings();
            appSettings.ensureLoaded();
            synchronized (appSettings.lock) {
                Services.instance.clock.getClass();
                final long currentTimeMillis = System.currentTimeMillis();
                // Same JSON as cached: only the timestamp moves, with nothing persisted and no
                // listeners run.
                if (optedAppSettingsJson == null || optedAppSettingsJson.equals(appSettings.appSettingsInfo.json)) {
                    appSettings.appSettingsInfo.lastUpdateMs = currentTimeMillis;
                } else {
                    appSettings.appSettingsInfo = new AppSettingsInfo(optedAppSettingsJson, currentTimeMillis);
                    // The new value is written to storage only when an editor is present; the
                    // in-memory update happens either way.
                    if (appSettings.editor != null) {
                        appSettings.editor.putString("app_settings_json", optedAppSettingsJson);
                        appSettings.editor.putLong("app_settings_last_update_ms", currentTimeMillis);
                        appSettings.editor.apply();
                    }
                    appSettings.notifyUpdated();
                    // Listeners run on this thread while appSettings.lock is still held.
                    for (final Runnable runnable : (ArrayList<Runnable>) appSettings.listeners) {
                        runnable.run();
                    }
                }
            }
        }

        settingsStore.setSuccessful(optBoolean);
        callbacks.onResult(settingsStore.getResult());
        return FutureUtils.immediateResult(null /* value */);
    }
}

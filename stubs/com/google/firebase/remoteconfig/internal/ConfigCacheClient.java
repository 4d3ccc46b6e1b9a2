// Stand-in for Firebase internals (not served by the Maven registry): Remote Config ConfigCacheClient. An inert shell: only SDK branches of merged callback classes name it, and no app path reaches them.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    public final ConfigStorageClient storageClient;
    public Task<ConfigContainer> cachedContainerTask;

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.storageClient = storageClient;
    }

    public synchronized Task<ConfigContainer> get() {
        if (cachedContainerTask == null) {
            cachedContainerTask = Tasks.forResult(null);
        }
        return cachedContainerTask;
    }
}

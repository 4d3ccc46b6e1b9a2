/*
 * Contract for a source that supplies an AsyncResult task on request.
 */
package app.core2;

import tasks.AsyncResult;

public interface TaskSource {
    AsyncResult getTask();
}

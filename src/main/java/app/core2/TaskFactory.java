/*
 * A single-method interface that turns a TaskRequest into a TaskHandle, so a lambda or method
 * reference can implement it.
 */
package app.core2;

public interface TaskFactory {
    TaskHandle create(TaskRequest request);
}

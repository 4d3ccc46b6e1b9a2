/*
 * Lists four trigger origins, with UNKNOWN as the first constant at ordinal zero.
 */
package app.core2;

public enum TriggerSource {
    UNKNOWN,
    API,
    GESTURE,
    DEBUG_MENU
}

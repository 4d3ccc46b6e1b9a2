// Stand-in for the UMP consent SDK (com.google.android.ump:user-messaging-platform; not served by the Maven registry): FormError.
package com.google.android.ump;

public class FormError extends d9.f_2 {
    public FormError(int code, String message) {
        super(code, message);
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return a;
    }
}

// Stand-in for Google's User Messaging Platform FormError
// (com.google.android.ump:user-messaging-platform, not on Maven Central). Why a consent form or
// consent update failed.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "FormError " + errorCode + ": " + message;
    }
}

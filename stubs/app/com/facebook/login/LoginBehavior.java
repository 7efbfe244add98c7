// Stand-in for the Facebook SDK's LoginBehavior: how sign-in would be shown; the stand-in shows nothing.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}

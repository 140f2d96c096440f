package com.lorrarex.zeus;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 reads the Android version through the JVM's system class loader, where Robolectric's
 * Android classes can't start; under Robolectric it is read from the sandbox instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}

/*
 * Uses reflection to empty two private static fields: FileProvider's sCache map and
 * AppCompatDelegate's sActivityDelegates collection. It should run before a test starts its
 * activities. It throws if a library renames either field.
 */
package com.zalleno.bloodpressure;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * Clears library state that is static in the JVM but belongs to one app start: Robolectric gives
 * every test new folders and a new Application, while FileProvider keeps the folder roots it
 * resolved for an earlier test and AppCompatDelegate keeps earlier tests' activities (a night
 * mode change would recreate them).
 */
public final class Sandbox {

    private Sandbox() {
    }

    public static void clearStaleLibraryState() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }
}

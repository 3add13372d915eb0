/*
 * Pairs a one-argument callback with its ThemeData so it can run later as a no-argument Kotlin
 * function, which passes the stored data and returns Unit.
 */
package com.welrovan.editlib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemeDataCallback implements Function0 {
    public final Function1 callback;
    public final ITheme.ThemeData themeData;

    public ThemeDataCallback(Function1 callback, ITheme.ThemeData themeData) {
        this.callback = callback;
        this.themeData = themeData;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.themeData);
        return Unit.INSTANCE;
    }
}

package com.dream.bad.danger;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.ArrayList;

/**
 * Robolectric's runner, except that the app's classes in com.sun.shu load inside the sandbox too:
 * Robolectric leaves every "com.sun." class to the JDK's loader, where android.* is not its own.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from Robolectric's own configuration for this method and keeps all of its rules.
        return new AppClassLoaderConfig(new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)));
    }

    static class AppClassLoaderConfig extends InstrumentationConfiguration {
        AppClassLoaderConfig(Builder builder) {
            super(builder.classNameTranslations, builder.interceptedMethods, new ArrayList<>(builder.instrumentedPackages),
                    new ArrayList<>(builder.instrumentedClasses), builder.classesToNotAcquire, builder.packagesToNotAcquire,
                    builder.classesToNotInstrument, builder.packagesToNotInstrument, builder.classesToNotInstrumentRegex);
        }

        @Override
        public boolean shouldAcquire(String name) {
            // Checked before the default rule, which would leave these classes to the JDK's
            // loader. Every other name follows the default rule.
            return name.startsWith("com.sun.shu.") || super.shouldAcquire(name);
        }
    }
}

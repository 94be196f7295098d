/*
 * The host's part that Robolectric leaves undone, played here: a runner that starts the
 * stand-in servers, creates the manifest's content providers when the app starts, and gives
 * each run fresh library singletons, as a device's new process does.
 */
package stubs;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

public class DeviceTestRunner extends RobolectricTestRunner {

    public DeviceTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return StubsLifecycle.class;
    }

    /**
     * Runs inside the sandbox: before each test the servers answer from the default data again;
     * after it the library singletons, which hold the finished app, are dropped.
     */
    public static class StubsLifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            try {
                StubServers.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            StubServers.data = StubServers.DEFAULT_DATA;
            StubServers.requests.clear();
            super.beforeTest(method);
        }

        @Override
        public void afterTest(Method method) {
            super.afterTest(method);
            clear("com.squareup.picasso.Picasso", "singleton");
            clear("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance");
            clear("androidx.work.impl.WorkManagerImpl", "sDefaultInstance");
            clear("androidx.startup.AppInitializer", "sInstance");
            clear("com.mobile.android.weather.advanced.forecast.acccuweather.MySingleTon", "mInstance");
        }

        private static void clear(String className, String fieldName) {
            try {
                Field field = Class.forName(className).getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

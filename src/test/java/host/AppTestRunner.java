package host;

import java.io.IOException;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import server.StubServer;

/**
 * Robolectric with the server stand-in: starts it once on a free port and points the app's base-URL setting
 * ({@code app.server.url}) at it before the application is created. The stand-in's classes and this runner are shared
 * with the sandbox, so a test reads the same server through {@link #server()}.
 */
public class AppTestRunner extends RobolectricTestRunner {
    private static StubServer server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.server.url", server.httpUrl());
        }
        return server;
    }

    /**
     * Android creates the content providers a manifest declares before Application.onCreate (the Facebook SDK starts
     * from its FacebookInitProvider so); Robolectric does that only when its environment is told to.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /**
     * Closes the dialogs a test leaves open (a loading dialog of a reload still under way), while their window's
     * traversal is still queued: a late answer that closes one in a later test, after the queue was reset, fails there.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
            for (Object dialog : (java.util.List<?>) loader.loadClass("org.robolectric.shadows.ShadowDialog").getMethod("getShownDialogs").invoke(null)) {
                if ((Boolean) dialog.getClass().getMethod("isShowing").invoke(dialog)) {
                    dialog.getClass().getMethod("dismiss").invoke(dialog);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }
}

/*
 * Holds the process-wide ExecutorSet behind a lazily created singleton, plus a static TaskExecutor
 * that forwards to it.
 */
package app.executors;

import base.ExecutorBase;

public final class AppContainer extends ExecutorBase {

    public static final TaskExecutor taskExecutor = new TaskExecutor();
    public static volatile AppContainer instance;

    public final ExecutorSet executors;

    public AppContainer() {
        super(0);
        executors = new ExecutorSet();
    }

    public static AppContainer getInstance() {
        AppContainer instance = AppContainer.instance;
        if (instance != null)
            return instance;

        // The volatile field lets the fast path skip the lock, and the second read inside the lock
        // stops two threads from each creating an instance.
        synchronized (AppContainer.class) {
            instance = AppContainer.instance;

            if (instance != null)
                return AppContainer.instance;

            AppContainer.instance = new AppContainer();
        }
        return AppContainer.instance;
    }

}

/*
 * Runs each task on AppContainer's background executor, creating the container on first use.
 */
package app.executors;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {

    @Override
    public final void execute(Runnable runnable) {
        AppContainer.getInstance().executors.backgroundExecutor.execute(runnable);
    }
}

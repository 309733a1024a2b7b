/*
 * Runs a queued piece of app work on the measurement service, choosing the action by kind. Kind 0
 * checks the thread and readiness and then processes the app. Any other kind only prepares the
 * runtime and updates the app.
 */
package app.measurement;

public final class DataTask implements Runnable {
    public final int kind;
    public final AppMetadata data;
    public final MeasurementService service;

    public DataTask(MeasurementService measurementService, AppMetadata appMetadata, int kind) {
        this.kind = kind;
        this.data = appMetadata;
        this.service = measurementService;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MeasurementService measurementService = this.service;
                measurementService.runtime.prepare();
                ServiceRuntime runtime = measurementService.runtime;
                runtime.scheduler().checkOnWorkerThread();
                runtime.verifyReady();
                AppMetadata data = this.data;
                x4.l_2.d(data.packageName);
                runtime.processApp(data);
                return;
            // Unlike kind 0, this path does not check the worker thread or readiness before
            // updateApp.
            default:
                MeasurementService otherService = this.service;
                otherService.runtime.prepare();
                otherService.runtime.updateApp(this.data);
                return;
        }
    }
}

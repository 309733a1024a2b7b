/*
 * Runs on the service's worker to apply consent that came with an app's metadata. The constructor
 * with arguments builds kind 1, which takes the default branch. Depending on a config flag, it
 * either stores both consents in one step or parses, compares and saves them separately.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ga_2;

public final class ConsentTask implements Runnable {
    public final int kind;
    public AppMetadata request;
    public MeasurementService service;

    public ConsentTask(MeasurementService measurementService, AppMetadata appMetadata) {
        this.kind = 1;
        this.service = measurementService;
        this.request = appMetadata;
    }

    public ConsentTask() {
        this.kind = 0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ServiceRuntime runtime = this.service.runtime;
                    runtime.prepare();
                    runtime.storeConsent(this.request);
                    return;
                }
            default:
                {
                    MeasurementService service = this.service;
                    service.runtime.prepare();
                    ServiceRuntime runtime = service.runtime;
                    // Consent state is touched only on the worker thread and after the runtime
                    // reports ready. These checks run before any read or write.
                    runtime.scheduler().checkOnWorkerThread();
                    runtime.verifyReady();
                    AppMetadata request = this.request;
                    x4.l_2.d(request.packageName);
                    // With this flag on, the runtime stores general and DMA consent straight from
                    // the request. The else branch below handles them itself.
                    if (runtime.config().isEnabled(null, MeasurementFlags.STORE_CONSENT_FROM_APP)) {
                        runtime.storeConsent(request);
                        runtime.storeDmaConsent(request);
                    } else {
                        ConsentValues consent = ConsentValues.parse(request.consentSettings, request.consentSource);
                        String packageName = request.packageName;
                        // The previous value is read before setConsent overwrites it, so the
                        // change check below compares the old consent with the new one.
                        ConsentValues previous = runtime.getConsent(packageName);
                        runtime.logger().verbose.log(packageName, consent, "Setting storage consent, package, consent");
                        runtime.setConsent(packageName, consent);
                        ga_2.a();
                        // The app record is refreshed only when the consent actually changed and
                        // the skip flag is off. Setting the same consent again does no extra work.
                        if (!runtime.config().isEnabled(null, MeasurementFlags.SKIP_CONSENT_UPDATE) && consent.hasChangesFrom(previous)) {
                            runtime.updateApp(request);
                        }
                        DmaConsent dmaConsent = DmaConsent.parse(request.dmaConsent);
                        // An UNSET DMA value does not overwrite stored DMA consent. The request
                        // can therefore omit it without clearing it.
                        if (!DmaConsent.UNSET.equals(dmaConsent)) {
                            runtime.logger().verbose.log(packageName, dmaConsent, "Setting DMA consent. package, consent");
                            runtime.setDmaConsent(packageName, dmaConsent);
                        }
                    }
                    return;
                }
        }
    }
}

/*
 * Packs several small, unrelated jobs into one Runnable: kind picks the branch in run, and primary
 * and secondary hold that branch's inputs, cast to the types it expects. Kind 0 hands a typeface
 * to a font callback, 1 enqueues a measurement service task, 2 fills an AtomicReference and wakes
 * its waiter, 3 handles a service disconnect, 4 cancels a future still running, and any other kind
 * passes an event to a handler.
 */
package app.async2;

import android.content.ComponentName;
import android.graphics.Typeface;

import billing.BillingLog;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import events.Event;
import handlers.EventHandler;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.AppMetadata;
import app.measurement.ConsentFlags;
import measurement.MeasurementContext;
import measurement.MeasurementTask;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.ServiceTask;

import resources.FontResources;
import typeface.TypefaceFactory;
import values.EmptyValue;

/**
 * Runs one of several small tasks, selected by {@link #kind}.
 */
public final class TaskRunnable implements Runnable {
    public final Object primary;
    public final Object secondary;
    public final int kind;

    /**
     * Takes secondary before primary, while the other constructor takes primary first, so argument
     * order differs between the two.
     */
    public TaskRunnable(int kind, Object secondary, Object primary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // ResultDispatcher posts kind 0 with the adapter as primary and the typeface as
                // secondary; a null callback means the typeface is dropped.
                FontResources.FontCallback callback = ((TypefaceFactory.CallbackAdapter) this.primary).callback;
                if (callback != null) {
                    callback.onFontRetrieved((Typeface) this.secondary);
                }
                return;
            }
            case 1: {
                ServiceClient client = ((AppMeasurementDynamiteService) this.secondary).b.getServiceClient();
                client.ensureOnWorker();
                client.ensureInitialized();
                AppMetadata metadata = client.buildAppMetadata(false);
                client.enqueue(new ServiceTask(client, metadata, (i1_2) this.primary));
                return;
            }
            case 2:
                // The notify in finally runs while holding the reference's monitor, so a thread
                // waiting on it wakes even if the lookup throws.
                synchronized ((AtomicReference) this.primary) {
                    try {
                        AtomicReference reference = (AtomicReference) this.primary;
                        MeasurementContext context = ((MeasurementTask) this.secondary).context;
                        reference.set(context.config.getValue(context.getIdentity().getAppId(), ConsentFlags.LOOKUP_FLAG));
                    } finally {
                        ((AtomicReference) this.primary).notify();
                    }
                }
                return;
            case 3: {
                ServiceClient client = ((ServiceConnectionHandler) this.secondary).client;
                client.ensureOnWorker();
                // Only a connected client is reset, so a repeated disconnect logs nothing and does
                // not call handleDisconnect again.
                if (client.service != null) {
                    client.service = null;
                    client.logger().verbose.log("Disconnected from device MeasurementService", (ComponentName) this.primary);
                    client.ensureOnWorker();
                    client.handleDisconnect();
                }
                return;
            }
            case 4: {
                Future future = (Future) this.primary;
                // A future that already finished or was cancelled is left alone; otherwise it is
                // cancelled with interruption and the optional secondary runnable runs afterwards.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.secondary;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            }
            default: {
                // Every kind above 4, and any negative kind, lands here.
                Event event = (Event) this.secondary;
                EmptyValue value = EmptyValue.INSTANCE;
                ((EventHandler) this.primary).handle(event, value);
                return;
            }
        }
    }

    public TaskRunnable(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}

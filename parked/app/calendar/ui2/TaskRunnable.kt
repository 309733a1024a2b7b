/*
 * Runs one of nine small jobs, chosen by the fixed kind, on the two stored arguments. Each branch
 * of run casts first and second to the types that kind expects, so the constructor arguments must
 * match the kind. Kinds 0 to 7 cover these jobs in order: motion setup for the week view, updating
 * a measurement id, clearing a conditional property, delivering the enabled flag, sending
 * measurementEnabled, a task continuation, failure delivery and an IPC request timeout. Any other
 * kind forwards a billing status.
 */
package app.calendar.ui2

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.billing.BillingConnection
import app.billing.BillingStatus
import app.billing.UpdateReceiver
import app.logging.BillingLog
import app.measurement.AppIdData
import app.measurement.AppMetadata
import app.measurement.ConditionalProperty
import app.measurement.MeasurementComponent
import app.measurement.MeasurementFrontend
import app.measurement.MeasurementRuntime
import app.measurement.MeasurementServiceClient
import app.measurement.UserProperty
import app.messaging.IpcClient
import app.messaging.IpcRequest
import app.tasks.ContinuationListener
import app.tasks.FailureListener
import app.tasks.TaskContinuation
import app.tasks.TaskHandle
import app.tasks.TaskResult
import app.tasks.TaskThreads
import app.util.Require
import com.google.android.gms.cloudmessaging.zzt
import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.RuntimeExecutionException
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small tasks, selected by [kind], on the two stored arguments.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    flag: Boolean
) : Runnable {
    /**
     * Kind 1 with both arguments null; first and second are vars and must be set to a
     * MeasurementFrontend and a String? before run.
     */
    constructor() : this(1, null, null, false)

    /**
     * Kind 0: first holds the MotionLayout and second the view model, the order in which the kind
     * 0 branch casts them.
     */
    constructor(v: android.view.View, layout: androidx.constraintlayout.motion.widget.MotionLayout, vm: com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel) : this(0, layout, vm, false)

    // The first argument is stored in [second], the last one in [first].
    constructor(second: Any?, kind: Int, first: Any?) : this(kind, first, second, false)

    /**
     * Used by kind 7: first must be the IpcClient and second the IpcRequest. Holding the client's
     * monitor makes lookup, removal and failure one step against other code locking the same
     * client; a request no longer in the map is left alone.
     */
    private fun timeoutRequest() {
        val client = this.first as IpcClient
        val request = this.second as IpcRequest
        val requestId: Int = request.requestId
        synchronized(client) {
            val pending = client.pendingRequests.get(requestId) as IpcRequest?
            if (pending != null) {
                Log.w("MessengerIpcClient", "Timing out request: $requestId")
                // Removed before it is failed, so the map no longer holds the id when the client
                // is told the request finished.
                client.pendingRequests.remove(requestId)
                pending.fail(zzt("Timed out waiting for response", null))
                client.onRequestFinished()
            }
        }
    }

    /**
     * Chooses the branch by kind; each branch reads first and second through its own casts.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                // Both listeners below get the same BooleanRef, so any value the touch listener
                // stores there is what the transition listener checks before forwarding a click at
                // the end state.
                val motionLayout = this.first as MotionLayout
                motionLayout.r(0.0f)
                val clickListener = WeekViewClickListener(this.second as com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel)
                val gate = Ref.BooleanRef()
                motionLayout.setTransitionListener(MotionTransitionListener(gate, clickListener))
                motionLayout.setOnTouchListener(MotionTouchListener(gate, clickListener))
            }
            1 -> {
                var changed: Boolean = false
                val frontend: MeasurementComponent = this.first as MeasurementFrontend
                val idData: AppIdData = frontend.runtime.idData()
                val string = this.second as String?
                if (idData.storedId != null && !idData.storedId.equals(string)) {
                    changed = true
                }
                // The new value, null included, is stored before the reset, which runs on a fresh
                // idData() lookup.
                idData.storedId = string
                if (changed) {
                    frontend.runtime.idData().reset()
                }
            }
            2 -> {
                val frontend = this.second as MeasurementFrontend
                // Thread and state checks come first, then a missing bundle or empty name fails
                // before any work is done.
                frontend.checkThread()
                frontend.checkState()
                val bundle = this.first as Bundle
                Require.notNull(bundle)
                val name = bundle.getString("name")
                Require.notEmpty(name)
                val runtime = frontend.runtime
                // The property is cleared only when measurement is enabled; otherwise the status
                // log records it and nothing is sent.
                if (runtime.isEnabled()) {
                    val userProperty = UserProperty(0L, null, name, "")
                    // An IllegalArgumentException while building the expired event ends the task
                    // quietly, so no clear request is sent.
                    val expiredEvent = try {
                        val utils = frontend.utils()
                        bundle.getString("app_id")
                        utils.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true)
                    } catch (illegalArgumentException: IllegalArgumentException) {
                        return
                    }
                    // The property sent is keyed by the bundle's name and carries its app id,
                    // creation timestamp, active flag, trigger, timeout and time to live, plus the
                    // expired event.
                    runtime.remote().clearConditionalProperty(ConditionalProperty(bundle.getString("app_id"), "", userProperty, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent))
                    return
                }
                frontend.logger().statusLog.log("Conditional property not cleared since app measurement is disabled")
            }
            3 -> {
                val appMeasurementDynamiteService = this.second as AppMeasurementDynamiteService
                val utils = appMeasurementDynamiteService.b.utils
                MeasurementRuntime.checkInitialized(utils)
                val runtime: MeasurementRuntime = appMeasurementDynamiteService.b
                var enabled = false
                // A null flag counts as disabled, so the delivered value is true only for a stored
                // true.
                if (runtime.enabledFlag != null && runtime.enabledFlag) {
                    enabled = true
                }
                utils.deliverBoolean(this.first as i1_2, enabled)
            }
            4 -> {
                val appMetadata = this.first as AppMetadata
                val serviceClient = this.second as MeasurementServiceClient
                val service = serviceClient.service
                // With no bound service the failure is only logged; onServiceUsed runs only after
                // a send that raised no RemoteException.
                if (service == null) {
                    serviceClient.logger().failureLog.log("Failed to send measurementEnabled to service")
                } else {
                    try {
                        Require.notNull(appMetadata)
                        service.sendMeasurementEnabled(appMetadata)
                        serviceClient.onServiceUsed()
                    } catch (e: RemoteException) {
                        // The RemoteException is logged and not rethrown, so run returns normally.
                        serviceClient.logger().failureLog.logWithArg("Failed to send measurementEnabled to the service", e)
                    }
                }
            }
            5 -> {
                val listener = this.second as ContinuationListener
                // The continuation's result becomes the next task; any exception it throws is
                // stored on the target result and the branch ends.
                val next = try {
                    (listener.callback as TaskContinuation).then(this.first as TaskHandle) as TaskHandle?
                } catch (e: RuntimeExecutionException) {
                    // A RuntimeExecutionException is unwrapped: its cause is stored when that
                    // cause is an Exception, otherwise the wrapper itself is stored, for example
                    // when it wraps an Error.
                    if (e.cause is Exception) {
                        (listener.target as TaskResult).setException(e.cause as Exception)
                        return
                    }
                    (listener.target as TaskResult).setException(e)
                    return
                } catch (e: Exception) {
                    (listener.target as TaskResult).setException(e)
                    return
                }
                // A null next task is reported through handleFailure as a NullPointerException
                // instead of being chained.
                if (next == null) {
                    listener.handleFailure(NullPointerException("Continuation returned null"))
                } else {
                    // The listener is registered for success, failure and cancellation of the next
                    // task on the immediate executor, so whichever outcome occurs reaches it.
                    val executor = TaskThreads.immediate
                    next.addSuccessListener(executor, listener)
                    next.addFailureListener(executor, listener)
                    next.addCancelListener(executor, listener)
                }
            }
            6 -> {
                // The callback object serves as the lock, so reading target and delivering the
                // failure happen together against other code locking it; a null target skips
                // delivery.
                synchronized((this.second as ContinuationListener).callback) {
                    val failureListener = (this.second as ContinuationListener).target as FailureListener?
                    if (failureListener != null) {
                        val exception = (this.first as TaskHandle).failure()
                        Require.notNull(exception)
                        failureListener.handleFailure(exception)
                    }
                }
            }
            // Kind 7 runs timeoutRequest with the same first and second.
            7 -> timeoutRequest()
            else -> {
                // Any kind other than 0 to 7 lands here, and first must be the BillingConnection
                // and second the BillingStatus.
                val connection = this.first as BillingConnection
                val status = this.second as BillingStatus
                // When the update receiver has a listener, it gets the status with a null second
                // argument and run returns; otherwise only a log line is written.
                if ((connection.broadcastManager.receiver as UpdateReceiver).listener != null) {
                    (connection.broadcastManager.receiver as UpdateReceiver).listener.onUpdate(status, null)
                    return
                }
                connection.broadcastManager.javaClass
                UpdateReceiver.marker
                (connection.broadcastManager.receiver as UpdateReceiver).javaClass
                BillingLog.write("BillingClient", "No valid listener is set in BroadcastManager")
            }
        }
    }
}

/*
 * Wraps one object and serves several small interfaces by casting it to the type each method
 * expects, so only the methods matching the constructor used will work. A manifest meta-data
 * bundle answers the optional sessions settings lookups. A stored function supplies replacement
 * data for a CorruptionException. A wrapped xi.h_2 receives call outcomes as a Result. An og.q_2
 * backs the descriptor callbacks that build og objects, and an ArrayList collects elements through
 * add and addSpread.
 */
package sessions.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Bundle
import androidx.datastore.core.CorruptionException
import com.google.firebase.perf.config.RemoteConfigManager
import java.util.Collections
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Backs several small adapters at once; [target] holds the object wrapped by
 * whichever constructor was used.
 */
class SessionConfigHolder :
    a1.a_2<Any?>, d2.d_2, l9.h_2<Any?>, ug.m_2<Any?, Unit>, pf.a_2, wk.d_2<Any?> {

    /**
     * Set exactly once by the chosen constructor; each method casts it, so calling a method meant
     * for another constructor throws ClassCastException.
     */
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    constructor(container: og.q_2) {
        target = container
    }

    constructor(capacity: Int, kind: Int) {
        when (kind) {
            // no request holder factory is ever supplied for this kind
            3 -> throw NullPointerException("requestHolderFactory")
            else -> target = ArrayList<Any?>(capacity)
        }
    }

    constructor(context: Context) {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
        // With no meta-data the shared empty bundle is used, so the settings lookups return null
        // rather than failing.
        target = metaData ?: Bundle.EMPTY
    }

    constructor(query: String) {
        target = query
    }

    constructor(produceNewData: (CorruptionException) -> Any?) {
        target = produceNewData
    }

    override fun a(descriptor: ug.v0_2, data: Unit): Any? {
        return null
    }

    override fun b(descriptor: ug.u0_2, data: Unit): Any? {
        return null
    }

    /**
     * Completes the wrapped xi.h_2 with the response as Result.success; o does the same with
     * Result.failure, so the same holder serves both outcomes.
     */
    override fun c(call: wk.b_2<Any?>, response: wk.t_2<Any?>) {
        (target as xi.h_2<Any?>).g(Result.success(response))
    }

    override fun d(descriptor: ug.d0_2, data: Unit): Any? {
        return null
    }

    override fun e(ex: CorruptionException): Any? {
        // Hands the exception to the stored function and returns whatever replacement value it
        // produces.
        return (target as (CorruptionException) -> Any?)(ex)
    }

    // Settings read from the manifest never need refreshing.
    override suspend fun f() {
    }

    override fun g(descriptor: ug.k0_2, data: Unit): Any? {
        // Counts how many of M() and W() are non-null, giving 0 to 2; for example both present
        // with S() true selects og.x_2, while none present with S() false selects og.c0_2.
        val receiverCount = (if (descriptor.M() != null) 1 else 0) + (if (descriptor.W() != null) 1 else 0)
        val isVar = descriptor.S()
        val container = target as og.q_2
        if (isVar) {
            if (receiverCount == 0) {
                return og.v_2<Any?>(container, descriptor)
            }
            if (receiverCount == 1) {
                return og.w_2<Any?, Any?>(container, descriptor)
            }
            if (receiverCount == 2) {
                return og.x_2<Any?, Any?, Any?>(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return og.c0_2<Any?>(container, descriptor)
            }
            if (receiverCount == 1) {
                return og.d0_2<Any?, Any?>(container, descriptor)
            }
            if (receiverCount == 2) {
                return og.e0_2<Any?, Any?, Any?>(container, descriptor)
            }
        }
        throw og.m0_2("Unsupported property: $descriptor")
    }

    override fun get(): Any? {
        // The owning module must be present even though the manager is a singleton.
        target as t8.a_2
        val instance = RemoteConfigManager.getInstance()
        xi.e0_2.g(instance)
        return instance
    }

    override fun h(): Boolean? {
        val bundle: BaseBundle = target as Bundle
        // containsKey is checked first because getBoolean yields false for a missing key, which
        // would hide the difference between unset and disabled.
        return if (bundle.containsKey("firebase_sessions_enabled")) bundle.getBoolean("firebase_sessions_enabled") else null
    }

    override fun i(descriptor: ug.e_2, data: Unit): Any? {
        return null
    }

    override fun j(): Double? {
        val bundle: BaseBundle = target as Bundle
        // The same presence check keeps an absent rate as null instead of the 0.0 that getDouble
        // returns for a missing key.
        return if (bundle.containsKey("firebase_sessions_sampling_rate"))
            bundle.getDouble("firebase_sessions_sampling_rate") else null
    }

    override fun k(descriptor: ug.j_2, data: Unit): Any? {
        // k, q and t all route here, so their descriptors share the single og.u_2 construction in
        // r.
        return r(descriptor, data)
    }

    override fun l(data: Unit, descriptor: ug.a0_2): Any? {
        return null
    }

    override fun m(): String {
        return target as String
    }

    override fun n(descriptor: ug.n0_2, data: Unit): Any? {
        return null
    }

    override fun o(call: wk.b_2<Any?>, error: Throwable) {
        (target as xi.h_2<Any?>).g(Result.failure<Any?>(error))
    }

    override fun p(): Duration? {
        val bundle: BaseBundle = target as Bundle
        return if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The meta-data value is read as whole seconds, so 1800 becomes a Duration of 30
            // minutes.
            bundle.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else {
            null
        }
    }

    override fun q(descriptor: ug.l0, data: Unit): Any? {
        return r(descriptor, data)
    }

    override fun r(descriptor: ug.u_2, data: Unit): Any? {
        return og.u_2(target as og.q_2, descriptor)
    }

    override fun s(descriptor: ug.z0_2, data: Unit): Any? {
        return null
    }

    override fun t(descriptor: ug.m0_2, data: Unit): Any? {
        return r(descriptor, data)
    }

    override fun u(descriptor: ug.h0_2, data: Unit): Any? {
        return null
    }

    fun add(element: Any?) {
        (target as ArrayList<Any?>).add(element)
    }

    /**
     * A null argument adds nothing; an iterator is drained and left exhausted, while arrays,
     * collections and other iterables are copied in their iteration order.
     */
    fun addSpread(container: Any?) {
        if (container == null) {
            return
        }
        val list = target as ArrayList<Any?>
        if (container is Array<*>) {
            if (container.size > 0) {
                // Growing once to the final size avoids repeated reallocation; for example 3
                // elements plus a 5-element array reserves room for 8.
                list.ensureCapacity(list.size + container.size)
                Collections.addAll(list, *container)
            }
        } else if (container is Collection<*>) {
            list.addAll(container)
        } else if (container is Iterable<*>) {
            for (element in container) {
                list.add(element)
            }
        } else {
            if (container !is Iterator<*>) {
                // Any other value, such as a String or a Map, is rejected with its runtime class
                // named in the message.
                throw UnsupportedOperationException("Don't know how to spread " + container.javaClass.toString())
            }
            while (container.hasNext()) {
                list.add(container.next())
            }
        }
    }

    // This query has no arguments to bind.
    override fun z(program: d2.c_2) {
    }
}

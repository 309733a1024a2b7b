/*
 * Serves as a kind-selected value reader and as a set of static helpers. An instance fixes kind at
 * construction. c() uses kind to pick one holder, cast the value in its b field and call one
 * getter on it, and e() rethrows any CorruptionException it gets. Several companion helpers work
 * in pairs: erasureClass and erasureOfType call each other to walk type bounds down to a class,
 * areTypesEqual and areArgumentsEqual recurse into each other to compare types argument by
 * argument, and getLowerBound and getUpperBound unwrap the same a1() result.
 */
package app.reflection

import androidx.datastore.core.CorruptionException
import com.google.android.gms.internal.measurement.bb_2
import com.google.android.gms.internal.measurement.dc_2
import com.google.android.gms.internal.measurement.ea_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.ja_2
import com.google.android.gms.internal.measurement.ka_2
import com.google.android.gms.internal.measurement.la_2
import com.google.android.gms.internal.measurement.nc_2
import com.google.android.gms.internal.measurement.oc_2
import com.google.android.gms.internal.measurement.pb_2
import com.google.android.gms.internal.measurement.pc_2
import com.google.android.gms.internal.measurement.qb_2
import com.google.android.gms.internal.measurement.sc_2
import com.google.android.gms.internal.measurement.vb_2
import com.google.android.gms.internal.measurement.vc_2
import com.google.android.gms.internal.measurement.wa_2
import com.google.android.gms.internal.measurement.wb_2
import com.google.android.gms.internal.measurement.xa_2
import com.google.android.gms.internal.measurement.y9_2
import com.google.android.gms.internal.measurement.ya_2
import com.google.android.gms.internal.measurement.yc_2
import com.google.android.gms.internal.measurement.z9_2
import dh.j_2
import eg.c0_2
import ji.l_2
import ki.w_2
import kotlin.NoWhenBranchMatchedException
import ni.m_2
import app.measurement.m0_2
import app.util.b0_2
import app.util.o0_2
import app.util.y1_2

class ReflectionHelper(val kind: Int) : a1.a_2, m0_2 {

    /**
     * Always sets kind to 3, which c() serves from its else branch; d() is called on the argument
     * once, after the primary constructor has run.
     */
    constructor(storageManager: l_2) : this(3) {
        storageManager.d()
    }

    // Reads the measurement flag value selected by kind.
    override fun c(): Any? {
        // Kinds 12 to 28 each map to one holder and getter, and every other kind, including 3 from
        // the secondary constructor, reads pc_2.b. Kinds 14, 20 and 24 convert their result with
        // toInt(), so an Int comes back.
        return when (kind) {
            12 -> (la_2.b.get() as ka_2).a()
            13 -> (vc_2.b.get() as yc_2).b()
            14 -> (z9_2.b.get() as y9_2).q().toInt()
            15 -> (z9_2.b.get() as y9_2).y()
            16 -> (z9_2.b.get() as y9_2).u()
            17 -> (z9_2.b.get() as y9_2).F()
            18 -> (wb_2.b.get() as vb_2).d()
            19 -> (xa_2.b.get() as wa_2).a()
            20 -> (z9_2.b.get() as y9_2).b().toInt()
            21 -> (z9_2.b.get() as y9_2).M()
            22 -> (z9_2.b.get() as y9_2).v()
            23 -> (ya_2.b.get() as bb_2).a()
            24 -> (fa_2.b.get() as ea_2).c().toInt()
            25 -> (oc_2.b.get() as nc_2).d()
            26 -> (dc_2.b.get() as gc_2).a()
            27 -> (qb_2.b.get() as pb_2).b()
            28 -> (ga_2.b.get() as ja_2).b()
            else -> (pc_2.b.get() as sc_2).a()
        }
    }

    // Corruption is not recovered from; the exception is passed on.
    override fun e(exception: CorruptionException): Any? {
        throw exception
    }

    companion object {
        /**
         * Checks the lower limit first, so clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0;
         * if min exceeds max, as in clamp(5, 10, 0), the result is min, 10.
         */
        fun clamp(value: Int, min: Int, max: Int): Int =
            if (value < min) min
            else if (value > max) max
            else value

        fun erasureClass(t: lg.e_2): lg.d_2 {
            // A d_2 is already its own erasure, a p_2 is reduced through its upper bounds, and any
            // other input throws og.m0_2.
            when (t) {
                is lg.d_2 -> return t
                is lg.p_2 -> {
                    val upperBounds = t.upperBounds
                    // Find a class (not an interface or annotation class) in the list of upper bounds,
                    // otherwise fall back to the first bound.
                    val firstClassBound =
                        upperBounds.firstOrNull { bound -> ((bound as og.j0_2).a.X0().y() as? ug.e_2)?.takeIf { it.j() != ug.f_2.INTERFACE && it.j() != ug.f_2.ANNOTATION_CLASS } != null }
                            ?: upperBounds.firstOrNull()
                    // The chosen bound goes back through erasureOfType, so a bound whose
                    // classifier is again a p_2 recurses; an empty bound list yields the result of
                    // c0_2.a.b for Any.
                    return if (firstClassBound != null) erasureOfType(firstClassBound) else c0_2.a.b(
                        Any::class.java
                    )
                }

                else -> throw og.m0_2("Cannot calculate JVM erasure for type: $t")
            }
        }

        fun erasureOfType(t: lg.o_2): lg.d_2 {
            // Requires a non-null classifier from c(); a null one throws the same og.m0_2 that
            // erasureClass throws for an unsupported classifier.
            return t.c()?.let { classifier -> erasureClass(classifier) }
                ?: throw og.m0_2("Cannot calculate JVM erasure for type: $t")
        }

        fun isOverridingSpecialMember(callableMemberDescriptor: ug.b_2): Boolean {
            // The name must be in j_2.d before anything else is checked, so any other name returns
            // false without walking the hierarchy.
            if (callableMemberDescriptor.name !in j_2.d) return false

            // A direct match needs c(...) to be in j_2.c and m() to be empty.
            if (ai.c_2.c(callableMemberDescriptor) in j_2.c && callableMemberDescriptor.m()
                    .isEmpty()
            ) return true

            // Otherwise the members returned by z() are checked recursively, but only when
            // rg.k_2.z holds for this one; a single match among them is enough.
            return rg.k_2.z(callableMemberDescriptor) &&
                    callableMemberDescriptor.z().any { isOverridingSpecialMember(it) }
        }

        fun createInstanceKey(clazz: lg.d_2, qualifier: qk.a_2?, scopeQualifier: qk.a_2): String {
            // Joins three parts with colons: for a qualifier whose a() is q the key is
            // "<name>:q:<scope>", while a null qualifier leaves the middle empty, giving
            // "<name>::<scope>". The scope part is scopeQualifier's toString().
            return uk.a_2.a(clazz) + ":${qualifier?.a() ?: ""}:$scopeQualifier"
        }

        fun isDelegated(kotlinType: ki.c0_2): Boolean {
            // True only when a1() unwraps to a w_2, the same case in which getLowerBound and
            // getUpperBound read its b and c fields.
            return kotlinType.a1() is w_2
        }

        fun arrayAsIterable(array: Array<Any>): eg.b_2 {
            return eg.b_2(array)
        }

        /**
         * Unwraps through a1(): a w_2 gives its b field, a j0_2 is returned as it is, and anything
         * else throws NoWhenBranchMatchedException.
         */
        fun ki.c0_2.getLowerBound(): ki.j0_2 = when (val unwrapped = a1()) {
            is w_2 -> unwrapped.b
            is ki.j0_2 -> unwrapped
            else -> throw NoWhenBranchMatchedException()
        }

        fun appendToList(currentValue: Any?, newValue: Any?): Any? {
            // Grows a value from single item to list: appendToList(null, "a") returns "a", and
            // appendToList("a", "b") returns a new list [a, b]. Passing that list with "c" adds to
            // it in place and returns the same instance, [a, b, c]. Any value that is not an
            // ArrayList, including another kind of List, is wrapped as one element.
            return when (currentValue) {
                null -> newValue
                is ArrayList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (currentValue as ArrayList<Any?>).add(newValue)
                    currentValue
                }

                else -> {
                    ArrayList<Any?>(4).apply {
                        add(currentValue)
                        add(newValue)
                    }
                }
            }
        }

        fun createDataStore(fileName: String, serializer: b1.a_2): c1.c_2 {
            // Each call builds its own scope argument from o0_2.b combined with y1_2.a(), then
            // passes it with c1.a_2.a to the c1.c_2 constructor.
            val scope = b0_2.a(o0_2.b + y1_2.a())
            return c1.c_2(fileName, serializer, c1.a_2.a, scope)
        }

        fun areTypesEqual(context: m_2, a: ni.h_2, b: ni.h_2): Boolean {

            // The argument count from k0 is compared first, which keeps the V(b, i) calls below
            // within range for b.
            context.k0(a) == context.k0(b) || return false
            context.m(a) == context.m(b) || return false
            (context.R(a) == null) == (context.R(b) == null) || return false
            context.k(context.b(a), context.b(b)) || return false

            // When h0 holds, the arguments are not compared one by one.
            if (context.h0(a, b)) {
                return true
            }

            val count = context.k0(a)

            (0 until count).forEach { i ->

                val argumentA = context.V(a, i)
                val argumentB = context.V(b, i)

                // Both arguments must agree on W; only when W is false are i() and the Z() types
                // compared, the types through areArgumentsEqual.
                context.W(argumentA) == context.W(argumentB) || return false

                if (!context.W(argumentA)) {
                    context.i(argumentA) == context.i(argumentB) || return false

                    val typeA = context.Z(argumentA)
                    val typeB = context.Z(argumentB)

                    if (!areArgumentsEqual(
                            context,
                            typeA,
                            typeB
                        )
                    ) {
                        return false
                    }
                }
            }

            return true
        }

        fun areArgumentsEqual(context: m_2, a: ni.g_2, b: ni.g_2): Boolean {

            // Identity short-circuits before any context call.
            if (a === b) {
                return true
            }

            val l1 = context.o(a)
            val l2 = context.o(b)

            // When o() gives values for both, they are compared as types; if only one side has a
            // value, the u() path below decides.
            if (l1 != null && l2 != null) {
                return areTypesEqual(context, l1, l2)
            }

            val firstLower = context.u(a)
            val secondLower = context.u(b)
            // Both u() results must be non-null and match on both i0 and H, otherwise the
            // arguments count as unequal.
            return if (firstLower != null && secondLower != null) {
                areTypesEqual(
                    context,
                    context.i0(firstLower),
                    context.i0(secondLower)
                ) && areTypesEqual(
                    context,
                    context.H(firstLower),
                    context.H(secondLower)
                )
            } else {
                false
            }
        }

        /**
         * Mirrors getLowerBound but reads the c field of a w_2.
         */
        fun ki.c0_2.getUpperBound(): ki.j0_2 = when (val unwrapped = a1()) {
            is w_2 -> unwrapped.c
            is ki.j0_2 -> unwrapped
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

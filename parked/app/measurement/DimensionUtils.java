/*
 * Gathers unrelated static helpers and one instance role whose behaviour depends on kind. The
 * helpers cover byte-range comparison, null-aware ordering, dp-to-pixel conversion,
 * package-fragment lookup, animator grouping, bounds checking, future bridging and building day
 * lists. As an instance, get returns a value from one of eight suppliers, and the remaining
 * interface methods do nothing.
 */
package app.measurement;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.ac_2;
import com.google.android.gms.internal.measurement.ad_2;
import com.google.android.gms.internal.measurement.bc_2;
import com.google.android.gms.internal.measurement.cc_2;
import com.google.android.gms.internal.measurement.jb_2;
import com.google.android.gms.internal.measurement.kb_2;
import com.google.android.gms.internal.measurement.pc_2;
import com.google.android.gms.internal.measurement.sc_2;
import com.google.android.gms.internal.measurement.wa_2;
import com.google.android.gms.internal.measurement.xa_2;
import com.google.android.gms.internal.measurement.xb_2;
import com.google.android.gms.internal.measurement.y9_2;
import com.google.android.gms.internal.measurement.z9_2;
import com.google.android.gms.internal.measurement.zc_2;
import com.evritro.totsuura.model.calendar.template.DayTemplate;

import j$.time.LocalDate;
import j$.time.YearMonth;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public class DimensionUtils implements ValueSupplier, s5.a_2, q0.o0_2 {
    public final int kind;

    public DimensionUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Compares byteCount bytes starting at each offset. A byteCount of 0 returns true. There is no
     * range check of its own, so an out-of-range offset fails with the array index exception from
     * the first bad access.
     */
    public static final boolean rangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        eg.k_2.f("a", a);
        eg.k_2.f("b", b);
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Nulls sort before any value. Two identical references, including two nulls, compare equal
     * without calling compareTo.
     */
    public static int compareNullable(Comparable t, Comparable u) {
        if (t == u) {
            return 0;
        }
        if (t == null) {
            return -1;
        }
        if (u == null) {
            return 1;
        }
        return t.compareTo(u);
    }

    /**
     * The cast truncates rather than rounds. For example, 3 dp at density 2.625 gives 7.875, which
     * becomes 7 px.
     */
    public static final int dpToPx(int dp) {
        return (int) (((float) dp) * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Providers of the ug.g0_2 type answer directly. Any other provider has its fragments
     * collected into a new list, which is then tested for emptiness.
     */
    public static final boolean isEmptyFor(ug.e0_2 provider, th.c_2 fqName) {
        eg.k_2.f("<this>", provider);
        eg.k_2.f("fqName", fqName);
        if (provider instanceof ug.g0_2) {
            return ((ug.g0_2) provider).c(fqName);
        }
        return collectPackageFragments(provider, fqName).isEmpty();
    }

    /**
     * Returns true only when wh.h_2.l accepts the descriptor and the class id's f() value is in
     * rg.c_2.a. A null class id is looked up as null.
     */
    public static final boolean isSpecialClass(ug.e_2 descriptor) {
        if (wh.h_2.l(descriptor)) {
            LinkedHashSet linkedHashSet = rg.c_2.a;
            th.b_2 classId = ai.c_2.f(descriptor);
            if (rf.u_2.q(linkedHashSet, classId != null ? classId.f() : null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on the canonical name while walking up the superclass chain. A subclass of the named
     * exception is therefore detected without this code linking to that class. The walk ends at
     * Object's null superclass.
     */
    public static final boolean isProcessCancellation(Throwable throwable) {
        Class<?> cls = throwable.getClass();
        while (true) {
            if (eg.k_2.a(cls.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }
            cls = cls.getSuperclass();
            if (cls == null) {
                return false;
            }
        }
    }

    public static final ArrayList collectPackageFragments(ug.e0_2 provider, th.c_2 fqName) {
        eg.k_2.f("<this>", provider);
        eg.k_2.f("fqName", fqName);
        ArrayList arrayList = new ArrayList();
        collectFromProvider(provider, fqName, arrayList);
        return arrayList;
    }

    /**
     * Fragments are appended to the caller's list, so a list that already has entries keeps them.
     */
    public static final void collectFromProvider(ug.e0_2 provider, th.c_2 fqName, ArrayList arrayList) {
        eg.k_2.f("<this>", provider);
        eg.k_2.f("fqName", fqName);
        if (provider instanceof ug.g0_2) {
            ((ug.g0_2) provider).b(fqName, arrayList);
        } else {
            arrayList.addAll((Collection) provider.a(fqName));
        }
    }

    // Adds an empty animator spanning the longest child so the set lasts at least that long.
    public static void playAnimatorsTogether(AnimatorSet set, ArrayList list) {
        int size = list.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // For example, children with delay 100 and duration 300 and with delay 0 and duration 350
        // give a 400 ms placeholder. It is inserted at index 0, which mutates the caller's list.
        Animator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        list.add(0, placeholder);
        set.playTogether(list);
    }

    public static final void setNavigationClick(Toolbar toolbar, n1.l_2 controller, q1.a_2 configuration) {
        eg.k_2.f("<this>", toolbar);
        controller.b(new q1.c_2(toolbar, configuration));
        toolbar.setNavigationOnClickListener(new q1.b_2(controller, configuration));
    }

    /**
     * Or-ing offset and byteCount tests both for negative values in one comparison. Testing size -
     * offset instead of offset + byteCount avoids long overflow. For example, size 10, offset 8
     * and byteCount 3 throws.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) >= 0 && offset <= size && size - offset >= byteCount) {
            return;
        }
        throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }

    /**
     * The returned future is tied to the deferred through a completion callback. If registering
     * that callback throws, the exception is handed to the future instead of escaping this call.
     */
    public static t.d_2 deferredToListenable(xi.i0_2 deferred) {
        t.b_2 completer = new t.b_2();
        t.d_2 future = new t.d_2(completer);
        completer.b = future;
        completer.a = androidx.databinding.h_2.class;
        try {
            deferred.w0(new t1.a_2(completer, 0, deferred));
            completer.a = "Deferred.asListenableFuture";
        } catch (Exception e) {
            future.b.t(e);
        }
        return future;
    }

    /**
     * Builds one DayTemplate per day from day 1 to lengthOfMonth, in order. For example, a 30-day
     * month yields 30 entries.
     */
    public static final ArrayList daysOfMonth(YearMonth month) {
        eg.k_2.f("<this>", month);
        int lengthOfMonth = month.lengthOfMonth();
        kg.a_2 range = new kg.c_2(1, lengthOfMonth, 1);
        int capacity = rf.p_2.i(range);
        ArrayList list = new ArrayList(capacity);
        kg.b_2 iterator = range.iterator();
        while (iterator.c) {
            int day = iterator.a();
            LocalDate date = month.atDay(day);
            eg.k_2.e("atDay(...)", date);
            list.add(new DayTemplate(date));
        }
        return list;
    }

    public static final s.i_2 wrap(s.h_2 source) {
        eg.k_2.g("receiver$0", source);
        return new s.i_2(source);
    }

    /**
     * This callback, the d method below and e are empty implementations: nothing happens, and d
     * always returns null.
     */
    @Override
    public void b(View view) {
    }

    @Override
    public Object get() {
        // Each kind from 0 to 6 reads a different supplier. Kind 7, and any unlisted value
        // including negatives, falls through to the default supplier.
        switch (this.kind) {
            case 0:
                return ((ac_2) xb_2.b.get()).c();
            case 1:
                return ((zc_2) ad_2.b.get()).a();
            case 2:
                return ((wa_2) xa_2.b.get()).b();
            case 3:
                return ((y9_2) z9_2.b.get()).K();
            case 4:
                return ((jb_2) kb_2.b.get()).a();
            case 5:
                return ((bc_2) cc_2.b.get()).a();
            case 6:
                return ((bc_2) cc_2.b.get()).l();
            default:
                return ((sc_2) pc_2.b.get()).c();
        }
    }

    @Override
    public Object d(s5.g_2 task) {
        return null;
    }

    @Override
    public void e() {
    }
}

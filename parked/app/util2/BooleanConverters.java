/*
 * Collects static helpers and a few interface callbacks. The Parcel writers frame each field as a
 * header int, a length slot and the payload: startObjectHeader returns the payload start and
 * finishObjectHeader patches the length once the payload is written. The index checks share
 * checkIndexMessage for their exception text, and interpolateColor goes through srgbToLinear and
 * linearToSrgb. isInstantApp caches its answer in the two static fields under the class lock, and
 * PackageHelper reuses it for same-process callers. The remaining methods wrap Kotlin type
 * descriptors, views, contexts and fragments, and each stands alone.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a0_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.p_2;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.evritro.totsuura.R;

import eg.k_2;

import g3.i_2;

import j$.time.LocalTime;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.common.FragmentCodec;
import app.tutorial.TutorialResultFragment;

import ki.KotlinType;
import ki.j0_2;
import ki.l1_2;
import ki.m0_2;
import ki.m1_2;
import ki.o1_2;
import ki.p1_2;
import ki.q0_2;
import ki.w_2;
import ki.y_2;
import ki.z0_2;

import kotlin.NoWhenBranchMatchedException;

import li.o_2;

import m.h1_2;

import ni.h_2;

import app.measurement.l0;

import qf.l_2;

import th.f_2;

import ug.u_2;
import ug.v0_2;

import app.util.e0_2;
import app.util.n0_2;
import app.util.s_2;
import app.util.y0_2;

public class BooleanConverters implements d2.b_2.c_2, i_2, j7.d_2, FragmentCodec {
    // Application context for which the instant-app result below was computed.
    public static Context cachedContext;
    /**
     * Cached answer for cachedContext; it is set to null at the start of each recomputation and is
     * reused only while both fields are non-null.
     */
    public static Boolean cachedInstantApp;

    /**
     * Must get the position startObjectHeader returned, after the payload is written. With start 8
     * and end 20 it seeks to 4, writes 12 into the placeholder and then returns to 20 so later
     * writes append.
     */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Writes a header with a placeholder length and returns the position right after it.
    public static int startObjectHeader(Parcel parcel, int id) {
        // The header sets all 16 upper bits above the id, unlike writeIntPair, which puts a size
        // there. The 0 after it is the slot that finishObjectHeader overwrites.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Copies the hint of the nearest enclosing view that provides one into the
     * {@link EditorInfo}, if a connection exists and no hint is set yet.
     */
    public static void applyHintText(
            InputConnection inputConnection, EditorInfo editorInfo, View targetView) {
        // Does nothing without a connection or when a hint is already present, so a hint set by
        // the view itself is kept.
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parentView = targetView.getParent();
            while (parentView instanceof View) {
                // The first h1_2 ancestor wins. If the walk reaches a parent that is not a View
                // before finding one, the EditorInfo is left unchanged.
                if (parentView instanceof h1_2) {
                    h1_2 layout = (h1_2) parentView;
                    editorInfo.hintText = layout.a();
                    return;
                }
                parentView = parentView.getParent();
            }
        }
    }

    /**
     * Packs the size into the upper 16 bits and the id into the lower ones: id 2 with size 4 gives
     * 0x00040002.
     */
    public static void writeIntPair(Parcel parcel, int id, int size) {
        parcel.writeInt(id | size << 16);
    }

    // Scrambles the bits of a hash code.
    public static int mixHash(int i) {
        // Both multiplications run in long and the cast keeps only the low 32 bits. Between them,
        // the product is rotated left by 15 bits.
        return (int) (Integer.rotateLeft((int) (i * -862048943L), 15) * 461845907L);
    }

    /**
     * sRGB encoding curve, the inverse of srgbToLinear. For example, 0.002 falls in the linear
     * part and becomes 0.0258, while 0.5 gives 0.5^(1/2.4) × 1.055 − 0.055 ≈ 0.735.
     */
    public static float linearToSrgb(float f) {
        return f <= 0.0031308f
                ? f * 12.92f
                : (float)
                        (Math.pow(f, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    /**
     * A null Boolean counts as false.
     */
    public static final boolean booleanOrFalse(Boolean bool) {
        return bool == null ? false : bool.booleanValue();
    }

    /**
     * Each set bit of defaultsMask replaces one argument with its default: bit 1 sets firstFlag to
     * false, bit 2 sets secondFlag to false and bit 4 sets typeParameter to null. For example,
     * mask 5 resets firstFlag and typeParameter but keeps the given secondFlag.
     */
    public static ih.a_2 createOptions(m1_2 usage, boolean firstFlag, boolean secondFlag, xg.j_2 typeParameter, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            firstFlag = false;
        }
        if ((defaultsMask & 2) != 0) {
            secondFlag = false;
        }
        if ((defaultsMask & 4) != 0) {
            typeParameter = null;
        }
        Set set = typeParameter != null ? rf.i_2.c(typeParameter) : null;
        // The flags are passed in swapped order, secondFlag before firstFlag. The set stays null
        // when no type parameter is given.
        return new ih.a_2(usage, secondFlag, firstFlag, set, 34);
    }

    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Equal colors return at once, whatever the fraction.
        if (startColor == endColor) {
            return startColor;
        }
        // Alpha stays in the 0..1 range as read, while the RGB channels are first converted to
        // linear light so they are combined in that space and converted back afterwards.
        float startA = (startColor >> 24 & 0xff) / 255.0F;
        float startR = srgbToLinear((startColor >> 16 & 0xff) / 255.0F);
        float startG = srgbToLinear((startColor >> 8 & 0xff) / 255.0F);
        float startB = srgbToLinear((startColor & 0xff) / 255.0F);
        float endR = srgbToLinear((endColor >> 16 & 0xff) / 255.0F);
        float endG = srgbToLinear((endColor >> 8 & 0xff) / 255.0F);
        float endB = srgbToLinear((endColor & 0xff) / 255.0F);
        // Each channel is combined from its end value, start value and fraction through e_2.f.
        // Only alpha skips the sRGB conversion.
        float a = androidx.datastore.preferences.protobuf.e_2.f((endColor >> 24 & 0xff) / 255.0F, startA, fraction, startA);
        float r = androidx.datastore.preferences.protobuf.e_2.f(endR, startR, fraction, startR);
        float g = androidx.datastore.preferences.protobuf.e_2.f(endG, startG, fraction, startG);
        float b = androidx.datastore.preferences.protobuf.e_2.f(endB, startB, fraction, startB);
        float red = linearToSrgb(r) * 255.0F;
        float green = linearToSrgb(g) * 255.0F;
        float blue = linearToSrgb(b) * 255.0F;
        // Each channel is rounded and shifted back into ARGB order: alpha at bit 24, red at 16,
        // green at 8 and blue in the low byte.
        int alphaBits = Math.round(a * 255.0F) << 24;
        int argb = Math.round(red) << 16 | alphaBits | Math.round(green) << 8;
        return Math.round(blue) | argb;
    }

    /**
     * Searches only the children of the view, each through its own findViewById, so the view
     * itself is never matched. It returns the first hit in child order and null for a view that is
     * not a ViewGroup.
     */
    public static View findViewByIdDeep(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = group.getChildAt(index);
            View found = child.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Always wraps the executor in a new y0_2, whatever its type.
     */
    public static final y0_2 asDispatcher(Executor executor) {
        boolean isDispatcherExecutor = executor instanceof n0_2;
        return new y0_2(executor);
    }

    public void throwNotImplemented(r6.l_2 target, float first, float second) {
        throw null;
    }

    /**
     * Throws a NullPointerException carrying str as its message when obj is null, and otherwise
     * returns without effect.
     */
    public static void checkNotNull(String str, Object obj) {
        if (obj != null) {
            return;
        }
        throw new NullPointerException(str);
    }

    /**
     * A null bundle writes nothing at all, not even a header, so the field is simply absent from
     * the parcel.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = startObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, start);
    }

    /**
     * Accepts 0 through size inclusive, so for size 3 the index 3 passes and 4 throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(checkIndexMessage("index", index, size));
        }
    }

    /**
     * Like writeBundle, a null binder leaves no header in the parcel.
     */
    public static void writeBinder(Parcel parcel, int id, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int start = startObjectHeader(parcel, id);
        parcel.writeStrongBinder(iBinder);
        finishObjectHeader(parcel, start);
    }

    /**
     * Like writeBundle, a null parcelable leaves no header; the flags are passed through to
     * writeToParcel unchanged.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = startObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    /**
     * Accepts 0 through size − 1, so for size 3 the index 3 throws.
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index >= 0) {
                // A negative size is reported as IllegalArgumentException only when the index is
                // non-negative; a negative index is reported first.
                if (size < 0) {
                    throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
                }
                message = y6.g_2.b("%s (%s) must be less than size (%s)", "index", index, size);
            } else {
                message = y6.g_2.b("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * The args array is changed in place: each entry is replaced by its string form, so an array
     * passed in by the caller comes back holding strings.
     */
    public static String formatLenient(String template, Object... args) {
        int argIndex = 0;
        int i = 0;
        int length;
        while (true) {
            length = args.length;
            if (i >= length) {
                break;
            }
            // A null argument becomes "null". If toString throws, a warning is logged and the
            // argument is replaced by text built from its class name, its identity hash and the
            // exception's class, so formatting never fails on a bad argument.
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    arg = androidx.activity.result.d_2.j("<", objectToString, " threw ").append(e.getClass().getName()).append(">")
                            .toString();
                }
            }
            args[i] = arg;
            i++;
        }
        // The builder starts with room for the template plus 16 chars per argument.
        StringBuilder builder = new StringBuilder(template.length() + length * 16);
        int templateStart = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            // Placeholders are filled left to right until either the arguments or the "%s"
            // occurrences run out. With template "%s-%s" and the single argument "x" the result is
            // "x-%s".
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        // The rest of the template is copied verbatim, including any unfilled "%s".
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets.
        if (argIndex < argCount) {
            // For example, template "a %s b" with arguments 1 and 2 gives "a 1 b [2]".
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * sRGB decoding curve, the inverse of linearToSrgb: 0.5 becomes ((0.5 + 0.055) / 1.055)^2.4 ≈
     * 0.214, while values up to 0.04045 are only divided by 12.92.
     */
    public static float srgbToLinear(float f) {
        return f <= 0.04045f
                ? f / 12.92f
                : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * A null string writes nothing, matching the other field writers.
     */
    public static void writeString(Parcel parcel, int id, String str) {
        if (str == null) {
            return;
        }
        int start = startObjectHeader(parcel, id);
        parcel.writeString(str);
        finishObjectHeader(parcel, start);
    }

    /**
     * Builds an l1_2 substitutor from the given type constructors and applies it with mode 3 to
     * the type that rf.u_2.w picks from list.
     */
    public static final KotlinType intersectTypes(ArrayList arrayList, List list, rg.k_2 builtIns) {
        KotlinType substituted = l1_2.e(new q0_2(arrayList)).j(3, (KotlinType) rf.u_2.w(list));
        KotlinType result = substituted;
        // When the substitution yields null, the type from builtIns.m() is used instead.
        if (result == null) {
            result = builtIns.m();
        }
        return result;
    }

    /**
     * Checked in this order: a negative index gives the "must not be negative" text, then a
     * negative size throws IllegalArgumentException directly, and otherwise the text says the
     * index exceeds size.
     */
    public static String checkIndexMessage(String description, int index, int size) {
        String message;
        if (index < 0) {
            message = y6.g_2.b("%s (%s) must not be negative", description, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        } else {
            message = y6.g_2.b("%s (%s) must not be greater than size (%s)", description, index, size);
        }
        return message;
    }

    /**
     * Recursive expansion that records each type constructor in visited. Meeting a constructor a
     * second time returns null, which ends cycles, and every caller up the recursion then returns
     * null too.
     */
    public static final ni.g_2 expandType(ni.g_2 type, HashSet visited) {
        o_2 context = o_2.a;
        z0_2 constructor = context.K(type);
        if (!visited.add(constructor)) {
            return null;
        }
        v0_2 typeParameter = li.b_2.a_2.q(constructor);
        ni.g_2 expanded;
        // Type-parameter case: the upper bound from e0_2.D is expanded recursively, and the result
        // may be replaced with context.n0 depending on the checks below.
        if (typeParameter != null) {
            if (!(typeParameter instanceof v0_2)) {
                StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeParameter)
                        .append(", ");
                Class typeClass = typeParameter.getClass();
                String message = androidx.datastore.preferences.protobuf.i_2.i(eg.c0_2.a, typeClass, builder);
                throw new IllegalArgumentException(message.toString());
            }
            KotlinType upperBound = e0_2.D((v0_2) typeParameter);
            expanded = expandType(upperBound, visited);
            if (expanded == null) {
                return null;
            }
            boolean upperBoundNullable = li.b_2.a_2.B(context.K(upperBound))
                    || (upperBound instanceof h_2 && li.b_2.a_2.H((h_2) upperBound));
            // When the expansion passes H, type passes G and the bound passes either check, the
            // result is built from the bound itself, not from the expansion.
            if (expanded instanceof h_2 && li.b_2.a_2.H((h_2) expanded) && li.b_2.a_2.G(type) && upperBoundNullable) {
                return context.n0(upperBound);
            }
            // If the expansion fails G but type passes m0, the expansion is passed through
            // context.n0 before it is returned.
            if (!li.b_2.a_2.G(expanded) && context.m0(type)) {
                return context.n0(expanded);
            }
        } else {
            // A constructor that fails B needs no expansion, so the type is returned as it is.
            if (!li.b_2.a_2.B(constructor)) {
                return type;
            }
            k_2.f("$receiver", type);
            if (!(type instanceof KotlinType)) {
                StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(type)
                        .append(", ");
                Class typeClass = type.getClass();
                String message = androidx.datastore.preferences.protobuf.i_2.i(eg.c0_2.a, typeClass, builder);
                throw new IllegalArgumentException(message.toString());
            }
            // No underlying type from wh.j_2.f means there is nothing to expand, so the result is
            // null.
            j0_2 underlying = wh.j_2.f((KotlinType) type);
            if (underlying == null) {
                return null;
            }
            expanded = expandType(underlying, visited);
            if (expanded == null) {
                return null;
            }
            // When type passes G, it is returned unchanged if the expansion already passes G or H;
            // otherwise the expansion goes through context.n0.
            if (li.b_2.a_2.G(type)) {
                if (li.b_2.a_2.G(expanded) || expanded instanceof h_2 && li.b_2.a_2.H((h_2) expanded)) {
                    return type;
                }
                return context.n0(expanded);
            }
        }
        return expanded;
    }

    /**
     * Layout after the header: the element count, then for each element either 0 for null, or a
     * byte-length int followed by that element's data.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelableArr, int flags) {
        if (parcelableArr == null) {
            return;
        }
        int start = startObjectHeader(parcel, id);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (Parcelable parcelable : parcelableArr) {
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Writes a presence marker, then overwrites it with the element's byte length.
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int dataEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                // With 12 bytes written by the element, the slot that held 1 now holds 12 and the
                // position returns to the element's end.
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        finishObjectHeader(parcel, start);
    }

    /**
     * Same layout as writeParcelableArray, but every element is written with flags 0 and each one
     * is cast to Parcelable, so a list holding any other type throws ClassCastException.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = startObjectHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable parcelable = (Parcelable) list.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Writes a presence marker, then overwrites it with the element's byte length.
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int dataEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        finishObjectHeader(parcel, start);
    }

    /**
     * All reads and writes of the g3.h_2 counters happen under the g3.h_2.a lock. The counter is
     * compared before it is incremented, so after a recount 30 calls reuse the cached flag and the
     * 31st recounts, unless 30000 ms of uptime pass first.
     */
    @Override
    public boolean d() {
        boolean result;
        synchronized (g3.h_2.a) {
            // Re-counts the listed entries every 30 calls or after 30 seconds.
            if (g3.h_2.c++ >= 30 || SystemClock.uptimeMillis() > g3.h_2.d + 30000) {
                g3.h_2.c = 0;
                g3.h_2.d = SystemClock.uptimeMillis();
                String[] entries = g3.h_2.b.list();
                // A null listing counts as zero entries and so gives true. Otherwise the flag is
                // true only with fewer than 800 entries.
                g3.h_2.e = (entries == null ? new String[0] : entries).length < 800;
            }
            result = g3.h_2.e;
        }
        return result;
    }

    /**
     * The third constructor argument is always false.
     */
    public static final gh.e_2 createAnnotations(gh.g_2 context, kh.d_2 annotationsOwner) {
        k_2.f("<this>", context);
        k_2.f("annotationsOwner", annotationsOwner);
        return new gh.e_2(context, annotationsOwner, false);
    }

    /**
     * Valid when 0 ≤ start ≤ end ≤ size. For size 5: start 2 and end 1 report the order error,
     * start 2 and end 7 report the end index, and start 6 reports the start index.
     */
    public static void checkRangeBounds(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = checkIndexMessage("start index", start, size);
            } else if (end >= 0 && end <= size) {
                message = y6.g_2.b("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            } else {
                message = checkIndexMessage("end index", end, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Stores the owner as a view tag under R.id.view_tree_lifecycle_owner.
     */
    public static final void setViewTreeLifecycleOwner(View view, p_2 owner) {
        k_2.f("<this>", view);
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    /**
     * A listener registered for the key gets the bundle at once only if its lifecycle is at least
     * STARTED. Otherwise, or when no listener exists, the bundle is put into the manager's pending
     * map k under requestKey.
     */
    public static final void setFragmentResult(Fragment fragment, String requestKey, Bundle bundle) {
        k_2.f("<this>", fragment);
        k_2.f("requestKey", requestKey);
        a0_2 fragmentManager = fragment.k();
        a0_2.m_2 listener = fragmentManager.l.get(requestKey);
        if (listener != null) {
            j_2.b_2 started = j_2.b_2.STARTED;
            if (listener.a.b().compareTo(started) >= 0) {
                listener.a(requestKey, bundle);
            } else {
                fragmentManager.k.put(requestKey, bundle);
            }
        } else {
            fragmentManager.k.put(requestKey, bundle);
        }
        // The bundle is logged only when verbose logging (level 2) is enabled for the
        // "FragmentManager" tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Setting fragment result with key " + requestKey + " and result " + bundle);
        }
    }

    /**
     * Only o1_2 types carry the value that f0 returns; every other type gives null.
     */
    public static final KotlinType getAbbreviation(KotlinType type) {
        k_2.f("<this>", type);
        return type instanceof o1_2 ? ((o1_2) type).f0() : null;
    }

    /**
     * If origin is not an o1_2, its abbreviation is null, and wrapWithOrigin then only strips o1_2
     * layers from type.
     */
    public static final p1_2 replaceWithOrigin(p1_2 type, KotlinType origin) {
        k_2.f("<this>", type);
        k_2.f("origin", origin);
        return wrapWithOrigin(type, getAbbreviation(origin));
    }

    /**
     * A null context counts as destroyed. An Activity counts as destroyed when it is finishing or
     * destroyed. A ContextWrapper is judged by its base context, so a wrapper around a finishing
     * Activity gives true. Any other context gives false.
     */
    public static final boolean isContextDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            return activity.isDestroyed();
        }
        ContextWrapper contextWrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
        if (contextWrapper != null) {
            Context baseContext = contextWrapper.getBaseContext();
            if (baseContext != null) {
                return isContextDestroyed(baseContext);
            }
        }
        return false;
    }

    /**
     * The cache hits only when the same application-context object is passed again and a result is
     * stored; any other context recomputes and replaces the cached pair.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context appContext = context.getApplicationContext();
        Context previousContext = cachedContext;
        if (previousContext != null) {
            Boolean previousResult = cachedInstantApp;
            if (previousResult != null && previousContext == appContext) {
                return previousResult;
            }
        }
        cachedInstantApp = null;
        // When b5.f_2.a() holds, the package manager answers. Otherwise the result depends only on
        // whether the class loader can load the instant-apps runtime class.
        if (b5.f_2.a()) {
            cachedInstantApp = appContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        // The context is stored after the result so that both fields describe the same application
        // context.
        cachedContext = appContext;
        return cachedInstantApp;
    }

    // Looks at up to 16 code points of the first 64 bytes for control characters.
    public static final boolean isPrintableText(wj.e_2 buffer) {
        // Reads only a copy of at most 64 bytes taken from offset 0, so the source buffer is not
        // consumed.
        k_2.f("<this>", buffer);
        try {
            wj.e_2 prefix = new wj.e_2();
            long size = buffer.b;
            buffer.Q(prefix, 0L, size > 64L ? 64L : size);
            for (int i = 0; i < 16; i++) {
                if (prefix.M()) {
                    return true;
                }
                int codePoint = prefix.w0();
                // Tab, newline and other whitespace control characters pass, whereas a NUL or
                // another non-whitespace control character makes the text count as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * First unwraps o1_2 layers through l0, then wraps a j0_2 in m0_2 or a w_2 in y_2 with the
     * origin. A null origin, or one equal to type, returns type unwrapped.
     */
    public static final p1_2 wrapWithOrigin(p1_2 type, KotlinType origin) {
        k_2.f("<this>", type);
        if (type instanceof o1_2) {
            return wrapWithOrigin(((o1_2) type).l0(), origin);
        }
        if (origin != null && !origin.equals(type)) {
            if (type instanceof j0_2) {
                return new m0_2((j0_2) type, origin);
            }
            if (type instanceof w_2) {
                return new y_2((w_2) type, origin);
            }
            // Any p1_2 that is neither a j0_2 nor a w_2 ends here with an exception.
            throw new NoWhenBranchMatchedException();
        }
        return type;
    }

    /**
     * Wraps the string that nameResolver.a gives for index i in f_2.k.
     */
    public static final f_2 createName(qh.c_2 nameResolver, int i) {
        k_2.f("<this>", nameResolver);
        return f_2.k(nameResolver.a(i));
    }

    /**
     * An s_2 is unwrapped through l0.h of its field a; any other value, including null, is
     * returned as is.
     */
    public static final Object unwrapValue(Object obj) {
        return obj instanceof s_2 ? l0.h(((s_2) obj).a) : obj;
    }

    /**
     * Collects the type constructors of every type parameter of the declaration that owns
     * typeParameter, then substitutes over them in its upper bounds through intersectTypes, with
     * built-ins from ai.c_2.e.
     */
    public static final KotlinType createStarProjection(v0_2 typeParameter) {
        k_2.f("<this>", typeParameter);
        ug.k_2 containingDeclaration = typeParameter.h_5();
        k_2.e("this.containingDeclaration", containingDeclaration);
        KotlinType intersectTypes;
        // A ug.i_2 owner gives its parameters through its type constructor, whereas a u_2 owner
        // gives them directly; after that both branches do the same work.
        if (containingDeclaration instanceof ug.i_2) {
            List<v0_2> parameters = ((ug.i_2) containingDeclaration).o().w();
            k_2.e("descriptor.typeConstructor.parameters", parameters);
            ArrayList<z0_2> constructors = new ArrayList<>(rf.p_2.i(parameters));
            for (v0_2 parameter : parameters) {
                z0_2 parameterConstructor = parameter.o();
                k_2.e("it.typeConstructor", parameterConstructor);
                constructors.add(parameterConstructor);
            }
            List<KotlinType> upperBounds = typeParameter.getUpperBounds();
            k_2.e("upperBounds", upperBounds);
            intersectTypes = intersectTypes(constructors, upperBounds, ai.c_2.e(typeParameter));
        } else if (containingDeclaration instanceof u_2) {
            List<v0_2> typeParameters = ((u_2) containingDeclaration).C();
            k_2.e("descriptor.typeParameters", typeParameters);
            ArrayList<z0_2> constructors = new ArrayList<>(rf.p_2.i(typeParameters));
            for (v0_2 parameter : typeParameters) {
                z0_2 parameterConstructor = parameter.o();
                k_2.e("it.typeConstructor", parameterConstructor);
                constructors.add(parameterConstructor);
            }
            List<KotlinType> upperBounds = typeParameter.getUpperBounds();
            k_2.e("upperBounds", upperBounds);
            intersectTypes = intersectTypes(constructors, upperBounds, ai.c_2.e(typeParameter));
        } else {
            // Owners of any other kind are rejected.
            throw new IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it");
        }
        return intersectTypes;
    }

    /**
     * The class id is built from the values that nameResolver.c and nameResolver.b give for the
     * same index.
     */
    public static final th.b_2 createClassId(qh.c_2 nameResolver, int i) {
        k_2.f("<this>", nameResolver);
        return th.b_2.e(nameResolver.c(i), nameResolver.b(i));
    }

    @Override
    public Fragment createFragment(String str, Object obj) {
        // The value must be an l_2, or the cast throws. It is only null-checked and is not stored
        // in the fragment.
        l_2 value = (l_2) obj;
        k_2.f("requestKey", str);
        k_2.f("value", value);
        Fragment fragment = new TutorialResultFragment();
        // The fragment's arguments hold only the request key, under "request_key".
        fragment.R(m0.h_2.a(new qf.f_2<>("request_key", str)));
        return fragment;
    }

    /**
     * For example, 9:05 shows as "09:05". A null time calls setText(null) and clears the view.
     */
    public static final void setFormattedTime(TextView view, LocalTime time) {
        k_2.f("<this>", view);
        String text = null;
        if (time != null) {
            String format = "%02d:%02d";
            Object[] objArr = new Object[2];
            objArr[0] = Integer.valueOf(time.getHour());
            objArr[1] = Integer.valueOf(time.getMinute());
            text = String.format(format, objArr);
        }
        view.setText(text);
    }

    // True unless a dimension is a pixel size of 100 or less.
    @Override
    public boolean b(c3.g_2 size) {
        // A dimension that is not a c3.a_2.a_3 counts as Integer.MAX_VALUE and so always passes. A
        // width of 200 px with any non-pixel height gives true, and a width of exactly 100 px
        // gives false.
        c3.a_2 width = size.a;
        boolean widthIsPixels = width instanceof c3.a_2.a_3;
        int undefined = Integer.MAX_VALUE;
        if ((widthIsPixels ? ((c3.a_2.a_3) width).a : Integer.MAX_VALUE) > 100) {
            c3.a_2 height = size.b;
            if ((height instanceof c3.a_2.a_3 ? ((c3.a_2.a_3) height).a : undefined) > 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates entirely to the registrar's component factory.
     */
    @Override
    public Object c(j7.s_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /**
     * Builds an e2.d_2 from the configuration's context, name and callback.
     */
    @Override
    public d2.b_2 f(d2.b_2.b_3 configuration) {
        String name = configuration.b;
        d2.b_2.a_2 callback = configuration.c;
        Context context = configuration.a;
        return new e2.d_2(context, name, callback);
    }

    /**
     * Ignores the bundle and always returns the shared l_2.a.
     */
    @Override
    public Object fromBundle(Bundle bundle) {
        return l_2.a;
    }
}

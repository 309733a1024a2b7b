/*
 * Collects independent helpers, almost all static in the companion object. They cover Kotlin type
 * descriptors (erasing type parameters into projections, star-projecting arguments, searching
 * bounds, finding classes by qualified name), parsing (host names and IPv6 literals, a font's
 * metadata table, animation keyframes from JSON), and small formatting, color, range and file
 * utilities. The open instance part answers a settings-fetch callback and builds a projection for
 * an erased type parameter, with createErasedType as its fallback. The helpers keep no state of
 * their own, and a few chain: canonicalizeHost calls parseIpv6Address, boundsContainType calls
 * containsTypeArgument, and expandFlexibleType calls the private star-projection helper.
 * isColorLight reuses a per-thread scratch array held by ColorUtils.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.datastore.preferences.protobuf.ByteString
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.IDN
import java.net.InetAddress
import java.net.URL
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.animatable.AlphaKeyframes
import app.animatable.ColorKeyframes
import app.animatable.FloatKeyframes
import app.animatable.OptionalKeyframes
import app.animation.Composition
import app.annotations.Annotations
import app.attributes.TypeAttributeUtils
import app.builtins.KotlinBuiltIns
import app.checker.KotlinTypeChecker
import app.concurrent.QueuedTask
import app.concurrent.TaskQueue
import app.concurrent.TaskRunner
import app.descriptors.ClassDescriptor
import app.descriptors.ClassKind
import app.descriptors.ClassifierDescriptor
import app.descriptors.ClassifierWithTypeParameters
import app.descriptors.DeclarationDescriptor
import app.descriptors.KotlinTypeProjection
import app.descriptors.ModuleDescriptor
import app.descriptors.TypeParameterDescriptor
import app.descriptors.impl.ModuleDescriptorImpl
import app.display.Alpha
import app.emoji.MetadataBlock
import app.enhancement.TypeEnhancement
import app.enums.EnumEntriesList
import app.graphics.ColorUtils
import app.incremental.NoLookupLocation
import app.io.Buffer2
import app.io.FileSystem
import app.io.Path
import app.javatypes.JavaTypeAttributes
import app.javatypes.JavaTypeFlexibility
import app.json.JsonReader
import app.json.JsonUtf8Reader
import app.koin.KoinScope
import app.koin.error.MissingAndroidContextException
import app.measurement.DispatchedContinuation
import app.measurement.Dispatchers2
import app.names.FqName
import app.net.HexUtils
import app.network.HttpConnectionWrapper
import app.parser.AlphaValueParser
import app.parser.ColorValueParser
import app.parser.FloatValueParser
import app.parser.KeyframesHelper
import app.parser.OptionalValueParser
import app.reflect.Callable2
import app.resolve.DescriptorUtils
import app.resources.AttrResolver
import app.scopes.ResolutionScope
import app.service.Enableable
import app.tasks.SettingsFetchHandler
import app.tasks.SettingsTask
import app.time.DurationUnit
import app.types.FlexibleType
import app.types.KotlinType
import app.types.KotlinTypeFactory
import app.types.SimpleType
import app.types.StarProjectionImpl
import app.types.StarProjections
import app.types.TypeConstructor
import app.types.TypeParameterUpperBoundEraser
import app.types.TypeProjection
import app.types.TypeProjectionImpl
import app.types.TypeSubstitutions
import app.types.UnwrappedType

/**
 * Always reports itself enabled, and shutdown does nothing, so instances hold nothing that needs
 * releasing.
 */
open class DecompiledUtils() : Enableable, SettingsFetchHandler {

    constructor(i: Int) : this()

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * A failed fetch is only logged with its exception and is not rethrown; the callback returns
     * null whether or not the fetch succeeded.
     */
    override fun onSettingsFetched(result: SettingsTask): Any? {
        if (!result.isSuccess) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", result.exception)
        }
        return null
    }

    /**
     * Maps a type parameter to the projection used when it is erased. Attributes that are not raw
     * are first copied with INFLEXIBLE flexibility, so only raw attributes keep their own
     * flexibility. The flexibility ordinal then picks a branch, and any ordinal other than 0, 1 or
     * 2 throws.
     */
    open fun resolveAndroidContext(
        parameter: TypeParameterDescriptor,
        typeAttr: JavaTypeAttributes,
        boundEraser: TypeParameterUpperBoundEraser,
        erasedUpperBound: KotlinType
    ): TypeProjection {
        if (typeAttr !is JavaTypeAttributes) {
            return createErasedType(
                parameter,
                typeAttr,
                boundEraser,
                erasedUpperBound
            )
        }

        // Copying leaves the caller's attributes untouched; the copy differs only in flexibility.
        val attribute = if (typeAttr.isRaw) {
            typeAttr
        } else {
            typeAttr.copy(flexibility = JavaTypeFlexibility.INFLEXIBLE)
        }

        return when (attribute.flexibility.ordinal) {
            0, 1 -> {
                // Variance codes 1 and 3 take the bound-based branch, and code 2 takes the Nothing
                // branch; any other code throws NullPointerException.
                val allowsOutPosition = when (parameter.variance) {
                    1, 3 -> true
                    2 -> false
                    else -> throw NullPointerException()
                }
                // This projection uses the built-ins' Nothing type with kind code 1 and ignores
                // erasedUpperBound.
                if (!allowsOutPosition) {
                    TypeProjectionImpl(
                        1,
                        DescriptorUtils.getBuiltIns(parameter).nothingType
                    )
                } else {
                    // A bound whose constructor has no parameters yields a star projection of the
                    // parameter with the adjusted attributes. A bound with parameters is kept as a
                    // kind 3 projection of the bound itself.
                    val erasedUpperBoundListParameters = erasedUpperBound.constructor.parameters
                    if (erasedUpperBoundListParameters.isEmpty()) {
                        StarProjections.makeStarProjection(
                            parameter,
                            attribute
                        )
                    } else {
                        TypeProjectionImpl(
                            3,
                            erasedUpperBound
                        )
                    }
                }
            }

            // Ordinal 2 ignores the parameter's variance and always projects the bound with kind
            // code 1.
            2 -> TypeProjectionImpl(
                1,
                erasedUpperBound
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Fallback for resolveAndroidContext. Only erasedUpperBound is read, so every call gives a
     * kind 3 projection of that bound, whatever the other arguments hold.
     */
    open fun createErasedType(
        parameter: TypeParameterDescriptor,
        typeAttr: JavaTypeAttributes,
        boundEraser: TypeParameterUpperBoundEraser,
        erasedUpperBound: KotlinType
    ): TypeProjection {
        return TypeProjectionImpl(
            3,
            erasedUpperBound
        )
    }

    override fun shutdown() {}

    companion object {
        @JvmField
        var strings: Array<String>? = null

        /**
         * Returns the resolved attribute's raw data field, or default when AttrResolver.find gives
         * null. The data is not interpreted here as a color, dimension or resource id.
         */
        @JvmStatic
        fun resolveAttrData(context: Context, attr: Int, default: Int): Int {
            val value = AttrResolver.find(context, attr)
            if (value != null) {
                return value.data
            }
            return default
        }

        @JvmStatic
        fun resolveViewAttr(view: View, attr: Int): Int {
            return AttrResolver.resolveOrThrow(attr, view.context, view.javaClass.canonicalName)
        }

        @JvmStatic
        fun identityHex(o: Any?): String {
            return Integer.toHexString(System.identityHashCode(o))
        }

        @JvmStatic
        fun chooseUpperBound(typeParameter: TypeParameterDescriptor): KotlinType {
            typeParameter.upperBounds.forEach { bound ->
                (bound.constructor.declarationDescriptor as? ClassDescriptor)?.let { classDescriptor ->
                    if (classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS)
                        return bound
                }
            }

            return typeParameter.upperBounds.first()
        }

        @JvmStatic
        fun findContainingClass(descriptor: DeclarationDescriptor): ClassifierDescriptor? {
            val containing = descriptor.containingDeclaration ?: return null
            return when {
                descriptor is ModuleDescriptor -> null
                containing.containingDeclaration is ModuleDescriptor -> (containing as? ClassifierDescriptor)
                else -> findContainingClass(containing)
            }
        }

        @JvmStatic
        fun boundsContainType(
            typeParameter: TypeParameterDescriptor,
            type: TypeConstructor?,
            set: Set<Any?>?
        ): Boolean {
            val upperBounds = typeParameter.upperBounds
            if (upperBounds.isEmpty()) {
                return false
            } else {
                val defaultConstructor = typeParameter.defaultType.constructor

                upperBounds.forEach { upperBound ->
                    if (containsTypeArgument(upperBound, defaultConstructor, set) && (type == null || upperBound.constructor == type)) {
                        return true
                    }
                }

                return false
            }
        }

        @JvmStatic
        fun boundsContainTypeDefault(typeParameter: TypeParameterDescriptor, type: TypeConstructor?, mask: Int): Boolean {
            // When bit value 2 of mask is set, type is dropped and null is passed, which widens
            // the check to any bound. set is always passed as null, so no argument positions are
            // skipped.
            return boundsContainType(typeParameter, if ((mask and 2) != 0) null else type, null)
        }

        @JvmStatic
        fun fnv1aHash(sequence: CharSequence?): Long {
            if (sequence == null) return 0
            val FNV_prime = 1099511628211L
            var hash = -3750763034362895579L
            val length = sequence.length
            for (i in 0 until length) {
                val c = sequence[i]
                hash = (hash xor c.code.toLong()) * FNV_prime
            }
            return hash
        }

        @JvmStatic
        fun isColorLight(color: Int): Boolean {
            if (color == Color.TRANSPARENT) {
                return false
            } else {
                // Reuses a per-thread array so each call avoids an allocation; the first call on a
                // thread creates the array and stores it.
                val threadLocal = ColorUtils.tempDoubleArray
                var temp = threadLocal.get()
                if (temp == null) {
                    temp = DoubleArray(3)
                    threadLocal.set(temp)
                }

                val red = Color.red(color)
                val blue = Color.blue(color)
                val green = Color.green(color)

                if (temp.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                } else {
                    var r = (red.toDouble() / 255.0)
                    // Values below 0.04045 lie on the linear segment of the curve; larger ones use
                    // the 2.4 power segment.
                    r = if (r < 0.04045) r / 12.92 else Math.pow((r + 0.055) / 1.055, 2.4)
                    var g = (green.toDouble() / 255.0)
                    g = if (g < 0.04045) g / 12.92 else Math.pow((g + 0.055) / 1.055, 2.4)
                    var b = (blue.toDouble() / 255.0)
                    b = if (b < 0.04045) b / 12.92 else Math.pow((b + 0.055) / 1.055, 2.4)
                    // Only temp[1], the Y row, decides the result. X and Z are written into the
                    // scratch array but not read here.
                    temp[0] = (r * 0.4124 + g * 0.3576 + b * 0.1805) * 100.0
                    temp[1] = (r * 0.2126 + g * 0.7152 + b * 0.0722) * 100.0
                    temp[2] = (r * 0.0193 + g * 0.1192 + b * 0.9505) * 100.0
                    return temp[1] / 100.0 > 0.5
                }
            }
        }

        @JvmStatic
        fun hasNoDispatchReceiver(descriptor: KotlinTypeProjection): Boolean {
            return descriptor.dispatchReceiverParameter == null
        }

        @JvmStatic
        fun isSubtypeOf(type: KotlinType, superType: KotlinType): Boolean {
            return KotlinTypeChecker.DEFAULT.isSubtypeOf(type, superType)
        }

        @JvmStatic
        fun isBlankChar(c: Char): Boolean {
            // Combining both checks accepts characters that either test alone misses. For example,
            // the no-break space U+00A0 fails isWhitespace but passes isSpaceChar.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun withAlphaFactor(factor: Float, color: Int, overlayColor: Int): Int {
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * factor)),
                color
            )
        }

        @JvmStatic
        fun createFloatKeyframes(reader: JsonUtf8Reader, composition: Composition): FloatKeyframes {
            return FloatKeyframes(0, KeyframesHelper.create(reader, composition, 1.0f, FloatValueParser.INSTANCE, false))
        }

        @JvmStatic
        fun createOptionalKeyframes(reader: JsonReader, composition: Composition, z: Boolean): OptionalKeyframes {
            // z selects Alpha.factor() as the scale instead of 1.0, so the same JSON can be read
            // with or without that scaling.
            return OptionalKeyframes(KeyframesHelper.create(reader, composition, if (z) Alpha.factor() else 1.0f, OptionalValueParser.INSTANCE, false))
        }

        @JvmStatic
        fun createColorKeyframes(reader: JsonUtf8Reader, composition: Composition): ColorKeyframes {
            return ColorKeyframes(KeyframesHelper.create(reader, composition, 1.0f, ColorValueParser.INSTANCE, false))
        }

        @JvmStatic
        fun createAlphaKeyframes(reader: JsonUtf8Reader, composition: Composition): AlphaKeyframes {
            return AlphaKeyframes(KeyframesHelper.create(reader, composition, Alpha.factor(), AlphaValueParser.INSTANCE, true))
        }

        @Throws(IOException::class)
        @JvmStatic
        fun readMetadata(buffer: MappedByteBuffer): MetadataBlock {
            val bb = buffer.duplicate()
            bb.order(ByteOrder.BIG_ENDIAN)

            // Skips the first 4 bytes, then reads the table count as an unsigned 16-bit value. A
            // raw short of -1 therefore becomes 65535 and is rejected by the limit.
            bb.position(bb.position() + 4)
            val numTables = bb.short.toLong() and 0xFFFF
            if (numTables > 100) {
                throw IOException("Cannot read metadata.")
            } else {
                // Skips the 6 bytes after the count, landing on the first 16-byte table record.
                bb.position(bb.position() + 6)

                var metaByteOffset: Long = -1
                for (i in 0 until numTables) {
                    val tag = bb.int
                    // Of each record's four 4-byte fields, only the first and third are kept. The
                    // second and fourth are skipped so the next read starts on the next record.
                    bb.position(bb.position() + 4)
                    // Offsets are read as unsigned 32-bit values by masking into a Long.
                    val offset = bb.int.toLong() and 0xFFFFFFFFL
                    bb.position(bb.position() + 4)
                    // 'meta' table tag
                    if (1835365473 == tag) {
                        metaByteOffset = offset
                        break
                    }
                }

                if (metaByteOffset == -1L) {
                    throw IOException("Cannot read metadata.")
                } else {
                    // The net effect is an absolute seek to metaByteOffset.
                    bb.position(bb.position() + (metaByteOffset - bb.position()).toInt())

                    // Skips 12 header bytes of the meta table before reading its record count as
                    // an unsigned 32-bit value.
                    bb.position(bb.position() + 12)
                    val numRecords = bb.int.toLong() and 0xFFFFFFFFL

                    var index: Int = 0
                    while (index.toLong() < numRecords) {
                        val tag = bb.int
                        val offset = bb.int.toLong() and 0xFFFFFFFFL
                        // The third 4-byte field of each data record is read only to move past it.
                        bb.int

                        // 'Emji' or 'emji' record tag
                        if (1164798569 == tag || 1701669481 == tag) {
                            // The record offset counts from the start of the meta table, so it is
                            // added to metaByteOffset.
                            bb.position((metaByteOffset + offset).toInt())
                            var metadata = MetadataBlock()
                            // Reads from here on are little-endian. The order is switched on the
                            // duplicate, which becomes mBuffer.
                            bb.order(ByteOrder.LITTLE_ENDIAN)
                            // Absolute getInt calls do not move the position. The int at the
                            // record start is the distance to mDataOffset, and the int stored at
                            // mDataOffset is subtracted to find mDataStartOffset, where a 16-bit
                            // size is read. Example: a record at 1000 holding 20 gives mDataOffset
                            // 1020; if 1020 holds 8, mDataStartOffset is 1012.
                            val relPos = bb.getInt(bb.position())
                            val pos = bb.position() + relPos
                            metadata.mBuffer = bb
                            metadata.mDataOffset = pos
                            metadata.mDataStartOffset = pos - bb.getInt(pos)
                            metadata.mSize = bb.getShort(metadata.mDataStartOffset).toInt()
                            return metadata
                        }

                        ++index
                    }

                    // Reached when the meta table lists no record with either accepted tag.
                    throw IOException("Cannot read metadata.")
                }
            }
        }

        @JvmStatic
        fun substituteTypeArguments(type: KotlinType, newAnnotations: Annotations): KotlinType {
            return if (type.annotations.isEmpty() && newAnnotations.isEmpty()) {
                type
            } else {
                val unwrapped = type.unwrap()
                val attributes = TypeAttributeUtils.replaceAnnotations(type.attributes, newAnnotations)
                unwrapped.replaceAttributes(attributes)
            }
        }

        @JvmStatic
        fun expandFlexibleType(type: KotlinType): UnwrappedType {
            val unwrapped = type.unwrap()
            val replaced = if (unwrapped is FlexibleType) {
                KotlinTypeFactory.flexibleType(
                    replaceArgumentsWithStarProjections(unwrapped.lowerBound),
                    replaceArgumentsWithStarProjections(unwrapped.upperBound)
                )
            } else {
                if (unwrapped !is SimpleType) {
                    throw NoWhenBranchMatchedException()
                }

                replaceArgumentsWithStarProjections(unwrapped)
            }

            return TypeEnhancement.inheritEnhancement(replaced, unwrapped)
        }

        private fun replaceArgumentsWithStarProjections(type: SimpleType): SimpleType {
            // Types without parameters, or whose constructor has no declaration descriptor, come
            // back as the same instance. Otherwise each parameter gets its own star projection, in
            // order.
            if (type.constructor.parameters.isEmpty() || type.constructor.declarationDescriptor == null) {
                return type
            }
            val parameters = type.constructor.parameters
            return TypeSubstitutions.replace(type, parameters.map { StarProjectionImpl(it) })
        }

        @JvmStatic
        fun findClassByFqName(moduleDescriptor: ModuleDescriptorImpl, fqName: FqName): ClassDescriptor? {
            val location = NoLookupLocation.FROM_BUILTINS
            if (fqName.isRoot) {
                return null
            }
            val memberScope = moduleDescriptor.getPackage(fqName.parent()).memberScope
            val classifier = (memberScope as ResolutionScope).getContributedClassifier(fqName.shortName(), location)
            val found = classifier as? ClassDescriptor
            if (found != null) {
                return found
            }
            val inner = findClassByFqName(moduleDescriptor, fqName.parent())
                ?.unsubstitutedInnerClassesScope
                ?.getContributedClassifier(fqName.shortName(), location)
            return inner as? ClassDescriptor
        }

        @JvmStatic
        fun runUndispatched(
            scope: Dispatchers2,
            receiver: Dispatchers2,
            block: (Dispatchers2, Dispatchers2) -> Any?
        ): Any? {
            val result = try {
                block.invoke(receiver, scope)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }

            // A suspended block completes later through its continuation, so only a finished
            // result is passed to scope.resumeWith.
            if (result !== COROUTINE_SUSPENDED) {
                val state = scope.resumeWith(result)
                // While children are still being awaited, the caller also gets
                // COROUTINE_SUSPENDED. An exceptional final state rethrows its cause, and any
                // other state is unboxed into the plain value.
                if (state !== JobStates.COMPLETING_WAITING_CHILDREN) {
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    } else {
                        return JobStates.unboxState(state)
                    }
                }
            }

            return COROUTINE_SUSPENDED
        }

        @JvmStatic
        fun withStep(range: IntRange, i: Int): IntProgression {
            if (i > 0) {
                val i2 = if (range.step > 0) i else -i
                return IntProgression.fromClosedRange(range.first, range.last, i2)
            } else {
                throw IllegalArgumentException("Step must be positive, was: ${i}.")
            }
        }

        @JvmStatic
        fun canonicalizeHost(s: String): String? {
            if (!s.contains(":")) {
                try {
                    val ascii = IDN.toASCII(s)
                    val lowerCase = ascii.lowercase(Locale.US)
                    if (lowerCase.isEmpty()) {
                        return null
                    } else {
                        val length: Int = lowerCase.length
                        var index: Int = 0
                        while (index < length) {
                            val c = lowerCase[index]
                            ++index
                            // Rejects characters 31 and below, 127 and above, and any character in
                            // the literal set.
                            if (c.compareTo(31.toChar()) <= 0 || c.compareTo(127.toChar()) >= 0 || " #%/:?@[\\]".indexOf(c) != -1) {
                                return null
                            }
                        }

                        return lowerCase
                    }
                } catch (e: IllegalArgumentException) {
                    return null
                }
            } else {
                val address = if (s.startsWith("[") && s.endsWith("]")) {
                    parseIpv6Address(s, 1, s.length - 1)
                } else {
                    parseIpv6Address(s, 0, s.length)
                }

                if (address == null) {
                    return null
                }

                val addressBytes = address.address
                // Finds the longest run of zero 16-bit groups that spans at least two groups (4
                // bytes). On a tie the earliest run wins, because the comparison is strictly
                // greater.
                return if (addressBytes.size == 16) {
                    var longestRunOffset = -1
                    var longestRunLength = 0

                    var i = 0
                    while (i < addressBytes.size) {
                        val currentRunOffset = i
                        while (i < 16 && addressBytes[i].toInt() == 0 && addressBytes[i + 1].toInt() == 0) {
                            i += 2
                        }

                        val currentRunLength = i - currentRunOffset
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }

                        i += 2
                    }

                    val out = Buffer2()
                    i = 0
                    while (i < addressBytes.size) {
                        // The chosen run is written as one colon, plus a second colon when the run
                        // reaches the end, so a trailing run prints as "::". A leading run gets
                        // its second colon from the next group's separator. Example:
                        // 2001:db8:0:0:0:0:0:1 has a run at byte 4 of length 10 and prints as
                        // 2001:db8::1.
                        if (i == longestRunOffset) {
                            out.writeByte(58)
                            i += longestRunLength
                            if (i == 16) {
                                out.writeByte(58)
                            }
                        } else {
                            if (i > 0) {
                                out.writeByte(58)
                            }

                            // Each group is written as the hex text of one 16-bit value; the byte
                            // mask stops sign extension of negative bytes.
                            Integer.toHexString(((addressBytes[i].toInt() and 255) shl 8 or (addressBytes[i + 1].toInt() and 255))).forEach { out.writeByte(it.code) }
                            i += 2
                        }
                    }

                    out.readUtf8()
                } else if (addressBytes.size == 4) {
                    address.hostAddress
                } else {
                    throw AssertionError("Invalid IPv6 address: '$s'")
                }
            }
        }

        @JvmStatic
        fun safeToString(continuation: Continuation<*>): String {
            return if (continuation is DispatchedContinuation<*>) {
                continuation.toString()
            } else {
                runCatching {
                    continuation.toString() + '@' + identityHex(continuation)
                }.getOrElse {
                    continuation.javaClass.name + '@' + identityHex(continuation)
                }
            }
        }

        @JvmStatic
        fun toExclusiveIntRange(i: Int, i1: Int): IntRange {
            return if (i1 <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(i, i1 - 1)
        }

        @JvmStatic
        fun logFine(task: QueuedTask, queue: TaskQueue, s: String) {
            TaskRunner.logger.fine("${queue.name} ${String.format("%-22s", *arrayOf(s))}: ${task.name}")
        }

        @JvmStatic
        fun <T> addIfNotNull(collection: java.util.AbstractCollection<T>, o: T?) {
            if (o != null) {
                collection.add(o)
            }
        }

        @JvmStatic
        fun resolveAndroidContext(scope: KoinScope): Context {
            return try {
                scope.get(null, Context::class, null) as Context
            } catch (exception: Exception) {
                throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
            }
        }

        @JvmStatic
        fun asOutProjection(type: KotlinType): TypeProjectionImpl {
            return TypeProjectionImpl(1, type)
        }

        @JvmStatic
        fun checkProvidesNotNull(o: Any?) {
            if (o == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkRadix(i: Int) {
            if (!IntRange(2, 36).contains(i)) {
                throw IllegalArgumentException("radix $i was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, e: Throwable?) {
            if (closeable != null) {
                if (e == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (th2: Throwable) {
                        e.addSuppressed(th2)
                    }
                }
            }
        }

        @JvmStatic
        fun coerceInLong(l1: Long, l2: Long, l3: Long): Long {
            if (l2 <= l3) {
                if (l1 < l2) {
                    return l2
                } else {
                    return if (l1 > l3) l3 else return l1
                }
            } else {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $l3 is less than minimum $l2.")
            }
        }

        @JvmStatic
        fun <T> optimizeReadOnlyList(list: ArrayList<T>): List<T> {
            return when (list.size) {
                0 -> emptyList()
                1 -> listOf(list.first())
                else -> {
                    list.trimToSize()
                    list
                }
            }
        }

        @JvmStatic
        fun containsTypeArgument(type: KotlinType, typeConstructor: TypeConstructor?, set: Set<Any?>?): Boolean {
            if (type.constructor == typeConstructor) {
                return true
            }
            val classifier = type.constructor.declarationDescriptor as? ClassifierWithTypeParameters
            val typeParameters = classifier?.declaredTypeParameters
            return type.arguments.withIndex().any { (index, argument) ->
                val typeParameter = typeParameters?.getOrNull(index)
                val isVisited = typeParameter != null && set != null && set.contains(typeParameter)
                if (isVisited || argument.isStarProjection) {
                    false
                } else {
                    containsTypeArgument(argument.type, typeConstructor, set)
                }
            }
        }

        @JvmStatic
        fun convertTimeUnit(l1: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            return targetUnit.timeUnit.convert(l1, sourceUnit.timeUnit)
        }

        @JvmStatic
        fun createProjection(type: KotlinType, projectionKind: Int, typeParameter: TypeParameterDescriptor?): TypeProjectionImpl {
            return TypeProjectionImpl(if ((if (typeParameter != null) typeParameter.variance else 0) == projectionKind) 1 else projectionKind, type)
        }

        @JvmStatic
        fun parseIpv6Address(s: String, start: Int, end: Int): InetAddress? {
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            var i = start

            while (i < end) {
                // Input remaining after 16 bytes are written means there are too many groups.
                if (b == 16) {
                    return null
                }

                val next = i + 2
                // A "::" reserves one zero group (b += 2) and records its position so missing
                // groups can be inserted there later. A second "::" is rejected, and a "::" at the
                // very end stops parsing.
                if (next <= end && s.startsWith("::", i)) {
                    if (compress != -1) {
                        return null
                    }
                    b += 2
                    compress = b
                    if (next == end) {
                        break
                    }
                    groupOffset = next
                } else {
                    // After the first group, every group must follow a single colon. A dot there
                    // means the last group was really the start of an IPv4 tail.
                    if (b != 0) {
                        if (!s.startsWith(":", i)) {
                            if (s.startsWith(".", i)) {
                                // Embedded IPv4 address over the last group
                                val ipv4Start = b - 2
                                var byteIndex = ipv4Start
                                var pos = groupOffset
                                while (pos < end) {
                                    if (byteIndex == 16) {
                                        return null
                                    }
                                    if (byteIndex != ipv4Start) {
                                        if (s[pos] != '.') {
                                            return null
                                        }
                                        pos++
                                    }
                                    var value = 0
                                    var digitEnd = pos
                                    while (digitEnd < end) {
                                        val c = s[digitEnd]
                                        if (c < '0' || c > '9') {
                                            break
                                        }
                                        // A zero followed by more digits is a leading zero and is
                                        // rejected.
                                        if (value == 0 && pos != digitEnd) {
                                            return null
                                        }
                                        value = value * 10 + (c - '0')
                                        if (value > 255) {
                                            return null
                                        }
                                        digitEnd++
                                    }
                                    if (digitEnd - pos == 0) {
                                        return null
                                    }
                                    address[byteIndex] = value.toByte()
                                    byteIndex++
                                    pos = digitEnd
                                }
                                if (byteIndex == b + 2) {
                                    b += 2
                                    break
                                }
                            }
                            return null
                        }
                        i++
                    }
                    groupOffset = i
                }

                i = groupOffset
                var groupValue = 0
                // Reads hex digits up to the first non-hex character; a group needs 1 to 4 digits.
                while (i < end) {
                    val hexDigit = HexUtils.parseHex(s[i])
                    if (hexDigit == -1) {
                        break
                    }
                    groupValue = (groupValue shl 4) + hexDigit
                    i++
                }

                val groupLength = i - groupOffset
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }

                // Stores the group high byte first.
                address[b] = (groupValue ushr 8 and 0xff).toByte()
                address[b + 1] = (groupValue and 0xff).toByte()
                b += 2
            }

            // Fewer than 16 bytes is valid only with "::". The bytes after the compression point
            // move to the end, and the gap is zero-filled. Example: 1::2 ends with b = 6 and
            // compress = 4, so bytes 4 and 5 move to 14 and 15, and bytes 4 to 13 become zero.
            if (b != 16) {
                if (compress == -1) {
                    return null
                }

                val b2 = b - compress
                System.arraycopy(address, compress, address, 16 - b2, b2)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }

            // Given a byte array, getByAddress does no name lookup.
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun deleteRecursively(fileSystem: FileSystem, path: Path) {
            val children = try {
                fileSystem.list(path)
            } catch (ignored: FileNotFoundException) {
                return
            }

            var ex: IOException? = null

            for (child in children) {
                try {
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child)
                    }

                    fileSystem.delete(child)
                } catch (fte: IOException) {
                    if (ex == null) {
                        ex = fte
                    }
                }
            }

            if (ex != null) {
                throw ex
            }
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntriesOf(es: Array<E>): EnumEntriesList<E> {
            return EnumEntriesList(es)
        }

        @JvmStatic
        fun charEqualsIgnoreCase(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            return c1 == c2 || ignoreCase &&
                    (Character.toUpperCase(c1) == Character.toUpperCase(c2) ||
                            Character.toLowerCase(
                                    Character.toUpperCase(c1)
                            ) == Character.toLowerCase(Character.toUpperCase(c2)))
        }

        @JvmStatic
        fun escapeBytes(h: ByteString): String {
            val builder = StringBuilder(h.size())
            (0 until h.size()).forEach { i ->
                val c = h.byteAt(i)
                when (c) {
                    7.toByte() -> builder.append("\\a")
                    8.toByte() -> builder.append("\\b")
                    9.toByte() -> builder.append("\\t")
                    10.toByte() -> builder.append("\\n")
                    11.toByte() -> builder.append("\\v")
                    12.toByte() -> builder.append("\\f")
                    13.toByte() -> builder.append("\\r")
                    34.toByte() -> builder.append("\\\"")
                    39.toByte() -> builder.append("\\'")
                    92.toByte() -> builder.append("\\\\")
                    else ->
                        if (c >= 32 && c <= 126) {
                            builder.append(c.toInt().toChar())
                        } else {
                            builder.append('\\')

                            // Masking after each unsigned shift keeps only the byte's own bits,
                            // even for negative values. Example: byte -1 gives digits 3, 7 and 7,
                            // written as \377.
                            val b1 = (((c.toInt() ushr 6) and 3) + 48).toChar()
                            builder.append(b1)

                            val b2 = (((c.toInt() ushr 3) and 7) + 48).toChar()
                            builder.append(b2)

                            val b3 = ((c.toInt() and 7) + 48).toChar()
                            builder.append(b3)
                        }
                }
            }

            return builder.toString()
        }

        @JvmStatic
        fun collectSubtypeBounds(
            type: KotlinType,
            baseType: SimpleType,
            result: LinkedHashSet<Any?>,
            visited: Set<Any?>?,
        ) {
            val descriptor = type.constructor.declarationDescriptor
            if (descriptor is TypeParameterDescriptor) {
                if (type.constructor != baseType.constructor) {
                    result.add(descriptor)
                } else {
                    for (upperBound in descriptor.upperBounds) {
                        collectSubtypeBounds(upperBound, baseType, result, visited)
                    }
                }
            } else {
                val classifier = type.constructor.declarationDescriptor as? ClassifierWithTypeParameters
                val typeParameters = classifier?.declaredTypeParameters

                for ((index, argument) in type.arguments.withIndex()) {
                    val typeParameter = typeParameters?.getOrNull(index)
                    if ((typeParameter == null || visited == null || !visited.contains(typeParameter)) &&
                        !argument.isStarProjection &&
                        !result.contains(argument.type.constructor.declarationDescriptor) &&
                        argument.type.constructor != baseType.constructor
                    ) {
                        collectSubtypeBounds(argument.type, baseType, result, visited)
                    }
                }
            }
        }

        @Throws(IOException::class)
        @JvmStatic
        fun openGetConnection(s: String): HttpConnectionWrapper {
            // The connection is wrapped by Firebase Performance instrumentation before use.
            // connect() opens it immediately, so network errors surface here as IOException.
            val connection = FirebasePerfUrlConnection.instrument(URL(s).openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpConnectionWrapper(connection)
        }

        @JvmStatic
        fun formatDuration(l1: Long): String {
            val result = when {
                l1 <= -999500000 -> "${(l1 - 500000000) / 1000000000} s "
                l1 <= -999500 -> "${(l1 - 500000) / 1000000} ms"
                l1 <= 0 -> "${(l1 - 500) / 1000} \u00b5s"
                l1 < 999500 -> "${(l1 + 500) / 1000} \u00b5s"
                l1 < 999500000 -> "${(l1 + 500000) / 1000000} ms"
                else -> "${(l1 + 500000000) / 1000000000} s "
            }

            return String.format("%6s", *arrayOf(result))
        }

        @JvmStatic
        fun countItems(caller: Callable2): Int {
            return caller.parameterTypes.size
        }

        @JvmStatic
        fun getBuiltIns(type: KotlinType): KotlinBuiltIns {
            return type.constructor.builtIns
        }

    }
}

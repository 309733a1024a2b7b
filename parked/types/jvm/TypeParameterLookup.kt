package types.jvm

import types.jvm.d_2
import kh.j_2
import ki.z0_2
import ug.v0_2

/**
 * Resolves [typeParameter] through the context, with attributes that carry the default type
 * of [typeHolder]'s declaration and the raw flag of [options].
 */
class TypeParameterLookup(
    val context: d_2,
    val typeParameter: v0_2,
    val typeAttributes: JavaTypeAttributes,
    val typeHolder: z0_2,
    val options: j_2,
) : () -> Any? {
    override fun invoke(): Any? {
        // The chained copies take defaultType from typeHolder, then isRaw from options, and keep
        // every other field, including visitedTypeParameters.
        return context.d.b(
            typeParameter,
            typeAttributes.copy(
                defaultType = typeHolder.y()?.r()
            ).copy(
                isRaw = options.M()
            )
        )
    }
}

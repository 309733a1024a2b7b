/*
 * Bundles the settings of one Java type use: usage kind, flexibility, raw and annotation-parameter
 * flags, visited type parameters and a default type. Equality and hashing leave out the visited
 * set, so two attributes that differ only in visited type parameters compare equal and hash alike.
 */
package types.jvm

import types.jvm.b_2
import ki.j0_2
import ki.m1_2
import ug.v0_2

data class JavaTypeAttributes(
    val howThisTypeIsUsed: m1_2,
    val flexibility: b_2 = b_2.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<v0_2>? = null,
    val defaultType: j0_2? = null,
) {

    /**
     * Starts a one-element set when none is recorded yet, else builds a new set with plus; the
     * receiver keeps its old set.
     */
    fun withVisitedTypeParameter(typeParameter: v0_2) = copy(
        visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter)
    )

    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false

        return other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        val typeHashCode = defaultType?.hashCode() ?: 0
        var result = typeHashCode
        // Uses the same five fields as equals, so equal attributes hash alike; each step sets the
        // running value to 32 times itself plus the field's hash.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0

        return result
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw, isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"
    }
}

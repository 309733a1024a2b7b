/*
 * Describes a reflectively invokable member with its parameter and return types, plus a check that
 * an argument array's size equals the count countItems gives for the callable.
 */
package app.reflect

import app.util.DecompiledUtils

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Callable2<out M : Member> {

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    val parameterTypes: List<Type>

    val returnType: Type?

    val member: M?

    object ArgumentsChecker {
        fun <M : Member> checkArgumentCount(callable: Callable2<M>, args: Array<Any?>) {
            // On mismatch require throws IllegalArgumentException, e.g. a count of 2 with 3 args
            // gives "Callable expects 2 arguments, but 3 were provided."
            require(DecompiledUtils.countItems(callable) == args.size) {
                buildString {
                    append("Callable expects ")
                    append(DecompiledUtils.countItems(callable))
                    append(" arguments, but ")
                    append(args.size)
                    append(" were provided.")
                }
            }
        }
    }
}

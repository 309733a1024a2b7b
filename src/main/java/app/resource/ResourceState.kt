/*
 * Describes one loadable value: loading flag, result, error and first-error flag.
 */
package app.resource

interface ResourceState<out T> {
    val isLoading: Boolean
    val value: T?
    val exception: Throwable?
    val isFirstTimeError: Boolean
}

/*
 * Contract for anything that can be told to refresh itself.
 */
package app.ui.session

public interface Refreshable {
    public fun refresh()
}

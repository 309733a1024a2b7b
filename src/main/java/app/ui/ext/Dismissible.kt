/*
 * Contract for anything that can be closed through one dismiss call.
 */
package app.ui.ext

interface Dismissible {

    fun dismiss()
}

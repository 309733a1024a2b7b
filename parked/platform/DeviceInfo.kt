/*
 * Shared singleton reporting the current display density, read again on every access.
 */
package platform

import display.DisplayDensity

class DeviceInfo {
    val density: Int
        get() = DisplayDensity.current()

    companion object {
        val instance: DeviceInfo = DeviceInfo()
    }
}

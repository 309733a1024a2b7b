/*
 * Zero-argument callback that dispatches on kind over an untyped target, which must match the kind
 * or the cast throws. Kind 0 shows all repository events on a week fragment. Kind 1 lists a
 * certificate chain as X509 certificates, and kind 2 returns an iterator. Kind 3 requests calendar
 * read and write permission. Any other kind builds a composite provider over a module's
 * dependencies. The branch value is returned, with Unit for kind 0.
 */
package app.calendar.ui2

import android.Manifest
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekFragment
import com.evritro.totsuura.feature.setting.ui.calendar.customize.SettingCalendarCustomizeFragment
import connection.CertificateSource
import descriptors.CompositeProvider
import descriptors.ModuleDescriptorImpl
import modules.ModuleDependencies
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CalendarWeekSwitchLambda(private val kind: Int, private val target: Any?) : () ->
Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val f: CalendarWeekFragment = (target as CalendarWeekFragment)

                // Failures while reading or showing the events are reported as the
                // calendar-permission error message rather than thrown.
                f.runCatching {
                    showEvents(contactRepository.events)
                }.onFailure {
                    f.eventsViewModel.showMessage(
                            f.getString(R.string.message_error_calendar_permission)
                    )
                }
                Unit
            }
            // Throws if the chain is null or if any certificate is not an X509Certificate.
            1 -> (target as CertificateSource).chain!!.certificates.map { certificate:
                Certificate -> certificate as X509Certificate }
            2 -> (target as Iterable<*>).iterator()
            3 -> {
                val fragment: SettingCalendarCustomizeFragment = (target as
                                                                          SettingCalendarCustomizeFragment)

                fun askPermission() =
                        fragment.activityResultLauncher.launch(arrayOf(Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR))
                askPermission()
            }
            else -> {
                val md: ModuleDescriptorImpl = (target as ModuleDescriptorImpl)
                // Dependencies must be set before this runs; otherwise an AssertionError naming
                // the module is thrown.
                val dependencies: ModuleDependencies = md.dependencies ?: throw AssertionError(
                        "Dependencies of module " + md.name + " were not set before querying module content"
                )
                val dependencies2: List<ModuleDescriptorImpl> = dependencies.allDependencies
                md.checkDependencies()
                dependencies2.contains(md)
                // Every dependency must have a non-null provider or the mapping throws; the result
                // wraps all of them under a name built from the module name.
                CompositeProvider(
                        "CompositeProvider@ModuleDescriptor for " + md.name, dependencies2.map { obj: ModuleDescriptorImpl -> obj.provider!! })
            }
        }
    }
}

/*
 * Koin definition that builds a SettingContactSendViewModel from the scope's
 * ContactsMessageSender, passed as sender, and AppInfo.
 */
package di.viewmodels

import app.common.AppInfo
import app.contacts.messaging.ContactsMessageSender
import feature.setting.contact.SettingContactSendViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingContactSendViewModelDefinition : Function2<Scope, ParametersHolder, SettingContactSendViewModel> {

    /**
     * Both lookups use no qualifier and no parameters, so the default registration of each type is
     * injected.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SettingContactSendViewModel(
        sender = scope.get(ContactsMessageSender::class, null, null),
        appInfo = scope.get(AppInfo::class, null, null)
    )
}

package di.viewmodels

import app.common.AppInfo
import app.contacts.messaging.ContactsMessageSender
import feature.setting.contact.SettingContactSendViewModel
import pk.a_2
import sk.c_2

/**
 * Creates the contact send view model from the message sender and app info in the scope.
 */
internal object SettingContactSendViewModelDefinition : Function2<c_2, a_2, SettingContactSendViewModel> {

    override fun invoke(scope: c_2, parameters: a_2) = SettingContactSendViewModel(
        sender = scope.a(null, ContactsMessageSender::class, null),
        appInfo = scope.a(null, AppInfo::class, null)
    )
}

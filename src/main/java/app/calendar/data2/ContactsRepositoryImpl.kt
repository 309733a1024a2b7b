/*
 * Sends a contact message to the server. sendContacts copies the nickname, email and message into
 * a request. It adds the app version and build number, OS name and version, device model, the
 * stored user id and the current language, then posts the request.
 */
package app.calendar.data2

import pa.ContactsApi
import app.calendar.data.AppPrefs
import app.common.AppInfo
import app.common.LocaleResolver
import app.domain.ContactsRepository
import app.measurement.bodyOrThrow as unwrap
import com.evritro.totsuura.data.source.api.model.ContactsRequest
import com.evritro.totsuura.model.contacts.ContactsMessage

class ContactsRepositoryImpl(
    private val preferences: AppPrefs,
    private val contactsApi: ContactsApi,
    private val appInfo: AppInfo,
    private val localeResolver: LocaleResolver
) : ContactsRepository {

    override suspend fun sendContacts(contacts: ContactsMessage) {
        val request = ContactsRequest(
            name = contacts.nickname,
            mail_address = contacts.email,
            mail_body = contacts.message,
            app_version_string = appInfo.version,
            app_build_number = appInfo.versionCode,
            os_name = appInfo.osName(),
            os_version = appInfo.osVersion(),
            device_model = appInfo.deviceModel(),
            user_id = preferences.userId,
            lang = localeResolver.currentLanguage().value
        )
        // unwrap is bodyOrThrow under another name. Its result is discarded, so the call matters
        // here only for any exception it raises to the caller.
        contactsApi.postContacts(request).unwrap()
    }
}

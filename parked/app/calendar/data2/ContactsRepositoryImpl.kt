package app.calendar.data2

import pa.ContactsApi
import app.calendar.data.AppPrefs
import app.common.AppInfo
import app.common.LocaleResolver
import app.domain.ContactsRepository
import app.measurement.unwrap
import com.evritro.totsuura.data.source.api.model.ContactsRequest
import com.evritro.totsuura.model.contacts.ContactsMessage

/**
 * Builds a contact request from the user's message plus app, build, device and locale details.
 */
class ContactsRepositoryImpl(
    private val preferences: AppPrefs,
    private val contactsApi: ContactsApi,
    private val appInfo: AppInfo,
    private val localeResolver: LocaleResolver
) : ContactsRepository {

    override suspend fun sendContacts(contacts: ContactsMessage) {
        val request = ContactsRequest(
            name = contacts.nickname,
            email = contacts.email,
            memo = contacts.message,
            appVersion = appInfo.version,
            versionCode = appInfo.versionCode,
            appName = appInfo.appName(),
            buildNumber = appInfo.buildNumber(),
            buildModel = appInfo.deviceModel(),
            authToken = preferences.languageCode,
            language = localeResolver.currentLanguage().value
        )
        // unwrap is called only for its effect; any failure it raises propagates to the caller,
        // and nothing is returned.
        contactsApi.postContacts(request).unwrap()
    }
}

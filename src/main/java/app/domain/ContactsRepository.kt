/*
 * Declares the one suspending call that posts a contact message.
 */
package app.domain

import com.evritro.totsuura.model.contacts.ContactsMessage

/**
 * Sends a contact message to the app's server; a refused or failed post is thrown.
 */
interface ContactsRepository {
    suspend fun sendContacts(contacts: ContactsMessage)
}

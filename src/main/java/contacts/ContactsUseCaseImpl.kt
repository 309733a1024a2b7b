/*
 * Implements ContactsMessageSender by calling ContactsRepository.sendContacts inside a Try block
 * and returning the resulting Try<Unit>.
 */
package contacts

import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.contacts.ContactsMessage
import app.domain.ContactsRepository
import app.contacts.messaging.ContactsMessageSender

class ContactsUseCaseImpl(
    private val contactsRepository: ContactsRepository,
) : ContactsMessageSender {
    override suspend fun send(message: ContactsMessage): Try<Unit> = Try {
        contactsRepository.sendContacts(message)
    }
}

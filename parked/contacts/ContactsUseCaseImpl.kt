package contacts

import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.contacts.ContactsMessage
import repository.ContactsRepository
import app.contacts.messaging.ContactsMessageSender

class ContactsUseCaseImpl(
    private val contactsRepository: ContactsRepository,
) : ContactsMessageSender {
    /**
     * Any exception thrown by the repository send is captured in the returned Try instead of
     * propagating to the caller.
     */
    override suspend fun sendContacts(message: ContactsMessage): Try<Unit> = Try {
        contactsRepository.send(message)
    }
}

/*
 * Suspending contract that sends a contacts message and returns the outcome as a Try.
 */
package app.contacts.messaging

import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.contacts.ContactsMessage

interface ContactsMessageSender {
    suspend fun send(message: ContactsMessage): Try<Unit>
}

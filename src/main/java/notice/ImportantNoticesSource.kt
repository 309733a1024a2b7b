/*
 * Held in a StateFlow, so every collector gets the latest list at once.
 */
package notice

import com.evritro.totsuura.model.notice.ImportantNotice
import kotlinx.coroutines.flow.StateFlow

/** The unread important notices. */
interface ImportantNoticesSource {
    val importantNotices: StateFlow<List<ImportantNotice>>
}

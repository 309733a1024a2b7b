/*
 * Held in a StateFlow, so readers can take its current value or collect its changes.
 */
package notice

import com.evritro.totsuura.model.notice.Notice
import kotlinx.coroutines.flow.StateFlow

/** The notices, newest first. */
interface NoticesSource {
    val notices: StateFlow<List<Notice>>
}

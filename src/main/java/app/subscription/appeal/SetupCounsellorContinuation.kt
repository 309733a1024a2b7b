/*
 * Suspends until appealsState emits a non-null list, then stores the given counsellor's index in
 * that list as tapCount; a null counsellor skips everything, and one absent from the list stores
 * -1.
 */
package app.subscription.appeal

import com.evritro.totsuura.model.fortune.Counsellor
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class SetupCounsellorContinuation(
    private val counsellor: Counsellor?,
    private val viewModel: SubscriptionAppealViewModel,
) {
    suspend operator fun invoke() {
        val c = counsellor ?: return
        // 読み込まれた一覧の中から指定カウンセラーの位置を設定する
        viewModel.tapCount.value = viewModel.appealsState.filterNotNull().first().map { it.counsellor }.indexOf(c)
    }

}

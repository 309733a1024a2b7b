package app.update

import app.common.AppInfo
import app.repository.ForceUpdateRepository
import com.evritro.totsuura.model.app.ForceUpdateInfo
import kotlinx.coroutines.flow.MutableStateFlow
import app.usecase.ForceUpdateWatch

/**
 * 強制アップデートが必要かどうかの状態を保持します。
 */
class ForceUpdateWatcher(
    private val versionProvider: AppInfo,
    private val fetcher: ForceUpdateRepository
) : ForceUpdateWatch {
    private val requiredUpdate = MutableStateFlow(false)
    override val requiredUpdateState = requiredUpdate

    /**
     * 強制アップデート情報を取得します。
     *
     * 取得に失敗した場合は保存済みの情報を使います。
     */
    override suspend fun fetch() {
        // Any failure of the fetch falls back to the stored info. A failure from lastKnown itself
        // is not caught and leaves the state unchanged.
        val info: ForceUpdateInfo = runCatching {
            fetcher.fetch()
        }.getOrElse {
            fetcher.lastKnown()
        }
        // Stays false until the first fetch completes.
        requiredUpdate.value = info.isRequiredUpdate(versionProvider)
    }
}

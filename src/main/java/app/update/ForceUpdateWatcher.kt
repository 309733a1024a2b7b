package app.update

import app.common.AppInfo
import app.repository.ForceUpdateRepository
import com.evritro.totsuura.model.app.ForceUpdateInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import loader.InitialLoader

/**
 * 強制アップデートが必要かどうかの状態を保持します。
 */
class ForceUpdateWatcher(
    private val versionProvider: AppInfo,
    private val fetcher: ForceUpdateRepository
) : InitialLoader {
    private val requiredUpdate = MutableStateFlow(false)
    override fun loadedFlow(): StateFlow<Boolean> = requiredUpdate

    /**
     * 強制アップデート情報を取得します。
     *
     * 取得に失敗した場合は保存済みの情報を使います。
     */
    override suspend fun load() {
        // Any failure of the fetch falls back to the stored info. A failure from getForceUpdateInfo itself
        // is not caught and leaves the state unchanged.
        val info: ForceUpdateInfo = runCatching {
            fetcher.fetchInfo()
        }.getOrElse {
            fetcher.getForceUpdateInfo()
        }
        // Stays false until the first fetch completes.
        requiredUpdate.value = info.isRequiredUpdate(versionProvider)
    }
}

package app.settings.notice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.StringResolver
import app.setting.SettingNavigationViewModel
import app.webview.WebViewArgs
import com.evritro.totsuura.R
import com.evritro.totsuura.model.notice.ImportantNotice
import com.evritro.totsuura.model.notice.Notice
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import notice.NoticeActionsApi
import notice.NoticesSource

/**
 * The notice list: opening a notice marks it read and shows its page; an important notice handed
 * in by the main screen is opened once it is in the list.
 */
class SettingNoticeListViewModel(
    private val resolver: StringResolver,
    private val actions: NoticeActionsApi,
    source: NoticesSource,
) : ViewModel() {
    val notices: StateFlow<List<Notice>> = source.notices

    private val errorChannel = Channel<Throwable>(Channel.BUFFERED)
    val errors = errorChannel.receiveAsFlow()

    /** Messages shown as toasts. */
    private val eventChannel = Channel<String>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    private var navigationViewModel: SettingNavigationViewModel? = null
    private var openedImportantNotice: ImportantNotice? = null

    fun setup(navigationViewModel: SettingNavigationViewModel, importantNotice: ImportantNotice?) {
        this.navigationViewModel = navigationViewModel
        // The view is set up again on each return to the list; the notice opens only the first time.
        if (importantNotice == null || importantNotice == openedImportantNotice) return
        openedImportantNotice = importantNotice
        viewModelScope.launch {
            onNoticeSelected(notices.mapNotNull { list -> list.find { it.id == importantNotice.id } }.first())
        }
    }

    fun onNoticeSelected(notice: Notice) {
        runCatching { actions.insertNotice(notice) }.onFailure { errorChannel.trySend(it) }
        navigationViewModel?.navigateToWebView(WebViewArgs(notice.url, notice.title))
    }

    fun markUnreadAll() {
        runCatching { actions.clearNotices() }
            .onSuccess { eventChannel.trySend(resolver.getString(R.string.message_mark_all_read)) }
            .onFailure { errorChannel.trySend(it) }
    }
}

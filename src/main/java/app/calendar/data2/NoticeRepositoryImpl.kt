/*
 * Keeps the latest regular and important notices from the notice API, filtered by read state and
 * OS range, and publishes them with an unread flag through state flows. The fetch reads the stored
 * read-ID lists from AppPrefs, builds both lists and stores them in the flows. The mark-as-read
 * methods write those same ID lists back and update the flows in place. Read marks for important
 * notices can be queued in pendingReadIds first and are only applied by the next fetch or a flush.
 */
package app.calendar.data2

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import pa.NoticeApi
import app.calendar.data.AppPrefs
import app.common.LocaleResolver
import app.common.Logger
import app.fortune2.NoticeUtils
import com.evritro.totsuura.model.exception.ApiException
import com.evritro.totsuura.model.notice.ImportantNotice
import com.evritro.totsuura.model.notice.Notice
import java.text.SimpleDateFormat
import app.repository.NoticeRepository
import app.measurement.bodyOrThrow

/**
 * [NoticeRepository] のデフォルト実装。
 */
class NoticeRepositoryImpl(
    private val settings: AppPrefs,
    private val noticeApi: NoticeApi,
    private val requestProvider: LocaleResolver,
) : NoticeRepository {

    /**
     * True when at least one regular notice from the latest fetch or mark is not read; set by
     * every method that changes the notice list except updateImportantReadState.
     */
    private val hasUnread: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val hasUnreadFlow: StateFlow<Boolean> = hasUnread.asStateFlow()

    /**
     * Regular notices that passed the OS check and parsed, newest date first.
     */
    private val notices: MutableStateFlow<List<Notice>> = MutableStateFlow(emptyList())
    override val noticesFlow: StateFlow<List<Notice>> = notices.asStateFlow()

    /**
     * Important notices not yet read and within the OS range; entries are removed as they are
     * marked read, and the list is emptied by markAllAsRead.
     */
    private val importantNotices: MutableStateFlow<List<ImportantNotice>> = MutableStateFlow(emptyList())
    override val importantNoticesFlow: StateFlow<List<ImportantNotice>> = importantNotices.asStateFlow()

    // 既読の反映を保留している重要お知らせのID
    private var pendingReadIds: List<Long> = emptyList()

    /**
     * Pending read marks are applied before settings are read, so the IDs queued since the last
     * fetch are already in the read list when the important notices are filtered. A notice with a
     * null id or an unparseable date is logged and dropped on its own, while a failed request
     * throws before any flow changes.
     */
    @Throws(ApiException::class)
    override suspend fun fetchNotices() {
        pendingReadIds.forEach { id -> updateImportantReadState(false, id) }
        pendingReadIds = emptyList()

        val response = noticeApi.getNotices(requestProvider.currentLanguage()).bodyOrThrow()

        // 最新のお知らせを更新
        val readNoticeIds: List<Long> = settings.noticeReadDoneIds
        // importantNoticeReadDoneIds holds the IDs of important notices already read;
        // noticeReadDoneIds holds read regular notices.
        val readImportantNoticeIds: List<Long> = settings.importantNoticeReadDoneIds

        // One formatter instance from NoticeUtils is shared by every date parse in this fetch.
        val dt_format: SimpleDateFormat = NoticeUtils.dateFormat
        val tmpImportantNotices =
            response.importantNotices?.filter {
                // 既読したidがあった場合はスキップ
                if (it.id in readImportantNoticeIds) return@filter false

                // 最低/最高OS対象外チェック
                if (NoticeUtils.isOsVersionInRange(it.osVersion).not()) return@filter false
                return@filter true
            }?.mapNotNull { notice ->
                try {
                    ImportantNotice(
                        // 必須項目
                        id = notice.id ?: throw IllegalArgumentException("Required value was null."),
                        // Null許容
                        title = notice.title ?: "",
                        message = notice.message ?: "",
                    )
                } catch (e: Throwable) {
                    Logger.e(e.toString())
                    // 個別パラメーターエラーは無視
                    return@mapNotNull null
                }
            } ?: emptyList()
        // Used for isImportant: a regular notice counts as important only if its id is among the
        // important notices kept above, so read or out-of-range important notices do not mark it.
        val importantNoticeIds = tmpImportantNotices.map { it.id }
        val tmpNotices =
            response.notices?.filter {
                // 最低/最高OS対象外チェック
                if (NoticeUtils.isOsVersionInRange(it.osVersion).not()) return@filter false
                return@filter true
            }?.mapNotNull { notice ->
                try {
                    Notice(
                        // 必須項目
                        id = notice.id ?: throw IllegalArgumentException("Required value was null."),
                        // Null許容
                        title = notice.title ?: "",
                        url = notice.detailUrl ?: "",
                        date = dt_format.parse(notice.date ?: "")
                                ?: throw IllegalArgumentException("Required value was null."),
                        // 自前算出
                        isReadDone = readNoticeIds.contains(notice.id),
                        isImportant = importantNoticeIds.contains(notice.id),
                    )
                } catch (e: Throwable) {
                    Logger.e(e.toString())
                    // 個別パラメーターエラーは無視
                    return@mapNotNull null
                }
            } ?: emptyList()

        importantNotices.value = tmpImportantNotices
        // Ascending by date, then reversed: with dates d1 < d2, the list becomes [d2, d1].
        notices.value = (tmpNotices.sortedWith { a, b -> compareValues(a.date, b.date) }
                                    .asReversed()
        )

        // 通常お知らせの未読チェック
        hasUnread.value = tmpNotices.any { it.isReadDone.not() }
    }

    /**
     * Overwrites both stored read lists with exactly the IDs now held in the flows, rather than
     * adding to them. It also drops any queued pending IDs and empties the important list.
     */
    override fun markAllAsRead() {
        val noticesValue: List<Notice> = notices.value
        val importantNoticesValue: List<ImportantNotice> = importantNotices.value

        val readNoticeIds: List<Long> = noticesValue.map { it.id }
        val favoriteNoticeIds: List<Long> = importantNoticesValue.map { it.id }
        settings.noticeReadDoneIds = readNoticeIds
        settings.importantNoticeReadDoneIds = favoriteNoticeIds
        pendingReadIds = emptyList()

        notices.value = noticesValue.map { notice -> if (notice.isReadDone) notice else notice.copy(isReadDone = true) }
        importantNotices.value = emptyList()
        hasUnread.value = false
    }

    /**
     * Duplicates are removed and insertion order is kept: [3, 5].plusUnique(3) gives [3, 5], and
     * [3, 5].plusUnique(7) gives [3, 5, 7].
     */
    private fun List<Long>.plusUnique(id: Long): List<Long> {
        return (this + listOf(id)).toSet().toList()
    }

    /**
     * When isPending is true, the id is only queued, and settings and the flow stay unchanged.
     * When it is false, the id is saved as read and that notice leaves the important list at once.
     */
    override fun updateImportantReadState(isPending: Boolean, id: Long) {
        if (isPending) {
            pendingReadIds = pendingReadIds.plusUnique(id)
            return
        }
        settings.importantNoticeReadDoneIds = settings.importantNoticeReadDoneIds.plusUnique(id)
        importantNotices.value = importantNotices.value.filter { it.id != id }
    }

    /**
     * Merges the queued IDs into the stored list without de-duplicating them against each other
     * first. It does not clear pendingReadIds or change the important flow.
     */
    override fun flushPendingReadIds() {
        if (pendingReadIds.isEmpty()) return
        settings.importantNoticeReadDoneIds = (settings.importantNoticeReadDoneIds + pendingReadIds).toSet().toList()
    }

    override fun markNoticeAsRead(notice: Notice) {
        val readNoticeId = notice.id
        val readNoticeIds = settings.noticeReadDoneIds.plusUnique(readNoticeId)
        settings.noticeReadDoneIds = readNoticeIds

        // Every notice's isReadDone is recomputed from the stored list, not just the tapped one,
        // and hasUnread is derived from the same updated list.
        notices.value
                .map { it.copy(isReadDone = it.id in readNoticeIds) }
                .also { updated ->
                    notices.value = updated
                    hasUnread.value = updated.any { !it.isReadDone }
                }

        // Reading an important notice also records it in the important read list and removes it
        // from the important flow.
        if (notice.isImportant) {
            updateImportantReadState(false, readNoticeId)
        }
    }
}

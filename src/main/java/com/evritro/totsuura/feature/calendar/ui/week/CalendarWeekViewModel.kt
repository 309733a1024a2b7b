/*
 * Backs the week-strip calendar screen, turning template, date and event sources into state flows
 * for the UI. weeksState holds the week templates and selectedIndexState holds the page index. A
 * combine loop moves the stored date into the chosen week, and refreshWeeks picks the index from
 * the focused day. onSelectedDayChanged loads the chosen week's dates through fetchWeekData.
 * Add-event taps become either an insert Intent or a permission message through two conflated
 * channels, and close clamps the stored month to the cached template range before calling
 * remove(null).
 */
package com.evritro.totsuura.feature.calendar.ui.week

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.core.ui.util.AppForegroundObserver
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver
import com.evritro.totsuura.model.calendar.LocalEventsDetail
import com.evritro.totsuura.model.calendar.ScheduleEvents
import com.evritro.totsuura.model.calendar.template.DayTemplate
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import com.evritro.totsuura.model.common.Resource
import tracking.WeekCounts
import app.calendar.view.DayViewData
import calendar.source.Activatable
import calendar.source.TemplateSource
import calendar.source.DateEventRemover
import calendar.source.FortuneSource
import calendar.source.LocalEventSource
import calendar.source.MonthTemplateReader
import calendar.source.MonthEventStore
import calendar.source.ScheduleEventSource
import calendar.source.DateReader
import java.time.LocalDate
import android.content.Intent
import android.provider.CalendarContract
import com.evritro.totsuura.R
import com.evritro.totsuura.feature.calendar.ui.top.CalendarViewModel
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.common.PermissionChecker
import app.calendar.ui2.fetchWeekData

/** 週表示カレンダー画面のロジック全般を提供する ViewModel */
class CalendarWeekViewModel(
	private val templateSource: TemplateSource,
	private val monthTemplateReader: MonthTemplateReader,
	private val monthEventStore: MonthEventStore,
	internal val dateEventRemover: DateEventRemover,
	internal val localEventSource: LocalEventSource,
	internal val scheduleEventSource: ScheduleEventSource,
	internal val fortuneSource: FortuneSource,
	private val dateReader: DateReader,
	internal val activatable: Activatable,
	private val permissionChecker: PermissionChecker,
	@JvmField val weekCounts: WeekCounts
) : ViewModel() {
	var needsRefresh = false
		private set

	private var monthTemplates: List<MonthTemplate> = emptyList()

	/** 週テンプレート一覧 */
	private val weeksState: StateFlow<Resource<List<MonthTemplate>>>

	/** The week templates, for the week strip's pages. */
	val weeks: StateFlow<Resource<List<MonthTemplate>>>
		get() = weeksState

	/** 選択中の日付の詳細 */
	val selectedDay: StateFlow<DayViewData?>

	/** 選択中の Index */
	private val selectedIndexState: MutableStateFlow<Int?> = MutableStateFlow(null)
	/**
	 * This is the same MutableStateFlow as selectedIndexState, so an outside write changes the
	 * page and triggers the week-alignment combine in init.
	 */
	val selectedIndex: MutableStateFlow<Int?> = selectedIndexState

	/** 予定追加リクエストの通知 */
	private val addEventRequests = Channel<LocalDate>(Channel.CONFLATED)

	/**
	 * The channel is conflated, so only the latest unconsumed date is kept, and each element goes
	 * to one receiver, whichever flow collects it.
	 */
	val addEventRequestsChannel: Channel<LocalDate> = addEventRequests

	/** 権限が無い状態で予定追加しようとしたことの通知 */
	private val permissionRequests = Channel<Unit>(Channel.CONFLATED)

	val permissionRequestsChannel: Channel<Unit> = permissionRequests

	/** 予定追加画面を開く Intent (予定追加リクエストの日付の始まりから) */
	val settingsIntent: Flow<Intent?> = addEventRequestsChannel.receiveAsFlow().map { date ->
		Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
			.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
	}

	/** 権限が無い時に表示するメッセージ */
	val messageRes: Flow<Int?> = permissionRequestsChannel.receiveAsFlow().map { R.string.message_error_calendar_permission }

	/** 週テンプレートの読み込みエラー */
	val errors: Flow<Throwable>
		get() = weeksState.mapNotNull { it.exception }

	/** 表示する端末の予定 */
	val localEvents = Channel<LocalEventsDetail>(Channel.CONFLATED)

	/** ヘッダーが展開されているか */
	val isExpanded = MutableStateFlow(false)

	/** 再表示時に選択中の週を再計算する */
	val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
		// Each resume runs refreshWeeks, which re-derives the page from the focused day and
		// reloads that week.
		override fun onResume(owner: LifecycleOwner) {
			refreshWeeks()
		}
	}

	val backPressedObserver = BackPressedWhenStartedObserver(viewModelScope)

	init {
		// Each emission keeps only the weeks of the resource. If reading weeks throws, the error
		// becomes the exception of a Resource with no value, so errors still sees it. Eager
		// sharing starts at Resource.loading.
		weeksState = templateSource.calendars()
			.map { resource ->
				try {
					Resource(resource.value?.weeks, resource.exception, resource.isLoading)
				} catch (e: Throwable) {
					Resource(null, e, resource.isLoading)
				}
			}
			.stateIn(
				scope = viewModelScope,
				started = SharingStarted.Eagerly,
				initialValue = Resource.loading
			)

		// This flow is null until a date exists. A date missing from any source map falls back to
		// that source's EMPTY value or an empty list, so a day with no events still yields a
		// DayViewData.
		selectedDay = combine(
			dateReader.dates(),
			localEventSource.calendars,
			scheduleEventSource.calendars,
			fortuneSource.calendars
		) { date, localEventsResource, schedulesResource, fortunesResource ->
			if (date == null) return@combine null
			val localEvents = localEventsResource?.value.orEmpty()
			val schedules = schedulesResource?.value.orEmpty()
			val fortunes = fortunesResource?.value.orEmpty()
			DayViewData(
				DayTemplate(date),
				localEvents[date] ?: LocalEventsDetail.EMPTY,
				schedules[date] ?: ScheduleEvents.EMPTY,
				fortunes[date] ?: emptyList()
			)
		}
			.stateIn(
				scope = viewModelScope,
				started = SharingStarted.Eagerly,
				initialValue = null
			)

		// フォアグラウンド復帰時に選択中の週を更新する
		AppForegroundObserver {
			// The lambda reloads the week at the current index and does not recompute the index.
			onSelectedDayChanged()
		}

		// Templates are bound here, before fetchCalendars runs in a later coroutine.
		templateSource.bindTemplates(viewModelScope)

		// Caches the month templates so that close can clamp the stored month without collecting
		// again.
		viewModelScope.launch {
			templateSource.calendars()
				.mapNotNull { it.value?.months }
				.collect { monthTemplates = it }
		}

		viewModelScope.launch {
			backPressedObserver.pressedEventsFlow.collect { close() }
		}

		// 選択中の週に表示中の日付が含まれなければ、選択日をその週の日付に合わせる
		viewModelScope.launch {
			// For example, if page 3 is selected and its week does not contain the focused day,
			// the current date is saved when it lies in that week. Otherwise the week's first day
			// is saved. The lambda returns early while the weeks are loading or the index is out
			// of range.
			combine(
				weeksState,
				selectedIndexState.filterNotNull(),
				monthTemplateReader.monthTemplates()
			) { weeksResource, index, detail ->
				val months = weeksResource.value ?: return@combine
				val monthTemplate = months.getOrNull(index) ?: return@combine
				if (!monthTemplate.isIn(detail.focusedDay)) {
					val newDay = dateReader.dates()
						.value
						?.takeIf { day -> monthTemplate.isIn(day) }
						?: monthTemplate.allDays.first().date
					monthEventStore.saveDate(newDay)
				}
			}.collect()
		}

		// 選択日が変わったら選択中の週を更新する
		viewModelScope.launch {
			dateReader.dates().collect { onSelectedDayChanged() }
		}

		viewModelScope.launch {
			templateSource.fetchCalendars()
		}

		// 週テンプレートが初めて取得できたら選択中の週を反映する
		viewModelScope.launch {
			// Waits for the first non-null week list, then aligns the page once, because
			// refreshWeeks does nothing while weeks is null.
			weeksState.map { it.value }.filterNotNull().first()
			refreshWeeks()
		}
	}

	/** Links the week panel to the calendar screen's model; the panel's sources are activated. */
	fun setup(calendarViewModel: CalendarViewModel) {
		// Activation runs in a coroutine, so setup returns before the sources are active.
		viewModelScope.launch { activatable.activate() }
	}

	/**
	 * Picks the first week whose dates include the focused day. If the weeks have not loaded or no
	 * week matches, the index and counts stay unchanged.
	 */
	fun refreshWeeks() {
		val month = monthTemplateReader.monthTemplates().value
		val weeks = weeksState.value.value ?: return
		val index = weeks.map { it.allDays }.indexOfFirst { days ->
			month.focusedDay in days.map { it.date }
		}.takeIf { it != -1 } ?: return
		// The index is set before onSelectedDayChanged, which reads it to choose the week to load.
		selectedIndexState.value = index
		viewModelScope.launch {
			weekCounts.update(month.month, month.focusedDay)
		}
		onSelectedDayChanged()
	}

	fun close() {
		viewModelScope.launch {
			// If the current month falls before the first cached month or after the last one, it
			// is saved as that bound. With an empty cache, both bounds are null and the month is
			// left unchanged.
			val currentMonth = monthTemplateReader.monthTemplates().value.month
			val startMonth = monthTemplates.firstOrNull()?.month
			val endMonth = monthTemplates.lastOrNull()?.month
			if (startMonth != null && currentMonth.isBefore(startMonth)) {
				monthEventStore.saveMonth(startMonth)
			} else if (endMonth != null && currentMonth.isAfter(endMonth)) {
				monthEventStore.saveMonth(endMonth)
			}
			// Runs after any month clamp in the same coroutine.
			dateEventRemover.remove(null)
		}
	}

	/** The panel reached its end state (swiped down): it closes. */
	fun onClick() = close()

	/** 選択中の週の日付一覧をもとに読み込みを行う */
	fun onSelectedDayChanged() {
		// Each missing piece (index, weeks, or a week at that index) ends the call without
		// loading.
		val index = selectedIndexState.value ?: return
		val weeks = weeksState.value.value ?: return
		val days = (weeks.getOrNull(index)?.allDaysDate) ?: return
		viewModelScope.launch {
			fetchWeekData(this@CalendarWeekViewModel, days)
		}
	}

	fun onAddButtonClick() {
		// Without permission, only the message channel gets an element, and no Intent is produced.
		if (!permissionChecker.hasPermissions()) {
			viewModelScope.launch { permissionRequests.send(Unit) }
			return
		}

		// Falls back to today when no date is selected.
		val date = dateReader.dates().value ?: LocalDate.now()
		viewModelScope.launch { addEventRequests.send(date) }
	}
}

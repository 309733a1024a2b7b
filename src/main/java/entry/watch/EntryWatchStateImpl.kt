/*
 * Keeps three boolean flags for an entry period. start records whether the current time falls in a
 * fixed window. If the window matches and an id check passes, it marks the notice shown and raises
 * the status flag. It then copies the window result into the results flag. stop clears only the
 * results flag.
 */
package entry.watch

import app.common.Logger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import app.ui.session.SessionStateSource

import settings.AppConfig

import java.time.LocalDateTime
import java.time.ZoneOffset

class EntryWatchStateImpl(val settings: AppConfig) : SessionStateSource {
  private val watching = MutableStateFlow(false)
  private val watchingFlow = watching.asStateFlow()

  private val notified = MutableStateFlow(false)
  private val notifiedFlow = notified.asStateFlow()

  private val active = MutableStateFlow(false)
  private val activeFlow = active.asStateFlow()

  override fun getStatus(): StateFlow<Boolean> = notifiedFlow

  override fun getLoading(): StateFlow<Boolean> = watchingFlow

  override fun getResults(): StateFlow<Boolean> = activeFlow

  override fun start() {
    // The entry period; local date-times are compared as UTC instants.
    val now = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()
    val start = LocalDateTime.of(2022, 9, 5, 23, 0, 0, 0).toInstant(ZoneOffset.UTC).toEpochMilli()
    val end = LocalDateTime.of(2022, 9, 21, 0, 0, 0, 0).toInstant(ZoneOffset.UTC).toEpochMilli()
    // Because the range uses until, the window includes start and excludes end.
    watching.value = now in start until end
    val currentId = settings.getId()
    Logger.d(watching.value.toString())

    // Both conditions are required, and the id is compared by exact string equality; nothing shown
    // resets the status flag afterwards.
    if (watching.value && currentId != "200220829") {
      settings.markShown()
      notified.value = true
    }
    active.value = watching.value
  }

  override fun stop() {
    active.value = false
  }
}

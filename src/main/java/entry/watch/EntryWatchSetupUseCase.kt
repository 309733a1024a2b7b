/*
 * Binds a notification toggle to session state. Visibility comes from NotificationSettings and the
 * enabled state from the source's results flow. Once bound, notifications are turned on each time
 * the status flow emits true.
 */
package entry.watch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.ui.session.SessionStateSource
import app.ui.session.ToggleBinder

import settings.NotificationSettings

class EntryWatchSetupUseCase(
  private val notifier: NotificationSettings, private val state: SessionStateSource
) : ToggleBinder {
  override fun isVisible(): StateFlow<Boolean> = notifier.visibleState()

  override fun isEnabled(): StateFlow<Boolean> = watchingFlow

  /**
   * This property is declared after isEnabled, but isEnabled reads it only when called, which is
   * after construction has set it.
   */
  private val watchingFlow: StateFlow<Boolean> = state.getResults()

  override fun bind(scope: CoroutineScope) {
    // False values are filtered out, so this binding only ever enables; EntryWatchStopAction is
    // what disables.
    state.getStatus().filterOnlyTrue().onEach { notifier.setEnabled(true) }.launchIn(scope)
  }
}

internal fun Flow<Boolean>.filterOnlyTrue(): Flow<Boolean> = TrueOnlyFlow(this)

// Passes on only the true values of the source.
private class TrueOnlyFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    source.collect {
      if (it) {
        collector.emit(it)
      }
    }
  }
}

/*
 * Publishes a page URL built from the entry resource path. Once bound, it switches between the
 * present and regular resource paths as the session's loading flow changes.
 */
package entry.watch

import com.evritro.totsuura.R

import app.config.ApiConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.ui.session.SessionStateSource
import app.ui.session.StateBinder

class EntryWatchUrlUseCase(private val sessionState: SessionStateSource) : StateBinder {

  private val urlFlow = MutableStateFlow(
    "https://cdn.campaign-content.example/pages/" +
      "${ApiConfig.apiService.getString(R.string.url_entry)}"
  )

  override val state: StateFlow<String> get() = urlFlowReadOnly

  /**
   * This is declared after the state getter, but the getter reads it only on access, after
   * construction.
   */
  private val urlFlowReadOnly = urlFlow.asStateFlow()

  override fun bind(scope: CoroutineScope) {
    // A StateFlow hands its current value to a new collector, so the URL is set at bind time and
    // again on each change.
    sessionState.getLoading().onEach { isPresent ->
      if (isPresent)
    urlFlow.value = "https://cdn.campaign-content.example/pages/" +
      "${ApiConfig.apiService.getString(R.string.url_entry_present)}"
      else urlFlow.value = "https://cdn.campaign-content.example/pages/" +
          "${ApiConfig.apiService.getString(R.string.url_entry)}"
    }.launchIn(scope)
  }
}

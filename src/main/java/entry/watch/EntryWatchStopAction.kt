/*
 * Refreshing turns notifications off, which undoes the enabling done in
 * EntryWatchSetupUseCase.bind.
 */
package entry.watch

import app.ui.session.Refreshable

import settings.NotificationSettings

class EntryWatchStopAction(private val notifier: NotificationSettings) : Refreshable {
  override fun refresh() {
    notifier.setEnabled(false)
  }
}

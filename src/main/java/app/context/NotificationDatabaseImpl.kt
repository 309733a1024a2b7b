/*
 * Stores notification settings through a data repository and converts between domain notifications
 * and records in both directions. Writes and one-off reads switch to the IO dispatcher. The
 * observed settings stream maps each emitted entity list in the collector's own context. Every
 * conversion back to a notification is passed the default set. The presets appear in reads only
 * after initPrepopulate has run.
 */
package app.context

import app.data.repository.DataRepository
import app.notification2.NotificationRepository
import com.evritro.totsuura.model.notification.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import notification.mapping.toNotification
import notification.mapping.toRecord

class NotificationDatabaseImpl(
    private val repository: DataRepository,
    private val defaults: DefaultNotifications
) : NotificationRepository {

    /**
     * Built once and shared: each collect of it starts a fresh collection of
     * repository.observeAll().
     */
    private val settings: Flow<List<Notification>> =
        NotificationFlow(repository.observeAll(), this)

    override fun observeSettings(): Flow<List<Notification>> = settings

    override suspend fun upsert(notification: Notification) = withContext(Dispatchers.IO) {
        repository.save(notification.toRecord())
    }

    override suspend fun delete(notification: Notification): Unit = withContext(Dispatchers.IO) {
        repository.delete(notification.toRecord())
    }

    /**
     * A preset is saved only when its id is absent, so repeat calls neither duplicate rows nor
     * overwrite a setting the user has since changed.
     */
    override suspend fun initPrepopulate() = withContext(Dispatchers.IO) {
        // 一度5つだけ入れる
        if (repository.getById(defaults.luckyDay.id) == null) {
            repository.save(defaults.luckyDay.toRecord())
        }
        if (repository.getById(defaults.sixLabel.id) == null) {
            repository.save(defaults.sixLabel.toRecord())
        }
        if (repository.getById(defaults.anywayLuckyDay.id) == null) {
            repository.save(defaults.anywayLuckyDay.toRecord())
        }
        if (repository.getById(defaults.anywayMoneyLuckyDay.id) == null) {
            repository.save(defaults.anywayMoneyLuckyDay.toRecord())
        }
        if (repository.getById(defaults.anywayWantStatDay.id) == null) {
            repository.save(defaults.anywayWantStatDay.toRecord())
        }
    }

    /**
     * Returns null when no row has this id; no default is substituted.
     */
    override suspend fun find(id: Long): Notification? = withContext(Dispatchers.IO) {
        repository
            .getById(id)
            ?.let { entity -> entity.toNotification(defaults) }
    }

    override suspend fun all(): List<Notification> = withContext(Dispatchers.IO) {
        repository
            .getAll()
            .map { it.toNotification(defaults) }
    }

    /**
     * Works as a map operator: collecting it collects upstream and converts each list as it
     * arrives.
     */
    private class NotificationFlow(
        private val upstream: Flow<List<notification.NotificationEntity>>,
        private val owner: NotificationDatabaseImpl
    ) : Flow<List<Notification>> {

        override suspend fun collect(collector: FlowCollector<List<Notification>>) {
            upstream.collect(MappingCollector(collector, owner))
        }

        private class MappingCollector(
            private val collector: FlowCollector<List<Notification>>,
            private val owner: NotificationDatabaseImpl
        ) : FlowCollector<List<notification.NotificationEntity>> {

            override suspend fun emit(value: List<notification.NotificationEntity>) {
                // The whole list is converted on every emission, so one changed row still re-maps
                // every entity.
                collector.emit(value.map { it.toNotification(owner.defaults) })
            }
        }
    }
}

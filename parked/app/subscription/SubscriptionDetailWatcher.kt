package app.subscription

import app.counsellor.CounsellorSubscriptionSource
import app.repository.CounsellorSubscriptionRepository

import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.subscription.CounsellorSubscriptionDetail

import kotlinx.coroutines.flow.StateFlow

class SubscriptionDetailWatcher(
    private val useCase: CounsellorSubscriptionRepository,
) : CounsellorSubscriptionSource {
    /**
     * Taken once at construction, so every subscriptionDetailFlow call returns the same flow.
     */
    private val detailFlow = useCase.detailFlow()

    override suspend fun fetchSubscriptionDetail(): Try<CounsellorSubscriptionDetail> =
        try {
            Try.Success(useCase.fetchDetail())
        } catch (e: Throwable) {
            Try.Failure(e)
        }

    override fun subscriptionDetailFlow(): StateFlow<CounsellorSubscriptionDetail> = detailFlow
}

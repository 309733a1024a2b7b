/*
 * Backs a subscription appeal screen with one page per counsellor, each pairing a "lucky" and an
 * "affinity" subscription with its product details and any verified purchase. Product and purchase
 * lists are loaded together and verified, then published as a list in appealsState. The load runs
 * whenever purchasing turns false: once at start and again after each purchase set up through
 * setPurchaseSubsViewModel finishes. The UI reads one-shot events from the back-press, retry and
 * profile-type channels, and back presses are ignored while isLoading is true.
 */
package app.subscription.appeal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.runInParallel
import app.flow.collect
import app.profile2.ProfileRepository
import app.purchase.PurchaseSubsViewModel
import app.subscription.appeal.SubscriptionAppealViewData.Product
import billing.ProductQuery
import billing.PurchaseChecker
import calendar.source.CalendarFeed
import com.android.billingclient.api.ProductDetails
import com.evritro.totsuura.R
import com.evritro.totsuura.model.common.Try
import com.evritro.totsuura.model.common.orNull
import com.evritro.totsuura.model.ext.productId
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.profile.ProfileType
import com.evritro.totsuura.model.res.ResColorResource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The billing, verification, settings and profile sources are supplied by the caller; only
 * billingRepository is exposed publicly.
 */
class SubscriptionAppealViewModel(
    val billingRepository: ProductQuery,
    private val purchaseVerifier: PurchaseChecker,
    private val settings: CalendarFeed,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Holds null until the first loadData finishes, so the UI can tell "not loaded yet" apart from
     * a loaded list.
     */
    val appealsState = MutableStateFlow<List<SubscriptionAppealViewData>?>(null)
    val appeals = appealsState

    /**
     * Mirrors the loading flag of the purchase view model once setPurchaseSubsViewModel has been
     * called; until then it stays false.
     */
    val purchasing = MutableStateFlow(false)

    val restoring = MutableStateFlow(false)

    /**
     * Started eagerly with false, so handleBackPressed can read .value synchronously and get a
     * current answer even when nothing collects it.
     */
    val isLoading = combine(
        purchasing,
        restoring,
    ) { isPurchasing, isRestoring -> isPurchasing || isRestoring }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    /**
     * True only while refresh is running, from before its first step until after its last.
     */
    val backPressedState = MutableStateFlow(false)
    val backPressed = backPressedState

    /**
     * Conflated: send never suspends, and several presses made before the UI receives one collapse
     * into a single event.
     */
    val backPressChannel = Channel<Unit>(Channel.CONFLATED)
    val backPressFlow = backPressChannel

    /**
     * Has default (rendezvous) capacity, so each send inside loadData suspends the load until the
     * UI receives that error.
     */
    val retryChannel = Channel<Throwable>()
    val retryEvents = retryChannel

    val tapCount = MutableStateFlow(0)
    val taps = tapCount

    /**
     * Conflated, so only the latest missing profile type waits for the UI.
     */
    val profileTypeChannel = Channel<ProfileType>(Channel.CONFLATED)
    val profileTypeEvents = profileTypeChannel

    var purchaseSubsViewModel: PurchaseSubsViewModel? = null

    /**
     * A StateFlow hands its current value to a new collector and skips repeated equal values.
     * Starting at false therefore gives one initial load, and each later true-to-false change (a
     * purchase ending) reloads.
     */
    init {
        viewModelScope.collect(purchasing) {
            if (!it) {
                loadData()
            }
        }
    }

    /**
     * Rebuilds the whole appeals list from scratch and replaces appealsState in one assignment, so
     * observers never see a partial list.
     */
    suspend fun loadData() {
        // Both loads run through runInParallel, and the resulting pair gives the product details
        // first and the purchases second.
        val (products, purchases) = runInParallel(
            { LoadSubsContinuation(this)() },
            { LoadDataFallbackContinuation(this)() },
        )
        // Each purchase is paired with whether it could be verified.
        val p = purchases.map { purchase ->
            val verified = purchaseVerifier.check(purchase)
            // Any verification failure is sent to retryChannel before the next step, and this load
            // waits there until the error is received.
            when (verified) {
                is Try.Failure -> retryChannel.send(verified.exception)
                is Try.Success -> verified.value
            }
            // Only a successful first check with the value true counts at once. Example: check
            // returns Success(false), then checkAsync returns Success of any value, and the
            // purchase is paired with true.
            if (verified.orNull() == true) {
                purchase to true
            } else {
                val checked = purchaseVerifier.checkAsync(purchase)
                when (checked) {
                    is Try.Failure -> retryChannel.send(checked.exception)
                    is Try.Success -> checked.value
                }
                // Pairs the purchase with true whenever the second check succeeds, whatever value
                // that success carries.
                purchase to (checked is Try.Success)
            }
        }

        // The five pages keep this fixed order, and page n uses the ids ending in subs n. When a
        // product or purchase is missing, firstOrNull passes null to Product.create, and
        // duplicates resolve to the first match.
        appealsState.value = listOf(
            SubscriptionAppealViewData(
                counsellor = Counsellor.HOSHI,
                luckySubs = Product.create(
                    products.firstOrNull { it.productId == "com.evritro.totsuura.lucky.subs1" },
                    p.firstOrNull { it.first.productId == "com.evritro.totsuura.lucky.subs1" },
                ),
                affinitySubs = Product.create(
                    products.firstOrNull { it.productId == "com.evritro.totsuura.affinity.subs1" },
                    p.firstOrNull { it.first.productId == "com.evritro.totsuura.affinity.subs1" },
                ),
                colorResource = ResColorResource(R.color.hoshi),
                headerColorResource = ResColorResource(R.color.hoshi_subs_frame),
                productsHeaderColorResource = ResColorResource(R.color.hoshi_subs_top),
            ),
            SubscriptionAppealViewData(
                counsellor = Counsellor.LEON,
                luckySubs = Product.create(
                    products.firstOrNull { it.productId == "com.evritro.totsuura.lucky.subs2" },
                    p.firstOrNull { it.first.productId == "com.evritro.totsuura.lucky.subs2" },
                ),
                affinitySubs = Product.create(
                    products.firstOrNull { it.productId == "com.evritro.totsuura.affinity.subs2" },
                    p.firstOrNull { it.first.productId == "com.evritro.totsuura.affinity.subs2" },
                ),
                colorResource = ResColorResource(R.color.leon),
                headerColorResource = ResColorResource(R.color.leon_subs_frame),
                productsHeaderColorResource = ResColorResource(R.color.leon_subs_top),
            ),
            SubscriptionAppealViewData(
                counsellor = Counsellor.SHIUMA,
                luckySubs = Product.create(
                    products.firstOrNull { it.productId == "com.evritro.totsuura.lucky.subs3" },
                    p.firstOrNull { it.first.productId == "com.evritro.totsuura.lucky.subs3" },
                ),
                affinitySubs = Product.create(
                    products.firstOrNull { it.productId == "com.evritro.totsuura.affinity.subs3" },
                    p.firstOrNull { it.first.productId == "com.evritro.totsuura.affinity.subs3" },
                ),
                colorResource = ResColorResource(R.color.shiuma),
                headerColorResource = ResColorResource(R.color.shiuma_subs_frame),
                productsHeaderColorResource = ResColorResource(R.color.shiuma_subs_top),
            ),
            SubscriptionAppealViewData(
                counsellor = Counsellor.REINA,
                luckySubs = Product.create(
                    products.firstOrNull { it.productId == "com.evritro.totsuura.lucky.subs4" },
                    p.firstOrNull { it.first.productId == "com.evritro.totsuura.lucky.subs4" },
                ),
                affinitySubs = Product.create(
                    products.firstOrNull { it.productId == "com.evritro.totsuura.affinity.subs4" },
                    p.firstOrNull { it.first.productId == "com.evritro.totsuura.affinity.subs4" },
                ),
                colorResource = ResColorResource(R.color.reina),
                headerColorResource = ResColorResource(R.color.reina_subs_frame),
                productsHeaderColorResource = ResColorResource(R.color.reina_subs_top),
            ),
            SubscriptionAppealViewData(
                counsellor = Counsellor.NORIKO,
                luckySubs = Product.create(
                    products.firstOrNull { it.productId == "com.evritro.totsuura.lucky.subs5" },
                    p.firstOrNull { it.first.productId == "com.evritro.totsuura.lucky.subs5" },
                ),
                affinitySubs = Product.create(
                    products.firstOrNull { it.productId == "com.evritro.totsuura.affinity.subs5" },
                    p.firstOrNull { it.first.productId == "com.evritro.totsuura.affinity.subs5" },
                ),
                colorResource = ResColorResource(R.color.noriko),
                headerColorResource = ResColorResource(R.color.noriko_subs_frame),
                productsHeaderColorResource = ResColorResource(R.color.noriko_subs_top),
            ),
        )
    }

    /**
     * Returns the answer at once, while the matching profile type reaches the UI later through the
     * launched send.
     */
    fun checkProfile(requiredAffinity: Boolean): Boolean {
        // The active profile is checked first, so when both profiles are missing only MY is
        // emitted.
        return if (profileRepository.getActiveProfiles().value == null) {
            viewModelScope.launch {
                profileTypeChannel.send(ProfileType.MY)
            }
            false
        } else if (requiredAffinity && profileRepository.getAllProfiles().value == null) {
            viewModelScope.launch {
                profileTypeChannel.send(ProfileType.PARTNER)
            }
            false
        } else {
            true
        }
    }

    /**
     * Takes the screen's purchase view model: its loading is the purchasing state, its errors go
     * to retryEvents, and the page of [counsellor] is selected once the appeals are loaded.
     */
    fun setPurchaseSubsViewModel(viewModel: PurchaseSubsViewModel, counsellor: Counsellor?) {
        purchaseSubsViewModel = viewModel
        // Copying loading into purchasing also drives isLoading and the reload in init when a
        // purchase ends.
        viewModelScope.collect(viewModel.loading) { purchasing.value = it }
        // Null error values are dropped, so only real errors reach the handler.
        viewModelScope.collect(viewModel.error.filterNotNull()) { SetupErrorContinuation(it, this)() }
        // Runs in its own coroutine, so this method returns before the counsellor page is chosen.
        viewModelScope.launch { SetupCounsellorContinuation(counsellor, this@SubscriptionAppealViewModel)() }
    }

    /**
     * Swipe-refresh: reloads products and purchases as a restore; backPressed holds the refresh
     * indicator meanwhile.
     */
    fun refresh() {
        // The steps run in order inside one coroutine: the refresh flag, loading on, the refresh
        // itself, loading off, then the flag cleared.
        viewModelScope.launch {
            backPressedState.value = true
            SetupLoadingContinuation(this@SubscriptionAppealViewModel)(true)
            RefreshContinuation(this@SubscriptionAppealViewModel)()
            SetupLoadingContinuation(this@SubscriptionAppealViewModel)(false)
            backPressedState.value = false
        }
    }

    /**
     * Drops the press entirely while a purchase or restore is in progress instead of queueing it
     * for later.
     */
    fun handleBackPressed() {
        if (isLoading.value) {
            return
        }
        viewModelScope.launch {
            backPressChannel.send(Unit)
        }
    }
}

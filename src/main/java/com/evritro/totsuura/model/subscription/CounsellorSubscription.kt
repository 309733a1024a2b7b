/*
 * Pairs one counsellor with its subscription state as a Serializable value.
 */
package com.evritro.totsuura.model.subscription

import com.evritro.totsuura.model.fortune.Counsellor
import java.io.Serializable

data class CounsellorSubscription(
    val counsellor: Counsellor,
    val state: SubscriptionState,
) : Serializable

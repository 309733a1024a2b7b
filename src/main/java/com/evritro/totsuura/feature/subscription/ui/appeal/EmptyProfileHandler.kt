/*
 * Provides a profile callback that ignores its argument and does nothing.
 */
package com.evritro.totsuura.feature.subscription.ui.appeal

import com.evritro.totsuura.model.profile.Profile

val EmptyProfileHandler: (Profile?) -> Unit = { _ -> }

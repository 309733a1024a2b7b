package app.contract

import android.content.Context
import app.fortune.details.FortuneDetailsFragment
import com.evritro.totsuura.model.fortune.Counsellor

/**
 * Supplies the fortune details screen and opens a counsellor's page.
 */
interface FortuneProvider {
    val fortuneDetails: FortuneDetailsFragment
    fun showCounsellor(context: Context, counsellor: Counsellor)
}

/*
 * Declares one suspending lookup that returns the fortune products offered for a given counsellor.
 */
package app.domain

import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.FortuneProduct

/**
 * The fortune product catalogue of one counsellor.
 */
interface FortuneProductRepository {
    suspend fun getFortuneProducts(counsellor: Counsellor): List<FortuneProduct>
}

/*
 * Returns one counsellor's fortune products by fetching the full list and keeping those whose
 * counsellor equals the given one; no match gives an empty list.
 */
package app.calendar.data2

import app.domain.FortuneProductRepository
import app.fortune.FortuneDataSource
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.FortuneProduct

class FortuneProductRepositoryImpl(
    private val fortuneDataSource: FortuneDataSource,
) : FortuneProductRepository {

    override suspend fun getFortuneProducts(counsellor: Counsellor): List<FortuneProduct> {
        return fortuneDataSource.fetchProducts().filter { it.counsellor == counsellor }
    }
}

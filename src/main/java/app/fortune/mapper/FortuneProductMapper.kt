/*
 * Converts a fortune products response into FortuneProduct objects. toFortuneProductList resolves
 * each teller name to a Counsellor, maps each of its products with toFortuneProduct and flattens
 * the results. toFortuneProduct throws through requireNotNull on a missing required field, and the
 * list function drops such products by catching the exception.
 */
package app.fortune.mapper

import app.util.booleanValue

import com.evritro.totsuura.data.source.file_storage_impl.response.FortuneProductsResponse
import com.evritro.totsuura.data.source.file_storage_impl.response.ProductResponse
import com.evritro.totsuura.model.fortune.Counsellor
import com.evritro.totsuura.model.fortune.FortuneProduct
import com.evritro.totsuura.model.res.ConstStringResource

/**
    ProductResponseをFortuneProductに変換
    必須項目が無い場合はIllegalArgumentExceptionを投げる
*/
fun toFortuneProduct(
    productTypeResponse: ProductResponse,
    counsellor: Counsellor,
): FortuneProduct {
    // Header, title and description fall back to empty strings when display or the field is
    // missing; the product id and the four api fields are required.
    return FortuneProduct(
        /** 商品ID */
        id = requireNotNull(productTypeResponse.android_product_id),

        /** 公開・非公開状態 */
        isPublic = productTypeResponse.display?.is_public.booleanValue(),

        /** 占い師 */
        counsellor = counsellor,

        /** 占い師キャッチフレーズ */
        header = ConstStringResource(
            productTypeResponse.display?.catchphrase ?: ""
        ),

        /** 占い師名 */
        title = ConstStringResource(
            productTypeResponse.display?.title ?: ""
        ),

       /** 占い師説明  */
        description = ConstStringResource(
            productTypeResponse.display?.description ?: ""
        ),

        /** 注意書き */
        warning = if (productTypeResponse.display?.warning.isNullOrEmpty()) {
            // A null or empty warning maps to null rather than to an empty resource.
            null
        } else {
            ConstStringResource(
                productTypeResponse.display?.warning ?: ""
            )
        },

        /** 占い取得内容 */
        content = FortuneProduct.Content.Paid(
            productId = productTypeResponse.android_product_id,
            params = FortuneProduct.Content.Paid.Params(
                date = requireNotNull(productTypeResponse.api?.date),
                logic = requireNotNull(productTypeResponse.api?.logic),
                rwMenu = requireNotNull(productTypeResponse.api?.rw_menu),
                menuId = requireNotNull(productTypeResponse.api?.m),
            )
        )
    )
}

/**
    FortuneProductsResponseをFortuneProductのリストに変換します。
    未知の占い師と変換に失敗した商品は除外します。
 */
fun toFortuneProductList(
    response: FortuneProductsResponse
): List<FortuneProduct> {
    // A response without fortune_teller gives an empty list; a teller named "reon" maps to
    // Counsellor.LEON, while a name not listed here makes the whole teller be skipped.
    return (response.fortune_teller?.mapNotNull { fortuneTellerResponse ->
        val counsellor =
            when (fortuneTellerResponse.name) {
                "noriko" -> Counsellor.NORIKO
                "shiuma" -> Counsellor.SHIUMA
                "reon" -> Counsellor.LEON
                "hoshi" -> Counsellor.HOSHI
                "reina" -> Counsellor.REINA
                else -> null
            } ?: return@mapNotNull null
        // A null products list makes this lambda return null, so mapNotNull drops that teller.
        fortuneTellerResponse.products?.mapNotNull { productTypeResponse ->
            runCatching {
                // Any exception from conversion, such as a missing required field, becomes null,
                // so only that product is left out while the teller's other products are kept.
                toFortuneProduct(
                    productTypeResponse,
                    counsellor
                )
            }.getOrNull()
        }
    }?.flatten()) ?: emptyList()
}

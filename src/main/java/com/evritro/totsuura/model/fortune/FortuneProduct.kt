package com.evritro.totsuura.model.fortune

import com.evritro.totsuura.model.res.StringResource
import java.io.Serializable

/**
 * 鑑定商品
 *
 * @property id ID
 * @property isPublic 公開か
 * @property counsellor 鑑定士
 * @property header ヘッダ
 * @property title タイトル
 * @property description 説明
 * @property warning 注意
 * @property content コンテンツ
 */
data class FortuneProduct(
    val id: String,
    val isPublic: Boolean,
    val counsellor: Counsellor,
    val header: StringResource,
    val title: StringResource,
    val description: StringResource,
    val warning: StringResource?,
    val content: Content
) : Serializable {
    /**
     * コンテンツ
     */
    sealed class Content : Serializable {
        /**
         * 無料
         *
         * @property url URL
         */
        data class Free(
            val url: String
        ) : Content()

        /**
         * 有料
         *
         * @property productId 商品ID
         * @property params 鑑定パラメータ
         */
        data class Paid(
            val productId: String,
            val params: Params
        ) : Content() {
            /**
             * 鑑定パラメータ
             *
             * @property date 日付
             * @property logic ロジック
             * @property rwMenu RWメニュー
             * @property menuId メニューID
             */
            data class Params(
                val date: String,
                val logic: String,
                val rwMenu: String,
                val menuId: String
            ) : Serializable
        }

        /**
         * 有料コンテンツ（有料でなければ null）
         */
        val paid: Paid?
            get() = this as? Paid

        /**
         * 無料か
         */
        fun isFree(): Boolean = this is Free
    }
}

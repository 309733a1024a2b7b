package app.fortune2

import android.os.Build

import com.evritro.totsuura.data.source.api.model.NoticeResponse

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * SimpleDateFormat is not thread-safe, so sharing this single instance across threads needs
 * outside synchronization.
 */
object NoticeUtils {
    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)

    // 端末のOSバージョンが指定の範囲内にあるかチェック
    fun isOsVersionInRange(version: NoticeResponse.OSVersion?): Boolean {
        // A null version or a missing android range means the notice never matches.
        val range = version?.android ?: return false
        val minVersion = range.min ?: 0
        // A missing max leaves the range open above, like a missing min below.
        val maxVersion = range.max ?: Int.MAX_VALUE
        return minVersion <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= maxVersion
    }
}

package app.ui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Flow の値を指定した Lifecycle の状態の間だけ受け取るエクステンション関数
 *
 * @param lifecycleOwner LifecycleOwner のインスタンス
 * @param action 値を受け取るアクション
 */
@Suppress("unused")
fun <T> Flow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    // Launching in lifecycleScope ties the job to the owner, so it is cancelled at DESTROYED and
    // never outlives it.
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled below STARTED and restarted on return, so a StateFlow delivers
        // its current value again each time.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@collectWhenStarted.collect { action(it) }
        }
    }
}

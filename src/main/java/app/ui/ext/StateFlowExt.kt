package app.ui.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * StateFlow の値を指定した Lifecycle の状態の間だけ受け取るエクステンション関数
 *
 * @param lifecycleOwner LifecycleOwner のインスタンス
 * @param action 値を受け取るアクション
 */
@Suppress("unused")
fun <T> StateFlow<out T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    // Launching in lifecycleScope ties the job to the owner, so it is cancelled at DESTROYED and
    // never outlives it.
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled below STARTED and restarted on return, so the current value is
        // delivered again each time.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@collectWhenStarted.collect { action(it) }
        }
    }
}

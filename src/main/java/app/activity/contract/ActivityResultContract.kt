package app.activity.contract

import android.content.Context
import android.content.Intent

public abstract class ActivityResultContract<I, O> {

    public open fun getSynchronousResult(
        context: Context,
        input: I,
    ): SynchronousResult<O>? = null

    /** 結果を返す API を起動するインテントを作成します。*/
    public abstract fun createIntent(context: Context, input: I): Intent

    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * The wrapper lets an answer whose value is null be told apart from the null that means
     * "launch".
     */
    public class SynchronousResult<T>(public val value: T)
}

package util.random

import java.util.Random

/**
 * Random source backed by the [Random] returned from [getRandom].
 */
abstract class RandomProvider : RandomDefaults() {
    /**
     * RandomDefaults.randomProvider chooses the subclass by SDK version.
     */
    abstract fun getRandom(): Random
}

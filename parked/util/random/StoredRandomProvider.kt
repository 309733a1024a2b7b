package util.random

import java.util.Random

/**
 * Hands out the [Random] kept in [implStorage].
 */
internal class StoredRandomProvider : RandomProvider() {
    /**
     * There is one storage per provider, and randomProvider keeps a single shared provider.
     */
    private val implStorage = RandomStorage()

    override fun getRandom(): Random = implStorage.get()
}

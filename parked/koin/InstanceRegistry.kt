/*
 * Holds a Koin reference, a concurrent instance map and a factory map keyed by Int.
 */
package koin

import core.Koin
import instance.InstanceFactory
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(val koin: Koin) {
    val instances = ConcurrentHashMap<Any, Any>()

    val factories: HashMap<Int, InstanceFactory<*>> = HashMap()
}

// Stands in for Fabric API's events: listeners kept in order, called through the invoker.
package net.fabricmc.fabric.api.event

class Event<T>(type: Class<in T>, private val invokerFactory: (Array<T>) -> T) {
    @Suppress("UNCHECKED_CAST")
    private var listeners = java.lang.reflect.Array.newInstance(type, 0) as Array<T>
    fun register(listener: T) { listeners += listener }
    fun invoker() = invokerFactory(listeners)
}

object EventFactory {
    fun <T> createArrayBacked(type: Class<in T>, invokerFactory: (Array<T>) -> T) = Event(type, invokerFactory)
}

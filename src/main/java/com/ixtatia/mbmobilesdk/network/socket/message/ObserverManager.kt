/*
 * Routes each change to the observers registered under exactly the Class passed, since lookup is
 * by map key and subtypes do not match. The data is wrapped once in an ObservableMessage that all
 * of them share.
 */
package com.ixtatia.mbmobilesdk.network.socket.message

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the observers per data type and notifies those of the type of each change.
 */
class ObserverManager : Observables, Notifyable {

    private val observers = ConcurrentHashMap<Class<*>, CopyOnWriteArraySet<MessageObserver<*>>>()

    override fun <T> observe(type: Class<T>, observer: MessageObserver<T>) {
        // A set, so an observer registered twice for one type is notified once.
        observers.getOrPut(type) { CopyOnWriteArraySet() }.add(observer)
    }

    override fun <T> dispose(type: Class<T>, observer: MessageObserver<T>) {
        observers[type]?.remove(observer)
    }

    override fun <T> notifyChange(type: Class<T>, data: T) {
        val message = ObservableMessage(data)
        // Copy-on-write iteration lets an observer dispose itself during notification; an unknown
        // type notifies nobody.
        observers[type]?.forEach {
            @Suppress("UNCHECKED_CAST")
            (it as MessageObserver<T>).onUpdate(message)
        }
    }
}

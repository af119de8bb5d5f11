/*
 * Live data that hands each sent value to an observer once, so re-observing does not redeliver it.
 * A send counter and a shared pending flag let each wrapped observer tell new values from
 * delivered ones. Null values, including the one clear stores, are never forwarded.
 */
package com.ixtatia.mycar.screen.shared.command

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    /**
     * Each observer wrapper compares its own seen count to this; for example, seen 2 with sent 3
     * means one value is undelivered.
     */
    private var sent = 0

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            MyStarLogger.w("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData, forwarding each sent non-null value once; an
        // observer that joins after an event was delivered does not get that event again
        var seen = if (pending.get()) sent - 1 else sent
        super.observe(
            owner,
            Observer { t ->
                t?.let {
                    if (seen != sent) {
                        seen = sent
                        pending.set(false)
                        observer.onChanged(it)
                    }
                }
            },
        )
    }

    fun send(t: T) {
        sent++
        pending.set(true)
        super.setValue(t)
    }

    fun clear() {
        super.setValue(null)
    }

    /**
     * Non-null assignments go through send so they count as events; null is dropped, which is why
     * clear calls super.setValue.
     */
    override fun setValue(t: T?) {
        t?.let { send(it) }
    }
}

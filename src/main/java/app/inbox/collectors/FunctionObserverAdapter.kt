/*
 * Wraps a Kotlin function as a lifecycle Observer and forwards each onChanged value to it, so
 * equality and hashing both come from the wrapped function.
 */
package app.inbox.collectors

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any observer adapter wrapping the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) this.functionDelegate == other.functionDelegate
        else false
    }

    override fun hashCode(): Int {
        // Hashes the same delegate that equals compares, so equal adapters always produce the same
        // hash code.
        return functionDelegate.hashCode()
    }
}

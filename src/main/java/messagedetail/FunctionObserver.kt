package messagedetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Helper class that allows using lambda functions as an Observer.
 *
 * @property functionDelegate The function to call when the observed object has changed
 */
class FunctionObserver(private val function: (Any?) -> Unit) : FunctionAdapter, Observer<Any?> {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any observer adapter wrapping the same function, so an equal wrapper can find and
     * remove the registered one.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}

package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer adapter around a function; two adapters are equal when they wrap the same function.
 */
internal class RemoteKeyDeactivationDialogObserver(
    private val function: (Any) -> Unit
) : Observer<Any>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to observers that are also FunctionAdapter wrapping an equal function, so a fresh
     * adapter around the same function matches.
     */
    override fun equals(that: Any?) =
        if (that is Observer<*> && that is FunctionAdapter) getFunctionDelegate() == that.getFunctionDelegate() else false

    /**
     * Hash comes from the wrapped function, consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(param: Any) = function(param)
}

/*
 * Wraps a suspend lambda as a FlowCollector whose emit calls it, and bases equality and hashing on
 * that lambda.
 */
package com.ixtatia.ris.enterprise.shared.extension

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class FlowCollectorAdapter(
    private val function: suspend (value: Any?) -> Unit
) : FlowCollector<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override suspend fun emit(value: Any?) = function.invoke(value)

    /**
     * Two adapters around the same lambda are equal. The other object must be both a FlowCollector
     * and a FunctionAdapter.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter)
            this.getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}

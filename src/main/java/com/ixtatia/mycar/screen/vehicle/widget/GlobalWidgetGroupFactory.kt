/*
 * A composite group factory that builds one widget list for a car status by asking each of its
 * factories in turn and concatenating their widgets in list order.
 */
package com.ixtatia.mycar.screen.vehicle.widget

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlobalWidgetGroupFactory(
    private val widgetGroupFactories: List<WidgetGroupFactory>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : WidgetGroupFactory {
    /**
     * Runs the factories one after another on the given dispatcher, which defaults to Default. An
     * empty factory list yields an empty list, and an exception from any factory ends the whole
     * call.
     */
    override suspend fun createGroup(carStatus: CarStatus): List<Widget> = withContext(dispatcher) {
        mutableListOf<Widget>().apply {
            widgetGroupFactories.forEach {
                val group = it.createGroup(carStatus)
                addAll(group)
            }
        }
    }
}

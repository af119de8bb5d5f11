/*
 * A recycler row that carries an ExplanationConfig and hands the shared command queue to its
 * binder, so that tapping the learn-more link can post a popup command.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.explanation

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem

class ExplanationItem(
    private val commandQueue: SingleLiveEvent<Command>,
    val config: ExplanationConfig
) : DynamicRecyclerItem() {

    /**
     * The config is wrapped in LiveData and set once in init, so the binder's observer gets it on
     * its first observe call.
     */
    val explanationConfig = MutableLiveData<ExplanationConfig>()

    init {
        explanationConfig.value = config
    }

    override fun getLayoutRes(): Int = R.layout.item_departure_time_explanation

    override fun createViewBinder() = ExplanationViewBinder(commandQueue)

}

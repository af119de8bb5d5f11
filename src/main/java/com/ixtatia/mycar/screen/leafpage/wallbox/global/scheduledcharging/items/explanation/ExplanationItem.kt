/*
 * A recycler item for the explanation note, holding its text in LiveData so that a bound view
 * shows each new text passed to update.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.explanation

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class ExplanationItem(explanation: String) : DynamicRecyclerItem() {
    val explanationText = NonNullableLiveData(explanation)

    override fun getLayoutRes() = R.layout.item_wallbox_scheduled_charging_explanation
    override fun createViewBinder() = ExplanationViewBinder()

    /**
     * Assigning value requires the main thread; observers bound through ExplanationViewBinder then
     * redraw.
     */
    fun update(explanation: String) {
        explanationText.value = explanation
    }
}

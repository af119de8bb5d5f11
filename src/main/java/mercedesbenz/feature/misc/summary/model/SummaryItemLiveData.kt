/*
 * Holds one SummaryItem and swaps in a changed copy, so observers are notified on each update.
 */
package mercedesbenz.feature.misc.summary.model

import androidx.lifecycle.MutableLiveData

class SummaryItemLiveData(data: SummaryItem): MutableLiveData<SummaryItem>(data) {

    fun updateItemState(state: SummaryItemState) {
        update { it.copy(state = state) }
    }

    fun updateItemStateAndAction(state: SummaryItemState, action: () -> Unit) {
        update { it.copy(state = state, clickAction = action) }
    }

    /**
     * On a null value the action is skipped, but setting value still notifies observers.
     */
    private fun update(action: (SummaryItem) -> SummaryItem) {
        value = value?.let(action)
    }
}

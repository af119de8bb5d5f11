/*
 * Models one labelled on/off switch row in a recycler list, keeping its label, checked state and
 * an animation flag in live data that ToggleViewBinder observes. Program updates go through
 * update, which turns animation off around the state change so the switch can snap to the new
 * position. User changes arrive through onToggled, and notifyItemChange re-sends the stored state;
 * both report through the onToggleItemChanged callback.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.toggle

import androidx.annotation.LayoutRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.ItemChangeListener
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * [DynamicRecyclerItem] representing a labelled toggle button
 */
class ToggleItem(
    private val onToggleItemChanged: (state: Boolean) -> Unit,
    label: String,
    state: Boolean = false
) : DynamicRecyclerItem(), ItemChangeListener {

    val toggleText: NonNullableLiveData<String> = NonNullableLiveData(label)
    val toggleState: NonNullableLiveData<Boolean> = NonNullableLiveData(state)
    /**
     * When false, the binder skips the switch's animation for the next state it shows; it starts
     * false and update leaves it true.
     */
    val toggleStateAnimationEnabled = NonNullableLiveData(false)

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_wallbox_scheduled_charging_toggle

    override fun createViewBinder() = ToggleViewBinder()

    override fun notifyItemChange() {
        onToggleItemChanged(toggleState.value)
    }

    /**
     * Only the label and checked state feed the hash, so changing the animation flag alone never
     * counts as a content change.
     */
    override fun innerStateHash() = initHash().addHash(toggleText.value).addHash(toggleState.value)

    /**
     * A null label keeps the current text, while the state is always written; an observer notified
     * during that write sees animation off.
     */
    fun update(label: String? = null, state: Boolean) {
        label?.let { toggleText.value = it }
        disableToggleStateAnimation()
        toggleState.value = state
        enableToggleStateAnimation()
    }

    fun onToggled(isChecked: Boolean) {
        onToggleItemChanged(isChecked)
    }

    private fun enableToggleStateAnimation() {
        toggleStateAnimationEnabled.value = true
    }

    private fun disableToggleStateAnimation() {
        toggleStateAnimationEnabled.value = false
    }
}

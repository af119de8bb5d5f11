/*
 * Connects a radio button row to its RadioButtonItem. Observers on the item's live values set
 * divider visibility, check state, enabled state, text colours, the title and the extra text. A
 * checked-change listener sends the user's changes back to the item. When the item is disabled,
 * both the button text and the extra text take the disabled colour. Otherwise the button uses the
 * enabled colour and the extra text uses the secondary colour.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.radiobutton

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDepartureTimeRadioButtonBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class RadioButtonViewBinder : DynamicViewBinder<RadioButtonItem>() {
    override fun bindView(view: View, item: RadioButtonItem, owner: LifecycleOwner) {
        val viewBinding = getOrCreateViewBinding(view) { ItemDepartureTimeRadioButtonBinding.bind(it) }

        item.isDividerVisible.observe(owner) {
            viewBinding.divider.visibility = if (it) View.VISIBLE else View.GONE
        }
        item.isBottomDividerVisible.observe(owner) {
            viewBinding.dividerBottom.visibility = if (it) View.VISIBLE else View.GONE
        }
        item.isSelected.observe(owner) {
            viewBinding.radioButton.isChecked = it
        }
        item.isDisabled.observe(owner) {
            viewBinding.radioButton.isEnabled = !it
            viewBinding.radioButton.setTextColor(ContextCompat.getColor(view.context, if (it)
                R.color.departure_time_next_departure_text_disabled_color
            else R.color.departure_time_next_departure_text_enabled_color))

            viewBinding.extraText.setTextColor(ContextCompat.getColor(view.context, if (it)
                R.color.departure_time_next_departure_text_disabled_color
            else R.color.text_secondary))

        }
        item.buttonTitle.observe(owner) {
            // buttonTitle holds a string resource id, which is resolved to text each time it
            // changes.
            viewBinding.radioButton.text = view.resources.getString(it)
        }

        item.extraText.observe(owner) {
            viewBinding.extraText.text = it
        }
        // The listener ignores the new checked value, so every change of check state calls
        // onSelectEvent.
        viewBinding.radioButton.setOnCheckedChangeListener { _, _ ->
            item.onSelectEvent()
        }
    }
}

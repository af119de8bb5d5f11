/*
 * Binds the home header warning layout to a TopItem. It observes the item's state and fills in the
 * title, the text and an optional info icon, and it hands close and content taps back to the item.
 * When the item is not a TopItem, the view is left as it was and gets no listeners.
 */
package com.ixtatia.mycar.screen.hometab.header

import android.view.View
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemHomeHeaderServiceWarningBinding
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.TopItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.textOrGoneWhenItMayEmpty

class TopWarningViewBinder : DynamicViewBinder<BaseHomeItem>() {
    override fun bindView(view: View, item: BaseHomeItem, owner: LifecycleOwner) {
        val binding = view.getOrCreateViewBinding(ItemHomeHeaderServiceWarningBinding::bind)

        // The cast check also smart-casts item, so itemState, onItemClosed and onItemClicked can
        // be reached inside this block.
        if (item is TopItem) {
            // The block runs again on each non-null state, so the title and text track every
            // change while the owner observes.
            item.itemState.observeFilterNotNull(owner) { state ->
                binding.warningItem.txtContentTitle.textOrGoneWhenItMayEmpty(
                    view.context.getString(
                        state.titleRes
                    )
                )
                binding.warningItem.txtContentText.textOrGoneWhenItMayEmpty(
                    view.context.getString(
                        state.textRes
                    )
                )
                // When infoIconRes is null, ivInfo keeps whatever image and tint it already had.
                state.infoIconRes?.let { infoIconRes ->
                    ImageViewCompat.setImageTintList(binding.warningItem.ivInfo, null)
                    binding.warningItem.ivInfo.setImageResource(infoIconRes)
                }
            }
            binding.warningItem.ivClose.setOnClickListenerWithLifecycleOwner(owner) {
                item.onItemClosed()
            }
            // The whole content area is the tap target. The view's context is passed so the item
            // has a Context to act with.
            binding.contentContainer.setOnClickListenerWithLifecycleOwner(owner) {
                item.onItemClicked(view.context)
            }
        }
    }
}

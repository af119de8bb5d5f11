/*
 * Fills one beta-program row from a BetaProgramRecyclerItem each time bind runs. The image is
 * loaded into betaProgramImage, and three click listeners forward the item's id with a URL, or
 * with the switch state, to BetaProgramItemCoordinator. The chip labels, title, description and
 * switch state are then set. Each listener captures the item from the latest bind, so a recycled
 * holder reports its new item.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramItemBinding
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader

class BetaProgramViewHolder(
    private val binding: DialogBetaProgramItemBinding,
    private val imageLoader: ImageLoader,
    private val coordinator: BetaProgramItemCoordinator
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BetaProgramRecyclerItem) {
        imageLoader.load(
            ImageLoader.Param.createNewParam(
                url = item.imageUrl,
                placeHolderIcon = R.drawable.bg_gradient_dark_grey,
                imageView = binding.betaProgramImage
            )
        )

        binding.betaProgramImage.setOnClickListener {
            ifNotNull(item.id, item.detailsUrl) { id, detailUrl ->
                coordinator.cardMoreDetailClicked(id, detailUrl)
            }
        }

        binding.betaProgramSwitch.setOnClickListener {
            // The state left by the user's tap is read first and the switch is then forced off. It
            // stays unchecked until something sets it again, such as a later bind reading
            // isEnabled. A null id sends nothing to the coordinator.
            val isChecked = binding.betaProgramSwitch.checked
            binding.betaProgramSwitch.checked = false
            item.id?.let {
                coordinator.cardEnrollmentToggleClicked(it, isChecked)
            }
        }

        binding.moreButton.setOnClickListener {
            ifNotNull(item.id, item.termsUrl) { id, url ->
                coordinator.cardMoreMenuClicked(id, url)
            }
        }

        // When labels is null, an empty list is set, so a recycled view shows no chips from its
        // previous item.
        binding.inputChipListBetaProgramLabels.setItems(item.labels.orEmpty())
        binding.inputChipListBetaProgramLabels.setSelectedItem(-1)
        binding.betaProgramTitle.text = item.title
        binding.betaProgramDescription.text = item.description
        // A null isEnabled counts as not enrolled, so the switch shows off.
        binding.betaProgramSwitch.checked = item.isEnabled == true
    }
}

/*
 * Shows locking projection scenarios as a single-choice image list. `selectedPosition` holds the
 * highlighted row. A tap on a row sets it, reports the item through `selectedCallback` and redraws
 * every row, so the old row loses its border and checkmark. The play icon and the name only
 * request a preview and leave the selection unchanged. The customize button appears only on a
 * selected custom scenario. `updateCustomImage` writes new URLs into the custom item in place and
 * then refreshes the list.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDigitalLightsScenarioBinding
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.model.LockingProjectionAdapterItem
import com.ixtatia.mycar.screen.shared.util.getOutline
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.SimpleImageLoader

class LockingProjectionAdapter(
    var list: List<LockingProjectionAdapterItem>,
    var selectedPosition: Int,
    val selectedCallback: (LockingProjectionAdapterItem) -> Unit,
    val previewCallback: (LockingProjectionAdapterItem) -> Unit,
    val customCallback: () -> Unit,
) : RecyclerView.Adapter<LockingProjectionAdapter.LockingProjectionViewHolder>() {

    inner class LockingProjectionViewHolder(val viewBinding: ItemDigitalLightsScenarioBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Example: row 0 is selected and row 2 is tapped. selectedPosition becomes 2, item 2 is
         * reported, and the full refresh rebinds rows 0 and 2 with their new states.
         */
        private val clickHandler: (View) -> Unit = {
            selectedPosition = absoluteAdapterPosition
            selectedCallback(list[selectedPosition])
            notifyDataSetChanged()
        }

        /**
         * The preview reads the item at the holder's current position and does not change the
         * selection.
         */
        private val previewClickHandler: (View) -> Unit = {
            previewCallback(list[absoluteAdapterPosition])
        }

        init {
            viewBinding.container.setOnClickListener(clickHandler)
            viewBinding.ivPlay.setOnClickListener(previewClickHandler)
            viewBinding.tvScenarioName.setOnClickListener(previewClickHandler)
            // customCallback runs before the selection handler. Since the button is visible only
            // on the selected row, the handler re-reports that same row.
            viewBinding.tvCustomize.setOnClickListener {
                customCallback()
                clickHandler(viewBinding.tvCustomize)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LockingProjectionViewHolder(
            ItemDigitalLightsScenarioBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            ),
        )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: LockingProjectionViewHolder, position: Int) {
        // A selectedPosition that matches no row, such as -1, leaves every row unselected.
        val isSelected = selectedPosition == position
        val item = list[position]
        with(holder.viewBinding.ivScenarioItem) {
            // The image is clipped to an outline built from a 2dp dimension.
            outlineProvider = getOutline(
                resources.getDimensionPixelSize(
                    R.dimen.common_dimension_2dp,
                ),
            )
            clipToOutline = true
            // A null image URL is passed as an empty string, together with the scenario
            // placeholder drawable.
            SimpleImageLoader().load(
                ImageLoader.Param.createNewParam(
                    url = item.imgUrl ?: "",
                    imageView = this,
                    placeHolderIcon = R.drawable.digital_lights_scenario_placeholder,
                ),
            )
        }
        // Selected rows get the blue border drawable and all other rows get the transparent color
        // resource, so a reused holder never keeps a stale border.
        holder.viewBinding.container.background =
            ResourcesCompat.getDrawable(
                holder.itemView.resources,
                if (isSelected) R.drawable.selected_item_blue_border else R.color.transparent,
                null,
            )
        // The customize button shows only when the custom scenario is also the selected row.
        holder.viewBinding.tvCustomize.visibility =
            if (isSelected && item.type == LockingProjection.SCENARIO_CUSTOM) View.VISIBLE else View.GONE
        holder.viewBinding.ivCheckmark.visibility = if (isSelected) View.VISIBLE else View.GONE
        // The custom scenario always shows the fixed localized title in place of its own name.
        holder.viewBinding.tvScenarioName.text =
            if (item.type == LockingProjection.SCENARIO_CUSTOM) {
                holder.itemView.resources.getString(
                    R.string.mystar_leafpage_digital_lights_custom_scene_title,
                )
            } else list[position].name
    }

    /**
     * Both lookups find the same first custom item. If there is none, nothing changes but the list
     * is still refreshed. Binding displays only the image URL.
     */
    fun updateCustomImage(customImgUrl: String, customVideoUrl: String) {
        list.firstOrNull { it.type == LockingProjection.SCENARIO_CUSTOM }?.let {
            it.imgUrl = customImgUrl
        }
        list.firstOrNull { it.type == LockingProjection.SCENARIO_CUSTOM }?.let {
            it.videoUrl = customVideoUrl
        }
        notifyDataSetChanged()
    }
}

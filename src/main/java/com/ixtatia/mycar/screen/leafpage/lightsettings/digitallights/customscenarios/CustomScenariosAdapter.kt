/*
 * Shows a list of projection items as selectable thumbnails and highlights the one at
 * selectedPosition. Tapping the image records the new selection, reports it through
 * selectedCallback and redraws every row. Tapping the name or the play icon only passes that row's
 * item to previewCallback. selectedPosition is the state shared between the holders' click
 * handlers and onBindViewHolder.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.customscenarios

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDigitalLightsCustomScenarioBinding
import com.ixtatia.mycar.screen.shared.util.getOutline
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ProjectionItem
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.SimpleImageLoader

/**
 * If selectedPosition matches no index in list (for example -1), no row is drawn as selected.
 */
internal class CustomScenariosAdapter(
    val list: List<ProjectionItem>,
    var selectedPosition: Int,
    val selectedCallback: (ProjectionItem) -> Unit,
    val previewCallback: (ProjectionItem) -> Unit
) : RecyclerView.Adapter<CustomScenariosAdapter.CustomScenariosViewHolder>() {

    inner class CustomScenariosViewHolder(
        val viewBinding: ItemDigitalLightsCustomScenarioBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The position is read at click time, not at bind time, so recycled holders report their
         * current row; notifyDataSetChanged rebinds all rows so the old row loses its highlight
         * and the new one gains it.
         */
        private val clickHandler: (View) -> Unit = {
            selectedPosition = absoluteAdapterPosition
            selectedCallback.invoke(list[selectedPosition])
            notifyDataSetChanged()
        }

        private val previewClickHandler: (View) -> Unit = {
            previewCallback.invoke(list[absoluteAdapterPosition])
        }

        init {
            // The image selects, while the name and play icon below only preview.
            viewBinding.ivCustomScenarioItem.setOnClickListener(clickHandler)
            viewBinding.tvCustomScenarioName.setOnClickListener(previewClickHandler)
            viewBinding.ivPlay.setOnClickListener(previewClickHandler)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CustomScenariosViewHolder(
            ItemDigitalLightsCustomScenarioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CustomScenariosViewHolder, position: Int) {
        // With selectedPosition 2, only the row at position 2 gets the blue border and the
        // checkmark, and every other row gets neither.
        val isSelected = position == selectedPosition

        with(list[position]) {
            // If the image fails to load, the scenario placeholder drawable is shown instead.
            SimpleImageLoader().load(
                ImageLoader.Param.createNewParam(
                    url = imageUrl,
                    imageView = holder.viewBinding.ivCustomScenarioItem,
                    errorIcon = R.drawable.digital_lights_scenario_placeholder
                )
            )

            with(holder.viewBinding.ivCustomScenarioItem) {
                // The outline has a 2dp radius, and clipToOutline must be set so the image is
                // actually clipped to it.
                outlineProvider = getOutline(
                    this.resources.getDimensionPixelSize(R.dimen.common_dimension_2dp)
                )
                this.clipToOutline = true
            }

            holder.viewBinding.container.background =
                ResourcesCompat.getDrawable(
                    holder.itemView.resources,
                    if (isSelected) {
                        R.drawable.selected_item_blue_border
                    } else {
                        // Unselected rows get a transparent background explicitly, because
                        // recycled holders may still carry the selected border.
                        R.color.transparent
                    },
                    null
                )

            holder.viewBinding.tvCustomScenarioName.text = name
            // Set in both branches for the same reason, so a reused holder never keeps a stale
            // checkmark.
            holder.viewBinding.ivCheckmark.visibility = when {
                isSelected -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}

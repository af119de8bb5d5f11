/*
 * Shows an app product's media as a horizontal-style gallery of images, each sized to a 16:9 box
 * as wide as the screen minus two mb_unit_x4 paddings. ListAdapter's diffing treats items with the
 * same url as the same entry and uses full equality to decide whether content changed. Each holder
 * loads its url with rounded corners and forwards taps to the optional listener. The first and
 * last items get extra outer padding so the gallery has spacing at both ends.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemAppConfiguratorDetailImageBinding
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductMedia
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.SimpleImageLoader

class AppConfiguratorGalleryAdapter(private val listener: OnAppConfiguratorImageClickListener? = null) :
    ListAdapter<AppProductMedia, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<AppProductMedia>() {
        /**
         * Matching by url lets DiffUtil update an entry in place instead of removing and re-adding
         * it.
         */
        override fun areItemsTheSame(oldItem: AppProductMedia, newItem: AppProductMedia) = oldItem.url == newItem.url
        override fun areContentsTheSame(oldItem: AppProductMedia, newItem: AppProductMedia) = oldItem == newItem
    }) {

    companion object {
        /**
         * Together these give a 16:9 width-to-height ratio for each gallery cell.
         */
        const val HEIGHT_FACTOR = 9
        const val WIDTH_FACTOR = 16
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAppConfiguratorDetailImageBinding.inflate(LayoutInflater.from(parent.context))

        val metrics = parent.context.resources.displayMetrics
        // The padding is doubled to cover both sides of the screen.
        val horizontalPadding = parent.context.resources.getDimensionPixelSize(R.dimen.mb_unit_x4) * 2
        // For example, with a 1080 px wide screen and mb_unit_x4 at 48 px, the width is 1080 - 96
        // = 984 and the height is 984 * 9 / 16 = 553.
        binding.appProductGalleryItemLayout.setViewHeightByFactor(metrics.widthPixels - horizontalPadding)
        return DetailImageHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DetailImageHolder).bind(item, position)
    }

    private fun View.setViewHeightByFactor(width: Int, widthFactor: Int = WIDTH_FACTOR, heightFactor: Int = HEIGHT_FACTOR) {
        val params = layoutParams
        params.width = width
        // The multiplication comes before the division so integer truncation only drops the final
        // fraction.
        params.height = width * heightFactor / widthFactor
        layoutParams = params
    }

    inner class DetailImageHolder(val binding: ItemAppConfiguratorDetailImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AppProductMedia?, position: Int) {
            // A null item or url skips both the image load and the click listener.
            item?.url?.let { url ->
                SimpleImageLoader().load(
                    ImageLoader.Param.WithRoundedCorners(
                        url,
                        null,
                        null,
                        binding.appProductImage,
                        false,
                        R.drawable.rounded_grey_light,
                        binding.root.resources.getDimensionPixelSize(R.dimen.mb_button_corner_radius),
                        false
                    )
                )
                binding.appProductImage.setOnClickListener { listener?.onImageClicked(item, position) }
            }

            // A single-item list matches the first branch, so its only item gets left padding and
            // no right padding.
            when (position) {
                0 -> {
                    binding.appProductGalleryItemLayout.setPadding(binding.root.resources.getDimensionPixelSize(R.dimen.mb_unit_x3), 0, 0, 0)
                }
                itemCount - 1 -> {
                    binding.appProductGalleryItemLayout.setPadding(0, 0, binding.root.resources.getDimensionPixelSize(R.dimen.mb_unit_x3), 0)
                }
                else -> {
                    binding.appProductGalleryItemLayout.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    // Every item uses the same view type.
    override fun getItemViewType(position: Int) = 0

    interface OnAppConfiguratorImageClickListener {
        /**
         * The position passed is the adapter position at the time the holder was bound.
         */
        fun onImageClicked(appProductMedia: AppProductMedia?, position: Int)
    }
}

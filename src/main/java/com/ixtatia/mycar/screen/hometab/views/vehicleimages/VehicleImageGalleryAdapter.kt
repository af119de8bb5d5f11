/*
 * Feeds a pager with vehicle bitmaps. replaceAll stores the click flag and callback, then submits
 * the list, and DiffUtil matches its items by image key. Binding sets each bitmap and picks an
 * accessibility description from the position and the list size. It attaches the zoom-out click
 * only when items are clickable.
 */
package com.ixtatia.mycar.screen.hometab.views.vehicleimages

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewHolderVehicleImageBinding
import com.ixtatia.ris.enterprise.shared.utils.setZoomOutAnimation

class VehicleImageGalleryAdapter :
    ListAdapter<VehicleImageHolder, VehicleImageGalleryAdapter.VehicleImageItemViewHolder>(DiffCallback()) {

    /**
     * Read in onBindViewHolder, so it must be set before submitList triggers binding; replaceAll
     * keeps that order.
     */
    private var isItemClickable: Boolean = false
    var clickAction: (() -> Unit)? = null

    /**
     * Assigns the callback and the flag before submitting, so rows bound from the new list see
     * them; rows that DiffUtil treats as unchanged are not rebound.
     */
    fun replaceAll(newImages: List<VehicleImageHolder>, isItemClickable: Boolean, action: () -> Unit): Unit {
        clickAction = action
        this.isItemClickable = isItemClickable
        submitList(newImages)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleImageItemViewHolder = VehicleImageItemViewHolder(
        ViewHolderVehicleImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: VehicleImageItemViewHolder, position: Int): Unit = with(holder) {
        setImageBitmap(getItem(position).bitmap)
        setContentDescription(position, itemCount)

        if (isItemClickable) {
            // The lambda reads clickAction when the click happens, so a later replaceAll also
            // changes what already bound views invoke.
            binding.vehicleImageView.setZoomOutAnimation {
                clickAction?.invoke()
            }
        }
    }

    class VehicleImageItemViewHolder(val binding: ViewHolderVehicleImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setImageBitmap(bitmap: Bitmap) {
            binding.vehicleImageView.setImageBitmap(bitmap)
        }

        /**
         * With a one-item list the default description is used at any position; otherwise
         * positions 0, 1 and 2 give side, front and rear, and any later position falls back to the
         * default. Example: with three images, position 1 gets the front-view string.
         */
        fun setContentDescription(position: Int, numImages: Int) {
            binding.vehicleImageView.contentDescription = binding.vehicleImageView.context.getString(
                if (numImages == IMAGE_LIST_SIZE_WHEN_VEHICLE_IMAGES_NOT_AVAILABLE) {
                    R.string.mycar_home_vehicle_image_default_accessibility
                } else {
                    when (position) {
                        SIDE_IMAGE_POSITION -> R.string.mycar_home_vehicle_image_side_view_accessibility
                        FRONT_IMAGE_POSITION -> R.string.mycar_home_vehicle_image_front_view_accessibility
                        REAR_IMAGE_POSITION -> R.string.mycar_home_vehicle_image_rear_view_accessibility
                        else -> R.string.mycar_home_vehicle_image_default_accessibility
                    }
                }
            )
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<VehicleImageHolder>() {
        /**
         * Both checks compare only imageKey, so an item with the same key counts as unchanged and
         * is not rebound.
         */
        override fun areItemsTheSame(oldItem: VehicleImageHolder, newItem: VehicleImageHolder): Boolean = oldItem.imageKey == newItem.imageKey

        override fun areContentsTheSame(oldItem: VehicleImageHolder, newItem: VehicleImageHolder): Boolean = oldItem.imageKey == newItem.imageKey
    }

    companion object {
        const val SIDE_IMAGE_POSITION = 0
        const val FRONT_IMAGE_POSITION = 1
        const val REAR_IMAGE_POSITION = 2

        const val IMAGE_LIST_SIZE_WHEN_VEHICLE_IMAGES_NOT_AVAILABLE = 1
    }
}

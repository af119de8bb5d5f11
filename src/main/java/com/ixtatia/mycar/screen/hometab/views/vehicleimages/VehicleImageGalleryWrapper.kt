/*
 * Shows vehicle images in a ViewPager2 with a page indicator. setImages copies the input, and a
 * background coroutine drops entries without a bitmap and builds holders. The result is handed to
 * the adapter on the main thread. The binding is inflated lazily on first display, and page
 * changes are reported as swipe events with a direction.
 */
package com.ixtatia.mycar.screen.hometab.views.vehicleimages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.LayoutVehicleImageGalleryWrapperBinding
import com.ixtatia.ris.enterprise.shared.tracking.home.HomeVehicleImageEvent
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VehicleImageGalleryWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var indicatorEnabled = false

    /**
     * The list is copied before it reaches the background coroutine.
     */
    fun setImages(list: List<VehicleImageWrapper>, isItemClickable: Boolean, action: () -> Unit) = processImages(ArrayList(list), isItemClickable, action)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.VehicleImageGalleryWrapper).apply {
            // The indicator stays disabled unless the attribute is set, since it defaults to
            // false.
            indicatorEnabled = getBoolean(0, false)
            recycle()
        }
    }

    /**
     * Inflated on first access from showImages, which runs after all fields are initialized, so
     * the adapter declared below is already set.
     */
    private val viewBinding by lazy {
        LayoutVehicleImageGalleryWrapperBinding.inflate(LayoutInflater.from(context), this, true).apply {
            carGalleryViewPager.adapter = vehicleImageGalleryAdapter
            viewHolderCarGalleryIndicator.setViewPager(carGalleryViewPager)
            carGalleryViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var currentPos = 0
                override fun onPageSelected(position: Int) {
                    // Only real page changes are tracked, and the flag is true when moving
                    // forward. Example: going from 0 to 2 sends true, then going from 2 to 1 sends
                    // false.
                    if (currentPos != position) {
                        HomeVehicleImageEvent.VehicleImageSwipe(position > currentPos).trackEvent()
                        currentPos = position
                    }
                }
            })
        }
    }
    private val vehicleImageGalleryAdapter = VehicleImageGalleryAdapter()

    private fun processImages(vehicleImages: ArrayList<VehicleImageWrapper>, isItemClickable: Boolean, action: () -> Unit) {
        // No dispatcher is given, so filtering runs off the main thread; entries whose bitmap is
        // null are skipped.
        GlobalScope.launch {
            val images = ArrayList<VehicleImageHolder>()
            vehicleImages.forEach {
                it.bitmap?.let { image ->
                    images.add(VehicleImageHolder(it.finOrVin, it.primaryKey, image))
                }
            }

            // Adapter and view updates must happen on the main thread.
            withContext(Dispatchers.Main) {
                showImages(images, isItemClickable, action)
            }
        }
    }

    private fun showImages(images: List<VehicleImageHolder>, isItemClickable: Boolean, action: () -> Unit) {
        vehicleImageGalleryAdapter.replaceAll(images, isItemClickable, action)
        viewBinding.viewHolderCarGalleryIndicator.updateIndicators(images.size)
        // Shown only when enabled and there is more than one image; a single image hides it.
        viewBinding.viewHolderCarGalleryIndicator.visibility = if (indicatorEnabled && images.size > 1) VISIBLE else GONE
    }
}

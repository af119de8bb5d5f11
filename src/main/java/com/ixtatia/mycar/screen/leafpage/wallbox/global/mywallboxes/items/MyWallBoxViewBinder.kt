/*
 * Fills one wallbox list row from a MyWallBoxItem by observing each of its LiveData values with
 * the given LifecycleOwner and writing into the row's view binding, with MyWallBoxesViewMapper
 * supplying the display strings. Null duration or energy shows a dash placeholder. The status sets
 * a text and colour, or shows a spinner. The picture is loaded from the wallbox's model URL
 * through Glide, or taken from the image type's local drawable when there is no URL.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.items

import android.view.View
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemWallboxMyWallboxBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.MyWallBoxesViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxImageType
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxStatus
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.Locale

/**
 * ViewBinder class to show the MyWallBoxItem.
 */
class MyWallBoxViewBinder(
    private val viewMapper: MyWallBoxesViewMapper
) : DynamicViewBinder<MyWallBoxItem>() {

    companion object {
        /**
         * Shown for a null duration or energy; the surrounding spaces are part of the displayed
         * text.
         */
        private const val NO_VALUE = " - "
    }

    override fun bindView(view: View, item: MyWallBoxItem, owner: LifecycleOwner) {
        // Obtained through getOrCreateViewBinding, with ItemWallboxMyWallboxBinding.bind passed as
        // the factory, and shared by every observer below.
        val binding: ItemWallboxMyWallboxBinding = getOrCreateViewBinding(view) { ItemWallboxMyWallboxBinding.bind(it) }

        item.name.observe(owner, Observer {
            binding.wallboxName.setText(it)
        })

        item.id.observe(owner, Observer {
            binding.wallboxId.setText(viewMapper.getIdText(it))
        })

        item.chargeDuration.observe(owner, Observer {
            // A null duration makes transformDuration return null, so the placeholder is shown
            // instead.
            binding.durationValue.setText(transformDuration(it) ?: NO_VALUE)
        })

        item.energyCharged.observe(owner, Observer {
            // Formats to one decimal in the device locale, e.g. 12.345 becomes "12.3", or "12,3"
            // in locales with a comma separator.
            binding.energyValue.setText(it?.let { String.format(Locale.getDefault(), "%.1f", it) } ?: NO_VALUE)
        })

        item.selected.observe(owner, Observer {
            // Resource id 0 removes the background, so an unselected row loses the blue outline.
            binding.container.setBackgroundResource(if (it) R.drawable.bg_blue_outline_rounded_radius_10 else 0)
        })

        item.status.observe(owner, Observer {
            setTextAndColorByStatus(it, binding.wallboxStatus, binding.wallboxPendingSpinner)
        })

        // The remote image view is the default. The branch below switches to the local image view
        // only when the model URL is null or empty. Glide shows the fallback drawable both while
        // loading and when the load fails.
        item.imageType.observe(owner, Observer { wallBoxImageType ->
            binding.wallboxImg.visibility = View.GONE
            binding.wallboxImgCharginExp.visibility = View.VISIBLE
            // Read from item.myWallBox rather than from the observed value, so only an imageType
            // emission reruns this choice.
            val modelUrl: String? = item.myWallBox.modelUrl
            if (modelUrl.isNullOrEmpty()) {
                // no model image available, show the local image for the product type
                binding.wallboxImg.visibility = View.VISIBLE
                binding.wallboxImgCharginExp.visibility = View.GONE
                setWallBoxImageByProductId(wallBoxImageType, binding)
            } else Glide.with(binding.wallboxImgCharginExp.context)
                .load(modelUrl)
                .error(R.drawable.ic_fallback_wallbox)
                .placeholder(R.drawable.ic_fallback_wallbox)
                .fitCenter()
                .into(binding.wallboxImgCharginExp)
        })
    }

    /**
     * Passes null through so the caller can fall back to the placeholder; otherwise formatting is
     * left to TimeUtils.MinutesFromStart.
     */
    private fun transformDuration(durationInMinutes: Int?): String? {
        return durationInMinutes?.let { TimeUtils.MinutesFromStart.format(it) }
    }

    private fun setWallBoxImageByProductId(imageType: WallBoxImageType, binding: ItemWallboxMyWallboxBinding) {
        // Each WallBoxImageType carries its own drawable resource in image.
        binding.wallboxImg.setImageResource(imageType.image)
    }

    /**
     * Every status except PENDING hides the spinner and sets a mapper string and a colour.
     * AVAILABLE and READY use the success colour, CHARGING uses the accent colour, and OFFLINE and
     * NOT_AVAILABLE use the warning colour.
     */
    private fun setTextAndColorByStatus(status: WallBoxStatus, textView: MBTextView, pendingLoadingSpinner: MBLoadingSpinner) {
        when (status) {
            WallBoxStatus.AVAILABLE -> {
                pendingLoadingSpinner.visibility = View.GONE
                textView.text = viewMapper.statusAvailable
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_status_success))
            }
            WallBoxStatus.READY -> {
                pendingLoadingSpinner.visibility = View.GONE
                textView.text = viewMapper.statusReady
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_status_success))
            }
            WallBoxStatus.CHARGING -> {
                pendingLoadingSpinner.visibility = View.GONE
                textView.text = viewMapper.statusCharging
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.accent_primary))
            }
            WallBoxStatus.OFFLINE -> {
                pendingLoadingSpinner.visibility = View.GONE
                textView.text = viewMapper.statusOffline
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_status_warning))
            }
            WallBoxStatus.NOT_AVAILABLE -> {
                pendingLoadingSpinner.visibility = View.GONE
                textView.text = viewMapper.statusNotAvailable
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_status_warning))
            }
            WallBoxStatus.PENDING -> {
                // The text colour is not reset here, so it keeps whatever the previous status set.
                textView.text = null
                pendingLoadingSpinner.visibility = View.VISIBLE
            }
        }
    }
}

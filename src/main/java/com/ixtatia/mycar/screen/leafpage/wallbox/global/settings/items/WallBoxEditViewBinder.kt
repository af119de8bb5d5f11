/*
 * Binds a wall box edit card by observing each holder of the item with the row's lifecycle owner
 * and writing the values into the layout. The price is shown with two decimals and a currency
 * symbol. The image is either a bundled resource chosen by image type or a picture loaded through
 * Glide from the model URL.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.settings.items

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemWallboxEditCardBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.utils.convertToSystem

class WallBoxEditViewBinder : DynamicViewBinder<WallBoxEditItem>() {
    override fun bindView(view: View, item: WallBoxEditItem, owner: LifecycleOwner) {
        val binding = view.getOrCreateViewBinding {
            ItemWallboxEditCardBinding.bind(it)
        }

        item.name.observe(owner) { binding.name.text = it }
        // If price info is null, the price view becomes invisible but keeps its space. Otherwise
        // the amount is formatted with %.2f in the default locale, so 12.5 becomes 12.50, and
        // shown with the currency's symbol.
        item.price.observe(owner) {
            it?.run {
                binding.price.isVisible = true
                binding.price.text = view.resources.getString(
                    R.string.mystar_leafpage_global_wallbox_settings_header_price,
                    String.format(TWO_DIGIT_POST_COMA_FORMATTER, price),
                    currency.convertToSystem().symbol
                )
            } ?: run { binding.price.isInvisible = true }
        }
        item.id.observe(owner) { binding.wallboxId.text = view.context.getIdText(it) }
        // check if only imageType is available
        if (item.imageUrl.value.isEmpty()) {
            binding.imageLegacy.visibility = View.VISIBLE
            binding.imageGlide.visibility = View.GONE

            item.imageType.observe(owner) {
                binding.imageLegacy.setImageResource(it.image)
            }
        } else { // use image from the model URL
            binding.imageLegacy.visibility = View.GONE
            binding.imageGlide.visibility = View.VISIBLE

            // The fallback drawable is shown while the image loads and again if loading fails.
            item.imageUrl.observe(owner) { url ->
                Glide.with(binding.image.context)
                    .load(url)
                    .error(
                        R.drawable.ic_fallback_wallbox
                    ).placeholder(
                        R.drawable.ic_fallback_wallbox
                    ).fitCenter()
                    .into(binding.imageGlide)
            }
        }
        binding.root.setOnClickListenerWithLifecycleOwner(owner, item.onClick)
    }

    @SuppressLint("StringFormatInvalid")
    private fun Context.getIdText(id: String): String {
        return getString(R.string.mystar_leafpage_global_wallbox_leafpage_id, id)
    }

    companion object {
        private const val TWO_DIGIT_POST_COMA_FORMATTER: String = "%.2f"
    }
}

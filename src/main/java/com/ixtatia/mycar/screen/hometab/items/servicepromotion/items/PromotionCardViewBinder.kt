/*
 * Binds a PromotionCardItem to its card view. It reuses or creates the view binding, resets layout
 * params, then observes each of the item's LiveData fields with the given lifecycle owner and
 * writes the values into the views. Label, subtitle and click behaviour are delegated to the item,
 * so the binder only resolves resource ids against the view's context. The icon stays hidden until
 * Glide reports a successful load.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.items

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemStoreRecommendationCardBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.SimpleImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.SimpleRequestListener

class PromotionCardViewBinder : DynamicViewBinder<PromotionCardItem>() {

    override fun bindView(view: View, item: PromotionCardItem, owner: LifecycleOwner) {
        val binding = getOrCreateViewBinding(view) {
            ItemStoreRecommendationCardBinding.bind(view)
        }

        // Every margin is reset on each bind so a recycled view keeps no old values. Only indented
        // items get an end margin of mb_unit_x3.
        binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = 0
            bottomMargin = 0
            marginStart = 0
            marginEnd = when {
                item.indented -> view.resources.getDimensionPixelSize(R.dimen.mb_unit_x3)
                else -> 0
            }
        }

        // The icon is hidden before loading so a recycled view never shows a previous item's icon
        // while the new one is loading or after it fails.
        binding.icon.isVisible = false
        binding.iconWrapper.isVisible = false

        item.iconUrl.observe(owner) {
            if (it != null) {

                fun onIconLoaded() {
                    binding.icon.isVisible = true
                    binding.iconWrapper.isVisible = true
                }

                fun onIconError() {
                    binding.icon.isVisible = false
                    binding.iconWrapper.isVisible = false
                }
                // The success and failure callbacks both set the icon and its wrapper together, so
                // the two are always shown or hidden as a pair.
                Glide.with(binding.icon)
                        .load(it)
                        .listener(
                                SimpleRequestListener(
                                        loadedOk = ::onIconLoaded,
                                        loadedFail = ::onIconError
                                )
                        )
                        .into(binding.icon)

            } else {
                // A null URL hides only the wrapper; the icon itself was already hidden above.
                binding.iconWrapper.isVisible = false
            }
        }

        item.imageUrl.observe(owner) {
            if (it != null) {
                // When the image URL is null, no load is issued.
                SimpleImageLoader().load(ImageLoader.Param.createNewParam(
                        url = it,
                        imageView = binding.topImage,
                        placeHolderIcon = R.drawable.hc_placeholder
                ))
            }
        }

        item.name.observe(owner) {
            binding.title.text = it
        }

        item.description.observe(owner) {
            binding.description.text = it
        }

        // The non-null assertion throws if promotionType holds null.
        item.promotionType.observe(owner) { promotionType ->
            val labelTextRes = item.getPromotionLabelText(promotionType!!)
            val (bgColorRes, textColorRes) = item.getPromotionLabelColors(promotionType)
            binding.labelWrapper.setCardBackgroundColor(view.context.getColor(bgColorRes))
            binding.label.setText(labelTextRes)
            binding.label.setTextColor(view.context.getColor(textColorRes))
        }

        // The pair is destructured into service ids and expiry date, and the number of ids becomes
        // the service count.
        item.promotionDetails.observe(owner) {(serviceIds, expiringOn) ->
            val subtitleText = item.getPromotionSubtitle(
                    numberOfServices = serviceIds.size,
                    expiringOn = expiringOn,
                    context = view.context
            )
            val subtitleTextColor = item.getPromotionSubtitleColor(expiringOn)

            binding.subtitle.text = subtitleText
            binding.subtitle.setTextColor(view.context.getColor(subtitleTextColor))
        }

        // The listener is tied to the owner. The click is forwarded to the item with the view's
        // context for tracking and navigation.
        binding.card.setOnClickListenerWithLifecycleOwner(owner) {
            item.onClick(view.context)
        }
    }
}

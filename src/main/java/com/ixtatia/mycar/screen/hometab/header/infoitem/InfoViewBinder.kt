/*
 * Binds an InfoItem to its layout by reusing or creating the view binding, then copies each
 * infoText value into the model name view for as long as the owner is active.
 */
package com.ixtatia.mycar.screen.hometab.header.infoitem

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemHomeHeaderInfoBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

internal class InfoViewBinder : DynamicViewBinder<InfoItem>() {

    override fun bindView(view: View, item: InfoItem, owner: LifecycleOwner) {
        val binding = view.getOrCreateViewBinding { ItemHomeHeaderInfoBinding.bind(view) }
        item.infoText.observe(owner) { text ->
            binding.modelName.text = text
        }
    }
}

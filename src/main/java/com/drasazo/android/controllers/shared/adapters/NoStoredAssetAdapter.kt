/*
 * Shows a single banner row telling the user that no stored asset exists, with an optional add
 * button that calls onAddClicked; the isVisible flag switches the adapter between one row and
 * none.
 */
package com.drasazo.android.controllers.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.drasazo.android.databinding.ViewNoPaymentMethodBinding
import com.drasazo.android.utils.text.ICCStringProvider

class NoStoredAssetAdapter(
    private val onAddClicked: () -> Unit,
    private val stringProvider: ICCStringProvider,
    private val addPaymentMethodButtonText: String,
    private val shouldShowAddPaymentButton: Boolean
) :
    RecyclerView.Adapter<NoStoredAssetAdapter.NoPaymentMethodViewHolder>() {

    /**
     * The setter refreshes the list only on a real change, so assigning the current value again
     * triggers no notifyDataSetChanged.
     */
    var isVisible: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoPaymentMethodViewHolder {
        // The texts and the button's visibility depend on no position, so they are set once per
        // created holder rather than on each bind.
        val binding = ViewNoPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            noPaymentMethodStoredTitle.text = stringProvider.assetPickerBannerTitle
            noPaymentMethodStoredBody.text = stringProvider.assetPickerBannerDescription
            addPaymentMethodText.text = addPaymentMethodButtonText
            addPaymentMethod.isVisible = shouldShowAddPaymentButton
        }
        return NoPaymentMethodViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoPaymentMethodViewHolder, position: Int) {
        holder.binding.addPaymentMethod.setOnClickListener {
            onAddClicked()
        }
    }

    /**
     * The count is 1 while visible and 0 while hidden, so onBindViewHolder only ever sees position
     * 0.
     */
    override fun getItemCount(): Int = if (isVisible) 1 else 0

    class NoPaymentMethodViewHolder(val binding: ViewNoPaymentMethodBinding) : RecyclerView.ViewHolder(binding.root)
}

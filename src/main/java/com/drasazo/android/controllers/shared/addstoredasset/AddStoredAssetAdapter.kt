/*
 * Shows one row per supported stored asset type, ordered by each type's order value, with an icon
 * and a title chosen by the asset kind. Each bind re-sorts the set and takes the item at the bound
 * position, and tapping a row passes that item to onCaptureClicked.
 */
package com.drasazo.android.controllers.shared.addstoredasset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import com.drasazo.android.R
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import com.drasazo.android.utils.text.ICCStringProvider

/**
 * AddStoredAssetAdapter: Adapter for displaying payment methods in a selector list.
 */
class AddStoredAssetAdapter(
    private val onCaptureClicked: (StoredAssetTypeWithConfigurationParams) -> Unit,
    private val supportedStoredAssetTypes: Set<StoredAssetTypeWithConfigurationParams>,
    private val stringProvider: ICCStringProvider,
) : RecyclerView.Adapter<AddStoredAssetAdapter.AddStoredAssetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddStoredAssetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_method_selector, parent, false)
        return AddStoredAssetViewHolder(view)
    }

    override fun getItemCount(): Int {
        return supportedStoredAssetTypes.size
    }

    override fun onBindViewHolder(holder: AddStoredAssetViewHolder, position: Int) {
        // A Set has no index, so the items are sorted by type.order on every bind and the position
        // is read from that list; sortedBy is stable, so equal orders keep the set's iteration
        // order. Example: items with orders 2, 0, 1 bind as positions 0, 1, 2 holding orders 0, 1,
        // 2.
        val orderedPaymentMethods = supportedStoredAssetTypes
            .sortedBy { it.type.order }

        val item = orderedPaymentMethods[position]
        val isLast = position == orderedPaymentMethods.lastIndex
        holder.bind(item, isLast)
    }

    inner class AddStoredAssetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val paymentTitleTextView = itemView.findViewById<MBSubtitle1TextView>(R.id.payment_method_title)
        private val paymentIconImageView = itemView.findViewById<AppCompatImageView>(R.id.payment_method_icon)
        private val divider = itemView.findViewById<View>(R.id.bottom_separator)

        fun bind(item: StoredAssetTypeWithConfigurationParams, isLast: Boolean) {
            // The bottom separator is hidden only on the last row, so the rows are separated but
            // the list does not end with a divider.
            divider.isGone = isLast
            itemView.setOnClickListener {
                onCaptureClicked(item)
            }

            when (val type = item.type) {
                is AssetType.CreditCard -> {
                    paymentIconImageView.setImageResource(R.drawable.ic_payment_method)
                    // setPadding takes raw pixels, so this inset looks larger or smaller depending
                    // on screen density.
                    paymentIconImageView.setPadding(16,16,16,16)
                }

                is AssetType.PayPalBillingAgreement -> paymentIconImageView.setImageResource(type.getIcon(true))
                is AssetType.SepaMandate -> paymentIconImageView.setImageResource(type.getIcon(true))
            }

            paymentTitleTextView.setText(
                when(item.type) {
                    is AssetType.CreditCard -> stringProvider.assetCreditCardTitle
                    is AssetType.PayPalBillingAgreement -> stringProvider.assetPaypalTitle
                    is AssetType.SepaMandate -> stringProvider.assetSepaTitle
                }
            )
        }
    }
}

/*
 * Renders stored payment assets as RecyclerView rows: the adapter diffs SelectableStoredAsset
 * lists by asset id and hands each item to AssetViewHolder.bind. bind sets the parts shared by
 * every row (default badge, separator, icon, menu button), then dispatches on the asset subtype to
 * fill the title and number lines for credit cards, SEPA mandates or PayPal billing agreements.
 * The showContextMenu callback is passed from the adapter into every holder and receives the row's
 * asset when its menu button is tapped.
 */
package com.drasazo.android.controllers.assetlist.adapters

import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView
import com.drasazo.android.R
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.SelectableStoredAsset
import com.drasazo.android.utils.text.CCNumberFormatterFactory
import com.drasazo.android.utils.text.CCStringProvider
import java.util.Locale

internal class AssetListAdapter(
    private val showContextMenu: (Asset.Stored) -> Unit,
    private val stringProvider: CCStringProvider? = null,
) : ListAdapter<SelectableStoredAsset, AssetListAdapter.AssetViewHolder>(
    object : DiffUtil.ItemCallback<SelectableStoredAsset>() {
        /**
         * Identity is the stored asset id alone, so an asset whose other fields change is treated
         * as an update of the same row.
         */
        override fun areItemsTheSame(oldItem: SelectableStoredAsset, newItem: SelectableStoredAsset): Boolean {
            return oldItem.storedAsset.id == newItem.storedAsset.id
        }

        /**
         * Only id, default flag and isLast are compared, so a change confined to other fields
         * (digits, names) counts as equal and the row is not rebound. isLast is included so the
         * separator updates when a row becomes or stops being the last.
         */
        override fun areContentsTheSame(oldItem: SelectableStoredAsset, newItem: SelectableStoredAsset): Boolean {
            return oldItem.storedAsset.id == newItem.storedAsset.id &&
                oldItem.storedAsset.isDefault == newItem.storedAsset.isDefault &&
                oldItem.isLast == newItem.isLast
        }
    }
) {

    class AssetViewHolder(
        itemView: View,
        private val showContextMenu: (Asset.Stored) -> Unit,
        private val defaultLabelText: String
    ) : RecyclerView.ViewHolder(itemView) {
        private val assetTitleTextView: MBSubtitle2TextView = itemView.findViewById(R.id.asset_title)
        private val assetDefaultLabel: TextView = itemView.findViewById(R.id.asset_default_label)
        private val assetIconImageView: AppCompatImageView = itemView.findViewById(R.id.asset_icon)
        private val assetNumberTextView: MBBody1TextView = itemView.findViewById(R.id.asset_number)
        private val assetMenuButton: ImageButton = itemView.findViewById(R.id.asset_menu)
        private val separator: View = itemView.findViewById(R.id.bottom_separator)

        fun bind(item: SelectableStoredAsset) {
            // The badge shows only for the default asset, and its text is cleared when hidden. The
            // separator is dropped under the last row.
            assetDefaultLabel.visibility = if (item.storedAsset.isDefault) View.VISIBLE else View.GONE
            assetDefaultLabel.text = if (assetDefaultLabel.visibility == View.VISIBLE) defaultLabelText else ""
            separator.visibility = if (!item.isLast) View.VISIBLE else View.GONE

            // First locale of the current configuration, used for both the icon and the card brand
            // name.
            val locale = itemView.context.resources.configuration.locales[0]

            assetIconImageView.setImageResource(
                Asset.getIcon(
                    item.storedAsset,
                    isPayIntegrated = true,
                    locale = locale
                )
            )

            // Title and number text are set only inside these branches.
            when (val storedAsset = item.storedAsset) {
                is Asset.CreditCard -> handleCreditCardAsset(storedAsset, locale)
                is Asset.PayPalBillingAgreement -> handlePayPalBAAsset(storedAsset)
                is Asset.SepaMandate -> handleSepaMandateAsset(storedAsset)
            }
            // Re-registered on each bind so a recycled row reports the item it currently shows,
            // not the one it first held.
            assetMenuButton.setOnClickListener { showContextMenu(item.storedAsset) }
        }

        private fun handleCreditCardAsset(
            creditCard: Asset.CreditCard,
            locale: Locale
        ) {
            assetTitleTextView.text = Asset.getBrand(creditCard, locale)
            val unicodeWrapper = BidiFormatter.getInstance()

            val firstDigits = creditCard.firstDigits
            val lastDigits = creditCard.lastDigits
            // A masked number is built only when both first and last digits are present; otherwise
            // the number line is empty.
            val maskedNumber = if (firstDigits != null && lastDigits != null) {
                CCNumberFormatterFactory.formatMaskedNumberShort(firstDigits, lastDigits)
            } else {
                null
            }

            // Each '*' from the formatter becomes a bullet, e.g. "**1234" → "••1234".
            // BidiFormatter wraps the result so its direction survives a right-to-left layout.
            assetNumberTextView.text = unicodeWrapper.unicodeWrap(
                maskedNumber?.replace('*', '\u2022') ?: ""
            )
        }

        private fun handleSepaMandateAsset(sepaMandate: Asset.SepaMandate) {
            assetTitleTextView.text = sepaMandate.accountHolder
            val unicodeWrapper = BidiFormatter.getInstance()

            // The IBAN is inserted into a string resource and bidi-wrapped like the card number.
            assetNumberTextView.text =
                unicodeWrapper.unicodeWrap(
                    itemView.context.getString(
                        R.string.asset_number_obfuscated,
                        sepaMandate.iban
                    )
                )
        }

        /**
         * Both lines show raw ids with no bidi wrapping.
         */
        private fun handlePayPalBAAsset(payPalBillingData: Asset.PayPalBillingAgreement) {
            assetTitleTextView.text = payPalBillingData.customerAccountId
            assetNumberTextView.text = payPalBillingData.billingAgreementId
        }
    }

    // The label prefers the string provider's value and falls back to the app resource when the
    // provider or its value is null.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_asset_list, parent, false)
        return AssetViewHolder(
            view,
            showContextMenu,
            stringProvider?.assetListDefaultAsset ?: parent.context.getString(R.string.default_label_text)
        )
    }

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}

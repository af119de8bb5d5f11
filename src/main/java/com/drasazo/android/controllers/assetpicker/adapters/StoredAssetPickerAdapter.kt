/*
 * Shows stored assets (cards, billing agreements and mandates) as checkable rows, each with a
 * context-menu button. Both taps are reported through callbacks. Selection follows the same rule
 * as the local picker: handleOnItemSelected maps a tapped position to its asset, or to null when
 * that row is already checked. Each holder fills its title and number differently depending on the
 * asset's concrete type. The bottom divider follows the item's own isLast flag, which the diff
 * callback compares, so that flag is kept in step with the list by whoever builds it.
 */
package com.drasazo.android.controllers.assetpicker.adapters

import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView
import com.drasazo.android.R
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.Asset.Companion.getBrand
import com.drasazo.android.data.model.Asset.Companion.getIcon
import com.drasazo.android.data.model.SelectableStoredAsset
import com.drasazo.android.utils.text.CCNumberFormatterFactory

import java.util.Locale

/**
 * A [RecyclerView.Adapter] specialized for displaying
 * the available [Asset.Stored] options to select from it.
 *
 * @property selectStoredAsset A callback to notify the selected [Asset.Stored], or null when the
 * already selected item is tapped again.
 */
internal class StoredAssetPickerAdapter(
    val selectStoredAsset: (Asset.Stored?) -> Unit,
    val showContextMenu: (Asset.Stored) -> Unit
) : ListAdapter<SelectableStoredAsset, StoredAssetPickerAdapter.AssetViewHolder>(object : DiffUtil.ItemCallback<SelectableStoredAsset>() {

    /**
     * Rows are matched by stored asset id, so an asset keeps its row even if other fields change.
     */
    override fun areItemsTheSame(oldItem: SelectableStoredAsset, newItem: SelectableStoredAsset): Boolean {
        return oldItem.storedAsset.id == newItem.storedAsset.id
    }

    /**
     * Only the id, default flag, selection and isLast are compared. Changes to other fields of an
     * asset with the same id do not rebind its row.
     */
    override fun areContentsTheSame(oldItem: SelectableStoredAsset, newItem: SelectableStoredAsset): Boolean {
        return oldItem.storedAsset.id == newItem.storedAsset.id
                && oldItem.storedAsset.isDefault == newItem.storedAsset.isDefault
                && oldItem.isSelected == newItem.isSelected
                && oldItem.isLast == newItem.isLast
    }
}) {

    /**
     * Gets the item view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_asset_picker
    }

    /**
     * Creates the [AssetViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_asset_picker,
                parent,
                false
            )

        // The context-menu callback is passed straight through, while selection goes through
        // handleOnItemSelected to apply the deselect rule.
        return AssetViewHolder(
            itemView = view,
            selectItem = ::handleOnItemSelected,
            showContextMenu = showContextMenu
        )
    }

    /**
     * Binds the [AssetViewHolder].
     */
    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        holder.bind(item = getItem(position))
    }

    /**
     * Notifies the asset at the selected position, or null when it is the one already selected.
     */
    private fun handleOnItemSelected(selectedItemPosition: Int) {
        // -1 when no row is checked; then no valid tapped position can match it, so any tap
        // selects.
        val itemIndexToUnselect = currentList.indexOfFirst { it.isSelected }

        // Example: row 1 is checked. Tapping row 1 sends null and tapping row 3 sends row 3's
        // stored asset. A position outside the list gives null through getOrNull.
        selectStoredAsset(currentList.getOrNull(selectedItemPosition)
            ?.storedAsset.takeIf { selectedItemPosition != itemIndexToUnselect })
    }

    /**
     * Holds a single representation of a [SelectableStoredAsset] item.
     *
     * @property itemView The [View] to display the [SelectableStoredAsset].
     */
    class AssetViewHolder(
        itemView: View,
        val selectItem: (Int) -> Unit,
        val showContextMenu: (Asset.Stored) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val assetTitleTextView = itemView.findViewById<MBSubtitle2TextView>(R.id.asset_title)
        private val assetIconImageView = itemView.findViewById<AppCompatImageView>(R.id.asset_icon)
        private val assetNumberTextView = itemView.findViewById<MBBody1TextView>(R.id.asset_number)
        private val assetCheckBox = itemView.findViewById<AppCompatCheckBox>(R.id.asset_checkbox)
        private val assetBottomSeparator = itemView.findViewById<View>(R.id.bottom_separator)
        private val assetContextMenu = itemView.findViewById<ImageButton>(R.id.asset_menu)

        /**
         * Binds the [Asset.Stored] into the [View].
         */
        fun bind(item: SelectableStoredAsset) {
            assetBottomSeparator.visibility = if (!item.isLast) View.VISIBLE else View.GONE
            assetCheckBox.isChecked = item.isSelected
            // The first configured locale is used for both the icon and the card brand label.
            val locale = itemView.context.resources.configuration.locales[0]
            assetIconImageView.setImageResource(item.storedAsset.getIcon(true, locale))

            // Types not named here leave the title and number texts as the recycled view last had
            // them.
            when (item.storedAsset) {
                is Asset.CreditCard -> handleCreditCardAsset(item.storedAsset, locale)
                is Asset.PayPalBillingAgreement -> handlePayPalBAAsset(item.storedAsset)
                is Asset.SepaMandate -> handleSepaMandateAsset(item.storedAsset)
            }

            observeViewInteractions(item)
        }

        /**
         * It configures a [Asset.SepaMandate] into the [View].
         */
        private fun handleSepaMandateAsset(sepaMandate: Asset.SepaMandate) {
            with(sepaMandate) {
                assetTitleTextView.text = this.accountHolder
                // unicodeWrap keeps the formatted text in the right order when shown inside a
                // right-to-left layout.
                assetNumberTextView.text = BidiFormatter.getInstance().unicodeWrap(
                    itemView.context.getString(
                        R.string.asset_number_obfuscated,
                        this.iban
                    )
                )
            }
        }

        /**
         * It configures a [Asset.CreditCard] into the [View].
         */
        private fun handleCreditCardAsset(creditCard: Asset.CreditCard, locale: Locale) {
            assetTitleTextView.text = creditCard.getBrand(locale)
            // When either digit group is missing, the number line is left empty instead of showing
            // a partial mask.
            assetNumberTextView.text = BidiFormatter.getInstance().unicodeWrap(
                if (creditCard.firstDigits == null || creditCard.lastDigits == null) {
                    ""
                } else {
                    // Any '*' in the formatter's output is replaced with a bullet character for
                    // display.
                    CCNumberFormatterFactory.formatMaskedNumberShort(
                        creditCard.firstDigits!!,
                        creditCard.lastDigits!!
                    )
                        .replace('*', '\u2022')
                }
            )
        }

        /**
         * It configures a [Asset.PayPalBillingAgreement] into the [View].
         */
        private fun handlePayPalBAAsset(payPalBillingData: Asset.PayPalBillingAgreement) {
            with(payPalBillingData) {
                assetTitleTextView.text = this.customerAccountId
                assetNumberTextView.text = this.billingAgreementId
            }
        }

        /**
         * It configures the event listeners.
         */
        private fun observeViewInteractions(item: SelectableStoredAsset) {
            // Both listeners are reset on each bind so a recycled holder never acts for its
            // previous item. Unlike the local picker, every stored row is clickable.
            itemView.setOnClickListener { selectItem(bindingAdapterPosition) }
            // The menu gets the asset captured at bind time, while the click listener resolves its
            // position only when tapped.
            assetContextMenu.setOnClickListener {
                showContextMenu(item.storedAsset)
            }
        }
    }
}

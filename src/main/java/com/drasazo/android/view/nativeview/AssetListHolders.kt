/*
 * Holds the views of the asset list's rows, plus two view helpers for the default-asset marks and
 * the brand logo. The header holder and the card holder look up their child views once, when they
 * are built, so setting a row's values needs no further search. The brand logo is chosen from the
 * card's brand string, matched without regard to case.
 */
package com.drasazo.android.view.nativeview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.drasazo.android.R
import com.drasazo.android.data.model.CardBrand
import com.drasazo.android.data.model.CardBrand.Companion.getIcon
import com.drasazo.android.model.MaskedCard

/** The rows of [AssetListAdapter]: the header, then one card per asset. */
enum class VIEWTYPE { HEADER, ASSET }

/**
 * The layout must contain R.id.title. Otherwise findViewById yields null, and assigning it to a
 * non-null property throws when the holder is built.
 */
class AssetListHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
    val header: TextView = view.findViewById(R.id.title)
}

/**
 * Every id below must be in the card layout. A missing one throws here, at construction, not later
 * when a value is set.
 */
class AssetListItemHolder(view: CardView) : RecyclerView.ViewHolder(view) {
    val number: TextView = view.findViewById(R.id.asset_number)
    val holderName: TextView = view.findViewById(R.id.asset_holder)
    val expiry: TextView = view.findViewById(R.id.asset_expiry)
    val holderLabel: TextView = view.findViewById(R.id.asset_holder_label)
    val expiryDateLabel: TextView = view.findViewById(R.id.asset_expiry_label)
    val `default`: TextView = view.findViewById(R.id.asset_default_label)
    val defaultCheckmark: ImageView = view.findViewById(R.id.asset_default_checkmark)
    val brandLogo: ImageView = view.findViewById(R.id.asset_icon)
    val menu: ImageView = view.findViewById(R.id.asset_menu)
}

/** Shown only for the default asset. */
fun View.applyDefaultVisibility(isDefault: Boolean) {
    // GONE also frees the view's space, so the row closes up around the missing mark, which
    // INVISIBLE would not do.
    visibility = if (isDefault) View.VISIBLE else View.GONE
}

/** The card brand's logo; a brand the SDK does not know shows the fallback logo. */
fun ImageView.setBrandLogo(card: MaskedCard?) {
    // Example: "MC" lowercases to "mc" and maps to Mastercard. A null card, a null brand or an
    // unlisted string such as "visa electron" falls through to Unknown.
    val brand = when (card?.brand?.lowercase()) {
        "visa" -> CardBrand.Visa
        "mastercard", "mc" -> CardBrand.Mastercard
        "maestro" -> CardBrand.Maestro
        "amex" -> CardBrand.AmericanExpress
        "jcb" -> CardBrand.JCB
        "diners" -> CardBrand.DinersClub
        "discover" -> CardBrand.Discover
        "unionpay" -> CardBrand.UnionPay
        else -> CardBrand.Unknown
    }
    setImageResource(brand.getIcon())
}

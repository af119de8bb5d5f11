/*
 * Maps each card brand to a display label, a lowercase raw identifier and a drawable icon through
 * extension functions in the companion object. Each mapping is an exhaustive when, so a new
 * constant needs a branch in all three functions before the code compiles. Only KoreanLocal
 * depends on the locale, and only some brands have a light-mode icon.
 */
package com.drasazo.android.data.model

import androidx.annotation.DrawableRes
import com.drasazo.android.R
import java.util.Locale

/**
 * Unknown has its own branch in every mapping, getting the fallback drawable as its icon and
 * "unknown" as its raw name.
 */
enum class CardBrand {
    Visa,
    Mastercard,
    Maestro,
    JCB,
    AmericanExpress,
    DinersClub,
    KoreanLocal,
    CarteBancaire,
    Mir,
    VisaDankort,
    UnionPay,
    Discover,
    Unknown;

    companion object {
        /**
         * The locale defaults to English, so the Korean label appears only when a caller passes a
         * locale whose language is Korean. For example, Locale.KOREA has language "ko", which
         * matches Locale.KOREAN, while Locale.US gets "Korean Local Card".
         */
        fun CardBrand.getBrand(locale: Locale = Locale.ENGLISH): String {
            return when (this) {
                CardBrand.Visa -> "VISA"
                CardBrand.Mastercard -> "MasterCard"
                CardBrand.Maestro -> "Maestro"
                CardBrand.JCB -> "Japan Credit Bureau"
                CardBrand.AmericanExpress -> "American Express"
                CardBrand.DinersClub -> "Diners Club Intl."
                CardBrand.CarteBancaire -> "Cartes Bancaires"
                CardBrand.Mir -> "Mir"
                CardBrand.VisaDankort -> "VISA/Dankort"
                CardBrand.KoreanLocal -> if (locale.language == Locale.KOREAN.language) "국내 전용 카드" else "Korean Local Card"
                CardBrand.UnionPay -> "UnionPay"
                CardBrand.Discover -> "Discover"
                CardBrand.Unknown -> ""
            }
        }

        /** [getRawBrandName] for callers that hand in the brand. */
        @JvmName("rawBrandNameOf")
        fun getRawBrandName(brand: CardBrand): String = brand.getRawBrandName()

        /**
         * Raw names are lowercase, have no spaces and can differ from the display label, so use
         * this for identifiers rather than getBrand. For example, AmericanExpress gives "amex"
         * here but "American Express" from getBrand.
         */
        fun CardBrand.getRawBrandName(): String {
            return when (this) {
                CardBrand.Visa -> "visa"
                CardBrand.Mastercard -> "mastercard"
                CardBrand.Maestro -> "maestro"
                CardBrand.JCB -> "jcb"
                CardBrand.AmericanExpress -> "amex"
                CardBrand.DinersClub -> "diners"
                CardBrand.CarteBancaire -> "cartebancaire"
                CardBrand.Mir -> "mir"
                CardBrand.VisaDankort -> "visadankort"
                CardBrand.KoreanLocal -> "koreanlocal"
                CardBrand.UnionPay -> "unionpay"
                CardBrand.Discover -> "discover"
                CardBrand.Unknown -> "unknown"
            }
        }

        /**
         * Get the local resource id of the brand icon
         */
        @DrawableRes
        fun CardBrand.getIcon(
            isLightMode: Boolean = false,
            locale: Locale = Locale.ENGLISH,
        ): Int {
            // isLightMode changes the result only for Visa, Mastercard, Maestro and DinersClub;
            // every other brand returns the same drawable either way. KoreanLocal follows the same
            // language check as getBrand.
            return when (this) {
                CardBrand.Visa -> if (isLightMode) R.drawable.brand_visa_light else R.drawable.brand_visa
                CardBrand.Mastercard -> if (isLightMode) R.drawable.brand_mc_light else R.drawable.brand_mc
                CardBrand.Maestro -> if (isLightMode) R.drawable.brand_mae_light else R.drawable.brand_mae
                CardBrand.JCB -> R.drawable.brand_jcb
                CardBrand.AmericanExpress -> R.drawable.brand_amex
                CardBrand.DinersClub -> if (isLightMode) R.drawable.brand_diners_light else R.drawable.brand_diners
                CardBrand.CarteBancaire -> R.drawable.brand_cb
                CardBrand.Mir -> R.drawable.brand_mir
                CardBrand.VisaDankort -> R.drawable.brand_visadankort
                CardBrand.KoreanLocal -> if (locale.language == Locale.KOREAN.language) R.drawable.brand_korean_local_ko else R.drawable.brand_korean_local_en
                CardBrand.UnionPay -> R.drawable.brand_unionpay
                CardBrand.Discover -> R.drawable.brand_discover
                CardBrand.Unknown -> R.drawable.fallback
            }
        }
    }
}

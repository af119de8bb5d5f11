/*
 * Pairs a language code with its Locale; toLtrMbLocale swaps a right-to-left locale for English in
 * the same country and otherwise returns itself.
 */
package com.ixtatia.sdk.ecommerce.models.user

import android.view.View
import androidx.core.text.TextUtilsCompat
import java.util.Locale

data class MbLocale(val languageCode: String, val locale: Locale) {
  fun toLtrMbLocale(): MbLocale =
      if (
          TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
      )
        MbLocale("en_${locale.country}", Locale("en", locale.country))
      else this
}

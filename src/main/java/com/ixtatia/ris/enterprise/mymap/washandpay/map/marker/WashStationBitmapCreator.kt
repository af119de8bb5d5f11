/*
 * Renders a wash station map marker into a bitmap. Each call inflates a new marker layout, fills
 * in a shortened title and the formatted cheapest-offer price, then measures, lays out and draws
 * the root view into an ARGB_8888 bitmap. Highlighted markers are returned 1.2 times larger, and
 * the unscaled bitmap is recycled. The binding field is reassigned on every call, so
 * getLayoutBitmap relies on createWith having inflated it first.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.map.marker

import android.graphics.Bitmap
import android.graphics.Canvas

import com.ixtatia.ris.enterprise.mymap.utils.BitmapCreator
import com.ixtatia.ris.enterprise.mymap.washandpay.databinding.ItemWashAndPayMarkerBinding
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashOfferFormatter
import com.ixtatia.ris.enterprise.shared.utils.ThemeLayoutInflater

const val STATION_TITLE_LENGTH = 6
const val THREE_DOT = "..."

internal class WashStationBitmapCreator(
    private val themeLayoutInflater: ThemeLayoutInflater,
    private val currencyFormatter: WashOfferFormatter = WashOfferFormatter()
) : BitmapCreator<WashStationIconData>() {

    private lateinit var viewBinding: ItemWashAndPayMarkerBinding

    override fun createWith(dataClass: WashStationIconData): Bitmap {
        viewBinding = ItemWashAndPayMarkerBinding.inflate(themeLayoutInflater.getLayoutInflater())
        // Titles longer than six characters keep their first six plus "...", so "Sparkle Wash"
        // becomes "Sparkl...". A null title becomes an empty string.
        val title = if ((dataClass.washStationPoint.title ?: "").length > STATION_TITLE_LENGTH) {
            (dataClass.washStationPoint.title ?: "")
                .subSequence(0, STATION_TITLE_LENGTH)
                .toString() + THREE_DOT
        } else {
            dataClass.washStationPoint.title.orEmpty()
        }
        viewBinding.txtBrand.text = title
        viewBinding.txtPrice.text =
            currencyFormatter.formatTotalAmountCurrency(dataClass.washStationPoint.getCheapestOffer())
        return getLayoutBitmap().let { layoutBitmap ->
            if (dataClass.isHighlighted) {
                scale(layoutBitmap).also {
                    // The scaled bitmap is a separate copy, so the unscaled source is recycled
                    // once the copy exists. The unhighlighted path returns the source untouched.
                    layoutBitmap.recycle()
                }
            } else {
                layoutBitmap
            }
        }
    }

    private fun getLayoutBitmap(): Bitmap {
        // Passing 0 for both specs means UNSPECIFIED, so the view takes its content size, and that
        // size becomes the bitmap size.
        viewBinding.root.measure(0, 0)
        val width = viewBinding.root.measuredWidth
        val height = viewBinding.root.measuredHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        viewBinding.root.layout(0, 0, width, height)
        viewBinding.root.draw(Canvas(bitmap))
        return bitmap
    }

    private fun scale(source: Bitmap): Bitmap {
        // A 100x50 marker becomes 120x60. Non-whole results are truncated by toInt.
        return Bitmap.createScaledBitmap(
            source,
            (source.width * SCALE_HIGHLIGHT).toInt(),
            (source.height * SCALE_HIGHLIGHT).toInt(),
            true
        )
    }

    companion object {
        const val SCALE_HIGHLIGHT = 1.2f
    }
}

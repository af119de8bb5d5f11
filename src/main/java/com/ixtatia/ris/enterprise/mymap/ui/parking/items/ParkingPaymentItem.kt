/*
 * Backs one parking-payment row in a multi-type recycler list. The row layout binds to this item
 * and reads its LiveData fields, and its click handlers forward to the ParkingCallback passed in
 * at construction. The terms and more-info texts are built only once, when the item is created, so
 * later changes to the parking point do not reach them.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingClickableSpan
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingCallback
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingPaymentItem(
    private val context: Context,
    val isParkingPaymentSettingsAllowed: Boolean,
    val isMoreInfoVisible: Boolean,
    private val parkingPoint: ParkingPoint,
    private val clickedListener: ParkingCallback
) : MultipleRecyclerItem() {

    override val layoutRes: Int get() = R.layout.item_parking_payment
    override val modelId: Int get() = BR.item

    /**
     * These start as false, false and no value, and nothing in this class changes them; whoever
     * holds the item must set them.
     */
    val isParkingActive = MutableLiveData(false)
    val termsText = MutableLiveData(getTermsAndConditionText())
    val moreInfoText = MutableLiveData(buildMoreInfoText())
    val isParkingProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    val duration: MutableLiveData<String> = MutableLiveData()

    /**
     * Passes the item itself, so the receiver can reach this row's LiveData fields.
     */
    fun onPaymentClicked() = clickedListener.onParkingPaymentClicked(this)

    fun onSettingsClicked() = clickedListener.onPaymentSettingsClicked()

    fun onMoreInfoClicked(view: View) = clickedListener.onMoreInfoClicked(view)

    private fun getTermsAndConditionText(): SpannableString {
        // Without a payment provider the text is empty. The inner return exits the whole function,
        // so the empty fallback covers only the null-provider case.
        return parkingPoint.paymentProvider?.let { paymentProvider ->
            val title =
                context.getString(R.string.mystar_map_search_categories_onstreet_parking_payment_agreement_title)
            val paymentTitle = String.format(title, paymentProvider)
            return SpannableString(paymentTitle).apply {
                setSpan(
                    ParkingClickableSpan {
                        // Tapping the provider name does nothing when the parking point has no
                        // terms URL.
                        parkingPoint.merchantTocURL?.let {
                            clickedListener.onTermsClicked(it)
                        }
                    },
                    paymentTitle.indexOf(paymentProvider),
                    paymentTitle.indexOf(paymentProvider) + paymentProvider.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } ?: SpannableString("")
    }

    private fun buildMoreInfoText(): SpannableString {

        val parkopediaName =
            context.getString(R.string.mystar_map_search_categories_onstreet_parking_parkopedia_name)
        val fullText =
            context.getString(
                R.string.mystar_map_search_categories_onstreet_parking_more_information_text,
                parkopediaName
            )
        val spannedText = SpannableString(fullText)

        // Colors the part of the text that follows the provider name
        spannedText.setSpan(
            ForegroundColorSpan(context.getColor(R.color.accent_primary)),
            fullText.substringBefore(parkopediaName).length + parkopediaName.length,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannedText
    }
}

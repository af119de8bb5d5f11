/*
 * Lists credit cards in a RecyclerView and lets the user check one of them, reporting taps through
 * onCreditCardClick. Cards that are invalid, expired, or lack 3DS authentication while
 * is3DsAuthenticationSupported is true are dimmed and disabled, and show an info icon in place of
 * the radio button. Selection is tracked by the adapter-level selectedPos, which every holder
 * reads and writes. Pre-selected cards claim selectedPos during bind. Clicking a different row
 * rebinds the previously selected one so only one stays checked. setPaymentList replaces the data
 * wholesale.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPreferredPaymentBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.CreditCard

class ParkingPreferredPaymentAdapter(
    val onCreditCardClick: (CreditCard) -> Unit,
    val is3DsAuthenticationSupported: Boolean
) : RecyclerView.Adapter<ParkingPreferredPaymentAdapter.ViewHolder>() {

    companion object {
        const val SPACE = " "
        const val FORMAT_BACK_SLASH = "/"
        /**
         * Alpha applied only to the card number and expiry texts; the disabled value dims a row,
         * and 1f restores it.
         */
        const val INVALID_CARD_OPACITY = .18f
        const val VALID_CARD_OPACITY = 1f
    }

    /**
     * Holds the same CreditCard objects the caller passed in, and binding mutates their
     * isCardPreSelected flag.
     */
    private val creditCardList: MutableList<CreditCard> = mutableListOf()
    /**
     * Adapter position of the checked row, shared by all holders; NO_POSITION means no row is
     * checked.
     */
    var selectedPos = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            ItemParkingPreferredPaymentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isLastItem hides the divider only on the final row, e.g. with 3 cards, position 2 gives
        // 2 + 1 == 3.
        holder.bind(
            creditCard = creditCardList[position],
            isLastItem = (position + 1) == creditCardList.size
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clears the holder's card and texts so a reused holder shows nothing stale before its
        // next bind.
        holder.onViewRecycled()
    }

    override fun getItemCount(): Int {
        return creditCardList.size
    }

    inner class ViewHolder(val viewBinding: ItemParkingPreferredPaymentBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Stops onItemClicked from firing the callback again when the user taps a row that is
         * already checked.
         */
        private var isItemInSelectedState = false
        var creditCard: CreditCard? = null

        fun bind(
            creditCard: CreditCard,
            isLastItem: Boolean
        ) {
            this.creditCard = creditCard
            viewBinding.apply {
                tvCreditCardId.text = creditCard.maskedCreditCard
                tvCardExpiry.text = itemView.resources.getString(
                    R.string.mystar_parking_automatic_access_and_pay_preferred_payment_method_screen_expiry_date_subtitle
                ) + "$SPACE${getExpiryDate(creditCard)}"
                rbCreditCard.isChecked = false
            }
            initUiVisibility(creditCard = creditCard)
            viewBinding.viewItemDivider.isVisible = isLastItem.not()
            // Runs after initUiVisibility and always sets isChecked, so the radio state from
            // selectedPos overrides the one enableCreditCard took from
            // isPreferredPaymentMethodSet.
            updateSelectedPosition(creditCard = creditCard)
            setItemViewClickListener(creditCard = creditCard)
            setPaymentInfoClickListener(creditCard = creditCard)
        }

        private fun initUiVisibility(creditCard: CreditCard) {
            // A valid, unexpired card without 3DS authentication is disabled only when
            // is3DsAuthenticationSupported is true; otherwise it is enabled.
            if (creditCard.isInvalid || creditCard.isExpired) {
                disableCreditCard()
            } else {
                if (is3DsAuthenticationSupported && creditCard.is3DsAuthenticated.not()) {
                    disableCreditCard()
                } else {
                    enableCreditCard()
                }
            }
        }

        private fun enableCreditCard() {
            itemView.isEnabled = true
            viewBinding.imgPaymentInfo.isVisible = false
            viewBinding.rbCreditCard.isVisible = true
            viewBinding.rbCreditCard.isChecked = creditCard?.isPreferredPaymentMethodSet ?: false
            setOpacity(VALID_CARD_OPACITY)
        }

        private fun disableCreditCard() {
            viewBinding.imgPaymentInfo.isVisible = true
            // isInvisible keeps the radio button's space in the layout, unlike the info icon,
            // which is hidden with isVisible.
            viewBinding.rbCreditCard.isInvisible = true
            itemView.isEnabled = false
            setOpacity(INVALID_CARD_OPACITY)
        }

        private fun setOpacity(opacity: Float) {
            with(viewBinding) {
                tvCreditCardId.alpha = opacity
                tvCardExpiry.alpha = opacity
            }
        }

        fun onViewRecycled() { // these properties will be bound again if needed
            creditCard = null
            viewBinding.tvCreditCardId.text = null
            viewBinding.tvCardExpiry.text = null
            viewBinding.rbCreditCard.isChecked = false
        }

        private fun updateSelectedPosition(creditCard: CreditCard) {
            // Every bind of a pre-selected card takes selectedPos, so if several are flagged, the
            // last one bound wins.
            if (creditCard.isCardPreSelected) {
                selectedPos = bindingAdapterPosition
            }
            if (selectedPos == RecyclerView.NO_POSITION) {
                clearViewScrollReference()
            } else {
                if (selectedPos == bindingAdapterPosition) {
                    highlightItemSelection()
                } else {
                    clearViewScrollReference()
                }
            }
        }

        private fun highlightItemSelection() {
            isItemInSelectedState = true
            viewBinding.rbCreditCard.isChecked = true
        }

        private fun clearViewScrollReference() {
            isItemInSelectedState = false
            viewBinding.rbCreditCard.isChecked = false
        }

        private fun setItemViewClickListener(creditCard: CreditCard) {
            // Once the card is already the preferred method, the pre-selected flag is cleared so
            // later binds stop forcing selection to it. The current bind has already used the flag
            // in updateSelectedPosition.
            if (creditCard.isPreferredPaymentMethodSet && creditCard.isCardPreSelected) {
                creditCard.isCardPreSelected = false
            }
            itemView.setOnClickListener {
                onItemClicked(creditCard = creditCard)
            }
            viewBinding.rbCreditCard.setOnClickListener {
                onItemClicked(creditCard = creditCard)
            }
        }

        private fun onItemClicked(creditCard: CreditCard) {
            // Example: selectedPos is 0 and row 2 is tapped. Row 2 checks itself and fires the
            // callback, and row 0 is marked changed. selectedPos then becomes 2, so the later
            // rebind of row 0 unchecks it.
            if (!isItemInSelectedState) {
                highlightItemSelection()
                onCreditCardClick.invoke(creditCard)
                if (selectedPos != bindingAdapterPosition) {
                    notifyItemChanged(selectedPos)
                    selectedPos = bindingAdapterPosition
                }
            }
        }

        private fun setPaymentInfoClickListener(creditCard: CreditCard) {
            // The info icon is visible only on disabled rows; tapping it fires the same callback
            // but does not change selection.
            viewBinding.imgPaymentInfo.setOnClickListener {
                onCreditCardClick.invoke(creditCard)
            }
        }
    }

    private fun getExpiryDate(creditCard: CreditCard): String {
        // Month and year are joined as they are stored, e.g. 3 and 27 give "3/27".
        return "${creditCard.expiryMonth}$FORMAT_BACK_SLASH${creditCard.expiryYear}"
    }

    fun setPaymentList(list: List<CreditCard>?) {
        // Skips null and lists whose elements equal the current ones. The isEmpty check means an
        // empty adapter always reloads, even when the new list is also empty.
        if (list != null && (creditCardList.isEmpty() || creditCardList != list)) {
            creditCardList.clear()
            creditCardList.addAll(list)
            // Refreshes every row; selectedPos is not reset here, so it keeps its old index until
            // a bind or click changes it.
            notifyDataSetChanged()
        }
    }
}

/*
 * Shows a list of consent providers in a RecyclerView, picking one of two item layouts from the
 * consent type given at construction. The ContentViewBinding interface lets a single ViewHolder
 * fill either layout through the same provider-name and divider properties. Callers push data
 * through setPaymentConsentList, which replaces the backing list and redraws. Each bound row hides
 * its divider when it is the last one, and a click sends the provider's toc and privacy values to
 * the callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingDataConsentBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPaymentConsentBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnboardingConsentType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.PaymentConsentProviders

class ParkingPaymentConsentAdapter(
    val consentType: OnboardingConsentType,
    val onConsentItemClick: (url: String, privacyUrl: String?) -> Unit
) : RecyclerView.Adapter<ParkingPaymentConsentAdapter.ViewHolder>() {

    private val consentProviderList: MutableList<PaymentConsentProviders> = mutableListOf()

    override fun getItemCount() = consentProviderList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout depends only on consentType, which is fixed for the adapter, so viewType is
        // ignored and every row uses the same binding. MIT_CONSENT_PARKING gets the payment
        // layout, and any other type falls through to the data layout.
        val viewBinding = when (consentType) {
            OnboardingConsentType.MIT_CONSENT_PARKING -> {
                val binding = ItemParkingPaymentConsentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PaymentContentViewBinding(binding)
            }
            else -> {
                val binding = ItemParkingDataConsentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DataContentViewBinding(binding)
            }
        }
        return ViewHolder(viewBinding)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For a list of 3 items, position 2 gives 2 + 1 == 3, so only that row drops its divider.
        holder.bind(consentProviderList[position], position + 1 == consentProviderList.size)
    }

    fun setPaymentConsentList(paymentConsentProvider: List<PaymentConsentProviders>?) {
        // Null input leaves the current list as it is. A non-null list is applied when the current
        // list is empty or not equal to it, so passing an equal list again skips the redraw.
        val shouldUpdateList = paymentConsentProvider != null &&
                (consentProviderList.isNullOrEmpty() || consentProviderList != paymentConsentProvider)
        if (shouldUpdateList) {
            // The elements are copied into the adapter's own list, so later changes to the
            // caller's list do not show until this method is called again.
            consentProviderList.clear()
            consentProviderList.addAll(paymentConsentProvider!!)
            // Refreshes every row, with no per-item diffing.
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(val viewBinding: ContentViewBinding<*>) :
        RecyclerView.ViewHolder(viewBinding.viewBinding.root) {

        /**
         * Reassigned on every bind, so it follows the provider a recycled holder is currently
         * showing.
         */
        var consentProviders: PaymentConsentProviders? = null

        fun bind(paymentConsentProvider: PaymentConsentProviders, isLastItem: Boolean) {
            this.consentProviders = paymentConsentProvider
            viewBinding.tvProviderName.text = paymentConsentProvider.name
            viewBinding.viewItemDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE
            // The listener is replaced on every bind, so a recycled holder reports the provider it
            // now shows, not an earlier one.
            itemView.setOnClickListener { onConsentItemClick(paymentConsentProvider.toc, paymentConsentProvider.privacy) }
        }
    }

    private class DataContentViewBinding(override val viewBinding: ItemParkingDataConsentBinding) :
        ContentViewBinding<ItemParkingDataConsentBinding> {
        override val tvProviderName: MBBody1TextView
            get() = viewBinding.tvProviderName

        override val viewItemDivider: View
            get() = viewBinding.viewItemDivider
    }

    private class PaymentContentViewBinding(override val viewBinding: ItemParkingPaymentConsentBinding) :
        ContentViewBinding<ItemParkingPaymentConsentBinding> {
        override val tvProviderName: MBBody1TextView
            get() = viewBinding.tvProviderName

        override val viewItemDivider: View
            get() = viewBinding.viewItemDivider
    }

    /**
     * Gives one view of both generated bindings: viewBinding.root becomes the item view, and the
     * other two are the views that bind writes to.
     */
    interface ContentViewBinding<T : ViewDataBinding> {
        val viewBinding: T
        val tvProviderName : MBBody1TextView
        val viewItemDivider : View
    }
}

/*
 * A generic dialog that adds reimbursement text above its message and opens a terms page that can
 * accept or decline on the dialog's behalf. The Builder collects the title, buttons and
 * additional-info flag. build applies the arguments and buttons, then sets
 * showAdditionalInformation, which onInflateAboveMessage reads when the view is inflated. Button
 * clicks and answers from the terms page both run the matching button action and then dismiss the
 * dialog.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.DialogHomeChargingReimbursementBinding
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.ReimbursementUserAcceptenceListener
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import org.koin.android.ext.android.inject

class HomeChargingReimbursementDialog : MBGenericDialogFragment<MBGenericDialogViewModel>(), ReimbursementUserAcceptenceListener {

    private val navigator: MapNavigator by inject()

    /**
     * This is a plain field, not an argument, so only the instance configured by Builder.build
     * carries the value.
     */
    var showAdditionalInformation: Boolean = false

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        DialogHomeChargingReimbursementBinding.inflate(LayoutInflater.from(context), null, false).apply {
            root.addView(this.root)
            // The caption and second text are shown or hidden together, and GONE also removes the
            // space they would take.
            homeChargingReimbursementCaption.visibility = if (showAdditionalInformation) View.VISIBLE else View.GONE
            homeChargingReimbursementText2.visibility = if (showAdditionalInformation) View.VISIBLE else View.GONE
            txtReimbursementLegalTerms.setOnClickListener {
                // This dialog is passed as the listener, so the terms page reports its answer
                // through onReimbursementUserAcceptanceClicked.
                navigator.openHomeChargingReimbursementTermsAndConditionsPage(
                    true,
                    this@HomeChargingReimbursementDialog
                )
            }
        }
    }

    override fun createViewModel() = MBGenericDialogViewModel(
        arguments?.getString(ARG_TITLE), arguments?.getCharSequence(ARG_MESSAGE)
    )

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Positive and negative buttons run their action before dismissing, while any other
        // purpose only dismisses.
        when (button.purpose) {
            ClickablePurpose.POSITIVE,
            ClickablePurpose.NEGATIVE -> {
                // The cast cannot be checked because T is erased, but Builder only creates buttons
                // whose action takes Unit.
                @Suppress("UNCHECKED_CAST")
                button.clickAction?.invoke(Unit as T)
                dismiss()
            }
            else -> dismiss()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onReimbursementUserAcceptanceClicked(isUserAccepted: Boolean) {
        // last picks the most recently added button with the needed purpose and throws if none
        // exists, so Builder must have added that button. Every button must also be a
        // TypedDialogButton for the cast to succeed.
        if (isUserAccepted) {
            (viewModel.buttons.value.orEmpty().last { (it as TypedDialogButton<*>).purpose == ClickablePurpose.POSITIVE } as DialogClickable<Unit>)
                .clickAction?.invoke(Unit)
        } else {
            (viewModel.buttons.value.orEmpty().last { (it as TypedDialogButton<*>).purpose == ClickablePurpose.NEGATIVE } as DialogClickable<Unit>)
                .clickAction?.invoke(Unit)
        }
        // The dialog is dismissed in both cases, after the chosen action has run.
        dismiss()
    }

    class Builder : BaseDialogBuilder<Unit, Unit>() {
        var isAddidiontalInforNeeded: Boolean = false

        fun withAdditionalInfo(show: Boolean) = this.apply { isAddidiontalInforNeeded = show }

        fun withTitle(title: String?) = this.apply {
            setTitle(title)
        }

        fun withPositiveButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ) = this.apply {
            setPositiveButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.POSITIVE,
                    DialogButtonStyle.PRIMARY,
                    true,
                    clickAction
                )
            )
        }

        fun withNegativeButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ) = this.apply {
            setNegativeButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.NEGATIVE,
                    DialogButtonStyle.SECONDARY,
                    true,
                    clickAction
                )
            )
        }

        fun build() = HomeChargingReimbursementDialog().apply {
            // The bundle carries the title and message that createViewModel later reads from
            // arguments.
            applyBundleToFragment(this)
            applyButtonsToFragment(this)
            // The flag is set last, as a property of the new instance, so it is ready before the
            // view is inflated.
            showAdditionalInformation = isAddidiontalInforNeeded
        }
    }
}

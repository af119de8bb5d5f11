/*
 * Presents the actions for one stored asset (set as default or view SEPA details, delete, cancel),
 * either as a bottom sheet or as a chain of dialog fragments. showDialog routes the modal case to
 * showModal; otherwise it picks the main popup or the delete confirmation from the view model's
 * isConfirmDeleteVisible flag. That flag is shared state between both presentations: it records
 * that the user has asked to delete, so a later showDialog call, or a rebuilt sheet, resumes at
 * the confirmation step. isDialogShown and shownModal keep repeated calls from stacking popups.
 * Deletion itself only happens from the confirmation step.
 */
package com.drasazo.android.controllers.shared.contextmenu

import android.content.Context
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import com.branovex.mbuidesignkit.interoperability.components.bottomsheet.MBBottomSheetDialog
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBodyTextView
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import com.drasazo.android.R
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.utils.text.CCStringProvider
import kotlinx.coroutines.launch

/**
 * Context menu for a stored asset, shown either as a bottom sheet modal or as dialog popups
 */
internal class AssetContextMenu {
    /**
     * To avoid the popup being shown multiple times when opening a dialog
     */
    private var isDialogShown: Boolean = false

    /**
     * Holds the bottom sheet built by showModal until its dismiss listener clears it; showModal
     * returns early while this sheet is showing.
     */
    private var shownModal: MBBottomSheetDialog? = null

    @Suppress("ComplexMethod")
    fun showDialog(
        params: AssetContextMenuParams,
        isModal: Boolean,
        childFragmentManager: FragmentManager,
    ) {
        // The modal path bypasses isDialogShown entirely; showModal relies on shownModal as its
        // own guard.
        if (isModal) {
            showModal(params)
            return
        }

        // isDialogShown is cleared by the confirm-delete buttons and when the main popup closes.
        if (isDialogShown) return

        // If a confirmation was already requested, the main popup is skipped and the confirmation
        // is shown directly.
        if (params.viewModel.isConfirmDeleteVisible) {
            showConfirmDeletePopup(params, childFragmentManager)
        } else {
            showMainPopup(params, childFragmentManager)
        }
        // Set after either branch, so further calls stop at the guard until a confirmation button
        // or the main popup's destroy observer resets it.
        isDialogShown = true
    }

    /**
     * Builds and shows the first dialog with the title, optional set-default or details button,
     * cancel and delete; shows nothing when stringProvider is null.
     */
    private fun showMainPopup(params: AssetContextMenuParams, childFragmentManager: FragmentManager) {
        val asset = params.asset
        val stringProvider = params.stringProvider ?: return
        val dialog =
            MBDialogFragment.Builder()
                .withTitle(stringProvider.contextMenuEdit)
                .apply {
                    // Only non-default credit cards and SEPA mandates get this extra button; a
                    // default card, or any PayPal agreement, gets just cancel and delete.
                    val showSetAsDefaultButton = listOf(AssetType.CreditCard, AssetType.SepaMandate).contains(asset.type) &&
                        !asset.isDefault
                    if (showSetAsDefaultButton) {
                        val buttonText: String =
                            when (asset.type) {
                                AssetType.CreditCard -> {
                                    stringProvider.contextMenuSetAsDefault
                                }
                                AssetType.SepaMandate -> {
                                    stringProvider.contextMenuSepaMandateDetails
                                }
                                else -> ""
                            }
                        // SEPA mandates open their details through the params callback, while
                        // cards ask the view model to mark this asset id as default using the
                        // request header.
                        withPositiveButton(buttonText) {
                            if (asset.type == AssetType.SepaMandate) {
                                params.showSepaDetails()
                            } else if (asset.type == AssetType.CreditCard) {
                                params.viewModel.setAsDefault(
                                    header = params.assetRequestHeader,
                                    assetId = asset.id,
                                )
                            }
                        }
                    }
                    addNeutralButton(stringProvider.contextMenuCancel) {
                        params.dismissCallback()
                    }
                    withNegativeButton(
                        buttonText = stringProvider.contextMenuDelete,
                        buttonStyle = DialogButtonStyle.PRIMARY_RED,
                    ) {
                        // Delete does not delete here; it opens the confirmation and sets the
                        // flag, which also stops the destroy observer below from releasing
                        // isDialogShown.
                        showConfirmDeletePopup(params, childFragmentManager)
                        params.viewModel.isConfirmDeleteVisible = true
                    }
                    withOrientation(DialogButtonOrientation.VERTICAL)
                }
                .build()

        // The tag combines the class's simple name and the asset id, and the confirmation adds
        // ":delete", so for asset id "42" the confirmation tag is "AssetContextMenu42:delete" and
        // never collides with the main popup's tag.
        val tag = getPopupTag(assetId = asset.id, isConfirmDelete = false)
        // Shows only when no visible dialog holds this tag; a leftover non-visible fragment with
        // the same tag is removed synchronously first so show does not add a duplicate.
        if (childFragmentManager.findFragmentByTag(tag)?.let { it as? DialogFragment }?.isVisible != true) {
            childFragmentManager
                .findFragmentByTag(tag)
                ?.let { it as? DialogFragment }
                ?.let {
                    childFragmentManager
                        .beginTransaction()
                        .remove(it)
                        .commitNowAllowingStateLoss()
                }
            dialog.show(childFragmentManager, tag)
        }

        // Closing the main popup releases the guard, unless it is being replaced by the confirmation.
        dialog.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && !params.viewModel.isConfirmDeleteVisible) {
                    isDialogShown = false
                }
            },
        )

        // withStarted suspends until the dialog's lifecycle reaches STARTED, and the coroutine is
        // bound to the dialog's lifecycleScope, so the view lookup runs only once the fragment has
        // started.
        dialog.lifecycleScope.launch {
            dialog.lifecycle.withStarted {
                // Hide the dialog's scroll view once the dialog has started
                dialog.view?.findViewById<View>(com.branovex.mbuidesignkit.R.id.mb_dialog_scrollview)?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the delete confirmation with a type-specific description; both of its buttons reset
     * isConfirmDeleteVisible and isDialogShown, so the next showDialog starts again at the main
     * popup.
     */
    private fun showConfirmDeletePopup(
        params: AssetContextMenuParams,
        childFragmentManager: FragmentManager,
    ) {
        val stringProvider = params.stringProvider ?: return
        val asset = params.asset
        val confirmDeleteDialog = MBDialogFragment.Builder().withTitle(stringProvider.contextMenuDelete)

        // This when is an expression without else, so the compiler requires every Asset subtype to
        // be covered.
        val description: String =
            when (asset) {
                is Asset.CreditCard -> getCreditCardDescription(params.context, stringProvider, asset)
                is Asset.SepaMandate -> getSepaMandateDescription(params.context, stringProvider, asset)
                is Asset.PayPalBillingAgreement -> getPayPalDescription(stringProvider, asset)
            }

        confirmDeleteDialog
            .withMessage(description)
            .addNeutralButton(stringProvider.contextMenuCancel) {
                params.dismissCallback()
                params.viewModel.isConfirmDeleteVisible = false
                isDialogShown = false
            }.withNegativeButton(
                buttonText = stringProvider.contextMenuDelete,
                buttonStyle = DialogButtonStyle.PRIMARY_RED,
            ) {
                params.viewModel.deleteAsset(params.assetRequestHeader, asset)
                params.viewModel.isConfirmDeleteVisible = false
                isDialogShown = false
            }.withOrientation(DialogButtonOrientation.VERTICAL)
        val dialog = confirmDeleteDialog.build()

        val tag = getPopupTag(assetId = asset.id, isConfirmDelete = true)
        // Unlike the main popup, this returns early when the confirmation is already visible;
        // otherwise it removes any stale fragment under the tag before showing.
        if (childFragmentManager.findFragmentByTag(tag)?.let { it as? DialogFragment }?.isVisible == true) {
            return
        } else {
            childFragmentManager
                .findFragmentByTag(tag)
                ?.let { it as? DialogFragment }
                ?.let {
                    childFragmentManager
                        .beginTransaction()
                        .remove(it)
                        .commitNowAllowingStateLoss()
                }
            dialog.show(childFragmentManager, tag)
        }
    }

    private fun getPopupTag(
        assetId: String,
        isConfirmDelete: Boolean,
    ) = AssetContextMenu::class.simpleName + assetId + if (isConfirmDelete) ":delete" else null

    /**
     * trimMargin strips everything up to each leading "|", giving blank-line separated blocks: the
     * question, holder label with customer account id, number label with billing agreement id, and
     * the closing description. No bidi wrapping is applied here.
     */
    private fun getPayPalDescription(
        stringProvider: CCStringProvider,
        asset: Asset.PayPalBillingAgreement,
    ) = """
            |${stringProvider.contextMenuDeletePaymentMethodQuestion}
            |
            |${stringProvider.contextMenuPayPalHolderName}
            |${asset.customerAccountId}
            |
            |${stringProvider.contextMenuPayPalHolderNumber}
            |${asset.billingAgreementId}
            |
            |${stringProvider.contextMenuDeletePaymentMethodDescription}
        """.trimMargin()

    private fun getSepaMandateDescription(
        context: Context,
        stringProvider: CCStringProvider,
        asset: Asset.SepaMandate,
    ): String {
        // The formatted number is wrapped on its own before the whole text is wrapped again, so
        // its direction is marked separately from the surrounding labels.
        val bidiFormatter = BidiFormatter.getInstance()
        val description =
            bidiFormatter.unicodeWrap(
                """
                |${stringProvider.contextMenuDeletePaymentMethodQuestion}
                |
                |${stringProvider.contextMenuSepaHolderName}
                |${asset.accountHolder}
                |
                |${stringProvider.contextMenuSepaHolderNumber}
                |${bidiFormatter.unicodeWrap(context.getString(R.string.asset_number_obfuscated, asset.iban), true)}
                |
                |${stringProvider.contextMenuDeletePaymentMethodDescription}
            """.trimMargin(),
            )
        // Falls back to an empty string if the wrap result is null.
        return description ?: ""
    }

    /**
     * Mirrors the SEPA text, but with the card holder and the card's last digits in the number
     * line.
     */
    private fun getCreditCardDescription(
        context: Context,
        stringProvider: CCStringProvider,
        asset: Asset.CreditCard,
    ): String {
        val bidiFormatter = BidiFormatter.getInstance()
        val description =
            bidiFormatter.unicodeWrap(
                """
                |${stringProvider.contextMenuDeletePaymentMethodQuestion}
                |
                |${stringProvider.contextMenuCardHolderName}
                |${asset.holder}
                |
                |${stringProvider.contextMenuCardHolderNumber}
                |${bidiFormatter.unicodeWrap(context.getString(R.string.asset_number_obfuscated, asset.lastDigits), true)}
                |
                |${stringProvider.contextMenuDeletePaymentMethodDescription}
            """.trimMargin(),
            )

        return description
    }

    @Suppress("ComplexMethod", "LongMethod")
    private fun showModal(params: AssetContextMenuParams) {
        val stringProvider = params.stringProvider ?: return

        // Prevents a second sheet while one built earlier is still showing.
        if (shownModal?.isShowing == true) return

        val dialogBuilder = MBBottomSheetDialog.Builder(params.context)

        val contentView =
            LayoutInflater
                .from(dialogBuilder.context)
                .inflate(R.layout.asset_context_menu, null, false)

        dialogBuilder.content(contentView)

        dialogBuilder.onContentCreated { view, dialog ->

            val title: MBSubtitle1TextView = view.findViewById(R.id.context_menu_title)
            title.text = stringProvider.contextMenuEdit

            val descriptionLayout: LinearLayout = view.findViewById(R.id.context_menu_description)

            val belowSetToDefaultDivider: View = view.findViewById(R.id.set_to_default_above_divider)
            val belowDeleteDivider: View = view.findViewById(R.id.delete_above_divider)

            val closeMenuButton: ImageView = view.findViewById(R.id.close_menu_button)

            val setDefaultOrShowSepaDetailsButton: MBPrimaryTextButton =
                view.findViewById(R.id.set_default_or_show_SEPA_details_button)
            // Starts with the set-as-default label; switchToSepaDetailsButton relabels it for SEPA
            // mandates.
            setDefaultOrShowSepaDetailsButton.text = stringProvider.contextMenuSetAsDefault

            val deleteButton: MBPrimaryTextButton = view.findViewById(R.id.delete_button)
            deleteButton.text = stringProvider.contextMenuDelete

            val cancelButton: MBPrimaryTextButton = view.findViewById(R.id.cancel_button)
            cancelButton.text = stringProvider.contextMenuCancel

            // These lists drive showConfirmDelete: entering the confirmation shows the
            // description, cancel button and divider and hides the set-default button. The delete
            // button is in neither list, so it stays visible and becomes the confirming action.
            val itemsToShow =
                mutableListOf<View>(
                    descriptionLayout,
                    cancelButton,
                    belowSetToDefaultDivider,
                )

            val itemsToHide = listOf<View>(setDefaultOrShowSepaDetailsButton)

            // Default assets and PayPal agreements hide the set-default button and its divider up
            // front; the divider is added to itemsToShow so the confirmation step shows it again.
            // For example, a default credit card opens with only delete and cancel actions.
            if (params.asset.isDefault || params.asset is Asset.PayPalBillingAgreement) {
                setDefaultOrShowSepaDetailsButton.visibility = View.GONE
                belowDeleteDivider.visibility = View.GONE
                itemsToShow.add(belowDeleteDivider)
            }

            val deleteAssetText: MBBodyTextView = view.findViewById(R.id.context_menu_delete_asset_text)
            when (val asset = params.asset) {
                is Asset.CreditCard ->
                    deleteAssetText.text =
                        getCreditCardDescription(
                            context = params.context,
                            stringProvider = stringProvider,
                            asset = asset,
                        )
                is Asset.SepaMandate -> {
                    deleteAssetText.text =
                        getSepaMandateDescription(
                            context = params.context,
                            stringProvider = stringProvider,
                            asset = asset,
                        )
                    switchToSepaDetailsButton(view, params)
                }
                is Asset.PayPalBillingAgreement ->
                    deleteAssetText.text =
                        getPayPalDescription(
                            stringProvider = stringProvider,
                            asset = asset,
                        )
            }

            // If the view model already marks a pending confirmation, the sheet opens straight in
            // the confirmation step.
            if (params.viewModel.isConfirmDeleteVisible) {
                showConfirmDelete(
                    itemsToShow,
                    itemsToHide,
                    title,
                    params.stringProvider,
                )
            }

            // Two-step delete: the first click switches to the confirmation and sets the flag, and
            // the second click deletes through the view model and dismisses the sheet.
            deleteButton.setOnClickListener {
                if (params.viewModel.isConfirmDeleteVisible) {
                    params.viewModel.deleteAsset(
                        header = params.assetRequestHeader,
                        asset = params.asset,
                    )
                    dialog.dismiss()
                } else {
                    showConfirmDelete(
                        itemsToShow,
                        itemsToHide,
                        title,
                        params.stringProvider,
                    )
                    params.viewModel.isConfirmDeleteVisible = true
                }
            }

            // The same button either opens SEPA details or sets the asset as default, chosen by
            // the asset's runtime type; both paths then dismiss.
            setDefaultOrShowSepaDetailsButton.setOnClickListener {
                if (params.asset is Asset.SepaMandate) {
                    params.showSepaDetails()
                } else {
                    params.viewModel.setAsDefault(
                        header = params.assetRequestHeader,
                        assetId = params.asset.id,
                    )
                }
                dialog.dismiss()
            }

            cancelButton.setOnClickListener {
                dialog.dismiss()
            }

            closeMenuButton.setOnClickListener { dialog.dismiss() }
        }

        // The sheet is stored before show so a repeated showModal sees it through the isShowing
        // check.
        val dialog = dialogBuilder.build()

        shownModal = dialog

        // The cancel, close, delete and set-default handlers all end in dismiss, so this listener
        // clears shownModal, resets the confirmation flag and notifies the caller in each of those
        // cases.
        dialog.setOnDismissListener {
            shownModal = null
            params.viewModel.isConfirmDeleteVisible = false
            params.dismissCallback()
        }

        dialog.show()
    }

    /**
     * Relabels the shared button for SEPA mandates; its click handler already branches on the
     * asset type.
     */
    private fun switchToSepaDetailsButton(
        view: View,
        params: AssetContextMenuParams,
    ) {
        val setAsDefaultButton: MBPrimaryTextButton = view.findViewById(R.id.set_default_or_show_SEPA_details_button)
        setAsDefaultButton.text = params.stringProvider?.contextMenuSepaMandateDetails
    }

    /**
     * Switches the sheet into the confirmation step by toggling visibility only, then retitles it
     * with the delete text; nothing is rebuilt.
     */
    private fun showConfirmDelete(
        itemsToShow: List<View>,
        itemsToHide: List<View>,
        title: MBSubtitle1TextView,
        stringProvider: CCStringProvider?,
    ) {
        itemsToShow.forEach { it.visibility = View.VISIBLE }
        itemsToHide.forEach { it.visibility = View.GONE }
        title.text = stringProvider?.contextMenuDelete
    }
}

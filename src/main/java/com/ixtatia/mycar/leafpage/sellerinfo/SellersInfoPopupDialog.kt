/*
 * Shows a dialog that lists a seller's details, taken from a SellerInfoData passed as a Parcelable
 * fragment argument. newInstance stores that data in the arguments. onAttach installs a single
 * close button. createViewModel reads the title resource from the same argument to build the view
 * model. onInflateAboveMessage adds a ComposeView that renders each non-null field as a label and
 * value pair. The phone and email rows are clickable and hand off to a dialer or to a mail app
 * through an ACTION_SENDTO intent.
 */
package com.ixtatia.mycar.leafpage.sellerinfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.core.contract.sellerinfo.SellerInfoData
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * SellersInfoPopupDialog
 *
 * Companion object to create instance of a fragment with provided arguments
 */
class SellersInfoPopupDialog : MBGenericDialogFragment<SellersInfoViewModel>() {

    /**
     * Sets the buttons when the fragment attaches, which is before its view is inflated. The only
     * button is a close button flagged with autoDismissDialog, so onButtonClicked has nothing to
     * handle.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setDialogButtons(
            listOf(
                TypedDialogButton<Unit>(
                    context.getString(R.string.mystar_generic_close),
                    ClickablePurpose.POSITIVE,
                    DialogButtonStyle.PRIMARY,
                    autoDismissDialog = true
                )
            )
        )
    }

    /**
     * Builds the seller details in Compose and appends them to the root that the base dialog
     * passes in. The with block makes root.context the receiver for creating the ComposeView.
     */
    override fun onInflateAboveMessage(root: ViewGroup) = with(root.context) {
        val composeView = ComposeView(this)
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the view
        // leaves the window, so the content lives as long as the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Reads the argument on every composition. If it is missing or cannot be read as
            // SellerInfoData, nothing is rendered and the dialog shows only its button.
            arguments?.getParcelableSafe(ARG_SELLERS_INFO, SellerInfoData::class.java)?.let {
                GetContent(viewState = it)
            }
        }
        root.addView(composeView)
    }

    /**
     * The title is a string resource id that is resolved with getString and passed to Koin as the
     * SellersInfoViewModel parameter. A missing argument or a null title falls back to an empty
     * string through orEmpty.
     */
    override fun createViewModel() =
        arguments?.getParcelableSafe(ARG_SELLERS_INFO, SellerInfoData::class.java)?.title?.let {
            getString(
                it
            )
        }.orEmpty().let {
            getViewModel<SellersInfoViewModel> { parametersOf(it) }
        }

    override fun <T : Any?> onButtonClicked(button: DialogClickable<T>) {
        //Do nothing here
    }

    /**
     * Each SellerInfoData field is a Pair of string resource ids: first is the label and second is
     * the value. Null fields are skipped. Rows always appear in this order: name, address, phone,
     * email, register number, VAT number.
     */
    @Composable
    private fun GetContent(viewState: SellerInfoData) {
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.Transparent
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                viewState.name?.let { name ->
                    SectionContent(
                        label = stringResource(id = name.first),
                        value = stringResource(id = name.second)
                    )
                }

                viewState.address?.let { address ->
                    SectionContent(
                        label = stringResource(id = address.first),
                        value = stringResource(id = address.second)
                    )
                }

                // The resolved value string is both shown and dialled. For example, if second
                // resolves to a phone number string, that same text goes to startDialIntent when
                // the row is tapped.
                viewState.phoneNumber?.let { numbers ->
                    SectionContent(
                        modifier = Modifier.clickable(
                            onClick = onPhoneContactClicked(stringResource(id = numbers.second))
                        ),
                        label = stringResource(id = numbers.first),
                        value = stringResource(id = numbers.second),
                        valueColor = AppTheme.colors.textAccentPrimary
                    )
                }

                viewState.eMail?.let { numbers ->
                    SectionContent(
                        modifier = Modifier.clickable(
                            onClick = onEmailContactClicked(stringResource(id = numbers.second))
                        ),
                        label = stringResource(id = numbers.first),
                        value = stringResource(id = numbers.second),
                        valueColor = AppTheme.colors.textAccentPrimary
                    )
                }

                viewState.registerNumber?.let { registerNumber ->
                    SectionContent(
                        label = stringResource(id = registerNumber.first),
                        value = stringResource(id = registerNumber.second)
                    )
                }

                viewState.vatRegistrationNumber?.let { registerNumber ->
                    SectionContent(
                        label = stringResource(id = registerNumber.first),
                        value = stringResource(id = registerNumber.second)
                    )
                }
            }
        }
    }

    /**
     * Draws the label in the secondary text color above the value, then adds a medium spacer. The
     * caller's modifier is applied only to the value text, so only the value itself responds to
     * clicks.
     */
    @Composable
    private fun SectionContent(
        modifier: Modifier = Modifier,
        label: String,
        value: String,
        valueColor: Color = AppTheme.colors.textPrimary
    ) {
        Body1(
            text = label,
            color = AppTheme.colors.textSecondary
        )
        Body1(
            text = value,
            modifier = modifier,
            color = valueColor
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
    }

    /**
     * Returns a lambda so it can be passed directly as onClick. The address is resolved during
     * composition and captured in the lambda.
     */
    fun onEmailContactClicked(eMail: String): () -> Unit {
        return {
            try {
                with(Intent(Intent.ACTION_SENDTO)) {
                    // The data URI is the mailto: prefix followed by the address, so a value x
                    // becomes mailto:x. The same address also goes into EXTRA_EMAIL, and the
                    // subject and body are left blank.
                    data = Uri.parse(INTENT_DATA_MAIL + eMail)
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(eMail))
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    putExtra(Intent.EXTRA_TEXT, "")
                    startActivity(this)
                }
            } catch (e: Exception) {
                MyStarLogger.d("Error on opening contact via email $e ", TAG)
            }
        }
    }

    /**
     * context is null when the fragment is not attached, in which case the click does nothing.
     */
    fun onPhoneContactClicked(phoneNumber: String): () -> Unit {
        return {
            context?.let { startDialIntent(it, phoneNumber) }
        }
    }

    /**
     * The preview fills every field except phoneNumber, so it renders without the phone row.
     */
    @MyStarPreview
    @Composable
    fun ContentPreview() {
        GetContent(
            SellerInfoData(
                name = Pair(
                    R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_name,
                    R.string.mystar_map_search_categories_onstreet_parking_parkopedia_name
                ),
                address = Pair(
                    R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_address,
                    R.string.mystar_map_search_categories_onstreet_parking_parkopedia_address
                ),
                registerNumber = Pair(
                    R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_register_number,
                    R.string.mystar_map_search_categories_onstreet_parking_parkopedia_registration_number
                ),
                vatRegistrationNumber = Pair(
                    R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_vat_number,
                    R.string.mystar_map_search_categories_onstreet_parking_parkopedia_vat_id
                ),
                eMail = Pair(
                    R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_email_number,
                    R.string.mystar_map_search_categories_onstreet_parking_parkopedia_email
                ),
                title = R.string.mystar_map_search_categories_onstreet_parking_provider_information_popup_title
            )
        )
    }

    companion object {

        /**
         * newInstance writes this key as the string literal "arg.sellers.info". Both places must
         * stay identical, or the content and title reads return null.
         */
        private const val ARG_SELLERS_INFO = "arg.sellers.info"
        private const val INTENT_DATA_MAIL = "mailto:"
        private const val TAG = "SellersInfoPopupDialog"

        /**
         * The data travels only through fragment arguments, which a Bundle keeps across fragment
         * recreation. Build the dialog here rather than with the bare constructor, or it will have
         * no content.
         */
        fun newInstance(sellersInfo: SellerInfoData): SellersInfoPopupDialog {
            val dialogFragment = SellersInfoPopupDialog()
            val args = Bundle()
            args.putParcelable("arg.sellers.info", sellersInfo)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}

/*
 * Shows a seller's legal details in a dialog with one close button, drawing the content with
 * Compose inside the dialog's view. The companion factory stores the seller info in the fragment
 * arguments. createViewModel reads that info back and passes it, with the localized title, to the
 * view model as Koin parameters. onInflateAboveMessage adds a ComposeView that collects the view
 * model's viewState and renders a headline and value for each field, then a centred message. The
 * phone and e-mail values are clickable and start a dial or mail intent for the value shown.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.sellersinfo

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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPaySellerInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SellersInfoPopupDialog : MBGenericDialogFragment<SellersInfoViewModel>() {

    /**
     * Registers a single positive, primary close button; its label is read through the context
     * passed in here, since the fragment is attached at this point.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setDialogButtons(
            listOf(
                TypedDialogButton<Unit>(
                    context.getString(R.string.mystar_generic_close),
                    ClickablePurpose.POSITIVE,
                    DialogButtonStyle.PRIMARY,
                    true
                )
            )
        )
    }

    /**
     * The seller info is null when there are no arguments or the key is absent, and that null is
     * still passed on as the second parameter.
     */
    override fun createViewModel(): SellersInfoViewModel {
        val popupTitle = getString(R.string.mystar_wash_and_pay_order_summary_legal_seller_popup_title)
        val sellersInfo =
            arguments?.getParcelableSafe<WashAndPaySellerInfo>(ARG_SELLERS_INFO, WashAndPaySellerInfo::class.java)
        // parametersOf is positional, so the view model definition receives the title first and
        // the seller info second.
        return getViewModel {
            parametersOf(popupTitle, sellersInfo)
        }
    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        val composeView = ComposeView(root.context).apply {
            // Ends the composition, and with it the collection of viewState, when the view tree's
            // lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val viewState = viewModel.viewState.collectAsState()
                // GetContent receives the State object rather than its value, so it reads
                // state.value itself and recomposes on each new emission.
                GetContent(state = remember { viewState })
            }
        }
        root.addView(composeView)
    }

    @Composable
    private fun GetContent(state: State<SellersInfoViewState>) {
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // run makes the view state the receiver, so the names below are its properties;
                // sections appear in a fixed order, with the message last.
                state.value.run {
                    SectionContent(headline = nameHeadline, value = name)
                    SectionContent(headline = addressHeadline, value = address)
                    // onPhoneContactClicked is called during composition and only returns a
                    // lambda; the dial happens on tap, using the number captured in that
                    // composition.
                    SectionContent(
                        Modifier.clickable(onClick = onPhoneContactClicked(phoneNumber)),
                        headline = phoneNumberButtonText,
                        value = phoneNumber,
                        valueColor = AppTheme.colors.textAccentPrimary
                    )
                    SectionContent(
                        Modifier.clickable(onClick = onEmailContactClicked(eMail)),
                        headline = eMailButtonText,
                        value = eMail,
                        valueColor = AppTheme.colors.textAccentPrimary
                    )
                    SectionContent(headline = registerHeadline, value = registerNumber)
                    SectionContent(headline = vatRegistrationHeadline, value = vatRegistrationNumber)
                    SectionContent(headline = managementHeadline, value = managementNames)
                    MessageContent(message = message)
                }
            }
        }
    }

    @Composable
    private fun MessageContent(message: String) {
        Body2(
            message,
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }

    /**
     * The modifier goes only on the value text, so in the phone and e-mail sections the value is
     * the tap target and the headline is not.
     */
    @Composable
    private fun SectionContent(
        modifier: Modifier = Modifier,
        headline: String,
        value: String,
        valueColor: Color = AppTheme.colors.textPrimary
    ) {
        Body1(text = headline, color = AppTheme.colors.textSecondary)
        Body1(text = value, modifier = modifier, color = valueColor)
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
    }

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
    }

    /**
     * Returns a click lambda that builds an ACTION_SENDTO intent whose data is the address
     * prefixed with mailto:, so a value e becomes mailto:e. It also sets the address as the
     * recipient and leaves subject and body empty. Any exception from startActivity, such as when
     * no app can handle the intent, is caught and logged at debug level, so the tap then has no
     * visible effect.
     */
    private fun onEmailContactClicked(eMail: String) = {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("$INTENT_DATA_MAIL$eMail")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(eMail))
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            startActivity(intent)
        } catch (e: Exception) {
            MyStarLogger.d("Error on opening contact via email $e ", TAG)
        }
        Unit
    }

    /**
     * Returns a click lambda that dials only while the fragment has a context; once it is
     * detached, context is null and the tap is ignored.
     */
    private fun onPhoneContactClicked(
        phoneNumber: String
    ) = {
        context?.let { context ->
            startDialIntent(context, phoneNumber)
        }
        Unit
    }

    /**
     * Renders GetContent from a fixed state of sample strings, with no view model involved.
     */
    @MyStarPreview
    @Composable
    fun ContentPreview() {
        val state = remember {
            mutableStateOf(
                SellersInfoViewState(
                    message = "Die Beispiel AG hat sich verpflichtet, geltendes Recht einzuhalten...",
                    nameHeadline = "Name",
                    name = "Beispiel AG",
                    addressHeadline = "Address",
                    address = "address",
                    registerHeadline = "Register number",
                    registerNumber = "registerNumber",
                    vatRegistrationHeadline = "VAT registration number",
                    vatRegistrationNumber = "vatRegistrationNumber",
                    managementHeadline = "Management",
                    managementNames = "James\nLisa",
                    phoneNumberButtonText = "Phone",
                    phoneNumber = "phoneNumber",
                    eMailButtonText = "eMail",
                    eMail = "eMail",
                )
            )
        }
        GetContent(state = state)
    }

    companion object {

        private const val TAG = "SellersInfoPopupDialog"
        private const val INTENT_DATA_MAIL = "mailto:"
        private const val ARG_SELLERS_INFO = "arg.sellers.info"

        /**
         * Stores the seller info in the argument bundle under ARG_SELLERS_INFO, the same key
         * createViewModel reads. Fragment arguments are kept when the fragment is recreated, which
         * constructor parameters would not be.
         */
        fun newInstance(sellersInfo: WashAndPaySellerInfo): SellersInfoPopupDialog {
            val dialog = SellersInfoPopupDialog()
            val args = Bundle()
            args.putParcelable(ARG_SELLERS_INFO, sellersInfo)
            dialog.arguments = args
            return dialog
        }
    }
}

/*
 * Hosts the dealer search screen: createViewModel reads the launch extras written by
 * getStartIntent into fields, builds the view model through a factory, and onCreate then places a
 * SearchMerchantFragment built from those same fields. After the content binding exists, the
 * activity observes two view model events. Dealer action events open a bottom sheet, and its
 * callback sets the activity result to the saved fin or vin and shows a success dialog. Error
 * events show an okay dialog, and the message is kept in saved state so restoreDialog can show it
 * again after recreation.
 */
package mercedesbenz.feature.garage.dealer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import java.io.Serializable

import kotlin.properties.Delegates

import mercedesbenz.feature.common.utils.extensions.getSerializableExtraSafe
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.garage.BR
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.configuration.MBGarage
import mercedesbenz.feature.garage.databinding.ActivitySearchMerchantBinding
import mercedesbenz.feature.garage.dealer.dealeraction.DealerActionBottomSheetDialogFragment

/**
 * The activity to search merchant.
 */
class SearchMerchantActivity : MBToolbarActivity<ActivitySearchMerchantBinding, SearchMerchantViewModel>(),
    DialogRestorer {

    /**
     * These notNull delegates throw IllegalStateException if read before createViewModel assigns
     * them, so onCreate may read them only after super.onCreate has created the view model.
     */
    private var isRegistration by Delegates.notNull<Boolean>()
    private var finOrVin: String? = null
    private var dealerRole: DealerRole? = null
    private var showExitButton by Delegates.notNull<Boolean>()
    private var newGarageFlow by Delegates.notNull<Boolean>()

    /**
     * Holds the last error text from the view model so the generic dialog can be rebuilt after
     * recreation; it stays null until an error event arrives.
     */
    private var errorMessage: String? = null

    override fun getToolbarTitle(): String = getString(R.string.dealer_search_title)

    override fun getInitialStartButtonType(): MBToolbarActivity.ButtonType = MBToolbarActivity.ButtonType.BACK

    @DrawableRes
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        // When externalNavigator is null, the legal button does nothing.
        MBGarage.externalNavigator?.openLegal(this)
    }

    override fun createViewModel(): SearchMerchantViewModel {
        // Each missing boolean extra falls back to false, so a bare intent starts in the
        // non-registration flow with no exit button.
        isRegistration = intent.getBooleanExtra(
            ARG_IS_REGISTRATION,
            false
        )
        finOrVin = intent.getStringExtra(ARG_FIN_OR_VIN)
        dealerRole = intent.getSerializableExtraSafe(ARG_DEALER_ROLE, DealerRole::class.java)
        showExitButton = intent.getBooleanExtra(
            ARG_SHOW_EXIT_BUTTON,
            false
        )
        newGarageFlow = intent.getBooleanExtra(ARG_NEW_GARAGE_FLOW, false)
        // ViewModelProvider returns the existing view model across configuration changes, so the
        // factory arguments only take effect when the view model is first created.
        return ViewModelProvider(
            this,
            SearchMerchantViewModelFactory(
                application,
                isRegistration = isRegistration,
                finOrVin = finOrVin,
                dealerRole = dealerRole,
                showExitButton = showExitButton,
                newGarageFlow = newGarageFlow
            )
        )
            .get(
                SearchMerchantViewModel::class.java
            )
    }

    @LayoutRes
    override fun getContentLayoutRes(): Int = R.layout.activity_search_merchant

    override fun getContentModelId(): Int = BR.model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding it again would stack a duplicate in the container.
        if (savedInstanceState == null) {
            replaceFragment(
                containerId = R.id.merchant_content_container,
                fragment = SearchMerchantFragment.newInstance(isRegistration, finOrVin, dealerRole, showExitButton, newGarageFlow = newGarageFlow)
            )
        }
    }

    override fun onContentBindingCreated(binding: ActivitySearchMerchantBinding) {
        super.onContentBindingCreated(binding)

        // Observers are registered here and not in onCreate, because viewModel and the binding are
        // used together once the content binding exists.
        viewModel.dealerActionDialogShowEvent.observe(this, onDealerActionDialogShow())
        viewModel.errorEvent.observe(this, onErrorEvent())

        setContentDescriptionForStartButton(R.string.mystar_accessibility_back_button)
        setContentDescriptionForEndButton(R.string.menu_legal)
    }

    /**
     * Rebuilds a dialog from its tag using state that survived recreation, and returns true for
     * every tag, including unknown ones.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        when (dialogTag) {
            // Uses peekContent on the latest dealer action event; if the event holder has no
            // value, no bottom sheet is shown.
            DIALOG_TAG_BOTTOM_SHEET -> viewModel.dealerActionDialogShowEvent
                .value
                ?.peekContent()
                ?.let { dealerActionEvent ->
                    showDealerActionBottomSheetDialog(dealerActionEvent)
                }
            DIALOG_TAG_SUCCESS -> showSuccessDialog()
            "tag.dialog.generic" -> errorMessage?.let {
                showOkayDialog(
                    it
                )
            }
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the key only for a non-null message; Bundle.getString then returns null on
        // restore, which leaves errorMessage empty.
        errorMessage?.let { outState.putString(KEY_ERROR_MESSAGE, it) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        errorMessage = savedInstanceState.getString(KEY_ERROR_MESSAGE)
    }

    @MainThread
    private fun onDealerActionDialogShow() =
        LiveEventObserver<SearchMerchantViewModel.DealerActionEvent> {
            // Each dealer action event opens a new bottom sheet under DIALOG_TAG_BOTTOM_SHEET.
            showDealerActionBottomSheetDialog(it)
        }

    @MainThread
    private fun showDealerActionBottomSheetDialog(data: SearchMerchantViewModel.DealerActionEvent) =
        DealerActionBottomSheetDialogFragment.Builder(data.merchant)
            .apply {
                withFinOrVin(data.finOrVin)
                withDealerRole(data.dealerRole)
                withIsOwner(data.isOwner)
                // The sheet passes back the fin or vin under which the dealer was stored; that
                // value becomes the activity result.
                withCallback {
                    setDealerResult(finOrVin = it)
                }
                withShouldShowNavigation(data.shouldShowNavigation)
                withNewGarageFlow(data.newGarageFlow)
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_BOTTOM_SHEET)

    @MainThread
    private fun onErrorEvent() = LiveEventObserver<String> {
        // Stores the message before showing it, so onSaveInstanceState can persist it if the
        // activity is recreated while the dialog is open.
        errorMessage = it
        showOkayDialog(it)
    }

    /**
     * Sets the result of the activity and shows the success dialog.
     *
     * @param finOrVin The fin or vin under which the dealer has been saved.
     */
    private fun setDealerResult(finOrVin: String) {
        // The result uses the key defined on MBSearchMerchantActivity, so callers read the same
        // extra whichever entry point started this screen.
        val data = Intent().apply {
            putExtra(MBSearchMerchantActivity.ARG_UPDATED_VIN, finOrVin)
        }
        // The result is set before the dialog appears, so it is already in place whenever the
        // activity finishes.
        setResult(Activity.RESULT_OK, data)

        showSuccessDialog()
    }

    @MainThread
    private fun showSuccessDialog() {
        // show success dialog
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_hint))
            .withMessage(getString(R.string.dealer_save_successful))
            .withPositiveButton(getString(R.string.general_ok)) {
                // In the registration flow, OK only closes the dialog and the activity stays open;
                // otherwise OK finishes the activity and returns the result set earlier.
                if (!isRegistration) {
                    finish()
                }
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_SUCCESS)
    }

    companion object {
        /**
         * These extra keys are private; getStartIntent writes them and createViewModel reads them,
         * so both must change together.
         */
        private const val ARG_IS_REGISTRATION = "arg.search.merchant.is.registration"
        private const val ARG_DEALER_ROLE = "arg.search.merchant.dealer.role"
        private const val ARG_FIN_OR_VIN = "arg.search.merchant.vin"
        private const val ARG_SHOW_EXIT_BUTTON = "arg.search.merchant.showExitButton"
        private const val ARG_NEW_GARAGE_FLOW = "arg.search.merchant.newGarageFlow"

        /**
         * These tags link show calls to restoreDialog; renaming one without the other stops that
         * dialog from being restored.
         */
        private const val DIALOG_TAG_SUCCESS = "dialog.tag.success"
        private const val DIALOG_TAG_BOTTOM_SHEET = "dialog.tag.bottom.sheet"

        /**
         * Saved state key for errorMessage, written in onSaveInstanceState and read in
         * onRestoreInstanceState.
         */
        private const val KEY_ERROR_MESSAGE = "key.error.message"

        /**
         * Returns an [Intent] to start the search merchant feature.
         *
         * @param context The [Context] to use for the start intent of the activity.
         * @param isRegistration `true` if the search merchant feature is started as part of a registration flow, `false`
         * otherwise.
         * @param finOrVin the [String] contains the fin or vin of related vehicle.
         * @param dealerRole the [DealerRole] of related vehicle.
         * @param showExitButton `true` if exit button to be shown, `false` otherwise.
         * @param newGarageFlow `true` if new garage flow, `false` otherwise.
         *
         * @return [Intent] to start the activity.
         */
        fun getStartIntent(
            context: Context,
            isRegistration: Boolean,
            finOrVin: String? = null,
            dealerRole: DealerRole? = null,
            showExitButton: Boolean = false,
            newGarageFlow: Boolean = false
        ): Intent =
            Intent(context, SearchMerchantActivity::class.java).apply {
                putExtra(ARG_FIN_OR_VIN, finOrVin)
                // The cast picks the Serializable overload of putExtra; a null role stores a null
                // extra, and createViewModel then reads the role back as null.
                putExtra(ARG_DEALER_ROLE, dealerRole as Serializable?)
                putExtra(ARG_IS_REGISTRATION, isRegistration)
                putExtra(ARG_SHOW_EXIT_BUTTON, showExitButton)
                putExtra(ARG_NEW_GARAGE_FLOW, newGarageFlow)
            }
    }
}

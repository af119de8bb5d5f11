/*
 * Hosts the service activation wizard, whose steps run in a navigation host inside this activity.
 * The vehicle, user and prerequisite list arrive as intent extras written by newIntent and are
 * passed through a factory into the view model. Once the content binding exists, the activity
 * inflates a step toolbar and builds the navigator. It then subscribes to the view model's finish,
 * step-index and title updates before starting the wizard. The activity also receives TAN login
 * results, forwards deep-link URIs from new intents, and notifies the view model on both back and
 * close.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.login.MBTanCallback
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.getParcelableArrayListExtraSafe
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.ActivityServiceActivationWizardBinding
import mercedesbenz.feature.digitalextras.databinding.ViewToolbarWithStepsBinding
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.navigator.ServiceActivationWizardNavigator

class ServiceActivationWizardActivity :
    MBToolbarActivity<ActivityServiceActivationWizardBinding, ServiceActivationWizardViewModel>(),
    MBTanCallback,
    DialogRestorer {

    companion object {

        /**
         * These keys pair newIntent with createViewModel; changing one side alone makes the extra
         * read back as missing.
         */
        private const val ARG_VEHICLE = "service.activation.wizard.vehicle"
        private const val ARG_USER = "service.activation.wizard.user"
        private const val ARG_PREREQUISITES = "service.activation.wizard.prerequisites"

        private const val DIALOG_TAG_ERROR = "dialog.tag.error"

        /**
         * The vehicle and user must be Parcelable for putExtra, and the prerequisites go in as a
         * parcelable array list.
         */
        fun newIntent(
            context: Context,
            vehicle: VehicleInfo,
            user: User,
            prerequisites: List<Prerequisite>
        ): Intent {
            return Intent(context, ServiceActivationWizardActivity::class.java).apply {
                putExtra(ARG_VEHICLE, vehicle)
                putExtra(ARG_USER, user)
                // The caller's list is copied into an ArrayList, as the extra requires one.
                putParcelableArrayListExtra(
                    ARG_PREREQUISITES,
                    ArrayList(prerequisites)
                )
            }
        }
    }

    /**
     * The fragment is looked up only on first access, so the layout holding the nav host must
     * already be set. If that id holds another fragment type, the cast throws.
     */
    private val navHost: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.service_activation_wizard_nav_host_fragment) as NavHostFragment
    }

    /**
     * This stays null until onContentBindingCreated runs, which is why the toolbar observers use
     * safe calls.
     */
    private var toolbarContentBinding: ViewToolbarWithStepsBinding? = null

    private var navigator: ServiceActivationWizardNavigator? = null

    /**
     * This is assigned only in createViewModel, so reading it earlier throws.
     */
    private lateinit var prerequisites: List<Prerequisite>

    override fun createViewModel(): ServiceActivationWizardViewModel {
        // If the vehicle extra is missing, the error is logged and finish is requested. finish
        // does not stop this method, so a default VehicleInfo still lets a view model be built and
        // returned.
        val vehicle = intent.getParcelableExtraSafe(ARG_VEHICLE, VehicleInfo::class.java)
            ?: run {
                finishForNavArgError("ARG_VEHICLE")
                VehicleInfo()
            }

        val user = intent.getParcelableExtraSafe(ARG_USER, User::class.java)
            ?: run {
                finishForNavArgError("ARG_USER")
                User()
            }

        // A missing prerequisites extra is not treated as an error; it simply yields an empty
        // list.
        prerequisites = intent.getParcelableArrayListExtraSafe(ARG_PREREQUISITES, Prerequisite::class.java)?.toList()
            ?: listOf()

        val factory = ServiceActivationWizardViewModelFactory(application, vehicle, user, prerequisites)
        // ViewModelProvider keeps the instance scoped to this activity, so the factory's arguments
        // only matter when no view model exists yet.
        return ViewModelProvider(this, factory).get(ServiceActivationWizardViewModel::class.java)
    }

    private fun finishForNavArgError(expectedArg: String) {
        MBLoggerKit.e("NavArg $expectedArg not provided. Aborting ServiceActivationWizardActivity")
        finish()
    }

    @LayoutRes
    override fun getContentLayoutRes(): Int = R.layout.activity_service_activation_wizard

    override fun getContentModelId(): Int = BR.model

    /**
     * The base toolbar title is left blank because the title is shown in the custom toolbar
     * content, updated through titleUpdatedEvent.
     */
    override fun getToolbarTitle(): String = ""

    override fun getInitialStartButtonType(): MBToolbarActivity.ButtonType =
        MBToolbarActivity.ButtonType.CLOSE

    @DrawableRes
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() = MBFeatureCommon.externalLegalNavigator.startLegalActivity(this)

    /**
     * The steps here run in order: the toolbar binding and navigator are created and the observers
     * are registered before initializeWizard receives the navigator.
     */
    override fun onContentBindingCreated(binding: ActivityServiceActivationWizardBinding) {
        super.onContentBindingCreated(binding)

        val toolbarBinding = ViewToolbarWithStepsBinding.inflate(layoutInflater)
        setToolbarContentContainer(toolbarBinding.root)
        toolbarContentBinding = toolbarBinding

        navigator = MBDigitalExtras.serviceActivationWizardNavigator(navHost, CpdStringProvider(this))
        MBLoggerKit.d("Creating ServiceActivationWizardNavigator", "ServiceActivation")

        viewModel.finishWizardEvent.observe(this, onFinishWizardEvent())
        viewModel.currentStepIndexUpdatedEvent.observe(this, onCurrentStepIndexUpdated())
        viewModel.titleUpdatedEvent.observe(this, onTitleUpdated())

        navigator?.let { viewModel.initializeWizard(it) }
    }

    /**
     * For the error tag, this returns true even when no error is stored, in which case no dialog
     * is shown again.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        when (dialogTag) {
            DIALOG_TAG_ERROR -> {
                // The stored error lives in the view model, which outlasts activity recreation, so
                // onError can rebuild the dialog with the same message.
                viewModel.loginError?.let { onError(it) }
                return true
            }
        }
        return false
    }

    override fun onSuccess(user: LoginUser, isRegistration: Boolean) {
        viewModel.onTanVerificationSuccess(user.isMail)
    }

    /**
     * The message is saved before the dialog is shown, so a restored activity can show it again.
     * Pressing OK clears it, so a dismissed dialog does not return.
     */
    override fun onError(error: String) {
        viewModel.loginError = error
        viewModel.onTanErrorOccurred()
        val stringProvider = CpdStringProvider(this)
        MBDialogFragment.Builder()
            .withTitle(stringProvider.getString(R.string.general_error_title))
            .withMessage(error)
            .withPositiveButton(stringProvider.getString(R.string.general_ok)) {
                viewModel.loginError = null
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_ERROR)
    }

    /**
     * setIntent makes later intent reads see this new intent. Only intents that carry a data URI
     * are forwarded to the view model.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.dataString?.let { viewModel.handleUriDeepLink(it) }
    }

    private fun onFinishWizardEvent() = LiveEventObserver<Unit> {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * This is a plain Observer, unlike the title and finish observers, so the latest step text is
     * applied again each time observation starts.
     */
    private fun onCurrentStepIndexUpdated() = Observer<String> { currentStepIndex ->
        toolbarContentBinding?.tvStepIndicator?.text = currentStepIndex
    }

    private fun onTitleUpdated() = LiveEventObserver<String> { title ->
        toolbarContentBinding?.tvTitle?.text = title
    }

    /**
     * The view model is notified before the base close handling runs.
     */
    override fun onStartButtonClicked() {
        viewModel.onBackPress()
        super.onStartButtonClicked()
    }

    /**
     * The system back path also notifies the view model first, then defers to the default back
     * behaviour.
     */
    override fun onBackPressed() {
        viewModel.onBackPress()
        super.onBackPressed()
    }
}

/*
 * Hosts the device login flow in one content container. It reads DeviceLoginData from the start
 * intent, shows a vehicle or generic authorization fragment, and swaps to a success fragment when
 * onSuccess fires. The variation from that data decides both the first fragment and the toolbar
 * end button, which opens either a retail info dialog or the legal screen. Back handling and a
 * back-stack listener finish the activity when the vehicle fragment is showing or the container
 * becomes empty. An agreements update re-replaces the tagged vehicle fragment and then tells it
 * the agreements were accepted.
 */
package com.ixtatia.mbappfamily.devicelogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityDeviceLoginBinding
import com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationFragment
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.ixtatia.mbappfamily.devicelogin.success.DeviceLoginSuccessFragment
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui.DeviceLoginVehicleAuthorizationFragment
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import mercedesbenz.feature.common.menu.MBToolbarBackStackChangedListener
import mercedesbenz.feature.common.utils.extensions.TransactionAnimations
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.utils.extensions.replaceFragment
import mercedesbenz.feature.legal.legal.MBLegalActivity
import mercedesbenz.feature.legal.tou.MBAgreementsCallback

/**
 * An activity for guiding user through the device login.
 */
class DeviceLoginActivity : MBToolbarActivity<ActivityDeviceLoginBinding, DeviceLoginViewModel>(),
    DeviceLoginCallback,
    DialogRestorer,
    MBAgreementsCallback {

    /**
     * Resolved on first access, so getString runs only once the activity has a usable context.
     */
    private val toolbarTitleText: String by lazy { getString(R.string.device_login_authorization_title) }
    override fun getToolbarTitle(): String = toolbarTitleText
    override fun getInitialStartButtonType() = ButtonType.BACK
    /**
     * Delegates to the action chosen per variation in decideOnEndButtonForVariation during
     * onCreate.
     */
    override fun onEndButtonClicked() = endButtonAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On back, the vehicle authorization fragment closes the activity outright. Any other
        // fragment pops one back-stack entry, and if that leaves the container empty, the listener
        // below finishes the activity.
        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.findFragmentById(R.id.content_container) is DeviceLoginVehicleAuthorizationFragment) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
        val navigationBackStackChangedCallback = MBToolbarBackStackChangedListener(
            this,
            R.id.content_container,
            savedInstanceState != null,
        )
        supportFragmentManager.addOnBackStackChangedListener(navigationBackStackChangedCallback)
        // Finishes when a back-stack change leaves the container without a fragment, so the
        // activity never stays on an empty screen.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.findFragmentById(R.id.content_container) == null) {
                finish()
            }
        }
        // requireNotNull makes an intent without this extra throw IllegalArgumentException at
        // once; getStartIntent is the builder that sets it.
        val deviceLoginData =
            requireNotNull(intent.getParcelableExtraSafe(ARG_DEVICE_LOGIN_DATA, DeviceLoginData::class.java))
        // Set on every create, including recreation, because lateinit fields are not saved.
        // onSuccess later needs it to build the success fragment.
        variation = deviceLoginData.variation

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            showAuthorizeFragment(deviceLoginData)
        }

        // Runs on every create, restored or not, because endButtonAction is an in-memory lambda
        // that is lost on recreation.
        decideOnEndButtonForVariation(variation)
    }

    private fun showAuthorizeFragment(deviceLoginData: DeviceLoginData) {
        // Vehicle variations get the vehicle-specific fragment; every other variation, Retail
        // included, gets the generic authorization fragment.
        val authorizationFragment = when (deviceLoginData.variation) {
            is UserAuthVariation.Vehicle -> DeviceLoginVehicleAuthorizationFragment.newInstance(deviceLoginData)
            else -> DeviceLoginAuthorizationFragment.newInstance(deviceLoginData)
        }
        // onCodoUpdated uses this tag to find the fragment again. Both fragment kinds get the same
        // tag, so the safe cast there skips the generic one.
        supportFragmentManager.replaceFragment(
            containerViewId = R.id.content_container,
            fragment = authorizationFragment,
            tag = "DEVICE_LOGIN_VEHICLE_AUTHORIZATION_FRAGMENT",
            replaceInBackStack = true,
            transactionAnimations = TransactionAnimations(
                inAnim = R.anim.slide_in_from_right,
                outAnim = R.anim.slide_out_to_left,
                popEnterAnim = R.anim.slide_in_from_left,
                popExitAnim = R.anim.slide_out_to_right,
            ),
        )
    }

    private fun showSuccessFragment(variation: UserAuthVariation) {
        val successFragment = DeviceLoginSuccessFragment.newInstance(variation)
        // Unlike the authorization step, this uses the activity-level replaceFragment extension
        // with a plain enter/exit animation pair and no tag.
        replaceFragment(
            R.id.content_container,
            successFragment,
            replaceInBackStack = true,
            transactionAnimations = R.anim.mb_slide_in_right to R.anim.mb_slide_out_left
        )
    }

    companion object {
        /**
         * Extra key shared by getStartIntent, which writes it, and onCreate, which requires it.
         */
        private const val ARG_DEVICE_LOGIN_DATA = "arg.device.login.data"
        /**
         * Used both when showing the retail info dialog and when restoreDialog recognises it.
         */
        private const val DIALOG_TAG_RETAIL_LOGIN_INFO = "dialog.tag.retail.login.info"

        fun getStartIntent(context: Context, deviceLoginData: DeviceLoginData): Intent =
            Intent(context, DeviceLoginActivity::class.java)
                .apply { putExtra(ARG_DEVICE_LOGIN_DATA, deviceLoginData) }
    }

    override fun createViewModel(): DeviceLoginViewModel {
        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes.
        return ViewModelProvider(this).get(DeviceLoginViewModel::class.java)
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_device_login

    override fun getContentModelId(): Int = BR.model

    override fun onDecline() {
        finish()
    }

    override fun onSuccess() {
        // Uses the variation stored in onCreate, so the success screen matches the variation that
        // was authorized.
        showSuccessFragment(variation)
    }

    override fun onFinish() {
        finish()
    }

    /**
     * Rebuilds only the retail info dialog from its tag and returns true; any other tag returns
     * false to signal it was not handled.
     */
    override fun restoreDialog(dialogTag: String): Boolean =
        when (dialogTag) {
            DIALOG_TAG_RETAIL_LOGIN_INFO -> {
                showRetailLoginInfoDialog()
                true
            }

            else -> false
        }

    /**
     * Both are assigned in onCreate before use; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var endButtonAction: () -> Unit
    private lateinit var variation: UserAuthVariation

    private fun decideOnEndButtonForVariation(variation: UserAuthVariation) {
        when (variation) {
            // Retail gets an info icon that opens the explanation dialog; every other variation
            // gets the legal icon that starts MBLegalActivity.
            UserAuthVariation.Retail -> {
                setEndButtonIconRes(R.drawable.ic_info)
                endButtonAction = { showRetailLoginInfoDialog() }
            }
            else -> {
                setEndButtonIconRes(R.drawable.ic_legal_toolbar)
                endButtonAction = { MBLegalActivity.start(this) }
            }
        }
    }

    private fun showRetailLoginInfoDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.device_login_authorization_retail_info_dialog_headline))
            .withMessage(getText(R.string.device_login_authorization_retail_info_dialog_description))
            .withPositiveButton(getString(R.string.general_ok))
            .build().apply {
                // Shown under the same tag that restoreDialog checks, so the dialog can be rebuilt
                // after recreation.
                show(supportFragmentManager, DIALOG_TAG_RETAIL_LOGIN_INFO)
            }
    }

    /**
     * Does nothing if no fragment carries the tag, or if the tagged fragment is the generic
     * authorization fragment, since the safe cast then yields null.
     */
    override fun onCodoUpdated(mandatoryAccepted: Boolean) {
        (supportFragmentManager.findFragmentByTag(
            "DEVICE_LOGIN_VEHICLE_AUTHORIZATION_FRAGMENT"
        ) as? DeviceLoginVehicleAuthorizationFragment)?.run {
            // Replaces the container with this same fragment instance, with replaceInBackStack set
            // to false this time.
            supportFragmentManager.replaceFragment(
                containerViewId = R.id.content_container,
                fragment = this,
                tag = "DEVICE_LOGIN_VEHICLE_AUTHORIZATION_FRAGMENT",
                replaceInBackStack = false,
                transactionAnimations = TransactionAnimations(
                    inAnim = R.anim.slide_in_from_right,
                    outAnim = R.anim.slide_out_to_left,
                    popEnterAnim = R.anim.slide_in_from_left,
                    popExitAnim = R.anim.slide_out_to_right,
                )
            )
            // Forces the pending replacement to complete now, so it is finished before
            // agreementsAccepted is called on the fragment.
            supportFragmentManager.executePendingTransactions()
            this.agreementsAccepted()
        }
    }
}

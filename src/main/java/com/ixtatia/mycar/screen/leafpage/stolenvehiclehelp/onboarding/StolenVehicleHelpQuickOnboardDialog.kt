/*
 * Shows the stolen vehicle help quick onboarding dialog and gets its view model through Koin. The
 * base class gets the layout from getLayoutRes and provides the header and an action stub. This
 * class binds the visual area, inflates a bottom action bar into the stub, and wires three
 * actions: continue starts initTheftCase, the details link opens a bullet-point popup, and the
 * close icon or a swipe clears the dialog stack.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogStolenVehicleHelpQuickOnboardBinding
import com.ixtatia.mycar.databinding.ItemBottomStolenVehicleHelpQuickOnboardDialogBinding
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint.MBBulletPointDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StolenVehicleHelpQuickOnboardDialog : BaseDialogFragment<StolenVehicleHelpQuickOnboardViewModel>() {

    override val titleRes: Int = R.string.mystar_leafpage_stolen_vehicle_help_title

    private lateinit var viewBinding: DialogStolenVehicleHelpQuickOnboardBinding
    /**
     * Assigned only inside the stub block in onViewCreated and read right after it, so the base
     * layout must supply actionViewStub.
     */
    private lateinit var bottomViewBinding: ItemBottomStolenVehicleHelpQuickOnboardDialogBinding

    override fun getLayoutRes(): Int = R.layout.dialog_stolen_vehicle_help_quick_onboard

    override fun createViewModel(): StolenVehicleHelpQuickOnboardViewModel {
        return getViewModel()
    }

    /**
     * onViewCreated reads viewBinding, so this callback has to run before it.
     */
    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogStolenVehicleHelpQuickOnboardBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseViewBinding.actionViewStub?.let {
            // The layout resource must be set before inflate(). A ViewStub inflates only once, so
            // this block must not run twice on the same view.
            it.layoutResource = R.layout.item_bottom_stolen_vehicle_help_quick_onboard_dialog
            bottomViewBinding = ItemBottomStolenVehicleHelpQuickOnboardDialogBinding.bind(it.inflate())
        }

        bottomViewBinding.btnSvhQuickOnboardContinue.setOnClickListener {
            // The button stays in its loading state until the view model runs the lambda given to
            // initTheftCase. Nothing else in this class clears that state.
            bottomViewBinding.btnSvhQuickOnboardContinue.isLoading(true)
            viewModel.initTheftCase {
                bottomViewBinding.btnSvhQuickOnboardContinue.isLoading(false)
            }
        }
        viewBinding.txtMoreDetailsServiceDeactivation.setOnClickListener {
            openServiceDeactivationPopupInfo()
        }
        // The icon and a swipe take the same path: LeafPageNavigator.clearDialogStack with the
        // hosting activity.
        baseViewBinding.layoutHeader.btnCloseIcon.setOnClickListener { LeafPageNavigator.clearDialogStack(activity) }
    }

    override fun onSwipeToDismissPerformed() {
        LeafPageNavigator.clearDialogStack(activity)
    }

    private fun openServiceDeactivationPopupInfo() {
        // The five points show in the popup in the order they are added here.
        val bulletPointItems = ArrayList<String>()
        bulletPointItems.add(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_point_search))
        bulletPointItems.add(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_point_aux))
        bulletPointItems.add(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_point_charging))
        bulletPointItems.add(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_point_precon))
        bulletPointItems.add(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_point_res))

        // It is shown on childFragmentManager, which ties the popup to this dialog's lifecycle.
        // The null tag means it cannot be found by tag later.
        MBBulletPointDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_title))
            .withMessage(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_body))
            .withBulletPoints(bulletPointItems)
            .withPositiveButton(getString(R.string.mystar_leafpage_svh_alert_service_deactivation_close))
            .build()
            .show(this.childFragmentManager, null)
    }
}

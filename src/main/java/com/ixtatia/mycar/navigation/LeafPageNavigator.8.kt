package com.ixtatia.mycar.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.main.HomeNavigationPageFragment
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.flow.FlowDialog
import com.ixtatia.mycar.screen.shared.stack.StackableDialog
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.ris.enterprise.shared.ui.dialog.DialogCloseable
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

class LeafPageNavigator(private val mbAppFamilyActivity: MBAppFamilyActivity) : KoinComponent,
    ILeafPageNavigator {

    companion object {

        private val screenViewTracker: ScreenViewAnalytics by KoinJavaComponent.inject<ScreenViewAnalytics>(ScreenViewAnalytics::class.java)
        /**
         * Held in the companion, so one list is shared by every navigator instance and activity in
         * the process.
         */
        val leafPageStackList = mutableListOf<String>()

        // Strips the stack suffix added by getStackedBasedTag
        private fun getTag(tagStack: String?): String? = tagStack?.substringBefore("stack_")

        /**
         * BaseDialogFragments are closed first, then StackableDialogs are told the stack was
         * cleared, with the same animation flag.
         */
        fun clearDialogStack(
            activity: FragmentActivity?,
            withAnimation: Boolean = true
        ) {
            activity?.supportFragmentManager?.fragments?.filterIsInstance<BaseDialogFragment<*>>()
                ?.forEach {
                    if (withAnimation) {
                        it.onCloseButtonClicked(true)
                    } else {
                        it.dismissAllowingStateLoss()
                    }
                }
            activity?.supportFragmentManager?.fragments?.filterIsInstance<StackableDialog>()
                ?.forEach {
                    it.onDialogStackCleared(withAnimation)
                }
        }

        fun clearPreviousDialog(activity: FragmentActivity?) {
            val fragmentsBaseDialogFragment = activity?.supportFragmentManager?.fragments?.filterIsInstance<BaseDialogFragment<*>>()
            // Needs at least one BaseDialogFragment. The newest one added is treated as the
            // current dialog.
            val currentDialogFragment = fragmentsBaseDialogFragment?.last() ?: return
            // Expects another BaseDialogFragment whose tag differs from the current one. Dialogs
            // sharing the current tag are skipped, and the newest remaining one is dismissed.
            val previousDialogFragment = fragmentsBaseDialogFragment
                .filter {
                    it.tag != currentDialogFragment.tag
                }
                .last()
            previousDialogFragment.dismissAllowingStateLoss()
        }

        fun informTopLeafPageToBeResumed(activity: FragmentActivity?) {
            // The type of the topmost fragment picks which kind of page is resumed. Dialog pages
            // are also reported as a screen view, but tabs are not.
            val topDialogLastInTheStack = activity?.supportFragmentManager?.fragments?.lastOrNull()
            when (topDialogLastInTheStack) {
                is BaseDialogFragment<*> -> getCurrentBaseDialogFragmentLeafPage(activity)?.let {
                    it.onDialogResumesToFront()
                    screenViewTracker.trackScreenView(it)
                }
                is LeafPageDialogFragment -> getCurrentBottomSheetDialogFragmentLeafPage(activity)
                    ?.let {
                        it.onDialogResumesToFront()
                        screenViewTracker.trackScreenView(it)
                    }
                is HomeNavigationPageFragment -> getCurrentTabFragment(activity)?.onTabResumesToFront()
                else -> {
                    MyStarLogger.d("Top fragment '$topDialogLastInTheStack' has no onResumesToFront implementation", "LeafPageFlowManager")
                }
            }
        }

        fun finishFlow(flowId: String, activity: FragmentActivity, withAnimation: Boolean = true) {
            val dialogsOfFlow = activity.supportFragmentManager.fragments
                .filterIsInstance<FlowDialog>()
                .filter { it.flowId == flowId }

            if (dialogsOfFlow.isEmpty()) {
                MyStarLogger.d("No dialogs found for LeafPageFlow '$flowId'", "LeafPageFlowManager")
                return
            }

            // Only the last dialog of the flow closes animated, the others are dismissed directly
            dialogsOfFlow.forEachIndexed { index, dialog ->
                val isFirstDialog = index == dialogsOfFlow.size - 1
                val shouldAnimateDialog = dialog is BaseDialogFragment<*> && isFirstDialog && withAnimation
                when {
                    shouldAnimateDialog -> (dialog as DialogCloseable).onCloseButtonClicked()
                    dialog is BaseDialogFragment<*> -> dialog.dismissAllowingStateLoss()
                    // A LeafPageDialogFragment on top closes with a vertical slide, while a
                    // BaseDialogFragment on top uses its own close button handling.
                    dialog is LeafPageDialogFragment && isFirstDialog && withAnimation -> dialog.animateClose(slide = AnimationUtils.Slide.VERTICAL)
                    dialog is LeafPageDialogFragment -> dialog.dismissAllowingStateLoss()
                    else -> MyStarLogger.d("Fragment '$dialog' is not a dialog", "LeafPageFlowManager")
                }
            }
        }

        fun onDialogStacked(tag: String?) {
            // A null tag is stored as the string "null". Duplicates are kept.
            leafPageStackList.add(tag.toString())
        }

        fun onDialogUnstacked(
            tag: String?,
            fragmentActivity: FragmentActivity?
        ) {
            // Removes only the first matching entry. The fragment now on top is then told it is in
            // front again.
            leafPageStackList.remove(tag.toString())
            informTopLeafPageToBeResumed(fragmentActivity)
        }

        // Tag suffixed with the current stack depth
        fun getStackedBasedTag(tag: String?) =
            tag?.let {
                "${it}stack_${leafPageStackList.size}"
            }

        fun showSnackBarOnCurrentLeafPage(
            activity: FragmentActivity?,
            snackBar: Command.PopUp.SnackBarAfterLeafPageClosed
        ) = activity?.supportFragmentManager?.fragments?.filterIsInstance<BaseDialogFragment<*>>()?.lastOrNull()?.showSnackBar(snackBar)

        /**
         * Returns null when no bottom sheet exists or its dialog window has not been created yet.
         */
        fun getTopCurrentLeafPageView(activity: FragmentActivity?): View? {
            val dialogFragment = activity?.supportFragmentManager?.fragments?.filterIsInstance<BottomSheetDialogFragment>()?.lastOrNull()
            return dialogFragment?.dialog?.window?.decorView?.rootView
        }

        /**
         * Uses a prefix match, so stacked tags carrying the suffix still block the deep link, as
         * do any tags that merely start with it.
         */
        fun canHandleDeepLink(tag: String): Boolean = leafPageStackList.none { it.startsWith(tag) }

        private fun getCurrentBaseDialogFragmentLeafPage(activity: FragmentActivity?) =
            activity?.supportFragmentManager?.fragments?.filterIsInstance<BaseDialogFragment<*>>()?.lastOrNull()

        private fun getCurrentBottomSheetDialogFragmentLeafPage(activity: FragmentActivity?) =
            activity?.supportFragmentManager?.fragments?.filterIsInstance<LeafPageDialogFragment>()?.lastOrNull()

        private fun getCurrentTabFragment(activity: FragmentActivity?) =
            activity?.supportFragmentManager?.fragments?.filterIsInstance<HomeNavigationPageFragment>()?.lastOrNull()
    }

    /**
     * A topmost leaf page takes precedence over a plain fragment. The return inside run skips the
     * fragment fallback.
     */
    private fun checkForPermissions(
        permissionsToCheck: Array<String>,
        arePermissionsRequired: Boolean,
        onPermissionsRequestSuccess: () -> Unit
    ) {
        getCurrentBaseDialogFragmentLeafPage(mbAppFamilyActivity)?.run {
            permissionRequestHelper = initPermissionRequestHelper(this, permissionsToCheck)
            requestPermissionsFromUser(permissionRequestHelper, onPermissionsRequestSuccess, arePermissionsRequired)
            return
        }
        getCurrentFragment()?.run {
            permissionRequestHelper = initPermissionRequestHelper(this, permissionsToCheck)
            requestPermissionsFromUser(permissionRequestHelper, onPermissionsRequestSuccess, arePermissionsRequired)
        }
    }

    private fun initPermissionRequestHelper(
        currentFragmentOrLeafPage: Fragment,
        permissionsToCheck: Array<String>
    ) = PermissionRequestHelper(currentFragmentOrLeafPage, permissionsToCheck, permissionPromptService)

    private fun requestPermissionsFromUser(
        permissionRequestHelper: PermissionRequestHelper?,
        onPermissionsRequestSuccess: () -> Unit,
        arePermissionsRequired: Boolean
    ) {
        permissionRequestHelper?.requestAll { isAllGranted, _ ->
            if (!isAllGranted && arePermissionsRequired) {
                permissionRequestHelper.openAppDetailsActivity()
            } else {
                onPermissionsRequestSuccess()
            }
        }
    }

    private fun getCurrentFragment(): BaseFragment<*>? = mbAppFamilyActivity.supportFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().lastOrNull()
    /**
     * Compares without the stack suffix. With an empty list the result is false.
     */
    private fun isLeafPageLastInStack(tag: String) = leafPageStackList.lastOrNull().run { getTag(this) }.equals(tag)
    /**
     * Looks up the exact tag, so a tag carrying a stack suffix must be passed to match it.
     */
    private fun isLeafPageAlreadyOpen(tag: String) = mbAppFamilyActivity.supportFragmentManager.findFragmentByTag(tag) != null
}

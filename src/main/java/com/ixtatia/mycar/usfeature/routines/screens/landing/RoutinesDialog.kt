/*
 * Shows the routines landing page as a leaf-page dialog fragment whose content is drawn with
 * Compose inside a ConstraintLayout. The fragment holds the view model, navigator and snack bar
 * state, and the composables reach them through the fragment instance passed to
 * RoutinesDialogContent. While the view is at least started, one-off view model events are
 * collected and shown as a snack bar or as MBDialogFragment dialogs. Confirming the delete dialog
 * calls back into the view model. The header's edit icon toggles editing mode, and the create and
 * explanation actions navigate to other pages.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarHost
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.leafpage.shared.components.EndActionIcon
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.routines.data.model.SkillItemMapper
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.koinInject

class RoutinesDialog : LeafPageDialogFragment() {
    private val navigator: UiNavigator by inject()
    internal val viewModel: RoutinesViewModel by viewModel()
    /**
     * One instance per fragment, shared by two places: observeViewModel shows messages through it,
     * and the SnackbarHost in RoutinesDialogContent draws them. Both must use this same object, or
     * the messages never appear.
     */
    internal val snackbarHostState = SnackbarHostState()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        wrapConstraintsLayout(
            composeView =
                ComposeView(requireContext()).apply {
                    setContent {
                        AppTheme {
                            // The qualified this is needed because inside apply the plain this is
                            // the ComposeView, not the fragment.
                            RoutinesDialogContent(routinesDialog = this@RoutinesDialog)
                        }
                    }
                },
        ).also {
            // The swipe-to-close view is the wrapping ConstraintLayout returned by
            // wrapConstraintsLayout, not the inner ComposeView.
            setSwipeToCloseView(it)
        }

    private fun wrapConstraintsLayout(composeView: ComposeView) =
        ConstraintLayout(requireContext()).apply {
            // Full width, with the height wrapping the Compose content so that the dialog sizes
            // itself to the page.
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(composeView)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine belongs to the view's lifecycle, so it ends when the view is destroyed.
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts it
        // again on return, so no dialogs or snack bars are shown while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeViewModel()
            }
        }
    }

    /**
     * Shows the view model's one-off events: notifications in the snack bar, errors and the delete
     * confirmation as dialogs.
     */
    private suspend fun observeViewModel() {
        // Events are handled one at a time. showSnackbar suspends until the snack bar is
        // dismissed, so a later event waits until then.
        viewModel.uiEvents.collect { event ->
            when (event) {
                is RoutinesLandingUiEvent.ShowNotification -> snackbarHostState.showSnackbar(event.message)
                RoutinesLandingUiEvent.GeneralError -> onError(R.string.mystar_generic_error_message)
                RoutinesLandingUiEvent.NetworkError -> onError(R.string.general_error_no_network)
                is RoutinesLandingUiEvent.ShowDeletePopUp -> onDeletePopUp(event.skill)
            }
        }
    }

    /**
     * This is a member of the fragment so that it can read dialogParams and viewModel directly.
     * The mapper comes from Koin unless a caller passes one.
     */
    @Composable
    internal fun RoutinesScreenContent(onClick: () -> Unit, mapper: RoutinesViewMapper = koinInject()) {
        val screenTitle = mapper.getScreenTitle()
        val subLeafPage = dialogParams.isSubLeafPage
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start,
        ) {
            // The close action is whatever onClick the caller gives (animateClose in
            // RoutinesDialogContent). The edit icon only asks the view model to switch editing
            // mode.
            LeafPageHeader(title = screenTitle, isSubLeafPage = subLeafPage, onCloseClick = { onClick() }, endActionIcon = EndActionIcon(R.drawable.ic_edit_new) { viewModel.updateEditingMode() })
            MBDivider(
                Modifier
                    .background(AppTheme.colors.surface1)
                    .padding(
                        horizontal = AppTheme.dimensions.paddingDefault,
                    ),
                color = AppTheme.colors.grey3,
            )

            RoutinesLeafPageContent(
                viewModel = viewModel,
                onCreateRoutine = {
                    navigateTo(NavigationDestination.CREATE_ROUTINE.destinationString)
                },
                onWhatIsRoutine = {
                    navigateTo(NavigationDestination.ROUTINES_WHAT_IS_ROUTINES.destinationString)
                },
            )
        }
    }

    /**
     * The target page always gets isSubLeafPage = false, whatever this dialog's own flag is.
     * requireActivity throws if the fragment is no longer attached.
     */
    private fun navigateTo(navigationDestination: String) =
        navigator.navigateTo(
            NavigationParams(
                destination = navigationDestination,
                bundle = DialogParams.create(isSubLeafPage = false),
            ),
            requireActivity(),
        )

    /**
     * skill.title fills the subtitle's placeholder. Only the positive button deletes, passing
     * idSkill. The negative button has no handler, so it just closes the pop-up.
     */
    internal fun onDeletePopUp(skill: SkillItemMapper) {
        val builder =
            MBDialogFragment.Builder()
                .withTitle(getString(R.string.mystar_leafpage_routines_removeRoutinePopup_title))
                .withMessage(
                    message = getString(R.string.mystar_leafpage_routines_removeRoutinePopup_subtitle, skill.title),
                )
                .withPositiveButton(
                    buttonText = getString(R.string.general_yes),
                    onClick = { viewModel.deleteSkill(skill.idSkill) },
                )
                .withNegativeButton(buttonText = getString(R.string.general_no))
        // It is shown on the parent fragment manager with no tag, so repeated events can stack
        // several pop-ups.
        builder.build().show(parentFragmentManager, null)
    }

    /**
     * errorResId must name a string resource. The dialog offers only an OK button and takes no
     * further action.
     */
    internal fun onError(@StringRes errorResId: Int) {
        val builder =
            MBDialogFragment.Builder()
                .withTitle(getString(R.string.mystar_general_error_title))
                .withMessage(message = getString(errorResId))
                .withPositiveButton(buttonText = getString(R.string.general_ok))
        builder.build().show(parentFragmentManager, null)
    }

    companion object {
        fun newInstance(isSubLeafPage: Boolean): RoutinesDialog {
            return RoutinesDialog().apply {
                // The flag goes into fragment arguments rather than a field, so it survives
                // fragment recreation.
                arguments = DialogParams.create(isSubLeafPage = isSubLeafPage)
            }
        }
    }
}

/** The routines page of the dialog, closed by its header, with the dialog's snack bar above it. */
@Composable
internal fun RoutinesDialogContent(routinesDialog: RoutinesDialog) {
    Box {
        // The dialog is drawn first and the SnackbarHost after it, so snack bars appear above the
        // page at the bottom centre.
        routinesDialog.RoutinesScreenContent(onClick = { routinesDialog.animateClose() })
        SnackbarHost(hostState = routinesDialog.snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

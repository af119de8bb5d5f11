/*
 * Shows a settings screen as a swipe-closable sub leaf page dialog by embedding a
 * SettingsFragment, a classic view fragment, inside Compose. On a recreate, onCreate first
 * restores the container id. onCreateView then builds a themed ComposeView, whose AndroidView
 * creates a FrameLayout carrying that id. After layout, onViewCreated posts a child transaction
 * that places the SettingsFragment into that FrameLayout. The close button dismisses the dialog,
 * and onDestroy tells the parent fragment manager through an empty fragment result.
 */
package com.ixtatia.mycar.leafpage.betaprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.utils.MyStarPreview
import mercedesbenz.feature.settings.SettingsFragment

class SettingWrapperFragmentDialog : LeafPageDialogFragment() {

    /**
     * Generated once per instance, kept across recreation through the saved state, and shared by
     * the FrameLayout and the child transaction, so both always refer to the same view.
     */
    private var fragmentContainerId: Int = View.generateViewId()

    companion object {
        // Key of the empty result that onDestroy sets on the parent fragment manager. A listener
        // registered under it learns that the dialog went away, but the bundle carries no data.
        const val REQUEST_SETTINGS_STATUS_KEY = "requestSettingsStatusKeyGeneral"
        private const val STATE_FRAGMENT_CONTAINER_ID = "stateFragmentContainerId"
        fun newInstance(): SettingWrapperFragmentDialog {
            return SettingWrapperFragmentDialog()
        }
    }

    /**
     * The id is read before super.onCreate, so the field already holds the saved value when the
     * child fragments are restored and the views are built. When the key is absent, the freshly
     * generated id is kept as the default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            fragmentContainerId = it.getInt(STATE_FRAGMENT_CONTAINER_ID, fragmentContainerId)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Saving the id lets the FrameLayout created after recreation reuse the container id that the
     * restored child fragment was attached to.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_FRAGMENT_CONTAINER_ID, fragmentContainerId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    SettingWrapperFragmentScreen()
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
        // The container view is created by compose, so the fragment is attached once it is laid out
        view.post {
            // Skips the add when a fragment already shows in this container, so a second post for
            // the same id does not stack another SettingsFragment. One restored with the dialog
            // has no view in it (the container did not exist yet) and is replaced.
            if (childFragmentManager.findFragmentById(fragmentContainerId)?.view?.parent == null) {
                childFragmentManager.beginTransaction().apply {
                    replace(fragmentContainerId, SettingsFragment.newInstance())
                }.commit()
            }
        }
    }


    @Composable
    fun SettingWrapperFragmentScreen() {
        // Keying remember on this keeps one lambda instance across recompositions, whereas a new
        // bound reference would not compare equal on each pass.
        val closeScreen = remember(this) { this::dismiss }
        SettingsContent(closeScreen)
    }

    @Composable
    private fun SettingsContent(closeSettings: (() -> Unit)) {
        // When the fragment has no context, getString is never reached and nothing is composed,
        // including the FrameLayout container.
        context?.getString(R.string.settings_title)?.let { title ->
            LeafPageView(
                title = title,
                isSubLeafPage = true,
                onCloseClick = closeSettings,
            ) {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    // The one reference pins the Column to all four parent edges, and
                    // fillToConstraints makes its height span them.
                    val (container) = createRefs()
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppTheme.colors.surfaceVisualArea)
                            .constrainAs(container) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                height = Dimension.fillToConstraints
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The factory runs when the AndroidView first enters composition. The id
                        // it sets on the FrameLayout is what childFragmentManager looks up in the
                        // posted transaction.
                        AndroidView(
                            factory = { frameContext ->
                                FrameLayout(frameContext).apply {
                                    id = fragmentContainerId
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .background(AppTheme.colors.surfaceVisualArea)
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the same themed screen for preview tooling.
     */
    @MyStarPreview
    @Composable
    fun SettingWrapperPreview() {
        AppTheme {
            SettingWrapperFragmentScreen()
        }

    }

    /**
     * This runs whenever the instance is destroyed, so a destroy followed by recreation also sends
     * the result.
     */
    override fun onDestroy() {
        super.onDestroy()
        parentFragmentManager.setFragmentResult(REQUEST_SETTINGS_STATUS_KEY, Bundle())
    }
}

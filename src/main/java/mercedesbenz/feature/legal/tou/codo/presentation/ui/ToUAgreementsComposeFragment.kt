/*
 * Hosts the terms-of-use agreements screen in a fragment and passes terms updates on to the
 * hosting activity. In onCreate it gets the view model and observes its terms-updated event, with
 * the fragment as lifecycle owner. Each event calls onCodoUpdated(true) on the callback. The
 * callback is the attaching context cast to MBAgreementsCallback, and it is held only between
 * attach and detach. The view is a ComposeView that applies the design theme and provides a
 * Navigation tied to the activity before showing ToUScreen.
 */
package mercedesbenz.feature.legal.tou.codo.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar
import mercedesbenz.feature.legal.tou.MBAgreementsCallback
import mercedesbenz.feature.legal.tou.codo.presentation.navigation.LocalNavigation
import mercedesbenz.feature.legal.tou.codo.presentation.navigation.Navigation
import mercedesbenz.feature.legal.tou.codo.presentation.navigation.ToUAgreementsNavigatorImpl
import mercedesbenz.feature.legal.tou.codo.presentation.ui.mainContent.ToUScreen

internal class ToUAgreementsComposeFragment : Fragment(), ComposeMenuFragmentWithToolbar {

  private var callback: MBAgreementsCallback? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The as? cast yields null when the context doesn't implement MBAgreementsCallback, so later
    // terms events are dropped without error.
    callback = context as? MBAgreementsCallback
  }

  override fun onDetach() {
    // Cleared before super.onDetach so the fragment keeps no reference to the detached context.
    callback = null
    super.onDetach()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The factory takes the context, and the view model is scoped to this fragment, so it survives
    // configuration changes with it.
    ViewModelProvider(this, ToUAgreementsViewModelFactory(requireContext()))
        .get(ToUAgreementsViewModel::class)
        .termsUpdatedEvent
        .observe(this, onTermsUpdatedEvent())
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): ComposeView =
      ComposeView(requireContext()).apply {
        setContent {
          MBUiDesignTheme {
            CompositionLocalProvider(
                LocalNavigation provides Navigation(ToUAgreementsNavigatorImpl(requireActivity()))) {
                  ToUScreen()
                }
          }
        }
      }

  private fun onTermsUpdatedEvent(): LiveEventObserver<Unit> =
      LiveEventObserver {
        callback?.onCodoUpdated(true)
      }

  companion object {
    fun newInstance(): ToUAgreementsComposeFragment = ToUAgreementsComposeFragment()
  }
}

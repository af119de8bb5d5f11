/*
 * Shows tutorial pages in a pager inside a dialog with a transparent window background. Pages and
 * button config travel in the arguments and are read lazily; the button config seeds the Koin view
 * model. Page changes flow from the pager to the view model, and the view model's next, previous
 * and dismiss events flow back to move the pager or close the dialog. The view must exist before
 * the events are observed, so onViewCreated sets up the pager first and then subscribes.
 */
package com.ixtatia.ris.enterprise.mymap.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.FragmentTutorialDialogBinding
import com.ixtatia.ris.enterprise.mymap.features.geofencing.TutorialPage
import com.ixtatia.ris.enterprise.mymap.features.geofencing.TutorialPageButtonConfig
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The empty primary constructor lets the system re-create the dialog, which then reads everything
 * from the arguments.
 */
class TutorialDialogFragment() : DialogFragment() {

    /**
     * The list is copied into an ArrayList so it can be stored as a Serializable; the button
     * config is stored as a Parcelable.
     */
    constructor(tutorialPages: List<TutorialPage>, buttonConfig: TutorialPageButtonConfig) : this() {
        arguments = bundleOf(ARG_TUTORIAL_PAGES to ArrayList(tutorialPages), ARG_BUTTON_CONFIG to buttonConfig)
    }

    /** Kept in the arguments, so a dialog the system re-creates still has them. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val tutorialPages: List<TutorialPage> by lazy { requireArguments().getSerializable(ARG_TUTORIAL_PAGES) as List<TutorialPage> }

    /**
     * The !! throws if the arguments have no button config under ARG_BUTTON_CONFIG.
     */
    @Suppress("DEPRECATION")
    private val buttonConfig: TutorialPageButtonConfig by lazy { requireArguments().getParcelable<TutorialPageButtonConfig>(ARG_BUTTON_CONFIG)!! }

    private lateinit var viewBinding: FragmentTutorialDialogBinding

    /**
     * Created on first access, which reads the arguments, so it must not be touched before they
     * are set.
     */
    private val tutorialViewModel: TutorialViewModel by viewModel { parametersOf(buttonConfig) }

    override fun show(manager: FragmentManager, tag: String?) {
        // The style has to be set before super.show, because the dialog is built with the style
        // that is current at that point.
        setStyle(STYLE_NORMAL, R.style.CustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentTutorialDialogBinding.inflate(inflater, container, false)
        viewBinding.viewModel = tutorialViewModel
        viewBinding.lifecycleOwner = this

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the window background fully transparent, so only the layout's own drawing is
        // visible.
        dialog?.window?.decorView?.background?.alpha = 0
        setViewPager()
        subscribeToEvents()
    }

    private fun setViewPager() {
        with(viewBinding) {
            vpContainer.apply {
                adapter = TutorialPagerAdapter(tutorialPages)
                // Lets the view model follow the current page, for example to update its buttons.
                registerOnPageChangeCallback(tutorialViewModel.onPageChangeListener)
            }

            // The indicator is attached after the adapter is set, so it can read the page count.
            vpIndicator.setViewPager(vpContainer)
            vpContainer.setCurrentItem(0)
        }
    }

    private fun subscribeToEvents() {
        subscribeToNextClickedEvent()
        subscribeToDismissClickEvent()
        subscribeToPreviousClickEvent()
    }

    private fun subscribeToNextClickedEvent() {
        tutorialViewModel.onNextClickedEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver {
                viewBinding.vpContainer.apply {
                    // ViewPager2 clamps the index to the adapter's range, so next on the last page
                    // stays on that page.
                    setCurrentItem(viewBinding.vpContainer.currentItem + 1)
                }
            }
        )
    }

    private fun subscribeToDismissClickEvent() {
        // Observed with viewLifecycleOwner, so these observers are removed when the view is
        // destroyed.
        tutorialViewModel.onDismissClickedEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver { dismiss() }
        )
    }

    private fun subscribeToPreviousClickEvent() {
        tutorialViewModel.onPreviousClickedEvent.observe(
            viewLifecycleOwner,
            LiveEventObserver {
                viewBinding.vpContainer.apply {
                    // On the first page, index -1 is clamped to 0.
                    setCurrentItem(viewBinding.vpContainer.currentItem - 1)
                }
            }
        )
    }

    companion object {
        private const val ARG_TUTORIAL_PAGES = "arg.tutorial.pages"
        private const val ARG_BUTTON_CONFIG = "arg.tutorial.button_config"
    }
}

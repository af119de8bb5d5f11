/*
 * Shows a list of page models as swipeable pages inside the generic dialog frame, and relabels the
 * shared dialog buttons for whichever page is selected. The nested Builder gathers pages, buttons,
 * tracking, a view injector and a do-not-show-again checkbox. build() writes the two flags into
 * the fragment arguments, where createViewModel reads them, and assigns the other values straight
 * to the fragment's fields. onInflateAboveMessage must run before onViewCreated and
 * onButtonClicked, because it creates the pager binding they both use. Positive and negative
 * clicks step forward and back through the pages, and they dismiss the dialog only at the last or
 * first page.
 */
package com.ixtatia.ris.enterprise.shared.ui.popup.viewpager

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton
import com.ixtatia.mycar.core.ui.contract.databinding.ViewPartViewpagerDialogBinding
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.extension.getScreenHeight

/*
 * Dialog that shows its content as pages in a view pager
 */
class MBViewpagerDialogFragment : MBGenericDialogFragment<MBViewpagerDialogViewModel>() {

    private companion object {
        /**
         * Caps the dialog at 67% of screen height, so a 2000px screen gives a 1340px budget for
         * the dialog in onViewCreated.
         */
        const val MAX_HEIGHT_FACTOR = 0.67
        /**
         * Page count at which the tab indicator is hidden and swiping is turned off.
         */
        const val SINGLE_PAGE = 1

        /**
         * Argument keys that build() writes and createViewModel reads back, so the flags come from
         * the fragment arguments.
         */
        const val ARG_HAS_CLOSE_BUTTON = "arg.dialog.has.close.button"

        const val ARG_HAS_DO_NOT_SHOW_AGAIN_BUTTON = "arg.dialog.had.do.not.show.again"
    }

    /**
     * Assigned in onInflateAboveMessage, so reading it in onViewCreated or onButtonClicked before
     * that inflate runs would throw.
     */
    private lateinit var viewPagerBinding: ViewPartViewpagerDialogBinding
    /**
     * Copied from the Builder in build() and used as both the adapter data and the source of the
     * per-page button texts.
     */
    private var pages: List<MBViewpagerDialogPageModel> = listOf()
    private var pagesStartIndex = 0
    private var viewInjector: ((ViewGroup) -> Unit)? = null
    private var isInitiallyChecked = false
    private var doNotShowAgainCheckEvent: ((Boolean) -> Unit)? = null
    /**
     * View id that is looked up in the fragment's root view on every page selection to find the
     * container handed to viewInjector.
     */
    private var injectorContainerId: Int? = null
    private var trackingEvents: MBViewpagerTrackingEvents? = null

    /**
     * Each flag falls back to false when the arguments are missing or the key is absent.
     */
    override fun createViewModel(): MBViewpagerDialogViewModel {
        val viewModelFactory = MBViewpagerDialogViewModelFactory(
            title = title,
            msg = msg,
            hasCloseButton = arguments?.getBoolean(ARG_HAS_CLOSE_BUTTON) ?: false,
            hadDoNotShowAgainButton = arguments?.getBoolean(ARG_HAS_DO_NOT_SHOW_AGAIN_BUTTON)
                ?: false
        )
        // The provider is scoped to this fragment, so repeated calls with the same owner return
        // the same view model instance.
        return ViewModelProvider(this, viewModelFactory)[MBViewpagerDialogViewModel::class.java]
    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        // The default margins and paddings are cleared first so the pager layout can span the
        // dialog's full width.
        removeDialogPaddings()
        viewPagerBinding = ViewPartViewpagerDialogBinding
            .inflate(layoutInflater, root, true)
            .apply {
                // A lifecycle owner is needed so that LiveData used by the binding expressions
                // updates the inflated views.
                lifecycleOwner = this@MBViewpagerDialogFragment
                model = viewModel
            }

        // Runs on every page selection and retargets the shared dialog buttons to the selected
        // page's model.
        viewPagerBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val pageModel = pages.getOrNull(position)

                // buttons
                val buttonsIterator = binding.viewButtons.children.filter {
                    // Secondary buttons are taken in view order. Neutral texts fill them first and
                    // the negative text comes last.
                    it is MBSecondaryTextButton
                }.iterator()

                //Neutral and negative button
                val secondaryButtonText: MutableList<String> = mutableListOf()

                pageModel?.neutralButtonsText?.let { secondaryButtonText.addAll(it) }

                pageModel?.negativeButtonText?.let { secondaryButtonText.add(it) }

                for (title in secondaryButtonText) {
                    // Surplus titles are dropped, and surplus buttons keep their old text. For
                    // example, two neutral texts plus one negative text with only two secondary
                    // buttons leaves the negative text unused.
                    if (buttonsIterator.hasNext()) {
                        (buttonsIterator.next() as? MBSecondaryTextButton)?.text = title
                    }
                }

                //Positive button
                binding.viewButtons.children
                    .filterIsInstance<MBPrimaryTextButton>().firstOrNull()?.text =
                    pageModel?.positiveButtonText

                // Set to the page's flag, or to null when the position has no page.
                viewModel.enableDoNotShowAgain.value = pageModel?.enableDoNotShowAgainOption

                // reloads view pager items to load the components
                viewPagerBinding.viewPager.adapter?.notifyItemChanged(position)

                if (injectorContainerId != null) {
                    // The injector runs again on every selection and receives the container found
                    // from the fragment's root view.
                    viewInjector?.invoke(requireView().findViewById(injectorContainerId!!))

                }

                if (pages.size == SINGLE_PAGE) {
                    // With only one page, swiping is disabled.
                    viewPagerBinding.viewPager.isUserInputEnabled = false
                }
            }
        })

        viewPagerBinding.btnCloseIcon.setOnClickListener { dismiss() }

        // The initial state is set before the listener is attached, so this assignment does not
        // trigger doNotShowAgainCheckEvent.
        viewPagerBinding.ckbDonotshow.isChecked = isInitiallyChecked
        viewPagerBinding.ckbDonotshow.setOnCheckedChangeListener { _, isChecked ->
            doNotShowAgainCheckEvent?.invoke(isChecked)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Open tracking fires once, each time the view is created.
        trackingEvents?.openTracking?.trackEvent()
        val maxDialogHeight = (getScreenHeight(view.context) * MAX_HEIGHT_FACTOR).toInt()
        // Pending bindings are flushed so the button views hold their bound content before they
        // are measured below.
        binding.executePendingBindings()
        val otherViews = arrayOf(
            binding.viewDividerTop,
            binding.viewDividerBottom,
            binding.viewContainerButtons,
            binding.viewButtons
        )
        var otherViewsHeight = 0
        otherViews.forEach {
            // Passing UNSPECIFIED as the whole spec measures each view at its natural height,
            // without a parent limit.
            it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            otherViewsHeight += it.measuredHeight
        }
        // The height left for the pager. For example, 1340 minus 300 of dividers and buttons minus
        // the mb_unit_x5 spacing gives about 1000px for a 40px unit. Nothing clamps this value, so
        // tall buttons can shrink it to zero or below.
        val containerHeightPx = maxDialogHeight - otherViewsHeight -
            view.context.resources.getDimensionPixelSize(R.dimen.mb_unit_x5)

        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            containerHeightPx
        )
        viewPagerBinding.container.layoutParams = lp

        // viewpager is only set if pages are present
        if (pages.isNotEmpty()) {
            viewPagerBinding.viewPager.apply {
                // pre-load all pages at once
                offscreenPageLimit = pages.size
                adapter = MBViewpagerDialogAdapter().apply {
                    submitList(pages)
                }
            }

            // The dot indicator is shown only when there are two or more pages.
            viewPagerBinding.tabLayout.visibility = if (pages.size > SINGLE_PAGE) {
                View.VISIBLE
            } else {
                View.GONE
            }

            viewPagerBinding.tabLayout.setViewPager(
                viewPagerBinding.viewPager
            )
            // Jumps to the start page without animation. ViewPager2 clamps the index into the
            // adapter's range.
            viewPagerBinding.viewPager.setCurrentItem(pagesStartIndex, false)

            // A second callback that fires the selected page's own tracking event, separate from
            // the button retargeting above.
            viewPagerBinding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    pages.getOrNull(position)?.trackingEvent?.trackEvent()
                }
            })
        } else {
            viewPagerBinding.tabLayout.visibility = View.GONE
        }
    }

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Null when there are no pages or the position has no page model.
        val currentViewPagerPage = pages.getOrNull(
            viewPagerBinding.viewPager.currentItem
        )
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> {
                // Check if current page contains an overwritten positive button action
                (currentViewPagerPage as? TopImageHeaderDialogViewPagerModel)?.positiveAction?.let {
                    it.invoke(this)
                    return
                }
                // Go to next page or execute button press if it's already on the last page
                if (viewPagerBinding.viewPager.currentItem >= pages.size - 1) {
                    dismiss()
                    trackingEvents?.closeTracking?.trackEvent()
                    // The click action runs after dismiss() and after close tracking, and it
                    // receives Unit through an unchecked cast to T.
                    button.clickAction?.invoke(Unit as T)
                } else {
                    // Before the last page, a positive click only records next tracking and
                    // animates one page forward.
                    trackingEvents?.nextTracking?.trackEvent()
                    viewPagerBinding.viewPager.setCurrentItem(
                        viewPagerBinding.viewPager.currentItem +
                            1, true
                    )
                }
            }
            ClickablePurpose.NEGATIVE -> {
                // Check if current page contains an overwritten negative button action
                (currentViewPagerPage as? TopImageHeaderDialogViewPagerModel)?.negativeAction?.let {
                    it.invoke(this)
                    return
                }
                // Go to previous page or execute button press if it's already on the first page
                if (viewPagerBinding.viewPager.currentItem == 0) {
                    dismiss()
                    trackingEvents?.cancelTracking?.trackEvent()
                    button.clickAction?.invoke(Unit as T)
                    return
                }
                binding.viewButtons.children
                    .filterIsInstance<MBPrimaryTextButton>().firstOrNull()?.text =
                    getString(R.string.mystar_geofencing_tutorial_button_next)
                // Moving back triggers onPageSelected, which relabels the buttons from the target
                // page's model.
                viewPagerBinding.viewPager.setCurrentItem(
                    viewPagerBinding.viewPager.currentItem -
                        1, true
                )
            }
            ClickablePurpose.NEUTRAL -> {
                // Neutral clicks run only their action, with no page navigation or tracking.
                button.clickAction?.invoke(Unit as T)
            }
        }
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)
        // The area below the message is never used by this dialog, so it is hidden.
        root.visibility = View.GONE
    }

    /**
     * Removes the default constraints given by the base dialog
     */
    private fun removeDialogPaddings() {
        (binding.viewContainerTop.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Only the horizontal margins are cleared; the top and bottom margins stay.
            marginStart = 0
            marginEnd = 0
        }

        // The scroll view gets a background that replaces the base dialog's look once the paddings
        // are removed.
        binding.mbDialogScrollview.setBackgroundResource(R.drawable.mb_dialog_scrollable_background)

        binding.contentScroll.setPadding(0, 0, 0, 0)

        binding.root.setPadding(0, 0, 0, 0)
    }

    // region BaseDialogBuilder
    class Builder : BaseDialogBuilder<Unit, Unit>() {

        /**
         * Mirrors of the fragment fields. build() copies them over one by one.
         */
        private var pages: List<MBViewpagerDialogPageModel> = listOf()
        private var pagesStartIndex = 0
        private var hasCloseButton = false
        private var hasDoNotShowAgainButton = false
        private var viewInjector: ((ViewGroup) -> Unit)? = null
        private var isInitiallyChecked = false
        private var doNotShowAgainCheckEvent: ((Boolean) -> Unit)? = null
        private var injectorContainerId: Int? = null
        private var trackingEvents: MBViewpagerTrackingEvents? = null

        /**
         * Used to display a do not show again button functionality
         *
         * @param isChecked -> state of checkbox
         * @param checkAction -> action when checkbox state is updated
         */
        fun withDoNotShowAgainButton(isChecked: Boolean, checkAction: ((Boolean) -> Unit)? = null):
            Builder {
            // No builder call turns the checkbox flag back off once it has been set here.
            hasDoNotShowAgainButton = true
            this.isInitiallyChecked = isChecked
            this.doNotShowAgainCheckEvent = checkAction
            return this
        }

        /**
         * Used to steer the display of the dialog close button
         */
        fun withCloseButton(hasCloseButton: Boolean): Builder {
            this.hasCloseButton = hasCloseButton
            return this
        }

        /**
         * Used to feed the fragment with dialog pages to show
         * @param pages: Expects a list containing the popup data
         * @param pagesStartIndex: which page to be displayed first
         */
        fun withPages(pages: List<MBViewpagerDialogPageModel>, pagesStartIndex: Int = 0):
            Builder {
            // The start index is stored without checking it. It is clamped only later, when
            // ViewPager2 sets the current item.
            this.pages = pages
            this.pagesStartIndex = pagesStartIndex
            return this
        }

        fun withNeutralButton(
            title: String,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            dismissOnClick: Boolean = true,
            id: Int? = null,
            clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            // Each call appends another button. onPageSelected overwrites their texts in order
            // with the page's neutral texts.
            neutralButtons.add(
                TypedDialogButton(
                    title,
                    ClickablePurpose.NEUTRAL,
                    style,
                    dismissOnClick,
                    clickAction,
                    id = id
                )
            )
            return this
        }

        /**
         * Used to set the "positive" action button/buttons
         *
         * @param title -> buttons' string identifier
         * @param id optional parameter for easier identification from the clickAction method
         * @param clickAction -> included action for when the onClick() event triggers
         */
        fun withPositiveButton(
            title: String,
            id: Int? = null,
            clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            // Passes false as the dismiss flag, because dismissal is left to onButtonClicked,
            // which dismisses only on the last page.
            setPositiveButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.POSITIVE,
                    DialogButtonStyle.PRIMARY,
                    false,
                    clickAction,
                    id = id
                )
            )

            return this
        }

        /**
         * Used to set the "negative" action button/buttons
         *
         * @param title -> buttons' string identifier
         * @param id optional parameter for easier identification from the clickAction method
         * @param clickAction -> included action for when the onClick() event triggers
         */
        fun withNegativeButton(
            title: String,
            id: Int? = null,
            clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            // Also passes false as the dismiss flag, because onButtonClicked dismisses only on the
            // first page and otherwise steps back.
            setNegativeButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.NEGATIVE,
                    DialogButtonStyle.SECONDARY,
                    false,
                    clickAction,
                    id = id
                )
            )
            return this
        }

        /**
         * Used to set the orientation of the "negative" / "positive"
         * button/buttons
         *
         * @param dialogButtonOrientation -> orientation of above mentioned entities
         */
        fun withButtonOrientation(dialogButtonOrientation: DialogButtonOrientation): Builder {
            setOrientation(dialogButtonOrientation)
            return this
        }

        /**
         * Used to inflate other views onto a page
         */
        fun withViewInjector(injectorContainerId: Int, viewInjector: (ViewGroup) -> Unit) {
            // This method returns nothing, so it has to be called as its own statement rather than
            // inside the call chain.
            this.viewInjector = viewInjector
            this.injectorContainerId = injectorContainerId
        }

        fun withTracking(trackingEvents: MBViewpagerTrackingEvents): Builder {
            this.trackingEvents = trackingEvents
            return this
        }

        /**
         * Build the dialog fragment except the buttons
         */
        fun build(): MBViewpagerDialogFragment {
            val dialogFragment = MBViewpagerDialogFragment()
            applyBundleToFragment(dialogFragment)
            // The flags go into the arguments that applyBundleToFragment set up, and
            // createViewModel reads them from there.
            dialogFragment.arguments?.putBoolean(ARG_HAS_CLOSE_BUTTON, hasCloseButton)
            dialogFragment.arguments?.putBoolean(
                ARG_HAS_DO_NOT_SHOW_AGAIN_BUTTON,
                hasDoNotShowAgainButton
            )

            applyButtonsToFragment(dialogFragment)
            // Pages, callbacks and tracking are assigned to fields directly rather than put into
            // the arguments bundle.
            dialogFragment.pages = this.pages
            dialogFragment.pagesStartIndex = pagesStartIndex
            dialogFragment.doNotShowAgainCheckEvent = this.doNotShowAgainCheckEvent
            dialogFragment.isInitiallyChecked = this.isInitiallyChecked

            dialogFragment.viewInjector = this.viewInjector
            dialogFragment.injectorContainerId = this.injectorContainerId

            dialogFragment.trackingEvents = trackingEvents

            return dialogFragment
        }
    }
}

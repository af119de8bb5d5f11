/*
 * Hosts a leaf page in a full-height bottom sheet that slides in and out with a chosen animation,
 * builds its header from a HeaderType, and turns view-model commands into navigation, popups and
 * snack bars. Callers pick the header and animation through initUi before showing; the show
 * listener expands the sheet to screen height, onCreateView creates the view model and starts
 * observing its command queue, and onViewCreated restores or defaults the header state, inflates
 * the visual area, binds status lines and builds the header. Closing normally runs
 * onCloseButtonClicked, which slides the window out and then dismisses. Each instance registers
 * its stacked tag with LeafPageNavigator in onViewCreated and unregisters it in onDestroy.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.MultiStatusLineView
import com.ixtatia.mycar.screen.leafpage.shared.singleevent.PopupViewCreateHelper
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.BaseDialogViewBindingAdapter
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.DefaultBaseDialogViewBingingAdapter
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.main.inbox.InboxMessageProvider
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderSymmetryHelper
import com.ixtatia.mycar.screen.shared.view.ViewModelOwner
import com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailActivity
import com.ixtatia.mycar.shared.deeplink.resolver.ecom.EComDeepLinkResolver
import com.ixtatia.ris.enterprise.mymap.HomeTabNavigator
import com.ixtatia.ris.enterprise.mymap.NavigatorStationType
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingEditProfileActivity
import com.ixtatia.ris.enterprise.mymap.utils.videoplayer.VideoPlayerActivity
import com.ixtatia.ris.enterprise.shared.features.variations.FeatureVariationService
import com.ixtatia.ris.enterprise.shared.ui.dialog.DialogCloseable
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandAnimationHelper
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils.Slide
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.UiBindings
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Full height bottom sheet leaf page with a configurable header, status lines and command handling.
 */
@Deprecated("This class is deprecated and will be removed in the future in favor of LeafPageDialogFragment.",
    replaceWith = ReplaceWith("LeafPageDialogFragment"))
/**
 * Subclasses supply the view model through createViewModel and the visual-area layout through
 * getLayoutRes, both called during view creation, and receive header clicks and stack events
 * through the open hooks below.
 */
@Suppress("TooManyFunctions")
abstract class BaseDialogFragment<VM : BaseDialogViewModel> : BottomSheetDialogFragment(), ViewModelOwner<VM>,
    DialogCloseable {

    /**
     * Selects which header controls initHeader shows and wires. Its ordinal is written to saved
     * state and read back by index, so reordering the constants changes what a restored bundle
     * maps to.
     */
    enum class HeaderType {
        /**
         * Shows the close icon, which runs the slide-out close.
         */
        CLOSE_BUTTON,
        /**
         * Shows only the back icon, which also runs the slide-out close.
         */
        BACK_BUTTON_ONLY_ICON,
        BACK_BUTTON,
        /**
         * Wires cancel and save text buttons plus a back or close icon, all to the overridable
         * hooks rather than to the close animation.
         */
        NEGATIVE_POSITIVE_TEXT_BUTTONS;
    }


    /* Dialog Behaviour */
    internal var isDialogLoaded = false
    /**
     * Set by initUi, or restored or defaulted in onViewCreated; initHeader and onSaveInstanceState
     * both read it.
     */
    private lateinit var headerType: HeaderType
    /**
     * Direction used by both slideIn and slideOut; Slide.NONE when no animation was requested.
     */
    private lateinit var animationType: Slide

    /**
     * Resolved with getString in initHeader, so it must name a valid string resource by the time
     * the view is created.
     */
    @get:StringRes
    abstract val titleRes: Int

    /**
     * Status Line
     */
    private var multiStatusLineView: MultiStatusLineView? = null

    /**
     * When true, the action-view divider shadow stays visible even if the scroll view cannot
     * scroll.
     */
    open val forceActionViewDividerShadow = false

    /**
     * Specific shared implementations, relevant to certain scenes and behaviours.
     */
    internal open var swipeToCloseEnabled = true
    internal open var displayLimitedConnection = true
    /**
     * Set by initUi(asSubLeafPage) and saved with the instance state. It decides whether hiding
     * the sheet clears the whole dialog stack or dismisses only this page, and whether the
     * two-button header shows a back or a close icon.
     */
    internal var isSubLeafPage: Boolean = false
    /**
     * Written by the header touch listener: true while a finger is down or moving on the header,
     * false after it lifts. A drag that starts while this is false is snapped back to expanded, so
     * only drags begun on the header can swipe the sheet away.
     */
    private var canDragSwipeToClose = false

    /**
     * Assigned in onActivityCreated only when the host is an MBAppFamilyActivity; the LeafPage and
     * LeafPageEvent commands use it and so depend on that host type.
     */
    internal lateinit var leafPageNavigator: LeafPageNavigator

    /**
     * Gates the scroll-dependent shadow update in checkForScrollIndicator.
     */
    internal open var hasGreyVisualArea: Boolean = true
    /**
     * Copied into the visual-area divider shadow's visibility on every shadow update.
     */
    internal open var hasShadowUnderStatusLine: Boolean = true

    /**
     * Null hides the header's right icon and removes its click handler; a resource shows it. Takes
     * effect only when refreshRightActionIcon runs, which initHeader does.
     */
    protected var rightActionIconResource: Int? = null
    /**
     * Replaced on each checkForPermissions call, so permission results are always forwarded to the
     * most recent request.
     */
    internal var permissionRequestHelper: PermissionRequestHelper? = null
    /**
     * Colour applied to the right action icon; null skips tinting.
     */
    protected var rightActionIconTintResource: Int? = R.color.contrast_color

    /*Injected Dependencies*/
    private val permissionPromptService: PermissionPromptService by inject()

    private val featureVariationService: FeatureVariationService by inject()
    //region Injections
    private val inboxMessageProvider: InboxMessageProvider by inject()
    /**
     * Opens e-commerce deep links for the OpenEcom command.
     */
    private val eComDeepLinkResolver: EComDeepLinkResolver by inject()
    /**
     * Supplies the RTL flag passed to slide-in and slide-out so horizontal slides follow layout
     * direction.
     */
    private val localeHelper: LocaleHelper by inject()
    /**
     * Its listener is handed to the single status line view together with the first config.
     */
    private val commandAnimationHelper: CommandAnimationHelper by inject()
    //endregion

    lateinit var viewModel: VM
        /**
         * Assigned once per onCreateView from createViewModel; isViewModelInitialized lets
         * subclasses test for it before the view exists.
         */
        private set

    /**
     * Should be overridden to add/remove additional buttons and layouts
     */
    protected open val baseViewBinding: BaseDialogViewBindingAdapter = DefaultBaseDialogViewBingingAdapter()

    /**
     * Captured when the dialog is shown; used to snap the sheet back to expanded and to remove the
     * callback in onDestroyView.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Gets invoked when the dialog is fully loaded (after slideIn animation ends)
     */
    @CallSuper
    internal open fun onDialogLoaded() {
        // Runs after the slide-in animation finishes; overrides must call super so the flag gets
        // set.
        isDialogLoaded = true
    }

    /* Setup */
    fun initUi(headerType: HeaderType? = null, animationType: Slide? = null) {
        // Only non-null arguments overwrite the current values; anything left unset is defaulted
        // in onViewCreated.
        headerType?.let { this.headerType = it }
        animationType?.let { this.animationType = it }
    }

    /**
     * A sub leaf page gets a back icon and a horizontal slide, a top-level page a close icon and a
     * vertical slide. For example initUi(true, false) gives BACK_BUTTON_ONLY_ICON with Slide.NONE.
     */
    fun initUi(asSubLeafPage: Boolean, isAnimationRequired: Boolean = true) {
        headerType = if (asSubLeafPage) {
            HeaderType.BACK_BUTTON_ONLY_ICON
        } else {
            HeaderType.CLOSE_BUTTON
        }
        animationType = setAnimationType(asSubLeafPage, isAnimationRequired)
        isSubLeafPage = asSubLeafPage
    }

    /**
     * Returns the slide rather than storing it: animation required and sub page gives HORIZONTAL,
     * required and top level gives VERTICAL, not required gives NONE whatever the page kind.
     */
    private fun setAnimationType(asSubLeafPage: Boolean, isAnimationRequired: Boolean) =
        when {
            isAnimationRequired -> {
                if (asSubLeafPage) {
                    Slide.HORIZONTAL
                } else Slide.VERTICAL
            }
            else -> Slide.NONE
        }

    /**
     * Toggles the divider under the header; the status-line observer and toggleStatusLineView
     * drive it so the divider tracks whether any status line is shown.
     */
    fun hideTitleHeaderLine(hide: Boolean = true) {
        baseViewBinding.layoutHeader.imgDivider.isGone = hide
    }

    /**
     * The dialog's back press is routed to onCloseButtonClicked, so system back plays the
     * slide-out animation instead of cancelling at once.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                onCloseButtonClicked()
            }
        }.apply {
            // Once shown, the sheet's parent gets a peek height equal to the screen height,
            // MATCH_PARENT layout height and the expanded state, so the page opens at full height;
            // the drag and hide callback is attached here.
            setOnShowListener {
                if (view?.parent is View) {
                    val parentView = (view?.parent as View)
                    val behavior = BottomSheetBehavior.from(parentView).apply {
                        peekHeight = this@BaseDialogFragment.resources.displayMetrics.heightPixels
                    }
                    parentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.addBottomSheetCallback(bottomSheetCallback)
                    bottomSheetBehavior = behavior
                    // With swipe-to-close disabled the fragment is made non-cancelable, so touches
                    // outside the sheet do not cancel it.
                    if (swipeToCloseEnabled.not()) {
                        isCancelable = false
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the window's own enter and exit animation so only the slide driven by
        // AnimationUtils plays.
        dialog?.window?.attributes?.windowAnimations = 0
        // Slides the decor view in over the resource-defined duration and calls onDialogLoaded
        // when the animation ends.
        dialog?.let { leafPageDialog ->
            AnimationUtils.slideIn(leafPageDialog.window!!.decorView, requireActivity(), resources.getInteger(R.integer.leaf_page_slide_in_duration).toLong(), {
                onDialogLoaded()
            }, animationType, localeHelper.isRtl())
        }
        activity?.let {
            // For any other host type leafPageNavigator stays unassigned.
            if (activity is MBAppFamilyActivity) leafPageNavigator = LeafPageNavigator(activity as MBAppFamilyActivity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout draws.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The view model has to exist before the lifecycle observer and command observer below
        // attach to it.
        viewModel = createViewModel()
        return baseViewBinding.inflate(inflater, container).also {
            initLifecycleObserver()
            observeCommand()

            // The header listener consumes DOWN and MOVE, performs a click on the inflated root
            // view on UP and returns false, and stores each result in canDragSwipeToClose.
            // Example: a press on the header gives true, so the sheet may start dragging; lifting
            // gives false, so a later drag started elsewhere is snapped back.
            if (swipeToCloseEnabled) {
                it.findViewById<View>(R.id.layout_header).setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> true
                        MotionEvent.ACTION_MOVE -> true
                        MotionEvent.ACTION_UP -> it.performClick().let {
                            false
                        }
                        else -> false
                    }.also {
                        canDragSwipeToClose = it
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the view model's data observation before statusLineConfig is observed below.
        viewModel.initDataObservation()
        // If either value is missing, a saved bundle restores both along with isSubLeafPage by
        // ordinal, using the keys written in onSaveInstanceState. Without a bundle, only the
        // missing ones default to CLOSE_BUTTON and VERTICAL.
        if (!this::headerType.isInitialized || !this::animationType.isInitialized) {
            if (savedInstanceState != null) {
                headerType = HeaderType.values()[savedInstanceState.getInt("headerType")]
                animationType = Slide.values()[savedInstanceState.getInt("animationType")]
                isSubLeafPage = savedInstanceState.getBoolean("asSubLeafPage")
            } else {
                if (!this::headerType.isInitialized) headerType = HeaderType.CLOSE_BUTTON
                if (!this::animationType.isInitialized) animationType = Slide.VERTICAL
            }
        }

        // The visual area stub takes its layout from getLayoutRes, and the inflate listener hands
        // the new view to onVisualAreaCreated; without a stub nothing is inflated.
        baseViewBinding.visualArea?.run {
            layoutResource = getLayoutRes()
            setOnInflateListener { _, visualArea -> this@BaseDialogFragment.onVisualAreaCreated(visualArea) }
            inflate()
        }
        // Entry 0 of the config list goes to the single status line view and the non-null entries
        // after it go to the multi status line view. Example: [a, null, b] gives a to the single
        // view and [b] to the multi view, inflated on demand with small top padding; [a] leaves
        // the multi list empty and clears the padding. The header divider is hidden when the list
        // is empty, every entry is null, or neither status view exists.
        viewModel.statusLineConfig.observe(viewLifecycleOwner) { configs ->

            baseViewBinding.statusLineView?.setup(configs.getOrNull(INDEX_OF_FIRST_STATUSLINE_CONFIG), commandAnimationHelper.listener)

            // Drops the first config, which the single status line view already shows, then
            // removes nulls.
            val configsToIgnore = configs.drop(AMOUNT_OF_CONFIGS_TO_IGNORE_IN_MULTISTATUSLINE).filterNotNull()

            // First add the new MultiStatusLineView and set proper padding, if it is not yet initialized
            if (configsToIgnore.isNotEmpty()) {
                // The stub is inflated at most once. If inflation fails, the field stays null and
                // a later emission tries again.
                if (multiStatusLineView == null) {
                    saveInflateMultiStatusLineView()?.let {
                        // The cast requires the stub's layout root to be a MultiStatusLineView.
                        multiStatusLineView = it as MultiStatusLineView
                        baseViewBinding.flNonScrollablePreview?.setPadding(
                            0,
                            resources.getDimensionPixelSize(R.dimen.mb_margin_small),
                            0,
                            0
                        )
                    }
                }
            } else { // Else reset padding
                // Padding is cleared even if a multi view already exists; that view is then set up
                // with an empty list just below.
                baseViewBinding.flNonScrollablePreview?.setPadding(0, 0, 0, 0)
            }

            // Then setup possible new MultiStatusLineView with all necessary configs. This will happen only if the multi line is already initialized
            multiStatusLineView?.setup(configsToIgnore)

            // Check if there is any StatusLine to set or if everything is set to null.
            if(!(configs.isNotEmpty() && (configs.any { (multiStatusLineView != null || baseViewBinding.statusLineView != null) && it != null }))) hideTitleHeaderLine(true)
            else hideTitleHeaderLine(false)

        }


        // Runs after the restore step above, because initHeader reads headerType.
        initHeader()

        // Registers this page's tag on the navigator stack; onDestroy unregisters the same tag
        // string, and a null tag becomes the text "null" in both places.
        LeafPageNavigator.onDialogStacked(tag.toString())
    }

    /**
     * Rewrites the tag through getStackedBasedTag; show(transaction) and showNow below do the
     * same. The show(FragmentManager, String) overload is not overridden here, so showWithTag is
     * the manager-based path that applies the stacked tag.
     */
    fun showWithTag(manager: FragmentManager, tag: String?) {
        super.show(manager, LeafPageNavigator.getStackedBasedTag(tag))
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, LeafPageNavigator.getStackedBasedTag(tag))
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, LeafPageNavigator.getStackedBasedTag(tag))
    }




    /**
     * Shows or hides both status line views and keeps the header divider in step: divider visible
     * exactly when the status lines are.
     */
    fun toggleStatusLineView(toggleVisibility: Boolean) {
        baseViewBinding.statusLineView?.isVisible = toggleVisibility
        multiStatusLineView?.isVisible = toggleVisibility
        hideTitleHeaderLine(!toggleVisibility)
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates scroll bar and shadows on every resume, since content height may have
        // changed while paused.
        checkForScrollIndicator()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Ordinals are stored so onViewCreated can index back into values().
        outState.putInt("headerType", headerType.ordinal)
        outState.putInt("animationType", animationType.ordinal)
        outState.putBoolean("asSubLeafPage", isSubLeafPage)
    }

    override fun onDestroy() {
        // Unregisters from the navigator stack with the same tag used in onDialogStacked, then
        // detaches the view model from the lifecycle.
        LeafPageNavigator.onDialogUnstacked(tag.toString(), activity)
        removeLifecycleObserver()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The behavior belongs to the dialog's views, so its callback is removed here to stop
        // further state events reaching this fragment.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the helper from the latest checkForPermissions call; the spread copies the
        // array into an Array<String>.
        permissionRequestHelper?.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    /**
     * Checks the passed permissions and invokes the callback when all permissions are granted
     */
    fun checkForPermissions(permissionsToCheck: Array<String>, onPermissionsGranted: () -> Unit) =
        checkForPermissions(permissionsToCheck, onPermissionsGranted, null)

    /**
     * Checks the passed permissions and invokes the callback when all permissions are granted
     */
    fun checkForPermissions(
        permissionsToCheck: Array<String>,
        onPermissionsGranted: () -> Unit,
        onPermissionsNotGranted: (() -> Unit)?
    ) {
        // requestAll reports a single success flag: true runs the granted callback, false runs the
        // optional not-granted one, or nothing when it is null.
        permissionRequestHelper = PermissionRequestHelper(this, permissionsToCheck, permissionPromptService).also {
            it.requestAll { success, _ ->
                if (success) {
                    onPermissionsGranted()
                } else {
                    onPermissionsNotGranted?.invoke()
                }
            }
        }
    }

    fun dismissWithAnimation() {
        // With a dialog, onBackPressed goes through the overridden handler to the animated close;
        // without one, the fragment is dismissed at once.
        dialog?.onBackPressed() ?: dismissAllowingStateLoss()
    }

    protected fun isViewModelInitialized(): Boolean {
        // Lets subclasses check for the lateinit view model before touching it.
        return this::viewModel.isInitialized
    }

    /**
     * Slides the decor view out over the slide-out duration and dismisses once the animation ends;
     * the dialog must exist. Example: a sub leaf page closed by its back icon slides horizontally,
     * but the same page closed during clearDialogStack slides vertically.
     */
    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        AnimationUtils.slideOut(
            view = dialog?.window!!.decorView,
            activity = requireActivity(),
            duration = resources.getInteger(R.integer.leaf_page_slide_out_duration).toLong(),
            onAnimationFinished = {
                this.dismissAllowingStateLoss()
            },
            // When the back stack is cleared, the dialog always slides out vertically.
            slideType = if (!isClearingBackStack) animationType else Slide.VERTICAL,
            isRtl = localeHelper.isRtl()
        )
    }

    /**
     * Posted so the scroll view has been laid out before canScrollVertically is checked: -1 tests
     * upward, 1 downward. Content shorter than the viewport gives false for both, which hides the
     * scroll bar and, unless forced, the action divider shadow. With no scroll view the shadows
     * are set as for unscrollable content.
     */
    internal fun checkForScrollIndicator() {
        baseViewBinding.scrollView?.post {
            val viewsNeedSdw = (baseViewBinding.scrollView?.canScrollVertically(-1) ?: false) ||
                    (baseViewBinding.scrollView?.canScrollVertically(1) ?: false)

            // Hide or show scrollbar
            hideScrollBarIfNotScrollable(viewsNeedSdw)

            // If the dialog has an additional grey background area, the shadow can be shown/hidden, depending on if it is scrollable or not
            if (hasGreyVisualArea) addShadowsToScrollView(viewsNeedSdw)
        } ?: addShadowsToScrollView(false)
    }

    /**
     * Adds/removes the right action icon
     */
    protected fun refreshRightActionIcon() = rightActionIconResource.let { iconResource ->
        if (iconResource != null) {
            // The tint is applied before the image is set.
            rightActionIconTintResource?.let {
                with(UiBindings) { baseViewBinding.layoutHeader.btnRightActionIcon.setImageTint(
                    resources.getColor(
                        it,
                        null
                    )
                ) }
            }
            // Showing the icon also re-binds its click to onRightActionIconClicked each time.
            baseViewBinding.layoutHeader.btnRightActionIcon.setImageResource(iconResource)
            baseViewBinding.layoutHeader.btnRightActionIcon.isVisible = true
            baseViewBinding.layoutHeader.btnRightActionIcon.setOnClickListener { onRightActionIconClicked() }
        } else {
            // Hidden state also removes the handler and clickability, so the invisible icon cannot
            // react.
            baseViewBinding.layoutHeader.btnRightActionIcon.isVisible = false
            baseViewBinding.layoutHeader.btnRightActionIcon.setOnClickListener(null)
            baseViewBinding.layoutHeader.btnRightActionIcon.isClickable = false
        }
    }


    /**
     * Called when the right action icon has been clicked
     */
    open fun onRightActionIconClicked() {
        // Default implementation is empty
    }

    /**
     * Sets up the header's right text button with given text and onClick listener.
     */
    protected fun setupRightTextButton(@StringRes textRes: Int, onClick: () -> Unit) {
        // initHeader's resetViews clears this button, so this has to be called after the header
        // has been built in onViewCreated or the button is wiped.
        baseViewBinding.layoutHeader.btnCustomText.setText(textRes)
        baseViewBinding.layoutHeader.btnCustomText.setOnClickListener { onClick() }
        baseViewBinding.layoutHeader.btnCustomText.isVisible = true
    }

    /**
     * Hides the current right text button
     */
    protected fun hideRightTextButton() {
        // Leaves the button text as it was; only the handler and visibility change.
        baseViewBinding.layoutHeader.btnCustomText.setOnClickListener(null)
        baseViewBinding.layoutHeader.btnCustomText.isVisible = false
    }


    /**
     * Invoked upon a back click of the header.
     */
    @CallSuper
    open fun onBackClicked() {
        // Default implementation is empty
    }

    /**
     * Invoked upon a cancel click of the header.
     */
    @CallSuper
    open fun onCancelClicked() {
        // Default implementation is empty
    }

    /**
     * Invoked upon a edit mode icon click.
     */
    @CallSuper
    open fun onEditModeClicked() {
        // Default implementation is empty
    }

    /**
     * Invoked upon a save click of the header.
     */
    @CallSuper
    open fun onSaveClicked() {
        // Default implementation is empty
    }

    /**
     * Inflates the multiStatusLine and returns null if the stub cannot be inflated.
     */
    private fun saveInflateMultiStatusLineView(): View? {
        // Any inflation error, including a stub that was already inflated, yields null instead of
        // throwing.
        return try {
            baseViewBinding.multiStatusLineViewStub?.inflate()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Order matters: resetViews clears every header control first, then the right icon, title and
     * the controls for the current header type are applied on top.
     */
    private fun initHeader() {
        resetViews()
        refreshRightActionIcon()
        baseViewBinding.layoutHeader.txtTitle.text = getString(titleRes)
        when (headerType) {
            HeaderType.CLOSE_BUTTON -> {
                baseViewBinding.layoutHeader.btnCloseIcon.isVisible = true
                baseViewBinding.layoutHeader.btnCloseIcon.setOnClickListener { onCloseButtonClicked() }
            }
            // Both icon variants call onBackClicked here rather than onCloseButtonClicked, so
            // whether a tap closes the page depends on the subclass override.
            HeaderType.NEGATIVE_POSITIVE_TEXT_BUTTONS -> {
                if (isSubLeafPage) {
                    baseViewBinding.layoutHeader.btnBackIcon.isVisible = true
                    baseViewBinding.layoutHeader.btnBackIcon.setOnClickListener { onBackClicked() }
                } else {
                    baseViewBinding.layoutHeader.btnCloseIcon.isVisible = true
                    baseViewBinding.layoutHeader.btnCloseIcon.setOnClickListener { onBackClicked() }
                }
                baseViewBinding.layoutHeader.btnCancelText.setOnClickListener { onCancelClicked() }
                baseViewBinding.layoutHeader.btnSaveText.setOnClickListener { onSaveClicked() }
                // Posted so the title and both barriers have been measured; ifNotNull skips the
                // symmetry step if any of them is null.
                baseViewBinding.layoutHeader.txtTitle.post {
                    ifNotNull(
                        baseViewBinding.layoutHeader.txtTitle,
                        baseViewBinding.layoutHeader.startBarrier,
                        baseViewBinding.layoutHeader.endBarrier
                    ) { txtTitle, startBorder, endBorder ->
                        LeafPageHeaderSymmetryHelper.makeTitleMarginSymmetric(txtTitle, startBorder, endBorder)
                    }
                }
            }
            HeaderType.BACK_BUTTON_ONLY_ICON -> {
                baseViewBinding.layoutHeader.btnBackIcon.isVisible = true
                baseViewBinding.layoutHeader.btnBackIcon.setOnClickListener { onCloseButtonClicked() }
            }
            // The icon and the back text both close the page the same way.
            HeaderType.BACK_BUTTON -> {
                baseViewBinding.layoutHeader.btnBackIcon.isVisible = true
                baseViewBinding.layoutHeader.btnBackIcon.setOnClickListener { onCloseButtonClicked() }
                baseViewBinding.layoutHeader.txtBackButton.apply {
                    isVisible = true
                    setOnClickListener { onCloseButtonClicked() }
                }
            }
        }
    }

    /**
     * Update title
     */
    protected fun updateTitle(@StringRes titleRes: Int) {
        // Returns early when the shown text already matches, so unchanged titles are not
        // reassigned.
        val title = getString(titleRes)
        if (baseViewBinding.layoutHeader.txtTitle.text == title) return
        baseViewBinding.layoutHeader.txtTitle.text = title
    }

    /**
     * Update title with animation
     */
    protected fun updateTitleWithAnimation(@StringRes titleRes: Int) {
        // Same early return as updateTitle, which also avoids a needless fade; otherwise it fades
        // out, swaps the text in the finish callback and fades back in.
        val title = getString(titleRes)
        if (baseViewBinding.layoutHeader.txtTitle.text == title) return
        AnimationUtils.fadeOutView(view = baseViewBinding.layoutHeader.txtTitle, onAnimationFinished = {
            baseViewBinding.layoutHeader.txtTitle.text = title
            AnimationUtils.fadeInView(view = baseViewBinding.layoutHeader.txtTitle)
        })
    }

    /**
     * Puts the header's cancel, close, save and custom controls back to hidden, unwired and
     * non-clickable, and restores the default close icon and the default cancel and save labels.
     */
    private fun resetViews() {
        baseViewBinding.layoutHeader.btnCancelText.isVisible = false
        baseViewBinding.layoutHeader.btnCloseIcon.isVisible = false
        baseViewBinding.layoutHeader.btnSaveText.isVisible = false
        baseViewBinding.layoutHeader.btnSaveIcon.isVisible = false
        baseViewBinding.layoutHeader.btnCustomText.isVisible = false
        baseViewBinding.layoutHeader.btnCancelText.setOnClickListener(null)
        baseViewBinding.layoutHeader.btnCloseIcon.setOnClickListener(null)
        baseViewBinding.layoutHeader.btnSaveText.setOnClickListener(null)
        baseViewBinding.layoutHeader.btnCustomText.setOnClickListener(null)
        baseViewBinding.layoutHeader.btnSaveIcon.setOnClickListener(null)

        baseViewBinding.layoutHeader.btnCancelText.isClickable = false
        baseViewBinding.layoutHeader.btnCloseIcon.isClickable = false
        baseViewBinding.layoutHeader.btnSaveText.isClickable = false
        baseViewBinding.layoutHeader.btnSaveIcon.isClickable = false

        baseViewBinding.layoutHeader.btnCloseIcon.setImageResource(R.drawable.ic_close_black_24)
        baseViewBinding.layoutHeader.btnCancelText.setText(R.string.mycar_leafpage_general_header_cancel_button)
        baseViewBinding.layoutHeader.btnSaveText.setText(R.string.mycar_leafpage_general_header_save_button)
        baseViewBinding.layoutHeader.btnCustomText.text = ""
    }

    /**
     * Inflates the additional controls coming from the value of the layout, and returns the View.
     */
    protected fun initAdditionalControl(@LayoutRes layout: Int = R.layout.layout_additional_control): View? {
        // Returns the inflated view, or null when the binding has no additional-controls stub; a
        // view stub can only be inflated once.
        return baseViewBinding.additionalControlsView?.let { viewStub ->
            viewStub.layoutResource = layout
            viewStub.inflate()
        } ?: kotlin.run {
            null
        }
    }

    private fun initLifecycleObserver() {
        // The view model observes the fragment lifecycle from view creation until
        // removeLifecycleObserver runs in onDestroy.
        lifecycle.addObserver(viewModel)
    }

    private fun removeLifecycleObserver() {
        lifecycle.removeObserver(viewModel)
    }

    private fun observeCommand() {
        // Clear pending commands before observing the queue.
        viewModel.commandQueue.clear()
        // Info and error popups go to PopupViewCreateHelper, snack bars to the methods below,
        // navigation to onNavigationCommandReceived; any other command is ignored.
        viewModel.commandQueue.observe(viewLifecycleOwner) { command ->
            when (command) {
                is Command.Navigation -> onNavigationCommandReceived(command)
                is Command.PopUp.Info -> PopupViewCreateHelper.openInfoDialog(this@BaseDialogFragment, command)
                is Command.PopUp.Error -> PopupViewCreateHelper.displayErrorPopup(
                    this@BaseDialogFragment,
                    getString(command.titleRes),
                    command.text
                )
                is Command.PopUp.GenericCommandError -> PopupViewCreateHelper.displayErrorPopup(
                    this@BaseDialogFragment,
                    getString(command.titleRes),
                    getString(command.textRes)
                )
                is Command.PopUp.SnackBarAfterLeafPageClosed -> showSnackBarAfterLeafPageClosed(command)
                is Command.PopUp.SnackBar -> showSnackBar(command)
                else -> Unit
            }
        }
    }

    /**
     * LeafPage and LeafPageEvent need leafPageNavigator, which exists only under an
     * MBAppFamilyActivity host. Most external routes close this page or the stack first, and the
     * other targets start activities directly.
     */
    private fun onNavigationCommandReceived(navigation: Command.Navigation) {
        when (navigation) {
            // internal navigations
            is Command.Navigation.LeafPage -> openLeafPage(navigation)
            is Command.Navigation.CloseLeafPage -> onCloseButtonClicked()

            // external navigations
            is Command.Navigation.HomeTab -> navigateToHomeTabs(navigation)

            is Command.Navigation.OpenZalriDexInbox -> inboxMessageProvider.resolveInboxDeeplink(
                requireContext(),
                navigation.deepLink
            )
            is Command.Navigation.OpenEcom -> lifecycleScope.launch {
                // Runs in lifecycleScope, so the launched work is cancelled when the fragment is
                // destroyed.
                eComDeepLinkResolver.openDeepLink(requireContext(), navigation.deepLink)
            }
            is Command.Navigation.OpenProfileScreen -> ParkingEditProfileActivity.startActivity(requireActivity())

            is Command.Navigation.OpenParkingTransactionDetails ->
                ParkingTransactionDetailActivity.openFromDeepLink(requireContext(), navigation.transactionId)

            is Command.Navigation.OpenMyTransactions -> openTransaction()

            is Command.Navigation.OpenIncompleteConfigFlow -> openIncompleteConfigFlow(navigation.finOrVin)

            is Command.Navigation.LaunchVideoPlayer -> VideoPlayerActivity.launchVideo(
                requireContext(),
                navigation.videoUrl
            )

            is Command.Navigation.LeafPageEvent -> leafPageNavigator.sendLeafPageEvent(null, navigation)

            is Command.Navigation.OpenGarage -> openGarage()

            is Command.Navigation.OpenIncompleteFuelingFlow -> openIncompleteFuelingFlow()
        }
    }

    /**
     * Each branch either closes only this page, clears the whole dialog stack, or leaves dialogs
     * open, as with the store and vehicle tabs, before asking the host to navigate. All branches
     * cast the activity to HomeTabNavigator except UpdateHomeItem, whose safe cast skips hosts
     * that are not MainActivity.
     */
    private fun navigateToHomeTabs(navigation: Command.Navigation.HomeTab) = when (navigation) {
        is Command.Navigation.HomeTab.OpenGeofencing -> {
            onCloseButtonClicked()
            (activity as HomeTabNavigator).openGeofencing(navigation.navigateToViolationList)
        }

        is Command.Navigation.HomeTab.OpenVehicleLocation -> {
            clearDialogStack()
            (activity as HomeTabNavigator).openVehicleLocation(navigation.coordinate)
        }

        is Command.Navigation.HomeTab.OpenAppointmentPoiDetail -> {
            onCloseButtonClicked()
            (activity as HomeTabNavigator).openAppointmentPoiDetail(
                navigation.nameOfAppointment,
                navigation.coordinate
            )
        }

        is Command.Navigation.HomeTab.OpenChargingStationSearch -> {
            clearDialogStack()
            // With no aroundPoi the map tab opens instead of a station search; the same fallback
            // applies to the fueling and wash searches below.
            navigation.aroundPoi?.let {
                (activity as HomeTabNavigator).openStationSearch(
                    NavigatorStationType.CHARGING,
                    it,
                    navigation.withZoomLevel
                )
            } ?: (activity as HomeTabNavigator).openMapTab()
        }

        is Command.Navigation.HomeTab.OpenFuelingStationSearch -> {
            clearDialogStack()
            navigation.aroundPoi?.let {
                (activity as HomeTabNavigator).openStationSearch(
                    NavigatorStationType.FUELING,
                    it,
                    navigation.withZoomLevel
                )
            } ?: (activity as HomeTabNavigator).openMapTab()
        }

        is Command.Navigation.HomeTab.OpenWashStationSearch -> {
            clearDialogStack()
            navigation.aroundPoi?.let {
                (activity as HomeTabNavigator).openStationSearch(
                    NavigatorStationType.WASHING,
                    it,
                    navigation.withZoomLevel
                )
            } ?: (activity as HomeTabNavigator).openMapTab()
        }

        is Command.Navigation.HomeTab.OpenMapSettings -> {
            clearDialogStack()
            (activity as HomeTabNavigator).openMapSettings()
        }

        is Command.Navigation.HomeTab.OpenMyChargingStations -> {
            clearDialogStack()
            (activity as HomeTabNavigator).openMyChargingStations()
        }

        is Command.Navigation.HomeTab.OpenParkingOnBoarding -> {
            clearDialogStack()
            (activity as HomeTabNavigator).openParkingOnBoarding(navigation.type, navigation.showCloseButton)
        }

        is Command.Navigation.HomeTab.OpenPoiDetail -> {
            clearDialogStack()
            (activity as HomeTabNavigator).openPoiDetail(navigation.parkingDetailData)
        }

        is Command.Navigation.HomeTab.OpenHomeTab -> {
            clearDialogStack()
            (activity as HomeTabNavigator).openHomeTab()
        }

        is Command.Navigation.HomeTab.OpenMapTab -> {
            clearDialogStack()
            (activity as HomeTabNavigator).openMapTab()
        }

        is Command.Navigation.HomeTab.OpenStoreTab -> {
            (activity as HomeTabNavigator).openStoreTab()
        }

        is Command.Navigation.HomeTab.UpdateHomeItem -> (activity as? MainActivity)?.updateHomeItemStatus(navigation.homeItemType)

        is Command.Navigation.HomeTab.OvnTrailerParameters -> navigateToOvnTrailerParameters(navigation.ovnSettings)

        is Command.Navigation.HomeTab.OpenVehicleTab -> {
            (activity as HomeTabNavigator).openVehicleTab()
        }
    }

    /**
     * Clears every leaf page before the host opens the oversized-navigation map settings, passing
     * a null ovnSettings through unchanged.
     */
    private fun navigateToOvnTrailerParameters(ovnSettings: OverSizedNavigationSettings?) {
        clearDialogStack()
        (activity as HomeTabNavigator).openOverSizedNavigationMapSettings(ovnSettings, true)
    }

    /**
     * Every BaseDialogFragment in the parent manager, this one included when it is there, slides
     * out vertically through the clearing flag, while LeafPageDialogFragment instances are
     * dismissed without animation.
     */
    private fun clearDialogStack() {
        parentFragmentManager.fragments
            .filter { it is BaseDialogFragment<*> || it is LeafPageDialogFragment }
            .forEach {
                when (it) {
                    is BaseDialogFragment<*> -> {
                        it.onCloseButtonClicked(true)
                    }
                    is LeafPageDialogFragment -> {
                        it.dismissAllowingStateLoss()
                    }
                }
            }
    }

    private fun openTransaction() {
        (activity as HomeTabNavigator).openMyTransactions()
    }

    private fun openIncompleteConfigFlow(finOrVin: String) {
        (activity as HomeTabNavigator).openIncompleteConfigFlow(finOrVin)
    }

    private fun openLeafPage(leafPage: Command.Navigation.LeafPage) {
        // Delegates to the navigator, which requires the MBAppFamilyActivity host noted above.
        leafPageNavigator.navigateToLeafPage(leafPage)
    }

    open fun onLeafPageEvent(event: Command.Navigation.LeafPageEvent) {
        // Default implementation is empty
    }

    /**
     * Negative and positive buttons are added only for non-empty texts, and each neutral entry
     * becomes a button. If none of the three is present, a single close button is added as
     * positive, using the neutral dismiss callback. Example: only btnPositiveText set gives
     * exactly one positive button.
     */
    protected fun openInfoDialog(infoPopup: Command.PopUp.Info) {
        MBDialogFragment.Builder().apply {
            withTitle(infoPopup.title)
            withMessage(infoPopup.text)
            if (infoPopup.btnNegativeText != null && infoPopup.btnNegativeText.isNotEmpty()) withNegativeButton(infoPopup.btnNegativeText, onClick = infoPopup.onNegativeDismiss)
            if (infoPopup.btnPositiveText != null && infoPopup.btnPositiveText.isNotEmpty()) withPositiveButton(infoPopup.btnPositiveText, onClick = infoPopup.onPositiveDismiss)
            infoPopup.neutralButtonList?.forEach {
                addNeutralButton(it.text, it.dialogButtonStyle, onClick = it.onDismiss)
            }
            if (infoPopup.neutralButtonList.isNullOrEmpty() && infoPopup.btnPositiveText.isNullOrEmpty() && infoPopup.btnNegativeText.isNullOrEmpty()) withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button), onClick = infoPopup.onNeutralDismiss)
            withOrientation(infoPopup.buttonOrientation)
            build().show(parentFragmentManager, null)
        }
    }

    /**
     * Show SnackBar for Command.PopUp.SnackBar
     */
    @Suppress("MagicNumber")
    fun showSnackBar(snackBar: Command.PopUp.SnackBar) {
        // Nothing is shown when the binding has no coordinator root; otherwise the snack bar uses
        // DEFAULT_LONG_SNACK_BAR_DURATION, the optional icon, and the command's position and
        // layout.
        baseViewBinding.coordinatorRootLayout?.let {
            val mbSnackBar = MBSnackbar
                .make(it, snackBar.text)
            mbSnackBar.setDuration(DEFAULT_LONG_SNACK_BAR_DURATION)
            snackBar.iconRes?.let { res ->
                mbSnackBar.setIcon(res)
            }
            mbSnackBar.setPosition(snackBar.position)
            mbSnackBar.setLayoutType(snackBar.layout)
            mbSnackBar.show()
        }
    }

    /**
     * Show SnackBar for Command.PopUp.SnackBarAfterLeafPageClosed
     */
    private fun showSnackBarAfterLeafPageClosed(snackBarAfterLeafPageClosed: Command.PopUp.SnackBarAfterLeafPageClosed) {
        (activity as? MainActivity)?.showSnackBarOnLeafPageAfterDelay(
            snackBarAfterLeafPageClosed = snackBarAfterLeafPageClosed,
            delay = resources.getInteger(R.integer.leaf_page_closed_duration).toLong()
        )
    }

    /**
     * On HIDDEN, a sub leaf page clears the navigator's whole dialog stack, while a top-level page
     * calls onSwipeToDismissPerformed and dismisses without the slide-out. On DRAGGING, a drag not
     * started on the header is forced back to expanded.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (isSubLeafPage) {
                    LeafPageNavigator.clearDialogStack(activity)
                } else {
                    onSwipeToDismissPerformed()
                    dismiss()
                }
            }
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                if (!canDragSwipeToClose) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Not used
        }
    }

    /**
     * A scrollable view gets a bar size of density times amountDivider rounded to the nearest
     * pixel, e.g. density 3.0 gives 6; without a context it falls back to amountDivider.
     * Unscrollable views get size 0 and no vertical scroll bar.
     */
    private fun hideScrollBarIfNotScrollable(isScrollable: Boolean) {
        baseViewBinding.scrollView?.apply {
            val amountDivider = 2
            scrollBarSize = if (isScrollable) this@BaseDialogFragment.context?.resources?.displayMetrics?.let {
                (it.density * amountDivider + 0.5).toInt()
            } ?: amountDivider else 0
            isVerticalScrollBarEnabled = isScrollable
        }
    }

    /**
     * The visual-area shadow follows only the flag; the action-view shadow appears when content
     * scrolls or when forced.
     */
    private fun addShadowsToScrollView(isScrollable: Boolean) {
        baseViewBinding.visualAreaDividerShadow?.isVisible = hasShadowUnderStatusLine
        baseViewBinding.actionViewDividerShadow?.isVisible = isScrollable || forceActionViewDividerShadow
    }

    /**
     * Posts on the receiver view and dismisses after the slide-in duration, with no slide-out
     * animation.
     */
    protected fun View.delayedDismiss() = postDelayed({
        dismissAllowingStateLoss()
    }, resources.getInteger(R.integer.leaf_page_slide_in_duration).toLong())


    /**
     * Unlike clearDialogStack, only BaseDialogFragment pages are closed here, each sliding out
     * vertically, before the host opens the garage.
     */
    private fun openGarage() {
        parentFragmentManager.fragments
            .filterIsInstance<BaseDialogFragment<*>>()
            .forEach {
                it.onCloseButtonClicked(true)
            }
        (activity as HomeTabNavigator).openGarage()
    }

    private fun openIncompleteFuelingFlow() {
        (activity as HomeTabNavigator).continueFuelingFlow()
    }

    /**
     * Default implementation is empty
     */
    @CallSuper
    open fun onSwipeToDismissPerformed() {
    }

    /**
     * Allows subclasses to act once the stack behavior is triggered.
     */
    @CallSuper
    open fun onDialogResumesToFront() {
        // default implementation is empty
    }

    /**
     * Inflate your child view into the inflated visual area
     */
    open fun onVisualAreaCreated(visualArea: View) {
        // Default implementation is empty
    }

    companion object {
        const val DIRECTION_VERTICALLY_UP = -1
        const val DIRECTION_VERTICALLY_DOWN = 1
        /**
         * Passed to MBSnackbar.setDuration for every snack bar shown by showSnackBar.
         */
        const val DEFAULT_LONG_SNACK_BAR_DURATION = 4000
        /**
         * Position of the config that feeds the single status line view.
         */
        const val INDEX_OF_FIRST_STATUSLINE_CONFIG = 0
        /**
         * Number of leading configs dropped before the rest go to the multi status line view; it
         * matches the single index above.
         */
        const val AMOUNT_OF_CONFIGS_TO_IGNORE_IN_MULTISTATUSLINE = 1
    }
}

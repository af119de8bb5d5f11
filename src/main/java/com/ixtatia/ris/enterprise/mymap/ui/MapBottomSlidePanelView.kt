package com.ixtatia.ris.enterprise.mymap.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.BottomSheetWrapperBinding
import com.ixtatia.ris.enterprise.mymap.utils.CustomVelocityTracker
import com.ixtatia.ris.enterprise.shared.utils.gestures.LongPressConfirmedGestureDetector
import com.ixtatia.ris.enterprise.shared.utils.gestures.SlidePanelGestureViewListener

/**
 * Class representing slide panel view. Contains logic related to the
 * position of the panel and gesture handling.
 */
class MapBottomSlidePanelView : FrameLayout, BottomSlidePanelActions {

    companion object {

        // marks a height which is not measured yet
        private const val UNDEFINED = -1

        // time in milliseconds to animate the movement of the slide panel
        private const val SLIDE_ANIMATION_DURATION = 450L

        // estimation of how much time could next slide action take place in milliseconds
        private const val ESTIMATION_FOR_NEXT_MILLISECONDS = 180L

        // represents no movement
        private const val ZERO_MOVEMENT = 0f

        // divisor used to calculate the border between the upper and the lower states
        private const val PARALLAX_DIVISOR = 2
    }

    // the anchor is used as possible addition padding to the collapsed position of the slide panel
    private var anchor: Float = ZERO_MOVEMENT

    // instance of the bottom sheet wrapper view binding
    val viewBinding: BottomSheetWrapperBinding

    // represents height of map peek area which is visible in collapsed state
    private var peekHeight: Float

    // represents additional height for top shadow of the panel
    private val shadowHeight: Float

    // represents additional height for top padding of the panel
    private val contentPadding: Float

    // represents current content height
    private var currentContentHeight = UNDEFINED

    // represents the whole height of the slide panel (peek + expanded part)
    private var totalHeight = UNDEFINED

    // specifies if the dragging for height change is disabled
    private var isDraggingDisabled: Boolean = true

    // current top padding which defines current position of the slide panel
    private var currentTopPadding: Float = ZERO_MOVEMENT

    // flag to enable or disable half expanded state
    private var isHalfExpandedEnabled: Boolean = false

    // delta shift of touch event position y used for slide panel by touch
    private var touchDeltaTracking: Float = ZERO_MOVEMENT

    // start Y position of translationY used for slide panel by touch
    private var touchStartY: Float = ZERO_MOVEMENT

    // current state of the view as live data
    override var state: MutableLiveData<BottomSheetState> =
        MutableLiveData(BottomSheetState.INITIAL)
        private set

    /**
     * This keeps the state to restore when fullscreen mode is left.
     */
    private var previousState: MutableLiveData<BottomSheetState> =
        MutableLiveData(BottomSheetState.INITIAL)

    // callback for slide and clip changes
    var callback: Callback? = null

    // task triggered when the content layout is updated, removed once it returns true
    private var task: (() -> Boolean)? = null

    // Instance of value animator for slide action
    private var animator: ValueAnimator? = null

    // instance of the VelocityTracker for touch tracking
    private var touchVelocityTracker: CustomVelocityTracker? = null

    // boolean variable which allows or blocks movement of panel by touch events
    private var blockMovement: Boolean = false

    /**
     * Default constructor passing only required context parameter.
     */
    constructor(context: Context) : super(context) {
        // The binding is inflated without attaching it to this view and is then added explicitly.
        viewBinding = BottomSheetWrapperBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        // peekHeight is the sum of mb_unit_x7, mb_unit_x4 and the bottom navigation height.
        peekHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x7).toFloat() +
                resources.getDimensionPixelSize(R.dimen.mb_unit_x4) +
                resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
        shadowHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x4).toFloat()
        contentPadding = resources.getDimensionPixelSize(R.dimen.mb_unit_x6).toFloat()
        setupContentHeightChangeObserver()
        setupPeekTouchability()
    }

    /**
     * Additional constructor passing attributes set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = BottomSheetWrapperBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        peekHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x7).toFloat() +
                resources.getDimensionPixelSize(R.dimen.mb_unit_x4) +
                resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
        shadowHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x4).toFloat()
        contentPadding = resources.getDimensionPixelSize(R.dimen.mb_unit_x6).toFloat()
        setupContentHeightChangeObserver()
        setupPeekTouchability()
    }

    /**
     * Additional constructor passing attributes set with style.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = BottomSheetWrapperBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        peekHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x7).toFloat() +
                resources.getDimensionPixelSize(R.dimen.mb_unit_x4) +
                resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
        shadowHeight = resources.getDimensionPixelSize(R.dimen.mb_unit_x4).toFloat()
        contentPadding = resources.getDimensionPixelSize(R.dimen.mb_unit_x6).toFloat()
        setupContentHeightChangeObserver()
        setupPeekTouchability()
    }

    /**
     * @param changed A boolean flag that indicates whether the size or
     * position of this view have changed since this layout pass was
     * requested. If false, this method should not change the layout
     * of its children.
     * @param left Left position, relative to parent
     * @param top Top position, relative to parent
     * @param right Right position, relative to parent
     * @param bottom Bottom position, relative to parent
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs only on the first layout, placing the panel at its peek position before any
        // state is applied.
        if (totalHeight == UNDEFINED) {
            currentTopPadding = height - peekHeight
            translationY = currentTopPadding
        }
        // A height change moves every state position, so the panel is animated again to the
        // current state.
        if (totalHeight != height) {
            totalHeight = height
            updateExpandState()
        }
    }

    /**
     * Updates the cached content height and runs the pending task on each layout of the content.
     */
    private fun setupContentHeightChangeObserver() {
        viewBinding.fragmentContainer.viewTreeObserver.addOnGlobalLayoutListener {
            updateContentHeight()

            // here is possible to execute runnable when content height updates
            task?.let {
                // The task is dropped only after it reports that it succeeded.
                if (it()) {
                    task = null
                }
            }
        }
    }

    /**
     * Function to be invoked when fragment changed.
     *
     * Reads the configuration tags of the new content once it is laid out, like the anchor,
     * the scrollable content, the gesture views, the initial slide and the expand state.
     */
    fun onFragmentChanged() {
        // The task returns false while the container has no child yet, so it stays registered and
        // is retried on the next global layout of the container.
        task = {
            var needUpdateExpandState = true
            viewBinding.fragmentContainer.getChildAt(0)?.let {
                updateContentHeight()
                anchor = it.getTag(R.id.bottom_sheet_collapse_to_anchor) as? Float ?: ZERO_MOVEMENT

                // check for scroll able content
                val scrollableContentId: Int? =
                    it.getTag(R.id.bottom_sheet_scrollable_content) as? Int
                scrollableContentId?.let { resId ->
                    val foundView = it.findViewById<View>(resId)
                    if (foundView is RecyclerView) {
                        setupScrollContent(foundView)
                    }
                }

                // check for handled views by gestures
                @Suppress("UNCHECKED_CAST")
                (it.getTag(R.id.bottom_sheet_translate_by_touch) as? Array<Int>)?.let { intArray ->
                    it.post {
                        handleGestureViews(intArray)
                    }
                }

                // check for half expanded state
                isHalfExpandedEnabled =
                    it.getTag(R.id.bottom_sheet_enable_half_expanded_state) as? Boolean ?: false

                // check for dragging disable
                isDraggingDisabled =
                    it.getTag(R.id.bottom_sheet_disable_dragging) as? Boolean ?: false

                viewBinding.controlExpandOpenIndicator.visibility =
                    if (isDraggingDisabled) INVISIBLE else VISIBLE

                // check for initial slide variable
                val initialSlide: Float? = it.getTag(R.id.bottom_sheet_initial_slide) as? Float
                initialSlide?.let { offset ->
                    needUpdateExpandState = false
                    it.post {
                        animateToNewTopPadding(totalHeight - peekHeight - offset)
                    }
                }

                // check for initial expand state and if not given, expanded should be applied
                // instead of default which is collapsed
                val expandState = it.getTag(R.id.bottom_sheet_expand_state)
                // A HIDDEN tag is applied as COLLAPSED, and a missing tag means EXPANDED.
                expandState?.let { state ->
                    if (state is BottomSheetState) {
                        this.state.value =
                            if (state == BottomSheetState.HIDDEN) BottomSheetState.COLLAPSED else
                                state
                    }
                } ?: run {
                    this.state.value = BottomSheetState.EXPANDED
                }

                // This equals peekHeight + anchor, the visible height in the collapsed state.
                callback?.calculateCollapsedClip((totalHeight - getCollapsedTopPadding()))
                if (needUpdateExpandState) {
                    updateExpandState()
                }
                true
            } ?: false
        }
    }

    /**
     * This function is used to update cached content height from current fragment placed in
     * slide panel.
     */
    private fun updateContentHeight() {
        viewBinding.fragmentContainer.getChildAt(0)?.let {
            if (currentContentHeight != it.height) {
                currentContentHeight = it.height
            }
        }
    }

    /**
     * Handle gestures over the provided views.
     *
     * @param ids array of views to be handled by gestures
     */
    private fun handleGestureViews(ids: Array<Int>) {
        for (id in ids) {
            findViewById<View>(id)?.also {
                applyGesturesOnView(it)
            }
        }
    }

    /**
     * Method to apply long touch, touch, gesture listener to the provided [view].
     *
     * @param view view to apply gestures
     */
    private fun applyGesturesOnView(view: View) {
        val singleTapDetectorForGestureViews = createSingleTapDetectorForGestureViews(view)
        view.setOnTouchListener { _, motionEvent ->

            // note: detector handles long press and single tap over the handled view.
            singleTapDetectorForGestureViews.onTouchEvent(motionEvent)
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    blockMovement = false
                    evaluateTouchTracing()
                    // The view receives ACTION_UP only after a confirmed long press. Otherwise the
                    // panel keeps the release for itself.
                    if (singleTapDetectorForGestureViews.longPressConfirmed) {
                        view.onTouchEvent(motionEvent)
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    startTouchTracking(motionEvent)
                }
                else -> {
                    // Moves that do not shift the panel are passed on to the view itself.
                    if (!handleMoveEvent(motionEvent) &&
                        (state.value == BottomSheetState.EXPANDED ||
                                motionEvent.action != MotionEvent.ACTION_UP)
                    ) {
                        view.onTouchEvent(motionEvent)
                    }
                }
            }
            // Every event is consumed here, so the view sees only what is forwarded explicitly.
            true
        }
    }

    /**
     * Setup scroll content.
     *
     * Here is handled the content position change by the panel movement
     * or by scrolling recycler view.
     *
     * @param scrollableContent content view which is able to scroll
     */
    private fun setupScrollContent(scrollableContent: RecyclerView) {
        var initTouchTracing = true
        var isEndReached = false
        val singleTapDetectorForGestureViews =
            createSingleTapDetectorForGestureViews(scrollableContent)
        scrollableContent.setOnTouchListener { _, motionEvent ->
            if (initTouchTracing) {
                initTouchTracing = false
                startTouchTracking(motionEvent)
            }
            singleTapDetectorForGestureViews.onTouchEvent(motionEvent)
            val layoutManager = scrollableContent.layoutManager
            val isOnTop = layoutManager is LinearLayoutManager &&
                    layoutManager.findFirstCompletelyVisibleItemPosition() == 0

            // restart tracking when the content reaches or leaves its top
            if (isOnTop != isEndReached) {
                startTouchTracking(motionEvent)
            }
            // If the panel is above its expanded bound, a drag moves the panel. If the panel is
            // expanded and the list is at its top, a drag can pull the panel down. Otherwise the
            // list scrolls.
            val isHandled = if (this@MapBottomSlidePanelView.translationY > getExpandedTopPadding()) {
                isEndReached = isOnTop
                handleMoveEvent(motionEvent)
            } else if (isOnTop) {
                isEndReached = true
                handleMoveEvent(motionEvent)
            } else {
                isEndReached = false
                false
            }
            // ACTION_UP reaches the list here only when the panel is expanded. In other states it
            // is passed on only through the release evaluation below.
            if ((!isHandled) &&
                (state.value == BottomSheetState.EXPANDED ||
                        motionEvent.action != MotionEvent.ACTION_UP)
            ) {
                scrollableContent.onTouchEvent(motionEvent)
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                blockMovement = false
                initTouchTracing = true
                evaluateTouchTracing {
                    scrollableContent.onTouchEvent(motionEvent)
                }
                isEndReached = false
            }
            true
        }
    }

    /**
     * Check if the MotionEvent is moving event and should be handled.
     *
     * @param event to be handled if it is of type MotionEvent.ACTION_MOVE
     * @return true when handled and false when not handled
     */
    private fun handleMoveEvent(event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_MOVE) {
            if (!blockMovement) {
                updateTouchTracking(event)
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun setAnchor(anchor: Float) {
        this.anchor = anchor
    }

    override fun setContentHeight(height: Int) {
        // The given height includes contentPadding, which is removed here.
        currentContentHeight = (height - contentPadding).toInt()
    }

    override fun updateCurrentState() {
        updateExpandState()
    }

    /**
     * Updates expanded state from LiveData's enum BottomSheetState.
     */
    private fun updateExpandState() {
        when (state.value) {
            BottomSheetState.COLLAPSED -> performCollapse()
            BottomSheetState.EXPANDED -> performExpand()
            BottomSheetState.HALF_EXPANDED -> performHalfExpand()
            BottomSheetState.HIDDEN -> performHide()
            else -> performCollapse()
        }
        // state.value is read before the posted value from the perform call has been applied.
        previousState.value = state.value
    }

    /**
     * Setup touch handling for peek view of the slide panel.
     */
    private fun setupPeekTouchability() {
        viewBinding.toucher.setOnTouchListener { _, motionEvent ->
            event(motionEvent)
        }
    }

    /**
     * Perform motion event - touch handling.
     *
     * @param motionEvent which is handled
     * @return always true
     */
    private fun event(motionEvent: MotionEvent): Boolean {
        // When dragging is disabled, events are still consumed, so the peek area never passes
        // touches through.
        if (!isDraggingDisabled) {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN ->
                    startTouchTracking(motionEvent)
                MotionEvent.ACTION_UP -> evaluateTouchTracing()
                MotionEvent.ACTION_MOVE -> updateTouchTracking(motionEvent)
            }
        }
        return true
    }

    /**
     * To start touch tracking that normal bottom sheet behavior
     * @param event Start with motion event
     */
    private fun startTouchTracking(event: MotionEvent) {
        // This stores the raw Y of the start of the gesture, not a delta.
        touchDeltaTracking = event.rawY
        touchStartY = translationY
        touchVelocityTracker = CustomVelocityTracker().also { it.start(event) }
    }

    /**
     * To update touch tracking that normal bottom sheet behavior
     * @param motionEvent Update with motion event
     */
    private fun updateTouchTracking(motionEvent: MotionEvent): Boolean {
        touchVelocityTracker?.update(motionEvent)
        // rawY is used because view-local Y shifts as translationY changes. For example, a start
        // translationY of 800, a down at rawY 1200 and a move to 1100 give y = 700.
        val y = touchStartY + motionEvent.rawY - touchDeltaTracking

        // the following two if conditions clamp the touched y position to the bounds of the
        // expanded and collapsed state until it comes back between these bounds.
        return if (y < getExpandedTopPadding() && translationY != getExpandedTopPadding()) {
            applyShift(getExpandedTopPadding())
            true
        } else if (y > getCollapsedTopPadding() && translationY != getCollapsedTopPadding()) {
            applyShift(getCollapsedTopPadding())
            true
        } else if (y >= getExpandedTopPadding() && y <= getCollapsedTopPadding()) {
            applyShift(y)
            true
        } else {
            false
        }
    }

    /**
     * Evaluates touching view and decide for closes state.
     *
     * @param doIfNoShiftHappened optional action to be fired when no shift movement happened
     */
    private fun evaluateTouchTracing(doIfNoShiftHappened: (() -> Unit)? = null) {
        // currentTopPadding changes only when an animation ends or is cancelled, and here, so it
        // still holds the last settled position during a drag.
        val y = translationY
        val yVelocity = touchVelocityTracker?.velocityY ?: ZERO_MOVEMENT

        // when our y position of the slide panel is equal to the top padding
        // it means that no position change was detected and it is the
        // moment to fire touch event to scrollable content.
        if (y == currentTopPadding) {
            if (yVelocity == ZERO_MOVEMENT) {
                return
            }
            doIfNoShiftHappened?.invoke()
            return
        }
        // The release position is projected forward by the velocity, so a fast swipe can settle
        // past the nearer state. For example, y 1000 and velocityY 2 give 1000 + 180 * 2 = 1360.
        val yEstimation = y + ESTIMATION_FOR_NEXT_MILLISECONDS * yVelocity
        // Worked example: totalHeight 2000, peek 300, content 900 and shadow 40 give an actual
        // content height of 1240 and an expanded top of 760. The dividing line is then (1240 +
        // 300) / 2 + 760 = 1530.
        val dividingLine = (getActualContentHeight() + peekHeight) / PARALLAX_DIVISOR +
                getExpandedTopPadding()
        // The settle animation starts from the release point, not from the position before the
        // drag.
        currentTopPadding = y
        val to: Float =
            calculateTarget(
                yEstimation,
                getExpandedTopPadding(),
                dividingLine,
                getCollapsedTopPadding()
            )
        animateToNewTopPadding(to)
    }

    /**
     * Calculates target and state according to provided parameters
     *
     * @param yEstimated position of next slide movement
     * @param collapseTarget top movement bound, the expanded position
     * @param halfExpandedTarget border between the upper and the lower states
     * @param expandTarget bottom movement bound, the collapsed position
     * @return top padding of the chosen state
     */
    private fun calculateTarget(
        yEstimated: Float,
        collapseTarget: Float,
        halfExpandedTarget: Float,
        expandTarget: Float
    ): Float {
        return when {
            yEstimated < collapseTarget -> {
                // postValue applies the state later on the main thread, so state.value still
                // returns the previous state directly after this call.
                state.postValue(BottomSheetState.EXPANDED)
                getExpandedTopPadding()
            }
            yEstimated < halfExpandedTarget && isHalfExpandedEnabled -> {
                if (yEstimated.closerToTop(collapseTarget, halfExpandedTarget)) {
                    state.postValue(BottomSheetState.EXPANDED)
                    getExpandedTopPadding()
                } else {
                    state.postValue(BottomSheetState.HALF_EXPANDED)
                    getHalfExpandedTopPadding()
                }
            }
            // A value exactly on the dividing line falls through to the else branch. With the half
            // expanded state disabled, the nearer of the two ends is always chosen.
            yEstimated > halfExpandedTarget && isHalfExpandedEnabled -> {
                if (yEstimated.closerToTop(halfExpandedTarget, expandTarget)) {
                    state.postValue(BottomSheetState.HALF_EXPANDED)
                    getHalfExpandedTopPadding()
                } else {
                    state.postValue(BottomSheetState.COLLAPSED)
                    getCollapsedTopPadding()
                }
            }
            else -> {
                if (yEstimated.closerToTop(collapseTarget, expandTarget)) {
                    state.postValue(BottomSheetState.EXPANDED)
                    getExpandedTopPadding()
                } else {
                    state.postValue(BottomSheetState.COLLAPSED)
                    getCollapsedTopPadding()
                }
            }
        }
    }

    /**
     * Perform animation to new top padding value.
     *
     * @param to value to be animated to
     */
    private fun animateToNewTopPadding(to: Float) {
        // Cancelling first runs onAnimationCancel synchronously, which stores the cancelled
        // position in currentTopPadding, so the new animator starts from where the panel actually
        // is rather than from the old target.
        animator?.cancel()
        val newValueAnimator = ValueAnimator.ofFloat(currentTopPadding, to)
        newValueAnimator.apply {
            duration = SLIDE_ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
            addListener(getAnimationListener(to))
            addUpdateListener {
                val targetTopPadding = it.animatedValue as Float
                applyShift(targetTopPadding)
            }
            start()
        }
        // Assigned only after cancel() has finished, so the old listener's "animator = null"
        // cannot clear this new animator.
        animator = newValueAnimator
    }

    /**
     * Animation listener which keeps the current top padding in sync with the animation.
     *
     * @param to target value to be animated to
     */
    private fun getAnimationListener(to: Float): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {

            // contains information if the animation was canceled or not
            private var wasCanceled: Boolean = false
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // onAnimationEnd also fires after a cancel, and this check keeps the cancelled
                // position instead of jumping currentTopPadding to a target that was never
                // reached.
                if (!wasCanceled) {
                    currentTopPadding = to
                }
                animator = null
            }
            override fun onAnimationCancel(animation: Animator) {
                val currentValue = (animation as ValueAnimator).animatedValue as Float
                currentTopPadding = currentValue
                animator = null
                wasCanceled = true
            }
            override fun onAnimationStart(animation: Animator) {
                wasCanceled = false
            }
        }
    }

    /**
     * Apply shift for given top padding.
     *
     * @param topPadding to perform shift movement for the panel
     */
    private fun applyShift(topPadding: Float) {
        callback?.apply {
            // totalHeight - topPadding is the visible height of the panel.
            onSlide((totalHeight - topPadding))
            onCalculateClip(totalHeight - topPadding)
        }

        translationY = topPadding
    }

    /**
     * Calculates and returns top padding of the collapsed position of the panel.
     *
     * @return top padding of the collapsed position
     */
    private fun getCollapsedTopPadding(): Float {
        // The anchor raises the collapsed position above the plain peek height.
        return totalHeight - peekHeight - anchor
    }

    /**
     * Calculates and returns top padding of the half expanded position of the panel.
     *
     * @return top padding of the half expanded position
     */
    private fun getHalfExpandedTopPadding(): Float {
        // For example, totalHeight 2000 and peek 300 give 850. The anchor is not applied in this
        // state.
        return (totalHeight / 2f) - (peekHeight / 2f)
    }

    /**
     * Calculates and returns top padding of the expanded position of the panel.
     *
     * @return top padding of the expanded position
     */
    private fun getExpandedTopPadding(): Float {
        // Because the actual content height is capped at totalHeight + shadowHeight, this is never
        // less than -shadowHeight, which lets the shadow sit above the top edge.
        return (totalHeight - getActualContentHeight())
    }

    /**
     * Getter function which get the actual content height.
     */
    private fun getActualContentHeight(): Float {
        // Before any measurement, currentContentHeight is UNDEFINED (-1), so this adds -1.
        val height = peekHeight + currentContentHeight
        return (height + shadowHeight).coerceAtMost(totalHeight + shadowHeight)
    }

    /**
     * Perform slide movement to collapsed position.
     */
    fun performCollapse() {
        animateToNewTopPadding(getCollapsedTopPadding())
        state.postValue(BottomSheetState.COLLAPSED)
    }

    /**
     * Perform slide movement to half expanded position.
     */
    fun performHalfExpand() {
        animateToNewTopPadding(getHalfExpandedTopPadding())
        state.postValue(BottomSheetState.HALF_EXPANDED)
    }

    /**
     * Perform slide movement to expanded position.
     */
    fun performExpand() {
        animateToNewTopPadding(getExpandedTopPadding())
        state.postValue(BottomSheetState.EXPANDED)
    }

    /**
     * Perform hide of the slide panel.
     */
    private fun performHide() {
        // totalHeight + peekHeight lies below the bottom edge, so the whole panel is off screen.
        animateToNewTopPadding(totalHeight + peekHeight)
        state.postValue(BottomSheetState.HIDDEN)
    }

    /**
     * Perform previous state from value stored before move to fullscreen.
     */
    private fun performPreviousState() {
        when (previousState.value) {
            BottomSheetState.EXPANDED -> performExpand()
            BottomSheetState.HALF_EXPANDED -> performHalfExpand()
            // A stored HIDDEN state is restored as collapsed, so leaving fullscreen always shows
            // the panel.
            BottomSheetState.HIDDEN, BottomSheetState.COLLAPSED, BottomSheetState.INITIAL -> performCollapse()
            else -> performCollapse()
        }
    }

    /**
     * Used in map fullscreen mode.
     *
     * @param goToFullscreen set to true when change to fullscreen map otherwise
     * set to false
     */
    fun setFullscreen(goToFullscreen: Boolean) {
        // going to fullscreen stores the current state and hides the panel,
        // leaving fullscreen restores the stored state.
        if (goToFullscreen) {
            // The state is stored before the hide, so leaving fullscreen returns to it.
            previousState.value = state.value
            performHide()
        } else {
            performPreviousState()
        }
    }

    /**
     * @param blockState gets the state value if panel's scroll gestures should be blocked
     */
    fun setBlockMovement(blockState: Boolean) {
        blockMovement = blockState
    }

    /**
     * Setup single tap detection for gesture views.
     *
     * @param view to which should be gesture applied
     */
    private fun createSingleTapDetectorForGestureViews(view: View):
            LongPressConfirmedGestureDetector {
        return LongPressConfirmedGestureDetector(view, SlidePanelGestureViewListener(view))
    }

    /**
     *  This function removes navigation height from the current peekHeight and refreshes the layout
     **/
    fun removeNavigationHeight() {
        // Each call subtracts the navigation height again. The panel moves only if the relayout
        // changes the view height, because onLayout re-applies the state only on a height change.
        peekHeight = peekHeight - resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
        requestLayout()
    }

    /**
     * Checks whether the value is closer to [collapseTarget] than to [expandTarget].
     *
     * @param collapseTarget upper position
     * @param expandTarget lower position
     */
    private fun Float.closerToTop(collapseTarget: Float, expandTarget: Float): Boolean {
        // On equal distances this returns false, so the lower position wins.
        return this - collapseTarget < expandTarget - this
    }

    /**
     * Callback for the slide panel.
     */
    interface Callback {
        fun onSlide(slidePanelHeight: Float)
        fun onCalculateClip(slidePanelHeight: Float)
        fun calculateCollapsedClip(slidePanelHeight: Float)
    }
}

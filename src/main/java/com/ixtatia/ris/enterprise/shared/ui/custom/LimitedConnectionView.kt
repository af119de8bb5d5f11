/*
 * Shows a connection overlay that switches between a collapsed and an expanded layout by entering
 * transition scenes in one scene root. updateState and the icon clicks go through expand or
 * collapse, which enter the other scene with a ChangeBounds transition. Each scene's enter action
 * wires that layout's clicks, runs the fade and corner-radius animations and records currentState.
 * Only initScenes registers the enter actions, so updateScenes must run before any state change
 * takes effect. The state listener hears only about changes started by a click, and only once the
 * transition ends.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.connection.ConnectionOverlayState
import com.ixtatia.ris.enterprise.shared.databinding.ViewLimitedConnectionBinding
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.core.component.KoinComponent

/**
 * A view class that manages the state of a limited connection overlay that has two states: collapsed and expanded
 */
class LimitedConnectionView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle), KoinComponent {

    private val binding: ViewLimitedConnectionBinding
    private val sceneRoot: ViewGroup
    /**
     * Entering a layout scene clears sceneRoot and inflates that layout, so any view found by id
     * belongs to the scene entered last.
     */
    private var collapsedScene: Scene
    private var expandedScene: Scene

    private val collapsedCornerRadius: Float = resources.getDimension(R.dimen.fab_size)
    private val expandedCornerRadius: Float = resources.getDimension(R.dimen.common_dimension_8dp)

    private val transitionInterpolator = AccelerateDecelerateInterpolator()
    private val transition: Transition

    private var onStateChangeListener: ((ConnectionOverlayState) -> Unit)? = null
    /**
     * Starts as EXPANDED, so before any scene is entered expand() returns at once while collapse()
     * goes ahead.
     */
    private var currentState: ConnectionOverlayState = ConnectionOverlayState.EXPANDED
    private var expandedStateAction: (() -> Unit)? = null
    /**
     * A one-shot flag. The icon clicks set it just before expand or collapse, and the end of the
     * transition clears it, so calls to updateState never notify the listener.
     */
    private var executingUserInteraction: Boolean = false

    init {
        binding = ViewLimitedConnectionBinding.inflate(LayoutInflater.from(context), this, true)
        sceneRoot = binding.sceneRoot
        collapsedScene = Scene.getSceneForLayout(sceneRoot, R.layout.layout_limited_connection_collapsed, context)
        expandedScene = Scene.getSceneForLayout(sceneRoot, R.layout.layout_limited_connection_expanded, context)

        transition = ChangeBounds()
        // By the time the transition ends, the enter action has already set currentState, so the
        // listener receives the new state.
        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                this@LimitedConnectionView.dispatchStateChangeAfterAnimation()
            }
        })
    }

    /**
     * Notify the listener, if he exists, that a change has happened after the animation has ended
     */
    private fun dispatchStateChangeAfterAnimation() {
        // Example: tapping the expand icon sets the flag, the expanded enter action sets EXPANDED,
        // and the listener here gets EXPANDED once. A later updateState(COLLAPSED) leaves the flag
        // false and notifies nobody.
        if (executingUserInteraction) {
            executingUserInteraction = false
            onStateChangeListener?.invoke(currentState)
        }
    }

    fun updateState(state: ConnectionOverlayState) {
        when(state) {
            ConnectionOverlayState.EXPANDED -> expand()
            ConnectionOverlayState.COLLAPSED -> collapse()
        }
    }

    fun setActionForExpandedState(action: () -> Unit) {
        expandedStateAction = action
    }

    fun setStateChangeListener(listener: (ConnectionOverlayState) -> Unit) {
        onStateChangeListener = listener
    }

    /**
     * Explicitly update scenes and show the scene of the current state without a transition.
     */
    fun updateScenes() {
        // Here the enter action sees currentState equal to its own state, so the scene shows
        // without fades or radius animation.
        initScenes()
        when(currentState) {
            ConnectionOverlayState.EXPANDED -> TransitionManager.go(expandedScene, null)
            ConnectionOverlayState.COLLAPSED -> TransitionManager.go(collapsedScene, null)
        }
    }

    private fun initScenes() {
        // Each enter action calls initScenes again, so both actions are set anew every time a
        // scene is entered.
        transition.interpolator = transitionInterpolator

        collapsedScene.setEnterAction {
            initScenes()

            val expandedIcon = sceneRoot.findViewById<ImageView>(R.id.expanded_icon)
            val label = sceneRoot.findViewById<TextView>(R.id.limited_connectivity_overlay_label)
            val expandIcon = sceneRoot.findViewById<ImageView>(R.id.limited_connectivity_overlay_expand_icon)

            // currentState still holds the previous state here because setState runs last. So the
            // fade and radius animation run only when coming from the expanded scene.
            if (currentState == ConnectionOverlayState.EXPANDED) {
                fadeOutViews(expandedIcon, label)
                animateCornerRadiusToCollapsed()
            }

            // The listeners must be wired on each entry because entering the scene inflates fresh
            // views.
            expandIcon?.setOnClickListener {
                executingUserInteraction = true
                expand()
            }

            setState(ConnectionOverlayState.COLLAPSED)
        }

        expandedScene.setEnterAction {
            initScenes()

            val expandedIcon = sceneRoot.findViewById<ImageView>(R.id.expanded_icon)
            val label = sceneRoot.findViewById<TextView>(R.id.limited_connectivity_overlay_label)
            val closeIcon = sceneRoot.findViewById<ImageView>(R.id.limited_connectivity_overlay_collapse_icon)
            val popupTrigger = sceneRoot.findViewById<View>(R.id.popup_trigger)

            if (currentState == ConnectionOverlayState.COLLAPSED) {
                fadeInViews(expandedIcon, label)
                animateCornerRadiusToExpanded()
            }

            closeIcon?.setOnClickListener {
                executingUserInteraction = true
                collapse()
            }

            // Runs the action last given to setActionForExpandedState, or does nothing if none was
            // given.
            popupTrigger?.setOnClickListener {
                expandedStateAction?.invoke()
            }

            setState(ConnectionOverlayState.EXPANDED)
        }
    }

    private fun expand() {
        // Without this guard a repeated expand would re-enter the scene and replay its animations.
        if (isStateAlreadyDisplayed(ConnectionOverlayState.EXPANDED)) return

        TransitionManager.go(expandedScene, transition)
    }

    private fun collapse() {
        if (isStateAlreadyDisplayed(ConnectionOverlayState.COLLAPSED)) return

        TransitionManager.go(collapsedScene, transition)
    }

    private fun animateCornerRadiusToExpanded() {
        val background = sceneRoot.findViewById<CardView>(R.id.layout_background)
        // Moves the card radius from the fab-size value to 8dp over TRANSITION_DURATION, alongside
        // the bounds transition.
        ValueAnimator.ofFloat(collapsedCornerRadius, expandedCornerRadius)
                .setDuration(TRANSITION_DURATION)
                .apply {
                    addUpdateListener {
                        background.radius = it.animatedValue as Float
                    }
                }.start()
    }

    private fun animateCornerRadiusToCollapsed() {
        val background = sceneRoot.findViewById<CardView>(R.id.layout_background)
        ValueAnimator.ofFloat(expandedCornerRadius, collapsedCornerRadius)
                .setDuration(TRANSITION_DURATION)
                .apply {
                    addUpdateListener {
                        background.radius = it.animatedValue as Float
                    }
                    interpolator = transitionInterpolator
                }.start()
    }

    private fun fadeInViews(vararg views: View) {
        views.forEach {
            // Each view starts fading in TRANSITION_START_DELAY after the call.
            AnimationUtils.fadeInView(view = it, startDelay = TRANSITION_START_DELAY)
        }
    }

    private fun fadeOutViews(vararg views: View) {
        views.forEach {
            AnimationUtils.fadeOutView(view = it, duration = FADE_OUT_DURATION)
        }
    }

    private fun setState(state: ConnectionOverlayState) {
        currentState = state
    }

    private fun isStateAlreadyDisplayed(state: ConnectionOverlayState) : Boolean {
        return (currentState == state)
    }

    companion object {
        /**
         * Timings in milliseconds: 325 for the radius animations, a 150 delay before fade-in, and
         * 125 for fade-out.
         */
        private const val TRANSITION_DURATION = 325L
        private const val TRANSITION_START_DELAY = 150L
        private const val FADE_OUT_DURATION = 125L
    }
}

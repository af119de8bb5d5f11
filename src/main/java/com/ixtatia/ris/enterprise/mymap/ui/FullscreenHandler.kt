/*
 * Slides the map screen's bars off and back on to give the map a fullscreen mode, with the
 * toolbar's visibility as the only record of which mode is active. toggleFullScreen moves every
 * bar one way and tells the slide panel, while mayCancelFullScreen reverts only when the toolbar
 * is hidden. The callback hears that an animation began before the bars move, and the listener on
 * the bottom navigation bar reports its end.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.animation.Animator
import android.view.View
import com.ixtatia.ris.enterprise.mymap.utils.animateHide
import com.ixtatia.ris.enterprise.mymap.utils.animateShow
import com.ixtatia.ris.enterprise.mymap.utils.isToolbarVisible
import com.ixtatia.ris.enterprise.shared.ui.custom.NavigationTopHintView

class FullscreenHandler(
    private val fullscreenCallback: FullscreenCallback,
    private val shadowView: View,
    private val bottomNavigationView: View,
    var navigationTopHintView: NavigationTopHintView? = null
) {

    fun toggleFullScreen(bottomSlidePanel: MapBottomSlidePanelView, bottomActionsLayout: View): Boolean {
        // On any other tab nothing moves and false is returned.
        if (fullscreenCallback.isMapCurrentTab()) {
            val toolbar = fullscreenCallback.getToolbar()
            // Cleared only by animatorListener when the bottom navigation animation ends.
            fullscreenCallback.onAnimationStateChanged(true)
            if (toolbar.isToolbarVisible()) {
                //hide toolbars out of the screen
                shadowView.animate().translationY(shadowView.height.toFloat()).start()
                bottomNavigationView.animate().translationY(bottomNavigationView.height.toFloat()).setListener(animatorListener).start()
                bottomActionsLayout.animate().translationY(bottomActionsLayout.height.toFloat()).start()
                // Moves up by the bottom navigation bar's height, not its own, so a 56px bar lifts
                // the hint to -56.
                navigationTopHintView?.animate()?.translationY(-bottomNavigationView.height.toFloat())?.start()
                toolbar.animateHide()
                bottomSlidePanel.setFullscreen(true)
                // True means fullscreen was entered; leaving it falls through to false.
                return true
            } else {
                //show toolbars back on screen
                shadowView.animate().translationY(0.0f).start()
                bottomNavigationView.animate().translationY(0.0f).setListener(animatorListener).start()
                bottomActionsLayout.animate().translationY(0.0f).start()
                navigationTopHintView?.animate()?.translationY(0.0f)?.start()
                toolbar.animateShow()
                bottomSlidePanel.setFullscreen(false)
            }
        }
        return false
    }

    fun mayCancelFullScreen(bottomSlidePanel: MapBottomSlidePanelView, bottomActionsLayout: View): Boolean {
        if (!fullscreenCallback.getToolbar().isToolbarVisible()) {
            toggleFullScreen(bottomSlidePanel, bottomActionsLayout)
            // True whenever the toolbar was hidden, even if the toggle moved nothing because
            // another tab is current.
            return true
        }
        return false
    }

    /**
     * Set only on the bottom navigation animation, so its end stands for all the bars.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            fullscreenCallback.onAnimationStateChanged(false)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }
}

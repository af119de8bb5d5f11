/*
 * Shows the image view when a fade-in animation starts and hides it (GONE) when a fade-out
 * animation ends, so it stays visible throughout either fade.
 */
package com.ixtatia.mycar.shared.helper.rcp

import android.animation.Animator
import android.view.View
import android.widget.ImageView

class RcpFadeAnimatorListener(private val fadeIn: Boolean, private val view: ImageView) : SimpleAnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        if (!fadeIn) view.visibility = if (fadeIn) View.VISIBLE else View.GONE
    }

    override fun onAnimationStart(animation: Animator) {
        if (fadeIn) view.visibility = if (fadeIn) View.VISIBLE else View.GONE
    }

}

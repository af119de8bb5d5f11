package com.ixtatia.mycar.shared.helper.rcp

import android.animation.Animator

/** An animator listener whose callbacks do nothing unless overridden. */
interface SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}

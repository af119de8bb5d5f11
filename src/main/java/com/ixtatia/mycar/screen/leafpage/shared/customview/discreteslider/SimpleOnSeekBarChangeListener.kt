/*
 * Gives all three seek bar callbacks empty default bodies, so an implementer overrides only the
 * ones it needs and the rest are ignored.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider

import android.widget.SeekBar

/**
 * A [SeekBar.OnSeekBarChangeListener] whose callbacks do nothing unless overridden.
 */
interface SimpleOnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}

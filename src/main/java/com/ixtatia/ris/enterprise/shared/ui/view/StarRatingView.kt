/*
 * Draws five stars and turns the horizontal touch position into a rating from 0 to 5. The touch
 * listener set up in init passes each event's x to consumeNewInput, which picks a band and calls
 * setupStars to swap the drawables and store currentRating. A gesture detector clears the rating
 * when a tap hits the rating held before the touch. Touch callbacks fire on press and on release
 * or cancel; rating callbacks fire only on release or cancel.
 */
package com.ixtatia.ris.enterprise.shared.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.ViewStarRatingBinding

/**
 * Provides a custom star rating view.
 * Supports Ratings from 0 to 5.
 *
 */
open class StarRatingView : LinearLayout {

    private val touchCallback: MutableList<(Boolean) -> Unit> = mutableListOf()
    private val ratingCallback: MutableList<(Int) -> Unit> = mutableListOf()
    /**
     * Added to every touch x, which moves each rating boundary toward the start edge by this many
     * pixels.
     */
    private val tabOffset = context.resources.getDimensionPixelSize(R.dimen.mb_unit_x3)
    private lateinit var viewBinding: ViewStarRatingBinding

    var currentRating = 0
        private set

    var isTouchEnabled = true

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * Adds a state change callback(pushed or released)
     */
    fun addTouchStateCallback(callback: (Boolean) -> Unit) = touchCallback.add(callback)

    /**
     * Adds a rating changed callback which gives the rating
     */
    fun addRatingCallback(callback: (Int) -> Unit) = ratingCallback.add(callback)

    private fun init(context: Context) {
        inflate(context, R.layout.view_star_rating, this).also {
            viewBinding = ViewStarRatingBinding.bind(it)
        }
        // Captured on ACTION_DOWN, before consumeNewInput changes currentRating, so the tap check
        // can compare the old rating with the new one.
        var lastSelection = ZERO_STAR_RATING
        // A single tap on the rating that was already selected clears it
        val singleTapDetector = object : GestureDetector.SimpleOnGestureListener() {
            // Runs during ACTION_UP after consumeNewInput has applied the release point, so a tap
            // on the rating that was already set resets it to 0.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (lastSelection == currentRating) {
                    setupStars(ZERO_STAR_RATING)
                }
                return true
            }
        }
        val gestureDetector = GestureDetector(context, singleTapDetector)

        // Returns true even when touch is disabled, so touches are still consumed but change
        // nothing.
        setOnTouchListener { _, event ->
            if (isTouchEnabled) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastSelection = this.currentRating
                    touchCallback.forEach {
                        it.invoke(true)
                    }
                }
                // Mirrors x in right-to-left layouts so that the first star stays on the start
                // side.
                val dimension = if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    width - event.x
                } else {
                    event.x
                }
                consumeNewInput(dimension)
                // Must run after consumeNewInput and before the callbacks, so the rating callbacks
                // see the value after any tap reset.
                gestureDetector.onTouchEvent(event)
                if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL
                ) {
                    touchCallback.forEach {
                        it.invoke(false)
                    }
                    ratingCallback.forEach {
                        it.invoke(currentRating)
                    }
                }
            }
            true
        }
    }

    private fun consumeNewInput(x: Float) {
        // Integer division into tenths, dropping any remainder: a width of 1005 px gives 100 px
        // sections.
        val sectionWidth: Int = width / SECTION_COUNT
        when {
            // Highest band is checked first; bands start at 3, 5, 7 and 9 tenths. Example: width
            // 1000, tabOffset 24, x 480 gives 504, which is above 500 but not 700, so three stars.
            x + tabOffset > sectionWidth * SECTION_MULTIPLIER_FIVE_STARS -> {
                setupStars(FIVE_STAR_RATING)
            }
            x + tabOffset > sectionWidth * SECTION_MULTIPLIER_FOUR_STARS -> {
                setupStars(FOUR_STAR_RATING)
            }
            x + tabOffset > sectionWidth * SECTION_MULTIPLIER_THREE_STARS -> {
                setupStars(THREE_STAR_RATING)
            }
            x + tabOffset > sectionWidth * SECTION_MULTIPLIER_TWO_STARS -> {
                setupStars(TWO_STAR_RATING)
            }
            x + tabOffset > sectionWidth -> {
                setupStars(ONE_STAR_RATING)
            }
            // A shifted x exactly equal to sectionWidth matches no branch, so the rating stays
            // unchanged.
            x + tabOffset < sectionWidth -> {
                setupStars(ZERO_STAR_RATING)
            }
        }
    }

    /**
     * Updates the state of the current stars
     */
    fun setupStars(starsSelected: Int) {
        // Star n is filled when starsSelected is at least n, so values above 5 fill all stars.
        enableStar(viewBinding.star1, starsSelected > ZERO_STAR_RATING)
        enableStar(viewBinding.star2, starsSelected > ONE_STAR_RATING)
        enableStar(viewBinding.star3, starsSelected > TWO_STAR_RATING)
        enableStar(viewBinding.star4, starsSelected > THREE_STAR_RATING)
        enableStar(viewBinding.star5, starsSelected > FOUR_STAR_RATING)
        // Rating callbacks are not called here, so setting the rating from code notifies no
        // listener.
        currentRating = starsSelected
    }

    private fun enableStar(imageView: ImageView, state: Boolean) {
        imageView.setImageResource(
            if (state) {
                R.drawable.ic_star_blue_filled
            } else {
                R.drawable.ic_star_with_border
            }
        )
    }

    companion object {
        private const val ZERO_STAR_RATING = 0
        private const val ONE_STAR_RATING = 1
        private const val TWO_STAR_RATING = 2
        private const val THREE_STAR_RATING = 3
        private const val FOUR_STAR_RATING = 4
        private const val FIVE_STAR_RATING = 5

        private const val SECTION_COUNT = 10
        /**
         * Each multiplier is 2n+1 for the rating below it, giving the tenths 3, 5, 7 and 9.
         */
        private const val SECTION_MULTIPLIER_TWO_STARS = ONE_STAR_RATING * 2 + 1
        private const val SECTION_MULTIPLIER_THREE_STARS = TWO_STAR_RATING * 2 + 1
        private const val SECTION_MULTIPLIER_FOUR_STARS = THREE_STAR_RATING * 2 + 1
        private const val SECTION_MULTIPLIER_FIVE_STARS = FOUR_STAR_RATING * 2 + 1
    }
}

/*
 * A custom image view that draws a fixed set of filled outline shapes on top of its own drawable
 * and tints each shape with a warning colour at its own opacity. Each shape is parsed once at
 * construction from vector path data in a 198 by 350 design space and stored under one of the
 * string keys in the companion object. Every shape starts fully transparent, so nothing shows
 * until a caller raises its alpha through applyAlphaToPath, which then triggers a redraw. onDraw
 * scales and centres the design space to fit the view, then paints every shape over the image.
 */
package com.ixtatia.mycar.leafpage.vehiclealarm.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.PathParser
import com.ixtatia.mycar.app.leafpages.R
import kotlin.math.min

/**
 * Parking alarm simple car img view
 *
 */
class ParkDamageImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * A single paint is shared by all shapes; onDraw overwrites its alpha before each shape is
     * drawn, so the value left behind is the alpha of the last shape.
     */
    private val paint: Paint
    /**
     * Maps each key constant to its parsed shape, in design-space coordinates bounded by WIDTH and
     * HEIGHT.
     */
    private val pathsMap: Map<String, Path>
    /**
     * Holds exactly one entry per key in pathsMap, in the map's insertion order. Shapes are drawn
     * in this order, so a later entry paints over an earlier one where they overlap.
     */
    private val selectedPaths: MutableList<DamagePath>

    /**
     * alpha is meant as a fraction from 0 to 1 and is mutable so that entries can be updated in
     * place rather than replaced.
     */
    data class DamagePath(val pathKey: String, var alpha: Float)

    init {
        // The colour is read from resources once, so it does not change while the view lives.
        paint = Paint().apply {
            color = context.getColor(R.color.status_warning)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        // Built once per view instance; no shapes are added or removed afterwards, so the set of
        // valid keys is fixed here.
        pathsMap = mapOf(
            REAR_LEFT_HIGH to
                PathParser.createPathFromPathData("M17.006,252L24.008,252L24.01,252.24C24.398,276.16 35.984,297.358 53.754,310.82L49.486,316.369C29.995,301.582 17.32,278.278 17.006,252Z"),
            REAR_LEFT_MEDIUM to
                PathParser.createPathFromPathData("M9.005,252.001L16.007,252L16.011,252.373C16.44,278.821 29.24,302.262 48.877,317.162L44.609,322.711C23.219,306.462 9.32,280.86 9.005,252.001Z"),
            REAR_LEFT_LOW to
                PathParser.createPathFromPathData("M1.005,252.001L8.008,252L8.012,252.505C8.482,281.481 22.496,307.166 43.999,323.504L39.729,329.051C16.441,311.339 1.32,283.443 1.005,252.001Z"),
            REAR_RIGHT_HIGH to
                PathParser.createPathFromPathData("M180.992,252.001L181,251C181,277.675 168.263,301.374 148.54,316.35L144.282,310.793C162.032,297.33 173.602,276.144 173.99,252.24L173.992,252.001L180.992,252.001Z"),
            REAR_RIGHT_MEDIUM to
                PathParser.createPathFromPathData("M188.992,252.001L189,251C189,280.262 175.035,306.262 153.406,322.7L149.147,317.144C168.77,302.244 181.56,278.811 181.989,252.373L181.992,252.001L188.992,252.001Z"),
            REAR_RIGHT_LOW to
                PathParser.createPathFromPathData("M196.992,252.001L197,251C197,282.85 181.806,311.151 158.272,329.051L154.015,323.493C175.51,307.155 189.518,281.476 189.988,252.505L189.992,252.001L196.992,252.001Z"),
            FRONT_LEFT_HIGH to
                PathParser.createPathFromPathData("M48.56,34.344L49.46,33.654L53.718,39.209C35.968,52.671 24.398,73.856 24.01,97.76L24.007,98L17.007,98L17.011,97.644C17.428,71.93 29.681,49.092 48.56,34.344Z"),
            FRONT_LEFT_MEDIUM to
                PathParser.createPathFromPathData("M43.639,28.036L44.594,27.304L48.852,32.861C29.228,47.759 16.44,71.191 16.011,97.627L16.008,98L9.008,98L9.012,97.512C9.47,69.289 22.919,44.223 43.639,28.036Z"),
            FRONT_LEFT_LOW to
                PathParser.createPathFromPathData("M38.718,21.728L39.73,20.954L43.987,26.512C22.489,42.846 8.482,68.525 8.012,97.495L8.008,98L1.008,98L1.013,97.379C1.511,66.648 16.156,39.354 38.718,21.728Z"),
            FRONT_RIGHT_HIGH to
                PathParser.createPathFromPathData("M180.994,98L173.992,98L173.99,97.76C173.602,73.856 162.032,52.671 144.283,39.208L148.541,33.651C168.017,48.439 180.68,71.734 180.994,98Z"),
            FRONT_RIGHT_MEDIUM to
                PathParser.createPathFromPathData("M188.995,98L181.992,98L181.989,97.627C181.56,71.19 168.771,47.758 149.149,32.857L153.406,27.3C174.788,43.55 188.68,69.146 188.995,98Z"),
            FRONT_RIGHT_LOW to
                PathParser.createPathFromPathData("M196.995,98L189.991,98L189.988,97.495C189.518,68.524 175.509,42.843 154.013,26.506L158.273,20.95C181.56,38.662 196.681,66.559 196.995,98Z"),
            REAR_HIGH to
                PathParser.createPathFromPathData("M144.282,310.793L148.54,316.35C134.781,326.787 117.601,333 99,333C80.399,333 63.245,326.807 49.487,316.369L53.754,310.82C66.331,320.348 82.005,326 99,326C115.995,326 131.705,320.321 144.282,310.793Z"),
            REAR_MEDIUM to
                PathParser.createPathFromPathData("M149.147,317.144L153.406,322.7C138.297,334.178 119.438,341 99,341C78.563,341 59.717,334.188 44.609,322.711L48.877,317.162C62.804,327.729 80.17,334 99,334C117.831,334 135.219,327.712 149.147,317.144Z"),
            REAR_LOW to
                PathParser.createPathFromPathData("M154.015,323.493L158.272,329.051C141.813,341.569 121.274,349 99,349C76.726,349 56.188,341.569 39.729,329.051L43.999,323.504C59.276,335.111 78.334,342 99,342C119.667,342 138.737,335.101 154.015,323.493Z"),
            LEFT_HIGH to
                PathParser.createPathFromPathData("M24.008,98l-0.008,1l0,152l0.008,1l-7.002,0.001l-0.006,-1.001l0,0l0,-152l0.007,-1z"),
            LEFT_MEDIUM to
                PathParser.createPathFromPathData("M16.008,97.999l-0.008,1.001l0,152l0.008,0.999l-7.003,0.001l-0.005,-1.001l0,0l0,-152l0.008,-1.001z"),
            LEFT_LOW to
                PathParser.createPathFromPathData("M8.008,98l-0.008,1l0,152l0.008,1l-7.003,0.001l-0.005,-1.001l0,0l0,-152l0.008,-1z"),
            RIGHT_HIGH to
                PathParser.createPathFromPathData("M180.999,98.499l0.001,152.501l-0.008,0.999l-7,0l0.008,-0.999l0,-152l-0.008,-1.001l7.002,-0.001z"),
            RIGHT_MEDIUM to
                PathParser.createPathFromPathData("M188.999,98.499l0.001,152.501l-0.009,0.999l-6.999,0l0.008,-0.999l0,-152l-0.008,-1.001l7.003,-0.001z"),
            RIGHT_LOW to
                PathParser.createPathFromPathData("M196.999,98.499l0.001,152.501l-0.009,1l-6.999,0l0.008,-1l0,-152l-0.008,-1l7.003,-0.001z"),
            FRONT_HIGH to
                PathParser.createPathFromPathData("M99,17C117.601,17 134.782,23.214 148.541,33.651L144.283,39.208C131.706,29.68 115.995,24 99,24C82.005,24 66.295,29.681 53.718,39.208L49.46,33.654C63.219,23.217 80.399,17 99,17Z"),
            FRONT_MEDIUM to
                PathParser.createPathFromPathData("M99,9C119.438,9 138.297,15.822 153.406,27.3L149.149,32.857C135.221,22.289 117.831,16 99,16C80.17,16 62.779,22.294 48.852,32.861L44.594,27.304C59.703,15.826 78.563,9 99,9Z"),
            FRONT_LOW to
                PathParser.createPathFromPathData("M99,1C121.274,1 141.814,8.432 158.273,20.95L154.013,26.506C138.736,14.898 119.667,8 99,8C78.333,8 59.265,14.904 43.987,26.512L39.73,20.954C56.189,8.436 76.726,1 99,1Z"),
        )
        selectedPaths = mutableListOf()
        // Seeding every key with alpha 0 makes all shapes invisible at first, while letting
        // applyAlphaToPath find an entry for any known key.
        selectedPaths.addAll(pathsMap.map { DamagePath(it.key, 0f) })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = this.width.toFloat()
        val height = this.height.toFloat()

        // Taking the smaller ratio keeps the whole design visible without distortion. For example,
        // a 396 by 350 view gives ratios 2 and 1, so the scale is 1.
        val scale = min(width / WIDTH, height / HEIGHT)

        // The offset centres the scaled design along the axis that has spare room. In the 396 by
        // 350 example, this is (396 - 198) / 2 = 99 pixels horizontally and 0 vertically. The
        // translation is applied before scaling, so these offsets are in view pixels.
        canvas.translate(
            (width - WIDTH * scale) / 2f,
            (height - HEIGHT * scale) / 2f
        )
        canvas.scale(scale, scale)

        selectedPaths.forEach {
            // A key with no matching shape is skipped, so it draws nothing.
            val path = pathsMap[it.pathKey]
            if (path != null) {
                // Converts the 0 to 1 fraction to Paint's 0 to 255 range, dropping any fraction.
                // For example, 0.5 gives 127.5, which becomes 127.
                paint.alpha = (it.alpha * 255).toInt()
                canvas.drawPath(path, paint)
            }
        }
    }

    /**
     * Apply alpha to path
     */
    fun applyAlphaToPath(pathKey: String, alpha: Float) {
        // Finds the entry by key. An unknown key changes nothing, but the view is still
        // invalidated.
        val path = selectedPaths.firstOrNull { it.pathKey == pathKey }
        if (path != null) {
            path.alpha = alpha
        }
        // Schedules onDraw so the new opacity becomes visible.
        invalidate()
    }

    /**
     * Reset paths alpha to 0
     *
     */
    fun reset() {
        // Only clears the stored values and does not invalidate, so the cleared state appears on
        // the view's next redraw.
        selectedPaths.forEach {
            it.alpha = 0f
        }
    }

    companion object {
        /**
         * The design-space size that the path coordinates are written in: x runs up to about 197
         * and y up to about 349. onDraw fits this box into the view.
         */
        private const val WIDTH = 198f
        private const val HEIGHT = 350f

        /**
         * The keys accepted by applyAlphaToPath. They come in groups of three levels (high,
         * medium, low) for each region around the outline; in the path data, the low shapes lie
         * furthest from the centre. Any other string is ignored.
         */
        const val REAR_LEFT_HIGH = "rear_left_high"
        const val REAR_LEFT_MEDIUM = "rear_left_medium"
        const val REAR_LEFT_LOW = "rear_left_low"
        const val REAR_RIGHT_HIGH = "rear_right_high"
        const val REAR_RIGHT_MEDIUM = "rear_right_medium"
        const val REAR_RIGHT_LOW = "rear_right_low"
        const val FRONT_LEFT_HIGH = "front_left_high"
        const val FRONT_LEFT_MEDIUM = "front_left_medium"
        const val FRONT_LEFT_LOW = "front_left_low"
        const val FRONT_RIGHT_HIGH = "front_right_high"
        const val FRONT_RIGHT_MEDIUM = "front_right_medium"
        const val FRONT_RIGHT_LOW = "front_right_low"
        const val REAR_HIGH = "rear_high"
        const val REAR_MEDIUM = "rear_medium"
        const val REAR_LOW = "rear_low"
        const val LEFT_HIGH = "left_high"
        const val LEFT_MEDIUM = "left_medium"
        const val LEFT_LOW = "left_low"
        const val RIGHT_HIGH = "right_high"
        const val RIGHT_MEDIUM = "right_medium"
        const val RIGHT_LOW = "right_low"
        const val FRONT_HIGH = "front_high"
        const val FRONT_MEDIUM = "front_medium"
        const val FRONT_LOW = "front_low"
    }
}

/*
 * Draws a vertical wheel picker over a list of strings. It lays seven neighbouring entries onto a
 * half cylinder, so items shrink toward the edges, and the entry between two horizontal lines is
 * highlighted. One pixel offset, totalScrollY, counted from the initial entry, drives the view:
 * drags change it directly, while flings and snapping change it from a scheduled background task.
 * That task posts messages to scrollControlHandler, whose callback invalidates, starts a snap or
 * reports the selection. Each draw derives the centred index from the offset and records which
 * entry sits inside the band, and that entry is reported to the LoopScrollListener once a snap
 * ends.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.ixtatia.mbuikit.utils.extensions.getString
import com.ixtatia.mycar.R
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class ChinaWallBoxLoopView : View {

  /**
   * Both constructors go through initView, so the lateinit paints and the gesture detector exist
   * before any draw or touch.
   */
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr) {
    initView(context, attrs)
  }

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes) {
    initView(context, attrs)
  }

  /**
   * Holds the caller's own ArrayList instance, not a copy; while it is empty, onDraw returns
   * before drawing anything.
   */
  private var dataList: ArrayList<String> = arrayListOf()
  private lateinit var topBottomTextPaint: Paint
  private lateinit var centerTextPaint: Paint
  private lateinit var centerLinePaint: Paint
  /**
   * One background thread runs both the fling and snap tasks; scheduledFuture holds the active one
   * so a new task or a touch-down can cancel it first.
   */
  private val scheduledExecutorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
  private var scheduledFuture: ScheduledFuture<*>? = null
  private lateinit var gestureDetector: GestureDetector
  private var onGestureListener: GestureDetector.SimpleOnGestureListener? = null
  /**
   * One item equals selectItemHeight pixels; drags and flings clamp the offset to between
   * -loopViewInitPosition and size-1-loopViewInitPosition items.
   */
  private var totalScrollY: Int = 0
  private var loopViewInitPosition: Int = 0
  private var circularDiameter: Int = 0
  private var circularRadius: Int = 0
  /**
   * topLineY and bottomLineY bound the highlighted band: the circle centre plus or minus half an
   * item height, shifted down by paddingTopBottom.
   */
  private var bottomLineY: Int = 0
  private var topLineY: Int = 0
  private var maxTextWidth: Int = 0
  var maxTextHeight: Int = 0
  private var widgetHeight: Int = 0
  private var widgetWidth: Int = 0
  /**
   * Two text heights per item; it stays 0 until onMeasure runs after text has been measured, and
   * onDraw draws nothing while it is 0.
   */
  private var selectItemHeight: Float = 0.toFloat()
  private var loopListener: LoopScrollListener? = null
  /**
   * X position of the full-size centre text; smallTextpaddingLeftRight is the X position for the
   * 0.8-sized outer text.
   */
  private var paddingLeftRight: Int = 0
  private var paddingTopBottom: Int = 0
  private var smallTextpaddingLeftRight: Int = 0
  /**
   * Index of the entry in the middle slot of the seven shown, recomputed on every draw.
   */
  private var currentIndex: Int = 0
  /**
   * Set while drawing through dataList.indexOf, so duplicates resolve to their first occurrence;
   * it keeps its old value on frames where no item lies fully inside the band.
   */
  private var selectedItem: Int = 0
  private var textPosType: String = TEXT_POS_MIDDLE

  companion object {
    const val FLING_FACTOR: Long = 20
    const val HALF_FLING_FACTOR: Long = 10
    /**
     * Message codes for scrollControlHandler; they only need to differ from one another.
     */
    const val INVALIDATE: Int = 0x3E8
    const val SELECTED_ITEM: Int = 0xBB8
    const val SCROLL_LOOP: Int = 0x7D0
    /**
     * A fling starts at no more than 2000, moves velocity/100 pixels per tick and loses 20 per
     * tick, stopping at 20 or below.
     */
    const val VELOCITY_LIMIT: Float = 2000.0f
    const val VELOCITY_HALF_LIMIT: Float = 1000.0f
    const val VELOCITY_OFFSET: Float = 20.0f
    const val VELOCITY_MULTIPLE: Float = 10.0f
    const val SMALL_TEXT_SIZE_FACTOR: Float = 0.8f
    const val DEFAULT_TEXT_SIZE: Int = 52
    const val HALF_CIRCLE_FACTOR: Float = 180.0f
    const val DIFF_FULL_SMALL_TEXT_SIZE_FACTOR: Float = 0.2f
    const val POST_DELAY: Long = 200
    /**
     * Slots on the wheel; slots at exactly 0 or 180 degrees are skipped, so at rest only the
     * middle five are visible.
     */
    const val SHOW_COUNT: Int = 7
    const val CENTER_TEXT_SCALE: Float = 1.05f
    const val DEFAULT_TEXT_SCALE: Float = 1.0f
    const val SPACING_FACTOR: Float = 2.0f
    const val PADDING_FACTOR: Int = 2
    const val TEXT_POS_RIGHT: String = "right"
    const val TEXT_POS_MIDDLE: String = "middle"
    const val TEXT_POS_LEFT: String = "left"
    const val TEXT_POS_DOUBLE_FACTOR: Int = 4
    const val TEXT_POS_FACTOR: Int = 5
    const val HALF_FACTOR: Int = 2
  }

  /**
   * Built without a Looper argument, so it runs on the looper of the thread that creates the view;
   * background tasks send messages here so that invalidate and the snap start run on that thread.
   */
  var scrollControlHandler: Handler = Handler(Handler.Callback { message ->
    if (message.what == INVALIDATE) {
      invalidate()
    }
    if (message.what == SCROLL_LOOP) {
      startSmoothScrollTo()
    } else if (message.what == SELECTED_ITEM) {
      itemSelected()
    }
    false
  })

  /**
   * Puts the wheel back on loopViewInitPosition at the next draw; it does not invalidate by
   * itself.
   */
  fun refreshScrollY() {
    totalScrollY = 0
  }

  /**
   * Derives the geometry from maxTextHeight and circularDiameter, which initData sets, so
   * setDataList must run before the measure pass. Example: width 500 and widest text 100 leave 400
   * free pixels; middle puts the centre text at 200 and the smaller text at 210, making up for its
   * narrower width.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    widgetWidth = measuredWidth
    widgetHeight = MeasureSpec.getSize(heightMeasureSpec)
    selectItemHeight = maxTextHeight * SPACING_FACTOR
    val oneSide: Int = (widgetWidth - maxTextWidth)
    paddingLeftRight = when (textPosType) {
      // Right places the text four fifths of the way into the free space, left one fifth; any
      // other value is laid out as middle.
      TEXT_POS_RIGHT -> (oneSide / TEXT_POS_FACTOR) * TEXT_POS_DOUBLE_FACTOR
      TEXT_POS_LEFT -> (oneSide / TEXT_POS_FACTOR)
      else -> (oneSide / PADDING_FACTOR)
    }
    smallTextpaddingLeftRight = when (textPosType) {
      TEXT_POS_RIGHT -> (paddingLeftRight + maxTextWidth * DIFF_FULL_SMALL_TEXT_SIZE_FACTOR).toInt()
      TEXT_POS_LEFT -> (paddingLeftRight)
      else -> (paddingLeftRight + (maxTextWidth * DIFF_FULL_SMALL_TEXT_SIZE_FACTOR) / PADDING_FACTOR).toInt()
    }
    // Centres the circle vertically: height 300 and diameter 229 give 35, and with an item height
    // of 60 this puts topLineY at 119 and bottomLineY at 179.
    paddingTopBottom = ((widgetHeight - circularDiameter) / PADDING_FACTOR)
    topLineY = ((circularDiameter - selectItemHeight) / SPACING_FACTOR).toInt() + paddingTopBottom
    bottomLineY = ((circularDiameter + selectItemHeight) / SPACING_FACTOR).toInt() + paddingTopBottom
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (selectItemHeight == 0F) return
    if (dataList.size == 0) return
    adjustCurrentIndex()
    canvas.drawLine(0F, topLineY.toFloat(), widgetWidth.toFloat(), topLineY.toFloat(), centerLinePaint)
    canvas.drawLine(0F, bottomLineY.toFloat(), widgetWidth.toFloat(), bottomLineY.toFloat(), centerLinePaint)
    drawItemContent(canvas)
  }

  /**
   * Consumes every event; any event the detector reports as unhandled starts a snap to the nearest
   * item boundary.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (!gestureDetector.onTouchEvent(event)) {
      startSmoothScrollTo();
    }
    return true;
  }

  /**
   * totalScrollY is counted from this index, so this entry is centred when the scroll is 0.
   */
  fun setInitPosition(initPosition: Int) {
    loopViewInitPosition = initPosition
    invalidate()
  }

  fun setLoopListener(loopScrollListener: LoopScrollListener) {
    this.loopListener = loopScrollListener
  }

  fun setDataList(list: List<String>) {
    // The cast keeps the caller's instance and throws ClassCastException for any List that is not
    // an ArrayList.
    dataList = list as ArrayList<String>
    initData()
  }

  private fun initView(context: Context, attrs: AttributeSet?) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WallBoxLoopView)
    val textColorTopBottom =
        typedArray.getColor(R.styleable.WallBoxLoopView_textColorTopBottom, context.getColor(
            R.color.wallbox_default_top_bottom_text_color))
    val textColorCenter =
        typedArray.getColor(R.styleable.WallBoxLoopView_textColorCenter, context.getColor(
            R.color.wallbox_default_center_text_color))
    val lineColor = typedArray.getColor(R.styleable.WallBoxLoopView_lineColor, context.getColor(
        R.color.wallbox_default_center_line_color))
    val textCenterSize =
        typedArray.getDimensionPixelSize(R.styleable.WallBoxLoopView_textCenterSize, DEFAULT_TEXT_SIZE).toFloat()
    // Falls back to middle when the attribute is unset.
    val textPosType = typedArray.getString(R.styleable.WallBoxLoopView_textPosType) ?: TEXT_POS_MIDDLE
    typedArray.recycle()
    topBottomTextPaint = getPaint(color = textColorTopBottom, textScaleX = DEFAULT_TEXT_SCALE,
        textSize =
        textCenterSize * SMALL_TEXT_SIZE_FACTOR)
    centerTextPaint = getPaint(color = textColorCenter, textScaleX = CENTER_TEXT_SCALE, textSize = textCenterSize)
    centerLinePaint = getPaint(color = lineColor, textScaleX = DEFAULT_TEXT_SCALE, textSize = textCenterSize)
    val listener = LoopViewGestureListener()
    gestureDetector = GestureDetector(context, listener)
    onGestureListener = listener
    // With long press off, pressing and holding before moving still produces scroll events.
    gestureDetector.setIsLongpressEnabled(false)
    this.textPosType = textPosType;
  }

  private fun initData() {
    measureTextWidthHeight()
    // Six item heights form half the circumference. Example: text height 30 gives an arc of 360,
    // diameter 229 and radius 114.
    val radian = (SPACING_FACTOR * maxTextHeight * (SHOW_COUNT - 1)).toInt()
    circularDiameter = (radian * 2 / Math.PI).toInt()
    circularRadius = (radian / Math.PI).toInt()
    invalidate()
  }

  private fun getPaint(color: Int, textScaleX: Float, textSize: Float): Paint {
    val paint = Paint()
    paint.color = color
    paint.isAntiAlias = true
    paint.textScaleX = textScaleX
    paint.typeface = Typeface.MONOSPACE
    paint.textSize = textSize
    return paint
  }

  /**
   * Maxima only grow and are never reset, so a later list with shorter text keeps the earlier
   * sizes.
   */
  private fun measureTextWidthHeight() {
    val textBounds = Rect()
    for (i in 0 until dataList.size) {
      val strText = dataList[i]
      centerTextPaint.getTextBounds(strText, 0, strText.length, textBounds)
      val textWidth = textBounds.width()
      if (textWidth > maxTextWidth) {
        maxTextWidth = textWidth
      }
      val textHeight = textBounds.height()
      if (textHeight > maxTextHeight) {
        maxTextHeight = textHeight
      }
    }
  }

  /**
   * Modulo binds before the addition. Example: item height 60, initial position 2 and scroll 180
   * give index 3 and currentIndex 5; the clamps keep the result inside the list.
   */
  private fun adjustCurrentIndex() {
    val index: Int = (totalScrollY / selectItemHeight).toInt()
    currentIndex = loopViewInitPosition + index % dataList.size

    if (currentIndex < 0) {
      currentIndex = 0
    }
    if (currentIndex > dataList.size - 1) {
      currentIndex = dataList.size - 1
    }
  }

  /**
   * Slot i holds the entry i-3 away from currentIndex, so slot 3 is the centred one; slots past
   * either end of the list get an empty string.
   */
  private fun fillShowList(): Array<String?> {
    var arryList = arrayOfNulls<String>(SHOW_COUNT)
    for (i in 0 until SHOW_COUNT) {
      val index = currentIndex - (SHOW_COUNT / HALF_FACTOR - i)
      if (index < 0) {
        arryList[i] = ""
      } else if (index > dataList.size - 1) {
        arryList[i] = ""
      } else {
        arryList[i] = dataList[index]
      }
    }
    return arryList
  }

  private fun drawItemContent(canvas: Canvas) {
    val showArrayList = fillShowList()
    // The part of the scroll smaller than one item slides every slot along the arc; a negative
    // scroll gives a negative remainder.
    val scrollOffset = (totalScrollY.rem(selectItemHeight)).toInt()
    for (j in 0 until SHOW_COUNT) {
      canvas.save()
      val itemHeight = maxTextHeight * SPACING_FACTOR
      //求出弧度
      val curRadian = ((itemHeight * j - scrollOffset) / circularRadius).toDouble()
      val angle = HALF_CIRCLE_FACTOR * curRadian / Math.PI
      if (angle >= HALF_CIRCLE_FACTOR || angle <= 0.0) {
        canvas.restore()
        continue
      } else {
        //求出y坐标
        val translateY =
            ((circularRadius - Math.cos(curRadian) * circularRadius - (Math.sin(curRadian) * maxTextHeight) / PADDING_FACTOR)).toInt()
        val showY: Int = translateY + paddingTopBottom
        canvas.translate(0.0f, showY.toFloat())
        // Squashes text height by the sine of the angle, so items flatten toward the top and
        // bottom of the wheel.
        canvas.scale(DEFAULT_TEXT_SCALE, Math.sin(curRadian).toFloat())
        // An item crossing the top line is drawn twice, clipped at the line's distance from showY:
        // the part above in the smaller paint, the part below in the centre paint.
        if (showY <= topLineY) {  //边界处理，当两条线中轴附近画两个颜色
          canvas.save()
          //相当于截断了画布
          canvas.clipRect(0, 0, widgetWidth, topLineY - showY)
          canvas.drawText(showArrayList[j] ?: "", smallTextpaddingLeftRight.toFloat(), maxTextHeight.toFloat(),
              topBottomTextPaint)
          canvas.restore()
          canvas.save()
          canvas.clipRect(0, topLineY - showY, widgetWidth, itemHeight.toInt())
          canvas.drawText(showArrayList[j] ?: "", paddingLeftRight.toFloat(), maxTextHeight.toFloat(), centerTextPaint)
          canvas.restore()
        } else if (showY + maxTextHeight >= bottomLineY) {
          canvas.save()
          canvas.clipRect(0, 0, widgetWidth, bottomLineY - showY)
          canvas.drawText(showArrayList[j] ?: "", paddingLeftRight.toFloat(), maxTextHeight.toFloat(), centerTextPaint)
          canvas.restore()
          canvas.save()
          canvas.clipRect(0, bottomLineY - showY, widgetWidth, itemHeight.toInt())
          canvas.drawText(showArrayList[j] ?: "", smallTextpaddingLeftRight.toFloat(), maxTextHeight.toFloat(),
              topBottomTextPaint)
          canvas.restore()
        } else if ((showY >= topLineY && (showY + maxTextHeight <= bottomLineY))) {
          // No inner save is needed, because the restore paired with the save at the top of the
          // loop undoes this clip.
          canvas.clipRect(0, 0, widgetWidth, itemHeight.toInt())
          canvas.drawText(showArrayList[j] ?: "", paddingLeftRight.toFloat(), maxTextHeight.toFloat(), centerTextPaint)
          selectedItem = dataList.indexOf(showArrayList[j])
        }
        canvas.restore()
      }
    }
  }

  inner class LoopViewGestureListener : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true lets the detector go on to report scrolls and flings; cancelling stops any
     * running fling or snap so the finger takes over.
     */
    override fun onDown(e: MotionEvent): Boolean {
      cancelSchedule()
      return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
      startSmoothScrollTo(velocityY)
      return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
      // distanceY is the previous position minus the current one, so dragging up increases the
      // scroll and moves toward later entries.
      totalScrollY = (totalScrollY + distanceY).toInt();
      // Clamps the scroll so the first entry is the lowest that can reach the centre and the last
      // entry the highest.
      val initPosition = -1 * (loopViewInitPosition * selectItemHeight).toInt()
      if (totalScrollY < initPosition) {
        totalScrollY = initPosition
      }
      val bottomPosition = ((dataList.size - 1 - loopViewInitPosition) * selectItemHeight).toInt()
      if (totalScrollY >= bottomPosition) {
        totalScrollY = bottomPosition
      }
      invalidate()
      return true;
    }
  }

  /**
   * selectedItem is only set while drawing, so the callback reads whatever the last draw before
   * the 200 ms delay found.
   */
  private fun itemSelected() {
    if (loopListener != null) {
      postDelayed(SelectedRunnable(), POST_DELAY)
    }
  }

  /**
   * Runs before every new schedule, so at most one scroll task is active at a time.
   */
  private fun cancelSchedule() {
    if (scheduledFuture != null && !scheduledFuture!!.isCancelled) {
      scheduledFuture!!.cancel(true);
      scheduledFuture = null;
    }
  }

  /**
   * Snaps to the nearest item boundary: the partial-item offset is measured once here, then
   * HalfHeightRunnable closes it in steps every 10 ms.
   */
  private fun startSmoothScrollTo() {
    val offset = (totalScrollY % selectItemHeight).toInt()
    cancelSchedule()
    scheduledFuture = scheduledExecutorService.scheduleWithFixedDelay(HalfHeightRunnable(offset), 0, HALF_FLING_FACTOR,
        TimeUnit.MILLISECONDS)
  }

  private fun startSmoothScrollTo(velocityY: Float) {
    cancelSchedule()
    scheduledFuture = scheduledExecutorService.scheduleWithFixedDelay(FlingRunnable(velocityY), 0, FLING_FACTOR,
        TimeUnit.MILLISECONDS)
  }

  inner class FlingRunnable(private val velocityY: Float) : Runnable {
    /**
     * Acts as a not-yet-started marker; the first run replaces it with velocityY capped at plus or
     * minus 2000.
     */
    var velocity: Float = Integer.MAX_VALUE.toDouble().toFloat() //如果传递的速度大于限定的速度，就重置

    override fun run() {
      if (velocity == Integer.MAX_VALUE.toDouble().toFloat()) {
        if (Math.abs(velocityY) > VELOCITY_LIMIT) {//滑动太快，重置速度
          if (velocityY > 0) {
            velocity = VELOCITY_LIMIT;
          } else {
            velocity = -VELOCITY_LIMIT;
          }
        } else {
          velocity = velocityY;
        }
      }

      if (Math.abs(velocity) >= 0
          && Math.abs(velocity) <= VELOCITY_OFFSET) {
        // Cancelling ends this task, and SCROLL_LOOP then starts the snap on the handler's thread.
        cancelSchedule();
        //这里发送一个停止的消息
        scrollControlHandler.sendEmptyMessage(SCROLL_LOOP)
        return
      }

      // Positive velocity lowers the scroll, toward earlier entries. Example: 2000 moves 20 px on
      // the first tick, and after losing 20 per tick it reaches 20 and stops after 99 ticks.
      val i = (velocity * VELOCITY_MULTIPLE / VELOCITY_HALF_LIMIT).toInt()
      totalScrollY -= i
      val height = (maxTextHeight * SPACING_FACTOR)
      // At either end the scroll is pinned and velocity becomes 40 pointing back; after the decay
      // of 20 it is 20, so the next tick stops and snaps.
      if (totalScrollY <= -(loopViewInitPosition * height)
          .toInt()) {
        velocity = VELOCITY_OFFSET * 2;
        totalScrollY = -(loopViewInitPosition * height).toInt()
      } else if (totalScrollY >= ((dataList.size - 1 - loopViewInitPosition) * height).toInt()) {
        totalScrollY = (((dataList.size - 1 - loopViewInitPosition) * height).toInt())
        velocity = -VELOCITY_OFFSET * 2;
      }

      if (velocity < 0) {
        velocity += VELOCITY_OFFSET;
      } else {
        velocity -= VELOCITY_OFFSET;
      }

      scrollControlHandler.sendEmptyMessage(INVALIDATE)
    }
  }

  inner class HalfHeightRunnable(var offset: Int) : Runnable {
    var realTotalOffset: Int = Integer.MAX_VALUE
    var realOffset: Int = 0 //每次滑动的偏移量

    override fun run() {
      if (realTotalOffset == Integer.MAX_VALUE) {
        // Offsets beyond half an item move forward to the next boundary, smaller ones move back.
        // Example: item height 60 with offset 40 gives +20, offset 10 gives -10; a negative offset
        // never exceeds half, so it always raises the scroll by its magnitude.
        if (offset > (selectItemHeight / SPACING_FACTOR)) {
          realTotalOffset = (selectItemHeight - offset).toInt()
        } else {
          realTotalOffset = -offset
        }
      }
      // Each tick moves a truncated tenth of what remains, but at least one pixel: 20 moves 2,
      // then 18 moves 1, and so on until nothing remains.
      realOffset = (realTotalOffset * 0.1f).toInt()
      if (realOffset == 0) {
        if (realTotalOffset < 0) {
          realOffset = -1
        } else {
          realOffset = 1
        }
      }
      // Reaching zero ends the task and reports the selection through SELECTED_ITEM.
      if (Math.abs(realTotalOffset) <= 0) {
        cancelSchedule()
        scrollControlHandler.sendEmptyMessage(SELECTED_ITEM)
      } else {
        totalScrollY += realOffset
        scrollControlHandler.sendEmptyMessage(INVALIDATE)
        realTotalOffset -= realOffset
      }
    }
  }

  inner class SelectedRunnable : Runnable {
    override fun run() {
      //回调itemSelected方法
      val listener = loopListener
      val position = selectedItem
      if (position < dataList.size) {
        dataList[position]
        listener?.onItemSelect(position)
      }
    }
  }
}

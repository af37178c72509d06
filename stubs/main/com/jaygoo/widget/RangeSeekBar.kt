// Stand-in for the Jay-Goo RangeSeekBar library (com.jaygoo.widget), which no registry serves:
// a plain two-thumb slider with the members the app calls, written from its callers.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var min = 0f
    private var max = 100f
    private var steps = 0
    var leftValue = 0f
        private set
    var rightValue = 100f
        private set
    private var listener: OnRangeChangedListener? = null
    private var draggingLeft = true
    private val radius = 12 * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = radius / 3 }
    private val thumb = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x07, 0x75, 0xE2) }

    /** Divides the range into this many positions the thumbs snap to (0: no snapping). */
    fun setSteps(steps: Int) {
        this.steps = steps
    }

    /** Sets the bounds; both thumbs move to them. */
    fun setRange(min: Float, max: Float, minInterval: Float) {
        // minInterval is ignored in this stub, so the thumbs can meet, whereas the library keeps
        // them at least minInterval apart.
        this.min = min
        this.max = max
        setProgress(min, max)
    }

    /** Moves the thumbs, keeping them inside the bounds and in order. */
    fun setProgress(left: Float, right: Float) {
        leftValue = left.coerceIn(min, max)
        rightValue = right.coerceIn(leftValue, max)
        invalidate()
        listener?.onRangeChanged(this, leftValue, rightValue, false)
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (radius * 3).toInt())
    }

    private fun xOf(value: Float) = radius + (width - 2 * radius) * (if (max > min) (value - min) / (max - min) else 0f)

    private fun valueAt(x: Float): Float {
        val fraction = ((x - radius) / (width - 2 * radius)).coerceIn(0f, 1f)
        val value = min + fraction * (max - min)
        if (steps < 2) return value
        val step = (max - min) / (steps - 1)
        return min + ((value - min) / step).roundToInt() * step
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(radius, y, width - radius, y, track)
        canvas.drawCircle(xOf(leftValue), y, radius, thumb)
        canvas.drawCircle(xOf(rightValue), y, radius, thumb)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggingLeft = abs(event.x - xOf(leftValue)) <= abs(event.x - xOf(rightValue))
                listener?.onStartTrackingTouch(this, draggingLeft)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onStopTrackingTouch(this, draggingLeft)
        }
        return true
    }

    private fun moveTo(x: Float) {
        val value = valueAt(x)
        if (draggingLeft) leftValue = value.coerceAtMost(rightValue) else rightValue = value.coerceAtLeast(leftValue)
        invalidate()
        listener?.onRangeChanged(this, leftValue, rightValue, true)
    }
}

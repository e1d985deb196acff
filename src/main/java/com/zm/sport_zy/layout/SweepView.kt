/*
 * Draws a pie chart: a full disc in baseColor, then a wedge in the item's color that starts at
 * twelve o'clock and runs clockwise in proportion to the progress value. It also draws the fixed
 * centerText and the item's label. onSizeChanged sizes a square arcBounds centered on the origin,
 * and onDraw moves the canvas origin to the view's center so those bounds line up. setProgress
 * rebuilds the item and invalidates the view.
 */
package com.zm.sport_zy.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 封装一个饼图控件
 */
class SweepView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val maxValue = 100f
    private val centerText = "58%"

    private val baseColor = Color.parseColor("#FFFF7A4E")    //默认环颜色

    private var width: Int = 0
    private var height: Int = 0

    private var textPaint: Paint
    private var ringPaint: Paint

    /**
     * maxValue is declared above this line so it already holds 100f when createItem divides by it
     * during construction.
     */
    private var progressItem: ProgressItem = createItem(0)
    private var arcBounds = RectF()

    init {
        textPaint = Paint().apply {
            textSize = 38f
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        ringPaint = Paint().apply {
            color = baseColor
            style = Paint.Style.FILL
        }
        // Replaces the zero-progress item with one at 42 before the first draw.
        setProgress(42)
    }

    private fun createItem(step: Int): ProgressItem {
        return ProgressItem(Color.parseColor("#FFA6DE6A"), step).apply {
            label = "$value%"
            // Worked example for step 42: percentage = 0.42, angle = 151.2 degrees, label "42%". A
            // value above 100 gives an angle over 360.
            percentage = value / maxValue
            angle = this.percentage * 360
        }
    }

    fun setProgress(step: Int) {
        progressItem = createItem(step)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //将坐标原点移动到组件中心，作为圆弧的圆点
        canvas.translate((width / 2).toFloat(), (height / 2).toFloat())

        //绘制底色圆
        ringPaint.color = baseColor
        canvas.drawArc(arcBounds, 0F, 360F, true, ringPaint)

        //绘制饼图进度
        ringPaint.color = progressItem.color
        canvas.drawArc(arcBounds, -90f, progressItem.angle, true, ringPaint)

        //绘制文字
        textPaint.textSize = 38f
        val textWidth = textPaint.measureText(centerText)
        // arcBounds.bottom equals the radius, so the text baseline sits half a radius below the
        // center.
        canvas.drawText(centerText, -textWidth / 2, arcBounds.bottom / 2, textPaint)

        //绘制item文案
        textPaint.textSize = 38f
        // The label sits at half the radius along the wedge's bisector. Subtracting 90 turns the
        // twelve-o'clock start into canvas degrees. For angle 151.2 the bisector is -14.4 degrees,
        // so x ≈ 0.48 of the radius minus half the label width, and y ≈ -0.12 of the radius.
        val xOffset = ((arcBounds.right / 2) * Math.cos(Math.PI * (progressItem.angle / 2 - 90) / 180)).toFloat() -
                textPaint.measureText(progressItem.label) / 2
        val yOffset = ((arcBounds.bottom / 2) * Math.sin(Math.PI * (progressItem.angle / 2 - 90) / 180)).toFloat()
        canvas.drawText(progressItem.label, xOffset, yOffset, textPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        //声明一块矩形区域（用于绘制圆弧）
        val rectSize = Math.min(w, h) / 2
        arcBounds.set(-rectSize.toFloat(), -rectSize.toFloat(), rectSize.toFloat(), rectSize.toFloat())
    }

    inner class ProgressItem(val color: Int, val value: Int, var label: String = "", var percentage: Float = 0f,
                             var angle: Float = 0f)
}

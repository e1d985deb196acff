/*
 * Draws a laid-out 200 by 200 SweepView into a bitmap and reads two pie pixels. This checks that
 * the wedge grows clockwise from twelve as the progress rises.
 */
package com.zm.sport_zy.layout

import android.graphics.Bitmap
import android.graphics.Canvas

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SweepViewTest {

    private val wedge = 0xFFA6DE6A.toInt()
    private val base = 0xFFFF7A4E.toInt()

    /** Pixels of the drawn pie at one o'clock and half past four, away from the texts. */
    private fun draw(view: SweepView): Pair<Int, Int> {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Measured from the centre (100,100), the point (123,13) lies about 15° clockwise of
        // twelve and (160,160) lies at 135°. So a progress of 25 is expected to cover only the
        // first point, and 50 to cover both.
        return bitmap.getPixel(123, 13) to bitmap.getPixel(160, 160)
    }

    @Test
    fun wedgeGrowsClockwiseFromTwelveWithTheProgress() {
        val view = SweepView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 200, 200)
        view.setProgress(25)
        assertEquals(wedge to base, draw(view))
        view.setProgress(50)
        assertEquals(wedge to wedge, draw(view))
    }
}

/*
 * Checks that AnswerPartProgressView draws its progress as a seconds label to the left of the
 * thumb and ignores touch. The test builds the view inside a real activity and lays it out at a
 * fixed 600×40 size. It records every drawText call through a Canvas subclass, then sends a press
 * near the end of the track.
 */
package com.garrilix.answer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View.MeasureSpec
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.widget.AnswerPartProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnswerPartProgressViewTest {
    @Test
    fun drawsTheSecondsLabelBesideTheThumbAndIgnoresTouches() {
        val activity = Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get()
        val view = AnswerPartProgressView(activity).apply {
            // A 20×20 drawable gives the thumb real bounds, so the label's x positions have a left
            // edge to compare against.
            thumb = GradientDrawable().apply { setSize(20, 20) } // as a layout's android:thumb
            max = 60
            progress = 30
        }
        view.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY))
        view.layout(0, 0, 600, 40)
        val drawn = mutableListOf<Pair<String, Float>>()
        // Overriding drawText records each string and its x, and still draws into a 600×40 bitmap.
        view.draw(object : Canvas(Bitmap.createBitmap(600, 40, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn += text to x
                super.drawText(text, x, y, paint)
            }
        })
        // Progress 30 of max 60 gives the label 30S, and the assertion expects exactly two text
        // draws of it.
        assertEquals(listOf("30S", "30S"), drawn.map { it.first })
        assertTrue(drawn.all { it.second <= view.thumb.bounds.left })

        // A press at x=590, near the far end, would move a seekable bar; a false return from
        // dispatch and an unchanged progress show that the view takes no touches.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 590f, 20f, 0)
        assertFalse(view.dispatchTouchEvent(down))
        assertEquals(30, view.progress)
    }
}

/*
 * A text view that always reports itself as focused, so focus-dependent behaviour such as the
 * marquee runs without real focus.
 */
package com.garrilix.mvvm.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ScrollTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Always report focus so the marquee keeps scrolling
    override fun isFocused(): Boolean {
        return true
    }
}

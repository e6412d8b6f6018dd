// Stand-in for ShapeView's ShapeRecyclerView: a RecyclerView drawn on its shape background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.applyShapeBackground

class ShapeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        applyShapeBackground(attrs)
    }
}

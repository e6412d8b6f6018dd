// Stand-in for ShapeView's ShapeConstraintLayout: a ConstraintLayout drawn on its shape background.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.applyShapeBackground

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        applyShapeBackground(attrs)
    }
}

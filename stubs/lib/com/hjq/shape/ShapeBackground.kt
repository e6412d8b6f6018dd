// Stand-in for ShapeView (com.github.getActivity:ShapeView): its views take their background from the
// shape_solidColor / shape_radius / shape_strokeColor / shape_strokeWidth attributes.
package com.hjq.shape

import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.weldeza.home.R

internal fun View.applyShapeBackground(attrs: AttributeSet?) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
    if (a.indexCount > 0) {
        // Reads only these four attributes; ShapeView also draws gradients, shadows and
        // pressed-state colours.
        background = GradientDrawable().apply {
            setColor(a.getColor(R.styleable.ShapeView_shape_solidColor, 0))
            cornerRadius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f)
            setStroke(
                a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0),
                a.getColor(R.styleable.ShapeView_shape_strokeColor, 0)
            )
        }
    }
    a.recycle()
}

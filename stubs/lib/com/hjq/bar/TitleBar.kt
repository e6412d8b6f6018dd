// Stand-in for TitleBar (com.github.getActivity:TitleBar): a bar with a left icon view, a centred title and
// a right text view (app:leftIcon, app:title, app:rightTitle), reporting left/right clicks to its listener.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.weldeza.home.R

class TitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val leftView = TextView(context)
    val titleView = TextView(context)
    val rightView = TextView(context)
    private var listener: OnTitleBarListener? = null

    init {
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()
        minimumHeight = pad * 3
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        leftView.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.TitleBar_leftIcon), null, null, null)
        titleView.text = a.getText(R.styleable.TitleBar_title)
        rightView.text = a.getText(R.styleable.TitleBar_rightTitle)
        a.recycle()
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titleView.setSingleLine()
        for ((view, gravity) in listOf(leftView to Gravity.START, titleView to Gravity.CENTER, rightView to Gravity.END)) {
            view.gravity = Gravity.CENTER_VERTICAL
            if (view !== titleView) view.setPadding(pad, 0, pad, 0)
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity or Gravity.CENTER_VERTICAL))
        }
        // No title click is reported, unlike the library's TitleBar, which also calls
        // onTitleClick.
        leftView.setOnClickListener { listener?.onLeftClick(this) }
        rightView.setOnClickListener { listener?.onRightClick(this) }
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener?): TitleBar {
        this.listener = listener
        return this
    }
}

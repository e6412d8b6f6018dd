/*
 * Shows one full-screen, center-cropped guide image. The image is picked by the 1-based page
 * number that newInstance stores in the arguments, and the same number fills the content
 * description.
 */
package com.weldeza.home.health.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.weldeza.home.R

/**
 * 新手引导单页
 */
class ToolGuideFragment : Fragment() {

    companion object {
        private const val KEY_PAGE = "page"
        private val images = intArrayOf(R.drawable.tool_guide_1, R.drawable.tool_guide_2, R.drawable.tool_guide_3)

        /** page 从 1 开始 */
        fun newInstance(page: Int) = ToolGuideFragment().apply { arguments = bundleOf(KEY_PAGE to page) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was built without arguments.
        val page = requireArguments().getInt(KEY_PAGE)
        return ImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Page 1 picks images[0], and any page outside 1–3 throws
            // ArrayIndexOutOfBoundsException.
            setImageResource(images[page - 1])
            contentDescription = getString(R.string.tool_guide_page, page)
        }
    }
}

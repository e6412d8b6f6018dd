/*
 * Returns a centered text view holding the idiom answer title as the fragment's whole view; it
 * builds no layout and keeps no state.
 */
package com.garrilix.answer.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.answer.R

/**
 * 成语答题页（答题内容不在本应用中）
 */
class AnswerIdiomNewFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.answer_idiom_title)
        }
}

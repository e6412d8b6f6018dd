/*
 * Sets one centered text view with the level-answer title as the activity's content, built in code
 * with no layout file and no state.
 */
package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.R

/**
 * 闯关答题页（答题内容不在本应用中）
 */
class AnswerQYActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.answer_qy_title)
        })
    }
}

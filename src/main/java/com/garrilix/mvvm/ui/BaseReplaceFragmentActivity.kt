/*
 * Shows one fragment in a bare activity. start parks the fragment in a companion map under a fresh
 * int key and sends only that key in the Intent. onCreate takes the fragment back out and puts it
 * into a FrameLayout container.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.weldeza.home.R

/**
 * 以单独页面承载一个 Fragment
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    companion object {
        private const val KEY_FRAGMENT = "replace_fragment_key"

        /** 待显示的 Fragment，按 Intent 中的 key 交给新页面 */
        private val pendingFragments = HashMap<Int, Fragment>()
        private var nextKey = 0

        @JvmStatic
        fun start(fragment: Fragment, activity: Activity?) {
            if (activity == null) return
            // Pre-increment makes the first key 1, so a key is never 0, the default read back when
            // the extra is missing.
            val key = ++nextKey
            pendingFragments[key] = fragment
            activity.startActivity(
                Intent(activity, BaseReplaceFragmentActivity::class.java).putExtra(KEY_FRAGMENT, key)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs this id both for the replace below and for the FragmentManager to
        // restore into.
        setContentView(FrameLayout(this).apply { id = R.id.replace_fragment_container })
        // 重建时由 FragmentManager 恢复
        if (savedInstanceState != null) return
        // remove hands each fragment over once; an unknown or already used key yields null, and
        // the activity closes.
        val fragment = pendingFragments.remove(intent.getIntExtra(KEY_FRAGMENT, 0))
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.replace_fragment_container, fragment)
            .commit()
    }
}

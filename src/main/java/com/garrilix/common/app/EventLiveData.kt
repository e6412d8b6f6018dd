/*
 * Counts every value set, and each observer records the count when it starts, so the value already
 * held at registration is skipped.
 */
package com.garrilix.common.app

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件 LiveData：观察者只收到开始观察之后发出的值，不会收到之前留下的旧值
 */
class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observeEvents(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observeEvents(fragment.viewLifecycleOwner, observer)
    }

    private fun observeEvents(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = version
        // Example: an observer added at version 3 drops the replayed value; the next setValue
        // raises the version to 4, and that value is delivered.
        super.observe(owner) { if (version > startVersion) observer.onChanged(it) }
    }
}

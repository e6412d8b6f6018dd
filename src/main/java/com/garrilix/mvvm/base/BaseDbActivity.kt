/*
 * Activity base that inflates the binding, sets it as the content view, gets the view model, then
 * calls initView, createObserver and initData in that order.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Activity 基类：ViewModel 与 DataBinding 由泛型参数创建
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /** 布局 id；为 0 时由 DB 类的 inflate 创建 */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index 1 is passed for the binding class and index 0 for the view model; there is no
        // parent view.
        mDatabind = inflateBinding(genericClass(1), layoutId(), layoutInflater, null)
        mDatabind.setLifecycleOwner(this)
        setContentView(mDatabind.root)
        // Scoped to this activity, so the same instance returns after a configuration change.
        mViewModel = ViewModelProvider(this).get(genericClass<VM>(0))
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}

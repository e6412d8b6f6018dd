/*
 * Creates the binding in onCreateView and, once the view exists, the view model, then runs the
 * subclass hooks. mActivity is set in onAttach, so members that use it need an attached fragment.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Fragment 基类：ViewModel 与 DataBinding 由泛型参数创建，
 * 视图创建后依次调用 initView、createObserver、initData
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mActivity: AppCompatActivity

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /** 布局 id；为 0 时由 DB 类的 inflate 创建 */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other host makes this cast throw.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mDatabind = inflateBinding(genericClass(1), layoutId(), inflater, container)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle, not the fragment's, so binding observers stop when the view
        // is destroyed while the fragment stays on the back stack.
        mDatabind.setLifecycleOwner(viewLifecycleOwner)
        // Scoped to this fragment, not shared with the activity or sibling fragments.
        mViewModel = ViewModelProvider(this).get(genericClass<VM>(0))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** 未添加到 Activity、Activity 正在结束或视图已销毁 */
    fun isFragmentInvalid(): Boolean =
        !isAdded || activity?.isFinishing != false || view == null

    /**
     * Unlike isFragmentInvalid, this ignores whether the activity is finishing or the view exists.
     */
    fun isFragmentDetached(): Boolean = !isAdded || isDetached

    fun isViewDestroyed(): Boolean = view == null

    /** 在新的页面中打开 fragment */
    fun startFragment(fragment: Fragment) {
        // Uses mActivity, so it must run after onAttach.
        BaseReplaceFragmentActivity.start(fragment, mActivity)
    }

    /**
     * requireContext throws when the fragment is not attached.
     */
    fun popupBuilder(): XPopup.Builder = XPopup.Builder(requireContext())
}

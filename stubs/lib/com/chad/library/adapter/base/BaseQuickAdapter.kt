// Stand-in for BaseRecyclerViewAdapterHelper (com.github.CymChad:BaseRecyclerViewAdapterHelper): a
// RecyclerView adapter over a list of items, inflating one layout per row, with item and item-child clicks.
package com.chad.library.adapter.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
        private set

    lateinit var context: Context
        private set

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()

    protected abstract fun convert(holder: VH, item: T)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
        @Suppress("UNCHECKED_CAST")
        val holder = holderClass().getConstructor(View::class.java).newInstance(view) as VH
        view.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, position)
        }
        for (id in childClickViewIds) {
            view.findViewById<View>(id)?.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemChildClickListener?.onItemChildClick(this, v, position)
            }
        }
        return holder
    }

    /** The holder class named as this adapter's second type argument (BaseViewHolder when it is generic). */
    private fun holderClass(): Class<*> {
        var c: Class<*> = javaClass
        while (c.superclass != BaseQuickAdapter::class.java) c = c.superclass
        return when (val t = (c.genericSuperclass as ParameterizedType).actualTypeArguments[1]) {
            is Class<*> -> t
            is ParameterizedType -> t.rawType as Class<*>
            else -> BaseViewHolder::class.java
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, getItem(position))
    }

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): T = data[position]

    /** Replaces the items with those of [list] (a copy, so the caller's list may change afterwards). */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        notifyDataSetChanged()
    }

    /** Puts [item] at [index] in place of the old one. */
    fun setData(index: Int, item: T) {
        // An index at or past the end throws here, unlike the library, which then ignores the
        // call.
        data[index] = item
        notifyItemChanged(index)
    }

    fun remove(item: T) {
        val index = data.indexOf(item)
        if (index < 0) return
        data.removeAt(index)
        notifyItemRemoved(index)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /** Views with these ids in each row report their clicks to the item-child click listener. */
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        childClickViewIds.addAll(viewIds.toList())
    }
}

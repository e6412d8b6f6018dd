/*
 * Connects the fragment_flow_setting views to a TipHandler: two views get ClickDispatcher
 * listeners that pass their source id to the handler's showInputTip. The constructor maps the
 * layout into a slot array, hands the views to the parent by position, builds both listeners and
 * calls invalidateAll, so the first executeBindings attaches them. setHandler only stores the
 * handler, because each click reads mHandler afresh. Every flag change goes through mDirtyFlags
 * under the object's lock.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.BindingVariables;
import com.garrilix.ssllzs.R;

/**
 * Source 1 (viewButtonExcess) calls showInputTip(1) and source 2 (viewButtonDay) showInputTip(2).
 */
public class FragmentFlowSettingBindingImpl extends FragmentFlowSettingBinding implements unnamed.ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 1 and 2 are not in
        // this map, and slot 0 holds the root LinearLayout, mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_first, 4);
        sViewsWithIds.put(R.id.fifth_layout, 5);
        sViewsWithIds.put(R.id.first_layout, 6);
        sViewsWithIds.put(R.id.tv_second, 7);
        sViewsWithIds.put(R.id.et_first, 8);
        sViewsWithIds.put(R.id.second_layout, 9);
        sViewsWithIds.put(R.id.tv_third, 10);
        sViewsWithIds.put(R.id.et_second, 11);
        sViewsWithIds.put(R.id.sixth_layout, 12);
        sViewsWithIds.put(R.id.third_layout, 13);
        sViewsWithIds.put(R.id.tv_fourth, 14);
        sViewsWithIds.put(R.id.switch_second, 15);
        sViewsWithIds.put(R.id.fourth_layout, 16);
        sViewsWithIds.put(R.id.tv_fifth, 17);
        sViewsWithIds.put(R.id.switch_first, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentFlowSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indexes 0 through 18, the highest index in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentFlowSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[9]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.garrilix.common.widget.SwitchButton) bindings[18]
            , (com.garrilix.common.widget.SwitchButton) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewButtonExcess.setTag(null);
        this.viewButtonDay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        // Sets the full-rebind flag, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, handler change or full rebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false and changes nothing; a HANDLER value of another
        // type fails the cast with ClassCastException.
        if (BindingVariables.HANDLER == variableId) {
            setHandler((com.garrilix.ssllzs.ui.fragment.ToolFlowSettingFragment.TipHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garrilix.ssllzs.ui.fragment.ToolFlowSettingFragment.TipHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the change, but executeBindings ignores 0x1; the new handler takes effect at
            // the next click, when the callback reads mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.HANDLER);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during the bind sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners never change, so they are set only on a full rebind; after setHandler
        // alone the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.viewButtonExcess.setOnClickListener(mCallback1);
            this.viewButtonDay.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 and 2 are the parts showInputTip expects. Localize variables for thread safety.
        boolean handlerJavaLangObjectNull = false;
        com.garrilix.ssllzs.ui.fragment.ToolFlowSettingFragment.TipHandler handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the click is dropped without error.
        if (handlerJavaLangObjectNull) {


            // sourceId is the number given to the dispatcher in the constructor, forwarded
            // unchanged.
            handler.showInputTip(sourceId);
        }
    }
    // dirty flag: 0x1L handler set, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

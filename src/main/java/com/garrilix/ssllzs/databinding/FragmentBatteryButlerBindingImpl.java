/*
 * Links the battery butler views to a BatteryStatusFragment handler by routing two clicks to it.
 * The constructor pulls the views out of a slot array and creates one ClickDispatcher per
 * clickable view. It then calls invalidateAll, which sets dirty bit 0x2, so the next
 * executeBindings installs both listeners. setHandler only stores the handler and sets bit 0x1,
 * because the click code reads mHandler at click time. Dirty flags are read and written under this
 * object's monitor.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.BindingVariables;
import com.garrilix.ssllzs.R;

public class FragmentBatteryButlerBindingImpl extends FragmentBatteryButlerBinding implements unnamed.ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views found by id. Slots 0, 1 and 2 (root, ivBack, btnAction) are absent
        // here, and those views have their tags cleared in the constructor instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_battery, 4);
        sViewsWithIds.put(R.id.iv_dc, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
        sViewsWithIds.put(R.id.tv_num_text, 7);
        sViewsWithIds.put(R.id.circularProgress, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.rv_data, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBatteryButlerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, one above slot 10, the highest slot used (rv_data).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBatteryButlerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameter order. For example, slot 1
        // becomes ivBack and slot 2 becomes btnAction. A wrong view class at a slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // These views were located through their tags during mapBindings. The tags are reset to
        // null once the references are held.
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnAction.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        // The numbers 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1
        // is for ivBack and 2 is for btnAction, as wired in executeBindings.
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        // Must run after both callbacks exist. It sets bit 0x2 and requests the first bind pass,
        // which hands mCallback1 and mCallback2 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing them in. Dropping a pending 0x1 loses
                // nothing, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 (HANDLER) is accepted. Any other id returns false, so the caller learns the
        // variable does not belong to this layout. A value of the wrong class throws
        // ClassCastException at the cast.
        if (BindingVariables.HANDLER == variableId) {
            setHandler((com.garrilix.ssllzs.ui.fragment.BatteryStatusFragment.BatteryStatusHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garrilix.ssllzs.ui.fragment.BatteryStatusFragment.BatteryStatusHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 alone makes the next pass skip the listener block. Clicks still reach the
            // new handler because they read mHandler when they happen.
            mDirtyFlags |= 0x1L;
        }
        // Reported under HANDLER so listeners on this binding's bindable properties see the
        // change.
        notifyPropertyChanged(BindingVariables.HANDLER);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a flag set while the bindings below
            // run is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so both listeners are set. After a lone
        // setHandler the flags are 0x1, so this block is skipped and the listeners already in
        // place stay.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.btnAction.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // An id other than 1 or 2 matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.garrilix.ssllzs.ui.fragment.BatteryStatusFragment.BatteryStatusHandler handler = mHandler;


                // mHandler is copied into a local once, so the null check and the call use the
                // same reference even if setHandler runs in between.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.finish2();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.garrilix.ssllzs.ui.fragment.BatteryStatusFragment.BatteryStatusHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set, a btnAction click is ignored instead of throwing.
                if (handlerJavaLangObjectNull) {




                    handler.openBatteryRecord();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L handler set, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

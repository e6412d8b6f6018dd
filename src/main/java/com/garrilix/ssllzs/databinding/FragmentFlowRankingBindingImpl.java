/*
 * Links the flow ranking views to a FlowRankingFragment handler through two click dispatchers.
 * Construction maps the views, creates the dispatchers with ids 1 and 2 and calls invalidateAll.
 * That sets bit 0x2, and the next executeBindings attaches the listeners to ivBack and btnAction.
 * setHandler only stores the handler and sets bit 0x1. Clicks read mHandler when they fire, so a
 * later handler takes effect without re-attaching listeners. Flag reads and writes are guarded by
 * this object's monitor.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.BindingVariables;
import com.garrilix.ssllzs.R;

public class FragmentFlowRankingBindingImpl extends FragmentFlowRankingBinding implements unnamed.ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3–8 come from ids, slot 0 is the root, and slots 1–2 are the tagged click targets.
        // The count of 9 must stay one above the highest slot.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_top, 4);
        sViewsWithIds.put(R.id.rv_data, 5);
        sViewsWithIds.put(R.id.tv_loading, 6);
        sViewsWithIds.put(R.id.iv_empty, 7);
        sViewsWithIds.put(R.id.tv_permission, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentFlowRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFlowRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class at that slot in the layout. A mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // ivBack, the root and btnAction were found through their tags. The tags are reset to null
        // after the references are taken.
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnAction.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        // Id 1 goes with ivBack and id 2 with btnAction. These are the values
        // _internalCallbackOnClick switches on.
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        // Runs last, after both callbacks exist, so the first pass has listeners to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which is harmless because only
                // 0x2 is tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 2 (HANDLER) and returns false for any other id. The cast throws if the
        // value is not a FlowRankingHandler.
        if (BindingVariables.HANDLER == variableId) {
            setHandler((com.garrilix.ssllzs.ui.fragment.FlowRankingFragment.FlowRankingHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garrilix.ssllzs.ui.fragment.FlowRankingFragment.FlowRankingHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the change with bit 0x1 only, which the listener block ignores. The existing
            // listeners already read the field at click time.
            mDirtyFlags |= 0x1L;
        }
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
            // The copy and the clear happen together under the lock, so a flag raised during the
            // pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x2 after construction attach both listeners. Flags 0x1 after setHandler
        // skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.btnAction.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids other than 1 and 2 fall through every case, and the click has no effect.
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.garrilix.ssllzs.ui.fragment.FlowRankingFragment.FlowRankingHandler handler = mHandler;


                // The local copy keeps the null check and the call on one reference even if
                // setHandler runs concurrently.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.finishActivity();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.garrilix.ssllzs.ui.fragment.FlowRankingFragment.FlowRankingHandler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler, a btnAction click does nothing instead of throwing.
                if (handlerJavaLangObjectNull) {




                    handler.clearAppCache();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L handler set, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

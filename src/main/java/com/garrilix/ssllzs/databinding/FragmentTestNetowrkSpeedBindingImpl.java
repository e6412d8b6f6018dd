/*
 * Builds the concrete binding for the network speed layout by letting mapBindings gather the root
 * and the id-mapped views into a slot array, then handing them by slot index to the parent
 * constructor. The layout has no binding expressions, so the dirty-flag cycle only records that a
 * pass is pending. invalidateAll raises the flag and schedules a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.ssllzs.R;

public class FragmentTestNetowrkSpeedBindingImpl extends FragmentTestNetowrkSpeedBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its index in the bindings array; index 0 is reserved for the root
        // and never appears here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_main, 1);
        sViewsWithIds.put(R.id.cl_test, 2);
        sViewsWithIds.put(R.id.tv_network_name, 3);
        sViewsWithIds.put(R.id.tv_network_operator_signal, 4);
        sViewsWithIds.put(R.id.ruler_view, 5);
        sViewsWithIds.put(R.id.progress_view, 6);
        sViewsWithIds.put(R.id.type_num_tv, 7);
        sViewsWithIds.put(R.id.net_unit_tv, 8);
        sViewsWithIds.put(R.id.cl_result, 9);
        sViewsWithIds.put(R.id.titleBar, 10);
        sViewsWithIds.put(R.id.tv_test_result, 11);
        sViewsWithIds.put(R.id.nsv, 12);
        sViewsWithIds.put(R.id.result_delay_num_tv, 13);
        sViewsWithIds.put(R.id.downloadSpeedNumTv, 14);
        sViewsWithIds.put(R.id.uploadSpeedNumTv, 15);
        sViewsWithIds.put(R.id.stv_check, 16);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentTestNetowrkSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 17 is the highest index in sViewsWithIds, 16, plus one for the root at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTestNetowrkSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; each cast index must match sViewsWithIds, e.g. slot 12
        // (nsv) becomes networkSpeedView and slot 6 (progress_view) becomes speedDashboardView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.garrilix.ssllzs.ui.widget.NetworkSpeedView) bindings[12]
            , (com.garrilix.common.widget.SpeedDashboardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.garrilix.ssllzs.ui.widget.ToolNoiseboardView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (com.hjq.bar.TitleBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Slot 0 is the root; this cast throws ClassCastException if the layout's root stops being
        // a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings relied on to find the root; setRootTag then tags the root
        // with this binding so bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pass pending, so hasPendingBindings reports true until executeBindings
        // runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses; it replaces the all-ones start value on
                // construction.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; there are no expressions to evaluate and no views to
            // update.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for fragment_user_wallet. The constructor maps the tree into fourteen slots,
 * passes twelve of them to the parent's view fields, keeps the root and the TextView in slot 1,
 * and wraps itself in one ClickDispatcher. The proxy and resource setters store the value, set a
 * dirty bit and request a rebind. executeBindings clears the flags and updates slot 1's listener
 * and visibility.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.ssllzs.BindingVariables;

/**
 * Slot 1 is the load-failed row: shown while resource is an error, a click reloads through proxy.
 */
public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding implements unnamed.ClickDispatcher.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the bound TextView, so the views found by id use slots 2
        // to 13.
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_withdraw_detail, 5);
        sViewsWithIds.put(R.id.refresh_view, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(R.id.tv_btn_withdraw, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.fl_profit_list, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.tv_no_data, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentUserWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the bound TextView and the twelve views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUserWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 11 becomes
        // flProfitList, slot 2 flStatusBar, and so on down to slot 5 for tvWithdrawDetail. Slot 3
        // is wrapped in its own binding instead of being cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (bindings[3] != null) ? com.garrilix.answer.databinding.LayoutWalletTitleBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already found these views by their tags, so the tags are cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        // Called after mCallback1 exists, because the full rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks of executeBindings, so the first pass sets both the
                // listener and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only proxy and resource are accepted; for any other id the method returns false and
        // changes nothing.
        boolean variableSet = true;
        if (BindingVariables.proxy == variableId) {
            setProxy((unnamed.WalletCallback) variable);
        }
        else if (BindingVariables.resource == variableId) {
            setResource((com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable unnamed.WalletCallback Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings, so a new proxy alone changes no view;
            // the click handler reads mProxy directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.proxy);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 mask, so a new resource re-evaluates the row's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.resource);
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
            // Taking and clearing the flags under the lock means a setter that runs during the
            // bind sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.Status resourceStatus = null;
        boolean resourceStatusStatusERROR = false;
        com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> resource = mResource;

        if ((dirtyFlags & 0x6L) != 0) {
                // For example, a resource with status ERROR makes the flag true, while a null
                // resource or any other status leaves it false.
                if (resource != null) {
                    // read resource.status
                    resourceStatus = resource.getStatus();
                }

                // read resource.status == Status.ERROR
                resourceStatusStatusERROR = (resourceStatus) == (com.garrilix.common.network.Status.ERROR);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes after construction, so it is attached only on a full
            // rebind.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 fires on a resource change or a full rebind.
            unnamed.BindingVisibility.setVisibility(this.mboundView1, resourceStatusStatusERROR);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        unnamed.WalletCallback proxy = mProxy;

        // Only source 1 exists here, so sourceId is not checked; with a null proxy the tap does
        // nothing.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {
            proxy.onWalletRefresh();
        }
    }
    // dirty flags: 0x1L proxy, 0x2L resource, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for dialog_game_task. The constructor maps the inflated tree into six slots,
 * keeps the four unnamed views, and wraps itself in two ClickDispatcher listeners. Setters store a
 * variable, OR its bit into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock and updates only the views whose inputs changed. Clicks come
 * back through _internalCallbackOnClick with a source number that picks the handler method.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.ssllzs.BindingVariables;

/**
 * Sources 1 and 2 are the two tabs (onFirstTabClick / onSecondTabClick); slot 3 is the load-failed row.
 */
public class DialogGameTaskBindingImpl extends DialogGameTaskBinding implements unnamed.ClickDispatcher.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 hold the root and the three bound TextViews, so the views found by id start
        // at 4.
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, three bound TextViews, swipeRefresh and recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogGameTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes recyclerView before swipeRefresh, so slot 5 is passed first. The 0
        // means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already found each bound view by its tag, so the tags are cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        mCallback2 = new unnamed.ClickDispatcher(this, 2);
        // Runs last, after every field is set, because the full-rebind bit makes the first
        // executeBindings touch all the bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full pass, because every mask in executeBindings
                // (0x22, 0x30, 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, which tells the caller that the
        // value was ignored.
        boolean variableSet = true;
        if (BindingVariables.dialog == variableId) {
            setDialog((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog) variable);
        }
        else if (BindingVariables.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BindingVariables.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler) variable);
        }
        else if (BindingVariables.resource == variableId) {
            setResource((com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // OR keeps the bits that other setters set until the next executeBindings clears them
            // all.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding; requestRebind then schedules executeBindings instead
        // of running it at once.
        notifyPropertyChanged(BindingVariables.dialog);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // For example, setType(2) sets bit 0x2, which passes the 0x22 mask and reselects the
            // tabs, while setResource's bit 0x10 passes only the 0x30 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.type);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result> Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
            // Copying and zeroing happen in one locked step, so a setter that runs during the bind
            // sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        boolean typeInt1 = false;
        boolean typeInt2 = false;
        com.garrilix.common.network.Status resourceStatus = null;
        boolean resourceStatusStatusERROR = false;
        com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result> resource = mResource;

        // 0x22 covers the type bit and a full rebind. With type 1, typeInt1 is true and typeInt2
        // is false; with type 0, both are false.
        if ((dirtyFlags & 0x22L) != 0) {
                // read type == 1
                typeInt1 = (type) == (1);
                // read type == 2
                typeInt2 = (type) == (2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // A null resource leaves resourceStatus null, which is not ERROR, so the row's
                // flag stays false.
                if (resource != null) {
                    // read resource.status
                    resourceStatus = resource.getStatus();
                }

                // read resource.status == Status.ERROR
                resourceStatusStatusERROR = (resourceStatus) == (com.garrilix.common.network.Status.ERROR);
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView1.setSelected(typeInt1);
            this.mboundView2.setSelected(typeInt2);
        }
        // mCallback1 and mCallback2 are final, so the listeners are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 covers a resource change or a full rebind; a resource whose status is ERROR
            // passes true to the visibility helper.
            unnamed.BindingVisibility.setVisibility(this.mboundView3, resourceStatusStatusERROR);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 and 2 match the numbers given to the dispatchers in the constructor; any
        // other value does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler clickHandler = mClickHandler;

                // With a null handler the tap does nothing, and no error is raised.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onFirstTabClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler clickHandler = mClickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onSecondTabClick();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L dialog, 0x2L type, 0x4L viewModel, 0x8L clickHandler, 0x10L resource, 0x20L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

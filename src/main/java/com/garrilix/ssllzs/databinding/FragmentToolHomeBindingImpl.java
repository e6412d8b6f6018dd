/*
 * Renders four flow figures of a ToolHomeViewModel into four text views of the tool home layout.
 * Setting the model, calling invalidateAll, or a change in one of the four watched LiveData
 * strings sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the bits. For each affected figure it re-reads the LiveData, re-registers the observer in
 * that figure's slot, fills a string resource with the value, parses it as HTML and sets the text.
 * Figures whose bits are clear are neither read nor written.
 */
package com.garrilix.ssllzs.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.BindingVariables;
import com.garrilix.ssllzs.viewmodel.ToolHomeViewModel;

public class FragmentToolHomeBindingImpl extends FragmentToolHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views used only by id get slots 5 to 14 of the bindings array; slot 0 is the root and
        // slots 1 to 4 are the four bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_shadow, 5);
        sViewsWithIds.put(R.id.fl_status_bar, 6);
        sViewsWithIds.put(R.id.waveView, 7);
        sViewsWithIds.put(R.id.iv_circle, 8);
        sViewsWithIds.put(R.id.rv_list_top, 9);
        sViewsWithIds.put(R.id.rv_list_bottom, 10);
        sViewsWithIds.put(R.id.tv_flow_unit, 11);
        sViewsWithIds.put(R.id.tv_today_consume_color, 12);
        sViewsWithIds.put(R.id.tv_yesterday_consume_color, 13);
        sViewsWithIds.put(R.id.fcv_flow, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    /* flag mapping
        flag 0 (0x1L): viewModel.averageFlowText
        flag 1 (0x2L): viewModel.monthFlowText
        flag 2 (0x4L): viewModel.availableFlowText
        flag 3 (0x8L): viewModel.usedFlowText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentToolHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings indices do not follow the parameter order: tvUseFlow is slot 1, tvMonthlyFlow
     * 2, tvAverageFlow 3 and tvAvailableFlow 4.
     */
    private FragmentToolHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 LiveData slots: 0 averageFlowText to tvAverageFlow, 1 monthFlowText to tvMonthlyFlow, 2
        // availableFlowText to tvAvailableFlow, 3 usedFlowText to tvUseFlow.
        super(bindingComponent, root, 4
            , (com.garrilix.ssllzs.ui.widget.FlowConsumeView) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.yangp.ypwaveview.YPWaveView) bindings[7]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvAverageFlow.setTag(null);
        this.tvMonthlyFlow.setTag(null);
        this.tvAvailableFlow.setTag(null);
        this.tvUseFlow.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings compute and set all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside all four inner masks (0x31, 0x32, 0x34, 0x38), so this single bit
                // refreshes every text.
                mDirtyFlags = 0x20L;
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
        // viewModel is the only variable; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.garrilix.ssllzs.viewmodel.ToolHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.ssllzs.viewmodel.ToolHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 also appears in all four inner masks, so a new model re-reads and re-registers
            // every LiveData slot.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the registration slots: case 2 is availableFlowText and case 3 is
        // usedFlowText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAverageFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMonthlyFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvailableFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUseFlow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    private boolean onChangeViewModelAverageFlow(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAverageFlow, int fieldId) {
        // A change is only accepted when reported as BindingVariables.all; it then marks 0x1, the
        // average-flow bit, and returns true so a rebind follows.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthlyFlow(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMonthlyFlow, int fieldId) {
        // Same rule, marking 0x2 for the monthly figure.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailableFlow(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvailableFlow, int fieldId) {
        // Same rule, marking 0x4 for the available figure.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseFlow(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUseFlow, int fieldId) {
        // Same rule, marking 0x8 for the used figure.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change landing mid-pass keeps its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses the same model even if setViewModel runs concurrently.
        ToolHomeViewModel viewModel = mViewModel;
        Spanned averageFlowSpanned = null;
        Spanned monthlyFlowSpanned = null;
        Spanned availableFlowSpanned = null;
        Spanned useFlowSpanned = null;

        // 0x3f covers all six bits. Each inner mask is its slot bit plus 0x10 and 0x20; for
        // example 0x34 = availableFlowText 0x4 + viewModel 0x10 + refresh 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: only availableFlowText changed, so dirtyFlags is 0x4. Masking it with 0x31,
            // 0x32 and 0x38 gives zero, while 0x4 & 0x34 is nonzero, so only the available text is
            // rebuilt and written.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> viewModelAverageFlow = null;
                if (viewModel != null) {
                    // read viewModel.averageFlowText
                    viewModelAverageFlow = viewModel.getAverageFlowText();
                }
                // A null LiveData, when there is no model, removes the slot-0 observer; a
                // different LiveData replaces the old observer.
                updateLiveDataRegistration(0, viewModelAverageFlow);
                // With no model or no value yet, null is passed as the format argument rather than
                // the text being skipped.
                String viewModelAverageFlowGetValue = viewModelAverageFlow != null ? viewModelAverageFlow.getValue() : null;
                // The string is taken from the text view's own resources, formatted with the value
                // and parsed as HTML; the two-argument Html.fromHtml exists only from API level
                // 24.
                averageFlowSpanned = Html.fromHtml(tvAverageFlow.getResources().getString(R.string.average_day_flow_text, viewModelAverageFlowGetValue), Html.FROM_HTML_MODE_LEGACY);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> viewModelMonthlyFlow = null;
                if (viewModel != null) {
                    // read viewModel.monthFlowText
                    viewModelMonthlyFlow = viewModel.getMonthFlowText();
                }
                updateLiveDataRegistration(1, viewModelMonthlyFlow);
                String viewModelMonthlyFlowGetValue = viewModelMonthlyFlow != null ? viewModelMonthlyFlow.getValue() : null;
                monthlyFlowSpanned = Html.fromHtml(tvMonthlyFlow.getResources().getString(R.string.monthly_flow_amount_text, viewModelMonthlyFlowGetValue), Html.FROM_HTML_MODE_LEGACY);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelAvailableFlow = null;
                if (viewModel != null) {
                    // read viewModel.availableFlowText
                    viewModelAvailableFlow = viewModel.getAvailableFlowText();
                }
                updateLiveDataRegistration(2, viewModelAvailableFlow);
                String viewModelAvailableFlowGetValue = viewModelAvailableFlow != null ? viewModelAvailableFlow.getValue() : null;
                availableFlowSpanned = Html.fromHtml(tvAvailableFlow.getResources().getString(R.string.available_flow_text, viewModelAvailableFlowGetValue), Html.FROM_HTML_MODE_LEGACY);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<String> viewModelUseFlow = null;
                if (viewModel != null) {
                    // read viewModel.usedFlowText
                    viewModelUseFlow = viewModel.getUsedFlowText();
                }
                updateLiveDataRegistration(3, viewModelUseFlow);
                String viewModelUseFlowGetValue = viewModelUseFlow != null ? viewModelUseFlow.getValue() : null;
                useFlowSpanned = Html.fromHtml(tvUseFlow.getResources().getString(R.string.use_flow_text, viewModelUseFlowGetValue), Html.FROM_HTML_MODE_LEGACY);
            }
        }
        // Guarded by the same mask as the read above, so the text set here always comes from this
        // pass and is never a stale value.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvAverageFlow, averageFlowSpanned);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvMonthlyFlow, monthlyFlowSpanned);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvAvailableFlow, availableFlowSpanned);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Each write is skipped when its figure's bits are clear, leaving the current text in
            // place.
            TextViewBindingAdapter.setText(this.tvUseFlow, useFlowSpanned);
        }
    }
}

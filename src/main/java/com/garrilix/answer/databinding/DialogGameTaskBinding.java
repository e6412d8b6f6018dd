/*
 * Abstract binding type for dialog_game_task. It exposes recyclerView and swipeRefresh as final
 * view fields and keeps five bound variables in protected fields. Getters read those fields
 * directly, while each setter is abstract so that the Impl can also mark the variable dirty and
 * schedule a rebind. Every static inflate and bind overload ends in inflateInternal or the
 * mapper's bind with this layout's id, using the default component unless one is passed.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.Resource;

/**
 * Binding for dialog_game_task. The tab of the current type is selected, tab clicks go to
 * clickHandler, and the load-failed row shows while resource is an error.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
  /**
   * These are found by id and passed in by the Impl constructor; executeBindings never touches
   * them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected GameTaskDialog mDialog;

  /**
   * Read as type == 1 and type == 2 to choose the selected tab, so type 1 selects the first tab, 2
   * the second, and any other value, such as 0, selects neither.
   */
  @Bindable
  protected int mType;

  @Bindable
  protected AnswerHomeViewModel mViewModel;

  /**
   * Read when a tab is clicked, not when bindings run, so a new handler takes effect on the next
   * tap.
   */
  @Bindable
  protected GameTaskDialog.TabClickHandler mClickHandler;

  /**
   * Only its status is read, and a null resource counts as not ERROR.
   */
  @Bindable
  protected Resource<GameTaskBean.Result> mResource;

  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Each setter is implemented in the Impl, which stores the value, sets a dirty bit and requests
   * a rebind.
   */
  public abstract void setDialog(@Nullable GameTaskDialog dialog);

  @Nullable
  public GameTaskDialog getDialog() {
    return mDialog;
  }

  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  @Nullable
  public AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable GameTaskDialog.TabClickHandler clickHandler);

  @Nullable
  public GameTaskDialog.TabClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setResource(@Nullable Resource<GameTaskBean.Result> resource);

  @Nullable
  public Resource<GameTaskBean.Result> getResource() {
    return mResource;
  }

  /**
   * Inflates with no parent and without attaching, then goes through the overload that takes a
   * component.
   */
  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and gets the binding through the app's mapper, which
    // checks the layout tag and builds DialogGameTaskBindingImpl.
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, null, false, component);
  }

  public static DialogGameTaskBinding bind(@NonNull View view) {
    // The view must be an inflated root tagged layout/dialog_game_task_0, or the module mapper
    // throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // For this layout id the mapper returns DialogGameTaskBindingImpl, which the cast narrows to
    // this type.
    return (DialogGameTaskBinding)bind(component, view, R.layout.dialog_game_task);
  }
}

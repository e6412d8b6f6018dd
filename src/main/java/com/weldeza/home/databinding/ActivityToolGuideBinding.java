/*
 * Gives typed access to the guide screen's ViewPager2 and offers ways to obtain it, either by
 * inflating activity_tool_guide or by binding an already inflated view. The short overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated ones. Those pass the
 * layout id to inflateInternal or bind.
 */
package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldeza.home.R;

/**
 * Binding for activity_tool_guide. It declares no variables.
 */
public abstract class ActivityToolGuideBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vpGuide;

  protected ActivityToolGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 vpGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpGuide = vpGuide;
  }

  @NonNull
  public static ActivityToolGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the inflater takes the parent's layout params but
    // leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolGuideBinding>inflateInternal(inflater, R.layout.activity_tool_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityToolGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolGuideBinding>inflateInternal(inflater, R.layout.activity_tool_guide, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_tool_guide.
   */
  public static ActivityToolGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the module's mapper, which throws unless the view's tag is
    // layout/activity_tool_guide_0.
    return (ActivityToolGuideBinding)bind(component, view, R.layout.activity_tool_guide);
  }
}

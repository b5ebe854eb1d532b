/*
 * Holds typed references to the views of activity_wuliu: many TextViews, two ConstraintLayout
 * sections, a SmartRefreshLayout and a nested TopBarBinding. It declares no bound variables, so
 * callers fill the TextViews and toggle sections themselves through the final fields. Each bind
 * and inflate path ends in the ViewDataBinding helpers with R.layout.activity_wuliu, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LogisticsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
   public final TextView bianhaoLabel;

  
  /**
   * clDingdan and clWuliu are separate ConstraintLayout sections, and this class sets no
   * visibility on either.
   */
  @NonNull
   public final ConstraintLayout clDingdan;

  
  @NonNull
   public final ConstraintLayout clWuliu;

  
  @NonNull
   public final TextView dingdanDizhi;

  
  @NonNull
   public final TextView dingdanNum;

  
  @NonNull
   public final TextView dingdanShouhuo;

  
  @NonNull
   public final TextView dingdanTime;

  
  @NonNull
   public final TextView dizhiLabel;

  
  /**
   * noWuliuInfo is a TextView kept apart from clWuliu. Whether it shows is left to callers.
   */
  @NonNull
   public final TextView noWuliuInfo;

  
  @NonNull
   public final TextView orderName;

  
  @NonNull
   public final TextView orderNum;

  
  /**
   * rlWuliu is a SmartRefreshLayout. Refresh and load callbacks are registered on it by callers,
   * not here.
   */
  @NonNull
   public final SmartRefreshLayout rlWuliu;

  
  @NonNull
   public final TextView shijianLabel;

  
  @NonNull
   public final TextView shouhuoLabel;

  
  /**
   * textView15 and textView18 are held like the other TextViews and have no other role in this
   * class.
   */
  @NonNull
   public final TextView textView15;

  
  @NonNull
   public final TextView textView18;

  
  /**
   * topBar is itself a binding object, not a View, so its views are reached through that object's
   * own members.
   */
  @NonNull
   public final TopBarBinding topBar;

  /**
   * Each argument is stored in the field of the same name. Thirteen parameters are TextView, so
   * swapped arguments still compile but fill the wrong fields.
   */
  public LogisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bianhaoLabel, ConstraintLayout clDingdan,
      ConstraintLayout clWuliu, TextView dingdanDizhi, TextView dingdanNum, TextView dingdanShouhuo,
      TextView dingdanTime, TextView dizhiLabel, TextView noWuliuInfo, TextView orderName,
      TextView orderNum, SmartRefreshLayout rlWuliu, TextView shijianLabel, TextView shouhuoLabel,
      TextView textView15, TextView textView18, TopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bianhaoLabel = bianhaoLabel;
    this.clDingdan = clDingdan;
    this.clWuliu = clWuliu;
    this.dingdanDizhi = dingdanDizhi;
    this.dingdanNum = dingdanNum;
    this.dingdanShouhuo = dingdanShouhuo;
    this.dingdanTime = dingdanTime;
    this.dizhiLabel = dizhiLabel;
    this.noWuliuInfo = noWuliuInfo;
    this.orderName = orderName;
    this.orderNum = orderNum;
    this.rlWuliu = rlWuliu;
    this.shijianLabel = shijianLabel;
    this.shouhuoLabel = shouhuoLabel;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.topBar = topBar;
  }

  
  /**
   * Wraps an existing activity_wuliu root with the default component.
   */
  public static LogisticsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static LogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper returns a LogisticsBinding for R.layout.activity_wuliu.
    return (LogisticsBinding)bind(component, view, R.layout.activity_wuliu);
  }

  
  /**
   * Yields a detached tree: the chain ends in inflateInternal with a null parent and attachToRoot
   * false.
   */
  @NonNull
  public static LogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * With attachToRoot true the new tree is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static LogisticsBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @NonNull
  public static LogisticsBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the parent-taking inflate overloads.
    return (LogisticsBinding)inflateInternal(inflater, R.layout.activity_wuliu, root, attachToRoot, component);
  }

  
  /**
   * Same as a null root and false, with a caller-chosen component.
   */
  @Deprecated
  @NonNull
  public static LogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LogisticsBinding)inflateInternal(inflater, R.layout.activity_wuliu, null, false, component);
  }
}

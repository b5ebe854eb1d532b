package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract holder for the views of one data-binding layout. Every bind and inflate overload below
 * uses the same layout id, and they must stay equal for the cast to succeed.
 */
public abstract class LogisticsBinding extends androidx.databinding.ViewDataBinding {

  @m.O_2
   public final TextView bianhaoLabel;

  
  @m.O_2
   public final ConstraintLayout clDingdan;

  
  @m.O_2
   public final ConstraintLayout clWuliu;

  
  @m.O_2
   public final TextView dingdanDizhi;

  
  @m.O_2
   public final TextView dingdanNum;

  
  @m.O_2
   public final TextView dingdanShouhuo;

  
  @m.O_2
   public final TextView dingdanTime;

  
  @m.O_2
   public final TextView dizhiLabel;

  
  @m.O_2
   public final TextView noWuliuInfo;

  
  @m.O_2
   public final TextView orderName;

  
  @m.O_2
   public final TextView orderNum;

  
  @m.O_2
   public final SmartRefreshLayout rlWuliu;

  
  @m.O_2
   public final TextView shijianLabel;

  
  @m.O_2
   public final TextView shouhuoLabel;

  
  @m.O_2
   public final TextView textView15;

  
  @m.O_2
   public final TextView textView18;

  
  /**
   * This field is a binding object, not a view. Reach the views of that nested layout through
   * topBar rather than through this class.
   */
  @m.O_2
   public final TopBarBinding topBar;

  /**
   * Most parameters are TextViews in a fixed order. If two of them are swapped, the code still
   * compiles but the fields point at the wrong views. Callers must keep this exact order.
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

  
  public static LogisticsBinding bind(@m.O_2 View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * The view must already come from this class's layout. Otherwise the cast to LogisticsBinding
   * fails at run time.
   */
  @Deprecated
  public static LogisticsBinding bind(@m.O_2 View view, @m.Q_2 Object component) {
    return (LogisticsBinding)bind(component, view, 2131558490);
  }

  
  @m.O_2
  public static LogisticsBinding inflate(@m.O_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * The root is used for layout parameters even when attachToRoot is false. It is attached only
   * when attachToRoot is true.
   */
  @m.O_2
  public static LogisticsBinding inflate(@m.O_2 LayoutInflater inflater, 
      @m.Q_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @m.O_2
  public static LogisticsBinding inflate(@m.O_2 LayoutInflater inflater, 
      @m.Q_2 ViewGroup root, boolean attachToRoot, @m.Q_2 Object component) {
    return (LogisticsBinding)inflateInternal(inflater, 2131558490, root, attachToRoot, component);
  }

  
  @Deprecated
  @m.O_2
  public static LogisticsBinding inflate(@m.O_2 LayoutInflater inflater, @m.Q_2 Object component) {
    // Inflates with no parent, so no parent layout parameters apply.
    return (LogisticsBinding)inflateInternal(inflater, 2131558490, null, false, component);
  }
}

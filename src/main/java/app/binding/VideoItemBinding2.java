package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelix.ralrelix.m_entity.VideoInfo;

/**
 * Abstract holder for one video item layout. All bind and inflate overloads must share the same
 * layout id for the cast to hold.
 */
public abstract class VideoItemBinding2 extends androidx.databinding.ViewDataBinding {

  
  /**
   * May be null until setVideoInfo is called. Read it through getVideoInfo.
   */
  @androidx.databinding.Bindable
   public VideoInfo videoInfo;

  
  @m.O_2
   public final ImageView imgSel;

  
  @m.O_2
   public final LinearLayout llData;

  
  @m.O_2
   public final TextView tvBookshelfVip;

  
  @m.O_2
   public final TextView tvName;

  /**
   * tvBookshelfVip and tvName are both TextViews. If they are swapped here, the code still
   * compiles but each field holds the other view.
   */
  public VideoItemBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSel, LinearLayout llData, TextView tvBookshelfVip,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSel = imgSel;
    this.llData = llData;
    this.tvBookshelfVip = tvBookshelfVip;
    this.tvName = tvName;
  }

  
  /**
   * Implemented by the concrete subclass, which decides how the value reaches the views.
   */
  public abstract void setVideoInfo(@m.Q_2 VideoInfo videoInfo);

  
  public @m.Q_2 VideoInfo getVideoInfo() {
    return videoInfo;
  }

  
  public static VideoItemBinding2 bind(@m.O_2 View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * The view must already be inflated from this class's layout, or the cast fails.
   */
  @Deprecated
  public static VideoItemBinding2 bind(@m.O_2 View view, @m.Q_2 Object component) {
    return (VideoItemBinding2)bind(component, view, 2131558725);
  }

  
  @m.O_2
  public static VideoItemBinding2 inflate(@m.O_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * The root only supplies layout parameters unless attachToRoot is true.
   */
  @m.O_2
  public static VideoItemBinding2 inflate(@m.O_2 LayoutInflater inflater, 
      @m.Q_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @m.O_2
  public static VideoItemBinding2 inflate(@m.O_2 LayoutInflater inflater, 
      @m.Q_2 ViewGroup root, boolean attachToRoot, @m.Q_2 Object component) {
    return (VideoItemBinding2)inflateInternal(inflater, 2131558725, root, attachToRoot, component);
  }

  
  @Deprecated
  @m.O_2
  public static VideoItemBinding2 inflate(@m.O_2 LayoutInflater inflater, @m.Q_2 Object component) {
    // Inflates with no parent, so no parent layout parameters apply.
    return (VideoItemBinding2)inflateInternal(inflater, 2131558725, null, false, component);
  }
}

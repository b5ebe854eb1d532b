/*
 * Binds one item layout to a VideoInfo value and exposes imgSel, llData, tvBookshelfVip and tvName
 * as final fields. Every bind and inflate path uses the same integer layout id with the
 * ViewDataBinding helpers, and DataBindingUtil.getDefaultComponent() fills in when no component is
 * given. Callers set the item data through setVideoInfo, which a concrete subclass implements, and
 * read it back through getVideoInfo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrelix.ralrelix.m_entity.VideoInfo;

public abstract class VideoItemBinding2 extends androidx.databinding.ViewDataBinding {

  
  /**
   * Bound variable for the item. It starts as null, and getVideoInfo returns it unchanged.
   */
  @androidx.databinding.Bindable
   public VideoInfo videoInfo;

  
  @NonNull
   public final ImageView imgSel;

  
  @NonNull
   public final LinearLayout llData;

  
  @NonNull
   public final TextView tvBookshelfVip;

  
  @NonNull
   public final TextView tvName;

  /**
   * Stores each view in the field of the same name. tvBookshelfVip and tvName are both TextViews,
   * so their argument order matters.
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
   * Abstract, so how the value reaches imgSel, tvName and the other views is decided by the
   * concrete subclass.
   */
  public abstract void setVideoInfo(@Nullable VideoInfo videoInfo);

  
  public @Nullable VideoInfo getVideoInfo() {
    return videoInfo;
  }

  
  /**
   * Wraps an existing item root with the default component.
   */
  public static VideoItemBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static VideoItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id here must be the same one the inflate overloads use, or bind and inflate would
    // target different layouts.
    return (VideoItemBinding2)bind(component, view, 2131558725);
  }

  
  /**
   * Detached inflation with no parent and no attachment.
   */
  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * With attachToRoot true the new tree is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VideoItemBinding2)inflateInternal(inflater, 2131558725, root, attachToRoot, component);
  }

  
  /**
   * Same as a null parent and false, with a caller-chosen component.
   */
  @Deprecated
  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (VideoItemBinding2)inflateInternal(inflater, 2131558725, null, false, component);
  }
}

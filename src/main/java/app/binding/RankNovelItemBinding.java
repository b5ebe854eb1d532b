/*
 * Binds one row of the rank_novel_item layout to a NovelInfo value and exposes an ImageView, a
 * RelativeLayout and four TextViews as final fields. Callers create the binding through bind or
 * inflate, which end in the ViewDataBinding helpers with R.layout.rank_novel_item. They then pass
 * the row's data through setNovelInfo, whose body is in a concrete subclass. getNovelInfo returns
 * the stored field as it stands.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.NovelInfo;

public abstract class RankNovelItemBinding extends androidx.databinding.ViewDataBinding {

  
  /**
   * Bound variable for the row. It starts as null, and only the setter, or direct writes to this
   * public field, change it.
   */
  @androidx.databinding.Bindable
   public NovelInfo novelInfo;

  
  /**
   * imgRankTop is an ImageView and rlRankOther a RelativeLayout. Both are always present, so
   * callers choose which one is visible.
   */
  @androidx.annotation.NonNull
   public final ImageView imgRankTop;

  
  @androidx.annotation.NonNull
   public final RelativeLayout rlRankOther;

  
  @androidx.annotation.NonNull
   public final TextView tvCategory;

  
  @androidx.annotation.NonNull
   public final TextView tvName;

  
  @androidx.annotation.NonNull
   public final TextView tvPos;

  
  @androidx.annotation.NonNull
   public final TextView tvRankNum;

  /**
   * Each argument is stored unchanged in its field. tvCategory, tvName, tvPos and tvRankNum share
   * the TextView type, so their order must match the concrete subclass.
   */
  public RankNovelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRankTop, RelativeLayout rlRankOther, TextView tvCategory,
      TextView tvName, TextView tvPos, TextView tvRankNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRankTop = imgRankTop;
    this.rlRankOther = rlRankOther;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.tvPos = tvPos;
    this.tvRankNum = tvRankNum;
  }

  
  /**
   * Abstract, so storing the value and refreshing the bound views is up to the concrete subclass.
   */
  public abstract void setNovelInfo(@androidx.annotation.Nullable NovelInfo novelInfo);

  
  /**
   * Returns the field itself and applies no default when it is null.
   */
  public @androidx.annotation.Nullable NovelInfo getNovelInfo() {
    return novelInfo;
  }

  
  /**
   * Wraps an existing rank_novel_item root using DataBindingUtil.getDefaultComponent().
   */
  public static RankNovelItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static RankNovelItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes the helper returns a RankNovelItemBinding for this layout id.
    return (RankNovelItemBinding)bind(component, view, R.layout.rank_novel_item);
  }

  
  /**
   * Detached inflation with no parent and no attachment.
   */
  @androidx.annotation.NonNull
  public static RankNovelItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * Passing a parent with attachToRoot false gives the row that parent's layout parameters without
   * adding it, which is how list adapters usually inflate rows.
   */
  @androidx.annotation.NonNull
  public static RankNovelItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @androidx.annotation.NonNull
  public static RankNovelItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (RankNovelItemBinding)inflateInternal(inflater, R.layout.rank_novel_item, root, attachToRoot, component);
  }

  
  /**
   * Same as a null parent and false, with a caller-chosen component.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static RankNovelItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (RankNovelItemBinding)inflateInternal(inflater, R.layout.rank_novel_item, null, false, component);
  }
}

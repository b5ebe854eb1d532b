package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelix.ralrelix.m_entity.NovelInfo;

/**
 * Abstract holder for one ranking item layout. Every bind and inflate overload uses the same
 * layout id, so the returned object can be cast to this type.
 */
public abstract class RankNovelItemBinding extends androidx.databinding.ViewDataBinding {

  
  /**
   * May be null until setNovelInfo is called. Read it through getNovelInfo.
   */
  @androidx.databinding.Bindable
   public NovelInfo novelInfo;

  
  /**
   * imgRankTop and rlRankOther are separate views. Code that shows one of them typically has to
   * set the other as well.
   */
  @m.O_2
   public final ImageView imgRankTop;

  
  @m.O_2
   public final RelativeLayout rlRankOther;

  
  @m.O_2
   public final TextView tvCategory;

  
  @m.O_2
   public final TextView tvName;

  
  @m.O_2
   public final TextView tvPos;

  
  @m.O_2
   public final TextView tvRankNum;

  /**
   * The four TextViews are positional. If two are swapped, the code still compiles but the fields
   * hold the wrong views.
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
   * Implemented by the concrete subclass, which pushes the value into the views.
   */
  public abstract void setNovelInfo(@m.Q_2 NovelInfo novelInfo);

  
  public @m.Q_2 NovelInfo getNovelInfo() {
    return novelInfo;
  }

  
  public static RankNovelItemBinding bind(@m.O_2 View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * The view must already be inflated from this class's layout. Otherwise the cast to
   * RankNovelItemBinding fails.
   */
  @Deprecated
  public static RankNovelItemBinding bind(@m.O_2 View view, @m.Q_2 Object component) {
    return (RankNovelItemBinding)bind(component, view, 2131558695);
  }

  
  @m.O_2
  public static RankNovelItemBinding inflate(@m.O_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * When attachToRoot is false, the root only supplies layout parameters.
   */
  @m.O_2
  public static RankNovelItemBinding inflate(@m.O_2 LayoutInflater inflater, 
      @m.Q_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @m.O_2
  public static RankNovelItemBinding inflate(@m.O_2 LayoutInflater inflater, 
      @m.Q_2 ViewGroup root, boolean attachToRoot, @m.Q_2 Object component) {
    return (RankNovelItemBinding)inflateInternal(inflater, 2131558695, root, attachToRoot, component);
  }

  
  @Deprecated
  @m.O_2
  public static RankNovelItemBinding inflate(@m.O_2 LayoutInflater inflater, @m.Q_2 Object component) {
    // Inflates with no parent, so no parent layout parameters apply.
    return (RankNovelItemBinding)inflateInternal(inflater, 2131558695, null, false, component);
  }
}

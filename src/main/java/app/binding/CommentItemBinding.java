/*
 * Binds the comment_item layout to a CommentInfo value and exposes two of its TextViews, tvAll and
 * tvReply, as final fields. Every static factory ends in the ViewDataBinding bind or
 * inflateInternal helper with R.layout.comment_item. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate to the ones that take one. After
 * creation, callers hand data in through setComment, whose body lives in a concrete subclass, and
 * read it back with getComment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.CommentInfo;

public abstract class CommentItemBinding extends androidx.databinding.ViewDataBinding {

  
  /**
   * Bound variable for the layout. It starts as null, and getComment returns this field directly
   * with no copy or default.
   */
  @androidx.databinding.Bindable
   public CommentInfo comment;

  
  @androidx.annotation.NonNull
   public final TextView tvAll;

  
  @androidx.annotation.NonNull
   public final TextView tvReply;

  /**
   * Stores views that the concrete subclass has already located. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  public CommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAll, TextView tvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAll = tvAll;
    this.tvReply = tvReply;
  }

  
  /**
   * Abstract, so the concrete subclass decides how a new comment is stored and pushed to tvAll,
   * tvReply and the other bound views.
   */
  public abstract void setComment(@androidx.annotation.Nullable CommentInfo comment);

  
  public @androidx.annotation.Nullable CommentInfo getComment() {
    return comment;
  }

  
  /**
   * Wraps a view that is already inflated instead of creating one, so the view passed in should be
   * the root of a comment_item tree.
   */
  public static CommentItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static CommentItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (CommentItemBinding)bind(component, view, R.layout.comment_item);
  }

  
  /**
   * Produces a detached tree: the chain ends in inflateInternal with a null parent and
   * attachToRoot false.
   */
  @androidx.annotation.NonNull
  public static CommentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * With attachToRoot true the inflated root is added to root. With false, root only supplies
   * layout parameters and the result stays detached.
   */
  @androidx.annotation.NonNull
  public static CommentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @androidx.annotation.NonNull
  public static CommentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (CommentItemBinding)inflateInternal(inflater, R.layout.comment_item, root, attachToRoot, component);
  }

  
  /**
   * Same as the three-argument form with no parent and no attachment, but the caller picks the
   * binding component.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CommentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (CommentItemBinding)inflateInternal(inflater, R.layout.comment_item, null, false, component);
  }
}

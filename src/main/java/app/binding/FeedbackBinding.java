package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract holder for the views of one data-binding layout. All bind and inflate overloads must
 * pass the same layout id, or the result will not cast to this type.
 */
public abstract class FeedbackBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The three image slots each follow the same pattern: a ConstraintLayout container, an image
   * view and a matching delete view. Code that handles one slot usually has to handle the other
   * two as well.
   */
  @m.O_2
   public final ImageView btnAddImg;

  
  @m.O_2
   public final LinearLayout btnEmail;

  
  @m.O_2
   public final TextView btnFankuicommit;

  
  @m.O_2
   public final LinearLayout btnName;

  
  @m.O_2
   public final LinearLayout btnUid;

  
  @m.O_2
   public final CardView cardView1;

  
  @m.O_2
   public final CardView cardView2;

  
  @m.O_2
   public final CardView cardView3;

  
  @m.O_2
   public final LinearLayout errorLabel;

  
  @m.O_2
   public final EditText etEmail;

  
  @m.O_2
   public final EditText etName;

  
  @m.O_2
   public final EditText etUid;

  
  @m.O_2
   public final ConstraintLayout fankuiImg1;

  
  @m.O_2
   public final ConstraintLayout fankuiImg2;

  
  @m.O_2
   public final ConstraintLayout fankuiImg3;

  
  @m.O_2
   public final ImageView iconComplete;

  
  @m.O_2
   public final ImageView iconWait;

  
  @m.O_2
   public final ImageView itemTopBack;

  
  @m.O_2
   public final ImageView itemTopRight;

  
  @m.O_2
   public final TextView itemTopTitle;

  
  @m.O_2
   public final ImageView ivFankuiImg1;

  
  @m.O_2
   public final ImageView ivFankuiImg1Del;

  
  @m.O_2
   public final ImageView ivFankuiImg2;

  
  @m.O_2
   public final ImageView ivFankuiImg2Del;

  
  @m.O_2
   public final ImageView ivFankuiImg3;

  
  @m.O_2
   public final ImageView ivFankuiImg3Del;

  
  @m.O_2
   public final LinearLayout llComplete;

  
  @m.O_2
   public final LinearLayout llContent;

  
  @m.O_2
   public final LinearLayout llWait;

  
  @m.O_2
   public final TextView message;

  
  @m.O_2
   public final RelativeLayout top;

  
  @m.O_2
   public final TextView tvNum;

  /**
   * The parameters are positional and many share a type: three CardViews, three EditTexts and a
   * run of ImageViews. If two same-typed parameters swap places, the code still compiles but each
   * field holds the wrong view. The order must stay in step with whatever calls this constructor.
   */
  public FeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAddImg, LinearLayout btnEmail, TextView btnFankuicommit,
      LinearLayout btnName, LinearLayout btnUid, CardView cardView1, CardView cardView2,
      CardView cardView3, LinearLayout errorLabel, EditText etEmail, EditText etName,
      EditText etUid, ConstraintLayout fankuiImg1, ConstraintLayout fankuiImg2,
      ConstraintLayout fankuiImg3, ImageView iconComplete, ImageView iconWait, ImageView itemTopBack,
      ImageView itemTopRight, TextView itemTopTitle, ImageView ivFankuiImg1,
      ImageView ivFankuiImg1Del, ImageView ivFankuiImg2, ImageView ivFankuiImg2Del,
      ImageView ivFankuiImg3, ImageView ivFankuiImg3Del, LinearLayout llComplete,
      LinearLayout llContent, LinearLayout llWait, TextView message, RelativeLayout top,
      TextView tvNum) {
    // The base class receives the root and local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddImg = btnAddImg;
    this.btnEmail = btnEmail;
    this.btnFankuicommit = btnFankuicommit;
    this.btnName = btnName;
    this.btnUid = btnUid;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.errorLabel = errorLabel;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etUid = etUid;
    this.fankuiImg1 = fankuiImg1;
    this.fankuiImg2 = fankuiImg2;
    this.fankuiImg3 = fankuiImg3;
    this.iconComplete = iconComplete;
    this.iconWait = iconWait;
    this.itemTopBack = itemTopBack;
    this.itemTopRight = itemTopRight;
    this.itemTopTitle = itemTopTitle;
    this.ivFankuiImg1 = ivFankuiImg1;
    this.ivFankuiImg1Del = ivFankuiImg1Del;
    this.ivFankuiImg2 = ivFankuiImg2;
    this.ivFankuiImg2Del = ivFankuiImg2Del;
    this.ivFankuiImg3 = ivFankuiImg3;
    this.ivFankuiImg3Del = ivFankuiImg3Del;
    this.llComplete = llComplete;
    this.llContent = llContent;
    this.llWait = llWait;
    this.message = message;
    this.top = top;
    this.tvNum = tvNum;
  }

  
  public static FeedbackBinding bind(@m.O_2 View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * The view must already be inflated from this class's layout. Passing any other view makes the
   * cast fail.
   */
  @Deprecated
  public static FeedbackBinding bind(@m.O_2 View view, @m.Q_2 Object component) {
    return (FeedbackBinding)bind(component, view, 2131558461);
  }

  
  @m.O_2
  public static FeedbackBinding inflate(@m.O_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * When attachToRoot is false, the root only supplies layout parameters and the view is returned
   * without a parent.
   */
  @m.O_2
  public static FeedbackBinding inflate(@m.O_2 LayoutInflater inflater, 
      @m.Q_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @m.O_2
  public static FeedbackBinding inflate(@m.O_2 LayoutInflater inflater, 
      @m.Q_2 ViewGroup root, boolean attachToRoot, @m.Q_2 Object component) {
    return (FeedbackBinding)inflateInternal(inflater, 2131558461, root, attachToRoot, component);
  }

  
  @Deprecated
  @m.O_2
  public static FeedbackBinding inflate(@m.O_2 LayoutInflater inflater, @m.Q_2 Object component) {
    // With a null root and attachToRoot false, the inflated view keeps no parent layout
    // parameters.
    return (FeedbackBinding)inflateInternal(inflater, 2131558461, null, false, component);
  }
}

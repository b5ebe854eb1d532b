/*
 * Holds typed references to the views of the feedback layout: three EditText inputs, three
 * numbered image slots, several LinearLayout and ImageView groups, a top bar's views and a counter
 * text. It declares no bound variables, so its only job is direct access to views, which callers
 * read and change through these final fields. Creation goes through bind for an existing view or
 * inflate for a new one. Each path ends in the ViewDataBinding helpers with R.layout.feedback and
 * uses DataBindingUtil.getDefaultComponent() unless a component is passed in.
 */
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

import com.ralrelix.ralrelix.R;

public abstract class FeedbackBinding extends androidx.databinding.ViewDataBinding {

  /**
   * btnAddImg is an ImageView. Any click handling is attached to it by callers, as with any View.
   */
  @androidx.annotation.NonNull
   public final ImageView btnAddImg;

  
  @androidx.annotation.NonNull
   public final LinearLayout btnEmail;

  
  /**
   * Declared as a TextView rather than a Button. A click listener set on it works the same as on
   * any View.
   */
  @androidx.annotation.NonNull
   public final TextView btnFankuicommit;

  
  /**
   * btnEmail, btnName and btnUid are LinearLayout containers. The matching EditText inputs are
   * held separately in etEmail, etName and etUid.
   */
  @androidx.annotation.NonNull
   public final LinearLayout btnName;

  
  @androidx.annotation.NonNull
   public final LinearLayout btnUid;

  
  /**
   * cardView1 to cardView3 are stored independently, and nothing in this class ties one to
   * another.
   */
  @androidx.annotation.NonNull
   public final CardView cardView1;

  
  @androidx.annotation.NonNull
   public final CardView cardView2;

  
  @androidx.annotation.NonNull
   public final CardView cardView3;

  
  /**
   * errorLabel is a plain LinearLayout. Showing or hiding it is left to callers through
   * setVisibility.
   */
  @androidx.annotation.NonNull
   public final LinearLayout errorLabel;

  
  /**
   * etEmail, etName and etUid are the only EditText fields. The class keeps no copy of their text,
   * so a caller reads the current value from the view at the moment of the call.
   */
  @androidx.annotation.NonNull
   public final EditText etEmail;

  
  @androidx.annotation.NonNull
   public final EditText etName;

  
  @androidx.annotation.NonNull
   public final EditText etUid;

  
  /**
   * fankuiImg1 to fankuiImg3 share their number with ivFankuiImgN and ivFankuiImgNDel below. The
   * class does not link them, so code that changes one slot must address every field with that
   * number itself.
   */
  @androidx.annotation.NonNull
   public final ConstraintLayout fankuiImg1;

  
  @androidx.annotation.NonNull
   public final ConstraintLayout fankuiImg2;

  
  @androidx.annotation.NonNull
   public final ConstraintLayout fankuiImg3;

  
  /**
   * iconComplete and iconWait are separate ImageViews. Their visibility is independent of
   * llComplete and llWait unless callers keep the two in step.
   */
  @androidx.annotation.NonNull
   public final ImageView iconComplete;

  
  @androidx.annotation.NonNull
   public final ImageView iconWait;

  
  /**
   * itemTopBack, itemTopTitle and itemTopRight are stored one by one, apart from the
   * RelativeLayout in top.
   */
  @androidx.annotation.NonNull
   public final ImageView itemTopBack;

  
  @androidx.annotation.NonNull
   public final ImageView itemTopRight;

  
  @androidx.annotation.NonNull
   public final TextView itemTopTitle;

  
  @androidx.annotation.NonNull
   public final ImageView ivFankuiImg1;

  
  @androidx.annotation.NonNull
   public final ImageView ivFankuiImg1Del;

  
  @androidx.annotation.NonNull
   public final ImageView ivFankuiImg2;

  
  @androidx.annotation.NonNull
   public final ImageView ivFankuiImg2Del;

  
  @androidx.annotation.NonNull
   public final ImageView ivFankuiImg3;

  
  @androidx.annotation.NonNull
   public final ImageView ivFankuiImg3Del;

  
  @androidx.annotation.NonNull
   public final LinearLayout llComplete;

  
  @androidx.annotation.NonNull
   public final LinearLayout llContent;

  
  @androidx.annotation.NonNull
   public final LinearLayout llWait;

  
  /**
   * message is a TextView named message. It is distinct from errorLabel, which is a LinearLayout.
   */
  @androidx.annotation.NonNull
   public final TextView message;

  
  @androidx.annotation.NonNull
   public final RelativeLayout top;

  
  /**
   * tvNum is the last field and the last constructor parameter.
   */
  @androidx.annotation.NonNull
   public final TextView tvNum;

  /**
   * Each argument is stored unchanged in the field of the same name. Seven parameters are
   * LinearLayout and eleven are ImageView, so an argument list in the wrong order still compiles
   * but puts views into the wrong fields.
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

  
  /**
   * Wraps an existing root view of the feedback layout using the default component.
   */
  public static FeedbackBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * The cast assumes the helper returns a FeedbackBinding for R.layout.feedback.
   */
  @Deprecated
  public static FeedbackBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    return (FeedbackBinding)bind(component, view, R.layout.feedback);
  }

  
  /**
   * Detached inflation: this reaches inflateInternal with a null parent and attachToRoot false.
   */
  @androidx.annotation.NonNull
  public static FeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * When attachToRoot is true the new tree is added to root. When it is false, root only supplies
   * layout parameters.
   */
  @androidx.annotation.NonNull
  public static FeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * Every inflate overload ends here or in the two-argument form, both of which pass
   * R.layout.feedback.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (FeedbackBinding)inflateInternal(inflater, R.layout.feedback, root, attachToRoot, component);
  }

  
  /**
   * Same as passing a null root and false, with a caller-chosen component.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (FeedbackBinding)inflateInternal(inflater, R.layout.feedback, null, false, component);
  }
}

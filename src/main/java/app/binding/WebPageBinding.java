/*
 * Holds the views of the activity_web layout: a ProgressBar, a top LinearLayout, a plain top View
 * and a VivoWebView. It declares no bound variables, so callers drive the page by working on these
 * fields directly. Each bind and inflate path ends in the ViewDataBinding helpers with
 * R.layout.activity_web, using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.baselib.ui.widget.VivoWebView;

import com.ralrelix.ralrelix.R;

public abstract class WebPageBinding extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
   public final ProgressBar progressBar;

  
  @androidx.annotation.NonNull
   public final LinearLayout topLayout;

  
  /**
   * topView is typed as a plain View, so code that needs a subclass's methods must cast it.
   */
  @androidx.annotation.NonNull
   public final View topView;

  
  /**
   * The web view's type comes from the baselib package. Loading and callbacks are configured on it
   * by callers.
   */
  @androidx.annotation.NonNull
   public final VivoWebView webView;

  /**
   * Stores each argument unchanged in the field of the same name. _localFieldCount goes to
   * ViewDataBinding.
   */
  public WebPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, LinearLayout topLayout, View topView,
      VivoWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.topView = topView;
    this.webView = webView;
  }

  
  /**
   * Wraps an existing activity_web root with the default component.
   */
  public static WebPageBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static WebPageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes the helper returns a WebPageBinding for R.layout.activity_web.
    return (WebPageBinding)bind(component, view, R.layout.activity_web);
  }

  
  /**
   * Detached inflation: this reaches inflateInternal with a null parent and attachToRoot false.
   */
  @androidx.annotation.NonNull
  public static WebPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * With attachToRoot true the new tree is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @androidx.annotation.NonNull
  public static WebPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @androidx.annotation.NonNull
  public static WebPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, 
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (WebPageBinding)inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  
  /**
   * Same as a null parent and false, with a caller-chosen component.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static WebPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (WebPageBinding)inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }
}

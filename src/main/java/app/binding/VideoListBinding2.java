/*
 * Implements ViewBinding for dialog_video_list. bind looks up six required child views by id and
 * returns a holder of final fields, and both inflate overloads inflate the layout and then
 * delegate to bind. A missing view ends bind with a NullPointerException that names the view's
 * resource. The class keeps no other state, and getRoot returns the CoordinatorLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrelix.ralrelix.R;
import com.google.android.material.tabs.TabLayout;

public final class VideoListBinding2 implements ViewBinding {
  /**
   * Set only through bind, which casts the view it is given to CoordinatorLayout. A root of any
   * other type throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout btnZhuiJu;

  @NonNull
  public final ProgressBar videoListPb;

  @NonNull
  public final TabLayout videoListTabLayout;

  @NonNull
  public final ViewPager2 videoListViewPager;

  @NonNull
  public final TextView videoUpdateState;

  @NonNull
  public final ConstraintLayout videosLayout;

  public VideoListBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout btnZhuiJu, @NonNull ProgressBar videoListPb,
      @NonNull TabLayout videoListTabLayout, @NonNull ViewPager2 videoListViewPager,
      @NonNull TextView videoUpdateState, @NonNull ConstraintLayout videosLayout) {
    this.rootView = rootView;
    this.btnZhuiJu = btnZhuiJu;
    this.videoListPb = videoListPb;
    this.videoListTabLayout = videoListTabLayout;
    this.videoListViewPager = videoListViewPager;
    this.videoUpdateState = videoUpdateState;
    this.videosLayout = videosLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives the layout's own root.
    // Inflating with true would return the parent instead. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListBinding2 bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any break leaves this labeled block early, skips the return and falls through to the throw
    // below.
    missingId: {
      id = R.id.btn_zhui_ju;
      ConstraintLayout btnZhuiJu = ViewBindings.findChildViewById(rootView, id);
      if (btnZhuiJu == null) {
        break missingId;
      }

      id = R.id.video_list_pb;
      ProgressBar videoListPb = ViewBindings.findChildViewById(rootView, id);
      if (videoListPb == null) {
        break missingId;
      }

      id = R.id.video_list_tab_layout;
      TabLayout videoListTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoListTabLayout == null) {
        break missingId;
      }

      id = R.id.video_list_view_pager;
      ViewPager2 videoListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoListViewPager == null) {
        break missingId;
      }

      id = R.id.video_update_state;
      TextView videoUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (videoUpdateState == null) {
        break missingId;
      }

      id = R.id.videos_layout;
      ConstraintLayout videosLayout = ViewBindings.findChildViewById(rootView, id);
      if (videosLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new VideoListBinding2((CoordinatorLayout) rootView, btnZhuiJu, videoListPb,
          videoListTabLayout, videoListViewPager, videoUpdateState, videosLayout);
    }
    // For example, if video_list_pb is missing, the second lookup breaks with id set to
    // R.id.video_list_pb, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

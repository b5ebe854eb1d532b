package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * A plain view holder, without data binding, that fetches its views by id in bind.
 */
public final class VideoListBinding2 implements A4.b_2 {
  @m.O_2
  public final CoordinatorLayout rootView;

  @m.O_2
  public final ConstraintLayout btnZhuiJu;

  @m.O_2
  public final ProgressBar videoListPb;

  @m.O_2
  public final TabLayout videoListTabLayout;

  @m.O_2
  public final ViewPager2 videoListViewPager;

  @m.O_2
  public final TextView videoUpdateState;

  @m.O_2
  public final ConstraintLayout videosLayout;

  public VideoListBinding2(@m.O_2 CoordinatorLayout rootView,
      @m.O_2 ConstraintLayout btnZhuiJu, @m.O_2 ProgressBar videoListPb,
      @m.O_2 TabLayout videoListTabLayout, @m.O_2 ViewPager2 videoListViewPager,
      @m.O_2 TextView videoUpdateState, @m.O_2 ConstraintLayout videosLayout) {
    this.rootView = rootView;
    this.btnZhuiJu = btnZhuiJu;
    this.videoListPb = videoListPb;
    this.videoListTabLayout = videoListTabLayout;
    this.videoListViewPager = videoListViewPager;
    this.videoUpdateState = videoUpdateState;
    this.videosLayout = videosLayout;
  }

  @Override
  @m.O_2
  public CoordinatorLayout Z() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply.
   */
  @m.O_2
  public static VideoListBinding2 inflate(@m.O_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m.O_2
  public static VideoListBinding2 inflate(@m.O_2 LayoutInflater inflater,
      @m.Q_2 ViewGroup parent, boolean attachToParent) {
    // Inflation is always done with attach false, so the returned root is the inflated view and
    // not the parent. The parent, when given, still supplies layout parameters.
    View root = inflater.inflate(2131558608, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, or the final cast throws ClassCastException.
   */
  @m.O_2
  public static VideoListBinding2 bind(@m.O_2 View rootView) {
    // Before each lookup, id is set to the view being fetched. On a null result it still holds
    // that id, so the error names the first view that is missing.
    int id;
    missingId: {
      id = 2131361974;
      ConstraintLayout btnZhuiJu = (ConstraintLayout) A4.c_2.a(rootView, id);
      if (btnZhuiJu == null) {
        break missingId;
      }

      id = 2131363525;
      ProgressBar videoListPb = (ProgressBar) A4.c_2.a(rootView, id);
      if (videoListPb == null) {
        break missingId;
      }

      id = 2131363527;
      TabLayout videoListTabLayout = (TabLayout) A4.c_2.a(rootView, id);
      if (videoListTabLayout == null) {
        break missingId;
      }

      id = 2131363528;
      ViewPager2 videoListViewPager = (ViewPager2) A4.c_2.a(rootView, id);
      if (videoListViewPager == null) {
        break missingId;
      }

      id = 2131363535;
      TextView videoUpdateState = (TextView) A4.c_2.a(rootView, id);
      if (videoUpdateState == null) {
        break missingId;
      }

      id = 2131363547;
      ConstraintLayout videosLayout = (ConstraintLayout) A4.c_2.a(rootView, id);
      if (videosLayout == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view.
      return new VideoListBinding2((CoordinatorLayout) rootView, btnZhuiJu, videoListPb,
          videoListTabLayout, videoListViewPager, videoUpdateState, videosLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. Any id that is absent from the
    // layout fails here rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Looks up every view of the course screen once and keeps each in a final public field, so an
 * activity can use them without calling findViewById again. inflate builds the view tree from
 * R.layout.activity_ke_cheng with no parent and no component. The constructor then lets
 * BindingBase tag the root and assigns each field from that tree. Each field is typed either as
 * the layout's widget class or as plain View, and the caller must attach the returned root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.ralrelix.ralrelix.R;

/** R.layout.activity_ke_cheng: the course screen. */
public class ActivityKeChengBinding extends BindingBase {
    /**
     * Fields typed as plain View offer only View methods. Those typed as ImageView, ViewPager2,
     * NestedScrollView, RecyclerView, PlayerView or TextView need the layout to hold a view of
     * that class, or a subclass, under the matching id.
     */
    public final View btnBuy;
    public final View btnVip;
    public final View llCopyUrl;
    public final View llCopyCode;
    public final View ivBack;
    public final View topBar;
    public final View enlargeTopBar;
    public final View ivCloseVideo;
    public final ImageView ivMute;
    public final ImageView ivThumb;
    public final ViewPager2 thumbPager;
    public final ViewPager2 enlargePager;
    public final View pagerLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView rvAtlas;
    public final View overlayView;
    public final View videoLayout;
    public final PlayerView playerView;
    public final View contentLayout;
    public final View lockedLayout;
    public final View unlockedLayout;
    public final TextView tvCurrentPage;
    public final TextView tvPageCount;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final TextView tvPanType;
    public final TextView tvBuyCount;
    public final TextView tvCloudUrl;
    public final TextView tvCloudCode;
    public final TextView tvUrlCopy;
    public final TextView tvCodeLabel;
    public final TextView tvCodeCopy;
    public final TextView tvVipTip;
    public final TextView tvCoins;

    public ActivityKeChengBinding(Object component, View root) {
        super(component, root);
        // Each lookup searches only the root's subtree. An id missing from the layout leaves its
        // field null. A view whose class does not match the field's type makes the assignment
        // throw ClassCastException here, in the constructor.
        btnBuy = root.findViewById(R.id.btn_buy);
        btnVip = root.findViewById(R.id.btn_vip);
        llCopyUrl = root.findViewById(R.id.ll_copy_url);
        llCopyCode = root.findViewById(R.id.ll_copy_code);
        ivBack = root.findViewById(R.id.iv_back);
        topBar = root.findViewById(R.id.top_bar);
        enlargeTopBar = root.findViewById(R.id.enlarge_top_bar);
        ivCloseVideo = root.findViewById(R.id.iv_close_video);
        ivMute = root.findViewById(R.id.iv_mute);
        ivThumb = root.findViewById(R.id.iv_thumb);
        thumbPager = root.findViewById(R.id.thumb_pager);
        enlargePager = root.findViewById(R.id.enlarge_pager);
        pagerLayout = root.findViewById(R.id.pager_layout);
        scrollView = root.findViewById(R.id.scroll_view);
        rvAtlas = root.findViewById(R.id.rv_atlas);
        overlayView = root.findViewById(R.id.overlay_view);
        videoLayout = root.findViewById(R.id.video_layout);
        playerView = root.findViewById(R.id.player_view);
        contentLayout = root.findViewById(R.id.content_layout);
        lockedLayout = root.findViewById(R.id.locked_layout);
        unlockedLayout = root.findViewById(R.id.unlocked_layout);
        tvCurrentPage = root.findViewById(R.id.tv_current_page);
        tvPageCount = root.findViewById(R.id.tv_page_count);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubTitle = root.findViewById(R.id.tv_sub_title);
        tvPanType = root.findViewById(R.id.tv_pan_type);
        tvBuyCount = root.findViewById(R.id.tv_buy_count);
        tvCloudUrl = root.findViewById(R.id.tv_cloud_url);
        tvCloudCode = root.findViewById(R.id.tv_cloud_code);
        tvUrlCopy = root.findViewById(R.id.tv_url_copy);
        tvCodeLabel = root.findViewById(R.id.tv_code_label);
        tvCodeCopy = root.findViewById(R.id.tv_code_copy);
        tvVipTip = root.findViewById(R.id.tv_vip_tip);
        tvCoins = root.findViewById(R.id.tv_coins);
    }

    public static ActivityKeChengBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attach false returns the inflated root unattached. The caller
        // has to add it to the window, for example with setContentView(binding.getRoot()).
        return new ActivityKeChengBinding(null, inflater.inflate(R.layout.activity_ke_cheng, null, false));
    }
}

/*
 * Inflates one recommend feed page and keeps fourteen view references: the preview area with its
 * TextureView, cover, play icon and loading view, collapsed and expanded copies of the title and
 * description, a detail button with its title, and the collect control. Only lookups happen here;
 * the page fragment decides which copy shows and drives playback into the TextureView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** R.layout.fragment_recommend_detail: one feed item, its preview, texts, button and collect. */
public class FragmentRecommendDetailBinding extends BindingBase {
    public final View videoContainer;
    public final TextureView textureView;
    public final ImageView ivCover;
    public final ImageView ivPlay;
    public final View loadingView;
    /**
     * Title and description each come as a short and an expanded TextView; switching between them
     * means toggling the visibility of both views in a pair, since nothing here does it.
     */
    public final TextView tvTitle;
    public final TextView tvTitleExpanded;
    public final TextView tvDescription;
    public final TextView tvDescriptionExpanded;
    public final View detailButton;
    public final TextView tvDetailTitle;
    /**
     * The collect tap area, icon and label are found separately, so a change of collect state must
     * update the icon and the text together.
     */
    public final View llCollect;
    public final ImageView ivCollect;
    public final TextView tvCollect;

    public FragmentRecommendDetailBinding(Object component, View root) {
        super(component, root);
        videoContainer = root.findViewById(R.id.video_container);
        textureView = root.findViewById(R.id.texture_view);
        ivCover = root.findViewById(R.id.iv_cover);
        ivPlay = root.findViewById(R.id.iv_play);
        loadingView = root.findViewById(R.id.loading_view);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTitleExpanded = root.findViewById(R.id.tv_title_expanded);
        tvDescription = root.findViewById(R.id.tv_description);
        tvDescriptionExpanded = root.findViewById(R.id.tv_description_expanded);
        detailButton = root.findViewById(R.id.detail_button);
        tvDetailTitle = root.findViewById(R.id.tv_detail_title);
        llCollect = root.findViewById(R.id.ll_collect);
        ivCollect = root.findViewById(R.id.iv_collect);
        tvCollect = root.findViewById(R.id.tv_collect);
    }

    public static FragmentRecommendDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentRecommendDetailBinding(null, inflater.inflate(R.layout.fragment_recommend_detail, parent, attach));
    }
}

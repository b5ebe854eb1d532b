package androidx.databinding;

import android.util.SparseArray;
import android.view.View;
import app.binding.BindingBase;
import app.binding.BookChapterItemBinding;
import app.binding.BookmarkItemBinding;
import app.binding.NovelRelatedItemBinding;
import app.binding.PageModeItemBinding;
import app.binding.PercentListItemBinding;
import app.binding.RecyclerPageBinding;
import com.ralrelix.ralrelix.R;

/**
 * The mapper that DataBindingUtil loads (a Gradle data-binding build generates it): it turns an
 * inflated layout into its hand-written binding class, by layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private static final SparseArray<Factory> BINDINGS = new SparseArray<>();

    static {
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.comment_item, app.binding.CommentItemBindingImpl::new);
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.commodity2_list_item, app.binding.Commodity2ListItemBinding::new);
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.activity_wuliu, app.binding.LogisticsBindingImpl::new);
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.feedback, app.binding.FeedbackBindingImpl::new);
        BINDINGS.put(R.layout.fragment_book_page, RecyclerPageBinding::new);
        BINDINGS.put(R.layout.book_chapter_item, BookChapterItemBinding::new);
        BINDINGS.put(R.layout.bookmark_item, BookmarkItemBinding::new);
        BINDINGS.put(R.layout.item_read_setting_rb, PageModeItemBinding::new);
        BINDINGS.put(R.layout.percent_list_item, PercentListItemBinding::new);
        BINDINGS.put(R.layout.glyptal, NovelRelatedItemBinding::new);
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.video_rank_item, app.binding.VideoRankItemBinding::new);
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.volist_item, app.binding.VolistItemBinding::new);
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.item_autopay_list, app.binding.ItemAutopayListBinding::new);
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.item_video_autopay_list, app.binding.VideoItemBinding::new);
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.activity_web, app.binding.WebPageBindingImpl::new);
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.fragment_recommend2, app.binding.FragmentRecommendBinding::new);
        BINDINGS.put(com.ralrelix.ralrelix.R.layout.fragment_recommend_detail, app.binding.FragmentRecommendDetailBinding::new);
        BINDINGS.put(R.layout.rank_novel_item, app.binding.RankNovelItemBindingImpl::new);
        BINDINGS.put(R.layout.rank_novel_item_gird, app.binding.RankNovelItemGirdBinding::new);
        BINDINGS.put(R.layout.rank_novel_item_list, app.binding.RankNovelItemListBinding::new);
        BINDINGS.put(R.layout.nvl_hs_item4, app.binding.NvlHsItem4Binding::new);
        BINDINGS.put(R.layout.novel_item, app.binding.NovelItemBinding::new);
        BINDINGS.put(R.layout.novel_footer, app.binding.NovelFooterBinding::new);
        BINDINGS.put(R.layout.novel_section, app.binding.NovelSectionBinding::new);
        BINDINGS.put(R.layout.novel_category, app.binding.NovelCategoryBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = BINDINGS.get(layoutId);
        return factory == null ? null : factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == BindingBase.BR_ITEM ? "item" : null;
    }
}

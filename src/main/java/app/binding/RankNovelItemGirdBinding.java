/*
 * Holds a grid cell's views and, through setVariable, shows a NovelInfo's name and cover. It also
 * makes a tap on the whole cell open MNovelDetailActivity for that book's id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.NovelInfo;
import com.ralrelix.ralrelix.m_ui.m_detail.MNovelDetailActivity;
import utils.ImageLoader;

/** R.layout.rank_novel_item_gird: a book in a grid (cover, medal or place, name); a tap opens its detail. */
public class RankNovelItemGirdBinding extends BindingBase {
    public final ImageView imgRankTop;
    public final View vwRankOther;
    public final TextView tvPos;
    public final ImageView ivCover;
    public final TextView tvName;

    public RankNovelItemGirdBinding(Object component, View root) {
        super(component, root);
        imgRankTop = root.findViewById(R.id.img_rank_top);
        vwRankOther = root.findViewById(R.id.vw_rank_other);
        tvPos = root.findViewById(R.id.tv_pos);
        ivCover = root.findViewById(R.id.iv_cover);
        tvName = root.findViewById(R.id.tv_name);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only BR_ITEM is handled, and imgRankTop, vwRankOther and tvPos are left for the caller
        // to set.
        if (variableId != BR_ITEM) return false;
        NovelInfo item = (NovelInfo) value;
        tvName.setText(item.getName());
        ImageLoader.INSTANCE.load(ivCover, item.getThumb());
        // The listener captures this item and each rebind replaces it, so a recycled cell opens
        // the book it now shows.
        getRoot().setOnClickListener(v -> MNovelDetailActivity.Companion.start(v.getContext(), item.getId()));
        return true;
    }
}

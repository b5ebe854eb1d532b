/*
 * Fills a ranking row straight from a NovelInfo. setVariable or setNovelInfo writes the name and
 * category into the superclass's text views and loads the cover through ImageLoader at once.
 * Because nothing is deferred, the data-binding hooks below have no work to run.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.NovelInfo;
import utils.ImageLoader;

/** The book ranking row (layout rank_novel_item): cover, name and category; NovelRankAdapter writes the rest. */
public class RankNovelItemBindingImpl extends RankNovelItemBinding {
    private final ImageView ivCover;

    public RankNovelItemBindingImpl(DataBindingComponent component, View root) {
        // The views the superclass keeps are found here and passed up with zero observable fields.
        // The cover view is kept in this class only.
        super(component, root, 0, root.findViewById(R.id.img_rank_top), root.findViewById(R.id.rl_rank_other),
                root.findViewById(R.id.tv_category), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_pos),
                root.findViewById(R.id.tv_rank_num));
        ivCover = root.findViewById(R.id.iv_cover);
        // Tagging the root lets data binding find this binding again from the view.
        setRootTag(root);
    }

    @Override
    public void setNovelInfo(NovelInfo novelInfo) {
        this.novelInfo = novelInfo;
        tvName.setText(novelInfo.getName());
        tvCategory.setText(novelInfo.getCategory_title());
        ImageLoader.INSTANCE.load(ivCover, novelInfo.getThumb());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BindingBase.BR_ITEM) return false;
        setNovelInfo((NovelInfo) value);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}

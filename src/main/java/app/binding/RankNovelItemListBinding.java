package app.binding;

import android.view.View;

/** R.layout.rank_novel_item_list: a book as a list row (cover, medal or place, name); a tap opens its detail. */
public class RankNovelItemListBinding extends RankNovelItemGirdBinding {
    public RankNovelItemListBinding(Object component, View root) {
        super(component, root);
    }
}

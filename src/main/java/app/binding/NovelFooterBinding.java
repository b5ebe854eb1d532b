/*
 * Holds a recommended book's footer views and, through setItem, shows the book's name and cover
 * and makes a tap open its detail screen.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.NovelInfo;
import com.ralrelix.ralrelix.m_ui.m_detail.MNovelDetailActivity;
import utils.ImageLoader;

/** R.layout.novel_footer: a recommended book (cover, name); a tap opens its detail. */
public class NovelFooterBinding extends BindingBase {
    public final View footerLayout;
    public final ImageView ivCover;
    public final TextView tvName;

    public NovelFooterBinding(Object component, View root) {
        super(component, root);
        footerLayout = root.findViewById(R.id.footer_layout);
        ivCover = root.findViewById(R.id.iv_cover);
        tvName = root.findViewById(R.id.tv_name);
    }

    public void setItem(NovelInfo item) {
        tvName.setText(item.getName());
        ImageLoader.INSTANCE.load(ivCover, item.getThumb());
        // The lambda captures this item, so each setItem replaces the listener and a recycled view
        // opens the book that was set last; item must not be null.
        footerLayout.setOnClickListener(v -> MNovelDetailActivity.Companion.start(v.getContext(), item.getId()));
    }
}

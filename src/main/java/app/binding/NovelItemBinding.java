/*
 * Holds a numbered book row and binds only the name from a NovelInfo passed under BR_ITEM; the
 * rank icon, layout and text are left for the caller to set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.NovelInfo;

/** R.layout.novel_item: a numbered book row (badge or place, name). */
public class NovelItemBinding extends BindingBase {
    public final ImageView rankIcon;
    public final View rankLayout;
    public final TextView rankText;
    public final TextView tvName;

    public NovelItemBinding(Object component, View root) {
        super(component, root);
        rankIcon = root.findViewById(R.id.rank_icon);
        rankLayout = root.findViewById(R.id.rank_layout);
        rankText = root.findViewById(R.id.rank_text);
        tvName = root.findViewById(R.id.tv_name);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false so the caller knows the value was not consumed; a value that
        // is not a NovelInfo throws ClassCastException.
        if (variableId != BR_ITEM) return false;
        tvName.setText(((NovelInfo) value).getName());
        return true;
    }
}

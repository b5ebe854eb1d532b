/*
 * Shows a book as a single line of text, binding its name from a NovelInfo given under BR_ITEM.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.NovelInfo;

/** R.layout.nvl_hs_item4: a book as a line of text (its name). */
public class NvlHsItem4Binding extends BindingBase {
    /**
     * This field is a TextView and is set to the book's name in setVariable; no image is loaded
     * here.
     */
    public final TextView imgHsCover;

    public NvlHsItem4Binding(Object component, View root) {
        super(component, root);
        imgHsCover = root.findViewById(R.id.img_hs_cover);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR_ITEM) return false;
        imgHsCover.setText(((NovelInfo) value).getName());
        return true;
    }
}

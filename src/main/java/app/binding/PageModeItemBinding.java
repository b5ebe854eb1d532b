/*
 * Binds one page-mode option as a RadioButton whose text is the mode's name. Data arrives either
 * by calling setPageModeInfo directly or through setVariable under BR_ITEM, which delegates to it.
 */
package app.binding;

import android.view.LayoutInflater;
import com.ralrelix.ralrelix.m_entity.PageModeInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import com.ralrelix.ralrelix.R;

/** Binding of layout item_read_setting_rb. */
public class PageModeItemBinding extends BindingBase {
    public final RadioButton rbMode;

    public PageModeItemBinding(Object component, View root) {
        super(component, root);
        rbMode = root.findViewById(R.id.rb_mode);
    }

    /**
     * Chains to the three-argument inflate with no parent, which hands the view to bind, the only
     * caller of the constructor.
     */
    public static PageModeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageModeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.item_read_setting_rb, parent, attach));
    }

    public static PageModeItemBinding bind(View root) {
        return new PageModeItemBinding(null, root);
    }

    public void setPageModeInfo(PageModeInfo info) {
        rbMode.setText(info.getName());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR_ITEM) return false;
        setPageModeInfo((PageModeInfo) value);
        return true;
    }
}

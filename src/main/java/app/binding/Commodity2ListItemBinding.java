/*
 * Finds a coin pack card's container and title text. On setVariable with BR_ITEM, it shows the
 * title from the CommodityInfo's goods info.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.CommodityInfo;

/**
 * Binding of commodity2_list_item, a coin pack card: its item shows the pack's title.
 */
public class Commodity2ListItemBinding extends BindingBase {
    public final View layoutCommodity;
    public final TextView textCommodity;

    public Commodity2ListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        layoutCommodity = root.findViewById(R.id.layout_commodity);
        textCommodity = root.findViewById(R.id.text_commodity);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR_ITEM) return false;
        // The value must be a CommodityInfo whose getGoogsInfo result is not null, or this line
        // throws.
        textCommodity.setText(((CommodityInfo) value).getGoogsInfo().getTitle());
        return true;
    }
}

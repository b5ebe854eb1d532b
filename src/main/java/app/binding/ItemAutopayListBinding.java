package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.NovelInfo;
import utils.ImageLoader;

/**
 * Binding of item_autopay_list, a book with auto-buy on: its item shows the cover and name, the
 * switch on (the adapter sets the switch's listener after this).
 */
public class ItemAutopayListBinding extends BindingBase {
    public final CompoundButton switchAutoPay;

    public ItemAutopayListBinding(DataBindingComponent component, View root) {
        super(component, root);
        switchAutoPay = root.findViewById(R.id.switch_auto_pay);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BR_ITEM) return false;
        NovelInfo novel = (NovelInfo) value;
        ((TextView) getRoot().findViewById(R.id.tv_name)).setText(novel.getName());
        ImageLoader.INSTANCE.load(getRoot().findViewById(R.id.iv_cover), novel.getThumb());
        switchAutoPay.setOnCheckedChangeListener(null);
        switchAutoPay.setChecked(true);
        return true;
    }
}

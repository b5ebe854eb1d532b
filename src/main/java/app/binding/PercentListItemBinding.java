/*
 * Holds the views of one discount choice row and fills its two price texts from a BuyPercent. A
 * binding comes from inflate, which inflates percent_list_item and hands the root to bind, or from
 * bind on an existing row. The constructor looks each view up once, and the adapter then passes
 * the item through setVariable.
 */
package app.binding;

import android.view.LayoutInflater;
import com.ralrelix.ralrelix.m_entity.BuyPercent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** Binding of layout percent_list_item. */
public class PercentListItemBinding extends BindingBase {
    public final TextView textOriginalPrice;
    public final View layoutAvailable;
    public final View layoutChapter;
    public final View layoutAll;
    public final TextView textChapter;
    public final ImageView imageSelect;
    public final TextView textPrice;

    public PercentListItemBinding(Object component, View root) {
        super(component, root);
        textOriginalPrice = root.findViewById(R.id.text_original_price);
        layoutAvailable = root.findViewById(R.id.layout_available);
        layoutChapter = root.findViewById(R.id.layout_chapter);
        layoutAll = root.findViewById(R.id.layout_all);
        textChapter = root.findViewById(R.id.text_chapter);
        imageSelect = root.findViewById(R.id.image_select);
        textPrice = root.findViewById(R.id.text_price);
    }

    public static PercentListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PercentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.percent_list_item, parent, attach));
    }

    public static PercentListItemBinding bind(View root) {
        return new PercentListItemBinding(null, root);
    }

    /** Shows the choice's price after the discount and, struck through, before it ("all" has none). */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable other than BR_ITEM is refused with false, so the caller knows this binding
        // did not use it.
        if (variableId != BR_ITEM) return false;
        BuyPercent item = (BuyPercent) value;
        // The full price is chapters times unit price: 20 chapters at 5 gives 100, and with
        // percent 80 the shown price is 100 * 80 / 100 = 80. Integer division drops any fraction,
        // so 33 at 85 percent gives 2805 / 100 = 28.
        int price = item.getChapter_num() * item.getUnit_price();
        textPrice.setText(item.getChapter_num() == -1 ? "" : String.valueOf(price * item.getPercent() / 100));
        textOriginalPrice.setText(item.getChapter_num() == -1 ? "" : String.valueOf(price));
        return true;
    }
}

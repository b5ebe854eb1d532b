/*
 * Inflates one row of the user's exchange orders and holds six views: the shop name, status,
 * score, tag and detail texts, and a thumbnail. Values and listeners come from the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/**
 * A row of the user's exchange orders.
 */
public class JifenOrderItemBinding extends BindingBase {
    public final TextView textShopName;
    public final TextView textStatus;
    public final TextView textScore;
    public final TextView textTag;
    public final TextView textDetail;
    public final ImageView imageThumb;

    public JifenOrderItemBinding(Object component, View root) {
        super(component, root);
        textShopName = root.findViewById(R.id.text_shop_name);
        textStatus = root.findViewById(R.id.text_status);
        textScore = root.findViewById(R.id.text_score);
        textTag = root.findViewById(R.id.text_tag);
        textDetail = root.findViewById(R.id.text_detail);
        imageThumb = root.findViewById(R.id.image_thumb);
    }

    public static JifenOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same pattern as the other rows: the view is inflated unattached against parent and added
        // only on request, which makes a null parent fatal only when attachToParent is true.
        View root = inflater.inflate(R.layout.jifen_order_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new JifenOrderItemBinding(null, root);
    }
}

/*
 * Inflates a points-shop goods cell and keeps its name, price, image container and thumbnail; the
 * code that creates it fills them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/**
 * A points-shop goods cell.
 */
public class JiFenItemBinding extends BindingBase {
    public final TextView nameText;
    public final TextView priceText;
    public final View imageLayout;
    public final ImageView thumbImage;

    public JiFenItemBinding(Object component, View root) {
        super(component, root);
        nameText = root.findViewById(R.id.name_text);
        priceText = root.findViewById(R.id.price_text);
        imageLayout = root.findViewById(R.id.image_layout);
        thumbImage = root.findViewById(R.id.thumb_image);
    }

    public static JiFenItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false at inflate time so parent only shapes the layout params; the manual
        // add below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.jifen_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new JiFenItemBinding(null, root);
    }
}

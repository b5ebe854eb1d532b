/*
 * Holds the views of the exchange sheet: a header with its title, a RecyclerView for the tags, and
 * the close and confirm buttons, each found once by id in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;

/**
 * The exchange sheet: series tags and confirm.
 */
public class ProductConfirmBinding extends BindingBase {
    public final View header;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final View closeButton;
    public final View confirmButton;

    public ProductConfirmBinding(Object component, View root) {
        super(component, root);
        header = root.findViewById(R.id.header);
        titleText = root.findViewById(R.id.title_text);
        recyclerView = root.findViewById(R.id.recycler_view);
        closeButton = root.findViewById(R.id.close_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static ProductConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent only to get its layout params. addView attaches it
        // afterwards when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.product_confirm, parent, false);
        if (attachToParent) parent.addView(root);
        return new ProductConfirmBinding(null, root);
    }
}

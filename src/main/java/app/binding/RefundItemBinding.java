/*
 * Holds one refund row's status, type, order number and time texts, each found once by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** R.layout.refund_item: one refund request row. */
public class RefundItemBinding extends BindingBase {
    public final TextView statusText;
    public final TextView typeText;
    public final TextView orderNoText;
    public final TextView timeText;

    public RefundItemBinding(Object component, View root) {
        super(component, root);
        statusText = root.findViewById(R.id.status_text);
        typeText = root.findViewById(R.id.type_text);
        orderNoText = root.findViewById(R.id.order_no_text);
        timeText = root.findViewById(R.id.time_text);
    }

    public static RefundItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true, inflate returns parent, so the binding would wrap parent instead of
        // the new row. RecyclerView rows must be created with attach false.
        return new RefundItemBinding(null, inflater.inflate(R.layout.refund_item, parent, attach));
    }
}

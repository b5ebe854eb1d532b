/*
 * Wraps an existing toolbar view and finds the back area, its icon and the title once by id. It
 * has no inflate method, so it is built from a view the caller already has.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** The included toolbar (R.layout.toolbar): back button with its icon, and the title. */
public class ToolbarBinding extends BindingBase {
    public final View toolbarBack;
    public final ImageView imageViewLeft;
    public final TextView textViewTitle;

    public ToolbarBinding(Object component, View root) {
        super(component, root);
        toolbarBack = root.findViewById(R.id.toolbar_back);
        imageViewLeft = root.findViewById(R.id.image_view_left);
        textViewTitle = root.findViewById(R.id.text_view_title);
    }
}

package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/**
 * The title bar included at the top of a screen (layout top_bar, shop_title_bar or title_bar):
 * back, title, right button. backButton and backLayout are the one back view under the two names
 * its screens use; a view the included layout lacks is null.
 */
public class TopBarBinding extends BindingBase {
    public final View statusBarView;
    public final View toolbarContainer;
    public final View backButton;
    public final View backLayout;
    public final ImageView backIcon;
    public final TextView titleText;
    public final View rightLayout;
    public final ImageView rightIcon;
    public final TextView rightText;

    public TopBarBinding(Object component, View root) {
        super(component, root);
        statusBarView = root.findViewById(R.id.status_bar_view);
        toolbarContainer = root.findViewById(R.id.toolbar_container);
        backButton = root.findViewById(R.id.back_layout);
        backLayout = root.findViewById(R.id.back_layout);
        backIcon = root.findViewById(R.id.back_icon);
        titleText = root.findViewById(R.id.title_text);
        rightLayout = root.findViewById(R.id.right_layout);
        rightIcon = root.findViewById(R.id.right_icon);
        rightText = root.findViewById(R.id.right_text);
    }

    public static TopBarBinding bind(View view) {
        return new TopBarBinding(null, view);
    }
}

package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** The included title bar (R.layout.title_bar): back button and icon, title, right-hand text. */
public class TitleBarBinding extends BindingBase {
    public final View backLayout;
    public final ImageView backIcon;
    public final TextView titleText;
    public final TextView rightText;

    public TitleBarBinding(Object component, View root) {
        super(component, root);
        backLayout = root.findViewById(R.id.back_layout);
        backIcon = root.findViewById(R.id.back_icon);
        titleText = root.findViewById(R.id.title_text);
        rightText = root.findViewById(R.id.right_text);
    }
}

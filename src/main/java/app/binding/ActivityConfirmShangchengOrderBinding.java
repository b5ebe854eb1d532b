/*
 * Wraps the exchange order layout. The constructor finds the thumbnail, name, tag, price and
 * confirm views under the root and binds the nested title bar. inflate builds the layout without a
 * parent, so its root layout parameters are not applied.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/**
 * The exchange order screen.
 */
public class ActivityConfirmShangchengOrderBinding extends BindingBase {
    public final TopBarBinding titleBar;
    public final ImageView ivThumb;
    public final TextView tvName;
    public final TextView tvTag;
    public final TextView tvPrice;
    public final View btnConfirm;

    public ActivityConfirmShangchengOrderBinding(Object component, View root) {
        super(component, root);
        // The title bar gets its own TopBarBinding, bound to the view found under the id
        // title_bar.
        titleBar = TopBarBinding.bind(root.findViewById(R.id.title_bar));
        ivThumb = root.findViewById(R.id.iv_thumb);
        tvName = root.findViewById(R.id.tv_name);
        tvTag = root.findViewById(R.id.tv_tag);
        tvPrice = root.findViewById(R.id.tv_price);
        btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    public static ActivityConfirmShangchengOrderBinding inflate(LayoutInflater inflater) {
        return new ActivityConfirmShangchengOrderBinding(null, inflater.inflate(R.layout.activity_confirm_shangcheng_order, null, false));
    }
}

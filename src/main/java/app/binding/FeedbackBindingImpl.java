/*
 * Concrete binding for the feedback layout. The constructor looks up each view by id and passes
 * them to the superclass in the order FeedbackBinding's constructor expects. Every other method
 * does nothing. No view is bound from a variable, so setVariable always returns false and the
 * screen's own code sets each view.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ralrelix.ralrelix.R;

/** The account-migration screen's views (layout feedback); QianyiActivity drives them. */
public class FeedbackBindingImpl extends FeedbackBinding {

    public FeedbackBindingImpl(DataBindingComponent component, View root) {
        // The arguments are positional and follow the 0, which says there are no observable fields
        // to track. Reordering these ids, or adding a view, means changing FeedbackBinding's
        // constructor in the same order. Otherwise views land in the wrong fields or fail their
        // casts.
        super(component, root, 0, root.findViewById(R.id.btn_add_img), root.findViewById(R.id.btn_email),
            root.findViewById(R.id.btn_fankuicommit), root.findViewById(R.id.btn_name), root.findViewById(R.id.btn_uid),
            root.findViewById(R.id.card_view1), root.findViewById(R.id.card_view2), root.findViewById(R.id.card_view3),
            root.findViewById(R.id.error_label), root.findViewById(R.id.et_email), root.findViewById(R.id.et_name),
            root.findViewById(R.id.et_uid), root.findViewById(R.id.fankui_img1), root.findViewById(R.id.fankui_img2),
            root.findViewById(R.id.fankui_img3), root.findViewById(R.id.icon_complete), root.findViewById(R.id.icon_wait),
            root.findViewById(R.id.item_top_back), root.findViewById(R.id.item_top_right), root.findViewById(R.id.item_top_title),
            root.findViewById(R.id.iv_fankui_img1), root.findViewById(R.id.iv_fankui_img1_del),
            root.findViewById(R.id.iv_fankui_img2), root.findViewById(R.id.iv_fankui_img2_del),
            root.findViewById(R.id.iv_fankui_img3), root.findViewById(R.id.iv_fankui_img3_del),
            root.findViewById(R.id.ll_complete), root.findViewById(R.id.ll_content), root.findViewById(R.id.ll_wait),
            root.findViewById(R.id.message), root.findViewById(R.id.top), root.findViewById(R.id.tv_num));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}

/*
 * Holds the refund request form of R.layout.activity_refund, with every view found once in the
 * constructor. It includes a back button, the order number and its dropdown, a refund type group
 * and a reason field. It also holds three photo slots, an add button, an image counter and a
 * submit button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** R.layout.activity_refund: a new refund request with up to three photos. */
public class ActivityRefundBinding extends BindingBase {
    public final View ivBack;
    public final TextView tvOrderNo;
    public final View orderDropdown;
    public final RadioGroup rgRefundType;
    public final EditText etRefundReason;
    public final ImageView ivAddImage;
    /**
     * The photo slots are numbered 1 to 3, and each slot uses three fields: a container, the image
     * and a delete button. Fields with the same number belong to one slot, so code that shows or
     * clears a slot has to update all three.
     */
    public final View layoutFankuiImg1;
    public final View layoutFankuiImg2;
    public final View layoutFankuiImg3;
    public final ImageView ivFankuiImg1;
    public final ImageView ivFankuiImg2;
    public final ImageView ivFankuiImg3;
    public final View ivDeleteImg1;
    public final View ivDeleteImg2;
    public final View ivDeleteImg3;
    public final TextView tvImageCount;
    public final View btnSubmit;

    public ActivityRefundBinding(Object component, View root) {
        super(component, root);
        ivBack = root.findViewById(R.id.iv_back);
        tvOrderNo = root.findViewById(R.id.tv_order_no);
        orderDropdown = root.findViewById(R.id.order_dropdown);
        // The refund type field is typed RadioGroup and the reason field EditText. The layout must
        // use those classes, or subclasses, under these ids, or the assignments throw
        // ClassCastException.
        rgRefundType = root.findViewById(R.id.rg_refund_type);
        etRefundReason = root.findViewById(R.id.et_refund_reason);
        ivAddImage = root.findViewById(R.id.iv_add_image);
        layoutFankuiImg1 = root.findViewById(R.id.layout_fankui_img1);
        layoutFankuiImg2 = root.findViewById(R.id.layout_fankui_img2);
        layoutFankuiImg3 = root.findViewById(R.id.layout_fankui_img3);
        ivFankuiImg1 = root.findViewById(R.id.iv_fankui_img1);
        ivFankuiImg2 = root.findViewById(R.id.iv_fankui_img2);
        ivFankuiImg3 = root.findViewById(R.id.iv_fankui_img3);
        ivDeleteImg1 = root.findViewById(R.id.iv_delete_img1);
        ivDeleteImg2 = root.findViewById(R.id.iv_delete_img2);
        ivDeleteImg3 = root.findViewById(R.id.iv_delete_img3);
        tvImageCount = root.findViewById(R.id.tv_image_count);
        btnSubmit = root.findViewById(R.id.btn_submit);
    }

    public static ActivityRefundBinding inflate(LayoutInflater inflater) {
        return new ActivityRefundBinding(null, inflater.inflate(R.layout.activity_refund, null, false));
    }
}

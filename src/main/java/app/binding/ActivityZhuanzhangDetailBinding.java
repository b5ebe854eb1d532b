/*
 * Holds the remittance detail screen's views from R.layout.activity_zhuanzhang_detail, all found
 * once in the constructor and kept in final fields. They are a toolbar binding, a refresh layout,
 * the order texts, and a pair of add and remove controls for a receipt image with its count.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** R.layout.activity_zhuanzhang_detail: one remittance and its receipt image. */
public class ActivityZhuanzhangDetailBinding extends BindingBase {
    public final ToolbarBinding toolbar;
    public final SmartRefreshLayout refreshLayout;
    public final TextView textViewOrderNo;
    public final TextView textViewGoodsName;
    public final TextView textViewCreated;
    public final TextView textViewRemark;
    public final TextView textViewTipAddPic;
    public final View clickAddImage;
    public final View clickRemoveImage;
    public final ImageView ivFankuiImg3;
    public final TextView imageCount;

    public ActivityZhuanzhangDetailBinding(Object component, View root) {
        super(component, root);
        // The toolbar's binding is built with the ToolbarBinding constructor rather than a static
        // bind method. It receives this binding's component, which is null when created through
        // inflate.
        toolbar = new ToolbarBinding(component, root.findViewById(R.id.toolbar));
        refreshLayout = root.findViewById(R.id.refresh_layout);
        textViewOrderNo = root.findViewById(R.id.text_view_order_no);
        textViewGoodsName = root.findViewById(R.id.text_view_goods_name);
        textViewCreated = root.findViewById(R.id.text_view_created);
        textViewRemark = root.findViewById(R.id.text_view_remark);
        textViewTipAddPic = root.findViewById(R.id.text_view_tip_add_pic);
        clickAddImage = root.findViewById(R.id.click_add_image);
        clickRemoveImage = root.findViewById(R.id.click_remove_image);
        ivFankuiImg3 = root.findViewById(R.id.iv_fankui_img3);
        imageCount = root.findViewById(R.id.image_count);
    }

    public static ActivityZhuanzhangDetailBinding inflate(LayoutInflater inflater) {
        return new ActivityZhuanzhangDetailBinding(null, inflater.inflate(R.layout.activity_zhuanzhang_detail, null, false));
    }
}

/*
 * Holds the pay sheet's views: the title and price, a balance area with its text, the buy and
 * recharge buttons, a VIP area with its title, description and button, the two auto-pay marks, and
 * cancel. Each is found once by id in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** R.layout.video_pay: the pay sheet of a locked episode. */
public class VideoPayBinding extends BindingBase {
    public final TextView tvTitle;
    public final TextView tvPrice;
    public final View layoutBalance;
    public final TextView tvBalance;
    public final View btnBuy;
    public final View btnRecharge;
    public final View layoutVip;
    public final TextView tvVipTitle;
    public final TextView tvVipDesc;
    public final View btnVip;
    /**
     * Auto-pay is shown by two separate views, unchecked and checked, rather than one toggling
     * view.
     */
    public final View ivAutoPayUnchecked;
    public final View ivAutoPayChecked;
    public final View btnCancel;

    public VideoPayBinding(Object component, View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tv_title);
        tvPrice = root.findViewById(R.id.tv_price);
        layoutBalance = root.findViewById(R.id.layout_balance);
        tvBalance = root.findViewById(R.id.tv_balance);
        btnBuy = root.findViewById(R.id.btn_buy);
        btnRecharge = root.findViewById(R.id.btn_recharge);
        layoutVip = root.findViewById(R.id.layout_vip);
        tvVipTitle = root.findViewById(R.id.tv_vip_title);
        tvVipDesc = root.findViewById(R.id.tv_vip_desc);
        btnVip = root.findViewById(R.id.btn_vip);
        ivAutoPayUnchecked = root.findViewById(R.id.iv_auto_pay_unchecked);
        ivAutoPayChecked = root.findViewById(R.id.iv_auto_pay_checked);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }

    public static VideoPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns parent, which the binding then wraps as its
        // root. Unlike the points and confirm bindings, attachment here is left to LayoutInflater.
        return new VideoPayBinding(null, inflater.inflate(R.layout.video_pay, parent, attachToParent));
    }
}

/*
 * Collects the recharge screen's views from R.layout.activity_recharge: the balance and bonus
 * texts, the amount and pay controls, and a group of views for each of three payment methods. Each
 * group has an option row, a check mark and two pack lists. The fields are filled once in the
 * constructor and never reassigned, so showing one method's lists and hiding another's is left to
 * the code that holds this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;

/**
 * Binding of activity_recharge: the balance, the three payment options with their pack lists
 * (first-recharge and normal), the amount and the pay button.
 */
public class ActivityRechargeBinding extends BindingBase {
    /**
     * The per-method fields come in groups of four with the same suffixes: option, check, promo
     * list and list. Adding a method needs a matching group of ids in the layout and a matching
     * group of lookups below.
     */
    public final TextView coins;
    public final TextView givePoints;
    public final TextView paymentAmount;
    public final TextView pay;
    public final View googleOption;
    public final ImageView googleCheck;
    public final RecyclerView googlePromoList;
    public final RecyclerView googleList;
    public final View paypalOption;
    public final ImageView paypalCheck;
    public final RecyclerView paypalPromoList;
    public final RecyclerView paypalList;
    public final View zhuanzhangOption;
    public final ImageView zhuanzhangCheck;
    public final RecyclerView zhuanzhangPromoList;
    public final RecyclerView zhuanzhangList;

    /**
     * Unlike the other screen bindings here, this constructor is typed to take a
     * DataBindingComponent. inflate still passes null for it.
     */
    public ActivityRechargeBinding(DataBindingComponent component, View root) {
        super(component, root);
        coins = root.findViewById(R.id.coins);
        givePoints = root.findViewById(R.id.give_points);
        paymentAmount = root.findViewById(R.id.payment_amount);
        pay = root.findViewById(R.id.pay);
        googleOption = root.findViewById(R.id.google_option);
        googleCheck = root.findViewById(R.id.google_check);
        googlePromoList = root.findViewById(R.id.google_promo_list);
        googleList = root.findViewById(R.id.google_list);
        paypalOption = root.findViewById(R.id.paypal_option);
        paypalCheck = root.findViewById(R.id.paypal_check);
        paypalPromoList = root.findViewById(R.id.paypal_promo_list);
        paypalList = root.findViewById(R.id.paypal_list);
        zhuanzhangOption = root.findViewById(R.id.zhuanzhang_option);
        zhuanzhangCheck = root.findViewById(R.id.zhuanzhang_check);
        zhuanzhangPromoList = root.findViewById(R.id.zhuanzhang_promo_list);
        zhuanzhangList = root.findViewById(R.id.zhuanzhang_list);
    }

    public static ActivityRechargeBinding inflate(LayoutInflater inflater) {
        return new ActivityRechargeBinding(null, inflater.inflate(R.layout.activity_recharge, null, false));
    }
}

/*
 * Holds the transfer order screen's views, found once from R.layout.activity_zhuanzhang: text
 * fields for the goods and bank details, a Spinner and a detail button. The binding only locates
 * these views. Filling the texts and giving the spinner an adapter is done by whoever holds the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** R.layout.activity_zhuanzhang: a transfer order's bank details. */
public class ActivityZhuanzhangBinding extends BindingBase {
    public final TextView goodsName;
    public final TextView cardNumber;
    public final TextView accountName;
    public final TextView bankName;
    public final TextView bankAddress;
    public final TextView swiftCode;
    public final TextView remark;
    /**
     * This field is typed Spinner, so the layout must place a Spinner, or a subclass, under this
     * id. Otherwise the lookup below throws ClassCastException.
     */
    public final Spinner spinner;
    public final View detailButton;

    public ActivityZhuanzhangBinding(Object component, View root) {
        super(component, root);
        goodsName = root.findViewById(R.id.goods_name);
        cardNumber = root.findViewById(R.id.card_number);
        accountName = root.findViewById(R.id.account_name);
        bankName = root.findViewById(R.id.bank_name);
        bankAddress = root.findViewById(R.id.bank_address);
        swiftCode = root.findViewById(R.id.swift_code);
        remark = root.findViewById(R.id.remark);
        spinner = root.findViewById(R.id.spinner);
        detailButton = root.findViewById(R.id.detail_button);
    }

    public static ActivityZhuanzhangBinding inflate(LayoutInflater inflater) {
        return new ActivityZhuanzhangBinding(null, inflater.inflate(R.layout.activity_zhuanzhang, null, false));
    }
}

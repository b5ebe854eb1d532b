/*
 * Finds the views of one remittance row by id once, when the binding is built: status, goods name,
 * remark, time, goods image and detail button. Nothing is bound here, so the list's adapter fills
 * these fields. inflate builds the row from zhuanzhang_item with no binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralrelix.ralrelix.R;

/** R.layout.zhuanzhang_item: one remittance row. */
public class ZhuanzhangItemBinding extends BindingBase {
    public final TextView statusText;
    public final TextView goodsNameText;
    public final TextView remarkText;
    public final TextView timeText;
    public final ImageView goodsImage;
    public final View detailButton;

    /**
     * The component is typed Object here and is passed to BindingBase as it is.
     */
    public ZhuanzhangItemBinding(Object component, View root) {
        super(component, root);
        statusText = root.findViewById(R.id.status_text);
        goodsNameText = root.findViewById(R.id.goods_name_text);
        remarkText = root.findViewById(R.id.remark_text);
        timeText = root.findViewById(R.id.time_text);
        goodsImage = root.findViewById(R.id.goods_image);
        detailButton = root.findViewById(R.id.detail_button);
    }

    public static ZhuanzhangItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ZhuanzhangItemBinding(null, inflater.inflate(R.layout.zhuanzhang_item, parent, attach));
    }
}

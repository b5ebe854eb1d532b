/*
 * Supplies the concrete views of the logistics screen to LogisticsBinding by finding each id in
 * the inflated view at construction, with the top bar wrapped by TopBarBinding.bind. Every data
 * binding hook here is a no-op, so the screen's code sets all texts itself.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ralrelix.ralrelix.R;

/**
 * LogisticsBinding's views, found in the inflated activity_wuliu layout; it has no variables.
 */
public class LogisticsBindingImpl extends LogisticsBinding {

    public LogisticsBindingImpl(DataBindingComponent component, View root) {
        // The view arguments are positional and must match the order of LogisticsBinding's
        // constructor, which runs alphabetically by id here; adding a view means inserting it at
        // the matching position.
        super(component, root, 0,
                root.findViewById(R.id.bianhao_label), root.findViewById(R.id.cl_dingdan),
                root.findViewById(R.id.cl_wuliu), root.findViewById(R.id.dingdan_dizhi),
                root.findViewById(R.id.dingdan_num), root.findViewById(R.id.dingdan_shouhuo),
                root.findViewById(R.id.dingdan_time), root.findViewById(R.id.dizhi_label),
                root.findViewById(R.id.no_wuliu_info), root.findViewById(R.id.order_name),
                root.findViewById(R.id.order_num), root.findViewById(R.id.rl_wuliu),
                root.findViewById(R.id.shijian_label), root.findViewById(R.id.shouhuo_label),
                root.findViewById(R.id.text_view15), root.findViewById(R.id.text_view18),
                TopBarBinding.bind(root.findViewById(R.id.top_bar)));
        setRootTag(root);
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

    /**
     * Returns false for every id, so any variable set through the generic call is reported as not
     * consumed.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}

package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The part every hand-written binding shares: no observable fields and no pending bindings, so a
 * subclass only finds its views and takes the variables it is given in setVariable.
 */
public abstract class BindingBase extends ViewDataBinding {
    /** BR id of the "item" variable that BaseBindingAdapter sets. */
    public static final int BR_ITEM = 6;

    protected BindingBase(Object component, View root) {
        super(component, root, 0);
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

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}

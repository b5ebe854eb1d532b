/*
 * A binding with no variables for the web page. The constructor hands the progress bar, the
 * title-bar views and the web view, found by id, to WebPageBinding, and each binding hook reports
 * nothing to set, watch or refresh.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ralrelix.ralrelix.R;

/** A web page with its title bar (layout activity_web). */
public class WebPageBindingImpl extends WebPageBinding {

    public WebPageBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.progress_bar), root.findViewById(R.id.top_layout),
                root.findViewById(R.id.top_view), root.findViewById(R.id.web_view));
        // Tags the root view so the data-binding runtime can map it back to this binding.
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

/*
 * Concrete binding for a reply row. The constructor passes the row's two text views to
 * CommentItemBinding. setVariable with BR_ITEM stores the CommentInfo in the comment field without
 * writing to any view.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.CommentInfo;

/** The row of a reply (layout comment_item); CommentAdapter writes its texts. */
public class CommentItemBindingImpl extends CommentItemBinding {

    public CommentItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.tv_all), root.findViewById(R.id.tv_reply));
        setRootTag(root);
    }

    @Override
    public void setComment(CommentInfo comment) {
        // Only the field is set. executeBindings is empty, so nothing on screen changes from this
        // call.
        this.comment = comment;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != BindingBase.BR_ITEM) return false;
        setComment((CommentInfo) value);
        return true;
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

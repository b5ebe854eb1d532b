/*
 * Finds the three preference rows, their check boxes and the confirm button of
 * R.layout.activity_read_like once, and keeps them in final fields for the activity that inflates
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import com.ralrelix.ralrelix.R;

/** R.layout.activity_read_like: the reading preference (books, male, female) and confirm. */
public class ActivityReadLikeBinding extends BindingBase {
    /**
     * Each row field pairs with the check box of the same name: book, male or female. This binding
     * sets no listener, so a tap on a row changes no box until a listener is added.
     */
    public final View layoutBook;
    public final View layoutMale;
    public final View layoutFemale;
    public final CheckBox cbBook;
    public final CheckBox cbMale;
    public final CheckBox cbFemale;
    public final View btnConfirm;

    public ActivityReadLikeBinding(Object component, View root) {
        super(component, root);
        layoutBook = root.findViewById(R.id.layout_book);
        layoutMale = root.findViewById(R.id.layout_male);
        layoutFemale = root.findViewById(R.id.layout_female);
        cbBook = root.findViewById(R.id.cb_book);
        cbMale = root.findViewById(R.id.cb_male);
        cbFemale = root.findViewById(R.id.cb_female);
        btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    public static ActivityReadLikeBinding inflate(LayoutInflater inflater) {
        return new ActivityReadLikeBinding(null, inflater.inflate(R.layout.activity_read_like, null, false));
    }
}

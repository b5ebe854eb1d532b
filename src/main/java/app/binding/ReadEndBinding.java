/*
 * Holds the views shown after the last chapter: the comment list with its count and empty text,
 * the related books list, the write-comment, all-comments, urge and add-to-shelf buttons, and the
 * status texts. Each field is found once by id. setInfo only stores the SimilarInfo and leaves
 * filling the views to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import com.ralrelix.ralrelix.m_entity.SimilarInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;

/** Binding of layout fungi. */
public class ReadEndBinding extends BindingBase {
    public final RecyclerView rvComments;
    public final RecyclerView rvRelated;
    public final TextView btnWriteComment;
    public final TextView tvAllComments;
    public final TextView btnUrge;
    public final TextView btnAddShelf;
    public final TextView tvStatus;
    public final TextView tvStatusTip;
    public final View layoutCommentList;
    public final TextView tvCommentCount;
    public final TextView tvNoComment;

    public ReadEndBinding(Object component, View root) {
        super(component, root);
        rvComments = root.findViewById(R.id.rv_comments);
        rvRelated = root.findViewById(R.id.rv_related);
        btnWriteComment = root.findViewById(R.id.btn_write_comment);
        tvAllComments = root.findViewById(R.id.tv_all_comments);
        btnUrge = root.findViewById(R.id.btn_urge);
        btnAddShelf = root.findViewById(R.id.btn_add_shelf);
        tvStatus = root.findViewById(R.id.tv_status);
        tvStatusTip = root.findViewById(R.id.tv_status_tip);
        layoutCommentList = root.findViewById(R.id.layout_comment_list);
        tvCommentCount = root.findViewById(R.id.tv_comment_count);
        tvNoComment = root.findViewById(R.id.tv_no_comment);
    }

    public static ReadEndBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReadEndBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, inflate returns parent, so the binding's root is parent and the
        // lookups run over its whole subtree.
        return bind(inflater.inflate(R.layout.fungi, parent, attach));
    }

    public static ReadEndBinding bind(View root) {
        return new ReadEndBinding(null, root);
    }

    /** The end of the book (status and related books) that the screen shows. */
    public SimilarInfo info;

    /**
     * Stores the reference only; nothing on screen changes until the caller reads info and fills
     * the views.
     */
    public void setInfo(SimilarInfo info) {
        this.info = info;
    }
}

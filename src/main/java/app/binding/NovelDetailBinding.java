/*
 * Inflates the book detail screen and holds its cover, name, author and description, the comment
 * count, the all-comments link, the comment list, the no-comment text, and the write-comment,
 * add-to-shelf and read buttons. Three factories chain into one another: the one-argument inflate
 * calls the three-argument one with no parent, which inflates the layout and hands the view to
 * bind, the only place the constructor is called.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;

/** Binding of layout activity_novel_detail. */
public class NovelDetailBinding extends BindingBase {
    public final ImageView ivCover;
    public final TextView tvName;
    public final TextView tvAuthor;
    public final TextView tvDescription;
    public final TextView tvCommentCount;
    public final TextView tvAllComments;
    public final RecyclerView rvComments;
    public final TextView tvNoComment;
    public final TextView btnWriteComment;
    public final TextView btnAddShelf;
    public final TextView btnRead;

    public NovelDetailBinding(Object component, View root) {
        super(component, root);
        ivCover = root.findViewById(R.id.iv_cover);
        tvName = root.findViewById(R.id.tv_name);
        tvAuthor = root.findViewById(R.id.tv_author);
        tvDescription = root.findViewById(R.id.tv_description);
        tvCommentCount = root.findViewById(R.id.tv_comment_count);
        tvAllComments = root.findViewById(R.id.tv_all_comments);
        rvComments = root.findViewById(R.id.rv_comments);
        tvNoComment = root.findViewById(R.id.tv_no_comment);
        btnWriteComment = root.findViewById(R.id.btn_write_comment);
        btnAddShelf = root.findViewById(R.id.btn_add_shelf);
        btnRead = root.findViewById(R.id.btn_read);
    }

    public static NovelDetailBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the layout root's own XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    public static NovelDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.activity_novel_detail, parent, attach));
    }

    /**
     * bind works on any view that has already been inflated; ids missing from it leave the
     * matching fields null.
     */
    public static NovelDetailBinding bind(View root) {
        return new NovelDetailBinding(null, root);
    }
}

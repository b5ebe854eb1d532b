/*
 * Finds the comment item's views once from the inflated root and keeps them as fields. setComment
 * stores the comment and writes its author name and text into two private text views, clearing
 * both when given null. The binding is built with no component, and inflate creates the layout
 * without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrelix.ralrelix.R;
import com.ralrelix.ralrelix.m_entity.CommentInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A comment and its replies (layout activity_comment_item); the comment fills the head. */
public class ActivityCommentItemBinding extends BindingBase {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final View replyButton;
    public final View more;
    public final View replyContainer;
    private final TextView tvUserName;
    private final TextView tvContent;
    private CommentInfo comment;

    public ActivityCommentItemBinding(View root) {
        super(null, root);
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        replyButton = root.findViewById(R.id.reply_button);
        more = root.findViewById(R.id.more);
        replyContainer = root.findViewById(R.id.reply_container);
        tvUserName = root.findViewById(R.id.tv_user_name);
        tvContent = root.findViewById(R.id.tv_content);
    }

    public static ActivityCommentItemBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent drops the root's layout parameters, so the view is sized by
        // whatever it is later added to.
        return new ActivityCommentItemBinding(inflater.inflate(R.layout.activity_comment_item, null, false));
    }

    public CommentInfo getComment() {
        return comment;
    }

    public void setComment(CommentInfo comment) {
        // The comment is stored even when null, so getComment returns exactly what was last set.
        this.comment = comment;
        tvUserName.setText(comment == null ? "" : comment.getUser_name());
        tvContent.setText(comment == null ? "" : comment.getContent());
    }
}

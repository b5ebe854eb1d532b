/*
 * Binds CommentInfo rows whose text is the user name and content joined by a colon, with the name
 * part colored. The text starts clamped to two lines. After layout, a posted check shows the
 * expand button only if the second line is elided, and tapping that button lifts the limit. Long
 * presses go to an optional OnCommentActionListener unless simple mode is on.
 */
package app.adapter

import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.CommentItemBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.CommentInfo

class CommentAdapter(list:List<CommentInfo> = ArrayList<CommentInfo>()) :
    BaseBindingAdapter<CommentInfo>(BindingBase.BR_ITEM, R.layout.comment_item, list) {

    private var simpleMode = false
    private var actionListener: OnCommentActionListener? = null

    /**
     * Of these callbacks, this adapter itself calls only onMoreClick.
     */
    interface OnCommentActionListener {
        fun onReplyClick(item: CommentInfo)
        fun onLikeClick(item: CommentInfo)
        fun onMoreClick(item: CommentInfo)
        fun onDeleteClick(item: CommentInfo)
    }

    /** In simple mode (a short preview) a row offers no actions. */
    fun setSimpleMode(simple: Boolean) {
        simpleMode = simple
    }

    fun setActionListener(listener: OnCommentActionListener?) {
        actionListener = listener
    }

    // A long press on a row opens its "more" menu.
    override fun onBindItem(binding: ViewDataBinding, item: CommentInfo, i: Int) {
        binding.root.setOnLongClickListener {
            val listener = actionListener
            // Returning false leaves the long press unconsumed, so the view's default handling can
            // still run.
            if (simpleMode || listener == null) return@setOnLongClickListener false
            listener.onMoreClick(item)
            true
        }
    }

    override fun bindItem(binding: ViewDataBinding, item: CommentInfo, position: Int) {
        val ba = binding as CommentItemBinding
        ba.apply {
            tvReply.text = item.user_name+":"+item.content
            val text = tvReply.text.toString()
            //用户名着色
            val span = SpannableStringBuilder(text)
            // For user "Ann" and content "hi" the text is "Ann:hi". The first colon is at 3 and
            // index becomes 4, so the colored span covers "Ann:". A colon inside the user name
            // ends the span early.
            var index: Int = text.indexOf(":")
            if(index!=text.length){
                index+=1
            }
            span.setSpan(ForegroundColorSpan(Color.parseColor("#578cc6")),
                0,
                index,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvReply.text=span
            // A recycled row may have been expanded: each bind starts at the two-line limit.
            tvReply.maxLines=2
            tvAll.setOnClickListener {
                if(tvReply.maxLines == 2){
                    tvReply.maxLines=Int.MAX_VALUE
                    tvAll.visibility=View.GONE
                } else {
                    tvReply.maxLines=2
                    tvAll.visibility=View.VISIBLE
                }
            }
            // Posted so that it runs after the TextView has been laid out and has a Layout to
            // inspect.
            tvAll.post{updateExpandButton(this)}
        }
    }
    private fun updateExpandButton(binding: CommentItemBinding) {
        val layout:Layout= binding.tvReply.layout
        // Line index 1 is the second line, the last one under the two-line limit; elided
        // characters there mean the text was cut short.
        if (layout.getEllipsisCount(1)>0) {
            binding.tvAll.visibility = View.VISIBLE
        }else{
            binding.tvAll.visibility = View.GONE
        }
    }
}

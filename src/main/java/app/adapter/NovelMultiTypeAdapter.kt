/*
 * Builds a multi-type novel list where each NovelInfo's datatype picks its row type: 5 a section
 * titled by text_novel_best_sale, 6 a titled category with a more button, 4 a novel_item row with
 * an empty convert, 0 a footer. Section and category rows each host a two-column grid filled from
 * the item's list. addItems appends rows and redraws the previous last one so footer backgrounds
 * stay right.
 */
package app.adapter

import app.multitype.BaseMultiTypeAdapter
import app.multitype.item.BaseViewHolder
import app.multitype.item.MultiItemType
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.NovelCategoryBinding
import app.binding.NovelFooterBinding
import app.binding.NovelSectionBinding
import com.ralrelix.ralrelix.MainActivity
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo

class NovelMultiTypeAdapter(data: MutableList<NovelInfo>, ctx: Activity) : BaseMultiTypeAdapter<NovelInfo>(ctx, data) {

    /**
     * Carries the datatype a row type matches; the key given to addItemType is the same number for
     * every type here.
     */
    abstract inner class NovelItemType(layout: Int, dataType: Int, spanSize: Int, fullSpan: Boolean):
        MultiItemType<NovelInfo>{

        override var layoutId: Int = layout
        /**
         * Overwritten in init with the constructor's spanSize, which every type here passes as 0,
         * alongside fullSpan true.
         */
        override var spanSize: Int = 1
        override var fullSpan: Boolean = false
        var dataType = 0

        init{
            this.layoutId = layout
            this.dataType = dataType
            this.spanSize = spanSize
            this.fullSpan = fullSpan
        }

        /**
         * A null item matches no type; otherwise the first type whose dataType equals
         * item.datatype draws the row.
         */
        override fun isForItem(item: NovelInfo?, position: Int): Boolean {
            return  item != null && item.datatype == dataType
        }
    }

    /**
     * Footer rows, datatype 0, pick their background from whether they are the list's final row.
     */
    inner class NovelFooterType : NovelItemType(R.layout.novel_footer, 0, 0, true) {

        override fun convert(holder: BaseViewHolder?, item: NovelInfo?, position: Int) {
            if (holder != null) {

                val binding = holder.getViewDataBinding() as NovelFooterBinding
                binding.setItem(item)

                // the last row gets its own background
                if (position == items.size-1){
                    binding.footerLayout.setBackgroundResource(R.drawable.novel_footer_bg2)
                }else{
                    binding.footerLayout.setBackgroundResource(R.drawable.novel_footer_bg)
                }

            }
        }
    }
    
    init {
        addItemType(5, object : NovelItemType(R.layout.novel_section
                        , 5, 0, true
        ){
            override fun convert(holder: BaseViewHolder?, item: NovelInfo?, position: Int) {

                if (holder != null) {

                    val activity = ctx
                    val binding = holder.getViewDataBinding() as NovelSectionBinding
                    binding.titleText.text = activity.getString(R.string.text_novel_best_sale)

                    // A new two-column layout manager and grid adapter are made on every bind, so
                    // a recycled row never shows the previous item's list.
                    val gridLayoutManager = GridLayoutManager(activity, 2)
                    binding.recyclerView.setLayoutManager(gridLayoutManager)

                    val gridAdapter = NovelGridAdapter(arrayListOf())
                    binding.recyclerView.setAdapter(gridAdapter)

                    gridAdapter.setList(item?.list)

                }
            }
        })

        addItemType(6, object : NovelItemType(R.layout.novel_category
            , 6, 0, true
        ){
            override fun convert(holder: BaseViewHolder?, item: NovelInfo?, position: Int) {

                if (holder != null) {

                    val activity = ctx
                    val binding = holder.getViewDataBinding() as NovelCategoryBinding
                    binding.titleText.text =  item?.category_title

                    binding.moreButton.visibility = View.VISIBLE

                    val gridLayoutManager = GridLayoutManager(activity, 2)
                    binding.recyclerView.setLayoutManager(gridLayoutManager)

                    val gridAdapter = NovelGridAdapter(arrayListOf())
                    binding.recyclerView.setAdapter(gridAdapter)

                    gridAdapter.setList(item?.list)

                    binding.moreButton.setOnClickListener {

                        // The current MainActivity may be null, in which case the tap does
                        // nothing; otherwise it switches to tab index 3.
                        val activity = MainActivity.getCurrentActivity()
                        if (activity != null) {
                            activity.selectTab(3)
                        }
                    }
                }
            }
        })

        addItemType(4, object : NovelItemType(R.layout.novel_item
                , 4, 0, true
        ){
            // Rows of datatype 4 inflate novel_item but bind no data.
            override fun convert(holder: BaseViewHolder?, item: NovelInfo?, position: Int) {


            }
        })

        // Registered last, keyed 0 to match its dataType.
        addItemType(0, NovelFooterType())
        
    }

    fun addItems(data: List<NovelInfo>) {
        // The previously last row is redrawn as well, letting a footer there swap to the non-last
        // background; the new rows are inserted after it.
        val positionStart = items.size - 1
        items.addAll(data)
        if (positionStart >= 0) notifyItemChanged(positionStart)
        notifyItemRangeInserted(positionStart + 1, data.size)
    }

}

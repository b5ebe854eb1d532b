/*
 * Shows a paged list of novels set up for automatic purchase, with pull-to-refresh and load-more.
 * Every request goes through the hosting activity's AutoPayPresenter. fetchList sends page 1's
 * result to the adapter with setData, and fetchMoreList sends later pages with addData. The shared
 * page counter is set only by the refresh and load-more listeners. Toggling a row calls
 * setAutoPay, and its callback then mirrors the choice into the local AutoPayChapter DAO.
 */
package app.recommend.detail

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.adapter.AutoPayAdapter
import app.adapter.OnAutoPayActionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.m_entity.AutoPayChapter
import com.ralrelix.ralrelix.m_entity.NovelInfo
import com.ralrelix.ralrelix.m_ui.m_autopay.MAutoPayManagerActivity
import app.binding.FragmentAutoPayBinding
import app.api2.AutoPayPresenter

class AutoPayFragment : Fragment(){

    var adapter : AutoPayAdapter? = null

    /**
     * Handed to AutoPayAdapter when it is built; nothing in this fragment adds to it directly.
     */
    var novels = ArrayList<NovelInfo>()

    private lateinit var binding  : FragmentAutoPayBinding

    /**
     * Page number sent to loadAutoPayList. It starts at 1, refresh resets it to 1, and each
     * load-more increments it first, so after two load-mores the next request asks for page 3.
     */
    var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentAutoPayBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // Created before fetchList runs, so the first callback finds a non-null adapter.
        adapter = AutoPayAdapter(novels)
        binding.recyclerView.adapter = adapter

        // The first load uses page's initial value of 1.
        fetchList()

        adapter?.setOnAutoPayActionListener(object : OnAutoPayActionListener{
            override fun onAction(novelId: Int, status: Int) {

                // Throws ClassCastException unless requireActivity() returns an MAutoPayManagerActivity whose
                // presenter is an AutoPayPresenter. fetchList and fetchMoreList rely on the same
                // casts.
                val activity = requireActivity() as MAutoPayManagerActivity

                (activity.getPresenter() as AutoPayPresenter).setAutoPay(novelId , status){
                    // Runs inside the setAutoPay callback, so the local record changes only after
                    // the presenter calls back. Status 1 stores an AutoPayChapter(novelId, 1).
                    if(status == 1){
                        //添加指定自动购买
                        MyApplication.getInstance().getAutoPayChapterDao().insert(AutoPayChapter(novelId,1))
                    }else{
                        // Any other status removes the stored record. If findId returns null,
                        // nothing is stored and nothing is deleted.
                        val chapter = MyApplication.getInstance().getAutoPayChapterDao().findId(novelId)
                        if(chapter!=null){
                            MyApplication.getInstance().getAutoPayChapterDao().delete(chapter)
                        }
                    }

                }

            }

        })


        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                fetchMoreList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Clears the no-more-data state set by finishLoadMoreWithNoMoreData, so load-more
                // works again after a refresh.
                binding.refreshLayout.setNoMoreData(false)
                fetchList()
            }
        })

    }

    private fun fetchList(){
        ((requireActivity() as MAutoPayManagerActivity).getPresenter() as AutoPayPresenter).loadAutoPayList(page){ _, res ->
            if(res.items.size <= 0){
                // An empty result swaps in the empty view and returns before setData and
                // finishRefresh, so the adapter keeps the rows it already had.
                binding.emptyView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                return@loadAutoPayList
            }else{
                binding.emptyView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
            // The first page goes through setData, while later pages go through addData in
            // fetchMoreList.
            adapter?.setData(res.items)
            binding.refreshLayout.finishRefresh();
        }
    }

    private fun fetchMoreList(){
        ((requireActivity() as MAutoPayManagerActivity).getPresenter() as AutoPayPresenter).loadAutoPayList(page){ _, res ->
            if(res.items.size <= 0){
                // An empty page still goes on to addData, which adds nothing, and to finishLoadMore().
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }


            adapter?.addData(res.items)
            binding.refreshLayout.finishLoadMore();
        }
    }


}

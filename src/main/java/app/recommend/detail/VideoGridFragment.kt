/*
 * Shows a two-column grid of videos for one category type. newInstance stores the type in the
 * arguments, and initBundle reads it back. initView maps it to a sortType, and initData makes a
 * single loadVideos request with that sortType, whose items go to the adapter through setData.
 */
package app.recommend.detail

import android.os.Bundle
import app.adapter.VideoGridAdapter
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseMvpFragment
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import app.binding.FragmentVideoGridBinding
import app.api2.VideoGridPresenter

class VideoGridFragment : BaseMvpFragment<VideoGridPresenter, FragmentVideoGridBinding>(){

    var type = 0

    var  adapter :VideoGridAdapter? = null

    var videos = arrayListOf<VideoInfo>()

    var sortType = 1

    companion object {
        /**
         * type goes in the arguments, so a fragment the system recreates keeps it; initBundle
         * reads it back before initView.
         */
        fun newInstance(type: Int): VideoGridFragment {
            return VideoGridFragment().apply {
                arguments = Bundle().apply { putInt("type", type) }
            }
        }
    }

    override fun initBundle() {
        // Without arguments this falls back to 0, which maps to sortType 1.
        type = arguments?.getInt("type") ?: 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_grid
    }

    override fun initView() {
        // The grid always has 2 columns. sortType below only feeds loadVideos.
        val layoutManager = GridLayoutManager(activity,2)
        getBinding().recyclerView.isNestedScrollingEnabled = false
        getBinding().recyclerView.layoutManager = layoutManager

        // Maps the type to a server sort code; for example, type 3 gives sortType 2. Any type
        // outside 0 to 5 keeps the field's initial value, 1.
        when(type){
            0->{
                sortType = 1
            }
            1->{
                sortType = 5
            }
            2->{
                sortType = 6
            }
            3->{
                sortType = 2
            }
            4->{
                sortType = 3
            }
            5->{
                sortType = 4
            }
        }
        
    }

    override fun initData() {

        adapter = VideoGridAdapter( videos )
        getBinding().recyclerView.adapter = adapter

        // The only request in this file. The second argument is always 0, and nothing here loads
        // further results.
        getPresenter().loadVideos(sortType ,0){ _,res ->
            adapter?.setData(res.items)
        }

    }

}

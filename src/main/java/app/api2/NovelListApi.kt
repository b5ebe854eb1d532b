/*
 * Repository for NovelListView whose only method, loadNovelList, builds and sends nothing and
 * never invokes its callback.
 */
package app.api2

import app.callback.ResultCallback
import app.view.NovelListView
import com.android.baselib.network.protocol.BaseListInfo
import com.ralrelix.ralrelix.m_entity.NovelInfo

class NovelListApi : ApiRepository<NovelListView>() {

    fun loadNovelList(page: Int, limit: Int, notify: ResultCallback<NovelListView, BaseListInfo<NovelInfo>>) {
        // 不发送任何请求
    }
}

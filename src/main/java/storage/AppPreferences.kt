package storage

import com.tencent.mmkv.MMKV
import toast.ToastUtil

/**
 * The app's one key-value store, under the names its callers use.
 */
object AppPreferences {
    fun getPreferences(): MMKV = MMKV.defaultMMKV()

    fun instance(): MMKV = MMKV.defaultMMKV()

    fun mmkv(): MMKV = MMKV.defaultMMKV()

    fun getInstance(): MMKV = MMKV.defaultMMKV()
    fun getMmkv(): MMKV = MMKV.defaultMMKV()

    fun showToast(message: String?) = ToastUtil.show(message)
}

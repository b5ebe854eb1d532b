package com.ralrelix.ralrelix

/**
 * The shared data that screens write through the component.
 */
object DataComponent {
    val userInfo = UserStore

    /** The signed-in user as the screens that observe it see it. */
    object UserStore {
        fun save(info: UserInfo) {
            MyApplication.getInstance().getAppViewModel().userInfo.value = info
        }
    }
}

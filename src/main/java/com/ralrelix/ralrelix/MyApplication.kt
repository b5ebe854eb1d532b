/*
 * onCreate stores the instance in the companion and initializes MMKV. The companion's accessors
 * read that stored instance, so they fail if called before onCreate. The database and the
 * component are built lazily on first use. The many accessor pairs return the very same objects.
 */
package com.ralrelix.ralrelix

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.ralrelix.ralrelix.m_db.AppDatabase
import com.ralrelix.ralrelix.m_db.AutoPayChapterDao
import com.ralrelix.ralrelix.m_db.AutoPayVideoChapterDao
import com.tencent.mmkv.MMKV

/**
 * The application: sets up the key-value store and holds the app-wide objects that screens reach
 * through its companion.
 */
class MyApplication : Application() {
    /**
     * The JvmName keeps the generated getter from clashing on the JVM with the explicit
     * getAppViewModel() below; the other renamed getters here do the same.
     */
    @get:JvmName("appViewModelProperty")
    val appViewModel = AppViewModel()
    /**
     * Built on the first DAO request rather than at startup; by lazy is synchronized by default,
     * so all threads share one database.
     */
    private val database by lazy { AppDatabase(this) }
    private val appComponent by lazy { AppComponent(this) }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the companion accessors work for anything that later steps of onCreate
        // trigger.
        app = this
        // MMKV must be initialized before any MMKV.defaultMMKV() call, such as
        // BaseMvpActivity2.mmkv().
        MMKV.initialize(this)
    }

    fun getAppContext(): Context = applicationContext

    fun getAppViewModel(): AppViewModel = appViewModel

    fun appViewModel(): AppViewModel = appViewModel

    @get:JvmName("appResourcesProperty")
    val appResources: Resources get() = resources

    fun getAppResources(): Resources = resources

    val sharedViewModel: AppViewModel get() = appViewModel

    fun getDataViewModel(): AppViewModel = appViewModel

    fun bookshelfHelper(): BookshelfHelper = BookshelfHelper

    /** The books' auto-buy records. */
    fun autoPayDao(): AutoPayChapterDao = database.autoPayChapterDao()

    /**
     * The same DAO that autoPayDao() returns.
     */
    fun getAutoPayChapterDao(): AutoPayChapterDao = database.autoPayChapterDao()

    /** The series' auto-buy records. */
    fun getAutoPayDao(): AutoPayVideoChapterDao = database.autoPayVideoChapterDao()

    /**
     * The same DAO that getAutoPayDao() returns.
     */
    fun getVideoDao(): AutoPayVideoChapterDao = database.autoPayVideoChapterDao()

    companion object {
        // lateinit: reading it before onCreate throws UninitializedPropertyAccessException.
        private lateinit var app: MyApplication

        // Read through the instance each time, so callers get the application's single lazily
        // built AppComponent.
        val component: AppComponent get() = app.appComponent

        // Created with the companion, independent of the application instance, so it can be used
        // even before onCreate.
        @get:JvmName("analyticsProperty")
        val analytics = EventLogger()

        // A single OrderManager lives for the whole process.
        private val orders = OrderManager()

        /** The PayPal orders of this run, and the refresh after a paid one. */
        @JvmStatic
        fun orderManager(): OrderManager = orders

        @JvmStatic
        fun statistics(): EventLogger = analytics

        @JvmStatic
        fun getInstance(): MyApplication = app

        @JvmStatic
        fun getApp(): MyApplication = app

        @JvmStatic
        fun instance(): MyApplication = app

        @get:JvmName("instanceProperty")
        val instance: MyApplication get() = app

        @get:JvmName("appContextProperty")
        val appContext: Context get() = app.applicationContext

        fun getAppContext(): Context = app.applicationContext

        // The first call creates the database through the lazy delegate.
        @JvmStatic
        fun getAppDatabase(): AppDatabase = app.database

        @JvmStatic
        fun getAnalytics(): EventLogger = analytics

        /** The signed-in user's account, refreshed from the server. */
        @JvmStatic
        fun getUserModel(): UserRepository = UserRepository

        // Returns the same UserRepository object as getUserModel() and userRepository().
        @JvmStatic
        fun getUserViewModel(): UserRepository = UserRepository

        @JvmStatic
        fun analytics(): EventLogger = analytics

        @JvmStatic
        fun component(): AppComponent = component

        @JvmStatic
        fun userRepository(): UserRepository = UserRepository
    }
}

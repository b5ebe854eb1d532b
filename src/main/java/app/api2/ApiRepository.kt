package app.api2

import app.api.ApiClient
import app.callback.ResultCallback
import app.callback.ResultCallback2
import app.error.ApiError
import com.ralrelix.ralrelix.MyApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Base of the app's request classes. It holds its view weakly: a view-bound result reaches the
 * view only while the view is attached and alive, and is dropped otherwise. A failed call posts
 * its message (or the network error flag) to the app view model and, where given, to onError.
 */
open class ApiRepository<V> {
    private var viewRef: WeakReference<V>? = null
    private val disposables = CompositeDisposable()

    val view: V?
        get() = viewRef?.get()

    fun attachView(view: V) {
        viewRef = WeakReference(view)
    }

    fun detachView() {
        viewRef = null
        disposables.clear()
    }

    fun <S> service(cls: Class<S>): S = ApiClient.create(cls)

    inline fun <reified S> service(): S = service(S::class.java)

    fun <S> createService(cls: Class<S>): S = service(cls)

    fun <R> request(
        observable: Observable<out R>,
        callback: ResultCallback<V, R>,
        onError: ResultCallback<V, ApiError?>? = null
    ) {
        disposables.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    view?.let { callback.onResult(it, result) }
                }, { error ->
                    onFailure(error)
                    view?.let { onError?.onResult(it, error as? ApiError ?: ApiError(-1, error.message ?: "")) }
                })
        )
    }

    fun <R> call(observable: Observable<out R>, callback: ResultCallback<V, R>) = request(observable, callback)

    fun <R> requestSingle(observable: Observable<out R>, callback: ResultCallback2<R>) {
        disposables.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> callback.onResult(result) }, { error -> onFailure(error) })
        )
    }

    fun <R> callSimple(observable: Observable<out R>, callback: ResultCallback2<R>) =
        requestSingle(observable, callback)

    private fun onFailure(error: Throwable) {
        val model = MyApplication.getInstance().getAppViewModel()
        if (error is ApiError) {
            model.otherErrorMessage.value = error.message
        } else {
            model.networkError.value = true
        }
    }
}

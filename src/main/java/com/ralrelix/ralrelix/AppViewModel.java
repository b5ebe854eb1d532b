package com.ralrelix.ralrelix;

import androidx.lifecycle.MutableLiveData;
import com.ralrelix.ralrelix.m_db.PaypalOrderRepository;
import com.ralrelix.ralrelix.m_db.BookRepository;
import com.ralrelix.ralrelix.m_db.ChapterCacheRepository;
import com.ralrelix.ralrelix.m_db.entity.BookChapter;
import java.util.List;

/**
 * App-wide state that screens observe: the signed-in user and the last request failure.
 */
public class AppViewModel {
    private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    private final MutableLiveData<String> otherErrorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showProgressDialog = new MutableLiveData<>();
    private PaypalOrderRepository paypalOrderRepository;
    private final MutableLiveData<Boolean> batchPay = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> refreshBookShelf = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> nightMode = new MutableLiveData<>(false);

    public MutableLiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    public MutableLiveData<String> getOtherErrorMessage() {
        return otherErrorMessage;
    }

    public MutableLiveData<Boolean> getNetworkError() {
        return networkError;
    }

    public MutableLiveData<Boolean> getShowProgressDialog() {
        return showProgressDialog;
    }

    /** The PayPal orders kept on the device (opened, then ended once the server confirms them). */
    public PaypalOrderRepository getPaypalOrderRepository() {
        if (paypalOrderRepository == null) {
            paypalOrderRepository = new PaypalOrderRepository(MyApplication.getAppDatabase());
        }
        return paypalOrderRepository;
    }

    /** Set when chapters were bought in a batch; the reader reloads and clears it. */
    public MutableLiveData<Boolean> isBatchPay() {
        return batchPay;
    }

    /** Set when the shelf changed, so the shelf list loads again. */
    public MutableLiveData<Boolean> isRefreashBookShelf() {
        return refreshBookShelf;
    }

    /** The reader's night mode. */
    public MutableLiveData<Boolean> isNightMode() {
        return nightMode;
    }

    public BookRepository getBookRepository() {
        return MyApplication.getAppDatabase().bookRepository();
    }

    public ChapterCacheRepository getUserChapterCacheRepository() {
        return MyApplication.getAppDatabase().chapterCacheRepository();
    }

    /** Keeps the chapters of a loaded list in the local chapter cache. */
    public void updateChapter(List<BookChapter> chapters) {
        getUserChapterCacheRepository().updateChapter(chapters);
    }
}

/*
 * Base view model that turns posted messages into toasts and collects Rx disposables to release
 * when cleared. Its companion keeps a registry, per ViewModelStoreOwner, of the view models made
 * through createViewModel, and queryViewModel reads it when fragments search up their parent
 * chain.
 */
package com.tellato.dalrivo.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import callback.ApiError
import com.tellato.dalrivo.app.MyApplication
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import toast.ToastUtils
import java.util.WeakHashMap

open class BaseViewModel : ViewModel() {
    /**
     * Skips null and empty messages, so the initial null value and a posted null show no toast.
     */
    private val observer: Observer<String?> =
        Observer<String?> { message ->
            if (message != null && message.isNotEmpty()) ToastUtils.showToast(message)
        }
    private val messageLiveData = MutableLiveData<String?>(null)
    private val disposables: CompositeDisposable

    val message: MutableLiveData<String?>
        get() = messageLiveData

    init {
        observeMessages()
        val viewModelScope = viewModelScope
        disposables = CompositeDisposable()
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected open fun observeMessages() {
        // observeForever needs no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        messageLiveData.observeForever(observer)
    }

    protected fun postMessageRes(messsageId: Int) {
        // postValue delivers on the main thread, so these can be called from background threads; a
        // value posted again before delivery replaces the earlier one.
        messageLiveData.postValue(MyApplication.instance.getString(messsageId))
    }

    protected fun postMessage(message: String?) {
        messageLiveData.postValue(message)
    }

    protected fun postError(errorInfo: ApiError) {
        postMessage(errorInfo.message)
    }

    override fun onCleared() {
        super.onCleared()
        messageLiveData.removeObserver(observer)
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    companion object {
        /**
         * Weak keys let an owner's entry go once the owner itself is unreachable; each inner map
         * is keyed by view model class.
         */
        private val ownerViewModels =
            WeakHashMap<ViewModelStoreOwner, HashMap<Any, BaseViewModel?>?>()

        fun <T : BaseViewModel> createViewModel(
            owner: ViewModelStoreOwner,
            clazz: Class<T>
        ): T {
            val viewModel = ViewModelProvider(owner)[clazz]
            var viewModels = ownerViewModels[owner]
            if (viewModels == null) {
                viewModels = HashMap()
                ownerViewModels[owner] = viewModels
            }
            // A later call for the same owner and class overwrites the entry with the instance the
            // provider returns.
            viewModels[clazz] = viewModel
            return viewModel
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : BaseViewModel> queryViewModel(
            owner: ViewModelStoreOwner,
            clazz: Class<T>
        ): T? {
            val viewModel = ownerViewModels[owner]?.get(clazz)
            // Exact class comparison: a stored subclass instance is not returned for a request
            // made with its base class.
            return if (viewModel?.javaClass == clazz)
                viewModel as T else null
        }

    }
}

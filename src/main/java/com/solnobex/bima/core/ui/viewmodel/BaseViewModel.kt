/*
 * Keeps one screen state and publishes it as LiveData. Subclasses call sendAction, onReduceState
 * builds the next state, and assigning state pushes it to observers. The state starts at
 * initialState both in the field and in the LiveData, so observers get a value straight away.
 */
package com.solnobex.bima.core.ui.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel<S : BaseViewState, A : BaseAction>(initialState: S) : ViewModel() {

    private val mutableStateLiveData = MutableLiveData(initialState)
    val stateLiveData: LiveData<S> = mutableStateLiveData

    /**
     * Always set through this setter, so the field and the LiveData carry the same state.
     */
    protected var state: S = initialState
        set(value) {
            field = value
            // setValue is only allowed on the main thread. From other threads postValue hands the
            // value over later, and if several are posted before it runs only the last one is
            // delivered.
            if (Looper.myLooper() == Looper.getMainLooper()) mutableStateLiveData.value = value
            else mutableStateLiveData.postValue(value)
        }

    /**
     * Public entry that keeps onLoadData protected; it does nothing unless overridden.
     */
    fun loadData() = onLoadData()

    protected open fun onLoadData() {}

    protected fun sendAction(action: A) {
        // The reducer can read the current state, and its result replaces it; calls from several
        // threads are not ordered here.
        state = onReduceState(action)
    }

    protected abstract fun onReduceState(viewAction: A): S
}

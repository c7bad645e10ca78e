/*
 * View and lifecycle helpers for fragments and activities. It provides debounced text input and
 * clicks, LiveData observation through plain lambdas, visibility toggles, a transparent status bar
 * and hiding the soft keyboard. Debouncing keeps state in variables captured by the returned
 * lambda or listener, so each call to debounce or setOnDebouncedClickListener has its own timer.
 */
package com.solnobex.bima.core.ui.extension

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Each call cancels the pending one; the function runs once the calls stop for timeoutMs. */
fun <T> debounce(timeoutMs: Long, coroutineScope: CoroutineScope, function: (T) -> Unit): (T) -> Unit {
    // Captured by the returned lambda and shared by all its calls; each debounce call gets its
    // own.
    var job: Job? = null
    return { param: T ->
        job?.cancel()
        // The function runs on the given scope's dispatcher, and it never runs once that scope is
        // cancelled.
        job = coroutineScope.launch {
            delay(timeoutMs)
            function(param)
        }
    }
}

/**
 * Private so callers go through onTextChanged or afterTextChangedDebounce; only the after-change
 * callback is used.
 */
private fun TextView.afterTextChanged(listener: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    // A null Editable reaches the listener as the string "null", since toString is called on the
    // nullable value.
    override fun afterTextChanged(s: Editable?) = listener(s.toString())
})

/**
 * Fires after every edit with the whole current text, not only the changed part.
 */
fun TextView.onTextChanged(listener: (String) -> Unit) = afterTextChanged(listener)

/**
 * The owner is looked up once, when the listener is attached. If the view has no lifecycle owner
 * yet, the fallback is a new MainScope that no lifecycle cancels.
 */
fun TextView.afterTextChangedDebounce(delayMillis: Long, input: (String) -> Unit) =
    afterTextChanged(debounce(delayMillis, findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope(), input))

private const val CLICK_INTERVAL_MS = 500L

/** Clicks within CLICK_INTERVAL_MS of the last accepted one are ignored. */
fun View.setOnDebouncedClickListener(action: () -> Unit) {
    // Per-view state in the listener's closure; 0 means no click has been accepted yet.
    var lastClick = 0L
    setOnClickListener {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the
        // interval stays right if the clock is set.
        val now = SystemClock.elapsedRealtime()
        // Ignored clicks do not move lastClick. With an accepted click at 1000 ms, a click at 1400
        // ms is dropped (400 < 500) and one at 1500 ms is accepted.
        if (lastClick == 0L || now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action()
        }
    }
}

/**
 * The extension and the top-level observe would have the same JVM signature, so the extension is
 * renamed there.
 */
@JvmName("observeOn")
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) = observe(this, liveData, observer)

/**
 * Removal follows the owner's lifecycle; the observer gets each value LiveData delivers while the
 * owner is at least started.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) =
    liveData.observe(owner) { observer(it) }

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * GONE also drops the view from layout, unlike INVISIBLE.
 */
fun View.makeGone() {
    visibility = View.GONE
}

@Suppress("DEPRECATION")
fun makeStatusBarTransparent(activity: Activity) = activity.window.apply {
    // These flags let content draw under the status bar; the transparent colour then shows it
    // through.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    statusBarColor = Color.TRANSPARENT
}.let { }

fun makeStatusBarTransparent(fragment: Fragment) = makeStatusBarTransparent(fragment.requireActivity())

@JvmName("makeFragmentStatusBarTransparent")
fun Fragment.makeStatusBarTransparent() = makeStatusBarTransparent(this)

/**
 * Does nothing when context is null or yields no InputMethodManager; it needs the view's window
 * token, so the view must be attached.
 */
fun View.hideKeyboard(context: Context?) {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

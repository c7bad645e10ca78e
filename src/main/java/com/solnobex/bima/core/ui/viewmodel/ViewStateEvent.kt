package com.solnobex.bima.core.ui.viewmodel

/** A one-shot value of a view state: consume runs its action the first time only. */
class ViewStateEvent<out T>(private val content: T) {
    private var consumed = false

    fun consume(action: (T) -> Unit) {
        if (consumed) return
        consumed = true
        action(content)
    }

    override fun toString(): String = content.toString()
}

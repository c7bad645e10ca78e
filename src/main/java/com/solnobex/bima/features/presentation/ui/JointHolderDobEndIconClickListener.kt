/*
 * Invokes jointHolderDobClickListener on every click of the view and ignores the Job it returns.
 */
package com.solnobex.bima.features.presentation.ui

import android.view.View
import kotlinx.coroutines.Job

internal class JointHolderDobEndIconClickListener(private val jointHolderDobClickListener: () -> Job) :
    View.OnClickListener {
    override fun onClick(view: View) {
        jointHolderDobClickListener()
    }
}

package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
* A lazy delegate implementation used to retrieve the arguments for a [Fragment].
*
* This class wraps a [Fragment] instance and provides a way to lazily resolve its
* [arguments].
*
* @property fragment The [Fragment] instance from which to retrieve the arguments.
*/
class PlanEditFragmentNavArgs(private val fragment: Fragment) : () -> Bundle {

    /**
     * Invokes the action to retrieve the fragment's arguments.
     *
     * @return The [Bundle] containing the fragment's arguments.
     * @throws IllegalStateException If the fragment's arguments are null.
     */
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}

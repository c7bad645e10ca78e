/*
 * Marker type for the actions a BaseViewModel reduces into a new state.
 */
package com.solnobex.bima.core.ui.viewmodel

interface BaseAction

/*
 * Sets whether a cashflow row is shown in short or detailed form.
 */
package com.solnobex.bima.features.presentation.ui.adapter

enum class CashflowViewType{
    SHORT,DETAILED
}

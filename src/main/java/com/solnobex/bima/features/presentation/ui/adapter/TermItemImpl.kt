/*
 * Holds one term; as a data class, its equality follows the term.
 */
package com.solnobex.bima.features.presentation.ui.adapter

data class TermItemImpl(val term: Int) : TermItem {

    override val itemViewType: Int = TermItem.RECKONER_VIEW_TYPE
}

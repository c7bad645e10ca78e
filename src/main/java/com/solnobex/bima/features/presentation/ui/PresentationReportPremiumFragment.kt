/*
 * Shows the premiums of a presentation report as a read-only divided list, inside the parent
 * PresentationReportFragment and using that parent's view model. The adapter is created and
 * attached once the view exists. Each state emission then replaces the list with state.premiums.
 * No click handling exists, so data moves only from the view model to the list.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.AutoClearedValue
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPresentationReportOtherPremiumBinding
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportPremiumAdapter

class PresentationReportPremiumFragment : Fragment() {

    // Shares the view model of the parent report fragment
    private val vm by lazy {
        (requireParentFragment() as PresentationReportFragment).vm
    }
    private var binding by AutoClearedValue<FragmentPresentationReportOtherPremiumBinding>()

    private var premiumAdapter by AutoClearedValue<PresentationReportPremiumAdapter>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            FragmentPresentationReportOtherPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView must run before bindView, because render uses premiumAdapter, and the observer
        // may deliver the current state right away.
        setupView()
        bindView()
    }


    private fun setupView() {
        premiumAdapter = PresentationReportPremiumAdapter()
        binding.rvOtherPremium.adapter = premiumAdapter
        val decoration =
            DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be resolved.
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)
            }
        binding.rvOtherPremium.addItemDecoration(decoration)
    }


    private fun bindView() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, matching the
        // lifetime of binding and premiumAdapter.
        observe(viewLifecycleOwner, vm.stateLiveData) {
            render(it)
        }
    }

    private fun render(state: PresentationReportViewState.ViewState) {
        // Every emission submits the whole premiums list, even if only other fields of the state
        // changed.
        premiumAdapter.submitList(state.premiums)
    }

}

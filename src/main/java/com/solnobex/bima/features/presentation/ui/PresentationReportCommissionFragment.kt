/*
 * Shows the commission list of a presentation report as a child of PresentationReportFragment,
 * reading state from that parent's view model so sibling tabs share one state stream. When the
 * view is created, setupView builds the adapter and the divider, and bindView then subscribes to
 * stateLiveData for the life of the view. Each ViewState that is emitted hands its commissions to
 * the adapter.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.AutoClearedValue
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPresentationReportCommissionBinding
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportCommissionAdapter

class PresentationReportCommissionFragment : Fragment() {
    // Shared with the parent report fragment
    private val vm by lazy {
        (requireParentFragment() as PresentationReportFragment).vm
    }
    private var binding by AutoClearedValue<FragmentPresentationReportCommissionBinding>()

    private var commissionAdapter by AutoClearedValue<PresentationReportCommissionAdapter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)
        // The third argument is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPresentationReportCommissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: render calls submitList on commissionAdapter, which setupView assigns.
        setupView()
        bindView()
    }

    private fun bindView() {
        // Scoping to viewLifecycleOwner gives a re-created view a fresh subscription instead of
        // stacking observers on the fragment.
        observe(viewLifecycleOwner, vm.stateLiveData) { render(it) }
    }

    private fun render(state: PresentationReportViewState.ViewState) {
        // Runs on every emission, so a change to any other state field passes the commissions list
        // again.
        commissionAdapter.submitList(state.commissions)
    }

    private fun setupView() {
        commissionAdapter = PresentationReportCommissionAdapter()
        binding.rvCommission.adapter = commissionAdapter
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws at setup if line_divider cannot be resolved.
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)
        binding.rvCommission.addItemDecoration(divider)
    }
}

/*
 * Shows the medical-report list of a presentation report inside PresentationReportFragment, taking
 * its state from that parent's view model instead of its own. On view creation the adapter and a
 * line divider are attached to rvMedical first. The fragment then observes stateLiveData with the
 * view lifecycle, and each ViewState replaces the adapter's items with medicalReports.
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
import com.solnobex.bima.databinding.FragmentPresentationReportMedicalBinding
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportMedicalAdapter

class PresentationReportMedicalFragment : Fragment() {
    // Shared with the parent report fragment
    private val vm by lazy {
        (requireParentFragment() as PresentationReportFragment).vm
    }
    private var binding by AutoClearedValue<FragmentPresentationReportMedicalBinding>()

    private var medicalAdapter by AutoClearedValue<PresentationReportMedicalAdapter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached here, since returning the root lets the fragment manager place it in the
        // container.
        binding = FragmentPresentationReportMedicalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView must come first, because render uses medicalAdapter and an observer can
        // deliver the current state at once.
        setupView()
        bindView()
    }

    private fun bindView() {
        // Tied to the view lifecycle, so updates stop while the view is destroyed and resume on a
        // new view.
        observe(viewLifecycleOwner, vm.stateLiveData) { render(it) }
    }

    private fun render(state: PresentationReportViewState.ViewState) {
        // Called again on every state change, including changes that do not touch medicalReports.
        medicalAdapter.submitList(state.medicalReports)
    }

    private fun setupView() {
        medicalAdapter = PresentationReportMedicalAdapter()
        binding.rvMedical.adapter = medicalAdapter
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the line_divider drawable cannot be found, the !! fails here and does not install a
        // null divider.
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)
        binding.rvMedical.addItemDecoration(divider)
    }
}

/*
 * Shows the summary tab of a presentation report: premiums, GST, premium totals, returns,
 * risk-cover ranges and yield, all read from the parent report fragment's view model. onCreateView
 * inflates the binding, then onViewCreated creates both list adapters before it starts observing
 * state, so render always finds them set. Every state emission rewrites every field, so the screen
 * holds no state of its own beyond the binding and adapters kept through AutoClearedValue.
 */
package com.solnobex.bima.features.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solnobex.bima.core.ui.extension.AutoClearedValue
import com.solnobex.bima.core.ui.extension.makeGone
import com.solnobex.bima.core.ui.extension.makeVisible
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPresentationReportSummaryBinding
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportMaturityBreakupAdapter
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportSummaryReturnAdapter
import com.solnobex.insuranceplan.extension.format

class PresentationReportSummaryFragment : Fragment() {
    // Shared with the parent report fragment
    private val vm: PresentationReportViewModel by lazy {
        (requireParentFragment() as PresentationReportFragment).vm
    }

    private var binding: FragmentPresentationReportSummaryBinding by AutoClearedValue()

    private var maturityBreakupAdapter: PresentationReportMaturityBreakupAdapter by AutoClearedValue()
    private var returnSummaryAdapter: PresentationReportSummaryReturnAdapter by AutoClearedValue()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPresentationReportSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView must run first: render submits lists to both adapters, which are only assigned
        // there.
        setupView()
        bindView()
    }

    private fun setupView() {
        maturityBreakupAdapter = PresentationReportMaturityBreakupAdapter()
        binding.rvMaturityBreakup.adapter = maturityBreakupAdapter

        returnSummaryAdapter = PresentationReportSummaryReturnAdapter()
        binding.rvReturns.adapter = returnSummaryAdapter
    }

    private fun bindView() {
        // The first access of vm here resolves the lazy parent lookup, which throws if this
        // fragment is not nested in a PresentationReportFragment.
        viewLifecycleOwner.observe(vm.stateLiveData) {
            render(it)
        }
    }

    private fun render(it: PresentationReportViewState.ViewState) {
        maturityBreakupAdapter.submitList(it.maturityBreakup)
        returnSummaryAdapter.submitList(it.returnSummary)
        binding.tvBasicPremium.text = it.basicPremium.format()
        binding.tvFirstYearGst.text = it.firstYearGst.format()
        binding.tvSubsequentYearGst.text = it.subsequentYearGst.format()
        binding.tvTotalPremium.text = it.totalPremium.format()

        binding.tvFirstYearPremium.text = it.firstYearPremium.format()
        binding.tvSubsequentYearPremium.text = it.subsequentYearPremium.format()

        binding.tvTotalReturn.text = it.totalReturns.format()

        // The total-return text is set regardless, but the separator, value and caption are shown
        // only for a positive total; zero or negative hides all three.
        if(it.totalReturns > 0) {
            binding.viewSeperatorReturn.makeVisible()
            binding.tvTotalReturn.makeVisible()
            binding.tvTotalReturnCaption.makeVisible()
        } else {
            binding.viewSeperatorReturn.makeGone()
            binding.tvTotalReturn.makeGone()
            binding.tvTotalReturnCaption.makeGone()
        }

        // Covers of the items with the lowest and highest natural risk cover
        binding.tvNaturalRiskCover.text = "${(it.cashflowItems.filter { it.naturalRiskCover > 0}.minByOrNull { it.naturalRiskCover }?.naturalRiskCover ?: 0L).toDouble().format()} - ${(it.cashflowItems.filter { it.naturalRiskCover > 0}.maxByOrNull { it.naturalRiskCover }?.naturalRiskCover ?: 0L).toDouble().format()}"
        // The accident range is read from the same items picked by natural risk cover, not by
        // their own accident cover: items (natural 100, accident 50) and (natural 200, accident
        // 20) give "50 - 20". Items with zero natural cover are skipped, and if none remain both
        // ends fall back to 0.
        binding.tvAccidentRiskCover.text ="${(it.cashflowItems.filter { it.naturalRiskCover > 0}.minByOrNull { it.naturalRiskCover }?.accidentRiskCover ?: 0L).toDouble().format()} - ${(it.cashflowItems.filter { it.naturalRiskCover > 0}.maxByOrNull { it.naturalRiskCover }?.accidentRiskCover ?: 0L).toDouble().format()}"

        // irr is scaled by 100 before formatting, so 0.065 is passed to format as 6.5 with
        // showDecimal set.
        binding.tvYield.text = (it.irr * 100).format(showDecimal = true)
    }
}

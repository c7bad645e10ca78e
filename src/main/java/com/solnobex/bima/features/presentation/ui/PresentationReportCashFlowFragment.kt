/*
 * Shows the presentation report's cash-flow table in a RecyclerView, driven by the parent report
 * fragment's view model. setupView creates the adapter and makes the detail switch send
 * ShowDetailedLayoutChanged events. bindView then observes stateLiveData and passes each state to
 * render, which toggles the column captions and submits the rows. setupView runs before bindView,
 * so the adapter exists when the first state arrives.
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
import com.solnobex.bima.core.ui.extension.makeGone
import com.solnobex.bima.core.ui.extension.makeVisible
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPresentationReportCashflowBinding
import com.solnobex.bima.features.presentation.ui.adapter.CashFlowAdapter
import com.solnobex.bima.features.presentation.ui.adapter.CashflowViewType

class PresentationReportCashFlowFragment : Fragment() {

    /**
     * The parent report fragment's view model, scoped to nav_graph_presentation_report.
     */
    private val vm by lazy { (requireParentFragment() as PresentationReportFragment).vm }
    /**
     * binding is set in onCreateView and read by every other method, so they must run after it.
     */
    private var binding by AutoClearedValue<FragmentPresentationReportCashflowBinding>()

    private var cashFlowAdapter by AutoClearedValue<CashFlowAdapter>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPresentationReportCashflowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindView()
    }

    private fun setupView(){
        cashFlowAdapter = CashFlowAdapter()
        binding.rvCashFlow.adapter = cashFlowAdapter

        val dividerItemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        // The !! throws if line_divider cannot be loaded.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!
        dividerItemDecoration.setDrawable(drawable)
        binding.rvCashFlow.addItemDecoration(dividerItemDecoration)

        // The switch only reports its checked state to the view model; any layout change comes
        // back through stateLiveData and render.
        binding.switchDetail.setOnClickListener {
            vm.handleEvent(PresentationReportViewState.Event.ShowDetailedLayoutChanged(binding.switchDetail.isChecked))
        }
    }

    private fun bindView(){
        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's.
        observe(viewLifecycleOwner, vm.stateLiveData){
            render(it)
        }
    }

    private fun render(viewState: PresentationReportViewState.ViewState){
        // The four captions show only for the SHORT view type and are gone for any other.
        if (viewState.cashflowViewType == CashflowViewType.SHORT){
            binding.tvNaturalCoverCaption.makeVisible()
            binding.tvPremiumCaption.makeVisible()
            binding.tvReturnsCaption.makeVisible()
            binding.tvSurrenderCaption.makeVisible()
        }else{
            binding.tvNaturalCoverCaption.makeGone()
            binding.tvPremiumCaption.makeGone()
            binding.tvReturnsCaption.makeGone()
            binding.tvSurrenderCaption.makeGone()
        }

        // The full list is submitted on every state, including states that only change the detail
        // toggle.
        cashFlowAdapter.submitList(viewState.cashflowItems)
    }
}

/*
 * Shows a list of fab rates in a RecyclerView with a divider between rows, fed by view state from
 * a view model scoped to the parent fragment. onCreateView inflates the binding, then
 * onViewCreated attaches the adapter and divider before it starts observing state. Each emitted
 * state hands its fabRates list to the adapter.
 */
package com.solnobex.bima.features.planinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPlanInfoFabBinding
import com.solnobex.bima.features.planinfo.adapter.PlanInfoFabAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlanInfoFabFragment : Fragment() {

    // Shared with the parent fragment
    private val vm: PlanInfoViewModel by lazy { requireParentFragment().getViewModel() }

    private val fabAdapter = PlanInfoFabAdapter()

    private var _binding: FragmentPlanInfoFabBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPlanInfoFabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindView()
    }

    private fun setupView() {
        binding.rvFabRates.adapter = fabAdapter
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).also {
            // The !! throws if the divider drawable cannot be resolved.
            it.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)
            binding.rvFabRates.addItemDecoration(it)
        }
    }

    private fun bindView() {
        // Tied to the view lifecycle, so observation ends when the view is destroyed.
        viewLifecycleOwner.observe(vm.stateLiveData) { state: PlanInfoState.ViewState ->
            render(state)
        }
    }

    private fun render(state: PlanInfoState.ViewState) {
        lifecycleScope.launch {
            fabAdapter.submitList(state.fabRates)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is detached before the binding is cleared, so the RecyclerView drops its
        // reference to fabAdapter.
        _binding?.rvFabRates?.adapter = null
        _binding = null
    }
}

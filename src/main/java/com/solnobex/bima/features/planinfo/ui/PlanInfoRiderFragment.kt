/*
 * Lists the riders of the plan shown by a parent fragment. It reads the PlanInfoViewModel owned by
 * that parent, so all tabs share one state, and submits the state's riders to a RecyclerView
 * adapter on each change. The binding exists only between onCreateView and onDestroyView.
 */
package com.solnobex.bima.features.planinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPlanInfoRiderBinding
import com.solnobex.bima.features.planinfo.adapter.PlanInfoRiderAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Must be hosted as a child fragment; requireParentFragment throws otherwise.
 */
class PlanInfoRiderFragment : Fragment() {

    // Shared with the parent fragment
    private val vm: PlanInfoViewModel by lazy { requireParentFragment().getViewModel() }

    /**
     * Created with the fragment, so it outlives each view and is reattached in every
     * onViewCreated.
     */
    private val riderAdapter = PlanInfoRiderAdapter()

    private var _binding: FragmentPlanInfoRiderBinding? = null
    /**
     * Throws a NullPointerException if used outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Its result is ignored; with the no-argument Fragment constructor there is no layout id
        // to inflate.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentPlanInfoRiderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRiders.adapter = riderAdapter
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).also {
            // The !! throws if the divider drawable cannot be loaded.
            it.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)
            binding.rvRiders.addItemDecoration(it)
        }
        // Tied to viewLifecycleOwner, so the observer stops with this view and a recreated view
        // registers a fresh one. submitList diffs the riders against the current list.
        viewLifecycleOwner.observe(vm.stateLiveData) { state: PlanInfoState.ViewState ->
            riderAdapter.submitList(state.riders)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter holds onto the RecyclerView it is attached to; clearing it stops the
        // fragment-held adapter from keeping the destroyed view.
        binding.rvRiders.adapter = null
        // Releases the view so it can be garbage collected.
        _binding = null
    }
}

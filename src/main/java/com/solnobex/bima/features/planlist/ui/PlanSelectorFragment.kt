/*
 * Shows the plan list from PlanListViewModel in a bottom sheet RecyclerView. The host sets the two
 * click callbacks before the view is created. onViewCreated then copies them into the adapter,
 * observes view-model state and calls loadData. States that are still loading are ignored, an
 * error shows a long toast, and any other state sends its plans to the adapter. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.solnobex.bima.features.planlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solnobex.bima.databinding.FragmentPlanSelectorBinding
import com.solnobex.bima.databinding.ItemPlanListBinding
import com.solnobex.bima.features.planlist.data.PlanListModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlanSelectorFragment : BottomSheetDialogFragment() {

    private val vm: PlanListViewModel by viewModel()
    private var _binding: FragmentPlanSelectorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding get() = _binding!!
    private val recyclerViewAdapter = PlanListAdapter()

    var onClickListener: (ItemPlanListBinding, PlanListModel) -> Unit = { _, _ -> }
    var onPlanInfoClickListener: (ItemPlanListBinding, PlanListModel) -> Unit = { _, _ ->

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPlanSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.planList
        // The current lambdas are copied into the adapter here, so callbacks assigned after
        // onViewCreated never reach it.
        recyclerViewAdapter.onClickListener = onClickListener

        recyclerViewAdapter.onInfoClickListner = onPlanInfoClickListener
        list.adapter = recyclerViewAdapter
        list.layoutManager = LinearLayoutManager(activity)

        // The enter transition is held until the list is about to draw, and returning true lets
        // that frame draw.
        postponeEnterTransition()
        list.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                startPostponedEnterTransition()
                return true
            }
        })

        // Tying the observer to viewLifecycleOwner stops updates after onDestroyView, when binding
        // would throw.
        vm.stateLiveData.observe(viewLifecycleOwner, object : Observer<PlanListState.ViewState> {
            override fun onChanged(state: PlanListState.ViewState) {
                if (!state.loading) {
                    if (state.error != null) {
                        Toast.makeText(activity, "${state.error}", Toast.LENGTH_LONG)
                            .show()
                    } else {
                        recyclerViewAdapter.submitList(state.plans)
                    }
                }
            }
        })
        // Runs on every view creation, so rebuilding the sheet's view reloads the plans.
        vm.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so detaching it here drops the RecyclerView's hold
        // on it.
        binding.planList.adapter = null
        _binding = null
    }
}

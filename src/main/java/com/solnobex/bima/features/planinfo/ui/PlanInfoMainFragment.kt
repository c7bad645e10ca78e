/*
 * Shows a plan's main features in a divided list, reading them from a per-plan text file and
 * passing them through the PlanInfoViewModel held by the parent fragment. On view creation,
 * setupView attaches the adapter and tries a first load, then bindView observes the state. Each
 * rendered state that has a plan retries the load and submits that state's features to the
 * adapter. loadedPlanId keeps the same plan's file from being read twice while this fragment
 * instance lives.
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
import com.solnobex.bima.databinding.FragmentPlanInfoMainPageBinding
import com.solnobex.bima.features.planinfo.adapter.PlanInfoMainPageAdapter
import com.solnobex.bima.features.planinfo.adapter.PlanInfoMainPageItemImpl
import com.solnobex.insuranceplan.services.plan.PlanInfoService
import com.solnobex.insuranceplan.services.plan.PlanListService

import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlanInfoMainFragment : Fragment() {

    private var _binding: FragmentPlanInfoMainPageBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroy, while _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Resolved lazily from the parent fragment, so sibling fragments under that parent share it;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val vm: PlanInfoViewModel by lazy{
        requireParentFragment().getViewModel<PlanInfoViewModel>()
    }
    private val planList: PlanListService by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
    internal val planinfoMainPageAdapter = PlanInfoMainPageAdapter()
    /**
     * Null until the first load, so any plan id differs from it at first.
     */
    private var loadedPlanId: Int? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPlanInfoMainPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindView()

    }



    /**
     * Features load whenever the state holds a plan whose features are not loaded yet.
     */
    private fun loadFeatures(){
        // Reads only the current value, so a missing state or plan does nothing here; render calls
        // this again once a plan arrives.
        vm.stateLiveData.value
            ?.plan?.takeIf { it.id != loadedPlanId }?.let { plan ->
                loadedPlanId = plan.id
                // Main ("M") features are read from the plan's bundled info file
                val filePath = "lic" + plan.id + "/info_" + plan.id + ".txt"
                // For plan id 7 the path is lic7/info_7.txt, and each kept feature's iconName
                // becomes the item's imageUri.
                val list = PlanInfoService(requireContext(), filePath)
                        .features().filter {
                            it.type == "M"
                        }.map {
                            PlanInfoMainPageItemImpl(
                                caption = it.caption,
                                description = it.description,
                                imageUri = it.iconName
                            )
                        }
                // The list goes to the view model, not to the adapter; it reaches the screen when
                // render submits state.features.
                vm.handleEvent(PlanInfoState.Event.FeaturesChanged(list))
            }
    }

    private fun setupView(){
        // Runs before bindView starts observing, so a plan already in the state is loaded here.
        loadFeatures()
        binding.run{
            rvBenefit.adapter = planinfoMainPageAdapter
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be resolved.
            val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!
            dividerItemDecoration.setDrawable(dividerDrawable)
            binding.rvBenefit.addItemDecoration(dividerItemDecoration)
        }
    }

    private fun bindView() {
       observe(viewLifecycleOwner,vm.stateLiveData) { state ->
            render(state)
        }
    }

    private fun render(state : PlanInfoState.ViewState) {
        // A state without a plan leaves the list as it is, including any items already shown.
        if (state.plan != null) {
            loadFeatures()
            lifecycleScope.launch {
                planinfoMainPageAdapter.submitList(state.features)

            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter from the RecyclerView before the binding reference is dropped.
        _binding?.rvBenefit?.adapter = null
        _binding = null
    }
}

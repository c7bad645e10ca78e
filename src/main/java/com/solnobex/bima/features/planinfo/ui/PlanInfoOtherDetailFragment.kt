/*
 * Shows a list in the same layout as the main plan-info page, with its own adapter instance. The
 * binding exists from onCreateView until onDestroy, and onViewCreated runs setupView before
 * bindView.
 */
package com.solnobex.bima.features.planinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.solnobex.bima.databinding.FragmentPlanInfoMainPageBinding
import com.solnobex.bima.features.planinfo.adapter.PlanInfoMainPageAdapter

import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlanInfoOtherDetailFragment : Fragment() {

    private var _binding: FragmentPlanInfoMainPageBinding? = null
    private val binding get() = _binding!!
    /**
     * Resolved lazily from the parent fragment, so it is the same instance that sibling fragments
     * under that parent get; requireParentFragment throws if there is no parent.
     */
    private val vm: PlanInfoViewModel by lazy{
        requireParentFragment().getViewModel<PlanInfoViewModel>()
    }
    private val planinfoMainPageAdapter = PlanInfoMainPageAdapter()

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

   private fun setupView() {
        binding.rvBenefit.adapter = planinfoMainPageAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding?.rvBenefit?.adapter = null
        _binding = null
    }

    private fun bindView() {

    }
}

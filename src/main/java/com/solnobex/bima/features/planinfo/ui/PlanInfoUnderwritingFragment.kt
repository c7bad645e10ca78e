/*
 * Shows the underwriting fields of the plan selected in the parent fragment's shared
 * PlanInfoViewModel. On every state with a plan, it looks the plan up by id in PlanListService
 * inside a view-scoped coroutine and copies the matching entry's texts into the binding. If there
 * is no plan or no match, the views keep what they last showed.
 */
package com.solnobex.bima.features.planinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPlanInfoUnderwritingBinding
import com.solnobex.insuranceplan.services.plan.PlanListService
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlanInfoUnderwritingFragment : Fragment() {

    // Shared with the parent fragment
    private val vm: PlanInfoViewModel by lazy { requireParentFragment().getViewModel() }
    /**
     * Koin resolves the service lazily on first use, from the single instance defined in
     * planListModule.
     */
    private val planList: PlanListService by inject()

    private var _binding: FragmentPlanInfoUnderwritingBinding? = null
    /**
     * Throws a NullPointerException if used outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentPlanInfoUnderwritingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so updates stop when this view is destroyed.
        viewLifecycleOwner.observe(vm.stateLiveData) { state: PlanInfoState.ViewState ->
            val plan = state.plan ?: return@observe
            // Runs on the view's lifecycleScope, which is cancelled when the view is destroyed, so
            // the binding is not touched after onDestroyView clears it.
            viewLifecycleOwner.lifecycleScope.launch {
                // Loads all plans and matches on id. With no match the coroutine ends without
                // changing the views.
                val planDto = planList.all().firstOrNull { it.id == plan.id } ?: return@launch
                binding.tvAgeProof.text = planDto.ageProof
                binding.tvBackDating.text = planDto.backDating
                binding.tvFemaleCategory.text = planDto.femaleLivesCategory
                binding.tvForm.text = planDto.formNo
                binding.tvNonMedicalGeneral.text = planDto.medicalGeneral
                binding.tvNonMedicalProf.text = planDto.medicalProf
                binding.tvNonMedicalSpecial.text = planDto.medicalSpecial
                binding.tvSuc.text = planDto.medicalActualSumAssured
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so it can be garbage collected.
        _binding = null
    }
}

/*
 * Shows the details of one insurance plan in a collapsing header above a tabbed pager.
 * onViewCreated sends the planId navigation argument to the view model, builds the tabs and then
 * observes the view model's state. Each state that has a plan starts a coroutine that finds the
 * matching entry from PlanListService and fills the header text views. An app bar listener
 * switches the collapsing toolbar title between the plan's name and number and a blank.
 */
package com.solnobex.bima.features.planinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.makeStatusBarTransparent
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPlanInfoBinding
import com.solnobex.bima.features.planinfo.adapter.PlanInfoPagerAdapter
import com.solnobex.insuranceplan.services.plan.PlanInfoService
import com.solnobex.insuranceplan.services.plan.PlanListService
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlanInfoFragment : Fragment() {

    private var _binding: FragmentPlanInfoBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    private val vm : PlanInfoViewModel by viewModel()

    private lateinit var tabAdapter: PlanInfoPagerAdapter
    private val planList: PlanListService by inject()
    private val planInfoService: PlanInfoService by inject()
    private val args: PlanInfoFragmentArgs by navArgs()
    private val tabs = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPlanInfoBinding.inflate(inflater, container, false)
        makeStatusBarTransparent(this)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(binding.root.context, R.color.Red)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the pager's adapter first, then drops the binding reference.
        _binding?.pagerPlanInfo?.adapter = null
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the plan number view a per-plan transition name, e.g. plan_no_42 for planId 42.
        ViewCompat.setTransitionName(binding.tvPlanNo, "plan_no_${args.planId}")
        // A planId of zero or less sends no event, so the view model keeps whatever state it
        // already has.
        if (args.planId > 0)
            vm.handleEvent(PlanInfoState.Event.PlanNoChanged(args.planId))
        setupView()
        bindView()

        // Collapse behavior
        var isShow = true
        // -1 means the range has not been measured yet; the first offset callback caches
        // totalScrollRange.
        var scrollRange = -1

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            // Initialize total scroll range if not set
            if (scrollRange == -1) {
                // With totalScrollRange 300, an offset of -300 gives a sum of 0, which counts as
                // fully collapsed.
                scrollRange = layout!!.totalScrollRange
            }

            // Check if toolbar should be fully collapsed
            if (scrollRange + verticalOffset == 0) {
                // Show title when fully collapsed
                binding.collapsingToolbar.title = "${vm.stateLiveData.value?.plan?.name} (${vm.stateLiveData.value?.plan?.no})"
                // isShow records that the title is showing, so the branch below blanks it only
                // once after the bar starts to expand.
                isShow = true
            } else if (isShow) {
                // Hide title when not collapsed
                binding.collapsingToolbar.title = " "
                isShow = false
            }
        })

    }


    private fun setupView() {
        tabs.clear()
        tabs.add("Main")
        tabs.add("Comm & GST")
        tabs.add("Underwriting")
        // The plan is read once from the current state value. If it is null, only the three base
        // tabs appear. Riders goes in at index 1, which gives Main, Riders, Comm & GST,
        // Underwriting, then Bonus and FAB when they apply.
        vm.stateLiveData.value?.plan?.let { it ->
            if (it.riders().isNotEmpty()) tabs.add(1, "Riders")
            if (it.isBonusApplicable()) tabs.add("Bonus")
            if(it.isFabApplicable()) tabs.add("FAB")
        }

        // Hands the adapter a copy of the list, so later changes to tabs do not change it.
        tabAdapter = PlanInfoPagerAdapter(this, tabs.toList())
        binding.pagerPlanInfo.adapter = tabAdapter
        binding.pagerPlanInfo.offscreenPageLimit = 3

        // Labels each tab from the same tabs list that the adapter was built from, so labels and
        // pages line up by index.
        TabLayoutMediator(binding.tabs, binding.pagerPlanInfo) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }


    private fun bindView() {
        observe(viewLifecycleOwner, vm.stateLiveData) { state ->
            renderError(state)
            render(state)
        }
    }


    private fun renderError(state: PlanInfoState.ViewState) {
        state.error?.consume {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun render(state: PlanInfoState.ViewState) {
        val plan = state.plan
        if (plan != null) {
            lifecycleScope.launch {
                // Loads the whole plan list on every render and picks the entry whose id matches
                // the state's plan.
                val planList = this@PlanInfoFragment.planList.all()
                val planDto = planList.filter { it.id == plan.id }.firstOrNull()
                binding.tvPlanNo.text = plan.no
                binding.tvPlanName.text = plan.name
                // When expiry is null or empty, only the start is shown. Otherwise start "2020"
                // and expiry "2030" give "2020 - 2030".
                if (planDto?.expiry.isNullOrEmpty()) binding.tvStartDate.text = planDto?.start
                else binding.tvStartDate.text = "${planDto?.start} - ${planDto?.expiry}"
                binding.tvAge.text = "${planDto?.minAge} - ${planDto?.maxAge}"
                binding.tvMinSa.text = planDto?.minSa.toString()
                // For example, saMultipleOf 1000 gives "SA (x1000)".
                binding.tvSaCaption.text = "SA (x${planDto?.saMultipleOf})"
                binding.tvTerm.text = planDto?.term
                binding.tvMode.text = planDto?.mode
                binding.tvPpt.text = planDto?.ppt
                binding.tvMaxMaturityAge.text = planDto?.maxMaturityAge
            }
        }
    }
}

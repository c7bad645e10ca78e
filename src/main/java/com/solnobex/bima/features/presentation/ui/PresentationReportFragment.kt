/*
 * Shows a presentation report as a pager of six titled tabs under a collapsing toolbar whose menu
 * item opens the PDF screen. The view model is shared across the report's navigation graph. When
 * the view is created, that model is seeded with policy details from the navigation arguments, but
 * only if it has no state yet or its selected plan items are empty. Results from the plan edit
 * screen come back as fragment results and are forwarded as single-policy change events. View
 * state is observed with the view's lifecycle and passed to render.
 */
package com.solnobex.bima.features.presentation.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.AutoClearedValue
import com.solnobex.bima.core.ui.extension.makeStatusBarTransparent
import com.solnobex.bima.core.ui.extension.observe
import com.solnobex.bima.databinding.FragmentPresentationReportBinding
import com.solnobex.bima.features.presentation.ui.adapter.PresentationReportTabAdapter
import com.solnobex.bima.features.presentation.ui.model.PolicyDetailParcelable
import com.solnobex.insuranceplan.core.policydetail.PolicyDetail
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class PresentationReportFragment : Fragment() {

    private var binding: FragmentPresentationReportBinding by AutoClearedValue()
    // view model shared across the presentation report navigation graph
    internal val vm: PresentationReportViewModel by lazy {
        // Resolved lazily against the nav graph's store owner, so every fragment in that graph
        // gets the same instance; first access needs the fragment attached to a NavController.
        getKoin().getViewModel(
            findNavController().getViewModelStoreOwner(R.id.nav_graph_presentation_report),
            PresentationReportViewModel::class,
            null,
            null
        )
    }
    private val args: PresentationReportFragmentArgs by navArgs()
    /**
     * Kept on the fragment, so it outlives the view; the adapter gets a copy while the mediator
     * reads this list by position.
     */
    private val tabs: MutableList<String> = mutableListOf()
    private var tabAdapter: PresentationReportTabAdapter by AutoClearedValue()
    private var mediator: TabLayoutMediator? by AutoClearedValue()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        binding = FragmentPresentationReportBinding.inflate(inflater, container, false)
        makeStatusBarTransparent()
        // The menu is inflated straight onto the toolbar, which is why the report_pdf item can be
        // looked up in onViewCreated.
        binding.animToolbar.inflateMenu(R.menu.menu_presentation_report)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.stateLiveData.value.let {
            // A null selectedPlanItems does not trigger seeding, because null == true is false;
            // only an empty list or a missing state does.
            if (it == null || (it is PresentationReportViewState.ViewState && it.selectedPlanItems?.isEmpty() == true)) {
                lifecycleScope.launch {
                    // Without the argument the coroutine ends and no event is sent.
                    val policyDetailParcelables = args.policyDetailParcelables ?: return@launch
                    val policyDetails = mutableListOf<PolicyDetail>()
                    policyDetailParcelables.forEach { policyDetails.add(it.to()) }
                    vm.handleEvent(PresentationReportViewState.Event.PolicyDetailsChanged(
                        policyDetails))
                }
            }
        }

        binding.animToolbar.setupWithNavController(findNavController())
        binding.animToolbar.menu.findItem(R.id.report_pdf)
            .setOnMenuItemClickListener {
                findNavController().navigate(
                    PresentationReportFragmentDirections.actionPresentationReportToPresentationPdf()
                )
                return@setOnMenuItemClickListener true
            }

        setupView()
        bindView()

        // toolbar title on collapsingToolbar
        var scrollRange = -1
        var isShow = true
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = appBarLayout?.totalScrollRange ?: throw NullPointerException()
            }
            // The offset runs from 0 down to minus the range: with a range of 300, an offset of
            // -300 sums to 0, meaning fully collapsed, which shows the title.
            if (scrollRange + verticalOffset == 0) {
                binding.collapsingToolbar.title = "Presentation Report"
                isShow = true
            } else if (isShow) {
                binding.collapsingToolbar.title = " "
                isShow = false
            }

        })
    }

    private fun setupView() {
        // Cleared first because the list survives view recreation and would otherwise collect
        // duplicate tabs.
        tabs.clear()
        tabs.add("Summary")
        tabs.add("Cash Flow")
        tabs.add("Premium")
        tabs.add("Medical")
        tabs.add("Commission")
        tabs.add("Plan Details")
        tabAdapter = PresentationReportTabAdapter(childFragmentManager,
            viewLifecycleOwner.lifecycle,
            tabs.toList())
        binding.pagerReport.adapter = tabAdapter
        // Keeps up to three pages on each side of the current one alive.
        binding.pagerReport.offscreenPageLimit = 3
        mediator = TabLayoutMediator(binding.tabs,
            binding.pagerReport) { tab, pos ->
            tab.text = tabs[pos]
        }
        // Attached after the pager has its adapter, so the tabs can be built from it.
        mediator?.attach()

        // Results that lack the parcelable are ignored; any others are converted and passed to the
        // view model as one changed policy.
        parentFragmentManager.setFragmentResultListener(PlanEditFragment.PLAN_EDIT_FRAGMENT,
            this) { requestKey, bundle ->
            bundle.getParcelable<PolicyDetailParcelable>(PlanEditFragment.PLAN_EDIT_FRAGMENT_RESULT)
                ?.let {
                    lifecycleScope.launch {
                        vm.handleEvent(PresentationReportViewState.Event.PolicyDetailChanged(it.to()))
                    }
                }
        }
    }

    private fun bindView() {
        // Bound to the view lifecycle, so no renders happen after the view is destroyed.
        observe(viewLifecycleOwner, vm.stateLiveData) {
            render(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun render(viewState: PresentationReportViewState.ViewState) {
    }
}

/*
 * Shows a searchable list of plans and turns user input into view-model events. onCreateView
 * inflates the binding and toolbar menu and creates the adapter, and onViewCreated then wires the
 * row callbacks, the include-expired switch and the search box to vm.handleEvent. After that it
 * observes stateLiveData and calls vm.loadData. Each state either shows an error toast or submits
 * its plans to the adapter. Row and info clicks navigate with the plan's id.
 */
package com.solnobex.bima.features.planlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.AutoClearedValue
import com.solnobex.bima.core.ui.extension.makeStatusBarTransparent
import com.solnobex.bima.databinding.FragmentPlanListBinding
import com.solnobex.bima.databinding.ItemPlanListBinding
import com.solnobex.bima.features.planlist.data.PlanListModel
import android.widget.Toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlanListFragment : Fragment() {
    private val vm: PlanListViewModel by viewModel()
    /**
     * Both delegated values are assigned in onCreateView, so onViewCreated can read them.
     */
    private var recyclerViewAdapter: PlanListAdapter by AutoClearedValue()
    private var binding: FragmentPlanListBinding by AutoClearedValue()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        binding = FragmentPlanListBinding.inflate(inflater, container, false)
        recyclerViewAdapter = PlanListAdapter()
        makeStatusBarTransparent(this)
        // The search item looked up in onViewCreated comes from this menu, so the menu must be
        // inflated before that lookup runs.
        binding.animToolbar.inflateMenu(R.menu.menu_plan_list)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter hands back the row binding and its plan; only the plan's id is used to
        // navigate.
        recyclerViewAdapter.onClickListener = { itemBinding, plan ->
            onPlanListClicked(itemBinding, plan)
        }

        recyclerViewAdapter.onInfoClickListner = { itemBinding, plan ->
            onPlanInfoClicked(itemBinding, plan)
        }

        binding.planList.apply {
            adapter = recyclerViewAdapter
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // getDrawable may return null, so a missing drawable makes this throw instead of
                // drawing no divider.
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)
            })
        }
        // isChecked is read inside the click handler, so the event carries the switch's new state.
        binding.switchIncludeExpired.setOnClickListener { vm.handleEvent(PlanListState.Event.IncludeExpiredClicked(binding.switchIncludeExpired.isChecked)) }
        // The cast assumes the search item's action view is a SearchView.
        binding.animToolbar.menu.findItem(R.id.plan_list_search).actionView.let { searchView ->
            (searchView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Every keystroke, including clearing the text, sends a Search event;
                    // returning false leaves the default handling in place.
                    vm.handleEvent(PlanListState.Event.Search(newText))
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

            })
            // The action view is attached while search is open, so the app bar collapses for
            // searching and expands again when search closes.
            searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                override fun onViewAttachedToWindow(v: View) {
                    binding.appbar.setExpanded(false, true)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    binding.appbar.setExpanded(true, true)
                }

            })
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Loading is
        // checked first, then error, so plans are submitted only when neither is set.
        vm.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state.loading) {

            } else if (state.error != null) Toast.makeText(
                activity,
                state.error.toString(),
                Toast.LENGTH_LONG
            ).show()
            else {
                recyclerViewAdapter.submitList(state.plans)
                (view.parent as? ViewGroup)?.doOnPreDraw {
                }
            }
        })
        // This runs on every view creation, after the observer is registered, so the loaded state
        // reaches the adapter.
        vm.loadData()

    }

    private fun onPlanListClicked(binding: ItemPlanListBinding, planListModel: PlanListModel) {
        findNavController().navigate(
            PlanListFragmentDirections.actionPlanListToPresentation(
                planListModel.id
            )
        )
    }

    private fun onPlanInfoClicked(binding: ItemPlanListBinding, planListModel: PlanListModel) {
        findNavController().navigate(
            PlanListFragmentDirections.actionPlanListToPlanInfo(
                planListModel.id
            )
        )
    }
}

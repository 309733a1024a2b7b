/*
 * Hosts the month grid. It reads a MonthTemplate from its arguments, inflates a layout whose
 * MonthRecyclerView is fed by a MonthController, and pushes each view model update into that
 * controller. onCreateView runs first so the adapter and grid exist. onViewCreated then
 * initializes the view model with the template and collects its data against the view's lifecycle
 * owner, and day clicks come back through MonthDayClickListener.
 */
package com.evritro.totsuura.feature.calendar.ui.month.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evritro.totsuura.R
import com.evritro.totsuura.core.ui.util.autoCleared
import com.evritro.totsuura.core.ui.util.readOnlyAutoCleared
import app.calendar.binding.MonthRecyclerBinding
import com.evritro.totsuura.model.calendar.template.MonthTemplate
import com.evritro.totsuura.model.common.Resource
import app.ui.ext.collectWhenStarted
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.listeners.MonthViewData
import app.ui.listeners.MonthViewModel

class MonthFragment : Fragment() {
    /**
     * The binding is tied to the view lifecycle, so it must not be used before onCreateView or after the view
     * is destroyed.
     */
    private var binding by autoCleared<MonthRecyclerBinding>()
    /**
     * Created lazily, on first use from onCreateView, because requireContext needs the fragment to be
     * attached.
     */
    private val controller by readOnlyAutoCleared {
        MonthController(requireContext(), MonthDayClickListener(this))
    }
    /**
     * Read by MonthDayClickListener to forward day selections.
     */
    val viewModel by viewModel<MonthViewModel>()

    private val template: MonthTemplate by lazy {
        // Missing arguments, a missing key or a value of another type all throw
        // IllegalArgumentException on first access.
        requireNotNull(arguments?.get(TEMPLATE_ARG) as? MonthTemplate) { "requireNotNull arguments" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<MonthRecyclerBinding>(
            inflater,
            R.layout.fragment_month,
            container,
            false
        ).apply {
            recyclerView.run {
                adapter = controller.adapter
                // The controller's span count, 7, becomes the grid's column count.
                setupGrid(controller.spanCount)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.initialize(template)
        viewModel.data.collectWhenStarted(viewLifecycleOwner, this::onViewDataChanged)
    }

    private fun onViewDataChanged(data: Resource<MonthViewData>) {
        // setData makes the controller rebuild its models from the new resource.
        controller.setData(data)
    }

    companion object {
        private const val TEMPLATE_ARG = "month_template"
    }
}

/*
 * Shows the signup form, sends typed text and save clicks to SignupViewModel as events, and draws
 * each state it emits. onCreateView inflates the binding, and onViewCreated wires the input
 * listeners before observing stateLiveData. Each state clears the field errors, sets the matching
 * ones, may show a one-time toast, and may close the screen. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.solnobex.bima.features.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.debounce
import com.solnobex.bima.core.ui.extension.onTextChanged
import com.solnobex.bima.core.ui.extension.setOnDebouncedClickListener
import com.solnobex.bima.databinding.FragmentSignupBinding
import com.solnobex.bima.features.auth.data.model.SignupInputModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignupFragment : Fragment() {

    private var _binding: FragmentSignupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding: FragmentSignupBinding get() = _binding!!
    private val vm: SignupViewModel by viewModel<SignupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindView()
    }


    private fun bindView() {
        // Tied to viewLifecycleOwner, so a recreated view gets a fresh observer and no updates
        // reach a destroyed view.
        vm.stateLiveData.observe(viewLifecycleOwner, Observer(::render))

    }

    private fun render(state: SignupViewState.ViewState) {
        renderErrors(state)
        renderFields(state)

    }

    private fun renderErrors(state: SignupViewState.ViewState) = binding.run {
        // All three errors are cleared first, so a field with no error in this state ends up with
        // no message shown.
        textinputlayoutLoginId.error = ""
        textinputlayoutName.error = ""
        textinputlayoutPassword.error = ""
        state.errors.forEach {
            // Throws if fieldName is null. The name is upper-cased, so ".email" matches ".EMAIL";
            // unknown names are skipped, and a later error for the same field replaces an earlier
            // one.
            when (it.fieldName!!.toUpperCase()) {
                ".EMAIL" -> {
                    if (it.message != textinputlayoutLoginId.error) {
                        // return@forEach only moves on to the next error; it does not leave
                        // renderErrors.
                        textinputlayoutLoginId.error = it.message; return@forEach
                    }
                }
                ".PASSWORD" -> {
                    if (it.message != textinputlayoutPassword.error) {
                        textinputlayoutPassword.error = it.message; return@forEach
                    }
                }
                ".NAME" -> {
                    if (it.message != textinputlayoutName.error) {
                        textinputlayoutName.error = it.message; return@forEach
                    }
                }
            }
        }
        state.oneTimeMessage?.consume {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }

    }

    private fun renderFields(state: SignupViewState.ViewState) = binding.run {
        state.closeFragment?.consume {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            // The inclusive pop also removes loginFragment from the back stack.
            findNavController().popBackStack(R.id.loginFragment, true)
        }

    }


    private fun setupView() {
        // Each field sends its event only after the 500 ms debounce, using the view's lifecycle
        // scope.
        binding.editName.onTextChanged(debounce<String>(500L, viewLifecycleOwner.lifecycleScope) {
            vm.handleEvent(
                SignupViewState.Event.NameChanged(
                    it
                )
            )
        })
        binding.editLoginId.onTextChanged(debounce<String>(500L, viewLifecycleOwner.lifecycleScope) {
            vm.handleEvent(
                SignupViewState.Event.EmailChanged(it)
            )
        })
        binding.editPassword.onTextChanged(debounce<String>(500L, viewLifecycleOwner.lifecycleScope) {
            vm.handleEvent(
                SignupViewState.Event.PasswordChanged(it)
            )
        })
        binding.buttonSave.setOnDebouncedClickListener {
            vm.handleEvent(
                SignupViewState.Event.SaveClicked(
                    SignupInputModel(
                                fullName = binding.editName.text.toString(),
                                contact = binding.editLoginId.text.toString(),
                                password = binding.editPassword.text.toString()
                            )
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        _binding = null
    }

}

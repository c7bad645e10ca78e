/*
 * Shows the login form, forwards user input to LoginViewModel as events, and redraws from the view
 * state that the view model publishes. setupView wires the back press, click and debounced text
 * listeners before bindView starts observing. Each render first resets and reapplies the field
 * errors, then handles success navigation and toast messages through consume.
 */
package com.solnobex.bima.features.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.solnobex.bima.R
import com.solnobex.bima.core.ui.extension.debounce
import com.solnobex.bima.core.ui.extension.onTextChanged
import com.solnobex.bima.core.ui.extension.setOnDebouncedClickListener
import com.solnobex.bima.databinding.FragmentLoginBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment() {
    //viewbinding property
    private val binding get() = _binding!!
    private val vm by viewModel<LoginViewModel>()
    private var _binding: FragmentLoginBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment no longer holds the destroyed view hierarchy, and the binding
        // getter must not be used after this.
        _binding = null
    }

    private fun setupView() {
        // Registered against viewLifecycleOwner, so the callback goes away with the view, and
        // false keeps planListFragment itself on the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            //pop backstack till the plan list
            findNavController().popBackStack(R.id.planListFragment, false)
        }
        binding.buttonLogin.setOnDebouncedClickListener {
            val loginId = binding.editLoginId.text.toString()
            val password = binding.editPassword.text.toString()
            // trigger a validation request to the view model to calculate issues from the given input fields
            vm.handleEvent(LoginViewState.Event.LoginClicked(loginId, password))

        }

        binding.textviewRegister.setOnDebouncedClickListener {
            val action = LoginFragmentDirections.actionLoginToRegistration()
            findNavController().navigate(action)

        }


        // Text changes pass through debounce with a 500 ms window on the view's lifecycle scope
        // before they become change events.
        val onEmailChangeDebounce = debounce<String>(500L, viewLifecycleOwner.lifecycleScope) { value ->
            vm.handleEvent(LoginViewState.Event.LoginIdChanged(value))
        }
        binding.editLoginId.onTextChanged(onEmailChangeDebounce)
        val onPasswordChangeDebounce = debounce<String>(500L, viewLifecycleOwner.lifecycleScope) { value ->
            vm.handleEvent(LoginViewState.Event.PasswordChanged(value))
        }
        binding.editPassword.onTextChanged(onPasswordChangeDebounce)
    }

    private fun bindView() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and a
        // recreated view registers a new observer in onViewCreated.
        vm.stateLiveData.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    private fun render(state: LoginViewState.ViewState) {
        renderErrors(state)
        renderFields(state)
    }

    private fun renderFields(state: LoginViewState.ViewState) = with(binding) {
        state.loginSuccess?.consume {
            // Because inclusive is true, loginFragment itself is popped, which returns to the
            // destination beneath it.
            findNavController().popBackStack(R.id.loginFragment,true)
        }
    }
    // Render fieldName errors
    private fun renderErrors(state: LoginViewState.ViewState) = with(binding) {
        // Both errors are cleared first, so a field whose issue is gone no longer shows its old
        // message.
        textinputlayoutLoginId.error = ""
        textinputlayoutPassword.error = ""
        for (err in state.errors) {
            // Matches without regard to case against validator data paths: a fieldName of ".email"
            // becomes ".EMAIL" and sets the login-id error, other paths are ignored, and a null
            // fieldName throws.
            when (err.fieldName!!.toUpperCase()) {
                ".EMAIL" -> {
                    if (err.message != textinputlayoutLoginId.error) {
                        textinputlayoutLoginId.error = err.message
                    }
                }
                ".PASSWORD" -> {
                    if (err.message != textinputlayoutPassword.error) {
                        textinputlayoutPassword.error = err.message
                    }
                }
            }
        }
        state.oneTimeMessage?.consume { msg->
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }
}

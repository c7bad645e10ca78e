/*
 * Shows the saved profile (name, branch, email, mobile and photo) read from an injected
 * ProfileDataStore, or opens the edit screen at once when no real name has been saved.
 * onCreateView inflates the view binding, and onViewCreated then either fills the views or
 * navigates before wiring the modify button. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.solnobex.bima.features.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import coil.api.load
import coil.transform.CircleCropTransformation
import com.solnobex.bima.R
import com.solnobex.bima.databinding.FragmentProfileBinding
import com.solnobex.bima.features.profile.data.local.ProfileDataStore
import org.koin.android.ext.android.inject

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    private val profileDataStore: ProfileDataStore by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A blank or default name means the profile has not been filled in yet
        if (profileDataStore.name.isNullOrBlank() || profileDataStore.name == "BimaMita") {
            navigateToModify()
        } else {
            loadData()
        }
        // Runs in both branches, so the button is wired even when navigation to the edit screen
        // has already been requested.
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be freed while the fragment itself stays
        // on the back stack.
        _binding = null
    }

    private fun loadData() {
        binding.tvName.setText(profileDataStore.name)
        binding.tvBranch.setText(profileDataStore.branch)
        binding.tvEmail.setText(profileDataStore.email)
        binding.tvMobile.setText(profileDataStore.mobile)

        val imagePath = profileDataStore.profileImagePath
        // With no saved path, the bundled placeholder icon is shown; both branches crossfade it in
        // and crop it to a circle.
        if (imagePath == null) {
            // view!! holds here because loadData is only called from onViewCreated.
            view!!.findViewById<ImageView>(R.id.iv_profile).load(R.drawable.ic_user3) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
        } else {
            view!!.findViewById<ImageView>(R.id.iv_profile).load(imagePath) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
        }
    }

    private fun navigateToModify() {
        val action = ProfileFragmentDirections.actionProfileToProfileModify()
        findNavController().navigate(action)
    }

    private fun setupView() {
        binding.btnModify.setOnClickListener {
            navigateToModify()
        }
    }
}

/*
 * Runs the profile editing screen: the three text fields send debounced edits to the view model,
 * and the view model's state LiveData drives field text, field errors, one-time toasts, the jump
 * to login and closing the screen. Picking a photo goes from the gallery picker through
 * onActivityResult into a UCrop square crop written to the cache directory, and the cropped file's
 * URI goes back to the view model as ProfileImageChanged. Save builds a Profile from the field
 * text and, if a local image file exists, a multipart part. When the state asks to persist a
 * profile, the fields are copied into ProfileDataStore and a remote image is downloaded, saved as
 * a cache JPEG and reported back as the new image. The binding is only valid between onCreateView
 * and onDestroyView.
 */
package com.solnobex.bima.features.profile.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import coil.api.load
import coil.transform.CircleCropTransformation

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.solnobex.bima.R
import com.solnobex.bima.core.data.local.AuthTokenDataStore
import com.solnobex.bima.core.data.remote.ResultWrapper
import com.solnobex.bima.core.ui.extension.debounce
import com.solnobex.bima.core.ui.extension.onTextChanged
import com.solnobex.bima.core.ui.extension.setOnDebouncedClickListener
import com.solnobex.bima.databinding.FragmentProfileModifyBinding
import com.solnobex.bima.features.auth.domain.model.AuthenticationState
import com.solnobex.bima.features.profile.data.local.ProfileDataStore
import com.solnobex.bima.features.profile.data.remote.ProfileRepository
import com.solnobex.bima.features.profile.domain.model.Profile
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ProfileModifyFragment : Fragment(), PermissionListener {

    /**
     * Request code for the gallery picker; onActivityResult checks it first, so it has to differ
     * from UCrop.REQUEST_CROP or crop results would take the gallery branch.
     */
    private val GALLARY_REQUEST_CODE = 1234
    private val SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage"
    /**
     * Non-null only from onCreateView to onDestroyView; the binding getter's !! throws outside
     * that window, including from coroutines that finish after the view is gone.
     */
    private var _binding: FragmentProfileModifyBinding? = null
    private val binding: FragmentProfileModifyBinding
        get() = _binding!!

    internal val vm: ProfileViewModel by viewModel()
    private val authPrefs: AuthTokenDataStore by inject()
    /**
     * Holds the stored email used on save, the path of the downloaded profile image and the cached
     * profile fields, and is cleared on logout.
     */
    internal val profileLocalDataStore: ProfileDataStore by inject()
    private val profileRepository: ProfileRepository by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentProfileModifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the state observer are set up before loadData, so the loaded state is
        // rendered as soon as it is posted.
        setupView()
        bindView()
        vm.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later binding access throws.
        _binding = null
    }

    private fun setupView() {
        // Each field reaches the view model only after 500 ms without further typing, and the
        // debounce runs in the view's lifecycle scope, so pending calls end with the view.
        binding.editName.onTextChanged(
            debounce(
                timeoutMs = 500L, coroutineScope = viewLifecycleOwner.lifecycleScope,
                function = { vm.handleEvent(ProfileViewState.Event.NameChanged(it)) }
            )
        )

        binding.editBranch.onTextChanged(
            debounce(
                timeoutMs = 500L, coroutineScope = viewLifecycleOwner.lifecycleScope,
                function = { vm.handleEvent(ProfileViewState.Event.BranchChanged(it)) }
            )
        )

        binding.editMobile.onTextChanged(
            debounce(
                timeoutMs = 500L, coroutineScope = viewLifecycleOwner.lifecycleScope,
                function = { vm.handleEvent(ProfileViewState.Event.MobileChanged(it)) }
            )
        )

        binding.textviewLogout.setOnDebouncedClickListener {
            // The local profile is wiped before the view model handles logout.
            profileLocalDataStore.clearAll()
            vm.handleEvent(ProfileViewState.Event.LogoutClicked)
        }
        binding.imageviewProfile.setOnDebouncedClickListener {
            pickFromGallery()
        }
        binding.buttonSave.setOnDebouncedClickListener {
            // Nothing is saved while the view model has no state. The profile takes the current
            // field text rather than the state's name, branch and mobile, because the state can
            // lag the fields by the 500 ms debounce.
            vm.stateLiveData.value?.let {
                val profile = Profile(
                    it.id,
                    binding.editName.text.toString(),
                    binding.editBranch.text.toString(),
                    profileLocalDataStore.email,
                    binding.editMobile.text.toString(),
                    null,
                    null
                )
                var imagePart: MultipartBody.Part? = null
                it.profileImage?.let { uri ->
                    val path = if (URLUtil.isHttpUrl(uri.toString()) || URLUtil.isHttpsUrl(uri.toString())) {
                        profileLocalDataStore.profileImagePath?.path
                    } else {
                        uri.path
                    }
                    path?.apply {
                        val profileFile = File(this)
                        Timber.d("Path of image profile image: $profileFile")
                        // Only an existing file is attached, as form field "file" with type
                        // image/jpeg; otherwise imagePart stays null and the profile is saved
                        // without an image.
                        if (profileFile.exists()) {
                            imagePart = MultipartBody.Part.createFormData(
                                "file",
                                profileFile.name,
                                profileFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                            )
                        }
                    }
                }

                vm.handleEvent(
                    ProfileViewState.Event.SaveClicked(
                        profile = profile,
                        profileImage = imagePart
                    )
                )
            }

        }
    }

    private fun bindView() {
        val liveData = vm.stateLiveData
        liveData.observe(viewLifecycleOwner) {
            // LoginStarted(true) is sent before navigating, so while loginStarted is set, later
            // emissions of the same unauthenticated state do not navigate to login again.
            if (!it.loginStarted) {
                if (it.authenticationState == AuthenticationState.UNAUTHENTICATED ||
                    it.authenticationState == AuthenticationState.INVALID_AUTHENTICATION
                ) {
                    vm.handleEvent(ProfileViewState.Event.LoginStarted(true))
                    findNavController().navigate(ProfileModifyFragmentDirections.actionProfileModifyToLogin())
                }
            }
            this@ProfileModifyFragment.renderErrors(it)
            this@ProfileModifyFragment.renderFields(it)
        }

    }

    private fun renderFields(it: ProfileViewState.ViewState) {
        val name = it.name
        val branch = it.branch
        val mobile = it.mobile
        val profileImage = it.profileImage
        // setText is skipped when the text already matches; setting it would fire the debounced
        // listener again and send the same value back to the view model on every render.
        if (binding.editName.text.toString() != name) {
            binding.editName.setText(name)
        }
        if (binding.editBranch.text.toString() != branch) {
            binding.editBranch.setText(branch)
        }
        if (binding.editMobile.text.toString() != mobile) {
            binding.editMobile.setText(mobile)
        }
        // A null URI or one with an empty path shows the placeholder icon, cropped to a circle.
        if (profileImage == null || profileImage.path.isNullOrEmpty()) {
            binding.imageviewProfile.apply {
                load(R.drawable.ic_user3) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
            }
        } else {
            // Remote images are downloaded and swapped for a local copy, so only local ones are shown here
            if (!URLUtil.isHttpUrl(profileImage.toString()) && !URLUtil.isHttpsUrl(profileImage.toString())) {
                // The bearer token is sent with the image request, and without a token the view
                // keeps whatever it already shows.
                authPrefs.accessToken?.let { token ->
                    binding.imageviewProfile.apply {
                        load(profileImage) {
                            addHeader("Authorization", "Bearer $token")
                            crossfade(true)
                            transformations(CircleCropTransformation())
                        }
                    }
                }
            }
        }

        // Copies the saved profile into the local store, using an empty string for a null address.
        it.saveProfileToPreferences?.consume { profile: Profile? ->
            profile?.apply {
                profileLocalDataStore.apply {
                    this.name = profile.name
                    this.branch = profile.branch
                    this.email = profile.email
                    this.mobile = profile.mobile
                    this.address = profile.address.orEmpty()
                    // The download uses the image URI from the current state, not from the saved
                    // profile. Its result is stored and sent back as ProfileImageChanged, so a
                    // successful download switches the state to the local file; on failure the
                    // original URL is stored and sent instead.
                    viewLifecycleOwner.lifecycleScope.launch {
                        val uri = downloadImage(profileImage)
                        this@apply.profileImagePath = uri
                        profileLocalDataStore.profileImagePath?.let { downloadImage ->
                            vm.handleEvent(
                                ProfileViewState.Event.ProfileImageChanged(downloadImage)
                            )
                        }
                    }
                }
            }

            // These logs run before the download coroutine finishes, so the image path line can
            // still show the previous value.
            Timber.d("Name : ${profileLocalDataStore.name}")
            Timber.d("Branch : ${profileLocalDataStore.branch}")
            Timber.d("Email : ${profileLocalDataStore.email}")
            Timber.d("Mobile : ${profileLocalDataStore.mobile}")
            Timber.d("Address : ${profileLocalDataStore.address}")
            Timber.d("Profile : ${profileLocalDataStore.profileImagePath}")
        }

    }

    private fun renderErrors(it: ProfileViewState.ViewState) {
        with(binding) {
            // Every error is cleared first, so a field fixed since the last state loses its
            // message.
            textinputlayoutName.error = ""
            textinputlayoutBranch.error = ""
            textinputlayoutMobile.error = ""
        }


        for (error in it.errors) {
            // Field names carry a leading dot; errors for any other field name are ignored.
            if (error.fieldName == ".name") {
                binding.textinputlayoutName.error = error.message
            }
            if (error.fieldName == ".branch") {
                binding.textinputlayoutBranch.error = error.message
            }
            if (error.fieldName == ".mobile") {
                binding.textinputlayoutMobile.error = error.message
            }
        }

        it.oneTimeMessage?.consume { message: String ->
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        // Shows the message, then pops the back stack up to and including profileFragment.
        it.closeFragment?.consume {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            findNavController().popBackStack(R.id.profileFragment, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GALLARY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful pick with no data URI is ignored.
                data?.data?.apply {
                    launchImageCrop(imageUri = this)
                }
            } else {
                Timber.e("Image Selection error: Unable to select image")
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // Crops that are cancelled or fail are ignored.
            handleCropResult(data)
        }

    }

    private fun handleCropResult(data: Intent?) {
        data?.let {
            // The output URI is the cache file given to UCrop.of in launchImageCrop.
            val resultUri = UCrop.getOutput(data)
            resultUri?.let { uri ->
                vm.handleEvent(
                    ProfileViewState.Event.ProfileImageChanged(uri)
                )
            }
        }
    }

    private fun launchImageCrop(imageUri: Uri) {
        val options = UCrop.Options().apply {
            //This sets the crop view to circle instead of square
            setCircleDimmedLayer(true)
        }
        // The file name comes from the profile id, for example id 42 gives "42.jpg" in the cache
        // directory. saveImageToInternalStorage uses the same name, so the cropped and the
        // downloaded image share one file per profile. The !! requires loaded state.
        val unique = vm.stateLiveData.value!!.let {
            it.id.toString()
        } + ".jpg"
        // Any earlier image under that name is removed before the crop writes the new one.
        File(activity?.cacheDir, unique).apply {
            if (this.exists()) {
                this.delete()
            }
        }
        // Crops to a 1:1 ratio at no more than 100 by 100 pixels and returns the result to this
        // fragment's onActivityResult under UCrop.REQUEST_CROP.
        UCrop
            .of(imageUri, Uri.fromFile(File(activity?.cacheDir, unique)))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(100, 100)
            .withOptions(options)
            .start(requireActivity().applicationContext, this, UCrop.REQUEST_CROP)

    }

    // Request storage permission, then open the gallery picker
    private fun pickFromGallery() {
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(this)
            .check()


        //Launch Picker
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.apply {
            type = "image/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(
                    "image/jpeg",
                    "image/jpg",
                    "image/png"
                )
            )
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        // The chosen image arrives in onActivityResult under GALLARY_REQUEST_CODE.
        startActivityForResult(intent, GALLARY_REQUEST_CODE)
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
    }

    override fun onPermissionRationaleShouldBeShown(
        request: PermissionRequest?,
        permissionToken: PermissionToken?
    ) {
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to the same cache file name that launchImageCrop
     * uses, replacing any old file, and returns its file URI. Any exception, including the !! on
     * missing state, is logged and gives null.
     */
    private fun saveImageToInternalStorage(bitmapImage: Bitmap): Uri? {
        try {
            val unique = vm.stateLiveData.value!!.let {
                it.id.toString()
            } + ".jpg"
            File(activity?.cacheDir, unique).apply {
                if (this.exists()) {
                    this.delete()
                }
            }
            val fos = FileOutputStream(File(activity?.cacheDir, unique))
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            return Uri.fromFile(File(activity?.cacheDir, unique))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Only http and https URIs are fetched; any other URI, or null, is returned unchanged. A
     * successful response body is decoded into a Bitmap and saved to the cache, and its file URI
     * is returned. A failed request shows a toast and returns the original URL.
     */
    private suspend fun downloadImage(profileImage: Uri?): Uri? {
        if (URLUtil.isHttpUrl(profileImage.toString()) || URLUtil.isHttpsUrl(profileImage.toString())) {
            val result = profileRepository.ProfileImage(profileImage.toString())
            return if (result is ResultWrapper.Success) {
                val responseBody = result.value
                val data = responseBody.bytes()
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                saveImageToInternalStorage(bitmap)
            } else {
                Toast.makeText(context, "Download Error $profileImage", Toast.LENGTH_SHORT).show()
                profileImage
            }

        }
        return profileImage
    }
}

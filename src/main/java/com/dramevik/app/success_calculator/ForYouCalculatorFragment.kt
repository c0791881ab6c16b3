/*
 * A calculator screen that takes a video, either picked as an mp4 document or pasted as a TikTok
 * link, shows its thumbnail and animates a seek bar to a percentage fetched for it. onCreate
 * builds the interstitial loader, the Retrofit service and the Room database inside a lifecycle
 * coroutine, and the click and result handlers read those lateinit fields, so they rely on that
 * setup having finished. Both input paths store the link in selectedVideoUri, load the thumbnail
 * on the IO dispatcher and then either show an interstitial, whose dismissal calls loadPercentage,
 * or call loadPercentage directly. Every coroutine this fragment launches carries
 * exceptionHandler.
 */
package com.dramevik.app.success_calculator

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dramevik.app.AppDatabase
import app.percentage.CachedPercentage
import app.percentage.HideProgressBarListener
import app.percentage.getPercentage
import app.percentage.PercentageDao
import app.percentage.SeekBarAnimation
import app.success.calculator.info.InfoDialogFragment
import app.percentage.interstitial.InterstitialAdLoader
import app.percentage.interstitial.OnInterstitialDismissedListener
import com.dramevik.app.percentage.thumbnail.ThumbnailUri
import com.dramevik.app.percentage.thumbnail.ThumbnailUriCoroutine
import com.dramevik.app.percentage.thumbnail.ThumbnailUrl
import com.dramevik.app.percentage.thumbnail.ThumbnailUrlCoroutine
import app.rank.api.VideoRankService
import com.dramevik.calculator.R
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.warkiz.widget.IndicatorSeekBar
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import androidx.room.Room
import timber.log.Timber
import kotlin.random.Random

class ForYouCalculatorFragment : Fragment(R.layout.fragment_for_you_calculator) {

    /**
     * Assigned in the onCreate coroutine from the database built there.
     */
    lateinit var percentageDao: PercentageDao
    /**
     * Assigned in the onCreate coroutine from a Retrofit instance with a scalars converter.
     */
    lateinit var videoRankService: VideoRankService
    private lateinit var database: AppDatabase
    private lateinit var interstitialAdManager: InterstitialAdLoader
    /**
     * Read by the interstitial-dismissed callback, so both input paths set it before showing the
     * ad.
     */
    private var selectedVideoUri: Uri? = null

    /**
     * Created with the fragment itself; the handler checks isAdded before touching the context.
     */
    private val exceptionHandler = CoroutineErrorHandler(this)
    /**
     * Filled in onCreate; addAll appends, so anything already in the list stays.
     */
    val percentages = mutableListOf<CachedPercentage>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The database is assigned inside a coroutine, which may not have reached that assignment,
        // so close only runs once it exists.
        if (::database.isInitialized) database.close()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first display.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "calculator fragment")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ForYouCalculatorFragment")
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        lifecycleScope.launch(exceptionHandler) {
            // Any result other than RESULT_OK is logged with SUCCESS 0, the progress overlay is
            // hidden and handling stops here.
            if (resultCode != Activity.RESULT_OK) {
                hideProgress()
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "select_video_result", Bundle().apply {
                        putLong(FirebaseAnalytics.Param.SUCCESS, DEFAULT_CODE.toLong())
                        putString("reason", "result not ok")
                    }
                )
                return@launch
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "select_video_result", Bundle().apply {
                        putLong(FirebaseAnalytics.Param.SUCCESS, DEFAULT_CODE.toLong())
                        putString("reason", "result canceled")
                    }
                )
                Timber.d("result canceled")
                return@launch
            }

            // 5 is the request code used when launching the chooser; results for any other code
            // are ignored.
            if (requestCode == 5) {
                // A result without a data URI ends handling here with no event logged.
                val uri = data?.data ?: return@launch
                selectedVideoUri = uri

                FirebaseAnalytics.getInstance(requireContext()).logEvent(
                    "select_video_result", Bundle().apply {
                        putLong(FirebaseAnalytics.Param.SUCCESS, 1)
                        putString("url", "${uri.path}")
                    }
                )

                val context = requireContext()

                // Both branches build and show the thumbnail the same way; they differ only in
                // whether loadPercentage is called now or by the ad's dismiss listener.
                if (interstitialAdManager.isAdLoaded()) {
                    // the percentage is loaded once the interstitial is dismissed
                    interstitialAdManager.interstitialAd.show()
                    val thumbnailUri = ThumbnailUri(context, uri)
                    val bitmap = withContext(Dispatchers.IO) {
                        ThumbnailUriCoroutine(thumbnailUri)
                    }
                    showThumbnail(bitmap)
                } else {
                    val thumbnailUri = ThumbnailUri(context, uri)
                    val bitmap = withContext(Dispatchers.IO) {
                        ThumbnailUriCoroutine(thumbnailUri)
                    }
                    showThumbnail(bitmap)
                    loadPercentage(uri)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity and requireContext are used inside this coroutine, so it depends on the
        // fragment being attached when it runs.
        lifecycleScope.launch(exceptionHandler) {
            interstitialAdManager = InterstitialAdLoader(getString(R.string.calculator_ad_unit), requireActivity(),
                OnInterstitialDismissedListener {
                    // Reads selectedVideoUri when the ad is dismissed, not when the listener is
                    // built; checkNotNull throws IllegalStateException if it is still null.
                    loadPercentage(checkNotNull(selectedVideoUri) { "this must be not null WTF" })
                }
            )

            val logging = HttpLoggingInterceptor { message ->
                Timber.tag("OkHttp").d(message)
            }
            // BODY level writes full request and response headers and bodies to Timber under the
            // OkHttp tag.
            logging.level = HttpLoggingInterceptor.Level.BODY
            val httpClient = OkHttpClient.Builder()
                .addInterceptor(logging)

            // The base URL comes from the backend.url system property, with the literal as
            // fallback when it is unset.
            val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", "https://functions.sample-backend.example/"))
                .client(httpClient.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
            videoRankService = retrofit.create(VideoRankService::class.java)

            // Built on the application context, so the database does not hold on to the hosting
            // activity. Closed in onDestroy.
            database = Room.databaseBuilder(
                requireContext().applicationContext, AppDatabase::class.java, "forYouDatabase"
            ).build()
            percentageDao = database.getPercentageDao()

            // getAllPercentages is called from this lifecycle coroutine rather than inside a
            // withContext(Dispatchers.IO) block.
            percentages.addAll(percentageDao.getAllPercentages())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.choose_video_button).apply {
            setOnClickListener {
                // The overlay shown here is hidden again by onActivityResult on a non-OK result,
                // or at the end of loadPercentage.
                showProgress()
                val intent = Intent().apply {
                    // Only documents with the video/mp4 type are offered by the picker.
                    type = "video/mp4"
                    action = Intent.ACTION_OPEN_DOCUMENT
                }
                val chooser = Intent.createChooser(intent, "Select Video")
                // The request code 5 must match the check in onActivityResult. Called on the
                // fragment, which receives that result, not on the button.
                this@ForYouCalculatorFragment.startActivityForResult(chooser, 5)
            }
        }

        requireView().findViewById<ImageView>(R.id.info_image_view).apply {
            setOnClickListener {
                // Shown through the parent fragment manager under the tag info.
                InfoDialogFragment().show(parentFragmentManager, "info")
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.textInputEditText).apply {
        }

        requireView().findViewById<Button>(R.id.paste_button).apply {
            setOnClickListener {
                lifecycleScope.launch(exceptionHandler) {
                    // onPasteClicked suspends for the thumbnail load, so it needs a coroutine; its
                    // failures go to exceptionHandler.
                    onPasteClicked()
                }
            }
        }
    }

    private suspend fun onPasteClicked() {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first clip item is read; the result is null when there is no clip or the item
        // has no text.
        val url = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()

        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "paste_clicked", Bundle().apply {
                // Only a URL is logged, never other clipboard text.
                if (URLUtil.isValidUrl(url)) putString("content", "$url")
            }
        )

        // Checked before showProgress, so a rejected value such as "hello" leaves no overlay to
        // hide.
        if (url.isNullOrEmpty() || !URLUtil.isValidUrl(url)) {
            Toast.makeText(requireContext(), "url is not valid", Toast.LENGTH_LONG).show()
            return
        }

        showProgress()
        val videoUri = Uri.parse(url)

        when (videoUri.host) {
            "vm.tiktok.com", "www.tiktok.com" -> {
                requireView().findViewById<TextInputEditText>(R.id.textInputEditText).setText(url)
                selectedVideoUri = videoUri
            }
            else -> {
                Toast.makeText(requireContext(), "url is not valid", Toast.LENGTH_LONG).show()
                hideProgress()
                return
            }
        }

        // Built from the raw clipboard string, not the parsed Uri.
        val thumbnail = ThumbnailUrl(url)

        // Same split as in onActivityResult: with an ad loaded, loadPercentage waits for the
        // dismiss listener.
        if (interstitialAdManager.isAdLoaded()) {
            // the percentage is loaded once the interstitial is dismissed
            interstitialAdManager.interstitialAd.show()
            val bitmap = withContext(Dispatchers.IO) {
                ThumbnailUrlCoroutine(thumbnail)
            }
            showThumbnail(bitmap)
        } else {
            val bitmap = withContext(Dispatchers.IO) {
                ThumbnailUrlCoroutine(thumbnail)
            }
            showThumbnail(bitmap)
            loadPercentage(videoUri)
        }
    }

    private fun showProgress() {
        requireView().apply {
            // Shows the overlay and spinner and clears the previous thumbnail, since resource 0
            // sets no drawable.
            findViewById<FrameLayout>(R.id.calculator_progress_bar).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.wait_progress_bar).visibility = View.VISIBLE
            findViewById<CircleImageView>(R.id.thumbnail_image_view).setImageResource(0)
        }
    }

    private fun hideProgress() {
        // Only the overlay frame is hidden; the spinner inside it keeps its own visibility.
        requireView().findViewById<FrameLayout>(R.id.calculator_progress_bar).visibility = View.GONE
    }

    private fun loadPercentage(videoUri: Uri) {
        // Launches its own coroutine so the non-suspending interstitial dismiss listener can call
        // it.
        lifecycleScope.launch(exceptionHandler) {
            val percentage = withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher, with the fragment as receiver and the link as argument.
                getPercentage(videoUri)
            }
            // PercentageResult is sealed, so these two branches cover every result.
            when (percentage) {
                is PercentageResult.PercentageSuccess -> {
                    requireView().apply {
                        val progressBar = findViewById<IndicatorSeekBar>(R.id.horizontal_progress)
                        // Animates the seek bar from 0 up to the returned percentage.
                        val animation = SeekBarAnimation(
                            progressBar, 0f, percentage.percentage
                        )
                        // nextLong excludes the upper bound, so the animation lasts between 2000
                        // and 4999 ms.
                        animation.duration = Random.nextLong(2000L, 5000L)
                        // HideProgressBarListener is given the fragment, so hiding the overlay on
                        // success is left to it rather than done here.
                        animation.setAnimationListener(HideProgressBarListener(this@ForYouCalculatorFragment))
                        // The animation is started on the overlay frame, not on the seek bar it
                        // updates.
                        findViewById<FrameLayout>(
                            R.id.calculator_progress_bar
                        ).startAnimation(animation)
                    }
                }
                PercentageResult.PercentageError -> {
                    Toast.makeText(requireContext(), "check your internet connection", Toast.LENGTH_LONG).show()
                    hideProgress()
                }
            }
        }
    }

    private fun showThumbnail(imageBitmap: Bitmap?) {
        requireView().run {
            // Both lookups return the same view; it is made visible first and then given the
            // bitmap, which may be null and then leaves the image empty.
            findViewById<ImageView>(R.id.thumbnail_image_view).visibility = View.VISIBLE
            findViewById<CircleImageView>(R.id.thumbnail_image_view).setImageBitmap(imageBitmap)
        }
    }

    /**
     * Result of getPercentage: a success carries the float used as the seek bar target, and the
     * single error object triggers the connection toast.
     */
    sealed class PercentageResult {
        class PercentageSuccess(val percentage: Float) : PercentageResult()
        object PercentageError : PercentageResult()
    }

    companion object {
        /**
         * Logged as the SUCCESS value of select_video_result when a selection fails.
         */
        private const val DEFAULT_CODE = 0
    }
}

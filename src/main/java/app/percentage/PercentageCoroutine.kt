package app.percentage

import android.net.Uri
import com.dramevik.app.success_calculator.ForYouCalculatorFragment
import com.dramevik.app.success_calculator.ForYouCalculatorFragment.PercentageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun ForYouCalculatorFragment.getPercentage(selectedVideoUri: Uri): ForYouCalculatorFragment.PercentageResult =
    withContext(Dispatchers.Default) {
        // The rank is fetched on the default dispatcher before the cache is checked. Any exception
        // from the service is logged and ends the call with PercentageError, even when this URI
        // already has a cached entry.
        val percentageRequest: Float = try {
            videoRankService.getVideoRank().toFloat()
        } catch (e: Exception) {
            Timber.e(e)
            return@withContext PercentageResult.PercentageError
        }
        // Cached entries are matched only by Uri.path, so URIs with equal paths share one stored
        // percentage.
        val existingCachedPercentage = percentages.firstOrNull { p: CachedPercentage ->
            p.uriPath == selectedVideoUri.path
        }
        // On a cache hit the rank just fetched is discarded and the stored value is returned
        // instead.
        if (existingCachedPercentage != null) {
            return@withContext PercentageResult.PercentageSuccess(
                existingCachedPercentage.percentage
            )
        }

        // store request in cache
        val cachedPercentage: CachedPercentage = CachedPercentage(
            selectedVideoUri.path!!,
            percentageRequest
        )
        // On a miss the entry is added to the in-memory list and written through the DAO, then the
        // fetched rank is returned.
        percentages.add(cachedPercentage)
        percentageDao.insert(cachedPercentage)
        PercentageResult.PercentageSuccess(percentageRequest)
    }

/*
 * Logs any exception that reaches a coroutine carrying this handler through Timber and, if the
 * fragment is still attached, shows a long toast with the no-internet message.
 */
package com.dramevik.app.success_calculator

import android.widget.Toast
import com.dramevik.calculator.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class CoroutineErrorHandler(private val fragment: ForYouCalculatorFragment) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // isAdded guards requireContext and getString, which throw once the fragment is detached;
        // the exception is logged either way.
        if (fragment.isAdded) {
            Toast
                .makeText(fragment.requireContext(), fragment.getString(R.string.no_internet_error), Toast.LENGTH_LONG)
                .show()
        }
        Timber.e(exception)
    }
}

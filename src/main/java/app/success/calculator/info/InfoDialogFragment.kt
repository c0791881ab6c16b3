package app.success.calculator.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dramevik.calculator.R

class InfoDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View { // Inflate the layout for this fragment
        // attachToRoot is false because the DialogFragment attaches the returned view to its
        // dialog itself.
        return inflater.inflate(R.layout.info_dialog_fragment, container, false)
    }

    override fun onResume() { // To change the size of Fragment
        super.onResume()
        // Sizing happens in onResume, once the dialog window exists; if there is no dialog or
        // window, the null-aware calls leave everything unchanged.
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing the attributes back makes the window apply full width and content height.
        dialog?.window?.attributes = attributes
    }

    override fun onDestroyView() {
        // Only defers to the superclass and adds no cleanup of its own.
        super.onDestroyView()
    }
}

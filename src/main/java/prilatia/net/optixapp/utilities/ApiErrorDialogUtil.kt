package prilatia.net.optixapp.utilities

import android.content.Context

import androidx.appcompat.app.AlertDialog

import prilatia.net.optixapp.R

class ApiErrorDialogButton(val text: String, val action: Runnable)

/**
 * Shows the error dialog at once: the title (a plain default when empty), the detail or else the
 * fallback message, the code and the extra info, and one button for each button given.
 */
class ApiErrorDialogUtil(
    context: Context,
    errorCode: Int,
    errorTitle: String,
    errorDetail: String,
    fallbackMessage: String,
    positiveButton: ApiErrorDialogButton?,
    negativeButton: ApiErrorDialogButton?,
    neutralButton: ApiErrorDialogButton?,
    extraInfo: Map<String, String>
) {
    init {
        val message = StringBuilder(errorDetail.ifEmpty { fallbackMessage }).append("\n\nError code: ").append(errorCode)
        extraInfo.forEach { (key, value) -> message.append("\n").append(key).append(": ").append(value) }
        val builder = AlertDialog.Builder(context)
            .setTitle(errorTitle.ifEmpty { context.getString(R.string.apiError_title) })
            .setMessage(message)
        positiveButton?.let { button -> builder.setPositiveButton(button.text) { _, _ -> button.action.run() } }
        negativeButton?.let { button -> builder.setNegativeButton(button.text) { _, _ -> button.action.run() } }
        neutralButton?.let { button -> builder.setNeutralButton(button.text) { _, _ -> button.action.run() } }
        builder.show()
    }
}

package app.ui3

import android.content.Context

/** The application context as the user graph hands it on (built by [ContextProvider]). */
class ContextComponent(val context: Context)

package app.api2

import android.content.Context
import android.content.res.Resources

/** The resources in the app's language (the context's own locale here). */
fun Context.localizedResources(): Resources = resources

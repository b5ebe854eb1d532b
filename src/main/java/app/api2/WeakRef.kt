package app.api2

import java.lang.ref.WeakReference

/** A weak reference to a screen. */
typealias WeakRef<T> = WeakReference<T>

/*
 * Starts location updates on the main thread: doAsync hops to a worker, and uiThread immediately
 * posts the call back.
 */
package net.fenrelix.luckycalendar.common

import android.content.Context
import net.fenrelix.luckycalendar.listener.LocationProvider
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class Config {
  companion object {
    fun init(context: Context) {
      doAsync {
        uiThread {
          LocationProvider.getInstance(context).startLocation()
        }
      }
    }
  }
}

/*
 * Dagger factory that looks up the ConnectivityManager system service from the injected Context on
 * every get call.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager

public class ConnectivityManagerProvider(
  private val context: dagger.internal.InstanceFactory<Context>,
) : dagger.internal.Factory<ConnectivityManager> {
  public override fun get(): ConnectivityManager {
    val appContext: Context = context.get()
    return appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  }

  public companion object
}

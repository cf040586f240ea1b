/*
 * Supplies a ModelResult on each get call by fetching a fresh Context from the delegate provider
 * and wrapping it, with the fixed value 2, through the companion function.
 */
package app.provider

import app.profile.ProfileAnalyticsBridge
import inject.Provider
import model.Context
import result.ModelResult

class ModelResultProvider(
    profileAnalyticsBridge: ProfileAnalyticsBridge,
    @JvmField val delegate: Provider<Context>,
) : Provider<ModelResult<Context>> {
  override fun get(): ModelResult<Context> {
    return Companion.provideModelResult(delegate.get())
  }

  companion object {
    fun provideModelResult(context: Context): ModelResult<Context> {
      return ModelResult(2, context)
    }
  }
}

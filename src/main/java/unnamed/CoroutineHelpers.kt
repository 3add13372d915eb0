package unnamed

import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.gms.internal.consent_sdk.zzpv
import com.google.android.gms.internal.play_billing.zzfx
import com.google.gson.JsonObject
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sdk.utils.Logger
import com.ironsource.zv
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ads_mobile_sdk.a2
import ads_mobile_sdk.au0
import ads_mobile_sdk.dt0
import ads_mobile_sdk.ed3
import ads_mobile_sdk.ev0
import ads_mobile_sdk.g23
import ads_mobile_sdk.it0
import ads_mobile_sdk.m22
import ads_mobile_sdk.pt0
import ads_mobile_sdk.pu0
import ads_mobile_sdk.td3
import ads_mobile_sdk.tf0
import ads_mobile_sdk.v83
import ads_mobile_sdk.yc3
import ads_mobile_sdk.zw0

object CoroutineHelpers {

  @JvmStatic
  fun ensure(value: Boolean, lazyMessage: Function0<Any?>) {
    if (!value) {
      // The message is built only when the check fails, and it must be an IronSourceError or the
      // cast throws.
      val message = lazyMessage()
      throw com.ironsource.rs(message as IronSourceError)
    }
  }

  /** Runs the task inside a CUI_NAME_SIGNAL handle and maps its failures to SDK exceptions. */
  @JvmStatic
  suspend fun runSignal(block: SignalTask): SignalResult {
    val signalType = pu0.CUI_NAME_SIGNAL
    val pSRegistry = ed3.a
    val signalHandle = ed3.a(signalType, listOf(), true)

    return signalHandle.use {
      try {
        val call = ed3.a().e()
        call.t = g23(block.config(), null, 6)

        val result = block.execute()

        // Only pt0 results are passed to td3.a, and every result is returned unchanged.
        if (result is pt0<*>) {
          td3.a(result, false)
        }
        result
      } catch (e: Throwable) {

        // The failure is recorded on the handle first. ErrorHolder is rethrown as is, skipping
        // both it.a and the mapping below.
        it.b(e)
        when (e) {
          is ErrorHolder -> throw e
          else -> it.a(e)
        }

        // Branches are tried in order. au0 is rethrown unwrapped, and anything else is wrapped in
        // it0.
        throw when (e) {
          is JobCancellationException -> {
            ev0(e)
          }
          is CancellationException -> {
            dt0(e)
          }
          is au0 -> {
            e
          }
          else -> {
            it0(e)
          }
        }
      }
    }
  }

  @JvmStatic
  suspend fun runReportingErrors(reporter: ErrorSink, name: String, action: m22): Any? {
    return try {
      // The action may finish at once or suspend. Any Exception, thrown at once or on resume, is
      // reported under name and yields null.
      suspendCoroutineUninterceptedOrReturn { continuation -> action.invoke(continuation) }
    } catch (e: Exception) {
      (reporter as yc3).a(name, e)
      null
    }
  }

  @JvmStatic
  suspend fun bindVolume(volumeSource: Provider2, databinding: zw0, config: a2, state: tf0) {
    val callback = databinding.a
    val json = JsonObject()
    json.addProperty("app_muted", "${volumeSource.getProvider().muted}")
    json.addProperty("app_volume", "${volumeSource.getProvider().volume}")
    callback.a(json, "volume")

    databinding.b = state

    if (config.c0) {
      val v = v83(Objects.requireNonNull(databinding.context))
      // -2 is WRAP_CONTENT. The view sits top-centred and is raised above the children added
      // before it.
      databinding.addView(v, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
      databinding.bringChildToFront(v)
    }
  }

  @JvmStatic
  fun postImmediately(executor: zv, runnable: Runnable) {
    executor.a(runnable, 0L)
  }

  @JvmStatic
  fun billingSizeSum(value: Int, first: Int, second: Int): Int {
    val size = zzfx.zzy(value)
    return first + size + second
  }

  @JvmStatic
  fun billingSizeSumOfThree(value: Int, first: Int, second: Int, third: Int): Int {
    val size = zzfx.zzy(value)
    return first + size + second + third
  }

  @JvmStatic
  fun appendAndBuild(number: Long, suffix: String, builder: StringBuilder): String {
    builder.append(number)
    builder.append(suffix)
    return builder.toString()
  }

  @JvmStatic
  fun logInfo(first: String, second: String, third: String, tag: String) {
    Logger.i(tag, StringBuilder(first).append(second).append(third).toString())
  }

  @JvmStatic
  fun consentSizeSum(value: Int, first: Int, second: Int): Int {
    val size = zzpv.zzC(value)
    return first + size + second
  }
}
